/*
 * Reports an RxJava error in two steps: it sends an analytics event holding the error's text and
 * the current activity's simple class name, then hands the error to BugReport.
 */
package com.jd.mca

import android.app.Activity
import com.jd.mca.ext.BugReport
import com.jd.mca.util.ActivityManagerUtil
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.functions.Consumer

object RxPluginErrorConsumer : Consumer<Throwable> {
	override fun accept(error: Throwable) {
		val curActivity: Activity? = ActivityManagerUtil.getCurrentActivity()

		// When no activity is current, the ?. chain yields null and toString() stores the text
		// "null".
		val map = mapOf<String,String>(
			"Exception" to error.toString(),
			"activity" to curActivity?.javaClass?.simpleName.toString()
		)

		JDAnalytics.trackEvent("RxPlugin","app_error",map)

		BugReport.rxError(error)
	}
}
