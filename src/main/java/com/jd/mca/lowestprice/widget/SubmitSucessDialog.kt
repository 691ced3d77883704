/*
 * Shows a frameless confirmation dialog with a tips message and an OK button that closes it and
 * then runs the caller's callback. Back presses and outside taps cannot dismiss it, so OK is the
 * only way out.
 */
package com.jd.mca.lowestprice.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import com.jd.mca.R
import com.jd.mca.databinding.SubmitSucessDialogBinding
import com.jd.mca.util.SystemUtil

class SubmitSucessDialog(
    context: Context,
    tips: String,
    onOkClick: () -> Unit
) : Dialog(context, R.style.FramelessDialog) {
    private val mBinding = SubmitSucessDialogBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(mBinding.root)
        // Width is the screen width less 80 dp converted to pixels.
        window!!.attributes.width = SystemUtil.getScreenWidth(context) - SystemUtil.dip2px(context, 80f)
        window!!.attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.setGravity(Gravity.NO_GRAVITY)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        mBinding.tvThankYou.text = tips
        mBinding.tvOk.setOnClickListener {
            dismiss()
            onOkClick.invoke()
        }
    }

}
