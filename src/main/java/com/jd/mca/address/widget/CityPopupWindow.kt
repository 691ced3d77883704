/*
 * Shows a pop-up list of cities and reports which one the user picks. The inner adapter holds the
 * city list and the index of the selected row, and its subject emits a city each time a row is
 * clicked. Each row's holder reads that index when it draws and calls back into the adapter on
 * click. Callers fill the list with setData before calling setCurrent or show, because setCurrent
 * searches the list that is already loaded.
 */
package com.jd.mca.address.widget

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
import com.jd.mca.address.model.CityEntity
import com.jd.mca.home.base.BaseAdapter
import com.jd.mca.home.base.BaseView
import com.jd.mca.util.RxUtil
import com.jd.mca.widget.popup.JDWListPopupWindow
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class CityPopupWindow(context: Context) : JDWListPopupWindow(context) {

    private val cityAdapter by lazy { CityAdapter() }

    init {
        setAdapter(cityAdapter)
        // This is the base class's two-argument setData, not the list overload below.
        setData(context.getString(R.string.address_select_city_title), null)
    }

    fun setData(cityList: List<CityEntity>) {
        cityAdapter.setDataSet(cityList)
    }

    fun getData(): List<CityEntity> {
        return cityAdapter.dataSet
    }

    fun setCurrent(countyCode: String) {
        // If no county code matches, indexOfFirst returns -1, so no row is selected.
        cityAdapter.current = cityAdapter.dataSet.indexOfFirst {
            it.countyCode == countyCode
        }
    }

    fun reset() {
        cityAdapter.current = -1
    }

    override fun show(anchor: View) {
        // Nothing to choose from with a single city
        if (cityAdapter.itemCount <= 1) {
            return
        }
        super.show(anchor)
    }

    fun onChooseCity(): Observable<CityEntity> {
        return cityAdapter.chooseSubject
            .doOnNext {
                // The adapter always sends true, so every pick closes the pop-up before the city
                // is passed on.
                if (it.first) {
                    dismiss()
                }
            }
            .map { it.second }
    }

    private class CityAdapter : BaseAdapter<CityEntity, CityViewHolder>() {

        val chooseSubject = PublishSubject.create<Pair<Boolean, CityEntity>>()

        /**
         * Holds the selected row position, where -1 means none.
         */
        var current: Int = -1
            set(value) {
                field = value
                // Redraws every row so that the old row loses its mark and the new row gains it.
                notifyDataSetChanged()
            }

        override fun doCreateViewHolder(parent: ViewGroup, viewType: Int): BaseView<CityEntity> {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.view_address_select_base_item, parent, false)
            // The lambdas read current at bind and click time, not when the holder is created.
            return CityViewHolder(view, { current }, { position ->
                getItem(position)?.let {
                    // The selection is set before the event is emitted, so the list is redrawn by
                    // the time subscribers get the city.
                    current = position
                    chooseSubject.onNext(true to it)
                }
            })
        }
    }

    private class CityViewHolder(
        itemView: View,
        private val getCurrent: () -> Int,
        private val click: (Int) -> Unit
    ) : BaseView<CityEntity>(itemView) {

        init {
            itemView.clicks()
                .to(RxUtil.autoDispose(itemView.context as LifecycleOwner))
                .subscribe {
                    // layoutPosition is read at click time, so a recycled holder reports its
                    // current row.
                    click(layoutPosition)
                }
        }

        private val name by lazy { itemView.findViewById<TextView>(R.id.select_name) }
        private val choose by lazy { itemView.findViewById<CheckBox>(R.id.cb_select) }

        override fun onBindView(data: CityEntity?, position: Int) {
            data ?: return
            name.text = data.countyName ?: ""
            // For example, when current is 2, only row 2 is bold and checked.
            val selected = position == getCurrent()
            if (selected) {
                name.typeface = Typeface.DEFAULT_BOLD
            } else {
                name.typeface = Typeface.DEFAULT
            }
            choose.isChecked = selected
        }
    }

}
