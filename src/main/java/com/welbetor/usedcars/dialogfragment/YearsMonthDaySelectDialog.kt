/*
 * Shows a bottom-aligned wheel picker for a year-month or year-month-day value and hands the
 * chosen text to a listener when confirm is tapped. Callers go through show, which packs the
 * title, type and today flag into the arguments. initView reads them back and sets the wheel mode,
 * range and preset text. A date-selected callback then rewrites time on every wheel change, and
 * onClick passes time to the listener on confirm or just dismisses on close.
 */
package com.welbetor.usedcars.dialogfragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.welbetor.usedcars.R
import com.welbetor.usedcars.base.VbDialogFragment
import com.welbetor.usedcars.databinding.DialogYearsMonthDaySelectBinding
import com.welbetor.usedcars.enums.SingleClick
import java.util.Calendar

class YearsMonthDaySelectDialog : VbDialogFragment<DialogYearsMonthDaySelectBinding>() {
    companion object {
        const val TAG = "YearsMonthDaySelectDialog"
        /**
         * Private so that every dialog is built through show and so always carries the TYPE, TITLE
         * and DEFAULT arguments that initView unwraps with !!.
         */
        private fun newInstance(
            title: String, type: Int, defaultCurrentDay: Boolean = false
        ): YearsMonthDaySelectDialog {
            val dialog = YearsMonthDaySelectDialog()
            val bundle = Bundle()
            bundle.putInt("TYPE", type)
            bundle.putString("TITLE", title)
            bundle.putBoolean("DEFAULT", defaultCurrentDay)
            dialog.arguments = bundle
            return dialog
        }

        fun show(
            title: String, type: Int, manager: FragmentManager, defaultCurrentDay: Boolean = false
        ): YearsMonthDaySelectDialog {
            val dialog = newInstance(title, type, defaultCurrentDay)
            // The instance is returned after showing so a listener can still be attached, since
            // the listener is only read when confirm is tapped.
            dialog.show(manager, TAG)
            return dialog
        }
    }

    /**
     * Stays null until setOnTimeListener is called; confirming without a listener only dismisses.
     */
    private var listener: OnTimeListener? = null

    interface OnTimeListener {
        fun onTime(time: String?)
    }

    override fun createViewBind(inflater: LayoutInflater, container: ViewGroup?): DialogYearsMonthDaySelectBinding {
        return DialogYearsMonthDaySelectBinding.inflate(inflater, container, false)
    }

    override fun gravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * Latest selection as text. initView presets it to the start of the range, or to today when
     * DEFAULT is set.
     */
    var time: String? = ""

    override fun initView() {
        // Throws if TITLE is missing, which does not happen for dialogs built by newInstance.
        val title = arguments?.getString("TITLE")!!
        // 0：年-月，其他：年-月-日
        val type = arguments?.getInt("TYPE", 0)!!
        binding.tvTitle.setText(title)
        val startDate = DateEntity()
        val endDate = DateEntity()
        val currentDate = DateEntity()
        if (type == 0) {
            // Mode 1 goes with an empty day label for the year-month case; mode 0 keeps all three
            // labels.
            binding.timepicker.setDateMode(1)
            binding.timepicker.setDateLabel("年", "月", "")
        } else {
            binding.timepicker.setDateMode(0)
            binding.timepicker.setDateLabel("年", "月", "日")
        }
        if (type == 0) {
            // The year-month range runs from January fifteen years back up to today;
            // Calendar.MONTH is zero-based, hence the + 1.
            val calendar = Calendar.getInstance()
            val currentYear = calendar.get(Calendar.YEAR)
            val currentMonth = calendar.get(Calendar.MONTH) + 1
            val currentDay = calendar.get(Calendar.DATE)
            startDate.year = currentYear - 15
            startDate.month = 1
            startDate.day = 1
            endDate.year = currentYear
            endDate.month = currentMonth
            endDate.day = currentDay
            // The preset matches the range start; the month is always 1 here, so the literal 0
            // yields the two-digit "01".
            time = "${startDate.year}-0${startDate.month}"
        } else {
            // Full-date mode uses a fixed range that does not depend on the current date.
            startDate.year = 1980
            startDate.month = 1
            startDate.day = 1
            endDate.year = 2050
            endDate.month = 12
            endDate.day = 31
            time = "${startDate.year}-0${startDate.month}-0${startDate.day}"
        }
        // getBoolean falls back to false, and the == true check also covers null arguments.
        val isDefaultCurrentDay = arguments?.getBoolean("DEFAULT")
        if (isDefaultCurrentDay == true) {
            currentDate.year = Calendar.getInstance().get(Calendar.YEAR)
            currentDate.month = Calendar.getInstance().get(Calendar.MONTH) + 1
            currentDate.day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
            binding.timepicker.setRange(startDate, endDate, currentDate)
            // The wheels start at today, so the reported time does too until a wheel moves.
            time = if (type == 0) "%d-%02d".format(currentDate.year, currentDate.month)
            else "%d-%02d-%02d".format(currentDate.year, currentDate.month, currentDate.day)
        } else {
            binding.timepicker.setRange(startDate, endDate)
        }
        // Runs on wheel changes and pads a month or day below 10, so month 3 and day 7 become "03"
        // and "07". In year-month mode the day is dropped.
        binding.timepicker.setOnDateSelectedListener { year: Int, month: Int, day: Int ->
            var monthText: String = month.toString()
            if (month < 10) monthText = "0$month"
            if (type == 0) time = "$year-$monthText"
            else {
                var dayText: String = day.toString()
                if (day < 10) dayText = "0$day"
                time = "$year-$monthText-$dayText"
            }
        }
    }

    override fun initData() {
        setOnClickListener(R.id.iv_close, R.id.tv_confirm)
    }

    @SingleClick
    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_close -> {
                dismiss()
            }

            R.id.tv_confirm -> {
                // Sends whatever time last held, either the preset or the latest wheel change; the
                // dialog closes whether or not a listener is set.
                if (listener != null) listener!!.onTime(time!!)
                dismiss()
            }
        }
    }


    /**
     * Returns this so it can be chained onto show(...).
     */
    fun setOnTimeListener(listener: OnTimeListener): YearsMonthDaySelectDialog {
        this.listener = listener
        return this
    }

}
