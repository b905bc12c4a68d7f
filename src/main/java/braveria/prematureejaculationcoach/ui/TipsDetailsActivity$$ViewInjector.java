/*
 * Binds TipsDetailsActivity's back button, title text and web view from its layout into the
 * activity's fields. Taps on the back button go through a debouncing listener to
 * onBackButtonClicked, and reset sets the three fields back to null.
 */
package braveria.prematureejaculationcoach.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import braveria.prematureejaculationcoach.R;

public class TipsDetailsActivity$$ViewInjector<T extends TipsDetailsActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so a missing id makes injection fail with the quoted field name
        // in the message.
        view = finder.findRequiredView(source, R.id.backButton, "field 'mBackButton' and method 'onBackButtonClicked'");
        target.mBackButton = finder.castView(view, R.id.backButton, "field 'mBackButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
                target.onBackButtonClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.webview, "field 'mWebview'");
        // castView checks the found view against the field's type, here WebView.
        target.mWebview = finder.castView(view, R.id.webview, "field 'mWebview'");
    }

    @Override public void reset(T target) {
        target.mBackButton = null;
        target.mTitle = null;
        target.mWebview = null;
    }
}
