/*
 * Reads the SDK's private shared-preferences file, where a package name maps to a stored string.
 */
package cn.jpush.android.data;

import android.content.Context;
import android.content.SharedPreferences;

public class c {

	// The record kept for an app that the SDK offered, or null.
	public static String a(Context context, String pkg) {
		return b(context).getString(pkg, null);
	}

	// The SDK's preferences.
	public static SharedPreferences b(Context context) {
		// Every caller gets the same "push_sdk" file, so these records and ServiceInterface's
		// "stopped" flag live side by side.
		return context.getSharedPreferences("push_sdk", Context.MODE_PRIVATE);
	}
}
