/*
 * Sends the locally kept review count to the backend and, when the response says to show, runs the
 * Play in-app review flow on the current activity. It needs ActivityManagerUtil to hold both the
 * application and a current activity; if either is missing, nothing is shown.
 */
package com.jd.mca.util

import com.google.android.play.core.review.ReviewManagerFactory
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.CheckGooglePlayReviewBody
import com.jd.mca.util.jd.JDAnalytics

object AppReviewUtils {
    fun checkGooglePlayReview() {
        ApiFactory.getInstance().checkGPReview(CheckGooglePlayReviewBody(CommonUtil.getReviewCount()))
            .subscribe {
                it.data?.run {
                    if (show) {
                        val manager = ActivityManagerUtil.getApplication()?.let { ReviewManagerFactory.create(it) }
                        // The request task carries the ReviewInfo that launchReviewFlow requires.
                        manager?.requestReviewFlow()?.addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                val currentActivity = ActivityManagerUtil.currentActivity
                                currentActivity?.let { activity ->
                                    val flow = manager.launchReviewFlow(activity, task.result)
                                    flow.addOnCompleteListener {
                                        // The count and analytics event follow completion of the
                                        // launched flow, so they are skipped when the request
                                        // fails or no activity is current.
                                        CommonUtil.addReviewCount()
                                        JDAnalytics.trackEvent(null, "mca_appstore_rating_Click")
                                    }
                                }

                            }
                        }
                    }
                }
            }
    }
}
