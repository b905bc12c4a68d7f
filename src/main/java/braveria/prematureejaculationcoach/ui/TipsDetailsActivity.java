/*
 * Shows one tip as a local HTML page. The tip number from the launching intent picks an asset
 * file, which loads into the injected web view, and the back button closes the screen.
 */
package braveria.prematureejaculationcoach.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import braveria.prematureejaculationcoach.R;

public class TipsDetailsActivity extends Activity {

    public static final String param_tip_number = "param_tip_number";
    @InjectView(R.id.backButton)
    ImageButton mBackButton;
    @InjectView(R.id.title)
    TextView mTitle;
    @InjectView(R.id.webview)
    WebView mWebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tips_details);
        ButterKnife.inject(this);
        // The extra counts from zero while the files count from one, so tip 0 loads
        // tips-content-1.html and tip 4 loads tips-content-5.html. The intent must carry extras,
        // and a missing key reads as 0.
        int position = getIntent().getExtras().getInt(param_tip_number) + 1;
        String filePath = "file:///android_asset/tips/tips-content-"+position+".html";
        mWebview.getSettings().setJavaScriptEnabled(true);
        mWebview.loadUrl(filePath);
    }

    @OnClick(R.id.backButton)
    public void onBackButtonClicked(){
        finish();
    }
}
