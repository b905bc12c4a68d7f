/*
 * Builds the how-it-works walkthrough. init adds six numbered HIWFragment slides in order, sets
 * the bar and separator colors, and turns on the skip button and vibration. Skipping opens the
 * dashboard and finishes this screen.
 */
package braveria.prematureejaculationcoach.ui;

import android.content.Intent;
import android.os.Bundle;

import braveria.prematureejaculationcoach.R;
import braveria.prematureejaculationcoach.ui.hiw_fragments.HIWFragment;

public class TutorialActivity extends AppIntro {

    @Override
    public void init(Bundle savedInstanceState) {

        addSlide(HIWFragment.newInstance(1), getApplicationContext());
        addSlide(HIWFragment.newInstance(2), getApplicationContext());
        addSlide(HIWFragment.newInstance(3), getApplicationContext());
        addSlide(HIWFragment.newInstance(4), getApplicationContext());
        addSlide(HIWFragment.newInstance(5), getApplicationContext());
        addSlide(HIWFragment.newInstance(6), getApplicationContext());

        // OPTIONAL METHODS
        // Override bar/separator color.
        setBarColor(getResources().getColor(R.color.black));
        setSeparatorColor(getResources().getColor(R.color.transparent));

        showSkipButton(true);
        setVibrate(true);
        setVibrateIntensity(30);
    }

    @Override
    public void onSkipPressed() {
        // FLAG_ACTIVITY_CLEAR_TOP reuses a dashboard already in the task and closes the activities
        // above it. The finish call drops the tutorial too, so back does not return to it.
        Intent i = new Intent(this, DashboardActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }
}
