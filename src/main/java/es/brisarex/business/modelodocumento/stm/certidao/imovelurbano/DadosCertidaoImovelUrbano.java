/*
 * Supplies the values a certificate template reads for one urban property: registry and location
 * codes, owner identity, areas, venal values, and HTML fragments listing revised tributes and
 * owners. Most getters read straight from the certificate model passed at construction or from the
 * owner resolved once in the constructor. The venal-value getters share two lazily loaded caches:
 * the calculation demonstrative and the IPTU business object. "Atual" getters fall back from the
 * demonstrative to the IPTU calculation and turn failures into placeholder text. "Ultimo" getters
 * fall back to the previous exercise's demonstrative and raise a business exception when none is
 * usable.
 */
package es.brisarex.business.modelodocumento.stm.certidao.imovelurbano;

import es.brucutu.business.Endereco;
import es.brucutu.business.ExceptionBusiness;
import es.brucutu.utils.Formatter;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.TreatNumber;
import es.brucutu.utils.TreatString;
import es.brisarex.business.ImovelUrbanoBO;
import es.brisarex.business.calculo.iptu.IptuBO;
import es.brisarex.business.calculo.iptu.terreno.fracaoideal.FactoryCalculoFracaoIdeal;
import es.brisarex.business.modelodocumento.stm.certidao.DadosBaseCertidao;
import es.brisarex.business.security.AuxSessionModel;
import es.model.sgpm.model.EntidadeModel;
import es.model.sgpm.model.PessoaFisicaModel;
import es.model.sgpm.model.PessoaModel;
import es.model.stm.model.StmAtividadeModel;
import es.model.stm.model.StmCertidaoModel;
import es.model.stm.model.StmDemoCalculoImovelModel;
import es.model.stm.model.StmEdificacaoModel;
import es.model.stm.model.StmImovelUrbanoModel;
import es.model.stm.model.StmLancamentoModel;
import es.model.stm.model.StmLoteTestadaModel;
import es.model.stm.model.StmParcelaModel;
import es.model.stm.model.StmRevisaoLancamentoModel;
import es.model.stm.types.TpFracaoIdealType;
import es.model.stm.types.TpIncidenciaLancamentoType;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import javax.persistence.EntityManager;

public class DadosCertidaoImovelUrbano extends DadosBaseCertidao {

	/**
	 * Resolved once by setProprietario and null when no source exists; owner getters then return
	 * an empty string.
	 */
	private PessoaModel proprietario;
	private Date dtCalculo;
	/**
	 * Field initializers run after the superclass constructor, so getDao() here sees whatever the
	 * base constructor set up.
	 */
	private ImovelUrbanoBO imovelBO = new ImovelUrbanoBO(this.getDao());
	/**
	 * Cache shared by every venal getter; it may hold the current exercise's demonstrative or,
	 * after the fallback in carregaDemoCalculoExercicioCorrenteOuAnterior, the previous one.
	 */
	private StmDemoCalculoImovelModel demoCalculoImovel;
	/**
	 * Stays null until carregaIptuImovel first obtains a value; only the IPTU fallbacks and the
	 * maior-valor getters read it.
	 */
	private IptuBO iptuBO;
	/**
	 * Read from the session at construction; carregaDemoCalculoExercicioCorrente compares the
	 * cached demonstrative's exercise against it.
	 */
	private Integer nrExercicioCorrente;

	private static final String MSG_DEMOSTRATIVO_NAO_ENCONTRADO = "Demonstrativo de cálculo não encontrado para o exercício corrente ou anterior.";

    /**
     * Passes a null possuidor, so the owner is taken from the certificate itself.
     */
    public DadosCertidaoImovelUrbano(StmCertidaoModel certidao, EntityManager entityManager, Date dtCalculo, AuxSessionModel auxSession) {
		this(certidao, entityManager, dtCalculo, auxSession, null);
	}

	/**
	 * The session is dereferenced for the current exercise, so auxSession must not be null; the
	 * owner is resolved before that read.
	 */
	public DadosCertidaoImovelUrbano(StmCertidaoModel certidao, EntityManager entityManager, Date dtCalculo, AuxSessionModel auxSession, PessoaModel possuidor) {
		super(certidao, entityManager, auxSession, dtCalculo);
		this.dtCalculo = dtCalculo;
		this.setProprietario(certidao, possuidor);
		this.nrExercicioCorrente = auxSession.getNrExercicioCorrente();
	}

	/**
	 * Uses the first available source in a fixed priority: an explicit possuidor, the urban
	 * property owner, the rural property owner, the company's legal person, the outside company's
	 * legal person, the natural person, and then the autonomous worker. A null certificate or no
	 * source leaves the owner null.
	 */
	private void setProprietario(StmCertidaoModel certidao, PessoaModel possuidor) {
		PessoaModel pessoa = null;

        if (possuidor != null) {
            pessoa = possuidor;
        } else if (certidao != null) {
            if (certidao.getImovelUrbano() != null) {
                pessoa = certidao.getImovelUrbano().proprietario();
            } else if (certidao.getImovelUrbano() != null) {
                pessoa = certidao.getImovelUrbano().proprietario();
            } else if (certidao.getImovelRural() != null) {
                pessoa = certidao.getImovelRural().proprietario();
            } else if (certidao.getEmpresa() != null) {
                pessoa = certidao.getEmpresa().getPessoaJuridica();
            } else if (certidao.getEmpresaFora() != null) {
                pessoa = certidao.getEmpresaFora().getPessoaJuridica();
            } else if (certidao.getPessoaFisica() != null) {
                pessoa = certidao.getPessoaFisica().getPessoa();
            } else if (certidao.getAutonomo() != null) {
                pessoa = certidao.getAutonomo().getPessoaFisica();
            }
        }
        this.proprietario = pessoa;
	}

    public String getDsObservacoes() {
        return certidao.getDsObservacoes();
    }

    public String getDsObservacoesEnderecamentoImovel() {
        return certidao.getImovelUrbano().getObsEndereco();
    }

    public String getNrInscricaoImovel() {
        // Converts the stored inscription number with toString; getNrInscricao, getNrControle and
        // getNrInscricaoEmpresa all return this same value.
        return certidao.getImovelUrbano().getNrInscricaoImovel().toString();
    }

	public String getNrInscricao() {
		return this.getNrInscricaoImovel();
	}

    public String getNrIndFiscal() {
        return certidao.getImovelUrbano().indicacaoFiscal();
    }

	public String getNrControle() {
		return this.getNrInscricaoImovel();
	}

    public String getNrDistrito() {
        // Walks lote, quadra, setor, zona and distrito in turn, so every link in that chain has to
        // be present.
        return certidao.getImovelUrbano().getLote().getQuadra().getSetor().getZona().getDistrito().getNrDistrito();
    }

    public String getNrZona() {
        return certidao.getImovelUrbano().getLote().getQuadra().getSetor().getZona().getNrZona();
    }

    public String getNrQuadra() {
        return certidao.getImovelUrbano().getLote().getQuadra().getNrQuadra();
    }

    public String getNrLote() {
        return certidao.getImovelUrbano().getLote().getNrLote();
    }

    public String getNrSetor() {
        return certidao.getImovelUrbano().getLote().getQuadra().getSetor().getNrSetor();
    }

    public String getNrPlantaRi() {
        return certidao.getImovelUrbano().getNrRegistroImovelPlanta();
    }

    public String getNrOficioRi() {
        return certidao.getImovelUrbano().getNrRegistroImovelOficio();
    }

    public String getNrMatriculaRi() {
        return certidao.getImovelUrbano().getNrRegistroImovelMatricula();
    }

    public String getNrQuadraRi() {
        return certidao.getImovelUrbano().getNrRegistroImovelQuadra();
    }

    public String getNrLoteRi() {
        return certidao.getImovelUrbano().getNrRegistroImovelLote();
    }

    public String getNrUnidade() {
        return certidao.getImovelUrbano().getNrUnidade().toString();
    }

	/**
	 * Falls back to an empty string when no owner was resolved; getNmDevedor and getNmRazaoSocial
	 * reuse this value.
	 */
	public String getNmProprietarioPrincipal() {
		if (this.proprietario == null) {
			return "";
		}
		return this.proprietario.getNome();
	}

	public String getNrCpfProprietario() {
		if (this.proprietario != null) {
			return this.proprietario.getCpfOuCnpjFormatado();
		}
		return "";
	}

	public String getNmDevedor() {
		return this.getNmProprietarioPrincipal();
	}

	public String getNmRazaoSocial() {
		return this.getNmProprietarioPrincipal();
	}

	public String getNrInscricaoEmpresa() {
		return this.getNrInscricaoImovel();
	}

	/**
	 * Gives the owner's formatted CPF or CNPJ, or an empty string when there is no owner.
	 */
	public String getNrDocumento() {
		if (this.proprietario == null) {
			return "";
		}
		return this.proprietario.getCpfOuCnpjFormatado();
	}

	/**
	 * Passes the result of getNrDocumento, which is empty when there is no owner, through the CNPJ
	 * mask.
	 */
	public String getNrCnpj() {
		return Formatter.maskForCnpj(this.getNrDocumento());
	}

	/**
	 * Loads the session's entity so that the municipality and state printed with the property's
	 * registered address come from the entity's city.
	 */
	public String getDsEndereco() {
		EntidadeModel entidade = this.getDao().find(EntidadeModel.class, this.getDao().getAuxSession().getEntidade().getCodEntidade());
		Endereco endereco = certidao.getImovelUrbano().enderecoCadastro();
		endereco.setMunicipio(entidade.getCidade().getNome());
		endereco.setUf(entidade.getCidade().getUf());
		return endereco.getDsEnderecoCompleto();
	}

	public String getDsEsquina() {
		return certidao.getImovelUrbano().dsEsquina();
	}

	public String getNmOperador() {
		return super.getNmOperadorEmissor();
	}

	public String getNmMunicipio() {
		return super.getNmEntidade();
	}

	/**
	 * Uses the company's state registration when the certificate has a company; otherwise it falls
	 * back to the owner's RG.
	 */
	public String getNrInscricaoEstadual() {

		if (certidao.getEmpresa() != null) {
			return certidao.getEmpresa().getPessoaJuridica().getInscricaoEstadual();
		}
		return getRG();
	}

	/**
	 * Gives an empty string when no natural-person record is found or the record has no RG.
	 */
	public String getRG() {

		PessoaFisicaModel pessoaFisica = null;
		// The urban-property branch is checked first, so a certificate with both a property and a
		// pessoa física uses the possuidor given, else the property owner; one must be non-null here.
		if (certidao.getImovelUrbano() != null) {
            pessoaFisica = this.getDao().find(PessoaFisicaModel.class, this.proprietario.getCodPessoa());
		} else if (certidao.getPessoaFisica() != null) {
			pessoaFisica = certidao.getPessoaFisica();
		}
		if (pessoaFisica != null && pessoaFisica.getRg() != null) {
			return pessoaFisica.getRg();
		}
		return "";
	}

	/**
	 * Gives an empty string unless the certificate has a company with a permit number.
	 */
	public String getNrAlvara() {
		if (certidao.getEmpresa() != null) {
			if (certidao.getEmpresa().getNrAlvara() != null) {
				return certidao.getEmpresa().getNrAlvara();
			}
		}
		return "";
	}

	/**
	 * Joins the subclass descriptions of the company's activities. For example, activities A and B
	 * give "A, B". With no company or no activities, it returns a fixed text.
	 */
	public String getDsAtividades() {

		String dsAtividades = "";

		if (certidao.getEmpresa() != null) {
			for (StmAtividadeModel atividade : certidao.getEmpresa().getAtividadeCollection()) {
				// Adds the separator before every item except the first.
				if (!dsAtividades.equals("")) {
					dsAtividades += ", ";
				}
				dsAtividades += atividade.getSubClasse().getDsSubClasse();
			}
		}
		if (TreatString.isBlank(dsAtividades)) {
			dsAtividades = "Não definidas";
		}
		return dsAtividades;
	}

	/**
	 * Gives an empty string when the property has no main frontage.
	 */
	public String getDsLoteamento() {
        StmLoteTestadaModel loteTestada = certidao.getImovelUrbano().testadaPrincipal();
        if (loteTestada == null) {
            return "";
        }
        return loteTestada.getFaceQuadra().getLoteamento().getNmLoteamento();
	}

	public String getQtAreaTerreno() {
		// The pattern always prints two decimals and at least one integer digit, with separators
		// taken from the default locale. For example, 360.5 becomes "360.50".
		return new DecimalFormat("#0.00").format(certidao.getImovelUrbano().getLote().getQtAreaTotalLote());
	}

	public String getQtAreaConstruida() {
		return new DecimalFormat("#0.00").format(certidao.getImovelUrbano().areaEdificada());
	}

	public String getQtAreaConstruidaQuatroCasasDecimais() {
		return new DecimalFormat("#0.0000").format(certidao.getImovelUrbano().areaEdificada());
	}

	public String getQtTestadaPrincipal() {
		StmLoteTestadaModel loteTestada = certidao.getImovelUrbano().testadaPrincipal();
		if (loteTestada == null) {
			// Returns the literal "0.0" instead of the inherited formatter's output for a zero.
			return "0.0";
		}
		return this.decimalFmt.format(TreatNull.getDouble(loteTestada.getQtMetrosTestada()));
	}

	/**
	 * Tries the current exercise's demonstrative first and then the IPTU calculation. Any
	 * exception inside the try, including a failed IPTU load or a null value, gives "0.0".
	 */
	public String getVlVenalAtualTerreno() {

		// This call sits outside the try, so a failure while loading the demonstrative propagates
		// instead of becoming "0.0".
		this.carregaDemoCalculoExercicioCorrente();

		try {
			if (this.demoCalculoImovel != null) {
				return this.decimalFmt.format(this.demoCalculoImovel.getVlVenalTerreno());
			} else {
				this.carregaIptuImovel();
				return this.decimalFmt.format(this.iptuBO.getVlVenalTerreno());
			}

		} catch (Exception e) {
			return "0.0";
		}
	}

	/**
	 * Follows the same lookup order as getVlVenalAtualTerreno but writes the amount in words; any
	 * failure gives a fixed text.
	 */
	public String getVlVenalAtualTerrenoExtenso() {

		this.carregaDemoCalculoExercicioCorrente();

		try {
			if (this.demoCalculoImovel != null) {
				return Formatter.amountInWords(this.demoCalculoImovel.getVlVenalTerreno());
			} else {
				this.carregaIptuImovel();
				return Formatter.amountInWords(this.iptuBO.getVlVenalTerreno());
			}
		} catch (Exception e) {
			return "Não apurado";
		}
	}

	/**
	 * Follows the same lookup order as the land value, but reads the building value.
	 */
	public String getVlVenalAtualEdificacao() {

		this.carregaDemoCalculoExercicioCorrente();

		try {
			if (this.demoCalculoImovel != null) {
				return this.decimalFmt.format(this.demoCalculoImovel.getVlVenalEdificado());
			} else {
				this.carregaIptuImovel();
				return this.decimalFmt.format(this.iptuBO.getVlVenalEdificado());
			}
		} catch (Exception e) {
			return "0.0";
		}
	}

	public String getVlVenalAtualEdificacaoExtenso() {

		this.carregaDemoCalculoExercicioCorrente();

		try {
			if (this.demoCalculoImovel != null) {
				return Formatter.amountInWords(this.demoCalculoImovel.getVlVenalEdificado());
			} else {
				this.carregaIptuImovel();
				return Formatter.amountInWords(this.iptuBO.getVlVenalEdificado());
			}
		} catch (Exception e) {
			return "Não apurado";
		}
	}

	/**
	 * Adds the land and building values through doubleValue(). A null in either one throws inside
	 * the try and yields "0.0", not a partial sum.
	 */
	public String getVlVenalAtualTotal() {

		this.carregaDemoCalculoExercicioCorrente();

		try {
			if (this.demoCalculoImovel != null) {
				return this.decimalFmt.format(this.demoCalculoImovel.getVlVenalTerreno().doubleValue()
						+ this.demoCalculoImovel.getVlVenalEdificado().doubleValue());
			} else {
				this.carregaIptuImovel();
				return this.decimalFmt.format(this.iptuBO.getVlVenalTerreno().doubleValue()
						+ this.iptuBO.getVlVenalEdificado().doubleValue());
			}
		} catch (Exception e) {
			return "0.0";
		}
	}

	public String getVlVenalAtualTotalExtenso() {

		this.carregaDemoCalculoExercicioCorrente();

		try {
			if (this.demoCalculoImovel != null) {
				// Adding two Double values unboxes both, so a null component throws and ends in
				// the fixed text.
				return Formatter.amountInWords(this.demoCalculoImovel.getVlVenalTerreno()
						+ this.demoCalculoImovel.getVlVenalEdificado());
			} else {
				this.carregaIptuImovel();
				return Formatter.amountInWords(this.iptuBO.getVlVenalTerreno() + this.iptuBO.getVlVenalEdificado());
			}

		} catch (Exception e) {
			return "Não apurado";
		}
	}

	/**
	 * Uses the current exercise's demonstrative, else the previous one. If neither exists, the
	 * null cache throws inside the try, and that failure is reported as the business exception
	 * with the shared message.
	 */
	public String getUltimoVlVenalTerreno() {

		// Can leave the previous exercise's demonstrative in the cache; the next "Atual" call sees
		// a different exercise and reloads the current one.
		this.carregaDemoCalculoExercicioCorrenteOuAnterior();

		try {
			return this.decimalFmt.format(this.demoCalculoImovel.getVlVenalTerreno());
		} catch (Exception e) {
			throw new ExceptionBusiness(MSG_DEMOSTRATIVO_NAO_ENCONTRADO);
		}
	}

	public String getUltimoVlVenalTerrenoExtenso() {

		this.carregaDemoCalculoExercicioCorrenteOuAnterior();

		try {
			return Formatter.amountInWords(this.demoCalculoImovel.getVlVenalTerreno());
		} catch (Exception e) {
			throw new ExceptionBusiness(MSG_DEMOSTRATIVO_NAO_ENCONTRADO);
		}
	}

	public String getUltimoVlVenalEdificacao() {

		this.carregaDemoCalculoExercicioCorrenteOuAnterior();

		try {
			return this.decimalFmt.format(this.demoCalculoImovel.getVlVenalEdificado());
		} catch (Exception e) {
			throw new ExceptionBusiness(MSG_DEMOSTRATIVO_NAO_ENCONTRADO);
		}
	}

	public String getUltimoVlVenalEdificacaoExtenso() {

		this.carregaDemoCalculoExercicioCorrenteOuAnterior();

		try {
			return Formatter.amountInWords(this.demoCalculoImovel.getVlVenalEdificado());
		} catch (Exception e) {
			throw new ExceptionBusiness(MSG_DEMOSTRATIVO_NAO_ENCONTRADO);
		}
	}

	/**
	 * Adds through doubleValue(), so a null land or building value also ends in the business
	 * exception.
	 */
	public String getUltimoVlVenalTotal() {

		this.carregaDemoCalculoExercicioCorrenteOuAnterior();

		try {
			return this.decimalFmt.format(this.demoCalculoImovel.getVlVenalTerreno().doubleValue()
					+ this.demoCalculoImovel.getVlVenalEdificado().doubleValue());
		} catch (Exception e) {
			throw new ExceptionBusiness(MSG_DEMOSTRATIVO_NAO_ENCONTRADO);
		}
	}

	public String getUltimoVlVenalTotalExtenso() {

		this.carregaDemoCalculoExercicioCorrenteOuAnterior();

		try {
			return Formatter.amountInWords(this.demoCalculoImovel.getVlVenalTerreno()
					+ this.demoCalculoImovel.getVlVenalEdificado());
		} catch (Exception e) {
            throw new ExceptionBusiness(MSG_DEMOSTRATIVO_NAO_ENCONTRADO);
		}
	}

	/**
	 * Formats the value typed into the property record; any exception, such as a missing value,
	 * gives an empty string.
	 */
	public String getVlVenalAvaliado() {
		try {
			return this.decimalFmt.format(certidao.getImovelUrbano().getVlVenalInformado());
		} catch (Exception e) {
			return "";
		}
	}

	public String getVlVenalAvaliadoExtenso() {
		try {
			return Formatter.amountInWords(certidao.getImovelUrbano().getVlVenalInformado());
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * The IPTU calculation is required here, so a failed load becomes a business exception. A
	 * missing demonstrative only makes its total count as 0.
	 */
	public String getMaiorVlVenal() {

		try {
			this.carregaIptuImovel();
		} catch (Exception e) {
			throw new ExceptionBusiness("Não existem parâmetros para apurar o valor venal atual do imóvel.");
		}

		this.carregaDemoCalculoExercicioCorrente();

		// Takes the largest of the current demonstrativo total, the IPTU-computed total and, when
		// the parameter allows it, the informed value. Example: 120000 vs 135000 gives 135000; an
		// informed 150000 would win. A null component, or an absent current-exercise demonstrativo,
		// counts as 0. On a tie the IPTU total is kept.
		Double maiorVlVenal = 0d;
		Double vlVenalAtual = this.demoCalculoImovel == null ? 0d : TreatNull.getDouble(this.demoCalculoImovel.getVlVenalTerreno())
				+ TreatNull.getDouble(this.demoCalculoImovel.getVlVenalEdificado());
		Double vlVenalUltimo = TreatNull.getDouble(this.iptuBO.getVlVenalTerreno())
				+ TreatNull.getDouble(this.iptuBO.getVlVenalEdificado());
		Double vlVenalAvaliado = 0d;

		if (vlVenalAtual.compareTo(vlVenalUltimo) > 0) {
			maiorVlVenal = vlVenalAtual;
		} else {
			maiorVlVenal = vlVenalUltimo;
		}

		// A business-object parameter decides whether the informed value takes part in the
		// comparison.
		if (this.imovelBO.consideraVlVenalAvaliado()) {
			// A null informed value counts as 0, like the other components.
			vlVenalAvaliado = TreatNull.getDouble(certidao.getImovelUrbano().getVlVenalInformado());
			if (vlVenalAvaliado.compareTo(maiorVlVenal) > 0) {
				maiorVlVenal = vlVenalAvaliado;
			}
		}
		return this.decimalFmt.format(maiorVlVenal);
	}

	/**
	 * Repeats the comparison in getMaiorVlVenal but returns the winner in words, so both methods
	 * have to change together.
	 */
	public String getMaiorVlVenalExtenso() {
		try {
			this.carregaIptuImovel();
		} catch (Exception e) {
			throw new ExceptionBusiness("Não existem parâmetros para apurar o valor venal atual do imóvel.");
		}

		this.carregaDemoCalculoExercicioCorrente();

		Double maiorVlVenal = 0d;
		Double vlVenalAtual = this.demoCalculoImovel == null ? 0d : TreatNull.getDouble(this.demoCalculoImovel.getVlVenalTerreno())
				+ TreatNull.getDouble(this.demoCalculoImovel.getVlVenalEdificado());
		Double vlVenalUltimo = TreatNull.getDouble(this.iptuBO.getVlVenalTerreno())
				+ TreatNull.getDouble(this.iptuBO.getVlVenalEdificado());
		Double vlVenalAvaliado = 0d;

		if (vlVenalAtual.compareTo(vlVenalUltimo) > 0) {
			maiorVlVenal = vlVenalAtual;
		} else {
			maiorVlVenal = vlVenalUltimo;
		}

		if (this.imovelBO.consideraVlVenalAvaliado()) {
			vlVenalAvaliado = TreatNull.getDouble(certidao.getImovelUrbano().getVlVenalInformado());
			if (vlVenalAvaliado.compareTo(maiorVlVenal) > 0) {
				maiorVlVenal = vlVenalAvaliado;
			}
		}
		return Formatter.amountInWords(maiorVlVenal);
	}

	/**
	 * Prints the date given at construction as day/month/four-digit year.
	 */
	public String getDtCalculoVlVenal() {
		return TreatDate.formatar(this.dtCalculo, "dd/MM/yyyy");
	}

	/**
	 * Builds an HTML bullet list with one item per lancamento among the revisions linked to the
	 * certificate, in the collection's iteration order. The first revision of each lancamento that
	 * passes the checks fixes the percentage shown.
	 */
	public String getDsTributos() {

		StringBuilder tributos = new StringBuilder();
		Set<Integer> lancamentos = new HashSet<Integer>();

		tributos.append("<ul style=\"padding-left:50px;\">");

		for (StmRevisaoLancamentoModel revisao : certidao.getRevisaoLancamentoCollection()) {

			StmParcelaModel parcela = revisao.getParcela();
			StmLancamentoModel lancamento = parcela.getLancamento();

			// Parcel number 0 is skipped, and so is any lancamento already listed.
			if (parcela.getNrParcela() == 0 || lancamentos.contains(lancamento.getIdLancamento())) {
				continue;
			}

			// NORMAL incidence is skipped before the id is recorded, so such a lancamento is
			// checked again on each revision but never listed.
			if (lancamento.getTpIncidenciaLancamento().equals(TpIncidenciaLancamentoType.NORMAL)) {
				continue;
			}

			lancamentos.add(lancamento.getIdLancamento());

			// Shows the revision percentage as an absolute value, with null treated as 0; for
			// example, -15 is shown as 15.
			Double vlPercentual = TreatNull.getDouble(revisao.getVlPercentualRevisao()) < 0d
					? TreatNull.getDouble(revisao.getVlPercentualRevisao()) * -1 : TreatNull.getDouble(revisao
							.getVlPercentualRevisao());
			Integer nrExercicio = lancamento.getNrExercicio();

			// Takes the tribute name from the first of imposto, taxa, itbi and edital that is
			// present. When none is present, the id is still recorded but no item is added.
			if (lancamento.getImposto() != null) {
				tributos.append("<li>" + nrExercicio + " - " + lancamento.getImposto().getTributo().getNmTributo()
						+ " - " + TreatNumber.getDoubleFormatBR(vlPercentual) + "%" + "</li>");
			} else if (lancamento.getTaxa() != null) {
				tributos.append("<li>" + nrExercicio + " - " + lancamento.getTaxa().getTributo().getNmTributo() + " - "
						+ TreatNumber.getDoubleFormatBR(vlPercentual) + "%" + "</li>");
			} else if (lancamento.getItbi() != null) {
				tributos.append("<li>" + nrExercicio + " - " + lancamento.getItbi().getTributo().getNmTributo() + " - "
						+ TreatNumber.getDoubleFormatBR(vlPercentual) + "%" + "</li>");
			} else if (lancamento.getEdital() != null) {
				tributos.append("<li>" + nrExercicio + " - " + lancamento.getEdital().getTributo().getNmTributo()
						+ " - " + TreatNumber.getDoubleFormatBR(vlPercentual) + "%" + "</li>");
			}
		}

		// With no qualifying revisions, the result is just the opening and closing list tags.
		tributos.append("</ul>");

		return tributos.toString();
	}

	public String getDsMotivo() {
		// Reads the first cancellation in the collection's iteration order.
		return certidao.getCancelamentoCollection().iterator().next().getDsCancelamento();
	}

	public String getFracaoIdeal() {
		try {
			// The factory chooses the calculation for this property. The pattern prints six
			// decimals, so 0.125 becomes "0.125000"; any failure gives "0.000000".
			DecimalFormat dec = new DecimalFormat("#,######0.000000");
			return dec.format(FactoryCalculoFracaoIdeal.criarCalculoFracaoIdeal(certidao.getImovelUrbano())
					.calcularFracaoIdeal());
		} catch (Exception e) {
			return "0.000000";
		}
	}

	/**
	 * Gives a quota only when the lot's fraction type is QUOTA_TERRENO and the quota is above
	 * zero; every other case, and any exception, gives an empty string.
	 */
	public String getQuotaUnidade() {

		try {
			if (certidao.getImovelUrbano().getLote().getTpFracaoIdeal().equals(TpFracaoIdealType.QUOTA_TERRENO)) {
				if (TreatNull.getDouble(certidao.getImovelUrbano().getQtMetrosQuotaTerreno()) > 0) {
					return decimalFmt.format(certidao.getImovelUrbano().getQtMetrosQuotaTerreno());
				}
			}
			return "";
		} catch (Exception e) {
			return "";
		}

	}

	/**
	 * Loads the object on the first call only. A thrown failure leaves the field null, so the next
	 * call tries again.
	 */
	private void carregaIptuImovel() throws Exception {
		if (this.iptuBO == null) {
			this.iptuBO = this.imovelBO.getIptuExercicioCorrente(certidao.getImovelUrbano());
		}
	}

	private void carregaDemoCalculoExercicioCorrente() {
		// Reloads when nothing is cached or the cached one belongs to another exercise. If no
		// current demonstrative exists, the query is repeated on every call.
		if (this.demoCalculoImovel == null || !this.demoCalculoImovel.getNrExercicio().equals(this.nrExercicioCorrente)) {
			this.demoCalculoImovel = this.imovelBO.getDemoCalculoExercicioCorrente(certidao.getImovelUrbano());
		}
	}

	/**
	 * Only when the current exercise has no demonstrative does it fall back to the previous
	 * exercise.
	 */
	private void carregaDemoCalculoExercicioCorrenteOuAnterior() {

		this.carregaDemoCalculoExercicioCorrente();

		if (this.demoCalculoImovel == null) {
			this.demoCalculoImovel = this.imovelBO.getDemoCalculoExercicioAnterior(certidao.getImovelUrbano());
		}
	}

	public String getQuotaTerreno() {
		if (certidao.getImovelUrbano().getQtMetrosQuotaTerreno() == null) {
			return "";
		}
		// Prints six decimals, so a quota of 45.5 becomes "45.500000"; a null quota is handled
		// above as an empty string.
		DecimalFormat dec = new DecimalFormat("#,######0.000000");
		return dec.format(certidao.getImovelUrbano().getQtMetrosQuotaTerreno());
	}

	/**
	 * Builds a borderless HTML table with two rows per person: one with the name and CPF/CNPJ,
	 * then one spanning both columns with the full address. A null or empty list gives an empty
	 * string.
	 */
	public String getTbProprietarios() {

		Collection<PessoaModel> pessoasCollection = certidao.getImovelUrbano().listaDeResponsaveisTributariosOuProprietariosDaUltimaPosse();
		StringBuilder tbProprietarios = new StringBuilder();

		if ((pessoasCollection != null) && (!pessoasCollection.isEmpty())) {

			tbProprietarios.append("<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" ");
			tbProprietarios.append("style=\"");
			tbProprietarios.append("border-left-style:none; ");
			tbProprietarios.append("border-left-width:0px; ");
			tbProprietarios.append("border-right-style:none; ");
			tbProprietarios.append("border-right-width:0px; ");
			tbProprietarios.append("border-top-style:none; ");
			tbProprietarios.append("border-top-width:0px; ");
			tbProprietarios.append("border-bottom-style:none; ");
			tbProprietarios.append("border-bottom-width:0px; ");
			tbProprietarios.append("width:95%; ");
			tbProprietarios.append("font-size:12px;");
			tbProprietarios.append("\" >");

			for (PessoaModel pessoa : pessoasCollection) {

				tbProprietarios.append("<tr style=\"padding-top: 5px\">");

				tbProprietarios.append("\t<td style=\"width:85%; padding-left: 20px; text-align:left; font-weight: bold;\">");
				tbProprietarios.append(pessoa.getNome());
				tbProprietarios.append("\t</td>");

				tbProprietarios.append("\t<td style=\"width:15%; text-align:left;\">");
				tbProprietarios.append("CPF/CNPJ: ");
				tbProprietarios.append(pessoa.getCpfOuCnpjFormatado());
				tbProprietarios.append("\t</td>");

				tbProprietarios.append("</tr>");

				tbProprietarios.append("<tr>");

				tbProprietarios.append("\t<td style=\"text-align:left; width:100%; padding-left: 20px;\" colspan=\"2\">");

				tbProprietarios.append(pessoa.endereco().getDsEnderecoCompleto());
				tbProprietarios.append("\t</td>");

				tbProprietarios.append("</tr>");
			}

			tbProprietarios.append("</table>");
		}

		return tbProprietarios.toString();
	}

	public String getVlVenalInformadoTerr() {
		// Reads the land value stored on the property record, not the calculated one. A null
		// certificate, property or value gives a formatted zero.
		return Optional.ofNullable(certidao)
				.map(StmCertidaoModel::getImovelUrbano)
				.map(StmImovelUrbanoModel::getVlVenalTerreno)
				.map(this.decimalFmt::format)
				.orElse(this.decimalFmt.format(0.0d));
	}

	public String getVlVenalInformadoEdif() {
		// Prints the sum of the values of the active buildings.
		// With no active buildings, or all values null, it prints a formatted zero.
		return this.decimalFmt.format(Optional.ofNullable(certidao)
				.map(StmCertidaoModel::getImovelUrbano)
				.map(imovel -> this.imovelBO.getEdificacoesAtivas(imovel))
				.orElse(Collections.emptyList())
				.stream()
				.map(StmEdificacaoModel::getVlVenalEdificacao)
				.filter(Objects::nonNull)
				.mapToDouble(Double::doubleValue)
				.sum());
	}

	/**
	 * Parses the two formatted strings back with the same formatter and adds them, so the total
	 * uses only the precision those strings print. For example, land 1000.5 and buildings 250 give
	 * 1250.5. A parse failure gives a formatted zero.
	 */
	public String getVlVenalInformadoTotal() {

		try {
			Number valorTerreno = this.decimalFmt.parse(getVlVenalInformadoTerr());
			Number valorEdificacao = this.decimalFmt.parse(getVlVenalInformadoEdif());
			double total = valorTerreno.doubleValue() + valorEdificacao.doubleValue();
			return this.decimalFmt.format(total);
		} catch (ParseException e) {
			return this.decimalFmt.format(0.0d);
		}
	}

}
