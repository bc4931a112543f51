package es.model.stm.model;

import es.model.stm.types.TpIncidenciaLancamentoType;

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
 * Lancamento de um imposto para uma empresa, com as suas parcelas.
 */
@Entity
@Table(name = "STM_LANCAMENTO")
public class StmLancamentoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idLancamento;

	@ManyToOne
	@JoinColumn(name = "IDIMPOSTO")
	private StmImpostoModel imposto;

	private TpIncidenciaLancamentoType tpIncidenciaLancamento;

	@ManyToOne
	@JoinColumn(name = "IDEMPRESA")
	private StmEmpresaModel empresa;

	@OneToMany(mappedBy = "lancamento")
	private Collection<StmParcelaModel> parcelaCollection;

	public Integer getIdLancamento() {
		return idLancamento;
	}

	public StmImpostoModel getImposto() {
		return imposto;
	}

	public void setImposto(StmImpostoModel imposto) {
		this.imposto = imposto;
	}

	public TpIncidenciaLancamentoType getTpIncidenciaLancamento() {
		return tpIncidenciaLancamento;
	}

	public void setTpIncidenciaLancamento(TpIncidenciaLancamentoType tpIncidenciaLancamento) {
		this.tpIncidenciaLancamento = tpIncidenciaLancamento;
	}

	public StmEmpresaModel getEmpresa() {
		return empresa;
	}

	public void setEmpresa(StmEmpresaModel empresa) {
		this.empresa = empresa;
	}

	public Collection<StmParcelaModel> getParcelaCollection() {
		return parcelaCollection;
	}

	public void setParcelaCollection(Collection<StmParcelaModel> parcelaCollection) {
		this.parcelaCollection = parcelaCollection;
	}

}
