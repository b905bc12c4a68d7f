/*
 * Static helpers around DayRecord: Sugar ORM lookups by day, by month and for the highest average,
 * plus conversions between minutes:seconds strings and whole seconds. The three date formatters
 * turn a Date into the same unpadded day, 1-based month and four-digit year that the record
 * columns hold, so query arguments match the stored integers. convertTimeStringToSec and
 * timeConversion are the two halves DayRecord uses to store and to show its average.
 */
package braveria.prematureejaculationcoach.model;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import braveria.prematureejaculationcoach.util.LogUtils;
import braveria.prematureejaculationcoach.util.StringUtils;

public class DayRecordHelper {

    /**
     * Unpadded patterns, so the 5th of May gives "5" and "5", matching the int columns.
     */
    public static SimpleDateFormat sdfDay = new SimpleDateFormat("d");
    public static SimpleDateFormat sdfMonth = new SimpleDateFormat("M");
    public static SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy");
    private static final int SECONDS_IN_A_MINUTE = 60;
    private static final int MINUTES_IN_AN_HOUR = 60;
    private static final String TAG = "DayRecordHelper";


    /**
     * Returns the first matching record, or null when none exists or the query throws; the
     * exception is only logged.
     */
    public static DayRecord getDayRecordFor(Date date) {
        DayRecord dayRecord = null;
        try {
            List<DayRecord> dayRecordList = DayRecord.find(DayRecord.class,
                    "day = ? and month = ? and year = ?",
                    sdfDay.format(date), sdfMonth.format(date) , sdfYear.format(date));

            if (dayRecordList != null && dayRecordList.size()>0){
                LogUtils.d(TAG, "records Present = "+dayRecordList.size());
                dayRecord = dayRecordList.get(0);
            }
            else{
                LogUtils.d(TAG, "Records Not Present");
                dayRecord = null;
            }

        }catch (Exception e) {
            LogUtils.e(TAG, "Error getting record for a day", e);
        }
        return dayRecord;
    }

    /**
     * Expects month as 1 to 12, the numbering the records are queried by elsewhere.
     */
    public static List<DayRecord> getMonthRecordFor(int month, int year) {

        return DayRecord.find(DayRecord.class,
                "month = ? and year = ?",
                ""+month, ""+year);
    }

    /**
     * Sorting by average descending and keeping one row gives the record with the largest average,
     * or null when the table is empty; the query names the table DAY_RECORD directly.
     */
    public static DayRecord getUserPersonalRecrod() {

        String query = "Select * from DAY_RECORD Order By average desc Limit 1";
        List<DayRecord> records = DayRecord.findWithQuery(DayRecord.class,
                query);

        if (records != null && records.size() > 0){
            LogUtils.d(TAG, "Personal Records Size: " + records.size());
            for (DayRecord record : records) {
                LogUtils.d(TAG, record.toString());
            }
            return records.get(0);
        }
        return null;
    }

    /**
     * Parses "m:ss" into seconds: "2:05" gives 2 * 60 + 5 = 125, a single part such as "3" is read
     * as minutes (180), and null, empty or more than two parts give 0. Non-numeric parts throw
     * NumberFormatException through getInt.
     */
    public static int convertTimeStringToSec(String time) {
        int seconds = 0;


        if (!StringUtils.isEmpty(time)){
            int minutes;
            int secondsPart = 0;

            String [] timeArray = time.split(":");
            if (timeArray.length == 2) {
                minutes = getInt(timeArray[0]);
                secondsPart = getInt(timeArray[1]);
            }
            else if(timeArray.length == 1) {
                minutes = getInt(timeArray[0]);
            }
            else {
                minutes = 0;
            }

            // From here minutes holds the minute part already converted to seconds.
            minutes = minutes * SECONDS_IN_A_MINUTE;
            seconds = secondsPart + minutes;
        }

        return seconds;
    }

    /**
     * @return 1 if round2 is longer, 0 if both are equal, -1 if round1 is longer.
     */
    public static int compareRoudTime(String round1, String round2) throws IllegalArgumentException {
        int returnValue = -1;

        int[] time1;
        int[] time2;

        if (!StringUtils.isEmpty(round1) && !StringUtils.isEmpty(round2)) {
            time1 = new int[3];
            time2 = new int[3];
            String[] timeParts = round1.split(":");

            time1[0] = getInt(timeParts[0]);
            time1[1] = getInt(timeParts[1]);

            timeParts = round2.split(":");
            time2[0] = getInt(timeParts[0]);
            time2[1] = getInt(timeParts[1]);

            if (time1[0] > time2[0]) {
                returnValue = -1;
            }
            else if (time2[0] > time1[0]) {
                returnValue = 1;
            }
            else {
                if (time1[1] > time2[1]) {
                    returnValue = -1;
                }
                else if (time2[1] > time1[1]) {
                    returnValue = 1;
                }
                else {
                    returnValue = 0;
                }
            }
        }
        else {
            throw new IllegalArgumentException();
        }
        return returnValue;
    }

    /**
     * True for any non-null string with at least one character, whitespace included.
     */
    public static boolean isValid(String a) {
        return a != null && a.length() > 0;
    }

    /**
     * Null or empty gives 0; any other text goes to Integer.parseInt, which throws
     * NumberFormatException for non-digits.
     */
    public static int getInt(String str) {
        return isValid(str) ? Integer.parseInt(str) : 0;
    }

    /**
     * Formats seconds as "mm:ss". Hours are not shown, so 3725 gives "02:05". Minutes
     * above 59 wrap.
     */
    public static String timeConversion(long totalSeconds) {
        String time;
        // Zero takes this branch, though the general path would also give "00:00".
        if (totalSeconds == 0) {
            time = "00:00";
        }
        else {
            long seconds = totalSeconds % SECONDS_IN_A_MINUTE;
            long totalMinutes = totalSeconds / SECONDS_IN_A_MINUTE;
            long minutes = totalMinutes % MINUTES_IN_AN_HOUR;

            time =  padToTwoDigits(minutes) + ":" + padToTwoDigits(seconds);
        }

        return time;
    }

    /**
     * Left-pads to two characters: 0 gives "00", 7 gives "07", 42 stays "42".
     */
    private static String padToTwoDigits(long value) {
        String end;
        if (value == 0) {
            end = "00";
        }
        else if (value < 10) {
            end = "0" + value;
        }
        else {
            end = value + "";
        }

        return end;
    }


    /**
     * Removes every DayRecord row in one call.
     */
    public static void deleteAllRecords(){
        DayRecord.deleteAll(DayRecord.class);
    }
}
