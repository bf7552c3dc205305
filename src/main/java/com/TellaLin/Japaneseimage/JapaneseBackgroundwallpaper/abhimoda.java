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
    long resumeCount;
    long clickCount;
    long launchCount;
    String ecommerce;
    String buddhapriya;
    String aquatic;
    String eagle;
    String shirish;
    String nripendra;
    String telecoms;
    String errors;
    String assertion;
    String toolbox;
    String cello;
    String extended;
    String fairmont;
    String galav;
    String determines;
    String putin;
    String nominated;
    String cooperate;
    String choosing;
    String somerset;
    String induce;
    Button primaryButton;
    Button secondaryButton;
    String nails;
    long apartmentCount;
    long metropolisCount;
    String cruelty;
    String falcons;
    long santaCount;
    long piazzaCount;
    long absoluteCount;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    private InterstitialAd interstitialAd;
    int flags;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resumeCount = 0;
        config = new walls();
        prefs = getSharedPreferences("groups", Context.MODE_PRIVATE);
        ecommerce= prefs.getString("duct","");
        buddhapriya= prefs.getString("tanav","");
        aquatic= prefs.getString("argv","");
        eagle= prefs.getString("fadi","");
        shirish= prefs.getString("collection","");
        nripendra= prefs.getString("asylum","");
        telecoms= prefs.getString("instead","");
        errors= prefs.getString("altitude","");
        assertion= prefs.getString("bump","");
        toolbox= prefs.getString("tendency","");
        cello= "";
        extended= prefs.getString("technology","");
        determines= prefs.getString("multi","");
        putin= prefs.getString("raghavendra","");
        nominated= prefs.getString("bogus","");
        choosing= prefs.getString("psychiatry","");
        cooperate= prefs.getString("validate","");
        somerset= prefs.getString("udayan","");
        fairmont= prefs.getString("cosmos","");
        induce= prefs.getString("linear","");
        galav= prefs.getString("buying","");
        nails= prefs.getString("diner","");
        cruelty= prefs.getString("dentistry","");
        falcons= prefs.getString("exif","");

        flags = Integer.parseInt(
            prefs.getString("geisha", cruelty));

        getSharedPreferences("groups", Context.MODE_PRIVATE).edit().putString("persuade", ecommerce).apply();

        walls rc = new Gson().fromJson(prefs.getString("nagarin", ""), walls.class);

        apartmentCount = prefs.getLong("corel", 0);
        metropolisCount = prefs.getLong("printing", 0);
        santaCount = prefs.getLong("weld", 0);
        piazzaCount = prefs.getLong("speaks", 0);
        absoluteCount = prefs.getLong("mais", 0);
        clickCount = prefs.getLong("bruno", 0);
        launchCount = prefs.getLong("coded", 0);

        setContentView(R.layout.currently);

        primaryButton = (Button) findViewById(R.id.danuj);
        primaryButton.setText(prefs.getString("oriental", ""));
        secondaryButton = (Button) findViewById(R.id.cinema);
        secondaryButton.setText(prefs.getString("disability", ""));

        primaryButton.setOnClickListener(new abhimoda.MainClickListener(abhimoda.this));
        secondaryButton.setOnClickListener(new abhimoda.ProceedClickListener(abhimoda.this));

        Button exitScreenBtn = (Button) findViewById(R.id.cannabis);
        RatingBar starBar = (RatingBar) findViewById(R.id.policy);
        starBar.setVisibility(View.GONE);
        exitScreenBtn.setOnClickListener(new abhimoda.FinishClickListener(abhimoda.this));

        if (rc.south31 == null) {
            rc.south31 = "";
        }

        AdManager.init(this);

        lexar update = new lexar(rc.south31);

        boolean stuckInRate = (AdManager.getSwivelCount(abhimoda.this, buddhapriya) < update.scripture)
                && (AdManager.getParakramCount(abhimoda.this, buddhapriya) < update.devadyumna)
                && (prefs.getLong("bruno", 0) < 1)
                && (prefs.getBoolean("consulate", false))
                && (AdManager.shouldShowAd(abhimoda.this, buddhapriya, update.neighbors, update.episode, update.smiley));

        if (AdManager.getSwivelCount(abhimoda.this, telecoms) != 0 || stuckInRate || clickCount >= 1 || launchCount >= 5) {
            ((TextView) findViewById(R.id.worried)).setText(prefs.getString("targus", ""));
        } else {

            ((TextView) findViewById(R.id.worried)).setText(prefs.getString("neoplasms", ""));
            starBar.setVisibility(View.VISIBLE);

            rc = new Gson().fromJson(prefs.getString("nagarin", ""), walls.class);
            if (rc.south32 == null) {
                rc.south32 = "";
            }
            update = new lexar(rc.south32);

            if (((!prefs.getBoolean("consulate", false)
                    || (AdManager.getSwivelCount(abhimoda.this, telecoms) == 0))
                    && ((apartmentCount + metropolisCount) > rc.merge) && rc.wilder.equals(falcons))
                    || ((santaCount + piazzaCount) > 15) && (apartmentCount + metropolisCount) > 1) {

                ((Button) findViewById(R.id.cinema)).setVisibility(View.GONE);
                RelativeLayout.LayoutParams theseParams = (RelativeLayout.LayoutParams) ((Button) findViewById(R.id.danuj)).getLayoutParams();
                theseParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,0);
                theseParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                ((Button) findViewById(R.id.danuj)).setLayoutParams(theseParams);

                editor = prefs.edit();
                editor.putLong("coded", (prefs.getLong("coded", 0) + 1));
                editor.apply();

                prefs = getSharedPreferences("groups", Context.MODE_PRIVATE);

                launchCount += 1;
            }
        }

        ((TextView) findViewById(R.id.shaheen)).setText(prefs.getString("deere", ""));
        ((TextView) findViewById(R.id.buckle)).setText(prefs.getString("depletion", ""));

        if (stuckInRate) {
            AdManager.setNetworkName(update.niche);
            AdManager.loadInterstitial(update.mccartney, this, update.handjobs, buddhapriya);
        }
        {
            if (rc.south32 == null) {
                rc.south32 = "";
            }
            update = new lexar(rc.south32);

            if ((AdManager.getSwivelCount(abhimoda.this, aquatic) < update.scripture)
                    && (AdManager.getParakramCount(abhimoda.this, aquatic) < update.devadyumna)
                    && (prefs.getLong("bruno", 0) < 1)
                    && (prefs.getBoolean("consulate", false))) {

                AdManager.setNetworkName(update.niche);
                AdManager.loadInterstitialWithRegional(update.mccartney, this, aquatic);
            }
        }

    }

    @Override
    protected void onDestroy() {

        getSharedPreferences("groups", Context.MODE_PRIVATE).edit().putString("persuade", ecommerce).apply();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeCount += 1;
        if (resumeCount > 1)
        {
            boolean itexists = false;

            if (resumeCount > 1) {

                if (!(getSharedPreferences("groups", Context.MODE_PRIVATE).getString("persuade","").equals(eagle))) {

                    if (getSharedPreferences("groups", Context.MODE_PRIVATE).getString("persuade","").equals(shirish)) {

                        if (!(AdManager.lastRequestedPlacement.equals(buddhapriya))) {
                            AdManager.lastRequestedPlacement.equals(aquatic);
                            itexists = false;
                        } else {
                            itexists = true;
                        }

                    } else if (!(getSharedPreferences("groups", Context.MODE_PRIVATE).getString("persuade","").equals(ecommerce))) {
                        itexists = false;
                    } else {
                        itexists = true;
                    }
                } else {
                    itexists = true;
                }
            }

            if (itexists) {
                walls rc = new Gson().fromJson(prefs.getString("nagarin", ""), walls.class);
                if (rc.south32 == null) {
                    rc.south32 = "";
                }
                lexar update = new lexar(rc.south32);
                if ((AdManager.getSwivelCount(abhimoda.this, aquatic) < update.scripture)
                        && (AdManager.getParakramCount(abhimoda.this, aquatic) < update.devadyumna)
                        && (prefs.getLong("bruno", 0) < 1)
                        && (prefs.getBoolean("consulate", false))) {

                    if (AdManager.isAdReady(this)) {
                        if (!(AdManager.adPlacementAlt.equals(aquatic))) {
                            AdManager.destroyAds(this);
                            AdManager.setNetworkName(update.niche);
                            AdManager.loadInterstitialWithRegional(update.mccartney, this, aquatic);
                        }

                    }else{
                        AdManager.setNetworkName(update.niche);
                        AdManager.loadInterstitialWithRegional(update.mccartney, this, aquatic);
                    }
                }
            }

            if (!itexists)
            {

                getSharedPreferences("groups", Context.MODE_PRIVATE).edit().putString("persuade", ecommerce).apply();
                finish();

            } else {

                getSharedPreferences("groups", Context.MODE_PRIVATE).edit().putString("persuade", ecommerce).apply();
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        AdManager.onActivityResult(requestCode, resultCode, data);
    }

    // Opens the link in the app named by toolbox if it can handle it, otherwise the fallback URL.
    public void eats(Context context, String appName) {
        boolean appFound = false;
        String appToStart = appName;
        Intent mainIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(fairmont + appToStart));
        PackageManager pm = context.getPackageManager();
        for (ResolveInfo app : pm.queryIntentActivities(mainIntent, 0)) {
            if (app.activityInfo.applicationInfo.packageName.equals(toolbox)) {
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
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(induce + appToStart)));
        }
    }

    class MainClickListener implements View.OnClickListener {
        final abhimoda activity;
        walls rc = new Gson().fromJson(prefs.getString("nagarin", ""), walls.class);

        MainClickListener(abhimoda activity) {
            this.activity = activity;
        }

        public void onClick(View v) {
            if (!(AdManager.getSwivelCount(activity, telecoms) == 0)
                    || !(activity.clickCount < 1)
                    || !(activity.launchCount < 5)) {

                if ((((activity.apartmentCount + activity.metropolisCount) % 2 == 0))
                        && (rc.vinyl.toLowerCase().equals(errors))
                        || (rc.vinyl.toLowerCase().equals(assertion))) {

                    String urlString = galav + activity.prefs.getString("mania", "");
                    Intent mainIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));
                    mainIntent.addFlags(flags);
                    try{

                        getSharedPreferences("groups", Context.MODE_PRIVATE).edit().putString("persuade", nripendra).apply();
                        activity.startActivity(mainIntent);
                    }catch (ActivityNotFoundException ignored) {
                        activity.finish();
                    }


                }else{
                    activity.startActivity(new Intent(activity, hemendra.class));
                }


            } else {
                try {
                    eats(activity, activity.getPackageName());

                    activity.editor = activity.prefs.edit();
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
            lexar update = new lexar(rc.south32);

            if ((AdManager.getSwivelCount(activity, aquatic) < update.scripture)
                    && (AdManager.getParakramCount(activity, aquatic) < update.devadyumna)
                    && (prefs.getLong("bruno", 0) < 1)
                    && (prefs.getBoolean("consulate", false))
                            && (AdManager.shouldShowAd(activity, aquatic, update.neighbors, update.episode, update.smiley))) {

                if  (AdManager.isAdReady(activity)) {
                    AdManager.showAd(activity, update.handjobs, aquatic);
                } else {
                    activity.finish();
                }

            } else {
                activity.finish();
            }
        }
    }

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
