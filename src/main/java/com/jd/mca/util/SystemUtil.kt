/*
 * Stateless helpers, grouped in one object, for Android status bar and window setup, unit
 * conversion, soft keyboard control, cache measurement and removal, bitmap compression, app
 * version lookup and layout scaling. Every method takes the Context, Window, View or Activity it
 * works on as an argument, so nothing is kept between calls. The cache methods share the private
 * recursive walkers getFileSize and deleteFile, and getCacheSize formats its byte total through
 * makeSizeDesc. calculateViewHeight uses px2Dip to scale a design height to the real screen width.
 */
package com.jd.mca.util

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.os.Environment
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Display
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.annotation.ColorInt
import androidx.annotation.RequiresApi

import com.jd.mca.R
import com.jd.mca.ext.BugReport

import java.io.ByteArrayOutputStream
import java.io.File
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Base64

import kotlin.math.roundToInt

object SystemUtil {
    /**
     * 修改顶部statusbar颜色
     */
    fun setStatusBarColor(window: Window, @ColorInt color: Int) {
        // The color only takes effect when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set and the
        // translucent flag is cleared. SYSTEM_UI_FLAG_VISIBLE is zero, so it also wipes any
        // earlier fullscreen-layout or light-bar visibility flags.
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = color
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }
    }

    /**
     * Looks up the platform's status_bar_height dimen by name. When that lookup yields no positive
     * id, the method falls back to 72 pixels.
     */
    fun getStatusBarHeight(context: Context): Int {
        val resourceId =
            context.resources.getIdentifier("status_bar_height", "dimen", "android")
        var statusBarHeight: Int? = context.resources.getDimensionPixelSize(resourceId)
        if (resourceId <= 0) {
            statusBarHeight = null
        }
        return statusBarHeight ?: 72
    }

    /**
     * Rounds to the nearest pixel. For example, 10dp at density 2.75 gives 27.5, which rounds to
     * 28.
     */
    fun dip2px(context: Context, dpValue: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dpValue,
            context.resources.displayMetrics
        ).roundToInt()
    }

    /**
     * Plain division by density with no rounding. For example, 300px at density 3 gives 100.0.
     */
    fun px2Dip(context: Context, pxValue: Int): Float {
        val displayMetrics = context.resources.displayMetrics
        return pxValue / displayMetrics.density
    }

    /**
     * Unlike dip2px, this keeps the fractional result. It also applies the user's font scale
     * through scaledDensity.
     */
    fun sp2px(context: Context, spValue: Float): Float {
        val displayMetrics = context.resources.displayMetrics
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            spValue,
            displayMetrics
        )
    }

    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    fun getScreenHeight(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }

    /**
     * Clears focus first so the view stops holding input, then hides the keyboard only while the
     * input method manager reports it is active. HIDE_NOT_ALWAYS leaves a keyboard that was opened
     * with a forced show.
     */
    fun hintKeyBoard(focusView: View) {
        val imm: InputMethodManager =
            focusView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        focusView.clearFocus()
        if (imm.isActive) {
            imm.hideSoftInputFromWindow(focusView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * Focus is requested before showSoftInput because the input method attaches to the focused
     * view. Flag 0 asks for a normal, non-forced show.
     */
    fun showSoftInput(focusView: View) {
        val imm = focusView.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager
        focusView.requestFocus()
        imm.showSoftInput(focusView, 0)
    }

    /**
     * Hides by the view's window token and, unlike hintKeyBoard, leaves focus untouched.
     */
    fun hideSoftInput(focusView: View) {
        val imm = focusView.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager
        imm.hideSoftInputFromWindow(focusView.windowToken, 0)
    }

    fun getCacheSize(context: Context): String {
        // The internal cache is always counted. The external cache is added only while external
        // storage is mounted, and a null externalCacheDir contributes 0 through getFileSize.
        val cacheSize = getFileSize(context.cacheDir).let {
            val state = Environment.getExternalStorageState()
            if (Environment.MEDIA_MOUNTED == state) {
                it + getFileSize(context.externalCacheDir)
            } else
                it
        }
        return makeSizeDesc(cacheSize.toFloat())
    }

    /**
     * Sums file lengths depth-first through subdirectories. A null file returns 0, and when
     * listFiles returns null nothing is added.
     */
    private fun getFileSize(file: File?): Long {
        var size: Long = 0
        if (file == null) return size
        file.listFiles()?.forEach {
            size += if (it.isDirectory) getFileSize(it) else it.length()
        }
        return size
    }

    /**
     * Converts bytes to megabytes and formats the result with grouping and two decimals. For
     * example, 1,572,864 bytes gives 1.50MB.
     */
    private fun makeSizeDesc(size: Float): String {
        val df = DecimalFormat(",##0.00")
        return df.format(
            BigDecimal(
                (size / 1024 / 1024).toString()
            )
        ) + "MB"
    }

    /**
     * Removes the contents and the cache directories themselves. The external cache is touched
     * only when storage is mounted, matching getCacheSize.
     */
    fun clearCache(context: Context) {
        deleteFile(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteFile(context.externalCacheDir)
        }
    }

    /**
     * Children are deleted before their parent because File.delete fails on a non-empty directory.
     * A failed delete is ignored.
     */
    private fun deleteFile(file: File?) {
        if (file == null) return
        if (file.isDirectory) {
            val files = file.listFiles()
            files?.forEach {
                deleteFile(it)
            }
        }
        file.delete()
    }

    /**
     * On API 28 and above, returns the top safe inset of the display cutout. It stays 0 on older
     * versions, for a null activity, and when the decor view has no root insets yet.
     */
    fun getNotchHeight(activity: Activity?): Int {
        var notchHeight = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val cutout = activity?.window?.decorView?.rootWindowInsets?.displayCutout
            if (cutout != null) {
                notchHeight = cutout.safeInsetTop
            }
        }
        return notchHeight
    }

    /**
     * Starts from the metrics height, which can exclude system decorations. It then replaces that
     * value with the full display height from a reflective getRealSize call, and keeps the metrics
     * height if the call throws.
     */
    fun getRawScreenHeight(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val displayMetrics = DisplayMetrics()
        display.getMetrics(displayMetrics)
        var realHeight = displayMetrics.heightPixels
        try {
            val realSize = Point()
            val getRealSizeMethod =
                Display::class.java.getMethod("getRealSize", Point::class.java)
            getRealSizeMethod.invoke(display, realSize)
            realHeight = realSize.y
        } catch (e: Exception) {
            // Keeps the metrics height when the real size is unavailable
        }
        return realHeight
    }

    /**
     * 缩放并压缩图片为字节数组
     */
    fun bmpCompressionToByteArray(
        context: Context,
        tempBmp: Bitmap,
        size: Int = 150,
        defaultResId: Int = R.drawable.ic_share_logo,
        limit: Int = -1
    ): ByteArray {
        // Scales to a size-by-size square, so the source aspect ratio is not kept.
        val bmp = Bitmap.createScaledBitmap(tempBmp, size, size, true)
        val baops = ByteArrayOutputStream()
        // Starts as an empty array. If an exception is thrown before data is reassigned, the empty
        // array is what gets returned.
        var data: ByteArray = baops.toByteArray()
        try {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, baops)
            var option = 100
            // PNG ignores the quality value. When limit is positive and the PNG exceeds it, JPEG
            // is tried at qualities 100, 90 and so on down to 20 until the output fits. With the
            // default limit of -1 the PNG bytes are kept unchanged.
            while (baops.toByteArray().size > limit && option > 10 && limit > 0) {
                baops.reset()
                bmp.compress(Bitmap.CompressFormat.JPEG, option, baops)
                option -= 10
            }
            data = baops.toByteArray()
            // If even the lowest JPEG quality is over the limit, the default drawable scaled to
            // the same square is encoded as PNG instead, whatever its size.
            if (limit > 0 && data.size > limit) {
                baops.reset()
                val thumBmp = Bitmap.createScaledBitmap(
                    BitmapFactory.decodeResource(context.resources, defaultResId),
                    size,
                    size,
                    true
                )
                thumBmp.compress(Bitmap.CompressFormat.PNG, 100, baops)
                data = baops.toByteArray()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            baops.close()
        }
        return data
    }

    /**
     * java.util.Base64 exists only from API 26, hence the annotation. The whole file is read into
     * memory before encoding.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun file2Base64(file: File): String {
        val bytes = file.readBytes()
        return Base64.getEncoder().encodeToString(bytes)
    }


    /**
     * Returns 0 when the package lookup fails, after reporting the error through BugReport.
     */
    fun getVersionCode(mContext: Context): Int {
        var versionCode = 0
        try {
            val pm = mContext.packageManager
            val pi = pm.getPackageInfo(mContext.packageName, 0)
            versionCode = pi.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            BugReport.throwable(e, "SystemUtil")
            e.printStackTrace()
        }
        return versionCode
    }


    /**
     * Returns an empty string on lookup failure. Appending "" turns a null versionName into the
     * text "null".
     */
    fun getVersionName(context: Context): String {
        var versionName = ""
        try {
            val pm = context.packageManager
            val pi = pm.getPackageInfo(context.packageName, 0)
            versionName = pi.versionName + ""
        } catch (e: PackageManager.NameNotFoundException) {
            BugReport.throwable(e, "SystemUtil")
            e.printStackTrace()
        }
        return versionName
    }

    /**
     * 依据真实的屏幕宽度，和设计稿的宽高比例算出当前view的真实高度
     */
    fun calculateViewHeight(
        context: Context,
        realWidth: Int,
        designWidth: Int,
        designHeight: Int
    ): Int {
        // Scales the design height to the real pixel width, then enlarges it when the screen is
        // narrower in dp than designWidth; scale never drops below 1. For example, 1080px at
        // density 3 is 360dp, so designWidth 375 gives scale 1 + 15/375 = 1.04. With designHeight
        // 200, integer math gives 1080*200/375 = 576, and 576 × 1.04 = 599.04 truncates to 599.
        // Any non-positive input returns 0.
        if (designWidth > 0 && designHeight > 0 && realWidth > 0) {
            val dipWidth = px2Dip(context, realWidth)
            var scale = 1 + (designWidth - dipWidth) / designWidth.toFloat()
            if (scale < 1) {
                scale = 1f
            }
            return (realWidth * designHeight / designWidth * scale).toInt()
        }
        return 0
    }

    /**
     * 判断是否触摸到当前view
     */
    fun isTouchInView(target: View, event: MotionEvent?): Boolean {
        if (event == null) return false
        val listenedViewSpot = intArrayOf(0, 0)
        target.getLocationInWindow(listenedViewSpot)
        val childX = listenedViewSpot[0]
        val childY = listenedViewSpot[1]
        val child = Rect(
            childX,
            childY,
            childX + target.width,
            childY + target.height
        )
        // The event's x and y are compared directly with the target's bounds in window
        // coordinates. The strict comparisons leave a point lying exactly on an edge outside.
        return (event.x > child.left
                && event.x < child.right
                && event.y > child.top
                && event.y < child.bottom)
    }

    /**
     * Lets content lay out under the status bar through the fullscreen-layout and stable-layout
     * flags, then paints the bar transparent. The draws-system-bar-backgrounds flag is required
     * for that color to apply.
     */
    fun transparentStatusBar(window: Window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

}
