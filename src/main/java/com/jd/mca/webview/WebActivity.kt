/*
 * Hosts a WebFragment that shows the intent's URL, with an optional button that opens a PDF link
 * in another app. initView sizes the status-bar spacer, passes the fragment the URL after
 * CommonUtil.makeHttpsUrl, then wires the PDF button; back presses go to the fragment.
 */
package com.jd.mca.webview

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.base.BaseActivity
import com.jd.mca.databinding.ActWebviewBinding
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil

class WebActivity: BaseActivity<ActWebviewBinding>({ ActWebviewBinding.inflate(it) }) {


    private val mShowPdf by lazy { intent.getBooleanExtra("TAG_SHOW_DOWNLOAD_PDF", false) }

    private val mPdfLink by lazy { intent.getStringExtra("TAG_PDF_LINK") }

    private val url by lazy { intent.getStringExtra("TAG_URL") }

    private val webFragment by lazy { WebFragment() }

    override fun initView() {
        mBinding.vStatusBar.apply {
            val params = layoutParams
            params.height = statusBarHeight
            layoutParams = params
        }
        val bundle = Bundle()
        bundle.putString("url", CommonUtil.makeHttpsUrl(url))
        webFragment.arguments = bundle
        // commitAllowingStateLoss does not throw if the state was already saved, but the
        // transaction may then be lost on restore.
        supportFragmentManager
            .beginTransaction().replace(R.id.act_webview_frag_container, webFragment, null)
            .commitAllowingStateLoss()

        initPDF()
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is always consumed here and never reaches super, so leaving the screen depends
            // on goBack.
            webFragment.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    private fun initPDF() {
        mBinding.downloadTextview.visibility = if (mShowPdf) View.VISIBLE else View.GONE
        mBinding.downloadTextview.clicks()
            .compose(RxUtil.singleClick())
            .filter { !mPdfLink.isNullOrEmpty() }
            .to(RxUtil.autoDispose(this))
            .subscribe {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(mPdfLink)
                startActivity(intent)
            }

    }

}
