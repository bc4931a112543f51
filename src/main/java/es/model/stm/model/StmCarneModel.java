/*
 * Maps STM_CARNE: a numbered batch with its issuing origin, two observation texts, a link to a
 * convenio and the guias in it. The guia side owns the relation, so adicionaGuia is how a guia is
 * added so that it will be stored with this carne.
 */
package es.model.stm.model;

import es.model.stm.types.TpOrigemEmissaoCarneType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * Carne: as guias emitidas juntas por um convenio, com a observacao do demonstrativo.
 */
@Entity
@Table(name = "STM_CARNE")
public class StmCarneModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idCarne;

	private Integer nrCarne;

	private TpOrigemEmissaoCarneType tpOrigemEmissaoCarne;

	private String dsObservacaoCarne;

	private String observacaoDemonstrativo;

	/**
	 * This is the owning side of the convenio link, so the value written to IDCONVENIO comes from
	 * this field.
	 */
	@ManyToOne
	@JoinColumn(name = "IDCONVENIO")
	private StmConvenioModel convenio;

	/**
	 * This is the inverse side (mappedBy carne), so the list itself is never written. Only each
	 * guia's carne reference is stored. It starts empty, so a new carne never returns null here.
	 */
	@OneToMany(mappedBy = "carne")
	private Collection<StmGuiaModel> guiaCollection = new ArrayList<StmGuiaModel>();

	public Integer getIdCarne() {
		return idCarne;
	}

	public Integer getNrCarne() {
		return nrCarne;
	}

	public void setNrCarne(Integer nrCarne) {
		this.nrCarne = nrCarne;
	}

	public TpOrigemEmissaoCarneType getTpOrigemEmissaoCarne() {
		return tpOrigemEmissaoCarne;
	}

	public void setTpOrigemEmissaoCarne(TpOrigemEmissaoCarneType tpOrigemEmissaoCarne) {
		this.tpOrigemEmissaoCarne = tpOrigemEmissaoCarne;
	}

	public String getDsObservacaoCarne() {
		return dsObservacaoCarne;
	}

	public void setDsObservacaoCarne(String dsObservacaoCarne) {
		this.dsObservacaoCarne = dsObservacaoCarne;
	}

	public String getObservacaoDemonstrativo() {
		return observacaoDemonstrativo;
	}

	public void setObservacaoDemonstrativo(String observacaoDemonstrativo) {
		this.observacaoDemonstrativo = observacaoDemonstrativo;
	}

	public StmConvenioModel getConvenio() {
		return convenio;
	}

	public void setConvenio(StmConvenioModel convenio) {
		this.convenio = convenio;
	}

	public Collection<StmGuiaModel> getGuiaCollection() {
		return guiaCollection;
	}

	/**
	 * Sets the guia's back reference first, which is the side that gets stored, and then adds it
	 * to the in-memory list so both sides agree. A null guia throws NullPointerException, and
	 * adding the same guia twice lists it twice.
	 */
	public void adicionaGuia(StmGuiaModel guia) {
		guia.setCarne(this);
		guiaCollection.add(guia);
	}

}
