/*
 * Lets the user pick the app language from a fixed list of five and restarts the app's task in the
 * chosen language. A tap on a row whose code differs from the stored one saves it through
 * CommonUtil, redraws the checkmarks, shows a loading indicator while the app info is requested,
 * then opens HomeActivity as a fresh task. A tap on the current language only closes the screen.
 * Each row reads the stored language when it is bound, so its checkmark follows the saved choice.
 */
package com.jd.mca.setting

import android.content.Intent
import android.os.Build
import android.os.Process
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ActivitySettingLanguageBinding
import com.jd.mca.databinding.ItemSettingLanguageBinding
import com.jd.mca.main.HomeActivity
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil
import io.reactivex.rxjava3.core.Observable
import kotlin.system.exitProcess

class SettingLanguageActivity : BaseActivity<ActivitySettingLanguageBinding>
    (ActivitySettingLanguageBinding :: inflate) {

    /**
     * The second value of each entry is the code compared with CommonUtil.getLanguage() and passed
     * to setLanguage. The names come from resources, so they are in the language that was active
     * when the adapter was first built.
     */
    private val mLanguageAdapter by lazy {
        LanguageAdapter(listOf(
            CountryLanguage(getString(R.string.setting_language_english), "en"),
            CountryLanguage(getString(R.string.setting_language_dutch), "nl"),
            CountryLanguage(getString(R.string.setting_language_chinese), "zh"),
            CountryLanguage(getString(R.string.setting_language_french), "fr"),
            CountryLanguage(getString(R.string.setting_language_german), "de"))
        )
    }

    override fun initView() {
        // take(1) means only the first back tap finishes the screen.
        mBinding.backImageview.clicks()
            .take(1)
            .to(RxUtil.autoDispose(this))
            .subscribe { finish() }

        mBinding.languageRecyclerview.layoutManager = LinearLayoutManager(this,
            LinearLayoutManager.VERTICAL, false)
        mBinding.languageRecyclerview.adapter = mLanguageAdapter
        // Each emission is the tapped position, used to index the adapter's data.
        mLanguageAdapter.itemClicks()
            .switchMap {
                if(CommonUtil.getLanguage() != mLanguageAdapter.data[it].value) {
                    CommonUtil.setLanguage(this, mLanguageAdapter.data[it].value)
                    // Rebinding every row moves the checkmark, because convert reads the stored
                    // language again.
                    mLanguageAdapter.notifyDataSetChanged()
                    return@switchMap Observable.just(true)
                } else {
                    return@switchMap Observable.just(false)
                }
            }
            .doOnNext { showLoading() }
            .switchMap {
                if(it) {
                    ApiFactory.instance
                        .getAppInfo()
                        .map { true }
                } else {
                    Observable.just(false)
                }

            }
            .doOnNext { dismissLoading() }
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                if(it) {
                    // CLEAR_TASK with NEW_TASK discards the existing activities, so HomeActivity
                    // is rebuilt in the new language. The extras tell it that the language changed
                    // and which tab to open.
                    startActivity(Intent(this, HomeActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        putExtra("TAG_CHANGE_LANGUAGE", true)
                        putExtra("TAG_NAV_TAB", "TAB_TAG_MORE")
                    })
                    finish()
                    // Below API 24 the whole process is restarted
                    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        // HomeActivity is started before the process is killed.
                        Process.killProcess(Process.myPid())
                        exitProcess(0)
                    }
                } else {
                    finish()
                }
            }
    }

    private class LanguageAdapter(data: List<CountryLanguage>):
        RxBaseQuickAdapter<CountryLanguage, BaseViewHolder>(R.layout.item_setting_language, data) {
        override fun convert(holder: BaseViewHolder, item: CountryLanguage) {
            val binding = getBinding(holder, ItemSettingLanguageBinding::bind)
            binding.languageTextview.text = item.name
            binding.languageCheckbox.isChecked = CommonUtil.getLanguage() == item.value
        }
    }

    data class CountryLanguage(val name:String, val value: String)
}
