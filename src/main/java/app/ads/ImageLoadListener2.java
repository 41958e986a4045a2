/*
 * Glide listener for an ad image. When the image fails to load, it empties the container and asks
 * the host activity to show its fallback ad in that same container. A successful load is left
 * entirely to Glide.
 */
package app.ads;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ImageLoadListener2 implements RequestListener<Drawable> {
    public final ViewGroup container;
    public final AdHostActivity owner;

    public ImageLoadListener2(AdHostActivity owner, ViewGroup container) {
        this.owner = owner;
        this.container = container;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        container.removeAllViews();
        owner.showFallbackAd(container);
        // Returning false lets Glide still pass the failure to the target, such as showing an
        // error drawable, after the fallback has been requested.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // False hands the drawable on to the target to be displayed as usual.
        return false;
    }
}
