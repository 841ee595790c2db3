package com.Ralririo.Goldimages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

/**
 * Static helper that loads, counts and shows interstitials through AdMob, Facebook Audience
 * Network or Unity Ads. The network is picked by comparing adNetwork with names saved in the
 * "figs" preferences. All state is static, so only one loading activity and one ad per network and
 * loader is tracked at a time.
 */
public class onwards {

    /**
     * hostActivity is the activity that last called loadAndShow or preload. pendingActivity is the one
     * that last asked showPreloaded to show an ad.
     */
    private static Activity hostActivity, pendingActivity;
    // AdMob interstitial loaded by preload
    public static com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    /**
     * The "B" objects are loaded by loadAndShow and shown with autoShow true. adMobInterstitial and
     * facebookInterstitial are loaded by preload and shown with autoShow false.
     */
    private static com.google.android.gms.ads.InterstitialAd adMobInterstitialB;
    private static InterstitialAd facebookInterstitial;
    private static InterstitialAd facebookInterstitialB;
    // Unity placement and game id used by loadAndShow
    public static String haven = "", honesty = "";
    // Unity placement and game id used by preload
    public static String chellamuthu = "", murder = "";
    /**
     * Counts loadAndShow and preload calls since loadSettings first ran. While it is zero, isPreloadReady reports
     * no ad ready.
     */
    private static int loadCount;
    private static Context applicationContext;
    // Tag of the Ad Place currently being shown
    public static String inserts;
    // Tag of the Ad Place loaded last
    public static String mounting;
    private static SharedPreferences prefs;
    /**
     * adNetwork comes from setNetwork and is lowercased; the other three come from preferences. Every
     * branch compares with adNetwork.equals, so setNetwork must run before loading, checking or
     * showing. Saved names must be lower case to ever match.
     */
    private static String adNetwork, facebookNetwork, adMobNetwork, unityNetwork;
    /**
     * Request code used when starting indians. onActivityResult ignores results carrying any other code.
     */
    private static int activityRequestCode;
    // Tag of the Ad Place loaded by preload
    public static String leroy;
    private static AdRequest adRequest;
    private static Context toastContext;
    /**
     * errorPrefix is appended to AdMob error codes in logs and toasts. dashSeparator is stripped
     * from dates when building daily counter keys.
     */
    private static String errorPrefix, injunctionDefault, empty, dashSeparator;

    // Tag of the Ad Place loaded by loadAndShow
    public static String suffer;
    /**
     * Chooses which ad showSelected shows. showLoaded sets it true, for loadAndShow's ads; showPreloaded sets it
     * false, for preload's ads.
     */
    private static boolean autoShow;

    /**
     * c must not be null; the stored name is lowercased so it matches the saved lower-case names.
     */
    public static void setNetwork(String c) {
        adNetwork = c.toLowerCase();
    }

    /**
     * Reads the saved network names and settings once. The facebookNetwork null check turns later
     * calls into no-ops, so changed preferences only take effect in a new process. The context
     * that isPreloadReady and showSelected toast with is set on every call.
     */
    public static void loadSettings(Activity context) {
        applicationContext = context.getApplicationContext();
        // Fetch saved Ad Network information
        if (facebookNetwork == null) {
            prefs = context.getSharedPreferences("figs", Context.MODE_PRIVATE);
            loadCount = 0;
            empty = "";

            errorPrefix = prefs.getString("removal", empty);
            injunctionDefault = prefs.getString("wsop", empty);
            facebookNetwork = prefs.getString("richard", empty);
            adMobNetwork = prefs.getString("kriday", empty);
            unityNetwork = prefs.getString("abusive", empty);
            // Integer.parseInt throws NumberFormatException when neither the "injunction" nor the
            // "wsop" value is a number.
            activityRequestCode = Integer.parseInt(prefs.getString("injunction", injunctionDefault));
            // Must be set before any daily key is built, because String.replace rejects a null
            // target.
            dashSeparator = "-";
        }
    }

    //Daily display count of an Ad Place
    public static long dailyViews(Activity context, String lastPart) {
        // java.sql.Date prints yyyy-mm-dd in the default time zone. With dashes removed the key is
        // "turned" + yyyymmdd + lastPart, so the count starts again each local day.
        String key = "turned" + (new Date(System.currentTimeMillis())).toString().replace(dashSeparator, empty) + lastPart;
        prefs = context.getSharedPreferences("figs", Context.MODE_PRIVATE);
        return Long.valueOf(prefs.getLong(key, 0));
    }

    //Daily click count of an Ad Place
    public static long dailyClicks(Activity context, String lastPart) {
        // Same daily key layout as dailyViews, with the "duraimurugan" prefix that the click callbacks
        // write.
        final String key = "duraimurugan"  + (new Date(System.currentTimeMillis())).toString().replace(dashSeparator, empty) + lastPart;
        prefs = context.getSharedPreferences("figs", Context.MODE_PRIVATE);
        return Long.valueOf(prefs.getLong(key, 0));
    }

    /**
     * Records one more call for the Ad Place and decides whether to show it. It returns true when
     * callCount > skipCount, (callCount - skipCount - 1) is a multiple of interval, and the
     * "sarwar" count is below maxShown. Example: skipCount 2 and interval 3 give true on calls 3,
     * 6 and 9. Null arguments or interval 0 throw.
     */
    public static Boolean countCallAndCheck(Activity context, String lastPart, Long skipCount, Long interval, Long maxShown) {

        //First load how many times the Ad Place has been called so far
        prefs = context.getSharedPreferences("figs", Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedPreferencesEditor = prefs.edit();
        // This key has no date, so the call count keeps growing across days.
        final String key = "mailing" + lastPart;
        Long callCount = Long.valueOf(prefs.getLong(key, 0)) + 1;
        // The call is counted before the checks, so calls that return false still advance the
        // count.
        sharedPreferencesEditor.putLong(key, callCount);
        sharedPreferencesEditor.apply();

        //Next load the count hold how many times the Ad Place has been shown so far
        prefs = context.getSharedPreferences("figs", Context.MODE_PRIVATE);
        final String shownKey = "sarwar" + lastPart;
        Long shownCount = prefs.getLong(shownKey, 0);
        Long diff = callCount - skipCount - 1;

        //Check if interval is met so as to return true
        if (callCount > skipCount) {
            if (diff % interval == 0) {
                if (shownCount < maxShown) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Loads an interstitial for adTag and shows it as soon as it loads. On AdMob, onAdLoaded goes
     * through showLoaded, so the view is counted and indians may run first. On Facebook, onAdLoaded
     * shows the ad directly, and no view is counted. On Unity, adUnitId must be
     * "gameId#placementId".
     */
    public static void loadAndShow(String adUnitId, Activity context, Long waitMs, String adTag) {

        prefs = context.getSharedPreferences("figs", Context.MODE_PRIVATE);

        try {

            //Store Activity and insertId details for use in next methods
            hostActivity = context;
            toastContext = context;
            suffer = adTag;
            mounting = adTag;
            // Lets isPreloadReady tell "never loaded" apart from "loaded".
            loadCount = loadCount + 1;

            // Use the saved settings to determine what Ad Service to use
            if (adNetwork.equals(adMobNetwork)) {
                adMobInterstitialB = new com.google.android.gms.ads.InterstitialAd(context);
                adMobInterstitialB.setAdUnitId(adUnitId);
                adRequest = new AdRequest.Builder().build();
                adMobInterstitialB.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        if (adMobInterstitialB != null) {
                            showLoaded(hostActivity, waitMs, adTag);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        System.out.println(errorCode + errorPrefix);
                        // The "deceased" flag turns on error toasts here and elsewhere. It is also
                        // passed as Unity's test-mode flag.
                        if (prefs.getBoolean("deceased", false)) Toast.makeText(toastContext, errorCode + errorPrefix, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAdOpened() {
                        // Code to be executed when the ad is displayed.
                    }

                    @Override
                    public void onAdLeftApplication() {
                        // A click adds one to two daily counters: one for suffer, one for the tag
                        // saved under "nationals". It reads the static suffer, so a later loadAndShow
                        // call changes which tag gets the click.
                        SharedPreferences.Editor sharedPreferencesEditor = prefs.edit();
                        final String key0 = "duraimurugan" + (new Date(System.currentTimeMillis())).toString().replace(dashSeparator, empty) + suffer;
                        sharedPreferencesEditor.putLong(key0, Long.valueOf(prefs.getLong(key0, 0)) + 1);
                        final String key2 = "duraimurugan" + (new Date(System.currentTimeMillis())).toString().replace(dashSeparator, empty) + prefs.getString("nationals", empty);
                        sharedPreferencesEditor.putLong(key2, Long.valueOf(prefs.getLong(key2, 0)) + 1);
                        sharedPreferencesEditor.apply();
                        prefs = hostActivity.getSharedPreferences("figs", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {
                        // Code to be executed when the interstitial ad is closed.
                    }
                });
                adMobInterstitialB.loadAd(adRequest);
            } else if (adNetwork.equals(facebookNetwork)) {
                facebookInterstitialB = new InterstitialAd(context, adUnitId);
                facebookInterstitialB.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial ad displayed callback

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Interstitial dismissed callback
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Ad error callback
                        System.out.println(adError.getErrorMessage());
                        if (prefs.getBoolean("deceased", false)) Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial ad is loaded and ready to be displayed
                        if (facebookInterstitialB != null) {
                            facebookInterstitialB.show();
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Ad clicked callback
                        SharedPreferences.Editor sharedPreferencesEditor = prefs.edit();
                        final String key0 = "duraimurugan" + (new Date(System.currentTimeMillis())).toString().replace(dashSeparator, empty) + suffer;
                        sharedPreferencesEditor.putLong(key0, Long.valueOf(prefs.getLong(key0, 0)) + 1);
                        final String key2 = "duraimurugan" + (new Date(System.currentTimeMillis())).toString().replace(dashSeparator, empty) + prefs.getString("nationals", empty);
                        sharedPreferencesEditor.putLong(key2, Long.valueOf(prefs.getLong(key2, 0)) + 1);
                        sharedPreferencesEditor.apply();
                        prefs = hostActivity.getSharedPreferences("figs", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                    }
                });
                facebookInterstitialB.loadAd();
            } else if (adNetwork.equals(unityNetwork)) {
                // Only exactly one "#" yields two parts. Both fields are cleared first, so a bad
                // id leaves no placement from an earlier call.
                String arr[] = adUnitId.split("#");
                honesty = "";
                haven = "";
                if (arr.length == 2) {
                    honesty = arr[0];
                    haven = arr[1];
                    IUnityAdsListener iUnityAdsListener = new IUnityAdsListener() {
                        @Override
                        public void onUnityAdsReady(String s) {
                            // onUnityAdsReady fires for each placement; only loadAndShow's placement
                            // is shown.
                            if (s.equals(haven)) {
                                UnityAds.show(hostActivity, haven);
                            }
                        }

                        @Override
                        public void onUnityAdsStart(String s) {

                        }

                        @Override
                        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                            // COMPLETED and ERROR both add to the click counters; SKIPPED adds
                            // nothing.
                            if (finishState == UnityAds.FinishState.COMPLETED) {
                                SharedPreferences.Editor sharedPreferencesEditor = prefs.edit();
                                final String key0 = "duraimurugan" + (new Date(System.currentTimeMillis())).toString().replace(dashSeparator, empty) + suffer;
                                sharedPreferencesEditor.putLong(key0, Long.valueOf(prefs.getLong(key0, 0)) + 1);
                                final String key2 = "duraimurugan" + (new Date(System.currentTimeMillis())).toString().replace(dashSeparator, empty) + prefs.getString("nationals", empty);
                                sharedPreferencesEditor.putLong(key2, Long.valueOf(prefs.getLong(key2, 0)) + 1);
                                sharedPreferencesEditor.apply();
                                prefs = hostActivity.getSharedPreferences("figs", Context.MODE_PRIVATE);
                            } else if (finishState == UnityAds.FinishState.SKIPPED) {

                            } else if (finishState == UnityAds.FinishState.ERROR) {
                                SharedPreferences.Editor sharedPreferencesEditor = prefs.edit();
                                final String key0 = "duraimurugan" + (new Date(System.currentTimeMillis())).toString().replace(dashSeparator, empty) + suffer;
                                sharedPreferencesEditor.putLong(key0, Long.valueOf(prefs.getLong(key0, 0)) + 1);
                                final String key2 = "duraimurugan" + (new Date(System.currentTimeMillis())).toString().replace(dashSeparator, empty) + prefs.getString("nationals", empty);
                                sharedPreferencesEditor.putLong(key2, Long.valueOf(prefs.getLong(key2, 0)) + 1);
                                sharedPreferencesEditor.apply();
                                prefs = hostActivity.getSharedPreferences("figs", Context.MODE_PRIVATE);
                            }
                        }

                        @Override
                        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String errorString) {
                            System.out.println(errorString);
                            if (prefs.getBoolean("deceased", false)) Toast.makeText(toastContext, errorString, Toast.LENGTH_LONG).show();
                        }
                    };
                    UnityAds.initialize(hostActivity, honesty, iUnityAdsListener, prefs.getBoolean("deceased", false));
                    UnityAds.load(haven);
                } else {
                    // A malformed Unity id is reported only when the "deceased" flag is set.
                    if (prefs.getBoolean("deceased", false)) Toast.makeText(toastContext, prefs.getString("subbarao", empty), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
            if (prefs.getBoolean("deceased", false)) Toast.makeText(toastContext, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Loads an interstitial for adTag without showing it. isPreloadReady checks whether it is ready, and
     * showPreloaded shows it. It uses its own fields (adMobInterstitial, facebookInterstitial, murder,
     * chellamuthu, leroy), so it does not replace loadAndShow's ad.
     */
    public static void preload(String adUnitId, Activity context, String adTag) {

        prefs = context.getSharedPreferences("figs", Context.MODE_PRIVATE);

        try {

            //Store Activity and insertId details for use in next methods
            hostActivity = context;
            toastContext = context;
            leroy = adTag;
            mounting = adTag;
            loadCount = loadCount + 1;

            // Use the saved settings to determine what Ad Service to use
            if (adNetwork.equals(adMobNetwork)) {
                adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(context);
                adMobInterstitial.setAdUnitId(adUnitId);
                adRequest = new AdRequest.Builder().build();
                adMobInterstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.e("seminary", errorCode + errorPrefix);
                        if (prefs.getBoolean("deceased", false)) Toast.makeText(toastContext, errorCode + errorPrefix, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAdOpened() {
                        // Code to be executed when the ad is displayed.
                    }

                    @Override
                    public void onAdLeftApplication() {

                        SharedPreferences.Editor sharedPreferencesEditor = prefs.edit();
                        // Clicks on preload's ad are counted under leroy, the tag of the last
                        // preload call.
                        final String key = "duraimurugan" + (new Date(System.currentTimeMillis())).toString().replace(dashSeparator, empty) + leroy;
                        sharedPreferencesEditor.putLong(key, Long.valueOf(prefs.getLong(key, 0)) + 1);
                        final String key2 = "duraimurugan" + (new Date(System.currentTimeMillis())).toString().replace(dashSeparator, empty) + prefs.getString("nationals", empty);
                        sharedPreferencesEditor.putLong(key2, Long.valueOf(prefs.getLong(key2, 0)) + 1);
                        sharedPreferencesEditor.apply();
                        prefs = hostActivity.getSharedPreferences("figs", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {
                        // Code to be executed when the interstitial ad is closed.
                    }
                });
                adMobInterstitial.loadAd(adRequest);
            }
            else if (adNetwork.equals(facebookNetwork)) {
                facebookInterstitial = new InterstitialAd(context, adUnitId);
                facebookInterstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial ad displayed callback
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Interstitial dismissed callback
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Ad error callback
                        Log.e("seminary", adError.getErrorMessage() + errorPrefix);
                        if (prefs.getBoolean("deceased", false)) Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial ad is loaded and ready to be displayed
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Ad clicked callback
                        SharedPreferences.Editor sharedPreferencesEditor = prefs.edit();
                        final String key0 = "duraimurugan" + (new Date(System.currentTimeMillis())).toString().replace(dashSeparator, empty) + leroy;
                        sharedPreferencesEditor.putLong(key0, Long.valueOf(prefs.getLong(key0, 0)) + 1);
                        final String key2 = "duraimurugan" + (new Date(System.currentTimeMillis())).toString().replace(dashSeparator, empty) + prefs.getString("nationals", empty);
                        sharedPreferencesEditor.putLong(key2, Long.valueOf(prefs.getLong(key2, 0)) + 1);
                        sharedPreferencesEditor.apply();
                        prefs = hostActivity.getSharedPreferences("figs", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                    }
                });
                facebookInterstitial.loadAd();
            } else if (adNetwork.equals(unityNetwork)) {
                String arr[] = adUnitId.split("#");
                murder = "";
                chellamuthu = "";
                // A malformed Unity id leaves chellamuthu empty with no message. isPreloadReady then
                // asks Unity about an empty placement.
                if (arr.length == 2) {
                    murder = arr[0];
                    chellamuthu = arr[1];
                    IUnityAdsListener iUnityAdsListener = new IUnityAdsListener() {
                        @Override
                        public void onUnityAdsReady(String s) {

                        }

                        @Override
                        public void onUnityAdsStart(String s) {

                        }

                        @Override
                        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                            if (finishState == UnityAds.FinishState.COMPLETED) {
                                SharedPreferences.Editor sharedPreferencesEditor = prefs.edit();
                                final String key0 = "duraimurugan" + (new Date(System.currentTimeMillis())).toString().replace(dashSeparator, empty) + leroy;
                                sharedPreferencesEditor.putLong(key0, Long.valueOf(prefs.getLong(key0, 0)) + 1);
                                final String key2 = "duraimurugan" + (new Date(System.currentTimeMillis())).toString().replace(dashSeparator, empty) + prefs.getString("nationals", empty);
                                sharedPreferencesEditor.putLong(key2, Long.valueOf(prefs.getLong(key2, 0)) + 1);
                                sharedPreferencesEditor.apply();
                                prefs = hostActivity.getSharedPreferences("figs", Context.MODE_PRIVATE);
                            } else if (finishState == UnityAds.FinishState.SKIPPED) {

                            } else if (finishState == UnityAds.FinishState.ERROR) {
                                SharedPreferences.Editor sharedPreferencesEditor = prefs.edit();
                                final String key0 = "duraimurugan" + (new Date(System.currentTimeMillis())).toString().replace(dashSeparator, empty) + leroy;
                                sharedPreferencesEditor.putLong(key0, Long.valueOf(prefs.getLong(key0, 0)) + 1);
                                final String key2 = "duraimurugan" + (new Date(System.currentTimeMillis())).toString().replace(dashSeparator, empty) + prefs.getString("nationals", empty);
                                sharedPreferencesEditor.putLong(key2, Long.valueOf(prefs.getLong(key2, 0)) + 1);
                                sharedPreferencesEditor.apply();
                                prefs = hostActivity.getSharedPreferences("figs", Context.MODE_PRIVATE);
                            }
                        }

                        @Override
                        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String errorString) {
                            System.out.println(errorString);
                            if (prefs.getBoolean("deceased", false)) Toast.makeText(toastContext, errorString, Toast.LENGTH_LONG).show();
                        }
                    };
                    UnityAds.initialize(hostActivity, murder, iUnityAdsListener, prefs.getBoolean("deceased", false));
                    UnityAds.load(chellamuthu);
                }
            } else {
                // Reached only when adNetwork matches none of the three saved names.
                if (prefs.getBoolean("deceased", false)) Toast.makeText(toastContext, context.getSharedPreferences("figs", Context.MODE_PRIVATE).getString("subbarao", empty), Toast.LENGTH_LONG).show();
            }
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
            Log.e("seminary", ex.getMessage() + errorPrefix);

            if (prefs.getBoolean("deceased", false)) Toast.makeText(toastContext, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * True only when preload's ad is loaded and context has the same local class name as the
     * activity that loaded it. A new instance of that activity class passes. For Unity it asks
     * whether placement chellamuthu is ready.
     */
    public static boolean isPreloadReady(Activity context) {

        if (hostActivity == null) return false;
        if (context == null) return false;
        prefs = context.getSharedPreferences("figs", Context.MODE_PRIVATE);
        applicationContext = context.getApplicationContext();

        // Must come after both null checks; getLocalClassName is called on each activity.
        if (!hostActivity.getLocalClassName().equals(context.getLocalClassName())) return false;

        try {
            if (loadCount == 0) return false;

            if (adNetwork.equals(adMobNetwork)) {
                if (adMobInterstitial == null) return false;
                return adMobInterstitial.isLoaded();
            } else if (adNetwork.equals(facebookNetwork)) {
                if (facebookInterstitial == null) return false;
                return facebookInterstitial.isAdLoaded();
            } else if (adNetwork.equals(unityNetwork)) {
                return UnityAds.isReady(chellamuthu);
            } else {
                if (prefs.getBoolean("deceased", false)) Toast.makeText(applicationContext, prefs.getString("subbarao", empty), Toast.LENGTH_LONG).show();
                return false;
            }
        } catch (Exception e) {
            Log.e("seminary", e.getMessage() + errorPrefix);
            if (prefs.getBoolean("deceased", false)) Toast.makeText(applicationContext, e.getMessage(), Toast.LENGTH_LONG).show();
            return false;
        }
    }

    /**
     * Shows preload's ad. It counts a view for currentTag and for the "nationals" tag first. If
     * waitMs is non-zero, indians runs first and onActivityResult shows the ad on RESULT_OK; otherwise the
     * ad is shown at once.
     */
    public static void showPreloaded(Activity context, long waitMs, String currentTag) {

        prefs = context.getSharedPreferences("figs", Context.MODE_PRIVATE);
        // Set before the try block, so a later showSelected still picks preload's ads even after the early
        // return below.
        autoShow = false;

        try {

            pendingActivity = context;
            applicationContext = context.getApplicationContext();

            // Before any load, hostActivity is null; the exception lands in the catch block and is
            // only logged or toasted.
            if (!hostActivity.getLocalClassName().equals(pendingActivity.getLocalClassName())) {
                if (prefs.getBoolean("deceased", false))
                    Toast.makeText(applicationContext, prefs.getString("electro", empty), Toast.LENGTH_LONG).show();
                return;
            }
            inserts = currentTag;

            //Track number of views
            final SharedPreferences.Editor sharedPreferencesEditor = prefs.edit();
            // Same key layout as dailyViews, so dailyViews reads back this count.
            final String key = "turned" + (new Date(System.currentTimeMillis())).toString().replace(dashSeparator, empty) + inserts;
            Long views = Long.valueOf(prefs.getLong(key, 0)) + 1;
            sharedPreferencesEditor.putLong(key, views);
            // countCallAndCheck reads this count of the Ad Place's views against the rule's maxShown.
            sharedPreferencesEditor.putLong("sarwar" + inserts, prefs.getLong("sarwar" + inserts, 0) + 1);
            final String key2 = "turned" + (new Date(System.currentTimeMillis())).toString().replace(dashSeparator, empty) + prefs.getString("nationals", empty);
            Long views2 = Long.valueOf(prefs.getLong(key2, 0)) + 1;
            sharedPreferencesEditor.putLong(key2, views2);
            sharedPreferencesEditor.apply();
            prefs = context.getSharedPreferences("figs", Context.MODE_PRIVATE);

            if (waitMs != 0) {
                // Launch indians first; the ad is shown once it returns RESULT_OK
                Intent i = new Intent(applicationContext, indians.class);
                i.putExtra("dump", waitMs);
                i.putExtra("lionel", prefs.getString("lionel", empty));
                pendingActivity.startActivityForResult(i, activityRequestCode);
            } else {
                showSelected();
            }
        } catch (Exception e) {
            Log.e("seminary", e.getMessage() + errorPrefix);
            if (prefs.getBoolean("deceased", false)) Toast.makeText(applicationContext, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Counts and shows loadAndShow's ad the same way showPreloaded does, but without the activity
     * check. indians is started from hostActivity.
     */
    public static void showLoaded(Activity context, long waitMs, String currentTag) {

        prefs = context.getSharedPreferences("figs", Context.MODE_PRIVATE);
        autoShow = true;

        try {
            inserts = currentTag;

            //Track number of views
            final SharedPreferences.Editor sharedPreferencesEditor = prefs.edit();
            final String key = "turned" + (new Date(System.currentTimeMillis())).toString().replace(dashSeparator, empty) + inserts;
            Long views = Long.valueOf(prefs.getLong(key, 0)) + 1;
            sharedPreferencesEditor.putLong(key, views);
            // countCallAndCheck reads this count of the Ad Place's views against the rule's maxShown.
            sharedPreferencesEditor.putLong("sarwar" + inserts, prefs.getLong("sarwar" + inserts, 0) + 1);
            final String key2 = "turned" + (new Date(System.currentTimeMillis())).toString().replace(dashSeparator, empty) + prefs.getString("nationals", empty);
            Long views2 = Long.valueOf(prefs.getLong(key2, 0)) + 1;
            sharedPreferencesEditor.putLong(key2, views2);
            sharedPreferencesEditor.apply();
            prefs = context.getSharedPreferences("figs", Context.MODE_PRIVATE);

            if (waitMs != 0) {

                SharedPreferences.Editor sharedPreferencesEditor2 = prefs.edit();
                // "temp" gets the "vacant" value before indians runs. showSelected overwrites it with the
                // "journal" value just before showing.
                sharedPreferencesEditor2.putString("temp", prefs.getString("vacant", empty));
                sharedPreferencesEditor2.apply();

                // Launch indians first; the ad is shown once it returns RESULT_OK
                Intent i = new Intent(toastContext, indians.class);
                i.putExtra("dump", waitMs);
                i.putExtra("lionel", prefs.getString("lionel", empty));
                hostActivity.startActivityForResult(i, activityRequestCode);
            } else {
                showSelected();
            }
        } catch (Exception e) {
            if (prefs.getBoolean("deceased", false)) Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Releases ads for the current network. AdMob references are dropped, Facebook ads are
     * destroyed, and Unity holds nothing here.
     */
    public static void release(Activity context) {

        try {
            // Use the saved settings to determine what Ad Service to use
            if (adNetwork != null) {
                if (adNetwork.equals(adMobNetwork)) {
                    if (adMobInterstitial != null) adMobInterstitial = null;
                    if (adMobInterstitialB != null) adMobInterstitialB = null;
                }
                else if (adNetwork.equals(facebookNetwork)) {
                    if (facebookInterstitial != null) facebookInterstitial.destroy();
                    if (facebookInterstitialB != null) facebookInterstitialB.destroy();
                }
                else if (adNetwork.equals(unityNetwork)) {
                    // No cleanup required
                }
                else {
                    if (prefs.getBoolean("deceased", false)) Toast.makeText(context, prefs.getString("subbarao", empty), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            Log.e("seminary", e.getMessage());
            if (prefs.getBoolean("deceased", false)) Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Activity results must be forwarded here. Only RESULT_OK with activityRequestCode shows the
     * ad; a cancel shows nothing.
     */
    static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == activityRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                showSelected();
            }
        }
    }

    /**
     * Shows the ad selected by autoShow on the current network, after copying the "journal" tag
     * into "temp". A missing AdMob or Facebook object means nothing is shown. Unity is asked to
     * show whether or not the placement is ready.
     */
    static void showSelected() {
        try {
            String lastInsertTag = prefs.getString("journal", empty);
            // Use the saved settings to determine what Ad Service to use
            if (adNetwork.equals(adMobNetwork)) {
                if (autoShow) {
                    if (adMobInterstitialB != null) {
                        prefs.edit().putString("temp", lastInsertTag).apply();
                        adMobInterstitialB.show();
                    }
                } else {
                    if (adMobInterstitial != null) {
                        prefs.edit().putString("temp", lastInsertTag).apply();
                        adMobInterstitial.show();
                    }
                }
            } else if (adNetwork.equals(facebookNetwork)) {
                if (autoShow) {
                    if (facebookInterstitialB != null) {
                        prefs.edit().putString("temp", lastInsertTag).apply();
                        facebookInterstitialB.show();
                    }
                } else {
                    if (facebookInterstitial != null) {
                        prefs.edit().putString("temp", lastInsertTag).apply();
                        facebookInterstitial.show();
                    }
                }
            } else if (adNetwork.equals(unityNetwork)) {
                if (autoShow) {
                    prefs.edit().putString("temp", lastInsertTag).apply();
                    UnityAds.show(hostActivity, haven);
                } else {
                    prefs.edit().putString("temp", lastInsertTag).apply();
                    UnityAds.show(hostActivity, chellamuthu);
                }
            } else {
                if (prefs.getBoolean("deceased", false)) Toast.makeText(applicationContext, prefs.getString("subbarao", empty), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Log.e("seminary", e.getMessage());
            if (prefs.getBoolean("deceased", false)) Toast.makeText(applicationContext, e.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

}
