/*
 * Builds the person fields of a certificate from its PessoaFisica; each getter except
 * getDsTributos returns an empty string when the certificate has no person, and reads the person
 * again on every call.
 */
package es.brisarex.business.modelodocumento.stm.certidao.pessoaFisica;

import es.brucutu.utils.TreatDate;
import es.brucutu.utils.TreatNull;
import es.brisarex.business.modelodocumento.stm.certidao.DadosBaseCertidao;
import es.brisarex.business.security.AuxSessionModel;
import es.model.sgpm.model.PessoaFisicaModel;
import es.model.stm.model.StmCertidaoModel;

import javax.persistence.EntityManager;

/**
 * Campos das certidoes de pessoa fisica, com ou sem cadastro no municipio; sem pessoa na certidao, cada campo e "".
 */
public class DadosCertidaoPessoaFisica extends DadosBaseCertidao {

	/**
	 * The calculation date is fixed at construction to the current time, as in the autonomo and
	 * company data classes.
	 */
	public DadosCertidaoPessoaFisica(StmCertidaoModel certidao, EntityManager entityManager, AuxSessionModel auxSession) {
		super(certidao, entityManager, auxSession, TreatDate.getAgoraTimestamp());
	}

	private PessoaFisicaModel pessoa() {
		return certidao.getPessoaFisica();
	}

	/**
	 * @return o codigo da pessoa com o digito
	 */
	public String getNrInscricao() {
		return pessoa() == null ? "" : TreatNull.getStringDeUmObject(pessoa().getNrInscricao());
	}

	public String getNmPessoa() {
		return pessoa() == null ? "" : TreatNull.getString(pessoa().getNome());
	}

	public String getNrCpf() {
		return pessoa() == null ? "" : pessoa().getCpfOuCnpjFormatado();
	}

	/**
	 * Named getRG, not getRg, matching the RG constant of the person enums.
	 */
	public String getRG() {
		return pessoa() == null ? "" : TreatNull.getString(pessoa().getRg());
	}

	public String getDsEndereco() {
		return pessoa() == null ? "" : pessoa().endereco().getDsEnderecoCompleto();
	}

	/**
	 * No person check here; the text is whatever the inherited tributosRevisados returns.
	 */
	public String getDsTributos() {
		return tributosRevisados();
	}
}
