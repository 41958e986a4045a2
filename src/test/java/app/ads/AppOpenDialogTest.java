/*
 * Covers the app-open path when no app-open ad is loaded. With appOpenDialogFlag set, bringing the
 * app to the foreground by opening ActivityCallerInfo shows an AppOpenDialog and sets the ad SDK's
 * isShowingAd, and closing the dialog clears that flag. While another ad dialog is up, no
 * AppOpenDialog appears. Setup installs the process lifecycle owner and leaves only this test's
 * AppOpenManager observing it; teardown stops the screen so the process is back in the background
 * before the next test.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.welnerix.livemobile.locationtracker.callerid.Activity.ActivityCallerInfo;
import com.welnerix.livemobile.locationtracker.callerid.R;
import com.welnerix.livemobile.locationtracker.callerid.utils.AppOpenManager;
import com.welnerix.livemobile.locationtracker.callerid.utils.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** utils.AppOpenManager: the app comes to the foreground with no app-open ad loaded. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenDialogTest {
    /**
     * Kept as a field so tearDown can take this test's screen through pause, stop and destroy.
     */
    private ActivityController<ActivityCallerInfo> screen;

    @Before
    public void setUp() throws Exception {
        AdState.reset();
        dropEarlierTestsManagers();
        // What the system does at start with lifecycle-process's own provider (the manifest declares it).
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // Before any activity starts, the process lifecycle is only CREATED, so the test's first
        // setup() is what moves it to STARTED and fires the foreground event.
        assertEquals(Lifecycle.State.CREATED, ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
    }

    /**
     * Robolectric builds a new MyApplication, and so a new AppOpenManager, for each test in one JVM,
     * while ProcessLifecycleOwner is one: only this test's manager is left observing it.
     */
    @SuppressWarnings("unchecked")
    private static void dropEarlierTestsManagers() throws Exception {
        // The process lifecycle is a LifecycleRegistry whose observer map is private, so the map
        // is read by reflection.
        LifecycleRegistry registry = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        Field observers = LifecycleRegistry.class.getDeclaredField("mObserverMap");
        observers.setAccessible(true);
        List<LifecycleObserver> stale = new ArrayList<>();
        for (Map.Entry<LifecycleObserver, ?> entry : (Iterable<Map.Entry<LifecycleObserver, ?>>) observers.get(registry)) {
            // A manager is stale when its application field is not the application Robolectric
            // built for the current test.
            if (entry.getKey() instanceof AppOpenManager
                    && ((AppOpenManager) entry.getKey()).application != RuntimeEnvironment.getApplication()) {
                stale.add(entry.getKey());
            }
        }
        // Stale managers are gathered in the first loop and removed in this second one, so the map
        // is not changed while it is being walked.
        for (LifecycleObserver observer : stale) {
            registry.removeObserver(observer);
        }
    }

    @After
    public void tearDown() {
        // The app goes to the background again, so the next test starts from there.
        screen.pause().stop().destroy();
        // Idling the main looper for a second lets the process lifecycle's delayed stop run, so
        // ProcessLifecycleOwner reaches the background state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AdState.reset();
    }

    @Test
    public void foregroundWithTheDialogFlagShowsTheQurekaDialogAndClosingItClearsTheFlag() {
        // The flag is set before the screen is built, because the dialog is chosen on the
        // foreground event during setup().
        AdHostActivity.appOpenDialogFlag = 1;
        screen = Robolectric.buildActivity(ActivityCallerInfo.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AppOpenDialog);
        assertTrue(dialog.isShowing());
        // Showing the dialog also sets the static isShowingAd in com.pesonal.adsdk.AppOpenManager;
        // the close click below clears it again.
        assertTrue(com.pesonal.adsdk.AppOpenManager.isShowingAd);

        dialog.findViewById(R.id.qurekaAdsClose).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(com.pesonal.adsdk.AppOpenManager.isShowingAd);
    }

    @Test
    public void noDialogWhileAnotherAdDialogIsUp() {
        AdHostActivity.appOpenDialogFlag = 1;
        MyApplication.adDialogShowing = true;
        screen = Robolectric.buildActivity(ActivityCallerInfo.class).setup();
        // Confirms the foreground event did happen, so the missing dialog comes from
        // adDialogShowing and not from a lifecycle that never started.
        assertTrue(ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED));
        assertFalse(ShadowDialog.getLatestDialog() instanceof AppOpenDialog);
    }
}
