/*
 * Receives callbacks from the JD push base receiver and passes them on to Zendesk messaging and
 * the app's screens. Incoming payloads are parsed as a flat string map, and Zendesk decides
 * whether a notification is shown. Taps open InterfaceActivity with the raw payload, routed
 * through whichever home activity is alive. New device tokens go to Zendesk so it can reach this
 * device.
 */
package com.jd.mca.push

import android.content.Context
import android.content.Intent

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jd.mca.JDApplication
import com.jd.mca.main.HomeActivity
import com.jd.mca.main.InterfaceActivity
import com.jd.mca.newhome.home.HomeNewActivity
import com.jd.mca.util.CommonUtil
import com.jd.un.push.fcm.JDPushMessageReceiver

import timber.log.Timber

import zendesk.messaging.android.push.PushNotifications
import zendesk.messaging.android.push.PushResponsibility

class JDPushReceiver : JDPushMessageReceiver() {
    override fun onPushMessage(context: Context, msg: String?) {

        try {
            msg?.let {
                // A payload that is not a flat JSON object throws here, and the empty catch drops
                // it. The log line below still runs for every call.
                val message:MutableMap<String, String> = Gson().fromJson<HashMap<String, String>>(it, object: TypeToken<HashMap<String, String>>(){}.type)
                // Only messages that Zendesk messaging claims are shown here
                when(PushNotifications.shouldBeDisplayed(message)){
                    PushResponsibility.MESSAGING_SHOULD_DISPLAY-> {
                        PushNotifications.displayNotification(context, message)
                    }
                    else -> {

                    }
                }
            }
        } catch (e: Exception){
        }

        Timber.d("==T[===onPushMessage:${msg}")
    }

    override fun onClickMessage(context: Context, msg: String?, notificationId: Int) {
        Timber.d("==T[===onClickMessage:${msg}")
        try {
            val intent:Intent = Intent(context, InterfaceActivity::class.java)
            if (!msg.isNullOrEmpty())
                intent.putExtra("TAG_PUSH_DATA", msg)
            // The intent goes through a home activity only when the context is the application and
            // that activity already exists. HomeActivity is checked before HomeNewActivity.
            if (context is JDApplication && CommonUtil.isExistActivity(context, HomeActivity::class.java)) {
                HomeActivity.startActivity(intent)
            }else  if (context is JDApplication && CommonUtil.isExistActivity(context, HomeNewActivity::class.java)) {
                HomeNewActivity.startActivity(intent)
            } else {
                // A context that is not an activity needs NEW_TASK to start an activity, otherwise
                // Android throws.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }

    override fun onToken(context: Context, msg: String?, deviceModle: Int) {
        msg?.let {
            // Zendesk needs the current token to send messaging pushes to this device. A null
            // token is skipped.
            PushNotifications.updatePushNotificationToken(it)
        }

        Timber.d("==T[===onToken:${msg}+${deviceModle}")
    }
    override fun onDebugLog(context: Context, msg: String?) {
        super.onDebugLog(context, msg)
        Timber.d("==T[===onDebugLog")
    }
}
