/*
 * JPA entity that ties one tax rate (StmImpostoAliquotaModel) to one CNAE subclass, the finest
 * CNAE level mapped alongside division, group and section. Each row of STM_IMPOSTOCNAESUBCLASSE
 * holds this pair. Both links are many-to-one.
 */
package es.model.stm.model;

import es.model.sgpm.model.CnaeSubClasseModel;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Subclasse da CNAE a que se aplica uma aliquota de imposto.
 */
@Entity
@Table(name = "STM_IMPOSTOCNAESUBCLASSE")
public class StmImpostoCnaeSubClasseModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The database identity column fills this on insert. It stays null before persisting and has
	 * no setter.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idImpostoCnaeSubClasse;

	/**
	 * Foreign key column IDIMPOSTOALIQUOTA, the owning side of the link to the rate.
	 */
	@ManyToOne
	@JoinColumn(name = "IDIMPOSTOALIQUOTA")
	private StmImpostoAliquotaModel impostoAliquota;

	/**
	 * Foreign key column IDSUBCLASSE, pointing at the CNAE subclass.
	 */
	@ManyToOne
	@JoinColumn(name = "IDSUBCLASSE")
	private CnaeSubClasseModel cnaeSubClasse;

	public Integer getIdImpostoCnaeSubClasse() {
		return idImpostoCnaeSubClasse;
	}

	public StmImpostoAliquotaModel getImpostoAliquota() {
		return impostoAliquota;
	}

	public void setImpostoAliquota(StmImpostoAliquotaModel impostoAliquota) {
		this.impostoAliquota = impostoAliquota;
	}

	public CnaeSubClasseModel getCnaeSubClasse() {
		return cnaeSubClasse;
	}

	public void setCnaeSubClasse(CnaeSubClasseModel cnaeSubClasse) {
		this.cnaeSubClasse = cnaeSubClasse;
	}

}
