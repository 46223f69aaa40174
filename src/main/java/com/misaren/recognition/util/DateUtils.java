/*
 * Holds two process-wide millisecond timestamps and formats epoch-millisecond times with a pattern
 * in the default locale.
 */
package com.misaren.recognition.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

	public static long savedTime;
	public static long baseTime;
	
	/**
	 * baseTime stays 0 until assigned, in which case this is milliseconds since the epoch; it is
	 * negative if baseTime lies in the future.
	 */
	public static long elapsedSinceBase(){
		return System.currentTimeMillis() - baseTime;
	}
	
	public static String formatDate(long dateTime, String dateFormatter) {
		return new SimpleDateFormat(dateFormatter, Locale.getDefault()).format(new Date(dateTime));
	}
}
