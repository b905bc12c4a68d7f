/*
 * Acts as the app's hub: each of its four buttons starts a separate screen, and on first launch it
 * opens the tutorial by itself. A boolean flag in private shared preferences records that the app
 * has been used, so the tutorial opens automatically only until that flag is written.
 */
package braveria.prematureejaculationcoach.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import braveria.prematureejaculationcoach.R;

public class DashboardActivity extends Activity {
    private static final String MY_PREFS_NAME = "PEC_APP_STATE";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        // Injection must follow setContentView, because the button lookups search the layout that
        // call inflates.
        ButterKnife.inject(this);
        // First launch: remember it and show the tutorial
        if (!isAppUsedState()) {
            storeAppUsedState();
            mTutorial();

        }
    }

    @OnClick(R.id.begin)
    void mBegin() {
        Intent i = new Intent(this, TimeRecorderActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.evaluation)
    void mEvaluation() {
        Intent i = new Intent(this, EvaluationActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.tutorial)
    void mTutorial() {
        Intent i = new Intent(this, TutorialActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.practice)
    void mPractice() {
        Intent i = new Intent(this, TipsActivity.class);
        startActivity(i);
    }

    private void storeAppUsedState() {
        SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
        editor.putBoolean("appUsed", true);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a later isAppUsedState call in the same process already sees true.
        editor.apply();
    }

    private Boolean isAppUsedState() {
        SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        // A missing key yields false, which is how a first launch is detected.
        return prefs.getBoolean("appUsed", false);
    }
}
