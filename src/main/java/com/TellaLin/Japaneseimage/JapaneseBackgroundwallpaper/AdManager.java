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

public class AdManager {

    private static String networkName;

    public static InterstitialAd admobAd;
    private static InterstitialAd admobAdAlt;
    private static AdRequest adRequest;

    private static com.facebook.ads.InterstitialAd facebookAd;
    private static com.facebook.ads.InterstitialAd facebookAdAlt;

    private static Activity currentActivity;
    private static Activity showActivity;
    private static Context applicationContext;
    private static Context appContext;

    private static SharedPreferences prefs;

    public static String lastPlacement;
    public static String adPlacement;
    public static String adPlacementAlt;
    public static String lastRequestedPlacement;

    private static String birdDefault;
    private static String facebookNetwork;
    private static String admobNetwork;
    private static String unityNetwork;
    private static int adCallCount;
    private static int requestCode;
    private static String pendingState;
    private static String dateSeparator;
    private static String emptyString;
    private static String errorPrefix;

    public static void setNetworkName(String name) {
        networkName = name.toLowerCase();
    }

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


    private static boolean useAltAd = false;

    public static long getSwivelCount(Activity activity, String placement) {
        String key = "swivel" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + placement;
        prefs = activity.getSharedPreferences("groups", Context.MODE_PRIVATE);
        return Long.valueOf(prefs.getLong(key, 0));
    }

    public static long getParakramCount(Activity activity, String placement) {
        String key = "parakram" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + placement;
        prefs = activity.getSharedPreferences("groups", Context.MODE_PRIVATE);
        return Long.valueOf(prefs.getLong(key, 0));
    }

    // Counts each call per placement; true once past the initial count, every minAdFrequency calls, while under the daily cap.
    public static Boolean shouldShowAd(Activity activity, String placement, Long planetRate, Long minAdFrequency, Long maxAdPerDay) {

        prefs = activity.getSharedPreferences("groups", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        String sheds = "sheds" + placement;
        Long shedPrefs = prefs.getLong(sheds, 0);
        Long shedCount = ++shedPrefs;
        editor.putLong(sheds, shedCount);
        editor.apply();

        prefs = activity.getSharedPreferences("groups", Context.MODE_PRIVATE);
        Long treadCount = prefs.getLong("treadmill" + placement, 0);

        Long moduloValue = (shedCount - planetRate - 1);
        return shedCount > planetRate && (moduloValue % minAdFrequency) == 0 && treadCount < maxAdPerDay;
    }


    public static void loadInterstitial(String adUnitId, Activity activity, final Long edgar, final String placement) {

        prefs = activity.getSharedPreferences("groups", Context.MODE_PRIVATE);

        try {
            currentActivity = activity;
            appContext = activity;
            adPlacement = placement;
            lastPlacement = placement;
            adCallCount++;
            pendingState = pendingState;

            if (networkName.equals(admobNetwork)) {
                admobAdAlt = new InterstitialAd(activity);
                admobAdAlt.setAdUnitId(adUnitId);
                adRequest = new AdRequest.Builder().build();
                admobAdAlt.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        if (admobAdAlt != null) {
                            showLoadedAd(currentActivity, edgar, placement);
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
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdClosed() {
                    }
                });
                admobAdAlt.loadAd(adRequest);
            } else if (networkName.equals(facebookNetwork)) {
                facebookAdAlt = new com.facebook.ads.InterstitialAd(activity, adUnitId);
                facebookAdAlt.setAdListener(new InterstitialAdListener() {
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
                        if (facebookAdAlt != null) {
                            facebookAdAlt.show();
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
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
                facebookAdAlt.loadAd();
            } else if (networkName.equals(unityNetwork)) {
                // Unity unit ids have the form "gameId#placementId"
                String[] adIds = adUnitId.split("#");
                unityGameId = "";
                unityFirstPlacement = "";
                if (adIds.length == 2) {
                    unityGameId = adIds[0];
                    unityFirstPlacement = adIds[1];
                    if (!UnityAds.isReady(unityFirstPlacement)) {
                        UnityAds.initialize(currentActivity, unityGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {
                                if (s.equals(unityFirstPlacement)) {
                                    UnityAds.show(currentActivity, unityFirstPlacement);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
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
                        UnityAds.show(currentActivity, unityFirstPlacement);
                    }
                } else {
                    if (prefs.getBoolean("pant", false)) {
                        Toast.makeText(appContext, prefs.getString("avenue", emptyString), Toast.LENGTH_LONG).show();
                    }
                }
            }

        } catch (Exception ex) {
            System.out.println(ex.getMessage());
            if (prefs.getBoolean("pant", false)) {
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }


    public static void loadInterstitialWithRegional(String adUnitId, Activity activity, final String placement) {

        prefs = activity.getSharedPreferences("groups", Context.MODE_PRIVATE);

        try {
            currentActivity = activity;
            appContext = activity;
            pendingState = pendingState;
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
                String[] adIds = adUnitId.split("#");
                unityGameIdAlt = "";
                unityPlacementSecondary = "";
                if (adIds.length == 2) {
                    unityGameIdAlt = adIds[0];
                    unityPlacementSecondary = adIds[1];
                    if (!UnityAds.isReady(unityPlacementSecondary)) {
                        UnityAds.initialize(currentActivity, unityGameIdAlt, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {

                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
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
    public static String unityPlacementSecondary = "";

    public static boolean isAdReady(Activity activity) {
        if (currentActivity == null)
            return false;
        if (activity == null)
            return false;
        prefs = activity.getSharedPreferences("groups", Context.MODE_PRIVATE);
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
                return UnityAds.isReady(unityPlacementSecondary);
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

    public static void showAd(Activity activity, long edgar, String placement) {
        prefs = activity.getSharedPreferences("groups", Context.MODE_PRIVATE);
        useAltAd = false;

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
            if (edgar != 0) {
                Intent intent = new Intent(applicationContext, robotic.class);
                intent.putExtra("edgar", edgar);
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

    public static void showLoadedAd(Activity activity, long edgar, String placement) {

        prefs = activity.getSharedPreferences("groups", Context.MODE_PRIVATE);
        useAltAd = true;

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
            if (edgar != 0) {
                prefs.edit().putString("persuade", prefs.getString("fadi", emptyString)).apply();
                Intent intent = new Intent(appContext, robotic.class);
                intent.putExtra("edgar", edgar);
                intent.putExtra("traveller", prefs.getString("traveller", emptyString));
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

    public static void destroyAds(Activity activity) {
        try {
            if (networkName != null) {
                if (networkName.equals(admobNetwork)) {
                    if (admobAd != null) {
                        admobAd = null;
                    }
                    if (admobAdAlt != null) {
                        admobAdAlt = null;
                    }
                } else if (networkName.equals(facebookNetwork)) {
                    if (facebookAd != null) {
                        facebookAd.destroy();
                    }
                    if (facebookAdAlt != null) {
                        facebookAdAlt.destroy();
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

    static void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == AdManager.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                showPendingAd();
            }
        }
    }

    static void showPendingAd() {
        try {
            String persuadeState = prefs.getString("collection", emptyString);
            if (networkName.equals(admobNetwork)) {
                if (useAltAd) {
                    if (admobAdAlt != null) {
                        prefs.edit().putString("persuade", persuadeState).apply();
                        admobAdAlt.show();
                    }
                } else {
                    if (admobAd != null) {
                        prefs.edit().putString("persuade", persuadeState).apply();
                        admobAd.show();
                    }
                }
            } else if (networkName.equals(facebookNetwork)) {
                if (useAltAd) {
                    if (facebookAdAlt != null) {
                        prefs.edit().putString("persuade", persuadeState).apply();
                        facebookAdAlt.show();
                    }
                } else {
                    if (facebookAd != null) {
                        prefs.edit().putString("persuade", persuadeState).apply();
                        facebookAd.show();
                    }
                }
            } else if (networkName.equals(unityNetwork)) {
                if (useAltAd) {
                    prefs.edit().putString("persuade", persuadeState).apply();
                    UnityAds.show(currentActivity, unityFirstPlacement);
                } else {
                    prefs.edit().putString("persuade", persuadeState).apply();
                    UnityAds.show(currentActivity, unityPlacementSecondary);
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
