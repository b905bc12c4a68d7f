/*
 * Binds TimeRecorderActivity's views and click handlers from its inflated layout. inject stores
 * each view in the activity's package-visible field and wraps taps on the pause, stop and OK
 * buttons in debouncing listeners that call the matching activity method. reset clears the fields
 * again.
 */
package braveria.prematureejaculationcoach.ui;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import braveria.prematureejaculationcoach.R;

public class TimeRecorderActivity$$ViewInjector<T extends TimeRecorderActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, with the quoted field and method names in its message, when the
        // id is absent from the layout. A layout edit that drops a view therefore breaks injection
        // instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.pauseButton, "field 'mPauseButton' and method 'pauseButtonClicked'");
        target.mPauseButton = finder.castView(view, R.id.pauseButton, "field 'mPauseButton'");
        // The debouncing listener ignores repeated taps that arrive before its posted re-enable
        // runs, so one quick double tap calls the method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
                target.pauseButtonClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.stopbutton, "field 'mStopbutton' and method 'stopButtonClicked'");
        target.mStopbutton = finder.castView(view, R.id.stopbutton, "field 'mStopbutton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
                target.stopButtonClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.roundInfo, "field 'mRoundInfo'");
        target.mRoundInfo = finder.castView(view, R.id.roundInfo, "field 'mRoundInfo'");
        view = finder.findRequiredView(source, R.id.timer, "field 'mChronometer'");
        target.mChronometer = finder.castView(view, R.id.timer, "field 'mChronometer'");
        view = finder.findRequiredView(source, R.id.cantuseittoday, "field 'mCannotUseItToday'");
        // These two views are only shown or hidden, so they are stored as plain View without a
        // cast.
        target.mCannotUseItToday = view;
        view = finder.findRequiredView(source, R.id.roundsView, "field 'mRoundsView'");
        target.mRoundsView = view;
        // The OK button has no field, and only its click is bound.
        view = finder.findRequiredView(source, R.id.okButton, "method 'onOkButtonClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
                target.onOkButtonClicked();
            }
        });
    }

    /**
     * Only the fields are cleared, and the click listeners stay attached to the views.
     */
    @Override public void reset(T target) {
        target.mPauseButton = null;
        target.mStopbutton = null;
        target.mRoundInfo = null;
        target.mChronometer = null;
        target.mCannotUseItToday = null;
        target.mRoundsView = null;
    }
}
