/*
 * Declares the company-registry operations that economic-activity calculation and certificates
 * call. These cover the DAO, a company's current status and size, its activities and additional
 * companies, rate and fixed-tax lookups by tax, size and CNAE subclass, and fee checks and fee
 * lookups. What a lookup returns when nothing matches is left to the implementation.
 */
package es.brisarex.business.interfaces;

import es.brisarex.business.calculo.ae.empresa.EmpresaCalcModel;
import es.brisarex.business.calculo.ae.empresa.taxa.TaxaCalcEmpresaModel;
import es.brisarex.dao.DaoBase;
import es.model.sgpm.model.CnaeSubClasseModel;
import es.model.stm.model.StmAtividadeModel;
import es.model.stm.model.StmEmpresaAdicionalModel;
import es.model.stm.model.StmEmpresaModel;
import es.model.stm.model.StmEmpresaPorteModel;
import es.model.stm.model.StmImpostoAliquotaModel;
import es.model.stm.model.StmImpostoModel;
import es.model.stm.model.StmTaxaAeModel;
import es.model.stm.model.StmTaxaModel;
import es.model.stm.types.StEmpresaType;
import es.model.stm.types.TpPorteType;

import java.util.Collection;

/**
 * O que o calculo da atividade economica e as certidoes pedem ao cadastro de empresas.
 */
public interface IEmpresaBO {

	DaoBase getDao();

	StEmpresaType getSituacaoAtualEmpresa(StmEmpresaModel empresa);

	StmEmpresaPorteModel getPorteAtualEmpresa(StmEmpresaModel empresa);

	Collection<StmAtividadeModel> buscarAtividadesDaEmpresa(StmEmpresaModel empresa);

	StmImpostoAliquotaModel buscarAliquota(StmImpostoModel imposto, TpPorteType tpPorte, CnaeSubClasseModel subClasse);

	Collection<StmEmpresaAdicionalModel> getEmpresasAdicionais(StmEmpresaModel empresa);

	/**
	 * Takes subclass, size and tax, an argument order that differs from buscarAliquota; check the
	 * order when switching between the two.
	 */
	StmImpostoAliquotaModel getImpostoFixoCnae(CnaeSubClasseModel subClasse, TpPorteType tpPorte, StmImpostoModel imposto);

	boolean isTaxaEmpresa(EmpresaCalcModel empresaCalc, TaxaCalcEmpresaModel taxaCalc);

	StmTaxaAeModel getTaxaAeModel(CnaeSubClasseModel subClasse, TaxaCalcEmpresaModel taxaCalc, TpPorteType tpPorte);

	/**
	 * The same lookup as getTaxaAeModel, but without a TpPorteType argument.
	 */
	StmTaxaAeModel getTaxaAeModelParaMei(CnaeSubClasseModel subClasse, TaxaCalcEmpresaModel taxaCalc);

	boolean ehTaxaDePublicidade(StmTaxaModel taxa);
}
