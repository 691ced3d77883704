/*
 * A postal-code entry widget: a cursorless EditText takes the typing, and each change is copied
 * one character per box into six TextViews whose selected and pressed states pick their
 * background. setCountry sets the maximum length and which boxes, divider and prefix show, then
 * rebuilds the input filters through initEditText. Gaining focus marks the next box to fill and
 * hides the error text; losing focus runs the rule from setError(rule) on the recorded text and
 * passes its result to setError(message). Construction casts the context to LifecycleOwner, and an
 * icon click casts it to BaseActivity.
 */
package com.jd.mca.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.address.model.DefaultNationEntity
import com.jd.mca.address.widget.ZipCodeInputFilter
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.JD
import com.jd.mca.util.RxUtil
import com.jd.mca.util.TOAST_TYPE_ERROR
import com.jd.mca.util.toast
import timber.log.Timber

/**
 * 输入邮编控件
 * 校验规则通过 setError(rule) 设置，失去焦点时执行
 */
class JDInputZipCodeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Starting country; init passes it to setCountry, so the widget begins in the Netherlands
     * layout.
     */
    private var mCountry: String? = DefaultNationEntity.Netherlands.isoCode

    private var maxLength = 6

    /**
     * Boxes are added in id order, so list index equals character position in the text.
     */
    private val codeTextViews =
        arrayListOf<TextView>() // 六个邮编数字显示框

    private val inputTitle: TextView //输入名称
    /**
     * Copy of the latest text from afterTextChanged; the focus logic and checkRule read this
     * instead of editText.
     */
    private var inputData = "" // 记录数据

    val editText: EditText //真实输入框

    private val inputCode5: TextView //邮编字符输入框

    private val inputCode6: TextView //邮编字符输入框

    private val divider5: TextView

    private val prefixLayout: LinearLayout

    private val line: View //分隔线

    private val errorTips: TextView // 错误提示信息

    private val inputTipIcon: View // 错误提示Icon

    /**
     * Default rule returns null, so losing focus clears any error until a rule is set.
     */
    private var checkRule: (String) -> String? = { _ -> null }

    private var dataChangeCallback: ((String) -> Unit)? = null
    

    init {

        //inflate custom view layout
        LayoutInflater.from(context)
            .inflate(R.layout.jd_input_zip_code_view, this, true)

        //输入框背景selector
        val bgSelected = R.drawable.common_orange_corner_2_background
        val bgNormalPress = R.drawable.common_gray_corner_2_background
        val containers = listOf(
            R.id.inputCode1,
            R.id.inputCode2,
            R.id.inputCode3,
            R.id.inputCode4,
            R.id.inputCode5,
            R.id.inputCode6
        )

        // Each box gets a state list built from the orange and gray drawables, so its look follows
        // the isSelected and isPressed flags set elsewhere in this class.
        containers.forEach { containerId ->
            val container = findViewById<TextView>(containerId)
            container.background = JD.createStateListDrawable(
                context,
                bgSelected,
                bgSelected,
                bgNormalPress
            )
            codeTextViews.add(container)
        }


        inputTitle = findViewById(R.id.inputTitle)
        editText = findViewById(R.id.inputEditText)
        // With the cursor hidden, the pressed box is the only marker of where the next character
        // goes.
        editText.isCursorVisible = false
        inputCode5 = findViewById(R.id.inputCode5)
        inputCode6 = findViewById(R.id.inputCode6)
        divider5 = findViewById(R.id.divider5)
        prefixLayout = findViewById(R.id.ll_inputCode_prefix)

        line = findViewById(R.id.inputLine)
        errorTips = findViewById(R.id.inputErrorTips)
        inputTipIcon = findViewById(R.id.inputTipIcon)

        //错误提示信息
        inputTipIcon.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // Focus gain hides errorTips but leaves the icon visible, so a click toasts only
                // while the message itself is showing.
                if (errorTips.visibility == View.VISIBLE) {
                    (context as BaseActivity<*>).toast(errorTips.text?.toString(), TOAST_TYPE_ERROR)
                }
            }

        //分割线
        line.background = JD.createStateListDrawable(context, R.color.text_orange, R.color.text_33, R.color.text_cc)

        // setCountry also calls initEditText, so the filters are installed here and again just
        // below with the same values.
        setCountry(mCountry)

        initEditText()

        editText.addTextChangedListener(object : TextWatcher {


            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(edit: Editable?) {

                val zipCode = edit.toString()

                val changeLength = zipCode.length

                Timber.e("zipCode: $zipCode")

                // Example: text "1234" fills boxes 0 to 3, empties boxes 4 and 5, and presses box
                // 4 as the next slot; at length 6 no box is pressed, since no index equals 6.
                inputData = zipCode

                codeTextViews.forEachIndexed { index, textView ->

                    textView.isSelected = false

                    textView.text = if (changeLength > index) {
                        zipCode[index].toString()
                    } else {
                        ""
                    }

                    //光标位置
                    textView.isPressed = changeLength == index

                }

                // Runs after the boxes are updated, on every change including setText and reset.
                dataChangeCallback?.invoke(zipCode)
            }
        })

        // Posted so the caret moves to the end after the touch has been handled; returning false
        // keeps normal focus and keyboard handling.
        editText.setOnTouchListener { _, _ ->
            editText.post { editText.setSelection(editText.text.length) }
            false
        }
    }

    private fun initEditText() {
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // A full code has no next slot, so the last box is marked; e.g. length 4 with
                // maxLength 4 marks box 3, while length 2 marks box 2.
                if (inputData.length == maxLength) {
                    codeTextViews.forEachIndexed { index, textView ->
                        textView.isSelected = index == inputData.length - 1
                        textView.isPressed = index == inputData.length - 1
                    }
                } else {
                    codeTextViews.forEachIndexed { index, textView ->
                        textView.isSelected = index == inputData.length
                        textView.isPressed = index == inputData.length
                    }
                }

                line.isSelected = false
                line.isPressed = true
                // Only the text is hidden; inputTipIcon keeps its visibility until setError or
                // reset.
                errorTips.visibility = View.GONE

            } else {
                line.isPressed = false
                allTextViewUnSelect()
                // A null or empty result clears the error display in setError.
                val errMsg = checkRule.invoke(inputData)
                setError(errMsg)
            }
        }

        // maxLength and mCountry are read now, so this must run again after either changes.
        val filters = ArrayList<InputFilter>()
        filters.add(InputFilter.LengthFilter(maxLength))
        filters.add(ZipCodeInputFilter(editText, mCountry, maxLength))

        // Assigning the array replaces every earlier filter instead of adding to them.
        editText.filters = filters.toTypedArray()
    }

    fun setCountry(countryCode: String?) {

        mCountry = countryCode

        // Restore the default layout first so a country switch does not inherit views hidden for
        // the previous one.
        inputCode5.visibility = View.VISIBLE
        inputCode6.visibility = View.VISIBLE
        divider5.visibility = View.GONE
        prefixLayout.visibility = View.GONE

        //初始化输入框 荷兰 0000AA
        when (countryCode) {
            // Branches that hide box 6 show five boxes; branches that hide boxes 5 and 6 show
            // four.
            DefaultNationEntity.France.isoCode -> {
                maxLength = DefaultNationEntity.France.postCodeLength
                inputCode6.visibility = View.GONE

            }
            DefaultNationEntity.Germany.isoCode -> {
                maxLength = DefaultNationEntity.Germany.postCodeLength
                inputCode6.visibility = View.GONE

            }
            DefaultNationEntity.Belgium.isoCode -> {
                maxLength = DefaultNationEntity.Belgium.postCodeLength
                inputCode5.visibility = View.GONE
                inputCode6.visibility = View.GONE

            }
            DefaultNationEntity.Italy.isoCode -> {
                maxLength = DefaultNationEntity.Italy.postCodeLength
                inputCode6.visibility = View.GONE

            }
            DefaultNationEntity.Spain.isoCode -> {
                maxLength = DefaultNationEntity.Spain.postCodeLength
                inputCode6.visibility = View.GONE

            }
            DefaultNationEntity.Luxembourg.isoCode -> {
                maxLength = DefaultNationEntity.Luxembourg.postCodeLength
                inputCode5.visibility = View.GONE
                inputCode6.visibility = View.GONE
                // Luxembourg alone also shows the prefix layout.
                prefixLayout.visibility = View.VISIBLE
            }
            DefaultNationEntity.Hungary.isoCode -> {
                maxLength = DefaultNationEntity.Hungary.postCodeLength
                inputCode5.visibility = View.GONE
                inputCode6.visibility = View.GONE
            }

            DefaultNationEntity.Austria.isoCode -> {
                maxLength = DefaultNationEntity.Austria.postCodeLength
                inputCode5.visibility = View.GONE
                inputCode6.visibility = View.GONE
            }
            else -> {
                // Any other code, null included, gets the Netherlands length and shows divider5.
                maxLength = DefaultNationEntity.Netherlands.postCodeLength
                divider5.visibility = View.VISIBLE
            }
        }
        // Rebuilds the filters with the new length and country.
        initEditText()
    }

    /**
     * 监听邮编文本改变
     */
    fun setTextChangedListener(callback: ((String) -> Unit)? = null) {

        // Replaces any earlier callback; null stops notifications.
        this.dataChangeCallback = callback

    }

    fun setInputTitle(title: String?) {

        // isEmpty treats both null and "" as empty.
        if (TextUtils.isEmpty(title)) {
            inputTitle.visibility = View.GONE
        } else {
            inputTitle.text = title
            inputTitle.visibility = View.VISIBLE
        }
    }

    fun setInputValue(value: String) {

        // Triggers afterTextChanged, which fills the boxes, marks the next slot and calls the
        // callback.
        editText.setText(value)

        // Runs after the watcher, rewriting the boxes from value and clearing every selected and
        // pressed mark so no box looks active.
        post {
            val changeLength = value.length
            codeTextViews.forEachIndexed { index, textView ->
                textView.text = if (changeLength > index) {
                    value[index].toString()
                } else {
                    ""
                }
                textView.isSelected = false
                textView.isPressed = false
            }
        }
    }


    /**
     * Stored only; it is evaluated when the field loses focus.
     */
    fun setError(rule : (String) -> String) {
        this.checkRule = rule
    }

    fun setError(error: String?) {

        var select = false

        if (TextUtils.isEmpty(error)) {
            errorTips.visibility = View.GONE
            inputTipIcon.visibility = View.GONE
        } else {
            // Stays selected after a later empty error; only focus gain or reset clears it.
            line.isSelected = true
            select = true
            errorTips.text = error
            inputTipIcon.visibility = View.VISIBLE
            errorTips.visibility = View.VISIBLE
        }

        // On error every box shows its selected state; pressed is always cleared, so no next slot
        // is marked.
        codeTextViews.forEachIndexed { _, textView ->
            textView.isSelected = select
            textView.isPressed = false
        }
    }

    private fun allTextViewUnSelect() {
        codeTextViews.forEachIndexed { _, textView ->
            textView.isSelected = false
            textView.isPressed = false
        }
    }

    fun reset() {
        // Runs the text watcher, so inputData becomes "" and the callback receives an empty
        // string.
        editText.setText("")
        errorTips.text = ""// 错误提示信息
        errorTips.visibility = View.GONE

        inputTipIcon.visibility = View.GONE// 错误提示Icon
        allTextViewUnSelect()

        line.isSelected = false
        line.isPressed = false

    }
}
