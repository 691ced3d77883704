/*
 * Shows a list popup that offers mobile and email as verification types and marks the current one
 * with a checked box and a bold title. A row click goes from the view holder's click stream to the
 * adapter. The adapter updates its current type and pushes the choice onto a subject.
 * onVerifyTypeChanged exposes that stream and dismisses the popup on each choice.
 */
package com.jd.mca.member.widget

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.home.base.BaseAdapter
import com.jd.mca.home.base.BaseView
import com.jd.mca.member.VerifyType
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.widget.popup.JDWListPopupWindow
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class VerifyTypePopupWindow(context: Context) :
    JDWListPopupWindow(context, SystemUtil.dip2px(context, 60f)) {
    private val adapter: VerifyTypeAdapter by lazy { VerifyTypeAdapter() }

    init {
        adapter.setDataSet(listOf(VerifyType.MOBILE, VerifyType.EMAIL))
        setAdapter(adapter)
        this.setData(
            context.getString(R.string.join_member_select_verify_type_title),
            null
        )
    }

    fun setCurrentType(currentType: VerifyType) {
        // The setter rebinds every row, so the checked mark follows the new type.
        adapter.current = currentType
    }

    // Dismisses the popup once a type is chosen and emits the chosen type
    fun onVerifyTypeChanged(): Observable<VerifyType> {
        // The subject does not replay, so only choices made after subscribing are delivered.
        return adapter.chooseSubject.doOnNext {
            if (it.first) {
                dismiss()
            }
        }.map { it.second }
    }

    private class VerifyTypeAdapter :
        BaseAdapter<VerifyType, VerifyTypeViewHolder>() {
        /**
         * The Boolean flag tells onVerifyTypeChanged to dismiss the popup; this adapter only ever
         * emits true.
         */
        val chooseSubject: PublishSubject<Pair<Boolean, VerifyType>> = PublishSubject.create()

        /**
         * Stays MOBILE until setCurrentType or a row click changes it.
         */
        var current: VerifyType = VerifyType.MOBILE
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun doCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): VerifyTypeViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.verify_type_item_view, parent, false)

            return VerifyTypeViewHolder(
                view,
                { current },
                {
                    // A null item from getItem is ignored and no choice is emitted.
                    getItem(it)?.let {
                        current = it
                        chooseSubject.onNext(Pair(true, it))
                    }
                }
            )
        }
    }

    private class VerifyTypeViewHolder(
        itemView: View,
        private val getCurrent: () -> VerifyType,
        private val click: (Int) -> Unit
    ) : BaseView<VerifyType>(itemView) {
        private val title: TextView by lazy { itemView.findViewById(R.id.tv_verify_title) }
        private val choose: CheckBox by lazy { itemView.findViewById(R.id.cb_verify_choose) }

        init {
            // The context must be a LifecycleOwner; layoutPosition is read when the click happens,
            // not when the holder is created.
            itemView.clicks().to(RxUtil.autoDispose(itemView.context as LifecycleOwner))
                .subscribe { click(layoutPosition) }
        }

        override fun onBindView(data: VerifyType?, position: Int) {
            // A null item leaves the row's previous text and check state in place.
            data?.let {
                title.text = when (it) {
                    VerifyType.MOBILE -> {
                        itemView.context.getString(R.string.join_member_select_verify_type_mobile)
                    }
                    VerifyType.EMAIL -> {
                        itemView.context.getString(R.string.join_member_select_verify_type_email)
                    }
                }
                // Recomputed on every bind because recycled holders keep the previous row's state.
                choose.isChecked = (it == getCurrent())
                title.typeface =
                    if (choose.isChecked) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            }
        }
    }
}
