/*
 * Data binding adapters turn layout attributes into view changes. They cover Glide image loading
 * with an optional placeholder, visibility from a string or a flag, and margins or padding set on
 * the sides named in a "|"-separated tag. They also send string values to the two custom input
 * views. The image overloads funnel into the Drawable version, and each input attribute funnels
 * into setInputViewProperty with its own key.
 */
package com.jd.mca.base

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.jd.mca.widget.JDInputView
import com.jd.mca.widget.JDInputZipCodeView

import com.jd.mca.R

object JDBindingAdapter {

   @BindingAdapter("imageUrl")
   @JvmStatic
   fun loadImage(iv: ImageView, url: String) {
      // Without a "resId" attribute, the placeholder defaults to the verify_white color resource.
      loadImage(iv, url, R.color.verify_white)
   }

   @BindingAdapter("imageUrl", "resId")
   @JvmStatic
   fun loadImage(iv: ImageView, url: String, resId: Int) {
      // Resolves the resource to a Drawable through the view's context before delegating.
      loadImage(iv, url, iv.context.getDrawable(resId))
   }

   @BindingAdapter("imageUrl", "holder")
   @JvmStatic
   fun loadImage(iv: ImageView, url: String, drawable: Drawable?) {
      // The timeout is in milliseconds, so 15*1000 gives 15 seconds.
      Glide.with(iv.context).load(url)
         .timeout(15*1000)
         .placeholder(drawable)
         .into(iv)
   }

   @BindingAdapter("visibility")
   @JvmStatic
   fun setVisibility(v: View, value: String) {
      // Both null and "" count as empty and hide the view without keeping its space.
      v.visibility = if (TextUtils.isEmpty(value)) View.GONE else View.VISIBLE
   }

   @BindingAdapter("visibility")
   @JvmStatic
   fun setVisibility(v: View, gone: Boolean) {
      v.visibility = if (gone) View.VISIBLE else View.GONE
   }

   @BindingAdapter("setMargin", "tag")
   @JvmStatic
   fun setMargin(v: View, value: Int, tag: String) {
      // The cast throws if the parent's layout params are not margin params.
      val params = v.layoutParams as ViewGroup.MarginLayoutParams
      // For example, "left|top" sets both margins, and tokens other than the four side names are
      // ignored.
      tag.split("|").forEach {
         when(it) {
            "left" -> params.leftMargin = value
            "right" -> params.rightMargin = value
            "top" -> params.topMargin = value
            "bottom" -> params.bottomMargin = value
         }
      }
      // Assigning the params back makes the view request a new layout with the new margins.
      v.layoutParams = params
   }

   @BindingAdapter("setPadding", "tag")
   @JvmStatic
   fun setPadding(v: View, value: Int, tag: String) {
      // Sides not named in the tag keep their current padding.
      var left = v.paddingLeft
      var top = v.paddingTop
      var right = v.paddingRight
      var bottom = v.paddingBottom
      tag.split("|").forEach {
         when(it) {
            "left" -> left = value
            "top" -> top = value
            "right" -> right = value
            "bottom" -> bottom = value
         }
      }
      v.setPadding(left, top, right, bottom)
   }

   @BindingAdapter("inputViewEditable")
   @JvmStatic
   fun setInputViewEditable(v: View, value: String) {
      setInputViewProperty(v, value, "editable")
   }

   @BindingAdapter("inputViewTitle")
   @JvmStatic
   fun setInputViewTitle(v: View, value: String) {
      setInputViewProperty(v, value, "title")
   }

   @BindingAdapter("inputViewBackground")
   @JvmStatic
   fun setInputViewBackground(v: View, value: String) {
      setInputViewProperty(v, value, "bgType")
   }

   @BindingAdapter("inputViewText")
   @JvmStatic
   fun setInputViewText(v: View, value: String) {
      setInputViewProperty(v, value, "text")
   }

   @BindingAdapter("inputViewHint")
   @JvmStatic
   fun setInputViewHint(v: View, value: String) {
      setInputViewProperty(v, value, "hint")
   }

   /**
    * This has no binding annotation, so it runs only through the adapters above. The tag picks the
    * setter, and views of other types, or unknown tags, are left unchanged.
    */
   fun setInputViewProperty(v: View, value: String, tag: String?) {
      when(v) {
         is JDInputView -> {
            when(tag) {
               "editable" -> v.setEditable(value == "1")
               "title" -> v.setInputTitle(value)
               "bgType" -> v.setBgType(value)
               "text" -> v.setInputValue(value)
               "hint" -> v.setHint(value)
            }
         }
         is JDInputZipCodeView -> {
            // The zip-code view accepts only title and text, so other keys do nothing for it.
            when(tag) {
               "title" -> v.setInputTitle(value)
               "text" -> v.setInputValue(value)
            }
         }
      }
   }

}
