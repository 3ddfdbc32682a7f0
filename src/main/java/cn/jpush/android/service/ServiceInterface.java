/*
 * Starts PushService unless the "stopped" preference is set, and stops it when the network goes.
 * c(context, ms) delays the start through the main looper.
 */
package cn.jpush.android.service;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class ServiceInterface {

	public static void c(final Context context, int ms) {
		// The flag is read when the posted call runs, not when it is scheduled.
		new Handler(Looper.getMainLooper()).postDelayed(() -> c(context), ms);
	}

	public static void c(Context context) {
		if (!f(context)) {
			context.startService(new Intent(context, PushService.class));
		}
	}

	// Whether push was stopped.
	public static boolean f(Context context) {
		return cn.jpush.android.data.c.b(context).getBoolean("stopped", false);
	}

	// The network is back.
	public static void g(Context context) {
		c(context);
	}

	// The network is gone.
	public static void h(Context context) {
		context.stopService(new Intent(context, PushService.class));
	}
}
