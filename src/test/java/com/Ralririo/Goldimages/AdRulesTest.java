/*
 * Checks the ad rules: how jairaj parses a comma-separated rule, how onwards counts calls against
 * a skip and interval, and how the shown limit and the daily view and click counts stop or record
 * ads. Rules are stored through timely under keys such as kaman11, which susie uses when it opens.
 */
package com.Ralririo.Goldimages;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AdRulesTest extends AppCase {

    @Test
    public void rulesParseAndMalformedOnesGiveZeros() {
        jairaj good = new jairaj(" 5,2 000,3,1,0,1,Show,x#y");
        // Fields are read in order. Spaces inside a number are dropped, so "2 000" gives 2000. An
        // interval of 0 comes out as 1, and the network name is lowercased.
        assertEquals(Arrays.asList(5L, 2000L, 3L, 1L, 1L, 1L), Arrays.asList(good.maxViewsToday, good.waitMs, good.maxClicksToday, good.skip, good.interval, good.maxShown));
        assertEquals("show", good.network);
        assertEquals("x#y", good.adUnitId);

        // A non-number in a numeric field, an empty number field or an empty unit id makes every
        // count zero and leaves the network and unit id empty.
        for (String bad : new String[] {"a,2,3,1,1,1,admob,x", "1,2,3,4,5,6,admob,", "1,2,3,a,b,1,admob,x", "1,2,3,1,1,,admob,x"}) {
            jairaj zero = new jairaj(bad);
            assertEquals(Arrays.asList(0L, 0L, 0L, 0L, 0L, 0L), Arrays.asList(zero.maxViewsToday, zero.waitMs, zero.maxClicksToday, zero.skip, zero.interval, zero.maxShown));
            assertEquals("", zero.network + zero.adUnitId);
        }
    }

    @Test
    public void laptopSkipsThenKeepsTheInterval() {
        Activity activity = start(susie.class);
        List<Integer> shown = new ArrayList<>();
        for (int call = 1; call <= 9; call++) {
            // With the arguments 2, 3 and 5, the nine calls pass at 3, 6 and 9 only.
            if (onwards.countCallAndCheck(activity, "place", 2L, 3L, 5L)) shown.add(call);
        }
        assertEquals(Arrays.asList(3, 6, 9), shown);
    }

    @Test
    public void maximumShownLetsOneViewThroughAndNoSecond() {
        // The sixth field, maxShown, is 1 here, so the second opening of susie shows nothing.
        timely("kaman11", "5,0,5,0,1,1,admob,admob-close-open");
        start(susie.class);
        start(susie.class);
        assertEquals(Collections.singletonList("admob-close-open"), shownAds());
    }

    @Test
    public void dailyViewsAndClicksAreCountedAndLimitTheRule() throws Exception {
        // maxViewsToday is 1 while maxShown is 5, so the daily view count alone stops the second
        // show.
        timely("kaman11", "1,0,5,0,1,5,admob,admob-close-open");
        susie screen = start(susie.class);
        assertEquals(1, onwards.dailyViews(screen, "close_open"));
        assertEquals(1, onwards.dailyViews(screen, "all_ads"));
        start(susie.class);
        assertEquals(Collections.singletonList("admob-close-open"), shownAds());

        onwards.preload("admob-exit", screen, "home_exit");
        // The AdMob class keeps its listener in a private field. Reflection reaches it so the test
        // can fire onAdLeftApplication, which onwards counts as a click.
        Field listener = onwards.adMobInterstitial.getClass().getDeclaredField("listener");
        listener.setAccessible(true);
        ((AdListener) listener.get(onwards.adMobInterstitial)).onAdLeftApplication();
        assertEquals(1, onwards.dailyClicks(screen, "home_exit"));
        assertEquals(1, onwards.dailyClicks(screen, "all_ads"));
        // The click is counted under the preloaded place and all_ads only.
        assertEquals(0, onwards.dailyClicks(screen, "close_open"));
    }
}
