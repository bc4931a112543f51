package es.brisarex.business.security;

import es.brucutu.business.TpSgdbType;
import es.model.sgpm.model.EntidadeModel;
import es.model.sgpm.model.OperadorModel;

import java.io.Serializable;

/**
 * Dados da sessao do usuario logado.
 */
public class AuxSessionModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private OperadorModel operadorLogado;
	private TpSgdbType tpSgbd;
	private EntidadeModel entidade;

	public OperadorModel getOperadorLogado() {
		return operadorLogado;
	}

	public void setOperadorLogado(OperadorModel operadorLogado) {
		this.operadorLogado = operadorLogado;
	}

	public TpSgdbType getTpSgbd() {
		return tpSgbd;
	}

	public void setTpSgbd(TpSgdbType tpSgbd) {
		this.tpSgbd = tpSgbd;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}

	public boolean ehFirebird() {
		return TpSgdbType.FIREBIRD.equals(tpSgbd);
	}

	public boolean ehOracle() {
		return TpSgdbType.ORACLE.equals(tpSgbd);
	}

	public boolean ehPostgresql() {
		return TpSgdbType.POSTGRESQL.equals(tpSgbd);
	}
}
