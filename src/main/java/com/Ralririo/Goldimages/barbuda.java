/*
 * Shows a full-screen prompt with two labelled buttons, a hidden close button and an image, and
 * decides which ad or store action each button triggers. Settings come from the shared "figs"
 * preferences: plain strings and counters, plus a JSON value under "timely" that Gson turns into a
 * dayada. Its kaman31 and kaman32 strings become jairaj limit rules, which are checked against
 * onwards view and click counts before ads are loaded, shown or preloaded. The "temp" key is
 * shared state: this class and indians write markers into it before leaving, and onResume reads it
 * to decide whether to stay or finish.
 */
package com.Ralririo.Goldimages;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

public class barbuda extends Activity {
    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    /**
     * Counters loaded from the long keys of the same name; only healthyCount and staffCount are
     * raised here, both in memory and in storage.
     */
    long healthyCount; // healthy
    long sessionsA; // eight
    long sessionsB; // bakhtawar
    long sessionsC; // prolonged
    long sessionsD; // suhrid
    long swarajCount; // swaraj
    long staffCount; // staff
    /**
     * Zeroed in onCreate and raised on each onResume, so the resume that follows creation is
     * skipped.
     */
    long resumeCount;
    Button primaryButton; // unwanted
    Button secondaryButton; // logical

    /**
     * The marker written to "temp" at creation, on destroy and after every later resume.
     */
    String homeState; // sich
    String primaryInput; // repertoire
    String secondaryInput; // virtues
    /**
     * homeTag and attractsTag are only compared with "temp" in onResume to decide whether the
     * activity stays open.
     */
    String homeTag; // vacant
    String attractsTag; // journal
    String shareState; // africa
    String tertiaryInput; // nationals
    String outletsKey; // everyday
    String quarterKey; // realtones
    String targetPackage; // nigerian
    String pending;
    String removalValue; // removal
    String ricanValue; // rican
    String tweedValue; // tweed
    String bouvetValue; // bouvet
    String adobeValue; // adobe
    String namitValue; // namit
    String tastesValue; // tastes
    /**
     * marketPrefix and webPrefix are prepended to a package name in openStorePage, and linkPrefix
     * to the "cooling" value.
     */
    String marketPrefix;
    String webPrefix;
    String linkPrefix;
    String handjobValue; // handjob
    String pulseDefault; // devadarshan
    String expectedPackage; // panties
    /**
     * Intent flags taken from "harley", or from the "devadarshan" value when "harley" is absent.
     */
    int pulseFlags; // harley

    private InterstitialAd interstitialAd;

    dayada config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resumeCount=0;
        config = new dayada();

        // Mode 0 is MODE_PRIVATE. Every class here shares this "figs" file, so the keys read below
        // are common to them all. The shipped settings are written into it on a first start.
        PreferenceManager.setDefaultValues(this, "figs", 0, R.xml.figs, false);
        prefs = getSharedPreferences("figs", 0);
        homeState = prefs.getString("sich","");
        primaryInput = prefs.getString("repertoire","");
        secondaryInput = prefs.getString("virtues","");
        homeTag = prefs.getString("vacant","");
        attractsTag = prefs.getString("journal","");
        shareState = prefs.getString("africa","");
        tertiaryInput = prefs.getString("nationals","");
        outletsKey = prefs.getString("everyday","");
        quarterKey = prefs.getString("realtones","");
        targetPackage = prefs.getString("nigerian","");
        pending = "";
        removalValue = prefs.getString("removal","");
        ricanValue = prefs.getString("rican","");
        tweedValue = prefs.getString("tweed","");
        bouvetValue = prefs.getString("bouvet","");
        adobeValue = prefs.getString("adobe","");
        namitValue = prefs.getString("namit","");
        tastesValue = prefs.getString("tastes","");
        marketPrefix = prefs.getString("navigator","");
        webPrefix = prefs.getString("dodge","");
        linkPrefix = prefs.getString("quantities","");
        handjobValue = prefs.getString("handjob","");
        pulseDefault = prefs.getString("devadarshan","");
        expectedPackage = prefs.getString("panties","");
        pulseFlags = Integer.parseInt(prefs.getString("harley",pulseDefault));

        SharedPreferences prefsTemp = getSharedPreferences("figs", 0);
        // Marks "temp" with homeState before anything this screen starts can overwrite it.
        prefsTemp.edit().putString("temp",homeState).apply();

        String JsonForConfig = prefs.getString("timely","");
        Gson gsonO = new Gson();
        // This local shadows the config field, so every later use of config in onCreate reads the
        // parsed "timely" JSON.
        dayada config = gsonO.fromJson(JsonForConfig, dayada.class);

        sessionsA = prefs.getLong("eight",0);
        sessionsB = prefs.getLong("bakhtawar",0);
        sessionsC = prefs.getLong("prolonged",0);
        sessionsD = prefs.getLong("suhrid",0);
        swarajCount = prefs.getLong("swaraj",0);
        healthyCount = prefs.getLong("healthy",0);
        staffCount = prefs.getLong("staff",0);

        setContentView(R.layout.seats);
        primaryButton = findViewById(R.id.unwanted);
        primaryButton.setText(prefs.getString("persuade",""));
        secondaryButton = findViewById(R.id.logical);
        secondaryButton.setText(prefs.getString("phys",""));

        primaryButton.setOnClickListener(new PrimaryClickListener(this));
        secondaryButton.setOnClickListener(new ActionListener(this));

        ImageView ratingImage = findViewById(R.id.rate_5star_img);
        final Button okButton = findViewById(R.id.strategies);
        okButton.setVisibility(View.GONE);
        okButton.setOnClickListener(new CloseListener(this));

        if(config.kaman31 == null){
            config.kaman31 = "";
        }
        onwards.loadSettings(this);
        // A null kaman31 becomes "", which jairaj parses as all zeros; a zero maxViewsToday then
        // fails the "<" test below for any count of 0 or more, so no opening ad is shown.
        jairaj r11 = new jairaj(config.kaman31);

        boolean showOpenAd = false;
        // An opening ad needs every check: views and clicks today under the rule's limits,
        // "healthy" still 0, "secs" set, and onwards.countCallAndCheck passing for skip, interval
        // and maxShown.
        if(onwards.dailyViews(this,primaryInput)<r11.maxViewsToday && onwards.dailyClicks(this,primaryInput)<r11.maxClicksToday && prefs.getLong("healthy",0) < 1 && prefs.getBoolean("secs",false) && onwards.countCallAndCheck(this,primaryInput,r11.skip,r11.interval,r11.maxShown)){
            showOpenAd = true;
        }

        // The first image is used once anything has been seen or done: tertiary views today, an ad
        // about to show, a stored "healthy" of 1 or more, or five compact layouts.
        if(onwards.dailyViews(this,tertiaryInput) != 0 || showOpenAd || healthyCount >= 1 || staffCount >= 5){
            ratingImage.setImageResource(R.drawable.nripendra);
        } else {
            ratingImage.setImageResource(R.drawable.handhelds);
            JsonForConfig = prefs.getString("timely","");
            gsonO = new Gson();
            config = gsonO.fromJson(JsonForConfig, dayada.class);
            if(config.kaman32 == null){
                config.kaman32 = "";
            }

            // Example for the second clause: sessionsC 10 and sessionsD 6 give 16 > 15, and
            // sessionsA 1 with sessionsB 1 gives 2 > 1, so the layout is compacted whatever the
            // first clause gives.
            if (((!prefs.getBoolean("secs",false) || onwards.dailyViews(this, tertiaryInput)==0)  && (sessionsA+sessionsB>config.saskatoon && config.digimon.equals(expectedPackage))) || ((sessionsC+sessionsD>15&&sessionsA+sessionsB>1))) {
                // The compact layout hides the second button, centres the first one and reveals
                // the close button.
                final Button secondaryButtonM6 = findViewById(R.id.logical);
                secondaryButtonM6.setVisibility(View.GONE);
                final Button primaryButtonM6 = findViewById(R.id.unwanted);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) primaryButtonM6.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,0);
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                primaryButtonM6.setLayoutParams(params);

                okButton.setVisibility(View.VISIBLE);

                editor = prefs.edit();
                // Each compact layout adds one to "staff", so once it reaches 5 the first image
                // branch is taken.
                long suhridA = prefs.getLong("staff",0) + 1;
                editor.putLong("staff",suhridA);
                editor.apply();
                prefs = getSharedPreferences("figs", 0);
                staffCount = staffCount + 1;
            }
        }

        TextView headerHome = findViewById(R.id.entity);
        headerHome.setText(prefs.getString("protocol",""));

        // The opening ad is requested only after the layout is final.
        if(showOpenAd){
            onwards.setNetwork(r11.network);
            onwards.loadAndShow(r11.adUnitId, this, r11.waitMs, primaryInput);
        }

        if(config.kaman32 == null){
            config.kaman32 = "";
        }

        jairaj r21 = new jairaj(config.kaman32);
        // Unlike the click path, this check does not call onwards.countCallAndCheck.
        if(onwards.dailyViews(this,secondaryInput)<r21.maxViewsToday && onwards.dailyClicks(this,secondaryInput)<r21.maxClicksToday && prefs.getLong("healthy",0) < 1 && prefs.getBoolean("secs",false)){
            onwards.setNetwork(r21.network);
            onwards.preload(r21.adUnitId, this, secondaryInput);
        }
    }

    /**
     * Handles the close button, which is visible only in the compact layout.
     */
    class CloseListener implements View.OnClickListener {
        final barbuda activity;

        CloseListener(barbuda activity) {
            super();
            this.activity = activity;
        }

        public void onClick(View v) {
            this.activity.finish();
        }
    }

    /**
     * Handles the second button, re-reading "timely" on every click so the current kaman32 rule
     * applies.
     */
    class ActionListener implements View.OnClickListener {
        final barbuda activity;

        ActionListener(barbuda activity) {
            super();
            this.activity = activity;
        }
        public void onClick(View v) {
            String JsonForConfig = prefs.getString("timely","");
            Gson gsonO = new Gson();
            dayada config = gsonO.fromJson(JsonForConfig, dayada.class);

            if(config.kaman32 == null){
                config.kaman32 = "";
            }
            jairaj r21 = new jairaj(config.kaman32);

            if(onwards.dailyViews(this.activity,secondaryInput)<r21.maxViewsToday && onwards.dailyClicks(this.activity,secondaryInput)<r21.maxClicksToday && prefs.getLong("healthy",0) < 1 && prefs.getBoolean("secs",false) && onwards.countCallAndCheck(this.activity,secondaryInput,r21.skip,r21.interval,r21.maxShown)){
                // If the ad is not ready the screen finishes rather than waiting for it.
                if(onwards.isPreloadReady(this.activity)){
                    onwards.showPreloaded(this.activity, r21.waitMs, secondaryInput);
                } else {
                    this.activity.finish();
                }
            } else {
                this.activity.finish();
            }
        }
    }

    /**
     * Handles the first button, using a config parsed once when the listener is made.
     */
    class PrimaryClickListener implements View.OnClickListener {
        final barbuda activity;

        dayada config;

        PrimaryClickListener (barbuda activity) {
            super();
            config = new Gson().fromJson(prefs.getString("timely", ""), dayada.class);
            this.activity = activity;
        }

        public void onClick (View v) {
            // Until a rating or five compact layouts, and with no tertiary views today, the button
            // opens the app's own store page.
            if(onwards.dailyViews(this.activity,tertiaryInput) == 0 && this.activity.healthyCount < 1 && this.activity.staffCount < 5){
                try {
                    openStorePage(this.activity,this.activity.getPackageName());

                    // "healthy" is raised only if openStorePage returns; an
                    // ActivityNotFoundException skips it and finishes instead.
                    editor = activity.prefs.edit();
                    long suhridA = activity.prefs.getLong("healthy",0) + 1;
                    editor.putLong("healthy",suhridA);
                    editor.apply();
                    prefs = getSharedPreferences("figs", 0);
                    activity.healthyCount = activity.healthyCount + 1;
                } catch (ActivityNotFoundException anfe) {
                    this.activity.finish();
                }
            } else {
                // && binds tighter than ||, so a quarterKey match always opens the link; with
                // sessionsA 2 and sessionsB 1 the odd sum of 3 stops an outletsKey match from
                // doing so.
                if ((this.activity.sessionsA + this.activity.sessionsB)%2 == 0 && config.signalling.toLowerCase().equals(outletsKey) || config.signalling.toLowerCase().equals(quarterKey)) {
                    final Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(linkPrefix + this.activity.prefs.getString("cooling","")));
                    intent.addFlags(pulseFlags);
                    try {
                        SharedPreferences prefsTemp = getSharedPreferences("figs", 0);
                        // Marks "temp" with shareState so onResume can tell where the user is
                        // coming back from.
                        prefsTemp.edit().putString("temp", shareState).apply();

                        this.activity.startActivity(intent);
                    } catch (ActivityNotFoundException anfe) {
                        this.activity.finish();
                    }
                } else {
                    this.activity.startActivity(new Intent(this.activity, universe.class));
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        SharedPreferences prefsTemp = getSharedPreferences("figs", 0);
        prefsTemp.edit().putString("temp",homeState).apply();

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        resumeCount = resumeCount + 1;
        // Later resumes stay only when "temp" holds homeTag, homeState, or attractsTag while
        // onwards.inserts equals primaryInput.
        if(resumeCount > 1) {
            boolean bContinue = false;
            if (resumeCount > 1) {
                if (getSharedPreferences("figs", 0).getString("temp", "").equals(homeTag)) {
                    bContinue = true;
                } else if (getSharedPreferences("figs", 0).getString("temp", "").equals(attractsTag)) {
                    if (!onwards.inserts.equals(primaryInput)) {
                        bContinue = false;
                    } else {
                        bContinue = true;
                    }
                } else if (getSharedPreferences("figs", 0).getString("temp", "").equals(homeState)) {
                    bContinue = true;
                }
            }

            if (bContinue) {
                String JsonForConfig = prefs.getString("timely", "");
                Gson gsonO = new Gson();
                dayada config = gsonO.fromJson(JsonForConfig, dayada.class);

                if(config.kaman32 == null){
                    config.kaman32 = "";
                }
                jairaj r21 = new jairaj(config.kaman32);

                // Every return that stays open repeats the preload checks, but without
                // countCallAndCheck.
                if (onwards.dailyViews(this, secondaryInput) < r21.maxViewsToday && onwards.dailyClicks(this, secondaryInput) < r21.maxClicksToday && prefs.getLong("healthy", 0) < 1 && prefs.getBoolean("secs", false)) {
                    // When onwards.isPreloadReady is true, the rule runs only if onwards.leroy differs
                    // from secondaryInput. Otherwise it runs every time the checks pass.
                    if (onwards.isPreloadReady(this)) {
                        if (!onwards.leroy.equals(secondaryInput)) {
                            onwards.release(barbuda.this);
                            onwards.setNetwork(r21.network);
                            onwards.preload(r21.adUnitId, barbuda.this, secondaryInput);
                        }
                    } else {
                        onwards.setNetwork(r21.network);
                        onwards.preload(r21.adUnitId, barbuda.this, secondaryInput);
                    }
                }
            }

            // "temp" is reset to homeState in both branches, so each resume judges only the most
            // recent marker.
            if (!bContinue) {
                SharedPreferences prefsTemp = getSharedPreferences("figs", 0);
                prefsTemp.edit().putString("temp", homeState).apply();
                finish();
            } else {
                SharedPreferences prefsTemp = getSharedPreferences("figs", 0);
                prefsTemp.edit().putString("temp", homeState).apply();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result codes are passed straight to onwards.
        onwards.onActivityResult(requestCode,resultCode, data);
    }

    /**
     * Looks for a handler of marketPrefix plus the package that belongs to targetPackage, and
     * launches it explicitly in a new, reset task; if none is found it opens webPrefix plus the
     * package instead.
     */
    public void openStorePage(Context context, String packageName) {
        boolean marketFound = false;

        final Intent marketIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(marketPrefix+packageName));
        final List<ResolveInfo> otherApps = context.getPackageManager().queryIntentActivities(marketIntent, 0);

        for (ResolveInfo otherApp: otherApps) {
            if (otherApp.activityInfo.applicationInfo.packageName

                    .equals(targetPackage)) {

                final ActivityInfo otherAppActivity = otherApp.activityInfo;
                final ComponentName componentName = new ComponentName(otherAppActivity.applicationInfo.packageName, otherAppActivity.name);
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

                marketIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                marketIntent.setComponent(componentName);
                context.startActivity(marketIntent);
                marketFound = true;
                break;
            }
        }
        if (!marketFound) {
            final Intent webIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(webPrefix+packageName));
            // An ActivityNotFoundException from this launch reaches the caller, which finishes the
            // screen.
            context.startActivity(webIntent);
        }
    }
}
