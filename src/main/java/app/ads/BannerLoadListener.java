package app.ads;

import android.view.ViewGroup;

/**
 * Puts the banner into its container once it loads, and swaps in the alternate banner if loading
 * fails.
 */
public class BannerLoadListener extends c.e.b.b.a.c_2 {
    public final AdHostActivity host;
    public final ViewGroup container;
    public final c.e.b.b.a.i adView;

    public BannerLoadListener(AdHostActivity host, ViewGroup container, c.e.b.b.a.i adView) {
        this.host = host;
        this.container = container;
        this.adView = adView;
    }

  @Override
  public void K() {
  }

  @Override
  public void b() {
  }

  @Override
  public void c(c.e.b.b.a.m adError) {
    // On failure the container gets the alternate banner instead.
    AdHostActivity.loadAlternateBanner(host, container);
  }

  @Override
  public void d() {
  }

  @Override
  public void e() {
    // Clearing first keeps the container from holding more than one ad view at a time.
    container.removeAllViews();
    container.addView(adView);
  }

  @Override
  public void g() {
  }
}
