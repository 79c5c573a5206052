/*
 * Robolectric tests of the screen that lists all pictures of a car. In the first test it is opened
 * from the car details screen with that screen's intent. In the second it gets a hand-made intent
 * with four images and an empty activityId. The tests check the three-column grid, the collect
 * label and the server's collect list kept in step when it is toggled, which promotion icon and
 * buy-now drawable show, and that tapping a picture opens the big picture screen at that position
 * with a transparent top bar.
 */
package com.welbetor.usedcars.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.welbetor.usedcars.AppTestBase;
import com.welbetor.usedcars.R;
import com.welbetor.usedcars.databinding.ActivityVehicleDetailsImageListBinding;
import com.welbetor.usedcars.model.CartImageModel;
import com.welbetor.usedcars.ui.activity.VehicleDetailsActivity;
import com.welbetor.usedcars.ui.activity.VehicleDetailsBigPictureActivity;
import com.welbetor.usedcars.ui.activity.VehicleDetailsImageListActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** All pictures of a car, its collect state, promotion icons and the big picture. */
@RunWith(RobolectricTestRunner.class)
public class VehicleDetailsImageListActivityTest extends AppTestBase {
    /**
     * Request body for the first page of up to 30 collected cars. It is used to check whether car
     * 1019 appears in the raw reply.
     */
    private static final String FIRST_PAGE = "{\"pageNum\":1,\"pageSize\":30}";

    @Test
    public void openedFromDetailsTogglesCollect() throws Exception {
        login();
        VehicleDetailsActivity details = Robolectric.buildActivity(VehicleDetailsActivity.class,
                new Intent().putExtra("cartId", "1019")).setup().get();
        // Waits for the name to load before checking that the price area shows its 万 unit.
        waitFor(() -> ((TextView) details.findViewById(R.id.tv_name)).length() > 0);
        assertTrue(visibleTexts((View) details.findViewById(R.id.tv_price).getParent()).contains("万"));
        details.findViewById(R.id.tv_view_all).performClick();
        VehicleDetailsImageListActivity list = Robolectric.buildActivity(VehicleDetailsImageListActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        ActivityVehicleDetailsImageListBinding b = list.mBinding;
        assertEquals(3, ((GridLayoutManager) b.recyclerImage.getLayoutManager()).getSpanCount());
        // The details screen passes this car's single image, laid out in a grid of three columns.
        assertEquals(1, b.recyclerImage.getAdapter().getItemCount());
        assertEquals("已收藏", b.tvCollect.getText().toString());
        assertEquals(View.GONE, b.icImmediatePromotion.getVisibility());
        // Car 1019 starts out collected, with the promotion icon hidden and the ic_buy_now_1
        // drawable shown.
        assertEquals(R.drawable.ic_buy_now_1, shadowOf(b.ivBuyNow.getDrawable()).getCreatedFromResId());

        b.tvCollect.performClick();
        waitFor(() -> b.tvCollect.getText().toString().equals("收藏"));
        // Uncollecting removes the car's id from the server's collect list, and collecting again
        // puts it back.
        assertFalse(post("cartcollect/pagelist", FIRST_PAGE).contains("\"id\":\"1019\""));
        b.tvCollect.performClick();
        waitFor(() -> b.tvCollect.getText().toString().equals("已收藏"));
        assertTrue(post("cartcollect/pagelist", FIRST_PAGE).contains("\"id\":\"1019\""));
    }

    @Test
    public void carWithoutPromotionOpensTappedPicture() throws Exception {
        login();
        ArrayList<CartImageModel> images = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            CartImageModel image = new CartImageModel();
            // The four URLs end car-1000 to car-1003 under the seed files path.
            image.setImgUrl(server.url() + "/files/seed/car-100" + i + ".png");
            images.add(image);
        }
        VehicleDetailsImageListActivity list = Robolectric.buildActivity(VehicleDetailsImageListActivity.class,
                new Intent().putExtra("cartId", "1000").putExtra("imageList", images).putExtra("activityId", "")).setup().get();
        ActivityVehicleDetailsImageListBinding b = list.mBinding;
        // Waits until all four pictures are bound as grid children before one is tapped.
        waitFor(() -> b.recyclerImage.getChildCount() == 4);
        assertEquals(View.VISIBLE, b.icImmediatePromotion.getVisibility());
        assertEquals(R.drawable.ic_buy_now, shadowOf(b.ivBuyNow.getDrawable()).getCreatedFromResId());
        assertEquals("收藏", b.tvCollect.getText().toString());

        b.recyclerImage.getChildAt(2).performClick();
        Intent big = shadowOf(list).getNextStartedActivity();
        assertEquals(VehicleDetailsBigPictureActivity.class.getName(), big.getComponent().getClassName());
        assertEquals(2, big.getIntExtra("position", -1));
        // The tapped index 2 goes to the big picture screen as position, along with the same car
        // id.
        assertEquals("1000", big.getStringExtra("cartId"));
        Activity shown = Robolectric.buildActivity(VehicleDetailsBigPictureActivity.class, big).setup().get();
        // The big picture screen's top bar has a plain transparent color background.
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) shown.findViewById(R.id.head_layout_top).getBackground()).getColor());
    }
}
