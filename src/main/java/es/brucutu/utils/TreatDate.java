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

	public static String formatar(Date data, String formato) {
		return new SimpleDateFormat(formato).format(data);
	}
}
