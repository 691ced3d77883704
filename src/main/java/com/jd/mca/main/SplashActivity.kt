/*
 * Shows the system splash screen, then after 800 ms opens either HomeNewActivity or HomeActivity,
 * chosen by CommonUtil.isNewHome, and finishes itself. installSplashScreen must run before
 * super.onCreate. A relaunch that only brings an existing task forward finishes at once without
 * navigating, and any stored UTM parameters are attached as common analytics extras.
 */
package com.jd.mca.main

import android.content.Intent
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.jd.mca.base.BaseActivity
import com.jd.mca.databinding.ActivitySplashBinding
import com.jd.mca.newhome.home.HomeNewActivity
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.analytics.FirebaseTrace
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import org.json.JSONObject

class SplashActivity: BaseActivity<ActivitySplashBinding>(ActivitySplashBinding::inflate) {
    private var splashScreen: SplashScreen? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        splashScreen = installSplashScreen()
        FirebaseTrace.splashActivityOnCreate()
        super.onCreate(savedInstanceState)

        // With FLAG_ACTIVITY_BROUGHT_TO_FRONT set, the task is already running, so the activity
        // finishes and leaves the current screen in front.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }

        // The stored UTM string is parsed as JSON; an empty string is skipped, so no common extras
        // are set.
        CommonUtil.getUtmParams().takeIf { it.isNotEmpty() }?.let {
            JDAnalytics.setCommonExtraParams(JSONObject(it))
        }
    }

    override fun onPause() {
        super.onPause()
        FirebaseTrace.splashActivityOnPause()
    }

    override fun initView() {
        Observable.timer(800, TimeUnit.MILLISECONDS)
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // FirebaseTrace tags the home intent before it is started.
                val intent = Intent(this, if (CommonUtil.isNewHome) HomeNewActivity::class.java else HomeActivity::class.java)
                FirebaseTrace.traceSource(intent)
                this.startActivity(intent)
                finish()
            }
    }
}
