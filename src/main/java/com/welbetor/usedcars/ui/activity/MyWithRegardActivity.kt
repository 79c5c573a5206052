/*
 * Shows the activity_with_regard layout under the shared title bar, adding no data or listeners.
 */
package com.welbetor.usedcars.ui.activity

import com.welbetor.usedcars.R

class MyWithRegardActivity : TitleActivity(R.layout.activity_with_regard, R.string.about_us)
