/*
 * Maps an exercise's table and keeps its faixas in tabelaFaixaAeCollection, which is the inverse
 * side of StmTabelaFaixaAeModel.tabelaAe. StmTaxaAeModel also refers to a table through the
 * IDTABELAAE column.
 */
package es.model.stm.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * Tabela de valores de atividade economica (AE) de um exercicio, com as suas faixas.
 */
@Entity
@Table(name = "STM_TABELAAE")
public class StmTabelaAeModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idTabelaAe;

	/**
	 * Nullable Integer exercise number; this mapping declares no uniqueness for it.
	 */
	private Integer nrExercicio;

	/**
	 * Inverse side, so a faixa belongs to the table only once its own tabelaAe is set; adding it
	 * here alone writes nothing. Starts as an empty ArrayList so a new table can be iterated
	 * without a null check.
	 */
	@OneToMany(mappedBy = "tabelaAe")
	private Collection<StmTabelaFaixaAeModel> tabelaFaixaAeCollection = new ArrayList<StmTabelaFaixaAeModel>();

	public Integer getIdTabelaAe() {
		return idTabelaAe;
	}

	public Integer getNrExercicio() {
		return nrExercicio;
	}

	public void setNrExercicio(Integer nrExercicio) {
		this.nrExercicio = nrExercicio;
	}

	public Collection<StmTabelaFaixaAeModel> getTabelaFaixaAeCollection() {
		return tabelaFaixaAeCollection;
	}

	public void setTabelaFaixaAeCollection(Collection<StmTabelaFaixaAeModel> tabelaFaixaAeCollection) {
		this.tabelaFaixaAeCollection = tabelaFaixaAeCollection;
	}

}
