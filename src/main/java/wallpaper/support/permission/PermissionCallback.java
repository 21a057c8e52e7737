package wallpaper.support.permission;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Outcome of a {@link PermissionRequest}.
 */
public interface PermissionCallback {

    /** Some or all (all = true) of the permissions are granted. */
    void onGranted(@NonNull List<String> permissions, boolean all);

    /** These were refused; never = true when the system will not ask again for one of them (only the settings can grant it). */
    void onDenied(@NonNull List<String> permissions, boolean never);
}
