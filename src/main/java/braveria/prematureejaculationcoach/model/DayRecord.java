/*
 * Persists one day's training record through Sugar ORM: up to three round times as strings, the
 * calendar day as day, month and year integers, and an average in whole seconds. Callers pass
 * times one at a time to setRoundTime, which fills the first empty round and then recomputes the
 * average through DayRecordHelper. getAverage formats that stored number back to mm:ss text.
 */
package braveria.prematureejaculationcoach.model;

import com.orm.SugarRecord;

import braveria.prematureejaculationcoach.util.StringUtils;

public class DayRecord extends SugarRecord<DayRecord> {


    /**
     * Round times as minutes:seconds text such as "2:05"; a null or empty value means the round is
     * not yet recorded.
     */
    public String round1;
    public String round2;
    public String round3;

    /**
     * DayRecordHelper looks records up by these columns using unpadded day numbers and 1-based
     * month numbers.
     */
    public int day;
    public int month;
    public int year;

    /**
     * Whole seconds set by calculateAverage; getAverage turns it into mm:ss.
     */
    public int average;


    public DayRecord() {
    }

    public DayRecord(String round1, String round2, String round3, int day, int month, int year, double average) {
        this.round1 = round1;
        this.round2 = round2;
        this.round3 = round3;
        this.day = day;
        this.month = month;
        this.year = year;

    }

    /**
     * Stores the time in the first empty round.
     *
     * @return the next round number (2 or 3), -1 once the third round is filled,
     * or 1 if all rounds were already set.
     */
    public int setRoundTime(String rTime){
        int returnValue = 1;

        if(StringUtils.isEmpty(round1)) {
            round1 = rTime;
            returnValue = 2;
        }
        else if(StringUtils.isEmpty(round2)) {
            round2 = rTime;
            returnValue = 3;
        }
        else if(StringUtils.isEmpty(round3)){
            round3 = rTime;
            returnValue = -1;
        }

        // Runs even when every round was already set and nothing changed.
        calculateAverage();

        return returnValue;
    }

    /**
     * Always divides by three, with unrecorded rounds counting as zero, so with only "1:30" set
     * the result is 90 / 3 = 30 seconds.
     */
    private void calculateAverage() {
        int round1Sec = DayRecordHelper.convertTimeStringToSec(round1);
        int round2Sec = DayRecordHelper.convertTimeStringToSec(round2);
        int round3Sec = DayRecordHelper.convertTimeStringToSec(round3);

        average = (round1Sec+round2Sec+round3Sec)/3;
    }

    public String getAverage(){
        return DayRecordHelper.timeConversion(average);
    }

    @Override
    public String toString() {
        return "DayRecord{" +
                "round1='" + round1 + '\'' +
                ", round2='" + round2 + '\'' +
                ", round3='" + round3 + '\'' +
                ", day=" + day +
                ", month=" + month +
                ", year=" + year +
                ", average=" + average +
                '}';
    }
}
