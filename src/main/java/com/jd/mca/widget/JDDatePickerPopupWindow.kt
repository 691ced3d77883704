/*
 * A full-screen popup with a bottom panel lets the user pick one date, or a from/to range either
 * by day or by month, on three wheels, and it emits the result as epoch milliseconds. Wheel
 * changes write into whichever of two mutable date holders is being edited. Tapping the from or to
 * label picks that holder. Each change refreshes its label and trims the day wheel to that month's
 * length. Confirming turns the holders into a DatePickerData through a shared Calendar, checks it,
 * dismisses the window and then emits the value. The context must be a LifecycleOwner, because the
 * constructor casts it to one to auto-dispose its click subscriptions.
 */
package com.jd.mca.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.base.BaseAutoDismissPopupWindow
import com.jd.mca.databinding.JdDatePickerViewBinding
import com.jd.mca.util.RxUtil
import com.jd.mca.util.TOAST_TYPE_ERROR
import com.jd.mca.util.toast

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.Calendar

@SuppressLint("CheckResult")
class JDDatePickerPopupWindow(context: Context, private var pickSingleDate: Boolean = true) : BaseAutoDismissPopupWindow(context) {
    /**
     * Receives a copy of the picked data only after it passes the checks and the window is
     * dismissed; callers see it through dateConfirms.
     */
    private val confirmSubject: PublishSubject<DatePickerData> = PublishSubject.create()
    private val dismissSubject: PublishSubject<Unit> = PublishSubject.create()

    /**
     * In range mode, true picks full dates with a from and a to field, and false picks whole
     * months from the from field only; single-date mode always uses full dates.
     */
    private var isByDate = false
    /**
     * Shared and mutated by the confirm handler; fromTime reads it during init, before any confirm
     * can run, so it starts at today.
     */
    private val calender = Calendar.getInstance()
    /**
     * Number of future years listed above the current year, which is also the wheel index of the
     * current year.
     */
    private var yearUpLimit = 60
    /**
     * Number of past years listed below the current year; with the defaults the year list has 161
     * entries.
     */
    private val yearLowLimit = 100

    private val mCurrentYear = calender.get(Calendar.YEAR)
    private val datePickerData = DatePickerData()

    /**
     * Chooses which holder the wheel listeners write into; only onDateChooserChanged changes it.
     */
    private var isEditFromDate = true

    private val textBlackColor = ContextCompat.getColor(context, R.color.text_33)
    private val textGrayColor = ContextCompat.getColor(context, R.color.text_cc)

    /**
     * First read in init, so it holds today's date with a 1-based month.
     */
    private val fromTime: InnerDatePickerData by lazy {
        calender.run {
            InnerDatePickerData(mCurrentYear, get(Calendar.MONTH) + 1, get(Calendar.DAY_OF_MONTH))
        }
    }

    private val toTime: InnerDatePickerData by lazy {
        Calendar.getInstance().run {
            InnerDatePickerData(mCurrentYear, get(Calendar.MONTH) + 1, get(Calendar.DAY_OF_MONTH))
        }
    }

    private val mBinding: JdDatePickerViewBinding

    private val fromDateText: TextView
    private val dateDivide: View
    private val toDateText: TextView
    private val dayPicker: WheelView
    private val dayPickerAdapter: DayPickerAdapter
    private val monthPicker: WheelView
    private val yearPicker: WheelView

    private val dateExchangerButton: TextView


    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true

        isTouchable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        @Suppress("DEPRECATION")
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        animationStyle = R.style.BottomAnimation

        setOnDismissListener {
            dismissSubject.onNext(Unit)
        }

        mBinding = JdDatePickerViewBinding.inflate(LayoutInflater.from(context))
        contentView = mBinding.root

        // The root view fills the window, so a tap outside the panel dismisses, as do cancel and
        // close.
        Observable.merge(
            contentView.clicks(),
            mBinding.cancelTextview.clicks(),
            mBinding.closeImageview.clicks()
        )
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe { dismiss() }

        // consume clicks on the content so they don't dismiss the window
        mBinding.contentLayout
            .clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context))
            .subscribe { }

        /**
         * from date text
         */
        fromDateText = contentView.findViewById(R.id.fromDate)
        fromDateText.setOnClickListener {
            onDateChooserChanged(true, fromTime)
        }

        dateDivide = contentView.findViewById(R.id.dateDivide)
        /**
         * to date text
         */
        toDateText = contentView.findViewById(R.id.toDate)
        toDateText.setOnClickListener {
            onDateChooserChanged(false, toTime)
        }

        /**
         * day picker
         */
        dayPicker = contentView.findViewById(R.id.dayPicker)
        dayPicker.setCyclic(false)
        dayPickerAdapter = DayPickerAdapter()
        dayPicker.adapter = dayPickerAdapter
        // Wheel index 0 is day 1; the wheel cannot go past the month's length because
        // updateDateChooser shrinks the adapter's count.
        dayPicker.setOnItemSelectedListener {
            if (isEditFromDate) {
                fromTime.day = it + 1
                updateDateChooser(fromTime)
            } else {
                toTime.day = it + 1
                updateDateChooser(toTime)
            }
        }
        // Editing starts on the from date, so the wheels open on fromTime.
        dayPicker.currentItem = fromTime.day - 1

        /**
         * month picker
         */
        monthPicker = contentView.findViewById(R.id.monthPicker)
        monthPicker.setCyclic(false)
        monthPicker.adapter = ArrayWheelAdapter(
            arrayListOf("Jan", "Feb", "Mar", "Apr", "May", "June", "July", "Aug", "Sep", "Oct", "Nov", "Dec")
        )
        monthPicker.setOnItemSelectedListener {
            if (isEditFromDate) {
                fromTime.month = it + 1
                // Clamps the day when the new month is shorter, e.g. 31 March moved to February
                // 2023 becomes 28; the day wheel is then moved to match.
                fromTime.day = minOf(fromTime.day, getDaysByYearMonth(fromTime.year, fromTime.month))
                updateDateChooser(fromTime)
                dayPicker.currentItem = fromTime.day - 1
            } else {
                toTime.month = it + 1
                toTime.day = minOf(toTime.day, getDaysByYearMonth(toTime.year, toTime.month))
                updateDateChooser(toTime)
                dayPicker.currentItem = toTime.day - 1
            }
        }
        monthPicker.currentItem = fromTime.month - 1

        /**
         * year picker
         */
        yearPicker = contentView.findViewById(R.id.yearPicker)
        yearPicker.setCyclic(false)
        // Builds the year adapter; it must run before currentItem is set below.
        setYearUpLimit(yearUpLimit)
        yearPicker.setOnItemSelectedListener {
            if (isEditFromDate) {
                // Inverse of the list built in setYearUpLimit: with the current year 2024 and a
                // limit of 60, index 64 gives 2024 + 60 - 64 = 2020.
                fromTime.year = mCurrentYear - it + yearUpLimit
                updateDateChooser(fromTime)
            } else {
                toTime.year = mCurrentYear - it + yearUpLimit
                updateDateChooser(toTime)
            }
        }
        // Index yearUpLimit is the current year.
        yearPicker.currentItem = yearUpLimit

        /**
         * date filter switcher
         */
        dateExchangerButton = contentView.findViewById(R.id.dateExchanger)
        dateExchangerButton.setOnClickListener {
            updateDateExchanger(!isByDate)
        }

        /**
         * save & confirm button
         */
        Observable
            .merge(
                mBinding.saveTextview.clicks().compose(RxUtil.singleClick()),
                mBinding.confirmTextview.clicks().compose(RxUtil.singleClick())
            )
            .to(RxUtil.autoDispose(context))
            .subscribe {
                // The from value is local midnight of the from day, or of the 1st of the month
                // when picking by month.
                calender.set(Calendar.YEAR, fromTime.year)
                calender.set(Calendar.MONTH, fromTime.month - 1)
                calender.set(Calendar.HOUR_OF_DAY, 0)
                calender.set(Calendar.MINUTE, 0)
                calender.set(Calendar.SECOND, 0)
                calender.set(Calendar.MILLISECOND, 0)
                if (isByDate || pickSingleDate) {
                    calender.set(Calendar.DAY_OF_MONTH, fromTime.day)
                } else {
                    calender.set(Calendar.DAY_OF_MONTH, 1)
                }
                datePickerData.from = calender.time.time

                // The hours stay zeroed from above, so the to value is midnight at the start of
                // the to day.
                if (datePickerData.isTimeRange) {
                    calender.set(Calendar.YEAR, toTime.year)
                    calender.set(Calendar.MONTH, toTime.month - 1)
                    if (isByDate || pickSingleDate) {
                        calender.set(Calendar.DAY_OF_MONTH, toTime.day)
                    } else {
                        calender.set(Calendar.DAY_OF_MONTH, 1)
                    }
                    datePickerData.to = calender.time.time
                }

                // A copy, so a later confirm that mutates datePickerData cannot change a value
                // already emitted.
                val data = datePickerData.copy()
                if (!datePickerData.isTimeRange) {
                    // Without a range, the calendar still holds the from year and month, so the
                    // last day plus 24 hours is the first instant of the next month. For example,
                    // February 2024 gives 1 March 00:00, or the current time if that is earlier.
                    calender.set(Calendar.DAY_OF_MONTH, getDaysByYearMonth(fromTime.year, fromTime.month))
                    val to = calender.time.time + 24 * 60 * 60 * 1000
                    val currentTime = System.currentTimeMillis()
                    data.to = if (to > currentTime) currentTime else to
                }

                // An inverted range or a start in the future shows an error and keeps the window
                // open.
                if (data.from > data.to || data.from > System.currentTimeMillis()) {
                    if (context is Activity) {
                        context.toast(context.getString(R.string.point_choose_date_invalide_tips), TOAST_TYPE_ERROR)
                    } else {
                        Toast.makeText(
                            context,
                            context.getString(R.string.point_choose_date_invalide_tips),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    return@subscribe
                }
                // Dismissing first means windowDismiss subscribers are notified before
                // dateConfirms subscribers.
                dismiss()
                confirmSubject.onNext(data)
            }

        // Single-date mode shows the common title, hides the range titles, the by-day/by-month
        // toggle and the confirm button, and never produces a range.
        if (pickSingleDate) {
            mBinding.commonTitleLayout.visibility = View.VISIBLE
            mBinding.filterTitleLayout.visibility = View.GONE
            mBinding.filterDateLayout.visibility = View.GONE
            mBinding.confirmTextview.visibility = View.GONE
            dayPicker.visibility = View.VISIBLE
            datePickerData.isTimeRange = false
        } else {
            mBinding.commonTitleLayout.visibility = View.GONE
            mBinding.filterTitleLayout.visibility = View.VISIBLE
            mBinding.filterDateLayout.visibility = View.VISIBLE
            mBinding.confirmTextview.visibility = View.VISIBLE
            updateDateExchanger(isByDate)
        }

        // Fills the from label and the day count for the initial date.
        updateDateChooser(fromTime)
    }

    /**
     * Negative values become 0. The wheel's selected index is not moved here, so after a later
     * call the same index maps to a different year.
     */
    fun setYearUpLimit(years: Int) {
        yearUpLimit = years
        if (yearUpLimit < 0) yearUpLimit = 0
        val list = ArrayList<String>(10)
        for (i in -yearUpLimit..yearLowLimit) {
            list.add((mCurrentYear - i).toString())
        }
        yearPicker.adapter = ArrayWheelAdapter(list)
    }

    /**
     * Always holds 31 zero-padded labels; offset hides the trailing days a shorter month lacks.
     */
    inner class DayPickerAdapter : ArrayWheelAdapter<String>(ArrayList<String>().apply {
        for (day in 1..31) {
            this.add(if (day < 10) "0$day" else day.toString())
        }
    }) {

        var offset: Int = 0
            set(value) {
                if (value != field) {
                    // Redraws only when the visible count actually changes.
                    dayPicker.postInvalidate()
                }
                field = value
            }

        // For April the offset is 1, so 30 items are shown.
        override fun getItemsCount(): Int = super.getItemsCount() - offset

    }

    private fun updateDateCountOfMonth(dateData: InnerDatePickerData) {
        dayPickerAdapter.offset = 31 - getDaysByYearMonth(dateData.year, dateData.month)
    }

    /**
     * Rolling DAY_OF_MONTH back from the 1st wraps within the same month to its last day without
     * changing the month, e.g. February 2024 gives 29.
     */
    fun getDaysByYearMonth(
        year: Int, month: Int
    ): Int {
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month - 1
        calendar[Calendar.DATE] = 1
        calendar.roll(Calendar.DAY_OF_MONTH, -1)
        return calendar[Calendar.DAY_OF_MONTH]
    }

    /**
     * Labels are not zero-padded, e.g. "2024-3-5" by date or "2024-3" by month; the identity check
     * picks which label to update.
     */
    private fun updateDateChooser(date: InnerDatePickerData) {
        if (date === fromTime) {
            fromDateText.text = if (isByDate || pickSingleDate)
                "${date.year}-${date.month}-${date.day}"
            else
                "${date.year}-${date.month}"
        } else {
            toDateText.text = if (isByDate || pickSingleDate)
                "${date.year}-${date.month}-${date.day}"
            else
                "${date.year}-${date.month}"
        }

        updateDateCountOfMonth(date)
    }

    /**
     * Highlights the chosen label and moves the wheels to that holder's values. The day count is
     * updated before the day is set, so its index fits the month.
     */
    private fun onDateChooserChanged(isChangeToFrom: Boolean, data: InnerDatePickerData) {
        isEditFromDate = isChangeToFrom

        if (isEditFromDate) {
            fromDateText.setTextColor(textBlackColor)
            toDateText.setTextColor(textGrayColor)
        } else {
            toDateText.setTextColor(textBlackColor)
            fromDateText.setTextColor(textGrayColor)
        }

        yearPicker.currentItem = yearUpLimit + mCurrentYear - data.year
        monthPicker.currentItem = data.month - 1
        updateDateCountOfMonth(data)
        dayPicker.currentItem = data.day - 1
    }

    /**
     * isTimeRange follows byDate, so month mode confirms a from value and an end-of-month to
     * value. The labels keep their current text until the next date change.
     */
    private fun updateDateExchanger(byDate: Boolean) {
        isByDate = byDate

        if (isByDate) {
            datePickerData.isTimeRange = true
            dateDivide.visibility = View.VISIBLE
            toDateText.visibility = View.VISIBLE
            dateExchangerButton.text = "By Date"
            dayPicker.visibility = View.VISIBLE
        } else {
            datePickerData.isTimeRange = false
            dateDivide.visibility = View.GONE
            toDateText.visibility = View.GONE
            dateExchangerButton.text = "By Month"
            dayPicker.visibility = View.GONE
        }
    }

    /**
     * The month is 1-based. The year must lie within the listed range for the index computed below
     * to exist; the day is not clamped to the month.
     */
    fun updateFromTime(year: Int, month: Int, day: Int) {
        fromTime.year = year
        fromTime.month = month
        fromTime.day = day
        yearPicker.currentItem = mCurrentYear + yearUpLimit - year
        monthPicker.currentItem = fromTime.month - 1
        dayPicker.currentItem = fromTime.day - 1

        updateDateChooser(fromTime)
    }

    /**
     * Fires on every dismissal, including the one done by a successful confirm.
     */
    fun windowDismiss(): Observable<Unit> = dismissSubject
    fun dateConfirms(): Observable<DatePickerData> = confirmSubject

    /**
     * from and to are epoch milliseconds; isTimeRange is true only when a separate to date was
     * picked by day.
     */
    data class DatePickerData(
        var isTimeRange: Boolean = true,
        var from: Long = 0,
        var to: Long = 0,
    )

    /**
     * month is 1-based, matching the labels and the wheel index plus 1.
     */
    data class InnerDatePickerData(
        var year: Int,
        var month: Int,
        var day: Int,
    )

}
