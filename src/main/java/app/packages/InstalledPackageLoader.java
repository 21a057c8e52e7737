/*
 * Runs the shell command that lists third-party packages and turns each printed name into a
 * PackageInfo with signatures. Each result is appended to the list given to the constructor, then
 * that same list is published to Constant.installPackageList. The caller owns the list and sees
 * entries as they are added. run blocks while it reads the process output, so it belongs on a
 * background thread.
 */
package app.packages;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.base.https.Logger;
import com.zennerio.app.base.Constant;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;

public final class InstalledPackageLoader implements Runnable {
    public final Activity activity;
    public final List packages;

    @Override
    public final void run() {
        PackageManager packageManager;
        Process process = null;
        BufferedReader bufferedReader = null;
        try {
            packageManager = activity.getPackageManager();
            // The -3 flag limits the output to third-party packages, and each output line has the
            // form "package:<name>".
            process = Runtime.getRuntime().exec("pm list package -3");
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                // Each PackageInfo carries signing data.
                PackageInfo packageInfo;
                try {
                    // Removing the prefix leaves the bare name: "package:com.example.app" becomes
                    // "com.example.app".
                    packageInfo = packageManager.getPackageInfo(readLine.replace("package:", ""), PackageManager.GET_SIGNATURES);
                } catch (PackageManager.NameNotFoundException e) {
                    // A package that can't be resolved (e.g. removed meanwhile) is skipped.
                    Logger.d("runCommand,e=" + e);
                    continue;
                }
                packages.add(packageInfo);
                // The label is loaded only for the log line and is not stored.
                String label = packageInfo.applicationInfo.loadLabel(packageManager).toString();
                Logger.d("runCommand, line=" + readLine + "packageInfo.packageName:" + label);
            }
        } catch (Exception e) {
            // A failure of the listing itself ends the loop; packages added before it stay in the
            // list.
            Logger.d("runCommand,e=" + e);
        } finally {
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (Exception e) {
                Logger.d("runCommand,e=" + e);
            }
            // The child process is destroyed after the reader closes, so it is released even when
            // reading stopped early.
            if (process != null) {
                process.destroy();
            }
        }
        // This runs after the finally block, so the shared field is set even after a listing
        // failure and holds whatever was added so far.
        Constant.installPackageList = packages;
    }

    public InstalledPackageLoader(Activity activity, List list) {
        this.activity = activity;
        this.packages = list;
    }
}
