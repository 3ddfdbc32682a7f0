/*
 * Schedules an inexact repeating RTC_WAKEUP alarm that starts PushService about every fifteen
 * minutes, first firing one interval from now.
 */
package cn.jpush.android.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.service.PushService;

public class l {

	// Keeps the push service alive: starts it again every quarter of an hour.
	public static void d(Context context) {
		// The same request code and intent yield the same PendingIntent, so a repeat call replaces
		// the earlier alarm instead of adding another.
		PendingIntent operation = PendingIntent.getService(context, 0, new Intent(context, PushService.class),
				PendingIntent.FLAG_IMMUTABLE);
		((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).setInexactRepeating(AlarmManager.RTC_WAKEUP,
				System.currentTimeMillis() + AlarmManager.INTERVAL_FIFTEEN_MINUTES,
				AlarmManager.INTERVAL_FIFTEEN_MINUTES, operation);
	}
}
