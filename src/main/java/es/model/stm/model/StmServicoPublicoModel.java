/*
 * Maps a public service as an identity key plus a name; StmTaxaModel refers to it through the
 * IDSERVICOPUBLICO column.
 */
package es.model.stm.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Servico publico ou melhoramento (agua, esgoto, iluminacao, coleta de lixo...).
 */
@Entity
@Table(name = "STM_SERVICOPUBLICO")
public class StmServicoPublicoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idServicoPublico;

	/**
	 * Free-text name; this mapping declares no uniqueness or length rule for it.
	 */
	private String nmServicoPublico;

	/**
	 * Null until insert, because of IDENTITY generation.
	 */
	public Integer getIdServicoPublico() {
		return idServicoPublico;
	}

	public String getNmServicoPublico() {
		return nmServicoPublico;
	}

	public void setNmServicoPublico(String nmServicoPublico) {
		this.nmServicoPublico = nmServicoPublico;
	}

}
