// Stand-in for play-services-wallet (Google Pay): hands a payment task's outcome to the Activity's
// onActivityResult; as no payment is made, that is RESULT_CANCELED (unpaid).
package com.google.android.gms.wallet;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

public class AutoResolveHelper {
    public static final int RESULT_ERROR = 1;

    public static <T> void resolveTask(Task<T> task, Activity activity, int requestCode) {
        task.addOnCompleteListener(activity, done -> {
            try {
                activity.createPendingResult(requestCode, new Intent(), PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE)
                        .send(activity, Activity.RESULT_CANCELED, null);
            } catch (PendingIntent.CanceledException ignored) {
            }
        });
    }

    public static Status getStatusFromIntent(Intent data) {
        return null;
    }
}
