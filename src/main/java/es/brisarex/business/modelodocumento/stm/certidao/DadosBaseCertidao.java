package es.brisarex.business.modelodocumento.stm.certidao;

import es.brucutu.utils.TreatNull;
import es.brucutu.utils.TreatNumber;
import es.brisarex.business.security.AuxSessionModel;
import es.brisarex.dao.DaoBase;
import es.model.sgpm.model.EntidadeModel;
import es.model.sgpm.model.OperadorModel;
import es.model.stm.model.StmCertidaoModel;
import es.model.stm.model.StmLancamentoModel;
import es.model.stm.model.StmRevisaoLancamentoModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import javax.persistence.EntityManager;

/**
 * Base das classes de dados das certidoes: cada getter publico de String e um campo do modelo de documento. O
 * construtor so guarda os argumentos e monta o DaoBase, que as subclasses ja usam nos seus inicializadores.
 */
public abstract class DadosBaseCertidao {

	protected StmCertidaoModel certidao;
	/** Valores com duas casas no padrao brasileiro (1.234,50). */
	protected DecimalFormat decimalFmt = new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(new Locale("pt", "BR")));
	private final DaoBase dao;

	/**
	 * @param dtCalculo a data de calculo dos valores, que as subclasses que a usam guardam
	 */
	public DadosBaseCertidao(StmCertidaoModel certidao, EntityManager entityManager, AuxSessionModel auxSession, Date dtCalculo) {
		this.certidao = certidao;
		this.dao = new DaoBase(entityManager, auxSession);
	}

	public DaoBase getDao() {
		return dao;
	}

	/**
	 * @return o nome do operador que emitiu (criou) a certidao ou, na certidao ainda nao gravada, o do operador logado
	 */
	public String getNmOperadorEmissor() {
		// The creator wins when set, so a saved certificate keeps its issuer whoever prints it
		// again; with no operator at all the result is "".
		OperadorModel emissor = certidao.getOperadorCriador() != null ? certidao.getOperadorCriador() : dao.getAuxSession().getOperadorLogado();
		return emissor == null ? "" : TreatNull.getString(emissor.getNome());
	}

	/**
	 * @return o nome do municipio da entidade da sessao
	 */
	public String getNmEntidade() {
		// Looks the entity up by the session's code; a missing entity or city gives "".
		EntidadeModel entidade = dao.find(EntidadeModel.class, dao.getAuxSession().getEntidade().getCodEntidade());
		return entidade == null || entidade.getCidade() == null ? "" : TreatNull.getString(entidade.getCidade().getNome());
	}

	/**
	 * Os tributos com isencao pela certidao: uma linha "exercicio - tributo - percentual%" por lancamento de incidencia
	 * nao normal com parcela revisada (fora a parcela zero), o percentual sem sinal, numa lista HTML sempre presente.
	 */
	protected String tributosRevisados() {
		// With no qualifying revision the result is still an empty list, <ul ...></ul>.
		StringBuilder tributos = new StringBuilder("<ul style=\"padding-left:50px;\">");
		Set<Integer> lancamentos = new HashSet<>();
		for (StmRevisaoLancamentoModel revisao : certidao.getRevisaoLancamentoCollection()) {
			StmLancamentoModel lancamento = revisao.getParcela().getLancamento();
			// Skips parcel zero, normal-incidence launches and any launch already listed, so one
			// launch gives one line even with several revised parcels; the first revision met sets
			// its percentage.
			if (revisao.getParcela().ehParcelaZero() || lancamento.ehDeIncidenciaNormal() || !lancamentos.add(lancamento.getIdLancamento())) {
				continue;
			}
			// abs drops the sign, so -50 and 50 print the same percentage.
			tributos.append("<li>" + lancamento.getNrExercicio() + " - " + lancamento.tributo().getNmTributo() + " - "
					+ TreatNumber.getDoubleFormatBR(Math.abs(TreatNull.getDouble(revisao.getVlPercentualRevisao()))) + "%</li>");
		}
		return tributos.append("</ul>").toString();
	}
}
