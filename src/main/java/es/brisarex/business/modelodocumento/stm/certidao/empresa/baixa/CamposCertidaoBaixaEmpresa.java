/*
 * Lists the fields of the company closure certificate: alvara, address, property, activities,
 * dates, company identification and open debts. Most constants repeat a field of
 * CamposBaseCertidaoCadastroMunicipalEmpresaType, often with an _EMPRESA suffix, such as
 * DS_TELEFONE_EMPRESA here against DS_TELEFONE there. The operator and entity names are not here;
 * they are constants of CamposBaseCertidaoBaixaEmpresaType.
 */
package es.brisarex.business.modelodocumento.stm.certidao.empresa.baixa;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos da certidao de baixa de empresa:
 * getters de DadosCertidaoBaixaEmpresa, na ordem da classe.
 */
public enum CamposCertidaoBaixaEmpresa implements ITypeCamposModeloDocumento {
	AREA_IMOVEL("\u00c1rea do im\u00f3vel"),
	DS_TIPO_AREA_IMOVEL("Unidade da \u00e1rea do im\u00f3vel"),
	AREA_UTILIZADA("\u00c1rea utilizada"),
	DS_CARACTERISTICA_SEDE_EMPRESA("Caracter\u00edstica da sede da empresa"),
	CD_AUTENTICACAO_ALVARA("C\u00f3digo de autentica\u00e7\u00e3o do alvar\u00e1"),
	NM_CONTADOR("Nome do contador"),
	NR_CNPJ("Nr. CNPJ"),
	DS_ATIVIDADE_DETALHADA("Atividade detalhada"),
	/**
	 * Activity lists by count, from three to all; unlike the cadastro municipal enum, the
	 * three-first variant carries TRES_PRIMEIRAS in its name.
	 */
	DS_ATIVIDADES_EMPRESA_TRES_PRIMEIRAS("Tr\u00eas primeiras atividades da empresa"),
	DS_ATIVIDADES_EMPRESA_CINCO_PRIMEIRAS("Cinco primeiras atividades da empresa"),
	DS_ATIVIDADES_EMPRESA_SEIS_PRIMEIRAS("Seis primeiras atividades da empresa"),
	DS_ATIVIDADES_EMPRESA_DEZ_PRIMEIRAS("Dez primeiras atividades da empresa"),
	DS_ATIVIDADES_EMPRESA_TODAS("Todas as atividades da empresa"),
	DS_ATIVIDADES_EMPRESA_TODAS_SEM_ESPACO("Todas as atividades da empresa, sem linha em branco"),
	DS_ATIVIDADES_EMPRESA_SECUNDARIAS_TODAS("Todas as atividades secund\u00e1rias da empresa"),
	DS_ATIVIDADE_PRINCIPAL_EMPRESA("Atividade principal da empresa"),
	DS_ENDERECO_EMPRESA("Endere\u00e7o da empresa"),
	DS_ENDERECO_EMPRESA_SEM_MUNICIPIO("Endere\u00e7o da empresa sem munic\u00edpio"),
	DS_ENDERECO_ESQUINA_IMOVEL("Esquina do im\u00f3vel"),
	DS_HORARIO_FUNCIONAMENTO("Hor\u00e1rio de funcionamento"),
	/**
	 * Named in the singular, unlike DS_OBSERVACOES_ALVARA in the cadastro municipal enum, so the
	 * two names are not interchangeable.
	 */
	DS_OBSERVACAO_ALVARA("Observa\u00e7\u00e3o do alvar\u00e1"),
	DS_TELEFONE_EMPRESA("Telefone da empresa"),
	DS_TIPO_IMOVEL("Tipo do im\u00f3vel"),
	/**
	 * A single inspections table named TB_VISTORIAS_EMPRESA; the cadastro municipal enum has
	 * TB_VISTORIAS and TB_ULTIMAS_VISTORIAS_EMPRESA instead.
	 */
	TB_VISTORIAS_EMPRESA("Tabela de vistorias da empresa"),
	DT_ABERTURA_EMPRESA("Data de abertura da empresa"),
	DT_ALVARA("Data do alvar\u00e1"),
	DT_PROTOCOLO_ALVARA("Data do protocolo do alvar\u00e1"),
	DT_PROTOCOLO_ALVARA_ORIGINAL("Data do protocolo original do alvar\u00e1"),
	DT_VALIDADE_ALVARA("Data de validade do alvar\u00e1"),
	DS_ENDERECO_LOCALIZACAO_IMOVEL("Endere\u00e7o de localiza\u00e7\u00e3o do im\u00f3vel"),
	ENTIDADE_CLASSE("Entidades de classe"),
	NM_FANTASIA_EMPRESA("Nome fantasia da empresa"),
	NR_ALVARA("Nr. alvar\u00e1"),
	NR_CERTIDAO_BAIXA_ALVARA("Nr. certid\u00e3o de baixa do alvar\u00e1"),
	NR_INSCRICAO_EMPRESA("Nr. inscri\u00e7\u00e3o da empresa"),
	NR_EXERCICIO_ALVARA("Exerc\u00edcio do alvar\u00e1"),
	NR_LIVRO_ALVARA("Nr. livro do alvar\u00e1"),
	NR_FOLHA_ALVARA("Nr. folha do alvar\u00e1"),
	NR_INSCRICAO_ESTADUAL("Nr. inscri\u00e7\u00e3o estadual"),
	NR_INSCRICAO_IMOVEL("Nr. inscri\u00e7\u00e3o do im\u00f3vel"),
	NR_PROTOCOLO_ALVARA("Nr. protocolo do alvar\u00e1"),
	PONTO_DE_REFERENCIA("Ponto de refer\u00eancia"),
	NM_RESPONSAVEL_TECNICO("Nome do respons\u00e1vel t\u00e9cnico"),
	ST_ALVARA("Situa\u00e7\u00e3o do alvar\u00e1"),
	/**
	 * Open-debt fields not present in the cadastro municipal enum: the amount, plus two
	 * observation texts whose labels differ only in including or leaving out the amount.
	 */
	VL_DEBITOS_EM_ABERTO("Valor dos d\u00e9bitos em aberto"),
	OBSERVACAO_DEBITOS_EM_ABERTO_COM_VALOR("Observa\u00e7\u00e3o de d\u00e9bitos em aberto, com valor"),
	OBSERVACAO_DEBITOS_EM_ABERTO_SEM_VALOR("Observa\u00e7\u00e3o de d\u00e9bitos em aberto, sem valor"),
	NM_RAZAO_SOCIAL("Raz\u00e3o social"),
	/**
	 * Company situation and its date, named with _EMPRESA where the cadastro municipal enum uses
	 * ST_SITUACAO_ATUAL and DT_SITUACAO_ATUAL.
	 */
	ST_SITUACAO_ATUAL_EMPRESA("Situa\u00e7\u00e3o atual da empresa"),
	DT_SITUACAO_ATUAL_EMPRESA("Data da situa\u00e7\u00e3o atual da empresa"),
	/**
	 * Last constant, closed by the semicolon that ends the list.
	 */
	DT_ALTERACAO_ALVARA("Data de altera\u00e7\u00e3o do alvar\u00e1");

	private final String description;

	CamposCertidaoBaixaEmpresa(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
