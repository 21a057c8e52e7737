/*
 * Item click listener for the download list that holds the download fragment supplied at
 * construction.
 */
package app.classify.listener;

import com.zennerio.app.ui.adapter.DownloadAdapter;
import com.zennerio.app.ui.fragment.DownloadFragment;

/**
 *下载适配器监听
 *
 */
public final class DownloadAdapterListener
        implements DownloadAdapter.OnItemClickListener {
    public final DownloadFragment fragment;

    public DownloadAdapterListener(DownloadFragment fragment) {
        this.fragment = fragment;
    }

}
