package es.model.stm.types;

/**
 * Se o tomador do servico e obrigatorio.
 */
public enum IsTomadorObrigatorioType {
	/**
	 * The ordinals are SIM 1 and NAO 2. Add new constants only at the end.
	 */
	NAO_ENUMERADO, SIM, NAO
}
