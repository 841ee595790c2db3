/*
 * Checks barbuda, the activity the launcher opens, with the settings shipped in figs. It covers
 * its texts and picture, the rate prompt that replaces the secondary button, and the primary
 * button, which first opens the store page and later more apps or a link. It also covers the
 * secondary button, which waits on indians before showing an ad. The wait screen reports back
 * through an activity result, and coming back to home finishes it or not, depending on which
 * screen was opened.
 */
package com.Ralririo.Goldimages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

public class HomeTest extends AppCase {

    @Test
    public void launcherOpensHomeWithShippedSettingsKeepingStoredOnes() {
        // A value stored before the first start survives the shipped defaults and becomes the
        // secondary button's label.
        figs().edit().putString("phys", "Leave").commit();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.Ralririo.Goldimages");
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        assertEquals(barbuda.class.getName(), launcher.activityInfo.name);

        barbuda home = start(barbuda.class);
        assertEquals("Gold Images", ((TextView) home.findViewById(R.id.entity)).getText().toString());
        assertEquals("Rate & more apps", home.primaryButton.getText().toString());
        assertEquals("Leave", home.secondaryButton.getText().toString());
        assertEquals(R.drawable.handhelds, shadowOf(((ImageView) home.findViewById(R.id.rate_5star_img)).getDrawable()).getCreatedFromResId());
        // The OK button of the rate prompt stays hidden on a normal start.
        assertEquals(View.GONE, home.findViewById(R.id.strategies).getVisibility());
        assertEquals(View.VISIBLE, home.secondaryButton.getVisibility());
    }

    @Test
    public void firstPrimaryPressOpensOwnStorePageAndCountsTheRating() {
        barbuda home = start(barbuda.class);
        home.primaryButton.performClick();
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.Ralririo.Goldimages"), shadowOf(home).getNextStartedActivity().getData());
        // The press is counted as 1 under "healthy" in figs.
        assertEquals(1, figs().getLong("healthy", 0));

        // Registering a resolver for the market scheme makes openStorePage target that store
        // activity directly with the market URI, instead of the web page it opened when nothing
        // resolved.
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.Ralririo.Goldimages"));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "StoreActivity";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = "com.android.vending";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(market, store);
        home.openStorePage(home, "com.Ralririo.Goldimages");
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(new ComponentName("com.android.vending", "StoreActivity"), opened.getComponent());
        assertEquals(market.getData(), opened.getData());

        // Once a rating was counted, the next start shows a different picture.
        assertEquals(R.drawable.nripendra, shadowOf(((ImageView) start(barbuda.class).findViewById(R.id.rate_5star_img)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void laterPrimaryPressOpensMoreAppsOrTheSettingsLink() {
        // A stored count of 1 makes the primary button open universe instead of the store page.
        figs().edit().putLong("healthy", 1).commit();
        barbuda home = start(barbuda.class);
        home.primaryButton.performClick();
        assertEquals(universe.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // With "signalling" set to ALWAYS, the same press opens a web link with only
        // FLAG_ACTIVITY_NEW_TASK set and stores "link" under "temp".
        timely("signalling", "ALWAYS");
        home = start(barbuda.class);
        home.primaryButton.performClick();
        Intent link = shadowOf(home).getNextStartedActivity();
        assertEquals(Uri.parse("https://example.com/more-apps"), link.getData());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, link.getFlags());
        assertEquals("link", figs().getString("temp", ""));
    }

    @Test
    public void secondaryButtonShowsReadyAdAfterTheWaitElseCloses() {
        barbuda home = start(barbuda.class);
        home.secondaryButton.performClick();
        // The secondary button starts indians for a result, passing 1000 under "dump", and home
        // stays open until the wait screen answers.
        IntentForResult wait = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(indians.class.getName(), wait.intent.getComponent().getClassName());
        assertEquals(1000, wait.intent.getLongExtra("dump", 0));
        assertFalse(home.isFinishing());
        // An OK result from the wait screen makes home show the home exit ad.
        shadowOf(home).receiveResult(wait.intent, Activity.RESULT_OK, new Intent());
        assertEquals(Collections.singletonList("admob-home-exit"), shownAds());

        // With a blank unit id in the kaman32 rule, the same press closes home instead.
        timely("kaman32", "2,1000,1,0,1,5,admob, ");
        home = start(barbuda.class);
        home.secondaryButton.performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void ratePromptHidesSecondaryButtonAndOkCloses() {
        // A stored 4 under "eight" makes this start show the rate prompt and set "staff" to 1.
        figs().edit().putLong("eight", 4).commit();
        barbuda home = start(barbuda.class);
        assertEquals(View.GONE, home.secondaryButton.getVisibility());
        Button ok = home.findViewById(R.id.strategies);
        assertEquals(View.VISIBLE, ok.getVisibility());
        // In the prompt the primary button is centred instead of aligned right; a rule value of 0
        // means that rule is off.
        int[] rules = ((RelativeLayout.LayoutParams) home.primaryButton.getLayoutParams()).getRules();
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(1, figs().getLong("staff", 0));
        ok.performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void adOnOpeningShowsAfterTheWaitScreen() {
        // The first start shows no opening ad; the second start opens indians with request code
        // 1001.
        start(barbuda.class);
        assertEquals(Collections.emptyList(), shownAds());
        barbuda home = start(barbuda.class);
        IntentForResult wait = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(1001, wait.requestCode);

        // The wait screen is built from the intent home sent, so it sees the same extras.
        indians waiting = Robolectric.buildActivity(indians.class, wait.intent).setup().get();
        assertEquals("Loading ad...", ((TextView) ((ViewGroup) ((ViewGroup) waiting.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0)).getText().toString());
        // The main looper is idled in steps: after one second the wait screen is still open, and
        // after two it has finished with RESULT_OK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(waiting.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(waiting.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(waiting).getResultCode());

        // Passing the wait screen's result back to home shows the opening ad and counts one daily
        // view under home_open.
        shadowOf(home).receiveResult(wait.intent, shadowOf(waiting).getResultCode(), shadowOf(waiting).getResultIntent());
        assertEquals(Arrays.asList("admob-home-open"), shownAds());
        assertEquals(1, onwards.dailyViews(home, "home_open"));

        // Started without home's intent, the wait screen does not finish even after ten minutes.
        indians stays = start(indians.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertFalse(stays.isFinishing());
    }

    @Test
    public void returningHomeStaysFromTheWaitScreenAndClosesFromMoreApps() {
        ActivityController<barbuda> home = Robolectric.buildActivity(barbuda.class).setup();
        // Coming back from the wait screen keeps home open, while coming back after universe was
        // started finishes it.
        start(indians.class);
        home.pause().resume();
        assertFalse(home.get().isFinishing());

        start(universe.class);
        home.pause().resume();
        assertTrue(home.get().isFinishing());
    }
}
