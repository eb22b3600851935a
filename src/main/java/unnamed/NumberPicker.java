/*
 * A single-wheel picker over an arithmetic range of integers. setRange fills the number list, and
 * makeWheels turns it into display strings in the same order, so a wheel index is also a list
 * index. onSubmit maps the selected index back to its number. Calls to setRange, setDefaultValue
 * and setLabel take effect only if made before makeWheels builds the wheel.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.qqtheme.framework.widget.WheelView;

/**
 * A one-wheel picker of the whole numbers of a range, opening on the default value.
 */
public class NumberPicker extends WheelPickerDialog {

    public interface OnNumberSelectedListener {
        void onNumberSelected(int index, Number item);
    }

    private final List<Integer> numbers = new ArrayList<>();
    private int defaultValue;
    private String label = "";
    private OnNumberSelectedListener listener;
    private WheelView wheel;

    public NumberPicker(Activity activity) {
        super(activity);
    }

    /**
     * The numbers from start to end (included) in steps of step.
     */
    public void setRange(int start, int end, int step) {
        // Clearing first makes a repeated setRange replace the numbers instead of appending to
        // them.
        numbers.clear();
        // step must be positive. start greater than end yields an empty list. end is included only
        // when the steps land on it: (150, 200, 5) gives 11 values from 150 to 200, while (1, 10,
        // 4) gives 1, 5, 9.
        for (int value = start; value <= end; value += step) {
            numbers.add(value);
        }
    }

    public void setDefaultValue(int defaultValue) {
        this.defaultValue = defaultValue;
    }

    /**
     * The unit shown after the selected number.
     */
    public void setLabel(String label) {
        this.label = label;
    }

    public void setOnNumberSelectedListener(OnNumberSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected List<WheelView> makeWheels() {
        List<String> items = new ArrayList<>();
        for (Integer number : numbers) {
            items.add(String.valueOf(number));
        }
        // indexOf compares the boxed default with each Integer. It gives -1 when the default is
        // not in the range, for example 7 with 1, 5, 9.
        wheel = newWheel(items, numbers.indexOf(defaultValue), label);
        return Collections.singletonList(wheel);
    }

    @Override
    protected void onSubmit() {
        // An empty range has no selection to report, so the listener is not called.
        if (listener != null && !numbers.isEmpty()) {
            int index = wheel.getSelectedIndex();
            // The selected index is looked up in numbers, so the reported value is the int itself,
            // not the string shown on the wheel.
            listener.onNumberSelected(index, numbers.get(index));
        }
    }
}
