package com.welnerix.livemobile.locationtracker.callerid;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.welnerix.livemobile.locationtracker.callerid.Activity.ActivitySplash;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import app.ads.AdHostActivity;
import server.SettingsServer;

/**
 * Runs the splash against the settings server stand-in (stubs/server) on a free port of
 * 127.0.0.1: the system property settings.base_url points ActivitySplash at it.
 */
public class SplashRun {
    /**
     * The key of this app's entry in the settings JSON.
     */
    public static final String PACKAGE = "com.welnerix.livemobile.locationtracker.callerid";
    public static final Path SETTINGS = Paths.get(SettingsServer.DEFAULT_SETTINGS);

    public final HttpServer server;
    /** AdHostActivity's settings before the run; stop() puts them back for the tests that follow. */
    private final Map<Field, Object> adSettings = new HashMap<>();

    /**
     * Saves every static non-final field of AdHostActivity. int[] values are cloned, so a run that
     * writes into them cannot change the saved copy. Other values are kept as the same object.
     */
    public SplashRun(Path settingsFile) throws Exception {
        for (Field field : AdHostActivity.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                field.setAccessible(true);
                Object value = field.get(null);
                adSettings.put(field, value instanceof int[] ? ((int[]) value).clone() : value);
            }
        }
        // Port 0 lets the system choose a free port, and the chosen port is read back for the base
        // URL.
        server = SettingsServer.start(0, settingsFile);
        System.setProperty("settings.base_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** Serves the answer for this app's package (a JSON object or other text; null: no entry). */
    public static SplashRun serving(Object answer) throws Exception {
        // The file is removed when the JVM exits.
        File file = File.createTempFile("settings", ".json");
        file.deleteOnExit();
        // JSONObject.put with a null value drops the key, so serving(null) writes {} and the
        // package has no entry.
        Files.write(file.toPath(), new JSONObject().put(PACKAGE, answer).toString().getBytes(StandardCharsets.UTF_8));
        return new SplashRun(file.toPath());
    }

    /** The settings shipped for this app's package in stubs/server/settings.json. */
    public static JSONObject shippedSettings() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(SETTINGS), StandardCharsets.UTF_8)).getJSONObject(PACKAGE);
    }

    /** Starts ActivitySplash as the launcher does. */
    public static ActivitySplash launch() {
        // ACTION_MAIN with CATEGORY_LAUNCHER is the intent a launcher sends.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(ActivitySplash.class, launcher).setup().get();
    }

    /** Runs the main looper until the check gives a value (the fetch answers on other threads). */
    public static <T> T await(Callable<T> check) throws Exception {
        // Polls every 20 ms for up to 15 s. Each round idles the main looper so callbacks posted
        // from other threads run.
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = check.call();
            // Null and Boolean.FALSE both mean "not yet", so a check may return a boolean. Any
            // other value ends the wait.
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
        }
        fail("the splash did not get there in 15 s");
        // Never reached, since fail throws.
        return null;
    }

    /**
     * Stops the server and clears the property, then puts every saved AdHostActivity field back.
     */
    public void stop() throws Exception {
        server.stop(0);
        System.clearProperty("settings.base_url");
        for (Map.Entry<Field, Object> setting : adSettings.entrySet()) {
            setting.getKey().set(null, setting.getValue());
        }
    }
}
