package com.welbetor.usedcars.wxapi

import android.app.Activity
import android.os.Bundle
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.welbetor.usedcars.eventbus.WechatPayEventBus
import com.welbetor.usedcars.uitl.AppConfig
import org.greenrobot.eventbus.EventBus

/**
 * WeChat hands the result of a payment to this screen; it is posted as WechatPayEventBus for the
 * screen that started the payment, and this one closes.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXAPIFactory.createWXAPI(this, AppConfig.WeiXinKEY).handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) EventBus.getDefault().post(WechatPayEventBus(resp.errCode))
    }
}
