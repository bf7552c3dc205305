/*
 * Loads and shows full-screen interstitial ads from one of three networks: AdMob, Facebook
 * Audience Network or Unity Ads. The network is chosen by comparing the lowercased name from
 * setNetworkName with network names that init reads from the "groups" SharedPreferences file.
 * There are two ad slots: a launch slot filled by loadInterstitial, which shows itself as soon as
 * it loads, and a second slot filled by loadInterstitialWithRegional, which waits for isAdReady
 * and showAd. A show either goes straight to the network or first runs the robotic activity with a
 * countdown; its OK result comes back through onActivityResult to showPendingAd, and the
 * useLaunchAd flag decides which slot is shown. All state is static, and daily show and click
 * counters live in the same preferences file under keys built from today's date.
 */
package com.TellaLin.Japaneseimage.JapaneseBackgroundwallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

/**
 * Every member is static, so callers use the class directly and each load overwrites the shared
 * fields that the previous load set.
 */
public class AdManager {

    /**
     * Lowercased by setNetworkName and compared with equals against the three stored network
     * names, which are not lowercased, so a stored name with capitals never matches. Until
     * setNetworkName runs it is null, and every load, readiness check and show then fails inside
     * its try block.
     */
    private static String networkName;

    /**
     * Second-slot AdMob ad: loadInterstitialWithRegional fills it, isAdReady and showPendingAd
     * read it, and destroyAds sets it to null.
     */
    public static InterstitialAd admobAd;
    /**
     * Launch-slot AdMob ad from loadInterstitial; once it loads, its listener shows it through
     * showLoadedAd.
     */
    private static InterstitialAd admobLaunchAd;
    /**
     * Rebuilt by each AdMob load of either slot.
     */
    private static AdRequest adRequest;

    /**
     * Second-slot Facebook ad; destroyAds calls destroy on it but leaves the field pointing at it.
     */
    private static com.facebook.ads.InterstitialAd facebookAd;
    /**
     * Launch-slot Facebook ad, which shows itself from its own onAdLoaded.
     */
    private static com.facebook.ads.InterstitialAd facebookLaunchAd;

    /**
     * Activity that made the latest load. isAdReady and showAd compare its local class name with
     * the caller's, and the Unity and launch-countdown paths show from it.
     */
    private static Activity currentActivity;
    /**
     * Activity passed to showAd; it starts the countdown activity for the second slot.
     */
    private static Activity showActivity;
    /**
     * Application context taken in showAd and used for toasts in isAdReady, showAd and
     * showPendingAd, so it stays null until showAd first runs.
     */
    private static Context applicationContext;
    /**
     * The loading activity itself, used for toasts in load callbacks and for the countdown Intent
     * in showLoadedAd.
     */
    private static Context appContext;

    /**
     * Handle to the "groups" preferences file. Nearly every method and callback reassigns it, and
     * showPendingAd uses whichever handle was set last.
     */
    private static SharedPreferences prefs;

    /**
     * Placement of the latest load of either slot.
     */
    public static String lastPlacement;
    /**
     * Launch-slot placement. Click callbacks read this field when they fire, not the placement
     * given at load time, so a newer loadInterstitial call changes which placement an earlier ad's
     * click is counted under.
     */
    public static String adPlacement;
    /**
     * Second-slot placement, read by its click callbacks in the same way.
     */
    public static String adPlacementAlt;
    /**
     * Set only by showAd and showLoadedAd.
     */
    public static String lastRequestedPlacement;

    /**
     * Fallback text handed to Integer.parseInt when the "rebuild" preference is absent.
     */
    private static String birdDefault;
    /**
     * Stored network names compared with networkName. A non-null facebookNetwork also marks init
     * as already done.
     */
    private static String facebookNetwork;
    private static String admobNetwork;
    private static String unityNetwork;
    /**
     * Counts load calls of both kinds in this process; isAdReady answers false while it is zero.
     */
    private static int adCallCount;
    /**
     * Request code for the countdown activity, matched again in onActivityResult.
     */
    private static int requestCode;
    /**
     * Removed from the java.sql.Date text in counter keys, so yyyy-mm-dd becomes yyyymmdd. It
     * stays null until init runs, and building a key then throws.
     */
    private static String dateSeparator;
    private static String emptyString;
    /**
     * Appended to error codes and messages in logs and toasts.
     */
    private static String errorPrefix;

    /**
     * A null name throws NullPointerException. toLowerCase here uses the default locale.
     */
    public static void setNetworkName(String name) {
        networkName = name.toLowerCase();
    }

    /**
     * The body runs once per process: after the first pass facebookNetwork holds the stored string
     * or the empty default, never null. If the "rebuild" value (or its fallback) is not an
     * integer, parseInt throws out of init after facebookNetwork is set, so dateSeparator stays
     * unset and later calls skip the body.
     */
    public static void init(Activity activity) {
        if (facebookNetwork == null) {
            prefs = activity.getSharedPreferences("groups", Context.MODE_PRIVATE);

            adCallCount = 0;
            emptyString = "";
            errorPrefix = prefs.getString("technology", emptyString);
            birdDefault = prefs.getString("bird", emptyString);
            facebookNetwork = prefs.getString("witness", emptyString);
            admobNetwork = prefs.getString("floor", emptyString);
            unityNetwork = prefs.getString("adil", emptyString);
            requestCode = Integer.parseInt(prefs.getString("rebuild", birdDefault));
            dateSeparator = "-";
        }
    }


    /**
     * Selects the slot showPendingAd shows: showAd clears it and showLoadedAd sets it.
     */
    private static boolean useLaunchAd = false;

    /**
     * Reads today's show counter for a placement, which showAd and showLoadedAd write. The key is
     * "swivel", then the date without dashes, then the placement, so counts restart each day and a
     * missing key reads as 0. init must run first to set dateSeparator and emptyString.
     */
    public static long getShowCount(Activity activity, String placement) {
        String key = "swivel" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + placement;
        prefs = activity.getSharedPreferences("groups", Context.MODE_PRIVATE);
        return prefs.getLong(key, 0);
    }

    /**
     * Same key scheme with "parakram": the counter that click callbacks and Unity finish callbacks
     * increment.
     */
    public static long getClickCount(Activity activity, String placement) {
        String key = "parakram" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + placement;
        prefs = activity.getSharedPreferences("groups", Context.MODE_PRIVATE);
        return prefs.getLong(key, 0);
    }

    // Counts each call per placement; true once past skipFirst calls, every minAdFrequency calls, while this launch's draw for the placement is under maxDraw.
    public static Boolean shouldShowAd(Activity activity, String placement, Long skipFirst, Long minAdFrequency, Long maxDraw) {

        // The call counter is stored before the decision, so every call counts even when no ad
        // follows.
        prefs = activity.getSharedPreferences("groups", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        String callKey = "sheds" + placement;
        Long callCount = prefs.getLong(callKey, 0) + 1;
        editor.putLong(callKey, callCount);
        editor.apply();

        prefs = activity.getSharedPreferences("groups", Context.MODE_PRIVATE);
        // Only read here: no method of this class writes the "treadmill" key, and a missing key
        // reads as 0.
        Long draw = prefs.getLong("treadmill" + placement, 0);

        // With skipFirst 2 and minAdFrequency 3, calls 3, 6 and 9 leave remainder 0 and pass,
        // while call 4 leaves 1 and fails. A minAdFrequency of 0 throws ArithmeticException, and
        // any null argument throws when unboxed.
        Long moduloValue = (callCount - skipFirst - 1);
        return callCount > skipFirst && (moduloValue % minAdFrequency) == 0 && draw < maxDraw;
    }


    /**
     * Loads the launch slot and shows it as soon as the network reports it ready. Only the AdMob
     * path passes countdown on to showLoadedAd; Facebook shows directly, and Unity shows when
     * ready, or at once if it is already ready. Exceptions inside the try are printed and, when
     * the "pant" flag is true, toasted.
     */
    public static void loadInterstitial(String adUnitId, Activity activity, final Long countdown, final String placement) {

        prefs = activity.getSharedPreferences("groups", Context.MODE_PRIVATE);

        try {
            // The callbacks read these statics later, so they must be set before any listener can
            // fire.
            currentActivity = activity;
            appContext = activity;
            adPlacement = placement;
            lastPlacement = placement;
            adCallCount++;

            // Branches are tried in order, so if two stored names are equal the earlier network
            // wins; a name that matches none does nothing in this method.
            if (networkName.equals(admobNetwork)) {
                admobLaunchAd = new InterstitialAd(activity);
                admobLaunchAd.setAdUnitId(adUnitId);
                adRequest = new AdRequest.Builder().build();
                admobLaunchAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Skips the show if destroyAds has cleared the field since the load
                        // started.
                        if (admobLaunchAd != null) {
                            showLoadedAd(currentActivity, countdown, placement);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        System.out.println(String.valueOf(errorCode) + errorPrefix);
                        if (prefs.getBoolean("pant", false)) {
                            Toast.makeText(appContext, String.valueOf(errorCode) + errorPrefix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Counts a click: increments today's "parakram" counter for the current
                        // adPlacement and a second counter keyed by the "instead" preference, then
                        // writes both with one apply.
                        SharedPreferences.Editor editor = prefs.edit();
                        String todayTime = new Date(System.currentTimeMillis()).toString();
                        String statKey = "parakram" + todayTime.replace(dateSeparator, emptyString) + adPlacement;
                        long count = prefs.getLong(statKey, 0);
                        editor.putLong(statKey, ++count);
                        statKey = "parakram" + todayTime.replace(dateSeparator, emptyString) + prefs.getString("instead", emptyString);
                        count = prefs.getLong(statKey, 0);
                        editor.putLong(statKey, ++count);
                        editor.apply();
                        // Refreshes the shared handle from the loading activity after the write.
                        prefs = currentActivity.getSharedPreferences("groups", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdClosed() {
                    }
                });
                admobLaunchAd.loadAd(adRequest);
            } else if (networkName.equals(facebookNetwork)) {
                facebookLaunchAd = new com.facebook.ads.InterstitialAd(activity, adUnitId);
                facebookLaunchAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        System.out.println(adError.getErrorMessage());
                        if (prefs.getBoolean("pant", false)) {
                            Toast.makeText(appContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Shows without going through showLoadedAd, so no countdown runs, no show
                        // counter is incremented and useLaunchAd is left unchanged.
                        if (facebookLaunchAd != null) {
                            facebookLaunchAd.show();
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Click counting, the same as the AdMob launch listener.
                        SharedPreferences.Editor editor = prefs.edit();
                        String todayTime = new Date(System.currentTimeMillis()).toString();
                        String statKey = "parakram" + todayTime.replace(dateSeparator, emptyString) + adPlacement;
                        long count = prefs.getLong(statKey, 0);
                        editor.putLong(statKey, ++count);
                        statKey = "parakram" + todayTime.replace(dateSeparator, emptyString) + prefs.getString("instead", emptyString);
                        count = prefs.getLong(statKey, 0);
                        editor.putLong(statKey, ++count);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("groups", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                facebookLaunchAd.loadAd();
            } else if (networkName.equals(unityNetwork)) {
                // Unity unit ids have the form "gameId#placementId"
                String[] adIds = adUnitId.split("#");
                unityGameId = "";
                unityFirstPlacement = "";
                // Any other split count, such as an id without "#" or with two of them, skips
                // Unity and toasts the "avenue" text when "pant" is set.
                if (adIds.length == 2) {
                    unityGameId = adIds[0];
                    unityFirstPlacement = adIds[1];
                    // The last argument to initialize is the SDK's test-mode flag, taken from
                    // "pant". If the placement is already ready, the else branch shows it at once.
                    if (!UnityAds.isReady(unityFirstPlacement)) {
                        UnityAds.initialize(currentActivity, unityGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {
                                // The listener hears readiness for every placement, so it filters
                                // on the launch placement, read from the field when the callback
                                // fires.
                                if (s.equals(unityFirstPlacement)) {
                                    UnityAds.show(currentActivity, unityFirstPlacement);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                // COMPLETED and ERROR finishes both increment the click counters;
                                // SKIPPED records nothing.
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String todayTime = new Date(System.currentTimeMillis()).toString();
                                    String statKey = "parakram" + todayTime.replace(dateSeparator, emptyString) + adPlacement;
                                    long count = prefs.getLong(statKey, 0);
                                    editor.putLong(statKey, ++count);
                                    statKey = "parakram" + todayTime.replace(dateSeparator, emptyString) + prefs.getString("instead", emptyString);
                                    count = prefs.getLong(statKey, 0);
                                    editor.putLong(statKey, ++count);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("groups", Context.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String todayTime = new Date(System.currentTimeMillis()).toString();
                                    String statKey = "parakram" + todayTime.replace(dateSeparator, emptyString) + adPlacement;
                                    long count = prefs.getLong(statKey, 0);
                                    editor.putLong(statKey, ++count);
                                    statKey = "parakram" + todayTime.replace(dateSeparator, emptyString) + prefs.getString("instead", emptyString);
                                    count = prefs.getLong(statKey, 0);
                                    editor.putLong(statKey, ++count);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("groups", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if (prefs.getBoolean("pant", false)) {
                                    Toast.makeText(appContext, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("pant", false));
                    } else {
                        // Shown directly, so showLoadedAd and its show counters are bypassed.
                        UnityAds.show(currentActivity, unityFirstPlacement);
                    }
                } else {
                    if (prefs.getBoolean("pant", false)) {
                        Toast.makeText(appContext, prefs.getString("avenue", emptyString), Toast.LENGTH_LONG).show();
                    }
                }
            }

        } catch (Exception ex) {
            // Exceptions inside the try never reach the caller; a null activity fails before the
            // try, at the preferences lookup.
            System.out.println(ex.getMessage());
            if (prefs.getBoolean("pant", false)) {
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Loads the second slot without showing it: each network's onAdLoaded is empty, so the ad
     * waits for isAdReady and showAd. Click callbacks count under adPlacementAlt.
     */
    public static void loadInterstitialWithRegional(String adUnitId, Activity activity, final String placement) {

        prefs = activity.getSharedPreferences("groups", Context.MODE_PRIVATE);

        try {
            currentActivity = activity;
            appContext = activity;
            adPlacementAlt = placement;
            lastPlacement = placement;
            adCallCount++;

            if (networkName.equals(admobNetwork)) {
                admobAd = new InterstitialAd(activity);
                admobAd.setAdUnitId(adUnitId);
                adRequest = new AdRequest.Builder().build();
                admobAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Logged under the tag "davis" with errorPrefix appended, then toasted
                        // when "pant" is true.
                        Log.e("davis", String.valueOf(errorCode) + errorPrefix);
                        if (prefs.getBoolean("pant", false)) {
                            Toast.makeText(appContext, String.valueOf(errorCode) + errorPrefix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor editor = prefs.edit();
                        String todayTime = new Date(System.currentTimeMillis()).toString();
                        String statKey = "parakram" + todayTime.replace(dateSeparator, emptyString) + adPlacementAlt;
                        long count = prefs.getLong(statKey, 0);
                        editor.putLong(statKey, ++count);
                        statKey = "parakram" + todayTime.replace(dateSeparator, emptyString) + prefs.getString("instead", emptyString);
                        count = prefs.getLong(statKey, 0);
                        editor.putLong(statKey, ++count);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("groups", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdOpened() {
                    }


                    @Override
                    public void onAdClosed() {
                    }
                });
                admobAd.loadAd(adRequest);
            } else if (networkName.equals(facebookNetwork)) {
                facebookAd = new com.facebook.ads.InterstitialAd(activity, adUnitId);
                facebookAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("davis", adError.getErrorMessage() + errorPrefix);
                        if (prefs.getBoolean("pant", false)) {
                            Toast.makeText(appContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Click counting, the same as the launch slot but under adPlacementAlt.
                        SharedPreferences.Editor editor = prefs.edit();
                        String todayTime = new Date(System.currentTimeMillis()).toString();
                        String statKey = "parakram" + todayTime.replace(dateSeparator, emptyString) + adPlacementAlt;
                        long count = prefs.getLong(statKey, 0);
                        editor.putLong(statKey, ++count);
                        statKey = "parakram" + todayTime.replace(dateSeparator, emptyString) + prefs.getString("instead", emptyString);
                        count = prefs.getLong(statKey, 0);
                        editor.putLong(statKey, ++count);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("groups", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                facebookAd.loadAd();
            } else if (networkName.equals(unityNetwork)) {
                // Same "gameId#placementId" split as the launch slot; a malformed id leaves both
                // Alt fields empty and skips initialize without any toast.
                String[] adIds = adUnitId.split("#");
                unityGameIdAlt = "";
                unityPlacementAlt = "";
                if (adIds.length == 2) {
                    unityGameIdAlt = adIds[0];
                    unityPlacementAlt = adIds[1];
                    // If the placement is already ready, nothing more happens here and isAdReady
                    // reports it.
                    if (!UnityAds.isReady(unityPlacementAlt)) {
                        UnityAds.initialize(currentActivity, unityGameIdAlt, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {

                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                // The editor is taken before the state check, but only COMPLETED
                                // and ERROR change and apply it.
                                SharedPreferences.Editor editor = prefs.edit();
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    String todayTime = new Date(System.currentTimeMillis()).toString();
                                    String statKey = "parakram" + todayTime.replace(dateSeparator, emptyString) + adPlacementAlt;
                                    long count = prefs.getLong(statKey, 0);
                                    editor.putLong(statKey, ++count);
                                    statKey = "parakram" + todayTime.replace(dateSeparator, emptyString) + prefs.getString("instead", emptyString);
                                    count = prefs.getLong(statKey, 0);
                                    editor.putLong(statKey, ++count);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("groups", Context.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {
                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    String todayTime = new Date(System.currentTimeMillis()).toString();
                                    String statKey = "parakram" + todayTime.replace(dateSeparator, emptyString) + adPlacementAlt;
                                    long count = prefs.getLong(statKey, 0);
                                    editor.putLong(statKey, ++count);
                                    statKey = "parakram" + todayTime.replace(dateSeparator, emptyString) + prefs.getString("instead", emptyString);
                                    count = prefs.getLong(statKey, 0);
                                    editor.putLong(statKey, ++count);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("groups", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if (prefs.getBoolean("pant", false)) {
                                    Toast.makeText(appContext, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("pant", false));
                    }
                }

            } else {
                // Unlike loadInterstitial, an unmatched network name toasts the "avenue" text
                // here.
                if (prefs.getBoolean("pant", false)) {
                    Toast.makeText(appContext, appContext.getSharedPreferences("groups", Context.MODE_PRIVATE).getString("avenue", emptyString), Toast.LENGTH_LONG).show();
                }
            }

        } catch (Exception ex) {
            System.out.println(ex.getMessage());
            Log.e("davis", ex.getMessage() + errorPrefix);
            if (prefs.getBoolean("pant", false)) {
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }


    public static String unityGameId = "";
    public static String unityFirstPlacement = "";

    public static String unityGameIdAlt = "";
    public static String unityPlacementAlt = "";

    /**
     * True only when the second slot is loaded for the same activity class that asks. It needs a
     * prior load in this process, a matching local class name and the network's own ready check.
     * The launch slot is never consulted. An unmatched network or any exception gives false.
     */
    public static boolean isAdReady(Activity activity) {
        if (currentActivity == null)
            return false;
        if (activity == null)
            return false;
        prefs = activity.getSharedPreferences("groups", Context.MODE_PRIVATE);
        // Comparing class names rather than instances lets a new instance of the loading
        // activity's class still see the ad that an earlier instance loaded.
        if (!currentActivity.getLocalClassName().equals(activity.getLocalClassName())) {
            return false;
        }
        try {
            if (adCallCount == 0) {
                return false;
            }
            if (networkName.equals(admobNetwork)) {
                if (admobAd == null)
                    return false;
                return admobAd.isLoaded();
            } else if (networkName.equals(facebookNetwork)) {
                if (facebookAd == null)
                    return false;
                return facebookAd.isAdLoaded();
            } else if (networkName.equals(unityNetwork)) {
                // Asks the SDK about the second-slot placement by name.
                return UnityAds.isReady(unityPlacementAlt);
            } else {
                if (prefs.getBoolean("pant", false)) {
                    Toast.makeText(applicationContext, prefs.getString("avenue", emptyString), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception ex) {
            Log.e("davis", ex.getMessage() + errorPrefix);
            if (prefs.getBoolean("pant", false)) {
                Toast.makeText(applicationContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
            return false;
        }

        return false;
    }

    /**
     * Shows the second slot, first through the countdown activity when countdown is nonzero. A
     * caller whose activity class differs from the loading one gets only the "blackberry" toast.
     * With no prior load, currentActivity is null and the comparison throws inside the try.
     */
    public static void showAd(Activity activity, long countdown, String placement) {
        prefs = activity.getSharedPreferences("groups", Context.MODE_PRIVATE);
        // Cleared first, so even an early return leaves the next showPendingAd on the second slot.
        useLaunchAd = false;

        try {
            showActivity = activity;
            applicationContext = activity.getApplicationContext();

            if (!currentActivity.getLocalClassName().equals(showActivity.getLocalClassName())) {
                if (prefs.getBoolean("pant", false)) {
                    Toast.makeText(applicationContext, prefs.getString("blackberry", emptyString), Toast.LENGTH_LONG).show();
                }
                return;
            }

            lastRequestedPlacement = placement;
            // Increments today's "swivel" counter for this placement and a second counter keyed by
            // "instead"; getShowCount reads them. Both are counted before the ad appears, so a
            // later failure still counts as a show.
            SharedPreferences.Editor editor = prefs.edit();
            String todayTime = new Date(System.currentTimeMillis()).toString();
            String statKey = "swivel" + todayTime.replace(dateSeparator, emptyString) + placement;
            long count = prefs.getLong(statKey, 0);
            editor.putLong(statKey, ++count);
            statKey = "swivel" + todayTime.replace(dateSeparator, emptyString) + prefs.getString("instead", emptyString);
            count = prefs.getLong(statKey, 0);
            editor.putLong(statKey, ++count);
            editor.apply();

            prefs = activity.getSharedPreferences("groups", Context.MODE_PRIVATE);
            // A countdown such as 5 is passed as the "edgar" extra, and the ad appears only if
            // robotic returns RESULT_OK under requestCode through onActivityResult. Zero shows at
            // once.
            if (countdown != 0) {
                Intent intent = new Intent(applicationContext, robotic.class);
                intent.putExtra("edgar", countdown);
                intent.putExtra("traveller", prefs.getString("traveller", emptyString));
                showActivity.startActivityForResult(intent, requestCode);
            } else {
                showPendingAd();
            }
        } catch (Exception ex) {
            Log.e("davis", ex.getMessage() + errorPrefix);
            if (prefs.getBoolean("pant", false)) {
                Toast.makeText(applicationContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Shows the launch slot; in this class it is called from the AdMob launch listener once that
     * ad loads. It sets useLaunchAd so showPendingAd picks the launch fields, and counts the show
     * like showAd does but skips the activity-class check.
     */
    public static void showLoadedAd(Activity activity, long countdown, String placement) {

        prefs = activity.getSharedPreferences("groups", Context.MODE_PRIVATE);
        useLaunchAd = true;

        try {
            lastRequestedPlacement = placement;
            SharedPreferences.Editor editor = prefs.edit();
            String todayTime = new Date(System.currentTimeMillis()).toString();
            String statKey = "swivel" + todayTime.replace(dateSeparator, emptyString) + placement;
            long count = prefs.getLong(statKey, 0);
            editor.putLong(statKey, ++count);
            statKey = "swivel" + todayTime.replace(dateSeparator, emptyString) + prefs.getString("instead", emptyString);
            count = prefs.getLong(statKey, 0);
            editor.putLong(statKey, ++count);
            editor.apply();

            prefs = activity.getSharedPreferences("groups", Context.MODE_PRIVATE);
            if (countdown != 0) {
                // Written before the countdown starts; showPendingAd overwrites "persuade" with
                // "collection" just before the ad shows.
                prefs.edit().putString("persuade", prefs.getString("fadi", emptyString)).apply();
                Intent intent = new Intent(appContext, robotic.class);
                intent.putExtra("edgar", countdown);
                intent.putExtra("traveller", prefs.getString("traveller", emptyString));
                // Started from the loading activity rather than a caller's, since this path is
                // entered from a load callback.
                currentActivity.startActivityForResult(intent, requestCode);
            } else {
                showPendingAd();
            }
        } catch (Exception ex) {
            if (prefs.getBoolean("pant", false)) {
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Releases both slots of the current network. AdMob references are set to null, while Facebook
     * ads are destroyed and their fields keep pointing at them. Unity needs nothing, an unknown
     * network toasts "avenue", and a null networkName makes the call a no-op.
     */
    public static void destroyAds(Activity activity) {
        try {
            if (networkName != null) {
                if (networkName.equals(admobNetwork)) {
                    if (admobAd != null) {
                        admobAd = null;
                    }
                    if (admobLaunchAd != null) {
                        admobLaunchAd = null;
                    }
                } else if (networkName.equals(facebookNetwork)) {
                    if (facebookAd != null) {
                        facebookAd.destroy();
                    }
                    if (facebookLaunchAd != null) {
                        facebookLaunchAd.destroy();
                    }
                } else {
                    if (!networkName.equals(unityNetwork) && prefs.getBoolean("pant", false)) {
                        Toast.makeText(activity, prefs.getString("avenue", emptyString), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception ex) {
            Log.e("davis", ex.getMessage());
            if (prefs.getBoolean("pant", false)) {
                Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * The parameter requestCode shadows the field, hence the qualified AdManager.requestCode. Any
     * other code or result leaves the loaded ad unshown.
     */
    static void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == AdManager.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                showPendingAd();
            }
        }
    }

    /**
     * Shows the slot that useLaunchAd selects for the current network, after copying the
     * "collection" preference into "persuade". Null AdMob or Facebook slots are skipped without
     * notice, while Unity shows by placement name with no check. It relies on prefs and
     * applicationContext having been set by an earlier showAd or showLoadedAd.
     */
    static void showPendingAd() {
        try {
            String persuadeState = prefs.getString("collection", emptyString);
            if (networkName.equals(admobNetwork)) {
                if (useLaunchAd) {
                    if (admobLaunchAd != null) {
                        prefs.edit().putString("persuade", persuadeState).apply();
                        admobLaunchAd.show();
                    }
                } else {
                    if (admobAd != null) {
                        prefs.edit().putString("persuade", persuadeState).apply();
                        admobAd.show();
                    }
                }
            } else if (networkName.equals(facebookNetwork)) {
                if (useLaunchAd) {
                    if (facebookLaunchAd != null) {
                        prefs.edit().putString("persuade", persuadeState).apply();
                        facebookLaunchAd.show();
                    }
                } else {
                    if (facebookAd != null) {
                        prefs.edit().putString("persuade", persuadeState).apply();
                        facebookAd.show();
                    }
                }
            } else if (networkName.equals(unityNetwork)) {
                // The Unity launch placement comes from loadInterstitial and the second one from
                // loadInterstitialWithRegional; either may be empty after a malformed id.
                if (useLaunchAd) {
                    prefs.edit().putString("persuade", persuadeState).apply();
                    UnityAds.show(currentActivity, unityFirstPlacement);
                } else {
                    prefs.edit().putString("persuade", persuadeState).apply();
                    UnityAds.show(currentActivity, unityPlacementAlt);
                }
            } else {
                if (prefs.getBoolean("pant", false)) {
                    Toast.makeText(applicationContext, prefs.getString("avenue", emptyString), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception ex) {
            Log.e("davis", ex.getMessage());
            if (prefs.getBoolean("pant", false)) {
                Toast.makeText(applicationContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
