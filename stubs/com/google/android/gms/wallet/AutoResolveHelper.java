// Stand-in for play-services-wallet (Google Pay): hands a payment task's outcome to the Activity's
// onActivityResult; as no payment is made, that is RESULT_CANCELED (unpaid).
package com.google.android.gms.wallet;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

import java.lang.reflect.Method;

public class AutoResolveHelper {
    public static final int RESULT_ERROR = 1;

    public static <T> void resolveTask(Task<T> task, Activity activity, int requestCode) {
        task.addOnCompleteListener(activity, done -> {
            PendingIntent result = activity.createPendingResult(requestCode, new Intent(), PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            try {
                if (result != null) {
                    result.send(activity, Activity.RESULT_CANCELED, null);
                } else {
                    // no pending result to send through (as under a test host): hand the outcome over directly
                    Method onResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    onResult.setAccessible(true);
                    onResult.invoke(activity, requestCode, Activity.RESULT_CANCELED, new Intent());
                }
            } catch (PendingIntent.CanceledException | ReflectiveOperationException ignored) {
            }
        });
    }

    public static Status getStatusFromIntent(Intent data) {
        return null;
    }
}
