/*
 * JPA entity for table STM_IMOVELTESTADATAXA that records, for one urban property and one tributo,
 * how many metres of frontage that tax counts. The urban property reaches these rows through
 * imovelTestadaTaxaCollection, which is mapped by the imovelUrbano field here, so this field is
 * what writes IDIMOVELURBANO.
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
 * Metros de testada de um imovel urbano que uma taxa (tributo) considera.
 */
@Entity
@Table(name = "STM_IMOVELTESTADATAXA")
public class StmImovelTestadaTaxaModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idImovelTestadaTaxa;

	@ManyToOne
	@JoinColumn(name = "IDIMOVELURBANO")
	private StmImovelUrbanoModel imovelUrbano;

	@ManyToOne
	@JoinColumn(name = "IDTRIBUTO")
	private StmTributoModel tributo;

	/**
	 * A nullable metre count for this tax, stored separately from the lot testadas in the
	 * property's loteTestadaCollection.
	 */
	private Double qtMetrosTestadaTaxa;

	public Integer getIdImovelTestadaTaxa() {
		return idImovelTestadaTaxa;
	}

	public StmImovelUrbanoModel getImovelUrbano() {
		return imovelUrbano;
	}

	public void setImovelUrbano(StmImovelUrbanoModel imovelUrbano) {
		this.imovelUrbano = imovelUrbano;
	}

	public StmTributoModel getTributo() {
		return tributo;
	}

	public void setTributo(StmTributoModel tributo) {
		this.tributo = tributo;
	}

	public Double getQtMetrosTestadaTaxa() {
		return qtMetrosTestadaTaxa;
	}

	public void setQtMetrosTestadaTaxa(Double qtMetrosTestadaTaxa) {
		this.qtMetrosTestadaTaxa = qtMetrosTestadaTaxa;
	}
}
