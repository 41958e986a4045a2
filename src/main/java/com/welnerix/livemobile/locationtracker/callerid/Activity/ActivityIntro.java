/*
 * Runs a two-page introduction. A FragmentStatePagerAdapter creates one IntroPageFragment per
 * entry in introImages, and each fragment fills its image, title and subtitle from the static
 * arrays at its position. The static pageIndex is shared: the fragments write their position into
 * it when their view is created, and the Next button reads it. Finishing through Next on the last
 * page stores "done" = true in the default shared preferences, while Skip leaves without storing
 * it. Both exits open ActivitySkip or ActivityStart, depending on AdHostActivity.useSkipFlow, and
 * then finish this activity.
 */
package com.welnerix.livemobile.locationtracker.callerid.Activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ads.AdHostActivity;

import com.google.android.material.tabs.TabLayout;
import com.welnerix.livemobile.locationtracker.callerid.R;

public class ActivityIntro extends AppCompatActivity {

    public ViewPager viewPager;
    /**
     * pageIndex is static, so it outlives the activity. It holds the position of whichever
     * fragment view was created last, which can be a neighbouring page the pager builds before it
     * is shown.
     */
    public static int pageIndex;
    public TextView nextButton;
    public TabLayout tabLayout;

    /**
     * The three arrays are indexed in parallel by page position, and the page count comes from
     * introImages.length. Each array therefore needs at least as many entries as there are images.
     */
    public static int[] introImages = {R.drawable.intro1, R.drawable.intro2};

    public static String[] introTitles = {"Mobile Location", "Number Location"};

    public static String[] introSubtitles = {
            "Mobile Locator Phone Call Locator free app helps you to Search Mobile Number, Mobile Locator, STD & ISD codes without internet.",
            "The phone locator app will help you to find the phone number location.\n\n"
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen stays on for as long as this window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_intro);
        nextButton = findViewById(R.id.imageNext);
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        IntroPagerAdapter mPagerAdapter = new IntroPagerAdapter(getSupportFragmentManager(), introImages, this);
        viewPager.setAdapter(mPagerAdapter);
        // The tabs in tabLayout are generated from the adapter's pages, so the indicator follows
        // the pager.
        tabLayout.setupWithViewPager(viewPager);

        findViewById(R.id.tvSkip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skip writes no "done" flag, unlike finishing through Next.
                if (AdHostActivity.useSkipFlow == 1) {
                    startActivity(new Intent(ActivityIntro.this, ActivitySkip.class));
                } else {
                    startActivity(new Intent(ActivityIntro.this, ActivityStart.class));
                }
                finish();
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentPos = viewPager.getCurrentItem();
                // Position 1 counts as the last page only while introImages has two entries.
                if (currentPos == 1) {
                    // Remember that the intro has been completed
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityIntro.this).edit();
                    editor.putBoolean("done", true);
                    // apply queues the write asynchronously, so the next activity is started
                    // without waiting on disk.
                    editor.apply();
                    if (AdHostActivity.useSkipFlow == 1) {
                        startActivity(new Intent(ActivityIntro.this, ActivitySkip.class));
                    } else {
                        startActivity(new Intent(ActivityIntro.this, ActivityStart.class));
                    }
                    finish();
                } else {
                    // The post-increment passes the current pageIndex to setCurrentItem and then
                    // adds one to it. For example, with pageIndex at 1 the pager moves to page 1
                    // and pageIndex becomes 2.
                    viewPager.setCurrentItem(pageIndex++);
                }
            }
        });

        // All three callbacks are empty, so page changes have no side effect here.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int i) {

            }
        });
    }

    public class IntroPagerAdapter extends FragmentStatePagerAdapter {
        public int[] images;

        public IntroPagerAdapter(FragmentManager fm, int[] images, Activity activity) {
            super(fm);
            this.images = images;
        }

        @Override
        public int getCount() {
            return images.length;
        }

        @Override
        public Fragment getItem(int position) {
            // The position travels in the arguments bundle, so a fragment recreated after a state
            // restore still knows its page.
            Fragment fragment = new IntroPageFragment();
            Bundle args = new Bundle();
            args.putInt("position", position);
            fragment.setArguments(args);
            return fragment;
        }
    }

    public static class IntroPageFragment extends Fragment {

        public ImageView imageView;
        public TextView titleView;
        public TextView subtitleView;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.fragment_intro, container, false);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            // Each time any page view is created, this overwrites the shared static pageIndex, and
            // the three arrays are indexed with that value right away.
            pageIndex = getArguments().getInt("position");
            imageView = view.findViewById(R.id.imageIntro);
            titleView = view.findViewById(R.id.textTitle);
            subtitleView = view.findViewById(R.id.textSubTitle);
            imageView.setImageResource(introImages[pageIndex]);
            titleView.setText(introTitles[pageIndex]);
            subtitleView.setText(introSubtitles[pageIndex]);
        }
    }
}
