package es.model.stm.model;

import es.model.stm.types.IsTomadorObrigatorioType;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Subitem da lista de servicos da LC 116, e se o tomador e obrigatorio nele.
 */
@Entity
@Table(name = "STM_SERVICOAESUBITEM")
public class StmServicoAeSubItemModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idServicoAeSubItem;

	private IsTomadorObrigatorioType isTomadorObrigatorio;

	public Integer getIdServicoAeSubItem() {
		return idServicoAeSubItem;
	}

	public IsTomadorObrigatorioType getIsTomadorObrigatorio() {
		return isTomadorObrigatorio;
	}

	public void setIsTomadorObrigatorio(IsTomadorObrigatorioType isTomadorObrigatorio) {
		this.isTomadorObrigatorio = isTomadorObrigatorio;
	}

}
