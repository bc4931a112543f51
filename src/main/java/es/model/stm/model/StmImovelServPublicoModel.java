/*
 * JPA entity for table STM_IMOVELSERVPUBLICO that links one urban property to one public service.
 * StmImovelUrbanoModel.possuiServicoPublico scans these links and matches them by service id, so
 * each link needs a non-null servicoPublico that has an id.
 */
package es.model.stm.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Servico publico disponivel a um imovel urbano.
 */
@Entity
@Table(name = "STM_IMOVELSERVPUBLICO")
public class StmImovelServPublicoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The database assigns this identity key. With no setter, only persistence fills it in.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idImovelServPublico;

	@ManyToOne
	@JoinColumn(name = "IDIMOVELURBANO")
	private StmImovelUrbanoModel imovelUrbano;

	@ManyToOne
	@JoinColumn(name = "IDSERVICOPUBLICO")
	private StmServicoPublicoModel servicoPublico;

	public Integer getIdImovelServPublico() {
		return idImovelServPublico;
	}

	public StmImovelUrbanoModel getImovelUrbano() {
		return imovelUrbano;
	}

	public void setImovelUrbano(StmImovelUrbanoModel imovelUrbano) {
		this.imovelUrbano = imovelUrbano;
	}

	public StmServicoPublicoModel getServicoPublico() {
		return servicoPublico;
	}

	public void setServicoPublico(StmServicoPublicoModel servicoPublico) {
		this.servicoPublico = servicoPublico;
	}

}
