/*
 * Robolectric tests of remote config sync and ad placement: each test builds a walls config,
 * either publishes it to the Firebase path with a version number or stores it straight into the
 * "groups" preferences, then launches breeders and checks AdManager's show and click counters and
 * preference keys. The publish or store has to come before the launch that should see it. Show and
 * click counts live in the shared preferences, so they carry over between launches in one test and
 * can be read through an older activity. The helpers published and stored read back what the app
 * wrote to Firebase and to the preferences.
 */
package com.TellaLin.Japaneseimage.JapaneseBackgroundwallpaper;

import static com.TellaLin.Japaneseimage.JapaneseBackgroundwallpaper.GalleryTest.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.sql.Date;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Registers a one-shot listener on the config path and idles the main looper so the callback
     * can run before the result is read; if no data arrived, or onCancelled fired, it returns
     * null.
     */
    static palak published() {
        // A one-element array, because the anonymous listener can only capture effectively final
        // locals but still has to hand its value back.
        final palak[] found = new palak[1];
        FirebaseDatabase.getInstance().getReference("apps/japanesewallpaper")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    public void onDataChange(DataSnapshot snapshot) {
                        found[0] = snapshot.getValue(palak.class);
                    }

                    public void onCancelled(DatabaseError error) {
                    }
                });
        Remote.idle();
        return found[0];
    }

    // views gallery items until the gallery ad's turn comes (emule views after the first five)
    static void browsePastTheFirstViews(breeders app, walls config) {
        Gallery gallery = app.findViewById(R.id.chemicals);
        // With emule 10 this makes 16 getView calls, one more than the five plus ten the comment
        // names, and i % 3 keeps each position inside the gallery's three items.
        for (int i = 0; i < config.emule + 6; i++) {
            gallery.getAdapter().getView(i % 3, null, gallery);
        }
    }

    static walls stored() {
        return new Gson().fromJson(Remote.groups().getString("nagarin", ""), walls.class);
    }

    @Test
    public void remoteConfigIsSeededWhenEmptyAndTakenWhenItsVersionDiffers() {
        Remote.playServices();
        FirebaseDatabase.getInstance().getReference("apps/japanesewallpaper").setValue(null);
        launch();
        palak seeded = published();
        assertEquals(100, seeded.dennis);
        assertEquals("TellaLin", seeded.hypotheses.lekh);
        assertEquals(100, seeded.hypotheses.easy);
        assertEquals("release", seeded.hypotheses.care);

        walls config = Remote.config();
        config.lekh = "Other";
        Remote.publish(101, config);
        launch();
        assertEquals("Other", stored().lekh);
        assertEquals(101, Remote.groups().getLong("economical", 0));
    }

    @Test
    public void withoutPlayServicesOrNetworkTheStoredConfigStandsAndAdsStillRun() {
        walls config = Remote.config();
        config.lekh = "Other";
        config.south21 = Remote.AD + "0";
        Activity app = launch();
        assertEquals("TellaLin", stored().lekh);

        Remote.store(config);
        // Records 101 as the version held with the stored config, the same key the first test
        // shows a taken config writes.
        Remote.groups().edit().putLong("economical", 101).commit();
        launch();
        assertEquals(1, AdManager.getShowCount(app, "gallery_start"));

        Remote.publish(102, Remote.config());
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        launch();
        assertEquals("Other", stored().lekh);
        assertEquals(2, AdManager.getShowCount(app, "gallery_start"));
    }

    @Test
    public void launchAdCountsDownThenShowsTheAdMobInterstitial() {
        walls config = Remote.config();
        config.south21 = Remote.AD + "1500";
        Remote.publish(101, config);
        breeders app = launch();

        assertEquals(1, AdManager.getShowCount(app, "gallery_start"));
        assertEquals(1, AdManager.getShowCount(app, "all"));
        // The launch ad starts the countdown screen for a result rather than showing the
        // interstitial straight away.
        ShadowActivity.IntentForResult countdown = shadowOf(app).getNextStartedActivityForResult();
        assertEquals(robotic.class.getName(), countdown.intent.getComponent().getClassName());
        ActivityController<robotic> screen = Robolectric.buildActivity(robotic.class, countdown.intent).setup();
        ViewGroup content = screen.get().findViewById(android.R.id.content);
        assertEquals("Advertisement", ((TextView) content.getChildAt(0)).getText());
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertFalse(screen.get().isFinishing());
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertTrue(screen.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen.get()).getResultCode());

        shadowOf(app).receiveResult(countdown.intent, Activity.RESULT_OK, null);
        assertEquals("ad", Remote.groups().getString("persuade", ""));
    }

    @Test
    public void unityLaunchAdNeedsGameAndPlacementIdsAndShowsOnceReady() {
        walls config = Remote.config();
        config.south21 = "unity,1234567,3,2,0,1,101,0";
        Remote.publish(101, config);
        breeders app = launch();
        assertEquals(0, AdManager.getClickCount(app, "gallery_start"));

        config.south21 = "unity,1234567#launch,3,2,0,1,101,0";
        Remote.publish(102, config);
        launch();
        assertEquals(1, AdManager.getClickCount(app, "gallery_start"));
        assertEquals(1, AdManager.getClickCount(app, "all"));

        // placement already ready: shown at once
        launch();
        assertEquals(2, AdManager.getClickCount(app, "gallery_start"));

        // the gallery asks about its ad while the launch ad still loads
        AdManager.loadInterstitial("1234567#later", app, 0L, "gallery_start");
        assertFalse(AdManager.isAdReady(app));
        Remote.idle();
        assertEquals(3, AdManager.getClickCount(app, "gallery_start"));
    }

    @Test
    public void unityGalleryAdCountsUnderTheGallery() {
        walls config = Remote.config();
        config.south22 = "unity,1234567#browse,3,2,0,1,101,0";
        Remote.publish(101, config);
        breeders app = launch();
        browsePastTheFirstViews(app, config);
        assertEquals(1, AdManager.getShowCount(app, "gallery"));
        assertEquals(1, AdManager.getClickCount(app, "gallery"));
    }

    @Test
    public void preloadedAdShowsAfterEnoughGalleryViewsAndLoadsAgainOnResume() {
        walls config = Remote.config();
        config.south22 = "facebook,1234_5678,3,2,0,1,101,0";
        Remote.publish(101, config);
        ActivityController<breeders> controller = Robolectric.buildActivity(breeders.class).setup();
        breeders app = controller.get();
        assertTrue(AdManager.isAdReady(app));
        assertEquals("gallery", AdManager.adPlacementAlt);

        browsePastTheFirstViews(app, config);
        assertEquals(1, AdManager.getShowCount(app, "gallery"));
        assertEquals("ad", Remote.groups().getString("persuade", ""));
        assertFalse(AdManager.isAdReady(app));

        controller.pause().resume();
        Remote.idle();
        assertTrue(AdManager.isAdReady(app));
    }

    @Test
    public void shouldShowAdSkipsTheFirstCallsThenTakesEveryKthUnderTheDaysDraw() {
        breeders app = launch();
        StringBuilder shown = new StringBuilder();
        for (int i = 1; i <= 9; i++) {
            shown.append(AdManager.shouldShowAd(app, "rule", 2L, 3L, 101L) ? "+" : "-");
        }
        assertEquals("--+--+--+", shown.toString());

        Remote.groups().edit().putLong("treadmillrule", 50).commit();
        shown.setLength(0);
        for (long most : new long[] {50, 50, 50, 51, 51, 51}) {
            shown.append(AdManager.shouldShowAd(app, "rule", 2L, 3L, most) ? "+" : "-");
        }
        assertEquals("-----+", shown.toString());
    }

    @Test
    public void launchAdIsHeldBackByTheDailyCapsAndTheLaunchDraw() {
        walls config = Remote.config();
        config.south21 = Remote.AD + "1500";
        Remote.publish(101, config);
        // java.sql.Date prints yyyy-mm-dd, so removing the dashes gives the yyyymmdd part of the
        // per-day counter keys.
        String today = new Date(System.currentTimeMillis()).toString().replace("-", "");

        Remote.groups().edit().putLong("swivel" + today + "gallery_start", 3).commit();
        breeders app = launch();
        assertNull(shadowOf(app).getNextStartedActivityForResult());
        // getShowCount reads the same per-day key, so the seeded 3 comes back unchanged and no
        // show was added.
        assertEquals(3, AdManager.getShowCount(app, "gallery_start"));

        Remote.groups().edit().putLong("swivel" + today + "gallery_start", 2)
                .putLong("parakram" + today + "gallery_start", 2).commit();
        app = launch();
        assertNull(shadowOf(app).getNextStartedActivityForResult());

        Remote.groups().edit().putLong("parakram" + today + "gallery_start", 1).commit();
        config.easy = 0;
        Remote.publish(102, config);
        app = launch();
        assertNull(shadowOf(app).getNextStartedActivityForResult());
        assertFalse(Remote.groups().getBoolean("consulate", true));

        config.easy = 100;
        Remote.publish(103, config);
        app = launch();
        assertEquals(robotic.class.getName(),
                shadowOf(app).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void debugConfigShowsAdErrorsAndLoadsNoAd() {
        walls config = Remote.config();
        config.care = "debug";
        config.south21 = Remote.AD + "1500";
        Remote.publish(101, config);
        breeders app = launch();
        assertTrue(Remote.groups().getBoolean("pant", false));
        assertNull(shadowOf(app).getNextStartedActivityForResult());
        assertEquals(0, AdManager.getShowCount(app, "gallery_start"));
    }
}
