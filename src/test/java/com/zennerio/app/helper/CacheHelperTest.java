package com.zennerio.app.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Context;

import com.android.okhttp.HttpHandler;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.inf.IEntity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.net.URL;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.zennerio.app.ui.StandIn;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CacheHelperTest {
    /** The stand-in server of the running test class (the detail screen's tests, which download, start it here too). */
    public static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.start();
        // Aria reads over HttpURLConnection: the device's own (Android's OkHttp) rather than the JVM's,
        // whose header names are case-sensitive to Aria
        // (a JVM sets it once: other tests that download through Aria set it the same way)
        try {
            // The factory returns null for every protocol but http, so the JVM's own handlers
            // still serve the rest.
            URL.setURLStreamHandlerFactory(protocol -> "http".equals(protocol) ? new HttpHandler() : null);
        } catch (Error alreadySet) {
            // set by an earlier test class
        }
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // A clock step of 0 runs only what is due now; the sleeps give Aria's threads real time to
        // download.
        assertTrue(StandIn.idleUntil(condition, 0));
    }

    private static DownloadEntity task(CacheHelper cache, long taskId) {
        // The list can be null, and a task no longer listed yields null; the cancel check relies
        // on that.
        List<DownloadEntity> tasks = cache.getTaskList();
        if (tasks != null) {
            for (DownloadEntity task : tasks) {
                if (task.getId() == taskId) {
                    return task;
                }
            }
        }
        return null;
    }

    @Test
    public void downloadsAnImageListsTheTaskAndCancelsIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // INTERNET as on a device; storage as the detail screen asks for it before it downloads
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // StatFs on the cache dir reports 1000 blocks, all of them free and available.
        ShadowStatFs.registerStats(context.getCacheDir(), 1000, 1000, 1000);
        CacheHelper cache = new CacheHelper(context);
        // The task's file name begins with the title and the image id, so "sea" and "7" give
        // "sea_7_".
        long taskId = cache.start(this, "7", "sea", "http://wallpaper-host.example/upload/img/sea.png");
        await(() -> cache.getTaskState(taskId) == IEntity.STATE_COMPLETE);

        DownloadEntity task = task(cache, taskId);
        assertNotNull(task);
        File file = new File(task.getFilePath());
        assertTrue(file.getName().startsWith("sea_7_"));
        assertTrue(FileUtils.isFileExists(file.getPath()));
        // A completed task's recorded size equals the bytes on disk.
        assertEquals(task.getFileSize(), file.length());
        // in a cache dir, where CacheDataManager sizes and clears it
        assertTrue(file.getParentFile().equals(context.getCacheDir()) || file.getParentFile().equals(context.getExternalCacheDir()));
        // The extend field is JSON carrying the image id as a string.
        assertTrue(cache.getExtendField(taskId).contains("\"imageId\":\"7\""));

        // Passing true also deletes the downloaded file, as the check on exists below shows.
        cache.cancel(taskId, true);
        await(() -> task(cache, taskId) == null);
        assertFalse(file.exists());
        cache.unRegister();
    }
}
