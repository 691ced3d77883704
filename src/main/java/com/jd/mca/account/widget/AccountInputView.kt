/*
 * Compound input for an account value that may be a phone number, with a country-code picker
 * beside it. The constructor inflates the layout and wires the click, text and focus streams, all
 * disposed with the host LifecycleOwner, so the context must be one. In the phone modes, each text
 * change runs through identifyPhone. That step may strip a typed "+code" prefix, switch the
 * selected nation and rewrite the field, and the cleaned text is then published to
 * onAccountTextChanges. Nation choices from the popup or from typing go through onNationChanged,
 * which stores the code and emits on onNationChanges.
 */
package com.jd.mca.account.widget

import android.content.Context
import android.graphics.Typeface
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.text.isDigitsOnly
import androidx.lifecycle.LifecycleOwner

import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import com.jd.mca.R
import com.jd.mca.address.NationPopupWindow
import com.jd.mca.address.model.DefaultNationEntity
import com.jd.mca.address.model.NationItemEntity
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.RxUtil

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class AccountInputView : FrameLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        inflate(context, R.layout.account_input_view, this)

        // Sets the All mode before the text stream is subscribed, so the first emission already
        // sees it; setData may replace it later.
        setAccountType(AccountType.AccountTypeAll)

        clearInput.clicks().compose(RxUtil.singleClick()).to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
            accountEditText.setText("")
        }

        // 增加account_input_value监听
        accountEditText.textChanges().to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
            // textChanges also emits the current text on subscribe, so this block runs once during
            // construction with the empty field.
            var text = it.toString()
            when (accountType) {
                AccountType.AccountTypePhone -> {
                    // 删除国家码
                    text = identifyPhone(text).second
                    nationLayout.visibility = View.VISIBLE
                }
                AccountType.AccountTypeAll -> {
                    // 可修改/可删除国家码
                    val identify = identifyPhone(text)
                    text = identify.second
                    // In All mode the picker shows only when the text looks like a phone number:
                    // "abc" gives false and hides it, while "0612" gives true and shows it.
                    nationLayout.visibility = if (identify.first) View.VISIBLE else View.GONE
                }
                else -> {
                    nationLayout.visibility = View.GONE
                }
            }
            clearInput.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
            if (text.isEmpty()) {
                bottomLine.alpha = 0.08f
                accountEditText.typeface = Typeface.DEFAULT
            } else {
                bottomLine.alpha = 0.2f
                accountEditText.typeface = Typeface.DEFAULT_BOLD
            }
            // A disabled field still updates its look but publishes nothing, so text set while
            // disabled reaches no listener.
            if (accountEditText.isEnabled) {
                mAccountTextChanges.onNext(text)
            }
        }
        accountEditText.setOnFocusChangeListener { v, hasFocus ->
            onInputFocusCallback?.invoke(v, hasFocus)
            if (v.isEnabled) {
                // Deferred with post so it runs after the focus change completes; hasFocus is
                // captured, so the later run uses this event's value.
                post {
                    clearInput.visibility = if (hasFocus) {
                        bottomLine.alpha = 0.2f
                        if (accountEditText.text.isNullOrEmpty()) View.GONE else View.VISIBLE
                    } else {
                        bottomLine.alpha = 0.08f
                        View.GONE
                    }
                }
            }
        }

        nationLayout.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe { nationPopupWindow.show(nationLayout) }
    }

    var onInputFocusCallback: ((View, Boolean) -> Unit)? = null

    /**
     * Last nation applied by onNationChanged; onResume falls back to CommonUtil's current nation
     * only while this is null.
     */
    private var mCountry: NationItemEntity? = null

    private val mAccountTextChanges = PublishSubject.create<CharSequence>()
    fun onAccountTextChanges() = mAccountTextChanges

    /**
     * Built on first use; choices made in the popup are applied and emitted, with the subscription
     * bound to the host lifecycle.
     */
    private val nationPopupWindow by lazy {
        NationPopupWindow(context, false, false).also {
            it.onChooseNation().to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe { onNationChanged(it, true) }
        }
    }

    /**
     * Resolved lazily, so each lookup happens after inflate in the constructor has filled this
     * view.
     */
    private val nationLayout by lazy { findViewById<View>(R.id.account_input_nation_layout) }
    private val nationCodeLogo by lazy { nationLayout.findViewById<ImageView>(R.id.nation_logo) }
    private val nationCodeTextView by lazy { nationLayout.findViewById<TextView>(R.id.nation_name) }
    private val accountEditText by lazy { findViewById<EditText>(R.id.account_input_value) }
    private val clearInput by lazy { findViewById<View>(R.id.account_input_clear) }
    private val bottomLine by lazy { findViewById<View>(R.id.account_bottom_line) }
    fun inputView() = accountEditText

    // 识别电话
    private fun identifyPhone(it: String) : Pair<Boolean, String> {
        // Returns whether the picker should show, plus the text with any matched code removed. For
        // "+44123", if the first list entry whose code prefixes "44123" has code "44", the text
        // becomes "123", that nation is selected and emitted, and the result is (true, "123").
        var text = it
        var countryChanged = false

        // 先判断是否已经填写过当前国家码
        if (it.startsWith("+")) {
            // 手动删除自动识别国家码
            val digits = it.replaceFirst("+", "")
            // 识别国家码定位国家
            if (digits.isNotEmpty() && digits.isDigitsOnly()) {
                // firstOrNull takes the first prefix match in list order, so an earlier shorter
                // code wins over a longer one; an entry without a code is compared using the
                // Netherlands default code.
                nationPopupWindow.countryCodeList
                    .firstOrNull { digits.startsWith(it.countryCode ?: DefaultNationEntity.Netherlands.countryCode) }
                    ?.let {
                        text = digits.replaceFirst(it.countryCode ?: DefaultNationEntity.Netherlands.countryCode, "")
                        nationPopupWindow.setNation(it)
                        onNationChanged(it, true)
                        countryChanged = true
                    }
            }
        }
        // setText fires textChanges again and re-enters this method; this comparison ends the
        // loop, because the second pass sees identical text.
        if (text != accountEditText.text.toString()) {
            accountEditText.setText(text)
            if (countryChanged) {
                // The cursor moves to the end only when a prefix was stripped.
                accountEditText.setSelection(text.length)
            }
        }
        return Pair(
            if (text.isNotEmpty() && text.isDigitsOnly() || text != it) {
                true
            } else {
                false
            }, text
        )
    }

    private val nationSubject = PublishSubject.create<NationItemEntity>()

    private var accountType: AccountType? = null

    /**
     * Input type from before the first switch to Phone, saved once so a later switch away can
     * restore it.
     */
    private var defaultInputType: Int? = null

    /**
     * A null nation leaves the current one in place; a non-null one is applied without emitting on
     * onNationChanges.
     */
    fun setData(hint: String?, type: AccountType = AccountType.AccountTypeAll, showLine: Boolean = true, nation: NationItemEntity? = null) {
        // 设置类型
        setAccountType(type)
        // 设置默认
        accountEditText.hint = hint ?: ""
        nationPopupWindow.setNation(nation)
        onNationChanged(nation, false)
        bottomLine.visibility = if (showLine) View.VISIBLE else View.GONE
    }

    private fun setAccountType(type: AccountType) {
        // A repeat call with the same type is skipped, so the filters and input type are rebuilt
        // only on a real change.
        if (accountType == type) {
            return
        }
        accountType = type
        var maxLength = 64
        if (accountType == AccountType.AccountTypePhone) {
            if (defaultInputType == null) defaultInputType = accountEditText.inputType
            accountEditText.inputType = InputType.TYPE_CLASS_PHONE
            maxLength = 25
            nationLayout.visibility = View.VISIBLE
        } else {
            defaultInputType?.let { accountEditText.inputType = it }
        }
        // Replaces any length limit (25 for phone, 64 otherwise) and adds a filter that strips
        // spaces from typed or pasted text.
        accountEditText.filters = (accountEditText.filters.filterNot { it is InputFilter.LengthFilter } +
                InputFilter.LengthFilter(maxLength) +
                InputFilter { source, _, _, _, _, _ -> if (source.contains(" ")) source.replace(" ".toRegex(), "") else null })
            .toTypedArray()
        nationLayout.visibility = if (accountType == AccountType.AccountTypePhone) View.VISIBLE else View.GONE
    }

    fun onNationChanges(): Observable<NationItemEntity> = nationSubject

    /**
     * Reapplies and re-emits the nation; before any nation has been applied, it uses CommonUtil's
     * current nation item.
     */
    fun onResume() {
        val country = mCountry ?: CommonUtil.getCurrentNationItem(context)
        onNationChanged(country, true)
    }

    private fun onNationChanged(it: NationItemEntity?, notify: Boolean) {
        if (it != null) {
            // The code is stored through CommonUtil on every applied nation, even when notify is
            // false.
            CommonUtil.setCountryCode(context, it.countryCode)
            mCountry = it
            ImageUtil.loadImage(nationCodeLogo, it.countryImg, it.resId)
            nationCodeTextView.text = it.countryCodeExhibition ?: ""
            if (notify) {
                nationSubject.onNext(it)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
