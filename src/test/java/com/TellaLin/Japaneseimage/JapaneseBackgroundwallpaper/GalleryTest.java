/*
 * Robolectric tests, with native graphics, of the breeders gallery screen: a launch loads the
 * bundled config and three items, selecting an item puts its image into the full-size view, and
 * the set, save and share buttons act on the selected image. Images are compared by their pixel at
 * (0,0) against the expected colours of the first two wallpapers. After set or save the app starts
 * abhimoda, and the result and message helpers open that screen to read its message; AdsTest and
 * ResultTest reuse launch and result.
 */
package com.TellaLin.Japaneseimage.JapaneseBackgroundwallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {
    /**
     * Expected colour at pixel (0,0) of the first gallery image, and FUJI of the second.
     */
    static final int SAKURA = Color.rgb(233, 150, 170);
    static final int FUJI = Color.rgb(70, 110, 160);

    /**
     * Builds a fresh breeders through create, start and resume, so each call is a new launch over
     * the same preferences.
     */
    static breeders launch() {
        return Robolectric.buildActivity(breeders.class).setup().get();
    }

    // waits for the analyze task to put a wallpaper into hacker, and gives its colour
    static int shown(breeders app) throws InterruptedException {
        ImageView full = app.findViewById(R.id.hacker);
        // Polls up to 200 times at 10 ms, about two seconds, sleeping so the background task can
        // finish and idling so that what it posted to the main thread runs; on timeout the read
        // below fails with a NullPointerException.
        for (int i = 0; i < 200 && full.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ((BitmapDrawable) full.getDrawable()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void launchLoadsTheBundledConfigAndShowsTheFirstWallpaper() throws Exception {
        breeders app = launch();

        // The launch stores "Japanese" under "request" in the "groups" preferences.
        assertEquals("Japanese", app.getSharedPreferences("groups", 0).getString("request", null));
        Gallery gallery = app.findViewById(R.id.chemicals);
        assertEquals(3, gallery.getCount());
        assertEquals(0, gallery.getSelectedItemPosition());
        assertEquals(SAKURA, shown(app));
    }

    @Test
    public void selectingAnItemShowsItsWallpaperFullSize() throws Exception {
        breeders app = launch();
        // Waits for the first image and then clears the view, so the next shown call waits for the
        // new selection's image instead of reading the old one.
        shown(app);
        ((ImageView) app.findViewById(R.id.hacker)).setImageDrawable(null);

        ((Gallery) app.findViewById(R.id.chemicals)).setSelection(1);

        assertEquals(FUJI, shown(app));
    }

    @Test
    public void setMakesTheSelectedImageTheWallpaper() throws Exception {
        breeders app = launch();

        // With no permission or ad involved, the set button writes the selected image as the
        // system wallpaper and opens the result screen with "Wallpaper set".
        app.findViewById(R.id.fortunate).performClick();

        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(SAKURA, wallpaper.getPixel(0, 0));
        assertEquals("Wallpaper set", message(app));
    }

    @Test
    public void saveWritesTheDrawableToDownloadsAndMediaStoreAgainOverTheSameFile() throws Exception {
        breeders app = launch();
        // Granting the permission up front lets save write at once instead of asking first.
        shadowOf(app.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // The second click writes over the same file, so the saved bytes must still equal the raw
        // resource; only the first MediaStore insert is read.
        app.findViewById(R.id.secrets).performClick();
        app.findViewById(R.id.secrets).performClick();

        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "Japanese_sakura.png");
        assertArrayEquals(bytes(app.getResources().openRawResource(R.drawable.sakura)),
                bytes(new FileInputStream(saved)));
        ContentValues row = shadowOf(app.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals(saved.getAbsolutePath(), row.getAsString("_data"));
        assertEquals("image/*", row.getAsString("mime_type"));
        assertTrue(row.getAsLong("datetaken") > 0);
        assertEquals("Saved to Downloads/Japanese_sakura.png", message(app));
    }

    @Test
    public void saveAsksForThePermissionAndSavesOnlyWhenGranted() throws Exception {
        breeders app = launch();
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "Japanese_sakura.png");
        // Deleting the file first lets exists() reflect only this test's save.
        saved.delete();

        app.findViewById(R.id.secrets).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(app).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // A denied answer writes nothing; answering the same request with a grant then saves.
        app.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        assertFalse(saved.exists());

        app.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(saved.exists());
    }

    @Test
    public void shareSendsTheImageThroughTheFileProvider() throws Exception {
        breeders app = launch();
        shadowOf(app.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Share writes the image into the cache under images/image.png and wraps an ACTION_SEND in
        // a chooser titled "Share wallpaper". The stream Uri's authority is the package name, and
        // decoding it back through the content resolver gives the first wallpaper's colour.
        app.findViewById(R.id.safeguards).performClick();

        assertTrue(new File(app.getCacheDir(), "images/image.png").exists());
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share wallpaper", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.TellaLin.Japaneseimage.JapaneseBackgroundwallpaper", image.getAuthority());
        Bitmap sent = BitmapFactory.decodeStream(app.getContentResolver().openInputStream(image));
        assertEquals(SAKURA, sent.getPixel(0, 0));
    }

    // opens the result screen that the app started
    static ActivityController<abhimoda> result(Activity app) {
        // Takes the next started activity, which removes it from the queue so a later call sees
        // the one after, checks that it is abhimoda and sets it up with that intent.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(abhimoda.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(abhimoda.class, next).setup();
    }

    /**
     * The message shown on the result screen the app just started.
     */
    static String message(Activity app) {
        return ((TextView) result(app).get().findViewById(R.id.buckle)).getText().toString();
    }

    static byte[] bytes(InputStream in) throws IOException {
        // try-with-resources closes the stream even if the read throws.
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }
}
