/*
 * Binds CalendarFragment's layout views to its fields and connects its click handlers for
 * ButterKnife. inject runs from ButterKnife.inject in onCreateView, finds each id in the inflated
 * view and casts it to the field type; reset runs from ButterKnife.reset in onDestroyView and
 * clears those fields. The daily and monthly buttons get both a field and a listener, the next and
 * previous buttons only a listener, and the remaining views only a field.
 */
package braveria.prematureejaculationcoach.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import braveria.prematureejaculationcoach.R;

public class CalendarFragment$$ViewInjector<T extends braveria.prematureejaculationcoach.ui.CalendarFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout; the description string names
    // the field and method for that error.
    view = finder.findRequiredView(source, R.id.daily_stat_btn, "field 'mDailyStatBtn' and method 'dailyBtnClicked'");
    target.mDailyStatBtn = finder.castView(view, R.id.daily_stat_btn, "field 'mDailyStatBtn'");
    // DebouncingOnClickListener ignores further clicks until the main thread handles its next
    // message, so a fast double tap calls the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.dailyBtnClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.monthly_stat_btn, "field 'mMonthlyStatBtn' and method 'monthlyBtnClicked'");
    target.mMonthlyStatBtn = finder.castView(view, R.id.monthly_stat_btn, "field 'mMonthlyStatBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.monthlyBtnClicked();
        }
      });
    // The container, month label, seven day labels and week row are bound as fields only, with no
    // listeners here; the fragment adds the day-label listeners itself.
    view = finder.findRequiredView(source, R.id.button_container, "field 'mButtonContainer'");
    target.mButtonContainer = finder.castView(view, R.id.button_container, "field 'mButtonContainer'");
    view = finder.findRequiredView(source, R.id.monthView, "field 'mMonthViewContainer'");
    target.mMonthViewContainer = finder.castView(view, R.id.monthView, "field 'mMonthViewContainer'");
    view = finder.findRequiredView(source, R.id.monthTextView, "field 'mMonthDisplayTextView'");
    target.mMonthDisplayTextView = finder.castView(view, R.id.monthTextView, "field 'mMonthDisplayTextView'");
    view = finder.findRequiredView(source, R.id.week_day_1, "field 'mWeekDay1'");
    target.mWeekDay1 = finder.castView(view, R.id.week_day_1, "field 'mWeekDay1'");
    view = finder.findRequiredView(source, R.id.week_day_2, "field 'mWeekDay2'");
    target.mWeekDay2 = finder.castView(view, R.id.week_day_2, "field 'mWeekDay2'");
    view = finder.findRequiredView(source, R.id.week_day_3, "field 'mWeekDay3'");
    target.mWeekDay3 = finder.castView(view, R.id.week_day_3, "field 'mWeekDay3'");
    view = finder.findRequiredView(source, R.id.week_day_4, "field 'mWeekDay4'");
    target.mWeekDay4 = finder.castView(view, R.id.week_day_4, "field 'mWeekDay4'");
    view = finder.findRequiredView(source, R.id.week_day_5, "field 'mWeekDay5'");
    target.mWeekDay5 = finder.castView(view, R.id.week_day_5, "field 'mWeekDay5'");
    view = finder.findRequiredView(source, R.id.week_day_6, "field 'mWeekDay6'");
    target.mWeekDay6 = finder.castView(view, R.id.week_day_6, "field 'mWeekDay6'");
    view = finder.findRequiredView(source, R.id.week_day_7, "field 'mWeekDay7'");
    target.mWeekDay7 = finder.castView(view, R.id.week_day_7, "field 'mWeekDay7'");
    view = finder.findRequiredView(source, R.id.weekview, "field 'mWeekview'");
    target.mWeekview = finder.castView(view, R.id.weekview, "field 'mWeekview'");
    // The navigation buttons are not kept in fields, so reset does not touch them.
    view = finder.findRequiredView(source, R.id.nextButton, "method 'nextButtonClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.nextButtonClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.previousbutton, "method 'previousButtonClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.previousButtonClicked();
        }
      });
  }
  /**
   * Nulls each bound field so the fragment holds no views after its view is destroyed; listeners
   * already set on the views are left in place.
   */
  @Override public void reset(T target) {
    target.mDailyStatBtn = null;
    target.mMonthlyStatBtn = null;
    target.mButtonContainer = null;
    target.mMonthViewContainer = null;
    target.mMonthDisplayTextView = null;
    target.mWeekDay1 = null;
    target.mWeekDay2 = null;
    target.mWeekDay3 = null;
    target.mWeekDay4 = null;
    target.mWeekDay5 = null;
    target.mWeekDay6 = null;
    target.mWeekDay7 = null;
    target.mWeekview = null;
  }
}
