package app.geo.cities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ads.QurekaInterstitialDialog;

/**
 * Opens the links the screens hand over and counts their taps and searches.
 */
public class AppNavigator {

	/** Taps and searches counted since the process started. */
	public static int clickCount, searchCount;

	/** Opens the Qureka link the way the Qureka interstitial does. */
	public static void openQureka(Activity activity) {
		QurekaInterstitialDialog.openChromeTab(null, activity);
	}

	/** The Qureka art in the exit panels leads to the Qureka link. */
	public static void navigate(Activity activity) {
		openQureka(activity);
	}

	/**
	 * Any URI string is parsed as given; if no installed app handles it, startActivity throws
	 * ActivityNotFoundException.
	 */
	public static void openUrl(Activity activity, String url) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	/**
	 * The view is never read, so every tap adds exactly one, whatever was tapped.
	 */
	public static void trackClick(View view) {
		clickCount++;
	}

	public static void handleClick(View view) {
		trackClick(view);
	}

	/**
	 * Plain static ints start at zero in each new process.
	 */
	public static void trackSearch(Activity activity) {
		searchCount++;
	}
}
