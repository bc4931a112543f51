/*
 * Three-part embedded key of LICENCA: system abbreviation, module version and entity together
 * identify a license. equals and hashCode use all three, so another version of the same module in
 * the same entity is a different license.
 */
package es.model.sgpm.model;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Embeddable;

/**
 * Chave da licenca: sistema (sigla do modulo), versao do modulo e entidade.
 */
@Embeddable
public class LicencaPK implements Serializable {

	private static final long serialVersionUID = 1L;

	private String siglaSistema;

	private String numVersao;

	private Integer codEntidade;

	public String getSiglaSistema() {
		return siglaSistema;
	}

	public void setSiglaSistema(String siglaSistema) {
		this.siglaSistema = siglaSistema;
	}

	public String getNumVersao() {
		return numVersao;
	}

	public void setNumVersao(String numVersao) {
		this.numVersao = numVersao;
	}

	public Integer getCodEntidade() {
		return codEntidade;
	}

	public void setCodEntidade(Integer codEntidade) {
		this.codEntidade = codEntidade;
	}

	@Override
	public boolean equals(Object outro) {
		// A null or non-LicencaPK argument is never equal.
		if (!(outro instanceof LicencaPK)) {
			return false;
		}
		LicencaPK pk = (LicencaPK) outro;
		// Null parts match null, and version strings compare exactly, so "1.0" and "1.00" are
		// different keys.
		return Objects.equals(siglaSistema, pk.siglaSistema) && Objects.equals(numVersao, pk.numVersao)
				&& Objects.equals(codEntidade, pk.codEntidade);
	}

	@Override
	public int hashCode() {
		return Objects.hash(siglaSistema, numVersao, codEntidade);
	}
}
