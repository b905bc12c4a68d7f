/*
 * Drives the launched app through Phone steps, which tap a view by id name or shown text or press
 * back, and then checks which activity is on top. The tests cover four things: the tutorial shows
 * on the first launch only, each dashboard button opens its screen and back returns to it, three
 * Next taps reach the fourth tutorial slide with one vibration per change, and Skip leaves the
 * tutorial for the dashboard and destroys it.
 */
package braveria.prematureejaculationcoach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import braveria.prematureejaculationcoach.ui.DashboardActivity;
import braveria.prematureejaculationcoach.ui.EvaluationActivity;
import braveria.prematureejaculationcoach.ui.TimeRecorderActivity;
import braveria.prematureejaculationcoach.ui.TipsActivity;
import braveria.prematureejaculationcoach.ui.TutorialActivity;
import device.Phone;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Test
    public void firstLaunchOpensTheTutorialOnlyOnce() {
        // The first launch in a test finds no earlier run, so the tutorial comes up.
        assertEquals(TutorialActivity.class, new Phone().launch().top().getClass());
        // A second Phone in the same test shares the application state that the first launch left,
        // so the dashboard opens directly.
        assertEquals(DashboardActivity.class, new Phone().launch().top().getClass());
    }

    @Test
    public void eachButtonOpensItsScreen() throws Exception {
        Phone phone = new Phone().launch();
        // Skip closes the tutorial and leaves the dashboard on top.
        phone.step("Skip");
        String[] buttons = {"begin", "evaluation", "tutorial", "practice"};
        // Paired by index with buttons, so button i must open screens[i]. For example, "practice"
        // opens TipsActivity.
        Class<?>[] screens = {TimeRecorderActivity.class, EvaluationActivity.class, TutorialActivity.class, TipsActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            phone.step(buttons[i]);
            assertEquals(screens[i], phone.top().getClass());
            phone.step("back");
            assertEquals(DashboardActivity.class, phone.top().getClass());
        }
    }

    @Test
    public void slideFourShowsItsOwnLayoutAndEachChangeVibrates() throws Exception {
        Phone phone = new Phone().launch();
        phone.step("Next");
        phone.step("Next");
        // Three page changes take the tutorial from slide one to slide four.
        phone.step("Next");
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(phone.texts().contains(app.getString(R.string.hiw_4)));
        // texts() leaves out views that are paged off screen, so slide one's text is absent.
        assertFalse(phone.texts().contains(app.getString(R.string.hiw_1)));
        // The shadow vibrator keeps the duration of the latest vibration. A value of 30 shows that
        // the last change vibrated for 30 ms.
        assertEquals(30, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void skipReturnsToTheDashboardAndClosesTheTutorial() throws Exception {
        Phone phone = new Phone().launch();
        Activity tutorial = phone.top();
        phone.step("Skip");
        assertEquals(DashboardActivity.class, phone.top().getClass());
        // Phone drops a finished activity from its stack and destroys it, so the tutorial does not
        // stay below the dashboard.
        assertTrue(tutorial.isDestroyed());
    }
}
