/*
 * Hosts two tab fragments in one container and shows only the selected one; tabs are switched by
 * the bottom bar, by new intents and by fragment callbacks. On start it fetches the config, asks
 * for privacy consent until it is stored, and installs a push handler that shows each message as a
 * popup on the top activity. CarTinfo and RetrofitUserTinfo report to this activity as their
 * listener, so each request ends in a matching callback or in onError, which closes the dialog.
 */
package com.welbetor.usedcars.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.XPopup
import com.umeng.message.PushAgent
import com.umeng.message.UmengMessageHandler
import com.umeng.message.entity.UMessage
import com.welbetor.usedcars.R
import com.welbetor.usedcars.action.OnCarTinfoListener
import com.welbetor.usedcars.action.OnHomeClickListener
import com.welbetor.usedcars.action.OnNotificationListener
import com.welbetor.usedcars.action.OnTipsDialogListener
import com.welbetor.usedcars.action.OnUserTinfoListener
import com.welbetor.usedcars.base.AppActivity
import com.welbetor.usedcars.base.AppApplication
import com.welbetor.usedcars.base.CustomerModel
import com.welbetor.usedcars.dialogfragment.BeCommonTipsDialog
import com.welbetor.usedcars.eventbus.LoginEventBus
import com.welbetor.usedcars.manager.ActivityManager
import com.welbetor.usedcars.mmkv.MmkvExt
import com.welbetor.usedcars.model.ConfigModel
import com.welbetor.usedcars.model.MsgBodyModel
import com.welbetor.usedcars.model.ShareModel
import com.welbetor.usedcars.popup.NotificationPopupView
import com.welbetor.usedcars.ui.events.UpdateMsgEvent
import com.welbetor.usedcars.ui.fragment.CollectFragement
import com.welbetor.usedcars.ui.fragment.MineFragement
import com.welbetor.usedcars.uitl.GsonTools
import com.welbetor.usedcars.widget.bottomtablayout.BottomTabLayout
import com.welbetor.usedcars.widget.bottomtablayout.OnBottomTabSelectListener
import com.welbetor.usedcars.widget.bottomtablayout.TabData
import com.welbetor.usedcars.work.CarTinfo
import com.welbetor.usedcars.work.RetrofitUserTinfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Start screen: the bottom tabs of TabData switch the collect tab (0) and the mine tab (1).
 */
class MainActivity : AppActivity<ViewBinding>(), OnHomeClickListener, OnBottomTabSelectListener,
    OnCarTinfoListener, OnUserTinfoListener {

    private lateinit var mBottomTab: BottomTabLayout
    private val mFragments = ArrayList<Fragment>()
    private val mCarTinfo = CarTinfo()
    private val mUserTinfo = RetrofitUserTinfo()

    /**
     * The root is inflated without a parent and wrapped in a ViewBinding whose getRoot returns it.
     * Views are then found with findViewById.
     */
    override fun getViewBinding(): ViewBinding {
        val root = layoutInflater.inflate(R.layout.activity_main, null)
        return ViewBinding { root }
    }

    override fun initData() {
        setEventBus()
        mBottomTab = findViewById(R.id.bottom_tab)
        // The fragment manager restores the tabs after a recreation, so they are added only once.
        val collect = supportFragmentManager.findFragmentByTag("tab0") as CollectFragement? ?: CollectFragement.newInstance(0)
        val mine = supportFragmentManager.findFragmentByTag("tab1") as MineFragement? ?: MineFragement.newInstance()
        collect.setOnHomeClickListener(this)
        mine.setOnHomeClickListener(this)
        // The index in mFragments equals the tab position and the tag suffix, so onTabSelect(i)
        // shows the fragment tagged "tab" followed by i.
        mFragments.add(collect)
        mFragments.add(mine)
        val transaction = supportFragmentManager.beginTransaction()
        mFragments.forEachIndexed { i, fragment ->
            if (!fragment.isAdded) transaction.add(R.id.frameLayout, fragment, "tab$i")
            // Every fragment starts hidden, restored ones included, so none shows until a tab is
            // selected.
            transaction.hide(fragment)
        }
        // commitNow applies the adds synchronously, so the fragments are attached before the first
        // tab selection.
        transaction.commitNow()
        mCarTinfo.setOnCarTinfo(this)
        mUserTinfo.setOnUserTinfoListener(this)
        // The settings screen reads the stored config, so it is fetched once per start.
        mUserTinfo.getConfig()
        // Until the user agrees, each start asks; the SDKs that need consent start once it is stored.
        if (!MmkvExt.getAgreed()) {
            BeCommonTipsDialog.show(getString(R.string.privacy_policy_summary), supportFragmentManager)
                .setOnTipsDialogListener(object : OnTipsDialogListener {
                    override fun onSubmit() {
                        // Consent is stored first, and the SDKs then start on a background thread
                        // so their setup does not block the UI thread.
                        MmkvExt.setAgreed(true)
                        Thread { AppApplication.instance.initOtherSdk(applicationContext) }.start()
                    }
                })
        }
        // Custom messages go only to onPushMessage. Notification messages first get the default
        // handling from super and then the popup as well.
        PushAgent.getInstance(this).messageHandler = object : UmengMessageHandler() {
            override fun dealWithCustomMessage(context: Context, msg: UMessage) {
                onPushMessage(msg)
            }

            override fun dealWithNotificationMessage(context: Context, msg: UMessage) {
                super.dealWithNotificationMessage(context, msg)
                onPushMessage(msg)
            }
        }
    }

    override fun setListener() {
        mBottomTab.setOnTabSelectListener(this)
        // An index extra outside the tab range, for example 2 or -1, falls back to tab 0.
        mBottomTab.setCurrentTab(intent.getIntExtra("index", 0).takeIf { it in TabData.ITEM_TAB_NAMES.indices } ?: 0)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without an index extra the current tab is passed, which onFragement ignores.
        onFragement(intent.getIntExtra("index", mBottomTab.currentTabPosition))
    }

    override fun onTabSelect(position: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        mFragments.forEachIndexed { i, fragment ->
            if (i == position) transaction.show(fragment) else transaction.hide(fragment)
        }
        // commitAllowingStateLoss lets a switch that is requested after state has been saved go
        // through instead of throwing.
        transaction.commitAllowingStateLoss()
    }

    /**
     * Tapping the current tab again does nothing.
     */
    override fun onTabReselect(position: Int) {
    }

    /**
     * An arriving push message (its MsgBodyModel in the custom JSON, else its title and text) shows
     * as a banner over the screen the user is on, which opens its target; the mine tab refreshes its unread dot.
     */
    private fun onPushMessage(msg: UMessage) {
        EventBus.getDefault().post(UpdateMsgEvent())
        // When the custom JSON yields null, a model is built from the message title and text.
        val model = GsonTools.fromJson(msg.custom, MsgBodyModel::class.java) ?: MsgBodyModel().apply {
            title = msg.title
            subtitle = msg.text
        }
        // Falls back to this activity when the top activity is missing or is not an AppActivity,
        // because Banner is called on an AppActivity.
        val top = ActivityManager.getInstance().topActivity as? AppActivity<*> ?: this
        val popup = NotificationPopupView(top, model)
        popup.setListener(object : OnNotificationListener {
            override fun onNotificationClick(model: MsgBodyModel) {
                // The popup is dismissed before Banner runs, so it does not stay over the opened
                // target.
                popup.dismiss()
                top.Banner(model)
            }
        })
        XPopup.Builder(top).asCustom(popup).show()
    }

    /**
     * Any LoginEventBus post, from any screen, opens the transparent login screen on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginEventBus) {
        startActivity(LogInTransparentActivity::class.java)
    }

    override fun onVehicleDetails(id: String?) {
        VehicleDetailsActivity(id)
    }

    override fun onCollect() {
        onFragement(0)
    }

    override fun onCounselorView() {
        // The dialog opened here is closed by onCustomerService or by onError.
        showDialog()
        mCarTinfo.getCustomerServiceUrl()
    }

    override fun onWeiXinShareSmallProgram(model: ShareModel?) {
        if (model != null) weiXinShareSmallProgram(model)
    }

    /**
     * Indexes without a tab (the login screens ask for 2) keep the current tab.
     */
    override fun onFragement(i: Int) {
        if (i in TabData.ITEM_TAB_NAMES.indices && i != mBottomTab.currentTabPosition) mBottomTab.setCurrentTab(i)
    }

    override fun onCustomerService(model: CustomerModel?) {
        hideDialog()
        if (model != null) CustomerServiceUrl(model)
    }

    override fun onConfig(model: ConfigModel?) {
        // A null config leaves the stored one unchanged.
        if (model != null) MmkvExt.setConfigModel(model)
    }

    /**
     * Both request helpers report failures here, config failures included; the handler only closes
     * any open dialog.
     */
    override fun onError(code: Int, msg: String?) {
        hideDialog()
    }

    companion object {
        fun start(context: Context) {
            start(context, 0)
        }

        fun start(context: Context, index: Int) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("index", index)
            // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity to the front, closes the
            // activities above it and passes the index through onNewIntent instead of recreating
            // it. A context that is not an activity also needs NEW_TASK to start an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
