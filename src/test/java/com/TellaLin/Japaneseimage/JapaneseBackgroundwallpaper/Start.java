/*
 * Resolves the package's launcher activity through the package manager, starts it, lets the main
 * looper run for about a second and writes the drawn window as a PNG under target, printing where
 * it went.
 */
package com.TellaLin.Japaneseimage.JapaneseBackgroundwallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

// Starts the app as a launcher would and draws its first screen into target/start.png: mvn test -Dtest=Start
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when no activity is a launcher entry, and the
        // next line then fails.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity app = Robolectric.buildActivity(launcher, launch).setup().get();
        // Fifty rounds of 20 ms, about one second, with sleeps for background loading and idles to
        // run what it posted to the main thread.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View screen = app.getWindow().getDecorView();
        // createBitmap throws if the decor view has zero width or height, so the screen has to be
        // laid out by now.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        File out = new File("target/start.png");
        try (FileOutputStream png = new FileOutputStream(out)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("First screen drawn into " + out.getAbsolutePath());
    }
}
