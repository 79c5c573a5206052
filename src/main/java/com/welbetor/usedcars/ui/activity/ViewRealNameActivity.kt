/*
 * Shows the activity_view_real_name layout under the shared title bar, adding no data or
 * listeners.
 */
package com.welbetor.usedcars.ui.activity

import com.welbetor.usedcars.R

class ViewRealNameActivity : TitleActivity(R.layout.activity_view_real_name, R.string.authentication_information)
