/*
 * Exit action for MainActivity: it dismisses a visible dialog first, then finishes every activity
 * tracked by ActivityManager, closing all of the app's tracked screens.
 */
package app.ui.imagedetail.callback;

import com.zennerio.app.helper.ActivityManager;
import com.zennerio.app.ui.activity.MainActivity;

public final class MainExitTask implements Runnable {
    public final MainActivity mainActivity;

    @Override
    public final void run() {
        MainActivity activity = this.mainActivity;
        if (activity.isShowDialog()) {
            activity.hideDialog();
        }
        ActivityManager.getInstance().finishAllActivities();
    }

    public MainExitTask(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
}
