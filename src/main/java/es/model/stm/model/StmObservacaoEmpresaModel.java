/*
 * Maps STM_OBSERVACAOEMPRESA, one note with its text of up to 4000 characters, its time, origin
 * and person kind, and a tipo de observacao, linked to an autonomo and an empresa. The class is
 * only state with accessors. The text and the date each have two setters that write the same
 * field, so whichever one runs last decides the stored value.
 */
package es.model.stm.model;

import es.base.BaseLogModel;
import es.model.stm.types.TpOrigemObservacaoType;
import es.model.stm.types.TpPessoaObservacaoType;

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
 * Observacao registrada no cadastro de uma empresa ou de um autonomo.
 */
@Entity
@Table(name = "STM_OBSERVACAOEMPRESA")
public class StmObservacaoEmpresaModel extends BaseLogModel {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idObservacaoEmpresa;

	/**
	 * Both autonomo and empresa are plain nullable many-to-one links, and the class does not
	 * enforce which of them, or whether both, are filled. tpPessoaObservacao is kept separately
	 * from them.
	 */
	@ManyToOne
	@JoinColumn(name = "IDAUTONOMO")
	private StmAutonomoModel autonomo;

	@ManyToOne
	@JoinColumn(name = "IDEMPRESA")
	private StmEmpresaModel empresa;

	@Column(length = 4000)
	private String dsObservacao;

	/**
	 * TIMESTAMP keeps the time of day, unlike the DATE columns used for payments and due dates.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	private Date dtObservacao;

	private TpOrigemObservacaoType tpOrigemObservacao;

	private TpPessoaObservacaoType tpPessoaObservacao;

	@ManyToOne
	@JoinColumn(name = "IDTIPOOBSERVACAO")
	private StmTipoObservacaoModel tipoObservacao;

	public Integer getIdObservacaoEmpresa() {
		return idObservacaoEmpresa;
	}

	public StmAutonomoModel getAutonomo() {
		return autonomo;
	}

	public void setAutonomo(StmAutonomoModel autonomo) {
		this.autonomo = autonomo;
	}

	public StmEmpresaModel getEmpresa() {
		return empresa;
	}

	public void setEmpresa(StmEmpresaModel empresa) {
		this.empresa = empresa;
	}

	public String getDsObservacao() {
		return dsObservacao;
	}

	public void setDsObservacao(String dsObservacao) {
		this.dsObservacao = dsObservacao;
	}

	/** O mesmo texto de setDsObservacao, com o nome usado no cadastro de empresas. */
	public void setDsObservacaoEmpresa(String dsObservacao) {
		this.dsObservacao = dsObservacao;
	}

	public Date getDtObservacao() {
		return dtObservacao;
	}

	public void setDtObservacao(Date dtObservacao) {
		this.dtObservacao = dtObservacao;
	}

	/** A mesma data de setDtObservacao, com o nome usado no cadastro de empresas. */
	public void setDtObservacaoEmpresa(Date dtObservacao) {
		this.dtObservacao = dtObservacao;
	}

	public TpOrigemObservacaoType getTpOrigemObservacao() {
		return tpOrigemObservacao;
	}

	public void setTpOrigemObservacao(TpOrigemObservacaoType tpOrigemObservacao) {
		this.tpOrigemObservacao = tpOrigemObservacao;
	}

	public TpPessoaObservacaoType getTpPessoaObservacao() {
		return tpPessoaObservacao;
	}

	public void setTpPessoaObservacao(TpPessoaObservacaoType tpPessoaObservacao) {
		this.tpPessoaObservacao = tpPessoaObservacao;
	}

	public StmTipoObservacaoModel getTipoObservacao() {
		return tipoObservacao;
	}

	public void setTipoObservacao(StmTipoObservacaoModel tipoObservacao) {
		this.tipoObservacao = tipoObservacao;
	}

}
