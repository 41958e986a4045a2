/*
 * Base drawable: the subclass draws each frame with the shared paint, and its ValueAnimators drive
 * the changes. The first start builds the animators once. Each start re-attaches any update
 * listener kept in the map, starts every animator and invalidates. Stop ends the started animators
 * and strips their listeners, which is why start adds the listeners back from the map. Bounds are
 * copied on each change so drawFrame can read them.
 */
package app.indicator;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Generic animated drawable driven by ValueAnimators that are created on the first start.
 */
public abstract class ValueAnimatorDrawable extends Drawable implements Animatable {

    /**
     * Shared empty rectangle used until the first bounds change, so bounds is never null before
     * layout.
     */
    public static final Rect EMPTY_BOUNDS = new Rect();
    /**
     * 0xFF (255) is fully opaque on the 0–255 scale; setAlpha only stores the value.
     */
    public int alpha = 0xFF;
    public Paint paint;
    public Rect bounds = EMPTY_BOUNDS;
    public ArrayList<ValueAnimator> animators;
    public boolean started;
    // Update listeners attached to their animators when the animation starts.
    public HashMap<ValueAnimator, ValueAnimator.AnimatorUpdateListener> updateListeners = new HashMap<>();

    /**
     * The paint starts as a white, anti-aliased fill and is passed to drawFrame on every draw.
     */
    public ValueAnimatorDrawable() {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    @Override
    public void draw(Canvas canvas) {
        drawFrame(canvas, paint);
    }

    public abstract void drawFrame(Canvas canvas, Paint paint);

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }


    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // A fresh Rect is made instead of keeping the argument, so later changes to the passed
        // rect do not move this drawable's bounds.
        this.bounds = new Rect(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }


    //
    // Animatable
    //

    public abstract ArrayList<ValueAnimator> createAnimators();

    @Override
    public void start() {

        // createAnimators runs at most once per instance. If it returns null, started is still
        // true, so every later start stops at the null check below.
        if (!started) {
            animators = createAnimators();
            started = true;
        }

        if (animators == null) return;

        //if already started don't start again
        if (!animators.isEmpty() && animators.get(0).isStarted()) return;

        // Listeners are added here rather than at creation because stop removes all of them. Each
        // restart puts back the one stored in the map, if any.
        for (int i = 0; i < animators.size(); i++) {
            ValueAnimator animator = animators.get(i);
            ValueAnimator.AnimatorUpdateListener updateListener = updateListeners.get(animator);
            if (updateListener != null) {
                animator.addUpdateListener(updateListener);
            }
            animator.start();
        }
        // Requests a single redraw; start itself schedules no further frames.
        invalidateSelf();
    }

    @Override
    public void stop() {
        if (animators == null) return;

        // Only started animators are touched. Their listeners go first, so end can jump each
        // animator to its final value without firing an update callback.
        for (ValueAnimator animator : animators) {
            if (animator != null && animator.isStarted()) {
                animator.removeAllUpdateListeners();
                animator.end();
            }
        }

    }

    @Override
    public boolean isRunning() {
        // False before the first start, or when createAnimators returned null.
        if (animators == null) return false;
        for (ValueAnimator animator : animators) {
            return animator.isRunning();
        }
        return false;
    }

}
