/*
 * Holds table name constants and static helpers that strip, drop or quote-mark characters in user
 * text before it is used in SQL.
 */
package com.renvinor.frame.database;

public class SQLiteUtils {
	public static String TABLE_Yeuthich="yeuthich1";

	public static String TABLE_Record="record";
	public static String DbYeuThich = "yeuthich";

	/**
	 * Characters that formatInputSQL marks with a preceding quote and formatInputSQL_RemoveAccent
	 * drops.
	 */
	static String blockCharacterSet = "~#^|&+$%*!@/()\"':;?{}[]=!$^;?×÷<>{}€£¥₩%~`¤♡♥|《》¡¿°•○●□■◇◆♧♣▲▼▶◀↑↓←→☆★▪:);):D:(:(:O";

	public static String removeSpecialCharacter(String str) {
		if (str == null) {
			return new String();
		}
		char chars[] = str.toCharArray();
		String result = new String();
		for (char c : chars) {
			String s = "" + c;
			// Any character other than an ASCII letter or a space becomes a space, so "a1b" yields
			// "a b".
			if (!containsSpecialCharacter(s)) {
				result += c;
			} else {
				result += " ";
			}
		}
		return result.trim();
	}

	public static boolean containsSpecialCharacter(String name) {
		// The pattern must match the whole string, so only a single-character string can return
		// true.
		return (name != null && name.matches("[^A-Za-z ]")) ? true : false;
	}

	public static boolean isInputRawQueryValidated(String rawQuery) {
		char chars[] = rawQuery.toCharArray();
		int quoteCount = 0;
		for (char c : chars) {
			if (c == '\'')
				quoteCount++;
		}
		// An even count means every quote can be paired.
		if (quoteCount % 2 == 0)
			return true;
		else
			return false;
	}

	public static String formatInputSQL(String str) {
		boolean quote = false;
		if (str.contains("'"))
			quote = true;
		if (!quote)
			return str;
		String result = new String();
		char chars[] = str.toCharArray();
		for (char ch : chars) {
			String s = ch + "";
			// Text without a quote returns unchanged; otherwise each listed character, the quote
			// included, gets a quote before it, so "it's" becomes "it''s".
			if (blockCharacterSet.contains(s))
				result += "'";
			result += ch;
		}

		return result;
	}

	public static String formatInputSQL_RemoveAccent(String str) {
		if (str == null) {
			return new String();
		}
		String result = new String();
		char chars[] = str.toCharArray();
		for (char ch : chars) {
			String s = ch + "";
			if (blockCharacterSet.contains(s))
				continue;
			result += ch;
		}

		return result;
	}
}
