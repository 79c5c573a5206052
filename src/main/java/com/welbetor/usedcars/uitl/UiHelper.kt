package com.welbetor.usedcars.uitl

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView

import com.google.android.material.tabs.TabLayout
import com.welbetor.usedcars.R
import com.welbetor.usedcars.model.CartSaveModel
import com.welbetor.usedcars.model.CommonToolModel
import com.welbetor.usedcars.model.VehicleDetailsMessageModel

/**
 * Small UI helpers shared by the screens.
 */
object UiHelper {

    /**
     * Adds one tab per title, each with a text view as its custom view. The first tab, which the
     * TabLayout selects on adding, is styled as selected and the others as unselected.
     */
    @JvmStatic
    fun addTabLayout(context: Context, list: List<String>, tabLayout: TabLayout) {
        tabLayout.removeAllTabs()
        for ((index, title) in list.withIndex()) {
            val textView = TextView(context)
            textView.gravity = Gravity.CENTER
            textView.text = title
            val tab = tabLayout.newTab().setCustomView(textView)
            tabLayout.addTab(tab, index == 0)
            getTabText(context, tab, if (index == 0) 0 else 1)
        }
    }

    /**
     * Styles a tab's text: type 0 selected (blue, bold, larger), any other unselected.
     */
    @JvmStatic
    fun getTabText(context: Context, tab: TabLayout.Tab?, type: Int) {
        val textView = tab?.customView as? TextView ?: return
        if (type == 0) {
            textView.setTextColor(context.getColor(R.color.color_007FFF))
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            textView.typeface = Typeface.DEFAULT_BOLD
        } else {
            textView.setTextColor(context.getColor(R.color.color_141E34))
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            textView.typeface = Typeface.DEFAULT
        }
    }

    /**
     * One line of a car's year, mileage and emission, e.g. "2019年 | 3.5万公里 | 国六"; missing
     * parts are left out.
     */
    @JvmStatic
    fun getCarInstructions(manufactureYear: String?, mileage: String?, emission: String?): String {
        val parts = ArrayList<String>()
        if (!manufactureYear.isNullOrEmpty()) parts.add("${manufactureYear}年")
        if (!mileage.isNullOrEmpty()) parts.add("${mileage}万公里")
        if (!emission.isNullOrEmpty()) parts.add(emission)
        return parts.joinToString(" | ")
    }

    /**
     * Mainland mobile number: 11 digits starting with 13 to 19.
     */
    @JvmStatic
    fun isValidPhoneNumber(phone: String?): Boolean {
        return phone != null && Regex("^1[3-9]\\d{9}$").matches(phone)
    }

    /**
     * Fills the mine tab's tool grid. The order is the one MineFragement's positions expect:
     * 0 messages, 1 collection, 2 dealer management, 3 become a dealer, 4 tour record,
     * 5 customer service, 6 settings.
     */
    @JvmStatic
    fun MineList(context: Context?, list: ArrayList<CommonToolModel>) {
        if (context == null) return
        list.clear()
        list.add(CommonToolModel("消息中心", R.drawable.ic_my_message))
        list.add(CommonToolModel(context.getString(R.string.my_collection), R.drawable.ic_my_collection))
        list.add(CommonToolModel("车商管理", R.drawable.ic_vehicle_dealer_management))
        list.add(CommonToolModel("成为车商", R.drawable.ic_become_car_dealer))
        list.add(CommonToolModel("看车记录", R.drawable.ic_tour_record))
        list.add(CommonToolModel("专属客服", R.drawable.ic_customer_service))
        list.add(CommonToolModel(context.getString(R.string.settings), R.drawable.ic_settings))
    }

    /**
     * Refills list with the car's details shown in the preview's message grid; empty values show
     * as "-".
     */
    @JvmStatic
    fun VehicleMessageList(list: ArrayList<VehicleDetailsMessageModel>, model: CartSaveModel) {
        list.clear()
        list.add(message("车牌所在地", model.city))
        list.add(message("车牌号", model.licensePlate))
        list.add(message("排量", model.displacement))
        list.add(message("驱动方式", model.drivingMode))
        list.add(message("燃油类型", model.fuelType))
        list.add(message("年检到期", model.annualInspection))
        list.add(message("交强险到期", model.compulsoryTrafficInsurance))
        list.add(message("车架号", model.vin))
    }

    private fun message(name: String, content: String?): VehicleDetailsMessageModel {
        return VehicleDetailsMessageModel(name, if (content.isNullOrEmpty()) "-" else content)
    }
}
