/*
 * Receives the nine download-task callbacks that CacheHelper passes on from Aria. Each one runs
 * before CacheHelper logs the event, and taskFail also carries the exception that ended the task.
 */
package com.zennerio.app.helper;

import com.arialyy.aria.core.task.DownloadTask;

public interface CacheListener {

    public void running(DownloadTask task) ;

    public void onWait(DownloadTask task) ;

    public void taskStop(DownloadTask task) ;

    public void taskCancel(DownloadTask task);

    public void taskFail(DownloadTask task,Exception e) ;

    public void taskComplete(DownloadTask task) ;

    public void taskResume(DownloadTask task) ;

    public void taskStart(DownloadTask task) ;

    public void onPre(DownloadTask task) ;

}
