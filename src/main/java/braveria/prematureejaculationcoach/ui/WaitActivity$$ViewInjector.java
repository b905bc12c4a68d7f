/*
 * Binds WaitActivity's countdown text view from the layout into mWaitTimer and fails if the id is
 * missing. reset clears that field, and no click handlers are bound.
 */
package braveria.prematureejaculationcoach.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import braveria.prematureejaculationcoach.R;

public class WaitActivity$$ViewInjector<T extends WaitActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.wait_timer, "field 'mWaitTimer'");
        target.mWaitTimer = finder.castView(view, R.id.wait_timer, "field 'mWaitTimer'");
    }

    @Override public void reset(T target) {
        target.mWaitTimer = null;
    }
}
