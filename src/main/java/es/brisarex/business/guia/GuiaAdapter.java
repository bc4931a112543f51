package es.brisarex.business.guia;

import es.model.stm.interfaces.IStmCadastro;
import es.model.stm.model.StmGuiaModel;

/**
 * Copia para a guia o cadastro do contribuinte: tipo, inscricao e documento.
 */
public class GuiaAdapter {

	/**
	 * Changes and returns the same guide that was passed in; its other fields stay as they were.
	 */
	public StmGuiaModel atualizaGuiaComOsNovosCampos(StmGuiaModel guia, IStmCadastro cadastro) {
		guia.setTpCadastroStm(cadastro.getTpCadastroStm());
		guia.setNrInscricao(cadastro.getNrInscricao());
		guia.setNrDocumento(cadastro.getNrDocumento());
		return guia;
	}
}
