/*
 * JPA entity on WSE_MODULO that holds a module's short code, name and version. Unlike the other
 * wse entities here, its id has no generator. The caller must therefore set idModulo before
 * persisting; per the class comment, it equals the module's ordinal in TpModuloWebType.
 */
package es.model.wse.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Modulo web (ESADMIN, ESPORTAL, SRH...) numa versao; o id e fixo, o ordinal do modulo em TpModuloWebType.
 */
@Entity
@Table(name = "WSE_MODULO")
public class WseModuloModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	private Integer idModulo;

	private String sgModulo;

	private String nmModulo;

	private String nrVersao;

	public Integer getIdModulo() {
		return idModulo;
	}

	public void setIdModulo(Integer idModulo) {
		this.idModulo = idModulo;
	}

	public String getSgModulo() {
		return sgModulo;
	}

	public void setSgModulo(String sgModulo) {
		this.sgModulo = sgModulo;
	}

	public String getNmModulo() {
		return nmModulo;
	}

	public void setNmModulo(String nmModulo) {
		this.nmModulo = nmModulo;
	}

	public String getNrVersao() {
		return nrVersao;
	}

	public void setNrVersao(String nrVersao) {
		this.nrVersao = nrVersao;
	}
}
