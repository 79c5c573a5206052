/*
 * Wraps Glide loads into an ImageView. Each method does nothing when the context is null, and the
 * variants differ only in which shared static RequestOptions they apply.
 */
package com.welbetor.usedcars.uitl;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welbetor.usedcars.R;

public class GlideUtil {


    /**********请求配置预定义**********/

    static RequestOptions avatarOptions = new RequestOptions().centerCrop()
            .placeholder(R.drawable.ic_default_avatar)
            .error(R.drawable.ic_default_avatar);


    /**
     * Center-crops and shows the same default image while loading and on failure; avatarOptions
     * above works the same way with the avatar drawable.
     */
    static RequestOptions vehicleTypeOptions = new RequestOptions().centerCrop()
            .placeholder(R.drawable.ic_default_manage)
            .error(R.drawable.ic_default_manage);

    /**
     * Uses the same placeholder as vehicleTypeOptions but without center-crop, so the view's own
     * scale type decides the fit.
     */
    static RequestOptions manageOptions = new RequestOptions()
            .placeholder(R.drawable.ic_default_manage)
            .error(R.drawable.ic_default_manage);



    public static void load(Context context ,String url, ImageView imageView){
        if (null!=context){
            Glide.with(context).load(url).into(imageView);
        }
    }


    public static void load(Context context, int resId, ImageView imageView){
        if (null!=context){
            Glide.with(context).load(Uri.parse("android.resource://"+context.getPackageName()+"/"+resId)).into(imageView);
        }
    }

    public static void loadAvatar(Context context ,String url,ImageView imageView){
        if (null!=context){
            Glide.with(context).load(url).apply(avatarOptions).into(imageView);
        }
    }

    public static void loadCarVehicleType(Context context ,String url,ImageView imageView){
        if (null!=context) {
            Glide.with(context).load(url).apply(vehicleTypeOptions).into(imageView);
        }
    }
    public static void loadCarManage(Context context ,String url,ImageView imageView){
        if (null!=context) {
            Glide.with(context).load(url).apply(manageOptions).into(imageView);
        }
    }

}
