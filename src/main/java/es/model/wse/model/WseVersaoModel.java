/*
 * JPA entity on WSE_VERSAO that holds the installed database version and system version as
 * strings. The id is identity-generated with only a getter, and both versions have plain
 * accessors.
 */
package es.model.wse.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Versao do banco e do sistema instalados (uma linha).
 */
@Entity
@Table(name = "WSE_VERSAO")
public class WseVersaoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idVersao;

	private String nrVersaoBd;

	private String nrVersaoSistema;

	public Integer getIdVersao() {
		return idVersao;
	}

	public String getNrVersaoBd() {
		return nrVersaoBd;
	}

	public void setNrVersaoBd(String nrVersaoBd) {
		this.nrVersaoBd = nrVersaoBd;
	}

	public String getNrVersaoSistema() {
		return nrVersaoSistema;
	}

	public void setNrVersaoSistema(String nrVersaoSistema) {
		this.nrVersaoSistema = nrVersaoSistema;
	}
}
