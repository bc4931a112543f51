package es.brisarex.business.modelodocumento.stm.certidaoimovelitbiisento;

import es.brisarex.business.modelodocumento.stm.certidao.imovelurbano.DadosCertidaoImovelUrbano;
import es.brisarex.business.security.AuxSessionModel;
import es.model.stm.model.StmCertidaoModel;

import java.util.Date;

import javax.persistence.EntityManager;

/**
 * Campos da certidao de imovel urbano isento de ITBI: os do imovel urbano e os ITBI isentos.
 */
public class DadosImovelUrbanoItbiIsento extends DadosCertidaoImovelUrbano {

	public DadosImovelUrbanoItbiIsento(StmCertidaoModel certidao, EntityManager entityManager, Date dtCalculo, AuxSessionModel auxSession) {
		super(certidao, entityManager, dtCalculo, auxSession);
	}

	public String getDsItbiIsento() {
		// The path must match the HQL property of StmLancamentoModel; a certidao without an urban
		// property throws NullPointerException here.
		return ItbiIsento.listar(getDao(), "imovelUrbano.idImovelUrbano", certidao.getImovelUrbano().getIdImovelUrbano());
	}
}
