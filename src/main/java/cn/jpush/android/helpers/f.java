/*
 * Posts JSON reports over HTTP to the URL held in the manifest meta-data, starting a new
 * background thread for each call. Any failure is only logged, including a missing meta-data entry
 * or a refused connection. Callers get no result and may return before the request is sent.
 */
package cn.jpush.android.helpers;

import android.content.Context;
import android.content.pm.PackageManager;

import cn.jpush.android.util.aa;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

// Sends reports to the URL in the app's manifest meta-data REPORT_URL.
public class f {

	public static void a(final Context context, final String json) {
		// The request runs off the caller's thread, so a call from the main thread does not block
		// it.
		new Thread(() -> {
			try {
				// A null metaData or URL throws here and ends in the catch below, so nothing is
				// sent.
				String url = context.getPackageManager().getApplicationInfo(context.getPackageName(),
						PackageManager.GET_META_DATA).metaData.getString("REPORT_URL");
				HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
				// Enabling output makes HttpURLConnection send a POST.
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/json");
				try (OutputStream out = connection.getOutputStream()) {
					out.write(json.getBytes(StandardCharsets.UTF_8));
				}
				// getResponseCode waits for the server's answer; only a non-200 answer is logged.
				int code = connection.getResponseCode();
				connection.disconnect();
				if (code != HttpURLConnection.HTTP_OK) {
					aa.d("f", "report answered " + code);
				}
			} catch (Exception e) {
				aa.d("f", "report failed: " + e);
			}
		}).start();
	}

	// Reports that message msgId reached the status code.
	public static void a(String msgId, int code, Context context) {
		// Produces a body such as {"msg_id":"m1","code":1000}, with code as a JSON number; key
		// order is not fixed.
		a(context, new JSONObject(Map.of("msg_id", msgId, "code", code)).toString());
	}
}
