package es.brisarex.business.modelodocumento.stm;

import static es.model.stm.types.TpModeloDocumentoStmType.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import es.brisarex.business.modelodocumento.stm.certidao.CamposBaseCertidaoCadastroMunicipalType;
import es.brisarex.business.modelodocumento.stm.certidao.CetidaoStmListadorDeCampos;
import es.brisarex.business.modelodocumento.stm.certidao.empresa.CamposBaseCertidaoCadastroMunicipalEmpresaType;
import es.brucutu.business.ITypeCamposModeloDocumento;
import es.model.stm.types.TpModeloDocumentoStmType;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class StmListadorDeCamposTest {

	private static final String CERTIDAO = "src/main/java/es/brisarex/business/modelodocumento/stm/certidao/";
	private static final String IMOVEL = CERTIDAO + "imovelurbano/DadosCertidaoImovelUrbano.java";
	private static final String CADASTRO = CERTIDAO + "empresa/DadosCertidaoCadastroMunicipalEmpresa.java";
	private static final String BAIXA = CERTIDAO + "empresa/baixa/DadosCertidaoBaixaEmpresa.java";

	private final StmListadorDeCampos listador = new StmListadorDeCampos();

	/**
	 * Fonte da classe de dados que serve cada modelo. O imovel isento de ITBI usa uma subclasse de
	 * DadosCertidaoImovelUrbano. Os modelos fora do mapa ainda nao tem classe de dados no projeto.
	 */
	private static Map<TpModeloDocumentoStmType, String> classesDeDados() {
		Map<TpModeloDocumentoStmType, String> classes = new EnumMap<>(TpModeloDocumentoStmType.class);
		for (TpModeloDocumentoStmType tp : EnumSet.of(CERTIDAO_IMOVEL_NEGATIVA, CERTIDAO_IMOVEL_POSITIVA,
				CERTIDAO_IMOVEL_POS_EFE_NEG_COBR_EXEC, CERTIDAO_IMOVEL_POS_EFE_NEG_CRED_VENC, CERTIDAO_IMOVEL_POS_EFE_NEG_EXIG_SUSP,
				CERTIDAO_IMOVEL_ISENCAO, CERTIDAO_IMOVEL_POSITIVA_CADASTRO_MUNICIPAL, CERTIDAO_VALOR_VENAL,
				CERTIDAO_VALOR_VENAL_PERSONALIZADA, CERTIDAO_QUITACAO_ITBI_IMOVEL_URBANO, CERTIDAO_IMOVEL_URBANO_ITBI_ISENTO)) {
			classes.put(tp, IMOVEL);
		}
		classes.put(CERTIDAO_EMPRESA_POSITIVA_CADASTRO_MUNICIPAL, CADASTRO);
		classes.put(CERTIDAO_EMPRESA_INSCRICAO_MUNICIPAL, CADASTRO);
		classes.put(CERTIDAO_EMPRESA_BAIXA, BAIXA);
		return classes;
	}

	/** Os getters publicos de String do fonte como campos: getNrInscricaoEmpresa da NR_INSCRICAO_EMPRESA. */
	private static Set<String> getters(String fonte) throws IOException {
		Matcher m = Pattern.compile("public\\s+String\\s+get(\\w+)\\s*\\(\\s*\\)")
				.matcher(new String(Files.readAllBytes(Paths.get(fonte)), StandardCharsets.UTF_8));
		Set<String> campos = new HashSet<>();
		while (m.find()) {
			campos.add(m.group(1).replaceAll("([a-z0-9])([A-Z])", "$1_$2").toUpperCase());
		}
		return campos;
	}

	@Test
	public void listaOsCamposDaInscricaoMunicipalDaEmpresaNumaListaNova() {
		List<ITypeCamposModeloDocumento> esperado = new ArrayList<>(Arrays.asList(CamposBaseCertidaoCadastroMunicipalType.values()));
		esperado.addAll(Arrays.asList(CamposBaseCertidaoCadastroMunicipalEmpresaType.values()));

		List<ITypeCamposModeloDocumento> campos = listador.getCamposPorModelo(CERTIDAO_EMPRESA_INSCRICAO_MUNICIPAL);
		assertEquals(esperado, campos);
		campos.clear();
		assertEquals(esperado, listador.getCamposPorModelo(CERTIDAO_EMPRESA_INSCRICAO_MUNICIPAL));
	}

	@Test
	public void certidoesVemDoListadorDeCertidoesEOsOutrosModelosTemCasoProprio() {
		CetidaoStmListadorDeCampos certidoes = new CetidaoStmListadorDeCampos();
		for (TpModeloDocumentoStmType tp : TpModeloDocumentoStmType.values()) {
			List<ITypeCamposModeloDocumento> campos = listador.getCamposPorModelo(tp);
			assertNotNull(tp.name(), campos);
			if (tp.getFinalidade() == TpModeloDocumentoStmType.Finalidade.CERTIDOES) {
				assertEquals(tp.name(), certidoes.getCamposPorModelo(tp), campos);
			}
		}
	}

	@Test
	public void camposSaoGettersDaClasseDeDadosQueServeOModeloETodoGetterEListado() throws IOException {
		Map<TpModeloDocumentoStmType, String> classes = classesDeDados();
		Map<String, Set<String>> listados = new HashMap<>();
		for (TpModeloDocumentoStmType tp : TpModeloDocumentoStmType.values()) {
			List<String> campos = new ArrayList<>();
			for (ITypeCamposModeloDocumento campo : listador.getCamposPorModelo(tp)) {
				campos.add(campo.name());
			}
			String fonte = classes.get(tp);
			if (fonte == null) {
				// sem classe de dados no projeto o grupo nao tem campos
				assertEquals(tp.name(), Collections.emptyList(), campos);
				continue;
			}
			Set<String> getters = getters(fonte);
			for (String campo : campos) {
				assertTrue(tp + ": " + campo + " nao e getter de " + fonte, getters.contains(campo));
			}
			listados.computeIfAbsent(fonte, f -> new HashSet<>()).addAll(campos);
		}
		for (Map.Entry<String, Set<String>> e : listados.entrySet()) {
			assertEquals(e.getKey(), getters(e.getKey()), e.getValue());
		}
	}
}
