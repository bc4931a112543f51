package es.brisarex.business.calculo.iptu;

import es.brisarex.dao.TesteComBanco;
import es.model.stm.model.StmImovelItemCaractTerrModel;
import es.model.stm.model.StmImovelServPublicoModel;
import es.model.stm.model.StmImovelUrbanoModel;
import es.model.stm.model.StmItemCaractTerrenoModel;
import es.model.stm.model.StmLoteModel;
import es.model.stm.model.StmQuadraModel;
import es.model.stm.model.StmServicoPublicoModel;
import es.model.stm.model.StmSetorModel;
import es.model.stm.model.StmZonaModel;
import es.model.stm.types.StImovelUrbanoType;

import java.util.Date;

/**
 * Base dos testes de calculo do IPTU: imoveis ativos num lote de uma zona, com itens de terreno e servicos.
 */
public abstract class TesteComImovel extends TesteComBanco {

	/**
	 * Each call inserts a new zona, so two calls never share aliquotas or faixas.
	 */
	protected StmZonaModel zona() {
		return dao.inserir(new StmZonaModel());
	}

	/** Imovel ativo de inscricao 1234 num lote do setor 7 da zona (nula: lote sem zona). */
	protected StmImovelUrbanoModel imovel(StmZonaModel zona, double areaDoLote) {
		// Each call builds a new setor, quadra and lote, so imoveis never share a lote, but all of
		// them get inscricao 1234 and setor 7.
		StmSetorModel setor = new StmSetorModel();
		setor.setNrSetor("7");
		setor.setZona(zona);
		StmQuadraModel quadra = new StmQuadraModel();
		// Each parent is inserted first, and the returned instance is what the child references.
		quadra.setSetor(dao.inserir(setor));
		StmLoteModel lote = new StmLoteModel();
		lote.setQuadra(dao.inserir(quadra));
		lote.setQtAreaTotalLote(areaDoLote);
		StmImovelUrbanoModel imovel = new StmImovelUrbanoModel();
		imovel.setNrInscricaoImovel(1234);
		imovel.setStImovelUrbano(StImovelUrbanoType.ATIVO);
		imovel.setLote(dao.inserir(lote));
		return dao.inserir(imovel);
	}

	protected void item(StmImovelUrbanoModel imovel, StmItemCaractTerrenoModel item) {
		StmImovelItemCaractTerrModel caracteristica = new StmImovelItemCaractTerrModel();
		caracteristica.setImovelUrbano(imovel);
		caracteristica.setItemCaractTerreno(item);
		dao.inserir(caracteristica);
	}

	/** Um servico publico novo disponivel ao imovel. */
	protected StmServicoPublicoModel servico(StmImovelUrbanoModel imovel) {
		// Each call inserts a new StmServicoPublicoModel, so two calls give the imovel two
		// distinct services.
		StmImovelServPublicoModel equipamento = new StmImovelServPublicoModel();
		equipamento.setImovelUrbano(imovel);
		equipamento.setServicoPublico(dao.inserir(new StmServicoPublicoModel()));
		return dao.inserir(equipamento).getServicoPublico();
	}

	/** Grava o pendente e rele o imovel do banco, como a tela o entrega ao calculo. */
	protected ImovelUrbanoCalcModel calc(StmImovelUrbanoModel imovel, double valorVenal) {
		// Flush, then clear, so that find loads a fresh imovel from the database with the items,
		// services and edits inserted through dao.
		dao.flushEntityManager();
		dao.clearEntityManager();
		return new ImovelUrbanoCalcModel(dao.find(StmImovelUrbanoModel.class, imovel.getIdImovelUrbano()), valorVenal, new Date());
	}
}
