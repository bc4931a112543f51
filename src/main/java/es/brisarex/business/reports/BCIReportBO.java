/*
 * Builds the data models for a property registration bulletin from a property entity, renders
 * lists of them to PDF with JasperReports, and can store each PDF back on its property as an
 * attachment. createBCI and createBCISimplificado get a model from the superclass's
 * initializeReportModel and hand it to loadBCIModel. loadBCIModel sets the scalar fields and then
 * calls one private builder per report sub-list, each creating inner-class rows on that same
 * model. Lookups go through the superclass DAO, which is shared with the ImovelUrbanoBO, PessoaBO
 * and EmpresaBO helpers created in the constructor. Missing text is shown with a "Não encontrado"
 * placeholder, and setRealTempPathAnexos must be called before building bulletins for properties
 * that have attachments.
 */
package es.brisarex.business.reports;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.utils.TrataNumero;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.TreatString;
import es.brucutu.utils.sort.Ordenador;
import es.brisarex.business.ImovelUrbanoBO;
import es.brisarex.business.calculo.iptu.terreno.fracaoideal.FactoryCalculoFracaoIdeal;
import es.brisarex.business.empresa.EmpresaBO;
import es.brisarex.business.parameters.ParameterSystemStmFactory;
import es.brisarex.business.parameters.stm.options.ParameterMaskIndFiscalType;
import es.brisarex.business.pessoa.PessoaBO;
import es.brisarex.business.report.ReportBO;
import es.brisarex.business.security.AuxSessionModel;
import es.model.sgpm.model.CidadeModel;
import es.model.sgpm.model.EntidadeModel;
import es.model.sgpm.model.OperadorModel;
import es.model.sgpm.model.PessoaAssinaturaModel;
import es.model.sgpm.model.PessoaModel;
import es.model.stm.model.StmCaractEdificacaoModel;
import es.model.stm.model.StmEdifServPublicoModel;
import es.model.stm.model.StmEdificacaoItemCaractEdifModel;
import es.model.stm.model.StmEdificacaoModel;
import es.model.stm.model.StmEmpresaModel;
import es.model.stm.model.StmImovelAnexoModel;
import es.model.stm.model.StmImovelItemCaractTerrModel;
import es.model.stm.model.StmImovelServPublicoModel;
import es.model.stm.model.StmImovelTestadaTaxaModel;
import es.model.stm.model.StmImovelUrbanoModel;
import es.model.stm.model.StmLoteModel;
import es.model.stm.model.StmLoteTestadaModel;
import es.model.stm.model.StmObservacaoImovelModel;
import es.model.stm.model.StmPessoaPosseModel;
import es.model.stm.model.StmPessoaRespTributarioModel;
import es.model.stm.model.StmPosseModel;
import es.model.stm.model.StmRespTributarioModel;
import es.model.stm.model.StmTipoObservacaoModel;
import es.model.stm.types.IsTipoAlertaType;
import es.model.stm.types.IsTipoRestritivoType;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.TreeMap;

import javax.persistence.EntityManager;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperRunManager;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

public class BCIReportBO extends ReportBO {
	private ImovelUrbanoBO imovelUrbanoBO;
	private PessoaBO pessoaBO;
	private EmpresaBO empresaBO;
	private String realTempPathAnexos;
	/**
	 * Unit mask value that formatarUnidade parses as an integer width, so a non-numeric value
	 * makes that parse throw NumberFormatException.
	 */
	private String MASCARA_UNIDADE;

	/**
	 * Kept alongside the copy passed to the superclass; createBCISimplificado reads the logged
	 * operator from it, while the other methods go through getDao().getAuxSession().
	 */
	AuxSessionModel auxSession;

	public BCIReportBO(EntityManager entitiManager, AuxSessionModel auxSession) {
		super(entitiManager, auxSession);
		this.auxSession = auxSession;
		// All three helper objects share the superclass DAO, so their queries run in the same
		// entity manager as this class's own finds, searches and inserts.
		this.imovelUrbanoBO = new ImovelUrbanoBO(getDao());
		this.pessoaBO = new PessoaBO(getDao());
		this.empresaBO = new EmpresaBO(getDao());

		// The unit mask is fetched once here, so later changes to that parameter are not seen by
		// an instance that already exists.
		this.MASCARA_UNIDADE = this.imovelUrbanoBO.getValueMaskIndFiscal(ParameterMaskIndFiscalType.UNIDADE.toString());
	}

	/**
	 * Must be called before createBCI or createBCISimplificado when the property has attachments,
	 * because getTamanhoArquivoAnexoImovel builds every temporary file path from this value.
	 */
	public void setRealTempPathAnexos(String realTempPathAnexos) {
		this.realTempPathAnexos = realTempPathAnexos;
	}

	/**
	 * initializeReportModel is given the title and the template name rptBCI, and loadBCIModel then
	 * fills every field and row collection of the returned model.
	 */
	public BCIReportModel createBCI(StmImovelUrbanoModel imovel) {
		BCIReportModel bciReportModel = super.initializeReportModel("BOLETIM DE CADASTRO IMOBILIÁRIO", "rptBCI", "",
				BCIReportModel.class);
		this.loadBCIModel(imovel, bciReportModel);

		return bciReportModel;
	}

	/**
	 * Same content as the full bulletin under the rptBCISimplificado template, plus the logged
	 * operator's signature image and a phone field without the not-found placeholder.
	 */
	public BCIReportModel createBCISimplificado(StmImovelUrbanoModel imovel) {
		BCIReportModel bciReportModel = super.initializeReportModel("BOLETIM DE CADASTRO IMOBILIÁRIO SIMPLIFICADO",
				"rptBCISimplificado", "", BCIReportModel.class);
		this.loadBCIModel(imovel, bciReportModel);
		// The operator is reloaded by id from the session, and the signature row is looked up with
		// the operator's person code as its key; the signature is attached as a stream only when
		// that row exists and holds image bytes.
		OperadorModel operadorModel = getDao().find(OperadorModel.class, this.auxSession.getOperadorLogado().getIdOperador());
		if ((operadorModel.getPessoa() != null) && (operadorModel.getPessoa().getCodPessoa() != null)) {
			PessoaAssinaturaModel assinatura = getDao().find(PessoaAssinaturaModel.class, operadorModel.getPessoa().getCodPessoa());
			if ((assinatura != null) && (assinatura.getImagem() != null)) {
				bciReportModel.setAssinatura(new ByteArrayInputStream(assinatura.getImagem()));
			}
		}

		// Must run after loadBCIModel, since it overwrites the phone that setFieldsPossePrincipal
		// set there.
		removeMensagemDeNaoEncontradoParaOTelefoneNoBCISimplificado(bciReportModel, imovel);

		return bciReportModel;
	}

	/**
	 * When an owner is found, the raw phone replaces the value set by setFieldsPossePrincipal, so
	 * a missing phone stays null or empty instead of showing the "Não encontrado. " text. With no
	 * owner, the placeholder is kept.
	 */
	private void removeMensagemDeNaoEncontradoParaOTelefoneNoBCISimplificado(BCIReportModel bciReportModel, StmImovelUrbanoModel imovel) {
		PessoaModel proprietarioPrincipal = this.imovelUrbanoBO.obterProprietario(imovel);
		if (proprietarioPrincipal != null) {
			bciReportModel.setTelefone(proprietarioPrincipal.getTelefone());
		}
	}

	/**
	 * Returns the unit number left-adjusted with '0' as fill to the width held in MASCARA_UNIDADE.
	 * A null unit gives a placeholder without the trailing space that TreatValueNotFound adds.
	 */
	private String formatarUnidade(Integer nrUnidade) {
		if (nrUnidade == null) {
			return "Não encontrado.";
		}
		return TreatString.ajustaTamanhoAEsquerda(String.valueOf(nrUnidade), Integer.parseInt(this.MASCARA_UNIDADE), '0');
	}

	/**
	 * Fills the model in a fixed order: identification and location codes, correspondence and
	 * owner data, registry and possession data, measurements and market value, and finally the row
	 * collections for the report's sub-lists. The main frontage is fetched once and reused for the
	 * development name, CEP, street name and frontage length, and each use checks the parts it
	 * needs for null.
	 */
	private void loadBCIModel(StmImovelUrbanoModel imovel, BCIReportModel bciReport) {
		// Ten-digit zero padding gives a sort key whose text order matches numeric order, e.g.
		// 12345 becomes "0000012345". DecimalFormat throws on a null registration number, so this
		// line requires it to be set.
		bciReport.setOrdenacao(new DecimalFormat("0000000000").format(imovel.getNrInscricaoImovel()));
		bciReport.setCadastro(TreatValueNotFound("" + imovel.getNrInscricaoImovel()));

		StmLoteModel lote = imovel.getLote();

		// Walks lot, block, sector, zone and district without null checks, so every level must be
		// present.
		bciReport.setDistrito(TreatValueNotFound(lote.getQuadra().getSetor().getZona().getDistrito().getNrDistrito()));
		bciReport.setZona(TreatValueNotFound(lote.getQuadra().getSetor().getZona().getNrZona()));
		bciReport.setSetor(TreatValueNotFound(lote.getQuadra().getSetor().getNrSetor()));
		bciReport.setQuadra(TreatValueNotFound(lote.getQuadra().getNrQuadra()));
		bciReport.setLote(TreatValueNotFound(lote.getNrLote()));

		bciReport.setUnidade(formatarUnidade(imovel.getNrUnidade()));
		bciReport.setControle(TreatValueNotFound(imovel.getNrIndFiscalAnterior()));

		bciReport.setInscricaoAnterior(TreatValueNotFound(imovel.getNrInscricaoImovelAnterior()));
		// The transfer date and the situation date set below both take the current possession
		// date.
		bciReport.setDtTransferencia(imovel.getDtPosseAtual());
		bciReport.setStatus(imovel.getStImovelUrbano().getDescription());

		// Main frontage as chosen by ImovelUrbanoBO. A null frontage leaves the development,
		// street name and frontage length unset and gives the property CEP the placeholder.
		StmLoteTestadaModel stmLoteTestadaModel = this.imovelUrbanoBO.getLoteTestadaPrincipal(imovel);
		if ((stmLoteTestadaModel != null) && (stmLoteTestadaModel.getFaceQuadra() != null)
				&& (stmLoteTestadaModel.getFaceQuadra().getLoteamento() != null)
				&& (stmLoteTestadaModel.getFaceQuadra().getLoteamento().getNmLoteamento() != null)) {
			bciReport.setLoteamento(stmLoteTestadaModel.getFaceQuadra().getLoteamento().getNmLoteamento());
		}

		bciReport.setDtSituacao(imovel.getDtPosseAtual());

		setEnderecoCorresp(imovel, bciReport);
		setFieldsPossePrincipal(imovel, bciReport);
		setDadosRegistroImovel(imovel, bciReport);
		setPossePrincipal(imovel, bciReport);
		setResponsavelTributarioPrincipal(imovel, bciReport);

		bciReport.setNrRip(TreatNull.getString(imovel.getNrRip()));
		if ((stmLoteTestadaModel != null) && (stmLoteTestadaModel.getFaceQuadra() != null)) {
			bciReport.setNrCepEnderecoImovel(TreatValueNotFound(stmLoteTestadaModel.getFaceQuadra().getNrCepFaceQuadra()));
		} else {
			bciReport.setNrCepEnderecoImovel(TreatValueNotFound(null));
		}
		// Complement type and text fall back to an empty string rather than the placeholder,
		// unlike the correspondence complement on the next lines.
		bciReport.setTpComplemento(imovel.getTpComplemento() != null ? imovel.getTpComplemento().getDescription() : "");
		bciReport.setDsComplementoEnderecoImovel(imovel.getDsComplemento() != null ? imovel.getDsComplemento() : "");
		bciReport.setDsComplementoEnderecoCorresp(TreatValueNotFound(imovel.getDsComplementoCorresp()));
		// The corner text is read from the property itself, while the displayed address comes from
		// ImovelUrbanoBO.
		String esquina = imovel.dsEsquina();
		bciReport.setDsEnderecoImovel(this.imovelUrbanoBO.getEnderecoBCISimplificado(imovel));
		bciReport.setDsEsquina(esquina);

		// Measurements are truncated, not rounded, before being formatted with two decimals, so a
		// front of 10.129 becomes 10.12 and prints "10.12". formataDouble passes a null through,
		// and TreatValueNotFound then shows the placeholder; the decimal separator follows the
		// default locale.
		bciReport.setAreaTotal(TreatValueNotFound(formataDouble(TrataNumero.truncaParaDuasCasas(lote.getQtAreaTotalLote()))));

		// The land quota is truncated to four places but printed with two, so 0.123456 becomes
		// 0.1234 and prints "0.12". TreatNull.getDouble is applied to the raw value before
		// truncation.
		bciReport.setQuotaTerreno(TreatValueNotFound(formataDouble(TrataNumero.truncaParaQuatroCasas(TreatNull.getDouble(imovel.getQtMetrosQuotaTerreno())))));

		bciReport.setFrente(TreatValueNotFound(formataDouble(TrataNumero.truncaParaDuasCasas(lote.getQtMetrosFrente()))));
		bciReport.setFundos(TreatValueNotFound(formataDouble(TrataNumero.truncaParaDuasCasas(lote.getQtMetrosFundos()))));
		bciReport.setLateralDireita(TreatValueNotFound(formataDouble(TrataNumero.truncaParaDuasCasas(lote.getQtMetrosLatDireita()))));
		bciReport.setLateralEsquerda(TreatValueNotFound(formataDouble(TrataNumero.truncaParaDuasCasas(lote.getQtMetrosLatEsquerda()))));

		// The ideal fraction comes from the calculator that FactoryCalculoFracaoIdeal picks for
		// this property, truncated to four places and printed with two. Unlike the other
		// measurements it gets no placeholder, so a null result stays null.
		bciReport.setFracaoIdealTerreno(formataDouble(TrataNumero.truncaParaQuatroCasas(FactoryCalculoFracaoIdeal.criarCalculoFracaoIdeal(imovel).calcularFracaoIdeal())));

		bciReport.setQtMetrosPreservacaoAmbiental(
				TreatValueNotFound(formataDouble(TrataNumero.truncaParaDuasCasas(TreatNull.getDouble(lote.getQtMetrosPreservacaoAmbiental())))));
		// A failure while computing the current market value does not stop the report: the value
		// is set to 0.0 and the stack trace is printed.
		try {
			bciReport.setValorVenalAtual(this.imovelUrbanoBO.getVlVenalAtualImovelUrbano(imovel));
		} catch (Exception e) {
			bciReport.setValorVenalAtual(0.0D);
			e.printStackTrace();
		}

		if ((stmLoteTestadaModel != null) && (stmLoteTestadaModel.getFaceQuadra() != null)
				&& (stmLoteTestadaModel.getFaceQuadra().getLogradouro() != null)
				&& (stmLoteTestadaModel.getFaceQuadra().getLogradouro().getNmLogradouro() != null)) {
			bciReport.setNmFaceQuadraTestadaPrincipal(
					TreatValueNotFound(stmLoteTestadaModel.getFaceQuadra().getLogradouro().getNmLogradouro()));
		}

		if (stmLoteTestadaModel != null) {
			// The frontage length is formatted without prior truncation, so DecimalFormat's own
			// half-even rounding applies here; 12.3 prints "12.30".
			bciReport.setQtMetrosFraceQuadraTestadaPrincipal(TreatValueNotFound(formataDouble(stmLoteTestadaModel.getQtMetrosTestada())));
		}

		// The row collections are built last, and each builder uses the model as the outer
		// instance of its inner row classes.
		bciReport.setTestadaEAreasDasTaxasCollection(getTestadaEAreaDasTaxas(imovel, bciReport));
		bciReport.setInformacaoTerrenoCollection(getInformacoesTerreno(imovel, bciReport));
		bciReport.setInformacaoEdificacaoCollection(getInformacoesEdificacao(imovel, bciReport));
		bciReport.setEquipamentosEServicosNoLogradouroCollection(getEquipamentosEServicosNoLogradouro(imovel, bciReport));
		bciReport.setObservacoesCollection(getObservacoesFromImovel(imovel, bciReport));
		bciReport.setTestadaCollection(getTestadas(imovel, bciReport));
		bciReport.setAnexoCollection(getAnexos(imovel, bciReport));

		stmLoteTestadaModel = null;
	}

	private String formataDouble(Double valor) {
		if (valor == null) {
			return null;
		}
		DecimalFormat fmt = new DecimalFormat("0.00");
		return fmt.format(valor);
	}

	/**
	 * Reloads the land characteristics with a query and stores the result back on the property,
	 * replacing its collection, before mapping each one to a row. The rows are then sorted
	 * ascending by their nrCaracteristica property through Ordenador.
	 */
	private Collection<BCIReportModel.InformacaoTerreno> getInformacoesTerreno(StmImovelUrbanoModel imovel, BCIReportModel bciReportPag1) {
		Collection<BCIReportModel.InformacaoTerreno> informacaoTerrenoCollection = new ArrayList<>();
		imovel.setCaracteristicas(getCaracteristicasFromImovel(imovel));
		for (StmImovelItemCaractTerrModel caracteristica : imovel.getCaracteristicas()) {
			BCIReportModel.InformacaoTerreno informacaoTerreno = bciReportPag1.new InformacaoTerreno();
			informacaoTerreno.setNrCaracteristica(caracteristica.getItemCaractTerreno().getCaractTerreno().getNrCaractTerreno());
			informacaoTerreno.setNmCaracteristica(caracteristica.getItemCaractTerreno().getCaractTerreno().getNmCaractTerrenoReduzido());

			informacaoTerreno.setNrItemCaracteristica(caracteristica.getItemCaractTerreno().getNrItemCaractTerreno());
			informacaoTerreno.setNmItemCaracteristica(caracteristica.getItemCaractTerreno().getNmItemCaractTerreno());

			informacaoTerrenoCollection.add(informacaoTerreno);

			caracteristica = null;
		}

		informacaoTerrenoCollection = Ordenador.ordenarAsc(informacaoTerrenoCollection, new String[] { "nrCaracteristica" });

		return informacaoTerrenoCollection;
	}

	/**
	 * Measures an attachment by writing its bytes to a file named after the attachment inside
	 * realTempPathAnexos and reading the file's length. The file is deleted in the finally block
	 * after the length is read.
	 */
	private Integer getTamanhoArquivoAnexoImovel(StmImovelAnexoModel imovelAnexo) throws IOException {
		File dir = new File(this.realTempPathAnexos + "/");
		File file = new File(this.realTempPathAnexos + "/" + imovelAnexo.getNmImovelAnexo());
		File canonicalDir = dir.getCanonicalFile();
		File canonicalFile = file.getCanonicalFile();
		// Both paths are made canonical, so a name that resolves outside the temp directory, e.g.
		// one containing "../", is refused, as is a name that resolves to the directory itself.
		// The IOException reaches getAnexos, which shows "Anexo inválido" instead.
		if (!canonicalFile.toPath().startsWith(canonicalDir.toPath()) || canonicalFile.equals(canonicalDir)) {
			throw new IOException("Nome de anexo inválido");
		}
		file.createNewFile();

		try (FileOutputStream outputStream = new FileOutputStream(file)) {
			outputStream.write(imovelAnexo.getDsImovelAnexo());
		}

		try {
			// File.length returns a long, which is narrowed to int here.
			return Long.valueOf(file.length()).intValue();
		} finally {
			if (file.exists()) {
				file.delete();
			}
		}
	}

	/**
	 * Builds one row per attachment with its name, summary and creation date. Any exception from
	 * measuring the size, including a refused name, becomes the text "Anexo inválido" instead of
	 * failing the whole report.
	 */
	private Collection<BCIReportModel.Anexo> getAnexos(StmImovelUrbanoModel imovel, BCIReportModel bciReportPag1) {
		Collection<BCIReportModel.Anexo> anexoCollection = new ArrayList<>();
		for (StmImovelAnexoModel imovelAnexo : imovel.getImovelAnexoCollection()) {
			BCIReportModel.Anexo informacaoAnexo = bciReportPag1.new Anexo();
			informacaoAnexo.setNmAnexo(imovelAnexo.getNmImovelAnexo());
			informacaoAnexo.setDsResumo(imovelAnexo.getDsResumoAnexo());
			informacaoAnexo.setDtArquivoAnexo(TreatDate.getDate(imovelAnexo.getDataCriacao(), "dd/MM/yyyy"));
			try {
				// Size in KB is rounded up: adding 1023 before integer division by 1024 turns 1
				// byte into 1KB, 1024 into 1KB and 1025 into 2KB, while an empty attachment gives
				// 0KB.
				informacaoAnexo.setDsTamanhoArquivo("" + (getTamanhoArquivoAnexoImovel(imovelAnexo) + 1023) / 1024 + "KB");
			} catch (Exception e) {
				informacaoAnexo.setDsTamanhoArquivo("Anexo inválido");
			}

			anexoCollection.add(informacaoAnexo);

			imovelAnexo = null;
		}

		return anexoCollection;
	}

	/**
	 * One row per frontage of the property, in the collection's own order. The face and its street
	 * are read without null checks, so both must be present.
	 */
	private Collection<BCIReportModel.Testada> getTestadas(StmImovelUrbanoModel imovel, BCIReportModel bciReportPag1) {
		Collection<BCIReportModel.Testada> testadaCollection = new ArrayList<>();
		for (StmLoteTestadaModel loteTestada : imovel.getLoteTestadaCollection()) {
			BCIReportModel.Testada testada = bciReportPag1.new Testada();

			// Label format is "[face number] street name", so face 3 on street X gives "[3] X".
			testada.setDsFaceDaQuadra("[" + loteTestada.getFaceQuadra().getNrFaceQuadra() + "] "
					+ loteTestada.getFaceQuadra().getLogradouro().getNmLogradouro());
			testada.setDsPrincipal(loteTestada.getIsTestadaPrincipal().getDescription());
			testada.setQtMetrosTestada(TrataNumero.formatMoney(loteTestada.getQtMetrosTestada()));

			// Street section text reads "section de start até end", e.g. "2 de 100 até 250";
			// without a section the field is left unset.
			if (loteTestada.getSecaoLogradouro() != null) {
				testada.setDsSecaoLogradouro(
						loteTestada.getSecaoLogradouro().getNrSecaoLogradouro() + " de " + loteTestada.getSecaoLogradouro().getNrInicialSecaoLogr()
								+ " até " + loteTestada.getSecaoLogradouro().getNrFinalSecaoLogr());
			}

			testadaCollection.add(testada);

			loteTestada = null;
		}

		return testadaCollection;
	}

	/**
	 * Like getInformacoesTerreno, reloads the public services by query and stores them on the
	 * property. Each one is mapped to a row holding only its name, with no sorting.
	 */
	private Collection<BCIReportModel.EquipamentosEServicosNoLogradouro> getEquipamentosEServicosNoLogradouro(StmImovelUrbanoModel imovel,
			BCIReportModel bciReportPag1) {
		Collection<BCIReportModel.EquipamentosEServicosNoLogradouro> equipamentoTerrenoCollection = new ArrayList<>();
		imovel.setEquipamentos(getEquipamentosFromImovel(imovel));
		for (StmImovelServPublicoModel equipamento : imovel.getEquipamentos()) {
			BCIReportModel.EquipamentosEServicosNoLogradouro equipamentoServico = bciReportPag1.new EquipamentosEServicosNoLogradouro();

			equipamentoServico.setNmEquipamentoServico(equipamento.getServicoPublico().getNmServicoPublico());
			equipamentoTerrenoCollection.add(equipamentoServico);

			equipamento = null;
		}

		return equipamentoTerrenoCollection;
	}

	/**
	 * One row per fee frontage, with the tax's short name and its meters value passed through
	 * unformatted.
	 */
	private Collection<BCIReportModel.TestadaEAreaDasTaxas> getTestadaEAreaDasTaxas(StmImovelUrbanoModel imovel, BCIReportModel bciReportPag1) {
		Collection<BCIReportModel.TestadaEAreaDasTaxas> testadaEAreaDasTaxasCollection = new ArrayList<>();
		for (StmImovelTestadaTaxaModel testadasTaxas : imovel.getImovelTestadaTaxaCollection()) {
			BCIReportModel.TestadaEAreaDasTaxas testadaEAreaDasTaxas = bciReportPag1.new TestadaEAreaDasTaxas();

			testadaEAreaDasTaxas.setNmTaxa(testadasTaxas.getTributo().getNmTributoReduzido());
			testadaEAreaDasTaxas.setVlTaxa(testadasTaxas.getQtMetrosTestadaTaxa());
			testadaEAreaDasTaxasCollection.add(testadaEAreaDasTaxas);

			testadasTaxas = null;
		}

		return testadaEAreaDasTaxasCollection;
	}

	/**
	 * One page-two row per active building as returned by ImovelUrbanoBO, each carrying its own
	 * sub-collections of services and characteristics.
	 */
	private Collection<BCIReportModel.BCIReportPag2Model> getInformacoesEdificacao(StmImovelUrbanoModel imovel, BCIReportModel bciReport) {
		Collection<BCIReportModel.BCIReportPag2Model> informacoesEdificacao = new ArrayList<>();
		for (StmEdificacaoModel edificacao : this.imovelUrbanoBO.getEdificacoesAtivas(imovel)) {
			BCIReportModel.BCIReportPag2Model informacaoEdificacao = bciReport.new BCIReportPag2Model();

			informacaoEdificacao.setNrEdificacao(edificacao.getNrEdificacao());
			informacaoEdificacao.setStEdificacao(edificacao.getStEdificacao().getDescription());
			informacaoEdificacao
					.setAnoConstrucao(edificacao.getNrAnoConstrucao() != null ? "" + edificacao.getNrAnoConstrucao() : "");
			informacaoEdificacao.setAreaEdificada(
					new DecimalFormat("#,##0.00").format(TrataNumero.arredondarParaDuasCasasDecimais(edificacao.getQtAreaEdificada())));
			// Floors are shown as a whole number through intValue, so any fraction is dropped;
			// null gives an empty string.
			informacaoEdificacao.setNrPavimentos(
					edificacao.getQtPavimentos() != null ? Integer.toString(edificacao.getQtPavimentos().intValue()) : "");
			informacaoEdificacao.setNrAlvara(edificacao.getNrAlvaraConstrucao());
			informacaoEdificacao.setNrProcessoAlvara(edificacao.getNrProcessoAlvaraConstrucao());
			informacaoEdificacao.setDtAlvara(TreatDate.formatar(edificacao.getDtProcessoAlvaraConstrucao(), "dd/MM/yyyy"));
			informacaoEdificacao.setNrHabitese(edificacao.getNrHabitese());
			informacaoEdificacao.setNrProcessoHabitese(edificacao.getNrProcessoHabitese());
			informacaoEdificacao.setDtHabitese(TreatDate.formatar(edificacao.getDtProcessoHabitese(), "dd/MM/yyyy"));

			informacaoEdificacao.setEquipamentosEServicosEdificacaoCollection(getEquipServicosCollection(edificacao, informacaoEdificacao));
			informacaoEdificacao
					.setCaracteristicasEdificacaoCollection(getCaracteristicasEdificacaoCollection(edificacao, informacaoEdificacao));

			informacoesEdificacao.add(informacaoEdificacao);

			edificacao = null;
		}

		return informacoesEdificacao;
	}

	/**
	 * Lists every building characteristic once: the ones the building has filled, with the chosen
	 * item, and the ones it lacks, marked "Não preenchido". Rows are keyed by characteristic
	 * number in a TreeMap, so the result comes out in ascending numeric order, and a later row
	 * with the same number replaces an earlier one.
	 */
	private Collection<BCIReportModel.BCIReportPag2Model.CaracteristicasEdificacao> getCaracteristicasEdificacaoCollection(
			StmEdificacaoModel edificacao, BCIReportModel.BCIReportPag2Model informacaoEdificacao) {
		Collection<BCIReportModel.BCIReportPag2Model.CaracteristicasEdificacao> caracteristicas = new ArrayList<>();
		TreeMap<Integer, BCIReportModel.BCIReportPag2Model.CaracteristicasEdificacao> mapCaracteristicasOrdenadas = new TreeMap<>();

		// Characteristics of the building that have no item filled in are listed as "not filled"
		StringBuilder sql = new StringBuilder();
		// The JPQL NOT IN list starts with 0 so it stays valid when the building has no filled
		// characteristics. The JOIN keeps only characteristics that have at least one item, and
		// DISTINCT removes the duplicates that the join produces.
		sql.append(" SELECT DISTINCT caract ").append("   FROM  StmCaractEdificacaoModel caract")
				.append("   JOIN caract.itemCaractEdificacaoCollection item ").append("   WHERE caract.idCaractEdificacao NOT IN (0");

		for (StmEdificacaoItemCaractEdifModel caractEdificacao : edificacao.getEdificacaoItemCaracteristicas()) {
			BCIReportModel.BCIReportPag2Model.CaracteristicasEdificacao caractEdif = informacaoEdificacao.new CaracteristicasEdificacao();

			// Each filled characteristic's id is appended to the exclusion list, so the query
			// returns only characteristics not already covered by a row.
			sql.append(" ,").append(caractEdificacao.getItemCaractEdificacao().getCaractEdificacao().getIdCaractEdificacao().toString());

			caractEdif.setNrCaractEdificacao(
					caractEdificacao.getItemCaractEdificacao().getCaractEdificacao().getNrCaractEdificacao().toString());
			caractEdif.setNmCaractEdificacao(
					caractEdificacao.getItemCaractEdificacao().getCaractEdificacao().getNmCaractEdificacaoReduzido());

			caractEdif.setNrItemCaractEdificacao("" + caractEdificacao.getItemCaractEdificacao().getNrItemCaractEdificacao());
			caractEdif.setNmItemCaractEdificacao(caractEdificacao.getItemCaractEdificacao().getNmItemCaractEdificacao());

			caracteristicas.add(caractEdif);

			caractEdificacao = null;
		}

		sql.append(" )");

		// Runs the query built above through the shared DAO, and each result becomes a row with an
		// empty item number.
		Collection<StmCaractEdificacaoModel> caractNaoPreenchidas = this.getDao().search(StmCaractEdificacaoModel.class, sql.toString());

		for (StmCaractEdificacaoModel caractEdificacao : caractNaoPreenchidas) {
			BCIReportModel.BCIReportPag2Model.CaracteristicasEdificacao caractEdif = informacaoEdificacao.new CaracteristicasEdificacao();

			caractEdif.setNrCaractEdificacao(caractEdificacao.getNrCaractEdificacao().toString());
			caractEdif.setNmCaractEdificacao(caractEdificacao.getNmCaractEdificacaoReduzido());

			caractEdif.setNrItemCaractEdificacao("");
			caractEdif.setNmItemCaractEdificacao("Não preenchido");

			caracteristicas.add(caractEdif);

			caractEdificacao = null;
		}

		for (BCIReportModel.BCIReportPag2Model.CaracteristicasEdificacao carac : caracteristicas) {
			// Parsing the number for the key requires every characteristic number to be numeric
			// text; numbers added as 3, 1 and 2 come out as 1, 2, 3.
			mapCaracteristicasOrdenadas.put(Integer.parseInt(carac.getNrCaractEdificacao()), carac);
			carac = null;
		}

		return mapCaracteristicasOrdenadas.values();
	}

	private Collection<BCIReportModel.BCIReportPag2Model.EquipamentosEServicosEdificacao> getEquipServicosCollection(StmEdificacaoModel edificacao,
			BCIReportModel.BCIReportPag2Model informacaoEdificacao) {
		Collection<BCIReportModel.BCIReportPag2Model.EquipamentosEServicosEdificacao> servicosEdificacao = new ArrayList<>();
		// One row per public service linked to the building, holding only the service name, in the
		// collection's own order.
		for (StmEdifServPublicoModel edifServPublico : edificacao.getEdificacaoServPublicoCollection()) {
			BCIReportModel.BCIReportPag2Model.EquipamentosEServicosEdificacao eqipEServEdif = informacaoEdificacao.new EquipamentosEServicosEdificacao();

			eqipEServEdif.setNmEquipamento(edifServPublico.getServicoPublico().getNmServicoPublico());
			servicosEdificacao.add(eqipEServEdif);

			edifServPublico = null;
		}

		return servicosEdificacao;
	}

	/**
	 * Only observations whose dtBaixaObservacao is null are listed. Each one gets its date as
	 * dd/MM/yyyy, its text and a type label from getTpObservacao.
	 */
	private Collection<BCIReportModel.Observacoes> getObservacoesFromImovel(StmImovelUrbanoModel imovel, BCIReportModel bciReportPag1) {
		Collection<BCIReportModel.Observacoes> observacoesCollection = new ArrayList<>();
		for (StmObservacaoImovelModel observacao : imovel.getObservacaoImovelCollection()) {
			if (observacao.getDtBaixaObservacao() == null) {
				BCIReportModel.Observacoes informacaoObservacao = bciReportPag1.new Observacoes();
				informacaoObservacao.setDtObservacao(TreatDate.getDate(getDtObservacaoCalendar(observacao), "dd/MM/yyyy"));
				informacaoObservacao.setDsObservacao(observacao.getDsObservacaoImovel());
				informacaoObservacao.setTpObservacao(getTpObservacao(observacao));
				observacoesCollection.add(informacaoObservacao);
			}
			observacao = null;
		}

		return observacoesCollection;
	}

	private void setDadosRegistroImovel(StmImovelUrbanoModel imovel, BCIReportModel bciReport) {
		bciReport.setNrRegistroImovelOficio(imovel.getNrRegistroImovelOficio());
		bciReport.setNrRegistroImovelLote(imovel.getNrRegistroImovelLote());
		bciReport.setNrRegistroImovelMatricula(imovel.getNrRegistroImovelMatricula());
		bciReport.setNrRegistroImovelQuadra(imovel.getNrRegistroImovelQuadra());
		bciReport.setNrRegistroImovelPlanta(imovel.getNrRegistroImovelPlanta());
		bciReport.setNrRegistroImovelLoteamento(imovel.getNrRegistroImovelLoteamento());
	}

	/**
	 * Each person in the active possession overwrites the same single report fields from that
	 * person's possession and rebuilds the owners list, so the values written for the last element
	 * are the ones kept. A null possession or a null person collection leaves these fields unset.
	 */
	private void setPossePrincipal(StmImovelUrbanoModel imovel, BCIReportModel bciReport) {
		StmPosseModel posse = imovel.getPosseAtiva();

		if ((posse != null) && (posse.getPessoaPosseCollection() != null)) {
			for (StmPessoaPosseModel pessoaPosse : posse.getPessoaPosseCollection()) {
				bciReport.setDsPosse(pessoaPosse.getPosse().getDsPosse());
				bciReport.setDtPosse(TreatDate.formatar(pessoaPosse.getPosse().getDtPosse(), "dd/MM/yyyy"));
				bciReport.setDtRegistroImovel(TreatDate.formatar(pessoaPosse.getPosse().getDtRegistroImovel(), "dd/MM/yyyy"));
				bciReport.setRgImovelSeq(pessoaPosse.getPosse().getNrRegistroImovelSequencia());
				setDadosInformacoesProprietarios(pessoaPosse.getPosse(), bciReport);
				pessoaPosse = null;
			}
		}

		posse = null;
	}

	/**
	 * Fills the tax-responsible list only when ImovelUrbanoBO returns a current responsible;
	 * otherwise that collection is not set here.
	 */
	private void setResponsavelTributarioPrincipal(StmImovelUrbanoModel imovel, BCIReportModel bciReport) {
		StmRespTributarioModel resp = this.imovelUrbanoBO.getResponsavelTributarioAtual(imovel);
		if (resp != null) {
			setDadosInformacoesRespTributario(resp, bciReport);
		}
	}

	/**
	 * Builds one owner row per person in the possession, with the principal flag, code, formatted
	 * document, name and share, the share being the formatMoney output with "%" appended. The
	 * company registration number is filled when the person, reloaded by code, has a CPF or CNPJ
	 * matching a company; otherwise it is an empty string.
	 */
	private void setDadosInformacoesProprietarios(StmPosseModel posse, BCIReportModel bciReport) {
		Collection<BCIReportModel.InformacoesProprietario> informacaoProprietarioCollection = new ArrayList<>();
		for (StmPessoaPosseModel pessoaPosse : posse.getPessoaPosseCollection()) {

			PessoaModel pessoa = pessoaPosse.getPessoa();

			BCIReportModel.InformacoesProprietario informacoesProprietario = bciReport.new InformacoesProprietario();
			informacoesProprietario.setDsPrincipal(pessoaPosse.getIsPessoaPossePrincipal().getDescription());
			informacoesProprietario.setCodPessoa("" + pessoa.getCodPessoa());
			informacoesProprietario.setNrDocumento(this.pessoaBO.getNrDocumentoFormatado(pessoa));
			informacoesProprietario.setNmProprietario(pessoa.getNome());
			informacoesProprietario.setQtParticipacao(TrataNumero.formatMoney(pessoaPosse.getQtParticipacaoPessoa()) + "%");

			PessoaModel pessoaJuridica = this.pessoaBO.getPessoaModel(pessoa.getCodPessoa());
			StmEmpresaModel empresa = null;

			if (pessoaJuridica != null) {
				empresa = this.empresaBO.getEmpresaByCNPJ(pessoaJuridica.getCpfOuCnpj());
			}
			if (empresa != null) {
				informacoesProprietario.setNrInscricaoEmpresa("" + empresa.getNrInscricaoEmpresa());
			} else {
				informacoesProprietario.setNrInscricaoEmpresa("");
			}

			informacaoProprietarioCollection.add(informacoesProprietario);

			pessoaPosse = null;
		}

		bciReport.setInformacoesProprietarioCollection(informacaoProprietarioCollection);
		informacaoProprietarioCollection = null;
	}

	/**
	 * Mirrors setDadosInformacoesProprietarios for the people in the tax responsibility record,
	 * writing to the responsible collection instead of the owners one.
	 */
	private void setDadosInformacoesRespTributario(StmRespTributarioModel resp, BCIReportModel bciReport) {
		Collection<BCIReportModel.InformacoesResponsavelTributario> informacaoRespTributarioCollection = new ArrayList<>();
		for (StmPessoaRespTributarioModel pessoaResp : resp.getPessoaRespTributarioCollection()) {

			PessoaModel pessoa = pessoaResp.getPessoa();
			BCIReportModel.InformacoesResponsavelTributario informacoesResp = bciReport.new InformacoesResponsavelTributario();
			informacoesResp.setDsPrincipal(pessoaResp.getIsPessoaRespTribPrincipal().getDescription());

			informacoesResp.setCodPessoa("" + pessoa.getCodPessoa());
			informacoesResp.setNrDocumento(this.pessoaBO.getNrDocumentoFormatado(pessoa));
			informacoesResp.setNmProprietario(pessoa.getNome());
			informacoesResp.setQtParticipacao(TrataNumero.formatMoney(pessoaResp.getQtParticipacaoPessoa()) + "%");

			PessoaModel pessoaJuridica = this.pessoaBO.getPessoaModel(pessoa.getCodPessoa());
			StmEmpresaModel empresa = null;
			if (pessoaJuridica != null) {
				empresa = this.empresaBO.getEmpresaByCNPJ(pessoaJuridica.getCpfOuCnpj());
			}
			if (empresa != null) {
				informacoesResp.setNrInscricaoEmpresa("" + empresa.getNrInscricaoEmpresa());
			} else {
				informacoesResp.setNrInscricaoEmpresa("");
			}

			informacaoRespTributarioCollection.add(informacoesResp);

			pessoa = null;
			informacoesResp = null;
			pessoaResp = null;
			pessoaJuridica = null;
			empresa = null;
		}

		bciReport.setInformacoesResponsavelTributarioCollection(informacaoRespTributarioCollection);
		informacaoRespTributarioCollection = null;
	}

	/**
	 * Wraps the observation date in a Calendar, the type that TreatDate.getDate takes in
	 * getObservacoesFromImovel.
	 */
	private Calendar getDtObservacaoCalendar(StmObservacaoImovelModel observacao) {
		Calendar dtObservacao = Calendar.getInstance();
		dtObservacao.setTime(observacao.getDtObservacaoImovel());
		return dtObservacao;
	}

	/**
	 * The restrictive flag takes precedence, so a type flagged both restrictive and alert returns
	 * "Restritiva", and one with neither flag gives an empty string. getReference returns a lazily
	 * loaded reference, so a missing type only surfaces when its flags are first read.
	 */
	private String getTpObservacao(StmObservacaoImovelModel observacao) {
		StmTipoObservacaoModel tipoObservacao = getDao().getReference(StmTipoObservacaoModel.class,
				observacao.getTipoObservacao().getIdTipoObservacao());

		if (tipoObservacao.getIsTipoRestritivo().equals(IsTipoRestritivoType.SIM)) {
			return "Restritiva";
		}

		if (tipoObservacao.getIsTipoAlerta().equals(IsTipoAlertaType.SIM)) {
			return "Informativa";
		}

		return "";
	}

	/**
	 * Parameterised JPQL query for every land characteristic item whose property id matches; used
	 * by getInformacoesTerreno.
	 */
	private Collection<StmImovelItemCaractTerrModel> getCaracteristicasFromImovel(StmImovelUrbanoModel urbano) {
		StringBuilder sql = new StringBuilder();
		sql.append(" SELECT c FROM StmImovelItemCaractTerrModel c WHERE c.imovelUrbano.idImovelUrbano = ?");
		return getDao().search(StmImovelItemCaractTerrModel.class, sql.toString(), new Object[] { urbano.getIdImovelUrbano() });
	}

	/**
	 * Same query shape as getCaracteristicasFromImovel, for the public services linked to the
	 * property.
	 */
	private Collection<StmImovelServPublicoModel> getEquipamentosFromImovel(StmImovelUrbanoModel urbano) {
		StringBuilder sql = new StringBuilder();
		sql.append(" SELECT c FROM StmImovelServPublicoModel c WHERE c.imovelUrbano.idImovelUrbano = ?");
		return getDao().search(StmImovelServPublicoModel.class, sql.toString(), new Object[] { urbano.getIdImovelUrbano() });
	}

	/**
	 * Null and empty input both become "Não encontrado. " with a trailing space, and any other
	 * text, including blanks, is returned unchanged.
	 */
	private static String TreatValueNotFound(String value) {
		if ((value == null) || (value.equals(""))) {
			return "Não encontrado. ";
		}
		return value;
	}

	/**
	 * Chooses the source of the correspondence address from the property's correspondence type:
	 * the property's own location, the owner's address, or the address fields stored on the
	 * property itself.
	 */
	private void setEnderecoCorresp(StmImovelUrbanoModel imovel, BCIReportModel bciReport) {
		StmLoteTestadaModel stmLoteTestadaModel = this.imovelUrbanoBO.getLoteTestadaPrincipal(imovel);

		switch (imovel.getTpEnderecoCorresp()) {
		case IMOVEL:
			// The city is that of the logged entity in the session, loaded first by entity code
			// and then by city code.
			CidadeModel cidade = getDao().find(CidadeModel.class,
					getDao().find(EntidadeModel.class, getDao().getAuxSession().getEntidade().getCodEntidade())
							.getCidade().getCodCidade());

			// A null address stays null, while an empty one becomes the placeholder. CEP and
			// neighbourhood are set only when the main frontage's face has them and are otherwise
			// left unset.
			bciReport.setDsEnderecoCorrespondencia(
					this.imovelUrbanoBO.getEndereco(imovel) != null ? TreatValueNotFound(this.imovelUrbanoBO.getEndereco(imovel)) : null);

			if ((stmLoteTestadaModel != null) && (stmLoteTestadaModel.getFaceQuadra() != null)
					&& (stmLoteTestadaModel.getFaceQuadra().getNrCepFaceQuadra() != null)) {
				bciReport.setNrCep(TreatValueNotFound(stmLoteTestadaModel.getFaceQuadra().getNrCepFaceQuadra()));
			}
			if ((stmLoteTestadaModel != null) && (stmLoteTestadaModel.getFaceQuadra() != null)
					&& (stmLoteTestadaModel.getFaceQuadra().getBairro() != null)
					&& (stmLoteTestadaModel.getFaceQuadra().getBairro().getNmBairro() != null)) {
				bciReport.setNmBairroCorrespondencia(
						TreatValueNotFound(stmLoteTestadaModel.getFaceQuadra().getBairro().getNmBairro()));
			}
			bciReport.setNmCidadeCorrespondencia(
					cidade != null ? TreatValueNotFound(cidade.getNome()) : null);

			bciReport.setUfCorrespondencia(
					cidade != null ? TreatValueNotFound(cidade.getUf()) : null);
			cidade = null;
			break;
		case PROPRIETARIO:
			// Uses the owner's own address fields; with no owner, every correspondence field gets
			// the placeholder.
			PessoaModel proprietario = this.imovelUrbanoBO.obterProprietario(imovel);
			if (proprietario != null) {
				bciReport.setDsEnderecoCorrespondencia(TreatValueNotFound(proprietario.dsEndereco()));
				bciReport.setNrCep(TreatValueNotFound(proprietario.getCep()));
				bciReport.setNmBairroCorrespondencia(TreatValueNotFound(proprietario.getBairro()));
				bciReport.setNmCidadeCorrespondencia(TreatValueNotFound(proprietario.getCidade()));
				bciReport.setUfCorrespondencia(TreatValueNotFound(proprietario.getUf()));
				proprietario = null;
				break;
			}
			bciReport.setDsEnderecoCorrespondencia(TreatValueNotFound(null));
			bciReport.setNrCep(TreatValueNotFound(null));
			bciReport.setNmBairroCorrespondencia(TreatValueNotFound(null));
			bciReport.setNmCidadeCorrespondencia(TreatValueNotFound(null));
			bciReport.setUfCorrespondencia(TreatValueNotFound(null));

			break;

		default:
			// Address and complement are joined with ", " when both are filled; a missing part is
			// left out, and with neither the "not found" text is shown.
			String endereco = TreatNull.getString(imovel.getDsEnderecoCorresp());
			String complemento = TreatNull.getString(imovel.getDsComplementoCorresp());
			bciReport.setDsEnderecoCorrespondencia(
					TreatValueNotFound(endereco.isEmpty() || complemento.isEmpty() ? endereco + complemento : endereco + ", " + complemento));
			bciReport.setNrCep(TreatValueNotFound(imovel.getNrCepCorresp()));
			bciReport.setNmBairroCorrespondencia(TreatValueNotFound(imovel.getDsBairroCorresp()));
			bciReport.setNmCidadeCorrespondencia(TreatValueNotFound(imovel.getDsMunicipioCorresp()));
			bciReport.setUfCorrespondencia(TreatValueNotFound(imovel.getDsUfCorresp()));
		}

		stmLoteTestadaModel = null;
	}

	/**
	 * Sets the principal owner's phone, name, code and document, plus the section label, which
	 * depends on the controlaResponsavelFiscal system parameter. With no owner, every one of these
	 * fields, label included, is the placeholder.
	 */
	private void setFieldsPossePrincipal(StmImovelUrbanoModel imovel, BCIReportModel bciReport) {
		PessoaModel proprietarioPrincipal = this.imovelUrbanoBO.obterProprietario(imovel);
		if (proprietarioPrincipal != null) {
			String nrDocumento = this.pessoaBO.getNrDocumentoFormatado(proprietarioPrincipal);
			bciReport.setTelefone(TreatValueNotFound(proprietarioPrincipal.getTelefone()));
			bciReport.setNmProprietarioPrincipal(TreatValueNotFound(proprietarioPrincipal.getNome()));

			// Code and check digit are joined without a separator, so 123 and 4 give "1234".
			// String concatenation turns a null into "null", which TreatValueNotFound does not
			// replace.
			bciReport.setCodPessoaProprietarioPrincipal(TreatValueNotFound("" + proprietarioPrincipal.getCodPessoa())
					+ TreatValueNotFound("" + proprietarioPrincipal.getDigito()));
			bciReport.setNrDocumentoProprietarioPrincipal(TreatValueNotFound(nrDocumento));
			if (ParameterSystemStmFactory.getInstance().controlaResponsavelFiscal()) {
				bciReport.setDsLabelProprietariaPrincipalOuResponsavelTributario("RESPONSÁVEL TRIBUTÁRIO");
			} else {
				bciReport.setDsLabelProprietariaPrincipalOuResponsavelTributario("PROPRIETÁRIO PRINCIPAL");
			}
		} else {
			bciReport.setTelefone(TreatValueNotFound(null));
			bciReport.setNmProprietarioPrincipal(TreatValueNotFound(null));
			bciReport.setCodPessoaProprietarioPrincipal(TreatValueNotFound(null));
			bciReport.setNrDocumentoProprietarioPrincipal(TreatValueNotFound(null));
			bciReport.setDsLabelProprietariaPrincipalOuResponsavelTributario(TreatValueNotFound(null));
		}

		proprietarioPrincipal = null;
	}

	/**
	 * Fills the report with the operator name, the logo path and, when the logo file exists, a
	 * stream of its bytes, read and closed beforehand. The compiled template is read from
	 * pathJasperFile/nmReportFile.jasper. A report error comes back as a RuntimeException.
	 */
	public byte[] getReportPDF(ArrayList<BCIReportModel> bciList, String pathJasperFile, String nmReportFile) {
		HashMap<String, Object> parameters = new HashMap<>();
		parameters.put("REPORT_PATH", pathJasperFile);
		parameters.put("NM_OPERADOR_LOGADO", getDao().getAuxSession().getOperadorLogado().getNome());
		parameters.put("REPORT_IMAGE", getDao().getAuxSession().getDsPathLogoEntidade());
		try {
			File file = new File(TreatNull.getString(getDao().getAuxSession().getDsPathLogoEntidade()));
			if (file.exists()) {
				// An IOException while reading leaves IMAGEM_BRASAO out, while REPORT_IMAGE still
				// carries the path.
				parameters.put("IMAGEM_BRASAO", new ByteArrayInputStream(Files.readAllBytes(file.toPath())));
			}
		} catch (IOException e) {
		}

		try {
			// Each model in the list is one record of the bean data source, so a list of several
			// properties yields a single PDF that holds all of them.
			return JasperRunManager.runReportToPdf(
					pathJasperFile + "/" + nmReportFile + ".jasper", parameters,
					new JRBeanCollectionDataSource(bciList));
		} catch (JRException e) {
			throw new RuntimeException("Erro ao gerar pdf", e);
		}
	}

	/**
	 * For each property, builds a full bulletin, renders it on its own through the rptBCI template
	 * and stores the PDF as a new attachment in its own transaction. A failed insert is rolled
	 * back and rethrown as ExceptionBusiness, which stops the loop, while properties already
	 * processed keep their committed attachments.
	 */
	public void anexaBciNosImoveis(Collection<StmImovelUrbanoModel> imovelUrbanoList, String pathJasperFile) {
		for (StmImovelUrbanoModel imovel : imovelUrbanoList) {
			BCIReportModel bci = createBCI(imovel);

			ArrayList<BCIReportModel> bciList = new ArrayList<BCIReportModel>();
			bciList.add(bci);

			byte[] bytesPDF = getReportPDF(bciList, pathJasperFile, "rptBCI");

			StmImovelAnexoModel anexo = new StmImovelAnexoModel();

			// Summary and file name both carry the current date as dd_MM_yyyy, so bulletins stored
			// on the same day share a name.
			anexo.setDsResumoAnexo("BCI_" + TreatDate.getDate(TreatDate.getAgoraCalendar(), "dd_MM_yyyy"));
			anexo.setDsImovelAnexo(bytesPDF);
			anexo.setNmImovelAnexo("BCI_" + TreatDate.getDate(TreatDate.getAgoraCalendar(), "dd_MM_yyyy") + ".pdf");
			anexo.setImovelUrbano(imovel);
			// The transaction is begun on the shared entity manager, so no other transaction may
			// be active on it when this runs.
			getDao().getEntityManager().getTransaction().begin();
			try {
				getDao().insert(anexo);
				getDao().getEntityManager().getTransaction().commit();
			} catch (Exception e) {
				getDao().getEntityManager().getTransaction().rollback();
				throw new ExceptionBusiness(e.getMessage());
			} finally {
				imovel = null;
				bci = null;
				bytesPDF = null;
				anexo = null;
			}
		}
	}
}
