/*
 * Maps STM_CODIGOBARRA: a barcode string saved for one guia, tagged with its layout type. The link
 * is many-to-one and owned here, so several rows may point at the same guia.
 */
package es.model.stm.model;

import es.model.stm.types.TpCodigoBarraType;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Codigo de baixa ja gravado para uma guia (o nosso numero, na compensacao nacional).
 */
@Entity
@Table(name = "STM_CODIGOBARRA")
public class StmCodigoBarraModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idCodigoBarra;

	/**
	 * This is the owning side, so setting guia is what writes IDGUIA. Nothing here adds this row
	 * to any collection on the guia.
	 */
	@ManyToOne
	@JoinColumn(name = "IDGUIA")
	private StmGuiaModel guia;

	private String dsCodigoBarra;

	/**
	 * This is a field of its own, so it is not tied to the tpCodigoBarra of the guia's convenio.
	 */
	private TpCodigoBarraType tpCodigoBarra;

	public Integer getIdCodigoBarra() {
		return idCodigoBarra;
	}

	public StmGuiaModel getGuia() {
		return guia;
	}

	public void setGuia(StmGuiaModel guia) {
		this.guia = guia;
	}

	public String getDsCodigoBarra() {
		return dsCodigoBarra;
	}

	public void setDsCodigoBarra(String dsCodigoBarra) {
		this.dsCodigoBarra = dsCodigoBarra;
	}

	public TpCodigoBarraType getTpCodigoBarra() {
		return tpCodigoBarra;
	}

	public void setTpCodigoBarra(TpCodigoBarraType tpCodigoBarra) {
		this.tpCodigoBarra = tpCodigoBarra;
	}

}
