package indicator.dots;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ThreeDotsDrawableTest {

    @Test
    public void startAnimatesTheThreeScalesAndStopLeavesThem() {
        // Frames come only as the clock is moved on: one every 16 ms here.
        ShadowChoreographer.setPaused(true);
        ThreeDotsDrawable dots = new ThreeDotsDrawable();
        dots.start();
        // 450 ms gives 29 steps of 16 ms, so 464 ms of animation in all.
        idleFrames(450);
        // Each dot starts 120 ms after the one before, so all shrink and the first is smallest.
        assertTrue(dots.isRunning());
        assertTrue(dots.scales[0] < dots.scales[1] && dots.scales[1] < dots.scales[2]);
        assertTrue(dots.scales[2] < 1f);

        dots.stop();
        // A copy is needed, since comparing the live array with itself would always pass.
        float[] stopped = dots.scales.clone();
        idleFrames(300);
        assertFalse(dots.isRunning());
        // Zero tolerance: no frame after stop may change any scale.
        assertArrayEquals(stopped, dots.scales, 0f);

        // A later start hands the listeners that stop took off back to the animators.
        dots.start();
        idleFrames(300);
        assertNotEquals(stopped[0], dots.scales[0], 0f);
    }

    /**
     * Moves the main looper on in 16 ms steps, rounding millis up to whole steps.
     */
    private static void idleFrames(int millis) {
        for (int t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void drawPlacesThreeDotsAboutTheCentre() {
        ThreeDotsDrawable dots = new ThreeDotsDrawable();
        dots.setBounds(0, 0, 90, 30);
        final List<Float> xs = new ArrayList<>();
        final List<Float> radii = new ArrayList<>();
        // Only translate and drawCircle are recorded; each translate's dx is read as the x of one
        // dot.
        dots.draw(new Canvas() {
            @Override
            public void translate(float dx, float dy) {
                xs.add(dx);
            }

            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                radii.add(radius);
            }
        });
        // Diameter min(90, 30) - 8 = 22 gives radius 22 / 6; the middle dot sits at x = 45.
        assertEquals(3, radii.size());
        assertEquals(22f / 6f, radii.get(0), 0.001f);
        assertEquals(45f, xs.get(1), 0.001f);
        // The gap from the first dot to the middle equals the gap from the middle to the last.
        assertEquals(xs.get(1) - xs.get(0), xs.get(2) - xs.get(1), 0.001f);
    }
}
