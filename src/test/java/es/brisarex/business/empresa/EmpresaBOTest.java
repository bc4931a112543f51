/*
 * Tests EmpresaBO against a live database through the inherited dao. Each test builds a company
 * the way the registration screen sends it, runs insertEmpresa or updateEmpresa, and then checks
 * the result two ways: native row counts and the BO's own query methods. The helpers
 * empresaDaTela, cadastrar and atualizar produce companies that start with an ATIVA situation, a
 * MICRO size and a FIXO ISS row of 10, and filho fills children keyed by a composite key. criarBO
 * runs before every test and resets the digit parameter, the city, the entity and the operator, so
 * each test starts from the same setup.
 */
package es.brisarex.business.empresa;

import static es.brisarex.business.EmpresaForaBOTest.com;
import static es.brisarex.business.EmpresaForaBOTest.lista;
import static es.base.TpActionType.DELETE;
import static es.base.TpActionType.INSERT;
import static es.base.TpActionType.UPDATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import es.brucutu.utils.CalculateMod;
import es.brisarex.business.EmpresaForaBO;
import es.brisarex.business.EmpresaForaBOTest;
import es.brisarex.business.calculo.ae.empresa.EmpresaCalcModel;
import es.brisarex.business.calculo.ae.empresa.taxa.TaxaCalcEmpresaModel;
import es.brisarex.business.pessoa.PessoaBO;
import es.brisarex.dao.TesteComBanco;
import es.model.sgpm.model.*;
import es.model.stm.model.*;
import es.model.stm.types.*;
import es.model.stp.model.StpProcessoModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.displaytag.util.DisplayTagPagination;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.BeanWrapperImpl;

public class EmpresaBOTest extends TesteComBanco {

	/**
	 * Milliseconds in one day, 86,400,000, typed as long so that diasAtras can scale it by a
	 * fractional day count.
	 */
	private static final long DIA = 24L * 60 * 60 * 1000;
	/**
	 * Most tests use this CNPJ, often for several companies at once;
	 * validaCnpjEVerificaSeEstaOcupado shows that isValidCnpj accepts it in punctuated form.
	 */
	private static final String CNPJ = "11222333000181";
	/**
	 * Short names for the two isSedePrincipal values, used to mark a company as headquarters (SIM)
	 * or branch (NAO).
	 */
	private static final IsSedePrincipalType SEDE = IsSedePrincipalType.SIM;
	private static final IsSedePrincipalType FILIAL = IsSedePrincipalType.NAO;

	/**
	 * Rebuilt by criarBO before every test, so no BO state carries over between tests.
	 */
	private EmpresaBO bo;

	/**
	 * The CONTROLE_DIGITO row is deleted first, so digit control is off unless a test inserts the
	 * parameter itself, as the first insertion test does with 'true'.
	 */
	@Before
	public void criarBO() {
		dao.updateNative("DELETE FROM W_PARAMETRO WHERE NOME = 'CONTROLE_DIGITO'");
		// City 9001, Vila Sede in ES, becomes the entity's city; the first test expects a new
		// legal person to take its city and UF from it.
		CidadeModel cidade = dao.inserir(com(new CidadeModel(), "codCidade", 9001, "nome", "Vila Sede", "uf", "ES"));
		// The session entity set here is the one later attached to the process record in
		// encontraEmpresasEPessoasJuridicas.
		auxSession.setEntidade(dao.inserir(com(new EntidadeModel(), "codEntidade", 9001, "cidade", cidade)));
		// This operator name is expected inside the observation text written when the taxation
		// changes.
		operador.setNome("Operador Teste");
		bo = new EmpresaBO(dao);
	}

	/**
	 * Casts to Number instead of a concrete wrapper, so the count works whatever numeric type the
	 * native scalar query returns.
	 */
	private int contar(String sql, Object... parametros) {
		return ((Number) dao.searchObjectNative(sql, parametros)).intValue();
	}

	/**
	 * Multiplies in double and truncates to long. For example, dias 3 gives 259,200,000 ms before
	 * now, and dias 1 gives 86,400,000 ms before now.
	 */
	private Date diasAtras(double dias) {
		return new Date(System.currentTimeMillis() - (long) (dias * DIA));
	}

	/**
	 * The situation is marked INSERT with the given date; the search test passes null for both
	 * company and date to use it only as a filter.
	 */
	private StmEmpresaSituacaoModel situacao(StmEmpresaModel empresa, StEmpresaType tipo, Date data) {
		return com(new StmEmpresaSituacaoModel(), "empresa", empresa, "stEmpresa", tipo, "dtAlteracaoSituacao", data, "tpAction", INSERT);
	}

	/**
	 * A size row marked INSERT, dated by the caller; the history assertions compare these dates
	 * and types.
	 */
	private StmEmpresaPorteModel porte(StmEmpresaModel empresa, TpPorteType tipo, Date data) {
		return com(new StmEmpresaPorteModel(), "empresa", empresa, "tpPorte", tipo, "dtAlteracaoPorte", data, "tpAction", INSERT);
	}

	/**
	 * Always ANUAL with a fixed epoch date, so rows built here differ only in ISS type and
	 * movement value, which is what the BO compares on update.
	 */
	private StmEmpresaTipoIssModel tipoIss(StmEmpresaModel empresa, TpIssType tipo, Double valor) {
		return com(new StmEmpresaTipoIssModel(), "empresa", empresa, "tpIss", tipo, "tpFrequenciaIss", TpFrequenciaIssType.ANUAL,
				"vlMovimentoIss", valor, "dtAlteracao", new Date(0));
	}

	/** Filho de chave composta: a empresa, a associacao, o id dela na chave e a acao INSERT. */
	private <T> T filho(T filho, StmEmpresaModel empresa, String associacao, Object alvo) {
		// Builds the key property name from the association: "subClasse" becomes "idSubClasse".
		// That id is read from alvo as it is now, which is why every caller passes an object
		// already returned by dao.inserir.
		String id = "id" + Character.toUpperCase(associacao.charAt(0)) + associacao.substring(1);
		// Only the target half of the composite key is set here; the one call that also needs
		// pk.idEmpresa sets it explicitly.
		return com(filho, "empresa", empresa, associacao, alvo, "pk." + id, new BeanWrapperImpl(alvo).getPropertyValue(id), "tpAction",
				INSERT);
	}

	/** A empresa como a tela a manda para o cadastro: pessoa juridica nova, ativa desde a data, micro, ISS fixo. */
	private StmEmpresaModel empresaDaTela(String nome, String cnpj, IsSedePrincipalType sede, Date abertura) {
		// Every child collection starts as an empty list so that tests can add to it. The legal
		// person has no codPessoa, so the insert creates a new person unless the test supplies
		// one.
		StmEmpresaModel empresa = com(new StmEmpresaModel(), "pessoaJuridica", com(new PessoaJuridicaModel(), "nome", nome, "cnpj", cnpj),
				"isSedePrincipal", sede, "tpAction", INSERT, "empresaAdicionalCollection", lista(), "empresaPublicidadeCollection",
				lista(), "atividadeCollection", lista(), "empresaTributoCollection", lista(), "empresaServicoCollection", lista());
		// Situation, size and ISS all point back to the same company and share the opening date.
		// Those dates drive the date getters checked in situacaoPorteContratoEDatasDaEmpresa.
		empresa.setEmpresaSituacaoCollection(lista(situacao(empresa, StEmpresaType.ATIVA, abertura)));
		empresa.setEmpresaPorteCollection(lista(porte(empresa, TpPorteType.MICRO, abertura)));
		empresa.setEmpresaTipoIssCollection(lista(tipoIss(empresa, TpIssType.FIXO, 10d)));
		return empresa;
	}

	/**
	 * Returns the same instance passed to insertEmpresa, whose generated idEmpresa,
	 * nrInscricaoEmpresa and codPessoa the tests read afterwards.
	 */
	private StmEmpresaModel cadastrar(String nome, String cnpj, IsSedePrincipalType sede, Date abertura) {
		StmEmpresaModel empresa = empresaDaTela(nome, cnpj, sede, abertura);
		bo.insertEmpresa(empresa);
		return empresa;
	}

	/** Atualiza como a tela: mantem o tipo de ISS e acrescenta a situacao. */
	private void atualizar(StmEmpresaModel empresa, StmEmpresaSituacaoModel situacao) {
		// Resends the same FIXO 10 ISS row on every update. atualizaEmpresaEAgregado expects this
		// to still leave a single STM_EMPRESATIPOISS row, so an unchanged ISS adds nothing.
		empresa.setTpAction(UPDATE);
		empresa.getEmpresaSituacaoCollection().add(situacao);
		empresa.getEmpresaTipoIssCollection().add(tipoIss(empresa, TpIssType.FIXO, 10d));
		bo.updateEmpresa(empresa);
	}

	/**
	 * Inserts a full CNAE chain of section, division, group, class and subclass, each linked to
	 * its parent. apoioAoCalculoDaAtividadeEconomica walks back up this chain to attach rates and
	 * fees at each level.
	 */
	private CnaeSubClasseModel cnae(String nrSubClasse, String dsSubClasse) {
		CnaeDivisaoModel divisao = dao.inserir(com(new CnaeDivisaoModel(), "secao", dao.inserir(new CnaeSecaoModel())));
		CnaeGrupoModel grupo = dao.inserir(com(new CnaeGrupoModel(), "divisao", divisao));
		CnaeClasseModel classe = dao.inserir(com(new CnaeClasseModel(), "grupo", grupo));
		return dao.inserir(com(new CnaeSubClasseModel(), "classe", classe, "nrSubClasse", nrSubClasse, "dsSubClasse", dsSubClasse));
	}

	/**
	 * Inserts a company carrying one child of every kind and checks inscription numbering, the new
	 * person's digit, the child rows and the in-memory state after insert.
	 */
	@Test
	public void cadastraEmpresaComPessoaNovaInscricaoComDigitoEFilhos() {
		// Digit control is turned on and the EMPRESA_JURIDICA sequence is removed, so the
		// inscription number restarts and gets a check digit.
		dao.updateNative("INSERT INTO W_PARAMETRO (NOME, VALOR) VALUES ('CONTROLE_DIGITO', 'true')");
		dao.updateNative("DELETE FROM STM_SEQUENCEDOC WHERE NMDOC = 'EMPRESA_JURIDICA'");
		StmEmpresaModel empresa = empresaDaTela("Alfa Comercio", CNPJ, SEDE, new Date());
		StmImovelUrbanoModel imovel = dao.inserir(new StmImovelUrbanoModel());
		// The rural property and the accountant are new, unsaved objects; the count below expects
		// IDIMOVELURBANO to be stored and IDPROFISSIONALCONTABIL to stay null.
		com(empresa, "tpImovelEmpresa", TpImovelEmpresaType.IMOVEL_URBANO, "imovelUrbano", imovel, "imovelRural", new StmImovelRuralModel(),
				"profissionalContabil", new StmProfissionalModel());
		// The screen row is switched to MENSAL, yet the check after insert expects the current ISS
		// row to read ANUAL.
		empresa.getEmpresaTipoIssCollection().iterator().next().setTpFrequenciaIss(TpFrequenciaIssType.MENSAL);
		empresa.getEmpresaAdicionalCollection().add(filho(new StmEmpresaAdicionalModel(), empresa, "atividadeAdicional",
				dao.inserir(new StmAtividadeAdicionalModel())));
		empresa.getEmpresaPublicidadeCollection().add(filho(new StmEmpresaPublicidadeModel(), empresa, "publicidade",
				dao.inserir(new StmPublicidadeModel())));
		empresa.getPessoaJuridica().getPessoaEntidadeClasseCollection().add(com(new SgpmPessoaEntidadeClasseModel(), "codRegistro", "CRC-9",
				"tipoEntidadeClasse", dao.inserir(new SgpmTipoEntidadeClasseModel())));
		empresa.setEmpresaItemCaractEmpresaCollection(lista(filho(new StmEmpresaItemCaractEmpresaModel(), empresa, "itemCaractEmpresa",
				dao.inserir(new StmItemCaractEmpresaModel()))));
		empresa.getAtividadeCollection().add(com(filho(new StmAtividadeModel(), empresa, "subClasse", cnae("4711-3/01", "Varejo")),
				"profissionalTecnico", new StmProfissionalModel()));
		StmEmpresaSocioModel socio = com(new StmEmpresaSocioModel(), "pessoa", com(new PessoaFisicaModel(), "nome", "Socio Novo"), "tpAction",
				INSERT);
		StmContratoSocialModel contrato = com(new StmContratoSocialModel(), "tpAction", INSERT, "empresaSocioCollection", lista(socio));
		empresa.setContratoSocialCollection(lista(contrato));
		empresa.getEmpresaTributoCollection().add(com(filho(new StmEmpresaTributoModel(), empresa, "tributo", dao.inserir(new StmTributoModel())),
				"isIsento", IsIsentoType.NAO));
		StmEmpresaServicoModel servico = com(filho(new StmEmpresaServicoModel(), empresa, "servicoAeSubItem", subItem()), "isTomadorObrigatorio",
				IsTomadorObrigatorioType.SIM, "isPermiteIsentoImune", IsPermiteIsentoImuneType.SIM);
		empresa.getEmpresaServicoCollection().add(servico);
		empresa.setEmpresaAnexoCollection(lista(com(new StmEmpresaAnexoModel(), "tpAction", INSERT)));

		assertTrue(bo.insertEmpresa(empresa));

		PessoaJuridicaModel pessoa = empresa.getPessoaJuridica();
		// With the sequence cleared, the first number is "1" followed by the mod-11 digit of 1,
		// parsed as one integer.
		assertEquals(Integer.valueOf("1" + CalculateMod.calculateMod11(1)), empresa.getNrInscricaoEmpresa());
		// The person's digito is the mod-11 digit of its generated codPessoa, kept as a string.
		assertEquals(String.valueOf(CalculateMod.calculateMod11(pessoa.getCodPessoa())), pessoa.getDigito());
		// City and UF are copied from the session entity's city, and the person type code is 2.
		assertEquals(Arrays.asList("Vila Sede", "ES", 2), Arrays.asList(pessoa.getCidade(), pessoa.getUf(), pessoa.getTipoPessoa().getCodTipoPessoa()));
		Integer id = empresa.getIdEmpresa();
		assertEquals(1, contar("SELECT COUNT(*) FROM STM_EMPRESA WHERE IDEMPRESA = ? AND IDIMOVELURBANO = ? AND IDPROFISSIONALCONTABIL IS NULL",
				id, imovel.getIdImovelUrbano()));
		// Each listed child table, including the situation, size and ISS rows from empresaDaTela,
		// must hold exactly one row for the new company.
		for (String tabela : Arrays.asList("STM_EMPRESASITUACAO", "STM_EMPRESAPORTE", "STM_EMPRESATIPOISS", "STM_EMPRESAADICIONAL",
				"STM_EMPRESAPUBLICIDADE", "STM_EMPRESAITEMCARACTEMPRESA", "STM_ATIVIDADE", "STM_CONTRATOSOCIAL", "STM_EMPRESATRIBUTO",
				"STM_EMPRESASERVICO", "STM_EMPRESAANEXO")) {
			assertEquals(tabela, 1, contar("SELECT COUNT(*) FROM " + tabela + " WHERE IDEMPRESA = ?", id));
		}
		assertEquals(TpFrequenciaIssType.ANUAL, bo.buscarISSQNAtualEmpresa(empresa).getTpFrequenciaIss());
		// The partner created inline as a new natural person must be stored and linked through the
		// contract's IDCONTRATOSOCIAL.
		assertEquals("Socio Novo", dao.searchObjectNative("SELECT P.NOME FROM STM_EMPRESASOCIO S JOIN PESSOA P ON P.CODPESSOA = S.CODPESSOA"
				+ " WHERE S.IDCONTRATOSOCIAL = ?", contrato.getIdContratoSocial()));
		assertEquals("CRC-9", dao.searchObjectNative("SELECT CODREGISTRO FROM SGPM_PESSOAENTIDADECLASSE WHERE CODPESSOA = ?", pessoa.getCodPessoa()));
		// The service was sent with tomador SIM, and its sub-item has SIM, NAO and NAO. After
		// insert, only isPermiteIsentoImune keeps the screen value; the other two read
		// NAO_ENUMERADO.
		assertEquals(Arrays.asList(IsTomadorObrigatorioType.NAO_ENUMERADO, IsPermiteIsentoImuneType.SIM, IsTributaEmOutroMunicipioType.NAO_ENUMERADO),
				Arrays.asList(servico.getIsTomadorObrigatorio(), servico.getIsPermiteIsentoImune(), servico.getIsTributaEmOutroMunicipio()));
		// After insert, the in-memory situation and service collections are empty, while the
		// activity list still holds its one entry.
		assertTrue(empresa.getEmpresaSituacaoCollection().isEmpty() && empresa.getEmpresaServicoCollection().isEmpty());
		assertEquals(1, empresa.getAtividadeCollection().size());
	}

	/**
	 * A persisted service sub-item with fixed flags, used as the target of service children.
	 */
	private StmServicoAeSubItemModel subItem() {
		return dao.inserir(com(new StmServicoAeSubItemModel(), "isTomadorObrigatorio", IsTomadorObrigatorioType.SIM, "isPermiteIsentoImune",
				IsPermiteIsentoImuneType.NAO, "isTributaEmOutroMunicipio", IsTributaEmOutroMunicipioType.NAO));
	}

	/**
	 * Inserts a second company for an existing legal person and checks the data copied onto it;
	 * then shows that a branch may not carry services.
	 */
	@Test
	public void cadastraEmpresaDePessoaJuridicaGravadaERecusaServicosForaDaSede() {
		StmEmpresaModel primeira = cadastrar("Beta Antiga", CNPJ, SEDE, new Date());
		// Clearing the entity manager makes the next insert and the reads below go to the database
		// instead of entities already loaded.
		dao.clearEntityManager();
		StmEmpresaModel filial = empresaDaTela("Beta Nova", CNPJ, FILIAL, new Date());
		// The branch reuses the first company's codPessoa, so its name and fantasy name overwrite
		// that stored person, while the city stays.
		com(filial.getPessoaJuridica(), "codPessoa", primeira.getPessoaJuridica().getCodPessoa(), "nomeFantasia", "Beta Filial");
		bo.insertEmpresa(filial);
		dao.clearEntityManager();

		PessoaJuridicaModel gravada = bo.getPessoajuridicaByCodPessoa(primeira.getPessoaJuridica().getCodPessoa());
		assertEquals(Arrays.asList("Beta Nova", "Beta Filial", "Vila Sede"), Arrays.asList(gravada.getNome(), gravada.getNomeFantasia(), gravada.getCidade()));
		// Inscription numbers follow one sequence, so the second company gets the first one's
		// number plus 1.
		assertEquals(Integer.valueOf(primeira.getNrInscricaoEmpresa() + 1), filial.getNrInscricaoEmpresa());

		StmEmpresaModel outraFilial = empresaDaTela("Beta Nova", CNPJ, FILIAL, new Date());
		outraFilial.getPessoaJuridica().setCodPessoa(primeira.getPessoaJuridica().getCodPessoa());
		outraFilial.getEmpresaServicoCollection().add(filho(new StmEmpresaServicoModel(), outraFilial, "servicoAeSubItem", subItem()));
		// A NAO headquarters company with a service must be rejected with this exact
		// RuntimeException message; fail() catches the case where the insert succeeds.
		try {
			bo.insertEmpresa(outraFilial);
			fail();
		} catch (RuntimeException e) {
			assertEquals("Empresa marcada como sede principal n\u00e3o, n\u00e3o \u00e9 poss\u00edvel gravar servi\u00e7os.", e.getMessage());
		}
	}

	/**
	 * Inserts a company, then in one update changes the person, the address, the accountant, the
	 * size, the items, the taxes and the auditors, and checks each stored result; a second update
	 * covers plain fields.
	 */
	@Test
	public void atualizaEmpresaEAgregado() {
		StmEmpresaModel empresa = empresaDaTela("Gama Antes", CNPJ, SEDE, diasAtras(1));
		StmTributoModel taxa = dao.inserir(new StmTributoModel());
		empresa.getEmpresaTributoCollection().add(com(filho(new StmEmpresaTributoModel(), empresa, "tributo", taxa), "isIsento", IsIsentoType.NAO));
		empresa.setEmpresaItemCaractEmpresaCollection(lista(filho(new StmEmpresaItemCaractEmpresaModel(), empresa, "itemCaractEmpresa",
				dao.inserir(new StmItemCaractEmpresaModel()))));
		bo.insertEmpresa(empresa);
		// Read before the entity manager is cleared, so the update below receives it as a detached
		// row to delete.
		StmEmpresaPorteModel porteGravado = bo.getPorteAtualEmpresa(empresa);
		// The accountant's person and professional are saved directly through the dao, outside the
		// BO, with the next codPessoa from PessoaBO.
		PessoaFisicaModel contador = com(new PessoaFisicaModel(), "codPessoa", new PessoaBO(dao).getNextCodPessoa());
		dao.insert(contador);
		StmProfissionalModel profissional = com(new StmProfissionalModel(), "pessoa", contador);
		dao.insert(profissional);
		dao.clearEntityManager();

		com(empresa.getPessoaJuridica(), "nome", "Gama Depois");
		// The professional's person is swapped for a new object holding only telefone 3333; the
		// find below expects the stored professional to report that phone.
		com(empresa, "dsEndereco", "Rua Nova, 10", "profissionalContabil", com(profissional, "pessoa", com(new PessoaFisicaModel(), "telefone", "3333")));
		porteGravado.setTpAction(DELETE);
		// Sends the old size as DELETE plus a new NAO_ENUMERADO row; the checks expect
		// NAO_ENUMERADO as current and a history of one.
		empresa.getEmpresaPorteCollection().addAll(Arrays.asList(porteGravado, porte(empresa, TpPorteType.NAO_ENUMERADO, new Date())));
		StmItemCaractEmpresaModel outroItem = dao.inserir(new StmItemCaractEmpresaModel());
		// The existing item stays in the list and a second one is added, but the check after
		// update expects outroItem to be the one item row stored.
		empresa.getEmpresaItemCaractEmpresaCollection().add(filho(new StmEmpresaItemCaractEmpresaModel(), empresa, "itemCaractEmpresa", outroItem));
		// Resends the same tax child with pk.idEmpresa set; after the update the company is
		// expected to have no STM_EMPRESATRIBUTO rows.
		empresa.getEmpresaTributoCollection().add(com(filho(new StmEmpresaTributoModel(), empresa, "tributo", taxa), "pk.idEmpresa", empresa.getIdEmpresa()));
		StmAuditorModel auditor = com(new StmAuditorModel(), "empresa", empresa, "tpAction", INSERT);
		// The auditor's person is stored with ISPESSOAAUDITORPRINCIPAL equal to the ordinal of
		// NAO, although no value is set here.
		auditor.getPessoaAuditorCollection().add(com(new StmPessoaAuditorModel(), "auditor", auditor, "pessoa", contador, "tpAction", INSERT));
		empresa.setAuditorCollection(lista(auditor));
		atualizar(empresa, situacao(empresa, StEmpresaType.SUSPENSA, new Date()));
		dao.clearEntityManager();

		Integer id = empresa.getIdEmpresa();
		assertEquals("Gama Depois", bo.getPessoajuridicaByCodPessoa(empresa.getPessoaJuridica().getCodPessoa()).getNome());
		assertEquals("Rua Nova, 10", bo.getEndereco(empresa));
		assertEquals(StEmpresaType.SUSPENSA, bo.getSituacaoAtualEmpresa(empresa));
		assertEquals(TpPorteType.NAO_ENUMERADO, bo.getTpPorteAtualEmpresa(empresa));
		assertEquals(1, bo.getHistoricoPorteEmpresa(empresa).size());
		assertEquals(1, contar("SELECT COUNT(*) FROM STM_EMPRESATIPOISS WHERE IDEMPRESA = ?", id));
		assertEquals(outroItem.getIdItemCaractEmpresa(), dao.searchObjectNative(
				"SELECT IDITEMCARACTEMPRESA FROM STM_EMPRESAITEMCARACTEMPRESA WHERE IDEMPRESA = ?", id));
		assertEquals(0, contar("SELECT COUNT(*) FROM STM_EMPRESATRIBUTO WHERE IDEMPRESA = ?", id));
		assertEquals(IsPessoaAuditorPrincipalType.NAO.ordinal(), contar(
				"SELECT ISPESSOAAUDITORPRINCIPAL FROM STM_PESSOAAUDITOR WHERE IDAUDITOR = ?", auditor.getIdAuditor()));
		assertEquals("3333", dao.find(StmProfissionalModel.class, profissional.getIdProfissional()).getTelefone());
		assertEquals(profissional.getIdProfissional(), dao.find(StmEmpresaModel.class, id).getProfissionalContabil().getIdProfissional());

		// A second update with another SUSPENSA situation must still store the new phone and the
		// person's state registration.
		empresa.setDsTelefone("3030-4040");
		empresa.getPessoaJuridica().setInscricaoEstadual("IE-77");
		atualizar(empresa, situacao(empresa, StEmpresaType.SUSPENSA, new Date()));
		dao.clearEntityManager();
		assertEquals("3030-4040", dao.find(StmEmpresaModel.class, id).getDsTelefone());
		assertEquals("IE-77", bo.getPessoajuridicaByCodPessoa(empresa.getPessoaJuridica().getCodPessoa()).getInscricaoEstadual());
	}

	/**
	 * Changes the ISS from FIXO 10 to ESTIMADO 20, then resends the same row, then raises the
	 * value to 30, then sends nothing new. Only real changes add ISS rows and observations.
	 */
	@Test
	public void mudancaDeTributacaoRegistraObservacaoEAcrescentaHistorico() {
		StmEmpresaModel empresa = cadastrar("Delta Iss", CNPJ, SEDE, new Date());
		empresa.setTpAction(UPDATE);
		empresa.getEmpresaTipoIssCollection().add(tipoIss(empresa, TpIssType.ESTIMADO, 20d));
		bo.updateEmpresa(empresa);

		// The observation starts with the change header and the operator name set in criarBO, then
		// lists each changed field as old and new values.
		String observacao = (String) dao.searchObjectNative("SELECT DSOBSERVACAO FROM STM_OBSERVACAOEMPRESA WHERE IDEMPRESA = ?", empresa.getIdEmpresa());
		assertTrue(observacao, observacao.startsWith("Altera\u00e7\u00e3o de tributa\u00e7\u00e3o\n\nOperador logado: Operador Teste"));
		assertTrue(observacao, observacao.contains("Tipo de ISS  de: Fixo para: Estimado"));
		assertTrue(observacao, observacao.contains("Valor movimento  de: 10.0 para: 20.0"));
		StmEmpresaTipoIssModel estimado = bo.buscarISSQNAtualEmpresa(empresa);
		assertEquals(TpIssType.ESTIMADO, estimado.getTpIss());

		// Resending ESTIMADO 20 must keep the same current row id, so an identical row is not
		// stored again.
		empresa.getEmpresaTipoIssCollection().add(tipoIss(empresa, TpIssType.ESTIMADO, 20d));
		bo.updateEmpresa(empresa);
		assertEquals(estimado.getIdEmpresaTipoIss(), bo.buscarISSQNAtualEmpresa(empresa).getIdEmpresaTipoIss());
		empresa.getEmpresaTipoIssCollection().add(tipoIss(empresa, TpIssType.ESTIMADO, 30d));
		bo.updateEmpresa(empresa);
		assertEquals(Double.valueOf(30d), bo.buscarISSQNAtualEmpresa(empresa).getVlMovimentoIss());
		bo.updateEmpresa(empresa);
		// Traced: one row at insert, one for ESTIMADO 20 and one for 30 make 3. The observations
		// come from the FIXO to ESTIMADO change and the 20 to 30 change, making 2.
		assertEquals(3, contar("SELECT COUNT(*) FROM STM_EMPRESATIPOISS WHERE IDEMPRESA = ?", empresa.getIdEmpresa()));
		assertEquals(2, contar("SELECT COUNT(*) FROM STM_OBSERVACAOEMPRESA WHERE IDEMPRESA = ?", empresa.getIdEmpresa()));
	}

	/**
	 * Checks the situation, size and contract getters across a suspension, then the defaults for a
	 * company with no rows and for one with no id.
	 */
	@Test
	public void situacaoPorteContratoEDatasDaEmpresa() {
		// Opening is three days back and suspension one day back, so the suspension is the latest
		// event.
		Date abertura = diasAtras(3);
		Date suspensao = diasAtras(1);
		StmEmpresaModel empresa = empresaDaTela("Epsilon Datas", CNPJ, SEDE, abertura);
		// The later-dated contract is listed first, and getContratoSocialAtualEmpresa is expected
		// to return it.
		StmContratoSocialModel atual = com(new StmContratoSocialModel(), "dtAlteracaoContratoSocial", suspensao, "tpAction", INSERT);
		empresa.setContratoSocialCollection(lista(atual, com(new StmContratoSocialModel(), "dtAlteracaoContratoSocial", abertura, "tpAction",
				INSERT)));
		bo.insertEmpresa(empresa);
		assertEquals(abertura.getTime(), bo.getDataInicioAtividadeEmpresa(empresa).getTime());
		// While the company is still ATIVA, the current active date is the opening date; after the
		// suspension it becomes null.
		assertEquals(abertura.getTime(), bo.getDataAtualAtividadeEmpresaAtiva(empresa).getTime());
		// The stored MICRO row is resent as UPDATE, and a NAO_ENUMERADO row dated at the
		// suspension is added; MICRO must stay first in the history.
		StmEmpresaPorteModel micro = com(bo.getPorteAtualEmpresa(empresa), "tpAction", UPDATE);
		empresa.getEmpresaPorteCollection().addAll(Arrays.asList(micro, porte(empresa, TpPorteType.NAO_ENUMERADO, suspensao)));
		atualizar(empresa, situacao(empresa, StEmpresaType.SUSPENSA, suspensao));
		dao.clearEntityManager();

		assertEquals(StEmpresaType.SUSPENSA, bo.getSituacaoAtualEmpresa(empresa));
		assertEquals(StEmpresaType.ATIVA, bo.getEmpresaSituacaoPrimeira(empresa).getStEmpresa());
		assertEquals(StEmpresaType.SUSPENSA, new ArrayList<>(bo.getHistoricoSituacaoEmpresa(empresa)).get(1).getStEmpresa());
		assertEquals(suspensao.getTime(), bo.getDataSituacaoAtualEmpresa(empresa).getTime());
		assertEquals(abertura.getTime(), bo.getDataAberturaEmpresa(empresa).getTime());
		assertNull(bo.getDataAtualAtividadeEmpresaAtiva(empresa));
		// Uses a freshly loaded entity, so the suspension date comes from the stored situation
		// rows.
		assertEquals(suspensao.getTime(), bo.getDataAtualAtividadeEmpresaSitucao(dao.find(StmEmpresaModel.class, empresa.getIdEmpresa())).getTime());
		assertEquals(TpPorteType.NAO_ENUMERADO, bo.getPorteAtualEmpresa(empresa).getTpPorte());
		assertEquals(TpPorteType.MICRO, bo.getHistoricoPorteEmpresa(empresa).iterator().next().getTpPorte());
		assertEquals(atual.getIdContratoSocial(), bo.getContratoSocialAtualEmpresa(empresa).getIdContratoSocial());

		StmEmpresaModel semLinhas = empresaDaTela("Epsilon Vazia", CNPJ, FILIAL, abertura);
		// With no situation or size rows stored, both getters are expected to fall back to
		// NAO_ENUMERADO.
		semLinhas.getEmpresaSituacaoCollection().clear();
		semLinhas.getEmpresaPorteCollection().clear();
		bo.insertEmpresa(semLinhas);
		assertEquals(StEmpresaType.NAO_ENUMERADO, bo.getSituacaoAtualEmpresa(semLinhas));
		assertEquals(TpPorteType.NAO_ENUMERADO, bo.getTpPorteAtualEmpresa(semLinhas));
		// A company that was never saved has no id: its situation reads PRE_CADASTRO, its size
		// MICRO, and the history, ISS and contract lookups all return null.
		StmEmpresaModel semId = new StmEmpresaModel();
		assertEquals(StEmpresaType.PRE_CADASTRO, bo.getSituacaoAtualEmpresa(semId));
		assertEquals(TpPorteType.MICRO, bo.getTpPorteAtualEmpresa(semId));
		assertTrue(bo.getHistoricoSituacaoEmpresa(semId) == null && bo.getHistoricoPorteEmpresa(semId) == null
				&& bo.buscarISSQNAtualEmpresa(semId) == null && bo.getContratoSocialAtualEmpresa(semId) == null);
	}

	/**
	 * Registers a branch, then a headquarters sharing the branch's person, and checks the lookups
	 * by inscription, by CNPJ, by person and by process.
	 */
	@Test
	public void encontraEmpresasEPessoasJuridicas() {
		StmEmpresaModel filial = cadastrar("Zeta Filial", CNPJ, FILIAL, new Date());
		StmEmpresaModel sede = empresaDaTela("Zeta Sede", CNPJ, SEDE, new Date());
		Integer codPessoa = filial.getPessoaJuridica().getCodPessoa();
		sede.getPessoaJuridica().setCodPessoa(codPessoa);
		bo.insertEmpresa(sede);
		// Process 77 is tied to the headquarters inscription and the session entity; the lookup
		// needs both the number and a matching inscription.
		StpProcessoModel processo = dao.inserir(com(new StpProcessoModel(), "nrProcesso", 77, "nrInscricaoEmpresa", sede.getNrInscricaoEmpresa(),
				"entidade", auxSession.getEntidade()));
		dao.clearEntityManager();

		assertEquals(filial.getIdEmpresa(), bo.getEmpresa(filial.getNrInscricaoEmpresa()).getIdEmpresa());
		assertEquals(sede.getIdEmpresa(), bo.getEmpresaJuridicaByNrInscricaoEmpresa(sede.getNrInscricaoEmpresa()).getIdEmpresa());
		// The branch was registered first, yet the single-result CNPJ lookups return the
		// headquarters, and the list lookups put it first.
		assertEquals(sede.getIdEmpresa(), bo.getEmpresaByCNPJ(CNPJ).getIdEmpresa());
		assertEquals(sede.getIdEmpresa(), bo.buscarEmpresaSedePrincipalPorCnpj(CNPJ).getIdEmpresa());
		assertEquals(Arrays.asList(sede.getIdEmpresa(), filial.getIdEmpresa()), idsDe(bo.getEmpresasByCNPJ(CNPJ)));
		assertEquals(Arrays.asList(sede.getIdEmpresa(), filial.getIdEmpresa()), idsDe(bo.getEmpresasPorCNPJ(CNPJ)));
		assertEquals(codPessoa, bo.getEmpresaJuridicaByCNPJ(filial).getPessoaJuridica().getCodPessoa());
		assertEquals(codPessoa, bo.getPessoaJuridicaByCNPJ(CNPJ).getCodPessoa());
		// The headquarters insert overwrote the shared person's name, so Zeta Sede is stored.
		assertEquals("Zeta Sede", bo.getPessoajuridicaByCodPessoa(codPessoa).getNome());
		assertEquals(FILIAL, bo.buscarIsSedePrincipalNoBanco(filial));
		assertEquals(processo.getIdProcesso(), bo.getIdProcessoByNrProtocolo(77, sede.getNrInscricaoEmpresa()));
		assertNull(bo.getIdProcessoByNrProtocolo(77, filial.getNrInscricaoEmpresa()));
		assertNull(bo.getEmpresaByCNPJ("12345678000195"));
	}

	/**
	 * Checks CNPJ validation, then shows that "taken" and "active" both depend on the current
	 * situation, and that outside companies are tracked separately.
	 */
	@Test
	public void validaCnpjEVerificaSeEstaOcupado() {
		assertTrue(bo.isValidCnpj("11.222.333/0001-81"));
		// Rejected inputs: a wrong last digit, all identical digits, an empty string and only 13
		// digits.
		assertFalse(bo.isValidCnpj("11222333000182") || bo.isValidCnpj("11111111111111") || bo.isValidCnpj("") || bo.isValidCnpj("1122233300018"));
		StmEmpresaModel empresa = cadastrar("Eta Ocupa", CNPJ, SEDE, diasAtras(1));
		assertTrue(bo.isCnpjTaken(CNPJ) && new EmpresaForaBO(dao).isCnpjTakenEmpresaMunicipio(CNPJ));
		assertFalse(bo.isCnpjTaken("12345678000195"));
		assertTrue(idsDe(bo.getEmpresasMunicipioAtivas(0, 0)).contains(empresa.getIdEmpresa()));
		// The arguments 0 and 1 return exactly one company, while 0 and 0 include the new one
		// among all active companies.
		assertEquals(1, bo.getEmpresasMunicipioAtivas(0, 1).size());

		// After a BAIXADA situation, the CNPJ no longer counts as taken and the company leaves the
		// active list.
		atualizar(empresa, situacao(empresa, StEmpresaType.BAIXADA, new Date()));
		assertFalse(bo.isCnpjTaken(CNPJ));
		assertFalse(idsDe(bo.getEmpresasMunicipioAtivas(0, 0)).contains(empresa.getIdEmpresa()));

		assertFalse(bo.oCnpjPertenceAEmpresaDeFora("12345678000195"));
		// An outside company registered through EmpresaForaBO is what makes
		// oCnpjPertenceAEmpresaDeFora turn true.
		new EmpresaForaBO(dao).insertEmpresaFora(EmpresaForaBOTest.empresaForaDaTela("Eta De Fora", "12345678000195", StEmpresaForaType.ATIVA));
		assertTrue(bo.oCnpjPertenceAEmpresaDeFora("12345678000195"));
	}

	/**
	 * Keeps the collection's iteration order, so the assertions also check the order in which the
	 * BO returns companies.
	 */
	private static List<Integer> idsDe(Collection<StmEmpresaModel> empresas) {
		List<Integer> ids = new ArrayList<>();
		empresas.forEach(empresa -> ids.add(empresa.getIdEmpresa()));
		return ids;
	}

	/**
	 * Runs paged and filtered searches over three local companies and one outside company, all
	 * with "Pesquisa" in their names.
	 */
	@Test
	public void pesquisasPaginadasDeEmpresas() {
		// Local numbering restarts and the outside sequence is seeded at 900 before the four
		// companies are created.
		dao.updateNative("DELETE FROM STM_SEQUENCEDOC WHERE NMDOC IN ('EMPRESA_JURIDICA', 'EMPRESA_FORA')");
		dao.updateNative("INSERT INTO STM_SEQUENCEDOC (NMDOC, VLDOC) VALUES ('EMPRESA_FORA', 900)");
		StmEmpresaModel alfa = empresaDaTela("Teta Pesquisa Alfa", CNPJ, SEDE, new Date());
		alfa.getPessoaJuridica().setNomeFantasia("Loja Teta");
		com(alfa, "tpImovelEmpresa", TpImovelEmpresaType.IMOVEL_URBANO, "imovelUrbano", dao.inserir(new StmImovelUrbanoModel()), "imovelRural",
				new StmImovelRuralModel());
		bo.insertEmpresa(alfa);
		StmEmpresaModel beta = cadastrar("Teta Pesquisa Beta", "45997418000153", SEDE, new Date());
		StmEmpresaModel gama = cadastrar("Teta Pesquisa Gama", "12345678000195", SEDE, new Date());
		new EmpresaForaBO(dao).insertEmpresaFora(EmpresaForaBOTest.empresaForaDaTela("Teta Pesquisa D'Oeste", "98765432000198", StEmpresaForaType.ATIVA));

		// The lowercase filter "pesquisa" is expected to match the capitalised names, so the name
		// filter ignores case.
		StmEmpresaModel filtro = com(new StmEmpresaModel(), "pessoaJuridica", com(new PessoaJuridicaModel(), "nome", "pesquisa"));
		DisplayTagPagination paginacao = com(new DisplayTagPagination(), "pageSize", 2, "nmColumnOrder", "pessoaJuridica.nome");
		// Page size 2 ordered by name gives alfa and beta, and getResultSize reports all 3 local
		// matches.
		assertEquals(Arrays.asList(alfa.getIdEmpresa(), beta.getIdEmpresa()), idsDe(bo.getEmpresas(filtro, paginacao, true, false, false)));
		assertEquals(Integer.valueOf(3), bo.getResultSize());
		paginacao.setNmColumnOrder("empresa.nrInscricaoEmpresa");
		assertEquals(Arrays.asList(alfa.getIdEmpresa(), beta.getIdEmpresa()), idsDe(bo.getEmpresas(filtro, paginacao, true, false, false)));
		// Descending by inscription, the order is gama, beta, alfa, so page 2 holds only alfa.
		com(paginacao, "descending", true, "pageNumber", 2);
		assertEquals(Arrays.asList(alfa.getIdEmpresa()), idsDe(bo.getEmpresas(filtro, paginacao, true, false, false)));
		// While exporting with no order column, all 3 matches come back regardless of page size;
		// with the first flag false, the same name filter gives none.
		com(paginacao, "nmColumnOrder", null, "exporting", true);
		assertEquals(3, bo.getEmpresas(filtro, paginacao, true, false, false).size());
		assertEquals(0, bo.getEmpresas(filtro, paginacao, false, false, false).size());
		// A fantasy-name fragment plus alfa's inscription finds alfa even with the first flag
		// false.
		com(filtro.getPessoaJuridica(), "nome", null, "nomeFantasia", "loja t");
		filtro.setNrInscricaoEmpresa(alfa.getNrInscricaoEmpresa());
		assertEquals(Arrays.asList(alfa.getIdEmpresa()), idsDe(bo.getEmpresas(filtro, paginacao, false, false, false)));

		StmEmpresaModel juridicas = com(new StmEmpresaModel(), "pessoaJuridica", com(new PessoaJuridicaModel(), "nome", "pesquisa"));
		paginacao = new DisplayTagPagination();
		// The legal-person search also covers the outside company, giving 4 results with D'Oeste
		// last.
		List<StmEmpresaModel> todas = new ArrayList<>(bo.getEmpresasJuridicas(juridicas, paginacao, true));
		assertEquals(Integer.valueOf(4), bo.getResultSize());
		assertEquals("Teta Pesquisa D'Oeste", todas.get(3).getPessoaJuridica().getNome());
		// The filter keeps its apostrophe and still matches D'Oeste; an empty situation list adds
		// no situation condition.
		com(juridicas.getPessoaJuridica(), "nome", "pesquisa d'o");
		juridicas.setEmpresaSituacaoCollection(lista());
		assertEquals(1, bo.getEmpresasJuridicas(juridicas, paginacao, true).size());
		juridicas.getPessoaJuridica().setNome("pesquisa");
		// Urban property plus an ATIVA situation filter gives two results; changing the situation
		// to NULA gives none.
		com(juridicas, "tpImovelEmpresa", TpImovelEmpresaType.IMOVEL_URBANO, "empresaSituacaoCollection", lista(situacao(null, StEmpresaType.ATIVA, null)));
		assertEquals(2, bo.getEmpresasJuridicas(juridicas, paginacao, true).size());
		juridicas.getEmpresaSituacaoCollection().iterator().next().setStEmpresa(StEmpresaType.NULA);
		assertEquals(0, bo.getEmpresasJuridicas(juridicas, paginacao, true).size());

		// Each statement row is an Object array of inscription number and name, and the number is
		// read through Number.
		List<Object[]> extrato = new ArrayList<>(bo.getEmpresasMunicipioParaTelaExtrato("teta pesquisa b"));
		assertEquals(1, extrato.size());
		assertEquals(Arrays.asList(beta.getNrInscricaoEmpresa(), "Teta Pesquisa Beta"), Arrays.asList(((Number) extrato.get(0)[0]).intValue(), extrato.get(0)[1]));
	}

	/**
	 * Sets up the CNAE, rate, fee, building and charge data used by the economic-activity
	 * calculation, then checks each BO lookup against it.
	 */
	@Test
	public void apoioAoCalculoDaAtividadeEconomica() {
		// The description holds an apostrophe, which buscaCnaePorSubClasse must match at the end
		// of the test.
		CnaeSubClasseModel comercio = cnae("4711-3/01", "Comercio varejista d'Oeste");
		CnaeGrupoModel grupo = comercio.getClasse().getGrupo();
		StmTributoModel iss = dao.inserir(com(new StmTributoModel(), "tpTributo", TpTributoType.ISSQN));
		StmEmpresaModel empresa = empresaDaTela("Iota Calculo", CNPJ, SEDE, new Date());
		empresa.getAtividadeCollection().add(filho(new StmAtividadeModel(), empresa, "subClasse", comercio));
		empresa.getEmpresaTributoCollection().add(com(filho(new StmEmpresaTributoModel(), empresa, "tributo", iss), "isIsento", IsIsentoType.NAO));
		empresa.getEmpresaAdicionalCollection().add(filho(new StmEmpresaAdicionalModel(), empresa, "atividadeAdicional",
				dao.inserir(new StmAtividadeAdicionalModel())));
		StmTipoDocumentoModel crc = dao.inserir(com(new StmTipoDocumentoModel(), "dsTipoDocumento", "crc"));
		// The accountant's professional type points to a document type "crc";
		// getNomeContadorEmpresa is expected to return this person's name.
		PessoaFisicaModel pessoaContador = com(new PessoaFisicaModel(), "codPessoa", new PessoaBO(dao).getNextCodPessoa(), "nome", "Contador Iota");
		dao.insert(pessoaContador);
		StmProfissionalModel contador = com(new StmProfissionalModel(), "pessoa", pessoaContador, "tipoProfissional",
				dao.inserir(com(new StmTipoProfissionalModel(), "tipoDocumento", crc)));
		dao.insert(contador);
		empresa.setProfissionalContabil(contador);
		bo.insertEmpresa(empresa);
		StmImovelUrbanoModel imovel = dao.inserir(new StmImovelUrbanoModel());
		// Two active buildings and one inactive one: the expected total of 70.5 is 50.5 plus 20,
		// so the inactive 30 is left out.
		dao.inserir(com(new StmEdificacaoModel(), "imovelUrbano", imovel, "qtAreaEdificada", 50.5, "stEdificacao", StEdificacaoType.ATIVA));
		dao.inserir(com(new StmEdificacaoModel(), "imovelUrbano", imovel, "qtAreaEdificada", 20d, "stEdificacao", StEdificacaoType.ATIVA));
		dao.inserir(com(new StmEdificacaoModel(), "imovelUrbano", imovel, "qtAreaEdificada", 30d, "stEdificacao", StEdificacaoType.INATIVA));

		StmImpostoModel imposto = dao.inserir(com(new StmImpostoModel(), "tributo", iss));
		StmAliquotaModel micro = dao.inserir(com(new StmAliquotaModel(), "tpPorte", TpPorteType.MICRO));
		StmTabelaAeModel tabela = dao.inserir(com(new StmTabelaAeModel(), "nrExercicio", 2024));
		dao.inserir(com(new StmTabelaFaixaAeModel(), "tabelaAe", tabela));
		// The same tax has rates at subclass, group and section level. buscarAliquota for MICRO is
		// expected to return the group's declared rate of 5 rather than the subclass zero, and
		// getImpostoFixoCnae the section's fixed rate.
		StmImpostoAliquotaModel zeroNaSubClasse = aliquota(imposto, TpImpostoAliquotaType.ISS_DECLARADO, micro, 0d, null);
		dao.inserir(com(new StmImpostoCnaeSubClasseModel(), "impostoAliquota", zeroNaSubClasse, "cnaeSubClasse", comercio));
		StmImpostoAliquotaModel cincoNoGrupo = aliquota(imposto, TpImpostoAliquotaType.ISS_DECLARADO, micro, 5d, null);
		dao.inserir(com(new StmImpostoCnaeGrupoModel(), "impostoAliquota", cincoNoGrupo, "cnaeGrupo", grupo));
		StmImpostoAliquotaModel fixoNaSecao = aliquota(imposto, TpImpostoAliquotaType.ISS_FIXO, micro, 0d, tabela);
		dao.inserir(com(new StmImpostoCnaeSecaoModel(), "impostoAliquota", fixoNaSecao, "cnaeSecao", grupo.getDivisao().getSecao()));

		StmTaxaModel taxa = dao.inserir(com(new StmTaxaModel(), "nrExercicio", 2024, "tributo", iss));
		StmTaxaAeModel nova = null;
		// Two identical MICRO, non-MEI fee rows for the same CNAE class; nova keeps the second,
		// which getTaxaAeModel is expected to return.
		for (int i = 0; i < 2; i++) {
			nova = dao.inserir(com(new StmTaxaAeModel(), "taxa", taxa, "tabelaAe", tabela, "tpPorteEmpresa", TpPorteType.MICRO, "isTaxaMei", 0));
			dao.inserir(com(new StmTaxaCnaeClasseModel(), "taxaAe", nova, "cnaeClasse", comercio.getClasse()));
		}
		// The MEI fee is attached at division level with size NAO_ENUMERADO and is found through
		// the subclass's division.
		StmTaxaAeModel mei = dao.inserir(com(new StmTaxaAeModel(), "taxa", taxa, "tabelaAe", tabela, "tpPorteEmpresa", TpPorteType.NAO_ENUMERADO,
				"isTaxaMei", 1));
		dao.inserir(com(new StmTaxaCnaeDivisaoModel(), "taxaAe", mei, "cnaeDivisao", grupo.getDivisao()));
		// Linking advertising to this fee makes ehTaxaDePublicidade true, while outraTaxa, with a
		// separate tax, stays false.
		dao.inserir(com(new StmPublicidadeModel(), "taxaAe", taxa));
		StmTaxaModel outraTaxa = dao.inserir(com(new StmTaxaModel(), "tributo", dao.inserir(new StmTributoModel())));
		StmLancamentoModel lancamento = dao.inserir(com(new StmLancamentoModel(), "empresa", empresa, "imposto", imposto, "tpIncidenciaLancamento",
				TpIncidenciaLancamentoType.NORMAL));
		// A CANCELADA installment leaves no active ISS charge; moving it to NAO_ENUMERADO makes
		// temLancamentoDeIssAtivo true.
		StmParcelaModel parcela = dao.inserir(com(new StmParcelaModel(), "lancamento", lancamento, "stParcela", StParcelaType.CANCELADA));
		dao.clearEntityManager();

		assertEquals(comercio.getIdSubClasse(), bo.buscarAtividadesDaEmpresa(empresa).iterator().next().getSubClasse().getIdSubClasse());
		assertEquals(1, bo.getEmpresasAdicionais(empresa).size());
		assertEquals(cincoNoGrupo.getIdImpostoAliquota(), bo.buscarAliquota(imposto, TpPorteType.MICRO, comercio).getIdImpostoAliquota());
		assertNull(bo.buscarAliquota(imposto, TpPorteType.NAO_ENUMERADO, comercio));
		assertEquals(fixoNaSecao.getIdImpostoAliquota(), bo.getImpostoFixoCnae(comercio, TpPorteType.MICRO, imposto).getIdImpostoAliquota());
		EmpresaCalcModel empresaCalc = com(new EmpresaCalcModel(), "empresa", empresa);
		TaxaCalcEmpresaModel taxaCalc = com(new TaxaCalcEmpresaModel(), "taxa", taxa);
		assertTrue(bo.isTaxaEmpresa(empresaCalc, taxaCalc) && bo.ehTaxaDePublicidade(taxa));
		assertEquals(nova.getIdTaxaAe(), bo.getTaxaAeModel(comercio, taxaCalc, TpPorteType.MICRO).getIdTaxaAe());
		assertEquals(mei.getIdTaxaAe(), bo.getTaxaAeModelParaMei(comercio, taxaCalc).getIdTaxaAe());
		taxaCalc.setTaxa(outraTaxa);
		assertFalse(bo.isTaxaEmpresa(empresaCalc, taxaCalc) || bo.ehTaxaDePublicidade(outraTaxa));
		assertFalse(bo.temLancamentoDeIssAtivo(empresa.getIdEmpresa()));
		dao.atualizar(com(parcela, "stParcela", StParcelaType.NAO_ENUMERADO));
		assertTrue(bo.temLancamentoDeIssAtivo(empresa.getIdEmpresa()));
		assertEquals(Double.valueOf(70.5), bo.getQtAreaTotalConstruida(imovel));
		assertEquals("Contador Iota", bo.getNomeContadorEmpresa(empresa.getIdEmpresa()));
		assertEquals(comercio.getIdSubClasse(), bo.getCnae(com(new CnaeSubClasseModel(), "nrSubClasse", "4711-3/01")).getIdSubClasse());
		assertEquals(1, bo.buscaCnaePorSubClasse("varejista d'o").size());
	}

	/**
	 * Persists a tax rate of the given type, rate and size row; tabela is null except for the
	 * fixed rate tied to the activity table.
	 */
	private StmImpostoAliquotaModel aliquota(StmImpostoModel imposto, TpImpostoAliquotaType tipo, StmAliquotaModel aliquota, Double valor,
			StmTabelaAeModel tabela) {
		return dao.inserir(com(new StmImpostoAliquotaModel(), "imposto", imposto, "tpImpostoAliquota", tipo, "aliquota", aliquota,
				"vlAliquotaImposto", valor, "tabelaAe", tabela));
	}
}
