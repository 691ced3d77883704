/*
 * Demo screen that embeds ExampleWebFragment under a toolbar. It loads the "url" intent extra, or
 * a bundled asset page when none is given. The page's titles update the toolbar, a button calls
 * the page's getCurrentUrl bridge handler and shows the reply, and both the toolbar back icon and
 * the hardware back key go to the WebView's history.
 */
package com.jd.lib_webview.example

import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.jd.lib_webview.R
import com.jd.lib_webview.interfaces.CallBackFunction

class ExampleWebViewActivity : AppCompatActivity() {
    private val webFragment: ExampleWebFragment by lazy { ExampleWebFragment() }
    private val resultTv by lazy { findViewById<TextView>(R.id.act_example_resData) }
    private val toolbar by lazy { findViewById<Toolbar>(R.id.tool_bar) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lib_webview_activity_web_view_example)


        initView()

    }

    private fun initView() {
        toolbar.setNavigationIcon(R.drawable.back_android)
        toolbar.setNavigationOnClickListener {
            webFragment.goBack()
        }
        val bundle = Bundle()
        bundle.putString("url",intent.getStringExtra("url")?:"file:///android_asset/jsSdk/info.html")
        webFragment.arguments = bundle
        // Arguments are set before this commit because the fragment reads url lazily when its view
        // is created.
        supportFragmentManager.beginTransaction().replace(R.id.act_webview_frag_container, webFragment,null).commitAllowingStateLoss()
        findViewById<TextView>(R.id.act_example_callJsBtn).setOnClickListener {
            webFragment.callHandler("getCurrentUrl","",object :CallBackFunction{
                override fun onCallBack(data: String?) {
                    Log.i("onCallBack", " $data")
                    resultTv.text = data
                }
            })
        }
        webFragment.eventListener = object : ExampleWebFragment.EventListener {
            override fun onReceiveTitle(title: String?) {
                toolbar.title = title
            }
        }
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            webFragment.goBack()
            // Returning true consumes the key, so the default back handling that would close the
            // activity doesn't run.
            return true
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }
    
}
