// Stand-in for Unity Ads (an ad service that can't be reached here); see README.
// load makes a placement ready at once unless its id is empty; show logs the placement it shows.
package com.unity3d.ads;

import android.app.Activity;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { INVALID_ARGUMENT, SHOW_ERROR }

    private static IUnityAdsListener listener;
    private static final Set<String> ready = new HashSet<>();

    public static void initialize(Activity activity, String gameId, IUnityAdsListener unityAdsListener, boolean testMode) {
        listener = unityAdsListener;
    }

    public static void load(String placementId) {
        if (placementId == null || placementId.isEmpty()) {
            if (listener != null) listener.onUnityAdsError(UnityAdsError.INVALID_ARGUMENT, "No placement id");
            return;
        }
        ready.add(placementId);
        if (listener != null) listener.onUnityAdsReady(placementId);
    }

    public static boolean isReady(String placementId) {
        return ready.contains(placementId);
    }

    public static void show(Activity activity, String placementId) {
        if (!ready.contains(placementId)) {
            if (listener != null) listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, "Placement " + placementId + " is not ready");
            return;
        }
        Log.i("UnityAds", "showed " + placementId);
        if (listener != null) listener.onUnityAdsStart(placementId);
    }
}
