package es.brisarex.business.pessoa.ws;

import es.brisarex.dao.DaoBase;
import es.dao.log.entidade.integracaoweb.TpOrigemType;
import es.model.sgpm.model.PessoaModel;

/**
 * Envia pessoas ao servico da contabilidade web, que as mantem quando a integracao esta ligada.
 */
public class EnviaPessoaContabilidadeWeb {

	private final ServicoPessoaContabilidadeWeb servico;

	private EnviaPessoaContabilidadeWeb(DaoBase dao) {
		this.servico = new ServicoPessoaContabilidadeWeb(dao);
	}

	/**
	 * Each call builds a new sender with its own service bound to the given dao; nothing is shared
	 * between instances.
	 */
	public static EnviaPessoaContabilidadeWeb of(DaoBase dao) {
		return new EnviaPessoaContabilidadeWeb(dao);
	}

	/**
	 * @return a pessoa gravada pelo servico, da mesma classe da enviada, com codigo e digito
	 */
	public PessoaModel enviarPessoaContabilidade(PessoaModel pessoa, TpOrigemType origem) {
		return servico.cadastrar(pessoa, origem);
	}

	/**
	 * Passes the person and origin unchanged to the service's atualizar and returns what it
	 * returns.
	 */
	public PessoaModel atualizarPessoaContabilidade(PessoaModel pessoa, TpOrigemType origem) {
		return servico.atualizar(pessoa, origem);
	}
}
