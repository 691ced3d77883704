/*
 * A popup whose body shows a vertical RecyclerView list and an optional confirm button. The base
 * popup inflates ListPopupWindowBinding. The init block sets the layout manager before any adapter
 * is attached. setData fills the title area through the base class and shows or hides the button.
 * buttonClick exposes throttled confirm taps as an Observable.
 */
package com.jd.mca.widget.popup

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.databinding.ListPopupWindowBinding
import com.jd.mca.util.RxUtil
import io.reactivex.rxjava3.core.Observable

open class JDWListPopupWindow(
    context: Context,
    extraMargeTop: Int = 0
) : BasePopupWindow<ListPopupWindowBinding>(context, ListPopupWindowBinding::inflate, extraMargeTop) {

    init {
        bodyBinding.popupRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>, cancelAnim: Boolean = false){
        bodyBinding.popupRecyclerView.adapter = adapter
        if (cancelAnim){
            //取消刷新动画
            bodyBinding.popupRecyclerView.itemAnimator?.changeDuration = 0
        }
    }

    fun setButtonEnable(enable: Boolean){
        bodyBinding.popupConfirm.isEnabled = enable
    }

    fun setData(title: String?, button: String?, leftResId: Int = 0, rightResId: Int = 0){
        super.setData(title, leftResId, rightResId, false)
        // A null or empty label hides the confirm button with GONE, so it takes no space in the
        // layout.
        if (!button.isNullOrEmpty()){
            bodyBinding.popupConfirm.text = button
            bodyBinding.popupConfirm.visibility = View.VISIBLE
        } else {
            bodyBinding.popupConfirm.visibility = View.GONE
        }
    }

    fun buttonClick(): Observable<Unit> = bodyBinding.popupConfirm.clicks().compose(RxUtil.singleClick())

}
