package es.brisarex.business.modelodocumento.stm.certidao.empresa.baixa;

import es.brucutu.utils.TreatDate;
import es.brisarex.business.modelodocumento.stm.certidao.DadosBaseCertidao;
import es.brisarex.business.security.AuxSessionModel;
import es.model.stm.model.StmCertidaoModel;

import javax.persistence.EntityManager;

/**
 * Base dos dados das certidoes de baixa de empresa, calculadas na data de agora.
 */
public abstract class DadosBaseCertidaoBaixaEmpresa extends DadosBaseCertidao {

	/**
	 * Subclasses cannot pass their own calculation date, so every baixa certidao is computed at
	 * the moment the object is built.
	 */
	public DadosBaseCertidaoBaixaEmpresa(StmCertidaoModel certidao, EntityManager entityManager, AuxSessionModel auxSession) {
		super(certidao, entityManager, auxSession, TreatDate.getAgoraTimestamp());
	}
}
