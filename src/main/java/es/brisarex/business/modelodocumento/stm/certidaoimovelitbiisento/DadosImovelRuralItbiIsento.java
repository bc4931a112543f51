package es.brisarex.business.modelodocumento.stm.certidaoimovelitbiisento;

import es.brisarex.business.modelodocumento.stm.certidao.imovelrural.DadosCertidaoImovelRural;
import es.brisarex.business.security.AuxSessionModel;
import es.model.stm.model.StmCertidaoModel;

import java.util.Date;

import javax.persistence.EntityManager;

/**
 * Campos da certidao de imovel rural isento de ITBI: os do imovel rural e os ITBI isentos.
 */
public class DadosImovelRuralItbiIsento extends DadosCertidaoImovelRural {

	public DadosImovelRuralItbiIsento(StmCertidaoModel certidao, EntityManager entityManager, Date dtCalculo, AuxSessionModel auxSession) {
		super(certidao, entityManager, dtCalculo, auxSession);
	}

	public String getDsItbiIsento() {
		// The path must match the HQL property of StmLancamentoModel; a certidao without a rural
		// property throws NullPointerException here.
		return ItbiIsento.listar(getDao(), "imovelRural.idImovelRural", certidao.getImovelRural().getIdImovelRural());
	}
}
