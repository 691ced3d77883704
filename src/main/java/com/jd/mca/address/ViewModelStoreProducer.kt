/*
 * Returns the activity's own view model store on each call, scoping view models to that activity.
 */
package com.jd.mca.address

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
