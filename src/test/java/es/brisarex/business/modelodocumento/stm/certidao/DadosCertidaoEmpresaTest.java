/*
 * Builds a company in the test database with an accountant, CNAE activities, alvaras, vistorias
 * and debts. It then merges templates through DadosCertidaoCadastroMunicipalEmpresa and
 * DadosCertidaoBaixaEmpresa and compares the resulting text. Each test must set the empresa field
 * with empresa() first, because atividade, alvara, vistoria and certidaoDaEmpresa all attach their
 * rows to it. certidaoDaEmpresa rereads the certidao after everything has been flushed, so the
 * data classes see the related rows.
 */
package es.brisarex.business.modelodocumento.stm.certidao;

import static es.brisarex.business.EmpresaForaBOTest.com;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import es.brucutu.utils.TreatDate;
import es.brisarex.business.modelodocumento.stm.certidao.empresa.DadosCertidaoCadastroMunicipalEmpresa;
import es.brisarex.business.modelodocumento.stm.certidao.empresa.baixa.DadosCertidaoBaixaEmpresa;
import es.model.sgpm.model.CnaeSubClasseModel;
import es.model.sgpm.model.PessoaFisicaModel;
import es.model.stm.model.StmAtividadeModel;
import es.model.stm.model.StmCertidaoModel;
import es.model.stm.model.StmEmpresaAlvaraModel;
import es.model.stm.model.StmEmpresaModel;
import es.model.stm.model.StmEmpresaSituacaoModel;
import es.model.stm.model.StmFormaParcelamentoModel;
import es.model.stm.model.StmNaturezaVistoriaModel;
import es.model.stm.model.StmProfissionalModel;
import es.model.stm.model.StmTipoDocumentoModel;
import es.model.stm.model.StmTipoProfissionalModel;
import es.model.stm.model.StmVistoriaModel;
import es.model.stm.types.IsExerceAtividadeCnaeNoLocalType;
import es.model.stm.types.IsPermiteMultiplasSedesType;
import es.model.stm.types.IsPrincipalAtividadeCnaeType;
import es.model.stm.types.IsSedePrincipalType;
import es.model.stm.types.StAlvaraType;
import es.model.stm.types.StEmpresaType;
import es.model.stm.types.StParcelaType;
import es.model.stm.types.TpImovelEmpresaType;
import es.model.stm.types.TpTributoType;

import java.util.Date;

import org.junit.Test;

public class DadosCertidaoEmpresaTest extends TesteComCertidao {

	/**
	 * Stays null until a test sets it, and that must happen before any helper that links rows to
	 * it.
	 */
	private StmEmpresaModel empresa;

	/** Empresa 701, ativa desde 01/02/2020, sede principal, com o contador Carlos e o socio tecnico Ana. */
	private StmEmpresaModel empresa(Object... propriedades) {
		// Creates a professional whose type has the document type CRC; its person's name is what
		// NM_CONTADOR prints.
		StmProfissionalModel contador = dao.inserir(com(new StmProfissionalModel(), "pessoa", pessoaFisica("Carlos Contador", "11144477735"),
				"tipoProfissional", dao.inserir(com(new StmTipoProfissionalModel(), "tipoDocumento",
						dao.inserir(com(new StmTipoDocumentoModel(), "dsTipoDocumento", "CRC"))))));
		StmEmpresaModel nova = com(new StmEmpresaModel(), "nrInscricaoEmpresa", 701, "pessoaJuridica", pessoaJuridica("Loja Alfa Ltda", "11222333000181",
				"nomeFantasia", "Alfa", "inscricaoEstadual", "IE-9", "endereco", "Rua A", "numero", "10", "bairro", "Centro", "cidade", "Toledo", "uf",
				"PR", "cep", "85900-000"), "isPermiteMultiplasSedes", IsPermiteMultiplasSedesType.NAO, "isSedePrincipal", IsSedePrincipalType.SIM,
				"tpImovelEmpresa", TpImovelEmpresaType.NAO_ENUMERADO, "dsTelefone", "45 3333-0000", "profissionalContabil", contador);
		// The caller's properties are applied after the defaults, so empresa("tpImovelEmpresa",
		// null) clears the property type.
		dao.insert(com(nova, propriedades));
		// An ATIVA situation dated 01/02/2020 gives Ativa for ST_SITUACAO_ATUAL and 01/02/2020 for
		// DT_ABERTURA.
		dao.insert(com(new StmEmpresaSituacaoModel(), "empresa", nova, "stEmpresa", StEmpresaType.ATIVA, "dtAlteracaoSituacao",
				TreatDate.getDate("01/02/2020")));
		return nova;
	}

	private void atividade(String nr, String ds, IsPrincipalAtividadeCnaeType principal, StmProfissionalModel tecnico) {
		CnaeSubClasseModel cnae = dao.inserir(com(new CnaeSubClasseModel(), "nrSubClasse", nr, "dsSubClasse", ds));
		// The composite key is filled from both ids, so empresa must already be inserted.
		StmAtividadeModel atividade = com(new StmAtividadeModel(), "empresa", empresa, "subClasse", cnae, "pk.idEmpresa", empresa.getIdEmpresa(),
				"pk.idSubClasse", cnae.getIdSubClasse(), "isPrincipalAtividadeCnae", principal, "profissionalTecnico", tecnico,
				"isExerceAtividadeCnaeNoLocal", IsExerceAtividadeCnaeNoLocalType.SIM);
		dao.insert(atividade);
	}

	private void alvara(String nr, int exercicio, StAlvaraType situacao) {
		// Each alvara is valid until 31/12 of its exercise.
		dao.insert(com(new StmEmpresaAlvaraModel(), "empresa", empresa, "nrAlvara", nr, "nrExercicio", exercicio, "stAlvara", situacao,
				"dtValidadeAlvara", TreatDate.getDate("31/12/" + exercicio)));
	}

	private void vistoria(StmNaturezaVistoriaModel natureza, Date data, Date validade, String laudo) {
		dao.inserir(com(new StmVistoriaModel(), "empresa", empresa, "naturezaVistoria", natureza, "dtVistoria", data, "dtValidadeVistoria", validade,
				"nmLaudo", laudo));
	}

	private StmCertidaoModel certidaoDaEmpresa() {
		StmCertidaoModel certidao = certidao("empresa", empresa, "nmRequerenteCertidao", "Rui",
				"linkQrCode", "https://portal/certidao/1", "nrExercicioCertidao", 2024);
		// Rereading after the flush makes the company's activity, alvara and vistoria rows visible
		// through the certidao.
		return relido(StmCertidaoModel.class, certidao.getIdCertidao());
	}

	@Test
	public void certidaoDeCadastroMunicipalMescladaComOsDadosDaEmpresa() {
		empresa = empresa();
		PessoaFisicaModel ana = pessoaFisica("Ana Tecnica", "52998224725");
		atividade("4711-3/01", "Comercio varejista", IsPrincipalAtividadeCnaeType.SIM, dao.inserir(com(new StmProfissionalModel(), "pessoa", ana)));
		atividade("5611-2/01", "Restaurantes", IsPrincipalAtividadeCnaeType.NAO, null);
		alvara("A-23", 2023, StAlvaraType.ATIVO);
		alvara("A-24", 2024, StAlvaraType.ATIVO);
		alvara("A-25", 2025, StAlvaraType.CANCELADO);
		StmNaturezaVistoriaModel sanitaria = dao.inserir(com(new StmNaturezaVistoriaModel(), "nmNaturezaVistoria", "Sanitaria"));
		StmNaturezaVistoriaModel bombeiros = dao.inserir(com(new StmNaturezaVistoriaModel(), "nmNaturezaVistoria", "Bombeiros"));
		// Two sanitary vistorias that are still valid, plus a fire inspection that expired
		// yesterday. Because dias is used, validity stays relative to the day the test runs.
		vistoria(sanitaria, TreatDate.getDate("01/03/2024"), dias(30), "L-2");
		vistoria(sanitaria, TreatDate.getDate("01/01/2024"), dias(60), "L-1");
		vistoria(bombeiros, TreatDate.getDate("01/01/2023"), dias(-1), "L-0");

		String mesclado = mesclar(new DadosCertidaoCadastroMunicipalEmpresa(certidaoDaEmpresa(), dao.getEntityManager(), auxSession),
				"${NR_INSCRICAO_EMPRESA}|${NM_RAZAO_SOCIAL}|${NR_CNPJ}|${NM_FANTASIA}|${NR_INSCRICAO_ESTADUAL}|${CNPJ_CPF_REQUERENTE}|${DS_ENDERECO}|"
						+ "${DS_ENDERECO_SEM_MUNICIPIO}|${DS_ATIVIDADE_PRINCIPAL}|${DS_ATIVIDADES_SECUNDARIAS}|${NM_RESPONSAVEL_TECNICO}|${NM_CONTADOR}|"
						+ "${DT_ABERTURA}|${ST_SITUACAO_ATUAL}|${NR_ALVARA}/${NR_EXERCICIO_ALVARA} ${ST_ALVARA}|${DS_TIPO_IMOVEL}|${NM_OPERADOR_EMISSOR}|"
						+ "${NM_ENTIDADE}|${NR_EXERCICIO_CERTIDAO}");
		// The expected text traces as follows. The principal activity carries its technician,
		// while the secondary activity has none and ends with ". <br/>". Of A-23 and A-24 (both
		// active) and A-25 (cancelled, 2025), A-24/2024 is chosen. NAO_ENUMERADO leaves
		// DS_TIPO_IMOVEL empty, and NM_ENTIDADE is the entity's city.
		assertEquals("701|Loja Alfa Ltda|11.222.333/0001-81|Alfa|IE-9|Rui|Rua A, 10, Centro - Toledo/PR - CEP 85900-000|"
				+ "Rua A, 10, Centro 85900-000|4711-3/01 - Comercio varejista - Ana Tecnica - Exerce no Local: Sim|"
				+ "  5611-2/01 - Restaurantes - Exerce no Local: Sim. <br/>|Ana Tecnica|Carlos Contador|01/02/2020|Ativa|A-24/2024 Ativo||"
				+ "Operador Emissor|Toledo|2024", mesclado);
		String vistorias = mesclar(new DadosCertidaoCadastroMunicipalEmpresa(certidaoDaEmpresa(), dao.getEntityManager(), auxSession),
				"${TB_VISTORIAS}${QR_CODE}");
		// so a vistoria valida mais recente de cada natureza
		assertTrue(vistorias, vistorias.contains("<td style='text-align: left;'>01/03/2024</td><td style='text-align: left;'>Sanitaria</td>"));
		// Splitting on "<td" gives five pieces only when the text holds exactly four "<td" cells.
		// A second row, such as the older sanitary vistoria, would break the count.
		assertEquals(1, vistorias.split("<td").length - 4);
		// The QR code link becomes an inline base64 PNG placed right after the table.
		assertTrue(vistorias.contains("</table><img src=\"data:image/png;base64,"));
	}

	@Test
	public void sedeSecundariaSemAlvaraNemVistoria() {
		// With the seat flags set to secondary and a dsEndereco given, DS_ENDERECO is that text
		// alone rather than the pessoa juridica address.
		empresa = empresa("isPermiteMultiplasSedes", IsPermiteMultiplasSedesType.SIM, "isSedePrincipal", IsSedePrincipalType.NAO, "dsEndereco",
				"Av. Brasil, 99");
		alvara("A-22", 2022, StAlvaraType.CANCELADO);
		StmCertidaoModel certidao = certidaoDaEmpresa();
		certidao.setLinkQrCode(null);
		// The traced values are: a cancelled alvara only leaves NR_ALVARA empty, no vistorias
		// leave the table empty, no activities give the "Não definidas" text, and a null link
		// leaves QR_CODE empty.
		assertEquals("Av. Brasil, 99|||Não definidas|", mesclar(new DadosCertidaoCadastroMunicipalEmpresa(certidao, dao.getEntityManager(), auxSession),
				"${DS_ENDERECO}|${NR_ALVARA}|${TB_VISTORIAS}|${DS_ATIVIDADES_COM_CNAE}|${QR_CODE}"));
	}

	@Test
	public void semEmpresaOuSemTipoDeImovelOsCamposSaemEmBranco() {
		// A certidao with no empresa leaves the company fields blank but still fills
		// CNPJ_CPF_REQUERENTE from the requerente.
		assertEquals("||Rui", mesclar(new DadosCertidaoCadastroMunicipalEmpresa(certidao("nmRequerenteCertidao", "Rui"), dao.getEntityManager(), auxSession),
				"${NR_INSCRICAO_EMPRESA}|${NR_ALVARA}|${CNPJ_CPF_REQUERENTE}"));
		empresa = empresa("tpImovelEmpresa", null);
		String texto = "${NR_INSCRICAO_IMOVEL}|${AREA_IMOVEL}|${DS_TIPO_AREA_IMOVEL}|${DS_TIPO_IMOVEL}|${NM_RAZAO_SOCIAL}";
		assertEquals("||||Loja Alfa Ltda", mesclar(new DadosCertidaoCadastroMunicipalEmpresa(certidaoDaEmpresa(), dao.getEntityManager(), auxSession), texto));
		// Both data classes must give the same blanks when tpImovelEmpresa is null.
		assertEquals("||||Loja Alfa Ltda", mesclar(new DadosCertidaoBaixaEmpresa(certidaoDaEmpresa(), dao.getEntityManager(), auxSession), texto));
	}

	@Test
	public void certidaoDeBaixaComOsDebitosEmAberto() {
		empresa = empresa();
		alvara("A-24", 2024, StAlvaraType.ATIVO);
		// The 2023 ISS lancamento has parcels of 100 (overdue), 50.50 (not yet due), 70 (paid) and
		// parcel number 0 of 200. A 2022 fee of 30 is added whose exigibility was suspended five
		// days ago.
		StmFormaParcelamentoModel iss = lancamento(empresa, tributo(TpTributoType.ISSQN, "ISS"), 2023);
		parcela(iss, 1, 100, dias(-40), StParcelaType.ABERTA);
		parcela(iss, 2, 50.5, dias(20), StParcelaType.ABERTA);
		parcela(iss, 3, 70, dias(-70), StParcelaType.PAGA);
		parcela(iss, 0, 200, dias(-70), StParcelaType.ABERTA);
		parcela(lancamento(empresa, tributo(TpTributoType.TAXA, "Taxa"), 2022, "dtInicioSuspensaoExigibilidade", dias(-5)), 1, 30, dias(-50),
				StParcelaType.ABERTA);
		String texto = "${NM_RAZAO_SOCIAL}|${NR_ALVARA}|${ST_SITUACAO_ATUAL_EMPRESA}|${VL_DEBITOS_EM_ABERTO}|${OBSERVACAO_DEBITOS_EM_ABERTO_COM_VALOR}|"
				+ "${OBSERVACAO_DEBITOS_EM_ABERTO_SEM_VALOR}|${NM_ENTIDADE}";

		// With juros and multa at zero, the total is 100 + 50.50 = 150.50. The paid parcel, parcel
		// 0 and the suspended fee are left out, while the parcel not yet due still counts.
		assertEquals("Loja Alfa Ltda|A-24|Ativa|150,50|Identificamos que até a presente data EXISTE(m) débito(s) tributário(s) em aberto no valor "
				+ "total de R$150,50 relativo(s) à referida empresa.|Identificamos que até a presente data EXISTE(m) débito(s) tributário(s) em aberto "
				+ "relativo(s) à referida empresa.|Toledo", mesclar(new DadosCertidaoBaixaEmpresa(certidaoDaEmpresa(), dao.getEntityManager(), auxSession),
						texto));
		// Excluding the ISS tributo leaves only the suspended fee, so every debt field turns empty
		// while the other fields stay the same.
		parametro("DIVIDA_TRIBUTOS_NAO_CONSIDERADOS", "" + iss.getLancamento().getImposto().getTributo().getIdTributo());
		assertEquals("Loja Alfa Ltda|A-24|Ativa||||Toledo",
				mesclar(new DadosCertidaoBaixaEmpresa(certidaoDaEmpresa(), dao.getEntityManager(), auxSession), texto));
	}
}
