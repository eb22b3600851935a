/*
 * Builds the wheels of a picker with two or three linked levels from a DataProvider and reports
 * the chosen items. makeWheels makes the first wheel, then asks the provider for the second level
 * using the first wheel's selected index, then for a third level using both indexes. A null third
 * list leaves thirdWheel null, and onSubmit then passes null as the third value. The defaults must
 * be set before the dialog is first shown, because the base dialog calls makeWheels only then.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.widget.WheelView;

/**
 * A picker of two or three linked levels whose items come from a DataProvider. A third wheel is
 * shown when the provider gives a third level (null means there is none). When the provider is
 * linked, a change on one level refills the levels below it, starting at their first item.
 */
public class WorkPicker extends WheelPickerDialog {

    public interface DataProvider {
        List<String> getFirstLevelItems();

        List<String> getSecondLevelItems(int firstLevelIndex);

        List<String> getThirdLevelItems(int firstLevelIndex, int secondLevelIndex);

        boolean isLinked();
    }

    public interface OnWorkSelectedListener {
        void onWorkSelected(String first, String second, String third);
    }

    private final DataProvider provider;
    /**
     * Starting index for each wheel, read only while the wheels are made; the third entry is
     * ignored when there is no third level.
     */
    private int[] defaults = {0, 0, 0};
    private OnWorkSelectedListener listener;
    private WheelView firstWheel;
    private WheelView secondWheel;
    private WheelView thirdWheel;

    public WorkPicker(Activity activity, DataProvider provider) {
        super(activity);
        this.provider = provider;
    }

    public void setDefaultPosition(int first, int second) {
        setDefaultPosition(first, second, 0);
    }

    public void setDefaultPosition(int first, int second, int third) {
        defaults = new int[]{first, second, third};
    }

    public void setOnWorkSelectedListener(OnWorkSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected List<WheelView> makeWheels() {
        List<WheelView> wheels = new ArrayList<>();
        firstWheel = newWheel(provider.getFirstLevelItems(), defaults[0], "");
        wheels.add(firstWheel);
        // The second level is looked up with the index the first wheel holds after setItems rather
        // than with defaults[0] itself, so the list matches what the first wheel shows.
        secondWheel = newWheel(provider.getSecondLevelItems(firstWheel.getSelectedIndex()), defaults[1], "");
        wheels.add(secondWheel);
        List<String> third = provider.getThirdLevelItems(firstWheel.getSelectedIndex(), secondWheel.getSelectedIndex());
        // A null list from the provider means this choice has no third level, so no third wheel is
        // added.
        if (third != null) {
            thirdWheel = newWheel(third, defaults[2], "");
            wheels.add(thirdWheel);
        }
        if (provider.isLinked()) {
            firstWheel.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
                @Override
                public void onSelected(int index) {
                    // Picking first-level index 2 reloads the second wheel with
                    // getSecondLevelItems(2) at item 0, then fillThird reloads the third wheel
                    // from the indexes both wheels now hold.
                    secondWheel.setItems(provider.getSecondLevelItems(index), 0);
                    fillThird();
                }
            });
            secondWheel.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
                @Override
                public void onSelected(int index) {
                    fillThird();
                }
            });
        }
        return wheels;
    }

    /**
     * Does nothing without a third wheel; otherwise reloads it for the current first and second
     * selections, starting at item 0.
     */
    private void fillThird() {
        if (thirdWheel != null) {
            thirdWheel.setItems(provider.getThirdLevelItems(firstWheel.getSelectedIndex(),
                    secondWheel.getSelectedIndex()), 0);
        }
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            // Runs after the confirm button has dismissed the dialog; a missing listener means the
            // choice is dropped.
            listener.onWorkSelected(firstWheel.getSelectedItem(), secondWheel.getSelectedItem(),
                    thirdWheel == null ? null : thirdWheel.getSelectedItem());
        }
    }
}
