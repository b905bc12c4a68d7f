/*
 * Wires the dashboard's four buttons to their handler methods on a DashboardActivity. For each
 * button, inject looks the view up by id in the source and attaches a click listener that calls
 * the matching method on the target. reset does nothing, since no view is kept in a field.
 */
package braveria.prematureejaculationcoach.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import braveria.prematureejaculationcoach.R;

public class DashboardActivity$$ViewInjector<T extends DashboardActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws rather than returning null if the layout lacks this id, so every
    // button id listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.begin, "method 'mBegin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.mBegin();
        }
      });
    view = finder.findRequiredView(source, R.id.evaluation, "method 'mEvaluation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.mEvaluation();
        }
      });
    view = finder.findRequiredView(source, R.id.tutorial, "method 'mTutorial'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.mTutorial();
        }
      });
    view = finder.findRequiredView(source, R.id.practice, "method 'mPractice'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.mPractice();
        }
      });
  }

  @Override public void reset(T target) {
  }
}
