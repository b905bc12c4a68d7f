/*
 * Binds EvaluationActivity's back button, toolbar and nine text fields by id, and attaches click
 * listeners for the back and reset buttons. inject runs the lookups in sequence over the same
 * source, so the first missing or wrongly typed view throws and stops the rest. reset nulls the
 * eleven stored view fields. The reset button has no field, only a listener, so reset has nothing
 * of it to clear.
 */
package braveria.prematureejaculationcoach.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import braveria.prematureejaculationcoach.R;

public class EvaluationActivity$$ViewInjector<T extends EvaluationActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back button's view is both stored in a field and given a listener, so one lookup serves
    // both, and the description names both for the error message.
    view = finder.findRequiredView(source, R.id.backButton, "field 'mBackButton' and method 'onBackButtonClicked'");
    target.mBackButton = finder.castView(view, R.id.backButton, "field 'mBackButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBackButtonClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.daysViewLabel, "field 'mDaysViewLabel'");
    target.mDaysViewLabel = finder.castView(view, R.id.daysViewLabel, "field 'mDaysViewLabel'");
    view = finder.findRequiredView(source, R.id.daysAvgTime, "field 'mDaysAvgTime'");
    target.mDaysAvgTime = finder.castView(view, R.id.daysAvgTime, "field 'mDaysAvgTime'");
    // The unprefixed round ids feed the day panel's fields, while the ids with a personal prefix
    // feed the personal panel. Each id must stay paired with its field: all of them are TextViews,
    // so a swap would pass the cast and silently show values in the wrong panel.
    view = finder.findRequiredView(source, R.id.round1scoretextview, "field 'mDaysRound1scoretextview'");
    target.mDaysRound1scoretextview = finder.castView(view, R.id.round1scoretextview, "field 'mDaysRound1scoretextview'");
    view = finder.findRequiredView(source, R.id.round2scoretextview, "field 'mDaysRound2scoretextview'");
    target.mDaysRound2scoretextview = finder.castView(view, R.id.round2scoretextview, "field 'mDaysRound2scoretextview'");
    view = finder.findRequiredView(source, R.id.round3scoretextview, "field 'mDaysRound3scoretextview'");
    target.mDaysRound3scoretextview = finder.castView(view, R.id.round3scoretextview, "field 'mDaysRound3scoretextview'");
    view = finder.findRequiredView(source, R.id.personalAvgTime, "field 'mPersonalAvgTime'");
    target.mPersonalAvgTime = finder.castView(view, R.id.personalAvgTime, "field 'mPersonalAvgTime'");
    view = finder.findRequiredView(source, R.id.personalround1scoretextview, "field 'mPersonalRound1scoretextview'");
    target.mPersonalRound1scoretextview = finder.castView(view, R.id.personalround1scoretextview, "field 'mPersonalRound1scoretextview'");
    view = finder.findRequiredView(source, R.id.personalround2scoretextview, "field 'mPersonalRound2scoretextview'");
    target.mPersonalRound2scoretextview = finder.castView(view, R.id.personalround2scoretextview, "field 'mPersonalRound2scoretextview'");
    view = finder.findRequiredView(source, R.id.personalround3scoretextview, "field 'mPersonalRound3scoretextview'");
    target.mPersonalRound3scoretextview = finder.castView(view, R.id.personalround3scoretextview, "field 'mPersonalRound3scoretextview'");
    // The reset button is looked up only to attach its listener; no field keeps it.
    view = finder.findRequiredView(source, R.id.resetButton, "method 'onResetButtonClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onResetButtonClicked();
        }
      });
  }

  @Override public void reset(T target) {
    // After this, any use of these fields in the activity, such as filling the scores, throws a
    // NullPointerException until inject runs again.
    target.mBackButton = null;
    target.mToolbar = null;
    target.mDaysViewLabel = null;
    target.mDaysAvgTime = null;
    target.mDaysRound1scoretextview = null;
    target.mDaysRound2scoretextview = null;
    target.mDaysRound3scoretextview = null;
    target.mPersonalAvgTime = null;
    target.mPersonalRound1scoretextview = null;
    target.mPersonalRound2scoretextview = null;
    target.mPersonalRound3scoretextview = null;
  }
}
