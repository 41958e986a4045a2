/*
 * Shows full-window, without a title bar, the image decoded from the file path in the intent extra
 * "pos"; if there are no extras, the image view stays empty.
 */
package com.welnerix.livemobile.locationtracker.callerid.Activity;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.welnerix.livemobile.locationtracker.callerid.R;

public class ActivityViewSnapShot extends Activity {
    public ImageView mImageView;
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The title bar is removed and the window flags set; both must be set before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        setContentView(R.layout.view_image_snap);
        this.mImageView = findViewById(R.id.imageView);
        Bundle extras = getIntent().getExtras();
        // BitmapFactory.decodeFile returns null for a path it cannot decode, which leaves the view
        // blank.
        if (extras != null) {
            this.mImageView.setImageBitmap(BitmapFactory.decodeFile(extras.getString("pos")));
        }
    }
}
