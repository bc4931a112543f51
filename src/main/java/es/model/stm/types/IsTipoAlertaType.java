package es.model.stm.types;

/**
 * Se o tipo de observacao e de alerta (informativa).
 */
public enum IsTipoAlertaType {
	/**
	 * SIM is ordinal 1 and NAO 2. Keep NAO_ENUMERADO as the first constant.
	 */
	NAO_ENUMERADO, SIM, NAO
}
