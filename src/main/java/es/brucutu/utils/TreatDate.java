package es.brucutu.utils;

import java.sql.Timestamp;
import java.util.Calendar;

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
}
