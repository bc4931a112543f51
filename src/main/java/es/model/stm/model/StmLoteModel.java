/*
 * JPA entity for a lot within a block, mapped to STM_LOTE. It holds the lot's link to its
 * StmQuadraModel, an identifier string, an ideal-fraction type and a set of area and side
 * measurements. The measurements are plain boxed Doubles with no cross-checks between them, so any
 * consistency, such as the total area matching the sides, depends on whoever fills them.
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

import es.model.stm.types.TpFracaoIdealType;

/**
 * Lote de uma quadra.
 */
@Entity
@Table(name = "STM_LOTE")
public class StmLoteModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The database identity column fills this on insert. It stays null before persisting and has
	 * no setter.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idLote;

	/**
	 * Foreign key IDQUADRA. Many lots belong to one block.
	 */
	@ManyToOne
	@JoinColumn(name = "IDQUADRA")
	private StmQuadraModel quadra;

	/**
	 * Total area of the lot. It may be null, and nothing here derives it from the side
	 * measurements.
	 */
	private Double qtAreaTotalLote;

	/**
	 * Lot number is kept as a String, so it can hold leading zeros or letters that an Integer
	 * could not.
	 */
	private String nrLote;

	private TpFracaoIdealType tpFracaoIdeal;

	/**
	 * Front, back, right and left side lengths are independent nullable values. None of them is
	 * validated as positive here.
	 */
	private Double qtMetrosFrente;

	private Double qtMetrosFundos;

	private Double qtMetrosLatDireita;

	private Double qtMetrosLatEsquerda;

	/**
	 * Environmental preservation measurement. It is a separate nullable value and is not
	 * subtracted from qtAreaTotalLote by this class.
	 */
	private Double qtMetrosPreservacaoAmbiental;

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

	public String getNrLote() {
		return nrLote;
	}

	public void setNrLote(String nrLote) {
		this.nrLote = nrLote;
	}

	public TpFracaoIdealType getTpFracaoIdeal() {
		return tpFracaoIdeal;
	}

	public void setTpFracaoIdeal(TpFracaoIdealType tpFracaoIdeal) {
		this.tpFracaoIdeal = tpFracaoIdeal;
	}

	public Double getQtMetrosFrente() {
		return qtMetrosFrente;
	}

	public void setQtMetrosFrente(Double qtMetrosFrente) {
		this.qtMetrosFrente = qtMetrosFrente;
	}

	public Double getQtMetrosFundos() {
		return qtMetrosFundos;
	}

	public void setQtMetrosFundos(Double qtMetrosFundos) {
		this.qtMetrosFundos = qtMetrosFundos;
	}

	public Double getQtMetrosLatDireita() {
		return qtMetrosLatDireita;
	}

	public void setQtMetrosLatDireita(Double qtMetrosLatDireita) {
		this.qtMetrosLatDireita = qtMetrosLatDireita;
	}

	public Double getQtMetrosLatEsquerda() {
		return qtMetrosLatEsquerda;
	}

	public void setQtMetrosLatEsquerda(Double qtMetrosLatEsquerda) {
		this.qtMetrosLatEsquerda = qtMetrosLatEsquerda;
	}

	public Double getQtMetrosPreservacaoAmbiental() {
		return qtMetrosPreservacaoAmbiental;
	}

	public void setQtMetrosPreservacaoAmbiental(Double qtMetrosPreservacaoAmbiental) {
		this.qtMetrosPreservacaoAmbiental = qtMetrosPreservacaoAmbiental;
	}
}
