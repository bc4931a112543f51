/*
 * Maps STM_EMPRESAALVARA: one operating permit of a company for an exercise year. It holds the
 * permit number, status, protocol data, change and validity dates, observation text, book and page
 * references and two further code strings. It extends BaseLogModel and is linked to its company
 * from this side.
 */
package es.model.stm.model;

import es.base.BaseLogModel;
import es.model.stm.types.StAlvaraType;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Alvara de funcionamento de uma empresa num exercicio; o operador e a data de criacao sao os da emissao.
 */
@Entity
@Table(name = "STM_EMPRESAALVARA")
public class StmEmpresaAlvaraModel extends BaseLogModel {

	private static final long serialVersionUID = 1L;

	/**
	 * Generated on insert, so the getter returns null on an unsaved alvara.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idEmpresaAlvara;

	/**
	 * A company may have many alvaras, for example one per nrExercicio, and the mapping itself
	 * places no limit on the count.
	 */
	@ManyToOne
	@JoinColumn(name = "IDEMPRESA")
	private StmEmpresaModel empresa;

	/**
	 * Stored as a String, so permit numbers keep leading zeros or separators.
	 */
	private String nrAlvara;

	private Integer nrExercicio;

	/**
	 * No helper here tests the status, so callers compare StAlvaraType constants directly.
	 */
	private StAlvaraType stAlvara;

	private String nrProtocoloAlvara;

	/**
	 * All three date fields are DATE columns, so only the day is stored and any time of day is
	 * lost.
	 */
	@Temporal(TemporalType.DATE)
	private Date dtProtocoloAlvara;

	@Temporal(TemporalType.DATE)
	private Date dtAlteracaoAlvara;

	/**
	 * Nothing here compares dtValidadeAlvara with the current date, so the caller must decide
	 * whether the permit has expired.
	 */
	@Temporal(TemporalType.DATE)
	private Date dtValidadeAlvara;

	/**
	 * length 4000 sets the column size used when the schema is generated.
	 */
	@Column(length = 4000)
	private String dsObservacaoAlvara;

	private String nrLivroAlvara;

	private String nrFolhaAlvara;

	/**
	 * Free text like the other number fields, with no format check.
	 */
	private String nrCertidaoBaixaAlvara;

	private String cdAutenticacao;

	public Integer getIdEmpresaAlvara() {
		return idEmpresaAlvara;
	}

	public StmEmpresaModel getEmpresa() {
		return empresa;
	}

	public void setEmpresa(StmEmpresaModel empresa) {
		this.empresa = empresa;
	}

	public String getNrAlvara() {
		return nrAlvara;
	}

	public void setNrAlvara(String nrAlvara) {
		this.nrAlvara = nrAlvara;
	}

	public Integer getNrExercicio() {
		return nrExercicio;
	}

	public void setNrExercicio(Integer nrExercicio) {
		this.nrExercicio = nrExercicio;
	}

	public StAlvaraType getStAlvara() {
		return stAlvara;
	}

	public void setStAlvara(StAlvaraType stAlvara) {
		this.stAlvara = stAlvara;
	}

	public String getNrProtocoloAlvara() {
		return nrProtocoloAlvara;
	}

	public void setNrProtocoloAlvara(String nrProtocoloAlvara) {
		this.nrProtocoloAlvara = nrProtocoloAlvara;
	}

	public Date getDtProtocoloAlvara() {
		return dtProtocoloAlvara;
	}

	public void setDtProtocoloAlvara(Date dtProtocoloAlvara) {
		this.dtProtocoloAlvara = dtProtocoloAlvara;
	}

	public Date getDtAlteracaoAlvara() {
		return dtAlteracaoAlvara;
	}

	public void setDtAlteracaoAlvara(Date dtAlteracaoAlvara) {
		this.dtAlteracaoAlvara = dtAlteracaoAlvara;
	}

	public Date getDtValidadeAlvara() {
		return dtValidadeAlvara;
	}

	public void setDtValidadeAlvara(Date dtValidadeAlvara) {
		this.dtValidadeAlvara = dtValidadeAlvara;
	}

	public String getDsObservacaoAlvara() {
		return dsObservacaoAlvara;
	}

	public void setDsObservacaoAlvara(String dsObservacaoAlvara) {
		this.dsObservacaoAlvara = dsObservacaoAlvara;
	}

	public String getNrLivroAlvara() {
		return nrLivroAlvara;
	}

	public void setNrLivroAlvara(String nrLivroAlvara) {
		this.nrLivroAlvara = nrLivroAlvara;
	}

	public String getNrFolhaAlvara() {
		return nrFolhaAlvara;
	}

	public void setNrFolhaAlvara(String nrFolhaAlvara) {
		this.nrFolhaAlvara = nrFolhaAlvara;
	}

	public String getNrCertidaoBaixaAlvara() {
		return nrCertidaoBaixaAlvara;
	}

	public void setNrCertidaoBaixaAlvara(String nrCertidaoBaixaAlvara) {
		this.nrCertidaoBaixaAlvara = nrCertidaoBaixaAlvara;
	}

	public String getCdAutenticacao() {
		return cdAutenticacao;
	}

	public void setCdAutenticacao(String cdAutenticacao) {
		this.cdAutenticacao = cdAutenticacao;
	}

}
