/*
 * Maps a faixa that holds only its key and the IDTABELAAE link to its StmTabelaAeModel.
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
 * Faixa de uma tabela de atividade economica.
 */
@Entity
@Table(name = "STM_TABELAFAIXAAE")
public class StmTabelaFaixaAeModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idTabelaFaixaAe;

	/**
	 * Owning side of StmTabelaAeModel.tabelaFaixaAeCollection. Setting this field is what stores
	 * the faixa's membership in the table.
	 */
	@ManyToOne
	@JoinColumn(name = "IDTABELAAE")
	private StmTabelaAeModel tabelaAe;

	/**
	 * Null until insert, because the database assigns the IDENTITY key.
	 */
	public Integer getIdTabelaFaixaAe() {
		return idTabelaFaixaAe;
	}

	public StmTabelaAeModel getTabelaAe() {
		return tabelaAe;
	}

	public void setTabelaAe(StmTabelaAeModel tabelaAe) {
		this.tabelaAe = tabelaAe;
	}

}
