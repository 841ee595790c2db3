package com.Ralririo.Goldimages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class AdNetworksTest extends AppCase {

    @Test
    public void eachNetworkLoadsChecksAndShows() {
        susie screen = start(susie.class);
        ShadowLog.clear();
        for (String network : new String[] {"AdMob", "Facebook", "Unity"}) {
            onwards.dates(network);
            onwards.fayette("game#" + network + "-open", screen, 0L, "open");
            onwards.bovine("game#" + network + "-exit", screen, "exit");
            assertTrue(network, onwards.penguins(screen));
            onwards.rajatshubhra(screen, 0, "exit");
        }
        assertEquals(Arrays.asList("game#AdMob-open", "game#AdMob-exit", "game#Facebook-open", "game#Facebook-exit", "Unity-open", "Unity-exit"), shownAds());
    }

    @Test
    public void unityIdWithoutHashOrUnknownNetworkShowsTheErrorText() {
        timely("kaman32", "3,0,2,0,1,4,mopub,x-unit");
        figs().edit().putBoolean("deceased", true).commit();
        indians wait = start(indians.class);
        onwards.dates("mopub");
        onwards.bovine("x-unit", wait, "exit");
        ShadowToast.reset();
        assertFalse(onwards.penguins(wait));
        assertEquals("Unknown ad network", ShadowToast.getTextOfLatestToast());

        susie screen = start(susie.class);
        onwards.dates("unity");
        onwards.fayette("no-hash", screen, 0L, "open");
        assertEquals("Unknown ad network", ShadowToast.getTextOfLatestToast());

        barbuda home = start(barbuda.class);
        ShadowToast.reset();
        home.secondaryButton.performClick();
        assertEquals("Unknown ad network", ShadowToast.getTextOfLatestToast());
        assertTrue(home.isFinishing());
    }
}
