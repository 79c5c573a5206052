// Stand-in for XXPermissions (com.hjq.permissions), not served: checks the permissions with the system and
// asks for the missing ones through a headless fragment of the activity (runtime dialog, then the settings
// page for all-files access).
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Checks each permission with the system and, for missing ones, adds a headless fragment to the
 * FragmentActivity found behind the context, which asks at runtime and then opens the
 * all-files-access page before calling back. Unlike XXPermissions, which sends several special
 * permissions such as SYSTEM_ALERT_WINDOW to their own settings pages, this stub treats only
 * MANAGE_EXTERNAL_STORAGE as special and passes every other permission to the runtime dialog.
 */
public final class XXPermissions {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        for (String p : permissions) {
            if (!this.permissions.contains(p)) this.permissions.add(p);
        }
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (!isGranted(context, p)) missing.add(p);
        }
        if (missing.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        FragmentActivity activity = findActivity(context);
        if (activity == null) throw new IllegalArgumentException("XXPermissions needs a FragmentActivity context");
        RequestFragment fragment = new RequestFragment();
        fragment.requested = new ArrayList<>(permissions);
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "XXPermissions").commitAllowingStateLoss();
    }

    /** Opens the settings page where the user can grant the given permissions by hand. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        Uri pkg = Uri.parse("package:" + context.getPackageName());
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, pkg);
        if (permissions.size() == 1 && Permission.MANAGE_EXTERNAL_STORAGE.equals(permissions.get(0))
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, pkg);
        }
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The system permissions that stand for one of the app's on this Android version. */
    static List<String> systemNames(String permission) {
        int sdk = Build.VERSION.SDK_INT;
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission) && sdk < Build.VERSION_CODES.R) {
            return Arrays.asList(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE);
        }
        if (permission.startsWith("android.permission.READ_MEDIA_") && sdk < Build.VERSION_CODES.TIRAMISU) {
            return Arrays.asList(Permission.READ_EXTERNAL_STORAGE);
        }
        return Arrays.asList(permission);
    }

    /**
     * Only MANAGE_EXTERNAL_STORAGE on Android 11 and later counts as special in this stub, so any
     * other special permission goes to the runtime request, where it is denied.
     */
    static boolean isSpecial(String permission) {
        return Permission.MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    static boolean isGranted(Context context, String permission) {
        if (isSpecial(permission)) return Environment.isExternalStorageManager();
        for (String p : systemNames(permission)) {
            if (ContextCompat.checkSelfPermission(context, p) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static FragmentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) return (FragmentActivity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Asks for the runtime permissions first, then opens the all-files-access page if needed. */
    public static final class RequestFragment extends Fragment {
        List<String> requested;
        OnPermissionCallback callback;
        private ActivityResultLauncher<String[]> runtimeLauncher;
        private ActivityResultLauncher<Intent> settingsLauncher;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            runtimeLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                    this::onRuntimeResult);
            settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> finish());
            if (callback == null) {
                // Recreated after the process was restored: the caller's callback is gone.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            Set<String> runtime = new LinkedHashSet<>();
            for (String p : requested) {
                if (!isSpecial(p) && !isGranted(requireContext(), p)) runtime.addAll(systemNames(p));
            }
            if (runtime.isEmpty()) onRuntimeResult(null);
            else runtimeLauncher.launch(runtime.toArray(new String[0]));
        }

        private void onRuntimeResult(Map<String, Boolean> result) {
            for (String p : requested) {
                if (isSpecial(p) && !isGranted(requireContext(), p)) {
                    settingsLauncher.launch(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                            Uri.parse("package:" + requireContext().getPackageName())));
                    return;
                }
            }
            finish();
        }

        private void finish() {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean never = false;
            for (String p : requested) {
                if (isGranted(requireContext(), p)) {
                    granted.add(p);
                    continue;
                }
                denied.add(p);
                if (!isSpecial(p)) {
                    for (String s : systemNames(p)) {
                        // Denied right after asking and no rationale to show: the system will not ask again.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), s)) never = true;
                    }
                }
            }
            OnPermissionCallback cb = callback;
            callback = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (denied.isEmpty()) {
                cb.onGranted(granted, true);
                return;
            }
            if (!granted.isEmpty()) cb.onGranted(granted, false);
            cb.onDenied(denied, never);
        }
    }
}
