/*
 * An Android screen that reads its labels, placement names and counters from the "groups"
 * preferences store, then shows either a rating prompt or a plain prompt and preloads interstitial
 * ads when limits allow. onCreate, onResume and the listeners each parse the JSON under "nagarin"
 * into a walls object and build a lexar slot from one of its strings, giving show, click and
 * frequency limits. The "persuade" preference is shared state: the activity resets it to
 * resultState, the link path writes linkState, and onResume compares it with stored states to
 * decide whether to stay or finish. Taps update counters such as "bruno" and "coded", which change
 * the prompt on later launches.
 */
package com.TellaLin.Japaneseimage.JapaneseBackgroundwallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

public class abhimoda extends Activity {

    walls config;
    /**
     * Reset to 0 in every onCreate, so onResume can skip the resume that directly follows
     * creation.
     */
    long resumeCount;
    /**
     * Mirrors the "bruno" preference; once it reaches 1 the rating prompt is no longer chosen.
     */
    long clickCount;
    /**
     * Mirrors the "coded" preference, the number of times the rating layout was shown; at 5 the
     * rating prompt stops.
     */
    long rateShownCount;
    String resultState;
    String resultStartPlacement;
    String resultPlacement;
    String countdownState;
    String adState;
    String linkState;
    String allPlacement;
    String alternateVinyl;
    String linkVinyl;
    String storePackage;
    String emptyString;
    String adErrorSuffix;
    String storeRateLink;
    String moreLink;
    String image;
    String dot;
    String bogusValue;
    String shareExtension;
    String slash;
    String saveExtension;
    String webRateLink;
    Button primaryButton;
    Button secondaryButton;
    String dinerValue;
    long setCount;
    long saveCount;
    String linkFlags;
    String wilderOn;
    long totalSetCount;
    long totalSaveCount;
    long launchTotal;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    private InterstitialAd interstitialAd;
    /**
     * Intent flags added to the outside link intent in MainClickListener.
     */
    int flags;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resumeCount = 0;
        config = new walls();
        prefs = getSharedPreferences("groups", Context.MODE_PRIVATE);
        resultState= prefs.getString("duct","");
        resultStartPlacement= prefs.getString("tanav","");
        resultPlacement= prefs.getString("argv","");
        countdownState= prefs.getString("fadi","");
        adState= prefs.getString("collection","");
        linkState= prefs.getString("asylum","");
        allPlacement= prefs.getString("instead","");
        alternateVinyl= prefs.getString("altitude","");
        linkVinyl= prefs.getString("bump","");
        storePackage= prefs.getString("tendency","");
        emptyString= "";
        adErrorSuffix= prefs.getString("technology","");
        image= prefs.getString("multi","");
        dot= prefs.getString("raghavendra","");
        bogusValue= prefs.getString("bogus","");
        slash= prefs.getString("psychiatry","");
        shareExtension= prefs.getString("validate","");
        saveExtension= prefs.getString("udayan","");
        storeRateLink= prefs.getString("cosmos","");
        webRateLink= prefs.getString("linear","");
        moreLink= prefs.getString("buying","");
        dinerValue= prefs.getString("diner","");
        linkFlags= prefs.getString("dentistry","");
        wilderOn= prefs.getString("exif","");

        // The "geisha" value, or linkFlags when that key is absent, must hold a decimal integer,
        // otherwise parseInt throws NumberFormatException and onCreate fails.
        flags = Integer.parseInt(
            prefs.getString("geisha", linkFlags));

        // Sets the shared state to its baseline so onResume can tell whether something else
        // changed it while this screen was hidden.
        getSharedPreferences("groups", Context.MODE_PRIVATE).edit().putString("persuade", resultState).apply();

        // Gson returns null for an empty string, so "nagarin" must hold JSON or rc is null and the
        // field access below throws.
        walls rc = new Gson().fromJson(prefs.getString("nagarin", ""), walls.class);

        setCount = prefs.getLong("corel", 0);
        saveCount = prefs.getLong("printing", 0);
        totalSetCount = prefs.getLong("weld", 0);
        totalSaveCount = prefs.getLong("speaks", 0);
        launchTotal = prefs.getLong("mais", 0);
        clickCount = prefs.getLong("bruno", 0);
        rateShownCount = prefs.getLong("coded", 0);

        // The layout must be set before any findViewById call below, or they return null.
        setContentView(R.layout.currently);

        primaryButton = findViewById(R.id.danuj);
        primaryButton.setText(prefs.getString("oriental", ""));
        secondaryButton = findViewById(R.id.cinema);
        secondaryButton.setText(prefs.getString("disability", ""));

        primaryButton.setOnClickListener(new MainClickListener(this));
        secondaryButton.setOnClickListener(new ProceedClickListener(this));

        Button exitScreenBtn = findViewById(R.id.cannabis);
        RatingBar starBar = findViewById(R.id.policy);
        starBar.setVisibility(View.GONE);
        exitScreenBtn.setOnClickListener(new FinishClickListener(this));

        // Guards against a missing south31 so lexar is never built from null.
        if (rc.south31 == null) {
            rc.south31 = "";
        }

        AdManager.init(this);

        lexar slot = new lexar(rc.south31);

        // The start placement ad is due only if its show and click counts are under the slot
        // limits, "bruno" is still 0, "consulate" is true, and AdManager's frequency check passes
        // with skipFirst, minAdFrequency and maxDraw.
        boolean startAdDue = (AdManager.getShowCount(abhimoda.this, resultStartPlacement) < slot.maxShows)
                && (AdManager.getClickCount(abhimoda.this, resultStartPlacement) < slot.maxClicks)
                && (prefs.getLong("bruno", 0) < 1)
                && (prefs.getBoolean("consulate", false))
                && (AdManager.shouldShowAd(abhimoda.this, resultStartPlacement, slot.skipFirst, slot.minAdFrequency, slot.maxDraw));

        // Picks the screen variant. Example: no allPlacement shows, no start ad due, clickCount 0
        // and rateShownCount 4 take the rating branch; that showing raises the count to 5, so
        // later launches take the first branch.
        if (AdManager.getShowCount(abhimoda.this, allPlacement) != 0 || startAdDue || clickCount >= 1 || rateShownCount >= 5) {
            ((TextView) findViewById(R.id.worried)).setText(prefs.getString("targus", ""));
        } else {

            ((TextView) findViewById(R.id.worried)).setText(prefs.getString("neoplasms", ""));
            starBar.setVisibility(View.VISIBLE);

            // From here slot describes south32, the result placement, instead of the start
            // placement.
            rc = new Gson().fromJson(prefs.getString("nagarin", ""), walls.class);
            if (rc.south32 == null) {
                rc.south32 = "";
            }
            slot = new lexar(rc.south32);

            // && binds tighter than ||, so the prompt is reduced when either (consulate off or no
            // allPlacement shows) with set+save above rc.merge and rc.wilder matching, or total
            // set+save above 15 with set+save above 1. Example: totals 10 and 6 with setCount 1
            // and saveCount 1 give 16 > 15 and 2 > 1.
            if (((!prefs.getBoolean("consulate", false)
                    || (AdManager.getShowCount(abhimoda.this, allPlacement) == 0))
                    && ((setCount + saveCount) > rc.merge) && rc.wilder.equals(wilderOn))
                    || ((totalSetCount + totalSaveCount) > 15) && (setCount + saveCount) > 1) {

                findViewById(R.id.cinema).setVisibility(View.GONE);
                // With the secondary button gone, the right alignment is cleared by passing 0 and
                // the primary button is centred.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) findViewById(R.id.danuj).getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,0);
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                findViewById(R.id.danuj).setLayoutParams(params);

                editor = prefs.edit();
                // Increments the stored count from its persisted value; the field is bumped
                // separately below to stay in step.
                editor.putLong("coded", (prefs.getLong("coded", 0) + 1));
                editor.apply();

                prefs = getSharedPreferences("groups", Context.MODE_PRIVATE);

                rateShownCount += 1;
            }
        }

        ((TextView) findViewById(R.id.shaheen)).setText(prefs.getString("deere", ""));
        ((TextView) findViewById(R.id.buckle)).setText(prefs.getString("depletion", ""));

        // startAdDue true means the first branch ran, so slot still holds the south31 limits here.
        if (startAdDue) {
            AdManager.setNetworkName(slot.network);
            AdManager.loadInterstitial(slot.unitId, this, slot.countdown, resultStartPlacement);
        }
        {
            // Runs on every creation, rebuilding the south32 slot and preloading the result
            // placement ad; the frequency check is left to the tap in ProceedClickListener.
            if (rc.south32 == null) {
                rc.south32 = "";
            }
            slot = new lexar(rc.south32);

            if ((AdManager.getShowCount(abhimoda.this, resultPlacement) < slot.maxShows)
                    && (AdManager.getClickCount(abhimoda.this, resultPlacement) < slot.maxClicks)
                    && (prefs.getLong("bruno", 0) < 1)
                    && (prefs.getBoolean("consulate", false))) {

                AdManager.setNetworkName(slot.network);
                AdManager.loadInterstitialWithRegional(slot.unitId, this, resultPlacement);
            }
        }

    }

    @Override
    protected void onDestroy() {

        // Restores the baseline so a later screen reading "persuade" sees resultState.
        getSharedPreferences("groups", Context.MODE_PRIVATE).edit().putString("persuade", resultState).apply();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeCount += 1;
        // The first resume after onCreate is skipped; only returns from another screen are judged.
        if (resumeCount > 1)
        {
            boolean stays = false;

            if (resumeCount > 1) {

                // Staying rules: persuade equal to countdownState stays; equal to adState stays
                // only when the last requested placement is the start placement; equal to
                // resultState stays; any other value finishes. Example: after the link path wrote
                // linkState, returning matches none and the screen finishes.
                if (!(getSharedPreferences("groups", Context.MODE_PRIVATE).getString("persuade","").equals(countdownState))) {

                    if (getSharedPreferences("groups", Context.MODE_PRIVATE).getString("persuade","").equals(adState)) {

                        if (!(AdManager.lastRequestedPlacement.equals(resultStartPlacement))) {
                            stays = false;
                        } else {
                            stays = true;
                        }

                    } else if (!(getSharedPreferences("groups", Context.MODE_PRIVATE).getString("persuade","").equals(resultState))) {
                        stays = false;
                    } else {
                        stays = true;
                    }
                } else {
                    stays = true;
                }
            }

            if (stays) {
                // When staying, makes sure any loaded ad belongs to resultPlacement; a ready ad
                // for another placement is destroyed and replaced.
                walls rc = new Gson().fromJson(prefs.getString("nagarin", ""), walls.class);
                if (rc.south32 == null) {
                    rc.south32 = "";
                }
                lexar slot = new lexar(rc.south32);
                if ((AdManager.getShowCount(abhimoda.this, resultPlacement) < slot.maxShows)
                        && (AdManager.getClickCount(abhimoda.this, resultPlacement) < slot.maxClicks)
                        && (prefs.getLong("bruno", 0) < 1)
                        && (prefs.getBoolean("consulate", false))) {

                    if (AdManager.isAdReady(this)) {
                        if (!(AdManager.adPlacementAlt.equals(resultPlacement))) {
                            AdManager.destroyAds(this);
                            AdManager.setNetworkName(slot.network);
                            AdManager.loadInterstitialWithRegional(slot.unitId, this, resultPlacement);
                        }

                    }else{
                        AdManager.setNetworkName(slot.network);
                        AdManager.loadInterstitialWithRegional(slot.unitId, this, resultPlacement);
                    }
                }
            }

            // Both branches reset persuade to resultState so the next resume is judged from the
            // baseline.
            if (!stays)
            {

                getSharedPreferences("groups", Context.MODE_PRIVATE).edit().putString("persuade", resultState).apply();
                finish();

            } else {

                getSharedPreferences("groups", Context.MODE_PRIVATE).edit().putString("persuade", resultState).apply();
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands every result to AdManager for its own handling.
        AdManager.onActivityResult(requestCode, resultCode, data);
    }

    // Opens the rating page in the app named by storePackage if it can handle it, otherwise the fallback URL.
    public void openStorePage(Context context, String appPackage) {
        boolean appFound = false;
        // The rate URI is storeRateLink followed by the package name, resolved against installed
        // activities.
        Intent mainIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeRateLink + appPackage));
        PackageManager pm = context.getPackageManager();
        for (ResolveInfo app : pm.queryIntentActivities(mainIntent, 0)) {
            // Only a handler from storePackage is accepted; it is launched explicitly by
            // component, and the loop stops at the first match.
            if (app.activityInfo.applicationInfo.packageName.equals(storePackage)) {
                appFound = true;
                ActivityInfo activityInfo = app.activityInfo;
                ComponentName name = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mainIntent.setComponent(name);
                context.startActivity(mainIntent);
                break;
            }
        }
        if (!appFound) {
            // The fallback start can throw ActivityNotFoundException, which MainClickListener
            // catches.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webRateLink + appPackage)));
        }
    }

    class MainClickListener implements View.OnClickListener {
        final abhimoda activity;
        /**
         * Parsed once when the listener is built during onCreate, so config written later is not
         * seen by taps.
         */
        walls rc = new Gson().fromJson(prefs.getString("nagarin", ""), walls.class);

        MainClickListener(abhimoda activity) {
            this.activity = activity;
        }

        public void onClick(View v) {
            // The rate path is taken only while no allPlacement ad was shown, the user never
            // tapped rate and the prompt was shown fewer than 5 times; otherwise the button leads
            // elsewhere.
            if (!(AdManager.getShowCount(activity, allPlacement) == 0)
                    || !(activity.clickCount < 1)
                    || !(activity.rateShownCount < 5)) {

                // Reads as (even set+save and vinyl matches alternateVinyl) or vinyl matches
                // linkVinyl. Example: setCount 3 and saveCount 1 give 4, even, so an
                // alternateVinyl match opens the link; with a sum of 3 only a linkVinyl match
                // does.
                if ((((activity.setCount + activity.saveCount) % 2 == 0))
                        && (rc.vinyl.toLowerCase().equals(alternateVinyl))
                        || (rc.vinyl.toLowerCase().equals(linkVinyl))) {

                    String urlString = moreLink + activity.prefs.getString("mania", "");
                    Intent mainIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));
                    mainIntent.addFlags(flags);
                    try{

                        // Written before leaving so onResume sees linkState on return and finishes
                        // the screen.
                        getSharedPreferences("groups", Context.MODE_PRIVATE).edit().putString("persuade", linkState).apply();
                        activity.startActivity(mainIntent);
                    }catch (ActivityNotFoundException ignored) {
                        activity.finish();
                    }


                }else{
                    // When no link rule matches, opens the hemendra screen instead.
                    activity.startActivity(new Intent(activity, hemendra.class));
                }


            } else {
                try {
                    // The counters below update only if no ActivityNotFoundException is thrown
                    // here.
                    openStorePage(activity, activity.getPackageName());

                    activity.editor = activity.prefs.edit();
                    // Any nonzero "bruno" disables every ad condition in this class that requires
                    // it to be below 1.
                    activity.editor.putLong("bruno", 1 + activity.prefs.getLong("bruno", 0));
                    activity.editor.apply();

                    prefs = getSharedPreferences("groups", Context.MODE_PRIVATE);

                    activity.clickCount = activity.clickCount + 1;
                } catch (ActivityNotFoundException ignored) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * Decides on tap whether the result placement ad is shown; in every case where no ad is shown,
     * the screen closes.
     */
    class ProceedClickListener implements View.OnClickListener {
        final abhimoda activity;

        ProceedClickListener(abhimoda activity) {
            this.activity = activity;
        }

        public void onClick(View v) {

            walls rc = new Gson().fromJson(prefs.getString("nagarin", ""), walls.class);
            if (rc.south32 == null) {
                rc.south32 = "";
            }
            lexar slot = new lexar(rc.south32);

            if ((AdManager.getShowCount(activity, resultPlacement) < slot.maxShows)
                    && (AdManager.getClickCount(activity, resultPlacement) < slot.maxClicks)
                    && (prefs.getLong("bruno", 0) < 1)
                    && (prefs.getBoolean("consulate", false))
                            && (AdManager.shouldShowAd(activity, resultPlacement, slot.skipFirst, slot.minAdFrequency, slot.maxDraw))) {

                if  (AdManager.isAdReady(activity)) {
                    // The screen is not finished here; the ad is shown with the slot countdown and
                    // the result placement name.
                    AdManager.showAd(activity, slot.countdown, resultPlacement);
                } else {
                    activity.finish();
                }

            } else {
                activity.finish();
            }
        }
    }

    /**
     * Closes the screen unconditionally, with no ad or counter changes.
     */
    class FinishClickListener implements View.OnClickListener {
        final abhimoda activity;

        FinishClickListener(abhimoda activity) {
            this.activity = activity;

        }

        public void onClick(View v) {
            activity.finish();
        }
    }

}
