/*
 * Opens a full-screen WebView at an address built from the "groups" preferences: the "buying"
 * string with the lekh field appended, lekh coming from the walls config stored there as JSON
 * under "nagarin".
 */
package com.TellaLin.Japaneseimage.JapaneseBackgroundwallpaper;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.webkit.WebView;

import com.google.gson.Gson;

// the "more" page inside the app: buying + lekh of the stored config
public class hemendra extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = getSharedPreferences("groups", MODE_PRIVATE);
        // The "nagarin" key must be saved before this activity starts, because Gson turns the
        // empty default into null.
        walls config = new Gson().fromJson(prefs.getString("nagarin", ""), walls.class);
        WebView page = new WebView(this);
        setContentView(page);
        page.loadUrl(prefs.getString("buying", "") + config.lekh);
    }
}
