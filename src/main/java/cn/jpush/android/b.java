/*
 * Checks that the app holds the INTERNET permission, logs a warning through aa.d when it does not,
 * and returns the result.
 */
package cn.jpush.android;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import cn.jpush.android.util.aa;

public class b {

	public static boolean a(Context context) {
		if (context.checkCallingOrSelfPermission(Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED) {
			return true;
		}
		aa.d("b", "the app lacks " + Manifest.permission.INTERNET);
		return false;
	}
}
