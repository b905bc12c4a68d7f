/*
 * Binds EndStatusActivity's status image and message fields and its two button handlers, looking
 * each view up by id in the source. reset clears the two stored view fields, while the click
 * listeners stay on their views.
 */
package braveria.prematureejaculationcoach.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import braveria.prematureejaculationcoach.R;

public class EndStatusActivity$$ViewInjector<T extends EndStatusActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.statusImage, "field 'mStatusImage'");
    // castView converts the found view to the field's declared type, here ImageView, and throws if
    // the layout's view is of another type.
    target.mStatusImage = finder.castView(view, R.id.statusImage, "field 'mStatusImage'");
    view = finder.findRequiredView(source, R.id.statusMessage, "field 'mStatusMessage'");
    target.mStatusMessage = finder.castView(view, R.id.statusMessage, "field 'mStatusMessage'");
    view = finder.findRequiredView(source, R.id.evaluation, "method 'mEvaluation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.mEvaluation();
        }
      });
    view = finder.findRequiredView(source, R.id.backButton, "method 'onBackClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBackClick();
        }
      });
  }

  @Override public void reset(T target) {
    target.mStatusImage = null;
    target.mStatusMessage = null;
  }
}
