/*
 * Holds the menu tree of a personnel and payroll system, judging by its labels, as one enum in
 * which each constant is a menu node. Each node carries a parent, a short label, a longer title, a
 * numeric action id and four boolean flags. The parent links form the tree, and
 * getDescricaoRecursiva walks them upward to build a breadcrumb path from the short labels. The
 * lookup methods scan values() to map an ITypeMenu, an action id or an ordinal back to a constant,
 * and they return null when nothing matches. All state is final and set once when the enum class
 * is initialised, so every caller sees the same constants.
 */
package es.brisarex.business.types.menus;

import es.brucutu.business.ITypeParameterSystem;
import es.brucutu.business.menu.ITypeMenu;
import es.brucutu.business.menu.IsMenuHiddenType;
import es.brucutu.business.menu.IsMenuLinkOfPageType;
import es.brucutu.business.menu.IsMenuOnlyEsMasterType;
import es.brucutu.business.menu.IsMenuParameterType;
import es.brisarex.business.parameters.StmParameterType;

/**
 * Implements ITypeMenu so code that handles menus through the interface can use these constants.
 * The lookup methods never read the receiver's own fields, so any constant can serve as the
 * receiver. For example, PAG_INICIAL.getTypeByAcao(1081) and CADASTROS.getTypeByAcao(1081) both
 * return CALCULO_MENSAL.
 */
public enum SrhMenuType implements ITypeMenu {

	/**
	 * Root of the tree and the only constant whose parent argument is null. getDescricaoRecursiva
	 * stops before reaching this node, so its label never appears in a descendant's path, while
	 * its own path is just its own label.
	 */
	PAG_INICIAL(null, "Página Inicial", "Página Inicial", 548),
	/**
	 * Constants that name PAG_INICIAL as parent are the top-level entries. A parent must be
	 * declared before its children, because Java rejects a reference by simple name to an enum
	 * constant not yet declared. This is also why no parent chain can loop, and why the recursion
	 * in getDescricaoRecursiva always ends.
	 */
	ABERTURA_COMPETENCIA(PAG_INICIAL, "Abertura de competência", "Abertura de competência", 685),
	/**
	 * Group nodes such as this one pass 0 as the action id. getTypeByAcao returns the first match
	 * in declaration order, so getTypeByAcao(0) yields this constant: PAG_INICIAL has 548,
	 * ABERTURA_COMPETENCIA has 685, and this is the first 0. No later 0 entry can be reached
	 * through that lookup.
	 */
	CADASTROS(PAG_INICIAL, "Cadastros", "Cadastros", 0),
	/**
	 * Each child entry passes its group constant as the first argument, then the short label that
	 * ends up in the breadcrumb, then the title, then the action id that getTypeByAcao matches on.
	 */
	CADASTROS_BASICO_AGENCIA(CADASTROS, "Agência Bancária","Agência Bancária", 580),
	CADASTROS_FUNCAO_GRATIFICADA(CADASTROS, "Função Gratificada","Função Gratificada", 1184),
	CADASTROS_ESCALA_TRABALHO(CADASTROS, "Escala trabalho","Escala trabalho", 1517),
	CADASTROS_BASICO_VALORDEPLANTAO(CADASTROS, "Valor Plantão","Valor Plantão", 1057),
	CADASTROS_GRUPO_PESSOAS_PUBLICAS(CADASTROS, "Grupo Pessoas Públicas","Grupo Pessoas Públicas", 1358),
	CADASTROS_REDUTOR_CONSTITUCIONAL(CADASTROS, "Redutor Constitucional","Redutor Constitucional", 1441),
	CADASTROS_ADICIONALTEMPOSERVICO(CADASTROS, "Tipo Adicional Tempo Serviço","Tipo Adicional Tempo Serviço", 587),
	CADASTROS_BASICO_TIPOHORAEXTRA(CADASTROS, "Tipo Hora Extra","Tipo Hora Extra", 1050),
	/**
	 * Short label and title may differ, as here, where the title has an extra word. Only dsLink
	 * goes into getDescricaoRecursiva, while dsTitle is returned only by getDsTitle.
	 */
	CADASTROS_BASICO_TIPO_ADICIONAL_NOTURNO(CADASTROS, "Tipo Adicional Noturno","Tipo de Adicional Noturno", 1422),

	/**
	 * Nested group inside CADASTROS. For CADASTROS_CODIGO_VERBA the path is built by walking
	 * CADASTROS_CODIGO_VERBA, then CADASTROS_CODIGO, then CADASTROS, and stopping at PAG_INICIAL.
	 * That gives Cadastros > Códigos > Cadastro Código.
	 */
	CADASTROS_CODIGO(CADASTROS, "Códigos", "Códigos", 0),
	CADASTROS_CODIGO_VERBA(CADASTROS_CODIGO, "Cadastro Código","Cadastro Código", 715),
	CADASTROS_CODIGO_AGRUPADOR(CADASTROS_CODIGO, "Agrupador","Agrupador", 677),
	CADASTROS_CODIGO_VERBA_ALTERNATIVA(CADASTROS_CODIGO, "Código Alternativo","Código Alternativo", 1645),

	CADASTROS_CARGO_NIVEL(CADASTROS, "Cargo / Nível Salarial","Cargo / Nível Salarial", 0),
	CADASTROS_CARGO_NIVEL_CARGO(CADASTROS_CARGO_NIVEL, "Cargo","Cargo", 640),
	CADASTROS_CARGO_NIVEL_GRUPOOCUPACIONAL(CADASTROS_CARGO_NIVEL, "Grupo Ocupacional","Grupo Ocupacional", 1029),
	CADASTROS_CARGO_NIVEL_TABELA_NIVEL(CADASTROS_CARGO_NIVEL, "Tabela Nível Salarial","Tabela Nível Salarial", 571),
	CADASTROS_CARGO_NIVEL_NIVEL_SALARIAL(CADASTROS_CARGO_NIVEL, "Níveis Salariais","Níveis Salariais", 575),
	CADASTROS_CARGO_NIVEL_CARGAHORARIA(CADASTROS_CARGO_NIVEL, "Carga Horária","Carga Horária", 896),
	CADASTROS_CARGO_NIVEL_CARGAHORARIA_VALOR(CADASTROS_CARGO_NIVEL, "Carga Horária Valor","Carga Horária Valor", 1672),
	CADASTROS_CARGO_NIVEL_JORNADA_TRABALHO(CADASTROS_CARGO_NIVEL, "Jornada de Trabalho","Jornada de Trabalho", 1253),
	CADASTROS_CARGO_NIVEL_REAJUSTE_SALARIAL(CADASTROS_CARGO_NIVEL, "Reajuste Salarial","Reajuste Salarial", 1321),
	CADASTROS_CARGO_NIVEL_HISTORICO_NIVEL_SALARIAL(CADASTROS_CARGO_NIVEL, "Histórico Nível Salarial","Histórico Nível Salarial", 1496),
	/**
	 * Placement comes from the parent argument, not from the constant name. This entry and the
	 * next one have no CARGO_NIVEL in their names, yet both sit under CADASTROS_CARGO_NIVEL, so
	 * their paths begin Cadastros > Cargo / Nível Salarial.
	 */
	CADASTROS_GRUPO_REAJUSTE(CADASTROS_CARGO_NIVEL, "Grupo Reajuste","Grupo Reajuste", 1523),
	CADASTROS_TIPO_AVANCO_SALARIAL_MANUAL(CADASTROS_CARGO_NIVEL, "Tipo Avanço Salarial Manual","Tipo Avanço Salarial Manual", 1552),

	CADASTROS_PREVIDENCIA_IRRF(CADASTROS, "Previdência / IRRF","Previdência / IRRF", 0),
	CADASTROS_PREVIDENCIA_IRRF_TIPOPREVIDENCIA(CADASTROS_PREVIDENCIA_IRRF, "Tipo Previdência","Tipo Previdência", 591),
	CADASTROS_PREVIDENCIA_IRRF_PREVIDENCIAVIGE(CADASTROS_PREVIDENCIA_IRRF, "Vigência Previdência","Vigência Previdência", 593),
	CADASTROS_PREVIDENCIA_IRRF_PF_SRH(CADASTROS_PREVIDENCIA_IRRF, "IRRF","IRRF", 1662),
	CADASTROS_PREVIDENCIA_IRRF_SALARIOMINIMO(CADASTROS_PREVIDENCIA_IRRF, "Salário Mínimo","Salário Mínimo", 675),
	/**
	 * Third level of nesting, since this group hangs under CADASTROS_PREVIDENCIA_IRRF. Its three
	 * children therefore get four-segment paths, for example Cadastros > Previdência / IRRF >
	 * Cadastro RPC > MAG for CADASTROS_RPC_MAG.
	 */
	CADASTROS_RPC(CADASTROS_PREVIDENCIA_IRRF, "Cadastro RPC","Cadastro RPC", 0),
	CADASTROS_RPC_BB_PREV(CADASTROS_RPC, "BB Prev","BB Prev", 1649),
	CADASTROS_RPC_MAG(CADASTROS_RPC, "MAG","MAG", 1698),
	CADASTROS_RPC_GENERICO(CADASTROS_RPC, "Outros convênios","Outros convênios", 1705),

	CADASTROS_MARGEM_CONSIGNAVEL(CADASTROS, "Margem Consignável","Margem Consignável", 1363),

	CADASTROS_AGENTEINTEGRACAO(CADASTROS, "Agente Integração","Agente Integração", 585),
	CADASTROS_GRUPO_PAGAMENTO(CADASTROS, "Grupo de Pagamento","Grupo de pagamento", 1408),

	CADASTROS_AFASTAMENTO(CADASTROS, "Afastamento","Afastamento", 0),
	CADASTROS_AFASTAMENTO_MEDICO(CADASTROS_AFASTAMENTO, "Médicos","Médicos", 1462),
	/**
	 * This entry's name carries a BASICO prefix, but its parent argument puts it under
	 * CADASTROS_AFASTAMENTO. Its path is therefore Cadastros > Afastamento > Tipo Afastamento.
	 */
	CADASTROS_BASICO_TIPOAFASTAMENTO(CADASTROS_AFASTAMENTO, "Tipo Afastamento","Tipo Afastamento", 694),
	CADASTROS_AFASTAMENTO_PERCENTUALPORAFASTAMENTO(CADASTROS_AFASTAMENTO, "Percentual Direito por Afastamento","Percentual Direito por Afastamento", 1603),

	CADASTROS_PALNODESAUDE(CADASTROS, "Plano de saúde","Plano de saúde", 831),
	
	CADASTROS_VALETRANSPORTE(CADASTROS, "Vale Transporte","Cadastro de Vale Transporte", 1507),

	CADASTROS_PROCESSO(CADASTROS, "Processo","Processo", 1610),

	/**
	 * Top-level group whose direct children are themselves groups with action id 0. The entries
	 * with real action ids sit two levels below it, for example Pessoa > Pessoa Física >
	 * Dependente.
	 */
	CADASTRO_PESSOA(PAG_INICIAL, "Pessoa","Pessoa", 0),

	CADASTRO_PESSOA_FISICA(CADASTRO_PESSOA, "Pessoa Física","Pessoa Física", 0),
	CADASTRO_PESSOAS_PESSOA_FISICA(CADASTRO_PESSOA_FISICA, "Cadastro Pessoa Física","Cadastro Pessoa Física", 1042),
	CADASTRO_PESSOAS_DEPENDENTE(CADASTRO_PESSOA_FISICA, "Dependente","Dependente", 1241),
	CADASTRO_BENEFICIARIO_PENSAO_ALIMENTICIA(CADASTRO_PESSOA_FISICA, "Beneficiário Pensão Alimentícia","Beneficiário Pensão Alimentícia", 1142),

	CADASTRO_PESSOA_JURIDICA(CADASTRO_PESSOA, "Pessoa Jurídica","Pessoa Jurídica", 0),
	CADASTRO_PESSOAS_PESSOA_JURIDICA(CADASTRO_PESSOA_JURIDICA, "Vínculo Pessoa Jurídica","Vínculo Pessoa Jurídica", 1130),
	CADASTRO_PESSOAS_CONVENIADO(CADASTRO_PESSOA_JURIDICA, "Conveniados","Conveniados", 1166),
	CADASTRO_PESSOAS_REP_BANCARIOS(CADASTRO_PESSOA_JURIDICA, "Representantes Bancários","Representantes Bancários", 1168),
	CADASTRO_PESSOAS_SINDICATO(CADASTRO_PESSOA_JURIDICA, "Sindicato","Sindicato", 1638),
	/**
	 * Another top-level group that follows the children of CADASTRO_PESSOA in the list. Nesting is
	 * decided only by the parent argument and never by where a constant appears in the list, so
	 * this is a sibling of CADASTRO_PESSOA and not its child.
	 */
	CADASTRO_PESSOA_PUBLICA(PAG_INICIAL, "Pessoa Pública","Pessoa Pública", 0),
	PESQUISA_PESSOA_PUBLICA(CADASTRO_PESSOA_PUBLICA, "Pesquisa","Pesquisa de Pessoa Pública", 1264),
	CADASTRO_PESSOAS_EFETIVO(CADASTRO_PESSOA_PUBLICA, "Efetivo", "Efetivo", 1033),
	CADASTRO_PESSOAS_COMISSIONADO(CADASTRO_PESSOA_PUBLICA, "Comissionado", "Comissionado", 1034),
	CADASTRO_PESSOAS_AGENTE_POLITICO(CADASTRO_PESSOA_PUBLICA, "Agente Político", "Agente Político", 1031),
	CADASTRO_PESSOAS_EMPREGADO_PUBLICO(CADASTRO_PESSOA_PUBLICA, "Empregado Público", "Empregado Público", 1035),
	CADASTRO_PESSOAS_CONSELHEIRO_TUTELAR(CADASTRO_PESSOA_PUBLICA, "Conselheiro Tutelar", "Conselheiro Tutelar", 1091),
	CADASTRO_PESSOAS_APOSENTADO(CADASTRO_PESSOA_PUBLICA, "Aposentado", "Aposentado", 1064),
	CADASTRO_PESSOAS_PENSIONISTA(CADASTRO_PESSOA_PUBLICA, "Pensionista", "Pensionista", 1039),
	CADASTRO_PESSOAS_ESTAGIARIO(CADASTRO_PESSOA_PUBLICA, "Estagiário", "Estagiário", 1036),
	CADASTRO_PESSOAS_LICENCIADO(CADASTRO_PESSOA_PUBLICA, "Licenciado", "Licenciado", 1442),
	CADASTRO_PESSOAS_JOVEM_APRENDIZ(CADASTRO_PESSOA_PUBLICA, "Jovem Aprendiz", "Jovem Aprendiz", 1457),
	/**
	 * Built by the constructor that takes an IsMenuOnlyEsMasterType. As a result isOnlyEsMaster()
	 * returns true, while isHidden, isMenuParameter and isLinkOfPage all stay false. Its path is
	 * Pessoa Pública > Temporário Regime Especial.
	 */
	CADASTRO_PESSOAS_TEMPORARIO_REGIME_ESPECIAL(CADASTRO_PESSOA_PUBLICA, "Temporário Regime Especial", "Temporário Regime Especial", 1699, IsMenuOnlyEsMasterType.SIM),

	CADASTRO_CEDIDO_RECEBIDO(PAG_INICIAL, "Cedido/Recebido", "Cedido/Recebido", 0),
	CADASTRO_PESSOAS_CESSAO(CADASTRO_CEDIDO_RECEBIDO, "Pessoa Pública Cedida/Recebida", "Pessoa Pública Cedida/Recebida", 1445),
	CADASTRO_PESSOAS_FISICA_CESSAO(CADASTRO_CEDIDO_RECEBIDO, "Pessoa Física Recebida sem ônus", "Pessoa Física Recebida sem ônus", 1564),
	/**
	 * Top-level group whose children are a mix of an entry form, a launch screen and several
	 * report entries, all one level deep, so each path has two segments such as Autônomo >
	 * Lançamento RPA.
	 */
	AUTONOMO(PAG_INICIAL, "Autônomo","Autônomo", 0),
	CADASTRO_AUTONOMO(AUTONOMO, "Cadastro","Autônomos", 1460),
	RPA_AUTONOMO(AUTONOMO, "Lançamento RPA", "Lançamento RPA", 1613),
	RELATORIO_PREVIDENCIA_RPA_AUTONOMO(AUTONOMO, "Relatório Previdência", "Relatório Previdência", 1614),
	RELATORIO_RUBRICA_RPA_AUTONOMO(AUTONOMO, "Relatório de Rubricas RPA", "Relatório de Rubricas RPA", 1655),
	RELATORIO_LANCAMENTO_RPA(AUTONOMO, "Relatório Lançamento RPA", "Relatório Lançamento RPA", 1693),

	/**
	 * The deepest chains in this group pass through LANCAMENTO_FERIAS. For example,
	 * LANCAMENTO_CONF_DIAS_AFASTAMENTO walks up through LANCAMENTO_FERIAS_PARAMETROS,
	 * LANCAMENTO_FERIAS and LANCAMENTO. That yields Lançamento > Férias > Parâmetros Férias >
	 * Configuração de Afastamento Férias.
	 */
	LANCAMENTO(PAG_INICIAL, "Lançamento","Lançamento", 0),
	LANCAMENTO_AFASTAMENTOS(LANCAMENTO, "Afastamentos","Afastamentos", 697),
	/**
	 * The CADASTRO prefix does not place this entry under a Cadastros group. Its parent is
	 * LANCAMENTO, so its path is Lançamento > Averbação Tempo Serviço.
	 */
	CADASTRO_AVERBACAO(LANCAMENTO, "Averbação Tempo Serviço","Averbação Tempo Serviço", 691),
	LANCAMENTO_FERIAS(LANCAMENTO, "Férias","Férias", 0),
	LANCAMENTO_FERIAS_INCLUSAO(LANCAMENTO_FERIAS, "Cadastro Férias","Cadastro Férias", 723),
	LANCAMENTO_FERIAS_PARAMETROS(LANCAMENTO_FERIAS, "Parâmetros Férias", "Parâmetros Férias", 0),
	LANCAMENTO_CONF_DIAS_AFASTAMENTO(LANCAMENTO_FERIAS_PARAMETROS, "Configuração de Afastamento Férias", "Configuração de Afastamento Férias", 1500),
	LANCAMENTO_CONF_DIAS_DESC_FERIAS(LANCAMENTO_FERIAS_PARAMETROS, "Configuração de Faltas Férias", "Configuração de Faltas Férias", 1319),
	LANCAMENTO_FERIAS_RECIBO(LANCAMENTO_FERIAS, "Recibos", "Recibos", 0),
	LANCAMENTO_FERIAS_RECIBO_FERIAS(LANCAMENTO_FERIAS_RECIBO, "Recibo de Férias","Recibo de Férias", 1303),
	LANCAMENTO_FERIAS_RECIBO_AVISO_FERIAS(LANCAMENTO_FERIAS_RECIBO, "Aviso de Férias","Aviso de Férias", 1434),
	LANCAMENTO_FERIAS_RECIBO_ABONO_FERIAS(LANCAMENTO_FERIAS_RECIBO, "Abono de Férias","Abono de Férias", 1435),
	LANCAMENTO_OUTROS_VINCULOS(LANCAMENTO, "Outros Vínculos","Outros Vínculos", 1328),
	LANCAMENTO_RESCISAO(LANCAMENTO, "Rescisão","Rescisão", 0),
	LANCAMENTO_RESCISAO_AVISO(LANCAMENTO_RESCISAO, "Aviso Prévio","Aviso Prévio", 728),
	LANCAMENTO_RESCISAO_RESCISAO(LANCAMENTO_RESCISAO, "Cadastro Rescisões","Cadastro Rescisões", 702),
	LANCAMENTO_RESCISAO_RESCISAO_COMP(LANCAMENTO_RESCISAO, "Cadastro Rescisões Complementares","Cadastro Rescisões Complementares", 1315),
	LANCAMENTO_TERMO_RESCISAO(LANCAMENTO_RESCISAO, "Termo de Rescisão","Termo de Rescisão", 1297),
	LANCAMENTO_TERMO_RESCISAO_COMPL(LANCAMENTO_RESCISAO, "Termo de Rescisão Complementar","Termo de Rescisão Complementar", 1348),
	LANCAMENTO_MOTIVOS_RESCISAO_TRCT(LANCAMENTO_RESCISAO, "Motivos Rescisão TRCT","Motivos Rescisão TRCT", 1547),
	LANCAMENTO_CONFIG_MOTIVOS_RESCISAO(LANCAMENTO_RESCISAO, "Configurar Motivos Rescisão","Configurar Motivos Rescisão", 1128),

	LANCAMENTO_CONFIG_REINTEGRACAO_MATRICULA(LANCAMENTO_RESCISAO, "Reintegração","Reintegração", 1504),
	LANCAMENTO_TERMINO_APOSENTADORIA(LANCAMENTO, "Cadastro Término de Aposentadoria","Cadastro Término de Aposentadoria", 1334),
	LANCAMENTO_TERMINO_PENSIONISTA(LANCAMENTO, "Cadastro Término de Pensão","Cadastro Término de Pensão", 1336),
	LANCAMENTO_DECLARACAO_TERMINO(LANCAMENTO, "Declaração de Término", "Declaração de Término", 1369),
	LANCAMENTO_BENEFICIARIO_LICENCA(LANCAMENTO, "Licença Beneficiário", "Licença Beneficiário", 1443),
	/**
	 * The short label here is shorter than the title. A screen that shows getDsTitle gets the long
	 * text, while the breadcrumb from getDescricaoRecursiva ends in Vale Transporte.
	 */
	LANCAMENTO_VALE_TRANSPORTE(LANCAMENTO, "Vale Transporte", "Lançamento Vale Transporte por Competência", 1509),

	/**
	 * Group node nested inside LANCAMENTO, so it also takes action id 0. Its children form paths
	 * such as Lançamento > Vale Alimentação > Processar Lançamento Vale Alimentação.
	 */
	VALE_ALIMENTACAO(LANCAMENTO, "Vale Alimentação", "Vale Alimentação", 0),
	VALE_ALIMENTACAO_CONFIGURACAO(VALE_ALIMENTACAO, "Configuração Vale Alimentação","Configuração  Vale Alimentação", 1516),
	VALE_ALIMENTACAO_PROCESSAR(VALE_ALIMENTACAO, "Processar Lançamento Vale Alimentação","Processar Lançamento Vale Alimentação", 1520),
	VALE_ALIMENTACAO_CONSULTA_LANCAMENTO(VALE_ALIMENTACAO, "Consulta Lançamento Vale Alimentação","Consulta Lançamento Vale Alimentação", 1521),
	
	/**
	 * Top-level group; its Importações subtree below goes three levels deep, through Consignação
	 * Bancária and Ponto Eletrônico subgroups.
	 */
	MOVIMENTO(PAG_INICIAL, "Movimento", "Movimento", 0),
	MOVIMENTO_ADICIONAL_NOTURNO(MOVIMENTO, "Adicional noturno","Adicional noturno", 1054),
	MOVIMENTO_ATRASO(MOVIMENTO, "Atraso","Atraso", 1056),
	MOVIMENTO_DIARIA(MOVIMENTO, "Diária","Diária", 1232),
	MOVIMENTO_FALTA(MOVIMENTO, "Falta","Falta", 1055),
	MOVIMENTO_HORAS_EXTRAS(MOVIMENTO, "Hora Extra","Hora Extra", 1053),
	MOVIMENTO_PLANTAO(MOVIMENTO, "Plantão","Plantão", 1058),
	MOVIMENTO_VALORLANCADO(MOVIMENTO, "Valor lançado","Valor lançado", 1059),
	MOVIMENTO_FUNCAO_GRATIFICADA(MOVIMENTO, "Função Gratificada", "Função Gratificada", 1339),
	MOVIMENTO_BANCO_DE_HORAS(MOVIMENTO, "Banco de horas","Banco de horas", 1145),
	MOVIMENTO_VERBA_ALTERNATIVA(MOVIMENTO, "Movimento Código Informativo", "Movimento Código Informativo", 1646),

	MOVIMENTO_IMPORTACOES(MOVIMENTO, "Importações", "Importações", 0),
	MOVIMENTO_CONSIGNACAO(MOVIMENTO_IMPORTACOES, "Consignação Bancária", "Consignação Bancária", 0),
	MOVIMENTO_CONSIGNACAO_BANCO(MOVIMENTO_CONSIGNACAO, "Consignação Banco", "Consignação Banco", 1133),
	MOVIMENTO_CONSIGNACAO_BANCO_REMESSA(MOVIMENTO_CONSIGNACAO, "Remessa Consignação Banco", "Remessa Consignação Banco", 1134),
	MOVIMENTO_CONSIGNACAO_REP_BANCARIA(MOVIMENTO_IMPORTACOES, "Consignação Representante Bancário", "Consignação Representante Bancário", 0),
	MOVIMENTO_CONSIGNACAO_REP_BANCARIA_CONSIG(MOVIMENTO_CONSIGNACAO_REP_BANCARIA, "Consignações", "Consignações", 1138),
	/**
	 * The name begins with EXPORTACOES, but the parent argument files it under
	 * MOVIMENTO_CONSIGNACAO_REP_BANCARIA. Its path is therefore Movimento > Importações >
	 * Consignação Representante Bancário > Arquivo de envio.
	 */
	EXPORTACOES_CONSIGNACOES_CONSIGNET_ARQUIVO_ENVIO(MOVIMENTO_CONSIGNACAO_REP_BANCARIA, "Arquivo de envio", "Arquivo de envio", 1385),
	MOVIMENTO_CONSIGNACAO_REP_BANCARIA_ARQUIVOS(MOVIMENTO_CONSIGNACAO_REP_BANCARIA, "Arquivo de fechamento", "Arquivo de fechamento", 1141),

	MOVIMENTO_IMPORTACAO_PONTO_ELETRONICO(MOVIMENTO_IMPORTACOES, "Ponto Eletrônico", "Ponto Eletrônico", 0),
	MOVIMENTO_CONFIGURACAO_EVENTO_PONTO_ELETRONICO(MOVIMENTO_IMPORTACAO_PONTO_ELETRONICO, "Configurar evento Ponto Eletrônico", "Configurar evento Ponto Eletrônico", 1488),
	MOVIMENTO_IMPORTAR_PONTO_ELETRONICO(MOVIMENTO_IMPORTACAO_PONTO_ELETRONICO, "Importar Ponto Eletrônico", "Importar Ponto Eletrônico", 1489),
	MOVIMENTO_COPARTICIPACAO(MOVIMENTO, "Coparticipação do Plano de Saúde", "Coparticipação do Plano de Saúde", 1670),
	MOVIMENTO_REEMBOLSO(MOVIMENTO, "Reembolso de Despesas Médicas", "Reembolso de Despesas Médicas", 1689),
	MOVIMENTO_ECONSIGNADO(MOVIMENTO, "eConsignado", "eConsignado", 1692),
	MOVIMENTO_RRA(MOVIMENTO, "RRA - Retroativos", "RRA - Retroativos", 1700),
	
	/**
	 * Top-level group. CALCULO_EXECUCAO below is a second-level group, and most calculation
	 * entries hang from it rather than from CALCULO directly.
	 */
	CALCULO(PAG_INICIAL, "Cálculo", "Cálculo", 0),
	CALCULO_EXECUCAO(CALCULO, "Execução", "Execução do cálculo da folha de pagamento", 0),
	CALCULO_ADIANTAMENTO(CALCULO_EXECUCAO, "Adiantamento", "Adiantamento", 1100),
	CALCULO_FERIAS(CALCULO_EXECUCAO, "Férias","Férias", 1092),
	CALCULO_MENSAL(CALCULO_EXECUCAO, "Mensal","Mensal", 1081),

	CALCULO_RESCISAO(CALCULO_EXECUCAO, "Rescisão","Rescisão", 0),
	/**
	 * Has the same short label as its parent. Walking CALCULO_RESCISAO_RESCISAO, then
	 * CALCULO_RESCISAO, then CALCULO_EXECUCAO, then CALCULO gives Cálculo > Execução > Rescisão >
	 * Rescisão, so the repeated segment is expected.
	 */
	CALCULO_RESCISAO_RESCISAO(CALCULO_RESCISAO, "Rescisão","Rescisão", 1098),
	CALCULO_RESCISAO_COMPLEMENTAR(CALCULO_RESCISAO, "Rescisão Complementar", "Rescisão Complementar", 1310),

	CALCULO_DECIMO(CALCULO_EXECUCAO, "Décimo Terceiro", "Décimo Terceiro", 0),
	CALCULO_DECIMO_PRIMEIRAPARCELA(CALCULO_DECIMO, "Primeira Parcela", "Primeira Parcela", 1082),
	CALCULO_DECIMO_SEGUNDAPARCELA(CALCULO_DECIMO, "Segunda Parcela", "Segunda Parcela", 1084),
	CALCULO_DECIMO_SEGUNDAPARCELA_COMP(CALCULO_DECIMO, "Décimo Complementar", "Décimo Complementar", 1314 ),

	CALCULO_TERMINO_PENSAO(CALCULO_EXECUCAO, "Término Pensão", "Término Pensão", 1354),
	CALCULO_TERMINO_APOSENTADORIA(CALCULO_EXECUCAO, "Término Aposentadoria", "Término Aposentadoria", 1357),
	CALCULO_EXECUCAO_INDIVIDUAL(CALCULO_EXECUCAO, "Cálculo Individual", "Cálculo Individual por Pessoa Física", 1519),
	CALCULO_PROJECAO_SALARIAL(CALCULO_EXECUCAO, "Projeção Salarial", "Projeção Salarial", 1556),
	/**
	 * This entry and the next have CALCULO as their parent, not CALCULO_EXECUCAO. Their paths are
	 * two segments long, such as Cálculo > Consulta Cálculos.
	 */
	CALCULO_EXECUTADOS(CALCULO, "Consulta Cálculos", "Consulta Cálculos", 1018),
	CALCULO_EXECUCOES_CALCULO(CALCULO, "Gerenciar Cálculos", "Gerenciar Cálculos", 1293),

	/**
	 * Top-level group. Only the batch qualification entries are nested one level further, under
	 * ESOCIAL_QUALIFICACAO_CADASTRAL_EM_LOTE; the others are direct children.
	 */
	ESOCIAL(PAG_INICIAL, "eSocial", "eSocial", 0),
	ESOCIAL_QUALIFICACAO_CADASTRAL_EM_LOTE(ESOCIAL, "Qualificação Cadastral em Lote", "Qualificação Cadastral em Lote", 0),
	ESOCIAL_ENVIO(ESOCIAL_QUALIFICACAO_CADASTRAL_EM_LOTE, "Envio", "Envio Qualificação Cadastral em Lote ESocial", 1394),
	ESOCIAL_RETORNO_PROCESSADO(ESOCIAL_QUALIFICACAO_CADASTRAL_EM_LOTE, "Retorno Processado", "Retorno Processado", 1395),
	ESOCIAL_RETORNO_REJEITADO(ESOCIAL_QUALIFICACAO_CADASTRAL_EM_LOTE, "Retorno Rejeitado", "Retorno Rejeitado", 1396),	
	ESOCIAL_EQUIPLANO_ENVIO(ESOCIAL, "Envio de dados eSocial Equiplano", "Envio de dados eSocial Equiplano", 1551),	
	ESOCIAL_CONFIGURACOES_PARAMETROS(ESOCIAL, "Parâmetros do eSocial Equiplano", "Parâmetros do eSocial Equiplano", 1550),
	ESOCIAL_REGISTRO_INTEGRACAO(ESOCIAL, "Eventos não Periódicos","Eventos não Periódicos", 1636),	
	ESOCIAL_EVENTOS_PERIODICOS(ESOCIAL, "Eventos Periódicos","Eventos Periódicos", 1641),
	ESOCIAL_EVENTOS_SST(ESOCIAL, "SST","SST", 1657),

	/**
	 * Top-level group with two configuration subgroups, each with action id 0. Their leaves get
	 * three-segment paths, for example Provisão > Configuração Contábil Baixa > Verbas para não
	 * Efetuar Baixa.
	 */
	PROVISAO(PAG_INICIAL, "Provisão", "Provisão", 0),
	PROVISAO_CONFIG_VERBAS(PROVISAO, "Configuração Verbas Provisão","Configuração Verbas Provisão", 1616),
	PROVISAO_CONTABIL_PROVISAO(PROVISAO, "Configuração Contábil Provisão", "Configuração Contábil Provisão", 0),
	PROVISAO_NATUREZA_DESPESA(PROVISAO_CONTABIL_PROVISAO, "Natureza Despesa","Natureza Despesa", 1617),
	PROVISAO_PESSOAPUBLICA_NATUREZA_DESPESA(PROVISAO_CONTABIL_PROVISAO, "Pessoa Pública / Natureza Despesa","Pessoa Pública / Natureza Despesa", 1618),
	PROVISAO_CARGO(PROVISAO_CONTABIL_PROVISAO, "Cargo / Natureza Despesa","Cargo / Natureza Despesa", 1619),
	PROVISAO_CONTABIL_BAIXA(PROVISAO, "Configuração Contábil Baixa", "Configuração Contábil Baixa", 0),
	PROVISAO_VERBA_NAO_CALCULAR(PROVISAO_CONTABIL_BAIXA, "Verbas para não Efetuar Baixa","Verbas para não Efetuar Baixa", 1620),
	PROVISAO_RELATORIO(PROVISAO, "Relatório Provisão","Relatório Provisão", 1621),

	DEMONSTRATIVO_PAGAMENTO(PAG_INICIAL, "Demonstrativo Pagamento", "Demonstrativo Pagamento", 0),
	DEMONSTRATIVO_PAGAMENTO_IMPRESSAO(DEMONSTRATIVO_PAGAMENTO, "Impressão", "Impressão", 764),

	ATOS(PAG_INICIAL, "Atos", "Atos", 0),
	ATOS_VEICULOPUBLICACAO(ATOS, "Veículo de Publicação", "Veículo de Publicação", 551),
	ATOS_EDITAL(ATOS, "Edital", "Edital", 614),
	ATOS_CARGO(ATOS, "Atos Cargo", "Atos Cargo", 0),
	ATOS_CARGO_TIPOMOVIMENTOCARGO(ATOS_CARGO, "Tipo Movimento Cargo", "Tipo Movimento Cargo", 610),
	ATOS_CARGO_ATO(ATOS_CARGO, "Cadastro Ato Cargo", "Cadastro Ato Cargo", 1190),
	ATOS_CARGO_VINCULO_ATO_CARGO(ATOS_CARGO, "Vínculo Ato Cargo", "Vínculo Ato Cargo", 1191),
	ATOS_SERVIDOR(ATOS, "Atos Servidor", "Atos Servidor", 0),
	ATOS_SERVIDOR_TIPOMOVIMENTOSERVIDOR(ATOS_SERVIDOR, "Tipo Movimentação Servidor", "Tipo Movimentação Servidor", 612),
	ATOS_SERVIDOR_ATO(ATOS_SERVIDOR, "Cadastro Ato Servidor", "Cadastro Ato Servidor", 626),
	ATOS_SERVIDOR_VINCULO_ATOSERVIDOR(ATOS_SERVIDOR, "Vínculo Ato Servidor", "Vínculo Ato Servidor", 1192),

	/**
	 * Top-level group. Each of its subgroups (courses, evaluations, salary advance, premium leave)
	 * takes action id 0, and two leaves at the end sit directly under it.
	 */
	GESTAO_PESSOAL(PAG_INICIAL, "Gestão de Pessoas", "Gestão de Pessoas", 0),

	GESTAO_PESSOAL_CURSOS(GESTAO_PESSOAL, "Cursos", "Cursos", 0),
	GESTAO_PESSOAL_CURSOS_CLASSIFICACAO_CURSO(GESTAO_PESSOAL_CURSOS, "Classificação de Curso", "Classificação de Curso", 1433),		
	GESTAO_PESSOAL_CURSOS_TIPO_CURSO(GESTAO_PESSOAL_CURSOS, "Tipo Curso", "Tipo Curso", 596),
	GESTAO_PESSOAL_CURSOS_CURSO(GESTAO_PESSOAL_CURSOS, "Cadastro Cursos", "Cadastro Cursos", 598),
	GESTAO_PESSOAL_CURSOS_INSTITUICAO(GESTAO_PESSOAL_CURSOS, "Instituição Ensino", "Instituição Ensino", 600),
	GESTAO_PESSOAL_CURSOS_PESSOA_CURSO(GESTAO_PESSOAL_CURSOS, "Vínculo Curso Servidor", "Vínculo Curso Servidor", 602),

	GESTAO_PESSOAL_AVALIACOES(GESTAO_PESSOAL, "Avaliações", "Avaliações", 0),
	GESTAO_PESSOAL_AVALIACOES_GRUPO_AVALIACAO(GESTAO_PESSOAL_AVALIACOES, "Grupos de Avaliação","Grupos de Avaliação", 1373),
	GESTAO_PESSOAL_AVALIACOES_FATOR_AVALIACAO(GESTAO_PESSOAL_AVALIACOES, "Fatores de Avaliação","Fatores de Avaliação", 1374),
	GESTAO_PESSOAL_AVALIACOES_CONCEITO_AVALIACAO(GESTAO_PESSOAL_AVALIACOES, "Conceitos de Avaliação","Conceitos de Avaliação", 1375),
	GESTAO_PESSOAL_AVALIACOES_FORMULARIO_AVALIACAO(GESTAO_PESSOAL_AVALIACOES, "Formulário de Avaliação","Formulário de Avaliação", 1377),
	GESTAO_PESSOAL_AVALIACOES_CADASTRO_AVALIACAO(GESTAO_PESSOAL_AVALIACOES, "Cadastro de Avaliações","Cadastro de Avaliações", 1378),

	GESTAO_PESSOA_AVANCO_SALARIAL_MENU(GESTAO_PESSOAL, "Avanço Salarial", "Avanço Salarial", 0),
	GESTAO_PESSOA_AVANCO_SALARIAL_CONFIGURACAO(GESTAO_PESSOA_AVANCO_SALARIAL_MENU, "Configuração Avanço Salarial", "Configuração Avanço Salarial", 1476),
	GESTAO_PESSOA_AVANCO_SALARIAL(GESTAO_PESSOA_AVANCO_SALARIAL_MENU, "Avanço Salarial", "Avanço Salarial", 1484),

	GESTAO_PESSOAL_lICENCA_PREMIO_MENU(GESTAO_PESSOAL, "Licença Prêmio", "Licença Prêmio", 0),
	GESTAO_PESSOAL_lICENCA_PREMIO(GESTAO_PESSOAL_lICENCA_PREMIO_MENU, "Cadastro Licença Prêmio", "Cadastro Licença Prêmio", 1493),
	GESTAO_PESSOAL_CONFIG_lICENCA_PREMIO_LOTE(GESTAO_PESSOAL_lICENCA_PREMIO_MENU, "Configuração Licença Prêmio", "Configuração Licença Prêmio", 1501),
	GESTAO_PESSOAL_PROCESSAR_lICENCA_PREMIO_LOTE(GESTAO_PESSOAL_lICENCA_PREMIO_MENU, "Processar Licença Prêmio", "Processar Licença Prêmio", 1502),

	GESTAO_PESSOAL_CONDUTA_DISCIPLINAR(GESTAO_PESSOAL, "Conduta Disciplinar", "Conduta Disciplinar", 1593),
	GESTAO_PESSOAL_PROCESSO_PESSOAPUBLICA(GESTAO_PESSOAL, "Vínculo Processo Servidor", "Vínculo Processo Servidor", 1611),

	/**
	 * Largest top-level group. The Contábil subtree alone nests groups such as
	 * EXPORTACOES_CONTABIL_CODIGOS and EXPORTACOES_CONTABIL_FONTE_RECURSO, whose leaves have
	 * three-segment paths below Exportações.
	 */
	EXPORTACOES(PAG_INICIAL, "Exportações", "Exportações", 0),

	EXPORTACOES_DADOS(EXPORTACOES, "Dados", "Dados", 0),
	/**
	 * The RELATORIOS prefix does not place these under the Relatórios group. Their parent is
	 * EXPORTACOES_DADOS, so the path is Exportações > Dados > Pessoa Pública.
	 */
	RELATORIOS_SELECAO_DE_CAMPOS(EXPORTACOES_DADOS, "Pessoa Pública", "Exportação de dados da Pessoa Pública", 1452),
	RELATORIOS_EXPORTAR_VERBAS(EXPORTACOES_DADOS, "Verba", "Exportação de Verbas", 1472),
	EXPORTACOES_MEDICINA_TRABALHO(EXPORTACOES_DADOS, "Medicina do Trabalho", "Medicina do Trabalho", 1658),

	EXPORTACOES_CONTABIL(EXPORTACOES, "Contábil", "Contábil", 0),
	EXPORTACOES_CONTABIL_GERACAOREMESSA(EXPORTACOES_CONTABIL, "Remessa Contábil", "Remessa Contábil", 1012),
	EXPORTACOES_CONTABIL_VINCULACAO_CONTABIL(EXPORTACOES_CONTABIL, "Vinculação Contábil", "Vinculação Contábil", 0),
	EXPORTACOES_CONTABIL_MATRICULA_ORCAMENTO(EXPORTACOES_CONTABIL_VINCULACAO_CONTABIL, "Matrícula", "Matrícula", 1224),
	EXPORTACOES_CONTABIL_VINCULO_POR_LOCAL(EXPORTACOES_CONTABIL_VINCULACAO_CONTABIL, "Alteração por Local", "Alteração por Local", 1268),
	EXPORTACOES_CONTABIL_VINCULACAO_CONTABIL_ALTERACAOFUNCIONALPROGRAMATICA(EXPORTACOES_CONTABIL_VINCULACAO_CONTABIL, "Alteração por Funcional Programática", "Alteração por Funcional Programática", 1444),
	EXPORTACOES_CONTABIL_CODIGOS(EXPORTACOES_CONTABIL, "Verba", "Verba", 0),
	EXPORTACOES_CONTABIL_VERBA_NATDESPESA(EXPORTACOES_CONTABIL_CODIGOS , "Natureza Despesa", "Natureza Despesa", 1233),
	EXPORTACOES_CONTABIL_VERBA_CONTA_CONTABIL(EXPORTACOES_CONTABIL_CODIGOS , "Conta Contábil", "Conta Contábil", 1237),
	EXPORTACOES_CONTABIL_VERBA_TIPO_PESSOA_NATDESPESA(EXPORTACOES_CONTABIL_CODIGOS , "Tipo Pessoa Pública/Natureza Despesa","Verba/Tipo Pessoa Pública/Natureza Despesa", 1417),
	EXPORTACOES_CONTABIL_VERBA_TIPO_PESSOA_CONTA_CONTABIL(EXPORTACOES_CONTABIL_CODIGOS , "Tipo Pessoa Pública/Conta Contábil", "Verba/Tipo Pessoa Pública/Conta Contábil", 1419),
	EXPORTACOES_CONTABIL_VERBA_GRUPO_PP_NATUREZA_DESPESA(EXPORTACOES_CONTABIL_CODIGOS , "Grupo Pessoa Pública/Natureza Despesa", "Grupo Pessoa Pública/Natureza Despesa", 1497),
	EXPORTACOES_CONTABIL_VERBA_GRUPO_PP_CONTA_CONTABIL(EXPORTACOES_CONTABIL_CODIGOS , "Grupo Pessoa Pública/Conta Contábil", "Grupo Pessoa Pública/Conta Contábil", 1498),
	EXPORTACOES_CONTABIL_VERBA_CARGO_NATDESPESA(EXPORTACOES_CONTABIL_CODIGOS , "Cargo/Natureza Despesa", "Cargo/Natureza Despesa", 1235),
	EXPORTACOES_CONTABIL_VERBA_CARGO_CONTA_CONTABIL(EXPORTACOES_CONTABIL_CODIGOS , "Cargo/Conta Contábil", "Cargo/Conta Contábil", 1243),
	EXPORTACOES_CONTABIL_VERBA_PP_NATDESPESA(EXPORTACOES_CONTABIL_CODIGOS , "Matrícula/Natureza Despesa", "Matrícula/Natureza Despesa", 1236),
	EXPORTACOES_CONTABIL_VERBA_PP_CONTA_CONTABIL(EXPORTACOES_CONTABIL_CODIGOS , "Matrícula/Conta Contábil", "Matrícula/Conta Contábil", 1244),
	EXPORTACOES_CONTABIL_FONTE_RECURSO(EXPORTACOES_CONTABIL, "Fonte de Recurso", "Fonte de Recurso", 0),
	EXPORTACOES_CONTABIL_FONTE_CAIXA(EXPORTACOES_CONTABIL_FONTE_RECURSO, "Conta Caixa", "Conta Caixa", 1246),
	EXPORTACOES_CONTABIL_FONTE_CONTA(EXPORTACOES_CONTABIL_FONTE_RECURSO, "Conta Bancária", "Conta Bancária", 1249),
	EXPORTACOES_CONTABIL_FONTE_PA_CAIXA(EXPORTACOES_CONTABIL_FONTE_RECURSO, "Projeto Atividade/Conta Caixa", "Projeto Atividade/Conta Caixa", 1251),
	EXPORTACOES_CONTABIL_FONTE_PA_CONTA(EXPORTACOES_CONTABIL_FONTE_RECURSO, "Projeto Atividade/Conta Bancária", "Projeto Atividade/Conta Bancária", 1252),
	EXPORTACOES_CONTABIL_FONTE_PA_NAT_CAIXA(EXPORTACOES_CONTABIL_FONTE_RECURSO, "Proj. Ativ./Nat. Desp./Conta Caixa", "Proj. Ativ./Nat. Desp./Conta Caixa", 1346),
	EXPORTACOES_CONTABIL_FONTE_PA_NAT_CONTA(EXPORTACOES_CONTABIL_FONTE_RECURSO, "Proj. Ativ./Nat. Desp./Conta Bancária", "Proj. Ativ./Nat. Desp./Conta Bancária", 1345),
	EXPORTACOES_CONTABIL_ALTERACAO_POR_LOCAL(EXPORTACOES_CONTABIL, "Alteração por Local", "Alteração por Local", 0),
	EXPORTACOES_CONTABIL_ALTERA_PROJ_POR_LOCAL(EXPORTACOES_CONTABIL_ALTERACAO_POR_LOCAL, "Projeto Atividade", "Projeto Atividade", 1269),
	EXPORTACOES_CONTABIL_ALTERA_FONTE_POR_LOCAL(EXPORTACOES_CONTABIL_ALTERACAO_POR_LOCAL, "Fonte Recurso", "Fonte Recurso", 1270),
	EXPORTACOES_CONTABIL_ALTERA_PROJ_FONTE_POR_LOCAL(EXPORTACOES_CONTABIL_ALTERACAO_POR_LOCAL, "Projeto Atividade/Fonte Recurso", "Projeto Atividade/Fonte Recurso", 1271),
	EXPORTACOES_CONTABIL_REDIRECIONAMENTO(EXPORTACOES_CONTABIL, "Redirecionamento", "Redirecionamento", 0),
	EXPORTACOES_CONTABIL_REDIRECIONAMENTO_POR_TIPO_CALCULO(EXPORTACOES_CONTABIL_REDIRECIONAMENTO, "Tipo Cálculo na Funcional Programática", "Tipo Cálculo na Funcional Programática", 1448),
	EXPORTACOES_CONTABIL_REDIRECIONAMENTO_POR_NATUREZA_DESPEA_FUNCIONALPROGRAMATICA(EXPORTACOES_CONTABIL_REDIRECIONAMENTO, "Natureza Despesa na Funcional Programática", "Natureza Despesa na Funcional Programática", 1438),
	EXPORTACOES_CONTABIL_REDIRECIONAMENTO_POR_VERBA_FUNCIONALPROGRAMATICA(EXPORTACOES_CONTABIL_REDIRECIONAMENTO, "Verba na Funcional Programática", "Verba na Funcional Programática", 1436),
	EXPORTACOES_CONTABIL_REDIRECIONAMENTO_POR_TIPO_CALCULO_MATRICULA(EXPORTACOES_CONTABIL_REDIRECIONAMENTO, "Tipo Cálculo na Matrícula", "Tipo Cálculo na Matrícula", 1450),
	EXPORTACOES_CONTABIL_REDIRECIONAMENTO_POR_MATRICULA(EXPORTACOES_CONTABIL_REDIRECIONAMENTO, "Verba na Matrícula", "Verba na Matrícula", 1260),
	EXPORTACOES_CONTABIL_CONFIG(EXPORTACOES_CONTABIL, "Configurações", "Configurações", 0),
	EXPORTACOES_CONTABIL_TIPO_CALCULO_LOTE(EXPORTACOES_CONTABIL_CONFIG, "Lote Contábil", "Lote Contábil", 1279),
	EXPORTACOES_CONTABIL_VERBA_NAO_CONTABIL(EXPORTACOES_CONTABIL_CONFIG, "Verbas não contabilizadas", "Verbas não contabilizadas", 1283),
	EXPORTACOES_CONTABIL_VERBA_FORNCREDDEV(EXPORTACOES_CONTABIL_CONFIG, "Verbas/Fornecedor/Credor/Devedor", "Verbas/Fornecedor/Credor/Devedor", 1351),
	EXPORTACOES_CONTABIL_COPIA_INTEGRACAO_DO_EXERCICIO_ANTERIOR(EXPORTACOES_CONTABIL_CONFIG, "Cópia da Integração Orçamentária", "Cópia da Integração Orçamentária do Exercício Anterior para o Novo", 1381),

	REMESSA_BANCARIA(EXPORTACOES, "Bancária", "Bancária", 0),
	REMESSA_BANCARIA_GERACAOREMESSA(REMESSA_BANCARIA, "Remessa Bancária", "Remessa Bancária", 1002),
	REMESSA_BANCARIA_DOWNLOAD(REMESSA_BANCARIA, "Download Remessa Bancária", "Download Remessa Bancária", 1004),
	REMESSA_BANCARIA_RETORNO(REMESSA_BANCARIA, "Retorno Bancário", "Retorno Bancário", 1402),
	REMESSA_BANCARIA_ABERTURA_CONTA_BANCARIA(REMESSA_BANCARIA, "Abertura de Conta Bancária", "Abertura de Conta Bancária", 1449),
	EXPORTACAO_PROVA_VIDA(REMESSA_BANCARIA, "Prova de Vida", "Exportação Prova de Vida", 1615),

	EXPORTACOES_SEFIP(EXPORTACOES, "Sefip", "Sefip", 0),
	/**
	 * An action id of 0 does not by itself mean a node has children. No constant in the list names
	 * this entry as its parent.
	 */
	EXPORTACOES_SEFIP_CONFIGURACAO(EXPORTACOES_SEFIP, "Configurações", "Configurações", 0),
	EXPORTACOES_REMESSAS_SEFIP(EXPORTACOES_SEFIP, "Remessas Sefip", "Remessas Sefip", 1174),

	EXPORTACOES_PORTAL(EXPORTACOES, "Portal", "Portal", 0),
	EXPORTACOES_PORTAL_GERAR_REMESSA(EXPORTACOES_PORTAL, "Remessa Portal", "Remessa Portal", 1240),
	EXPORTACOES_PORTAL_GRUPOVD(EXPORTACOES_PORTAL, "Cadastro/Vínculo Grupos", "Cadastro/Vínculo Grupos", 1407),
	EXPORTACOES_PORTAL_CRIAR_OPERADOR(EXPORTACOES_PORTAL, "Criar Operadores", "Criar Operadores", 1475),
	EXPORTACOES_PORTAL_PERMISSOES_OPERADOR(EXPORTACOES_PORTAL, "Permissões Portal Operadores", "Permissões Portal Operadores", 1527),
	EXPORTACOES_PORTAL_QUADRO_FUNCIONAL_PARAMETROS(EXPORTACOES_PORTAL, "Parâmetros Relatório Quadro Funcional", "Parâmetros Relatório Quadro Funcional", 1524),
	EXPORTACOES_PORTAL_QUADRO_CARGO_PARAMETROS(EXPORTACOES_PORTAL, "Parâmetros Relatório Quadro Cargo", "Parâmetros Relatório Quadro Cargo", 1567),

	EXPORTACOES_SIAP(EXPORTACOES , "SIAP", "SISTEMA INTEGRADO DE ATOS DE PESSOAL", 0),
	EXPORTACOES_SIAP_FOLHA_DE_PAGAMENTO(EXPORTACOES_SIAP , "Folha de Pagamento", "Folha de Pagamento", 1388),
	EXPORTACOES_SIAP_HISTORICO_FUNCIONAL(EXPORTACOES_SIAP , "Histórico Funcional", "Histórico Funcional", 1391),
	EXPORTACOES_SIAP_PARAMETROS(EXPORTACOES_SIAP , "Parâmetros SIAP", "Parâmetros SIAP", 1387),

	EXPORTACOES_CAGED(EXPORTACOES, "CAGED", "CAGED", 0),
	EXPORTACOES_CAGED_LISTA(EXPORTACOES_CAGED, "Remessa CAGED", "Remessa CAGED", 1473),

	EXPORTACOES_DIRF(EXPORTACOES, "DIRF", "DIRF", 0),
	EXPORTACOES_DIRF_PGD(EXPORTACOES_DIRF, "PGD", "PGD", 0),
	EXPORTACOES_DIRF_RENDIMENTO_ACUMULADO(EXPORTACOES_DIRF_PGD, "Rendimentos Acumulados (RRA) DIRF", "Rendimentos Acumulados (RRA) DIRF", 1266),
	EXPORTACOES_DIRF_GERAR_REMESSA(EXPORTACOES_DIRF_PGD, "Remessas DIRF", "Remessas DIRF", 1231),
	EXPORTACOES_DIRF_ESOCIAL(EXPORTACOES_DIRF, "Esocial", "Esocial", 0),
	EXPORTACOES_DIRF_ESOCIAL_GERAR_REMESSA(EXPORTACOES_DIRF_ESOCIAL, "Remessa", "Remessa", 1703),
	EXPORTACOES_DIRF_CONFIG_CODIGO_DIRF(EXPORTACOES_DIRF, "Vinculação Verbas DIRF", "Vinculação Verbas DIRF", 1265),
	EXPORTACOES_DIRF_OPERADOR_PLANO_SAUDE(EXPORTACOES_DIRF, "Operadores de Plano de Saúde DIRF", "Operadores de Plano de Saúde DIRF", 1276),

	EXPORTACOES_RAIS(EXPORTACOES, "RAIS", "RAIS", 0),
	EXPORTACOES_RAIS_GERAR_REMESSA(EXPORTACOES_RAIS, "Remessas RAIS", "Remessas RAIS", 1214),

	EXPORTACOES_ATUARIAL(EXPORTACOES, "Atuarial", "Atuarial", 0),
	EXPORTACOES_ATUARIAL_BANCO_BRASIL(EXPORTACOES_ATUARIAL, "Banco do Brasil", "Banco do Brasil", 1126),
	EXPORTACOES_ATUARIAL_CEF(EXPORTACOES_ATUARIAL, "Caixa Econômica Federal", "Caixa Econômica Federal", 1124),
	EXPORTACOES_ATUARIAL_PREVIDENCIA(EXPORTACOES_ATUARIAL, "Previdência Social", "Previdência Social", 1446),
	EXPORTACOES_ATUARIAL_ACTUARIAL(EXPORTACOES_ATUARIAL, "Actuarial", "Actuarial", 1542),
	EXPORTACOES_ATUARIAL_SISPREV(EXPORTACOES_ATUARIAL, "Sisprev", "Sisprev", 1549),
	EXPORTACOES_ATUARIAL_SPREV(EXPORTACOES_ATUARIAL, "Sprev", "Sprev", 1600),
	EXPORTACOES_ATUARIAL_SOFTPREV(EXPORTACOES_ATUARIAL, "Softprevi", "Softprevi", 1688),

	EXPORTACOES_SIOPE(EXPORTACOES, "SIOPE", "SIOPE", 0),
	EXPORTACOES_SIOPE_REMESSA(EXPORTACOES_SIOPE, "Remessa SIOPE", "Remessa SIOPE", 1413),
	EXPORTACOES_SIOPE_CONFIGURACAO_LOCAL(EXPORTACOES_SIOPE, "Vinculação Local SIOPE", "Vinculação Local SIOPE", 1409),
	EXPORTACOES_SIOPE_CONFIGURACAO_FONTE_RECURSO(EXPORTACOES_SIOPE, "Configuração Fonte Recurso SIOPE", "Configuração Fonte Recurso SIOPE", 1530),

	EXPORTACOES_PONTO_ELETRONICO(EXPORTACOES, "Ponto eletrônico", "Ponto eletrônico", 0),
	EXPORTACOES_PONTO_ELETRONICO_MANUAL(EXPORTACOES_PONTO_ELETRONICO, "Manual", "Exportação manual", 1455),
	EXPORTACOES_PONTO_ELETRONICO_AGENDADA(EXPORTACOES_PONTO_ELETRONICO, "Agendada", "Exportação agendada", 1513),
	EXPORTACOES_PONTO_ELETRONICO_MATRICULAS_HORARIO_MENSAL_BIOFINGER(EXPORTACOES_PONTO_ELETRONICO, "Matriculas com Horário Mensal - Biofinger", "Matriculas com Horário Mensal - Biofinger", 1565),
	EXPORTACOES_REMESSA_MANAD(EXPORTACOES, "Remessa Manad", "Remessa Manad", 1495),

	EXPORTACOES_REMESSA_SEGOV(EXPORTACOES, "Remessa SEGOV", "Remessa SEGOV", 1669),

	EXPORTACOES_CAST(EXPORTACOES, "Gerar CSV de descontos do CAST", "Gerar CSV de descontos do CAST", 1525),

	EXPORTACOES_SIPREV(EXPORTACOES, "SIPREV", "SIPREV", 0),
	/**
	 * Although named with a CADASTRO prefix, this entry sits under EXPORTACOES_SIPREV. Its path is
	 * Exportações > SIPREV > Cargo/Carreira.
	 */
	CADASTRO_CARGO_CARREIRA_SIPREV(EXPORTACOES_SIPREV, "Cargo/Carreira","Cargo/Carreira", 1586),
	EXPORTACOES_REMESSA_SIPREV(EXPORTACOES_SIPREV, "Remessa SIPREV","Remessa SIPREV", 1587),

	/**
	 * Direct leaf of EXPORTACOES with a nonzero action id, unlike the neighbouring entries that
	 * open subgroups.
	 */
	EXPORTACOES_RPC(EXPORTACOES, "RPC", "RPC", 1654),
	/**
	 * Group under EXPORTACOES. For example, SIRC_ENTRADA walks SIRC, then EXPORTACOES, and stops
	 * at PAG_INICIAL, giving Exportações > SIRC > Arquivo Entrada. The longer title is kept only
	 * in dsTitle.
	 */
	SIRC(EXPORTACOES, "SIRC","SIRC", 0),
	SIRC_ENTRADA(SIRC, "Arquivo Entrada", "Arquivo Entrada (Exportação)", 1682),
	SIRC_SAIDA(SIRC, "Arquivo Saída", "Arquivo Saída (Importação)", 1683),
	SIRC_CONSULTA(SIRC, "Situação Consultas", "Situação Consultas", 1684),


	/**
	 * Top-level group whose subgroups (financial, miscellaneous, acts, listings, guides,
	 * transparency, accounting) each take action id 0.
	 */
	RELATORIOS(PAG_INICIAL, "Relatórios", "Relatórios", 0),

	RELATORIOS_MOVIMENTO_GERAL(RELATORIOS, "Movimento Geral", "Relatório de Movimento Geral", 1115),

	RELATORIOS_FINANCEIRO(RELATORIOS, "Financeiro","Financeiro", 0),
	RELATORIOS_FINANCEIRO_RUBRICA(RELATORIOS_FINANCEIRO, "Resumo Rubricas","Resumo Rubricas", 748),
	RELATORIOS_FINANCEIRO_RESUMO_PREVIDENCIA(RELATORIOS_FINANCEIRO, "Resumo Previdência","Resumo Previdência", 1281),
	RELATORIOS_FINANCEIRO_VALORES_POR_VERBA(RELATORIOS_FINANCEIRO, "Valores por Verba","Relatório Valores por Verba", 1430),
	RELATORIOS_FINANCEIRO_RESUMO_ANALITICO(RELATORIOS_FINANCEIRO, "Resumo Analítico","Resumo Analítico", 1108),
	RELATORIOS_FINANCEIRO_RESUMO_VERBAS(RELATORIOS_FINANCEIRO, "Resumo Verbas","Resumo Verbas", 1594),
	RELATORIOS_FINANCEIRO_FICHA_FINANCEIRA(RELATORIOS_FINANCEIRO, "Fichas Financeiras","Relatório de Fichas Financeiras", 1105),
	RELATORIOS_FINANCEIRO_VALOR_POR_BANCO(RELATORIOS_FINANCEIRO, "Resumo Pagamentos","Resumo Pagamentos", 1305),
	RELATORIOS_FINANCEIRO_RESCISOES(RELATORIOS_FINANCEIRO, "Resumo de Rescisões","Resumo de Rescisões", 1118),
	RELATORIOS_FINANCEIRO_RELATORIO_RETENCOES(RELATORIOS_FINANCEIRO, "Retenções","Retenções", 1437),
	RELATORIOS_FINANCEIRO_DEMONSTRATIVO_VALORES_FGTS(RELATORIOS_FINANCEIRO, "Demonstrativo de valores FGTS","Demonstrativo de valores FGTS", 1696),
	RELATORIOS_FINANCEIRO_CONTRIBUICAO_PREVIDENCIARIA(RELATORIOS_FINANCEIRO, "Contribuição Previdenciária","Contribuição Previdenciária", 1306),
	RELATORIOS_MEDIA_SALARIOS_CONTRIBUICOES(RELATORIOS_FINANCEIRO, "Média dos salários de contribuição","Média dos salários de contribuição", 1686),
	RELATORIOS_FINANCEIRO_INFORMACOES_CALCULO(RELATORIOS_FINANCEIRO, "Informações de Cálculo","Informações de Cálculo", 1344),
	RELATORIOS_FINANCEIRO_FUNCIONAL_PROGRAMATICA_SINTETICA(RELATORIOS_FINANCEIRO, "Funcional Programática Sintética","Relatório Funcional Programática Sintética", 1424),
	RELATORIOS_FINANCEIRO_FUNCIONAL_PROGRAMATICA_ANALITICA(RELATORIOS_FINANCEIRO, "Funcional Programática Analítica","Relatório Funcional Programática Analítica", 1431),
	RELATORIOS_FINANCEIRO_RESUMO_SALARIO(RELATORIOS_FINANCEIRO, "Resumo Salários","Resumo Salários", 1447),
	RELATORIOS_FINANCEIRO_CUSTOS(RELATORIOS_FINANCEIRO, "Custos","Relatório de Custos", 1512),
	RELATORIOS_RESUMO_RPC(RELATORIOS_FINANCEIRO, "Resumo RPC","Resumo RPC", 1653),

	RELATORIOS_DIVERSOS(RELATORIOS, "Diversos","Diversos", 0),
	RELATORIO_FERIAS(RELATORIOS_DIVERSOS, "Relatório de Férias","Relatório de Férias", 0),
	/**
	 * Has the same short label as its parent RELATORIO_FERIAS. Its path is therefore Relatórios >
	 * Diversos > Relatório de Férias > Relatório de Férias.
	 */
	RELATORIO_FERIAS_VENCIDAS_VENCER(RELATORIO_FERIAS, "Relatório de Férias","Relatório de Férias", 1687),
	RELATORIOS_DIVERSOS_RELATORIO_AFASTAMENTOS(RELATORIOS_DIVERSOS, "Relatório de Afastamentos","Relatório de Afastamentos", 1451),
	RELATORIOS_DIVERSOS_RELATORIO_CEDIDO_RECEBIDO(RELATORIOS_DIVERSOS, "Cedido/Recebido","Cedido/Recebido", 1685),
	RELATORIOS_DIVERSOS_FERIAS_LANCADAS(RELATORIOS_DIVERSOS, "Férias Lançadas","Relatório de Férias Lançadas", 1116),
	RELATORIOS_DIVERSOS_FERIAS_VENCIDAS_A_VENCER(RELATORIOS_DIVERSOS, "Férias a Vencer","Relatório de Férias a Vencer", 1117),
	RELATORIOS_DIVERSOS_INCIDENCIA_POR_CODIGO(RELATORIOS_DIVERSOS, "Incidências Verbas","Incidências Verbas", 1301),
	RELATORIOS_DIVERSOS_VERBAS_AGRUPADORES(RELATORIOS_DIVERSOS, "Verbas Agrupadores","Verbas Agrupadores", 1630),
	RELATORIOS_DIVERSOS_DEPENDENTES(RELATORIOS_DIVERSOS, "Dependentes", "Relatório de Dependentes", 1262),
	RELATORIOS_DIVERSOS_MARGEM_CONSIGNAVEL(RELATORIOS_DIVERSOS, "Margem Consignável", "Relatório de Margem Consignável", 1367 ),
	RELATORIOS_DIVERSOS_CARTA_MARGEM_CONSIGNAVEL(RELATORIOS_DIVERSOS, "Carta Margem Consignável", "Carta Margem Consignável", 1370 ),
	RELATORIOS_DIVERSOS_AVALIACAO_DESEMPENHO(RELATORIOS_DIVERSOS, "Avaliação de Desempenho", "Relatório de Avaliação de Desempenho", 1382 ),
	RELATORIOS_DIVERSOS_FICHA_FUNCIONAL(RELATORIOS_DIVERSOS, "Ficha Funcional", "Relatório Ficha Funcional", 1403 ),
	RELATORIOS_DIVERSOS_FERIAS_GOZO_PENDENTE(RELATORIOS_DIVERSOS, "Férias Gozo Pendente", "Relatório Férias Gozo Pendente", 1514 ),
	RELATORIOS_DIVERSOS_BENEFICIARIOPENSAOALIMENTICIA(RELATORIOS_DIVERSOS, "Beneficiário Pensão Alimentícia", "Relatório de Beneficiário Pensão Alimentícia", 1679 ),
	RELATORIOS_ACRESCIMO_SALARIAL(RELATORIOS_DIVERSOS, "Relatório Avanço Salarial/ATS", "Relatório Avanço Salarial/ATS", 1531 ),
	IMPRESSAO_MODELO_DOCUMENTO(RELATORIOS_DIVERSOS, "Impressão Modelo Documento", "Impressão Modelo Documento", 1575),
	/**
	 * The name suggests the calculation group, but the parent argument places this entry under
	 * RELATORIOS_DIVERSOS, so its path starts Relatórios > Diversos.
	 */
	CALCULO_PREVIDENCIA(RELATORIOS_DIVERSOS, "Cálculo Previdência", "Cálculo Previdência", 1633),

	RELATORIOS_ATOS(RELATORIOS, "Atos", "Atos", 0),
	RELATORIO_MOVIMENTACAO_ATO_CARGO(RELATORIOS_ATOS, "Movimentação Cargo","Relatório de Movimentação Cargo", 1326),
	RELATORIO_MOVIMENTACAO_ATO_SERVIDOR(RELATORIOS_ATOS, "Movimentação Servidor","Relatório de Movimentação Servidor", 1327),

	RELATORIOS_LISTAGENS(RELATORIOS, "Listagens","Listagens", 0),
	RELATORIOS_LISTAGENS_CODIGOS_VD(RELATORIOS_LISTAGENS, "Códigos","Listagem de Códigos", 1075),
	RELATORIOS_LISTAGENS_NIVELSALARIAL(RELATORIOS_LISTAGENS, "Níveis Salariais","Listagens de Níveis Salariais", 1076),
	RELATORIOS_LISTAGENS_PESSOAS_PUBLICAS(RELATORIOS_LISTAGENS, "Pessoas Públicas","Listagem de Pessoas Públicas", 1074),
	RELATORIOS_LISTAGENS_AVERBACAO_TEMPO_SERVICO(RELATORIOS_LISTAGENS, "Tempo de Serviço","Tempo de Serviço", 1308),
	RELATORIOS_TEMPO_SERVICO_HOMENAGEM(RELATORIOS_LISTAGENS, "Tempo de Serviço - Homenagem","Tempo de Serviço - Homenagem", 1661),
	RELATORIOS_LISTAGENS_CURSOS(RELATORIOS_LISTAGENS, "Listagem de Cursos","Listagem de Cursos", 1379),
	RELATORIOS_LISTAGENS_RELATORIO_ANIVERSARIANTES(RELATORIOS_LISTAGENS, "Relatório de Aniversariantes","Relatório de Aniversariantes", 1454),
	RELATORIOS_LISTAGENS_LICENCA_PREMIO(RELATORIOS_LISTAGENS, "Licença prêmio","Licença prêmio", 0),
	RELATORIOS_LICENCA_PREMIO(RELATORIOS_LISTAGENS_LICENCA_PREMIO, "Período Aquisitivos Cadastrados","Período Aquisitivos Cadastrados", 1571),
	RELATORIOS_PERIODO_AQUISITIVOS_NAO_PROCESSADOS(RELATORIOS_LISTAGENS_LICENCA_PREMIO, "Período Aquisitivos não processados","Período Aquisitivos não processados", 1681),
	LISTAGEM_LOCAL_TRABALHO_PESSOA_PUBLICA(RELATORIOS_LISTAGENS, "Listagem Locais Secundários Pessoa Pública","Listagem Locais Secundários Pessoa Pública", 1506),

	RELATORIOS_GUIAS(RELATORIOS, "Guias","Guias", 0),	
	RELATORIO_GFPP(RELATORIOS_GUIAS, "Guia da Previdência Própria","Guia da Previdência Própria", 1256),	
	RELATORIO_GFPP_CADASTRO_DEDUCOES(RELATORIOS_GUIAS, "Cadastro","Cadastro", 1429),	

	RELATORIOS_TRANSPARENCIA(RELATORIOS, "Transparência","Transparência",0),
	RELATORIO_QUADRO_FUNCIONAL(RELATORIOS_TRANSPARENCIA, "Quadro Funcional","Quadro Funcional",1355),
	RELATORIOS_LISTAGENS_CARGOS(RELATORIOS_TRANSPARENCIA, "Quadro de Cargos","Quadro de Cargos", 1077),

	RELATORIOS_CONTABEIS(RELATORIOS, "Contábil","Contábil", 0),

	COMPROVANTE_RENDIMENTOS (RELATORIOS, "Comprovante de Rendimentos","Comprovante de Rendimentos", 1545),

	/**
	 * Top-level group. VALOR_LANCADO below is its only nested subgroup; every other entry is a
	 * direct leaf.
	 */
	UTILITARIOS(PAG_INICIAL, "Utilitários","Utilitários", 0),
	GERENCIADOR_TAREFAS(UTILITARIOS, "Gerenciador Tarefas","Gerenciador Tarefas", 686),
	ANALISAR_SISTEMA(UTILITARIOS, "Analisar dados", "Analisar dados", 1541),
	ATUALIZAR_AFASTAMENTO(UTILITARIOS, "Atualizar Afastamentos", "Atualizar Afastamentos", 1468),
	ATUALIZAR_CALCULO_RESCISAO(UTILITARIOS, "Atualizar calculo rescisão", "Atualizar calculo rescisão", 1568),
	ATUALIZAR_DADOS_PAGAMENTO(UTILITARIOS, "Atualizar dados Pagamento", "Atualizar dados Pagamento", 1592),
	ATUALIZAR_EXERCICIO_LOCAIS(UTILITARIOS, "Atualização Exercício dos Locais", "Atualização Exercício dos Locais", 1383),
	/**
	 * Second entry built with the IsMenuOnlyEsMasterType constructor, so isOnlyEsMaster() returns
	 * true here as well. The other flags stay false.
	 */
	ATUALIZAR_ITEM_CALCULO_REFERENCIA_RESOLVIDA(UTILITARIOS, "Atualizar referência item calculado", "Atualizar referência item calculado", 1637, IsMenuOnlyEsMasterType.SIM),
	IMPORTAR_VALOR_COMPENSACAO_PREVIDENCIARIA(UTILITARIOS, "Importar valor compensação previdenciária", "Importar valor compensação previdenciária", 1659),
	TUALIZAR_TABELA_CID(UTILITARIOS, "Atualizar Tabela CID","Atualizar Tabela Cid", 1463),
	LOG_GENERICO_PROCESSAMENTO (UTILITARIOS, "Log genérico","Log genérico", 1570),
	MANUTENCAO_CARGO(UTILITARIOS, "Manutenção Cargo","Manutenção Cargo", 1631),
	SUBSTITUIR_DADOS(UTILITARIOS, "Substituir dados", "Substituir dados", 1559),
	VALOR_LANCADO(UTILITARIOS, "Valor Lançado", "Valor Lançado", 0),
	ATUALIZAR_VALOR_LANCADO(VALOR_LANCADO, "Atualizar Valor Lançado", "Atualizar Valor Lançado", 1453),
	REPROCESSAR_VALOR_LANCADO(VALOR_LANCADO, "Reprocessar Valor Lançado", "Reprocessar Valor Lançado", 1518), 
	REPROCESSAR_COMPETENCIA_RETROATIVA(UTILITARIOS, "Calcular Verbas Esocial [Informativa]", "Calcular Verbas Esocial [Informativa]", 1702),
	
	/**
	 * Top-level group of configuration screens. ALTERAR_SENHA after it is a top-level leaf with
	 * its own action id and no children.
	 */
	CONFIGURACOES(PAG_INICIAL, "Configurações","Configurações", 0),
	CONFIGURACOES_CADASTROS_BASE(CONFIGURACOES, "Cadastros Base","Cadastros Base", 1292),
	CADASTRO_MODELODOCUMENTO(CONFIGURACOES, "Modelos de documentos","Modelos de documentos", 708),
	CONFIGURACOES_PARAMETROS(CONFIGURACOES, "Parâmetros do sistema","Parâmetros do sistema", 1428),
	CONFIGURACOES_VERBA_AGRUPADORA(CONFIGURACOES, "Verba Agrupadora", "Verba Agrupadora", 1469),
	RESTRICAO_ACESSO(CONFIGURACOES, "Restrição de acesso", "Restrição de acesso", 1690),
	ALTERAR_SENHA(PAG_INICIAL, "Alterar Senha","Alterar Senha", 1347),

	/**
	 * Built with the constructor that takes IsMenuHiddenType, so isHidden is true for this group
	 * node itself.
	 */
	HIDDEN(PAG_INICIAL, "Menu oculto",
			"Estas opções não serão exibidas no menu. Telas de Pesquisa, ajax tudo que for compartilhado deverão serem adicionadas neste menu",
			0, IsMenuHiddenType.SIM),
	/**
	 * Hidden status is not inherited. isHidden() reads only the node's own field, so each child of
	 * HIDDEN passes IsMenuHiddenType.SIM explicitly, and a new child added without it would report
	 * false. The path of this entry is Menu oculto > Ajax.
	 */
	HIDDEN_AJAX(HIDDEN, "Ajax","Ajax", 732, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_PESSOA(HIDDEN, "Pesquisa de Pessoa Jurídica Base Geral", "Pesquisa de Pessoa Jurídica Base Geral", 565, IsMenuHiddenType.SIM),
	/**
	 * This entry and the next share the same label and title. They differ only in constant and
	 * action id, so code that must tell them apart has to use those.
	 */
	HIDDEN_PESQUISA_PESSOA_FISICA(HIDDEN, "Pesquisa de Pessoa Física", "Pesquisa de Pessoa Física", 634, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_PESSOA_FAMILIA(HIDDEN, "Pesquisa de Pessoa Física", "Pesquisa de Pessoa Física", 639, IsMenuHiddenType.SIM),

	HIDDEN_PESQUISA_PESSOA_PUBLICA(HIDDEN, "Pesquisa de Pessoa Pública", "Pesquisa de Pessoa Pública", 1068, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_PESSOA_PUBLICA_ATIVA(HIDDEN, "Pesquisa de Pessoa Pública Ativa", "Pesquisa de Pessoa Pública Ativa", 1143, IsMenuHiddenType.SIM),
	/**
	 * Four entries in a row carry the identical text Pesquisa de Servidor. getTypeByAcao separates
	 * them by their distinct action ids 604, 660, 648 and 653.
	 */
	HIDDEN_PESQUISA_SERVIDOR(HIDDEN, "Pesquisa de Servidor", "Pesquisa de Servidor", 604, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_SERVIDOR_ORIGEM(HIDDEN, "Pesquisa de Servidor", "Pesquisa de Servidor", 660, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_SERVIDOR_GERADOR(HIDDEN, "Pesquisa de Servidor", "Pesquisa de Servidor", 648, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_SRH_SERVIDOR(HIDDEN, "Pesquisa de Servidor", "Pesquisa de Servidor", 653, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_CARGO(HIDDEN, "Pesquisa de Cargo", "Pesquisa de Cargo", 629, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_PREVIDENCIA(HIDDEN, "Pesquisa de Previdência", "Pesquisa de Previdência", 1060, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_ADICIONAL_TEMPO_SERVICO(HIDDEN, "Pesquisa de Adicional por Tempo de Serviço", "Pesquisa de Adicional por Tempo de Serviço", 1061, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_FUNCAO_GRATIFICADA(HIDDEN, "Pesquisa de Funções gratificadas", "Pesquisa de Funções gratificadas", 1062, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_CIDADE(HIDDEN, "Pesquisa de Cidade", "Pesquisa de Cidade", 638, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_CBO_OCUPACAO(HIDDEN, "Pesquisa de Ocupação", "Pesquisa de Ocupação", 664, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_AGENCIA(HIDDEN, "Pesquisa de Agência", "Pesquisa de Agência", 584, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_NIVEL_SALARIAL(HIDDEN, "Pesquisa de Nível Salarial", "Pesquisa de Nível Salarial", 666, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_NIVEL_SALARIAL_INICIAL(HIDDEN, "Pesquisa de Nível Salarial", "Pesquisa de Nível Salarial", 642, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_NIVEL_SALARIAL_FINAL(HIDDEN, "Pesquisa de Nível Salarial", "Pesquisa de Nível Salarial", 643, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_NIVEL_SALARIAL_CARGO(HIDDEN, "Pesquisa de Nível Salarial por Cargo", "Pesquisa de Nível Salarial por Cargo", 1458, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_MEDICOS(HIDDEN, "Pesquisa de Médicos", "Pesquisa de Médicos", 1464, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_CID(HIDDEN, "Pesquisa de CID", "Pesquisa de CID", 1465, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_LEI(HIDDEN, "Pesquisa de Lei", "Pesquisa de Lei", 566, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_EDITAL(HIDDEN, "Pesquisa de Edital", "Pesquisa de Edital", 616, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_MOVIMENTO_CARGO(HIDDEN, "Pesquisa de Movimento Cargo", "Pesquisa de Movimento Cargo", 617, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_MOVIMENTO_SERVIDOR(HIDDEN, "Pesquisa de Movimento Servidor", "Pesquisa de Movimento Servidor", 618, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_ATO_SERVIDOR(HIDDEN, "Pesquisa de Ato (Servidor)", "Pesquisa de Ato (Servidor)", 628, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_ATO_CARGO(HIDDEN, "Pesquisa de Ato (Cargo)", "Pesquisa de Ato (Cargo)", 632, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_UNIDADE(HIDDEN, "Pesquisa de Unidade", "Pesquisa de Unidade", 768, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_LOCAL(HIDDEN, "Pesquisa de Local", "Pesquisa de Local", 670, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_VERBA(HIDDEN, "Pesquisa Verba", "Pesquisa Verba", 682, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_AGRUPADOR(HIDDEN, "Pesquisa Agrupador", "Pesquisa Agrupador", 1121, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_DOENCA(HIDDEN, "Pesquisa de Doença", "Pesquisa de Doença", 700, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_MEDICO(HIDDEN, "Pesquisa de Profissional", "Pesquisa de Profissional", 701, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_PROJETO_ATIVIDADE(HIDDEN, "Pesquisa de Projeto Atividade", "Pesquisa de Projeto Atividade", 712, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_DESTINACAO_RECURSO(HIDDEN, "Pesquisa de Destinação de Recurso", "Pesquisa de Destinação de Recurso", 713, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_CONTA_BANCO(HIDDEN, "Pesquisa de Conta Banco", "Pesquisa de Conta Banco", 714, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_BANCO(HIDDEN, "Pesquisa de Banco", "Pesquisa de Banco", 725, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_FONTE_RECURSO(HIDDEN, "Pesquisa de Fonte de Recurso", "Pesquisa de Fonte de Recurso", 914, IsMenuHiddenType.SIM),
	HIDDEN_EXPORTAR_ITAU_SISPAG240(HIDDEN,  "Exportação Itaú SisPag240",  "Exportação Itaú SisPag240", 1008, IsMenuHiddenType.SIM),
	HIDDEN_EXPORTAR_BB_CNAB240(HIDDEN,  "Exportação BB CNAB 240",  "Exportação BB CNAB 240", 1011, IsMenuHiddenType.SIM),
	HIDDEN_EXPORTAR_CEF_SIACC240(HIDDEN,  "Exportação - Caixa SIACC 240",  "Exportação - Caixa SIACC 240", 1001, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_ORGAO(HIDDEN,  "Pesquisa de Órgão","Pesquisa de Órgão",  1022, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_GRUPOOCUPACIONAL(HIDDEN,  "Pesquisa de Grupo Ocupacional","Pesquisa de Grupo Ocupacional",  1028, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_AGENTEINTEGRACAO(HIDDEN, "Pesquisa de Agentes de Integração","Pesquisa de Agentes de Integração", 1037, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_PESSOASSEMMATRICULAATIVA(HIDDEN, "Pesquisa de Pessoas sem Matrícula Ativa","Pesquisa de Pessoas sem Matrícula Ativa", 1038, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_EFETIVOS(HIDDEN, "Pesquisa de Efetivos", "Pesquisa de Efetivos", 1040, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_CODIGO_SAQUE_FGTS(HIDDEN, "Pesquisa Código de Saque FGTS", "Pesquisa Código de Saque FGTS", 1127, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_TIPO_CODIGO(HIDDEN, "Pesquisa Tipos de códigos", "Pesquisa Tipos de códigos", 1153, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_MODELO(HIDDEN, "Pesquisa de Modelos", "Pesquisa de Modelos", 1164, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_SRH_PESSOAJURIDICA(HIDDEN, "Pesquisa de Pessoa Jurídica", "Pesquisa de Pessoa Jurídica", 1167, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_CONVENIADOS(HIDDEN, "Pesquisa de Conveniados", "Pesquisa de Conveniados", 1170, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_CAMPO_MODELO(HIDDEN, "Pesquisa de Campo de modelo", "Pesquisa de Campo de modelo", 1173, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_CONTA_DESPESA(HIDDEN, "Pesquisa de Contas Despesas","Pesquisa de Contas Despesas", 1225, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_NATUREZA_DESPESA(HIDDEN, "Pesquisa de Naturezas Despesas", "Pesquisa de Naturezas Despesas", 1234, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_CONTA_CONTABIL(HIDDEN, "Pesquisa de Contas Contábeis", "Pesquisa de Contas Contábeis", 1238, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_SRH_PESSOA_FISICA(HIDDEN, "Pesquisa Pessoa Física base SRH", "Pesquisa Pessoa Física base SRH", 1242, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_SRH_CAIXA(HIDDEN, "Pesquisa Contas Caixa", "Pesquisa Contas Caixa", 1248, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_SRH_JORNADATRABALHO(HIDDEN, "Pesquisa - Jornada de Trabalho", "Pesquisa - Jornada de Trabalho", 1254, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_SRH_LOTE_CONTABIL(HIDDEN, "Pesquisa - Lotes Contábeis", "Pesquisa - Lotes Contábeis", 1267, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_MOTIVO_RESCISAO_FGTS(HIDDEN, "Pesquisa - Motivos Rescisão FGTS", "Pesquisa - Motivos Rescisão FGTS", 1272, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_MOTIVO_RESCISAO_TRCT(HIDDEN, "Pesquisa - Motivos Rescisão TRCT", "Pesquisa - Motivos Rescisão TRCT", 1273, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_MOTIVO_RAIS(HIDDEN, "Pesquisa - Motivos Rais", "Pesquisa - Motivos Rais", 1274, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_MOTIVO_EXECUCAO_CALCULO_PARA_EMPENHAR(HIDDEN, "Pesquisa - Cálculos para Empenhar", "Pesquisa - Cálculos para Empenhar", 1284, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_RESCISAO_SEM_COMPL(HIDDEN, "Pesquisa - Rescisões sem Complementares", "Pesquisa - Rescisões sem Complementares", 1316, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_RESCISAO(HIDDEN, "Pesquisa - Rescisões ", "Pesquisa - Rescisões", 1583, IsMenuHiddenType.SIM),
	HIDDEN_INSERTFERIASEMMASSA(HIDDEN, "Férias por Cargo", "Férias por Cargo", 1294, IsMenuHiddenType.SIM),
	HIDDEN_MANTER_ITENS_DIAS_FERIAS_DESC(HIDDEN, "Item Conf. Dias Desc. Férias", "Item Conf. Dias Desc. Férias", 1320, IsMenuHiddenType.SIM),
	HIDDEN_MANTER_JORNADA_TRABALHO_MATRICULA(HIDDEN, "Manter Jornada Trabalho Matrícula", "Manter Jornada Trabalho Matrícula", 1329, IsMenuHiddenType.SIM),
	/**
	 * This entry and the six after it pass an empty short label and keep their text only in
	 * dsTitle.
	 */
	HIDDEN_PESQUISA_GRUPO_FONTE_PADRAO(HIDDEN, "", "Pesquisa Grupo Fonte Padrão", 1332, IsMenuHiddenType.SIM),
	HIDDEN_RESUMOS_CALCULO_SEM_VALOR(HIDDEN, "", "Pesquisa Resumos Cálculo Sem Valor", 1333, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_APOSENTADO(HIDDEN, "", "Pesquisa Aposentados", 1335, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_PENSIONISTA(HIDDEN, "", "Pesquisa Pensionistas" , 1337, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_TPVINCULORAIS(HIDDEN, "", "Pesquisa - Tipo Vínculo Empregatício" , 1341, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_CATEGORIA_TRABALHADOR(HIDDEN, "", "Pesquisa - Categoria do trabalhador" , 1342, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_RESPONSAVEL(HIDDEN, "", "Pesquisa - Responsável" , 1423, IsMenuHiddenType.SIM),

	HIDDEN_SEARCH_GRUPO_PESSOA_PUBLICA(HIDDEN, "Grupo Pessoa Pública", "Grupo Pessoa Pública", 1499, IsMenuHiddenType.SIM),
	HIDDEN_SEARCH_CARGA_HORARIA_PUBLICA(HIDDEN, "Carga horária", "Carga horária", 1503, IsMenuHiddenType.SIM),
	HIDDEN_SEARCH_LOCAL_TRABALHO(HIDDEN, "Local Trabalho", "Local Trabalho", 1505, IsMenuHiddenType.SIM ),
	HIDDEN_EXCLUIRFERIASEMLOTE(HIDDEN, "Exclusão Férias em lote", "Exclusão Férias em lote", 1508, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_CURSO(HIDDEN, "Pesquisa de Curso", "Pesquisa de Curso", 605, IsMenuHiddenType.SIM ),
	HIDDEN_PESQUISA_INSTITUICAO_ENSINO(HIDDEN, "Pesquisa de Instituição de Ensino", "Pesquisa de Instituição de Ensino", 606, IsMenuHiddenType.SIM ),
	HIDDEN_PESQUISA_TIPO_CURSO(HIDDEN, "Pesquisa de Tipo de Curso", "Pesquisa de Tipo de Curso", 727, IsMenuHiddenType.SIM ),
	/**
	 * The name begins with RELATORIO, yet it is a hidden child of HIDDEN and not part of the
	 * Relatórios group. Its path is Menu oculto > Quadro Funcional Cedido Recebido.
	 */
	RELATORIO_QUADRO_FUNCIONAL_CEDIDO_RECEBIDO(HIDDEN, "Quadro Funcional Cedido Recebido", "Quadro Funcional Cedido Recebido", 1629, IsMenuHiddenType.SIM),
	HIDDEN_COMPROVANTE_RENDIMENTO_WEB_SERVER(HIDDEN, "Comprovante Rendimento" , "Comprovante Rendimento", 1470, IsMenuHiddenType.SIM),
	HIDDEN_COMPROVANTE_RENDIMENTO_EXERCICIO_WEB_SERVER(HIDDEN, "Comprovante Rendimento" , "Comprovante Rendimento", 1471, IsMenuHiddenType.SIM),
	HIDDEN_RECIBO_PAGAMENTO_FERIAS_EXERCICIO_WEB_SERVER(HIDDEN, "Recibo Pagamento Férias", "Recibo Pagamento Férias", 1535, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_CARGO_SIPREV(HIDDEN, "Pesquisa de cargo SIPREV", "Pesquisa de cargo SIPREV", 1585, IsMenuHiddenType.SIM),
	HIDDEN_PESQUISA_PROCESSO(HIDDEN, "Pesquisa de processo", "Pesquisa de processo", 1612, IsMenuHiddenType.SIM),
	HIDDEN_BUSCA_ENTIDADES_ESPECIAIS(HIDDEN, "Carregar Entidades Especiais Siap", "Carregar Entidades Especiais Siap", 1634, IsMenuHiddenType.SIM),
	HIDDEN_BUSCA_FUNCOES_ESPECIAIS(HIDDEN, "Carregar Funções Especiais Siap", "Carregar Funções Especiais Siap", 1635, IsMenuHiddenType.SIM),
	HIDDEN_PERIODICOS(HIDDEN, "Periódicos", "Periódicos", 1642, IsMenuHiddenType.SIM),	
	HIDDEN_PESQUISA_SINDICATO(HIDDEN, "Pesquisa Sindicato", "Pesquisa Sindicato", 1643, IsMenuHiddenType.SIM),
	/**
	 * End of the constant list. Ordinals follow declaration order, so a constant inserted anywhere
	 * but the end shifts the ordinal of every later constant. That changes what getOrdinal reports
	 * and what getTypeById returns for any ordinal kept from before.
	 */
	;


	/**
	 * Parent node in the tree. It is null only for PAG_INICIAL, and getMenuTypeParent and
	 * getDescricaoRecursiva read it.
	 */
	private final SrhMenuType menuTypeParent;
	/**
	 * Short label; getDescricaoRecursiva joins these labels with " > " to form the path.
	 */
	private final String dsLink;
	private final String dsTitle;
	/**
	 * Action id matched by getTypeByAcao. Many group nodes share the value 0, so that lookup can
	 * reach only the first of them.
	 */
	private final Integer wseIdAcao;
	/**
	 * Boxed Boolean, but never null, because each constructor assigns it either a literal or the
	 * boolean result of equals.
	 */
	private final Boolean isHidden;
	/**
	 * Drives getParametersSystem: when false that method returns null instead of the parameter
	 * list.
	 */
	private final Boolean isMenuParameter;
	private final Boolean isLinkOfPage;
	private final Boolean isOnlyEsMaster;

	/**
	 * Used by most constants. It sets all four flags to false, so such a node is visible and has
	 * no parameters.
	 */
	private SrhMenuType(SrhMenuType menuTypeParent, String dsLink, String dsTitle, Integer wseIdAcao) {
		this.menuTypeParent = menuTypeParent;
		this.dsLink = dsLink;
		this.dsTitle = dsTitle;
		this.wseIdAcao = wseIdAcao;
		this.isHidden = false;
		this.isMenuParameter = false;
		this.isLinkOfPage = false;
		this.isOnlyEsMaster = false;
	}

	/**
	 * isMenuHidden is compared with equals, so a null argument would throw NullPointerException.
	 * Because enum constants are built during class initialisation, that would make the whole enum
	 * fail to load.
	 */
	private SrhMenuType(SrhMenuType menuTypeParent, String dsLink, String dsTitle, Integer wseIdAcao, IsMenuHiddenType isMenuHidden) {
		this.menuTypeParent = menuTypeParent;
		this.dsLink = dsLink;
		this.dsTitle = dsTitle;
		this.wseIdAcao = wseIdAcao;
		this.isHidden = isMenuHidden.equals(IsMenuHiddenType.SIM);
		this.isMenuParameter = false;
		this.isLinkOfPage = false;
		this.isOnlyEsMaster = false;
	}

	/**
	 * Adds the parameter flag to the hidden flag. Both arguments must be non-null for the same
	 * class-initialisation reason as the hidden-only constructor.
	 */
	private SrhMenuType(SrhMenuType menuTypeParent, String dsLink, String dsTitle, Integer wseIdAcao, IsMenuHiddenType isMenuHidden, IsMenuParameterType isMenuParameter) {
		this.menuTypeParent = menuTypeParent;
		this.dsLink = dsLink;
		this.dsTitle = dsTitle;
		this.wseIdAcao = wseIdAcao;
		this.isHidden = isMenuHidden.equals(IsMenuHiddenType.SIM);
		this.isMenuParameter = isMenuParameter.equals(IsMenuParameterType.SIM);
		this.isLinkOfPage = false;
		this.isOnlyEsMaster = false;
	}

	/**
	 * Sets hidden, parameter and link-of-page flags from their arguments, leaving only
	 * isOnlyEsMaster fixed at false.
	 */
	private SrhMenuType(SrhMenuType menuTypeParent, String dsLink, String dsTitle, Integer wseIdAcao, IsMenuHiddenType isMenuHidden, IsMenuParameterType isMenuParameter, IsMenuLinkOfPageType isMenuLinkOfPage) {
		this.menuTypeParent = menuTypeParent;
		this.dsLink = dsLink;
		this.dsTitle = dsTitle;
		this.wseIdAcao = wseIdAcao;
		this.isHidden = isMenuHidden.equals(IsMenuHiddenType.SIM);
		this.isMenuParameter = isMenuParameter.equals(IsMenuParameterType.SIM);
		this.isLinkOfPage = isMenuLinkOfPage.equals(IsMenuLinkOfPageType.SIM);
		this.isOnlyEsMaster = false;
	}

	/**
	 * Sets only isOnlyEsMaster from its argument; hidden is forced to false. A constant therefore
	 * cannot be both hidden and EsMaster-only through any of the five constructors.
	 */
	private SrhMenuType(SrhMenuType menuTypeParent, String dsLink, String dsTitle, Integer wseIdAcao, IsMenuOnlyEsMasterType isMenuOnlyEsMasterType) {
		this.menuTypeParent = menuTypeParent;
		this.dsLink = dsLink;
		this.dsTitle = dsTitle;
		this.wseIdAcao = wseIdAcao;
		this.isHidden = false;
		this.isMenuParameter = false;
		this.isLinkOfPage = false;
		this.isOnlyEsMaster = isMenuOnlyEsMasterType.equals(IsMenuOnlyEsMasterType.SIM);
	}

	/**
	 * Returns null when the parameter flag is false. Otherwise it returns every StmParameterType
	 * constant, with no filtering by menu entry.
	 */
	public ITypeParameterSystem[] getParametersSystem() {
		if(!isMenuParameter) return null;
		return StmParameterType.values();
	}

	/**
	 * Java's enum values() returns a new array on each call, so a caller may reorder or overwrite
	 * the result without affecting the enum or other callers.
	 */
	public ITypeMenu[] getValues() {
		return values();
	}

	/**
	 * Linear scan over all constants. Since enum equals is identity, this returns the argument
	 * itself when it is one of these constants, and null for an ITypeMenu of another type. A null
	 * argument throws NullPointerException at the equals call.
	 */
	public ITypeMenu getType(ITypeMenu menuType) {
		for (SrhMenuType type : values()) {
			if(menuType.equals(type)) return type;
		}
		return null;
	}

	/**
	 * Returns the first constant in declaration order whose action id equals the argument.
	 * Integer.equals compares values, so boxing does not matter. For example, 1081 yields
	 * CALCULO_MENSAL, 0 yields CADASTROS, and an id no constant has yields null; a null argument
	 * throws NullPointerException.
	 */
	public ITypeMenu getTypeByAcao(Integer wseIdAcao) {
		for (SrhMenuType type : values()) {
			if(wseIdAcao.equals(type.getWseIdAcao())) return type;
		}
		return null;
	}

	/**
	 * Matches by declaration position: the int ordinal is boxed for Integer.equals. For example, 0
	 * gives PAG_INICIAL and 2 gives CADASTROS. A negative value or one past the last constant
	 * finds nothing and returns null. For any constant x, getTypeById(x.getOrdinal()) returns x.
	 */
	public ITypeMenu getTypeById(Integer ordinal) {
		for (SrhMenuType type : values()) {
			if(ordinal.equals(type.ordinal())) return type;
		}
		return null;
	}

	public String getDsLink() {
		return dsLink;
	}

	public String getDsTitle() {
		return dsTitle;
	}

	/**
	 * Returns the concrete enum type rather than ITypeMenu, so callers can keep walking with
	 * getMenuTypeParent until it returns null at PAG_INICIAL.
	 */
	public SrhMenuType getMenuTypeParent() {
		return this.menuTypeParent;
	}
	
	public Integer getWseIdAcao() {
		return wseIdAcao;
	}

	/**
	 * Reports only this node's own flag; a hidden parent does not make its children hidden.
	 */
	public Boolean isHidden() {
		return isHidden;
	}

	/**
	 * Position in the declaration list, starting at 0. It is the value getTypeById expects and
	 * shifts if constants are inserted before this one.
	 */
	public Integer getOrdinal() {
		return this.ordinal();
	}

	public Boolean isMenuParameter() {
		return this.isMenuParameter;
	}

	public Boolean isLinkOfPage() {
		return this.isLinkOfPage;
	}

	public Boolean isOnlyEsMaster() {
		return this.isOnlyEsMaster;
	}
	
	/**
	 * Returns true for every constant; nothing in the enum varies it per entry.
	 */
	public Boolean getRequerLicenca() {
		return true;
	}

	/**
	 * Returns the same constant value for every menu entry.
	 */
	public String getDsIcon() {
		return "";
	}

	/**
	 * Builds the breadcrumb by recursing to the parent first and appending this node's short label
	 * after " > ". The root and its direct children return just their own label. For example,
	 * LANCAMENTO_FERIAS_RECIBO_FERIAS gives Lançamento > Férias > Recibos > Recibo de Férias.
	 * Recursion depth equals the node's nesting depth.
	 */
	public String getDescricaoRecursiva() {
		// Stops climbing at either a null parent or PAG_INICIAL, so the root label is left out of
		// every path. Enum equals is identity, so this is a plain reference check.
		if(this.menuTypeParent != null && !this.menuTypeParent.equals(SrhMenuType.PAG_INICIAL))
			return this.menuTypeParent.getDescricaoRecursiva() + " > " + this.dsLink;
		// Base case, reached by PAG_INICIAL and by each direct child of it, such as CALCULO, which
		// yields just Cálculo.
		return this.dsLink;
	}
}
