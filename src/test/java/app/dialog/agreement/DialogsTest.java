/*
 * Robolectric tests for two dialogs shown in TestActivity: the confirm dialog from
 * ConfirmDialogBuilder and the update dialog that downloads an APK. The confirm test presses each
 * button and reads the next started intent. The update test clicks the action button through the
 * download helper, waits on the dialog's downloading flag, and checks the file, the install
 * intent, the notification and cancelability.
 */
package app.dialog.agreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.base.BaseDialog;
import com.base.R;
import com.zennerio.app.ui.activity.TestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;


import app.web.callback.PhoneDialListener;
import com.zennerio.app.ui.StandIn;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    @Test
    public void confirmDialogActsOnItsButtons() {
        Activity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        ConfirmDialogBuilder builder = new ConfirmDialogBuilder(activity);
        // create without a message must throw IllegalArgumentException; reaching the
        // AssertionError line fails the test.
        try {
            builder.create();
            throw new AssertionError("a confirm dialog needs its message");
        } catch (IllegalArgumentException expected) {
        }
        builder.setMessageRes(R.string.update_status_failed);
        assertEquals(activity.getString(R.string.update_status_failed), builder.messageView.getText().toString());
        // Setting only the message leaves the negative button with its default label.
        assertEquals("取消", builder.negativeView.getText().toString());
        builder.confirmMessageView.setText("拨打 10086？");
        // A positive click is expected to dismiss the dialog and pass this URI to the listener,
        // which must start an ACTION_DIAL intent carrying the same URI.
        builder.listener = new PhoneDialListener("tel:10086", activity);
        BaseDialog dialog = builder.show();
        assertTrue(dialog.isShowing());
        builder.positiveView.performClick();
        assertFalse(dialog.isShowing());
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());

        // After a second show, the negative button must dismiss without starting any activity, so
        // the started-activity queue stays empty.
        builder.show();
        builder.negativeView.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void updateDialogDownloadsOptionalAndForcedUpdates() throws Exception {
        // as on a device, the public Download folder is inside the external storage (the FileProvider's root)
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        Activity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        // Stopped in finally so the server does not outlive a failing assertion.
        StandInServer server = StandIn.start();
        try {
            // The download is expected to yield a file of exactly 65536 bytes and switch the
            // action button to the success text.
            UpdateDialog optional = download(activity, false, "http://wallpaper-host.example/public/apk/wallpaper_v1.0.3.apk");
            assertTrue(optional.downloaded);
            assertEquals(65536, optional.apkFile.length());
            assertEquals(activity.getString(R.string.update_status_successful), optional.actionButton.getText().toString());
            // Optional updates stay cancelable and forced ones do not, matching
            // setCancelable(!force) in download.
            assertTrue(shadowOf(optional.getDialog()).isCancelable());
            // A finished download is expected to start the installer: ACTION_VIEW with the APK
            // MIME type and a content URI rather than a file URI.
            Intent install = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals("content", install.getData().getScheme());
            NotificationManager notifications = activity.getSystemService(NotificationManager.class);
            // Android 14 refuses a mutable PendingIntent around the implicit install intent
            assertTrue(shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).isImmutable());

            UpdateDialog forced = download(activity, true, "http://wallpaper-host.example/public/apk/wallpaper_v1.0.3.apk");
            assertTrue(forced.downloaded);
            assertFalse(shadowOf(forced.getDialog()).isCancelable());

            // Port 9 refuses the connection, so downloaded stays false and the button shows the
            // failure text, while apkFile is still set per the helper's check.
            UpdateDialog failed = download(activity, false, "http://wallpaper-host.example:9/public/apk/wallpaper_v1.0.3.apk");
            assertFalse(failed.downloaded);
            assertEquals(activity.getString(R.string.update_status_failed), failed.actionButton.getText().toString());
        } finally {
            server.stop();
        }
    }

    /**
     * Opens an update dialog for url, clicks the action button and blocks until the downloading
     * flag drops. Right after the click the flag must be set and the cancel button gone, so no
     * cancel is offered during a download.
     */
    private static UpdateDialog download(Activity activity, boolean force, String url) throws InterruptedException {
        UpdateDialog dialog = new UpdateDialog(activity);
        dialog.versionView.setText("1.0.3");
        dialog.forceUpdate = force;
        dialog.downloadUrl = url;
        dialog.setCancelable(!force);
        dialog.show();
        dialog.actionButton.performClick();
        assertTrue(dialog.downloading);
        assertEquals(View.GONE, dialog.cancelButton.getVisibility());
        StandIn.idleUntil(() -> !dialog.downloading, 0);
        assertFalse(dialog.downloading);
        // Expected to be set whether the download succeeded or failed.
        assertNotNull(dialog.apkFile);
        return dialog;
    }
}
