/*
 * Checks that every tip title has an asset page numbered from 1, that tapping a title opens
 * TipsDetailsActivity showing the page for that position, and that the details screen's back
 * button returns to the list. Phone reports a WebView by its URL, which is how the shown page is
 * identified.
 */
package braveria.prematureejaculationcoach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import braveria.prematureejaculationcoach.ui.TipsActivity;
import braveria.prematureejaculationcoach.ui.TipsDetailsActivity;
import device.Phone;

@RunWith(RobolectricTestRunner.class)
public class TipsTest {

    @Test
    public void aTitleOpensItsPageAndEveryTitleHasOne() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String[] titles = app.getResources().getStringArray(R.array.tips);
        for (int i = 0; i < titles.length; i++) {
            // open throws if a page is missing, which fails the test. Titles are zero-based while
            // page numbers start at 1.
            app.getAssets().open("tips/tips-content-" + (i + 1) + ".html").close();
        }
        Phone phone = new Phone().launch();
        phone.step("Skip");
        phone.step("practice");
        // The title at index 1 opens tips-content-2.html.
        phone.step(titles[1]);
        assertEquals(TipsDetailsActivity.class, phone.top().getClass());
        assertTrue(phone.texts().contains("file:///android_asset/tips/tips-content-2.html"));
    }

    @Test
    public void backClosesThePage() throws Exception {
        Phone phone = new Phone().launch();
        phone.step("Skip");
        phone.step("practice");
        phone.step(RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.tips)[0]);
        // The screen's own back button, not the Back key, closes the page and leaves the list on
        // top.
        phone.step("backButton");
        assertEquals(TipsActivity.class, phone.top().getClass());
    }
}
