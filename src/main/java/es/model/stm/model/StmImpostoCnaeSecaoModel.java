/*
 * JPA entity that ties one tax rate (StmImpostoAliquotaModel) to one CNAE section. Each row of
 * STM_IMPOSTOCNAESECAO holds this pair. Both links are many-to-one, so a rate can cover many
 * sections and a section can appear under many rates.
 */
package es.model.stm.model;

import es.model.sgpm.model.CnaeSecaoModel;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Secao da CNAE a que se aplica uma aliquota de imposto.
 */
@Entity
@Table(name = "STM_IMPOSTOCNAESECAO")
public class StmImpostoCnaeSecaoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The database identity column fills this on insert. It stays null before persisting and has
	 * no setter.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idImpostoCnaeSecao;

	/**
	 * Foreign key column IDIMPOSTOALIQUOTA, the owning side of the link to the rate.
	 */
	@ManyToOne
	@JoinColumn(name = "IDIMPOSTOALIQUOTA")
	private StmImpostoAliquotaModel impostoAliquota;

	/**
	 * Foreign key column IDSECAO, pointing at the CNAE section.
	 */
	@ManyToOne
	@JoinColumn(name = "IDSECAO")
	private CnaeSecaoModel cnaeSecao;

	public Integer getIdImpostoCnaeSecao() {
		return idImpostoCnaeSecao;
	}

	public StmImpostoAliquotaModel getImpostoAliquota() {
		return impostoAliquota;
	}

	public void setImpostoAliquota(StmImpostoAliquotaModel impostoAliquota) {
		this.impostoAliquota = impostoAliquota;
	}

	public CnaeSecaoModel getCnaeSecao() {
		return cnaeSecao;
	}

	public void setCnaeSecao(CnaeSecaoModel cnaeSecao) {
		this.cnaeSecao = cnaeSecao;
	}

}
