package com.welbetor.usedcars.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.welbetor.usedcars.AppTestBase;
import com.welbetor.usedcars.R;
import com.welbetor.usedcars.databinding.ActivityVehiclePreviewBinding;
import com.welbetor.usedcars.adapter.ProductAdapter;
import com.welbetor.usedcars.dialogfragment.ModifyPriceDialog;
import com.welbetor.usedcars.model.CartImageModel;
import com.welbetor.usedcars.model.CartSaveModel;
import com.welbetor.usedcars.ui.activity.AdditionVehicleActivity2;
import com.welbetor.usedcars.ui.activity.SubmitResultActivity;
import com.welbetor.usedcars.ui.activity.VehicleDealerManagementctivity;
import com.welbetor.usedcars.ui.activity.VehiclePreviewActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Previewing a new car (next, submit) and an existing one (price change, copy, back). */
@RunWith(RobolectricTestRunner.class)
public class VehiclePreviewActivityTest extends AppTestBase {
    @Test
    public void newCarNextOrSubmit() throws Exception {
        login();
        CartSaveModel car = new CartSaveModel();
        car.setCartModelName("本田 雅阁");
        car.setPrice("15");
        car.setEstimatePrice("12.5");
        car.setMileage("2.4");
        car.setRegisterTime("2019-06");
        List<CartImageModel> images = new ArrayList<>();
        for (String id : new String[]{"1000", "1001"}) {
            CartImageModel image = new CartImageModel();
            image.setImgUrl(server.url() + "/files/seed/car-" + id + ".png");
            images.add(image);
        }
        car.setCartImageList(images);
        Intent intent = new Intent().putExtra("add_vehicle", car);

        VehiclePreviewActivity preview = Robolectric.buildActivity(VehiclePreviewActivity.class, intent).setup().get();
        ActivityVehiclePreviewBinding b = preview.mBinding;
        assertEquals("1/2", b.tvNum.getText().toString());
        assertEquals("12.5元", b.tvEstimateRice.getText().toString());
        b.tvNext.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        assertTrue(preview.isFinishing());

        AdditionVehicleActivity2 form = Robolectric.buildActivity(AdditionVehicleActivity2.class).setup().get();
        VehiclePreviewActivity submit = Robolectric.buildActivity(VehiclePreviewActivity.class, intent).setup().get();
        submit.mBinding.tvSubmit.performClick();
        waitFor(() -> shadowOf(submit).peekNextStartedActivity() != null);
        Intent result = shadowOf(submit).getNextStartedActivity();
        assertEquals(SubmitResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(form.isFinishing() && submit.isFinishing());
        Activity shown = Robolectric.buildActivity(SubmitResultActivity.class, result).setup().get();
        assertEquals("车辆已提交，平台审核中", ((TextView) shown.findViewById(R.id.tv_title2)).getText().toString());
    }

    @Test
    public void existingCarChangesPriceCopiesAndGoesBack() throws Exception {
        login();
        VehiclePreviewActivity preview = Robolectric.buildActivity(VehiclePreviewActivity.class,
                new Intent().putExtra("cartId", "1000")).setup().get();
        ActivityVehiclePreviewBinding b = preview.mBinding;
        waitFor(() -> b.tvName.length() > 0);
        assertEquals(View.GONE, b.tvSubmit.getVisibility());
        assertEquals(View.GONE, b.tvNext.getVisibility());
        assertEquals("5.82万元", b.tvEstimateRice.getText().toString());
        assertEquals("1/1", b.tvNum.getText().toString());

        ModifyPriceDialog dialog = changePrice(preview, "0");
        assertEquals("请输入正确的价格", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.requireView().findViewById(R.id.ed_price)).setText("20");
        dialog.requireView().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> b.tvPrice.getText().toString().equals("20.00"));
        assertEquals("19.40万元", b.tvEstimateRice.getText().toString());
        waitFor(() -> preview.getSupportFragmentManager().findFragmentByTag(ModifyPriceDialog.TAG) == null);
        dialog = changePrice(preview, "");
        assertEquals("20.00", ((TextView) dialog.requireView().findViewById(R.id.tv_price)).getText().toString());
        dialog.dismiss();

        b.tvVehicleOriginNumber.performClick();
        ClipboardManager clipboard = (ClipboardManager) preview.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("1000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("车源号已复制", ShadowToast.getTextOfLatestToast());

        preview.findViewById(R.id.iv_back).performClick();
        assertEquals(3, shadowOf(preview).getResultCode());
        assertTrue(preview.isFinishing());
    }

    @Test
    public void dealerListsItsCarsAndOpensTheirPreview() throws Exception {
        login();
        ActivityController<VehicleDealerManagementctivity> controller = Robolectric.buildActivity(VehicleDealerManagementctivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recycler_list);
        await(() -> ((ProductAdapter) list.getAdapter()).getItems().size() == 12 && settled(controller.get()));
        String published = JsonParser.parseString(post("cartinfo/submit", "{\"cartModelName\":\"本田 雅阁\",\"price\":\"15\","
                + "\"mileage\":\"2.4\",\"registerTime\":\"2019-06\",\"cartImageList\":[{\"imgUrl\":\"x.png\"}]}"))
                .getAsJsonObject().getAsJsonObject("data").get("remark").getAsString().replaceAll("\\D", "");
        controller.pause().resume();
        await(() -> ((ProductAdapter) list.getAdapter()).getItems().size() == 13);

        row(list, 0).performClick();
        Intent open = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(published, open.getStringExtra("cartId"));
        VehiclePreviewActivity preview = Robolectric.buildActivity(VehiclePreviewActivity.class, open).setup().get();
        waitFor(() -> preview.mBinding.tvVehicleOriginNumber.getText().toString().equals("车源号：" + published));
        changePrice(preview, "20");
        waitFor(() -> preview.mBinding.tvPrice.getText().toString().equals("20.00"));
        await(() -> settled(controller.get()));
        controller.pause().resume();
        await(() -> "20.00万".equals(((ProductAdapter) list.getAdapter()).getItems().get(0).getPrice()));
    }

    /** Opens the price dialog and confirms the typed price. */
    private static ModifyPriceDialog changePrice(VehiclePreviewActivity preview, String price) {
        preview.mBinding.tvChangePrice.performClick();
        waitFor(() -> preview.getSupportFragmentManager().findFragmentByTag(ModifyPriceDialog.TAG) != null);
        ModifyPriceDialog dialog = (ModifyPriceDialog) preview.getSupportFragmentManager().findFragmentByTag(ModifyPriceDialog.TAG);
        waitFor(() -> dialog.getView() != null);
        ((EditText) dialog.requireView().findViewById(R.id.ed_price)).setText(price);
        if (!price.isEmpty()) dialog.requireView().findViewById(R.id.tv_confirm).performClick();
        return dialog;
    }
}
