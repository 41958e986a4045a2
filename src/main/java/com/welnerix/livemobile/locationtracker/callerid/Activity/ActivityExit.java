package com.welnerix.livemobile.locationtracker.callerid.Activity;

import android.os.Bundle;

import app.navigation.BaseActivity;

/**
 * Exit screen: closes every screen of the app's task, so the app is left.
 */
public class ActivityExit extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finishAffinity closes this screen and every screen beneath it in the task, so nothing is
        // shown.
        finishAffinity();
    }
}
