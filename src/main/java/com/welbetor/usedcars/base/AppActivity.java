/*
 * Serves as the base for view-binding activities: it inflates the binding, sets up the status bar
 * and an optional title bar, and routes back navigation. Subclasses opt in through overridable
 * hooks such as isTitleBar, setTitle and setRightTitle, which initActivity reads once before
 * handing over to the parent's initialisation. It also gathers shared helpers for permission
 * requests, the camera and gallery picker, the clipboard, the image viewers, web pages, vehicle
 * details, sharing and a PDF chooser. Photo flows run in order: openCamera shows the dialog, its
 * item click requests permissions, a grant opens the picker, and the picked media arrive in
 * setLocalMedia for subclasses to handle.
 */
package com.welbetor.usedcars.base;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.photoview.PhotoView;
import com.welbetor.usedcars.R;
import com.welbetor.usedcars.action.OnCameraItemClickListener;
import com.welbetor.usedcars.action.OnPermissionsListener;
import com.welbetor.usedcars.dialogfragment.CameraDialog;
import com.welbetor.usedcars.dialogfragment.H5Dialog;
import com.welbetor.usedcars.eventbus.LoginEventBus;
import com.welbetor.usedcars.mmkv.MmkvExt;
import com.welbetor.usedcars.model.MsgBodyModel;
import com.welbetor.usedcars.model.ProductModel;
import com.welbetor.usedcars.model.ShareModel;
import com.welbetor.usedcars.permissions.PermissionsNoticeManager;
import com.welbetor.usedcars.popup.CustomImageViewerPopup;
import com.welbetor.usedcars.ui.activity.MainActivity;
import com.welbetor.usedcars.ui.activity.VehicleDetailsActivity;
import com.welbetor.usedcars.ui.activity.ViewLargerImageActivity;
import com.welbetor.usedcars.ui.activity.WebActivity;
import com.welbetor.usedcars.uitl.AppConfig;
import com.welbetor.usedcars.uitl.CompressEngine;
import com.welbetor.usedcars.uitl.GlideEngine;
import com.welbetor.usedcars.uitl.ImageLoader;
import com.welbetor.usedcars.uitl.ShareSmallProgramUtils;
import com.welbetor.usedcars.uitl.ShareUtils;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * VB is the generated binding type that getViewBinding returns; the activity also acts as the
 * camera dialog's item listener.
 */
public abstract class AppActivity<VB extends ViewBinding> extends BaseActivity implements OnCameraItemClickListener {
    /**
     * 沉浸式状态栏管理类
     */
    private ImmersionBar immersionBar;
    /**
     * Set at the start of initActivity, so it is null before then and subclasses may use it only
     * after initialisation.
     */
    public VB mBinding;

    /**
     * These three title-bar views are looked up only when isTitleBar returns true; otherwise they
     * stay null.
     */
    public ImageView mIvBack;
    TextView mtvTitle;
    public TextView mtvRight;

/**
 * 重写初始化视图方法
 */
    @Override
    protected void initActivity() {
        // The binding has to exist before setContentView, because its root view is the whole
        // content of the activity.
        mBinding =getViewBinding();
        super.setContentView(mBinding.getRoot());

        // 初始化沉浸式状态栏
        if (isStatusBarEnabled()) {
            getStatusBarConfig().init();
        }

        // When isTitleBar returns true, the layout must contain iv_back, tv_title and tv_right,
        // because their listeners and text are set without null checks.
        if (isTitleBar()) {
            this.mIvBack = this.findViewById(R.id.iv_back);
            this.mtvTitle = this.findViewById(R.id.tv_title);
            this.mtvRight = this.findViewById(R.id.tv_right);

            // A zero resource id means "no title" here; any other value is read as a string
            // resource by setTitleTop.
            if (setTitle ()!= 0) {
                setTitleTop(); // 设置标题
            }
            if (setTitleColor()!= 0) {
                this.mtvTitle.setTextColor(getResources().getColor(setTitleColor()));
            }
            this.mIvBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    leftOnClick();
                }
            });
            // A default listener is attached first; when setRightTitle returns a resource id, it
            // is replaced below by one that forwards to rightOnClick.
            this.mtvRight.setOnClickListener(this);
            if (setRightTitle ()!= 0) {
                this.mtvRight.setText(getString(setRightTitle()));
                if (setRightTitleColor()!= 0) {
                    this.mtvRight.setTextColor(getColor(setRightTitleColor()));
                }
                this.mtvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        rightOnClick(view); // 点击事件
                    }
                });
            }

            if (setLeftDrawable() != 0) {
                this.mIvBack.setImageResource(setLeftDrawable());
            }
        }
        // The parent's initialisation runs last, after the binding, status bar and title bar are
        // ready.
        super.initActivity();  // 完成初始化
    }

    /**
     * 是否让状态栏字体变成深色
     */
    protected Boolean isStatusBarDarkFont() {
        return true;
    }

    /**
     * 是否初始化沉浸式状态栏
     */
    protected boolean isStatusBarEnabled() {
        return true;
    }

    /**
     * 获取状态栏沉浸的配置对象
     */
    protected ImmersionBar getStatusBarConfig() {
        // Created lazily and cached, so createStatusBarConfig runs at most once for each activity
        // and later callers share the same configuration.
        if (immersionBar == null) {
            immersionBar = createStatusBarConfig();
        }
        return immersionBar;
    }

    /**
     * 初始化沉浸式状态栏
     */
    protected ImmersionBar createStatusBarConfig() {
        return ImmersionBar.with(this)
                // 状态栏字体颜色
                .statusBarDarkFont(isStatusBarDarkFont())
                // 指定导航栏背景颜色
                .navigationBarColor(R.color.white)
                // 状态栏字体和导航栏内容自动变色
                .autoDarkModeEnable(true, 0.2f);
    }

    /**
     * 是否使用标题栏
     */
    protected boolean isTitleBar() {
        return false;
    }
    /**
     * 设置标题
     */
    protected int setTitle() {
        return 0;
    }

    /**
     * Overloads the int hook to set a title at runtime; it does nothing while the title bar is
     * off, because mtvTitle is null then.
     */
    protected void setTitle(String title) {
        if (this.mtvTitle != null) {
            this.mtvTitle.setText(title);
        }
    }

    protected void setTitleTop() {
        if (this.mtvTitle != null) {
            this.mtvTitle.setText(getText(setTitle()));
        }
    }

    protected int setTitleColor() {
        return 0;
    }

/**
 * Needs the title bar to be on, because mtvRight is not null-checked here.
 */
protected void setRightTitle(int resId) {
        setRightTitle(getString(resId));
        }

protected void setRightTitle(String title) {
    this.mtvRight.setText(title);
    }

protected int setRightTitle() {
    return 0;
    }
protected int setRightTitleColor() {
    return 0;
    }
protected void rightOnClick(View view) {
    }

/**
 * Also needs the title bar to be on, because mIvBack is not null-checked here.
 */
protected void setLeftDrawable(int resId) {
    this.mIvBack.setImageResource(resId);
    }

protected int setLeftDrawable() {
    return 0;
    }

/**
 * The default back-arrow action closes the activity; onBackPressed calls this method too when a
 * title bar is present.
 */
protected void leftOnClick() {
    finish();
    }

protected abstract VB getViewBinding();

@Override
public void onBackPressed() {
    // With a title bar, the system back key takes the same path as the back arrow, so overriding
    // leftOnClick changes both.
    if (isTitleBar()) {
        leftOnClick();
    } else {
        super.onBackPressed(); // 调用父类的 onBackPressed 方法
    }
}

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected abstract void setListener();

    /**
     * 接收新的 Intent
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes getBundle return the extras of the newest launch
        // rather than the first one.
        setIntent(intent);
    }

    /**
     * 注册 EventBus
     */
    protected void setEventBus() {
        // The check avoids registering twice, which EventBus rejects with an exception, so callers
        // may invoke setEventBus repeatedly.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 发送登录事件
     */
    protected void login() {
        EventBus.getDefault().post(new LoginEventBus());
    }

    /**
     * 注销 EventBus
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when registered, so activities that never called setEventBus can still
        // be destroyed without error.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 获取参数
     */
    @Override
    public Bundle getBundle() {
        return getIntent().getExtras();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    /**
     * OnCameraItemClick 索引
     *
     */
    @Override
    public void onCameraItemClick(int num, int itemType, int index) {
        // num is the maximum number of images to pick, itemType is passed through to
        // setLocalMedia, and index selects camera (0) or gallery (1).
        setPermissions(num,itemType,index);
    }

    protected void setPermissions( final int num,final int itemType,final  int index) {
          String[] permissions =new String[] {
                Permission.READ_MEDIA_IMAGES,
                Permission.CAMERA};
        // Worked cases: below API 33 with isShowLoan true, only images and camera are requested;
        // when isShowLoan is false, or on API 33 and above, audio is added as well.
        if (!MmkvExt.getConfigModel().isShowLoan()) {
            permissions = new String[]{
                    Permission.READ_MEDIA_IMAGES,
                    Permission.READ_MEDIA_AUDIO,
                    Permission.CAMERA};
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{
                    Permission.READ_MEDIA_IMAGES,
                    Permission.READ_MEDIA_AUDIO,
                    Permission.CAMERA};
        }
        // An explanatory notice is shown while the system prompt is up, and both callbacks dismiss
        // it.
        PermissionsNoticeManager.INSTANCE.checkPermissions(AppActivity.this,permissions);
        XXPermissions.with(AppActivity.this)
                // 申请权限
                .permission(permissions)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted( List<String> permissions,  boolean all) {
                        // 隐藏提示通知
                        PermissionsNoticeManager.INSTANCE.dismissNotice();
                     // The picker opens only after a grant; on denial, the interface's default
                     // denial handling runs and no picker appears.
                     AppActivity.this.setPictureSelector(num,itemType,index);
                    }

                    @Override
                    public void onDenied( List<String> permissions,   boolean never) {
                        // 隐藏提示通知
                        PermissionsNoticeManager.INSTANCE.dismissNotice();

                       OnPermissionCallback.super.onDenied(permissions, never);
                    }
                });

    }

    protected void setPictureSelector(final int num,final int itemType ,final int index){
        // Index 0 opens the camera and index 1 opens the gallery; any other value opens nothing.
        switch (index) {
            case 0:
                // 拍照
                PictureSelector.create(AppActivity.this)
                        .openCamera(SelectMimeType.ofImage()) // 只允许拍照图片
                        .setCompressEngine( new CompressEngine())
                        //结果回调onResult(List<LocalMedia> result)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                setLocalMedia(itemType,result);

                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            case 1:
                // 选择
                PictureSelector.create(AppActivity.this)
                        .openGallery(SelectMimeType.ofImage())//全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .setMaxSelectNum(num)
                        .setSelectionMode(num > 1 ? SelectModeConfig.MULTIPLE : SelectModeConfig.SINGLE)//单选 or 多选
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setCompressEngine( new CompressEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                setLocalMedia(itemType,result);

                            }
                            @Override
                            public void onCancel() {

                            }
                        });
                break;
        }
    }

    /**
     * Empty hook that receives the camera or gallery result together with the itemType from the
     * dialog; subclasses override it to use the images.
     */
    protected void setLocalMedia(int itemType, ArrayList<LocalMedia> result) {

    }
    /**
     * 相机弹窗1
     */
    protected void openCamera(int index) {
        // The activity registers itself as the dialog's listener, so a tap leads to
        // onCameraItemClick and then to the permission request.
        CameraDialog.show(index,getSupportFragmentManager()).setOnItemClickListener(this);
    }
    /**
     * 相机弹窗2
     */
    protected void openCamera(int number, int index) {
        CameraDialog.show(number,index,getSupportFragmentManager()).setOnItemClickListener(this);
    }

    /**
     * 复制
     */
    protected void copy(TextView view) {
        // Copies the view's current text as a plain-text clip labelled "text" and shows a
        // confirmation toast.
        String content = view.getText().toString();
        ClipboardManager clipboard = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("text", content);
        clipboard.setPrimaryClip(clipData);
        toast("复制成功");
    }

    protected void copy(String content) {
        ClipboardManager clipboard = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("text", content);
        clipboard.setPrimaryClip(clipData);
        toast("复制成功");
    }

    /** 权限申请 */
    protected void Permissions( String permission, OnPermissionsListener onPermissionsListener) {

        String[] permissions =new String[] {
                permission};
        PermissionsNoticeManager.INSTANCE.checkPermissions(AppActivity.this,permissions);
        XXPermissions.with(AppActivity.this)
                // 申请单个权限
                .permission(permission)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted( List<String> permissions,  boolean all) {
                        // 隐藏提示通知
                        PermissionsNoticeManager.INSTANCE.dismissNotice();
                        // A partial grant only shows a toast and returns, so the listener runs
                        // only when every requested permission was granted.
                        if (!all) {
                            AppActivity.this.toast("获取部分权限成功，但部分权限未正常授予");
                            return;
                        }
                        if (onPermissionsListener != null) {
                            onPermissionsListener.onPermission();
                        }
                    }

                    @Override
                    public void onDenied( List<String> permissions,   boolean never) {
                        // 隐藏提示通知
                        PermissionsNoticeManager.INSTANCE.dismissNotice();
                        // When the user has chosen never to be asked again, the app opens its
                        // permission settings page, because the system dialog would no longer
                        // appear.
                        if (never) {
                            AppActivity.this. toast("被永久拒绝授权，请手动权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(getContext(), permissions);
                        } else {
                            AppActivity.this.toast("获取权限失败");
                        }
                    }
                });
    }

    /**
     * 大图单张
     */
    protected void ViewLargerImage(Object url ) {
        // Wraps the single item in a one-element list and opens the viewer at index 0.
        List<Object> images = new ArrayList<>();
        images.add(url);
        ViewLargerImage(0,images);
    }

    /**
     * H5
     */
    protected void H5Activity(String url) {
        Intent intent = new Intent(this, WebActivity.class);
        // WebActivity reads the address from the "h5Url" extra.
        intent.putExtra("h5Url", url);
        startActivity(intent);
    }

    /**
     * H5
     */
    protected void H5Dialog(String url) {
        new H5Dialog().show(url, getSupportFragmentManager());
    }


    /**
     * ViewLargerImage
     */
    protected void ViewLargerImage(int number,List<Object> images) {
        Intent intent = new Intent(this, ViewLargerImageActivity.class);
        // The list travels under the "imageList" key and the starting index under "position".
        intent.putParcelableArrayListExtra("imageList", (ArrayList) images);

        intent.putExtra("position", number);
        startActivity(intent);
    }

    /**
     * ImageViewerPopupView
     */
    public void ImageViewerPopup(ImageView imageView, String url){
        CustomImageViewerPopup imageViewerPopup = new CustomImageViewerPopup(this);
        imageViewerPopup.setSingleSrcView(imageView, url);
        imageViewerPopup.setXPopupImageLoader(new ImageLoader(new PhotoView(getContext())));
        new XPopup.Builder(this)
                .asCustom(imageViewerPopup).show();
        // The save button of the viewer is turned off after the popup is shown.
        imageViewerPopup.isShowSaveButton(false);
    }

    /**
     * VehicleDetailsActivity
     */
    protected void VehicleDetailsActivity(Object model) {
        VehicleDetailsActivity(model,false);
    }

    /**
     * VehicleDetailsActivity
     */
    protected void VehicleDetailsActivity(Object model,boolean isInstantDeath) {
        Intent intent = new Intent(this, VehicleDetailsActivity.class);
        // cartId stays empty unless model is a ProductModel, whose id is used, or a String, which
        // is used as the id; any other type opens the details page with an empty cartId.
        String cartId = "";
        if(model instanceof ProductModel){
            cartId =((ProductModel)model).getId();
        }else if(model instanceof String){
            cartId =(String)model;
        }
        // isInstantDeath defaults to false through the one-argument overload.
        intent.putExtra("isInstantDeath", isInstantDeath);
        intent.putExtra("cartId", cartId);
        startActivity(intent);
    }

    /**
     * Opens a message's target: targetType 1 is a car (vehicle details by targetId), 2 is a web page
     * (targetUrl). Other types, or a type without its value, open nothing.
     */
    public void Banner(MsgBodyModel model) {
        if (model == null) return;
        if (model.getTargetType() == 1 && !TextUtils.isEmpty(model.getTargetId())) {
            VehicleDetailsActivity(model.getTargetId());
        } else if (model.getTargetType() == 2 && !TextUtils.isEmpty(model.getTargetUrl())) {
            H5Activity(model.getTargetUrl());
        }
    }

    /**
     * MainActivity
     */
     protected void MainActivity() {
          MainActivity.Companion.start(this);
            }

    /**
     * CustomerServiceUrl
     */
    protected void CustomerServiceUrl(CustomerModel customerModel){
        final IWXAPI api= WXAPIFactory.createWXAPI(this, AppConfig.INSTANCE.getWeiXinKEY());
        // The customer-service request is sent only when the installed app reports at least the
        // SDK's minimum support level; otherwise the method does nothing.
        if(api.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT){
            WXOpenCustomerServiceChat.Req req=new WXOpenCustomerServiceChat.Req();
            req.corpId=customerModel.getCorpid();
            req.url=customerModel.getUrl();
            api.sendReq(req);
        }
    }

    /**
     * 微信分享工具
     */
    public void weiXinShare(String title,String desc,String url,String pictureUrl){
        // Shares a web link with the app launcher icon as fallback image to the single WEIXIN
        // target.
        ShareUtils.shareWeb(this, url,title,desc,pictureUrl, R.mipmap.ic_launcher,SHARE_MEDIA.WEIXIN);
    }

    /**
     * 微信小程序分享
     */
    public void weiXinShareSmallProgram(ShareModel share){
        ShareSmallProgramUtils.shareSmallProgram(this, share);
    }

    /**
     * 选择文件
     */
    public void initFileChooser(final int code) {
        String[]permissions =new String[] {
                Permission.READ_MEDIA_IMAGES,
                Permission.READ_MEDIA_AUDIO};
        // On API 33 and above, the media-image and media-audio permissions are requested; below
        // API 33, the read, write and manage external-storage permissions are requested instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{
                    Permission.READ_EXTERNAL_STORAGE,
                    Permission.WRITE_EXTERNAL_STORAGE,
                    Permission.MANAGE_EXTERNAL_STORAGE};

        }
        PermissionsNoticeManager.INSTANCE.checkPermissions(AppActivity.this,permissions);
        XXPermissions.with(AppActivity.this)
                // 申请权限
                .permission(permissions)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted( List<String> permissions,  boolean all) {
                        // 隐藏提示通知
                        PermissionsNoticeManager.INSTANCE.dismissNotice();
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("application/pdf");
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        // The chosen PDF comes back through onActivityResult with the caller's
                        // code as request code, so callers must handle that code there.
                        startActivityForResult(Intent.createChooser(intent, "请选择文件PDF文件"), code);
                    }
                    @Override
                    public void onDenied( List<String> permissions,   boolean never) {
                        // 隐藏提示通知
                        PermissionsNoticeManager.INSTANCE.dismissNotice();
                       // On denial, no chooser opens and the interface's default denial handling
                       // runs.
                       OnPermissionCallback.super.onDenied(permissions, never);

                    }
                });
    }


}
