/*
 * Robolectric tests of PushReceiver and the helpers it reaches. send broadcasts an intent whose
 * message sits under an empty extra key, then advances the main looper. shown grants INTERNET
 * first and collects every posted notification. The report test runs a local HTTP server on port
 * 8765, so it depends on the manifest's REPORT_URL pointing there.
 */
package cn.jpush.android.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {

	private final Application app = RuntimeEnvironment.getApplication();

	private void send(String action, String message) {
		app.sendBroadcast(new Intent(action).setClass(app, PushReceiver.class).putExtra("", message));
		// Runs main-looper work posted up to 500 ms ahead, so delayed work from the receiver has
		// finished before the assertions.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}

	private List<Notification> shown(String... messages) {
		shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
		for (String message : messages) {
			send("show", message);
		}
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	@Test
	public void startPushArmsAlarmAndStartsServiceOnlyWithInternet() {
		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		// Without INTERNET, an empty-action broadcast must neither arm the alarm nor start a
		// service.
		send("", null);
		assertNull(shadowOf(alarms).getNextScheduledAlarm());
		assertNull(shadowOf(app).getNextStartedService());

		shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
		send("", null);
		// The alarm's PendingIntent must target PushService, as l.d builds it.
		Intent alarm = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
		assertEquals(PushService.class.getName(), alarm.getComponent().getClassName());
		assertEquals(PushService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void messagesAreShown() {
		// The second message has no title, so its notification shows the app label.
		List<Notification> shown = shown("{\"title\":\"Hi\",\"text\":\"Lunch at one\"}", "{\"text\":\"Two\"}");
		assertEquals(2, shown.size());
		// The notification is found by title because the list's order is not relied on.
		Notification hi = shown.stream().filter(n -> "Hi".equals(n.extras.getString(Notification.EXTRA_TITLE)))
				.findFirst().get();
		assertEquals("Lunch at one", hi.extras.getString(Notification.EXTRA_TEXT));
	}

	@Test
	public void nothingIsShownForNonJsonOrWhenStopped() {
		// Text that is not JSON makes helpers.b.a return null, so nothing is shown.
		assertTrue(shown("Lunch at one").isEmpty());
		// commit writes the flag at once, so the next broadcast already sees push as stopped.
		cn.jpush.android.data.c.b(app).edit().putBoolean("stopped", true).commit();
		assertTrue(shown("{\"text\":\"Two\"}").isEmpty());
	}

	@Test
	public void statusReportReachesServer() throws Exception {
		// One slot is enough, since only one report is expected.
		BlockingQueue<String> bodies = new ArrayBlockingQueue<>(1);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8765), 0);
		server.createContext("/report", exchange -> {
			bodies.add(new String(exchange.getRequestBody().readAllBytes()));
			// Length -1 answers 200 with no body.
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		try {
			cn.jpush.android.helpers.f.a("m1", 1000, app);
			// f.a returns before its thread posts, so the test waits up to ten seconds for the
			// body.
			String body = bodies.poll(10, TimeUnit.SECONDS);
			// Checks containment only, since the JSON key order is not fixed.
			assertTrue(body, body.contains("m1") && body.contains("1000"));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void signatureMatchesFirstCertificateMd5() {
		PackageInfo info = new PackageInfo();
		info.packageName = "com.example.offered";
		// The certificate is the three bytes of "abc".
		info.signatures = new Signature[] {new Signature("abc".getBytes())};
		shadowOf(app.getPackageManager()).installPackage(info);
		// The expected hex must equal the MD5 of those bytes; writing it in upper case checks that
		// case is ignored.
		assertTrue(cn.jpush.android.util.a.a(app, info.packageName, "900150983CD24FB0D6963F7D28E17F72"));
		assertFalse(cn.jpush.android.util.a.a(app, info.packageName, "00000000000000000000000000000000"));
		// An uninstalled package gives false through the NameNotFoundException path.
		assertFalse(cn.jpush.android.util.a.a(app, "com.example.missing", "900150983cd24fb0d6963f7d28e17f72"));
	}
}
