package es.brisarex.business.modelodocumento.stm.certidao;

import es.brucutu.utils.TreatDate;
import es.brisarex.business.security.AuxSessionModel;
import es.model.stm.model.StmCertidaoModel;

import javax.persistence.EntityManager;

/**
 * Base dos dados das certidoes de cadastro municipal, calculadas na data de agora; cada uma imprime o QR code de
 * validacao.
 */
public abstract class DadosBaseCertidaoCadastroMunicipal extends DadosBaseCertidao {

	public DadosBaseCertidaoCadastroMunicipal(StmCertidaoModel certidao, EntityManager entityManager, AuxSessionModel auxSession) {
		// The calculation date is always the current timestamp; subclasses cannot pass another.
		super(certidao, entityManager, auxSession, TreatDate.getAgoraTimestamp());
	}

	/**
	 * @return o QR code do link de validacao da certidao, como imagem HTML; "" sem link
	 */
	public abstract String getQrCode();
}
