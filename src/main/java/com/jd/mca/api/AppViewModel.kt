/*
 * Keeps an in-memory key-to-object cache for the ViewModel's lifetime; getCache returns it
 * untyped, or null if absent.
 */
package com.jd.mca.api

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class AppViewModel(app: Application) : AndroidViewModel(app) {

    private val cacheModel = mutableMapOf<String, Any>()

    fun <T>getCache(key: String): Any? {
        return cacheModel[key]
    }

    fun <T: Any>setCache(key: String, model: T) {
        cacheModel[key] = model
    }
}
