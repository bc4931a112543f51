package es.utilitarios.guias.compensacaonacional.codigodebarras;

import java.util.Date;

/**
 * Dados de um boleto de compensacao: o documento e o convenio.
 */
public interface IConfiguracaoBoleto {

	Date getDtVencimento();

	/**
	 * Written as cents in 10 positions of the bar code.
	 */
	Double getVlDocumento();

	/**
	 * Its last digits form the sequencial.
	 */
	Integer getNrGuia();

	int getNrParcela();

	IConfiguracaoConvenio getConfiguracaoConvenio();
}
