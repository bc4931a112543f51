/*
 * JPA entity for ITBI, mapped to STM_ITBI. It holds its generated id and the tribute it belongs
 * to, and lancamentos refer to it through IDITBI.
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
 * ITBI (imposto de transmissao de bens imoveis) de um tributo, origem de lancamentos de ITBI.
 */
@Entity
@Table(name = "STM_ITBI")
public class StmItbiModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The database identity column fills this on insert. It stays null before persisting.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idItbi;

	/**
	 * Foreign key IDTRIBUTO. Many ITBI rows may share one tribute.
	 */
	@ManyToOne
	@JoinColumn(name = "IDTRIBUTO")
	private StmTributoModel tributo;

	public Integer getIdItbi() {
		return idItbi;
	}

	public StmTributoModel getTributo() {
		return tributo;
	}

	public void setTributo(StmTributoModel tributo) {
		this.tributo = tributo;
	}

}
