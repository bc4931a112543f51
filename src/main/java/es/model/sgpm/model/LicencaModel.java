/*
 * Maps one LICENCA row: the license of a module version in an entity, keyed by LicencaPK, with an
 * installation date, a release date and two key strings. The entity only carries these values;
 * nothing in it checks the keys or the dates.
 */
package es.model.sgpm.model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Licenca de um modulo numa entidade: a chave de liberacao e conferida no login.
 */
@Entity
@Table(name = "LICENCA")
public class LicencaModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Initialized so a new license can be keyed by filling getPk() field by field.
	 */
	@EmbeddedId
	private LicencaPK pk = new LicencaPK();

	/**
	 * Date-only column: any time of day set here is dropped when it is stored.
	 */
	@Temporal(TemporalType.DATE)
	private Date instaladoEm;

	/**
	 * Same date-only mapping as instaladoEm.
	 */
	@Temporal(TemporalType.DATE)
	private Date liberadoAte;

	private String chaveInstalacao;

	private String chaveLiberacao;

	public LicencaPK getPk() {
		return pk;
	}

	public void setPk(LicencaPK pk) {
		this.pk = pk;
	}

	public Date getInstaladoEm() {
		return instaladoEm;
	}

	public void setInstaladoEm(Date instaladoEm) {
		this.instaladoEm = instaladoEm;
	}

	public Date getLiberadoAte() {
		return liberadoAte;
	}

	public void setLiberadoAte(Date liberadoAte) {
		this.liberadoAte = liberadoAte;
	}

	public String getChaveInstalacao() {
		return chaveInstalacao;
	}

	public void setChaveInstalacao(String chaveInstalacao) {
		this.chaveInstalacao = chaveInstalacao;
	}

	public String getChaveLiberacao() {
		return chaveLiberacao;
	}

	public void setChaveLiberacao(String chaveLiberacao) {
		this.chaveLiberacao = chaveLiberacao;
	}
}
