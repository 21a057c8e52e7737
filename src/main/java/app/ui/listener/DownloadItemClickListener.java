/*
 * Opens a finished download in ImagePreviewActivity when its list item is tapped. The adapter's
 * download listener is read through the holder and cast to DownloadAdapterListener to reach its
 * fragment. That fragment's context starts the preview with a one-element path list under
 * "picPreview" and index 0 under "picIndex".
 */
package app.ui.listener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.arialyy.aria.core.download.DownloadEntity;
import com.zennerio.app.ui.activity.ImagePreviewActivity;
import com.zennerio.app.ui.adapter.DownloadAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.classify.listener.DownloadAdapterListener;

public final class DownloadItemClickListener implements View.OnClickListener {
    public final DownloadAdapter.ViewHolder holder;
    public final DownloadEntity download;

    public DownloadItemClickListener(DownloadAdapter.ViewHolder holder, DownloadEntity download) {
        this.holder = holder;
        this.download = download;
    }


    @Override
    public final void onClick(View v) {
        DownloadAdapter.OnItemClickListener itemClickListener = holder.adapter.downloadListener;
        if (itemClickListener != null) {
            // Requires the adapter's listener to be a DownloadAdapterListener; nothing happens
            // when the adapter has no listener or the download is null.
            Fragment fragment = ((DownloadAdapterListener) itemClickListener).fragment;
            if (download != null) {
                // Open the downloaded file in the image preview screen
                Context context = fragment.getContext();
                String filePath = download.getFilePath();
                ArrayList<String> paths = new ArrayList<>(1);
                List<String> previewList = paths;
                paths.add(filePath);
                if (!paths.isEmpty()) {
                    Intent intent = new Intent(context, ImagePreviewActivity.class);
                    // Very long lists are cut down to their first entry
                    if (paths.size() > 2500) {
                        previewList = Collections.singletonList(paths.get(0));
                    }
                    // putExtra needs an ArrayList, so a list replaced by singletonList is copied
                    // into a new one, while the original list is passed as is.
                    if (previewList instanceof ArrayList) {
                        intent.putExtra("picPreview", (ArrayList<String>) previewList);
                    } else {
                        intent.putExtra("picPreview", new ArrayList<>(previewList));
                    }
                    intent.putExtra("picIndex", 0);
                    // A context that is not an Activity cannot start an activity in its own task,
                    // so NEW_TASK is added; a fragment attached to an Activity skips the flag.
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                }
            }
        }
    }
}
