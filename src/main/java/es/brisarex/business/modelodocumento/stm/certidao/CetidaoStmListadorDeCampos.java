/*
 * Assembles the list of field descriptors that a document template of a given model type may use,
 * for certificates and registration receipts. The single method starts from a shared set of
 * general certificate fields and then, based on the template type, either appends the field groups
 * for that kind of subject or discards the shared set and starts from a different base. Each call
 * creates its own helper and list, and the class keeps no state between calls, so calls need no
 * particular order. The caller gets null for any template type the switch does not list.
 */
package es.brisarex.business.modelodocumento.stm.certidao;

import es.brucutu.business.ITypeCamposModeloDocumento;
import es.brisarex.business.modelodocumento.ModeloDocumentoUtil;
import es.brisarex.business.modelodocumento.stm.certidao.autonomo.CamposBaseCertidaoAutonomoType;
import es.brisarex.business.modelodocumento.stm.certidao.autonomo.CamposBaseCertidaoCadastroMunicipalAutonomoType;
import es.brisarex.business.modelodocumento.stm.certidao.autonomo.CamposCertidaoIsencaoAutonomoType;
import es.brisarex.business.modelodocumento.stm.certidao.empresa.CamposBaseCertidaoCadastroMunicipalEmpresaType;
import es.brisarex.business.modelodocumento.stm.certidao.empresa.CamposBaseCertidaoEmpresaType;
import es.brisarex.business.modelodocumento.stm.certidao.empresa.CamposCertidaoIsencaoEmpresaType;
import es.brisarex.business.modelodocumento.stm.certidao.empresa.baixa.CamposBaseCertidaoBaixaEmpresaType;
import es.brisarex.business.modelodocumento.stm.certidao.empresa.baixa.CamposCertidaoBaixaEmpresa;
import es.brisarex.business.modelodocumento.stm.certidao.empresafora.CamposBaseCertidaoEmpresaForaType;
import es.brisarex.business.modelodocumento.stm.certidao.empresafora.CamposCertidaoIsencaoEmpresaForaType;
import es.brisarex.business.modelodocumento.stm.certidao.imovelrural.CamposBaseCertidaoImovelRuralType;
import es.brisarex.business.modelodocumento.stm.certidao.imovelrural.CamposCertidaoQuitacaoItbiImovelRuralType;
import es.brisarex.business.modelodocumento.stm.certidao.imovelrural.CamposCertidaoValorVenalRural;
import es.brisarex.business.modelodocumento.stm.certidao.imovelurbano.CamposBaseCertidaoImovelUrbanoType;
import es.brisarex.business.modelodocumento.stm.certidao.imovelurbano.CamposCertidaoIsencaoImovelType;
import es.brisarex.business.modelodocumento.stm.certidao.imovelurbano.CamposCertidaoQuitacaoItbiImovelUrbanoType;
import es.brisarex.business.modelodocumento.stm.certidao.imovelurbano.CamposCertidaoValorVenalImovelType;
import es.brisarex.business.modelodocumento.stm.certidao.imovelurbano.CamposCertidaoValorVenalPersonalizadaImovelUrbanoType;
import es.brisarex.business.modelodocumento.stm.certidao.pessoaFisica.CamposBaseCertidaoPessoaFisicaType;
import es.brisarex.business.modelodocumento.stm.certidao.pessoaFisica.CamposCertidaoIsencaoPessoaFisicaType;
import es.brisarex.business.modelodocumento.stm.certidao.pessoaFisica.CamposCertidaoNegativaCadastroType;
import es.brisarex.business.modelodocumento.stm.certidaoimovelitbiisento.CamposCertidaoImovelItbiIsentoType;
import es.brisarex.business.modelodocumento.stm.comprovante.municipal.CamposComprovanteInscricaoAutonomoType;
import es.brisarex.business.modelodocumento.stm.comprovante.municipal.CamposComprovanteInscricaoEmpresaType;
import es.model.stm.types.TpModeloDocumentoStmType;

import java.util.List;

/**
 * Stateless: it has no fields, so one instance can serve any number of calls and threads.
 */
public class CetidaoStmListadorDeCampos {
    /**
     * Returns the fields for tpTemplate as a list of ITypeCamposModeloDocumento built by
     * concatenating enum value arrays through ModeloDocumentoUtil. A null tpTemplate throws
     * NullPointerException at the switch, because switching on an enum reads its ordinal. A type
     * with no case returns null rather than an empty list, so callers must check for null before
     * iterating.
     */
    public List<ITypeCamposModeloDocumento> getCamposPorModelo(TpModeloDocumentoStmType tpTemplate){
        // A new helper is created on every call; it is only used to turn each enum values() array
        // into a list.
        ModeloDocumentoUtil util = new ModeloDocumentoUtil();
        // Starts the list with the general certificate fields; most cases keep it and append after
        // it. The cases that assign campos with "=" replace this list entirely, so the general
        // fields are dropped for them. For every case that calls addAll, this list must accept
        // additions or the call fails.
        List<ITypeCamposModeloDocumento> campos = util.getCamposListDoArray(CamposBaseCertidaoType.values());

        // Each case either appends with addAll, which puts the new fields after those already
        // present, or reassigns campos to start over from another base. Many cases share the same
        // body. A new template type needs its own case here, or the method returns null for it.
        switch (tpTemplate) {
            // Urban property certificates in the negative, positive and three "positive with
            // negative effect" variants all get the same result: general fields followed by the
            // urban property base fields.
            case CERTIDAO_IMOVEL_NEGATIVA: {
                campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoImovelUrbanoType.values()));
                break;
            }
            case CERTIDAO_IMOVEL_POSITIVA: {
                campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoImovelUrbanoType.values()));
                break;
            }
            case CERTIDAO_IMOVEL_POS_EFE_NEG_COBR_EXEC: {
                campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoImovelUrbanoType.values()));
                break;
            }
            case CERTIDAO_IMOVEL_POS_EFE_NEG_CRED_VENC: {
                campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoImovelUrbanoType.values()));
                break;
            }
            case CERTIDAO_IMOVEL_POS_EFE_NEG_EXIG_SUSP: {
                campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoImovelUrbanoType.values()));
                break;
            }
            // Exemption certificate for urban property, built in three groups: general fields,
            // then the urban property base fields, then the urban property exemption fields.
            case CERTIDAO_IMOVEL_ISENCAO: {
                campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoImovelUrbanoType.values()));
                campos.addAll(util.getCamposListDoArray(CamposCertidaoIsencaoImovelType.values()));

                break;
            }
            // Market value certificate: general fields, urban property base fields, then the
            // fields specific to market value.
            case CERTIDAO_VALOR_VENAL: {
                campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoImovelUrbanoType.values()));
                campos.addAll(util.getCamposListDoArray(CamposCertidaoValorVenalImovelType.values()));
                break;
            }
            // Unlike the other urban property cases, the customised market value certificate does
            // not add the urban property base fields. It gets only the general fields followed by
            // its own group.
            case CERTIDAO_VALOR_VENAL_PERSONALIZADA: {
                campos.addAll(util.getCamposListDoArray(CamposCertidaoValorVenalPersonalizadaImovelUrbanoType.values()));
                break;
            }
            // ITBI-exempt urban property: general fields, then urban property base fields, then
            // the ITBI-exempt group. The rural case further down reuses that same ITBI-exempt
            // group.
            case CERTIDAO_IMOVEL_URBANO_ITBI_ISENTO: {
                campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoImovelUrbanoType.values()));
                campos.addAll(util.getCamposListDoArray(CamposCertidaoImovelItbiIsentoType.values()));
                break;
            }
            // Municipal-register variants replace the general fields instead of appending to them.
            // For this type the result is the municipal-register base fields followed by the urban
            // property base fields, and none of the general certificate fields from the first
            // step.
            case CERTIDAO_IMOVEL_POSITIVA_CADASTRO_MUNICIPAL:{
                campos = util.getCamposListDoArray(CamposBaseCertidaoCadastroMunicipalType.values());
                campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoImovelUrbanoType.values()));
                break;
            }
            // Rural property certificates mirror the urban negative, positive and negative-effect
            // cases, but append the rural property base fields instead.
            case CERTIDAO_IMOVEL_RURAL_NEGATIVA: {
                campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoImovelRuralType.values()));
                break;
            }
            case CERTIDAO_IMOVEL_RURAL_POSITIVA: {
                campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoImovelRuralType.values()));
                break;
            }
            case CERTIDAO_IMOVEL_RURAL_POS_EFE_NEG_COBR_EXEC: {
                campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoImovelRuralType.values()));
                break;
            }
            case CERTIDAO_IMOVEL_RURAL_POS_EFE_NEG_CRED_VENC: {
                campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoImovelRuralType.values()));
                break;
            }
            case CERTIDAO_IMOVEL_RURAL_POS_EFE_NEG_EXIG_SUSP: {
                campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoImovelRuralType.values()));
                break;
            }
            // Rural ITBI-exempt reuses the same ITBI-exempt field group as the urban case, placed
            // after the rural base fields.
            case CERTIDAO_IMOVEL_RURAL_ITBI_ISENTO: {
                campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoImovelRuralType.values()));
                campos.addAll(util.getCamposListDoArray(CamposCertidaoImovelItbiIsentoType.values()));
                break;
            }
            // Same replacement pattern as the urban municipal-register case: the
            // municipal-register base fields come first, then the rural property base fields.
            case CERTIDAO_IMOVEL_RURAL_POSITIVA_CADASTRO_MUNICIPAL:{
                campos = util.getCamposListDoArray(CamposBaseCertidaoCadastroMunicipalType.values());
                campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoImovelRuralType.values()));
                break;
            }
            // Company certificates (negative, closed-negative, positive and negative-effect
            // variants) all add only the company base fields to the general fields.
            case CERTIDAO_EMPRESA_NEGATIVA: {
                campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoEmpresaType.values()));
                break;
            }
            case CERTIDAO_EMPRESA_BAIXADA_NEGATIVA: {
                campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoEmpresaType.values()));
                break;
            }
            case CERTIDAO_EMPRESA_POSITIVA: {
                campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoEmpresaType.values()));
                break;
            }
            case CERTIDAO_EMPRESA_POS_EFE_NEG_COBR_EXEC: {
                campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoEmpresaType.values()));
                break;

            }
            case CERTIDAO_EMPRESA_POS_EFE_NEG_CRED_VENC: {
                campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoEmpresaType.values()));
                break;

            }
            case CERTIDAO_EMPRESA_POS_EFE_NEG_EXIG_SUSP: {
                campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoEmpresaType.values()));
                break;
            }
            // Company exemption adds the company exemption group after the company base fields.
            case CERTIDAO_EMPRESA_ISENCAO: {
                campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoEmpresaType.values()));
                campos.addAll(util.getCamposListDoArray(CamposCertidaoIsencaoEmpresaType.values()));
                break;
            }
            // The general fields are discarded. The result is the municipal-register base fields
            // plus the company municipal-register fields, not the company base fields that the
            // other company cases use.
            case CERTIDAO_EMPRESA_POSITIVA_CADASTRO_MUNICIPAL:{
                campos = util.getCamposListDoArray(CamposBaseCertidaoCadastroMunicipalType.values());
                campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoCadastroMunicipalEmpresaType.values()));
                break;
            }
            // Out-of-town company certificates follow the company pattern, using their own base
            // field group.
            case CERTIDAO_EMPRESA_FORA_NEGATIVA: {
                campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoEmpresaForaType.values()));
                break;
            }
            case CERTIDAO_EMPRESA_FORA_BAIXADA_NEGATIVA: {
                campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoEmpresaForaType.values()));
                break;
            }
            case CERTIDAO_EMPRESA_FORA_POSITIVA: {
                campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoEmpresaForaType.values()));
                break;
            }
            case CERTIDAO_EMPRESA_FORA_POS_EFE_NEG_COBR_EXEC: {
                campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoEmpresaForaType.values()));
                break;
            }
            case CERTIDAO_EMPRESA_FORA_POS_EFE_NEG_CRED_VENC: {
                campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoEmpresaForaType.values()));
                break;
            }
            case CERTIDAO_EMPRESA_FORA_POS_EFE_NEG_EXIG_SUSP: {
                campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoEmpresaForaType.values()));
                break;
            }
            // Out-of-town company exemption: general fields, then the out-of-town company base
            // fields, then the out-of-town company exemption group.
            case CERTIDAO_EMPRESA_FORA_ISENCAO: {
                campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoEmpresaForaType.values()));
                campos.addAll(util.getCamposListDoArray(CamposCertidaoIsencaoEmpresaForaType.values()));
                break;
            }
            // Replaces the general fields with the municipal-register base fields, then appends
            // the out-of-town company base fields.
            case CERTIDAO_EMPRESA_FORA_POSITIVA_CADASTRO_MUNICIPAL:{
                campos = util.getCamposListDoArray(CamposBaseCertidaoCadastroMunicipalType.values());
                campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoEmpresaForaType.values()));
                break;
            }
            // Individual-person certificates (negative, positive and negative-effect variants)
            // append the individual-person base fields to the general fields.
            case CERTIDAO_PFISICA_NEGATIVA: {
                campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoPessoaFisicaType.values()));
                break;
            }
            case CERTIDAO_PFISICA_POSITIVA: {
                campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoPessoaFisicaType.values()));
                break;
            }

            case CERTIDAO_PFISICA_POS_EFE_NEG_COBR_EXEC: {
                campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoPessoaFisicaType.values()));
                break;
            }
            case CERTIDAO_PFISICA_POS_EFE_NEG_CRED_VENC:{
                campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoPessoaFisicaType.values()));
                break;
            }
            case CERTIDAO_PFISICA_POS_EFE_NEG_EXIG_SUSP: {
                campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoPessoaFisicaType.values()));
                break;
            }
            // Individual-person exemption ends with the individual-person exemption group, after
            // the general and individual-person base fields.
            case CERTIDAO_PFISICA_ISENCAO: {
                campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoPessoaFisicaType.values()));
                campos.addAll(util.getCamposListDoArray(CamposCertidaoIsencaoPessoaFisicaType.values()));
                break;
            }
            // Municipal-register base fields followed by the individual-person base fields,
            // without the general fields.
            case CERTIDAO_PFISICA_POSITIVA_CADASTRO_MUNICIPAL:{
                campos = util.getCamposListDoArray(CamposBaseCertidaoCadastroMunicipalType.values());
                campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoPessoaFisicaType.values()));
                break;
            }
            // Self-employed certificates (negative, closed-negative, positive and negative-effect
            // variants) append the self-employed base fields.
            case CERTIDAO_AUTONOMO_NEGATIVA: {
                campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoAutonomoType.values()));
                break;
            }
            case CERTIDAO_AUTONOMO_BAIXADA_NEGATIVA: {
                campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoAutonomoType.values()));
                break;
            }
            case CERTIDAO_AUTONOMO_POSITIVA: {
                campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoAutonomoType.values()));
                break;
            }
            case CERTIDAO_AUTONOMO_POS_EFE_NEG_COBR_EXEC: {
                campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoAutonomoType.values()));
                break;
            }
            case CERTIDAO_AUTONOMO_POS_EFE_NEG_CRED_VENC: {
                campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoAutonomoType.values()));
                break;
            }
            case CERTIDAO_AUTONOMO_POS_EFE_NEG_EXIG_SUSP: {
                campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoAutonomoType.values()));
                break;
            }
            // Self-employed exemption adds the self-employed exemption group after the
            // self-employed base fields.
            case CERTIDAO_AUTONOMO_ISENCAO: {
                campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoAutonomoType.values()));
                campos.addAll(util.getCamposListDoArray(CamposCertidaoIsencaoAutonomoType.values()));
                break;
            }
            // Like the company case, this pairs the municipal-register base fields with a
            // dedicated self-employed municipal-register group, not the self-employed base fields.
            case CERTIDAO_AUTONOMO_POSITIVA_CADASTRO_MUNICIPAL:{
                campos = util.getCamposListDoArray(CamposBaseCertidaoCadastroMunicipalType.values());
                campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoCadastroMunicipalAutonomoType.values()));
                break;
            }
            // The only case whose result is a single group: the general fields are replaced, so
            // the certificate for someone with no register entry gets just the fields of its own
            // enum.
            case CERTIDAO_SEM_CADASTRO_NEGATIVA: {
                campos = util.getCamposListDoArray(CamposCertidaoNegativaCadastroType.values());
                break;
            }
            // ITBI payment certificate for urban property: general fields plus the urban ITBI
            // payment group, with no urban property base fields.
            case CERTIDAO_QUITACAO_ITBI_IMOVEL_URBANO: {
                campos.addAll(util.getCamposListDoArray(CamposCertidaoQuitacaoItbiImovelUrbanoType.values()));
                break;
            }
            case CERTIDAO_QUITACAO_ITBI_IMOVEL_RURAL: {
                campos.addAll(util.getCamposListDoArray(CamposCertidaoQuitacaoItbiImovelRuralType.values()));
                break;
            }
            // Keeps the general fields and adds the company municipal-register group. Compare the
            // municipal-register certificate case above, which drops the general fields and starts
            // from the municipal-register base instead.
            case CERTIDAO_EMPRESA_INSCRICAO_MUNICIPAL: {
                campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoCadastroMunicipalEmpresaType.values()));
                break;
            }
            // The self-employed counterpart of the case above: general fields plus the
            // self-employed municipal-register group.
            case CERTIDAO_AUTONOMO_INSCRICAO_MUNICIPAL: {
                campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoCadastroMunicipalAutonomoType.values()));
                break;
            }
            // Unlike the company and self-employed municipal-registration cases, the out-of-town
            // variant adds the out-of-town company base fields, not a municipal-register group.
            case CERTIDAO_EMPRESA_FORA_INSCRICAO_MUNICIPAL: {
                campos.addAll(util.getCamposListDoArray(CamposBaseCertidaoEmpresaForaType.values()));
                break;
            }
            // Rural market value: general fields followed by the rural market value group only,
            // with no rural base fields.
            case CERTIDAO_VALOR_VENAL_RURAL: {
                campos.addAll(util.getCamposListDoArray(CamposCertidaoValorVenalRural.values()));
                break;
            }
            // Company closure replaces the general fields with its own base group, then appends
            // the closure fields.
            case CERTIDAO_EMPRESA_BAIXA: {
                campos = util.getCamposListDoArray(CamposBaseCertidaoBaixaEmpresaType.values());
                campos.addAll(util.getCamposListDoArray(CamposCertidaoBaixaEmpresa.values()));
                break;
            }

            // Registration receipts share the method with the certificates: general fields
            // followed by the company receipt group.
            case COMPROVANTE_EMPRESA_INSCRICAO_MUNICIPAL: {
                campos.addAll(util.getCamposListDoArray(CamposComprovanteInscricaoEmpresaType.values()));
                break;
            }

            // Self-employed registration receipt: general fields followed by the self-employed
            // receipt group.
            case COMPROVANTE_AUTONOMO_INSCRICAO_MUNICIPAL: {
                campos.addAll(util.getCamposListDoArray(CamposComprovanteInscricaoAutonomoType.values()));
                break;
            }

            // Any type without a case, including types added to the enum later, ends here.
            // Returning null skips the list already built in the first step.
            default:
                return null;
        }

        // Reached only through a break, so campos holds either the general fields with the
        // appended groups or the replacement list that a case assigned.
        return campos;
    }
}
