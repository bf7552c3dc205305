// Stand-in for Unity Ads (com.unity3d.ads), an ad service not served here: initialize makes each placement
// asked about by a non-empty id ready and reports it on the main thread; show reports start and finish COMPLETED.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { }

    private static final Set<String> asked = new LinkedHashSet<>();
    private static final Set<String> ready = new LinkedHashSet<>();
    private static IUnityAdsListener listener;

    public static boolean isReady(String placementId) {
        if (!placementId.isEmpty()) {
            asked.add(placementId);
        }
        return ready.contains(placementId);
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener unityAdsListener, boolean testMode) {
        listener = unityAdsListener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                // Only ids passed to isReady before this runs become ready; later ones never do.
                for (String placementId : new ArrayList<>(asked)) {
                    ready.add(placementId);
                    listener.onUnityAdsReady(placementId);
                }
            }
        });
    }

    public static void show(Activity activity, String placementId) {
        // Both callbacks fire at once and no ad is shown, unlike Unity.
        listener.onUnityAdsStart(placementId);
        listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
    }
}
