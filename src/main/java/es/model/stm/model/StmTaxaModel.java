package es.model.stm.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Taxa de um tributo, com o servico publico que a justifica e os itens de caracteristica do terreno que exige.
 */
@Entity
@Table(name = "STM_TAXA")
public class StmTaxaModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idTaxa;

	/**
	 * Each taxa belongs to one tributo, and several taxas may share the same tributo.
	 */
	@ManyToOne
	@JoinColumn(name = "IDTRIBUTO")
	private StmTributoModel tributo;

	/** Servico publico que a taxa cobra; nulo, a taxa alcanca qualquer imovel. */
	@ManyToOne
	@JoinColumn(name = "IDSERVICOPUBLICO")
	private StmServicoPublicoModel servicoPublico;

	/** Itens de caracteristica que o terreno precisa ter, todos. */
	@ManyToMany
	@JoinTable(name = "STM_TAXACARACTTERR", joinColumns = @JoinColumn(name = "IDTAXA"),
			inverseJoinColumns = @JoinColumn(name = "IDITEMCARACTTERRENO"))
	private Collection<StmItemCaractTerrenoModel> itemCaractTerrenoCollection = new ArrayList<StmItemCaractTerrenoModel>();

	/**
	 * Year of this taxa, held separately from the exercicio of any StmTabelaAeModel reached
	 * through StmTaxaAeModel.
	 */
	private Integer nrExercicio;

	public Integer getIdTaxa() {
		return idTaxa;
	}

	public StmTributoModel getTributo() {
		return tributo;
	}

	public void setTributo(StmTributoModel tributo) {
		this.tributo = tributo;
	}

	public StmServicoPublicoModel getServicoPublico() {
		return servicoPublico;
	}

	public void setServicoPublico(StmServicoPublicoModel servicoPublico) {
		this.servicoPublico = servicoPublico;
	}

	/**
	 * This is the live collection. Because this side owns STM_TAXACARACTTERR (no mappedBy), items
	 * added or removed here become join rows on flush. It starts empty.
	 */
	public Collection<StmItemCaractTerrenoModel> getItemCaractTerrenoCollection() {
		return itemCaractTerrenoCollection;
	}

	/**
	 * Replacing the collection rewrites this taxa's rows in STM_TAXACARACTTERR. The items
	 * themselves are neither created nor deleted.
	 */
	public void setItemCaractTerrenoCollection(Collection<StmItemCaractTerrenoModel> itemCaractTerrenoCollection) {
		this.itemCaractTerrenoCollection = itemCaractTerrenoCollection;
	}

	public Integer getNrExercicio() {
		return nrExercicio;
	}

	public void setNrExercicio(Integer nrExercicio) {
		this.nrExercicio = nrExercicio;
	}
}
