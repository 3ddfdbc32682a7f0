/*
 * Package-manager and system helpers that work independently from the given Context. They check a
 * signing certificate's MD5 and whether notifications are enabled, and query for the app's own
 * handlers of an action. They also open the app and broadcast connection changes to it.
 */
package cn.jpush.android.util;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class a {

	// Whether installed pkg's first signing certificate has that MD5.
	public static boolean a(Context context, String pkg, String md5) {
		try {
			// Only the first signing certificate is compared.
			byte[] cert = context.getPackageManager().getPackageInfo(pkg, PackageManager.GET_SIGNATURES).signatures[0]
					.toByteArray();
			byte[] digest = MessageDigest.getInstance("MD5").digest(cert);
			// BigInteger(1, …) reads the digest as positive, and %032x pads leading zeros, so a
			// digest starting with byte 0x00 still gives 32 hex digits; the comparison ignores
			// case.
			return String.format("%032x", new BigInteger(1, digest)).equalsIgnoreCase(md5);
		} catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
			// A package that isn't installed gives false instead of throwing.
			return false;
		}
	}

	public static boolean m(Context context) {
		return ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).areNotificationsEnabled();
	}

	// Whether this app has a receiver (or else an activity) for the action, with its package as category.
	public static boolean a(Context context, String action, boolean receiver) {
		// setPackage limits the query to this app's own components.
		Intent intent = new Intent(action).addCategory(context.getPackageName()).setPackage(context.getPackageName());
		PackageManager pm = context.getPackageManager();
		return !(receiver ? pm.queryBroadcastReceivers(intent, 0) : pm.queryIntentActivities(intent, 0)).isEmpty();
	}

	// Opens the app.
	public static void e(Context context) {
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		if (launch != null) {
			// NEW_TASK lets the launch work from a context that is not an activity; an app with no
			// launcher entry is left alone.
			context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}
	}

	// Tells the app that the network came or went.
	public static void a(Context context, boolean connected) {
		// The action is this app's package name plus ".CONNECTION", and the broadcast goes only to
		// this package.
		context.sendBroadcast(new Intent(context.getPackageName() + ".CONNECTION")
				.setPackage(context.getPackageName()).putExtra("connected", connected));
	}
}
