/*
 * Holds the app's two fonts as process-wide values, each loaded from the application's assets on
 * first access and reused after that.
 */
package com.jd.mca.widget.textview

import android.graphics.Typeface

import com.jd.mca.JDApplication

class TypeFaces {
    companion object {
        /**
         * The JvmName rename keeps the generated getter from clashing with the explicit
         * getNormalTypeFace below.
         */
        @get:JvmName("normalTypeFace")
        val normalTypeFace: Typeface by lazy {
            Typeface.createFromAsset(JDApplication.instance.assets, "fonts/JDZhengHT-EN-Regular.ttf")
        }
        @get:JvmName("boldTypeFace")
        val boldTypeFace: Typeface by lazy {
            Typeface.createFromAsset(JDApplication.instance.assets, "fonts/JDZhengHT-EN-Bold.ttf")
        }

        @JvmStatic
        fun getNormalTypeFace(): Typeface = normalTypeFace

        @JvmStatic
        fun getBoldTypeFace(): Typeface = boldTypeFace
    }
}
