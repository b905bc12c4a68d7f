/*
 * Shows timing results in two panels. One is for a selected day or month, filled from
 * DayRecordHelper queries. The other is for the user's personal record, reloaded in every onStart.
 * As the calendar fragment's listener, it gets selectedDay and selectedMonth calls after onCreate
 * has shown today's record. Both fill methods set their panel to "00:00" placeholders first. It
 * also links two scroll views so a drag event on either is dispatched to the other.
 */
package braveria.prematureejaculationcoach.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import java.util.Date;
import java.util.List;

import braveria.prematureejaculationcoach.R;
import braveria.prematureejaculationcoach.model.DayRecord;
import braveria.prematureejaculationcoach.model.DayRecordHelper;
import braveria.prematureejaculationcoach.util.LogUtils;
import braveria.prematureejaculationcoach.util.StringUtils;

public class EvaluationActivity extends Activity implements CalendarFragment.OnFragmentInteractionListener {
    public static final String TAG = "EvaluationActivity";

    @InjectView(R.id.backButton)
    ImageButton mBackButton;

    @InjectView(R.id.toolbar)
    RelativeLayout mToolbar;

    @InjectView(R.id.daysViewLabel)
    TextView mDaysViewLabel;

    @InjectView(R.id.daysAvgTime)
    TextView mDaysAvgTime;

    @InjectView(R.id.round1scoretextview)
    TextView mDaysRound1scoretextview;

    @InjectView(R.id.round2scoretextview)
    TextView mDaysRound2scoretextview;

    @InjectView(R.id.round3scoretextview)
    TextView mDaysRound3scoretextview;

    @InjectView(R.id.personalAvgTime)
    TextView mPersonalAvgTime;

    @InjectView(R.id.personalround1scoretextview)
    TextView mPersonalRound1scoretextview;

    @InjectView(R.id.personalround2scoretextview)
    TextView mPersonalRound2scoretextview;

    @InjectView(R.id.personalround3scoretextview)
    TextView mPersonalRound3scoretextview;

    ScrollView mScrolldays;
    ScrollView mScrollpersonal;

    DayRecord mDayRecord;
    DayRecord mPersonalDayRecord;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation);
        ButterKnife.inject(this);
        mDaysViewLabel.setText(R.string.dayssaverage);
        // Today's record is loaded on open, so the day panel is filled before the user touches the
        // calendar.
        selectedDay(new Date(System.currentTimeMillis()));
        try {
            // These scroll views are found by hand rather than injected, and a null for either
            // skips the drag linking.
            mScrolldays = findViewById(R.id.scrolldays);
            mScrollpersonal = findViewById(R.id.scrollpersonal);

            if (mScrolldays != null && mScrollpersonal != null) {
                // Forward drag events from one scroll view to the other
                View.OnDragListener odl = new View.OnDragListener() {
                    // Set while an event is forwarded, so the other view doesn't send it back.
                    boolean mForwarding;

                    @Override
                    public boolean onDrag(View v, DragEvent event) {
                        // The same listener sits on both views and dispatchDragEvent calls it
                        // again for the other view. Without the mForwarding guard, that call would
                        // send the event straight back, bouncing it between the views without end.
                        if (mScrolldays != null && mScrollpersonal != null && !mForwarding) {
                            mForwarding = true;
                            if (v.getId() == mScrolldays.getId()) {
                                mScrollpersonal.dispatchDragEvent(event);
                            } else {
                                mScrolldays.dispatchDragEvent(event);
                            }
                            mForwarding = false;
                        }
                        // Returning true, including for the drag-started event, keeps each view
                        // receiving the later events of the drag.
                        return true;
                    }
                };

                mScrolldays.setSmoothScrollingEnabled(true);
                mScrollpersonal.setSmoothScrollingEnabled(true);

                mScrolldays.setOnDragListener(odl);
                mScrollpersonal.setOnDragListener(odl);
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading here rather than in onCreate refreshes the personal panel whenever the screen
        // becomes visible again, not only on first creation.
        mPersonalDayRecord = DayRecordHelper.getUserPersonalRecrod();
        fillUIForPersonalRecord();
    }

    @Override
    public void selectedMonth(int month, int year) {

        LogUtils.d(TAG, "Selected Month: " + month + ": " + year);
        List<DayRecord> monthsRecords = DayRecordHelper.getMonthRecordFor(month, year);

        // A null or empty list clears the day panel and relabels it for the month, returning
        // before the division below could divide by zero.
        if (monthsRecords == null || monthsRecords.size() == 0) {
            resetUIData();
            mDaysViewLabel.setText(R.string.monthsaverage);
            return;
        }

        DayRecord newDay = new DayRecord();
        // Each sum is divided by the record count with integer division. If convertTimeStringToSec
        // gives 60 and 91 for two days, round 1 averages 151 / 2 = 75 seconds, dropping the
        // remainder.
        long round1Seconds = 0, round2Seconds = 0, round3Seconds = 0;

        for (DayRecord dr : monthsRecords) {
            round1Seconds += DayRecordHelper.convertTimeStringToSec(dr.round1);
            round2Seconds += DayRecordHelper.convertTimeStringToSec(dr.round2);
            round3Seconds += DayRecordHelper.convertTimeStringToSec(dr.round3);
        }

        round1Seconds /= monthsRecords.size();
        round2Seconds /= monthsRecords.size();
        round3Seconds /= monthsRecords.size();

        newDay.setRoundTime(DayRecordHelper.timeConversion(round1Seconds));
        newDay.setRoundTime(DayRecordHelper.timeConversion(round2Seconds));
        newDay.setRoundTime(DayRecordHelper.timeConversion(round3Seconds));
        // The averaged record replaces mDayRecord, so the day panel shows the month figures until
        // another day or month is selected.
        mDayRecord = newDay;

        fillUIForDayRecord();

        mDaysViewLabel.setText(R.string.monthsaverage);
    }

    @Override
    public void selectedDay(Date date) {
        LogUtils.d(TAG, "Selected Day: " + date);
        mDayRecord = DayRecordHelper.getDayRecordFor(date);
        fillUIForDayRecord();
        mDaysViewLabel.setText(R.string.dayssaverage);
    }

    @OnClick(R.id.backButton)
    public void onBackButtonClicked() {
        Intent i = new Intent(this, DashboardActivity.class);
        // setFlags replaces any flags on the intent with CLEAR_TOP alone, so activities above an
        // existing dashboard are removed before it comes to the front.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    @OnClick(R.id.resetButton)
    public void onResetButtonClicked() {
        // Both panels are set back to "00:00" after the delete, without querying DayRecordHelper
        // again.
        DayRecordHelper.deleteAllRecords();
        Toast.makeText(this, "All records deleted!", Toast.LENGTH_LONG).show();
        resetUIData();
        resetPersonalData();
    }

    public void fillUIForDayRecord() {
        // Resetting first means a null record, or a round failing StringUtils.isValid, shows the
        // "00:00" placeholder rather than text left from the previous selection.
        resetUIData();
        if (mDayRecord != null) {

            mDaysAvgTime.setText(DayRecordHelper.timeConversion(mDayRecord.average));
            if (StringUtils.isValid(mDayRecord.round1)) {
                mDaysRound1scoretextview.setText(mDayRecord.round1);
            }
            if (StringUtils.isValid(mDayRecord.round2)) {
                mDaysRound2scoretextview.setText(mDayRecord.round2);
            }
            if (StringUtils.isValid(mDayRecord.round3)) {
                mDaysRound3scoretextview.setText(mDayRecord.round3);
            }

        }
    }

    public void fillUIForPersonalRecord() {
        // Uses the same order as fillUIForDayRecord: the personal panel is cleared first, so only
        // rounds present in the record replace the placeholders.
        resetPersonalData();
        if (mPersonalDayRecord != null) {

            mPersonalAvgTime.setText(DayRecordHelper.timeConversion(mPersonalDayRecord.average));
            if (StringUtils.isValid(mPersonalDayRecord.round1)) {
                mPersonalRound1scoretextview.setText(mPersonalDayRecord.round1);
            }
            if (StringUtils.isValid(mPersonalDayRecord.round2)) {
                mPersonalRound2scoretextview.setText(mPersonalDayRecord.round2);
            }
            if (StringUtils.isValid(mPersonalDayRecord.round3)) {
                mPersonalRound3scoretextview.setText(mPersonalDayRecord.round3);
            }

        }
    }

    public void resetUIData() {
        // Only the day panel's values are cleared, and its label is left as is, so callers such as
        // selectedMonth set the label themselves afterwards.
        String defaultText = "00:00";
        mDaysAvgTime.setText(defaultText);
        mDaysRound1scoretextview.setText(defaultText);
        mDaysRound2scoretextview.setText(defaultText);
        mDaysRound3scoretextview.setText(defaultText);
    }

    public void resetPersonalData() {
        // The personal panel is cleared separately, so selecting a day or month never touches it.
        String defaultText = "00:00";
        mPersonalAvgTime.setText(defaultText);
        mPersonalRound1scoretextview.setText(defaultText);
        mPersonalRound2scoretextview.setText(defaultText);
        mPersonalRound3scoretextview.setText(defaultText);
    }
}
