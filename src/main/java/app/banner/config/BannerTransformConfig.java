/*
 * Holds mutable banner state: an enabled flag, the current index, a scroll flag that starts false,
 * and a state cache created with the object.
 */
package app.banner.config;

import android.content.res.Resources;

import com.zennerio.app.common.banner.state.cache.StateCache;

public
class BannerTransformConfig {
    public final StateCache stateCache = new StateCache();
    public boolean enabled;
    public int currentIndex;
    public boolean scrollable = false;

    public BannerTransformConfig() {
        float density = Resources.getSystem().getDisplayMetrics().density;
    }
}
