/*
 * Downloads the URL in each intent's data into the app's files directory, naming the file by the
 * URL's last path segment. The last failed URL is kept in static c, so a() and a(Context) can
 * retry it later. IntentService handles intents one at a time on a worker thread.
 */
package cn.jpush.android.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.jpush.android.util.aa;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class DownloadService extends IntentService {

	// The download that failed and waits for the network.
	private static Uri c;

	public DownloadService() {
		super("DownloadService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Uri uri = intent.getData();
		try (InputStream in = new URL(uri.toString()).openStream()) {
			Files.copy(in, new File(getFilesDir(), uri.getLastPathSegment()).toPath(),
					StandardCopyOption.REPLACE_EXISTING);
			// c is cleared only when this download is the one that failed before.
			if (uri.equals(c)) {
				c = null;
			}
		} catch (IOException e) {
			aa.d("DownloadService", uri + ": " + e);
			// Only the latest failure is kept; an earlier failed URL is dropped.
			c = uri;
		}
	}

	public static boolean a() {
		return c != null;
	}

	public static void a(Context context) {
		// Call only while a() is true, since the intent carries c as its data.
		context.startService(new Intent(context, DownloadService.class).setData(c));
	}
}
