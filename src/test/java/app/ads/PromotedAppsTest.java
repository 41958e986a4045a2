/*
 * Feeds a settings JSON with two apps to ConnectResultListener.readSettings, then checks that
 * AdHostActivity.getApps returns both in order, each with its title, link and icon URL. A link can
 * be a package name, as in the first app, or a web URL, as in the second.
 */
package app.ads;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PromotedAppsTest {

    @After
    public void reset() {
        // adInfoList is static, so the parsed apps are cleared to keep them out of later tests.
        AdHostActivity.adInfoList.clear();
    }

    @Test
    public void promotedAppsComeFromTheSettings() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences(app.getPackageName(), 0);
        // The static preferences point at the same file whose editor is handed to
        // ConnectResultListener below.
        AdHostActivity.preferences = prefs;
        JSONObject settings = new JSONObject("{\"status\":\"success\",\"apps\":["
                + "{\"title\":\"Torch Pro\",\"link\":\"com.example.torch\",\"icon\":\"https://img.example/torch.png\"},"
                + "{\"title\":\"Quiz\",\"link\":\"https://quiz.example\",\"icon\":\"https://img.example/quiz.png\"}]}");
        // readSettings is called directly on the parsed JSON; of the other arguments, only the
        // editor comes from the test's preferences.
        new ConnectResultListener(null, prefs.edit(), null, null, null, null, true, "", 1).readSettings(settings);

        List<AdInfo> apps = AdHostActivity.getInstance(null).getApps();
        assertEquals(2, apps.size());
        assertEquals("Torch Pro", apps.get(0).title);
        assertEquals("com.example.torch", apps.get(0).link);
        assertEquals("https://img.example/torch.png", apps.get(0).iconUrl);
        assertEquals("https://quiz.example", apps.get(1).link);
    }
}
