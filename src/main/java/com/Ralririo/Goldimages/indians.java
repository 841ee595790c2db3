/*
 * Displays a centred white message on a full-screen black-free layout with no title, and after the
 * "dump" delay returns RESULT_OK with an empty extra and finishes. The extra's key is the stored
 * "gagandeep" string. On creation it sets the shared "temp" marker to the "vacant" value, which
 * barbuda's onResume accepts as a reason to stay open.
 */
package com.Ralririo.Goldimages;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class indians extends Activity {

    long timeoutMs;
    String message;
    String resultKey;

    Bundle extras;
    SharedPreferences prefs;
    CountDownTimer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        extras = getIntent().getExtras();
        // With no extras the timeout is 0, so no timer starts and the screen stays until the user
        // leaves it.
        if (extras == null) {timeoutMs = 0; message = "";} else {timeoutMs = extras.getLong("dump");message = extras.getString("lionel");}
        prefs = getSharedPreferences("figs", MODE_PRIVATE);
        resultKey = prefs.getString("gagandeep","");
        SharedPreferences prefsTemp = getSharedPreferences("figs", 0);
        // Writes homeTag into "temp", so barbuda treats a return from this screen as a stay-open
        // case.
        prefsTemp.edit().putString("temp", prefs.getString("vacant","")).apply();

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        RelativeLayout rl = new RelativeLayout(this);
        TextView t1 = new TextView(this);
        rl.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        t1.setText(message);
        t1.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
        t1.setTextColor(Color.parseColor("#FFFFFF"));
        RelativeLayout.LayoutParams tlp = new RelativeLayout.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        tlp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        rl.addView(t1,tlp);
        setContentView(rl);

        if(timeoutMs>0) {
            // The tick interval equals the full delay, so only onFinish does any work.
            timer = new CountDownTimer(timeoutMs, timeoutMs) {

                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra(resultKey, "");
                    setResult(RESULT_OK,returnIntent);
                    finish();
                }
            }.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from setting a result after the activity is destroyed.
        if (timer != null) timer.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
