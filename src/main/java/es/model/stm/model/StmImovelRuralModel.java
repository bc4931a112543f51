/*
 * JPA entity for a rural property in table STM_IMOVELRURAL. It implements IStmCadastro, so generic
 * code can read its id, inscription number, owner and cadastro type without knowing the concrete
 * class. Ownership comes only from the many-to-one posseAtiva: proprietario() and getPessoa() both
 * resolve the owner through it, and both return null when no posse is set. The area is a plain
 * Double stored next to its unit of measure.
 */
package es.model.stm.model;

import es.model.sgpm.model.PessoaModel;
import es.model.stm.interfaces.IStmCadastro;
import es.model.stm.types.TpCadastroStmType;
import es.model.stm.types.TpObservacaoCadastroType;
import es.model.stm.types.TpUnidadeMedidaType;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Imovel rural do cadastro imobiliario.
 */
@Entity
@Table(name = "STM_IMOVELRURAL")
public class StmImovelRuralModel implements Serializable, IStmCadastro {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idImovelRural;

	private Integer nrInscricaoImovelRural;

	@ManyToOne
	@JoinColumn(name = "IDPOSSEATIVA")
	private StmPosseModel posseAtiva;

	private TpObservacaoCadastroType tpObservacaoCadastro;

	private String dsEndereco;

	/**
	 * qtAreaTotal carries no unit of its own, so always read it together with tpUnidadeMedida.
	 */
	private Double qtAreaTotal;

	private TpUnidadeMedidaType tpUnidadeMedida;

	public Integer getIdImovelRural() {
		return idImovelRural;
	}

	public Integer getNrInscricaoImovelRural() {
		return nrInscricaoImovelRural;
	}

	public void setNrInscricaoImovelRural(Integer nrInscricaoImovelRural) {
		this.nrInscricaoImovelRural = nrInscricaoImovelRural;
	}

	public StmPosseModel getPosseAtiva() {
		return posseAtiva;
	}

	public void setPosseAtiva(StmPosseModel posseAtiva) {
		this.posseAtiva = posseAtiva;
	}

	/**
	 * @return a pessoa principal da posse ativa, ou null sem posse ou sem principal
	 */
	public PessoaModel proprietario() {
		// Delegates the choice of person to the posse's own principal(), unlike the urban model,
		// which scans the pessoaPosse rows itself. A null posseAtiva short-circuits to null before
		// that call.
		return posseAtiva == null ? null : posseAtiva.principal();
	}

	/**
	 * @return o proprietario (a pessoa principal da posse ativa)
	 */
	@Override
	public PessoaModel getPessoa() {
		return proprietario();
	}

	@Override
	public TpCadastroStmType getTpCadastroStm() {
		// The fixed IMOVEL_RURAL tag lets a caller holding an IStmCadastro tell this record from
		// the urban one.
		return TpCadastroStmType.IMOVEL_RURAL;
	}
	@Override
	public Integer getNrInscricao() {
		// The interface's inscription number is the rural one, so calling
		// setNrInscricaoImovelRural changes what getNrInscricao reports.
		return nrInscricaoImovelRural;
	}

	public TpObservacaoCadastroType getTpObservacaoCadastro() {
		return tpObservacaoCadastro;
	}

	public void setTpObservacaoCadastro(TpObservacaoCadastroType tpObservacaoCadastro) {
		this.tpObservacaoCadastro = tpObservacaoCadastro;
	}
	@Override
	public Integer getId() {
		return idImovelRural;
	}

	public String getDsEndereco() {
		return dsEndereco;
	}

	public void setDsEndereco(String dsEndereco) {
		this.dsEndereco = dsEndereco;
	}

	public Double getQtAreaTotal() {
		return qtAreaTotal;
	}

	public void setQtAreaTotal(Double qtAreaTotal) {
		this.qtAreaTotal = qtAreaTotal;
	}

	public TpUnidadeMedidaType getTpUnidadeMedida() {
		return tpUnidadeMedida;
	}

	public void setTpUnidadeMedida(TpUnidadeMedidaType tpUnidadeMedida) {
		this.tpUnidadeMedida = tpUnidadeMedida;
	}

}
