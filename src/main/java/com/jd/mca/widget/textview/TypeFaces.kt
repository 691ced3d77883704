package com.jd.mca.widget.textview

import android.graphics.Typeface

import com.jd.mca.JDApplication

class TypeFaces {
    companion object {
        /**
         * Each font is read from the app assets once, on first access, and then shared by every
         * view that uses it.
         */
        val normalTypeFace: Typeface by lazy {
            Typeface.createFromAsset(JDApplication.instance.assets, "fonts/JDZhengHT-EN-Regular.ttf")
        }
        val boldTypeFace: Typeface by lazy {
            Typeface.createFromAsset(JDApplication.instance.assets, "fonts/JDZhengHT-EN-Bold.ttf")
        }
    }
}
