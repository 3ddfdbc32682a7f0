/*
 * Dispatches broadcasts reaching the push SDK by comparing the intent action against entries of
 * the decoded string table, and does nothing unless cn.jpush.android.b.a accepts the application
 * context. Package-data actions report an install or removal record for the package named in the
 * data URI, and notification actions report codes through helpers.f and either rebuild a
 * notification entity or forward the intent to the host app under a permission. Another action
 * opens a rich-push file in an activity, and a flag on the intent can show a styled Toast instead.
 * Connectivity changes update the shared flag b.b and start or stop work through ServiceInterface
 * and DownloadService.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.util.aa;
import cn.jpush.android.util.ai;

import java.io.File;

public class PushReceiver extends BroadcastReceiver {

	/**
	 * Decoded once in the static initializer; every action name, extra key and log text used below
	 * is looked up here by index, so reordering entries changes which branch matches.
	 */
	private static final String[] z;

	public static cn.jpush.android.data.d a_3 = null;

	static {
		String[] table = new String[] {
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "",
				"" };
		// Each entry is decoded by XOR with a repeating five-character key.
		for (int entry = 0; entry < table.length; entry++) {
			char[] chars = table[entry].toCharArray();
			for (int index = 0; index < chars.length; index++) {
				int key;
				switch (index % 5) {
				case 0:
					key = 67;
					break;
				case 1:
					key = 18;
					break;
				case 2:
					key = 3;
					break;
				case 3:
					key = 93;
					break;
				default:
					key = 70;
					break;
				}
				chars[index] = (char) (key ^ chars[index]);
			}
			// Interning lets repeated lookups share one instance per decoded string.
			table[entry] = new String(chars).intern();
		}
		z = table;
	}

	@Override
	public void onReceive(final Context context, final Intent intent) {

		if (intent == null) {
			aa.d(z[11],
					z[22]);
		} else {
			String action;
			try {
				action = intent.getAction();
				aa.b(z[11], z[30] + action);
			} catch (NullPointerException localException) {
				// When reading the action throws, the broadcast is logged and dropped so no branch
				// runs.
				aa.d(z[11], z[39]);
				return;
			}
			// Failing this check silently ignores every action, including connectivity changes.
			if (!cn.jpush.android.b.a(context.getApplicationContext())) {
			} else if  (action.equals(z[19])) {
				cn.jpush.android.util.l.d(context);
				ServiceInterface.c(context, 500);
			} else if  (action.equals(z[25])) {
				String dataString = intent.getDataString();
				if (dataString != null) {
					// Data strings must be longer than eight characters and start with the
					// expected prefix, because the package name is taken by cutting off the first
					// eight characters.
					if (dataString.trim().length() <= 8 || !dataString.startsWith(z[44])) {
						aa.d(z[11], z[2] + dataString);
					} else {
						final String packageName = dataString.substring(8);
						String record = cn.jpush.android.data.c.a(context, packageName);
						// The install record is read before the package event is posted, so its
						// fields can still be reported below.
						cn.jpush.android.helpers.f.a(context, s.a(packageName));
						try  {
							if (!TextUtils.isEmpty(record)) {
								String[] parts = record.split("");
								if (parts.length > 0) {
									String appId = parts[0];
									cn.jpush.android.helpers.f.a(appId,
											1002, context);
									// Missing fields default to an empty string, so a record with
									// one field yields appId with no signature and no topics.
									String signature = parts.length >= 2 ? parts[1] : "";
									String topicsAfterDownload = parts.length < 3 ? "" : parts[2];
									aa.e();
									if (signature.equals(z[48])) {
									} else {
										// A signature other than the z[48] value is checked
										// against the installed package, and a mismatch reports
										// code 1100 for the same appId.
										if (!cn.jpush.android.util.a.a(context, packageName, signature)) {
											aa.b();
											cn.jpush.android.helpers.f.a(appId,
													1100,
													context);
										}
									}
									// Falls back to the appId when the topics field is empty; for
									// example a record with only an appId and signature passes the
									// appId.
									cn.jpush.android.api.m.a(context,
											ai.a(topicsAfterDownload)
												? appId
												: topicsAfterDownload);
								}
							}
						} catch (Exception e) {
							aa.e();
						}
					}
				} else {
					aa.d(z[11], action
							+ z[4]);
				}
			} else if  (action.equals(z[21])) {
				String dataString = intent.getDataString();
				if (dataString != null) {
					if (dataString.trim().length() <= 8
							|| !dataString.startsWith(z[44])) {
						aa.d(z[11], z[2] + dataString);
					} else {
						final String packageName = dataString.substring(8);
						cn.jpush.android.helpers.f.a(context, s.b(packageName));
					}
				} else {
					aa.d(z[11], action
							+ z[4]);
				}
			} else if  (action.equals(z[50])) {
				ServiceInterface.c(context);
			} else if  (action.equals(z[9])) {
				cn.jpush.android.data.d message = (cn.jpush.android.data.d) intent
						.getSerializableExtra(z[20]);
				// Only messages whose a() returns true are opened, and the cast below requires
				// them to be of type j.
				if ((null != message) && message.a()) {
					cn.jpush.android.helpers.f.a(message.c,
							1015,
							context);
					cn.jpush.android.data.j messageRichPush = (cn.jpush.android.data.j) message;
					Intent web = new Intent();
					// Required because the receiver context is not an activity, so startActivity
					// would otherwise throw.
					web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					web.setAction(z[37]);
					web.setDataAndType(Uri.fromFile(new File(messageRichPush.ah)), z[47]);
					context.startActivity(web);
				}
			} else if  (action.startsWith(z[24])) {
				int notificationDeleteType = intent.getIntExtra(z[34], 0);
				aa.b();
				// Type 0 stops early when ServiceInterface.f is true or util.a.m is false, while
				// any other type skips both checks.
				if (notificationDeleteType == 0) {
					if (ServiceInterface.f(context)) {
						aa.c();
						return;
					} else if (!cn.jpush.android.util.a.m(context)) {
						aa.c();
						return;
					}
				}
				String msg_content = intent.getStringExtra(z[36]);
				if (!ai.a(msg_content)) {
					cn.jpush.android.data.a entity = cn.jpush.android.helpers.b
							.a(context, msg_content,
									intent.getStringExtra(z[23]),
									intent.getStringExtra(z[43]), intent.getStringExtra(z[17]));
					if (null == entity) {
						aa.d();
					} else {
						if (entity.e) {
							entity.h_2 = true;
							cn.jpush.android.helpers.b.a(context, entity);
						}
						// Runs only when an entity was built, so lower-priority receivers of an
						// ordered broadcast never see handled notifications.
						abortBroadcast();
					}
				}
			} else if  (action.startsWith(z[1])) {
				if (intent.getBooleanExtra(z[28], false)) {
					String str = intent.getStringExtra(z[3]);
					int tricky_tips_type = intent.getIntExtra(z[35], -1);
					// A missing type extra yields -1 and shows a plain toast, whose text is
					// replaced by the z[12] extra when that is non-empty.
					if (tricky_tips_type == -1) {
						String cartoonUrl = intent.getStringExtra(z[12]);
						Toast toast = Toast.makeText(context, str, Toast.LENGTH_LONG);
						View v = toast.getView();
						// The instanceof checks leave the default toast untouched when getView
						// returns null or another layout.
						if (v instanceof LinearLayout) {
							LinearLayout lv = (LinearLayout) v;
							View innerView = lv.getChildAt(0);
							if (innerView instanceof TextView) {
								TextView messageView = (TextView) innerView;
								if (!ai.a(cartoonUrl)) {
									messageView.setText(cartoonUrl);
								}
								messageView.setTextSize(13);
							}
						}
						toast.show();
					} else {
						if (!ai.a(str)) {
							SpannableStringBuilder spanText;
							String firstPart = z[46];
							String secondPart = z[41];
							String thirdPart = z[16];
							String fourthPart = z[40];
							String fifthPart = z[42];
							// Types 1 and 2 swap the second and fourth segments, and any other
							// type keeps the defaults set above.
							switch (tricky_tips_type) {
							case 1:
								secondPart = z[26];
								thirdPart = z[16];
								fourthPart = z[5];
								break;
							case 2:
								secondPart = z[49];
								thirdPart = z[16];
								fourthPart = z[27];
							default:
							}
							spanText = new SpannableStringBuilder(firstPart + str + secondPart + thirdPart + fourthPart + fifthPart);
							int length;
							length = firstPart.length();

							int strLength;
							strLength = str.length() + length;
							spanText.setSpan(new ForegroundColorSpan(0xFF3197FF), length, strLength,
									Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							// The second span starts two characters into secondPart and ends at
							// its end; with firstPart length 3, str length 4 and secondPart length
							// 5 the spans are [3,7) and [9,12).
							int secondStart = strLength + 2;
							length = secondPart.length() + secondStart - 2;
							spanText.setSpan(new ForegroundColorSpan(0xFF3197FF), secondStart, length,
									Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							// Advancing past thirdPart makes length the start of fourthPart, which
							// gets the third colored span.
							length += thirdPart.length();

							spanText.setSpan(new ForegroundColorSpan(0xFF3197FF), length, length + fourthPart.length(),
									Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

							Toast toast = Toast.makeText(context, str, Toast.LENGTH_LONG);
							View v = toast.getView();
							if (v instanceof LinearLayout) {
								LinearLayout lv = (LinearLayout) v;
								View innerView = lv.getChildAt(0);
								if (innerView instanceof TextView) {
									TextView messageView = (TextView) innerView;
									if (spanText != null) {
										messageView.setText(spanText);
									}
									messageView.setTextSize(13);
								}
							}
							toast.show();
						}
					}

				} else {
					String message_id = intent.getStringExtra(z[0]);

					if(!ai.a(message_id)){
						String appkey = intent.getStringExtra(z[38]);
						aa.b();

						// The 1000 report is skipped only when the appkey extra is present but
						// empty; a missing appkey still reports.
						boolean referKey = appkey != null && "".equals(appkey) ;
						if (!referKey) {
							cn.jpush.android.helpers.f.a(message_id, 1000, context);
						}
					}

					// When util.a.a rejects the z[14] action, util.a.e runs instead of any forward
					// to the host app.
					if (! cn.jpush.android.util.a.a(context, z[14], true)) {
						aa.b(z[11], z[31]);
						cn.jpush.android.util.a.e(context);
					} else {
						Intent intent1 = new Intent(z[14]);
						// All original extras are copied, so the host app sees the same payload.
						intent1.putExtras(intent.getExtras());

						String pkg = intent.getStringExtra(z[33]);
						if (ai.a(pkg)) {
							pkg = context.getPackageName();
						}
						intent1.addCategory(pkg);
						aa.c();
						String permission = pkg + z[32];
						// The receiver must hold the permission built from the package name, and
						// the category limits delivery to that package.
						context.sendBroadcast(intent1, permission);
					}
				}
			} else if  (action.equalsIgnoreCase(z[7])) {
				NetworkInfo activeNetInfo = intent.getParcelableExtra(z[8]);
				if (activeNetInfo == null) {
					aa.d();
				} else {
					aa.b();
					// Events for these two mobile network types are ignored and leave b.b
					// unchanged.
					if ((ConnectivityManager.TYPE_MOBILE_MMS == activeNetInfo.getType())
							|| (ConnectivityManager.TYPE_MOBILE_SUPL == activeNetInfo.getType())) {
						aa.b();
					} else {
						boolean connected;
						// The z[29] extra forces the disconnected path even when the reported
						// state says connected.
						if (intent.getBooleanExtra(z[29], false)) {
							aa.b();
							b.b = false;
							ServiceInterface.h(context);
							connected = false;
						} else if (NetworkInfo.State.CONNECTED == activeNetInfo.getState()) {
							aa.b();
							ServiceInterface.g(context);
							b.b = true;

							// Pending downloads are resumed only after b.b is set true.
							if (DownloadService.a()) {
								DownloadService.a(context);
							}
							connected = true;
						} else if (NetworkInfo.State.DISCONNECTED == activeNetInfo
								.getState()) {
							aa.b();
							b.b = false;
							ServiceInterface.h(context);
							connected = false;
						} else {
							aa.b();
							connected = false;
						}

						// Runs for every handled network type with the computed connection result.
						cn.jpush.android.util.a.a(context, connected);
					}
				}
			}
		}
	}
}
