/*
 * Draws three dots in a row that shrink and regrow in turn. createAnimators gives each dot a
 * repeating animator whose listener writes that dot's entry in scales and invalidates, and
 * drawFrame reads scales when sizing each dot.
 */
package indicator.dots;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import app.indicator.ValueAnimatorDrawable;

import java.util.ArrayList;

public class ThreeDotsDrawable extends ValueAnimatorDrawable {
    public float[] scales = new float[]{1f, 1f, 1f};

    @Override
    public void drawFrame(Canvas canvas, Paint paint) {
        // 4px gap between the three dots
        float circleDiameter = Math.min(bounds.width(), bounds.height()) - 8f;
        // For example, a 100x40 bounds gives a diameter of 32 and a radius of about 5.33. That
        // puts startX near 35.33 and the dot centers near 35.33, 50 and 64.67.
        float radius = circleDiameter / 6f;
        float centerX = bounds.width() / 2;
        float startX = centerX - (radius * 2f + 4f);
        float centerY = bounds.height() / 2;
        for (int i = 0; i < 3; i += 1) {
            canvas.save();
            canvas.translate(4f * i + (radius * 2f * i + startX), centerY);
            // Scaling after the translate shrinks each dot about its own center. save and restore
            // stop transforms from carrying over to the next dot.
            canvas.scale(scales[i], scales[i]);
            canvas.drawCircle(0f, 0f, radius, paint);
            canvas.restore();
        }
    }

    @Override
    public ArrayList<ValueAnimator> createAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        int DURATION = 750;
        int[] delays = new int[]{120, 240, 360};
        for (int i = 0; i < 3; i++) {
            final int index = i;

            ValueAnimator scaleAnim = ValueAnimator.ofFloat(1f, 0.3f, 1f);
            scaleAnim.setDuration(DURATION);
            // Repeats forever, so the animators run until the base class stops them.
            scaleAnim.setRepeatCount(ValueAnimator.INFINITE);
            // The delay applies only before the first run, so the 120 ms steps stay as a fixed
            // phase offset between dots on every repeat.
            scaleAnim.setStartDelay(delays[i]);
            // the listener is kept in the base class's map rather than added here
            updateListeners.put(scaleAnim, new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scales[index] = ((Float) animation.getAnimatedValue());
                    invalidateSelf();
                }
            });
            animators.add(scaleAnim);
        }
        return animators;
    }
}
