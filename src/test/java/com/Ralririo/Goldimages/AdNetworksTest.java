/*
 * Checks that onwards handles each of the three ad networks the same way, and that a bad network
 * or unit id is reported as a toast. For each network the test picks it with setNetwork, loads and
 * shows an ad at once, then preloads another, checks that it is ready and shows it. shownAds then
 * reads back which units reached the network libraries, in order.
 */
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
        // Clearing the log drops the ad that opening susie already showed, so the list below holds
        // only this loop's shows.
        ShadowLog.clear();
        for (String network : new String[] {"AdMob", "Facebook", "Unity"}) {
            onwards.setNetwork(network);
            onwards.loadAndShow("game#" + network + "-open", screen, 0L, "open");
            onwards.preload("game#" + network + "-exit", screen, "exit");
            assertTrue(network, onwards.isPreloadReady(screen));
            onwards.showPreloaded(screen, 0, "exit");
        }
        // For Unity only the text after '#' reaches the library, while AdMob and Audience Network
        // get the whole id.
        assertEquals(Arrays.asList("game#AdMob-open", "game#AdMob-exit", "game#Facebook-open", "game#Facebook-exit", "Unity-open", "Unity-exit"), shownAds());
    }

    @Test
    public void unityIdWithoutHashOrUnknownNetworkShowsTheErrorText() {
        timely("kaman32", "3,0,2,0,1,4,mopub,x-unit");
        figs().edit().putBoolean("deceased", true).commit();
        indians wait = start(indians.class);
        onwards.setNetwork("mopub");
        onwards.preload("x-unit", wait, "exit");
        // The reset comes after preload, so the toast checked next is one raised after preload
        // returned.
        ShadowToast.reset();
        assertFalse(onwards.isPreloadReady(wait));
        assertEquals("Unknown ad network", ShadowToast.getTextOfLatestToast());

        susie screen = start(susie.class);
        onwards.setNetwork("unity");
        onwards.loadAndShow("no-hash", screen, 0L, "open");
        assertEquals("Unknown ad network", ShadowToast.getTextOfLatestToast());

        barbuda home = start(barbuda.class);
        ShadowToast.reset();
        // With the kaman32 rule naming an unknown network, the secondary button shows the error
        // and closes home.
        home.secondaryButton.performClick();
        assertEquals("Unknown ad network", ShadowToast.getTextOfLatestToast());
        assertTrue(home.isFinishing());
    }
}
