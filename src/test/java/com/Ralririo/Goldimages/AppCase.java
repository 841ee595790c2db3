/*
 * Base for the app's Robolectric tests: before each test it resets the static state of onwards and
 * UnityAds. Its helpers read and write the "figs" preferences and put one key into the JSON kept
 * under "timely". They also start an activity through its full setup and collect, in order, the ad
 * units that the log says were shown.
 */
package com.Ralririo.Goldimages;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Runs each test on a fresh app: onwards and the Unity stand-in keep their state in statics. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {

    @Before
    public void resetStatics() throws Exception {
        for (Class<?> type : new Class<?>[] {onwards.class, UnityAds.class}) {
            for (Field f : type.getDeclaredFields()) {
                // Instance fields, synthetic fields and fields whose names start with a double
                // underscore are left alone.
                if (!Modifier.isStatic(f.getModifiers()) || f.isSynthetic() || f.getName().startsWith("__")) continue;
                f.setAccessible(true);
                // A final static can't be reassigned, so only its contents are reset, and only
                // when it is a collection, such as the ready set in UnityAds.
                if (Modifier.isFinal(f.getModifiers())) {
                    if (f.get(null) instanceof Collection) ((Collection<?>) f.get(null)).clear();
                }
                else if (f.getType() == int.class) f.setInt(null, 0);
                else if (f.getType() == boolean.class) f.setBoolean(null, false);
                else f.set(null, null);
            }
        }
    }

    static SharedPreferences figs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("figs", 0);
    }

    /** Writes the shipped settings as a first start does, then sets one value of "timely". */
    static void timely(String key, String value) {
        // Defaults from R.xml.figs never overwrite a value already stored, which the launch test
        // relies on; with readAgain false they are read only once.
        PreferenceManager.setDefaultValues(RuntimeEnvironment.getApplication(), "figs", 0, R.xml.figs, false);
        // The defaults must supply "timely" as a JSON object for this to parse.
        JsonObject timely = JsonParser.parseString(figs().getString("timely", "")).getAsJsonObject();
        timely.addProperty(key, value);
        // commit writes at once, so the activity started next already reads the new rule.
        figs().edit().putString("timely", timely.toString()).commit();
    }

    static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** The ad units that the stand-ins showed, in order. */
    static List<String> shownAds() {
        List<String> shown = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Each ad library logs "showed " followed by the unit id; the first seven characters
            // are that prefix.
            if (item.msg.startsWith("showed ")) shown.add(item.msg.substring(7));
        }
        return shown;
    }
}
