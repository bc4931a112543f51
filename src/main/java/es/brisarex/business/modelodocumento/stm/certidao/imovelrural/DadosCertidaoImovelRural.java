/*
 * Builds the rural property fields of a certificate from its imovel rural and that property's
 * owner. The owner lookup goes through imovel(), so every getter returns an empty string when the
 * certificate has no rural property.
 */
package es.brisarex.business.modelodocumento.stm.certidao.imovelrural;

import es.brucutu.utils.TreatNull;
import es.brisarex.business.modelodocumento.stm.certidao.DadosBaseCertidao;
import es.brisarex.business.security.AuxSessionModel;
import es.model.sgpm.model.PessoaModel;
import es.model.stm.model.StmCertidaoModel;
import es.model.stm.model.StmImovelRuralModel;

import java.util.Date;

import javax.persistence.EntityManager;

/**
 * Campos das certidoes de imovel rural; sem imovel rural na certidao, cada campo e "".
 */
public class DadosCertidaoImovelRural extends DadosBaseCertidao {

	/**
	 * Unlike the other certificate data classes here, the calculation date comes from the caller
	 * instead of the current time.
	 */
	public DadosCertidaoImovelRural(StmCertidaoModel certidao, EntityManager entityManager, Date dtCalculo, AuxSessionModel auxSession) {
		super(certidao, entityManager, auxSession, dtCalculo);
	}

	private StmImovelRuralModel imovel() {
		return certidao.getImovelRural();
	}

	/**
	 * Null when there is no property or when it has no owner; the getters test both with one
	 * check.
	 */
	private PessoaModel proprietario() {
		return imovel() == null ? null : imovel().proprietario();
	}

	public String getNrInscricaoImovelRural() {
		return imovel() == null ? "" : TreatNull.getStringDeUmObject(imovel().getNrInscricaoImovelRural());
	}

	public String getNmProprietarioPrincipal() {
		return proprietario() == null ? "" : TreatNull.getString(proprietario().getNome());
	}

	public String getNrCpfProprietario() {
		return proprietario() == null ? "" : proprietario().getCpfOuCnpjFormatado();
	}

	public String getDsEndereco() {
		return imovel() == null ? "" : TreatNull.getString(imovel().getDsEndereco());
	}

	/**
	 * @return a area total com duas casas e a unidade: "12,50 Hectares"
	 */
	public String getQtAreaTotal() {
		if (imovel() == null || imovel().getQtAreaTotal() == null) {
			return "";
		}
		// With a null unit the expression yields the formatted area plus a trailing space, and
		// trim removes it, so only the number remains.
		return (decimalFmt.format(imovel().getQtAreaTotal()) + " " + (imovel().getTpUnidadeMedida() == null ? "" : imovel().getTpUnidadeMedida()
				.getDescription())).trim();
	}
}
