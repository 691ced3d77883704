/*
 * Builds the style objects the picture selector library takes for its picker and crop screens,
 * resolving colours and strings from that library's resources through the given context. The
 * picker style uses white status, navigation and title bars with black title and preview text. It
 * uses the app's own back and arrow icons, along with numbered check and complete styles.
 */
package com.jd.mca.util

import android.content.Context
import androidx.core.content.ContextCompat
import com.jd.mca.R
import com.luck.picture.lib.style.PictureCropParameterStyle
import com.luck.picture.lib.style.PictureParameterStyle

object PictureLibUtil {

    fun makePictureParameterStyle(context: Context): PictureParameterStyle {
        // UI Style
        return PictureParameterStyle().apply {
            isChangeStatusBarFontColor = true
            pictureLeftBackIcon = R.drawable.ic_back_dark
            pictureStatusBarColor = ContextCompat.getColor(context, com.luck.picture.lib.R.color.picture_color_white)
            pictureNavBarColor = ContextCompat.getColor(context, com.luck.picture.lib.R.color.picture_color_white)
            pictureTitleBarBackgroundColor = ContextCompat.getColor(context, com.luck.picture.lib.R.color.picture_color_white)
            pictureTitleTextColor = ContextCompat.getColor(context, com.luck.picture.lib.R.color.picture_color_black)
            pictureTitleUpResId = R.drawable.ic_arrow_up
            pictureTitleDownResId = R.drawable.ic_arrow_down
            // The numbered check style is set together with the library's numbered checkbox
            // selector drawable, so the two belong together.
            isOpenCheckNumStyle = true
            pictureCheckedStyle = com.luck.picture.lib.R.drawable.picture_checkbox_num_selector
            picturePreviewTextColor = ContextCompat.getColor(context, com.luck.picture.lib.R.color.picture_color_black)
            pictureUnPreviewTextColor = ContextCompat.getColor(context, com.luck.picture.lib.R.color.picture_color_9b)
            picturePreviewText = context.getString(com.luck.picture.lib.R.string.picture_preview)
            isOpenCompletedNumStyle = true
            pictureCompleteTextColor = ContextCompat.getColor(context, com.luck.picture.lib.R.color.picture_color_white)
        }
    }

    fun makeCropParameterStyle(context: Context): PictureCropParameterStyle {
        // Colours are passed by position as black, black, white with a false final flag, so their
        // order must follow this constructor's parameter order.
        return PictureCropParameterStyle(
            ContextCompat.getColor(context, com.luck.picture.lib.R.color.picture_color_black),
            ContextCompat.getColor(context, com.luck.picture.lib.R.color.picture_color_black),
            ContextCompat.getColor(context, com.luck.picture.lib.R.color.picture_color_white),
            false
        )
    }

}
