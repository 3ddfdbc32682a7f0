/*
 * Builds a JSON report holding this app's package name and the given tags, and hands it to f.a,
 * which posts it on a background thread.
 */
package cn.jpush.android.api;

import android.content.Context;

import cn.jpush.android.helpers.f;

import org.json.JSONObject;

import java.util.Map;

public class m {

	// Sets the app's tags.
	public static void a(Context context, String tags) {
		// Map.of rejects a null tags value with a NullPointerException before anything is sent.
		f.a(context, new JSONObject(Map.of("package", context.getPackageName(), "tags", tags)).toString());
	}
}
