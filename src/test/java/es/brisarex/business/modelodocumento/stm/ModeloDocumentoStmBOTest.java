/*
 * Checks how ModeloDocumentoStmBO.getMesclado fills a template: each ${UPPER_SNAKE} field becomes
 * the result of the getter with the matching camel-case name on the data object, inserted as
 * written. Null results, getters that do not return String and fields with no getter give empty
 * text, and a lowercase marker stays as it is. A getter that throws stops the merge: a business
 * error passes through and any other error is wrapped.
 */
package es.brisarex.business.modelodocumento.stm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import es.brucutu.business.ExceptionBusiness;
import es.model.stm.model.StmModeloDocumentoModel;

import org.junit.Test;

public class ModeloDocumentoStmBOTest {

	/** Dados de teste: cada getter conta as chamadas. */
	public static class Dados {
		/**
		 * Counts calls to getNmRazaoSocial, so the test can prove that a field used twice is read
		 * only once.
		 */
		public int chamadas;

		public String getNmRazaoSocial() {
			chamadas++;
			return "<b>Loja</b>";
		}

		public String getVlDebitos() {
			// The $1 proves the value is copied as text and is not read as a regex group
			// reference.
			return "R$ 1.000,00 $1";
		}

		public String getDsVazio() {
			return null;
		}

		public Integer getNrNaoTexto() {
			return 1;
		}

		public String getDsAborta() {
			throw new ExceptionBusiness("Demonstrativo ausente");
		}

		public String getDsFalha() {
			throw new IllegalStateException("falha");
		}
	}

	private static String mesclar(Object dados, String texto) {
		StmModeloDocumentoModel modelo = new StmModeloDocumentoModel();
		modelo.setDsConteudo(texto);
		// The BO gets a null entity manager and a null session, so these merges run without a
		// database.
		return new ModeloDocumentoStmBO(null, null).getMesclado(dados, modelo).toString();
	}

	@Test
	public void trocaCadaCampoPeloGetterDeMesmoNomeComOValorComoVeio() {
		Dados dados = new Dados();
		assertEquals("<p><b>Loja</b> deve R$ 1.000,00 $1 (<b>Loja</b>)[][][]${minusculo}</p>",
				mesclar(dados, "<p>${NM_RAZAO_SOCIAL} deve ${VL_DEBITOS} (${NM_RAZAO_SOCIAL})[${DS_VAZIO}][${NR_NAO_TEXTO}][${SEM_GETTER}]${minusculo}</p>"));
		assertEquals(1, dados.chamadas);
		assertEquals("[]", mesclar(null, "[${NM_RAZAO_SOCIAL}]"));
		assertEquals("", mesclar(dados, null));
	}

	@Test
	public void erroDeUmCampoInterrompeAMescla() {
		try {
			mesclar(new Dados(), "${DS_ABORTA}");
			fail();
		} catch (ExceptionBusiness e) {
			assertEquals("Demonstrativo ausente", e.getMessage());
		}
		try {
			mesclar(new Dados(), "${DS_FALHA}");
			fail();
		} catch (ExceptionBusiness e) {
			assertEquals("Erro no campo DS_FALHA", e.getMessage());
			assertSame(IllegalStateException.class, e.getCause().getClass());
		}
	}
}
