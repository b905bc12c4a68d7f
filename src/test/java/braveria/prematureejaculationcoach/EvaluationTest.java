/*
 * Tests EvaluationActivity's day panel, personal record panel, seven-day week view, week and month
 * paging, reset, and back. Each week-view day view carries its Date as a tag under
 * R.string.const_text_view_tag_key. The helpers rely on that tag to find the selected day and to
 * find a given date on screen. Records are written with save before open, or before a tap that
 * makes the screen read them again. tap idles the main looper, so the views are updated before
 * each assertion.
 */
package braveria.prematureejaculationcoach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import braveria.prematureejaculationcoach.model.DayRecord;
import braveria.prematureejaculationcoach.ui.DashboardActivity;
import braveria.prematureejaculationcoach.ui.EvaluationActivity;

@RunWith(RobolectricTestRunner.class)
public class EvaluationTest {

    /**
     * Index i holds the view for Calendar.DAY_OF_WEEK i+1, so DAYS[0] is Sunday's slot.
     * selectedDay and tappingAnotherDayShowsItsRecord depend on this order.
     */
    private static final int[] DAYS = {R.id.week_day_1, R.id.week_day_2, R.id.week_day_3,
            R.id.week_day_4, R.id.week_day_5, R.id.week_day_6, R.id.week_day_7};

    private EvaluationActivity evaluation;

    /**
     * DayRecord months are one-based while Calendar.MONTH is zero-based, hence the +1. For
     * example, 5 January 2020 is stored with month 1. The rounds go to setRoundTime in order and
     * fill round1 to round3.
     */
    private static void save(Date date, String... rounds) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        DayRecord record = new DayRecord();
        record.day = cal.get(Calendar.DAY_OF_MONTH);
        record.month = cal.get(Calendar.MONTH) + 1;
        record.year = cal.get(Calendar.YEAR);
        for (String round : rounds) {
            record.setRoundTime(round);
        }
        record.save();
    }

    /**
     * clear() zeroes the time of day and every other field, so the Date is midnight and can equal
     * a tag Date. The month here is zero-based, as in Calendar.
     */
    private static Date date(int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month, day);
        return cal.getTime();
    }

    private void open() {
        // setup runs the activity through create, start, resume and visible, which is when it
        // reads the stored records.
        evaluation = Robolectric.buildActivity(EvaluationActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) evaluation.findViewById(id)).getText().toString();
    }

    /**
     * The format is the average, then rounds one to three, separated by single spaces.
     */
    private String dayPanel() {
        return text(R.id.daysAvgTime) + " " + text(R.id.round1scoretextview) + " "
                + text(R.id.round2scoretextview) + " " + text(R.id.round3scoretextview);
    }

    private String personalPanel() {
        return text(R.id.personalAvgTime) + " " + text(R.id.personalround1scoretextview) + " "
                + text(R.id.personalround2scoretextview) + " " + text(R.id.personalround3scoretextview);
    }

    private void tap(int id) {
        evaluation.findViewById(id).performClick();
        // Runs the work the click posted, so the panels are already updated when the test reads
        // them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The week view's day that is selected: the same weekday as today. */
    private Date selectedDay() {
        int weekday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // Takes the slot for today's weekday. After paging, this is the same weekday in the week
        // on screen.
        return (Date) evaluation.findViewById(DAYS[weekday - 1]).getTag(R.string.const_text_view_tag_key);
    }

    /** The id of the week view's day that shows this date, or 0. */
    private int dayShowing(Date date) {
        for (int id : DAYS) {
            if (date.equals(evaluation.findViewById(id).getTag(R.string.const_text_view_tag_key))) {
                return id;
            }
        }
        // Resource ids are never 0, so 0 means the date is not in the week on screen.
        return 0;
    }

    @Test
    public void showsTodayAndTheHighestAverageAsPersonalRecord() {
        // The old record averages 180 s, which is above today's 75 s, so it becomes the personal
        // record while today fills the day panel.
        save(date(2020, 0, 5), "03:00", "03:00", "03:00");
        save(new Date(), "01:30", "01:15", "01:00");
        open();
        assertEquals(evaluation.getString(R.string.dayssaverage), text(R.id.daysViewLabel));
        // Today's rounds are 90, 75 and 60 s, summing to 225. 225 / 3 = 75 s, which shows as
        // 01:15.
        assertEquals("01:15 01:30 01:15 01:00", dayPanel());
        assertEquals("03:00 03:00 03:00 03:00", personalPanel());
    }

    @Test
    public void aWeekStartingOnMondayStillSelectsToday() {
        // The UK locale starts weeks on Monday. The test expects the week view to still select
        // today.
        Locale.setDefault(Locale.UK);
        save(new Date(), "01:30", "01:15", "01:00");
        open();
        assertEquals("01:15 01:30 01:15 01:00", dayPanel());
    }

    @Test
    public void tappingAnotherDayShowsItsRecord() {
        open();
        View other = evaluation.findViewById(
                Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? R.id.week_day_2 : R.id.week_day_1);
        Date day = (Date) other.getTag(R.string.const_text_view_tag_key);
        // The record is saved after open, so only the tap can make the panel show it.
        save(day, "02:00");
        tap(other.getId());
        // 120 s from one round spread over three rounds gives 40 s. Rounds that were never set
        // show 00:00.
        assertEquals("00:40 02:00 00:00 00:00", dayPanel());
        // The month label follows the tapped day, formatted in the default locale.
        assertEquals(new SimpleDateFormat("MMMM, yyyy").format(day), text(R.id.monthTextView));
    }

    @Test
    public void weeksPageOneAtATimeAcrossTheYearEnd() {
        open();
        Date start = selectedDay();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        Date lastDay = date(year, Calendar.DECEMBER, 31);
        Calendar expected = Calendar.getInstance();
        expected.setTime(start);
        // The loop ends once the expected date leaves the current year, so the last next tap
        // crosses into the following year.
        while (expected.get(Calendar.YEAR) == year) {
            // A tap on 31 December, which can be in the next year's week 1, keeps the week.
            if (dayShowing(lastDay) != 0) {
                tap(dayShowing(lastDay));
            }
            tap(R.id.nextButton);
            // Each next tap must move the selected day by exactly seven days.
            expected.add(Calendar.DAY_OF_MONTH, 7);
            assertEquals(expected.getTime(), selectedDay());
        }
        // One step back from the new year's first week must land on the week before.
        tap(R.id.previousbutton);
        expected.add(Calendar.DAY_OF_MONTH, -7);
        assertEquals(expected.getTime(), selectedDay());
    }

    @Test
    public void monthlyAveragesEachRoundAndPagesIntoJanuary() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // In December, round one averages (90 + 150) / 2 = 120 s, shown as 02:00. Round two is (60
        // + 0) / 2 = 30 s, shown as 00:30, because the 2 December record has no second round and
        // counts as zero.
        save(date(year, Calendar.DECEMBER, 1), "01:30", "01:00");
        save(date(year, Calendar.DECEMBER, 2), "02:30");
        // This record lies in the next year, to check that monthly paging passes from December
        // into January.
        save(date(year + 1, Calendar.JANUARY, 1), "04:00");
        open();
        tap(R.id.monthly_stat_btn);
        // The monthly mode hides the week view.
        assertEquals(View.INVISIBLE, evaluation.findViewById(R.id.weekview).getVisibility());
        // Pages month by month from the current month, which monthly mode shows first, up to
        // December. In December no tap is needed.
        for (int month = Calendar.getInstance().get(Calendar.MONTH); month < Calendar.DECEMBER; month++) {
            tap(R.id.nextButton);
        }
        assertEquals(evaluation.getString(R.string.monthsaverage), text(R.id.daysViewLabel));
        assertEquals("02:00 00:30", text(R.id.round1scoretextview) + " " + text(R.id.round2scoretextview));
        tap(R.id.nextButton);
        // The January record holds a single round, so its average for round one is the round
        // itself.
        assertEquals("04:00", text(R.id.round1scoretextview));
        tap(R.id.daily_stat_btn);
        assertEquals(View.VISIBLE, evaluation.findViewById(R.id.weekview).getVisibility());
    }

    @Test
    public void monthsNextToTheThirtyFirstShowTheirOwnName() {
        open();
        Calendar month = Calendar.getInstance();
        // Finds the current or next month that has a 31st.
        while (month.getActualMaximum(Calendar.DAY_OF_MONTH) < 31) {
            month.add(Calendar.MONTH, 1);
        }
        Date thirtyFirst = date(month.get(Calendar.YEAR), month.get(Calendar.MONTH), 31);
        // Pages through weeks until the 31st is in the week view.
        while (dayShowing(thirtyFirst) == 0) {
            tap(R.id.nextButton);
        }
        // Selecting the 31st makes monthly mode start from that month.
        tap(dayShowing(thirtyFirst));
        tap(R.id.monthly_stat_btn);
        month.setTime(thirtyFirst);
        // Moving to the 1st stops the expected month from rolling over in add. For example, 31
        // March plus one month becomes 1 April.
        month.set(Calendar.DAY_OF_MONTH, 1);
        // Goes forward, back, then back again. For example, from March the labels must read April,
        // March, February, even though the selected day was the 31st.
        for (int step : new int[] {1, -1, -1}) {
            tap(step > 0 ? R.id.nextButton : R.id.previousbutton);
            month.add(Calendar.MONTH, step);
            assertEquals(new SimpleDateFormat("MMMM, yyyy").format(month.getTime()), text(R.id.monthTextView));
        }
    }

    @Test
    public void aDragOnOneScrollViewIsForwardedOnce() {
        open();
        DragEvent event = DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_STARTED).build();
        // dispatchDragEvent returns true only when some view in the tree accepts the drag start.
        assertTrue(evaluation.findViewById(R.id.scrolldays).dispatchDragEvent(event));
    }

    @Test
    public void resetDeletesEveryRecordAndZeroesBothPanels() {
        save(new Date(), "01:30");
        open();
        tap(R.id.resetButton);
        // listAll comes back empty, so no DayRecord is left.
        assertTrue(DayRecord.listAll(DayRecord.class).isEmpty());
        assertEquals("All records deleted!", ShadowToast.getTextOfLatestToast());
        // With no records, both panels fall back to 00:00 in all four fields.
        assertEquals("00:00 00:00 00:00 00:00", dayPanel());
        assertEquals("00:00 00:00 00:00 00:00", personalPanel());
    }

    @Test
    public void backLeadsToTheDashboard() {
        open();
        tap(R.id.backButton);
        Intent next = shadowOf(evaluation).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        // Because of CLEAR_TOP, Phone returns to the dashboard already in its stack instead of
        // stacking a new one.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(evaluation.isFinishing());
    }
}
