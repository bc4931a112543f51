/*
 * JPA entity that ties one tax rate (StmImpostoAliquotaModel) to one CNAE group. Each row of
 * STM_IMPOSTOCNAEGRUPO holds this pair. Both links are many-to-one, so a rate can cover many
 * groups and a group can appear under many rates.
 */
package es.model.stm.model;

import es.model.sgpm.model.CnaeGrupoModel;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Grupo da CNAE a que se aplica uma aliquota de imposto.
 */
@Entity
@Table(name = "STM_IMPOSTOCNAEGRUPO")
public class StmImpostoCnaeGrupoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The database identity column fills this on insert. It stays null before persisting and has
	 * no setter.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idImpostoCnaeGrupo;

	/**
	 * Foreign key column IDIMPOSTOALIQUOTA, the owning side of the link to the rate.
	 */
	@ManyToOne
	@JoinColumn(name = "IDIMPOSTOALIQUOTA")
	private StmImpostoAliquotaModel impostoAliquota;

	/**
	 * Foreign key column IDGRUPO, pointing at the CNAE group.
	 */
	@ManyToOne
	@JoinColumn(name = "IDGRUPO")
	private CnaeGrupoModel cnaeGrupo;

	public Integer getIdImpostoCnaeGrupo() {
		return idImpostoCnaeGrupo;
	}

	public StmImpostoAliquotaModel getImpostoAliquota() {
		return impostoAliquota;
	}

	public void setImpostoAliquota(StmImpostoAliquotaModel impostoAliquota) {
		this.impostoAliquota = impostoAliquota;
	}

	public CnaeGrupoModel getCnaeGrupo() {
		return cnaeGrupo;
	}

	public void setCnaeGrupo(CnaeGrupoModel cnaeGrupo) {
		this.cnaeGrupo = cnaeGrupo;
	}

}
