/*
 * Full-screen transparent dialog that shows an animated image and a promo image, opens a
 * configured web page when the play button or the ad area is tapped, and reports closing through
 * an optional CloseListener. The address is AdHostActivity.qurekaUrl read at tap time, so nothing
 * opens while it is empty. Close taps and key presses only call the listener; dismissing is left
 * to that listener.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welnerix.livemobile.locationtracker.callerid.R;

import pl.droidsonroids.gif.GifImageView;

public class AppOpenDialog extends Dialog {

    public GifImageView gifImage;
    public ImageView adImage;
    public Context context;

    /**
     * This dialog only ever shows index 0 of each array.
     */
    public int[] qurekaRoundImages = {R.drawable.qureka_round1, R.drawable.qureka_round2, R.drawable.qureka_round3, R.drawable.qureka_round4, R.drawable.qureka_round5};
    public int[] interRoundImages = {R.drawable.qureka_inter1, R.drawable.qureka_inter2, R.drawable.qureka_inter3, R.drawable.qureka_inter4, R.drawable.qureka_inter5};

    /**
     * May stay null; every use checks it first.
     */
    public CloseListener closeListener;

    public interface CloseListener {
        void onClose();
    }

    /**
     * The theme goes straight to Dialog; the context is kept for Glide, resources and starting the
     * page.
     */
    public AppOpenDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_appopen_qureka);
        // Set after setContentView so the window fills the screen with no default background
        // behind the layout.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);


        gifImage = findViewById(R.id.gif_inter_round);
        adImage = findViewById(R.id.qurekaAds);

        gifImage.setImageResource(qurekaRoundImages[0]);

        // The drawable is resolved from resources here and handed to Glide, which sets it on
        // adImage.
        Glide.with(context)
                .load(context.getResources().getDrawable(interRoundImages[0]))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(adImage);


        // The play button and the whole ad layout lead to the same page.
        findViewById(R.id.qurekaAdsPlay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openChromeTab(AppOpenDialog.this, context);
            }
        });

        findViewById(R.id.qurekaAdLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openChromeTab(AppOpenDialog.this, context);
            }
        });

        findViewById(R.id.qurekaAdsClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (closeListener != null) {
                    closeListener.onClose();
                }
            }
        });

        // Runs for every key-down, not only Back; returning false lets the dialog still handle the
        // key, so Back can also cancel it by default.
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && closeListener != null) {
                    closeListener.onClose();
                }
                return false;
            }
        });

    }

    /**
     * Builds a VIEW intent in the custom-tabs form: the session extra and a toolbar color from
     * colorPrimary are read by a browser that supports custom tabs and ignored by others.
     */
    public static void openChromeTab(AppOpenDialog dialog, Context context) {
        Intent customTabs = new Intent(Intent.ACTION_VIEW);

        Bundle extras = new Bundle();
        // Putting the session key, even with a null binder, is what marks the intent as a
        // custom-tabs request.
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        customTabs.putExtras(extras);

        customTabs.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(context, R.color.colorPrimary));

        // With an empty address the method returns having started nothing.
        if (!AdHostActivity.qurekaUrl.equals("")) {
            customTabs.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            Uri destination = Uri.parse(AdHostActivity.qurekaUrl);
            try {

                // Pinning a package makes startActivity throw when that browser is not installed;
                // the catch then opens the same address with a plain VIEW intent any browser can
                // take.
                customTabs.setPackage("com.android.chrome");
                customTabs.setData(destination);
                ContextCompat.startActivity(context, customTabs, null);
            } catch (Exception ex) {
                // Chrome not available: fall back to any browser
                ex.printStackTrace();
                Intent launchHomePage = new Intent(Intent.ACTION_VIEW, destination) ;
                context.startActivity(launchHomePage);
            }
        }
    }


}
