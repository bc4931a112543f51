/*
 * Represents a posse as a set of StmPessoaPosseModel links plus a description, the posse date, and
 * the property registration date and sequence. principal() walks the link collection to find the
 * person flagged as principal. The collection is the inverse side of StmPessoaPosseModel.posse, so
 * each link is persisted through that field and not through this list.
 */
package es.model.stm.model;

import es.model.sgpm.model.PessoaModel;
import es.model.stm.types.IsPessoaPossePrincipalType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Posse de um imovel: as pessoas que o possuem juntas.
 */
@Entity
@Table(name = "STM_POSSE")
public class StmPosseModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idPosse;

	/**
	 * Starts as an empty ArrayList so that principal() can iterate a new, unsaved instance.
	 * Passing null to setPessoaPosseCollection would make principal() throw NullPointerException.
	 */
	@OneToMany(mappedBy = "posse")
	private Collection<StmPessoaPosseModel> pessoaPosseCollection = new ArrayList<StmPessoaPosseModel>();

	private String dsPosse;

	/**
	 * TemporalType.DATE keeps only the calendar day, so any time of day set on the Date is dropped
	 * when it is stored; the same holds for dtRegistroImovel.
	 */
	@Temporal(TemporalType.DATE)
	private Date dtPosse;

	@Temporal(TemporalType.DATE)
	private Date dtRegistroImovel;

	/**
	 * Stored as a String, so leading zeros and non-digit characters in the sequence are kept
	 * exactly as given.
	 */
	private String nrRegistroImovelSequencia;

	public Integer getIdPosse() {
		return idPosse;
	}

	public Collection<StmPessoaPosseModel> getPessoaPosseCollection() {
		return pessoaPosseCollection;
	}

	public void setPessoaPosseCollection(Collection<StmPessoaPosseModel> pessoaPosseCollection) {
		this.pessoaPosseCollection = pessoaPosseCollection;
	}

	/**
	 * @return a pessoa principal da posse, ou null
	 */
	public PessoaModel principal() {
		// When more than one link is flagged SIM, the collection's iteration order decides which
		// one wins. For example, links in the order not SIM, SIM for A, SIM for B return A.
		for (StmPessoaPosseModel pessoaPosse : pessoaPosseCollection) {
			// Calling equals on the constant means a link whose flag is null is skipped instead of
			// throwing.
			if (IsPessoaPossePrincipalType.SIM.equals(pessoaPosse.getIsPessoaPossePrincipal())) {
				return pessoaPosse.getPessoa();
			}
		}
		// Reached when the collection is empty or when no link carries SIM.
		return null;
	}

	public String getDsPosse() {
		return dsPosse;
	}

	public void setDsPosse(String dsPosse) {
		this.dsPosse = dsPosse;
	}

	public Date getDtPosse() {
		return dtPosse;
	}

	public void setDtPosse(Date dtPosse) {
		this.dtPosse = dtPosse;
	}

	public Date getDtRegistroImovel() {
		return dtRegistroImovel;
	}

	public void setDtRegistroImovel(Date dtRegistroImovel) {
		this.dtRegistroImovel = dtRegistroImovel;
	}

	public String getNrRegistroImovelSequencia() {
		return nrRegistroImovelSequencia;
	}

	public void setNrRegistroImovelSequencia(String nrRegistroImovelSequencia) {
		this.nrRegistroImovelSequencia = nrRegistroImovelSequencia;
	}
}
