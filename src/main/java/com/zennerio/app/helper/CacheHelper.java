/*
 * Wraps Aria's download API for one CacheHelper instance. Tasks are addressed by the long id that
 * start returns. Aria reports task events through the generated proxy, which calls this class's
 * callback methods. Each callback first notifies the one optional CacheListener and then logs the
 * event. Calls that change a stored task end with save(), so the change is written back.
 */
package com.zennerio.app.helper;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.task.DownloadTask;
import com.arialyy.aria.util.CommonUtil;
import com.base.https.Logger;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class CacheHelper {
    /**
     * Used as the prefix of every log line written by the callback methods.
     */
    public String TAG = "CacheHelper";
    private Context mContext;
    /**
     * Null until setCacheListener is called. While it is null, events are only logged. A later
     * call replaces the earlier listener.
     */
    private CacheListener cacheListener;

    public CacheHelper(Context mContext) {
        // Registering makes Aria route this object's task events through the generated proxy.
        // unRegister undoes this.
        Aria.download(this).register();
        this.mContext = mContext;
    }

    public void setCacheListener(CacheListener listener) {
        this.cacheListener = listener;
    }

    public void resetState(long taskId) {
        Aria.download(this).load(taskId).resetState().save();
    }

    /**
     * Returns the Aria task id that the other per-task methods take.
     */
    public long start(Object object, String imageId, String imageName, String imageUrl) {
        HashMap<String, String> map = new HashMap<>();
        map.put("imageId", imageId);
        map.put("imageName", imageName);
        map.put("imageUrl", imageUrl);
        // The timestamp gives repeat downloads of the same image different files. For example,
        // name "cat" and id "42" give "cat_42_" followed by the current milliseconds.
        String temp = imageName + "_" + imageId + "_" + System.currentTimeMillis();
        String filePath = Utils.createCacheFile(temp);
        long taskId = Aria.download(this)
                .load(imageUrl)     //读取下载地址
                .setFilePath(filePath) //设置文件保存的完整路径
                .setExtendField(JSON.toJSONString(map))
                .create();   //启动下载
        Logger.d("mTaskId" + taskId);
        return taskId;
    }

    public void reStart(long taskId) {
        Aria.download(this).load(taskId).reStart();
    }

    public void reTry(long taskId) {
        Aria.download(this).load(taskId).reTry();
    }

    public void stop(long taskId) {
        Aria.download(this).load(taskId).stop();
    }

    public void cancel(long taskId, boolean removeFile) {
        Aria.download(this).load(taskId).cancel(removeFile);
    }

    public boolean taskExists(long taskId) {
        return Aria.download(this).load(taskId).taskExists();
    }

    public boolean taskExists(String key) {
        return Aria.download(this).taskExists(key);
    }

    public int getTaskState(long taskId) {
        return Aria.download(this).load(taskId).getTaskState();
    }

    public int getPercent(long taskId) {
        return Aria.download(this).load(taskId).getPercent();
    }


    /**
     * Any exception is printed and swallowed, so a failed lookup leaves the state unchanged
     * without telling the caller. This method does not call save().
     */
    public void setTaskState(long taskId, int state) {
        try {
            DownloadEntity entity = Aria.download(this).load(taskId).getEntity();
            entity.setState(state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<DownloadEntity> getDownloadEntity(String url) {
        return Aria.download(this).getDownloadEntity(url);
    }

    public DownloadEntity getFirstDownloadEntity(String url) {
        return Aria.download(this).getFirstDownloadEntity(url);
    }

    public List<DownloadEntity> getAllCompleteTask() {
        return Aria.download(this).getAllCompleteTask();
    }

    public List<DownloadEntity> getAllNotCompleteTask() {
        return Aria.download(this).getAllNotCompleteTask();
    }

    public List<DownloadEntity> getDRunningTask() {
        return Aria.download(this).getDRunningTask();
    }

    public List<DownloadEntity> getTaskList() {
        return Aria.download(this).getTaskList();
    }

    public List<AbsEntity> getTotalTaskList() {
        return Aria.download(this).getTotalTaskList();
    }


    public String getExtendField(long taskId) {
        return Aria.download(this).load(taskId).getExtendField();
    }

    /**
     * 更新下载地址
     *
     * @param taskId  任务id
     * @param newUrl :新的下载地址
     */
    public void updateUrl(long taskId, String newUrl) {
        Aria.download(this).load(taskId).updateUrl(newUrl).save();
    }

    /**
     * 修改文件保存路径
     *
     * @param newPath 新的文件保存路径
     */
    public void modifyFilePath(long taskId, String newPath) {
        Aria.download(this).load(taskId).modifyFilePath(newPath).save();
    }

    public void updateExtendField(long taskId, String newExtendField) {
        Aria.download(this).load(taskId).setExtendField(newExtendField).save();
    }

    public void stopAllTask() {
        Aria.download(this).stopAllTask();
    }

    public void removeAllTask(boolean removeFile) {
        Aria.download(this).removeAllTask(removeFile);
    }

    /**
     * 恢复所有停止状态的任务
     */
    public void resumeAllTask() {
        Aria.download(this).resumeAllTask();
    }

    /**
     * 设置全局最大下载速度
     */
    public void setMaxSpeed(Context context, int maxSpeed) {
        Aria.get(context).getDownloadConfig().setMaxSpeed(maxSpeed);
    }

    /**
     * 设置同时下载任务数
     *
     * @param num 同时下载任务数
     */
    public void setMaxTaskNum(Context context, int num) {
        Aria.get(context).getDownloadConfig().setMaxTaskNum(num);
    }

    /**
     * 设置最大下载速度
     */
    public void setMaxSpeed(int maxSpeed) {
        Aria.download(this).setMaxSpeed(maxSpeed);
    }

    public void unRegister() {
        Aria.download(this).unRegister();
    }
    public void resume(long taskId, boolean isNewKey) {
        Aria.download(this).load(taskId).resume(isNewKey);
    }
    /**
     * The listener is notified before the null-entity check, so it hears about every running
     * event, even one that returns early.
     */
    public void running(DownloadTask task) {
        if (null != cacheListener) {
            cacheListener.running(task);
        }
        Logger.d(TAG + "  running");
        if (task.getEntity() == null) {
            return;
        }
        long fileSize = task.getFileSize();
        String fileSize1 = task.getConvertFileSize();
        int percent = task.getPercent();
        String speed = task.getConvertSpeed();
        long speed1 = task.getSpeed();
    }

    public void onWait(DownloadTask task) {
        if (null != cacheListener) {
            cacheListener.onWait(task);
        }
        // getDownloadEntity() is dereferenced without a null check.
        Logger.d(TAG + "  wait ==> " + task.getDownloadEntity().getFileName());
    }

    public void taskStop(DownloadTask task) {
        if (null != cacheListener) {
            cacheListener.taskStop(task);
        }
        Logger.d(TAG + "  stop");
    }

    public void taskCancel(DownloadTask task) {
        if (null != cacheListener) {
            cacheListener.taskCancel(task);
        }
        Logger.d(TAG + "  cancel");
    }

    public void taskFail(DownloadTask task,Exception e) {
        if (null != cacheListener) {
            cacheListener.taskFail(task,e);
        }
        Logger.d(TAG + "  fail");
    }

    public void taskComplete(DownloadTask task) {
        if (null != cacheListener) {
            cacheListener.taskComplete(task);
        }
        Logger.d(TAG + "  path ==> " + task.getDownloadEntity().getFilePath());
        // Computes an MD5 of the finished file only so it can be logged.
        Logger.d(TAG + "  md5Code ==> "+ CommonUtil.getFileMD5(new File(task.getFilePath())));
    }

    public void taskResume(DownloadTask task) {
        if (null != cacheListener) {
            cacheListener.taskResume(task);
        }
        Logger.d(TAG + "  resume");
    }

    public void taskStart(DownloadTask task) {
        if (null != cacheListener) {
            cacheListener.taskStart(task);
        }
        Logger.d(TAG + "  onStart");
    }

    public void onPre(DownloadTask task) {
        if (null != cacheListener) {
            cacheListener.onPre(task);
        }
        Logger.d(TAG + "  onPre");
    }
}
