/*
 * Hands its layout and title resources to TitleActivity and adds nothing else.
 */
package com.welbetor.usedcars.ui.activity

import com.welbetor.usedcars.R

class EditPersonalInformationActivity : TitleActivity(R.layout.activity_edit_personal_information, R.string.edit_personal_information)
