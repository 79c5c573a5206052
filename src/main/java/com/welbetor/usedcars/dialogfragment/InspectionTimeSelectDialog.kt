/*
 * Builds three wheels for a date, an hour and a minute, then turns the chosen indexes into one
 * time string. initView parses the hour range, fills the day and hour lists, and loads them and
 * the fixed minutes into the pickers. onClick reads each picker's value as an index back into the
 * same lists, so the lists and pickers must stay in step.
 */
package com.welbetor.usedcars.dialogfragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.fragment.app.FragmentManager
import com.welbetor.usedcars.R
import com.welbetor.usedcars.base.VbDialogFragment
import com.welbetor.usedcars.databinding.DialogInspectionTimeSelectBinding
import com.welbetor.usedcars.enums.SingleClick
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Bottom sheet that picks an inspection time: one of the next seven days, an hour inside the
 * given range ("9:00-18:00") and a minute in steps of ten. Confirm passes "yyyy-MM-dd HH:mm" to
 * the listener; a time already past is refused.
 */
class InspectionTimeSelectDialog : VbDialogFragment<DialogInspectionTimeSelectBinding>() {
    companion object {
        const val TAG = "InspectionTimeSelectDialog"
        /**
         * Day 0 is today, so the wheel runs from today to six days ahead.
         */
        private const val DAYS = 7

        fun show(range: String, manager: FragmentManager): InspectionTimeSelectDialog {
            val dialog = InspectionTimeSelectDialog()
            val bundle = Bundle()
            bundle.putString("RANGE", range)
            dialog.arguments = bundle
            dialog.show(manager, TAG)
            return dialog
        }
    }

    /**
     * Set through setOnTimeListener; if none is set, confirm only validates and closes.
     */
    private var listener: ((String) -> Unit)? = null
    private val days = ArrayList<String>()
    private val hours = ArrayList<String>()
    private val minutes = arrayOf("00", "10", "20", "30", "40", "50")

    override fun createViewBind(inflater: LayoutInflater, container: ViewGroup?): DialogInspectionTimeSelectBinding {
        return DialogInspectionTimeSelectBinding.inflate(inflater, container, false)
    }

    override fun gravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initView() {
        // "9:00-18:00" gives hours 9 to 17, so the last choice 17:50 stays inside the range.
        val range = arguments?.getString("RANGE") ?: "9:00-18:00"
        val parts = range.split("-")
        // A start that is not a number falls back to 9, and a missing or unreadable end falls back
        // to 18. Minutes in the range are ignored, so 9:30-18:00 still starts at 09.
        val start = parts[0].substringBefore(":").trim().toIntOrNull() ?: 9
        val end = parts.getOrNull(1)?.substringBefore(":")?.trim()?.toIntOrNull() ?: 18
        binding.tvTitle.text = getString(R.string.add_car_inspection_time) + "（$range）"
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        val calendar = Calendar.getInstance()
        for (i in 0 until DAYS) {
            days.add(format.format(calendar.time))
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        // maxOf keeps at least one hour: a range like 18:00-9:00 gives start 18 and an upper bound
        // of 19, so the only hour is 18.
        for (h in start until maxOf(end, start + 1)) hours.add(String.format(Locale.CHINA, "%02d", h))
        setValues(binding.wheelPickerDateWheel, days.toTypedArray())
        setValues(binding.wheelPickerHourWheel, hours.toTypedArray())
        setValues(binding.wheelPickerPointsWheel, minutes)
    }

    private fun setValues(picker: NumberPicker, values: Array<String>) {
        // Cleared before the bounds change, so the picker never pairs new bounds with an older,
        // shorter array of labels.
        picker.displayedValues = null
        picker.minValue = 0
        picker.maxValue = values.size - 1
        picker.displayedValues = values
        picker.wrapSelectorWheel = false
        // Blocks focus on the picker's text field, so values are chosen by scrolling and cannot be
        // typed.
        picker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
    }

    override fun initData() {
        setOnClickListener(R.id.iv_close, R.id.tv_confirm)
    }

    @SingleClick
    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_close -> dismiss()
            R.id.tv_confirm -> {
                // The min values are 0, so each value indexes its list directly. Day 0, hour 1 and
                // minute 3 with the default range give today's date followed by 10:30.
                val time = days[binding.wheelPickerDateWheel.value] + " " +
                        hours[binding.wheelPickerHourWheel.value] + ":" + minutes[binding.wheelPickerPointsWheel.value]
                val picked = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(time)
                // A slot in the current hour that has already begun is refused too, for example
                // 10:30 at 10:35, and the dialog stays open.
                if (picked == null || picked.time < System.currentTimeMillis()) {
                    toast("请选择当前之后的时间")
                    return
                }
                listener?.invoke(time)
                dismiss()
            }
        }
    }

    /**
     * Returns this so it can be chained after show().
     */
    fun setOnTimeListener(listener: (String) -> Unit): InspectionTimeSelectDialog {
        this.listener = listener
        return this
    }
}
