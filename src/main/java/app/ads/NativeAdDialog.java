/*
 * Full-screen dialog for a custom native ad built from a NativeAdModel. onCreate binds the icon,
 * media image, title (shown twice), social context, rating and downloads. It also opens the
 * model's link from the call-to-action button. Every close request goes through closeListener: the
 * close button, any key press, a null model or a binding error. The null-model and error paths
 * read closeListener during onCreate, so it must already be set then. The button and key paths
 * read it when they fire.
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.welnerix.livemobile.locationtracker.callerid.R;

public class NativeAdDialog extends Dialog {


    /**
     * Declares no methods; every close site casts it to AdHostActivity.CustomAdCloser, so any
     * other implementation throws ClassCastException when a close is requested.
     */
    public interface CloseCallback {
    }

    public CloseCallback closeListener;
    public NativeAdModel adModel;
    public Context context;
    /**
     * Looked up in onCreate, so these are null until the dialog has been created.
     */
    public TextView titleView, subtitleView, socialContextView, rateView, downloadView;

    public ImageView mediaImage;

    public NativeAdDialog(Context context, NativeAdModel nativeAd) {
        super(context);
        this.context = context;
        adModel = nativeAd;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id looked up below; a missing one makes findViewById
        // return null, the next use throws, and the catch closes the ad.
        setContentView(R.layout.cust_int);
        // The dialog fills the screen in both directions.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // A transparent window background leaves only the layout's own drawing visible over the
        // screen behind.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        if (adModel != null) {
            try {
                mediaImage = findViewById(R.id.native_ad_media);
                titleView = findViewById(R.id.native_ad_title);
                subtitleView = findViewById(R.id.native_ad_title2);
                socialContextView = findViewById(R.id.native_ad_social_context);
                rateView = findViewById(R.id.txt_rate);
                downloadView = findViewById(R.id.txt_download);
                // The icon view is not kept in a field; DiskCacheStrategy.ALL caches both the
                // source and the transformed image on disk.
                Glide.with(context).load(adModel.iconUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) findViewById(R.id.native_ad_icon));
                Glide.with(context).load(adModel.mediaUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(mediaImage);
                titleView.setText(adModel.title);
                // The subtitle shows the same title text, not a separate field.
                subtitleView.setText(adModel.title);
                socialContextView.setText(adModel.socialContext);
                rateView.setText(adModel.rating);
                downloadView.setText(adModel.downloads);
                findViewById(R.id.native_ad_call_to_action).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String appLink = adModel.link;
                        if (appLink.contains("http")) {
                            Uri webAddress = Uri.parse(appLink);
                            Intent gotoLink = new Intent(Intent.ACTION_VIEW, webAddress);
                            context.startActivity(gotoLink);
                        } else {
                            context.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + appLink)));
                        }
                    }
                });
                findViewById(R.id.ImgClose).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (closeListener != null) {
                            ((AdHostActivity.CustomAdCloser) closeListener).close();
                        }
                    }
                });
                // Counted only when every view bound without an exception.
                AdHostActivity.customAdCount++;
            } catch (Exception ex) {
                if (closeListener != null) {
                    ((AdHostActivity.CustomAdCloser) closeListener).close();
                }
            }
        } else {
            // With no model there is nothing to show, so the close is requested at once.
            if (closeListener != null) {
                ((AdHostActivity.CustomAdCloser) closeListener).close();
            }
        }


        // Any key press closes the ad, once: its release is not handled again. Returning false
        // still lets the dialog handle the key itself.
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && closeListener != null) {
                    ((AdHostActivity.CustomAdCloser) closeListener).close();
                }
                return false;
            }
        });
    }


    /**
     * The back key first reaches the key listener set in onCreate, which requests a close on key
     * down, before this default cancel runs.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
