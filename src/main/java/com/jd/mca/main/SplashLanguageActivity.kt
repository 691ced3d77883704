/*
 * Shows a language picker at startup, then moves on to the home screen. Tapping a row stores the
 * choice in mSelectedLanguage, redraws every row so that only the matching checkbox is ticked, and
 * relabels the title and confirm button in the picked language. Confirm saves the language through
 * CommonUtil, waits for an app-info request, then calls goToNextPage. Back skips saving but still
 * calls it, so both paths set the language tag and finish.
 */
package com.jd.mca.main

import android.content.Intent
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.AppInfoEntity
import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ActivitySplashLanguageBinding
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.analytics.FirebaseTrace
import io.reactivex.rxjava3.core.Observable

class SplashLanguageActivity : BaseActivity<ActivitySplashLanguageBinding>(ActivitySplashLanguageBinding::inflate) {

    /**
     * Starts from the stored language; if that code is not en, nl or zh, no row shows as checked
     * until the user picks one.
     */
    var mSelectedLanguage = CommonUtil.getLanguage()

    private val mLanguageAdapter: LanguageAdapter by lazy {
        listOf(
            CountryLanguage(getString(R.string.setting_language_english), "en"),
            CountryLanguage(getString(R.string.setting_language_dutch), "nl"),
            CountryLanguage(getString(R.string.setting_language_chinese), "zh")
        ).run {
            LanguageAdapter(this)
        }
    }
    /**
     * Lazy, so each confirm tap reuses one Observable instance, and switchMap subscribes to it
     * anew on every tap.
     */
    private val getAppInfo: Observable<ColorResultEntity<AppInfoEntity>> by lazy {
        ApiFactory.getInstance()
            .getAppInfo()
    }

    override fun initView() {
        // 埋点
        FirebaseTrace.splashLanguageOnCreate()
        // 初始化RecyclerView
        mBinding.languageRecyclerview.run {
            layoutManager = LinearLayoutManager(
                this@SplashLanguageActivity,
                LinearLayoutManager.VERTICAL,
                false
            )
            adapter = mLanguageAdapter
        }

        mLanguageAdapter.itemClicks()
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe(
                {
                    // it is the clicked row's position, mapped to that row's language code.
                    mSelectedLanguage = mLanguageAdapter.data[it].value
                    // Rebinds all rows because the previously checked row must be cleared as well
                    // as the new one set.
                    mLanguageAdapter.notifyDataSetChanged()
                    // Texts are looked up for the chosen code rather than the app's current
                    // locale, which changes only on confirm.
                    mBinding.titleTextview.text =
                        CommonUtil.getLocaleStringResource(
                            this,
                            mSelectedLanguage,
                            R.string.settings_splash_language_title
                        )
                    mBinding.confirmTextview.text =
                        CommonUtil.getLocaleStringResource(
                            this,
                            mSelectedLanguage,
                            R.string.settings_splash_language_confirm
                        )
                },
            )

        // 确定按钮
        mBinding.confirmTextview.clicks()
            .compose(RxUtil.singleClick())
            .doOnNext { showLoading() }
            .doOnNext { CommonUtil.setLanguage(this, mSelectedLanguage) }
            .switchMap { getAppInfo }
            .doOnNext { dismissLoading() }
            .to(RxUtil.autoDispose(this))
            .subscribe(
                {
                    // Reached only once the app-info request emits; switchMap drops a
                    // still-pending request when confirm is tapped again, so navigation follows
                    // the latest one.
                    goToNextPage()
                }
            )
    }

    /**
     * Back leaves the stored language unchanged but still marks the picker as done and opens home.
     */
    override fun onBackPressed() {
        goToNextPage()
    }

    /**
     * Shared by confirm and back, so the tag is set and the activity finished whichever way the
     * user leaves; finish keeps this screen off the back stack below HomeActivity.
     */
    private fun goToNextPage() {
        // 设置标志位
        CommonUtil.setLanguageTag(true)
        val i = Intent(this, HomeActivity::class.java)
        // Tags the intent with this screen as its source for analytics.
        FirebaseTrace.traceSource(i, "SplashLanguageActivity")
        startActivity(i)
        finish()
    }

    data class CountryLanguage(
        val name: String,
        val value: String
    )

    /**
     * Inner so that convert can read the activity's mSelectedLanguage when binding each row.
     */
    private inner class LanguageAdapter(data: List<CountryLanguage>) :
        RxBaseQuickAdapter<CountryLanguage, BaseViewHolder>(
            R.layout.item_splash_language,
            data
        ) {

        override fun convert(holder: BaseViewHolder, item: CountryLanguage) {
            holder.itemView.run {
                findViewById<TextView>(R.id.language_textview).text = item.name
                findViewById<CheckBox>(R.id.language_checkbox).isChecked =
                    mSelectedLanguage == item.value
            }
        }
    }

}
