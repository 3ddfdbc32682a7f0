/*
 * Builds the JSON bodies reporting that a package was installed or removed, such as
 * {"event":"installed","package":"p"}, with no fixed key order.
 */
package cn.jpush.android.service;

import org.json.JSONObject;

import java.util.Map;

// The reports that an offered app was installed or removed.
public class s {

	public static String a(String pkg) {
		return new JSONObject(Map.of("event", "installed", "package", pkg)).toString();
	}

	public static String b(String pkg) {
		return new JSONObject(Map.of("event", "removed", "package", pkg)).toString();
	}
}
