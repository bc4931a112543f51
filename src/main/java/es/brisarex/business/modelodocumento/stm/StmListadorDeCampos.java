/*
 * Builds the list of field descriptors that a given STM document model can use, with one public
 * method, getCamposPorModelo, that uses no shared state. A model whose finalidade is CERTIDOES is
 * passed to CetidaoStmListadorDeCampos and its result is returned as a fresh copy. Every other
 * model goes through a switch. Each case appends the values of one or more field enums to a new
 * ArrayList, converting each enum with ModeloDocumentoUtil.getCamposListDoArray. Most cases take a
 * base enum shared by a document family, followed by one variant enum. A model with no case yields
 * null instead of a list.
 */
package es.brisarex.business.modelodocumento.stm;

import es.brucutu.business.ITypeCamposModeloDocumento;
import es.brisarex.business.modelodocumento.ModeloDocumentoUtil;
import es.brisarex.business.modelodocumento.stm.alvara.CamposAlvaraAutonomoType;
import es.brisarex.business.modelodocumento.stm.alvara.CamposAlvaraEmpresaType;
import es.brisarex.business.modelodocumento.stm.alvaraeventual.CamposAlvaraEventualAutonomoType;
import es.brisarex.business.modelodocumento.stm.alvaraeventual.CamposAlvaraEventualEmpresaMunicipioType;
import es.brisarex.business.modelodocumento.stm.alvaraeventual.CamposAlvaraEventualType;
import es.brisarex.business.modelodocumento.stm.autorizacaoaidf.CamposAidfAutonomoType;
import es.brisarex.business.modelodocumento.stm.autorizacaoaidf.CamposAidfEmpresaType;
import es.brisarex.business.modelodocumento.stm.autorizacaoaidf.CamposBaseAidfType;
import es.brisarex.business.modelodocumento.stm.baixaalvara.CamposBaixaAlvaraAutonomoType;
import es.brisarex.business.modelodocumento.stm.baixaalvara.CamposBaixaAlvaraEmpresaType;
import es.brisarex.business.modelodocumento.stm.certidao.CamposBaseCertidaoCadastroMunicipalType;
import es.brisarex.business.modelodocumento.stm.certidao.CetidaoStmListadorDeCampos;
import es.brisarex.business.modelodocumento.stm.certidao.autonomo.CamposBaseCertidaoCadastroMunicipalAutonomoType;
import es.brisarex.business.modelodocumento.stm.certidao.empresa.CamposBaseCertidaoCadastroMunicipalEmpresaType;
import es.brisarex.business.modelodocumento.stm.certidao.empresafora.CamposBaseCertidaoEmpresaForaType;
import es.brisarex.business.modelodocumento.stm.certidao.imovelrural.CamposCertidaoValorVenalRural;
import es.brisarex.business.modelodocumento.stm.certidaodivida.CamposBaseCertidaoDividaType;
import es.brisarex.business.modelodocumento.stm.certidaodivida.CamposCertidaoDividaAutonomoType;
import es.brisarex.business.modelodocumento.stm.certidaodivida.CamposCertidaoDividaEmpresaForaType;
import es.brisarex.business.modelodocumento.stm.certidaodivida.CamposCertidaoDividaEmpresaType;
import es.brisarex.business.modelodocumento.stm.certidaodivida.CamposCertidaoDividaImovelRuralType;
import es.brisarex.business.modelodocumento.stm.certidaodivida.CamposCertidaoDividaImovelUrbanoType;
import es.brisarex.business.modelodocumento.stm.certidaodivida.CamposCertidaoDividaPFisicaType;
import es.brisarex.business.modelodocumento.stm.cobrancaadministrativa.campos.CamposBaseCobrancaAdministrativaAutonomoType;
import es.brisarex.business.modelodocumento.stm.cobrancaadministrativa.campos.CamposBaseCobrancaAdministrativaEmpresaForaType;
import es.brisarex.business.modelodocumento.stm.cobrancaadministrativa.campos.CamposBaseCobrancaAdministrativaEmpresaType;
import es.brisarex.business.modelodocumento.stm.cobrancaadministrativa.campos.CamposBaseCobrancaAdministrativaImovelRuralType;
import es.brisarex.business.modelodocumento.stm.cobrancaadministrativa.campos.CamposBaseCobrancaAdministrativaImovelUrbanoType;
import es.brisarex.business.modelodocumento.stm.cobrancaadministrativa.campos.CamposBaseCobrancaAdministrativaPessoaFisicaType;
import es.brisarex.business.modelodocumento.stm.cobrancaadministrativa.campos.CamposBaseCobrancaAdministrativaType;
import es.brisarex.business.modelodocumento.stm.comprovante.municipal.CamposComprovanteInscricaoAutonomoType;
import es.brisarex.business.modelodocumento.stm.comprovante.municipal.CamposComprovanteInscricaoEmpresaType;
import es.brisarex.business.modelodocumento.stm.comprovanterecebimentoda.CamposBaseComprovanteRecebimentoDAType;
import es.brisarex.business.modelodocumento.stm.comprovanterecebimentoda.CamposComprovanteRecebimentoDAAutonomoType;
import es.brisarex.business.modelodocumento.stm.comprovanterecebimentoda.CamposComprovanteRecebimentoDAEmpresaForaType;
import es.brisarex.business.modelodocumento.stm.comprovanterecebimentoda.CamposComprovanteRecebimentoDAEmpresaType;
import es.brisarex.business.modelodocumento.stm.comprovanterecebimentoda.CamposComprovanteRecebimentoDAImovelRuralType;
import es.brisarex.business.modelodocumento.stm.comprovanterecebimentoda.CamposComprovanteRecebimentoDAImovelUrbanoType;
import es.brisarex.business.modelodocumento.stm.comprovanterecebimentoda.CamposComprovanteRecebimentoDAPFisicaType;
import es.brisarex.business.modelodocumento.stm.confissaodivida.CamposBaseConfissaoDeDividaType;
import es.brisarex.business.modelodocumento.stm.confissaodivida.CamposConfissaoDeDividaParcelamentoType;
import es.brisarex.business.modelodocumento.stm.contratocm.CamposContratoImovelLancamentoCMType;
import es.brisarex.business.modelodocumento.stm.declaracaoimobiliaria.imovelurbano.CamposBaseDeclaracaoImobiliariaImovelUrbanoType;
import es.brisarex.business.modelodocumento.stm.notificacaocm.CamposNotificacaoCMImovelType;
import es.brisarex.business.modelodocumento.stm.notificacaoda.CamposBaseNotificacaoDAType;
import es.brisarex.business.modelodocumento.stm.notificacaoda.CamposNotificacaoDAAutonomoType;
import es.brisarex.business.modelodocumento.stm.notificacaoda.CamposNotificacaoDAEmpresaForaType;
import es.brisarex.business.modelodocumento.stm.notificacaoda.CamposNotificacaoDAEmpresaType;
import es.brisarex.business.modelodocumento.stm.notificacaoda.CamposNotificacaoDAImovelRuralType;
import es.brisarex.business.modelodocumento.stm.notificacaoda.CamposNotificacaoDAImovelUrbanoType;
import es.brisarex.business.modelodocumento.stm.notificacaoda.CamposNotificacaoDAPFisicaType;
import es.brisarex.business.modelodocumento.stm.notificacaoexclusaosn.CamposNotificacaoExclusaoSNType;
import es.brisarex.business.modelodocumento.stm.notificacaorevogacao.CamposBaseNotificacaoRevogacaoType;
import es.brisarex.business.modelodocumento.stm.notificacaorevogacao.CamposNotificacaoRevogacaoEmpresaType;
import es.brisarex.business.modelodocumento.stm.notificacaorevogacao.CamposNotificacaoRevogacaoImovelUrbanoType;
import es.brisarex.business.modelodocumento.stm.notificacaorevogacao.CamposNotificacaoRevogacaoPFisicaType;
import es.brisarex.business.modelodocumento.stm.parcelamento.campos.CamposBaseCancelamentoParcelamentoType;
import es.brisarex.business.modelodocumento.stm.registrovistoria.CamposBaseRegistroVistoriaVigSanitariaType;
import es.brisarex.business.modelodocumento.stm.registrovistoria.CamposVistoriaAutonomoType;
import es.brisarex.business.modelodocumento.stm.registrovistoria.CamposVistoriaEmpresaType;
import es.brisarex.business.modelodocumento.stm.suspensaoexigibilidade.CamposDeclaracaoExigibilidadeSuspensaType;
import es.brisarex.business.modelodocumento.stm.termoverificacao.CamposTermoVerificacaoAutonomoType;
import es.brisarex.business.modelodocumento.stm.termoverificacao.CamposTermoVerificacaoEmpresaType;
import es.brisarex.business.modelodocumento.tributario.fiscalizacao.CamposBaseProcessosFiscaisPosturaAutonomoType;
import es.brisarex.business.modelodocumento.tributario.fiscalizacao.CamposBaseProcessosFiscaisPosturaEmpresaType;
import es.brisarex.business.modelodocumento.tributario.fiscalizacao.CamposBaseProcessosFiscaisPosturaType;
import es.model.stm.types.TpModeloDocumentoStmType;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapeamento dos modelos de acordo com a regra de cada modelo 
 */
public class StmListadorDeCampos {

	/**
	 * 
	 * @param tpModelo {@link TpModeloDocumentoStmType}
	 * @return campos do modelo, ou null quando o modelo nao tem campos mapeados
	 */
	public List<ITypeCamposModeloDocumento> getCamposPorModelo(TpModeloDocumentoStmType tpModelo) {
		// A new list is created on every call and later returned as is, so the caller gets a
		// mutable list that no other call shares. The certidao branch below ignores it and returns
		// its own copy instead.
		List<ITypeCamposModeloDocumento> campos = new ArrayList<ITypeCamposModeloDocumento>();

		
		// tpModelo must not be null, and neither may getFinalidade(), because equals is called on
		// its result. This test runs before the switch, so a constant whose finalidade is
		// CERTIDOES is always handled by the certidao lister, and any case below that names such a
		// constant is never reached.
		if (tpModelo.getFinalidade().equals(TpModeloDocumentoStmType.Finalidade.CERTIDOES)) {
			// A fresh instance is made on each call, so nothing carries over between requests.
			CetidaoStmListadorDeCampos listadorCertidao=new CetidaoStmListadorDeCampos();
			// Unlike the default branch, this path never returns null. The ArrayList copy
			// constructor either wraps the certidao list or throws a NullPointerException if that
			// list is null. The copy also means the caller never holds the certidao lister's own
			// list.
			return new ArrayList<ITypeCamposModeloDocumento>(listadorCertidao.getCamposPorModelo(tpModelo));
		}
		
		// Created only on the non-certidao path. Each use below passes one enum's values() array,
		// and addAll appends the result after whatever earlier sets already added.
		ModeloDocumentoUtil util=new ModeloDocumentoUtil();
		
		// The order of the addAll calls inside a case sets the order of the returned list. The
		// base family enum comes first, then the variant. For example, if the base yields 5
		// entries and the variant yields 3, the result has 8 entries, with the base ones at
		// positions 0 to 4. Swapping the two calls would reorder the fields.
		switch (tpModelo) {
				case AUTORIZACAO_IMPRESSAO_DOCUMENTO_FISCAL:
				// Both AIDF cases share CamposBaseAidfType and differ only in the second set. A
				// change to the base enum therefore affects both lists.
				campos.addAll(util.getCamposListDoArray(CamposBaseAidfType.values()));
				campos.addAll(util.getCamposListDoArray(CamposAidfEmpresaType.values()));
				break;

			// Same base as the case above, followed by the autonomo variant instead of the empresa
			// one.
			case AUTORIZACAO_IMPRESSAO_DOCUMENTO_FISCAL_AUTONOMO:
				campos.addAll(util.getCamposListDoArray(CamposBaseAidfType.values()));
				campos.addAll(util.getCamposListDoArray(CamposAidfAutonomoType.values()));
				break;
	
			// The two termo de verificacao cases use a single enum each, with no shared base set.
			case TERMO_VERIFICACAO_EMPRESA:
			campos.addAll(util.getCamposListDoArray(CamposTermoVerificacaoEmpresaType.values()));
			break;

		case TERMO_VERIFICACAO_AUTONOMO:
			campos.addAll(util.getCamposListDoArray(CamposTermoVerificacaoAutonomoType.values()));
			break;
			
		// The vistoria base plus the empresa variant. LICENCA_SANITARIA_EMPRESA and its three CNAE
		// risk cases use the same pair, so editing either enum changes all five lists.
		case REGISTRO_DE_VISTORIA_EMPRESA:
			campos.addAll(util.getCamposListDoArray(CamposBaseRegistroVistoriaVigSanitariaType.values()));
			campos.addAll(util.getCamposListDoArray(CamposVistoriaEmpresaType.values()));
			break;
			
		// The same pair is used by LICENCA_SANITARIA_AUTONOMO, so these two models always get
		// identical lists.
		case REGISTRO_DE_VISTORIA_AUTONOMO:
			campos.addAll(util.getCamposListDoArray(CamposBaseRegistroVistoriaVigSanitariaType.values()));
			campos.addAll(util.getCamposListDoArray(CamposVistoriaAutonomoType.values()));
			break;
		
		// The notificacao DA family has six cases. Each starts with CamposBaseNotificacaoDAType
		// and then adds exactly one variant enum, so every list in this family begins with the
		// same entries.
		case NOTIFICACAO_DA_IMOVEL_URBANO:
			campos.addAll(util.getCamposListDoArray(CamposBaseNotificacaoDAType.values()));
			campos.addAll(util.getCamposListDoArray(CamposNotificacaoDAImovelUrbanoType.values()));
			break;
			
		case NOTIFICACAO_DA_IMOVEL_RURAL:
			campos.addAll(util.getCamposListDoArray(CamposBaseNotificacaoDAType.values()));
			campos.addAll(util.getCamposListDoArray(CamposNotificacaoDAImovelRuralType.values()));
			break;
			
		case NOTIFICACAO_DA_EMPRESA:
			campos.addAll(util.getCamposListDoArray(CamposBaseNotificacaoDAType.values()));
			campos.addAll(util.getCamposListDoArray(CamposNotificacaoDAEmpresaType.values()));
			break;
			
		case NOTIFICACAO_DA_EMPRESA_FORA:
			campos.addAll(util.getCamposListDoArray(CamposBaseNotificacaoDAType.values()));
			campos.addAll(util.getCamposListDoArray(CamposNotificacaoDAEmpresaForaType.values()));
			break;
			
		case NOTIFICACAO_DA_PFISICA:
			campos.addAll(util.getCamposListDoArray(CamposBaseNotificacaoDAType.values()));
			campos.addAll(util.getCamposListDoArray(CamposNotificacaoDAPFisicaType.values()));
			break;
			
		case NOTIFICACAO_DA_AUTONOMO:
			campos.addAll(util.getCamposListDoArray(CamposBaseNotificacaoDAType.values()));
			campos.addAll(util.getCamposListDoArray(CamposNotificacaoDAAutonomoType.values()));
			break;
			
		// The revogacao family follows the same base-plus-variant pattern, but several of its
		// cases reuse another case's variant, as noted below.
		case NOTIFICACAO_REVOGACAO_IMOVEL_URBANO:
			campos.addAll(util.getCamposListDoArray(CamposBaseNotificacaoRevogacaoType.values()));
			campos.addAll(util.getCamposListDoArray(CamposNotificacaoRevogacaoImovelUrbanoType.values()));
			break;
			
		// Only the base set is added, with no variant enum, so this list equals the leading part
		// of every other revogacao list.
		case NOTIFICACAO_REVOGACAO_IMOVEL_RURAL:
			campos.addAll(util.getCamposListDoArray(CamposBaseNotificacaoRevogacaoType.values()));
			break;
			
		case NOTIFICACAO_REVOGACAO_EMPRESA:
			campos.addAll(util.getCamposListDoArray(CamposBaseNotificacaoRevogacaoType.values()));
			campos.addAll(util.getCamposListDoArray(CamposNotificacaoRevogacaoEmpresaType.values()));
			break;
			
		// Reuses CamposNotificacaoRevogacaoEmpresaType, so EMPRESA and EMPRESA_FORA produce
		// identical lists.
		case NOTIFICACAO_REVOGACAO_EMPRESA_FORA:
			campos.addAll(util.getCamposListDoArray(CamposBaseNotificacaoRevogacaoType.values()));
			campos.addAll(util.getCamposListDoArray(CamposNotificacaoRevogacaoEmpresaType.values()));
			break;
			
		case NOTIFICACAO_REVOGACAO_PFISICA:
			campos.addAll(util.getCamposListDoArray(CamposBaseNotificacaoRevogacaoType.values()));
			campos.addAll(util.getCamposListDoArray(CamposNotificacaoRevogacaoPFisicaType.values()));
			break;
			
		// Reuses CamposNotificacaoRevogacaoPFisicaType, so this case returns the same list as
		// NOTIFICACAO_REVOGACAO_PFISICA.
		case NOTIFICACAO_REVOGACAO_AUTONOMO:
			campos.addAll(util.getCamposListDoArray(CamposBaseNotificacaoRevogacaoType.values()));
			campos.addAll(util.getCamposListDoArray(CamposNotificacaoRevogacaoPFisicaType.values()));
			break;
			
		// The contribuicao de melhoria and exclusao SN cases each take one enum with no base set.
		case NOTIFICACAO_LANCAMENTO_CONTRIBUICAO_MELHORIA:
			campos.addAll(util.getCamposListDoArray(CamposNotificacaoCMImovelType.values()));
			break;
			
		case NOTIFICACAO_EXCLUSAO_SN:
			campos.addAll(util.getCamposListDoArray(CamposNotificacaoExclusaoSNType.values()));
			break;
			
		case CONTRATO_CONTRIBUICAO_MELHORIA:
			campos.addAll(util.getCamposListDoArray(CamposContratoImovelLancamentoCMType.values()));
			break;
			
		// Only the base set is used here. CONFISSAO_DIVIDA_PARCELAMENTO adds a variant after the
		// same base, so its list starts with exactly this one.
		case CONFISSAO_DIVIDA:
			campos.addAll(util.getCamposListDoArray(CamposBaseConfissaoDeDividaType.values()));
			break;
			
		case CONFISSAO_DIVIDA_PARCELAMENTO:
			campos.addAll(util.getCamposListDoArray(CamposBaseConfissaoDeDividaType.values()));
			campos.addAll(util.getCamposListDoArray(CamposConfissaoDeDividaParcelamentoType.values()));
			break;
			
		// The comprovante de recebimento DA family has six cases. Each one adds the shared base
		// followed by one variant, in the same pattern as the notificacao DA family.
		case COMPROVANTE_RECEBIMENTO_DA_IMOVEL_URBANO:
			campos.addAll(util.getCamposListDoArray(CamposBaseComprovanteRecebimentoDAType.values()));
			campos.addAll(util.getCamposListDoArray(CamposComprovanteRecebimentoDAImovelUrbanoType.values()));
			break;
			
		case COMPROVANTE_RECEBIMENTO_DA_IMOVEL_RURAL:
			campos.addAll(util.getCamposListDoArray(CamposBaseComprovanteRecebimentoDAType.values()));
			campos.addAll(util.getCamposListDoArray(CamposComprovanteRecebimentoDAImovelRuralType.values()));
			break;
			
		case COMPROVANTE_RECEBIMENTO_DA_EMPRESA:
			campos.addAll(util.getCamposListDoArray(CamposBaseComprovanteRecebimentoDAType.values()));
			campos.addAll(util.getCamposListDoArray(CamposComprovanteRecebimentoDAEmpresaType.values()));
			break;
			
		case COMPROVANTE_RECEBIMENTO_DA_EMPRESA_FORA:
			campos.addAll(util.getCamposListDoArray(CamposBaseComprovanteRecebimentoDAType.values()));
			campos.addAll(util.getCamposListDoArray(CamposComprovanteRecebimentoDAEmpresaForaType.values()));
			break;
			
		case COMPROVANTE_RECEBIMENTO_DA_PFISICA:
			campos.addAll(util.getCamposListDoArray(CamposBaseComprovanteRecebimentoDAType.values()));
			campos.addAll(util.getCamposListDoArray(CamposComprovanteRecebimentoDAPFisicaType.values()));
			break;
			
		case COMPROVANTE_RECEBIMENTO_DA_AUTONOMO:
			campos.addAll(util.getCamposListDoArray(CamposBaseComprovanteRecebimentoDAType.values()));
			campos.addAll(util.getCamposListDoArray(CamposComprovanteRecebimentoDAAutonomoType.values()));
			break;
			
		// Six certidao de divida cases add the shared base and then one variant. They only reach
		// this switch if their finalidade is not CERTIDOES, because that test above runs first.
		case CERTIDAO_DIVIDA_IMOVEL_URBANO:
			campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoDividaType.values()));
			campos.addAll(util.getCamposListDoArray(CamposCertidaoDividaImovelUrbanoType.values()));
			break;
			
		case CERTIDAO_DIVIDA_IMOVEL_RURAL:
			campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoDividaType.values()));
			campos.addAll(util.getCamposListDoArray(CamposCertidaoDividaImovelRuralType.values()));
			break;
			
		case CERTIDAO_DIVIDA_EMPRESA:
			campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoDividaType.values()));
			campos.addAll(util.getCamposListDoArray(CamposCertidaoDividaEmpresaType.values()));
			break;
			
		case CERTIDAO_DIVIDA_EMPRESA_FORA:
			campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoDividaType.values()));
			campos.addAll(util.getCamposListDoArray(CamposCertidaoDividaEmpresaForaType.values()));
			break;
			
		case CERTIDAO_DIVIDA_PFISICA:
			campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoDividaType.values()));
			campos.addAll(util.getCamposListDoArray(CamposCertidaoDividaPFisicaType.values()));
			break;
			
		case CERTIDAO_DIVIDA_AUTONOMO:
			campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoDividaType.values()));
			campos.addAll(util.getCamposListDoArray(CamposCertidaoDividaAutonomoType.values()));
			break;
			
		// A single enum with no base set, unlike the certidao de divida cases around it.
		case CERTIDAO_VALOR_VENAL_RURAL:
		campos.addAll(util.getCamposListDoArray(CamposCertidaoValorVenalRural.values()));
		break;
		
		// Each baixa de alvara model uses one standalone enum.
		case BAIXA_ALVARA_AUTONOMO:
			campos.addAll(util.getCamposListDoArray(CamposBaixaAlvaraAutonomoType.values()));
			break;
			
		case BAIXA_ALVARA_EMPRESA:
			campos.addAll(util.getCamposListDoArray(CamposBaixaAlvaraEmpresaType.values()));
			break;
	
		// The three inscricao municipal certidao cases share
		// CamposBaseCertidaoCadastroMunicipalType and then add one variant. Like every case here,
		// they are reached only when the finalidade test above does not divert the model.
		case CERTIDAO_EMPRESA_INSCRICAO_MUNICIPAL:
			campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoCadastroMunicipalType.values()));
			campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoCadastroMunicipalEmpresaType.values()));
			break;
			
		case CERTIDAO_AUTONOMO_INSCRICAO_MUNICIPAL:
			campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoCadastroMunicipalType.values()));
			campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoCadastroMunicipalAutonomoType.values()));
			break;
			
		case CERTIDAO_EMPRESA_FORA_INSCRICAO_MUNICIPAL:
			campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoCadastroMunicipalType.values()));
			campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoEmpresaForaType.values()));
			break;
			
		// The alvara cases, including the three alvara eventual ones, each add exactly one enum
		// and share no base set. Fields common to them must be kept in each enum separately.
		case ALVARA_EMPRESA:
			campos.addAll(util.getCamposListDoArray(CamposAlvaraEmpresaType.values()));
			break;
			
		case ALVARA_AUTONOMO:
			campos.addAll(util.getCamposListDoArray(CamposAlvaraAutonomoType.values()));
			break;
			
		case ALVARA_EVENTUAL:
			campos.addAll(util.getCamposListDoArray(CamposAlvaraEventualType.values()));
			break;
			case ALVARA_EVENTUAL_EMPRESA_MUNICIPIO:
				campos.addAll(util.getCamposListDoArray(CamposAlvaraEventualEmpresaMunicipioType.values()));
			break;
			case ALVARA_EVENTUAL_AUTONOMO:
				campos.addAll(util.getCamposListDoArray(CamposAlvaraEventualAutonomoType.values()));
			break;
		// The cobranca administrativa family has six cases. Each adds
		// CamposBaseCobrancaAdministrativaType and then one variant enum.
		case COBRANCA_ADMINISTRATIVA_IMOVEL_URBANO:
			campos.addAll(util.getCamposListDoArray(CamposBaseCobrancaAdministrativaType.values()));
			campos.addAll(util.getCamposListDoArray(CamposBaseCobrancaAdministrativaImovelUrbanoType.values()));
			break;
			
		case COBRANCA_ADMINISTRATIVA_IMOVEL_RURAL:
			campos.addAll(util.getCamposListDoArray(CamposBaseCobrancaAdministrativaType.values()));
			campos.addAll(util.getCamposListDoArray(CamposBaseCobrancaAdministrativaImovelRuralType.values()));
			break;
			
		case COBRANCA_ADMINISTRATIVA_AUTONOMO:
			campos.addAll(util.getCamposListDoArray(CamposBaseCobrancaAdministrativaType.values()));
			campos.addAll(util.getCamposListDoArray(CamposBaseCobrancaAdministrativaAutonomoType.values()));
			
			break;
		case COBRANCA_ADMINISTRATIVA_EMPRESA_DO_MUNICIPIO:
			campos.addAll(util.getCamposListDoArray(CamposBaseCobrancaAdministrativaType.values()));
			campos.addAll(util.getCamposListDoArray(CamposBaseCobrancaAdministrativaEmpresaType.values()));
			break;
			
		case COBRANCA_ADMINISTRATIVA_EMPRESA_FORA:
			campos.addAll(util.getCamposListDoArray(CamposBaseCobrancaAdministrativaType.values()));
			campos.addAll(util.getCamposListDoArray(CamposBaseCobrancaAdministrativaEmpresaForaType.values()));
			break;
			
		case COBRANCA_ADMINISTRATIVA_PESSOA_FISICA:
			campos.addAll(util.getCamposListDoArray(CamposBaseCobrancaAdministrativaType.values()));
			campos.addAll(util.getCamposListDoArray(CamposBaseCobrancaAdministrativaPessoaFisicaType.values()));
			break;
			
		// A single enum with no base set.
		case DECLARACAO_EXIGILILIDADE_SUSPENSA:
			campos.addAll(util.getCamposListDoArray(CamposDeclaracaoExigibilidadeSuspensaType.values()));
			break;
			
		// A single enum with no base set.
		case CANCELAMENTO_PARCELAMENTO:
			campos.addAll(util.getCamposListDoArray(CamposBaseCancelamentoParcelamentoType.values()));
			break;
			
		// All four LICENCA_SANITARIA_EMPRESA cases add the same two enums, so the CNAE risk level
		// does not change the field list. Each is also identical to REGISTRO_DE_VISTORIA_EMPRESA.
		case LICENCA_SANITARIA_EMPRESA:
			campos.addAll(util.getCamposListDoArray(CamposBaseRegistroVistoriaVigSanitariaType.values()));
			campos.addAll(util.getCamposListDoArray(CamposVistoriaEmpresaType.values()));
			break;
		case LICENCA_SANITARIA_EMPRESA_CNAE_RISCO_BAIXO:
			campos.addAll(util.getCamposListDoArray(CamposBaseRegistroVistoriaVigSanitariaType.values()));
			campos.addAll(util.getCamposListDoArray(CamposVistoriaEmpresaType.values()));
			break;
		case LICENCA_SANITARIA_EMPRESA_CNAE_RISCO_MEDIO:
			campos.addAll(util.getCamposListDoArray(CamposBaseRegistroVistoriaVigSanitariaType.values()));
			campos.addAll(util.getCamposListDoArray(CamposVistoriaEmpresaType.values()));
			break;
		case LICENCA_SANITARIA_EMPRESA_CNAE_RISCO_ALTO:
			campos.addAll(util.getCamposListDoArray(CamposBaseRegistroVistoriaVigSanitariaType.values()));
			campos.addAll(util.getCamposListDoArray(CamposVistoriaEmpresaType.values()));
			break;
			
		// Identical to REGISTRO_DE_VISTORIA_AUTONOMO.
		case LICENCA_SANITARIA_AUTONOMO:
			campos.addAll(util.getCamposListDoArray(CamposBaseRegistroVistoriaVigSanitariaType.values()));
			campos.addAll(util.getCamposListDoArray(CamposVistoriaAutonomoType.values()));
			break;
	
		// This is the only case that adds both an empresa and an autonomo set into one list, after
		// the base. For example, with 4, 3 and 2 entries returned for the three enums, the list
		// holds 9 entries: base, then empresa, then autonomo.
		case PROCESSO_FISCAL_POSTURAS:
			campos.addAll(util.getCamposListDoArray(CamposBaseProcessosFiscaisPosturaType.values()));
			campos.addAll(util.getCamposListDoArray(CamposBaseProcessosFiscaisPosturaEmpresaType.values()));
			campos.addAll(util.getCamposListDoArray(CamposBaseProcessosFiscaisPosturaAutonomoType.values()));
			break;
			
			// A single enum with no base set.
			case DECLARACAO_IMOBILIARIA_IMOVEL_URBANO:
				campos.addAll(util.getCamposListDoArray(CamposBaseDeclaracaoImobiliariaImovelUrbanoType.values()));
				break;
	
			// The two comprovante de inscricao cases each add one standalone enum.
			case COMPROVANTE_EMPRESA_INSCRICAO_MUNICIPAL:
			campos.addAll(util.getCamposListDoArray(CamposComprovanteInscricaoEmpresaType.values()));
			break;
			case COMPROVANTE_AUTONOMO_INSCRICAO_MUNICIPAL:
			campos.addAll(util.getCamposListDoArray(CamposComprovanteInscricaoAutonomoType.values()));
			break;
		// Any constant without a case ends up here, including constants added to the enum later. A
		// new model therefore needs a case above or a CERTIDOES finalidade, or callers get null.
		// Callers that only test isEmpty() would then throw a NullPointerException.
		default:
			return null;
		}
		// This is the list filled by the matching case, a new instance for this call. Modifying it
		// does not affect any later result.
		return campos;
	}
}
