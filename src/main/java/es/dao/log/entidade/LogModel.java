/*
 * JPA entity for one row of the LOG table: the operation, a timestamp, the operator, the entity
 * name and its key as text. The full constructor sets every field except the generated id. There
 * are no setters, so the values stay as built or as loaded.
 */
package es.dao.log.entidade;

import es.model.sgpm.model.OperadorModel;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Registro do log de alteracoes: que operacao, em que entidade e chave, por qual operador e quando.
 */
@Entity
@Table(name = "LOG")
public class LogModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Stays null until the database assigns it through its identity column on insert.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idLog;

	/**
	 * Stored as the constant's name, so renaming a LogType constant stops existing rows from being
	 * read back.
	 */
	@Enumerated(EnumType.STRING)
	private LogType tpLog;

	@Temporal(TemporalType.TIMESTAMP)
	private Date dtLog;

	@ManyToOne
	@JoinColumn(name = "IDOPERADOR")
	private OperadorModel operador;

	private String nmEntidade;

	private String dsChave;

	public LogModel() {
	}

	public LogModel(LogType tpLog, Date dtLog, OperadorModel operador, String nmEntidade, String dsChave) {
		this.tpLog = tpLog;
		this.dtLog = dtLog;
		this.operador = operador;
		this.nmEntidade = nmEntidade;
		this.dsChave = dsChave;
	}

	public Integer getIdLog() {
		return idLog;
	}

	public LogType getTpLog() {
		return tpLog;
	}

	public Date getDtLog() {
		return dtLog;
	}

	public OperadorModel getOperador() {
		return operador;
	}

	public String getNmEntidade() {
		return nmEntidade;
	}

	public String getDsChave() {
		return dsChave;
	}
}
