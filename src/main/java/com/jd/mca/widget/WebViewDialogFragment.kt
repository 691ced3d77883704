/*
 * Full-screen dialog that shows a titled web page. newInstance packs title and url into the
 * arguments, and onViewCreated reads them back, wires the close taps, applies the WebView settings
 * and then loads the url. onActivityCreated styles the dialog window: transparent, full-screen,
 * with a translucent navigation bar, a transparent status bar and a bottom animation. Every close
 * ends in dismiss(), which destroys the webView after the dialog is dismissed.
 */
package com.jd.mca.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebSettings

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.jd.mca.R
import com.jd.mca.api.GlobalParamHelper
import com.jd.mca.databinding.FragmentDialogWebviewBinding
import com.jd.mca.util.NetUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.webview.CustomStateView

/**
 * @description 页面 Fragment
 */

class WebViewDialogFragment :
    DialogFragment() {
    /**
     * Null until onCreateView runs, so each use goes through ?. and does nothing before then.
     */
    private var binding: FragmentDialogWebviewBinding? = null
    private var title: String = ""
    private var url: String = ""

    companion object {
        const val TAG_TITLE_DATA = "title_data"
        const val TAG_URL_DATA = "url_data"

        /**
         * Values travel in the arguments Bundle, which the framework keeps when it recreates the
         * fragment through its no-argument constructor.
         */
        fun newInstance(title: String, url: String): WebViewDialogFragment {
            val fragment = WebViewDialogFragment()
            val bundle = Bundle()
            bundle.putString(TAG_TITLE_DATA, title)
            bundle.putString(TAG_URL_DATA, url)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDialogWebviewBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // Missing keys fall back to the given default, so title and url stay non-null.
            title = it.getString(TAG_TITLE_DATA, "")
            url = it.getString(TAG_URL_DATA, "")
        }

        binding?.ivClose?.setOnClickListener {
            dismiss()
        }

        // A tap on either the close icon or the container closes the Dialog through this
        // fragment's dismiss() override.
        binding?.container?.setOnClickListener {
            dismiss()
        }

        context?.also {
            binding?.webView?.setStateView(CustomStateView(it))
        }
        // Must run before doLoadUrl so that the first load already uses the JavaScript, cache and
        // user-agent settings.
        initSetting()

        binding?.webView?.doLoadUrl(url)
        binding?.tvTitle?.text = title

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        //设置dialog的背景,此处使用透明,达到dialog内容之外的地方透明的效果
        dialog?.apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog?.apply {
            // MATCH_PARENT in both directions lets the dialog window cover the whole screen
            // instead of its default wrapped size.
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        //順便設定狀態欄顏色跟彈窗動畫
        dialog?.apply {
            window?.apply {
                addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                SystemUtil.setStatusBarColor(
                    this,
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.transparent
                    )
                )

                // This style supplies the window's enter and exit animations.
                attributes?.windowAnimations = R.style.BottomAnimation
            }
        }
    }

    private fun initSetting() {
        binding?.webView?.getWebSetting()?.apply {
            setJavaScriptEnabled(true)

            //编码
            setDefaultTextEncodingName("UTF-8")

            setSupportZoom(false)
            setBuiltInZoomControls(true)
            setGeolocationEnabled(true)
            setLoadWithOverviewMode(true)
            setTextZoom(100)
            setDefaultFontSize(16)
            setMinimumFontSize(12)
            setUseWideViewPort(true)
            //识别网络,来确定是否加载缓存
            cacheMode =
                if (NetUtil.checkNet(requireActivity())) WebSettings.LOAD_DEFAULT else WebSettings.LOAD_CACHE_ELSE_NETWORK
            setDatabaseEnabled(true)
            setDomStorageEnabled(true)

            // The app's suffix is appended to the WebView's default agent, so the standard string
            // still comes first.
            userAgentString = userAgentString + GlobalParamHelper.getCusUserAgentStr()
        }
    }

    fun show(manager: FragmentManager) {
        //避免 使用commit引发的IllegalStateException
        //栈不存在或栈状态已保存时，返回void
        if (manager.isDestroyed || manager.isStateSaved) {
            // Returns without a signal, so the caller cannot tell that the dialog was not shown.
            return
        } else {
            super.show(manager, "WebViewDialogFragment")
        }
    }

    fun show(transaction: FragmentTransaction): Int {
        // Uses the same tag as the other overload, so findFragmentByTag finds the dialog whichever
        // way it was shown, and returns the id of the committed transaction.
        return super.show(transaction, "WebViewDialogFragment")
    }

    override fun dismiss() {
        super.dismiss()
        // Runs after super.dismiss(), so the page is torn down only once the dialog has been asked
        // to close.
        binding?.webView?.onDestroy(null)
    }

}
