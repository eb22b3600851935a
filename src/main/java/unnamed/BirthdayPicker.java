/*
 * makeWheels builds the three wheels and then fills months and days from the selected date.
 * Changing the year refills the months and then the days, and changing the month refills the days.
 * Each refill keeps the current month and day values by computing their index in the new range.
 * Values are read back by parsing each wheel's selected text, so every wheel item must be a plain
 * number.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import cn.qqtheme.framework.widget.WheelView;

/**
 * A date picker with year, month and day wheels between the min and max date. The months and
 * days follow the chosen year and month, and the listener gets the year and the two-digit month
 * and day, e.g. "1990", "01", "01".
 */
public class BirthdayPicker extends WheelPickerDialog {

    public interface OnDateSelectedListener {
        void onDateSelected(String year, String month, String day);
    }

    /**
     * Each date is {year, month, day} with the month counted from 1; the setters replace the
     * arrays, so they must be called before the wheels are made.
     */
    private int[] min = {1900, 1, 1};
    private int[] max = {2100, 12, 31};
    private int[] selected = {1990, 1, 1};
    private OnDateSelectedListener listener;
    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;

    public BirthdayPicker(Activity activity) {
        super(activity);
    }

    public void setMinDate(int year, int month, int day) {
        min = new int[]{year, month, day};
    }

    public void setMaxDate(int year, int month, int day) {
        max = new int[]{year, month, day};
    }

    public void setSelectedDate(int year, int month, int day) {
        selected = new int[]{year, month, day};
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected List<WheelView> makeWheels() {
        // The year wheel lists every year from min to max, so the selected year's index is its
        // offset, e.g. 1990 - 1900 = 90.
        yearWheel = newWheel(numbers(min[0], max[0], "%d"), selected[0] - min[0], "年");
        // The month and day wheels start empty; fillMonths fills both once the year wheel exists,
        // because it reads the selected year.
        monthWheel = newWheel(new ArrayList<String>(), 0, "月");
        dayWheel = newWheel(new ArrayList<String>(), 0, "日");
        fillMonths(selected[1], selected[2]);
        yearWheel.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                // Passes the current month and day values, not indexes, so the same date stays
                // selected when the new range still contains it.
                fillMonths(value(monthWheel), value(dayWheel));
            }
        });
        monthWheel.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                fillDays(value(dayWheel));
            }
        });
        return Arrays.asList(yearWheel, monthWheel, dayWheel);
    }

    /**
     * Shows the months the chosen year allows, keeping month (and then day) where it can.
     */
    private void fillMonths(int month, int day) {
        int year = value(yearWheel);
        // Only the boundary years are cut: with min 1990-05-10, year 1990 lists months 05 to 12,
        // and month 7 becomes index 7 - 5 = 2.
        int from = year == min[0] ? min[1] : 1;
        int to = year == max[0] ? max[1] : 12;
        monthWheel.setItems(numbers(from, to, "%02d"), month - from);
        fillDays(day);
    }

    private void fillDays(int day) {
        int year = value(yearWheel);
        int month = value(monthWheel);
        Calendar calendar = Calendar.getInstance();
        // Calendar months start at 0; the day is set to 1 so that today's date cannot roll a short
        // month over, e.g. the 31st moving February into March.
        calendar.set(year, month - 1, 1);
        int from = year == min[0] && month == min[1] ? min[2] : 1;
        // The real length of the month, e.g. 29 for February 2000 and 28 for February 1900.
        int to = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == max[0] && month == max[1]) {
            to = Math.min(to, max[2]);
        }
        dayWheel.setItems(numbers(from, to, "%02d"), day - from);
    }

    private static List<String> numbers(int from, int to, String format) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            // Locale.US keeps ASCII digits, which Integer.parseInt in value relies on.
            list.add(String.format(Locale.US, format, i));
        }
        return list;
    }

    private static int value(WheelView wheel) {
        return Integer.parseInt(wheel.getSelectedItem());
    }

    @Override
    protected void onSubmit() {
        // Without a listener, confirming only closes the dialog through the base class.
        if (listener != null) {
            listener.onDateSelected(yearWheel.getSelectedItem(), monthWheel.getSelectedItem(),
                    dayWheel.getSelectedItem());
        }
    }
}
