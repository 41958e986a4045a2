/*
 * Checks that ActivityViewSnapShot decodes the image file whose path arrives in the "pos" extra
 * into mImageView, and that the view stays empty when no extra is given.
 */
package com.welnerix.livemobile.locationtracker.callerid.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ActivityViewSnapShotTest {
    /**
     * TemporaryFolder deletes the written file after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void showsTheImageFileGivenInPos() throws Exception {
        // A 6x4 red bitmap is written as PNG so that both the decoded size and one pixel can be
        // compared.
        Bitmap image = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        File file = folder.newFile("snap.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent().putExtra("pos", file.getPath());
        ActivityViewSnapShot activity = Robolectric.buildActivity(ActivityViewSnapShot.class, intent).setup().get();

        Bitmap shown = ((BitmapDrawable) activity.mImageView.getDrawable()).getBitmap();
        assertEquals(6, shown.getWidth());
        assertEquals(4, shown.getHeight());
        // Pixel (2, 2) lies inside the 6x4 image, so it must be red.
        assertEquals(Color.RED, shown.getPixel(2, 2));
    }

    @Test
    public void withNoExtrasTheViewStaysEmpty() {
        ActivityViewSnapShot activity = Robolectric.buildActivity(ActivityViewSnapShot.class).setup().get();
        // When the intent has no extras, the activity still sets up and the image view has no
        // drawable.
        assertNull(activity.mImageView.getDrawable());
    }
}
