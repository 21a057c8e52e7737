/*
 * Exit action for the home screen: it hides the activity's dialog if one is showing, then finishes
 * every activity tracked by ActivityManager.
 */
package app.ui.imagedetail.callback;

import com.zennerio.app.helper.ActivityManager;
import com.zennerio.app.ui.activity.HomeActivity;

public final class HomeExitTask implements Runnable {
    public final HomeActivity homeActivity;

    @Override
    public final void run() {
        if (homeActivity.isShowDialog()) {
            homeActivity.hideDialog();
        }
        ActivityManager.getInstance().finishAllActivities();
    }

    public HomeExitTask(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }
}
