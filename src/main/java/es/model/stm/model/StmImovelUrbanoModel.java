package es.model.stm.model;

import es.brucutu.utils.TreatNull;
import es.model.sgpm.model.PessoaModel;
import es.model.stm.interfaces.IStmCadastro;
import es.model.stm.types.IsPessoaPossePrincipalType;
import es.model.stm.types.StImovelUrbanoType;
import es.model.stm.types.TpCadastroStmType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * Imovel urbano do cadastro imobiliario: o lote, as edificacoes, a posse e o que o terreno tem.
 */
@Entity
@Table(name = "STM_IMOVELURBANO")
public class StmImovelUrbanoModel implements Serializable, IStmCadastro {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idImovelUrbano;

	private Integer nrInscricaoImovel;

	private StImovelUrbanoType stImovelUrbano;

	@ManyToOne
	@JoinColumn(name = "IDLOTE")
	private StmLoteModel lote;

	@ManyToOne
	@JoinColumn(name = "IDPOSSEATIVA")
	private StmPosseModel posseAtiva;

	/** Exercicio em que o imovel passou ao IPTU progressivo no tempo; nulo sem progressao. */
	private Integer nrExercicioInicioProgressao;

	/** Planta, quadra e lote do imovel no registro de imoveis (loteamento). */
	private String nrRegistroImovelPlanta;

	private String nrRegistroImovelQuadra;

	private String nrRegistroImovelLote;

	@OneToMany(mappedBy = "imovelUrbano")
	private Collection<StmEdificacaoModel> edificacoes = new ArrayList<StmEdificacaoModel>();

	@OneToMany(mappedBy = "imovelUrbano")
	private Collection<StmImovelItemCaractTerrModel> caracteristicas = new ArrayList<StmImovelItemCaractTerrModel>();

	@OneToMany(mappedBy = "imovelUrbano")
	private Collection<StmImovelServPublicoModel> equipamentos = new ArrayList<StmImovelServPublicoModel>();

	public Integer getIdImovelUrbano() {
		return idImovelUrbano;
	}

	public Integer getNrInscricaoImovel() {
		return nrInscricaoImovel;
	}

	public void setNrInscricaoImovel(Integer nrInscricaoImovel) {
		this.nrInscricaoImovel = nrInscricaoImovel;
	}

	public StImovelUrbanoType getStImovelUrbano() {
		return stImovelUrbano;
	}

	public void setStImovelUrbano(StImovelUrbanoType stImovelUrbano) {
		this.stImovelUrbano = stImovelUrbano;
	}

	public StmLoteModel getLote() {
		return lote;
	}

	public void setLote(StmLoteModel lote) {
		this.lote = lote;
	}

	public StmPosseModel getPosseAtiva() {
		return posseAtiva;
	}

	public void setPosseAtiva(StmPosseModel posseAtiva) {
		this.posseAtiva = posseAtiva;
	}

	public Integer getNrExercicioInicioProgressao() {
		return nrExercicioInicioProgressao;
	}

	public void setNrExercicioInicioProgressao(Integer nrExercicioInicioProgressao) {
		this.nrExercicioInicioProgressao = nrExercicioInicioProgressao;
	}

	public String getNrRegistroImovelPlanta() {
		return nrRegistroImovelPlanta;
	}

	public void setNrRegistroImovelPlanta(String nrRegistroImovelPlanta) {
		this.nrRegistroImovelPlanta = nrRegistroImovelPlanta;
	}

	public String getNrRegistroImovelQuadra() {
		return nrRegistroImovelQuadra;
	}

	public void setNrRegistroImovelQuadra(String nrRegistroImovelQuadra) {
		this.nrRegistroImovelQuadra = nrRegistroImovelQuadra;
	}

	public String getNrRegistroImovelLote() {
		return nrRegistroImovelLote;
	}

	public void setNrRegistroImovelLote(String nrRegistroImovelLote) {
		this.nrRegistroImovelLote = nrRegistroImovelLote;
	}

	public Collection<StmEdificacaoModel> getEdificacoes() {
		return edificacoes;
	}

	public void setEdificacoes(Collection<StmEdificacaoModel> edificacoes) {
		this.edificacoes = edificacoes;
	}

	public Collection<StmImovelItemCaractTerrModel> getCaracteristicas() {
		return caracteristicas;
	}

	public void setCaracteristicas(Collection<StmImovelItemCaractTerrModel> caracteristicas) {
		this.caracteristicas = caracteristicas;
	}

	public Collection<StmImovelServPublicoModel> getEquipamentos() {
		return equipamentos;
	}

	public void setEquipamentos(Collection<StmImovelServPublicoModel> equipamentos) {
		this.equipamentos = equipamentos;
	}

	/**
	 * @return a pessoa principal da posse ativa, ou null sem posse ou sem principal
	 */
	public PessoaModel proprietario() {
		if (posseAtiva == null) {
			return null;
		}
		for (StmPessoaPosseModel pessoaPosse : posseAtiva.getPessoaPosseCollection()) {
			if (IsPessoaPossePrincipalType.SIM.equals(pessoaPosse.getIsPessoaPossePrincipal())) {
				return pessoaPosse.getPessoa();
			}
		}
		return null;
	}

	/**
	 * @return se alguma edificacao ainda nao esta ativa por estar em construcao
	 */
	public boolean possuiEdificacaoNaoAtivaMaisEmContrucao() {
		return edificacoes.stream().anyMatch(StmEdificacaoModel::estaEmContrucao);
	}

	/**
	 * @return se o terreno tem todos os itens de caracteristica pedidos (nenhum pedido: true)
	 */
	public boolean possuiItensCaractTerreno(Collection<StmItemCaractTerrenoModel> itens) {
		return itens.stream().allMatch(item -> caracteristicas.stream()
				.anyMatch(c -> c.getItemCaractTerreno().getIdItemCaractTerreno().equals(item.getIdItemCaractTerreno())));
	}

	public boolean possuiServicoPublico(StmServicoPublicoModel servicoPublico) {
		return equipamentos.stream()
				.anyMatch(e -> e.getServicoPublico().getIdServicoPublico().equals(servicoPublico.getIdServicoPublico()));
	}

	@Override
	public TpCadastroStmType getTpCadastroStm() {
		return TpCadastroStmType.IMOVEL_URBANO;
	}

	@Override
	public Integer getNrInscricao() {
		return nrInscricaoImovel;
	}

	@Override
	public Integer getCodPessoa() {
		return proprietario() == null ? null : proprietario().getCodPessoa();
	}

	@Override
	public String getNrDocumento() {
		return proprietario() == null ? "" : TreatNull.getString(proprietario().getCpfOuCnpj());
	}

}
