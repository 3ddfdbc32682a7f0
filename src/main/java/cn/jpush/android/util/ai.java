/*
 * Blank test that is true for null, empty or whitespace-only strings, e.g. "  ".
 */
package cn.jpush.android.util;

public class ai {

	public static boolean a(String s) {
		return s == null || s.trim().isEmpty();
	}
}
