/*
 * Shows a version update prompt that downloads an APK and hands it to the system installer. The
 * action button works as a small state machine over the downloading and downloaded flags.
 * downloadApk starts an HTTP GET into the public Downloads folder, and its listener callbacks
 * update the button text, the progress bar and one shared notification. After the download,
 * buildInstallIntent wraps apkFile in a Uri for the installer. Callers set downloadUrl and
 * forceUpdate and fill versionView before the user taps, since the version text becomes part of
 * the file name.
 */
package app.dialog.agreement;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.base.BaseDialog;
import com.base.R;
import com.base.action.AnimAction;
import com.base.https.EasyHttp;
import com.base.https.listener.OnDownloadListener;
import com.base.https.model.HttpMethod;
import com.base.toast.ToastUtils;
import com.zennerio.app.base.AppConfig;
import com.zennerio.app.widget.LastLineSpaceTextView;

import java.io.File;

/**
 *    版本更新弹窗
 */
public final class UpdateDialog extends BaseDialog.Builder<UpdateDialog> {

    public final TextView versionView;
    public final LastLineSpaceTextView messageView;

    public final ProgressBar progressBar;
    public final TextView actionButton;
    public final TextView cancelButton;

    // 更新包文件
    public File apkFile;
    // 更新地址
    public String downloadUrl;

    // 下载中
    public boolean downloading;
    // 下载完成
    public boolean downloaded;

    // 是否是强制更新
    public boolean forceUpdate;

    /**
     * Cancelling is off from the start, so until a non-forced download ends the dialog can only be
     * closed through the cancel button.
     */
    public UpdateDialog(Context context) {
        super(context);
        setContentView(R.layout.update_dialog);
        setAnimStyle(AnimAction.ANIM_SCALE);
        setGravity(Gravity.CENTER);
        setCancelable(false);
        setBackgroundDimAmount(0.5f);

        versionView = findViewById(R.id.tv_update_version);
        messageView = findViewById(R.id.tv_update_message);

        progressBar = findViewById(R.id.pb_update_progress);
        actionButton = findViewById(R.id.tv_update_action);
        cancelButton = findViewById(R.id.tv_update_cancel);

        // Both buttons go to onClick below, which tells them apart by reference.
        setOnClickListener(actionButton, cancelButton);
    }

    public final void downloadApk() {
        // The prefix check accepts both http and https URLs; anything else gets a toast before any
        // notification or file is created.
        if (TextUtils.isEmpty(downloadUrl) || !downloadUrl.startsWith("http")) {
            ToastUtils.show("更新地址有误");
            return;
        }
        // The app's uid is the notification id, so progress, completion and error all update or
        // cancel the same single notification.
        final int notificationId = getContext().getApplicationInfo().uid;
        setCancelable(false);

        final NotificationManager notificationManager = getSystemService(NotificationManager.class);
        String channelId = "";
        // Notification channels exist only from Android O; this one has low importance with
        // lights, vibration and sound off, so progress updates stay silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(getString(R.string.update_notification_channel_id), getString(R.string.update_notification_channel_name), NotificationManager.IMPORTANCE_LOW);
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setVibrationPattern(new long[]{0});
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
            channelId = channel.getId();
        }
        // The builder is kept and reused by onProgress and onComplete, which each change its text
        // and progress before building a new notification.
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(getContext(), channelId)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(getString(R.string.app_name))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setDefaults(8)
                .setVibrate(new long[]{0})
                .setSound(null)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);
        // If versionView shows 2.1, for example, the file is the app name followed by _v2.1.apk in
        // the public Downloads folder.
        apkFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), getString(R.string.app_name) + "_v" + versionView.getText().toString() + ".apk");

        // The download is bound to this dialog; its callbacks set the downloading and downloaded
        // flags that onClick checks.
        EasyHttp.download(getDialog()).method(HttpMethod.GET).file(apkFile).url(downloadUrl).listener(new OnDownloadListener() {

            @Override
            public void onComplete(File file) {
                // The finished notification can be dismissed, and tapping it opens the installer;
                // from Android S a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
                // used there and FLAG_ONE_SHOT on older versions.
                Notification notification = builder.setContentText(String.format(getString(R.string.update_status_successful), 100))
                        .setProgress(100, 100, false)
                        .setContentIntent(PendingIntent.getActivity(getContext(), 1, buildInstallIntent(), (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_ONE_SHOT)))
                        .setAutoCancel(true)
                        .setOngoing(false)
                        .build();
                notificationManager.notify(notificationId, notification);
                actionButton.setText(R.string.update_status_successful);

                // downloaded is set before the installer launches, so a later tap on the action
                // button reinstalls instead of downloading again, as long as the file still
                // exists.
                downloaded = true;
                getContext().startActivity(buildInstallIntent());
            }

            @Override
            public void onError(File file, Exception e) {
                // On failure the notification is removed and the partial file deleted; downloaded
                // stays false, so the next tap restarts the download.
                notificationManager.cancel(notificationId);
                actionButton.setText(R.string.update_status_failed);
                file.delete();
            }

            @Override
            public void onStart(File file) {
                // Hiding the cancel button keeps the user from closing the dialog while the
                // download runs.
                downloading = true;
                downloaded = false;
                cancelButton.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                actionButton.setText(R.string.update_status_start);
            }

            @Override
            public void onEnd(File file) {
                // The progress bar is reset for a later retry; cancelling comes back only for
                // optional updates, so a forced update stays uncancelable with its cancel button
                // hidden.
                progressBar.setProgress(0);
                progressBar.setVisibility(View.GONE);
                downloading = false;
                // 设置成可以取消
                if (!forceUpdate) {
                    setCancelable(true);
                }
            }

            @Override
            public void onProgress(File file, int progress) {
                // progress is used directly as a percentage, matching the notification's fixed
                // maximum of 100; the notification is ongoing, so it cannot be swiped away while
                // the download runs.
                actionButton.setText(String.format(getString(R.string.update_status_running), progress));
                progressBar.setProgress(progress);
                Notification notification = builder.setContentText(String.format(getString(R.string.update_status_running), progress))
                        .setProgress(100, progress, false)
                        .setAutoCancel(false)
                        .setOngoing(true)
                        .build();
                notificationManager.notify(notificationId, notification);
            }
        }).start();
    }

    /**
     * Needs apkFile to be set, so it only makes sense after downloadApk has run.
     */
    public final Intent buildInstallIntent() {
        Intent intent = new Intent();
        // 设置动作
        intent.setAction(Intent.ACTION_VIEW);
        // 根据不同的 Android 版本做兼容
        Uri apkUri;
        // From Android N, sharing a file Uri with another app throws, so a FileProvider content
        // Uri is used; its authority must match a provider declared as the package name plus
        // .provider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 7.0使用FileProvider的方式生成Uri（避免出现 FileUriExposedException 异常）
            apkUri = FileProvider.getUriForFile(getContext(), AppConfig.getPackageName() + ".provider", apkFile);
            // 给目标应用一个临时的读写权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            // Older versions accept a plain file Uri.
            apkUri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        // NEW_TASK lets the intent start from the dialog's context even when that context is not
        // an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    public void onClick(View view) {
        if (view == cancelButton) {
            dismiss();
        } else if (view == actionButton) {

            // An empty URL is caught here with its own toast; downloadApk also rejects URLs that
            // do not start with http.
            if (TextUtils.isEmpty(downloadUrl)) {
                ToastUtils.show("下载地址不存在");
                return;
            }

            // If the file was downloaded but later removed, it is fetched again instead of opening
            // the installer on a missing file.
            if (downloaded) {
                if (apkFile.isFile()) {
                    getContext().startActivity(buildInstallIntent());
                } else {
                    downloadApk();
                }
            } else if (!downloading) {
                // Taps while a download is running fall through and are ignored.
                downloadApk();
            }
        }
    }
}
