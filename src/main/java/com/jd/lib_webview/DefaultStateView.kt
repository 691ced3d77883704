/*
 * Shows a web page's loading and error state as an overlay. onLoading shows a spinner with a
 * loading message, onErro shows the given message with a retry button, and onLoadSuccess hides the
 * whole view. Retry clicks go to whatever listener was last set, so the host decides how to
 * reload.
 */
package com.jd.lib_webview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.jd.lib_webview.databinding.LibWebviewBaseWebviewErroLayoutBinding
import com.jd.lib_webview.interfaces.IStateView

class DefaultStateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), IStateView {
    /**
     * Null until setOnRetryListener is called, so a retry click before that does nothing.
     */
    private var onRetryListener: (() -> Unit)? = null
    /**
     * Inflated with attachToParent true, so the error layout becomes this LinearLayout's child.
     */
    private val binding: LibWebviewBaseWebviewErroLayoutBinding = LibWebviewBaseWebviewErroLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.baseWebviewErroLayoutRetry.setOnClickListener {
            onRetryListener?.invoke()
        }
    }

    override fun onErro(msg: String?) {
        visibility = View.VISIBLE
        binding.baseWebviewErroLayoutProgress.visibility = View.GONE
        binding.baseWebviewErroLayoutMsg.text = msg
        binding.baseWebviewErroLayoutMsg.visibility = View.VISIBLE
        binding.baseWebviewErroLayoutRetry.visibility = View.VISIBLE
    }

    override fun onLoading() {
        visibility = View.VISIBLE
        binding.baseWebviewErroLayoutMsg.text = context.resources.getString(R.string.lib_webview_loading)
        binding.baseWebviewErroLayoutMsg.visibility = View.VISIBLE
        binding.baseWebviewErroLayoutRetry.visibility = View.GONE
        binding.baseWebviewErroLayoutProgress.visibility = View.VISIBLE
    }

    override fun setOnRetryListener(onRetryListener: () -> Unit) {
        this.onRetryListener = onRetryListener
    }

    override fun onLoadSuccess() {
        // Only the container is hidden; the children keep their last visibilities until the next
        // onLoading or onErro call.
        visibility = View.GONE
    }

    override fun getStateView(): View {
        return this
    }
}
