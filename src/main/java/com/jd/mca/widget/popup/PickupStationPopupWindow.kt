/*
 * A list popup for picking one pickup station from SelfTakeEntity items. The committed choice
 * lives in currentPosition, while the adapter's currentPosition holds the highlighted row. Tapping
 * a row only moves the highlight, and confirming copies it into currentPosition. show resets the
 * highlight to the committed value, so a pick that was never confirmed is dropped on reopen.
 */
package com.jd.mca.widget.popup

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.jd.mca.R
import com.jd.mca.api.body.SelfTakeEntity
import com.jd.mca.util.RxUtil
import com.jd.mca.widget.pickup.adapter.PickupStationAdapter

class PickupStationPopupWindow(
    context: Context,
    title: String? = context.getString(R.string.order_apply_store_pop_title)
) : JDWListPopupWindow(context) {

    private val stationAdapter = PickupStationAdapter(context)

    /**
     * The setter pushes the committed index to the adapter, so the highlight follows it.
     */
    var currentPosition = 0
        set(value) {
            field = value
            stationAdapter.currentPosition = value
        }

    init {

        stationAdapter.itemClicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                val item = stationAdapter.getItem(it)
                // Taps whose index has no item are ignored and leave both the highlight and the
                // button state unchanged.
                if (item != null){
                    stationAdapter.currentPosition = it
                    val size = stationAdapter.itemCount
                    setButtonEnable(it >= 0 && it < size)
                }
            }
        setData(title, context.getString(R.string.common_confirm))
        setAdapter(stationAdapter)
    }

    fun isEmpty() = stationAdapter.isEmpty

    fun getSelfTakeEntity(position: Int) = stationAdapter.getItem(position)

    fun updateStations(list: List<SelfTakeEntity>, position: Int = 0) {
        currentPosition = position
        stationAdapter.setNewData(list)
        stationAdapter.currentPosition = position
        val size = stationAdapter.itemCount
        // With an empty list every position fails this check, so confirm stays disabled until
        // stations arrive.
        setButtonEnable(position >= 0 && position < size)
    }

    override fun show(anchor: View) {
        if (currentPosition != stationAdapter.currentPosition) {
            stationAdapter.currentPosition = currentPosition
        }
        super.show(anchor)
    }

    /**
     * Each confirm tap dismisses the popup, then commits the highlighted index and emits that
     * row's item.
     */
    fun comfirm() =
        buttonClick()
            .doOnNext { dismiss() }
            .map {
                currentPosition = stationAdapter.currentPosition
                stationAdapter.getItem(currentPosition)
            }
}
