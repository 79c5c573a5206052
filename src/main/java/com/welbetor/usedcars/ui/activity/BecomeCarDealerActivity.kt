/*
 * Hands its layout and title resources to TitleActivity and adds nothing else.
 */
package com.welbetor.usedcars.ui.activity

import com.welbetor.usedcars.R

class BecomeCarDealerActivity : TitleActivity(R.layout.activity_become_car_dealer, R.string.become_car_dealer)
