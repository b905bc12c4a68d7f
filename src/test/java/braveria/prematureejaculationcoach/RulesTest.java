/*
 * Tests the record rules directly, without screens. It covers how DayRecord fills its three rounds
 * and averages them, DayRecordHelper's time parsing, formatting, comparison and queries,
 * CollectionUtils' list helpers, and LogUtils' rule that null or blank messages are not logged.
 * Records are saved through record, which takes a one-based month. Robolectric gives each test a
 * fresh application, which is what lets the first query in
 * queriesFindTheDayTheMonthAndTheBestAverage expect no records at all.
 */
package braveria.prematureejaculationcoach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import braveria.prematureejaculationcoach.model.DayRecord;
import braveria.prematureejaculationcoach.model.DayRecordHelper;
import braveria.prematureejaculationcoach.util.CollectionUtils;
import braveria.prematureejaculationcoach.util.LogUtils;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private static void record(int day, int month, int year, String... rounds) {
        DayRecord record = new DayRecord();
        record.day = day;
        record.month = month;
        record.year = year;
        for (String round : rounds) {
            record.setRoundTime(round);
        }
        record.save();
    }

    @Test
    public void roundsFillInOrderAndTheAverageFollows() {
        DayRecord record = new DayRecord();
        // Each call returns a number tied to the next round: 2, then 3, then -1 once round three
        // is filled.
        assertEquals(2, record.setRoundTime("2:00"));
        // 2:00 is 120 s, and 120 / 3 = 40, so the average always divides by three rounds.
        assertEquals(40, record.average);
        assertEquals(3, record.setRoundTime("1:00"));
        assertEquals(-1, record.setRoundTime("0:30"));
        // (120 + 60 + 30) / 3 = 70.
        assertEquals(70, record.average);
        // With all three rounds filled, a fourth call returns 1 and leaves both round3 and the
        // average as they were.
        assertEquals(1, record.setRoundTime("9:00"));
        assertEquals("0:30", record.round3);
        assertEquals(70, record.average);
    }

    @Test
    public void timeStringsConvertBothWays() {
        // Minutes and seconds: 2 × 60 + 5 = 125. A lone number counts as minutes, so "3" is 180.
        // An empty string and a three-part string both give 0.
        assertEquals(125, DayRecordHelper.convertTimeStringToSec("2:05"));
        assertEquals(180, DayRecordHelper.convertTimeStringToSec("3"));
        assertEquals(0, DayRecordHelper.convertTimeStringToSec(""));
        assertEquals(0, DayRecordHelper.convertTimeStringToSec("1:02:03"));
        try {
            // Non-digit text reaches the number parser and throws NumberFormatException.
            DayRecordHelper.convertTimeStringToSec("a:05");
            fail();
        } catch (NumberFormatException expected) {
        }
        assertEquals("00:00", DayRecordHelper.timeConversion(0));
        // 3725 s is 1 h 2 min 5 s, and it comes out as 02:05, so whole hours are not shown.
        assertEquals("02:05", DayRecordHelper.timeConversion(3725));
    }

    @Test
    public void roundsCompareMinutesBeforeSeconds() {
        // The result is 1 when the first time is shorter, 0 when they are equal, and -1 when the
        // first is longer. Minutes decide before seconds, so 2:00 against 1:59 gives -1.
        assertEquals(1, DayRecordHelper.compareRoudTime("1:30", "2:00"));
        assertEquals(0, DayRecordHelper.compareRoudTime("1:30", "1:30"));
        assertEquals(-1, DayRecordHelper.compareRoudTime("1:45", "1:30"));
        assertEquals(-1, DayRecordHelper.compareRoudTime("2:00", "1:59"));
        try {
            // An empty round time throws IllegalArgumentException.
            DayRecordHelper.compareRoudTime("", "1:30");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void queriesFindTheDayTheMonthAndTheBestAverage() {
        // With no records, both queries return null. Date(126, 2, 1) is 1 March 2026.
        assertNull(DayRecordHelper.getUserPersonalRecrod());
        assertNull(DayRecordHelper.getDayRecordFor(new Date(126, 2, 1)));
        record(1, 3, 2026, "3:00");
        record(2, 3, 2026, "1:00");
        record(1, 4, 2026, "0:10");
        record(1, 3, 2025, "0:10");
        // Only the two March 2026 records count. April 2026 and March 2025 are left out.
        assertEquals(2, DayRecordHelper.getMonthRecordFor(3, 2026).size());
        // The personal record is the record with the highest average: 3:00 gives 60, against 20
        // and 3 for the others.
        assertEquals("3:00", DayRecordHelper.getUserPersonalRecrod().round1);
        DayRecordHelper.deleteAllRecords();
        assertTrue(DayRecord.listAll(DayRecord.class).isEmpty());
    }

    @Test
    public void collectionHelpers() {
        // A null collection gives null. An empty list gives the default. Otherwise the first
        // element comes back.
        assertNull(CollectionUtils.getFirstElement(null));
        assertEquals("x", CollectionUtils.getFirstElement(new ArrayList<String>(), "x"));
        assertEquals("a", CollectionUtils.getFirstElement(Arrays.asList("a", "b"), "x"));
        // The match ignores case, and a null collection gives false.
        assertTrue(CollectionUtils.containsIgnoreCase(Arrays.asList("Round", "Pause"), "pause"));
        assertFalse(CollectionUtils.containsIgnoreCase(null, "pause"));
        // Returns the index of the element the string matches, here "cab" at 1, and -1 when
        // nothing matches.
        assertEquals(1, CollectionUtils.getIndexOfMatchingString(Arrays.asList("ab", "cab"), "ca"));
        assertEquals(-1, CollectionUtils.getIndexOfMatchingString(Arrays.asList("ab"), "x"));
        ArrayList<String> list = new ArrayList<String>(Collections.singletonList("a"));
        // An ArrayList comes back as the same object. Any other list is copied into a new
        // ArrayList with equal contents.
        assertSame(list, CollectionUtils.asArrayList(list));
        LinkedList<String> linked = new LinkedList<String>(list);
        ArrayList<String> copy = CollectionUtils.asArrayList(linked);
        assertNotSame(linked, copy);
        assertEquals(list, copy);
    }

    @Test
    public void blankMessagesAreNotLogged() {
        // A whitespace message and a null message leave nothing in the log, even when an exception
        // comes with them.
        LogUtils.d("T", " ");
        LogUtils.e("T", null, new Exception());
        assertTrue(ShadowLog.getLogsForTag("T").isEmpty());
        LogUtils.i("T", "i");
        LogUtils.v("T", "v");
        LogUtils.e("T", "e");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("T");
        // Entries appear in call order, each at the level of the method that wrote it.
        assertEquals(Log.INFO, logs.get(0).type);
        assertEquals(Log.VERBOSE, logs.get(1).type);
        assertEquals("e", logs.get(2).msg);
        assertEquals(Log.ERROR, logs.get(2).type);
    }
}
