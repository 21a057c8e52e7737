/*
 * Opens ImageDetailActivity for the clicked banner item, using the home activity's context.
 */
package app.ui.imagedetail.callback;

import com.zennerio.app.entity.ImagesData;
import com.zennerio.app.ui.activity.HomeActivity;
import com.zennerio.app.ui.activity.ImageDetailActivity;
import com.youth.banner.listener.OnBannerListener;

public final class HomeBannerClickListener implements OnBannerListener {
    public final HomeActivity homeActivity;

    @Override
    public final void OnBannerClick(Object data, int position) {
        // The item must be an ImagesData, as HomeBannerAdapter supplies. A null item is ignored
        // and nothing opens.
        ImagesData imagesData = (ImagesData) data;
        if (imagesData != null) {
            ImageDetailActivity.start(homeActivity.getContext(), imagesData);
        }
    }

    public HomeBannerClickListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }
}
