/*
 * Shows one fixed layout under the title bar, with no data or listeners of its own.
 */
package com.welbetor.usedcars.ui.activity

import com.welbetor.usedcars.R

class TourRecordActivity : TitleActivity(R.layout.activity_tour_record, R.string.tour_record)
