/*
 * JPA entity on WSE_AVISO, extending BaseLogModel, that holds a notice's end timestamp and a
 * login-blocking flag. The id is identity-generated and read-only.
 */
package es.model.wse.model;

import es.base.BaseLogModel;

import java.sql.Timestamp;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Aviso aos operadores; com bloqueiaLogin = 1, quem o leu nao entra ate dataFim.
 */
@Entity
@Table(name = "WSE_AVISO")
public class WseAvisoModel extends BaseLogModel {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idAviso;

	private Timestamp dataFim;

	/**
	 * An Integer rather than a boolean, read as blocking when it is 1 per the class comment; it
	 * stays null until set.
	 */
	private Integer bloqueiaLogin;

	public Integer getIdAviso() {
		return idAviso;
	}

	public Timestamp getDataFim() {
		return dataFim;
	}

	public void setDataFim(Timestamp dataFim) {
		this.dataFim = dataFim;
	}

	public Integer getBloqueiaLogin() {
		return bloqueiaLogin;
	}

	public void setBloqueiaLogin(Integer bloqueiaLogin) {
		this.bloqueiaLogin = bloqueiaLogin;
	}
}
