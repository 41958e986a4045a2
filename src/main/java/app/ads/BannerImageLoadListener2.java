/*
 * Glide listener for a banner image: on failure it empties the container and lets the owner show
 * its fallback ad there; on success it adds nothing.
 */
package app.ads;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class BannerImageLoadListener2 implements RequestListener {

    public final AdHostActivity owner;
    public final ViewGroup container;

    public BannerImageLoadListener2(AdHostActivity adHostActivity, ViewGroup container) {
        this.owner = adHostActivity;
        this.container = container;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
        // Views are removed first so the fallback is not stacked on the failed banner.
        container.removeAllViews();
        owner.showFallbackAd(container);
        // Returning false lets Glide still run its own failure handling on the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide set the loaded image on the target as usual.
        return false;
    }
}
