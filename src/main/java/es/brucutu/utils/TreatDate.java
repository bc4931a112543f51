package es.brucutu.utils;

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
	 * @return a data de um texto dd/MM/yyyy, ou null quando o texto nao e uma data nesse formato
	 */
	public static Date getDate(String data) {
		try {
			return new SimpleDateFormat("dd/MM/yyyy").parse(data);
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * @return a data de um texto no formato dado, ou null quando o texto nao e uma data nesse formato
	 */
	public static Date getDate(String data, String formato) {
		try {
			return new SimpleDateFormat(formato).parse(data);
		} catch (ParseException e) {
			return null;
		}
	}

	public static Calendar getDate(Date data) {
		Calendar calendario = Calendar.getInstance();
		calendario.setTime(data);
		return calendario;
	}

	public static String getDate(Calendar data, String formato) {
		return formatar(data.getTime(), formato);
	}

	/**
	 * @return a mesma data a zero hora
	 */
	public static Date ajustaHoraParaZeroHoras(Date data) {
		Calendar calendario = getDate(data);
		calendario.set(Calendar.HOUR_OF_DAY, 0);
		calendario.set(Calendar.MINUTE, 0);
		calendario.set(Calendar.SECOND, 0);
		calendario.set(Calendar.MILLISECOND, 0);
		return calendario.getTime();
	}

	public static String formatar(Date data, String formato) {
		return new SimpleDateFormat(formato).format(data);
	}
}
