/*
 * Shows the outcome of a finished session: showState starts it with a boolean extra, and onCreate
 * reads that extra to pick a matching image and message. One button moves on to the evaluation
 * screen and the other returns to the dashboard. The system back key takes the dashboard route
 * too.
 */
package braveria.prematureejaculationcoach.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import braveria.prematureejaculationcoach.R;

public class EndStatusActivity extends Activity {

    @InjectView(R.id.statusImage)
    ImageView mStatusImage;

    @InjectView(R.id.statusMessage)
    TextView mStatusMessage;

    @OnClick(R.id.evaluation)
    void mEvaluation() {
        Intent i = new Intent(this, EvaluationActivity.class);
        startActivity(i);
        // finish removes this screen, so backing out of the evaluation screen does not land here
        // again.
        finish();
    }

    @OnClick(R.id.backButton)
    void onBackClick() {
        Intent i = new Intent(this, DashboardActivity.class);
        // CLEAR_TOP removes any activities above an existing dashboard in the task, rather than
        // stacking a new dashboard on top of this screen.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_end_status);
        ButterKnife.inject(this);
        // A missing extra defaults to false and shows the not-completed state.
        boolean state = getIntent().getBooleanExtra("state", false);
        if (state) {
            showStatusCompleted();
        } else {
            showStatusNotCompleted();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false keeps the options menu from being shown.
        return false;
    }

    void showStatusNotCompleted() {
        mStatusImage.setImageResource(R.mipmap.un_successful);
        mStatusMessage.setText(R.string.status_un_success);
    }

    void showStatusCompleted() {
        mStatusImage.setImageResource(R.mipmap.successful);
        mStatusMessage.setText(R.string.status_success);
    }

    @Override
    public void onBackPressed() {
        onBackClick();
    }

    public static void showState(Activity activity, boolean stateSuccess) {
        Intent i = new Intent(activity, EndStatusActivity.class);
        i.putExtra("state", stateSuccess);
        activity.startActivity(i);
    }
}
