/*
 * Builds the company fields of a certificate from whichever company it holds, local or from
 * outside the municipality. Every getter but getDsTributos resolves the company again on each call
 * and returns an empty string when neither is set.
 */
package es.brisarex.business.modelodocumento.stm.certidao.empresa;

import es.brucutu.utils.Formatter;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.TreatNull;
import es.brisarex.business.modelodocumento.stm.certidao.DadosBaseCertidao;
import es.brisarex.business.security.AuxSessionModel;
import es.model.sgpm.model.PessoaJuridicaModel;
import es.model.stm.model.StmCertidaoModel;

import javax.persistence.EntityManager;

/**
 * Campos das certidoes de empresa do municipio e de empresa de fora: a empresa e a da certidao, uma ou outra. Sem
 * nenhuma das duas, cada campo e "".
 */
public class DadosCertidaoEmpresa extends DadosBaseCertidao {

	public DadosCertidaoEmpresa(StmCertidaoModel certidao, EntityManager entityManager, AuxSessionModel auxSession) {
		super(certidao, entityManager, auxSession, TreatDate.getAgoraTimestamp());
	}

	/**
	 * The local company wins when both are set; with only empresaFora its PessoaJuridica is used,
	 * and with neither the result is null.
	 */
	private PessoaJuridicaModel pessoaJuridica() {
		if (certidao.getEmpresa() != null) {
			return certidao.getEmpresa().getPessoaJuridica();
		}
		return certidao.getEmpresaFora() == null ? null : certidao.getEmpresaFora().getPessoaJuridica();
	}

	/**
	 * Follows the same precedence as pessoaJuridica but reads a different number from each company
	 * type: getNrInscricaoEmpresa for the local one, getNrInscricaoEmpresaFora for the outside
	 * one.
	 */
	public String getNrInscricaoEmpresa() {
		if (certidao.getEmpresa() != null) {
			return certidao.getEmpresa().getNrInscricaoEmpresa().toString();
		}
		return certidao.getEmpresaFora() == null ? "" : certidao.getEmpresaFora().getNrInscricaoEmpresaFora().toString();
	}

	public String getNmRazaoSocial() {
		return pessoaJuridica() == null ? "" : TreatNull.getString(pessoaJuridica().getNome());
	}

	public String getNmFantasia() {
		return pessoaJuridica() == null ? "" : TreatNull.getString(pessoaJuridica().getNomeFantasia());
	}

	public String getNrCnpj() {
		return pessoaJuridica() == null ? "" : Formatter.maskForCnpj(pessoaJuridica().getCnpj());
	}

	public String getNrInscricaoEstadual() {
		return pessoaJuridica() == null ? "" : TreatNull.getString(pessoaJuridica().getInscricaoEstadual());
	}

	public String getDsEndereco() {
		return pessoaJuridica() == null ? "" : pessoaJuridica().endereco().getDsEnderecoCompleto();
	}

	/**
	 * Does not depend on which company is set; the text comes from the inherited
	 * tributosRevisados.
	 */
	public String getDsTributos() {
		return tributosRevisados();
	}
}
