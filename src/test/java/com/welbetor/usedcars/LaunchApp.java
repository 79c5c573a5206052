package com.welbetor.usedcars;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.welbetor.usedcars.dialogfragment.BeCommonTipsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: does the Android host's part - launches the manifest's launcher activity as a user's tap would,
 * with the backend stand-in answering, agrees to the consent a first start asks, taps the mine tab, then prints
 * the screen's visible texts and writes it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp extends AppTestBase {
    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in: " + server.url());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        @SuppressWarnings("unchecked")
        Class<Activity> launcher = (Class<Activity>) Class.forName(launch.getComponent().getClassName());
        ActivityController<Activity> controller = Robolectric.buildActivity(launcher, launch).setup();
        settle();
        View screen = controller.get().getWindow().getDecorView();
        System.out.println("screen of " + launcher.getSimpleName() + ": " + visibleTexts(screen));
        // A first start asks for consent; the user agrees.
        Dialog consent = ((DialogFragment) ((FragmentActivity) controller.get()).getSupportFragmentManager()
                .findFragmentByTag(BeCommonTipsDialog.TAG)).requireDialog();
        System.out.println("consent: " + visibleTexts(consent.getWindow().getDecorView()));
        consent.findViewById(R.id.tv_confirm).performClick();
        // The user taps the last bottom tab, the mine tab.
        ViewGroup tabs = screen.findViewById(R.id.bottom_tab);
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        settle();
        System.out.println("after tapping the mine tab: " + visibleTexts(screen));
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png.getAbsolutePath());
    }
}
