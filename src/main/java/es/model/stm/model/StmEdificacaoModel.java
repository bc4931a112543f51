/*
 * Maps STM_EDIFICACAO: one building of an urban property with its status, venal value, area,
 * number, construction year, floor count, permit and habite-se data, and inverse lists of public
 * services and characteristic items. estaEmContrucao and ativa test the status against single
 * constants so callers need not compare enums. Both lists are owned by the join entities
 * StmEdifServPublicoModel and StmEdificacaoItemCaractEdifModel.
 */
package es.model.stm.model;

import es.model.stm.types.StEdificacaoType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Edificacao de um imovel urbano.
 */
@Entity
@Table(name = "STM_EDIFICACAO")
public class StmEdificacaoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idEdificacao;

	/**
	 * This is the owning link to the property, and IDIMOVELURBANO is written from this field.
	 */
	@ManyToOne
	@JoinColumn(name = "IDIMOVELURBANO")
	private StmImovelUrbanoModel imovelUrbano;

	/**
	 * The status drives estaEmContrucao and ativa, and a null status makes both return false.
	 */
	private StEdificacaoType stEdificacao;

	/**
	 * DATE keeps only the day, so any time part set on the Java Date is dropped when stored.
	 */
	@Temporal(TemporalType.DATE)
	private Date dtProcessoAlvaraConstrucao;

	/**
	 * These are wrapper types, so an unset value or area is null, not 0.0. Unboxing a null one
	 * into a double throws NullPointerException.
	 */
	private Double vlVenalEdificacao;
	private Double qtAreaEdificada;

	private Integer nrEdificacao;

	/**
	 * The year is a plain Integer with no range check.
	 */
	private Integer nrAnoConstrucao;

	private Integer qtPavimentos;

	/**
	 * The permit and process numbers are Strings, so they keep any leading zeros or separators.
	 */
	private String nrAlvaraConstrucao;

	private String nrProcessoAlvaraConstrucao;

	private String nrHabitese;

	private String nrProcessoHabitese;

	@Temporal(TemporalType.DATE)
	private Date dtProcessoHabitese;

	/**
	 * These are inverse sides. A StmEdifServPublicoModel or StmEdificacaoItemCaractEdifModel joins
	 * these lists by pointing its edificacao at this object, and adding to the list alone stores
	 * nothing.
	 */
	@OneToMany(mappedBy = "edificacao")
	private Collection<StmEdifServPublicoModel> edificacaoServPublicoCollection = new ArrayList<StmEdifServPublicoModel>();

	@OneToMany(mappedBy = "edificacao")
	private Collection<StmEdificacaoItemCaractEdifModel> edificacaoItemCaracteristicas = new ArrayList<StmEdificacaoItemCaractEdifModel>();

	public Integer getIdEdificacao() {
		return idEdificacao;
	}

	public StmImovelUrbanoModel getImovelUrbano() {
		return imovelUrbano;
	}

	public void setImovelUrbano(StmImovelUrbanoModel imovelUrbano) {
		this.imovelUrbano = imovelUrbano;
	}

	public StEdificacaoType getStEdificacao() {
		return stEdificacao;
	}

	public void setStEdificacao(StEdificacaoType stEdificacao) {
		this.stEdificacao = stEdificacao;
	}

	public Date getDtProcessoAlvaraConstrucao() {
		return dtProcessoAlvaraConstrucao;
	}

	public void setDtProcessoAlvaraConstrucao(Date dtProcessoAlvaraConstrucao) {
		this.dtProcessoAlvaraConstrucao = dtProcessoAlvaraConstrucao;
	}

	/**
	 * Uses constant-first equals, so the result is true only for EM_CONSTRUCAO and false for null
	 * or any other status.
	 */
	public boolean estaEmContrucao() {
		return StEdificacaoType.EM_CONSTRUCAO.equals(stEdificacao);
	}

	public Double getQtAreaEdificada() {
		return qtAreaEdificada;
	}

	public void setQtAreaEdificada(Double qtAreaEdificada) {
		this.qtAreaEdificada = qtAreaEdificada;
	}

	public Double getVlVenalEdificacao() {
		return vlVenalEdificacao;
	}

	public void setVlVenalEdificacao(Double vlVenalEdificacao) {
		this.vlVenalEdificacao = vlVenalEdificacao;
	}
	/**
	 * True only for ATIVA. Like estaEmContrucao it is null-safe, so a building with no status is
	 * neither active nor under construction.
	 */
	public boolean ativa() {
		return StEdificacaoType.ATIVA.equals(stEdificacao);
	}

	public Integer getNrEdificacao() {
		return nrEdificacao;
	}

	public void setNrEdificacao(Integer nrEdificacao) {
		this.nrEdificacao = nrEdificacao;
	}

	public Integer getNrAnoConstrucao() {
		return nrAnoConstrucao;
	}

	public void setNrAnoConstrucao(Integer nrAnoConstrucao) {
		this.nrAnoConstrucao = nrAnoConstrucao;
	}

	public Integer getQtPavimentos() {
		return qtPavimentos;
	}

	public void setQtPavimentos(Integer qtPavimentos) {
		this.qtPavimentos = qtPavimentos;
	}

	public String getNrAlvaraConstrucao() {
		return nrAlvaraConstrucao;
	}

	public void setNrAlvaraConstrucao(String nrAlvaraConstrucao) {
		this.nrAlvaraConstrucao = nrAlvaraConstrucao;
	}

	public String getNrProcessoAlvaraConstrucao() {
		return nrProcessoAlvaraConstrucao;
	}

	public void setNrProcessoAlvaraConstrucao(String nrProcessoAlvaraConstrucao) {
		this.nrProcessoAlvaraConstrucao = nrProcessoAlvaraConstrucao;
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

	public Date getDtProcessoHabitese() {
		return dtProcessoHabitese;
	}

	public void setDtProcessoHabitese(Date dtProcessoHabitese) {
		this.dtProcessoHabitese = dtProcessoHabitese;
	}

	public Collection<StmEdifServPublicoModel> getEdificacaoServPublicoCollection() {
		return edificacaoServPublicoCollection;
	}

	/**
	 * Replaces the list outright, and passing null makes the getter return null.
	 */
	public void setEdificacaoServPublicoCollection(Collection<StmEdifServPublicoModel> edificacaoServPublicoCollection) {
		this.edificacaoServPublicoCollection = edificacaoServPublicoCollection;
	}

	public Collection<StmEdificacaoItemCaractEdifModel> getEdificacaoItemCaracteristicas() {
		return edificacaoItemCaracteristicas;
	}

	public void setEdificacaoItemCaracteristicas(Collection<StmEdificacaoItemCaractEdifModel> edificacaoItemCaracteristicas) {
		this.edificacaoItemCaracteristicas = edificacaoItemCaracteristicas;
	}
}
