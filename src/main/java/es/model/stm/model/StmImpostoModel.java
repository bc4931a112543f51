/*
 * JPA entity for a tax, mapped to STM_IMPOSTO. It holds only its generated id and the tribute it
 * belongs to.
 */
package es.model.stm.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Imposto de um tributo; o territorial tem as aliquotas em StmImpostoAliquotaModel.
 */
@Entity
@Table(name = "STM_IMPOSTO")
public class StmImpostoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The database identity column fills this on insert. It is null before persisting.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idImposto;

	/**
	 * Foreign key IDTRIBUTO. StmLancamentoModel reads the tribute and its type through this link,
	 * for example to check for ISSQN.
	 */
	@ManyToOne
	@JoinColumn(name = "IDTRIBUTO")
	private StmTributoModel tributo;

	public Integer getIdImposto() {
		return idImposto;
	}

	public StmTributoModel getTributo() {
		return tributo;
	}

	public void setTributo(StmTributoModel tributo) {
		this.tributo = tributo;
	}
}
