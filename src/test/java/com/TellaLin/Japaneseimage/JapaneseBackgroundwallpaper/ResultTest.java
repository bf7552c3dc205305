/*
 * Robolectric tests of the abhimoda result screen reached after setting a wallpaper. They cover
 * its texts, the rate-us button whose target depends on "bruno", vinyl and whether the store app
 * resolves, the hemendra page, the continue and exit buttons and the ad slots south31 and south32.
 * Most tests change config with Remote.store between afterSet calls on one breeders, because each
 * new result screen reads the preferences afresh.
 */
package com.TellaLin.Japaneseimage.JapaneseBackgroundwallpaper;

import static com.TellaLin.Japaneseimage.JapaneseBackgroundwallpaper.GalleryTest.launch;
import static com.TellaLin.Japaneseimage.JapaneseBackgroundwallpaper.GalleryTest.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {
    /**
     * The package name the store links are built with, and MORE the developer page for lekh
     * "TellaLin".
     */
    static final String PACKAGE = "com.TellaLin.Japaneseimage.JapaneseBackgroundwallpaper";
    static final String MORE = "https://play.google.com/store/apps/developer?id=TellaLin";

    // sets the wallpaper and opens the result screen that follows
    static ActivityController<abhimoda> afterSet(breeders app) {
        app.findViewById(R.id.fortunate).performClick();
        ActivityController<abhimoda> screen = result(app);
        Remote.idle();
        return screen;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Clicks rate-us and returns the activity it started, or null if none.
     */
    static Intent rateUs(abhimoda screen) {
        screen.findViewById(R.id.danuj).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Pausing then resuming stands for leaving the screen for another app and coming back.
     */
    static void leaveAndComeBack(ActivityController<abhimoda> screen) {
        screen.pause().resume();
    }

    @Test
    public void openingThanksAndAsksForARatingOnlyWhenItShould() {
        breeders app = launch();
        abhimoda screen = afterSet(app).get();
        assertEquals("Thank you!", text(screen, R.id.shaheen));
        assertEquals("Wallpaper set", text(screen, R.id.buckle));
        assertEquals("Do you like these wallpapers? Rate us!", text(screen, R.id.worried));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.policy).getVisibility());

        Remote.groups().edit().putLong("bruno", 1).commit();
        screen = afterSet(app).get();
        assertEquals("Enjoy your new wallpaper", text(screen, R.id.worried));
        assertEquals(View.GONE, screen.findViewById(R.id.policy).getVisibility());
    }

    @Test
    public void rateUsFirstOpensTheStoreAppOrElseTheWeb() {
        breeders app = launch();
        Intent web = rateUs(afterSet(app).get());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + PACKAGE), web.getData());
        assertEquals(1, Remote.groups().getLong("bruno", 0));

        Remote.groups().edit().putLong("bruno", 0).commit();
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PACKAGE));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "com.android.vending.AssetBrowserActivity";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = "com.android.vending";
        // Registering a ResolveInfo makes the market intent resolvable, the condition under which
        // the store app is chosen.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(market, store);
        Intent opened = rateUs(afterSet(app).get());
        assertEquals(market.getData(), opened.getData());
        assertEquals("com.android.vending", opened.getComponent().getPackageName());
        assertEquals(1, Remote.groups().getLong("bruno", 0));
    }

    @Test
    public void rateUsLaterOpensTheMoreLinkOrTheInAppPage() {
        breeders app = launch();
        Remote.groups().edit().putLong("bruno", 1).commit();
        walls config = Remote.config();

        config.vinyl = "link";
        Remote.store(config);
        abhimoda screen = afterSet(app).get();
        Intent link = rateUs(screen);
        assertEquals(Uri.parse(MORE), link.getData());
        assertEquals(268435456, link.getFlags() & 268435456);
        assertEquals("link", Remote.groups().getString("persuade", ""));

        config.vinyl = "alternate";
        Remote.store(config);
        assertEquals(MORE, rateUs(afterSet(app).get()).getDataString());
        assertEquals(hemendra.class.getName(), rateUs(afterSet(app).get()).getComponent().getClassName());

        config.vinyl = "page";
        Remote.store(config);
        assertEquals(hemendra.class.getName(), rateUs(afterSet(app).get()).getComponent().getClassName());
    }

    @Test
    public void morePageLoadsTheDeveloperPageOfTheStoredConfig() {
        launch();
        walls config = Remote.config();
        config.lekh = "Other";
        Remote.store(config);
        hemendra page = Robolectric.buildActivity(hemendra.class).setup().get();
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://play.google.com/store/apps/developer?id=Other", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void continueShowsAReadyAdElseClosesAndExitCloses() {
        breeders app = launch();
        abhimoda screen = afterSet(app).get();
        screen.findViewById(R.id.cinema).performClick();
        assertTrue(screen.isFinishing());
        screen = afterSet(app).get();
        screen.findViewById(R.id.cannabis).performClick();
        assertTrue(screen.isFinishing());

        walls config = Remote.config();
        config.south32 = Remote.AD + "0";
        Remote.store(config);
        screen = afterSet(app).get();
        screen.findViewById(R.id.cinema).performClick();
        assertFalse(screen.isFinishing());
        assertEquals(1, AdManager.getShowCount(screen, "result"));
        assertEquals("ad", Remote.groups().getString("persuade", ""));
    }

    @Test
    public void afterMoreThanMergeSetsContinueHidesAndRateUsIsCentred() {
        breeders app = launch();
        afterSet(app);
        abhimoda screen = afterSet(app).get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cinema).getVisibility());
        assertEquals(0, Remote.groups().getLong("coded", 0));

        screen = afterSet(app).get();
        assertEquals(View.GONE, screen.findViewById(R.id.cinema).getVisibility());
        RelativeLayout.LayoutParams rateUs = (RelativeLayout.LayoutParams) screen.findViewById(R.id.danuj).getLayoutParams();
        assertEquals(RelativeLayout.TRUE, rateUs.getRules()[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(0, rateUs.getRules()[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(1, Remote.groups().getLong("coded", 0));
    }

    @Test
    public void comingBackClosesAfterTheLinkButStaysAfterTheCountdownAndTheResultStartAd() {
        breeders app = launch();
        walls config = Remote.config();
        config.south31 = Remote.AD + "1500";
        Remote.store(config);
        ActivityController<abhimoda> screen = afterSet(app);
        Intent countdown = shadowOf(screen.get()).getNextStartedActivityForResult().intent;
        assertEquals(robotic.class.getName(), countdown.getComponent().getClassName());
        leaveAndComeBack(screen);
        assertFalse(screen.get().isFinishing());
        shadowOf(screen.get()).receiveResult(countdown, Activity.RESULT_OK, null);
        leaveAndComeBack(screen);
        assertFalse(screen.get().isFinishing());

        // An empty south31 leaves the result screen with no opening ad, so the first started
        // activity is the continue ad.
        config.south31 = "";
        config.south32 = Remote.AD + "0";
        Remote.store(config);
        screen = afterSet(app);
        screen.get().findViewById(R.id.cinema).performClick();
        leaveAndComeBack(screen);
        assertTrue(screen.get().isFinishing());

        Remote.groups().edit().putLong("bruno", 1).commit();
        config.vinyl = "link";
        Remote.store(config);
        screen = afterSet(app);
        rateUs(screen.get());
        leaveAndComeBack(screen);
        assertTrue(screen.get().isFinishing());
    }
}
