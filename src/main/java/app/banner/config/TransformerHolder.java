/*
 * Wraps one transform config that is fixed at construction.
 */
package app.banner.config;

public
class TransformerHolder {
    public final BannerTransformConfig config;

    public TransformerHolder(BannerTransformConfig config) {
        this.config = config;
    }
}
