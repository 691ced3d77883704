/*
 * Timber tree that ignores verbose and debug logs, forwards other messages to FakeCrashLibrary,
 * and also reports attached throwables at warn or error priority.
 */
package com.jd.mca.util.logger

import android.util.Log
import timber.log.Timber

class CrashReportingTree : Timber.Tree() {
  override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
    if (priority == Log.VERBOSE || priority == Log.DEBUG) {
      return
    }

    FakeCrashLibrary.log(priority, tag, message)

    if (throwable != null) {
      when (priority) {
        Log.WARN -> FakeCrashLibrary.logWarning(throwable)
        Log.ERROR -> FakeCrashLibrary.logError(throwable)
      }
    }
  }
}
