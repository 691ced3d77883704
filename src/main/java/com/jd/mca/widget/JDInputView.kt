/*
 * A ConstraintLayout text field that inflates its own layout, strips spaces from typed text and
 * can show a nation selector whose country code is taken from phone-style input. Every edit goes
 * through one TextWatcher, which removes spaces, switches the nation when a leading "+" and digits
 * match a code from the popup, and otherwise updates the clear button and the caller's callback.
 * Focus changes are handled 20 ms later: gaining focus hides the error, and losing it runs the
 * rule stored by setError(rule) and shows the result through setError(String). Nation picks and
 * focus changes are emitted on PublishSubjects, and showNation needs a context that is a
 * LifecycleOwner.
 */
package com.jd.mca.widget

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner

import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.address.NationPopupWindow
import com.jd.mca.address.model.DefaultNationEntity
import com.jd.mca.address.model.NationItemEntity
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.JD
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.TOAST_TYPE_ERROR
import com.jd.mca.util.toast

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class JDInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet, defStyleAttr: Int = 0, defStyleRes: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Written only inside the delayed focus handler, so it trails the real focus by about 20 ms;
     * the clear button reads it to choose between clearing and toasting the error.
     */
    private var hasFocus = false
    /**
     * Last text accepted by the watcher; it is not updated when the watcher returns early to
     * rewrite the text, or while the field is disabled.
     */
    private var inputData: String? = ""
    private val inputTitle: TextView
    /**
     * Null until showNation runs; while null, the "+" country-code lookup and
     * changeNationByIsoCode do nothing, and changeNation only updates the local code.
     */
    internal var nationPopupWindow: NationPopupWindow? = null

    /**
     * fromPop selects both the popup's needClearBackground value and how it opens: show(context)
     * when true, anchored to nationLayout when false.
     */
    fun showNation(fromPop: Boolean = false) {
        nationLayout.visibility = View.VISIBLE
        nationPopupWindow = NationPopupWindow(context, false, false).apply {
            onChooseNation().to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe{
                onNationChanged(it)
            }
            needClearBackground = !fromPop
        }
        nationLayout.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                if (fromPop) nationPopupWindow?.show(context)
                else nationPopupWindow?.show(nationLayout)
            }
    }

    fun hideLine() {
        line.visibility = View.GONE
    }

    fun changeNation(countryCode: String) {
        mCurrentCountryCode = countryCode
        nationPopupWindow?.countryCode = countryCode
    }
    fun changeNationByIsoCode(isoCode:String){
        nationPopupWindow?.changeNationByIsoCode(isoCode)
    }


    fun onNationChanges(): Observable<NationItemEntity> {
        return nationSubject

    }

    /**
     * A null nation is ignored; a nation without a countryCode falls back to the Netherlands code
     * for the stored value.
     */
    private fun onNationChanged(nation: NationItemEntity? = null, notify:Boolean = true) {
        nation?.let {
            mCurrentCountryCode = it.countryCode?: DefaultNationEntity.Netherlands.countryCode
            ImageUtil.loadImage(nationLogo, it.countryImg, it.resId)
            nationName.text = it.countryCodeExhibition ?: ""
            // 国家切换，回调出去
            if (notify) nationSubject.onNext(it)
        }
    }

    /**
     * Returns an error message for the given text; setError treats a null or empty result as
     * valid.
     */
    private var checkRule: ((data: String) -> String)? = null
    private val contentLayout: LinearLayout
    private val line: View
    private val errorTips: TextView
    private val buttonLayout: FrameLayout
    private val button: ImageView
    private val nationSubject = PublishSubject.create<NationItemEntity>()
    private val focusChangeSubject = PublishSubject.create<Boolean>()
    /**
     * When false, setError(String) returns at once, so neither the error tip nor the status icon
     * changes.
     */
    private var needCheck = true
    private var mCurrentCountryCode: String = DefaultNationEntity.Netherlands.countryCode
    private var dataChangeCallback: ((data: String) -> Unit)? = null

    lateinit var nationLayout:LinearLayout
    private lateinit var nationLogo: ImageView
    private lateinit var nationName: TextView

    val editText: EditText

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.jd_input_view, this, true)
        inputTitle = view.findViewById(R.id.inputTitle)

        //初始化可配置的三个元素
        nationLayout = view.findViewById(R.id.input_nation_layout)!!
        nationLogo = view.findViewById(R.id.input_nation_logo)!!
        nationName = view.findViewById(R.id.input_nation_name)!!

        //初始化输入框
        editText = view.findViewById(R.id.inputEditText)!!
        buttonLayout = view.findViewById(R.id.inputButton)!!

        contentLayout = view.findViewById(R.id.content_layout)!!
        line = view.findViewById(R.id.inputLine)!!
        errorTips = view.findViewById(R.id.inputErrorTips)!!

        nationLayout.visibility = View.GONE

        // The icon is the question mark only while an error shows, so unless the field is focused
        // that tap toasts the error text instead of clearing it; the toast casts the context to
        // BaseActivity.
        buttonLayout.setOnClickListener {
            if (hasFocus || errorTips.visibility != View.VISIBLE) {
                editText.setText("")
            } else {
                (context as BaseActivity<*>).toast(errorTips.text?.toString(), TOAST_TYPE_ERROR)
            }
        }
        // Relies on the first child of the inputButton layout being the ImageView.
        button = buttonLayout.getChildAt(0) as ImageView
        // The line is set pressed while focused and selected while an error shows, so the states
        // of this drawable follow focus and error.
        line.background = JD.createStateListDrawable(context, R.color.text_orange, R.color.text_33, R.color.text_cc)
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                //删除空格
                val str = s.toString()
                // Rewriting the text calls this watcher again with the cleaned value; returning
                // avoids handling the same edit twice, e.g. "06 12" becomes "0612" and is
                // processed on the second pass.
                val trimStr = str.replace(" ", "")
                if (str.contains(" ")) {
                    editText.setText(trimStr)
                    editText.setSelection(editText.text.length)
                    return
                }

                if (nationLayout.visibility == View.VISIBLE) {
                    if (trimStr.startsWith("+")) {
                        // All "+" signs are removed. Example: "+3161234" with a listed code "31"
                        // becomes "61234" and switches to that nation. The first entry in list
                        // order that matches wins.
                        val firstInput = trimStr.replace("+", "")
                        if (firstInput.isNotEmpty() && TextUtils.isDigitsOnly(firstInput)) {

                            //查找符合国家码
                            nationPopupWindow?.countryCodeList?.find {
                                val countryCode = it.countryCode ?: DefaultNationEntity.Netherlands.countryCode
                                firstInput.startsWith(countryCode)
                            }?.let {
                                editText.setText(firstInput.replaceFirst(it.countryCode
                                        ?: DefaultNationEntity.Netherlands.countryCode
                                    , ""))
                                editText.setSelection(editText.text.length)
                                //切换国家
                                onNationChanged(it)
                                return
                            }
                        } else if (trimStr.length > 1) {
                            editText.setText("+")
                            return
                        }
                    }
                }

                if (!editText.isEnabled) {
                    return
                }

                // By this point the text holds no spaces, so s equals trimStr.
                inputData = s?.toString()
                button.setImageResource(R.drawable.ic_close_circle)
                // The close icon replaces any tick or question icon from setError until the next
                // check runs.
                buttonLayout.visibility = if (inputData.isNullOrEmpty()) View.GONE else View.VISIBLE
                dataChangeCallback?.invoke(inputData ?: "")
            }
        })

        // The lambda's hasFocus shadows the field; this.hasFocus writes the field.
        editText.setOnFocusChangeListener { _, hasFocus ->
            view.postDelayed({
                this.hasFocus = hasFocus
                if (editText.isEnabled) {
                    if (hasFocus) {
                        line.isPressed = true
                        line.isSelected = false
                        errorTips.visibility = View.GONE
                        if (inputData.isNullOrEmpty()) {
                            buttonLayout.visibility = View.GONE
                        } else {
                            button.setImageResource(R.drawable.ic_close_circle)
                            buttonLayout.visibility = View.VISIBLE
                        }
                    } else {
                        line.isPressed = false
                        // With no rule set, setError(null) runs, which shows the green tick
                        // whenever the text is not empty.
                        setError(checkRule?.invoke(inputData ?: ""))
                    }

                }
                // Emitted even when the field is disabled.
                focusChangeSubject.onNext(hasFocus)
            }, 20)
        }

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    fun getCurrentCountryCode():String{
        return mCurrentCountryCode
    }

    fun setNeedCheck(needCheck: Boolean) {
        this@JDInputView.needCheck = needCheck
    }

    fun setHint(hint: String) {
        editText.hint = hint
    }

    fun setTextSize(size: Float) {
        editText.textSize = size
    }

    fun setTextChangedListener(callback: ((data: String) -> Unit)? = null) {
        this.dataChangeCallback = callback
    }

    fun setInputTitle(title: String?) {
        if (title.isNullOrEmpty()) {
            inputTitle.visibility = GONE
        } else {
            inputTitle.text = title
            inputTitle.visibility = VISIBLE
        }
    }

    /**
     * When the field is disabled this does nothing, so callers cannot show errors on read-only
     * fields.
     */
    fun setError(error: String?) {
        if (!needCheck) return
        if (editText.isEnabled) {
            if (error.isNullOrEmpty()) {
                errorTips.visibility = View.GONE
                line.isSelected = false
                button.setImageResource(R.drawable.ic_right_green)
                buttonLayout.visibility = if (inputData.isNullOrEmpty()) View.GONE else View.VISIBLE
            } else {
                errorTips.text = error
                errorTips.visibility = View.VISIBLE
                button.setImageResource(R.drawable.ic_question_orange)
                buttonLayout.visibility = View.VISIBLE
                line.isSelected = true
            }
        }
    }

    /**
     * Disabling hides the error and the button and clears the line states; enabling restores none
     * of them until the next focus change or edit.
     */
    fun setEditable(editable: Boolean) {
        editText.isEnabled = editable
        contentLayout.isEnabled = editable
        if (!editable) {
            errorTips.visibility = View.GONE
            buttonLayout.visibility = View.GONE
            line.isSelected = false
            line.isPressed = false
        }
    }

    /**
     * Only "1" is recognised, which hides the line and gives the content a 42 dp boxed background;
     * any other value changes nothing.
     */
    fun setBgType(type: String) {

        if (type == "1") {
            line.visibility = View.INVISIBLE
            contentLayout.apply {
                setBackgroundResource(R.drawable.bg_input_view_shape)
                editText.setBackgroundColor(context.getColor(R.color.transparent))
                val padding = SystemUtil.dip2px(context, 10F)
                setPadding(padding, 0, padding, 0)
                updateLayoutParams<ViewGroup.LayoutParams> {
                    this.height = SystemUtil.dip2px(context, 42F)
                }
            }
        }
    }

    fun setInputValue(value: String, checkError: Boolean = true) {
        // setText runs the watcher at once, so inputData is already updated when the posted check
        // runs; the rule receives value as passed, even if the watcher stripped spaces from the
        // shown text.
        editText.setText(value)
        // Empty values and checkError = false skip validation, which leaves the current error
        // state unchanged.
        if (value.isNotEmpty() && checkError) {
            this@JDInputView.post {
                val realError = checkRule?.invoke(value)
                setError(realError)
            }
        }
    }

    /**
     * Only stores the rule; it first runs on focus loss or in setInputValue.
     */
    fun setError(rule: (data: String) -> String) {
        this.checkRule = rule
    }
}
