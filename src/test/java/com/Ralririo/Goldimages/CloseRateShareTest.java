/*
 * Checks susie's three buttons and what happens when the user comes back to it. Rate opens the
 * app's store page, Share sends an ACTION_SEND text with a store link, and Close finishes the
 * screen. A second test shows that opening susie shows its ad, and that coming back finishes the
 * screen only once a button was pressed.
 */
package com.Ralririo.Goldimages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

public class CloseRateShareTest extends AppCase {

    @Test
    public void buttonsCloseRateAndShare() {
        susie screen = start(susie.class);
        Button rate = screen.findViewById(R.id.full);
        assertEquals("Rate", rate.getText().toString());
        rate.performClick();
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.Ralririo.Goldimages"), shadowOf(screen).getNextStartedActivity().getData());

        Button share = screen.findViewById(R.id.apartments);
        assertEquals("Share", share.getText().toString());
        share.performClick();
        Intent sent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.Ralririo.Goldimages", sent.getStringExtra(Intent.EXTRA_TEXT));

        Button close = screen.findViewById(R.id.messiah);
        assertEquals("Close", close.getText().toString());
        close.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void adOnOpeningShowsAndReturnStaysUntilAButtonWasUsed() {
        ActivityController<susie> screen = Robolectric.buildActivity(susie.class).setup();
        assertEquals(Collections.singletonList("close-open"), shownAds());
        // Pause and resume stand for leaving the screen and coming back; with no button used, it
        // stays open.
        screen.pause().resume();
        assertFalse(screen.get().isFinishing());

        screen.get().findViewById(R.id.apartments).performClick();
        // Once Share was pressed, coming back finishes the screen.
        screen.pause().resume();
        assertTrue(screen.get().isFinishing());
    }
}
