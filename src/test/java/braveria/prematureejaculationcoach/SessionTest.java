/*
 * Plays a training session through Phone steps, where "+N" lets N seconds pass on the app's clock.
 * begin launches the app, skips the tutorial and opens TimeRecorderActivity at round one.
 * pauseButton opens WaitActivity, which ignores back and returns RESULT_OK after 45 s, bringing
 * the recorder back at the next round. Stopping stores the day's rounds and opens
 * EndStatusActivity: success after three rounds, failure in round one. A second opening of the
 * recorder on the same day shows a notice in place of the rounds. The end screen leads either to
 * the evaluation or back to the dashboard.
 */
package braveria.prematureejaculationcoach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

import braveria.prematureejaculationcoach.model.DayRecord;
import braveria.prematureejaculationcoach.model.DayRecordHelper;
import braveria.prematureejaculationcoach.ui.DashboardActivity;
import braveria.prematureejaculationcoach.ui.EndStatusActivity;
import braveria.prematureejaculationcoach.ui.EvaluationActivity;
import braveria.prematureejaculationcoach.ui.TimeRecorderActivity;
import braveria.prematureejaculationcoach.ui.WaitActivity;
import device.Phone;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    /**
     * Leaves the recorder on top showing round 1.
     */
    private Phone begin() throws Exception {
        Phone phone = new Phone().launch();
        phone.step("Skip");
        phone.step("begin");
        return phone;
    }

    private String message(Phone phone) {
        return ((TextView) phone.top().findViewById(R.id.statusMessage)).getText().toString();
    }

    @Test
    public void threeRoundsAreStoredAndEndInSuccess() throws Exception {
        Phone phone = begin();
        assertEquals("1", ((TextView) phone.top().findViewById(R.id.roundInfo)).getText().toString());
        // The steps are 90 s of round one, a pause, a 46 s wait, 75 s of round two, a pause,
        // another 46 s wait, then 60 s of round three. That gives the rounds 01:30, 01:15 and
        // 01:00.
        for (String tap : "+90,pauseButton,+46,+75,pauseButton,+46,+60".split(",")) {
            phone.step(tap);
        }
        // In round three, pause is disabled, since no further round follows.
        assertFalse(phone.top().findViewById(R.id.pauseButton).isEnabled());
        phone.step("stopbutton");

        DayRecord today = DayRecordHelper.getDayRecordFor(new Date());
        assertEquals("01:30 01:15 01:00", today.round1 + " " + today.round2 + " " + today.round3);
        // (90 + 75 + 60) / 3 = 75 s, shown as 01:15.
        assertEquals("01:15", today.getAverage());
        assertEquals(EndStatusActivity.class, phone.top().getClass());
        assertEquals(phone.top().getString(R.string.status_success), message(phone));
    }

    @Test
    public void stopInRoundOneEndsInFailure() throws Exception {
        Phone phone = begin();
        phone.step("+20");
        phone.step("stopbutton");
        // Stopping after 20 s in round one ends on the failure message.
        assertEquals(phone.top().getString(R.string.status_un_success), message(phone));
    }

    @Test
    public void theWaitIgnoresBackAndReturnsOkAfter45Seconds() throws Exception {
        Phone phone = begin();
        phone.step("pauseButton");
        Activity wait = phone.top();
        // Back does not close the wait.
        phone.step("back");
        // At 44 s the wait is still on top. Two more seconds pass the 45 s mark, so it finishes
        // with RESULT_OK.
        phone.step("+44");
        assertEquals(WaitActivity.class, phone.top().getClass());
        phone.step("+2");
        assertEquals(Activity.RESULT_OK, shadowOf(wait).getResultCode());
        assertEquals(TimeRecorderActivity.class, phone.top().getClass());
        // The recorder comes back with its round counter at 2.
        assertEquals("2", ((TextView) phone.top().findViewById(R.id.roundInfo)).getText().toString());
    }

    @Test
    public void aSecondVisitTheSameDayShowsTheNotice() throws Exception {
        Phone phone = begin();
        // One opening of the recorder without any round is enough for the next opening that day to
        // show the notice.
        phone.step("back");
        phone.step("begin");
        assertEquals(View.VISIBLE, phone.top().findViewById(R.id.cantuseittoday).getVisibility());
        assertEquals(View.GONE, phone.top().findViewById(R.id.roundsView).getVisibility());
        // okButton leads back to the dashboard.
        phone.step("okButton");
        assertEquals(DashboardActivity.class, phone.top().getClass());
    }

    @Test
    public void theEndScreenLeadsToTheEvaluationOrTheDashboard() {
        // Each pass builds a fresh end screen with the extra "state" set to true, and leaves it
        // one of three ways.
        for (String way : new String[] {"evaluation", "backButton", "back"}) {
            EndStatusActivity end = Robolectric.buildActivity(EndStatusActivity.class,
                    new Intent().putExtra("state", true)).setup().get();
            if (way.equals("back")) {
                end.onBackPressed();
            } else {
                end.findViewById(way.equals("evaluation") ? R.id.evaluation : R.id.backButton).performClick();
            }
            Intent next = shadowOf(end).getNextStartedActivity();
            assertTrue(end.isFinishing());
            if (way.equals("evaluation")) {
                assertEquals(EvaluationActivity.class.getName(), next.getComponent().getClassName());
            } else {
                assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
                // Both routes to the dashboard carry CLEAR_TOP, so Phone returns to the existing
                // dashboard.
                assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
            }
        }
    }
}
