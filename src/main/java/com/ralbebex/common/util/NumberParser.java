/*
 * Parses trimmed strings into numbers, falling back to a caller-given default when the text does
 * not match.
 */
package com.ralbebex.common.util;

public class NumberParser {
	public static double parseDouble(String time, double def) {
		if (time == null) {
			return def;
		}
		time = time.trim();
		// Accepts "-1.5" or "12", but "-12" and "3." return def.
		if (time.matches("(^-?\\d+\\.\\d+)|(\\d+)")) {
			return Double.parseDouble(time);
		}
		return def;
	}

	public static float parseFloat(String time, float def) {
		if (time == null) {
			return def;
		}
		time = time.trim();
		// Blank text gives 0, not def.
		if (time.isEmpty()) {
			return 0.0f;
		}
		if (time.matches("^(\\d+)|(\\d+\\.\\d+)$")) {
			return Float.parseFloat(time);
		}
		return def;
	}

	public static int parseInt(String time, int def) {
		if (time == null) {
			return def;
		}
		time = time.trim();
		// Digits beyond int range still pass this check, and Integer.parseInt then throws
		// NumberFormatException.
		if (time.matches("\\d+")) {
			return Integer.parseInt(time);
		}
		return def;
	}

	/**
	 * Double.MIN_VALUE is the smallest positive double, not the most negative one.
	 */
	public static Double parseDoubleOrMin(String h) {
		return parseDouble(h, Double.MIN_VALUE);
	}

	public static int parseIntOrMin(String h) {
		return parseInt(h, Integer.MIN_VALUE);
	}

}
