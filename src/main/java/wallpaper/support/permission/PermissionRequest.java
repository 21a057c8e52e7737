/*
 * Collects permission names through a fluent builder, then request checks them all with
 * ContextCompat. If every one is already granted, it reports onGranted with all=true and shows
 * nothing. Otherwise it registers a one-shot launcher on the activity's result registry under a
 * unique key and launches the system prompt. The lambda then unregisters the launcher, splits the
 * answers into granted and denied lists, and passes each non-empty list to the callback.
 */
package wallpaper.support.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Runtime permission request: {@code new PermissionRequest(activity).permission(p).request(callback)}.
 */
public final class PermissionRequest {

    /**
     * Appended to the registry key so each request that reaches the prompt registers under its own
     * key, e.g. "PermissionRequest#0", then "PermissionRequest#1".
     */
    private static int sCount;

    private final ComponentActivity mActivity;
    private final List<String> mPermissions = new ArrayList<>();
    /**
     * Assigned before launch, so the result lambda can always read it to unregister itself.
     */
    private ActivityResultLauncher<String[]> mLauncher;

    public PermissionRequest(ComponentActivity activity) {
        mActivity = activity;
    }

    public PermissionRequest permission(String permission) {
        mPermissions.add(permission);
        return this;
    }

    /**
     * True only when every listed permission is granted; with no permissions the loop never runs
     * and the result is true.
     */
    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Opens the app's settings page, where permissions denied for good can still be granted. */
    public static void startPermissionActivity(Activity activity, List<String> permissions, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, requestCode);
    }

    public void request(PermissionCallback callback) {
        // With an empty permission list this is true, so onGranted receives an empty list with
        // all=true.
        if (isGranted(mActivity, mPermissions.toArray(new String[0]))) {
            callback.onGranted(new ArrayList<>(mPermissions), true);
            return;
        }
        // Registering on the registry directly, without a lifecycle owner, is allowed at any point
        // in the activity's life but leaves unregistering to the caller, which the lambda does
        // first.
        mLauncher = mActivity.getActivityResultRegistry().register("PermissionRequest#" + sCount++,
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    mLauncher.unregister();
                    List<String> granted = new ArrayList<>();
                    List<String> denied = new ArrayList<>();
                    // A permission absent from the result map, as when the prompt returns no
                    // answers, counts as denied.
                    for (String permission : mPermissions) {
                        (Boolean.TRUE.equals(result.get(permission)) ? granted : denied).add(permission);
                    }
                    if (!granted.isEmpty()) {
                        // Both callbacks can fire for one request: with 3 asked and 2 granted,
                        // onGranted gets 2 names with all=false, then onDenied gets the third.
                        callback.onGranted(granted, denied.isEmpty());
                    }
                    if (!denied.isEmpty()) {
                        boolean never = false;
                        for (String permission : denied) {
                            // After a refusal the rationale check returns false once the system
                            // stops showing the prompt, so one such permission sets never for the
                            // whole denied list.
                            never |= !ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission);
                        }
                        callback.onDenied(denied, never);
                    }
                });
        mLauncher.launch(mPermissions.toArray(new String[0]));
    }
}
