// Stand-in for pl.droidsonroids.gif.GifImageView of android-gif-drawable (its native library can't
// load on a JVM): a plain ImageView, with the constructors layouts need.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    public GifImageView(Context context) {
        super(context);
    }

    /**
     * Attributes reach ImageView unchanged, so a GIF source won't animate here, unlike the
     * library's view.
     */
    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
