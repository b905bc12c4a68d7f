/*
 * Runs at most one timed session per calendar day. onCreate either shows the "cannot use it today"
 * panel, when today already has a stored record, or creates and saves a new record. Each pause or
 * stop stores the chronometer text as a round time. Pause then opens the wait screen for a result
 * or ends the session, while stop always ends it.
 */
package braveria.prematureejaculationcoach.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import java.util.Date;

import braveria.prematureejaculationcoach.R;
import braveria.prematureejaculationcoach.model.DayRecord;
import braveria.prematureejaculationcoach.model.DayRecordHelper;
import braveria.prematureejaculationcoach.util.LogUtils;

public class TimeRecorderActivity extends Activity {

    @InjectView(R.id.pauseButton)
    ImageButton mPauseButton;
    @InjectView(R.id.stopbutton)
    ImageButton mStopbutton;
    @InjectView(R.id.roundInfo)
    TextView mRoundInfo;
    @InjectView(R.id.timer)
    Chronometer mChronometer;
    @InjectView(R.id.cantuseittoday)
    View mCannotUseItToday;
    @InjectView(R.id.roundsView)
    View mRoundsView;
    /**
     * Holds the round number returned by setRoundTime. A value of 0 or below ends the session on
     * pause, and stop flags the end screen only when it is -1.
     */
    int nextRound;
    DayRecord mDayRecord;
    /**
     * Set in onCreate. It is false when today already has a record, which keeps onStart from
     * running the chronometer.
     */
    boolean isToStartTimer = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_time_recorder);
        ButterKnife.inject(this);

        //To keep the screen always on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        final Date d = new Date(System.currentTimeMillis());
        final DayRecord dayRecord = DayRecordHelper.getDayRecordFor(d);
        // A non-null record means today's session was already saved, so the rounds view is hidden
        // and mDayRecord stays null.
        if(dayRecord != null){
            mRoundsView.setVisibility(View.GONE);
            mCannotUseItToday.setVisibility(View.VISIBLE);
            isToStartTimer = false;
        }
        else{
            nextRound = 1;
            mRoundInfo.setText("" + nextRound);

            mRoundsView.setVisibility(View.VISIBLE);
            mCannotUseItToday.setVisibility(View.GONE);
            isToStartTimer = true;

            mDayRecord = new DayRecord();
            mDayRecord.day = Integer.parseInt(DayRecordHelper.sdfDay.format(d));
            mDayRecord.month = Integer.parseInt(DayRecordHelper.sdfMonth.format(d));
            mDayRecord.year = Integer.parseInt(DayRecordHelper.sdfYear.format(d));
            mDayRecord.save();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if(isToStartTimer) {
            // The base is reset to now each time onStart runs, including on return after being
            // fully covered by the wait screen, so every round is timed from zero.
            mChronometer.setBase(SystemClock.elapsedRealtime());
            mChronometer.setFormat("%s");
            mChronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                @Override
                public void onChronometerTick(Chronometer c) {
                    mChronometer.setText(c.getText().toString());
                }
            });
            mChronometer.start();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Shows the nextRound stored by pauseButtonClicked before the wait screen opened. From
        // round 3 pause is disabled, so that round can only end through stop.
        mRoundInfo.setText("" + nextRound);
        if (nextRound == 3) {
            mPauseButton.setEnabled(false);
        }
    }

    @OnClick(R.id.pauseButton)
    void pauseButtonClicked(){
        mChronometer.stop();
        LogUtils.d("TimerAct", "Time: "+ mChronometer.getText());
        nextRound = mDayRecord.setRoundTime(mChronometer.getText().toString());
        mDayRecord.save();
        // A positive next round opens the wait screen, and its result comes back through
        // onActivityResult. Otherwise the end screen opens flagged true.
        if(nextRound > 0)
            WaitActivity.startWaitActivity(this);
        else{
            EndStatusActivity.showState(this, true);
        }
    }

    @OnClick(R.id.stopbutton)
    void stopButtonClicked(){
        // The time is saved without stopping the chronometer first.
        nextRound = mDayRecord.setRoundTime(mChronometer.getText().toString());
        mDayRecord.save();
        EndStatusActivity.showState(this, nextRound == -1);
    }

    @OnClick(R.id.okButton)
    void onOkButtonClicked(){
        finish();
    }

}
