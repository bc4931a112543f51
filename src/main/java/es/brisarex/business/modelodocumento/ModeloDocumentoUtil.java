package es.brisarex.business.modelodocumento;

import es.brucutu.business.ITypeCamposModeloDocumento;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Utilitarios dos modelos de documento.
 */
public class ModeloDocumentoUtil {

	/**
	 * Lista nova e modificavel com os campos na ordem do array, sem remover repetidos.
	 */
	public List<ITypeCamposModeloDocumento> getCamposListDoArray(ITypeCamposModeloDocumento[] campos) {
		// Copies into an ArrayList because Arrays.asList on its own is fixed-size; a null array
		// throws.
		return new ArrayList<ITypeCamposModeloDocumento>(Arrays.asList(campos));
	}
}
