/*
 * Starts a new visit on VisitTracker when the app comes back after a long enough pause. Every
 * activity pause stamps the time, and the next resume compares the elapsed whole seconds with the
 * configured timeout.
 */
package com.jd.baengine.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.jd.baengine.session.VisitTracker;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    private VisitTracker sessionTracker;
    /**
     * Stays zero until the first pause, so the first resume never starts a visit.
     */
    private long pausedAt;
    private long timeoutSeconds;

    public ForegroundTracker(VisitTracker tracker,long timeout) {
        this.sessionTracker = tracker;
        this.timeoutSeconds = timeout;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long now = System.currentTimeMillis();
        // With a timeout of 30, a pause of 45.8 s becomes 45 and starts a visit, while 29.9 s
        // truncates to 29 and does not.
        long deltaSeconds = (now - pausedAt) / 1000;
        if (pausedAt > 0 && deltaSeconds >= timeoutSeconds) {
            sessionTracker.recordVisit();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        pausedAt = System.currentTimeMillis();
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
