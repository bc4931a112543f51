/*
 * JPA entity that ties one tax rate (StmImpostoAliquotaModel) to one CNAE division. Each row of
 * STM_IMPOSTOCNAEDIVISAO holds this pair. Both links are many-to-one, so one rate can point at
 * many divisions and one division can appear under many rates.
 */
package es.model.stm.model;

import es.model.sgpm.model.CnaeDivisaoModel;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Divisao da CNAE a que se aplica uma aliquota de imposto.
 */
@Entity
@Table(name = "STM_IMPOSTOCNAEDIVISAO")
public class StmImpostoCnaeDivisaoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The database identity column fills this on insert. It is null until the entity is persisted,
	 * which is why there is no setter.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idImpostoCnaeDivisao;

	/**
	 * Foreign key column IDIMPOSTOALIQUOTA, the owning side of the link to the rate.
	 */
	@ManyToOne
	@JoinColumn(name = "IDIMPOSTOALIQUOTA")
	private StmImpostoAliquotaModel impostoAliquota;

	/**
	 * Foreign key column IDDIVISAO, pointing at the CNAE division.
	 */
	@ManyToOne
	@JoinColumn(name = "IDDIVISAO")
	private CnaeDivisaoModel cnaeDivisao;

	public Integer getIdImpostoCnaeDivisao() {
		return idImpostoCnaeDivisao;
	}

	public StmImpostoAliquotaModel getImpostoAliquota() {
		return impostoAliquota;
	}

	public void setImpostoAliquota(StmImpostoAliquotaModel impostoAliquota) {
		this.impostoAliquota = impostoAliquota;
	}

	public CnaeDivisaoModel getCnaeDivisao() {
		return cnaeDivisao;
	}

	public void setCnaeDivisao(CnaeDivisaoModel cnaeDivisao) {
		this.cnaeDivisao = cnaeDivisao;
	}

}
