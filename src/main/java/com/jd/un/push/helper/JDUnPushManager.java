/*
 * Wraps Firebase Messaging token retrieval in a lazily created singleton. getDevToken asks
 * FirebaseMessaging for the registration token and, when the task completes, reports success and
 * the token, or "" on failure, to an optional callback. A volatile devToken field caches a value
 * that only updateDevToken sets, and getCacheDevToken returns it.
 */
package com.jd.un.push.helper;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.jd.un.push.fcm.util.logs.LogImpl;

public class JDUnPushManager {
    public final static String TAG = JDUnPushManager.class.getSimpleName();

    private static volatile JDUnPushManager manager = null;

    private JDUnPushManager() {

    }

    /**
     * Double-checked locking; the volatile field makes other threads see a fully built instance
     * once it is non-null.
     */
    public static JDUnPushManager getInstance() {
        if (manager == null) {
            synchronized (JDUnPushManager.class) {
                if (manager == null) {
                    manager = new JDUnPushManager();
                }
            }
        }
        return manager;
    }

    /**
     * getDevToken does not write this field; it stays null until updateDevToken is called.
     */
    private volatile String devToken;

    public void bindClientId(Context context, String pin) {
    }

    public void registerDevToken(Context context, String dt) {

    }

    public void unregisterDevToken(Context context, String dt) {
    }

    public void unbindClientId(Context context, String pin) {

    }

    public void getDevToken(final IRefreshDevTokenCallback callback) {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        if (!task.isSuccessful()) {
                            LogImpl.getInstance().w(TAG, "Fetching FCM registration token failed", task.getException());
                        } else {
                            // Get new FCM registration token
                            String dt = task.getResult();
                            LogImpl.getInstance().i(TAG, "FCM get token: " + dt);
                        }
                        // The callback runs on both outcomes. getResult is read only on success,
                        // because it throws on a failed task.
                        if (callback != null) {
                            callback.onRefreshFinish(task.isSuccessful(), task.isSuccessful() ? task.getResult() : "");
                        }
                    }
                });
    }

    public interface IRefreshDevTokenCallback {
        void onRefreshFinish(boolean result, String DevToken);
    }

    public String getCacheDevToken() {
        return devToken;
    }

    public void updateDevToken(String dv) {
        devToken = dv;
    }
}
