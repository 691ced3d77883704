// Stand-in for the maker's device-fingerprint SDK (com.jd.sec): the service its alarm starts; it has
// nothing to report and stops at once.
package com.jd.sec.logo;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AlarmIntentService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
