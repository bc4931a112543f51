/*
 * Builds a property with lot, zone, owners, frontages, terrain and building characteristics,
 * services, notes and attachments. It then checks BCIReportBO's cadastral bulletins: the models
 * from createBCI and createBCISimplificado, the PDFs from getReportPDF, and the compiled Jasper
 * layouts filled directly. The @Before fixture covers the common case; segundoImovel adds a second
 * property on the same lot that fills every optional field. Entities are built with com, passing
 * alternating property names and values, and are persisted through the inherited dao. The
 * attachment test works with committed rows and deletes them itself in finally.
 */
package es.brisarex.business.reports;

import static es.brisarex.business.EmpresaForaBOTest.com;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.utils.TreatDate;
import es.brisarex.business.modelodocumento.stm.certidao.TesteComCertidao;
import es.dao.Conexao;
import es.model.sgpm.model.PessoaAssinaturaModel;
import es.model.sgpm.model.PessoaFisicaModel;
import es.model.stm.model.*;
import es.model.stm.types.*;

import java.awt.image.BufferedImage;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintImage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.renderers.DataRenderable;

public class BCIReportBOTest extends TesteComCertidao {

	/**
	 * Text the BO puts where a value is missing; it keeps a trailing space, while the owner
	 * label's variant does not.
	 */
	private static final String NAO = "N\u00e3o encontrado. ";

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	private StmImovelUrbanoModel imovel;
	/**
	 * Principal owner with a full address; the tests use her address, her phone and her signature.
	 */
	private PessoaFisicaModel maria;

	/**
	 * Imovel 1234, unidade 7 (mascara 4), com metade do lote de 300 m2 (frente 12,509) da zona Z2, 100 m2 edificados
	 * ativos, frente para a Rua das Flores (esquina com a Rua B), de Maria (principal, 50%) e Jose.
	 */
	@Before
	public void criarImovel() {
		// With UNIDADE 4, unit 7 is shown as "0007".
		parametro("UNIDADE", "4");
		maria = pessoaFisica("Maria Dona", "11144477735", "endereco", "Rua C", "numero", "10", "bairro", "Vila A", "cep", "85800-000", "cidade",
				"Cascavel", "uf", "PR", "telefone", "4532521234");
		StmPosseModel posse = posse(maria, pessoaFisica("Jose Co", "52998224725"));
		// Both owners of the posse get 50, which prints as "50,00%".
		dao.updateNative("UPDATE STM_PESSOAPOSSE SET QTPARTICIPACAOPESSOA = 50 WHERE IDPOSSE = ?", posse.getIdPosse());
		StmZonaModel zona = dao.inserir(com(new StmZonaModel(), "nrZona", "Z2", "distrito", dao.inserir(com(new StmDistritoModel(), "nrDistrito", "D1"))));
		StmLoteModel lote = dao.inserir(com(new StmLoteModel(), "quadra", dao.inserir(com(new StmQuadraModel(), "nrQuadra", "Q3", "setor",
				dao.inserir(com(new StmSetorModel(), "nrSetor", "7", "zona", zona)))), "nrLote", "L4", "qtAreaTotalLote", 300d, "qtMetrosFrente", 12.509,
				"tpFracaoIdeal", TpFracaoIdealType.QUOTA_TERRENO));
		// A quota of 150 on a 300 m2 lot gives the ideal fraction 0.50.
		imovel = dao.inserir(com(new StmImovelUrbanoModel(), "nrInscricaoImovel", 1234, "nrUnidade", 7, "stImovelUrbano", StImovelUrbanoType.ATIVO,
				"lote", lote, "qtMetrosQuotaTerreno", 150d, "nrImovel", "45", "tpEnderecoCorresp", TpEnderecoCorrespType.IMOVEL, "posseAtiva", posse));
		// Land at 100 and buildings at 500 per m2: 150 × 100 + 100 × 500 = 65000, the expected
		// market value. The inactive 50 m2 building is left out.
		dao.inserir(com(new StmPlantaValoresModel(), "nrExercicio", 2024, "zona", zona, "vlM2Terreno", 100d, "vlM2Edificacao", 500d));
		testada("Rua das Flores", IsTestadaPrincipalType.SIM, dao.inserir(com(new StmSecaoLogradouroModel(), "nrSecaoLogradouro", 3, "nrInicialSecaoLogr", 1,
				"nrFinalSecaoLogr", 99)));
		testada("Rua B", IsTestadaPrincipalType.NAO, null);
		dao.inserir(com(new StmImovelTestadaTaxaModel(), "imovelUrbano", imovel, "tributo", tributo(TpTributoType.TAXA, "Coleta"), "qtMetrosTestadaTaxa", 12.5));
		// Inserted out of order so the test shows sorting by characteristic number (1 before 2).
		caractTerreno(2, "Muro", "Sem muro");
		caractTerreno(1, "Topografia", "Plana");
		dao.inserir(com(new StmImovelServPublicoModel(), "imovelUrbano", imovel, "servicoPublico", servico("\u00c1gua")));
		StmEdificacaoModel edificacao = dao.inserir(com(new StmEdificacaoModel(), "imovelUrbano", imovel, "nrEdificacao", 1, "qtAreaEdificada", 100d,
				"stEdificacao", StEdificacaoType.ATIVA, "nrAnoConstrucao", 2001, "qtPavimentos", 2, "dtProcessoHabitese", TreatDate.getDate("10/05/2002")));
		dao.inserir(com(new StmEdificacaoModel(), "imovelUrbano", imovel, "qtAreaEdificada", 50d, "stEdificacao", StEdificacaoType.INATIVA));
		dao.inserir(com(new StmEdificacaoItemCaractEdifModel(), "edificacao", edificacao, "itemCaractEdificacao", itemCaractEdificacao(10, "Cobertura", "Telha")));
		// Never linked to the building, so it appears with a blank item and "Não preenchido",
		// placed before Cobertura by its number.
		itemCaractEdificacao(9, "Estrutura", "Concreto");
		dao.inserir(com(new StmEdifServPublicoModel(), "edificacao", edificacao, "servicoPublico", servico("Esgoto")));
		observacao(9001, IsTipoRestritivoType.SIM, IsTipoAlertaType.SIM, null);
		observacao(9002, IsTipoRestritivoType.NAO, IsTipoAlertaType.SIM, null);
		observacao(9003, IsTipoRestritivoType.NAO, IsTipoAlertaType.NAO, null);
		// The last note has a baixa date and is expected to drop out, leaving three notes.
		observacao(9004, IsTipoRestritivoType.SIM, IsTipoAlertaType.NAO, new Date());
		// 2048 bytes is shown as "2KB"; the path-like name below is expected to show "Anexo
		// inválido".
		anexo("planta.pdf", new byte[2048]);
		anexo("../fora.pdf", new byte[10]);
		// Reread after all child rows exist; the tests use this reread instance.
		imovel = relido(StmImovelUrbanoModel.class, imovel.getIdImovelUrbano());
	}

	private void testada(String logradouro, IsTestadaPrincipalType principal, StmSecaoLogradouroModel secao) {
		// Each frontage gets its own face F1, with the same bairro, loteamento and CEP that show
		// in the address.
		StmFaceQuadraModel face = dao.inserir(com(new StmFaceQuadraModel(), "nrFaceQuadra", "F1", "nrCepFaceQuadra", "85900-100", "logradouro",
				dao.inserir(com(new StmLogradouroModel(), "nmLogradouro", logradouro)), "bairro", dao.inserir(com(new StmBairroModel(), "nmBairro", "Centro")),
				"loteamento", dao.inserir(com(new StmLoteamentoModel(), "nmLoteamento", "Jardim Sol"))));
		dao.inserir(com(new StmLoteTestadaModel(), "imovelUrbano", imovel, "faceQuadra", face, "isTestadaPrincipal", principal, "qtMetrosTestada", 12.5,
				"secaoLogradouro", secao));
	}

	private void caractTerreno(int nr, String caracteristica, String item) {
		StmCaractTerrenoModel caract = dao.inserir(com(new StmCaractTerrenoModel(), "nrCaractTerreno", nr, "nmCaractTerrenoReduzido", caracteristica));
		// Item number 3 on every terrain item, as the expected lines show.
		dao.inserir(com(new StmImovelItemCaractTerrModel(), "imovelUrbano", imovel, "itemCaractTerreno", dao.inserir(com(new StmItemCaractTerrenoModel(),
				"caractTerreno", caract, "nrItemCaractTerreno", 3, "nmItemCaractTerreno", item))));
	}

	private StmServicoPublicoModel servico(String nome) {
		return dao.inserir(com(new StmServicoPublicoModel(), "nmServicoPublico", nome));
	}

	private StmItemCaractEdificacaoModel itemCaractEdificacao(int nr, String caracteristica, String item) {
		StmCaractEdificacaoModel caract = dao.inserir(com(new StmCaractEdificacaoModel(), "nrCaractEdificacao", nr, "nmCaractEdificacaoReduzido", caracteristica));
		// Returned unlinked so the caller decides whether the building uses it.
		return dao.inserir(com(new StmItemCaractEdificacaoModel(), "caractEdificacao", caract, "nrItemCaractEdificacao", 2, "nmItemCaractEdificacao", item));
	}

	private void observacao(int tipo, IsTipoRestritivoType restritivo, IsTipoAlertaType alerta, Date baixa) {
		// The type number is both the type id and part of the description.
		dao.inserir(com(new StmObservacaoImovelModel(), "imovelUrbano", imovel, "dsObservacaoImovel", "Obs " + tipo, "dtObservacaoImovel", new Date(),
				"dtBaixaObservacao", baixa, "tipoObservacao", dao.inserir(com(new StmTipoObservacaoModel(), "idTipoObservacao", tipo, "isTipoRestritivo",
						restritivo, "isTipoAlerta", alerta))));
	}

	private void anexo(String nome, byte[] conteudo) {
		dao.insert(com(new StmImovelAnexoModel(), "imovelUrbano", imovel, "nmImovelAnexo", nome, "dsResumoAnexo", "Resumo", "dsImovelAnexo", conteudo));
	}

	/** A assinatura de Maria, que passa a ser a pessoa do operador logado. */
	private void assinatura(byte[] imagem) {
		dao.inserir(com(new PessoaAssinaturaModel(), "codPessoa", maria.getCodPessoa(), "imagem", imagem));
		// The logged operator now points at Maria, so her signature is the one found.
		dao.atualizar(com(operador, "pessoa", maria));
	}

	/**
	 * Imovel 5678 no lote do primeiro (agora com fundos, laterais e preservacao), com todo dado opcional do BCI: posse escriturada de
	 * Ana e Beto, registros, RIP, complementos, correspondencia informada, responsavel tributario, duas testadas, taxa, caracteristicas,
	 * servico, edificacao com alvara, habite-se, caracteristica e servico, observacoes e anexos.
	 */
	private void segundoImovel() {
		// Mutates the shared lot, so the first property sees these measures too.
		StmLoteModel lote = com(imovel.getLote(), "qtMetrosFundos", 20.5, "qtMetrosLatDireita", 30.25, "qtMetrosLatEsquerda", 31d,
				"qtMetrosPreservacaoAmbiental", 5d);
		StmPosseModel posse = com(posse(pessoaFisica("Ana Segunda", "39053344705"), pessoaFisica("Beto Segundo", "12345678909")), "dsPosse",
				"Escritura", "dtPosse", TreatDate.getDate("02/03/2010"), "dtRegistroImovel", TreatDate.getDate("04/05/2011"), "nrRegistroImovelSequencia",
				"R-7");
		dao.updateNative("UPDATE STM_PESSOAPOSSE SET QTPARTICIPACAOPESSOA = 50 WHERE IDPOSSE = ?", posse.getIdPosse());
		imovel = dao.inserir(com(new StmImovelUrbanoModel(), "nrInscricaoImovel", 5678, "nrUnidade", 8, "stImovelUrbano", StImovelUrbanoType.ATIVO,
				"lote", lote, "qtMetrosQuotaTerreno", 150d, "posseAtiva", posse, "nrIndFiscalAnterior", "C-9", "nrInscricaoImovelAnterior", "A-8",
				"dtPosseAtual", TreatDate.getDate("06/07/2012"), "nrRip", "RIP-6", "tpComplemento", TpComplementoType.SALA, "dsComplemento", "3",
				"tpEnderecoCorresp", TpEnderecoCorrespType.OUTRO, "dsEnderecoCorresp", "Rua D, 20", "dsComplementoCorresp", "Bloco 2", "nrCepCorresp",
				"85800-200", "dsBairroCorresp", "Vila B", "dsMunicipioCorresp", "Curitiba", "dsUfCorresp", "SC", "nrRegistroImovelOficio", "O-1",
				"nrRegistroImovelMatricula", "M-2", "nrRegistroImovelLote", "L-3", "nrRegistroImovelQuadra", "Q-4", "nrRegistroImovelPlanta", "P-5",
				"nrRegistroImovelLoteamento", "LT-6"));
		dao.inserir(com(new StmPessoaRespTributarioModel(), "respTributario", dao.inserir(com(new StmRespTributarioModel(), "imovelUrbano", imovel)),
				"pessoa", pessoaJuridica("Firma Ltda", "11222333000181"), "isPessoaRespTribPrincipal", IsPessoaRespTribPrincipalType.SIM,
				"qtParticipacaoPessoa", 100d));
		testada("Rua Nova", IsTestadaPrincipalType.SIM, null);
		testada("Rua Velha", IsTestadaPrincipalType.NAO, null);
		dao.inserir(com(new StmImovelTestadaTaxaModel(), "imovelUrbano", imovel, "tributo", tributo(TpTributoType.TAXA, "Limpeza"), "qtMetrosTestadaTaxa",
				8.25));
		caractTerreno(5, "Pedologia", "Firme");
		caractTerreno(6, "Drenagem", "Boa");
		dao.inserir(com(new StmImovelServPublicoModel(), "imovelUrbano", imovel, "servicoPublico", servico("Luz")));
		StmEdificacaoModel edificacao = dao.inserir(com(new StmEdificacaoModel(), "imovelUrbano", imovel, "nrEdificacao", 2, "qtAreaEdificada", 80d,
				"stEdificacao", StEdificacaoType.ATIVA, "nrAlvaraConstrucao", "AL-1", "nrProcessoAlvaraConstrucao", "PA-2", "dtProcessoAlvaraConstrucao",
				TreatDate.getDate("08/09/2013"), "nrHabitese", "HB-3", "nrProcessoHabitese", "PH-4", "dtProcessoHabitese", TreatDate.getDate("10/11/2014")));
		dao.inserir(com(new StmEdificacaoItemCaractEdifModel(), "edificacao", edificacao, "itemCaractEdificacao", itemCaractEdificacao(11, "Piso",
				"Cer\u00e2mica")));
		dao.inserir(com(new StmEdifServPublicoModel(), "edificacao", edificacao, "servicoPublico", servico("G\u00e1s")));
		observacao(9005, IsTipoRestritivoType.SIM, IsTipoAlertaType.NAO, null);
		observacao(9006, IsTipoRestritivoType.NAO, IsTipoAlertaType.SIM, null);
		anexo("foto.jpg", new byte[4096]);
		anexo("mapa.pdf", new byte[1]);
	}

	private BCIReportBO bo() {
		// The temp path is set here; tests that build the BO directly skip it and get "Anexo
		// inválido".
		BCIReportBO bo = new BCIReportBO(dao.getEntityManager(), auxSession);
		bo.setRealTempPathAnexos(temp.getRoot().getPath());
		return bo;
	}

	private static <T> String listar(Collection<T> itens, Function<T, String> texto) {
		return itens.stream().map(texto).collect(Collectors.joining("|"));
	}

	private static String pasta() {
		// Directory of the compiled rptBCI.jasper on the classpath, passed as the report folder
		// and REPORT_PATH.
		return new File(BCIReportBO.class.getResource("/reports/rptBCI.jasper").getPath()).getParent();
	}

	private static String texto(byte[] pdf, int pagina) throws Exception {
		// Pages are numbered from 1.
		return new PdfTextExtractor(new PdfReader(pdf)).getTextFromPage(pagina);
	}

	private static byte[] png() throws IOException {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A real 20×10 PNG, so the logo and signature decode as images.
		ImageIO.write(new BufferedImage(20, 10, BufferedImage.TYPE_INT_RGB), "png", png);
		return png.toByteArray();
	}

	/**
	 * Cada valor do modelo (menos nmTemplate e o de fora), como o desenho o formata, esta nos textos do boletim; os de cada item das
	 * colecoes, juntos num texto so (a linha do item).
	 */
	private static void confere(Object modelo, List<String> textos, String fora) throws Exception {
		List<String> valores = new ArrayList<>();
		for (PropertyDescriptor p : Introspector.getBeanInfo(modelo.getClass(), Object.class).getPropertyDescriptors()) {
			// Skipped names become null and are not checked.
			Object valor = Arrays.asList("nmTemplate", fora).contains(p.getName()) ? null : p.getReadMethod().invoke(modelo);
			if (valor instanceof Collection) {
				for (Object item : (Collection<?>) valor) {
					confere(item, textos, fora);
				}
			} else if ((valor != null) && !(valor instanceof InputStream)) {
				// Formatted as a layout would show them: dates as dd/MM/yyyy and doubles with
				// #,##0.00 (12.5 becomes "12.50"); streams are ignored.
				valores.add(valor instanceof Date ? TreatDate.formatar((Date) valor, "dd/MM/yyyy") : valor instanceof Double ? new DecimalFormat("#,##0.00")
						.format(valor) : valor.toString());
			}
		}
		if (modelo instanceof BCIReportModel) {
			String boletim = String.join("\n", textos);
			// Missing values are collected so that a failure lists them all.
			assertEquals(List.of(), valores.stream().filter(v -> !boletim.contains(v)).collect(Collectors.toList()));
		} else {
			// A collection item passes only if one line holds all of its values.
			assertTrue(valores + " em " + textos, textos.stream().anyMatch(t -> valores.stream().allMatch(t::contains)));
		}
	}

	@Test
	public void bciComOsDadosDoCadastro() {
		BCIReportModel bci = bo().createBCI(imovel);
		// The sort key pads the registration to 10 digits: 1234 becomes "0000001234".
		assertEquals("BOLETIM DE CADASTRO IMOBILI\u00c1RIO|rptBCI|0000001234|1234|D1 Z2 7 Q3 L4 0007|Ativo|Jardim Sol", String.join("|", bci.getTitulo(),
				bci.getNmTemplate(), bci.getOrdenacao(), bci.getCadastro(), String.join(" ", bci.getDistrito(), bci.getZona(), bci.getSetor(),
						bci.getQuadra(), bci.getLote(), bci.getUnidade()), bci.getStatus(), bci.getLoteamento()));
		assertEquals("PROPRIET\u00c1RIO PRINCIPAL|Maria Dona|111.444.777-35|4532521234|Rua das Flores, 45 - CEP 85900-100|Rua B", String.join("|",
				bci.getDsLabelProprietariaPrincipalOuResponsavelTributario(), bci.getNmProprietarioPrincipal(), bci.getNrDocumentoProprietarioPrincipal(),
				bci.getTelefone(), bci.getDsEnderecoImovel(), bci.getDsEsquina()));
		// endereco de correspondencia do proprio imovel: cidade e UF da entidade
		assertEquals("Rua das Flores, 45|85900-100|Centro|Toledo|PR", String.join("|", bci.getDsEnderecoCorrespondencia(), bci.getNrCep(),
				bci.getNmBairroCorrespondencia(), bci.getNmCidadeCorrespondencia(), bci.getUfCorrespondencia()));
		// medidas cortadas em duas casas; sem valor, "nao encontrado"
		assertEquals("300.00|12.50|" + NAO + "|0.50|0.00|Rua das Flores|12.50", String.join("|", bci.getAreaTotal(), bci.getFrente(), bci.getFundos(),
				bci.getFracaoIdealTerreno(), bci.getQtMetrosPreservacaoAmbiental(), bci.getNmFaceQuadraTestadaPrincipal(),
				bci.getQtMetrosFraceQuadraTestadaPrincipal()));
		// 150 × 100 + 100 × 500, from the fixture's value plan.
		assertEquals(65000d, bci.getValorVenalAtual(), 1e-9);
		assertEquals("Sim Maria Dona 50,00%|N\u00e3o Jose Co 50,00%", listar(bci.getInformacoesProprietarioCollection(),
				p -> p.getDsPrincipal() + " " + p.getNmProprietario() + " " + p.getQtParticipacao()));
		assertEquals("1 Topografia 3 Plana|2 Muro 3 Sem muro", listar(bci.getInformacaoTerrenoCollection(), t -> t.getNrCaracteristica() + " "
				+ t.getNmCaracteristica() + " " + t.getNrItemCaracteristica() + " " + t.getNmItemCaracteristica()));
		assertEquals("[F1] Rua das Flores Sim 12,50 3 de 1 at\u00e9 99|[F1] Rua B N\u00e3o 12,50 null", listar(bci.getTestadaCollection(),
				t -> t.getDsFaceDaQuadra() + " " + t.getDsPrincipal() + " " + t.getQtMetrosTestada() + " " + t.getDsSecaoLogradouro()));
		// The tax frontage comes through as a raw double (12.5), not formatted.
		assertEquals("Coleta 12.5|\u00c1gua", listar(bci.getTestadaEAreasDasTaxasCollection(), t -> t.getNmTaxa() + " " + t.getVlTaxa()) + "|"
				+ listar(bci.getEquipamentosEServicosNoLogradouroCollection(), e -> e.getNmEquipamentoServico()));
		// so as observacoes sem baixa; a restritiva vem antes do alerta
		assertEquals("[, Informativa, Restritiva]", bci.getObservacoesCollection().stream().map(o -> o.getTpObservacao()).sorted().collect(Collectors.toList())
				.toString());
		assertEquals("[../fora.pdf Anexo inv\u00e1lido, planta.pdf 2KB]", bci.getAnexoCollection().stream().map(a -> a.getNmAnexo() + " "
				+ a.getDsTamanhoArquivo()).sorted().collect(Collectors.toList()).toString());
		// so a edificacao ativa; as caracteristicas pelo numero, as sem item como nao preenchidas
		BCIReportModel.BCIReportPag2Model edificacao = bci.getInformacaoEdificacaoCollection().iterator().next();
		assertEquals("1 Ativa 2001 100.00 2 10/05/2002 null|9 Estrutura  N\u00e3o preenchido|10 Cobertura 2 Telha|Esgoto", String.join(" ", "" + bci
				.getInformacaoEdificacaoCollection().size(), edificacao.getStEdificacao(), edificacao.getAnoConstrucao(), edificacao.getAreaEdificada(),
				edificacao.getNrPavimentos(), edificacao.getDtHabitese(), edificacao.getDtAlvara()) + "|" + listar(edificacao
						.getCaracteristicasEdificacaoCollection(), c -> c.getNrCaractEdificacao() + " " + c.getNmCaractEdificacao() + " "
								+ c.getNrItemCaractEdificacao() + " " + c.getNmItemCaractEdificacao()) + "|" + listar(edificacao
										.getEquipamentosEServicosEdificacaoCollection(), e -> e.getNmEquipamento()));
	}

	@Test
	public void enderecoDeCorrespondenciaPeloTipoESemProprietario() {
		// PROPRIETARIO takes Maria's own address, CEP, bairro, city and UF.
		imovel.setTpEnderecoCorresp(TpEnderecoCorrespType.PROPRIETARIO);
		BCIReportModel bci = bo().createBCI(imovel);
		assertEquals("Rua C, 10|85800-000|Vila A|Cascavel|PR", String.join("|", bci.getDsEnderecoCorrespondencia(), bci.getNrCep(),
				bci.getNmBairroCorrespondencia(), bci.getNmCidadeCorrespondencia(), bci.getUfCorrespondencia()));
		imovel.setTpEnderecoCorresp(TpEnderecoCorrespType.OUTRO);
		// With OUTRO only the typed fields come through; the CEP left empty shows the not-found
		// text.
		imovel.setDsEnderecoCorresp("Caixa Postal 5");
		imovel.setDsMunicipioCorresp("Curitiba");
		bci = bo().createBCI(imovel);
		assertEquals("Caixa Postal 5|" + NAO + "|Curitiba", String.join("|", bci.getDsEnderecoCorrespondencia(), bci.getNrCep(),
				bci.getNmCidadeCorrespondencia()));
		// sem posse, sem unidade, sem planta de valores do exercicio e sem pasta temporaria de anexos
		imovel.setTpEnderecoCorresp(TpEnderecoCorrespType.PROPRIETARIO);
		imovel.setPosseAtiva(null);
		imovel.setNrUnidade(null);
		// No value plan exists for 2030, so the market value is 0.0; without a temp path the
		// attachment is invalid.
		auxSession.setNrExercicioCorrente(2030);
		bci = new BCIReportBO(dao.getEntityManager(), auxSession).createBCI(imovel);
		assertEquals(String.join("|", NAO, NAO, NAO, NAO, NAO, NAO) + "|N\u00e3o encontrado.|0|0.0|Anexo inv\u00e1lido", String.join("|",
				bci.getDsEnderecoCorrespondencia(), bci.getNrCep(), bci.getNmProprietarioPrincipal(), bci.getCodPessoaProprietarioPrincipal(),
				bci.getDsLabelProprietariaPrincipalOuResponsavelTributario(), bci.getTelefone(), bci.getUnidade(), ""
						+ bci.getInformacoesProprietarioCollection().size(), "" + bci.getValorVenalAtual(), bci.getAnexoCollection().iterator().next()
								.getDsTamanhoArquivo()));
	}

	@Test
	public void bciSimplificadoComAssinaturaDoOperadorETelefoneDoProprietario() throws Exception {
		byte[] imagem = { 1, 2, 3 };
		assinatura(imagem);
		BCIReportModel bci = bo().createBCISimplificado(imovel);
		assertEquals("BOLETIM DE CADASTRO IMOBILI\u00c1RIO SIMPLIFICADO|rptBCISimplificado|4532521234", String.join("|", bci.getTitulo(),
				bci.getNmTemplate(), bci.getTelefone()));
		// The signature stream yields exactly the stored bytes.
		assertArrayEquals(imagem, bci.getAssinatura().readAllBytes());
		// proprietario sem telefone: nulo, sem o texto de nao encontrado; operador sem pessoa: sem assinatura
		imovel.proprietario().setTelefone(null);
		// A new operator with no person has no signature.
		auxSession.setOperadorLogado(novoOperador("fiscal"));
		bci = bo().createBCISimplificado(imovel);
		assertNull(bci.getTelefone());
		assertNull(bci.getAssinatura());
	}

	@Test
	public void responsavelTributarioAtualERotuloPeloParametro() {
		// Two records: the older one names Maria; the expected output names only the firm from the
		// later one.
		StmRespTributarioModel antigo = dao.inserir(com(new StmRespTributarioModel(), "imovelUrbano", imovel));
		dao.inserir(com(new StmPessoaRespTributarioModel(), "respTributario", antigo, "pessoa", maria));
		StmRespTributarioModel atual = dao.inserir(com(new StmRespTributarioModel(), "imovelUrbano", imovel));
		dao.inserir(com(new StmPessoaRespTributarioModel(), "respTributario", atual, "pessoa", pessoaJuridica("Firma Ltda", "11222333000181"),
				"isPessoaRespTribPrincipal", IsPessoaRespTribPrincipalType.SIM, "qtParticipacaoPessoa", 100d));
		imovel = relido(StmImovelUrbanoModel.class, imovel.getIdImovelUrbano());
		try (Conexao outra = new Conexao()) {
			// Written through a separate connection and removed in finally, so the setting does
			// not outlive the test.
			StmParameterSystemModel controla = outra.atualizar(com(new StmParameterSystemModel(), "nmParameter", "CONTROLA_RESPONSAVEL_FISCAL",
					"vlParameter", "CONTROLA_RESPONSAVEL_FISCAL_SIM"));
			try {
				BCIReportModel bci = bo().createBCI(imovel);
				assertEquals("RESPONS\u00c1VEL TRIBUT\u00c1RIO|Sim Firma Ltda 11.222.333/0001-81 100,00%", bci
						.getDsLabelProprietariaPrincipalOuResponsavelTributario() + "|" + listar(bci.getInformacoesResponsavelTributarioCollection(),
								r -> r.getDsPrincipal() + " " + r.getNmProprietario() + " " + r.getNrDocumento() + " " + r.getQtParticipacao()));
			} finally {
				outra.excluir(controla);
			}
		}
	}

	@Test
	public void pdfComUmaPaginaPorBciEOsSeusDados() throws Exception {
		BCIReportBO bo = bo();
		// The logo path is set in the session before the PDF is generated.
		auxSession.setDsPathLogoEntidade(Files.write(temp.newFile("brasao.png").toPath(), png()).toString());
		// Two bulletins give two pages; page 2 shows the value as "65,000.00".
		byte[] pdf = bo.getReportPDF(new ArrayList<>(Arrays.asList(bo.createBCI(imovel), bo.createBCI(imovel))), pasta(), "rptBCI");
		assertEquals(2, new PdfReader(pdf).getNumberOfPages());
		String pagina = texto(pdf, 2);
		assertTrue(pagina, pagina.contains("Inscri\u00e7\u00e3o: 1234") && pagina.contains("Maria Dona") && pagina.contains("65,000.00"));
		try {
			// An empty list with a folder lacking the layouts must raise "Erro ao gerar pdf".
			bo.getReportPDF(new ArrayList<>(), temp.getRoot().getPath(), "rptBCI");
			fail();
		} catch (RuntimeException e) {
			assertEquals("Erro ao gerar pdf", e.getMessage());
		}
	}

	@Test
	public void pdfSimplificadoComAssinaturaSemBrasaoNaSessao() throws Exception {
		assinatura(png());
		BCIReportBO bo = bo();
		// No logo path is set in the session here.
		String pagina = texto(bo.getReportPDF(new ArrayList<>(List.of(bo.createBCISimplificado(imovel))), pasta(), "rptBCISimplificado"), 1);
		assertTrue(pagina, pagina.contains("SIMPLIFICADO") && pagina.contains("Maria Dona") && pagina.contains("Telefone: 4532521234"));
	}

	/**
	 * Os dois desenhos, cheios como getReportPDF os cheia, com o BCI de dois imoveis: cada boletim (do seu titulo ao proximo) mostra
	 * cada valor do seu modelo, cada item das colecoes numa linha, e o brasao.
	 */
	@Test
	public void desenhosMostramOBoletimInteiroDeCadaImovel() throws Exception {
		Integer primeiro = imovel.getIdImovelUrbano();
		// Adds the second property and leaves imovel pointing at it.
		segundoImovel();
		BCIReportBO bo = bo();
		for (String desenho : new String[] { "rptBCI", "rptBCISimplificado" }) {
			List<BCIReportModel> bcis = new ArrayList<>();
			for (Integer id : List.of(primeiro, imovel.getIdImovelUrbano())) {
				StmImovelUrbanoModel relido = relido(StmImovelUrbanoModel.class, id);
				bcis.add(desenho.equals("rptBCI") ? bo.createBCI(relido) : bo.createBCISimplificado(relido));
			}
			// Filled straight from the compiled layout, with the parameters getReportPDF would
			// supply.
			List<JRPrintElement> elementos = JasperFillManager.fillReport(pasta() + "/" + desenho + ".jasper", new HashMap<>(Map.of("REPORT_PATH", pasta(),
					"NM_OPERADOR_LOGADO", "Operador", "IMAGEM_BRASAO", new ByteArrayInputStream(png()))), new JRBeanCollectionDataSource(bcis)).getPages()
					.stream().flatMap(p -> p.getElements().stream()).collect(Collectors.toList());
			// A lookahead split keeps each title at the start of its piece, giving one piece per
			// bulletin; both layouts are split on the title of their own first model.
			String[] boletins = elementos.stream().filter(e -> e instanceof JRPrintText).map(e -> ((JRPrintText) e).getFullText()).collect(Collectors
					.joining("\n")).split("(?=" + bcis.get(0).getTitulo() + "\n)");
			assertEquals(2, boletins.length);
			for (int i = 0; i < 2; i++) {
				// rptBCI is checked without telefone; the simplified layout is checked with every
				// value.
				confere(bcis.get(i), Arrays.asList(boletins[i].split("\n")), desenho.equals("rptBCI") ? "telefone" : "");
			}
			int imagens = 0;
			for (JRPrintElement e : elementos) {
				Object imagem = e instanceof JRPrintImage ? ((JRPrintImage) e).getRenderer() : null;
				// Only images whose renderer holds non-empty data count; the two bulletins must
				// yield exactly two.
				imagens += imagem instanceof DataRenderable && ((DataRenderable) imagem).getData(null).length > 0 ? 1 : 0;
			}
			assertEquals(2, imagens);
		}
	}

	/** Anexa em transacoes proprias (confirmadas): o banco fica com as linhas ate o fim do teste, que as apaga. */
	@Test
	public void bciAnexadoACadaImovelAteOPrimeiroErro() {
		// Rolls back the @Before fixture; from here, rows are written already committed, as
		// imovelSimples notes.
		dao.rollbackTransaction();
		dao.clearEntityManager();
		auxSession.setOperadorLogado(novoOperador("anexador"));
		StmImovelUrbanoModel primeiro = imovelSimples(null, 1);
		StmImovelUrbanoModel segundo = imovelSimples(primeiro.getLote(), 2);
		try {
			// The third property is never saved; the call must throw ExceptionBusiness, with the
			// first two already holding their PDFs.
			new BCIReportBO(dao.getEntityManager(), auxSession).anexaBciNosImoveis(Arrays.asList(primeiro, segundo,
					com(new StmImovelUrbanoModel(), "nrInscricaoImovel", 3, "lote", primeiro.getLote(), "stImovelUrbano", StImovelUrbanoType.ATIVO,
							"tpEnderecoCorresp", TpEnderecoCorrespType.OUTRO)), pasta());
			fail();
		} catch (ExceptionBusiness e) {
			dao.clearEntityManager();
			// Attachments are named BCI_ plus today's date as dd_MM_yyyy; the file name adds
			// ".pdf".
			String nome = "BCI_" + TreatDate.formatar(new Date(), "dd_MM_yyyy");
			List<StmImovelAnexoModel> anexos = dao.search(StmImovelAnexoModel.class, "FROM StmImovelAnexoModel a WHERE a.imovelUrbano.lote.idLote = ? "
					+ "ORDER BY a.imovelUrbano.nrInscricaoImovel", primeiro.getLote().getIdLote());
			assertEquals("1 " + nome + " " + nome + ".pdf anexador|2", anexos.get(0).getImovelUrbano().getNrInscricaoImovel() + " " + anexos.get(0)
					.getDsResumoAnexo() + " " + anexos.get(0).getNmImovelAnexo() + " " + anexos.get(0).getOperadorCriador().getLogin() + "|" + anexos.size());
			// Stored bytes start with the PDF signature.
			assertTrue(new String(anexos.get(1).getDsImovelAnexo(), 0, 5).startsWith("%PDF-"));
		} finally {
			// Committed rows are deleted attachments first, then properties, then the lot up
			// through the district, and finally the operator.
			dao.updateNative("DELETE FROM STM_IMOVELANEXO WHERE IDIMOVELURBANO IN (?, ?)", primeiro.getIdImovelUrbano(), segundo.getIdImovelUrbano());
			StmLoteModel lote = primeiro.getLote();
			for (Object linha : Arrays.asList(primeiro, segundo, lote, lote.getQuadra(), lote.getQuadra().getSetor(), lote.getQuadra().getSetor().getZona(),
					lote.getQuadra().getSetor().getZona().getDistrito(), auxSession.getOperadorLogado())) {
				dao.excluir(linha);
			}
		}
	}

	/** Imovel de correspondencia informada, num lote novo (nulo) ou no dado; gravado sem transacao, ja confirmado. */
	private StmImovelUrbanoModel imovelSimples(StmLoteModel lote, int inscricao) {
		// A null lot builds a fresh lot, quadra, setor, zone and district chain.
		if (lote == null) {
			StmZonaModel zona = dao.inserir(com(new StmZonaModel(), "distrito", dao.inserir(new StmDistritoModel())));
			lote = dao.inserir(com(new StmLoteModel(), "quadra", dao.inserir(com(new StmQuadraModel(), "setor", dao.inserir(com(new StmSetorModel(),
					"zona", zona))))));
		}
		return dao.inserir(com(new StmImovelUrbanoModel(), "nrInscricaoImovel", inscricao, "lote", lote, "stImovelUrbano", StImovelUrbanoType.ATIVO,
				"tpEnderecoCorresp", TpEnderecoCorrespType.OUTRO));
	}
}
