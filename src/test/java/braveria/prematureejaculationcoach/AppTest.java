/*
 * Checks under Robolectric that the running Application is PrematureEjaculationCoach, and that a
 * saved DayRecord can be read back by its date.
 */
package braveria.prematureejaculationcoach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

import braveria.prematureejaculationcoach.model.DayRecord;
import braveria.prematureejaculationcoach.model.DayRecordHelper;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startsThroughItsApplicationAndKeepsARecord() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof PrematureEjaculationCoach);
        DayRecord record = new DayRecord();
        record.day = 3;
        record.month = 2;
        record.year = 2026;
        record.setRoundTime("1:30");
        record.save();

        // The deprecated Date constructor counts years from 1900 and months from 0, so 126, 1, 3
        // is 3 February 2026. That matches the record's one-based month 2.
        DayRecord found = DayRecordHelper.getDayRecordFor(new Date(126, 1, 3));
        assertEquals("1:30", found.round1);
        // One round of 1:30 is 90 s, and 90 spread over three rounds gives 30.
        assertEquals(30, found.average);
    }
}
