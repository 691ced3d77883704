/*
 * Edits a cart quantity in a frameless dialog whose text field is the single source of truth. The
 * plus and minus buttons rewrite the field by buyStep, each text change is clamped to
 * startBuyNum..maxBuyNum and refreshes the button icons, and confirm emits the value through a
 * subject. Every stream is bound to the host's lifecycle, so the context must be a LifecycleOwner.
 */
package com.jd.mca.cart.widget

import android.app.Dialog
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import com.jd.mca.R
import com.jd.mca.databinding.DialogCartQuantityEditBinding
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class CartQuantityEditDialog(context : Context, startBuyNum : Int, maxBuyNum : Int, buyStep : Int, skuNum : Int) : Dialog(context, R.style.FramelessDialog) {

    private val mConfirmSubject = PublishSubject.create<Int>()
    private val binding = DialogCartQuantityEditBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(true)

        setOnShowListener {
            // Opens the keyboard 200 ms after the dialog is shown, not inside the listener itself.
            Observable.timer(200, TimeUnit.MILLISECONDS)
                .compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe { SystemUtil.showSoftInput(binding.quantityEdittext) }
        }

        // The buttons and confirm read this stream's latest text through withLatestFrom, and their
        // empty filters keep toInt from seeing empty text.
        val observable = binding.quantityEdittext.textChanges().compose(RxUtil.getSchedulerComposer())
        binding.increaseQuantityImageview.clicks()
            .withLatestFrom(observable, BiFunction<Unit, CharSequence, String> { _, c -> c.toString() })
            .filter { it.isNotEmpty() }
            .map { it.toInt() + buyStep }
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe { binding.quantityEdittext.setText(it.toString()); binding.quantityEdittext.setSelection(it.toString().length) }
        // Minus can go below startBuyNum, and the clamping stream corrects it: with startBuyNum 2
        // and step 1, value 2 becomes 1 and is reset to 2 after 800 ms.
        binding.decreaseQuantityImageview.clicks()
            .withLatestFrom(observable, BiFunction<Unit, CharSequence, String> { _, c -> c.toString() })
            .filter { it.isNotEmpty() }
            .map { it.toInt() - buyStep }
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe { binding.quantityEdittext.setText(it.toString()); binding.quantityEdittext.setSelection(it.toString().length) }
        // values below the minimum are corrected after a short delay so the user can keep typing
        observable.switchMap { text ->
            val delay = if (text.isEmpty()) { 0L } else if (text.toString().toInt() in 1..(startBuyNum - 1)) { 800L } else { 0L }
            // switchMap drops a pending timer when new text arrives, so with startBuyNum 3, typing
            // 2 then 5 gives 25 with no reset to 3.
            Observable.timer(delay, TimeUnit.MILLISECONDS).compose(RxUtil.getSchedulerComposer()).map { text }
        }.to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
            // Icons go back to default on each non-empty value before the bound checks disable
            // one; empty text disables both icons.
            if (it.isNotEmpty()) {
                binding.increaseQuantityImageview.setImageResource(R.drawable.product_increase_default_background)
                binding.decreaseQuantityImageview.setImageResource(R.drawable.product_decrease_default_background)
                if (it.toString().toInt() < startBuyNum) {
                    binding.quantityEdittext.setText(startBuyNum.toString())
                    binding.quantityEdittext.setSelection(startBuyNum.toString().length)
                }
                if (it.toString().toInt() == startBuyNum) {
                    binding.decreaseQuantityImageview.setImageResource(R.drawable.product_decrease_disabled_background)
                }
                if (it.toString().toInt() == maxBuyNum) {
                    binding.increaseQuantityImageview.setImageResource(R.drawable.product_increase_disabled_background)
                }
                // Replacing the text re-enters this stream with maxBuyNum, which then disables the
                // increase icon.
                if (it.toString().toInt() > maxBuyNum) {
                    binding.quantityEdittext.setText(maxBuyNum.toString())
                    binding.quantityEdittext.setSelection(maxBuyNum.toString().length)
                }
            } else {
                binding.decreaseQuantityImageview.setImageResource(R.drawable.product_decrease_disabled_background)
                binding.increaseQuantityImageview.setImageResource(R.drawable.product_increase_disabled_background)
            }
        }
        binding.editQuantityCancelTextview.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe { dismiss() }
        // maxOf covers a confirm made while a below-minimum value is still waiting out its 800 ms
        // correction.
        binding.editQuantityConfirmTextview.clicks()
            .withLatestFrom(observable, BiFunction<Unit, CharSequence, String> { _, c -> c.toString() })
            .filter { it.isNotEmpty() }
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe { mConfirmSubject.onNext(maxOf(it.toInt(), startBuyNum)); dismiss() }

        // Set after all subscriptions, so the initial skuNum passes through the clamping and icon
        // logic; selectAll lets typing replace it.
        binding.quantityEdittext.setText(skuNum.toString())
        binding.quantityEdittext.selectAll()
    }

    /**
     * The subject is a PublishSubject, so only confirmations made after subscribing are delivered;
     * cancel emits nothing.
     */
    fun confirms() : Observable<Int> {
        show()
        return mConfirmSubject
    }

}
