/*
 * Shows a seven-day strip or a month label with previous and next navigation, and reports the
 * chosen day or month to the hosting activity. The views come from ButterKnife injection in
 * onCreateView; onStart then moves to the current week, and later changes go through
 * setCurrentWeekAs for weeks or updateMonthView for months. Both keep mSelectedDate and the
 * displayed day, month, year and week-of-year fields in step, so switching modes or paging starts
 * from the last selection. The selected state of the daily button decides whether next and
 * previous move by week or by month.
 */
package braveria.prematureejaculationcoach.ui;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import braveria.prematureejaculationcoach.R;
import braveria.prematureejaculationcoach.util.LogUtils;

/**
 * A fragment showing a week or month calendar with daily and monthly selection.
 */
public class CalendarFragment extends Fragment {


    static public SimpleDateFormat fmt_forcompare = new SimpleDateFormat("yyyyMMdd");
    /**
     * The highlighted date; setDayTextViewDate compares against it and setCurrentWeekAs reads its
     * week-year, so it must be set before either runs.
     */
    private Date mSelectedDate;
    private static final String TAG = "CalendarFragment";
    private int displayedDayOfMonth;
    /**
     * Zero-based as in Calendar.MONTH; updateMonthView adds 1 before reporting it.
     */
    private int displayedMonth;
    private int displayedYear;
    private int displayedWeekOfYear;
    /**
     * Calendar.DAY_OF_WEEK value, 1 for Sunday to 7 for Saturday, set only in showCurrentWeek;
     * paging weeks selects this weekday in each new week.
     */
    private int mSelectedDayOfWeek;

    SimpleDateFormat formatter_month = new SimpleDateFormat("MMMM, yyyy");
    SimpleDateFormat formatter_day_month = new SimpleDateFormat("dd-MMMM-yyyy");
    SimpleDateFormat formatter_day = new SimpleDateFormat("dd");

    @InjectView(R.id.daily_stat_btn)
    Button mDailyStatBtn;

    @InjectView(R.id.monthly_stat_btn)
    Button mMonthlyStatBtn;

    @InjectView(R.id.button_container)
    LinearLayout mButtonContainer;

    @InjectView(R.id.monthView)
    RelativeLayout mMonthViewContainer;

    @InjectView(R.id.monthTextView)
    TextView mMonthDisplayTextView;


    @InjectView(R.id.week_day_1)
    TextView mWeekDay1;
    @InjectView(R.id.week_day_2)
    TextView mWeekDay2;
    @InjectView(R.id.week_day_3)
    TextView mWeekDay3;
    @InjectView(R.id.week_day_4)
    TextView mWeekDay4;
    @InjectView(R.id.week_day_5)
    TextView mWeekDay5;
    @InjectView(R.id.week_day_6)
    TextView mWeekDay6;
    @InjectView(R.id.week_day_7)
    TextView mWeekDay7;

    @InjectView(R.id.weekview)
    LinearLayout mWeekview;

    /**
     * Shared by all seven day labels; the tag set in setDayTextViewDate tells which date was
     * tapped. Copying its fields into the displayed values makes a later mode switch or page start
     * from the tapped date.
     */
    View.OnClickListener onTextViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setNoDateSelected();
            v.setBackgroundResource(R.drawable.circle_dark_orange);
            mSelectedDate = (Date) v.getTag(R.string.const_text_view_tag_key);

            Calendar cal = Calendar.getInstance();
            cal.setTime(mSelectedDate);
            displayedDayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
            displayedYear = cal.get(Calendar.YEAR);
            displayedMonth = cal.get(Calendar.MONTH);
            displayedWeekOfYear = cal.get(Calendar.WEEK_OF_YEAR);


            mMonthDisplayTextView.setText(formatter_month.format(mSelectedDate));
            mListener.selectedDay(mSelectedDate);

        }
    };


    /**
     * The host activity, set in onAttach and cleared in onDetach.
     */
    private OnFragmentInteractionListener mListener;
    private View.OnClickListener mOnDateSelectedListener;

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment CalendarFragment.
     */
    public static CalendarFragment newInstance() {
        return new CalendarFragment();
    }

    public CalendarFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calendar, container, false);
        // Injection must come before setOnClickListeners, which reads the injected day labels.
        ButterKnife.inject(this, view);

        // add on click listeners to the textviews
        setOnClickListeners();
        // daily view is selected by default
        mDailyStatBtn.setSelected(true);
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement the interface fails here with a ClassCastException
            // naming the activity.
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected view fields once the view is gone.
        ButterKnife.reset(this);
    }

    @Override
    public void onStart() {
        // Every start returns to the current week and today, dropping any earlier navigation.
        super.onStart();
        // show the calendar view.
        showCurrentWeek();
    }

    @OnClick(R.id.daily_stat_btn)
    void dailyBtnClicked() {
        mDailyStatBtn.setSelected(true);
        mMonthlyStatBtn.setSelected(false);
        mDailyStatBtn.setTextColor(getResources().getColor(R.color.black));
        mMonthlyStatBtn.setTextColor(getResources().getColor(R.color.white));
        mWeekview.setVisibility(View.VISIBLE);
        // Redraws the week holding the last displayed date, so a month chosen in monthly mode
        // carries over.
        setCurrentWeekAs(displayedWeekOfYear);

    }

    @OnClick(R.id.monthly_stat_btn)
    void monthlyBtnClicked() {
        mDailyStatBtn.setSelected(false);
        mMonthlyStatBtn.setSelected(true);
        mDailyStatBtn.setTextColor(getResources().getColor(R.color.white));
        mMonthlyStatBtn.setTextColor(getResources().getColor(R.color.black));
        // INVISIBLE keeps the week row's space in the layout, unlike GONE.
        mWeekview.setVisibility(View.INVISIBLE);
        updateMonthView();
    }

    @OnClick(R.id.nextButton)
    void nextButtonClicked() {
        LogUtils.d(TAG, "Daily Button State: " + mDailyStatBtn.isSelected());
        // The daily button's selected flag is the only mode state: selected pages by week,
        // otherwise by month.
        if (mDailyStatBtn.isSelected()) {
            showNextWeek();
        } else {
            showNextMonth();
        }
    }

    @OnClick(R.id.previousbutton)
    void previousButtonClicked() {
        LogUtils.d(TAG, "Daily Button State: " + mDailyStatBtn.isSelected());
        if (mDailyStatBtn.isSelected()) {
            showPreviousWeek();
        } else {
            showPreviousMonth();
        }
    }

    void showPreviousMonth() {
        // months are 0-based (Calendar.MONTH), wrap from January to December
        if (displayedMonth == Calendar.JANUARY) {
            // January (0) becomes 12 here and 11, December, after the decrement below.
            displayedYear = displayedYear - 1;
            displayedMonth = 12;
        }
        displayedMonth = displayedMonth - 1;
        updateMonthView();
    }

    void showNextMonth() {
        // months are 0-based (Calendar.MONTH), wrap from December to January
        if (displayedMonth == Calendar.DECEMBER) {
            // December (11) becomes -1 here and 0, January, after the increment below.
            displayedYear = displayedYear + 1;
            displayedMonth = -1;
        }
        displayedMonth = displayedMonth + 1;
        updateMonthView();
    }

    void updateMonthView() {

        Calendar cal = Calendar.getInstance();
        // The day is capped at the new month's length, so day 31 with April gives April 30.
        cal.set(displayedYear, displayedMonth, 1);
        cal.set(Calendar.DAY_OF_MONTH, Math.min(displayedDayOfMonth, cal.getActualMaximum(Calendar.DAY_OF_MONTH)));
        // The week number follows the new date so a switch back to daily mode shows the week
        // containing it.
        displayedWeekOfYear = cal.get(Calendar.WEEK_OF_YEAR);
        mSelectedDate = cal.getTime();
        LogUtils.d(TAG, "In Months cal: " + mSelectedDate);

        mMonthDisplayTextView.setText(formatter_month.format(mSelectedDate));
        // The listener receives a 1-based month, the numbering DayRecordHelper's month query
        // expects.
        mListener.selectedMonth(displayedMonth + 1, displayedYear);
    }


    public void showPreviousWeek() {

        // The week number can fall to 0 or pass the year's last week; the lenient Calendar in
        // getWeekDays rolls it into the adjacent year, and setCurrentWeekAs then recomputes it
        // from the chosen date.
        displayedWeekOfYear = displayedWeekOfYear - 1;
        setCurrentWeekAs(displayedWeekOfYear);

    }

    public void showNextWeek() {
        displayedWeekOfYear = displayedWeekOfYear + 1;
        setCurrentWeekAs(displayedWeekOfYear);
    }


    public void showCurrentWeek() {
        // The week is numbered on the default locale's first day, as getWeekDays builds it.
        Calendar cal = Calendar.getInstance();

        displayedDayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
        displayedYear = cal.get(Calendar.YEAR);
        displayedMonth = cal.get(Calendar.MONTH);
        displayedWeekOfYear = cal.get(Calendar.WEEK_OF_YEAR);
        mSelectedDate = cal.getTime();

        mSelectedDayOfWeek = cal.get(Calendar.DAY_OF_WEEK);

        LogUtils.d(TAG, "Selected Day OF Week: " + mSelectedDayOfWeek);

        setCurrentWeekAs(displayedWeekOfYear);

    }

    /**
     * Redraws the strip for weekOfYear, selects the remembered weekday in it, refreshes the
     * displayed fields and label and notifies the listener. With Monday as first day (2) and
     * Sunday (1) remembered, the index is (1 - 2 + 7) % 7 = 6, the last of the seven dates.
     */
    public void setCurrentWeekAs(int weekOfYear) {
        // The week is looked up in its own year: the last days of December can be in week 1.
        Calendar cal = Calendar.getInstance();
        cal.setTime(mSelectedDate);
        ArrayList<Date> dates = getWeekDays(weekOfYear, cal.getWeekYear());

        // The weekday is used as an index into the seven dates, counted from the locale's first
        // day of the week, on which the list starts.
        mSelectedDate = dates.get((mSelectedDayOfWeek - cal.getFirstDayOfWeek() + 7) % 7);
        cal.setTime(mSelectedDate);
        displayedDayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
        displayedYear = cal.get(Calendar.YEAR);
        displayedMonth = cal.get(Calendar.MONTH);
        displayedWeekOfYear = cal.get(Calendar.WEEK_OF_YEAR);
        // The listener hears of the new day before the strip is redrawn; setWeekViewData then
        // highlights mSelectedDate.
        mListener.selectedDay(mSelectedDate);
        mMonthDisplayTextView.setText(formatter_month.format(mSelectedDate));
        setWeekViewData(dates);


    }

    /**
     * After clear only week and year are set, so the lenient Calendar resolves to the locale's
     * first day of that week at midnight; six one-day steps then give the rest, seven dates in
     * order.
     */
    private ArrayList<Date> getWeekDays(int enterWeek, int enterYear) {
        ArrayList<Date> dates = new ArrayList<Date>(7);
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.WEEK_OF_YEAR, enterWeek);
        calendar.set(Calendar.YEAR, enterYear);

        dates.add(calendar.getTime());

        for (int i = 1; i <= 6; i++) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            dates.add(calendar.getTime());
        }
        return dates;
    }


    /**
     * One listener serves all seven labels; it relies on each label's date tag, which
     * setWeekViewData sets.
     */
    void setOnClickListeners() {
        mWeekDay1.setOnClickListener(onTextViewClickListener);
        mWeekDay2.setOnClickListener(onTextViewClickListener);
        mWeekDay3.setOnClickListener(onTextViewClickListener);
        mWeekDay4.setOnClickListener(onTextViewClickListener);
        mWeekDay5.setOnClickListener(onTextViewClickListener);
        mWeekDay6.setOnClickListener(onTextViewClickListener);
        mWeekDay7.setOnClickListener(onTextViewClickListener);
    }

    /**
     * Needs exactly seven dates, the first going to mWeekDay1; clearing first means only the label
     * matching mSelectedDate ends up highlighted.
     */
    public void setWeekViewData(ArrayList<Date> dates) {
        setNoDateSelected();
        setDayTextViewDate(dates.get(0), mWeekDay1);
        setDayTextViewDate(dates.get(1), mWeekDay2);
        setDayTextViewDate(dates.get(2), mWeekDay3);
        setDayTextViewDate(dates.get(3), mWeekDay4);
        setDayTextViewDate(dates.get(4), mWeekDay5);
        setDayTextViewDate(dates.get(5), mWeekDay6);
        setDayTextViewDate(dates.get(6), mWeekDay7);
    }

    private void setDayTextViewDate(Date date, TextView tv) {

        tv.setText(formatter_day.format(date));
        tv.setTag(R.string.const_text_view_tag_key, date);
        // Comparing yyyyMMdd text matches by calendar day regardless of time of day.
        SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd");

        if (fmt.format(date).equals(fmt.format(mSelectedDate))) {
            tv.setBackgroundResource(R.drawable.circle_dark_orange);
        } else {
            tv.setBackgroundResource(R.color.transparent);
        }

    }

    /**
     * Resets every day label to transparent; used before one label is highlighted.
     */
    void setNoDateSelected() {
        mWeekDay1.setBackgroundResource(R.color.transparent);
        mWeekDay2.setBackgroundResource(R.color.transparent);
        mWeekDay3.setBackgroundResource(R.color.transparent);
        mWeekDay4.setBackgroundResource(R.color.transparent);
        mWeekDay5.setBackgroundResource(R.color.transparent);
        mWeekDay6.setBackgroundResource(R.color.transparent);
        mWeekDay7.setBackgroundResource(R.color.transparent);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Called after each week redraw and each day tap with the selected date.
         */
        public void selectedDay(Date date);

        /**
         * month runs from 1 to 12.
         */
        public void selectedMonth(int month, int year);
    }
}
