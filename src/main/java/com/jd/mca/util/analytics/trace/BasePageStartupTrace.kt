/*
 * Wraps one Firebase Performance trace per page instance, switched on or off by a remote-config
 * flag that is read once and then cached. Callers start it, may add metrics, attributes and a
 * timed network span, then stop it. Once stopped, further metrics and attributes are ignored.
 */
package com.jd.mca.util.analytics.trace

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.jd.mca.JDApplication
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.MemberUtil
import com.jd.mca.util.firebase.FirebaseRemoteConfigUtil

sealed class BasePageStartupTrace : IMcaTrace {

    companion object {
        // Page startup tracing is switched on or off through remote config
        private val traceEnabledLazy = lazy { FirebaseRemoteConfigUtil.getInstance().performancePageStartupSwitch() }

        val traceEnabled get() = traceEnabledLazy.value
    }

    private var stopped = false

    /**
     * Built on first use, and only read inside traceEnabled checks, so no Firebase trace is
     * created while tracing is switched off.
     */
    private val trace by lazy { FirebasePerformance.getInstance().newTrace(getTraceName()) }

    private var networkDuration = 0L

    private var logTime = 0L

    abstract fun getTraceName(): String

    override fun start() {
        // Clearing the flag lets this instance accept metrics and attributes again after an
        // earlier stop.
        stopped = false
        if (traceEnabled) {
            trace.start()
        }
    }

    override fun stop() {
        if (traceEnabled && !stopped) {
            // The attributes are added before stopped is set, because putAttribute ignores calls
            // once it is true.
            putAttribute("member", MemberUtil.isMember(JDApplication.instance).toString())
            putAttribute("login", CommonUtil.isLogin(JDApplication.instance).toString())
            putAttribute("language", CommonUtil.getLanguage())
            trace.stop()
        }
        // Set even when tracing is off, so a repeated stop() adds no attributes and does not stop
        // the trace again.
        stopped = true
    }

    override fun incrementMetric(metricName: String, incrementBy: Long) {
        if (traceEnabled && !stopped) {
            trace.incrementMetric(metricName, incrementBy)
        }
    }

    override fun putAttribute(attribute: String, value: String?) {
        if (traceEnabled && !stopped) {
            // A null value is recorded as an empty string.
            trace.putAttribute(attribute, value ?: "")
        }
    }

    override fun traceNetworkStart() {
        // Holds the start timestamp until traceNetworkStop replaces it with the elapsed
        // milliseconds.
        networkDuration = System.currentTimeMillis()
    }

    override fun traceNetworkStop() {
        // For example, a start at 1000 and a stop at 1350 give 350 ms; repeated spans add up under
        // network_duration.
        networkDuration = System.currentTimeMillis() - networkDuration
        if (traceEnabled && !stopped) {
            incrementMetric("network_duration", networkDuration)
        }
    }
}
