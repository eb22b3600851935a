package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import cn.qqtheme.framework.widget.WheelView;

/**
 * A picker dialog: a bar with cancel and confirm, a line under it, one WheelView per level side
 * by side (with divider lines between them) and a line at the bottom. The subclasses make the
 * wheels when the dialog is first shown and hand the chosen values to their listener on confirm;
 * cancel closes it without a choice. The styling setters apply from that first show.
 */
public abstract class WheelPickerDialog extends Dialog {
    private int offset = 2;
    private boolean cycleDisable;
    private int textColor = Color.GRAY;
    private int selectedTextColor = Color.BLACK;
    /**
     * setDividerColor changes this object in place. A config passed to setDividerConfig is
     * therefore changed too.
     */
    private WheelView.DividerConfig dividerConfig = new WheelView.DividerConfig();
    private int topLineColor = 0xFFDDDDDD;
    private int bottomLineColor = Color.TRANSPARENT;
    private int dividerLineColor = Color.TRANSPARENT;
    private int cancelTextColor = Color.GRAY;
    private int submitTextColor = Color.BLACK;
    /**
     * Default: a full-width sheet at the bottom of the screen, as tall as its content.
     */
    private int gravity = Gravity.BOTTOM;
    private int padding;
    private int width = ViewGroup.LayoutParams.MATCH_PARENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * Set once the views exist. Later shows reuse them, so styling set after the first show is not
     * applied.
     */
    private boolean built;

    public WheelPickerDialog(Activity activity) {
        super(activity);
    }

    /**
     * Makes this picker's wheels, in order, with newWheel.
     */
    protected abstract List<WheelView> makeWheels();

    /**
     * Hands the values the wheels show to the listener.
     */
    protected abstract void onSubmit();

    /**
     * Uses the styling fields as they are now. Wheels made on first show take the values set
     * before it.
     */
    protected WheelView newWheel(List<String> items, int index, String label) {
        WheelView wheel = new WheelView(getContext());
        wheel.setOffset(offset);
        wheel.setCycleDisable(cycleDisable);
        wheel.setTextColor(textColor, selectedTextColor);
        wheel.setDividerConfig(dividerConfig);
        wheel.setLabel(label);
        wheel.setItems(items, index);
        return wheel;
    }

    @Override
    public void show() {
        if (!built) {
            build();
            built = true;
        }
        super.show();
    }

    private void build() {
        // Has to run before setContentView; Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(getContext());
        TextView cancel = barButton("取消", cancelTextColor);
        TextView submit = barButton("确定", submitTextColor);
        bar.addView(cancel);
        // A zero-width spacer with weight 1 pushes confirm to the right edge.
        bar.addView(new View(getContext()), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        root.addView(bar);
        root.addView(line(topLineColor));

        LinearLayout row = new LinearLayout(getContext());
        row.setPadding(padding, padding, padding, padding);
        GradientDrawable between = new GradientDrawable();
        between.setColor(dividerLineColor);
        // A drawable divider needs a size. 1×1 gives a one-pixel line, drawn only between wheels,
        // not at the ends.
        between.setSize(1, 1);
        row.setDividerDrawable(between);
        row.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        for (WheelView wheel : makeWheels()) {
            // Width 0 with weight 1 gives every wheel an equal share of the row.
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        // The wheel row takes the height left after the bar and the two lines.
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(line(bottomLineColor));
        setContentView(root);
        // Gravity and size go to the dialog's window after the content is set.
        getWindow().setGravity(gravity);
        getWindow().setLayout(width, height);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before onSubmit runs. The wheels still hold their selection
                // when it is read.
                dismiss();
                onSubmit();
            }
        });
    }

    private TextView barButton(String text, int color) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(16);
        int pad = DensityUtils.dpToPx(getContext(), 12f);
        button.setPadding(pad, pad, pad, pad);
        return button;
    }

    private View line(int color) {
        View line = new View(getContext());
        line.setBackgroundColor(color);
        line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return line;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    public void setDividerConfig(WheelView.DividerConfig dividerConfig) {
        this.dividerConfig = dividerConfig;
    }

    /**
     * The colour of the lines around the selected item.
     */
    public void setDividerColor(int color) {
        dividerConfig.setColor(color);
    }

    /**
     * The colour of the line under the cancel/confirm bar.
     */
    public void setTopLineColor(int topLineColor) {
        this.topLineColor = topLineColor;
    }

    /**
     * The colour of the line at the bottom of the dialog.
     */
    public void setBottomLineColor(int bottomLineColor) {
        this.bottomLineColor = bottomLineColor;
    }

    /**
     * The colour of the lines between neighbouring wheels.
     */
    public void setDividerLineColor(int dividerLineColor) {
        this.dividerLineColor = dividerLineColor;
    }

    public void setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
    }

    public void setSubmitTextColor(int submitTextColor) {
        this.submitTextColor = submitTextColor;
    }

    /**
     * Where the dialog sits on the screen (a Gravity value).
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /**
     * Padding in pixels around the wheels.
     */
    public void setPadding(int padding) {
        this.padding = padding;
    }

    /**
     * The dialog's size in pixels.
     */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
