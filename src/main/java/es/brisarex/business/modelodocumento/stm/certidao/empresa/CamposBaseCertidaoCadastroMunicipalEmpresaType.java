/*
 * Lists the fields available to the cadastro municipal company certificate, grouped roughly as
 * company identification, addresses, property, contacts, activities, opening and situation dates,
 * inspections and alvara data. Each constant only carries a label returned by getDescription.
 * Several constants are aliases that differ by a DS_ prefix or an _EMPRESA suffix but describe the
 * same data, so a label does not always identify a single constant.
 */
package es.brisarex.business.modelodocumento.stm.certidao.empresa;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos da certidao de cadastro municipal de empresa:
 * getters de DadosCertidaoCadastroMunicipalEmpresa, na ordem da classe.
 */
public enum CamposBaseCertidaoCadastroMunicipalEmpresaType implements ITypeCamposModeloDocumento {
	NR_INSCRICAO_EMPRESA("Nr. inscri\u00e7\u00e3o da empresa"),
	NR_CONTROLE_EMPRESA("Nr. controle da empresa"),
	NM_RAZAO_SOCIAL("Raz\u00e3o social"),
	NM_EMPRESA("Nome da empresa"),
	/**
	 * CPF_CNPJ_EMPRESA refers to the company and CNPJ_CPF_REQUERENTE to the requester; the word
	 * order inside the two names differs.
	 */
	CPF_CNPJ_EMPRESA("CPF/CNPJ da empresa"),
	CNPJ_CPF_REQUERENTE("CNPJ/CPF do requerente"),
	NM_FANTASIA("Nome fantasia"),
	NM_FANTASIA_EMPRESA("Nome fantasia da empresa"),
	NR_CNPJ("Nr. CNPJ"),
	NR_INSCRICAO_ESTADUAL("Nr. inscri\u00e7\u00e3o estadual"),
	DS_ENDERECO("Endere\u00e7o"),
	DS_ENDERECO_EMPRESA("Endere\u00e7o da empresa"),
	/**
	 * The sem municipio variants describe the address without the municipality part, per their
	 * labels.
	 */
	DS_ENDERECO_SEM_MUNICIPIO("Endere\u00e7o sem munic\u00edpio"),
	DS_ENDERECO_EMPRESA_SEM_MUNICIPIO("Endere\u00e7o da empresa sem munic\u00edpio"),
	/**
	 * This constant and the next have identical labels, as do DS_PONTO_REFERENCIA with
	 * PONTO_DE_REFERENCIA and DS_CARACTERISTICA_SEDE_EMPRESA with CARACTERISTICA_SEDE_EMPRESA, so
	 * matching by label finds more than one constant.
	 */
	DS_ENDERECO_LOCALIZACAO_IMOVEL("Endere\u00e7o de localiza\u00e7\u00e3o do im\u00f3vel"),
	ENDERECO_LOCALIZACAO_IMOVEL("Endere\u00e7o de localiza\u00e7\u00e3o do im\u00f3vel"),
	DS_ENDERECO_ESQUINA_IMOVEL("Esquina do im\u00f3vel"),
	DS_ENDERECO_ESQUINA("Esquina do endere\u00e7o"),
	NR_INSCRICAO_IMOVEL("Nr. inscri\u00e7\u00e3o do im\u00f3vel"),
	AREA_IMOVEL("\u00c1rea do im\u00f3vel"),
	DS_TIPO_AREA_IMOVEL("Unidade da \u00e1rea do im\u00f3vel"),
	DS_TIPO_IMOVEL("Tipo do im\u00f3vel"),
	DS_PONTO_REFERENCIA("Ponto de refer\u00eancia"),
	PONTO_DE_REFERENCIA("Ponto de refer\u00eancia"),
	DS_CARACTERISTICA_SEDE("Caracter\u00edstica da sede"),
	DS_CARACTERISTICA_SEDE_EMPRESA("Caracter\u00edstica da sede da empresa"),
	CARACTERISTICA_SEDE_EMPRESA("Caracter\u00edstica da sede da empresa"),
	DS_TELEFONE("Telefone"),
	NM_RESPONSAVEL_TECNICO("Nome do respons\u00e1vel t\u00e9cnico"),
	RESPONSAVEL_TECNICO("Respons\u00e1vel t\u00e9cnico"),
	NM_CONTADOR("Nome do contador"),
	CONTADOR("Contador"),
	DS_ATIVIDADE_PRINCIPAL("Atividade principal"),
	DS_ATIVIDADE_PRINCIPAL_EMPRESA("Atividade principal da empresa"),
	/**
	 * The activity constants differ by how many activities their labels cover: three, five, six,
	 * ten or all; DS_ATIVIDADES_EMPRESA is the three-first variant even though its name carries no
	 * count.
	 */
	DS_ATIVIDADES_COM_CNAE("Atividades com CNAE"),
	DS_ATIVIDADES_EMPRESA("Atividades da empresa (tr\u00eas primeiras)"),
	DS_ATIVIDADES_TRES_PRIMEIRAS("Tr\u00eas primeiras atividades"),
	DS_ATIVIDADES_CINCO_PRIMEIRAS("Cinco primeiras atividades"),
	DS_ATIVIDADES_EMPRESA_CINCO_PRIMEIRAS("Cinco primeiras atividades da empresa"),
	DS_ATIVIDADES_SEIS_PRIMEIRAS("Seis primeiras atividades"),
	DS_ATIVIDADES_EMPRESA_SEIS_PRIMEIRAS("Seis primeiras atividades da empresa"),
	DS_ATIVIDADES_DEZ_PRIMEIRAS("Dez primeiras atividades"),
	DS_ATIVIDADES_EMPRESA_DEZ_PRIMEIRAS("Dez primeiras atividades da empresa"),
	DS_ATIVIDADES_TODAS("Todas as atividades"),
	DS_ATIVIDADES_EMPRESA_TODAS("Todas as atividades da empresa"),
	/**
	 * The SEM_ESPACO variants list all activities without blank lines between them, per their
	 * labels.
	 */
	DS_ATIVIDADES_TODAS_SEM_ESPACO("Todas as atividades, sem linha em branco"),
	DS_ATIVIDADES_EMPRESA_TODAS_SEM_ESPACO("Todas as atividades da empresa, sem linha em branco"),
	DS_ATIVIDADES_SECUNDARIAS_TODAS("Todas as atividades secund\u00e1rias"),
	DS_ATIVIDADES_SECUNDARIAS("Atividades secund\u00e1rias"),
	DT_ABERTURA("Data de abertura"),
	DT_ABERTURA_EMPRESA("Data de abertura da empresa"),
	ST_SITUACAO_ATUAL("Situa\u00e7\u00e3o atual"),
	DT_SITUACAO_ATUAL("Data da situa\u00e7\u00e3o atual"),
	DS_HORARIO_FUNCIONAMENTO("Hor\u00e1rio de funcionamento"),
	DS_ATIVIDADE_DETALHADA("Atividade detalhada"),
	TB_VISTORIAS("Tabela de vistorias"),
	TB_ULTIMAS_VISTORIAS_EMPRESA("Tabela das \u00faltimas vistorias da empresa"),
	AREA_UTILIZADA("\u00c1rea utilizada"),
	ENTIDADE_CLASSE("Entidades de classe"),
	/**
	 * From here to CD_AUTENTICACAO_ALVARA the constants describe the alvara: number, exercise,
	 * situation, protocol, dates, book and page.
	 */
	NR_ALVARA("Nr. alvar\u00e1"),
	NR_EXERCICIO_ALVARA("Exerc\u00edcio do alvar\u00e1"),
	ST_ALVARA("Situa\u00e7\u00e3o do alvar\u00e1"),
	NR_PROTOCOLO_ALVARA("Nr. protocolo do alvar\u00e1"),
	DT_PROTOCOLO_ALVARA("Data do protocolo do alvar\u00e1"),
	/**
	 * Separate from DT_PROTOCOLO_ALVARA: the label marks this as the original protocol date.
	 */
	DT_PROTOCOLO_ALVARA_ORIGINAL("Data do protocolo original do alvar\u00e1"),
	DT_ALTERACAO_ALVARA("Data de altera\u00e7\u00e3o do alvar\u00e1"),
	DT_VALIDADE_ALVARA("Data de validade do alvar\u00e1"),
	DT_ALVARA("Data do alvar\u00e1"),
	DS_OBSERVACOES_ALVARA("Observa\u00e7\u00f5es do alvar\u00e1"),
	NR_LIVRO_ALVARA("Nr. livro do alvar\u00e1"),
	NR_FOLHA_ALVARA("Nr. folha do alvar\u00e1"),
	NR_CERTIDAO_BAIXA_ALVARA("Nr. certid\u00e3o de baixa do alvar\u00e1"),
	CD_AUTENTICACAO_ALVARA("C\u00f3digo de autentica\u00e7\u00e3o do alvar\u00e1"),
	NR_EXERCICIO_CERTIDAO("Exerc\u00edcio da certid\u00e3o"),
	/**
	 * Last constant; it ends with the semicolon, so a constant added after it must move the
	 * semicolon.
	 */
	QR_CODE("QR code da certid\u00e3o");

	private final String description;

	CamposBaseCertidaoCadastroMunicipalEmpresaType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
