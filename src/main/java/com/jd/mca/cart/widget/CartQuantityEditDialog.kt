package com.jd.mca.cart.widget

import android.app.Dialog
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import com.jd.mca.R
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.android.synthetic.main.dialog_cart_quantity_edit.*
import java.util.concurrent.TimeUnit

/**
 * startBuyNum and maxBuyNum bound the quantity, buyStep is the step per button press, and skuNum
 * is the starting value. The context must be a LifecycleOwner, or the casts throw.
 */
class CartQuantityEditDialog(context : Context, startBuyNum : Int, maxBuyNum : Int, buyStep : Int, skuNum : Int) : Dialog(context, R.style.FramelessDialog) {

    private val mConfirmSubject = PublishSubject.create<Int>()

    init {
        setContentView(R.layout.dialog_cart_quantity_edit)
        setCanceledOnTouchOutside(false)
        setCancelable(true)

        setOnShowListener {
            Observable.timer(200, TimeUnit.MILLISECONDS)
                .compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe { SystemUtil.showSoftInput(quantity_edittext) }
        }

        // textChanges emits the current text on subscribe, so withLatestFrom has a value before
        // any typing.
        val observable = quantity_edittext.textChanges().compose(RxUtil.getSchedulerComposer())
        increase_quantity_imageview.clicks()
            .withLatestFrom(observable, BiFunction<Unit, CharSequence, String> { _, c -> c.toString() })
            .filter { it.isNotEmpty() }
            .map { it.toInt() + buyStep }
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe { quantity_edittext.setText(it.toString()); quantity_edittext.setSelection(it.toString().length) }
        decrease_quantity_imageview.clicks()
            .withLatestFrom(observable, BiFunction<Unit, CharSequence, String> { _, c -> c.toString() })
            .filter { it.isNotEmpty() }
            .map { it.toInt() - buyStep }
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe { quantity_edittext.setText(it.toString()); quantity_edittext.setSelection(it.toString().length) }
        // values below the minimum are corrected after a short delay so the user can keep typing
        observable.switchMap { text ->
            val delay = if (text.isEmpty()) { 0L } else if (text.toString().toInt() in 1..(startBuyNum - 1)) { 800L } else { 0L }
            // switchMap drops the pending timer when new text arrives, so only text left unchanged
            // for the delay is corrected.
            Observable.timer(delay, TimeUnit.MILLISECONDS).compose(RxUtil.getSchedulerComposer()).map { text }
        }.to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
            if (it.isNotEmpty()) {
                increase_quantity_imageview.setImageResource(R.drawable.product_increase_default_background)
                decrease_quantity_imageview.setImageResource(R.drawable.product_decrease_default_background)
                if (it.toString().toInt() < startBuyNum) {
                    // Setting the text emits again, so the icons are recomputed for the corrected
                    // value.
                    quantity_edittext.setText(startBuyNum.toString())
                    quantity_edittext.setSelection(startBuyNum.toString().length)
                }
                if (it.toString().toInt() == startBuyNum) {
                    decrease_quantity_imageview.setImageResource(R.drawable.product_decrease_disabled_background)
                }
                if (it.toString().toInt() == maxBuyNum) {
                    increase_quantity_imageview.setImageResource(R.drawable.product_increase_disabled_background)
                }
                if (it.toString().toInt() > maxBuyNum) {
                    quantity_edittext.setText(maxBuyNum.toString())
                    quantity_edittext.setSelection(maxBuyNum.toString().length)
                }
            } else {
                // Empty text only greys both icons. Their clicks are stopped by the isNotEmpty
                // filters.
                decrease_quantity_imageview.setImageResource(R.drawable.product_decrease_disabled_background)
                increase_quantity_imageview.setImageResource(R.drawable.product_increase_disabled_background)
            }
        }
        edit_quantity_cancel_textview.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe { dismiss() }
        edit_quantity_confirm_textview.clicks()
            .withLatestFrom(observable, BiFunction<Unit, CharSequence, String> { _, c -> c.toString() })
            .filter { it.isNotEmpty() }
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe { mConfirmSubject.onNext(it.toInt()); dismiss() }

        // Set after the subscriptions so the observers also see the initial quantity.
        quantity_edittext.setText(skuNum.toString())
        quantity_edittext.selectAll()
    }

    /**
     * The subject does not replay, so subscribe before any click. Only confirm emits. Cancel just
     * dismisses.
     */
    fun confirms() : Observable<Int> {
        show()
        return mConfirmSubject
    }

}
