/*
 * Logging helpers. b and d with arguments write debug and warning lines. The no-argument b, c, d
 * and e log their caller's location at debug, info, warn and error.
 */
package cn.jpush.android.util;

import android.util.Log;

public class aa {

	public static void b(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void d(String tag, String msg) {
		Log.w(tag, msg);
	}

	public static void b() {
		a(Log.DEBUG);
	}

	public static void c() {
		a(Log.INFO);
	}

	public static void d() {
		a(Log.WARN);
	}

	public static void e() {
		a(Log.ERROR);
	}

	// Logs the place that called b(), c(), d() or e().
	private static void a(int priority) {
		// Frame 0 is a(int), frame 1 the public wrapper and frame 2 its caller, so a must only be
		// called through those wrappers.
		StackTraceElement place = new Throwable().getStackTrace()[2];
		Log.println(priority, place.getClassName(), place.toString());
	}
}
