package com.welbetor.usedcars.ui.activity

import android.view.View
import com.welbetor.usedcars.R

/**
 * The approved dealer's screen; its button publishes a car.
 */
class VehicleDealerManagementctivity :
    TitleActivity(R.layout.activity_vehicle_dealer_management, R.string.vehicle_dealer_management) {

    override fun setListener() {
        setOnClickListener(R.id.tv_submit)
    }

    override fun onClick(view: View) {
        if (view.id == R.id.tv_submit) startActivity(AdditionVehicleActivity2::class.java)
    }
}
