/*
 * Robolectric tests of the second publish form, which is opened from the dealer management screen
 * with the intent that screen starts. Pictures go in through pick, which picks the album in the
 * camera dialog and then calls the picker's result listener with LocalMedia entries built from
 * temp files. The tests then wait for the uploads and, for licence pictures, for the fields that
 * OCR fills. publishACar walks the whole form to Next and reads the CartSaveModel that goes to the
 * preview. The other tests cover where each picture lands, the report upload, an unreadable
 * licence and a failed upload.
 */
package com.welbetor.usedcars.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.welbetor.usedcars.AppTestBase;
import com.welbetor.usedcars.R;
import com.welbetor.usedcars.databinding.ActivityAdditionVehicle2Binding;
import com.welbetor.usedcars.dialogfragment.CameraDialog;
import com.welbetor.usedcars.dialogfragment.YearsMonthDaySelectDialog;
import com.welbetor.usedcars.model.CartSaveModel;
import com.welbetor.usedcars.ui.activity.AdditionVehicleActivity2;
import com.welbetor.usedcars.ui.activity.VehicleDealerManagementctivity;
import com.welbetor.usedcars.ui.activity.VehiclePreviewActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;

import backend.BackendStandIn;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Publishing a car - pictures, OCR, date, damage, fees, report and next. */
@RunWith(RobolectricTestRunner.class)
public class AdditionVehicleActivity2Test extends AppTestBase {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private AdditionVehicleActivity2 form;
    private ActivityAdditionVehicle2Binding b;

    @Before
    public void openForm() throws Exception {
        // the picker ignores an open within 600 ms of its last one (kept across tests)
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // The field is static, so the target is null. Setting it to 0 makes the first open in this
        // test count as far from any earlier one.
        last.setLong(null, 0);
        login();
        // With images, audio and camera already granted, the picker opens without any permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.CAMERA);
        Activity dealer = Robolectric.buildActivity(VehicleDealerManagementctivity.class).setup().get();
        dealer.findViewById(R.id.tv_submit).performClick();
        // The form is built from the intent that the dealer screen's submit started, so it
        // receives the same extras it gets in the app.
        form = Robolectric.buildActivity(AdditionVehicleActivity2.class, shadowOf(dealer).getNextStartedActivity()).setup().get();
        b = form.mBinding;
    }

    @Test
    public void publishACar() throws Exception {
        b.ivDrivingLicense.performClick();
        pick(file(BackendStandIn.LICENCE_FILE_1));
        waitFor(() -> b.edVin.length() > 0);
        assertEquals("大众汽车牌SVW7141BRD", b.tvName.getText().toString());
        // The licence image is uploaded first, and its URL lies under the server's /files/ path.
        assertTrue(form.getDrivingLicenseImgUrl1().startsWith(server.url() + "/files/"));

        b.tvCamera.performClick();
        pick(file("b.jpg"), file("c.jpg"));
        // Two picked files become two entries in the car picture list.
        waitFor(() -> b.recyclerImage.getAdapter().getItemCount() == 2);

        b.tvRegistrationTime.performClick();
        YearsMonthDaySelectDialog date = (YearsMonthDaySelectDialog) shown(YearsMonthDaySelectDialog.TAG);
        // Child 1 of the date picker's group is the month wheel, which is why the date text ends
        // in -03.
        NumberPicker month = (NumberPicker) ((ViewGroup) date.requireView().findViewById(R.id.timepicker)).getChildAt(1);
        month.setValue(3);
        // setValue does not fire the listener, so the change from 1 to 3 is reported to it by
        // hand.
        shadowOf(month).getOnValueChangeListener().onValueChange(month, 1, 3);
        date.requireView().findViewById(R.id.tv_confirm).performClick();
        // The year wheel is left untouched, so the text uses its starting year, the current year
        // minus 15. For a current year Y it reads (Y-15)-03.
        String registered = (Calendar.getInstance().get(Calendar.YEAR) - 15) + "-03";
        assertEquals(registered, b.tvRegistrationTime.getText().toString());

        waitFor(() -> b.recyclerCartDamage.getChildCount() == 6);
        b.recyclerCartDamage.getChildAt(1).performClick();
        // A selected damage entry shows its text in the blue color resource, and that entry is the
        // first one in the saved damage list.
        waitFor(() -> ((TextView) b.recyclerCartDamage.getChildAt(1).findViewById(R.id.tv_content)).getCurrentTextColor()
                == form.getColor(R.color.color_007FFF));

        b.edPrice.setText("15");
        // Moves the main looper clock 700 ms past the price input before the fee rows are expected
        // to appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        waitFor(() -> b.recyclerFeeVo.getChildCount() == 2);
        assertEquals("0.45", b.tvServiceFee.getText().toString());
        // The service fee of 0.45 is taken from the price of 15, giving 15 - 0.45 = 14.55万元. The
        // same fee shown in yuan is 0.45 × 10000 = 4500元.
        assertEquals("14.55万元", b.tvEstimatePrice.getText().toString());
        assertTrue(visibleTexts(b.recyclerFeeVo).contains("4500元"));

        // The check box is ticked before Next, which then starts the preview with the car model
        // attached.
        b.box.performClick();
        b.tvNext.performClick();
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(VehiclePreviewActivity.class.getName(), next.getComponent().getClassName());
        CartSaveModel car = next.getParcelableExtra("add_vehicle");
        assertEquals("大众汽车牌SVW7141BRD", car.getCartModelName());
        assertEquals("15", car.getPrice());
        assertEquals(registered, car.getRegisterTime());
        assertEquals("轻微碰撞", car.getDamageVoList().get(0).getName());
        assertEquals(2, car.getCartImageList().size());
    }

    @Test
    public void picturesLandByTypeAndReportUploads() throws Exception {
        b.ivLicenseReverse.performClick();
        pick(file("back.jpg"));
        b.ivFirstMap.performClick();
        pick(file("front.jpg"));
        b.ivMileage.performClick();
        pick(file("mileage.jpg"));
        // Each of the three buttons stores its upload in its own field.
        waitFor(() -> !form.getDrivingLicenseImgUrl2().isEmpty() && !form.getImgUrl().isEmpty() && !form.getMileageImgUrl().isEmpty());

        // 6 reads only the registration date of the licence
        CameraDialog.show(6, form.getSupportFragmentManager()).setOnItemClickListener(form);
        pick(file(BackendStandIn.LICENCE_FILE_2));
        waitFor(() -> b.tvRegistrationTime.length() > 0);
        // The date comes from the licence, while the model name stays empty.
        assertEquals("2018-03-09", b.tvRegistrationTime.getText().toString());
        assertEquals("", b.tvName.getText().toString());

        b.ivReport.performClick();
        pick(file("report.jpg"));
        // A report picture upload sets the check status to 1 and changes the upload label.
        waitFor(() -> form.getGuaranteeSellCheckStatus() == 1);
        assertEquals("报告已上传，点击重新上传", b.tvUploadReport.getText().toString());

        while (shadowOf(form).getNextStartedActivity() != null) ;
        b.tvUploadReport.performClick();
        File pdf = file("report.pdf");
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        String before = form.getUserCartReportUrl();
        // before is read after the PDF result has arrived. The wait therefore needs a new URL that
        // ends in .pdf.
        waitFor(() -> form.getUserCartReportUrl().endsWith(".pdf") && !form.getUserCartReportUrl().equals(before));
    }

    @Test
    public void failedUploadToastsAndUnknownLicenceFillsNothing() throws Exception {
        b.ivDrivingLicense.performClick();
        pick(file("holiday.jpg"));
        waitFor(() -> !form.getDrivingLicenseImgUrl1().isEmpty());
        // The upload succeeds, and once pending work has settled the unknown licence has left the
        // VIN empty.
        settle();
        assertEquals("", b.edVin.getText().toString());

        b.ivMileage.performClick();
        pick(new File(tmp.getRoot(), "missing.jpg"));
        // A file that does not exist fails to upload. A toast reports it, and the mileage URL
        // stays empty.
        waitFor(() -> form.getString(R.string.image_upload_failed_please_upload_again).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", form.getMileageImgUrl());
    }

    private File file(String name) throws Exception {
        File f = new File(tmp.getRoot(), name);
        // The content depends on the name, so each temp file differs from the others.
        Files.write(f.toPath(), ("picture " + name).getBytes());
        return f;
    }

    private DialogFragment shown(String tag) {
        waitFor(() -> form.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) form.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Chooses the album in the open camera dialog; the picker hands the files back as it does. */
    private void pick(File... files) {
        // One second of idle time is more than the picker's 600 ms guard, so a pick that follows
        // another in the same test is not ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shown(CameraDialog.TAG).requireView().findViewById(R.id.tv_photo_album).performClick();
        // The camera dialog closes before the result is delivered, as it does after a real album
        // pick.
        waitFor(() -> form.getSupportFragmentManager().findFragmentByTag(CameraDialog.TAG) == null);
        ArrayList<LocalMedia> media = new ArrayList<>();
        for (File f : files) {
            LocalMedia m = new LocalMedia();
            m.setRealPath(f.getPath());
            media.add(m);
        }
        // Calls the result listener stored in the picker's config directly, with media that only
        // have a real path set.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(media);
    }
}
