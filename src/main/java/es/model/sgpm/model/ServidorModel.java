/*
 * Maps a SERVIDOR row with its exoneration date and the OperadorServidorModel rows that tie it to
 * operators. exonerado() decides from the date alone.
 */
package es.model.sgpm.model;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Servidor publico, ligado aos operadores que ele usa.
 */
@Entity
@Table(name = "SERVIDOR")
public class ServidorModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Generated on insert and exposed without a setter.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idServidor;

	@Temporal(TemporalType.DATE)
	private Date dataExoneracao;

	/**
	 * Inverse side, with only a getter, owned by OperadorServidorModel.servidor; it is null on a
	 * new object until it is loaded.
	 */
	@OneToMany(mappedBy = "servidor")
	private Collection<OperadorServidorModel> operadorServidorCollection;

	public Integer getIdServidor() {
		return idServidor;
	}

	public Date getDataExoneracao() {
		return dataExoneracao;
	}

	public void setDataExoneracao(Date dataExoneracao) {
		this.dataExoneracao = dataExoneracao;
	}

	public Collection<OperadorServidorModel> getOperadorServidorCollection() {
		return operadorServidorCollection;
	}

	/**
	 * @return true quando a data de exoneracao ja chegou
	 */
	public boolean exonerado() {
		// A null date means not exonerated. The date-only value is compared with the current
		// instant, so any date up to now counts as exonerated, while tomorrow's date gives false.
		return dataExoneracao != null && !dataExoneracao.after(new Date());
	}
}
