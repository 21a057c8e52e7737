/*
 * Shared album item click listener that declares no members besides its single instance.
 */
package app.ui.imagedetail.callback;

import com.zennerio.app.ui.adapter.AlbumAdapter;

public final class AlbumItemClickListener implements AlbumAdapter.OnItemClickListener {

    public static final AlbumItemClickListener instance = new AlbumItemClickListener();
}
