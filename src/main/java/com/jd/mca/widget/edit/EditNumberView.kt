/*
 * Quantity stepper widget: a text field between decrease and increase buttons, kept within min and
 * max. Button clicks take the latest parsed input, add or subtract step, report any overshoot as a
 * limit event, clamp the value and write it back into the field. Each non-empty text change made
 * while enabled, including the view's own writes, goes through one parsed stream. That stream may
 * wait first, then clamps the value, sets button state and images, and emits the number on
 * numberChanged. setData supplies the bounds, and its isUpdateData flag can silence the echo of
 * its own text write.
 */
package com.jd.mca.widget.edit

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import com.jd.mca.R
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.widget.ImeEditText
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * The Context must be a LifecycleOwner, because init casts it for autoDispose; any other Context
 * throws ClassCastException at construction.
 */
class EditNumberView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
): LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val decreaseImageView: ImageView by lazy { findViewById(R.id.decrease_number) as ImageView }
    private val increaseImageView: ImageView by lazy { findViewById(R.id.increase_number) as ImageView }
    private val disableDecreaseDrawable: Drawable? by lazy {
        ContextCompat.getDrawable(context,
            R.drawable.product_decrease_disabled_background)
    }
    private val disableIncreaseDrawable: Drawable? by lazy {
        ContextCompat.getDrawable(context,
            R.drawable.product_increase_disabled_background)
    }
    private val decreaseDrawable: Drawable? by lazy {
        ContextCompat.getDrawable(context,
            R.drawable.product_decrease_default_background)
    }
    private val increaseDrawable: Drawable? by lazy {
        ContextCompat.getDrawable(context,
            R.drawable.product_increase_default_background)
    }
    private val inputImeEditText: ImeEditText by lazy { findViewById(R.id.edittext_number) as ImeEditText }

    private var current: Int = 1
    private var max: Int = 1
    private var min: Int = 1
    private var step: Int = 1

    /**
     * When true, emptying the field posts autoChangeNumber, which puts min back after one second
     * unless more typing cancels it first.
     */
    private var autoCheckErrorInput = false
    private var isEnable: Boolean = true
    /**
     * When true, most typed values wait 500 ms before they are applied; see the switchMap below.
     */
    private var needDelay: Boolean = true
    private val numberChangeSubject = PublishSubject.create<Int>()
    /**
     * Carries the unclamped value, the bound it crossed, and true for max or false for min.
     */
    private val numberLimitedSubject = PublishSubject.create<NumberLimited>()
    private val numberInputValid = PublishSubject.create<Boolean>()

    // Restores the minimum once the input has been left empty
    private val autoChangeNumber = Runnable {
        updateNumber(min.toString())
    }

    init {
        orientation = HORIZONTAL
        LinearLayout.inflate(context, R.layout.edit_number_view, this)

        // Every subscriber gets its own chain, so this is subscribed three times. Each text change
        // first cancels a pending reset. Empty text reports invalid and is dropped, so later steps
        // only see ints. A value below min, such as "0" with min 1, reports invalid but still
        // passes through.
        val numberInput = inputImeEditText.textChanges()
            .skipInitialValue()
            .filter { isEnable }
            .filter {
                removeCallbacks(autoChangeNumber)
                return@filter if (it.isEmpty()) {
                    if (autoCheckErrorInput) {
                        postDelayed(autoChangeNumber, 1000)
                    }
                    numberInputValid.onNext(false)
                    false
                } else {
                    numberInputValid.onNext(it.toString().toInt() >= min)
                    true
                }
            }
            .map { it.toString().toInt() }

        // withLatestFrom drops clicks until numberInput has emitted at least once; setData's text
        // write supplies that first value.
        Observable.mergeArray(
            decreaseImageView.clicks().map { false },
            increaseImageView.clicks().map { true }
        )
            .filter { isEnable }
            .withLatestFrom(numberInput, { t1, t2 -> t1 to t2 })
            .map {
                // For example, input 3 with step 2: increase gives 5 and decrease gives 1.
                if (it.first) {
                    it.second + step
                } else {
                    it.second - step
                }
            }
            .doOnNext { num ->
                if (num < min) {
                    // Overshoot reports the raw result. For example, 1 - 1 = 0 with min 1 sends
                    // NumberLimited(0, 1, false) and disables decrease.
                    decreaseImageView.isEnabled = false
                    numberLimitedSubject.onNext(NumberLimited(num, min, false))
                } else if (num > max) {
                    increaseImageView.isEnabled = false
                    numberLimitedSubject.onNext(NumberLimited(num, max, true))
                }
            }
            .map {
                // Clamps to the range; for example, 7 with max 5 becomes 5.
                when {
                    it < min -> {
                        it.coerceAtLeast(min)
                    }
                    it > max -> {
                        it.coerceAtMost(max)
                    }
                    else -> {
                        it
                    }
                }
            }
            .map(Int::toString)
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe{
                // Writing the text sends the value back through numberInput, and the main
                // subscriber then updates the buttons and emits.
                updateNumber(it)
            }

        inputImeEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && (inputImeEditText.text.isNullOrEmpty())) {
                // Leaving the field empty restores min.
                updateNumber(min.toString())
            }
        }

        // Rewrites the latest parsed value when the keyboard is dismissed, so it runs through the
        // stream again.
        inputImeEditText.imeDismiss()
            .withLatestFrom(numberInput, { _, t2 -> t2 })
            .map(Int::toString)
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe{
                updateNumber(it)
            }

        numberInput
            .switchMap {
                // A value is applied at once if it is at least min and either needDelay is false
                // or it is at least max. With min 1 and max 10, typing 10 or 12 applies at once,
                // while 5 or 0 waits 500 ms. switchMap drops a pending timer when newer input
                // arrives.
                if ((!needDelay || it >= max || min > it) && it >= min) {
                    Observable.just(it)
                } else {
                    Observable.timer(500, TimeUnit.MILLISECONDS).map { _ -> it }
                }
            }
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                var num = it

                if (num > max) {
                    num = max
                    // Writes max back into the field, which starts a second pass with the clamped
                    // value.
                    initAndUpdateNumber(num)
                    increaseImageView.isEnabled = false
                    numberLimitedSubject.onNext(NumberLimited(it, max, true))
                } else {
                    // The button stays enabled at exactly max; only its image changes below.
                    increaseImageView.isEnabled = true
                }

                if (num != max) {
                    increaseImageView.setImageDrawable(increaseDrawable)
                } else {
                    increaseImageView.setImageDrawable(disableIncreaseDrawable)
                }

                if (num < min) {
                    num = min
                    // Same as the max case: min is written back and a limit event is sent.
                    initAndUpdateNumber(num)
                    decreaseImageView.isEnabled = false
                    numberLimitedSubject.onNext(NumberLimited(it, min, false))
                } else {
                    decreaseImageView.isEnabled = true
                }

                if (num != min) {
                    decreaseImageView.setImageDrawable(decreaseDrawable)
                } else {
                    decreaseImageView.setImageDrawable(disableDecreaseDrawable)
                }

                // A pass started by setData with emitInitValue false is not reported. The flag is
                // cleared after any pass.
                if (!isUpdateData) {
                    numberChangeSubject.onNext(num)
                }
                isUpdateData = false
            }
    }

    /**
     * changeCurrent defaults to false, so current is left unchanged unless a caller asks.
     */
    private fun initAndUpdateNumber(num: Int, changeCurrent: Boolean = false) {
        if (changeCurrent) {
            current = num
        }
        updateNumber(num.toString())
    }

    private var isUpdateData = false
    /**
     * Moves the cursor to the end of the new text.
     */
    private fun updateNumber(num: String) {
        inputImeEditText.setText(num)
        if (num.isNotEmpty()) {
            inputImeEditText.setSelection(num.length)
        }
    }

    fun requestEditFocus() {
        SystemUtil.showSoftInput(inputImeEditText)
    }

    fun unEditFocus() {
        SystemUtil.hintKeyBoard(inputImeEditText)
    }

    /**
     * If min is greater than max, the view is disabled whatever enable says. While disabled, text
     * changes are filtered out, so the bounds are not applied to current. When emitInitValue is
     * true, current is emitted directly before the text write.
     */
    fun setData(current: Int = 1, max: Int = 2, min: Int = 1, step: Int = 1, enable: Boolean = isEnable,
        emitInitValue: Boolean = true, needDelay: Boolean = this.needDelay, autoCheckErrorInput: Boolean = this.autoCheckErrorInput) {
        val newEnable = enable && min <= max
        this.autoCheckErrorInput = autoCheckErrorInput
        this.max = max
        this.min = min
        this.step = step
        this.isEnable = newEnable
        this.needDelay = needDelay
        inputImeEditText.isEnabled = newEnable
        if (!newEnable) {
            decreaseImageView.isEnabled = false
            decreaseImageView.setImageDrawable(disableDecreaseDrawable)
            increaseImageView.isEnabled = false
            increaseImageView.setImageDrawable(disableIncreaseDrawable)
        }

        if (emitInitValue) {
            numberChangeSubject.onNext(current)
        }
        isUpdateData = !emitInitValue
        initAndUpdateNumber(current)
    }

    fun numberChanged(): Observable<Int> {
        return numberChangeSubject
    }

    fun numberReachLimited(): Observable<NumberLimited> {
        return numberLimitedSubject
    }

    fun numberInputValid(): Observable<Boolean> {
        return numberInputValid
    }

}
