package app.ads;

import android.view.ViewGroup;

/**
 * Same behaviour as BannerLoadListener: it shows the banner on load and falls back to the
 * alternate banner on failure.
 */
public class BannerLoadListenerB extends c.e.b.b.a.c_2 {
    public final AdHostActivity host;
    public final ViewGroup container;
    public final c.e.b.b.a.i adView;

    public BannerLoadListenerB(AdHostActivity host, ViewGroup container, c.e.b.b.a.i adView) {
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
