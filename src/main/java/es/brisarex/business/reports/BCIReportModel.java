/*
 * Holds the data of one property-register bulletin as a mutable bean that report templates read by
 * property name, on top of the title, template name and subtitle inherited from ReportModel.
 * ReportBO.initializeReportModel can build it because the class has only the implicit public
 * no-argument constructor; that method then sets the three inherited values, and a caller fills
 * the page-one scalars through the setters and adds rows to the nine collections. Almost every
 * value is stored as an already formatted String, so rounding, padding and date rendering happen
 * before a setter is called, not here. Row types are non-static inner classes, so each row is
 * created from an existing enclosing instance, and building rows nest one level deeper.
 */
package es.brisarex.business.reports;

import es.brisarex.business.report.ReportModel;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

/**
 * Dados do Boletim de Cadastro Imobiliario (BCI) de um imovel urbano, lidos pelos modelos Jasper rptBCI e
 * rptBCISimplificado: a pagina 1 e as listas (proprietarios, testadas, terreno, edificacoes, servicos, observacoes,
 * anexos).
 */
public class BCIReportModel extends ReportModel {

	/**
	 * Plain text chosen by the caller. Nothing in this class sorts any collection by it, and the
	 * default ArrayLists keep insertion order, so rows come back in the order they were added.
	 */
	private String ordenacao;
	private String cadastro;
	/**
	 * The inscription parts from distrito to unidade are kept as separate Strings. This class
	 * neither pads them to a fixed width nor checks them, so any zero filling must be done before
	 * the setters are called.
	 */
	private String distrito;
	private String zona;
	private String setor;
	private String quadra;
	private String lote;
	private String unidade;
	private String controle;
	private String inscricaoAnterior;
	/**
	 * Status is text while dtSituacao is a Date. Nothing here ties the two together, so each must
	 * be set on its own.
	 */
	private String status;
	private String loteamento;
	/**
	 * The correspondence address group runs from here to ufCorrespondencia. It is independent of
	 * the property's own address in dsEnderecoImovel and its neighbours.
	 */
	private String dsEnderecoCorrespondencia;
	/**
	 * The postal code of the correspondence address. The property's own postal code lives in
	 * nrCepEnderecoImovel, and the two are set separately.
	 */
	private String nrCep;
	private String nmBairroCorrespondencia;
	private String nmCidadeCorrespondencia;
	private String ufCorrespondencia;
	private String telefone;
	/**
	 * These three scalars describe the principal person on page one apart from the rows of
	 * informacoesProprietarioCollection. Nothing in this class derives one from the other, so a
	 * caller that changes the rows must also set these to keep both in step.
	 */
	private String nmProprietarioPrincipal;
	private String codPessoaProprietarioPrincipal;
	private String nrDocumentoProprietarioPrincipal;
	/**
	 * Caption text printed beside the principal person. It is a plain String set by the caller,
	 * and this class makes no choice of wording of its own.
	 */
	private String dsLabelProprietariaPrincipalOuResponsavelTributario;
	/**
	 * Posse and registration dates are Strings and therefore arrive already formatted. Only
	 * dtTransferencia and dtSituacao carry raw Date values.
	 */
	private String dsPosse;
	private String dtPosse;
	private String dtRegistroImovel;
	private String nrRip;
	private String nrCepEnderecoImovel;
	/**
	 * The complement type is stored apart from the two complement texts that follow, one for the
	 * property and one for the correspondence address.
	 */
	private String tpComplemento;
	private String dsComplementoEnderecoImovel;
	private String dsComplementoEnderecoCorresp;
	private String dsEnderecoImovel;
	private String dsEsquina;
	/**
	 * Areas, quota, side lengths, ideal fraction and preserved metres are text, so the decimal
	 * separator, unit and precision are whatever the caller formatted. Turning one into a number
	 * changes the property type that any reader by name receives.
	 */
	private String areaTotal;
	private String quotaTerreno;
	private String frente;
	private String fundos;
	private String lateralDireita;
	private String lateralEsquerda;
	private String fracaoIdealTerreno;
	private String qtMetrosPreservacaoAmbiental;
	/**
	 * The principal frontage summary is kept apart from testadaCollection, whose rows carry their
	 * own dsPrincipal marker. This class does not pick the principal row to fill these two fields.
	 */
	private String nmFaceQuadraTestadaPrincipal;
	/**
	 * The property name is exactly as spelled in the getter and setter below, so a rename must be
	 * matched wherever the value is read by name.
	 */
	private String qtMetrosFraceQuadraTestadaPrincipal;
	private String rgImovelSeq;
	/**
	 * The registry office, lote, matricula, quadra, planta and loteamento numbers are independent
	 * Strings with no format enforced here.
	 */
	private String nrRegistroImovelOficio;
	private String nrRegistroImovelLote;
	private String nrRegistroImovelMatricula;
	private String nrRegistroImovelQuadra;
	private String nrRegistroImovelPlanta;
	private String nrRegistroImovelLoteamento;
	/**
	 * Date is mutable, and both the getter and the setter pass the same object along. Changing a
	 * returned Date afterwards changes what the model holds.
	 */
	private Date dtTransferencia;
	private Date dtSituacao;
	/**
	 * A boxed Double, null until set. Unboxing it into a double without a null check throws
	 * NullPointerException.
	 */
	private Double valorVenalAtual;
	/**
	 * The model only keeps this reference; nothing in this class opens, resets or closes the
	 * stream. An InputStream is consumed as it is read, so a second read of the same model finds
	 * it already at its end unless the stream supports reset.
	 */
	private InputStream assinatura;
	/**
	 * Each collection starts as an empty ArrayList, so its getter returns a usable empty list
	 * until rows are added or a setter replaces it. Passing null to a setter makes the getter
	 * return null.
	 */
	private Collection<InformacoesProprietario> informacoesProprietarioCollection = new ArrayList<>();
	/**
	 * Its rows use InformacoesResponsavelTributario, which extends InformacoesProprietario and
	 * adds no fields, so both lists expose the same six properties per row.
	 */
	private Collection<InformacoesResponsavelTributario> informacoesResponsavelTributarioCollection = new ArrayList<>();
	private Collection<TestadaEAreaDasTaxas> testadaEAreasDasTaxasCollection = new ArrayList<>();
	private Collection<InformacaoTerreno> informacaoTerrenoCollection = new ArrayList<>();
	/**
	 * Each element is a building row with its own nested characteristic and service lists. This is
	 * the only collection here whose rows hold collections.
	 */
	private Collection<BCIReportPag2Model> informacaoEdificacaoCollection = new ArrayList<>();
	private Collection<EquipamentosEServicosNoLogradouro> equipamentosEServicosNoLogradouroCollection = new ArrayList<>();
	private Collection<Observacoes> observacoesCollection = new ArrayList<>();
	private Collection<Testada> testadaCollection = new ArrayList<>();
	/**
	 * Because the row classes are inner classes, a row is created as modelo.new Anexo() from an
	 * existing BCIReportModel. It cannot be made by a plain no-argument reflective call the way
	 * initializeReportModel makes the outer model.
	 */
	private Collection<Anexo> anexoCollection = new ArrayList<>();

	public String getOrdenacao() {
		return ordenacao;
	}

	public void setOrdenacao(String ordenacao) {
		this.ordenacao = ordenacao;
	}

	public String getCadastro() {
		return cadastro;
	}

	public void setCadastro(String cadastro) {
		this.cadastro = cadastro;
	}

	public String getDistrito() {
		return distrito;
	}

	public void setDistrito(String distrito) {
		this.distrito = distrito;
	}

	public String getZona() {
		return zona;
	}

	public void setZona(String zona) {
		this.zona = zona;
	}

	public String getSetor() {
		return setor;
	}

	public void setSetor(String setor) {
		this.setor = setor;
	}

	public String getQuadra() {
		return quadra;
	}

	public void setQuadra(String quadra) {
		this.quadra = quadra;
	}

	public String getLote() {
		return lote;
	}

	public void setLote(String lote) {
		this.lote = lote;
	}

	public String getUnidade() {
		return unidade;
	}

	public void setUnidade(String unidade) {
		this.unidade = unidade;
	}

	public String getControle() {
		return controle;
	}

	public void setControle(String controle) {
		this.controle = controle;
	}

	public String getInscricaoAnterior() {
		return inscricaoAnterior;
	}

	public void setInscricaoAnterior(String inscricaoAnterior) {
		this.inscricaoAnterior = inscricaoAnterior;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getLoteamento() {
		return loteamento;
	}

	public void setLoteamento(String loteamento) {
		this.loteamento = loteamento;
	}

	public String getDsEnderecoCorrespondencia() {
		return dsEnderecoCorrespondencia;
	}

	public void setDsEnderecoCorrespondencia(String dsEnderecoCorrespondencia) {
		this.dsEnderecoCorrespondencia = dsEnderecoCorrespondencia;
	}

	public String getNrCep() {
		return nrCep;
	}

	public void setNrCep(String nrCep) {
		this.nrCep = nrCep;
	}

	public String getNmBairroCorrespondencia() {
		return nmBairroCorrespondencia;
	}

	public void setNmBairroCorrespondencia(String nmBairroCorrespondencia) {
		this.nmBairroCorrespondencia = nmBairroCorrespondencia;
	}

	public String getNmCidadeCorrespondencia() {
		return nmCidadeCorrespondencia;
	}

	public void setNmCidadeCorrespondencia(String nmCidadeCorrespondencia) {
		this.nmCidadeCorrespondencia = nmCidadeCorrespondencia;
	}

	public String getUfCorrespondencia() {
		return ufCorrespondencia;
	}

	public void setUfCorrespondencia(String ufCorrespondencia) {
		this.ufCorrespondencia = ufCorrespondencia;
	}

	public String getTelefone() {
		return telefone;
	}

	public void setTelefone(String telefone) {
		this.telefone = telefone;
	}

	public String getNmProprietarioPrincipal() {
		return nmProprietarioPrincipal;
	}

	public void setNmProprietarioPrincipal(String nmProprietarioPrincipal) {
		this.nmProprietarioPrincipal = nmProprietarioPrincipal;
	}

	public String getCodPessoaProprietarioPrincipal() {
		return codPessoaProprietarioPrincipal;
	}

	public void setCodPessoaProprietarioPrincipal(String codPessoaProprietarioPrincipal) {
		this.codPessoaProprietarioPrincipal = codPessoaProprietarioPrincipal;
	}

	public String getNrDocumentoProprietarioPrincipal() {
		return nrDocumentoProprietarioPrincipal;
	}

	public void setNrDocumentoProprietarioPrincipal(String nrDocumentoProprietarioPrincipal) {
		this.nrDocumentoProprietarioPrincipal = nrDocumentoProprietarioPrincipal;
	}

	public String getDsLabelProprietariaPrincipalOuResponsavelTributario() {
		return dsLabelProprietariaPrincipalOuResponsavelTributario;
	}

	public void setDsLabelProprietariaPrincipalOuResponsavelTributario(String dsLabelProprietariaPrincipalOuResponsavelTributario) {
		this.dsLabelProprietariaPrincipalOuResponsavelTributario = dsLabelProprietariaPrincipalOuResponsavelTributario;
	}

	public String getDsPosse() {
		return dsPosse;
	}

	public void setDsPosse(String dsPosse) {
		this.dsPosse = dsPosse;
	}

	public String getDtPosse() {
		return dtPosse;
	}

	public void setDtPosse(String dtPosse) {
		this.dtPosse = dtPosse;
	}

	public String getDtRegistroImovel() {
		return dtRegistroImovel;
	}

	public void setDtRegistroImovel(String dtRegistroImovel) {
		this.dtRegistroImovel = dtRegistroImovel;
	}

	public String getNrRip() {
		return nrRip;
	}

	public void setNrRip(String nrRip) {
		this.nrRip = nrRip;
	}

	public String getNrCepEnderecoImovel() {
		return nrCepEnderecoImovel;
	}

	public void setNrCepEnderecoImovel(String nrCepEnderecoImovel) {
		this.nrCepEnderecoImovel = nrCepEnderecoImovel;
	}

	public String getTpComplemento() {
		return tpComplemento;
	}

	public void setTpComplemento(String tpComplemento) {
		this.tpComplemento = tpComplemento;
	}

	public String getDsComplementoEnderecoImovel() {
		return dsComplementoEnderecoImovel;
	}

	public void setDsComplementoEnderecoImovel(String dsComplementoEnderecoImovel) {
		this.dsComplementoEnderecoImovel = dsComplementoEnderecoImovel;
	}

	public String getDsComplementoEnderecoCorresp() {
		return dsComplementoEnderecoCorresp;
	}

	public void setDsComplementoEnderecoCorresp(String dsComplementoEnderecoCorresp) {
		this.dsComplementoEnderecoCorresp = dsComplementoEnderecoCorresp;
	}

	public String getDsEnderecoImovel() {
		return dsEnderecoImovel;
	}

	public void setDsEnderecoImovel(String dsEnderecoImovel) {
		this.dsEnderecoImovel = dsEnderecoImovel;
	}

	public String getDsEsquina() {
		return dsEsquina;
	}

	public void setDsEsquina(String dsEsquina) {
		this.dsEsquina = dsEsquina;
	}

	public String getAreaTotal() {
		return areaTotal;
	}

	public void setAreaTotal(String areaTotal) {
		this.areaTotal = areaTotal;
	}

	public String getQuotaTerreno() {
		return quotaTerreno;
	}

	public void setQuotaTerreno(String quotaTerreno) {
		this.quotaTerreno = quotaTerreno;
	}

	public String getFrente() {
		return frente;
	}

	public void setFrente(String frente) {
		this.frente = frente;
	}

	public String getFundos() {
		return fundos;
	}

	public void setFundos(String fundos) {
		this.fundos = fundos;
	}

	public String getLateralDireita() {
		return lateralDireita;
	}

	public void setLateralDireita(String lateralDireita) {
		this.lateralDireita = lateralDireita;
	}

	public String getLateralEsquerda() {
		return lateralEsquerda;
	}

	public void setLateralEsquerda(String lateralEsquerda) {
		this.lateralEsquerda = lateralEsquerda;
	}

	public String getFracaoIdealTerreno() {
		return fracaoIdealTerreno;
	}

	public void setFracaoIdealTerreno(String fracaoIdealTerreno) {
		this.fracaoIdealTerreno = fracaoIdealTerreno;
	}

	public String getQtMetrosPreservacaoAmbiental() {
		return qtMetrosPreservacaoAmbiental;
	}

	public void setQtMetrosPreservacaoAmbiental(String qtMetrosPreservacaoAmbiental) {
		this.qtMetrosPreservacaoAmbiental = qtMetrosPreservacaoAmbiental;
	}

	public String getNmFaceQuadraTestadaPrincipal() {
		return nmFaceQuadraTestadaPrincipal;
	}

	public void setNmFaceQuadraTestadaPrincipal(String nmFaceQuadraTestadaPrincipal) {
		this.nmFaceQuadraTestadaPrincipal = nmFaceQuadraTestadaPrincipal;
	}

	public String getQtMetrosFraceQuadraTestadaPrincipal() {
		return qtMetrosFraceQuadraTestadaPrincipal;
	}

	public void setQtMetrosFraceQuadraTestadaPrincipal(String qtMetrosFraceQuadraTestadaPrincipal) {
		this.qtMetrosFraceQuadraTestadaPrincipal = qtMetrosFraceQuadraTestadaPrincipal;
	}

	public String getRgImovelSeq() {
		return rgImovelSeq;
	}

	public void setRgImovelSeq(String rgImovelSeq) {
		this.rgImovelSeq = rgImovelSeq;
	}

	public String getNrRegistroImovelOficio() {
		return nrRegistroImovelOficio;
	}

	public void setNrRegistroImovelOficio(String nrRegistroImovelOficio) {
		this.nrRegistroImovelOficio = nrRegistroImovelOficio;
	}

	public String getNrRegistroImovelLote() {
		return nrRegistroImovelLote;
	}

	public void setNrRegistroImovelLote(String nrRegistroImovelLote) {
		this.nrRegistroImovelLote = nrRegistroImovelLote;
	}

	public String getNrRegistroImovelMatricula() {
		return nrRegistroImovelMatricula;
	}

	public void setNrRegistroImovelMatricula(String nrRegistroImovelMatricula) {
		this.nrRegistroImovelMatricula = nrRegistroImovelMatricula;
	}

	public String getNrRegistroImovelQuadra() {
		return nrRegistroImovelQuadra;
	}

	public void setNrRegistroImovelQuadra(String nrRegistroImovelQuadra) {
		this.nrRegistroImovelQuadra = nrRegistroImovelQuadra;
	}

	public String getNrRegistroImovelPlanta() {
		return nrRegistroImovelPlanta;
	}

	public void setNrRegistroImovelPlanta(String nrRegistroImovelPlanta) {
		this.nrRegistroImovelPlanta = nrRegistroImovelPlanta;
	}

	public String getNrRegistroImovelLoteamento() {
		return nrRegistroImovelLoteamento;
	}

	public void setNrRegistroImovelLoteamento(String nrRegistroImovelLoteamento) {
		this.nrRegistroImovelLoteamento = nrRegistroImovelLoteamento;
	}

	public Date getDtTransferencia() {
		return dtTransferencia;
	}

	public void setDtTransferencia(Date dtTransferencia) {
		this.dtTransferencia = dtTransferencia;
	}

	public Date getDtSituacao() {
		return dtSituacao;
	}

	public void setDtSituacao(Date dtSituacao) {
		this.dtSituacao = dtSituacao;
	}

	public Double getValorVenalAtual() {
		return valorVenalAtual;
	}

	public void setValorVenalAtual(Double valorVenalAtual) {
		this.valorVenalAtual = valorVenalAtual;
	}

	/**
	 * Returns the same stream object that was set, not a copy, so reading it here moves its
	 * position for every later reader.
	 */
	public InputStream getAssinatura() {
		return assinatura;
	}

	public void setAssinatura(InputStream assinatura) {
		this.assinatura = assinatura;
	}

	/**
	 * Returns the stored collection itself, so rows added through the returned reference land
	 * directly in the model. This lets rows be added without calling the setter.
	 */
	public Collection<InformacoesProprietario> getInformacoesProprietarioCollection() {
		return informacoesProprietarioCollection;
	}

	/**
	 * Stores the caller's collection reference as it is, replacing the default list. Later changes
	 * the caller makes to that collection show up in the model.
	 */
	public void setInformacoesProprietarioCollection(Collection<InformacoesProprietario> informacoesProprietarioCollection) {
		this.informacoesProprietarioCollection = informacoesProprietarioCollection;
	}

	public Collection<InformacoesResponsavelTributario> getInformacoesResponsavelTributarioCollection() {
		return informacoesResponsavelTributarioCollection;
	}

	public void setInformacoesResponsavelTributarioCollection(Collection<InformacoesResponsavelTributario> informacoesResponsavelTributarioCollection) {
		this.informacoesResponsavelTributarioCollection = informacoesResponsavelTributarioCollection;
	}

	public Collection<TestadaEAreaDasTaxas> getTestadaEAreasDasTaxasCollection() {
		return testadaEAreasDasTaxasCollection;
	}

	public void setTestadaEAreasDasTaxasCollection(Collection<TestadaEAreaDasTaxas> testadaEAreasDasTaxasCollection) {
		this.testadaEAreasDasTaxasCollection = testadaEAreasDasTaxasCollection;
	}

	public Collection<InformacaoTerreno> getInformacaoTerrenoCollection() {
		return informacaoTerrenoCollection;
	}

	public void setInformacaoTerrenoCollection(Collection<InformacaoTerreno> informacaoTerrenoCollection) {
		this.informacaoTerrenoCollection = informacaoTerrenoCollection;
	}

	/**
	 * The property is named informacaoEdificacaoCollection, although its element type is
	 * BCIReportPag2Model; readers by name use the getter's spelling.
	 */
	public Collection<BCIReportPag2Model> getInformacaoEdificacaoCollection() {
		return informacaoEdificacaoCollection;
	}

	public void setInformacaoEdificacaoCollection(Collection<BCIReportPag2Model> informacaoEdificacaoCollection) {
		this.informacaoEdificacaoCollection = informacaoEdificacaoCollection;
	}

	public Collection<EquipamentosEServicosNoLogradouro> getEquipamentosEServicosNoLogradouroCollection() {
		return equipamentosEServicosNoLogradouroCollection;
	}

	public void setEquipamentosEServicosNoLogradouroCollection(Collection<EquipamentosEServicosNoLogradouro> equipamentosEServicosNoLogradouroCollection) {
		this.equipamentosEServicosNoLogradouroCollection = equipamentosEServicosNoLogradouroCollection;
	}

	public Collection<Observacoes> getObservacoesCollection() {
		return observacoesCollection;
	}

	public void setObservacoesCollection(Collection<Observacoes> observacoesCollection) {
		this.observacoesCollection = observacoesCollection;
	}

	public Collection<Testada> getTestadaCollection() {
		return testadaCollection;
	}

	public void setTestadaCollection(Collection<Testada> testadaCollection) {
		this.testadaCollection = testadaCollection;
	}

	public Collection<Anexo> getAnexoCollection() {
		return anexoCollection;
	}

	public void setAnexoCollection(Collection<Anexo> anexoCollection) {
		this.anexoCollection = anexoCollection;
	}

	/** Item de caracteristica do terreno. */
	public class InformacaoTerreno {

		/**
		 * The characteristic and item numbers are boxed Integers here, while
		 * CaracteristicasEdificacao holds the same kind of numbers as Strings. The two row types
		 * are therefore not interchangeable.
		 */
		private Integer nrCaracteristica;
		private String nmCaracteristica;
		private Integer nrItemCaracteristica;
		private String nmItemCaracteristica;

		public Integer getNrCaracteristica() {
			return nrCaracteristica;
		}

		public void setNrCaracteristica(Integer nrCaracteristica) {
			this.nrCaracteristica = nrCaracteristica;
		}

		public String getNmCaracteristica() {
			return nmCaracteristica;
		}

		public void setNmCaracteristica(String nmCaracteristica) {
			this.nmCaracteristica = nmCaracteristica;
		}

		public Integer getNrItemCaracteristica() {
			return nrItemCaracteristica;
		}

		public void setNrItemCaracteristica(Integer nrItemCaracteristica) {
			this.nrItemCaracteristica = nrItemCaracteristica;
		}

		public String getNmItemCaracteristica() {
			return nmItemCaracteristica;
		}

		public void setNmItemCaracteristica(String nmItemCaracteristica) {
			this.nmItemCaracteristica = nmItemCaracteristica;
		}
	}

	/** Anexo do imovel: nome, resumo, data e tamanho. */
	public class Anexo {

		private String nmAnexo;
		private String dsResumo;
		/**
		 * Date and size arrive as preformatted text, so any unit or date layout is fixed by the
		 * caller.
		 */
		private String dtArquivoAnexo;
		private String dsTamanhoArquivo;

		public String getNmAnexo() {
			return nmAnexo;
		}

		public void setNmAnexo(String nmAnexo) {
			this.nmAnexo = nmAnexo;
		}

		public String getDsResumo() {
			return dsResumo;
		}

		public void setDsResumo(String dsResumo) {
			this.dsResumo = dsResumo;
		}

		public String getDtArquivoAnexo() {
			return dtArquivoAnexo;
		}

		public void setDtArquivoAnexo(String dtArquivoAnexo) {
			this.dtArquivoAnexo = dtArquivoAnexo;
		}

		public String getDsTamanhoArquivo() {
			return dsTamanhoArquivo;
		}

		public void setDsTamanhoArquivo(String dsTamanhoArquivo) {
			this.dsTamanhoArquivo = dsTamanhoArquivo;
		}
	}

	/** Testada do lote. */
	public class Testada {

		private String dsFaceDaQuadra;
		/**
		 * The principal marker is free text, not a boolean, so whatever the caller writes is what
		 * appears.
		 */
		private String dsPrincipal;
		/**
		 * Metres of frontage as text. No total over the rows is kept in this class.
		 */
		private String qtMetrosTestada;
		private String dsSecaoLogradouro;

		public String getDsFaceDaQuadra() {
			return dsFaceDaQuadra;
		}

		public void setDsFaceDaQuadra(String dsFaceDaQuadra) {
			this.dsFaceDaQuadra = dsFaceDaQuadra;
		}

		public String getDsPrincipal() {
			return dsPrincipal;
		}

		public void setDsPrincipal(String dsPrincipal) {
			this.dsPrincipal = dsPrincipal;
		}

		public String getQtMetrosTestada() {
			return qtMetrosTestada;
		}

		public void setQtMetrosTestada(String qtMetrosTestada) {
			this.qtMetrosTestada = qtMetrosTestada;
		}

		public String getDsSecaoLogradouro() {
			return dsSecaoLogradouro;
		}

		public void setDsSecaoLogradouro(String dsSecaoLogradouro) {
			this.dsSecaoLogradouro = dsSecaoLogradouro;
		}
	}

	/** Servico publico do imovel. */
	public class EquipamentosEServicosNoLogradouro {

		/**
		 * This property is named nmEquipamentoServico, while the building-level service row uses
		 * nmEquipamento. The two names differ for similar data.
		 */
		private String nmEquipamentoServico;

		public String getNmEquipamentoServico() {
			return nmEquipamentoServico;
		}

		public void setNmEquipamentoServico(String nmEquipamentoServico) {
			this.nmEquipamentoServico = nmEquipamentoServico;
		}
	}

	/** Metros de testada de uma taxa. */
	public class TestadaEAreaDasTaxas {

		private String nmTaxa;
		/**
		 * The only numeric value in a tax row. It stays null when the caller does not set it.
		 */
		private Double vlTaxa;

		public String getNmTaxa() {
			return nmTaxa;
		}

		public void setNmTaxa(String nmTaxa) {
			this.nmTaxa = nmTaxa;
		}

		public Double getVlTaxa() {
			return vlTaxa;
		}

		public void setVlTaxa(Double vlTaxa) {
			this.vlTaxa = vlTaxa;
		}
	}

	/** Observacao sem baixa do imovel. */
	public class Observacoes {

		/**
		 * Date and type are Strings. The rows are kept in insertion order and are never sorted by
		 * date here.
		 */
		private String dtObservacao;
		private String dsObservacao;
		private String tpObservacao;

		public String getDtObservacao() {
			return dtObservacao;
		}

		public void setDtObservacao(String dtObservacao) {
			this.dtObservacao = dtObservacao;
		}

		public String getDsObservacao() {
			return dsObservacao;
		}

		public void setDsObservacao(String dsObservacao) {
			this.dsObservacao = dsObservacao;
		}

		public String getTpObservacao() {
			return tpObservacao;
		}

		public void setTpObservacao(String tpObservacao) {
			this.tpObservacao = tpObservacao;
		}
	}

	/** Pessoa da posse ativa. */
	public class InformacoesProprietario {

		private String dsPrincipal;
		private String codPessoa;
		private String nrDocumento;
		private String nmProprietario;
		/**
		 * The participation share is text, so no check here that the shares of all rows add up to
		 * any total.
		 */
		private String qtParticipacao;
		/**
		 * Kept on every owner row and inherited by the tax-responsible rows. It may be left null
		 * when it does not apply.
		 */
		private String nrInscricaoEmpresa;

		public String getDsPrincipal() {
			return dsPrincipal;
		}

		public void setDsPrincipal(String dsPrincipal) {
			this.dsPrincipal = dsPrincipal;
		}

		public String getCodPessoa() {
			return codPessoa;
		}

		public void setCodPessoa(String codPessoa) {
			this.codPessoa = codPessoa;
		}

		public String getNrDocumento() {
			return nrDocumento;
		}

		public void setNrDocumento(String nrDocumento) {
			this.nrDocumento = nrDocumento;
		}

		public String getNmProprietario() {
			return nmProprietario;
		}

		public void setNmProprietario(String nmProprietario) {
			this.nmProprietario = nmProprietario;
		}

		public String getQtParticipacao() {
			return qtParticipacao;
		}

		public void setQtParticipacao(String qtParticipacao) {
			this.qtParticipacao = qtParticipacao;
		}

		public String getNrInscricaoEmpresa() {
			return nrInscricaoEmpresa;
		}

		public void setNrInscricaoEmpresa(String nrInscricaoEmpresa) {
			this.nrInscricaoEmpresa = nrInscricaoEmpresa;
		}
	}

	/** Pessoa do responsavel tributario atual. */
	public class InformacoesResponsavelTributario extends InformacoesProprietario {
	}

	/** Edificacao ativa (pagina 2 do BCI). */
	public class BCIReportPag2Model {

		/**
		 * The building number is a boxed Integer, while year, area, floors and the permit and
		 * habite-se data that follow are text.
		 */
		private Integer nrEdificacao;
		private String stEdificacao;
		private String anoConstrucao;
		private String areaEdificada;
		private String nrPavimentos;
		private String nrAlvara;
		private String nrProcessoAlvara;
		/**
		 * Permit and habite-se dates are preformatted Strings, like the other dates on the
		 * building rows.
		 */
		private String dtAlvara;
		private String nrHabitese;
		private String nrProcessoHabitese;
		private String dtHabitese;
		/**
		 * Both nested lists start empty per building row. Their elements are inner classes of
		 * BCIReportPag2Model, so they are created as edificacao.new CaracteristicasEdificacao()
		 * from the row they belong to.
		 */
		private Collection<EquipamentosEServicosEdificacao> equipamentosEServicosEdificacaoCollection = new ArrayList<>();
		private Collection<CaracteristicasEdificacao> caracteristicasEdificacaoCollection = new ArrayList<>();

		public Integer getNrEdificacao() {
			return nrEdificacao;
		}

		public void setNrEdificacao(Integer nrEdificacao) {
			this.nrEdificacao = nrEdificacao;
		}

		public String getStEdificacao() {
			return stEdificacao;
		}

		public void setStEdificacao(String stEdificacao) {
			this.stEdificacao = stEdificacao;
		}

		public String getAnoConstrucao() {
			return anoConstrucao;
		}

		public void setAnoConstrucao(String anoConstrucao) {
			this.anoConstrucao = anoConstrucao;
		}

		public String getAreaEdificada() {
			return areaEdificada;
		}

		public void setAreaEdificada(String areaEdificada) {
			this.areaEdificada = areaEdificada;
		}

		public String getNrPavimentos() {
			return nrPavimentos;
		}

		public void setNrPavimentos(String nrPavimentos) {
			this.nrPavimentos = nrPavimentos;
		}

		public String getNrAlvara() {
			return nrAlvara;
		}

		public void setNrAlvara(String nrAlvara) {
			this.nrAlvara = nrAlvara;
		}

		public String getNrProcessoAlvara() {
			return nrProcessoAlvara;
		}

		public void setNrProcessoAlvara(String nrProcessoAlvara) {
			this.nrProcessoAlvara = nrProcessoAlvara;
		}

		public String getDtAlvara() {
			return dtAlvara;
		}

		public void setDtAlvara(String dtAlvara) {
			this.dtAlvara = dtAlvara;
		}

		public String getNrHabitese() {
			return nrHabitese;
		}

		public void setNrHabitese(String nrHabitese) {
			this.nrHabitese = nrHabitese;
		}

		public String getNrProcessoHabitese() {
			return nrProcessoHabitese;
		}

		public void setNrProcessoHabitese(String nrProcessoHabitese) {
			this.nrProcessoHabitese = nrProcessoHabitese;
		}

		public String getDtHabitese() {
			return dtHabitese;
		}

		public void setDtHabitese(String dtHabitese) {
			this.dtHabitese = dtHabitese;
		}

		/**
		 * Returns the live list of this building row only; each building keeps its own separate
		 * list.
		 */
		public Collection<EquipamentosEServicosEdificacao> getEquipamentosEServicosEdificacaoCollection() {
			return equipamentosEServicosEdificacaoCollection;
		}

		public void setEquipamentosEServicosEdificacaoCollection(Collection<EquipamentosEServicosEdificacao> equipamentosEServicosEdificacaoCollection) {
			this.equipamentosEServicosEdificacaoCollection = equipamentosEServicosEdificacaoCollection;
		}

		public Collection<CaracteristicasEdificacao> getCaracteristicasEdificacaoCollection() {
			return caracteristicasEdificacaoCollection;
		}

		public void setCaracteristicasEdificacaoCollection(Collection<CaracteristicasEdificacao> caracteristicasEdificacaoCollection) {
			this.caracteristicasEdificacaoCollection = caracteristicasEdificacaoCollection;
		}

		/** Caracteristica da edificacao com o item escolhido (ou nao preenchida). */
		public class CaracteristicasEdificacao {

			/**
			 * All four values are Strings, so a characteristic left unfilled can carry null or
			 * empty item fields without any type conversion.
			 */
			private String nrCaractEdificacao;
			private String nmCaractEdificacao;
			private String nrItemCaractEdificacao;
			private String nmItemCaractEdificacao;

			public String getNrCaractEdificacao() {
				return nrCaractEdificacao;
			}

			public void setNrCaractEdificacao(String nrCaractEdificacao) {
				this.nrCaractEdificacao = nrCaractEdificacao;
			}

			public String getNmCaractEdificacao() {
				return nmCaractEdificacao;
			}

			public void setNmCaractEdificacao(String nmCaractEdificacao) {
				this.nmCaractEdificacao = nmCaractEdificacao;
			}

			public String getNrItemCaractEdificacao() {
				return nrItemCaractEdificacao;
			}

			public void setNrItemCaractEdificacao(String nrItemCaractEdificacao) {
				this.nrItemCaractEdificacao = nrItemCaractEdificacao;
			}

			public String getNmItemCaractEdificacao() {
				return nmItemCaractEdificacao;
			}

			public void setNmItemCaractEdificacao(String nmItemCaractEdificacao) {
				this.nmItemCaractEdificacao = nmItemCaractEdificacao;
			}
		}

		/** Servico publico da edificacao. */
		public class EquipamentosEServicosEdificacao {

			/**
			 * Holds only the service name, with no number or code kept alongside it.
			 */
			private String nmEquipamento;

			public String getNmEquipamento() {
				return nmEquipamento;
			}

			public void setNmEquipamento(String nmEquipamento) {
				this.nmEquipamento = nmEquipamento;
			}
		}
	}
}
