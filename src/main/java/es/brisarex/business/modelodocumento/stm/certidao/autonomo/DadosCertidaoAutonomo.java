/*
 * Reads the autonomo attached to a certificate and turns its inscription, name, CPF and address
 * into strings. Each of these field getters reads the autonomo again through autonomo() and falls
 * back to an empty string when the certificate has none.
 */
package es.brisarex.business.modelodocumento.stm.certidao.autonomo;

import es.brucutu.utils.TreatDate;
import es.brucutu.utils.TreatNull;
import es.brisarex.business.modelodocumento.stm.certidao.DadosBaseCertidao;
import es.brisarex.business.security.AuxSessionModel;
import es.model.stm.model.StmAutonomoModel;
import es.model.stm.model.StmCertidaoModel;

import javax.persistence.EntityManager;

/**
 * Campos das certidoes de autonomo; sem autonomo na certidao, cada campo e "".
 */
public class DadosCertidaoAutonomo extends DadosBaseCertidao {

	/**
	 * The calculation date passed to the base class is the moment of construction, so two
	 * instances built at different times carry different dates.
	 */
	public DadosCertidaoAutonomo(StmCertidaoModel certidao, EntityManager entityManager, AuxSessionModel auxSession) {
		super(certidao, entityManager, auxSession, TreatDate.getAgoraTimestamp());
	}

	private StmAutonomoModel autonomo() {
		return certidao.getAutonomo();
	}

	public String getNrInscricaoAutonomo() {
		return autonomo() == null ? "" : TreatNull.getStringDeUmObject(autonomo().getNrInscricaoAutonomo());
	}

	public String getNmAutonomo() {
		return autonomo() == null ? "" : TreatNull.getString(autonomo().getPessoaFisica().getNome());
	}

	public String getNrCpf() {
		return autonomo() == null ? "" : autonomo().getPessoaFisica().getCpfOuCnpjFormatado();
	}

	public String getDsEndereco() {
		return autonomo() == null ? "" : autonomo().getPessoaFisica().endereco().getDsEnderecoCompleto();
	}

	/**
	 * Unlike the other getters this one does no autonomo check; the text comes from the inherited
	 * tributosRevisados.
	 */
	public String getDsTributos() {
		return tributosRevisados();
	}
}
