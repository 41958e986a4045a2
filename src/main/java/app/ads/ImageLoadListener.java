package app.ads;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

/**
 * Image-load listener: if the image fails to load, the container is cleared and an alternate ad is
 * shown in its place.
 */
public class ImageLoadListener implements c.c.a.q.e_2 {
    public final AdHostActivity host;
    public final ViewGroup container;

    public ImageLoadListener(AdHostActivity host, ViewGroup container) {
        this.host = host;
        this.container = container;
    }

    @Override
    public boolean a(Object resource, Object model, c.c.a.q.j.h target, c.c.a.m.a_2 dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        // Returning false lets the image library go on and set the loaded image as usual.
        return false;
    }

  @Override
  public boolean b(c.c.a.m.u.r e, Object model, c.c.a.q.j.h target, boolean isFirstResource) {
    container.removeAllViews();
    host.showAlternateAd(container);
    // Returning false lets the image library carry on with its normal failure handling as well.
    return false;
  }
}
