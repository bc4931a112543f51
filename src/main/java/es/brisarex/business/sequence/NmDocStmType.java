package es.brisarex.business.sequence;

/**
 * Documentos numerados pela sequencia de documentos (STM_SEQUENCEDOC); o nome e a chave.
 */
public enum NmDocStmType {
	/**
	 * The name is the key, so renaming a constant restarts its numbering at 1.
	 */
	AUTONOMO, EMPRESA_FORA, EMPRESA_JURIDICA
}
