/*
 * JPA entity linking a self-employed registration to one service subitem, keyed by the embedded
 * pair of their ids, plus a flag on whether a service taker is required.
 */
package es.model.stm.model;

import es.base.BaseLogModel;
import es.model.stm.types.IsTomadorObrigatorioType;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Servico da lista da LC 116 prestado por um autonomo.
 */
@Entity
@Table(name = "STM_AUTONOMOSERVICO")
public class StmAutonomoServicoModel extends BaseLogModel {

	private static final long serialVersionUID = 1L;

	/**
	 * Built at construction; its idAutonomo and idServicoAeSubItem are the only values written to
	 * the two key columns.
	 */
	@EmbeddedId
	private StmAutonomoServicoPK pk = new StmAutonomoServicoPK();

	/**
	 * Read-only view of the key columns, as is servicoAeSubItem below: their setters change the
	 * object graph in memory but not IDAUTONOMO or IDSERVICOAESUBITEM.
	 */
	@ManyToOne
	@JoinColumn(name = "IDAUTONOMO", insertable = false, updatable = false)
	private StmAutonomoModel autonomo;

	@ManyToOne
	@JoinColumn(name = "IDSERVICOAESUBITEM", insertable = false, updatable = false)
	private StmServicoAeSubItemModel servicoAeSubItem;

	/**
	 * An ordinary column written with the entity, unlike the two associations.
	 */
	private IsTomadorObrigatorioType isTomadorObrigatorio;

	public StmAutonomoServicoPK getPk() {
		return pk;
	}

	public void setPk(StmAutonomoServicoPK pk) {
		this.pk = pk;
	}

	public StmAutonomoModel getAutonomo() {
		return autonomo;
	}

	public void setAutonomo(StmAutonomoModel autonomo) {
		this.autonomo = autonomo;
	}

	public StmServicoAeSubItemModel getServicoAeSubItem() {
		return servicoAeSubItem;
	}

	public void setServicoAeSubItem(StmServicoAeSubItemModel servicoAeSubItem) {
		this.servicoAeSubItem = servicoAeSubItem;
	}

	public IsTomadorObrigatorioType getIsTomadorObrigatorio() {
		return isTomadorObrigatorio;
	}

	public void setIsTomadorObrigatorio(IsTomadorObrigatorioType isTomadorObrigatorio) {
		this.isTomadorObrigatorio = isTomadorObrigatorio;
	}

}
