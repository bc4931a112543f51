package es.model.stm.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Parametro do sistema tributario: nome e valor.
 */
@Entity
@Table(name = "STM_PARAMETERSYSTEM")
public class StmParameterSystemModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The parameter name is the key and is not generated. Set it before persisting; saving the
	 * same name again targets the same row.
	 */
	@Id
	private String nmParameter;

	/**
	 * The value is kept as text, and each caller converts it to the type it needs.
	 */
	private String vlParameter;

	public String getNmParameter() {
		return nmParameter;
	}

	public void setNmParameter(String nmParameter) {
		this.nmParameter = nmParameter;
	}

	public String getVlParameter() {
		return vlParameter;
	}

	public void setVlParameter(String vlParameter) {
		this.vlParameter = vlParameter;
	}

	/**
	 * @return o mesmo valor de getVlParameter, com o nome que as certidoes usam
	 */
	public String getVlParameterSystem() {
		return vlParameter;
	}
}
