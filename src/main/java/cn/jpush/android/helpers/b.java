/*
 * Turns a JSON push payload into a data.a entity and posts that entity as a system notification.
 * The first a parses title and text and derives the notification id from the message id. Because
 * of that, a repeated message id replaces its earlier notification instead of adding one. The
 * second a shows the entity.
 */
package cn.jpush.android.helpers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import cn.jpush.android.data.a;
import cn.jpush.android.util.aa;
import cn.jpush.android.util.ai;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Objects;

public class b {

	public static a a(Context context, String content, String msgId, String appId, String senderId) {
		try {
			JSONObject json = new JSONObject(content);
			a entity = new a();
			// Objects.hashCode gives 0 for a null msgId, so all such messages share notification
			// id 0.
			entity.id = Objects.hashCode(msgId);
			entity.title = json.optString("title");
			entity.text = json.optString("text");
			// e is true only when text has a non-whitespace character; text "  " gives false.
			entity.e = !ai.a(entity.text);
			return entity;
		} catch (JSONException e) {
			aa.d("b", "not a JSON message: " + content);
			// Callers must handle this null for a payload that isn't JSON.
			return null;
		}
	}

	public static void a(Context context, a entity) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// From Android O, a notification needs an existing channel, so the "push" channel is
			// created before the builder uses it.
			manager.createNotificationChannel(new NotificationChannel("push", "Push", NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, "push");
		} else {
			builder = new Notification.Builder(context);
		}
		// A blank or missing title falls back to the app's label; e is not checked, so empty text
		// is still posted.
		String title = ai.a(entity.title)
				? context.getApplicationInfo().loadLabel(context.getPackageManager()).toString()
				: entity.title;
		manager.notify(entity.id, builder.setSmallIcon(android.R.drawable.stat_notify_chat).setContentTitle(title)
				.setContentText(entity.text).build());
	}
}
