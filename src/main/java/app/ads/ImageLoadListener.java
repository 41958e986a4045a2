/*
 * Glide listener for a custom ad image: a loaded image is left for Glide to display, while a
 * failed load empties the container and asks the host to show its fallback ad there.
 */
package app.ads;

import android.view.ViewGroup;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ImageLoadListener implements RequestListener {
    public final AdHostActivity host;
    public final ViewGroup container;

    public ImageLoadListener(AdHostActivity host, ViewGroup container) {
        this.host = host;
        this.container = container;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide put the resource into the target as usual.
        return false;
    }

  @Override
  public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
    container.removeAllViews();
    host.showFallbackAd(container);
    // Returning false also lets Glide run its own failure handling on the target, after the
    // container has already been replaced.
    return false;
  }
}
