/*
 * Schedules and cancels one-shot exact alarms that start AlarmIntentService with a given action.
 * Both public methods build the PendingIntent the same way, so cancelAlarm matches an alarm that
 * setAlarm set for the same action, because intent matching ignores extras. setAlarm reads its
 * delay in seconds from the bundle under "key".
 */
package logo;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jd.sec.logo.AlarmIntentService;

/**
 * 闹铃工具类，用于定时任务的启动
 */
public class AlarmUtils {
    private static final String TAG = "AlarmUtils";
    // 是否为调试模式
    private static final boolean DEBUG = AppEnv.isDebug();

    private static PendingIntent buildPendingIntent(Context context, String action, Bundle bundle) {
        Intent intent = new Intent(context, AlarmIntentService.class);
        intent.setAction(action);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // With request code 0 and FLAG_UPDATE_CURRENT, one action maps to one PendingIntent whose
        // extras are replaced by the latest bundle.
        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * 设置定时任务
     * @param action 行为
     * @param bundle 流程间隔时间
     * @param startImmediately 是否立即启动，true是立即，false为一个间隔后
     */
    public static void setAlarm(Context context, String action, Bundle bundle, boolean startImmediately) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = buildPendingIntent(context, action, bundle);
        // The bundle must not be null here; a missing "key" reads as 0, so a delayed start then
        // fires at once.
        int interval = bundle.getInt("key");
        DbLog.d(TAG, "set alarm action = " + action + ",interval = " + interval);
        try {
            if (alarmManager != null) {
                // Cancelling first leaves at most one pending alarm for this action.
                alarmManager.cancel(pendingIntent);
                // 延迟也是一个间隔
                long firstTriggerAt = startImmediately ? System.currentTimeMillis() :
                        interval * 1000 + System.currentTimeMillis();
                alarmManager.setExact(AlarmManager.RTC, firstTriggerAt, pendingIntent);
            }
        } catch (SecurityException e) {
            if (DEBUG) {
                // Debug builds surface the SecurityException. Otherwise it is swallowed, and the
                // action is left with no alarm because it was already cancelled.
                throw e;
            }
        }
    }

    /**
     * 取消定时任务
     * @param action 行为
     */
    public static void cancelAlarm(Context context, String action) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = buildPendingIntent(context, action, null);
        if (alarmManager != null) {
            alarmManager.cancel(pendingIntent);
        }
    }
}
