/*
 * Lists banks with an icon and a name, and mixes in native ad rows for entries whose bankName is
 * "ad". getItemViewType picks type 0 or 1 for each position, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder casts to the holder that type produced. Tapping a bank
 * builds an Intent for ActivityCheckBankBalance and hands it to an interstitial ad through
 * IntentLaunchCallback. That callback starts the activity once the ad closes.
 */
package app.list.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdHostActivity;
import app.list.models.BankItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.AndroidResourceSignature;
import com.welnerix.livemobile.locationtracker.callerid.Activity.ActivityCheckBankBalance;
import com.welnerix.livemobile.locationtracker.callerid.R;

import java.util.List;

public class BankListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    
    public static class AdViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout adContainer;

        public AdViewHolder(View view) {
            super(view);
            this.adContainer = view.findViewById(R.id.ad_native_banner);
        }
    }

    
    public static class BankViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView iconView;
        public TextView bgText;

        public BankViewHolder(View view) {
            super(view);
            this.nameText = view.findViewById(R.id.textView1);
            this.iconView = view.findViewById(R.id.imageView1);
            this.bgText = view.findViewById(R.id.bg);
        }
    }
    public final List<BankItem> items;
    public final Activity activity;

    
    @Override
    public int getItemViewType(int position) {
        // Every item needs a non-null bankName, because equals is called on it. An item named
        // exactly "ad" becomes an ad row and shows no bank data.
        if (this.items.get(position).bankName.equals("ad")) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The type is worked out again here, so the cast below matches the holder that
        // onCreateViewHolder made for the same type.
        if (getItemViewType(position) == 0) {
            BankViewHolder bankViewHolder = (BankViewHolder) holder;
            bankViewHolder.nameText.setText(this.items.get(position).bankName);
            // Signature built from the app version and the night mode, so cached images refresh when either changes
            Glide.with(this.activity).asDrawable().load(this.items.get(position).image)
                    .apply(new RequestOptions().signature(AndroidResourceSignature.obtain(this.activity)))
                    .into(bankViewHolder.iconView);
            // The listener sits on the bg view, not on the whole row. The position is captured
            // when the row is bound and is used to read the item's fields when it is clicked.
            bankViewHolder.bgText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(BankListAdapter.this.activity, ActivityCheckBankBalance.class);
                    intent.putExtra("enquiry", BankListAdapter.this.items.get(position).enquiry);
                    intent.putExtra("customer", BankListAdapter.this.items.get(position).customer);
                    intent.putExtra("image", BankListAdapter.this.items.get(position).image);
                    intent.putExtra("bankName", BankListAdapter.this.items.get(position).bankName);
                    // The Intent is not started here. IntentLaunchCallback starts it from
                    // onAdClosed, so the balance screen opens only after the interstitial is
                    // dismissed.
                    AdHostActivity.getInstance(BankListAdapter.this.activity).showInterstitial(BankListAdapter.this.activity, new IntentLaunchCallback(BankListAdapter.this, intent), "", AdHostActivity.clickAdCounter);
                }
            });
            return;
        }
        // An ad row loads a native banner into its container on every bind, including when a
        // holder is reused.
        AdHostActivity.getInstance(this.activity).loadNativeBanner(((AdViewHolder) holder).adContainer);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public BankListAdapter(Activity activity, List<BankItem> list) {
        this.activity = activity;
        this.items = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        // Type 1 from getItemViewType gets the ad layout, and any other value gets the bank row
        // layout.
        if (viewType == 1) {
            view = LayoutInflater.from(this.activity).inflate(R.layout.native_banner_ad, viewGroup, false);
            return new AdViewHolder(view);
        }
        view = LayoutInflater.from(this.activity).inflate(R.layout.bank_list_adapters, viewGroup, false);
        return new BankViewHolder(view);
    }
}
