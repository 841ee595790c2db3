/*
 * Checks universe, the more apps screen: its opening ad, eight entries that each open a store
 * page, the share item in its menu and its close button. Each entry is three views, found by id
 * and checked in order: a name, a clickable view and a subtitle.
 */
package com.Ralririo.Goldimages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Collections;

public class MoreAppsTest extends AppCase {

    @Test
    public void entriesOpenTheirStorePagesCloseAndShare() {
        // Home is opened first, and the only ad logged is the one universe shows.
        start(barbuda.class);
        universe screen = Robolectric.buildActivity(universe.class).setup().get();
        assertEquals(Collections.singletonList("facebook-more-apps"), shownAds());
        assertEquals("More apps", ((TextView) screen.findViewById(R.id.issues)).getText().toString());
        // Each row holds the ids of one entry's name, the view that opens its store page, and its
        // subtitle.
        int[][] entries = {{R.id.torch, R.id.ipods, R.id.aperture}, {R.id.brandon, R.id.perform, R.id.rammohan},
                {R.id.protectors, R.id.lithium, R.id.overstock}, {R.id.dominate, R.id.governors, R.id.shore},
                {R.id.spokane, R.id.wayne, R.id.recess}, {R.id.hong, R.id.morrison, R.id.parcels},
                {R.id.broadband, R.id.exhaustive, R.id.proofs}, {R.id.pumpkin, R.id.clears, R.id.nuevo}};
        String[] names = {"One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight"};
        for (int i = 0; i < entries.length; i++) {
            assertEquals("App " + names[i], ((TextView) screen.findViewById(entries[i][0])).getText().toString());
            assertEquals("Free on the store", ((TextView) screen.findViewById(entries[i][2])).getText().toString());
            screen.findViewById(entries[i][1]).performClick();
            // Entry i opens the page of the app numbered i + 1, so the first row gives app1 and
            // the last gives app8.
            assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.example.app" + (i + 1)), shadowOf(screen).getNextStartedActivity().getData());
        }

        // The share item is visible in the options menu, and selecting it sends plain text with
        // this app's own store link.
        assertTrue(shadowOf(screen).getOptionsMenu().findItem(R.id.action_share).isVisible());
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.action_share));
        Intent sent = shadowOf(screen).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.Ralririo.Goldimages", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("text/plain", sent.getType());

        // Close finishes the screen.
        screen.findViewById(R.id.close).performClick();
        assertTrue(screen.isFinishing());
    }
}
