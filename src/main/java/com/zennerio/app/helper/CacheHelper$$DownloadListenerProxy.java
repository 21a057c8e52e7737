/*
 * Passes each Aria download-task callback on to a single CacheHelper target, and renames some of
 * them on the way, such as onTaskRunning to running. The obj field is null until setListener runs,
 * so every callback depends on that call coming first.
 */
package com.zennerio.app.helper;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class CacheHelper$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private CacheHelper obj;

  @Override
  public void setListener(Object targetObject) {
    // Throws ClassCastException if the registered target is not a CacheHelper.
    this.obj = (CacheHelper) targetObject;
  }

  @Override
  public void onPre(DownloadTask task) {
    obj.onPre( task);
  }

  @Override
  public void onTaskCancel(DownloadTask task) {
    obj.taskCancel( task);
  }

  @Override
  public void onTaskComplete(DownloadTask task) {
    obj.taskComplete( task);
  }

  @Override
  public void onTaskFail(DownloadTask task, java.lang.Exception e) {
    obj.taskFail( task,  e);
  }

  @Override
  public void onTaskResume(DownloadTask task) {
    obj.taskResume( task);
  }

  @Override
  public void onTaskRunning(DownloadTask task) {
    obj.running( task);
  }

  @Override
  public void onTaskStart(DownloadTask task) {
    obj.taskStart( task);
  }

  @Override
  public void onTaskStop(DownloadTask task) {
    obj.taskStop( task);
  }

  @Override
  public void onWait(DownloadTask task) {
    obj.onWait( task);
  }
}
