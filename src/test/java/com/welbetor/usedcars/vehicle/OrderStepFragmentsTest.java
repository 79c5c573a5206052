/*
 * Robolectric tests of the fourth order-details step and the third transfer-delivery step, on a
 * fixed 360 by 780 dp screen. orderWithStatus picks, from the logged-in user's order list on the
 * server, an order whose statusEnum matches, so each test opens a real order in that state. The
 * first test goes from the ownership step to the transfer screen and on to the large image. The
 * second checks that the progress bar and status text follow the order's status, and that the
 * specification radio buttons both show or hide their layout and report a value to the step
 * listener.
 */
package com.welbetor.usedcars.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.welbetor.usedcars.AppTestBase;
import com.welbetor.usedcars.R;
import com.welbetor.usedcars.action.OnTransferDeliveryStepListener;
import com.welbetor.usedcars.model.OrderTransferModel;
import com.welbetor.usedcars.ui.activity.OrderDetailsActivity;
import com.welbetor.usedcars.ui.activity.TransferDeliveryActivity;
import com.welbetor.usedcars.ui.activity.ViewLargerImageActivity;
import com.welbetor.usedcars.ui.fragment.OrderDetailsStepFourFragement;
import com.welbetor.usedcars.ui.fragment.TransferDeliveryStepThreeFragement;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The ownership step of an order and the specification step of its transfer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class OrderStepFragmentsTest extends AppTestBase {
    @Test
    public void orderStepOpensTransferStep() throws Exception {
        login();
        OrderDetailsActivity order = Robolectric.buildActivity(OrderDetailsActivity.class,
                new Intent().putExtra("orderId", orderWithStatus(16))).setup().get();
        View step = order.getSupportFragmentManager().findFragmentById(R.id.frameLayout).requireView();
        waitFor(() -> text(step, R.id.tv_ownershipStatus).equals("进行中"));
        assertEquals("已完成 0/1", text(step, R.id.tv_step_number));
        // Waits until a fee of 2000元 shows among the transfer process rows.
        waitFor(() -> visibleTexts(step.findViewById(R.id.recycler_transfer_process)).contains("2000元"));

        step.findViewById(R.id.tv_ownership).performClick();
        TransferDeliveryActivity transfer = Robolectric.buildActivity(TransferDeliveryActivity.class,
                shadowOf(order).getNextStartedActivity()).setup().get();
        View three = transfer.getSupportFragmentManager().findFragmentById(R.id.frameLayout).requireView();
        // With that data the first option is checked and the specification layout is shown.
        assertTrue(((RadioButton) three.findViewById(R.id.radio1)).isChecked());
        assertEquals(View.VISIBLE, three.findViewById(R.id.layout_specification).getVisibility());
        ImageView specification = three.findViewById(R.id.iv_specification);
        // Waits for the specification image to load as a bitmap before tapping it to open the
        // large image.
        waitFor(() -> specification.getDrawable() instanceof BitmapDrawable);
        specification.performClick();
        assertEquals(ViewLargerImageActivity.class.getName(), shadowOf(transfer).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void progressAndSpecificationFollowStatus() throws Exception {
        login();
        OrderDetailsActivity order = Robolectric.buildActivity(OrderDetailsActivity.class,
                new Intent().putExtra("orderId", orderWithStatus(18))).setup().get();
        OrderDetailsStepFourFragement four = (OrderDetailsStepFourFragement) order.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        View step = four.requireView();
        waitFor(() -> text(step, R.id.tv_ownershipStatus).equals("已完成"));
        // Status 18 shows as done with a progress of 1.
        assertEquals(1, ((ProgressBar) step.findViewById(R.id.progress)).getProgress());
        four.setOwnershipStatus(5, new ArrayList<>());
        // Calling setOwnershipStatus with 5 and an empty list resets the progress to 0 but leaves
        // the status text as it was.
        assertEquals(0, ((ProgressBar) step.findViewById(R.id.progress)).getProgress());
        assertEquals("已完成", text(step, R.id.tv_ownershipStatus));

        OrderTransferModel model = new OrderTransferModel();
        // An indicator of 1 in the model makes the screen check the second option and hide the
        // specification layout.
        model.setIsIndicator(1);
        TransferDeliveryActivity transfer = Robolectric.buildActivity(TransferDeliveryActivity.class,
                new Intent().putExtra("OrderTransferModel", model)).setup().get();
        TransferDeliveryStepThreeFragement three = (TransferDeliveryStepThreeFragement) transfer.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        View view = three.requireView();
        assertTrue(((RadioButton) view.findViewById(R.id.radio2)).isChecked());
        assertEquals(View.GONE, view.findViewById(R.id.layout_specification).getVisibility());
        List<Integer> reported = new ArrayList<>();
        // The listener is set after the screen is built, so the starting selection is not reported
        // and only the two clicks below are recorded.
        three.setTransferDeliveryStepListener(new OnTransferDeliveryStepListener() {
            @Override public void onSpecification() {}
            @Override public void onIsSpecification(int isSpecification) { reported.add(isSpecification); }
        });
        view.findViewById(R.id.radio1).performClick();
        assertEquals(View.VISIBLE, view.findViewById(R.id.layout_specification).getVisibility());
        view.findViewById(R.id.radio2).performClick();
        assertEquals(View.GONE, view.findViewById(R.id.layout_specification).getVisibility());
        // Choosing the first option reports 2 and choosing the second reports 1, in click order.
        assertEquals(List.of(2, 1), reported);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The id of the seed user's order in a status. */
    private static String orderWithStatus(int status) throws Exception {
        // Reads only the first page of up to 30 orders, filtered with status 1, and returns the id
        // of the first entry whose statusEnum matches.
        for (JsonElement e : JsonParser.parseString(post("orderForMe/pagelist", "{\"pageNum\":1,\"pageSize\":30,\"status\":1}"))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonArray("list"))
            if (e.getAsJsonObject().get("statusEnum").getAsInt() == status) return e.getAsJsonObject().get("id").getAsString();
        // If no entry on that page matches, the wanted status is thrown as an AssertionError,
        // which fails the test.
        throw new AssertionError(status);
    }
}
