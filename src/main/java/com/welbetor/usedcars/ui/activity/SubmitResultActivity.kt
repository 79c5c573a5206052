package com.welbetor.usedcars.ui.activity

import android.view.View
import android.widget.TextView
import com.welbetor.usedcars.R
import com.welbetor.usedcars.model.MerchantAuditModel

/**
 * The state of a submission: "merchantStatus" (MerchantAuditModel) of the dealer application, or
 * of a published car when "type" is 1. A refused application can be made again.
 */
class SubmitResultActivity : TitleActivity(R.layout.activity_submit, R.string.submit_result) {
    private var status = 0

    override fun initData() {
        val model = intent.getParcelableExtra<MerchantAuditModel>("merchantStatus")
        status = model?.status ?: 0
        val subject = if (intent.getIntExtra("type", 0) == 1) "车辆" else "车商认证"
        findViewById<TextView>(R.id.tv_title2).text = subject + when (status) {
            2 -> "已提交，平台审核中"
            3 -> "审核通过"
            4 -> "审核未通过"
            else -> "未提交"
        }
        findViewById<TextView>(R.id.tv_submit).text = if (status == 4 && subject != "车辆") "重新申请" else "返回"
    }

    override fun setListener() {
        setOnClickListener(R.id.tv_submit)
    }

    override fun onClick(view: View) {
        if (view.id == R.id.tv_submit) {
            if (status == 4 && intent.getIntExtra("type", 0) != 1) startActivity(BecomeCarDealerActivity::class.java)
            finish()
        }
    }
}
