/*
 * Shows an image-code dialog that the caller creates through Builder with an image and a listener.
 * Tapping the image, confirming and cancelling are all forwarded to VerificationDialogListener.
 * The dialog never checks the code itself; the caller reports a failure through codeError and
 * swaps the picture through updateImage, and any edit to the input clears the error.
 */
package com.jd.mca.setting.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner

import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil

class VerificationImageDialog private constructor(context: Context) : Dialog(context, R.style.FramelessDialog) {
    private var listener: VerificationDialogListener? = null

    init {
        setContentView(R.layout.dialog_verification_image)
        // Touching outside and pressing back are both disabled, so closing goes through the cancel
        // button or a dismiss call from the caller.
        setCanceledOnTouchOutside(false)
        setCancelable(false)


        val window = window
        if (window != null) {
            // Uses a fixed width of 303dp converted to pixels for the device, while the height
            // follows the content.
            window.attributes.width = SystemUtil.dip2px(context, 303f)
            window.attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.setGravity(Gravity.NO_GRAVITY)
        }

        findViewById<ImageView>(R.id.verification_image).setOnClickListener {
            listener?.onRefresh(this)
        }

        findViewById<EditText>(R.id.code_input).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Any edit, including clearing the field, hides the error set by codeError and
            // re-enables OK, so an empty code can still be confirmed.
            override fun afterTextChanged(s: Editable?) {
                findViewById<TextView>(R.id.error_msg).visibility = View.GONE
                findViewById<Button>(R.id.tvOk).isEnabled = true
            }
        })

        // Both buttons need a context that is a LifecycleOwner, or the cast throws; their
        // subscriptions are disposed through that owner's lifecycle.
        findViewById<Button>(R.id.tvOk).clicks().compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
                // Confirming leaves the dialog open, and the listener decides whether to dismiss
                // it or call codeError.
                listener?.onConfirm(this, findViewById<EditText>(R.id.code_input).text.toString())
            }
        findViewById<Button>(R.id.tv_cancel).clicks().compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
                dismiss()
                listener?.onCancel(this)
            }
    }

    fun updateImage(bitmap: Bitmap) {
        findViewById<ImageView>(R.id.verification_image).setImageBitmap(bitmap)
    }

    fun codeError(msg: String) {
        findViewById<TextView>(R.id.error_msg).text = msg
        findViewById<TextView>(R.id.error_msg).visibility = View.VISIBLE
    }

    private fun setImage(bitmap: Bitmap) {
        findViewById<ImageView>(R.id.verification_image).setImageBitmap(bitmap)
    }

    private fun setListener(listener: VerificationDialogListener) {
        this.listener = listener
    }

    class Builder(val context: Context) {
        val dialog = VerificationImageDialog(context)

        fun image(bitmap: Bitmap): Builder {
            dialog.setImage(bitmap)
            return this
        }

        fun listener(listener: VerificationDialogListener): Builder {
            dialog.setListener(listener)
            return this
        }

        fun build(): VerificationImageDialog {
            return dialog
        }
    }

    interface VerificationDialogListener {
        fun onConfirm(dialog: VerificationImageDialog, code: String)
        fun onCancel(dialog: VerificationImageDialog)
        fun onRefresh(dialog: VerificationImageDialog)
    }
}
