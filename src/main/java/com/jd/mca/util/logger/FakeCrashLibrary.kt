/*
 * Logging calls live in the companion object, and the throwing init block prevents any instance.
 */
package com.jd.mca.util.logger

internal class FakeCrashLibrary private constructor() {
  init {
    throw AssertionError("No instances.")
  }

  companion object {
    fun log(priority: Int, tag: String?, message: String) {
    }

    fun logWarning(t: Throwable) {
    }

    fun logError(t: Throwable) {
    }
  }
}
