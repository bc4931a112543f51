/*
 * Holds one cadastro's block of the statement: its type and number, three property-registry
 * strings, a summary line and its entries in insertion order. adicionaLancamento links each entry
 * back to this block before appending it. getLancamentos returns the live list, so an entry added
 * to that list directly gets no back link.
 */
package es.brisarex.business.extrato.formadeparcelamento.model;

import es.model.stm.types.TpCadastroStmType;

import java.util.ArrayList;
import java.util.List;

/**
 * Bloco de um cadastro no extrato: os lancamentos na ordem de exibicao e a linha do resumo.
 */
public class ExtratoSinteticoCadastroModel {

	private TpCadastroStmType tpCadastroStm;
	private Integer nrCadastroStm;
	private ExtratoSinteticoResumoModel resumo;
	private String nrRegistroImovelPlanta;
	private String nrRegistroImovelQuadra;
	private String nrRegistroImovelLote;
	/**
	 * Final and created empty, so getLancamentos never returns null; the order is the order of the
	 * adicionaLancamento calls, with no sorting and no duplicate check.
	 */
	private final List<ExtratoSinteticoLancamentoModel> lancamentos = new ArrayList<>();

	public void adicionaLancamento(ExtratoSinteticoLancamentoModel lancamento) {
		// The back reference is set before the append; adding the same entry twice lists it twice.
		lancamento.setCadastro(this);
		lancamentos.add(lancamento);
	}

	public List<ExtratoSinteticoLancamentoModel> getLancamentos() {
		return lancamentos;
	}

	public TpCadastroStmType getTpCadastroStm() {
		return tpCadastroStm;
	}

	public void setTpCadastroStm(TpCadastroStmType tpCadastroStm) {
		this.tpCadastroStm = tpCadastroStm;
	}

	public Integer getNrCadastroStm() {
		return nrCadastroStm;
	}

	public void setNrCadastroStm(Integer nrCadastroStm) {
		this.nrCadastroStm = nrCadastroStm;
	}

	public ExtratoSinteticoResumoModel getResumo() {
		return resumo;
	}

	public void setResumo(ExtratoSinteticoResumoModel resumo) {
		this.resumo = resumo;
	}

	public String getNrRegistroImovelPlanta() {
		return nrRegistroImovelPlanta;
	}

	public void setNrRegistroImovelPlanta(String nrRegistroImovelPlanta) {
		this.nrRegistroImovelPlanta = nrRegistroImovelPlanta;
	}

	public String getNrRegistroImovelQuadra() {
		return nrRegistroImovelQuadra;
	}

	public void setNrRegistroImovelQuadra(String nrRegistroImovelQuadra) {
		this.nrRegistroImovelQuadra = nrRegistroImovelQuadra;
	}

	public String getNrRegistroImovelLote() {
		return nrRegistroImovelLote;
	}

	public void setNrRegistroImovelLote(String nrRegistroImovelLote) {
		this.nrRegistroImovelLote = nrRegistroImovelLote;
	}
}
