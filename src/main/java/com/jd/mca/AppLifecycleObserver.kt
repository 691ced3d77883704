/*
 * Sorts lifecycle events from any LifecycleOwner into three cases: ON_STOP, ON_START, and all
 * other events.
 */
package com.jd.mca

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class AppLifecycleObserver: LifecycleEventObserver {
	override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
		when (event) {
			Lifecycle.Event.ON_STOP -> {

			}
			Lifecycle.Event.ON_START -> {

			}
			else -> {

			}
		}
	}
}
