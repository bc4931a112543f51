/*
 * Checks StmListadorDeCampos.getCamposPorModelo for every model type. Each call must give a fresh
 * list, and certidao models must get exactly what CetidaoStmListadorDeCampos gives. Every listed
 * field name must match a public String getter of the data class that serves the model.
 * classesDeDados maps model types to data classes, first by name pattern and then by fixed
 * overrides, and getters turns a class's getters into field names. The last test compares the two
 * sets in both directions, so it fails on a field with no getter and on a getter that no model
 * lists.
 */
package es.brisarex.business.modelodocumento.stm;

import static es.model.stm.types.TpModeloDocumentoStmType.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import es.brisarex.business.modelodocumento.stm.certidao.CamposBaseCertidaoCadastroMunicipalType;
import es.brisarex.business.modelodocumento.stm.certidao.CetidaoStmListadorDeCampos;
import es.brisarex.business.modelodocumento.stm.certidao.DadosBaseCertidao;
import es.brisarex.business.modelodocumento.stm.certidao.empresa.CamposBaseCertidaoCadastroMunicipalEmpresaType;
import es.brisarex.business.modelodocumento.stm.certidao.empresa.DadosCertidaoCadastroMunicipalEmpresa;
import es.brisarex.business.modelodocumento.stm.certidao.empresa.baixa.DadosCertidaoBaixaEmpresa;
import es.brisarex.business.modelodocumento.stm.certidao.autonomo.DadosCertidaoAutonomo;
import es.brisarex.business.modelodocumento.stm.certidao.empresa.DadosCertidaoEmpresa;
import es.brisarex.business.modelodocumento.stm.certidao.imovelrural.DadosCertidaoImovelRural;
import es.brisarex.business.modelodocumento.stm.certidao.imovelurbano.DadosCertidaoImovelUrbano;
import es.brisarex.business.modelodocumento.stm.certidao.pessoaFisica.DadosCertidaoPessoaFisica;
import es.brisarex.business.modelodocumento.stm.certidaoimovelitbiisento.DadosImovelRuralItbiIsento;
import es.brisarex.business.modelodocumento.stm.certidaoimovelitbiisento.DadosImovelUrbanoItbiIsento;
import es.brucutu.business.ITypeCamposModeloDocumento;
import es.model.stm.types.TpModeloDocumentoStmType;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class StmListadorDeCamposTest {

	/**
	 * JUnit 4 creates a new test instance for each method, so every test gets its own listador.
	 */
	private final StmListadorDeCampos listador = new StmListadorDeCampos();

	/**
	 * Classe de dados que serve cada modelo: a que CertidaoNovoBO.getCertidaoMesclada escolhe pelo cadastro da certidao,
	 * e as de cadastro municipal e de baixa da empresa, que o chamador monta. Os modelos fora do mapa ainda nao tem
	 * classe de dados no projeto.
	 */
	private static Map<TpModeloDocumentoStmType, Class<?>> classesDeDados() {
		Map<TpModeloDocumentoStmType, Class<?>> classes = new EnumMap<>(TpModeloDocumentoStmType.class);
		for (TpModeloDocumentoStmType tp : TpModeloDocumentoStmType.values()) {
			String nome = tp.name();
			// The order of the branches matters. The rural test comes first because
			// CERTIDAO_IMOVEL_RURAL names also start with CERTIDAO_IMOVEL. Because && binds
			// tighter than ||, the second half needs both a CERTIDAO_ prefix and a _RURAL suffix.
			if (nome.startsWith("CERTIDAO_IMOVEL_RURAL") || nome.endsWith("_RURAL") && nome.startsWith("CERTIDAO_")) {
				classes.put(tp, DadosCertidaoImovelRural.class);
			} else if (nome.startsWith("CERTIDAO_IMOVEL") || nome.startsWith("CERTIDAO_VALOR_VENAL") || nome.endsWith("ITBI_IMOVEL_URBANO")) {
				classes.put(tp, DadosCertidaoImovelUrbano.class);
			} else if (nome.startsWith("CERTIDAO_EMPRESA")) {
				classes.put(tp, DadosCertidaoEmpresa.class);
			} else if (nome.startsWith("CERTIDAO_PFISICA") || nome.equals("CERTIDAO_SEM_CADASTRO_NEGATIVA")) {
				classes.put(tp, DadosCertidaoPessoaFisica.class);
			} else if (nome.startsWith("CERTIDAO_AUTONOMO")) {
				classes.put(tp, DadosCertidaoAutonomo.class);
			}
		}
		// These puts run after the loop and replace its choices. Without them, the ITBI isento
		// names would get the generic urban or rural class, and the cadastro municipal and baixa
		// names would get the generic empresa class.
		classes.put(CERTIDAO_IMOVEL_URBANO_ITBI_ISENTO, DadosImovelUrbanoItbiIsento.class);
		classes.put(CERTIDAO_IMOVEL_RURAL_ITBI_ISENTO, DadosImovelRuralItbiIsento.class);
		classes.put(CERTIDAO_EMPRESA_POSITIVA_CADASTRO_MUNICIPAL, DadosCertidaoCadastroMunicipalEmpresa.class);
		classes.put(CERTIDAO_EMPRESA_INSCRICAO_MUNICIPAL, DadosCertidaoCadastroMunicipalEmpresa.class);
		classes.put(CERTIDAO_EMPRESA_BAIXA, DadosCertidaoBaixaEmpresa.class);
		return classes;
	}

	/** Os getters publicos de String, herdados ou nao, como campos: getNrInscricaoEmpresa da NR_INSCRICAO_EMPRESA. */
	private static Set<String> getters(Class<?> classe) {
		Set<String> campos = new HashSet<>();
		// getMethods includes inherited public methods. Only getters that take no arguments and
		// return String count, so getClass is left out. The regex puts an underscore before each
		// capital that follows a lowercase letter or a digit.
		for (Method m : classe.getMethods()) {
			if (m.getName().startsWith("get") && m.getParameterCount() == 0 && m.getReturnType() == String.class) {
				campos.add(m.getName().substring(3).replaceAll("([a-z0-9])([A-Z])", "$1_$2").toUpperCase());
			}
		}
		return campos;
	}

	@Test
	public void listaOsCamposDaInscricaoMunicipalDaEmpresaNumaListaNova() {
		// Order matters: list equality expects the cadastro municipal base fields first, then the
		// empresa fields.
		List<ITypeCamposModeloDocumento> esperado = new ArrayList<>(Arrays.asList(CamposBaseCertidaoCadastroMunicipalType.values()));
		esperado.addAll(Arrays.asList(CamposBaseCertidaoCadastroMunicipalEmpresaType.values()));

		List<ITypeCamposModeloDocumento> campos = listador.getCamposPorModelo(CERTIDAO_EMPRESA_INSCRICAO_MUNICIPAL);
		assertEquals(esperado, campos);
		// Clearing the returned list must not change the result of the next call, so the listador
		// may not hand out a shared list.
		campos.clear();
		assertEquals(esperado, listador.getCamposPorModelo(CERTIDAO_EMPRESA_INSCRICAO_MUNICIPAL));
	}

	@Test
	public void certidoesVemDoListadorDeCertidoesEOsOutrosModelosTemCasoProprio() {
		CetidaoStmListadorDeCampos certidoes = new CetidaoStmListadorDeCampos();
		for (TpModeloDocumentoStmType tp : TpModeloDocumentoStmType.values()) {
			List<ITypeCamposModeloDocumento> campos = listador.getCamposPorModelo(tp);
			assertNotNull(tp.name(), campos);
			// Models with any other purpose only have to give a non-null list.
			if (tp.getFinalidade() == TpModeloDocumentoStmType.Finalidade.CERTIDOES) {
				assertEquals(tp.name(), certidoes.getCamposPorModelo(tp), campos);
			}
		}
	}

	@Test
	public void camposSaoGettersDaClasseDeDadosQueServeOModeloETodoGetterEListado() {
		Map<TpModeloDocumentoStmType, Class<?>> classes = classesDeDados();
		Map<Class<?>, Set<String>> listados = new HashMap<>();
		for (TpModeloDocumentoStmType tp : TpModeloDocumentoStmType.values()) {
			List<String> campos = new ArrayList<>();
			for (ITypeCamposModeloDocumento campo : listador.getCamposPorModelo(tp)) {
				// The name() of each field constant is compared with the names built from the
				// getters.
				campos.add(campo.name());
			}
			Class<?> fonte = classes.get(tp);
			// A model with no data class may list nothing, or only fields that DadosBaseCertidao
			// has getters for.
			if (fonte == null) {
				// sem classe de dados no projeto so os campos comuns de DadosBaseCertidao podem estar listados
				assertTrue(tp.name(), getters(DadosBaseCertidao.class).containsAll(campos));
				continue;
			}
			Set<String> getters = getters(fonte);
			for (String campo : campos) {
				assertTrue(tp + ": " + campo + " nao e getter de " + fonte, getters.contains(campo));
			}
			// Collects, for each data class, every field listed by the models it serves.
			listados.computeIfAbsent(fonte, f -> new HashSet<>()).addAll(campos);
		}
		// todo getter e campo de um modelo servido pela classe ou por uma superclasse dela
		for (Class<?> classe : listados.keySet()) {
			Set<String> campos = new HashSet<>();
			// Builds the union of the fields listed for this class and for any mapped supertype of
			// it, found with isAssignableFrom. That union must equal the class's getters exactly,
			// so a getter that no such model lists fails the test.
			listados.forEach((outra, deOutra) -> campos.addAll(outra.isAssignableFrom(classe) ? deOutra : Collections.emptySet()));
			assertEquals(classe.getName(), getters(classe), campos);
		}
	}
}
