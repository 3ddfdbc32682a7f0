/*
 * A started service with no binding. START_STICKY asks the system to recreate it after killing it,
 * and onBind returning null refuses binds.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

// The SDK's push service: the receiver and the keep-alive alarm start it; it holds only its lifecycle.
public class PushService extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
