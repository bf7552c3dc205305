/*
 * Runs a wallpaper gallery screen that shows thumbnails, decodes the selected full-size image in
 * the background, and lets the user set, save or share it. Startup first copies key/value pairs
 * from a bundled raw resource into the "groups" preferences; nearly every string and number used
 * afterwards is read back from those preferences. A JSON config is then stored locally under
 * "nagarin" with a version under "economical". The stored version is compared with a version read
 * from a Firebase Realtime Database path, and the remote copy is fetched when they differ.
 * applyConfig and the gallery, resume and thumbnail hooks read that config to decide when
 * interstitial ads are loaded and shown through AdManager.
 */
package com.TellaLin.Japaneseimage.JapaneseBackgroundwallpaper;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

/**
 * Activity that is both the gallery's selection listener and the click handler for the set, save
 * and share buttons.
 */
public class breeders extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    /**
     * Version number read from the remote "dennis" child; null until the single-value listener in
     * onCreate answers.
     */
    Long remoteVersion;
    String emptyString, slash, adState, mimeTypeColumn, resultPlacement, galleryStartPlacement, barriersPlacement, galleryPlacement, resultState;
    String wilderOn, drawableType, underscore, image, imagesDir, dot, shareExtension, saveExtension, dataColumn, shareTitle;
    /**
     * pendingAction records which button asked for storage permission (1 save, 2 share) so
     * onRequestPermissionsResult can finish it; maxPercent is the upper bound for the random draws
     * in onCreate.
     */
    int permissionRequestCode, maxPercent, pendingAction;
    /**
     * Counts getView calls since the last gallery ad; ImageAdapter compares it with the config
     * thresholds and resets it to 0 after each ad.
     */
    int viewCount = 0;
    private Gallery gallery;
    private ImageView fullImage;
    boolean remoteAnswered;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    /**
     * launchDraw is this launch's random draw in 1..maxPercent, compared with config.easy in
     * applyConfig; bundledVersion is the config version shipped in the bundled resource.
     */
    long launchDraw, bundledVersion, cladValue;
    /**
     * resumeCount tells the first onResume, which follows onCreate, from later ones;
     * galleryAdCount selects which threshold ImageAdapter uses for the next gallery ad.
     */
    long resumeCount, galleryAdCount;
    walls config;
    walls mLocalConfig;
    palak storedConfig, remoteConfig;
    /**
     * Version of the locally stored config; 0 means nothing has been stored yet.
     */
    Long storedVersion;
    walls defaultConfig;
    boolean skipImageLoad, weighted;
    /**
     * Resource ids resolved from two string arrays; a gallery position indexes both lists, so they
     * must line up entry for entry.
     */
    private ArrayList<Integer> wallpaperIds, thumbnailIds;
    private analyze loadTask;
    FirebaseDatabase remoteDatabase;
    DatabaseReference versionRef;
    private Bitmap shownBitmap;
    String linkFlags, configPathPrefix, dateTakenColumn;

    String birdDefault;
    String galleryState,cellphoneState;
    String countdownState,bogusValue;
    String debugCare;
    String adErrorSuffix;
    String ergonomicPlacement;

    String resultStartPlacement,abitValue,patentsPlacement;
    String awesomePlacement;String releaseCare;
    /**
     * The order matters: loadBundledConfig must fill the preferences before any of the reads
     * below, and the gallery is built before the config check so the screen is usable while the
     * network call is still pending.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resumeCount = 0;
        galleryAdCount = 0;
        prefs = getSharedPreferences("groups", MODE_PRIVATE);
        editor = prefs.edit();
        // Every prefs.getString below depends on the pairs this call writes; if the resource
        // cannot be read they all fall back to empty strings.
        loadBundledConfig();
        emptyString = "";
        birdDefault = prefs.getString("bird", emptyString);
        linkFlags = prefs.getString("dentistry", emptyString);
        cellphoneState = prefs.getString("cellphone", emptyString);
        awesomePlacement = prefs.getString("awesome", emptyString);
        ergonomicPlacement = prefs.getString("ergonomic", emptyString);
        galleryState = prefs.getString("pachai", emptyString);
        galleryStartPlacement = prefs.getString("peoplesoft", emptyString);
        galleryPlacement = prefs.getString("arrival", emptyString);
        resultState = prefs.getString("duct", emptyString);
        resultStartPlacement = prefs.getString("tanav", emptyString);
        resultPlacement = prefs.getString("argv", emptyString);
        abitValue = prefs.getString("abit", emptyString);
        patentsPlacement = prefs.getString("patents", emptyString);
        barriersPlacement = prefs.getString("barriers", emptyString);
        configPathPrefix = prefs.getString("downstairs", emptyString);
        adState = prefs.getString("collection", emptyString);
        countdownState = prefs.getString("fadi", emptyString);
        debugCare = prefs.getString("reduces", emptyString);
        releaseCare = prefs.getString("gajrup", emptyString);
        adErrorSuffix = prefs.getString("technology", emptyString);
        image = prefs.getString("multi", emptyString);
        imagesDir = prefs.getString("trusts", emptyString);
        dot = prefs.getString("raghavendra", emptyString);
        underscore = prefs.getString("starch", emptyString);
        bogusValue = prefs.getString("bogus", emptyString);
        slash = prefs.getString("psychiatry", emptyString);
        shareExtension = prefs.getString("validate", emptyString);
        saveExtension = prefs.getString("udayan", emptyString);
        dataColumn = prefs.getString("laos", emptyString);
        dateTakenColumn = prefs.getString("bounty", emptyString);
        mimeTypeColumn = prefs.getString("denied", emptyString);
        wilderOn = prefs.getString("exif", emptyString);
        drawableType = prefs.getString("obvious", emptyString);

        shareTitle = prefs.getString("sailing", emptyString);

        // bundledVersion and maxPercent are both parsed from the same "miriam" entry, falling back
        // to the "bird" entry, so that value must be a plain integer or these parses throw
        // NumberFormatException.
        bundledVersion = Long.parseLong(prefs.getString("miriam", birdDefault));
        cladValue = Long.parseLong(prefs.getString("clad", birdDefault));
        maxPercent = Integer.parseInt(prefs.getString("miriam", birdDefault));
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        viewCount = 0;



        AdManager.init(this);
        // nextInt(maxPercent) returns 0..maxPercent-1, so the draw falls in 1..maxPercent; with
        // maxPercent 100 it is 1..100, and maxPercent must be positive or nextInt throws.
        launchDraw = new Random().nextInt(maxPercent) + 1;
        editor = prefs.edit();
        editor.putString("persuade", galleryState);
        // Launch counter: each onCreate adds one to "mais", while the three counters below are
        // reset to 0.
        editor.putLong("mais", 1 + prefs.getLong("mais", 0));
        editor.putLong("corel", 0);
        editor.putLong("printing", 0);
        editor.putLong("coded", 0);
        // Each ad placement gets its own draw in 1..maxPercent, stored under "treadmill" followed
        // by the placement name; with eight placements this is eight independent draws per launch.
        int draw = new Random().nextInt(maxPercent) + 1;
        editor.putLong("treadmill" + awesomePlacement, draw);
        draw = new Random().nextInt(maxPercent) + 1;
        editor.putLong("treadmill" + ergonomicPlacement, draw);
        draw = new Random().nextInt(maxPercent) + 1;
        editor.putLong("treadmill" + galleryStartPlacement, draw);
        draw = new Random().nextInt(maxPercent) + 1;
        editor.putLong("treadmill" + galleryPlacement, draw);
        draw = new Random().nextInt(maxPercent) + 1;
        editor.putLong("treadmill" + resultStartPlacement, draw);
        draw = new Random().nextInt(maxPercent) + 1;
        editor.putLong("treadmill" + resultPlacement, draw);
        draw = new Random().nextInt(maxPercent) + 1;
        editor.putLong("treadmill" + patentsPlacement, draw);
        draw = new Random().nextInt(maxPercent) + 1;
        editor.putLong("treadmill" + barriersPlacement, draw);
        // "consulate" starts true on each launch; applyConfig may clear it, and every ad check
        // requires it to be true.
        editor.putBoolean("consulate", true);
        // "pant" controls whether errors are shown as toasts; it starts false and applyConfig only
        // sets it when config.care equals debugCare.
        editor.putBoolean("pant", false);
        editor.putString("traveller", prefs.getString("devya",emptyString));
        editor.apply();
        prefs = getSharedPreferences("groups", MODE_PRIVATE);
		showGallery();
        Gson gson = new Gson();
        // The stored config is kept as Gson JSON under "nagarin", with its version under
        // "economical".
        String storedJson=prefs.getString("nagarin", emptyString);
        storedConfig = new palak();
        storedVersion=0L;
        if (!storedJson.equals(emptyString)) {
            storedConfig.hypotheses = gson.fromJson(storedJson, walls.class);
            storedVersion=prefs.getLong("economical", 0);
            storedConfig.dennis=storedVersion;
        }
        // No stored config yet: write the defaults built from the bundled preferences and treat
        // them as being at bundledVersion.
        if (storedVersion==0)
        {
            storeDefaultConfig();
            storedVersion=bundledVersion;
        }

        // Without a connection, or when the remote check fails, the stored config is applied only
        // if its version is at least bundledVersion.
        if (isOnline()) {
            try
            {
                if (isPlayServicesAvailable(this)) {
                    remoteVersion = null;
                    remoteDatabase = FirebaseDatabase.getInstance();
                    String path=configPathPrefix+prefs.getString("prachetas",emptyString);
                    versionRef = remoteDatabase.getReference(path).child("dennis");
                    remoteAnswered=false;
                    // This duplicates the path used for versionRef and reads the "dennis" child
                    // once; the listener runs later on the main thread, after onCreate has
                    // returned.
                    remoteDatabase.getReference(configPathPrefix+prefs.getString("prachetas",emptyString)).child("dennis").addListenerForSingleValueEvent(new ValueEventListener() {
                                @Override
                                public void onDataChange(DataSnapshot dataSnapshot) {
                                    remoteAnswered=true;
                                    remoteVersion = dataSnapshot.getValue(Long.class);
                                    // No version on the server yet: upload the defaults and
                                    // continue as if the server held bundledVersion.
                                    if (remoteVersion == null) {
                                        seedRemoteConfig();
                                        remoteVersion = bundledVersion;
                                    }
                                    // Three outcomes: equal versions apply the stored copy; a
                                    // remote value of 999 with a stored version at least
                                    // bundledVersion also applies the stored copy; anything else
                                    // fetches the whole remote config. Example: stored 3, remote 5
                                    // goes to fetchRemoteConfig.
                                    if (remoteVersion.longValue() == storedVersion.longValue()) {
                                        applyConfig();
                                    } else if (remoteVersion == 999 && storedVersion>=bundledVersion) {
                                        applyConfig();
                                    } else {

                                        fetchRemoteConfig();
                                    }

                                }

                                @Override
                                public void onCancelled(DatabaseError databaseError) {
                                    // On a cancelled read the stored copy is still applied when it
                                    // is not older than the bundled version.
                                    remoteAnswered=true;
                                    if (getSharedPreferences("groups", MODE_PRIVATE).getBoolean("pant",false))
                                        Toast.makeText(breeders.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                                    if (storedVersion>=bundledVersion)
                                        applyConfig();
                                }

                            }
                    );
                } else {
                    if (getSharedPreferences("groups", MODE_PRIVATE).getBoolean("pant",false))
                        Toast.makeText(this, "boyle", Toast.LENGTH_LONG).show();
                    if (storedVersion>=bundledVersion) {
                        applyConfig();
                    }
                }
            }
            catch (Exception e)
            {
                if (getSharedPreferences("groups", MODE_PRIVATE).getBoolean("pant",false))
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
                if (storedVersion>=bundledVersion) {
                    applyConfig();
                }
            }

        }
        else {
            if (storedVersion>=bundledVersion) {
                applyConfig();
            }
        }
    }

    /**
     * The result comes back in onRequestPermissionsResult, which uses pendingAction to resume the
     * save or share.
     */
    private void requestStoragePermission() {
        ActivityCompat.requestPermissions
                (
                        this,
                        new String[]
                                {
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE}
                        , permissionRequestCode
                );
    }

    /**
     * Builds the same default config as storeDefaultConfig but writes it to the remote path,
     * wrapped with bundledVersion as its "dennis" version.
     */
    private void seedRemoteConfig() {
        defaultConfig = new walls();
        String value= prefs.getString("threw", emptyString);
        // The "threw", "maybe", "tailed" and "obstacle" entries must hold integer text, because
        // Long.parseLong throws on anything else.
        defaultConfig.easy =Long.parseLong(value);
        defaultConfig.marina =0;
        value= prefs.getString("maybe", emptyString);
        defaultConfig.emule =Long.parseLong(value);
        value= prefs.getString("tailed", emptyString);
        defaultConfig.alexander =Long.parseLong(value);
        value= prefs.getString("obstacle", emptyString);
        defaultConfig.merge =Long.parseLong(value);
        defaultConfig.wilder= prefs.getString("produce", emptyString);
        defaultConfig.vinyl= prefs.getString("commanded", emptyString);
        defaultConfig.lekh= prefs.getString("mania", emptyString);

        // All eight south slots start empty; applyConfig turns a null slot into an empty string
        // before parsing it.
        defaultConfig.care= releaseCare;
        defaultConfig.south11= emptyString;
        defaultConfig.south12= emptyString;
        defaultConfig.south21= emptyString;
        defaultConfig.south22= emptyString;
        defaultConfig.south31= emptyString;
        defaultConfig.south32= emptyString;
        defaultConfig.south41= emptyString;
        defaultConfig.south42= emptyString;

        palak remote=new palak();
        remote.dennis=bundledVersion;
        remote.hypotheses=defaultConfig;
        remoteDatabase.getReference(configPathPrefix+prefs.getString("prachetas",emptyString)).setValue(remote);
    }

    /**
     * Seeds local storage with the defaults at bundledVersion; it runs only when no stored version
     * exists.
     */
    private void storeDefaultConfig() {

        defaultConfig = new walls();
        String value= prefs.getString("threw", emptyString);
        defaultConfig.easy =Long.parseLong(value);
        defaultConfig.marina =0;
        value= prefs.getString("maybe", emptyString);
        defaultConfig.emule =Long.parseLong(value);
        value= prefs.getString("tailed", emptyString);
        defaultConfig.alexander =Long.parseLong(value);
        value= prefs.getString("obstacle", emptyString);
        defaultConfig.merge =Long.parseLong(value);
        defaultConfig.wilder= prefs.getString("produce", emptyString);
        defaultConfig.vinyl= prefs.getString("commanded", emptyString);
        defaultConfig.lekh= prefs.getString("mania", emptyString);

        defaultConfig.care= releaseCare;
        defaultConfig.south11= emptyString;
        defaultConfig.south12= emptyString;
        defaultConfig.south21= emptyString;
        defaultConfig.south22= emptyString;
        defaultConfig.south31= emptyString;
        defaultConfig.south32= emptyString;
        defaultConfig.south41= emptyString;
        defaultConfig.south42= emptyString;
        Gson gson = new Gson();
        //converting object in a string using Gson
        String hypotheses= gson.toJson(defaultConfig);
        // Version and JSON are written in the same apply so that applyConfig, showGalleryAd and
        // getView read a matching pair.
        editor.putLong("economical", bundledVersion);
        editor.putString("nagarin",hypotheses);
        editor.apply();
        prefs = getSharedPreferences("groups", MODE_PRIVATE);
    }

    /**
     * Reads the whole remote object once, replaces the stored JSON and version with it, then
     * applies it; a null snapshot leaves the stored copy unchanged.
     */
    private void fetchRemoteConfig() {
        remoteDatabase.getReference(configPathPrefix+prefs.getString("prachetas",emptyString)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                remoteConfig = dataSnapshot.getValue(palak.class);
                if (remoteConfig != null) {
                    editor = prefs.edit();
                    Gson gson = new Gson();
                    //converting object in a string using Gson
                    String json = gson.toJson(remoteConfig.hypotheses);
                    editor.putString("nagarin", json);
                    // Saving the remote version makes the next launch's comparison in onCreate
                    // succeed, so the full config is downloaded only after the server version
                    // changes.
                    editor.putLong("economical", remoteConfig.dennis);
                    editor.apply();
                    prefs = getSharedPreferences("groups", MODE_PRIVATE);
                    applyConfig();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(breeders.this, "prabhat", Toast.LENGTH_LONG).show();
            }



        });
    }

    /**
     * Parses the stored JSON and sets the ad flags for this launch; when config.care matches
     * debugCare it only enables error toasts and loads no ads.
     */
    private void applyConfig() {
        String json= prefs.getString("nagarin", emptyString);
        Gson gson = new Gson();
        //converting string to object using Gson
        config = gson.fromJson(json, walls.class);


        // Sampling gate: with maxPercent 100 and config.easy 30, draws 31..100 clear "consulate",
        // so ads stay enabled on about 30% of launches.
        if (launchDraw> config.easy)
        {
            editor.putBoolean("consulate", false);
            editor.apply();
            prefs = getSharedPreferences("groups", MODE_PRIVATE);
        }
		if(config.care.equals(debugCare)){
		editor.putBoolean("pant", true);
                        editor.apply();
                        prefs = getSharedPreferences("groups", MODE_PRIVATE);
		}
		else{
        if (config.south21 == null) {
            config.south21 = "";
        }
        // south21 describes the launch placement; lexar parses it into show and click limits, skip
        // and frequency values, a network name, a unit id and a countdown.
        lexar launchSlot = new lexar(config.south21);
        // The launch ad is loaded only while its show and click counts are under the slot limits,
        // "bruno" is still below 1 and "consulate" is true; shouldShowAd then applies the slot's
        // skip and frequency rules.
        if (AdManager.getShowCount(this, galleryStartPlacement) < launchSlot.maxShows && AdManager.getClickCount(this, galleryStartPlacement) < launchSlot.maxClicks && prefs.getLong("bruno", 0) < 1 && prefs.getBoolean("consulate", false)) {
            if (AdManager.shouldShowAd(this, galleryStartPlacement, launchSlot.skipFirst, launchSlot.minAdFrequency, launchSlot.maxDraw)) {

                AdManager.setNetworkName(launchSlot.network);

                AdManager.loadInterstitial(launchSlot.unitId, this, launchSlot.countdown, galleryStartPlacement);
            }

        }
        if (config.south22 == null) {
            config.south22 = "";
        }
        // south22 drives the gallery placement; it is only preloaded here, while showGalleryAd and
        // onResume decide when it is shown or reloaded.
        lexar gallerySlot = new lexar(config.south22);
        if (AdManager.getShowCount(this, galleryPlacement) < gallerySlot.maxShows && AdManager.getClickCount(this, galleryPlacement) < gallerySlot.maxClicks && prefs.getLong("bruno", 0) < 1 && prefs.getBoolean("consulate", false)) {
            AdManager.setNetworkName(gallerySlot.network);
            AdManager.loadInterstitialWithRegional(gallerySlot.unitId, this, galleryPlacement);
        }
		}
    }

    /**
     * Only the write permission is checked; the request below also asks for the read permission.
     */
    public boolean hasStoragePermission() {
        int int_permission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (int_permission == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Static setters let the analyze task update the activity's private fields.
     */
    static void setShownBitmap(breeders activity, Bitmap photo) {
        activity.shownBitmap = photo;
    }

    static void setLoadTask(breeders activity, analyze task) {
        activity.loadTask = task;
    }

    /**
     * Streams the raw resource for the selected position straight to the system wallpaper; on an
     * IOException the result screen is not opened.
     */
    private void setAsWallpaper(int wallpaper) {
        try {
            setWallpaper(getResources().openRawResource(wallpaperIds.get(wallpaper)));
            setResult(RESULT_OK);
            showSetResult();

        } catch (IOException e) {
            Log.e("shift", e.getMessage());
        }
    }

    /**
     * Reads the config again from preferences so it works even if the config field is stale, and
     * shows the gallery ad only when the limits, flags and frequency rules pass and an ad is
     * already loaded.
     */
    private void showGalleryAd() {
        String json = prefs.getString("nagarin", emptyString);
        Gson gson = new Gson();
        config = gson.fromJson(json, walls.class);
        if (config.south22 == null) {
            config.south22 = "";
        }
        lexar gallerySlot = new lexar(config.south22);
        if (AdManager.getShowCount(this, galleryPlacement) < gallerySlot.maxShows && AdManager.getClickCount(this, galleryPlacement) < gallerySlot.maxClicks && prefs.getLong("bruno", 0) < 1 && prefs.getBoolean("consulate", false)) {
            if (AdManager.shouldShowAd(this, galleryPlacement, gallerySlot.skipFirst,gallerySlot.minAdFrequency,gallerySlot.maxDraw)) {
                if (AdManager.isAdReady(this)) {
                    AdManager.showAd(this, gallerySlot.countdown, galleryPlacement);
                }
            }


        }
    }

    /**
     * Turns each name in the two string arrays into a resource id of type drawableType; a name
     * with no matching resource (id 0) is skipped, which moves every later entry one position
     * earlier in that list.
     */
    private void addWallpaperIds(Resources resources, String packageName, int wallpapers, int thumbnails) {
        String[] res = resources.getStringArray(wallpapers);
        for (String sval : res) {
            int id = resources.getIdentifier(sval, drawableType , packageName);
            if (id != 0) {
                wallpaperIds.add(id);
            }
        }
        res = resources.getStringArray(thumbnails);
        for (String sval : res) {

            int id = resources.getIdentifier(sval, drawableType, packageName);
            if (id != 0) {
                thumbnailIds.add(id);
            }
        }
    }

    /**
     * Both lists are rebuilt from scratch so repeated calls do not add duplicate ids.
     */
    private void loadWallpaperIds() {
        thumbnailIds = new ArrayList<Integer>(24);
        wallpaperIds = new ArrayList<Integer>(24);
        addWallpaperIds(getResources(), getApplication().getPackageName(), R.array.unaware, R.array.encode);
    }

    /**
     * Copies "preparing" into "depletion" and raises the "corel" and "weld" counters before
     * opening the result screen.
     */
    public void showSetResult() {
        editor = prefs.edit();
        editor.putString("depletion", prefs.getString("preparing", emptyString));
        editor.putLong("corel", 1 + prefs.getLong("corel", 0));
        editor.putLong("weld", 1 + prefs.getLong("weld", 0));
        editor.apply();
        prefs = getSharedPreferences("groups", MODE_PRIVATE);
        Intent j = new Intent(this,abhimoda.class);
        startActivity(j);
    }

    /**
     * Builds "depletion" from the file name that save chose, so save must run first to set
     * wallpaperName.
     */
    public void showSavedResult() {
        editor = prefs.edit();
        editor.putString("depletion", prefs.getString("uruguay", emptyString) + prefs.getString("request", emptyString) + underscore + wallpaperName + dot + saveExtension);
        editor.putLong("printing", 1 + prefs.getLong("printing", 0));
        editor.putLong("speaks", 1 + prefs.getLong("speaks", 0));
        editor.apply();
        prefs = getSharedPreferences("groups", MODE_PRIVATE);
        Intent j = new Intent(this,abhimoda.class);
        startActivity(j);
    }

    @Override
    public void onClick(View v) {
        int pos;
        switch (v.getId()) {
            case R.id.fortunate:
                // gallery.getSelectedItemPosition() indexes wallpaperIds, which is filled in the
                // same order as the thumbnails.
                pos = gallery.getSelectedItemPosition();
                setAsWallpaper(pos);
                break;
            case R.id.safeguards:
                // Runtime permission checks apply only from Android M; older versions go straight
                // to the action.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasStoragePermission()) {
                        pos = gallery.getSelectedItemPosition();
                        share(pos);
                    } else {
                        // Remember that a share is waiting, so a granted permission can finish it
                        // without another tap.
                        pendingAction = 2;
                        requestStoragePermission();
                    }
                } else {
                    pos = gallery.getSelectedItemPosition();
                    share(pos);
                }
                break;
            case R.id.secrets:

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasStoragePermission()) {
                        pos = gallery.getSelectedItemPosition();
                        save(pos);
                        showSavedResult();
                    } else {
                        // Remember that a save is waiting; onRequestPermissionsResult runs save
                        // and then showSavedResult, in the same order as here.
                        pendingAction = 1;
                        requestStoragePermission();
                    }
                } else {
                    pos = gallery.getSelectedItemPosition();
                    save(pos);
                    showSavedResult();

                }

                break;
        }
    }

    /**
     * Decodes the full wallpaper, writes it as a PNG into a subfolder of the cache directory, and
     * shares it through a FileProvider URI so the receiving app gets temporary read access.
     */
    private void share(int pos) {
        Bitmap b = BitmapFactory.decodeStream(getResources().openRawResource(wallpaperIds.get(pos)));
        FileOutputStream out;
        File file;
        Uri bmpUri;
        try {

            file = new File(getCacheDir(), imagesDir);
            // mkdirs returns false when the folder already exists; its result is ignored because
            // only the folder's presence matters.
            file.mkdirs();

            out = new FileOutputStream(file + slash + image + dot + shareExtension);
            // PNG is lossless, so Bitmap.compress ignores the quality argument here.
            b.compress(Bitmap.CompressFormat.PNG, maxPercent, out);
            out.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        // The file object is rebuilt here because the earlier one is scoped to the try block; the
        // path matches what was written above.
        file = new File(getCacheDir(), imagesDir);
        File data = new File(file, image + dot + shareExtension);
        // The authority string must match a FileProvider authority declared for the app, or
        // getUriForFile throws.
        bmpUri = FileProvider.getUriForFile(this, "com.TellaLin.Japaneseimage.JapaneseBackgroundwallpaper", data);
        if (bmpUri != null) {
            // Construct a ShareIntent with link to image
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(bmpUri, getContentResolver().getType(bmpUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
            // Launch sharing dialog for image
            startActivity(Intent.createChooser(shareIntent, shareTitle));
        }
    }

    @Override
    protected void onDestroy() {
        AdManager.destroyAds(this);
        super.onDestroy();
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    /**
     * Any unfinished decode is cancelled before a new one starts, so only the latest selection
     * reaches fullImage.
     */
    public void onItemSelected(AdapterView<?> parent, View v,
                               int position, long id) {
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancelDecode();
        }
        if (!skipImageLoad) {
            loadTask = (analyze) new analyze(this).execute(position);
        }
    }

    /**
     * Background decoder for the selected full-size wallpaper; its BitmapFactory options also
     * serve as a cancel handle for a decode already in progress.
     */
    class analyze extends AsyncTask<Integer, Void, Bitmap> {
        BitmapFactory.Options options;
        breeders activity;

        analyze(breeders wallpaper) {
            activity = wallpaper;
            options = new BitmapFactory.Options();
            options.inDither = false;
            // ARGB_8888 with dithering off keeps full colour depth, at 4 bytes per pixel.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        /**
         * requestCancelDecode stops a decode that is in progress, and cancel(true) marks the task
         * so onPostExecute discards its result.
         */
        void cancelDecode() {
            options.requestCancelDecode();
            super.cancel(true);
        }

        protected Bitmap doInBackground(Integer... params) {

            if (isCancelled()) {
                return null;
            }

            try {
                return BitmapFactory.decodeResource(activity.getResources(),
                        wallpaperIds.get(params[0]), options);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap == null) {
                return;
            }
            // options.mCancel is checked as well, because cancelDecode can abort the decode
            // without isCancelled being true yet.
            if (!isCancelled() && !options.mCancel) {
                // The previous full-size bitmap is recycled before being replaced, so only one
                // full image stays in memory.
                if (activity.shownBitmap != null) {
                    activity.shownBitmap.recycle();
                }
                ImageView view = activity.fullImage;
                view.setImageBitmap(bitmap);
                breeders.setShownBitmap(activity, bitmap);
                Drawable drawable = view.getDrawable();
                // smooth the image
                drawable.setFilterBitmap(true);
                drawable.setDither(true);
                view.postInvalidate();
                // Clearing the task reference marks that no decode is pending for onItemSelected
                // and onDestroy.
                breeders.setLoadTask(activity, null);

            } else {
                // the task has been cancelled, so we de-reference the result
                // for GC
                bitmap.recycle();
            }
        }
    }

    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * The first resume follows onCreate and is skipped; every later resume (resumeCount 2 or more)
     * reloads the gallery interstitial when it is not ready or was loaded for another placement.
     */
    @Override
    protected void onResume() {
        super.onResume();
        prefs = getSharedPreferences("groups", MODE_PRIVATE);
        resumeCount++;
        if (resumeCount > 1) {
            boolean stays = false;
            if (resumeCount == 2) {
                stays = true;
            }
            if (resumeCount > 2) {
                stays = true;
            }
            if (stays) {

                // This reads the config field set by applyConfig or getView, so that field must
                // have been filled before a second resume.
                if (config.south22 == null) {
                    config.south22 = "";
                }
                lexar gallerySlot = new lexar(config.south22);
                if (AdManager.getShowCount(this, galleryPlacement) < gallerySlot.maxShows && AdManager.getClickCount(this, galleryPlacement) < gallerySlot.maxClicks && prefs.getLong("bruno", 0) < 1 && prefs.getBoolean("consulate", false)) {
                    if (AdManager.isAdReady(this)) {
                        // A ready ad for a different placement is discarded and replaced with one
                        // loaded for the gallery placement.
                        if (!AdManager.adPlacementAlt.equals(galleryPlacement)) {
                            AdManager.destroyAds(this);
                            AdManager.setNetworkName(gallerySlot.network);
                            AdManager.loadInterstitialWithRegional(gallerySlot.unitId, this, galleryPlacement);
                        }

                    } else {

                        AdManager.setNetworkName(gallerySlot.network);
                        AdManager.loadInterstitialWithRegional(gallerySlot.unitId, this, galleryPlacement);
                    }
                }
            }
            if (!stays) {
                finish();
            }

        }
    }






    /**
     * Only the first grant result is checked, which corresponds to the write permission in the
     * request.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,String permissions[], int[] grantResults)
    {
        int pos;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if(pendingAction==1)
            {
                pos = gallery.getSelectedItemPosition();
                save(pos);
                showSavedResult();
            }
            if(pendingAction==2)
            {
                pos = gallery.getSelectedItemPosition();
                share(pos);
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Results are passed on to AdManager.
        AdManager.onActivityResult(requestCode,resultCode,data);
	}
    /**
     * Set by save and read by showSavedResult to build the saved file name.
     */
    String wallpaperName;

    /**
     * Copies the raw wallpaper bytes into the public Downloads folder as prefix_name.extension,
     * then registers the file with MediaStore so it shows in galleries.
     */
    private void save(int pos) {

        Bitmap b = BitmapFactory.decodeStream(getResources().openRawResource(wallpaperIds.get(pos)));

        // The name comes from the same array as wallpaperIds, so the position matches only if no
        // name in that array was skipped as unresolved.
        wallpaperName = getResources().getStringArray(R.array.unaware)[pos];
        String mPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + slash + prefs.getString("request", emptyString) + underscore + wallpaperName + dot + saveExtension;

        File target = new File(mPath);
        //this is the source image
        InputStream inputStream = getResources().openRawResource(getResources().getIdentifier(wallpaperName,  drawableType, getPackageName()));
        try {
            copyToFile(inputStream, target);
        } catch (IOException e1) {
            e1.printStackTrace();
        }

    }

    /**
     * Copies in 1 KB chunks until read returns 0 or -1, creating any missing parent folders first;
     * on an IOException the streams are not closed and MediaStore is not updated.
     */
    public void copyToFile(InputStream inputStream, File outFile) throws IOException {
        outFile.getParentFile().mkdirs();
        outFile.createNewFile();
        FileOutputStream out = new FileOutputStream(outFile);
        byte[] buffer = new byte[1024];
        int length;
        while ((length = inputStream.read(buffer)) > 0) {
            out.write(buffer, 0, length);
        }
        inputStream.close();
        out.close();
        addToMediaStore(outFile);

    }

    private void addToMediaStore(File outFile) {
        ContentValues values = new ContentValues();
        values.put(underscore + dataColumn, outFile.getAbsolutePath());
        values.put(mimeTypeColumn, image + "/" + "*");
        values.put(dateTakenColumn, System.currentTimeMillis());
        getContentResolver().insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Returns true when the folder already exists or was just created, and false only when mkdirs
     * fails.
     */
    public static boolean ensureDirectory(String path)
    {
        File dir = new File(path);
        if (!dir.exists()) {
            if(dir.mkdirs())
                return true;
            else {
                Log.e("strait :: ", "naabhi");
                return false;
            }
        }
        else
            return true;
    }

    /**
     * Only ConnectionResult.SUCCESS counts as available; any other status sends onCreate to its
     * fallback path.
     */
    public boolean isPlayServicesAvailable(Context con) {
        boolean b;
        GoogleApiAvailability ap = GoogleApiAvailability.getInstance();
        int code = ap.isGooglePlayServicesAvailable(con);
        if (code == ConnectionResult.SUCCESS)
            b = true;
        else
            b = false;
        return b;

    }

    // decodes the bundled config resource and stores its key/value pairs in the preferences
    private String loadBundledConfig() {



        // Each decoded line must contain at least four quote-separated parts: for a line such as
        // "key" : "value", split gives ["", key, " : ", value], so l[1] is the key and l[3] the
        // value; shorter lines are skipped.
        String hex = emptyString;

        BufferedReader br = null;
        try {
            InputStream in_s = getResources().openRawResource(R.raw.late);
            br = new BufferedReader(new InputStreamReader(in_s));
            // The whole resource is read in one call sized by available(), which assumes the raw
            // resource is available in full at once.
            char[] buf = new char[in_s.available()];
            br.read(buf);
            br.close();
            hex = new String(buf);
            // The decoding key is itself produced by xorEncode from two fixed strings, so it is a
            // hex-digit string twice as long as the first string.
            String p = xorDecode(hex, xorEncode("com.TellaLin.Japaneseimage.JapaneseBackgroundwallpapergoogle",
                    "repapllawdnuorgkcaBesenapaJ.egamiesenapaJ.dhrepapllaWesenapaJ.moc"));
            editor = prefs.edit();
            String[] lines = p.split("\n");
            for (int i = 0; i < lines.length; i++) {
                String line = lines[i];
                String[] l = line.split("\"");
                if (l.length > 3) {
                    String key = l[1];
                    String value = l[3];
                    editor.putString(key, value);

                }

            }
            editor.apply();
            prefs = getSharedPreferences("groups", MODE_PRIVATE);
        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
        } finally {
            if (br != null)
                try {
                    br.close();
                } catch (IOException e) {
                    Log.e("ContentValues", e.getMessage());
                }
        }
        // The return value is always the empty string, and onCreate ignores it.
        return "";

    }



    /**
     * Builds the gallery before any config is applied; thumbnail ids must be loaded before the
     * adapter is set, because getCount reads their list.
     */
    private void showGallery() {
        viewCount = 0;
        setContentView(R.layout.decoder);
        loadWallpaperIds();
        setContentView(R.layout.decoder);
        gallery = findViewById(R.id.chemicals);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        // With callbacks off during a fling, onItemSelected fires only when the gallery settles,
        // so intermediate items do not each start a full-size decode.
        gallery.setCallbackDuringFling(false);

        findViewById(R.id.fortunate).setOnClickListener(this);
        findViewById(R.id.secrets).setOnClickListener(this);
        findViewById(R.id.safeguards).setOnClickListener(this);
        fullImage = findViewById(R.id.hacker);
    }

    // XOR-decodes a hex string with a repeating key
    private static String xorDecode(String hex, String key) {

        // Each pair of hex digits becomes one character, so a hex string of length 20 yields 10
        // characters.
        StringBuilder output = new StringBuilder();
        // The key is doubled until it covers every output character; a 3-character key for 10
        // characters grows to 6 and then 12.
        while (key.length() < hex.length() / 2) {
            key = key + key;
        }
        for (int i = 0; i < hex.length(); i += 2) {
            String str = hex.substring(i, i + 2);
            output.append((Character.toString((char) ((Integer.parseInt(str, 16) ^ key.charAt(i / 2))))));
        }
        return output.toString();
    }

    // XOR-encodes a string with a repeating key into a hex string
    private static String xorEncode(String text, String key) {


        String output = "";
        // The key is doubled until it is at least as long as the text, matching characters one to
        // one.
        while (key.length() < text.length()) {
            key = key + key;
        }
        for (int i = 0; i < text.length(); i++) {
            String str = Integer.toHexString((Integer.valueOf(text.charAt(i))) ^ (Integer.valueOf(key.charAt(i))));
            // Values below 16 get a leading zero so every character takes exactly two hex digits,
            // e.g. 0x7 becomes 07, which is what xorDecode reads back.
            if (str.length() < 2) {
                str = "0" + str;
            }
            if (i == 0)
                output = str;
            else
                output = output + str;

        }
        return output;
    }

    private boolean isOnline() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, which counts as
        // offline.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Supplies thumbnail views to the gallery and uses its getView calls as the trigger for
     * gallery interstitials.
     */
    private class ImageAdapter extends BaseAdapter {
        breeders activity;
        private LayoutInflater inflater;

        ImageAdapter(breeders wallpaper) {
            activity = wallpaper;
            inflater = wallpaper.getLayoutInflater();
        }

        public int getCount() {
            return activity.thumbnailIds.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Each call to getView counts as one view: the first ad needs more than emule plus 5
         * views, e.g. emule 10 gives it on the 16th call; later ads need more than alexander views
         * after the last one.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            viewCount++;
            // The config is parsed fresh on each call; when nothing is stored it is null and no ad
            // check is made.
            String json = prefs.getString("nagarin", emptyString);
            Gson gson = new Gson();
            config = gson.fromJson(json, walls.class);
            if (config != null) {
                if (galleryAdCount == 0) {
                    if ((viewCount - 5) > config.emule) {
                        showGalleryAd();
                        viewCount = 0;
                        galleryAdCount++;
                    }
                } else {
                    if (viewCount > config.alexander) {
                        showGalleryAd();
                        viewCount = 0;
                        galleryAdCount++;
                    }
                }
            }
            ImageView i;

            // Recycled views are reused as they are; only a null convertView inflates a new
            // ImageView.
            if (convertView == null) {
                i = (ImageView) inflater.inflate(
                        R.layout.statewide, parent, false);
            } else {
                i = (ImageView) convertView;
            }

            int resId = thumbnailIds.get(position);
            i.setImageResource(resId);

            Drawable idrawable = i.getDrawable();
            if (idrawable != null) {
                idrawable.setDither(true);
            } else {
                Log.e("clifton", String.format("customized", resId, position));
            }
            return i;
        }
    }


}
