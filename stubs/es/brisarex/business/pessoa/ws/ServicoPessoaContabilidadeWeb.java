/*
 * Stand-in for the remote accounting web service (contabilidade web) that EnviaPessoaContabilidadeWeb calls.
 * The real service is an outside host that can't be had here. This one does the remote side's work: it numbers a
 * new pessoa (next code and mod-11 digit, tipo from the class), saves or updates it through the caller's DaoBase
 * and hands back the saved one.
 */
package es.brisarex.business.pessoa.ws;

import es.brucutu.utils.CalculateMod;
import es.brisarex.business.pessoa.PessoaBO;
import es.brisarex.dao.DaoBase;
import es.dao.log.entidade.integracaoweb.TpOrigemType;
import es.model.sgpm.model.PessoaFisicaModel;
import es.model.sgpm.model.PessoaModel;
import es.model.sgpm.model.TipoPessoaModel;
import es.model.sgpm.types.TpPessoaType;

public class ServicoPessoaContabilidadeWeb {

	private final DaoBase dao;

	public ServicoPessoaContabilidadeWeb(DaoBase dao) {
		this.dao = dao;
	}

	public PessoaModel cadastrar(PessoaModel pessoa, TpOrigemType origem) {
		if (pessoa.getTipoPessoa() == null) {
			pessoa.setTipoPessoa(new TipoPessoaModel(pessoa instanceof PessoaFisicaModel
					? TpPessoaType.PESSOA_FISICA.getValue() : TpPessoaType.PESSOA_JURIDICA.getValue()));
		}
		pessoa.setCodPessoa(new PessoaBO(dao).getNextCodPessoa());
		pessoa.setDigito(String.valueOf(CalculateMod.calculateMod11(pessoa.getCodPessoa())));
		dao.insert(pessoa);
		return pessoa;
	}

	public PessoaModel atualizar(PessoaModel pessoa, TpOrigemType origem) {
		dao.update(pessoa);
		return pessoa;
	}
}
