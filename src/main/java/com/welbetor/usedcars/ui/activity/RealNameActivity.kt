/*
 * Shows the activity_real_name layout under the shared title bar, adding no data or listeners.
 */
package com.welbetor.usedcars.ui.activity

import com.welbetor.usedcars.R

class RealNameActivity : TitleActivity(R.layout.activity_real_name, R.string.real_name_authentication)
