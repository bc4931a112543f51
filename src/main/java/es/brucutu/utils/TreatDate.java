package es.brucutu.utils;

import es.brucutu.business.ExceptionBusiness;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Utilitarios de data.
 */
public final class TreatDate {

	private TreatDate() {
	}

	public static Calendar getAgoraCalendar() {
		return Calendar.getInstance();
	}

	public static Timestamp getAgoraTimestamp() {
		return new Timestamp(System.currentTimeMillis());
	}

	/**
	 * @param data no formato dd/MM/yyyy
	 * @return a data a zero hora, ou null para texto vazio
	 */
	public static Date getDate(String data) {
		if (data == null || data.isBlank()) {
			return null;
		}
		// A new formatter is made on every call because SimpleDateFormat keeps state while
		// parsing.
		SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
		// Strict parsing rejects dates like 31/02/2024 instead of rolling them into March.
		formato.setLenient(false);
		try {
			return formato.parse(data);
		} catch (ParseException e) {
			throw new ExceptionBusiness("Data inv\u00e1lida: " + data, e);
		}
	}

	/**
	 * @return a data num Calendar, ou null
	 */
	public static Calendar getDate(Date data) {
		if (data == null) {
			return null;
		}
		// This uses the default time zone and locale.
		Calendar calendario = Calendar.getInstance();
		calendario.setTime(data);
		return calendario;
	}

	/**
	 * @return a data num Calendar, ou null
	 */
	public static Calendar getCalendar(Date data) {
		return getDate(data);
	}

	/**
	 * @return uma copia do dia as 00:00:00.000
	 */
	public static Calendar ajustaHoraParaZeroHoras(Calendar data) {
		return ajustaHora(data, 0, 0, 0, 0);
	}

	/**
	 * @return uma copia do dia as 23:59:59.999
	 */
	public static Calendar ajustaHoraPara23e59(Calendar data) {
		return ajustaHora(data, 23, 59, 59, 999);
	}

	private static Calendar ajustaHora(Calendar data, int hora, int minuto, int segundo, int milissegundo) {
		// The input is cloned, so the caller's Calendar is left unchanged. A null Calendar throws
		// NullPointerException.
		Calendar ajustada = (Calendar) data.clone();
		ajustada.set(Calendar.HOUR_OF_DAY, hora);
		ajustada.set(Calendar.MINUTE, minuto);
		ajustada.set(Calendar.SECOND, segundo);
		ajustada.set(Calendar.MILLISECOND, milissegundo);
		return ajustada;
	}

	public static int getYear(Date data) {
		// A null date throws NullPointerException.
		return getDate(data).get(Calendar.YEAR);
	}

	public static Date adicionaDiasToDate(Date data, int dias) {
		Calendar calendario = getDate(data);
		// The add carries across months and years. For example, 31/01 plus 1 gives 01/02.
		calendario.add(Calendar.DAY_OF_MONTH, dias);
		return calendario.getTime();
	}

	/**
	 * @return a data de um texto no formato dado, ou null quando o texto nao e uma data nesse formato
	 */
	public static Date getDate(String data, String formato) {
		try {
			// Unlike getDate(String), this parser is lenient, so "32/01/2024" with dd/MM/yyyy
			// becomes 01/02/2024.
			return new SimpleDateFormat(formato).parse(data);
		} catch (ParseException e) {
			return null;
		}
	}

	public static String getDate(Calendar data, String formato) {
		return formatar(data.getTime(), formato);
	}

	/**
	 * @return a mesma data a zero hora
	 */
	public static Date ajustaHoraParaZeroHoras(Date data) {
		// A null date throws NullPointerException.
		return ajustaHoraParaZeroHoras(getDate(data)).getTime();
	}

	/**
	 * @return a mesma data as 23:59:59.999
	 */
	public static Date ajustaHoraPara23e59(Date data) {
		return ajustaHoraPara23e59(getDate(data)).getTime();
	}

	public static String getDate(Date data, String formato) {
		return formatar(data, formato);
	}

	/**
	 * @return a data no formato dado, ou null sem data
	 */
	public static String formatar(Date data, String formato) {
		// A new formatter is made on every call, and a null date gives null instead of throwing.
		return data == null ? null : new SimpleDateFormat(formato).format(data);
	}
}
