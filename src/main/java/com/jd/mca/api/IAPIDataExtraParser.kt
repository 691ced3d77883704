/*
 * Turns a JSON string into T; TipEntityParser does this with a new Gson for each call.
 */
package com.jd.mca.api

import com.google.gson.Gson
import com.jd.mca.api.body.TipEntity

interface IAPIDataExtraParser<T> {
    fun parser(json: String) : T

    object TipEntityParser : IAPIDataExtraParser<TipEntity> {
        override fun parser(json: String): TipEntity {
            return Gson().fromJson(json, TipEntity::class.java)
        }
    }
}
