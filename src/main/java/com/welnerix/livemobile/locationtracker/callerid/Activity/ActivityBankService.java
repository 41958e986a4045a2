/*
 * Builds a fixed list of bank entries, each with an image resource, a name and two number strings,
 * and shows it in a vertical RecyclerView through BankListAdapter. The whole list is assembled in
 * onCreate before the adapter is created, so the adapter has every entry from its first bind. The
 * back arrow closes the screen at once. The system back press goes through the shared
 * AdHostActivity interstitial and finishes only from its callback.
 */
package com.welnerix.livemobile.locationtracker.callerid.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdHostActivity;
import app.helper.list.bank.BankListBuilder;
import app.navigation.BaseActivity;
import app.list.adapters.BankListAdapter;
import app.list.models.BankItem;
import app.geo.cities.AppNavigator;

import com.welnerix.livemobile.locationtracker.callerid.R;

import java.util.ArrayList;

public class ActivityBankService extends BaseActivity {
    /**
     * Filled once in onCreate and then handed to the adapter as the same list object, so entries
     * changed here later only appear after the adapter is notified.
     */
    public ArrayList<BankItem> bankList;
    public RecyclerView recyclerView;

    // image id of the ad placeholder rows
    private static final int NO_IMG = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_service_activity);
        // Finishes directly, skipping the interstitial that onBackPressed shows.
        findViewById(R.id.ivback).setOnClickListener(v -> finish());
        // The extra button is shown and wired only when the shared flag equals exactly 1. For any
        // other value it keeps whatever visibility and click handling the layout gives it.
        if (AdHostActivity.showQurekaButton == 1) {
            findViewById(R.id.ivQureka).setVisibility(View.VISIBLE);
            findViewById(R.id.ivQureka).setOnClickListener(v -> AppNavigator.openQureka(ActivityBankService.this));
        }
        // A fresh list on each onCreate, so a recreated activity rebuilds all entries instead of
        // adding to an old list.
        bankList = new ArrayList<>();
        // Argument order is image, name, two number strings, then the target list, and the same
        // bankList is passed on every call.
        BankListBuilder.addBank(R.drawable.bank_1, "State Bank Of India", "18004253800", "09223766666", bankList);
        BankListBuilder.addBank(R.drawable.bank_2, "IDBI Bank", "1800255488", "1900888888", bankList);
        BankListBuilder.addBank(R.drawable.bank_3, "Bank Of Baroda", "18002001947", "18008431122", bankList);
        BankListBuilder.addBank(R.drawable.bank_4, "Central Bank Of India", "18002001911", "09222250000", bankList);
        // Placeholder entry with NO_IMG as its image and "ad" in all three text fields. One
        // follows each run of four real entries, so they sit at indices 4, 9, 14 and so on up to
        // 49. That makes 54 entries in total, 44 real and 10 placeholders, and the final run of
        // four has no placeholder after it.
        BankListBuilder.addBank(NO_IMG, "ad", "ad", "ad", bankList);
        BankListBuilder.addBank(R.drawable.bank_5, "HDFC Bank", "1800255488", "1900888888", bankList);
        BankListBuilder.addBank(R.drawable.bank_6, "Citi Bank", "1800226747", "18004252484", bankList);
        BankListBuilder.addBank(R.drawable.bank_7, "Axis Bank", "18002095577", "18004195959", bankList);
        BankListBuilder.addBank(R.drawable.bank_8, "Kotak Mahindra Bank", "18602662666", "18002740110", bankList);
        BankListBuilder.addBank(NO_IMG, "ad", "ad", "ad", bankList);
        BankListBuilder.addBank(R.drawable.bank_9, "Yes Bank", "18002000", "09840909000", bankList);
        BankListBuilder.addBank(R.drawable.bank_10, "Punjab National Bank", "18001802222", "18001802222", bankList);
        BankListBuilder.addBank(R.drawable.bank_11, "Dena Bank", "18002336427", "09289356677", bankList);
        BankListBuilder.addBank(R.drawable.bank_12, "Canara Bank", "18004250018", "09015483483", bankList);
        BankListBuilder.addBank(NO_IMG, "ad", "ad", "ad", bankList);
        BankListBuilder.addBank(R.drawable.bank_13, "Bank of India", "1800220229", "09015135135", bankList);
        BankListBuilder.addBank(R.drawable.bank_14, "Corporation Bank", "18004253555", "09268892688", bankList);
        BankListBuilder.addBank(R.drawable.bank_15, "Union Bank Of India", "18001030123", "09278792787", bankList);
        BankListBuilder.addBank(R.drawable.bank_16, "UCO Bank", "18001030123", "09278792787", bankList);
        BankListBuilder.addBank(NO_IMG, "ad", "ad", "ad", bankList);
        BankListBuilder.addBank(R.drawable.bank_17, "Vijay Bank", "18004255885", "18002665555", bankList);
        BankListBuilder.addBank(R.drawable.bank_18, "South India Bank", "18008431800", "09223008488", bankList);
        BankListBuilder.addBank(R.drawable.bank_19, "American Express", "1800446630", "1800446630", bankList);
        BankListBuilder.addBank(R.drawable.bank_20, "HSBC Bank", "18001034722", "18001034722", bankList);
        BankListBuilder.addBank(NO_IMG, "ad", "ad", "ad", bankList);
        BankListBuilder.addBank(R.drawable.bank_21, "Federal Bank", "18004251199", "8431900900", bankList);
        BankListBuilder.addBank(R.drawable.bank_22, "Indian Overseas Bank", "18004254445", "18004254445", bankList);
        BankListBuilder.addBank(R.drawable.bank_23, "ING Vysya Bank", "18004209900", "18004209900", bankList);
        BankListBuilder.addBank(R.drawable.bank_24, "Karur Vysya Bank", "18602001916", "09266292666", bankList);
        BankListBuilder.addBank(NO_IMG, "ad", "ad", "ad", bankList);
        BankListBuilder.addBank(R.drawable.bank_25, "ABN AMRO", "1800112224", "1800112224", bankList);
        BankListBuilder.addBank(R.drawable.bank_26, "Allahabad Bank", "1800226061", "09224150150", bankList);
        BankListBuilder.addBank(R.drawable.bank_27, "Andhra Bank", "18004251515", "09223011300", bankList);
        BankListBuilder.addBank(R.drawable.bank_28, "ANZ Bank", "18002000269", "18002000269", bankList);
        BankListBuilder.addBank(NO_IMG, "ad", "ad", "ad", bankList);
        BankListBuilder.addBank(R.drawable.bank_29, "Bank Of Maharastra", "18002334526", "09222281818", bankList);
        BankListBuilder.addBank(R.drawable.bank_30, "Barclays Bank", "00442476842100", "18002336565", bankList);
        BankListBuilder.addBank(R.drawable.bank_31, "Indian Bank", "180042500000", "09289592895", bankList);
        BankListBuilder.addBank(R.drawable.bank_32, "Bharatiya Mahila Bank", "01147472100", "09212438888", bankList);
        BankListBuilder.addBank(NO_IMG, "ad", "ad", "ad", bankList);
        BankListBuilder.addBank(R.drawable.bank_33, "Punjab and Sind Bank", "1800221908", "1800221908", bankList);
        BankListBuilder.addBank(R.drawable.bank_34, "Cashnet India", "1800225087", "1800225087", bankList);
        BankListBuilder.addBank(R.drawable.bank_35, "Saraswat Bank", "1800229999", "9223040000", bankList);
        BankListBuilder.addBank(R.drawable.bank_36, "Centurion Bank of Punjab", "18004253555", "1800443555", bankList);
        BankListBuilder.addBank(NO_IMG, "ad", "ad", "ad", bankList);
        BankListBuilder.addBank(R.drawable.bank_37, "Standard Chartered Bank", "18003455000", "18003451212", bankList);
        BankListBuilder.addBank(R.drawable.bank_38, "State Bank Of Bikaner and Jaipur", "18001806005", "09223866666", bankList);
        BankListBuilder.addBank(R.drawable.bank_39, "Deutsche Bank", "18001236601", "18001236601", bankList);
        BankListBuilder.addBank(R.drawable.bank_40, "State Bank of Travancore", "18004255566", "09223866666", bankList);
        BankListBuilder.addBank(NO_IMG, "ad", "ad", "ad", bankList);
        BankListBuilder.addBank(R.drawable.bank_41, "Syndicate Bank", "08026639966", "09664552255", bankList);
        BankListBuilder.addBank(R.drawable.bank_42, "Dhanalakshmi Bank", "18004251747", "0867747700", bankList);
        BankListBuilder.addBank(R.drawable.bank_43, "Barclays Bank", "United Bank Of India", "18003450345", bankList);
        BankListBuilder.addBank(R.drawable.bank_44, "Karnataka Bank", "18004251444", "18004251445", bankList);
        recyclerView = findViewById(R.id.recycler);
        // Vertical and not reversed, so index 0 of bankList is drawn at the top.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        BankListAdapter mAdapter = new BankListAdapter(this, bankList);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onBackPressed() {
        // finish is passed as the callback together with the back-press counter, so the activity
        // closes only when showInterstitial invokes it. The SIM list screen uses the same pattern.
        AdHostActivity.getInstance(this).showInterstitial(this, () -> finish(), "", AdHostActivity.backAdCounter);
    }

}
