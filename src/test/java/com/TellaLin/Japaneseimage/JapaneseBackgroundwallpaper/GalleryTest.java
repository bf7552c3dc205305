package com.TellaLin.Japaneseimage.JapaneseBackgroundwallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {
    static final int SAKURA = Color.rgb(233, 150, 170);

    // waits for the analyze task to put a wallpaper into hacker, and gives its colour
    static int shown(breeders app) throws InterruptedException {
        ImageView full = app.findViewById(R.id.hacker);
        for (int i = 0; i < 200 && full.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ((BitmapDrawable) full.getDrawable()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void launchLoadsTheBundledConfigAndShowsTheFirstWallpaper() throws Exception {
        breeders app = Robolectric.buildActivity(breeders.class).setup().get();

        assertEquals("Japanese", app.getSharedPreferences("groups", 0).getString("request", null));
        Gallery gallery = app.findViewById(R.id.chemicals);
        assertEquals(3, gallery.getCount());
        assertEquals(0, gallery.getSelectedItemPosition());
        assertEquals(SAKURA, shown(app));
    }
}
