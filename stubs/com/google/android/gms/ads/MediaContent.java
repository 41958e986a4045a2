// Stand-in for com.google.android.gms.ads.MediaContent of Google Mobile Ads (not served here).
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

public interface MediaContent {
    Drawable getMainImage();
}
