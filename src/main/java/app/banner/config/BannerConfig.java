/*
 * Groups a banner's transform settings, a holder built around those same settings, and a composite
 * page transformer, all created once for each instance.
 */
package app.banner.config;

import androidx.viewpager2.widget.CompositePageTransformer;

public
class BannerConfig {
    public BannerTransformConfig config = new BannerTransformConfig();
    public final TransformerHolder transformerHolder = new TransformerHolder(config);
    public final CompositePageTransformer pageTransformer = new CompositePageTransformer();

    public BannerTransformConfig getConfig() {
        if (config == null) config = new BannerTransformConfig();
        return config;
    }
}
