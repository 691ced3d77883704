/*
 * Provides the loading and error overlay that CommonWebView registers as its state view, and it
 * starts hidden. onLoading shows a blank white cover with the error widgets hidden, and onErro
 * also shows the icon, message and reload button. onLoadSuccess hides the whole view again, and
 * the reload button calls whichever listener setOnRetryListener stored last.
 */
package com.jd.mca.webview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.jd.lib_webview.interfaces.IStateView
import com.jd.mca.R
import com.jd.mca.databinding.WebviewCustomStateViewBinding

class CustomStateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr), IStateView {

    private val mBinding: WebviewCustomStateViewBinding
    private var onRetryListener: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        // Inflates the layout straight into this LinearLayout, so its children follow the
        // vertical, centred arrangement set above.
        mBinding = WebviewCustomStateViewBinding.inflate(LayoutInflater.from(context), this)
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))

        mBinding.webviewCustomStateViewNetworkReload.setOnClickListener {
            // Until setOnRetryListener is called the listener is null, and a click does nothing.
            onRetryListener?.invoke()
        }

        visibility = GONE
    }

    override fun getStateView(): View = this

    override fun onErro(msg: String?) {
        visibility = VISIBLE
        mBinding.webviewCustomStateViewNetworkErrorIcon.visibility = VISIBLE
        mBinding.webviewCustomStateViewMsg.visibility = VISIBLE
        mBinding.webviewCustomStateViewNetworkReload.visibility = VISIBLE
    }

    override fun onLoading() {
        visibility = VISIBLE
        mBinding.webviewCustomStateViewNetworkErrorIcon.visibility = GONE
        mBinding.webviewCustomStateViewMsg.visibility = GONE
        mBinding.webviewCustomStateViewNetworkReload.visibility = GONE
    }

    override fun setOnRetryListener(onRetryListener: () -> Unit) {
        this.onRetryListener = onRetryListener
    }

    override fun onLoadSuccess() {
        visibility = GONE
    }

}
