/*
 * Checks that CetidaoStmListadorDeCampos builds a model's field list by appending enum field
 * groups in a fixed order. The common certidao group comes first, then the model's own groups.
 * Cadastro municipal models are the exception: they start with their own base group instead. A
 * model outside the certidoes gets null.
 */
package es.brisarex.business.modelodocumento.stm.certidao;

import static es.model.stm.types.TpModeloDocumentoStmType.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import es.brisarex.business.modelodocumento.stm.certidao.empresa.CamposBaseCertidaoCadastroMunicipalEmpresaType;
import es.brisarex.business.modelodocumento.stm.certidao.imovelurbano.CamposBaseCertidaoImovelUrbanoType;
import es.brisarex.business.modelodocumento.stm.certidao.imovelurbano.CamposCertidaoValorVenalImovelType;
import es.brisarex.business.modelodocumento.stm.certidao.imovelurbano.CamposCertidaoValorVenalPersonalizadaImovelUrbanoType;
import es.brucutu.business.ITypeCamposModeloDocumento;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class CetidaoStmListadorDeCamposTest {

	private final CetidaoStmListadorDeCampos listador = new CetidaoStmListadorDeCampos();

	/**
	 * Flattens the groups into one list, keeping the order of the groups and each enum's
	 * declaration order. The result is the expected value for an equals check that is sensitive to
	 * order.
	 */
	private static List<ITypeCamposModeloDocumento> grupos(ITypeCamposModeloDocumento[]... grupos) {
		List<ITypeCamposModeloDocumento> campos = new ArrayList<>();
		for (ITypeCamposModeloDocumento[] grupo : grupos) {
			campos.addAll(Arrays.asList(grupo));
		}
		return campos;
	}

	@Test
	public void gruposEmOrdemComABaseDasCertidoesPrimeiroSalvoNoCadastroMunicipal() {
		assertEquals(grupos(CamposBaseCertidaoType.values(), CamposBaseCertidaoImovelUrbanoType.values(),
				CamposCertidaoValorVenalImovelType.values()), listador.getCamposPorModelo(CERTIDAO_VALOR_VENAL));
		// The personalised valor venal list leaves out the urban property group that the plain
		// valor venal list includes.
		assertEquals(grupos(CamposBaseCertidaoType.values(), CamposCertidaoValorVenalPersonalizadaImovelUrbanoType.values()),
				listador.getCamposPorModelo(CERTIDAO_VALOR_VENAL_PERSONALIZADA));
		assertEquals(grupos(CamposBaseCertidaoCadastroMunicipalType.values(), CamposBaseCertidaoCadastroMunicipalEmpresaType.values()),
				listador.getCamposPorModelo(CERTIDAO_EMPRESA_POSITIVA_CADASTRO_MUNICIPAL));
	}

	@Test
	public void modeloQueNaoECertidaoDaNull() {
		assertNull(listador.getCamposPorModelo(ALVARA_EMPRESA));
	}
}
