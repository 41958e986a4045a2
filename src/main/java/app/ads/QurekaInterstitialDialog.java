/*
 * Full-screen transparent interstitial dialog that shows one of five image sets and opens the
 * configured web page on taps. The play button, the ad area and the close button all open the
 * page; the close button and every key-down also call the optional DismissListener first. A static
 * index shared by every instance moves on at each construction, so the set shown depends on how
 * many dialogs the process has built.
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

public class QurekaInterstitialDialog extends Dialog {

    public GifImageView gifImage;
    public ImageView adImage, adImageSecond;
    public Context context;

    public int[] roundImages = {R.drawable.qureka_round1, R.drawable.qureka_round2, R.drawable.qureka_round3, R.drawable.qureka_round4, R.drawable.qureka_round5};
    public int[] interImages = {R.drawable.qureka_inter1, R.drawable.qureka_inter2, R.drawable.qureka_inter3, R.drawable.qureka_inter4, R.drawable.qureka_inter5};

    /**
     * Shared by all instances and kept between 0 and 4.
     */
    public static int interstitialIndex = 0;

    public interface DismissListener {
        void dismiss();
    }

    public DismissListener closeListener;

    public QurekaInterstitialDialog(Context context) {
        super(context);
        this.context = context;

        // cycle through the five image sets
        if (interstitialIndex == 4) {
            interstitialIndex = 0;
        } else {
            interstitialIndex++;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qureka_interstitial_layout);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);


        gifImage = findViewById(R.id.gif_inter_round);
        adImage = findViewById(R.id.qurekaAds);
        adImageSecond = findViewById(R.id.qurekaAds1);


        // The one index picks the animation and both promo images, so they always come from the
        // same set.
        gifImage.setImageResource(roundImages[interstitialIndex]);

        Glide.with(context)
                .load(context.getResources().getDrawable(interImages[interstitialIndex]))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(adImage);
        // adImageSecond gets the same drawable as adImage.
        Glide.with(context)
                .load(context.getResources().getDrawable(interImages[interstitialIndex]))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(adImageSecond);


        findViewById(R.id.qurekaAdsPlay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openChromeTab(QurekaInterstitialDialog.this, context);
            }
        });

        findViewById(R.id.qurekaAdLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openChromeTab(QurekaInterstitialDialog.this, context);
            }
        });

        findViewById(R.id.qurekaAdsClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is told first, then the page opens as it does for the other two
                // areas.
                if (closeListener != null) {
                    closeListener.dismiss();
                }
                openChromeTab(QurekaInterstitialDialog.this, context);
            }
        });

        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Runs for every key-down, not only Back; returning false lets the dialog still
                // handle the key.
                if (event.getAction() == KeyEvent.ACTION_DOWN && closeListener != null) {
                    closeListener.dismiss();
                }
                return false;
            }

        });

    }

    /**
     * Builds a VIEW intent in the custom-tabs form: the session extra and a toolbar color from
     * colorPrimary are read by a browser that supports custom tabs and ignored by others.
     */
    public static void openChromeTab(QurekaInterstitialDialog dialog, Context context) {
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
                Intent launchHomePage = new Intent(Intent.ACTION_VIEW, destination);
                context.startActivity(launchHomePage);
            }
        }
    }

}
