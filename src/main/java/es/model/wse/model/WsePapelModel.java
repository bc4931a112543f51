/*
 * JPA entity on WSE_PAPEL for an access role of one module, linked through IDMODULO. It carries an
 * administrator flag and the inverse collection of operator assignments.
 */
package es.model.wse.model;

import es.model.wse.types.IsAdministradorType;

import java.io.Serializable;
import java.util.Collection;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * Papel (perfil de acesso) de um modulo.
 */
@Entity
@Table(name = "WSE_PAPEL")
public class WsePapelModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idPapel;

	private IsAdministradorType isAdministrador;

	@ManyToOne
	@JoinColumn(name = "IDMODULO")
	private WseModuloModel modulo;

	/**
	 * Inverse side, mapped by WsePapelOperadorModel.papel; the join is written from that field, so
	 * adding to this collection alone persists nothing. It has no setter.
	 */
	@OneToMany(mappedBy = "papel")
	private Collection<WsePapelOperadorModel> papelOperadorCollection;

	public Integer getIdPapel() {
		return idPapel;
	}

	public IsAdministradorType getIsAdministrador() {
		return isAdministrador;
	}

	public void setIsAdministrador(IsAdministradorType isAdministrador) {
		this.isAdministrador = isAdministrador;
	}

	public WseModuloModel getModulo() {
		return modulo;
	}

	public void setModulo(WseModuloModel modulo) {
		this.modulo = modulo;
	}

	public Collection<WsePapelOperadorModel> getPapelOperadorCollection() {
		return papelOperadorCollection;
	}
}
