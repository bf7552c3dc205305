package com.TellaLin.Japaneseimage.JapaneseBackgroundwallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;

// the remote config as a person writes it in the Firebase console, with Play Services on the device
class Remote {
    // an AdMob slot: at most 3 shown and 2 clicked a day, every call; the countdown's milliseconds follow
    static final String AD = "admob,ca-app-pub-0000000000000000/0000000000,3,2,0,1,101,";

    /**
     * These are the values a launch seeds into an empty node, and AdsTest checks them against it.
     */
    static walls config() {
        walls config = new walls();
        config.easy = 100;
        config.emule = 10;
        config.alexander = 20;
        config.merge = 2;
        config.wilder = "on";
        config.vinyl = "alternate";
        config.lekh = "TellaLin";
        config.care = "release";
        return config;
    }

    static void playServices() {
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gms);
    }

    static void publish(long dennis, walls config) {
        // Installed first: without Play Services the app keeps its stored config and never reads
        // the node.
        playServices();
        palak remote = new palak();
        remote.dennis = dennis;
        remote.hypotheses = config;
        FirebaseDatabase.getInstance().getReference("apps/japanesewallpaper").setValue(remote);
    }

    // the config as the last sync stored it
    static void store(walls config) {
        groups().edit().putString("nagarin", new Gson().toJson(config)).commit();
    }

    static SharedPreferences groups() {
        // The same "groups" file the app uses; mode 0 is MODE_PRIVATE.
        return RuntimeEnvironment.getApplication().getSharedPreferences("groups", 0);
    }

    static void idle() {
        // Runs only what is already posted to the main looper. Delayed tasks stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
