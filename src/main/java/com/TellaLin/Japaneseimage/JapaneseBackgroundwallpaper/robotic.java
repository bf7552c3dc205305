/*
 * Displays the "traveller" extra centred as the whole screen, then after "edgar" milliseconds sets
 * RESULT_OK and finishes, so a caller that used startActivityForResult gets its result once the
 * wait ends.
 */
package com.TellaLin.Japaneseimage.JapaneseBackgroundwallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.widget.TextView;

// the countdown before an interstitial: shows "traveller", then after "edgar" ms returns RESULT_OK
public class robotic extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView notice = new TextView(this);
        notice.setGravity(Gravity.CENTER);
        notice.setText(getIntent().getStringExtra("traveller"));
        setContentView(notice);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                setResult(RESULT_OK);
                finish();
            }
        }, getIntent().getLongExtra("edgar", 0));
    }
}
