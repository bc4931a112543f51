/*
 * JPA entity for STM_TIPOOBSERVACAO holding a hand-assigned id, a description and two three-valued
 * flags that mark the type as restrictive or as an alert.
 */
package es.model.stm.model;

import es.model.stm.types.IsTipoAlertaType;
import es.model.stm.types.IsTipoRestritivoType;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Tipo de observacao; o 3 e o da alteracao de tributacao.
 */
@Entity
@Table(name = "STM_TIPOOBSERVACAO")
public class StmTipoObservacaoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	private Integer idTipoObservacao;

	private String dsTipoObservacao;

	private IsTipoRestritivoType isTipoRestritivo;

	private IsTipoAlertaType isTipoAlerta;

	public Integer getIdTipoObservacao() {
		return idTipoObservacao;
	}

	public void setIdTipoObservacao(Integer idTipoObservacao) {
		this.idTipoObservacao = idTipoObservacao;
	}

	public String getDsTipoObservacao() {
		return dsTipoObservacao;
	}

	public void setDsTipoObservacao(String dsTipoObservacao) {
		this.dsTipoObservacao = dsTipoObservacao;
	}

	public IsTipoRestritivoType getIsTipoRestritivo() {
		return isTipoRestritivo;
	}

	public void setIsTipoRestritivo(IsTipoRestritivoType isTipoRestritivo) {
		this.isTipoRestritivo = isTipoRestritivo;
	}

	public IsTipoAlertaType getIsTipoAlerta() {
		return isTipoAlerta;
	}

	public void setIsTipoAlerta(IsTipoAlertaType isTipoAlerta) {
		this.isTipoAlerta = isTipoAlerta;
	}
}
