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
 * Lote de uma quadra.
 */
@Entity
@Table(name = "STM_LOTE")
public class StmLoteModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idLote;

	@ManyToOne
	@JoinColumn(name = "IDQUADRA")
	private StmQuadraModel quadra;

	private Double qtAreaTotalLote;

	public Integer getIdLote() {
		return idLote;
	}

	public StmQuadraModel getQuadra() {
		return quadra;
	}

	public void setQuadra(StmQuadraModel quadra) {
		this.quadra = quadra;
	}

	public Double getQtAreaTotalLote() {
		return qtAreaTotalLote;
	}

	public void setQtAreaTotalLote(Double qtAreaTotalLote) {
		this.qtAreaTotalLote = qtAreaTotalLote;
	}

}
