/*
 * A single-wheel picker over a fixed array of texts. makeWheels builds the wheel on the first item
 * with no label and keeps it in a field. onSubmit reads the wheel's selection from that field, so
 * it relies on makeWheels having run.
 */
package unnamed;

import android.app.Activity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.qqtheme.framework.widget.WheelView;

/**
 * A one-wheel picker of the given texts, opening on the first.
 */
public class EmotionPicker extends WheelPickerDialog {

    /**
     * index is the selected position in the items array, and item is the entry the wheel reports
     * at that position.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(int index, Object item);
    }

    private final String[] items;
    private OnItemSelectedListener listener;
    private WheelView wheel;

    public EmotionPicker(Activity activity, String[] items) {
        super(activity);
        this.items = items;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected List<WheelView> makeWheels() {
        // Starts at index 0 with an empty label after the text.
        wheel = newWheel(Arrays.asList(items), 0, "");
        return Collections.singletonList(wheel);
    }

    @Override
    protected void onSubmit() {
        // With no items there is nothing to select, so submitting reports nothing.
        if (listener != null && items.length > 0) {
            listener.onItemSelected(wheel.getSelectedIndex(), wheel.getSelectedItem());
        }
    }
}
