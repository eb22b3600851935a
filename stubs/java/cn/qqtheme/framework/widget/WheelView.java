package cn.qqtheme.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Small replacement for AndroidPicker's WheelView (not the library): a wheel that shows the
 * selected item between two divider lines with `offset` items above and below it. Dragging moves
 * the selection one item per item height; with cycling on it wraps round at the ends.
 */
public class WheelView extends View {

    /**
     * The lines around the selected item: setColor sets their colour, setRatio how much shorter
     * than the wheel they are (0 the full width, 1 half of it).
     */
    public static class DividerConfig {
        int color = 0xFFDDDDDD;
        float ratio;

        public DividerConfig setRatio(float ratio) {
            this.ratio = ratio;
            return this;
        }

        public DividerConfig setColor(int color) {
            this.color = color;
            return this;
        }
    }

    public interface OnItemSelectListener {
        void onSelected(int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int itemHeight;
    private List<String> items = new ArrayList<>();
    private String label = "";
    private int selectedIndex;
    private int offset = 2;
    private boolean cycle = true;
    private int textColor = Color.GRAY;
    private int selectedTextColor = Color.BLACK;
    private DividerConfig dividerConfig = new DividerConfig();
    private OnItemSelectListener listener;
    private float lastY;
    private float dragged;

    public WheelView(Context context) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        itemHeight = (int) (32 * getResources().getDisplayMetrics().density);
    }

    /**
     * Replaces the items and selects the one at index (or the first when index is out of range)
     * without telling the listener.
     */
    public void setItems(List<String> items, int index) {
        this.items = items;
        selectedIndex = index >= 0 && index < items.size() ? index : 0;
        invalidate();
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        invalidate();
        if (listener != null) {
            listener.onSelected(index);
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * The selected item, or null when the wheel has none.
     */
    public String getSelectedItem() {
        return items.isEmpty() ? null : items.get(selectedIndex);
    }

    public void setOffset(int offset) {
        this.offset = offset;
        requestLayout();
    }

    public void setCycleDisable(boolean cycleDisable) {
        cycle = !cycleDisable;
    }

    /**
     * Text drawn after the selected item, such as a unit.
     */
    public void setLabel(String label) {
        this.label = label;
    }

    public void setTextColor(int textColor, int selectedTextColor) {
        this.textColor = textColor;
        this.selectedTextColor = selectedTextColor;
    }

    public void setDividerConfig(DividerConfig dividerConfig) {
        this.dividerConfig = dividerConfig;
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * (2 * offset + 1), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        int n = items.size();
        for (int i = -offset - 1; i <= offset + 1 && n > 0; i++) {
            int index = selectedIndex + i;
            if (cycle) {
                index = (index % n + n) % n;
            } else if (index < 0 || index >= n) {
                continue;
            }
            paint.setColor(i == 0 ? selectedTextColor : textColor);
            String text = i == 0 ? items.get(index) + label : items.get(index);
            float y = centerY + i * itemHeight + dragged - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(text, getWidth() / 2f, y, paint);
        }
        paint.setColor(dividerConfig.color);
        float inset = getWidth() * dividerConfig.ratio / 4;
        canvas.drawLine(inset, centerY - itemHeight / 2f, getWidth() - inset, centerY - itemHeight / 2f, paint);
        canvas.drawLine(inset, centerY + itemHeight / 2f, getWidth() - inset, centerY + itemHeight / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging down brings the earlier items into the middle.
                dragged += event.getY() - lastY;
                lastY = event.getY();
                while (dragged > itemHeight / 2f && canMove(-1)) {
                    move(-1);
                    dragged -= itemHeight;
                }
                while (dragged < -itemHeight / 2f && canMove(1)) {
                    move(1);
                    dragged += itemHeight;
                }
                dragged = Math.max(-itemHeight / 2f, Math.min(itemHeight / 2f, dragged));
                break;
            default:
                dragged = 0;
                break;
        }
        invalidate();
        return true;
    }

    private boolean canMove(int step) {
        int index = selectedIndex + step;
        return !items.isEmpty() && (cycle || index >= 0 && index < items.size());
    }

    private void move(int step) {
        int n = items.size();
        setSelectedIndex(((selectedIndex + step) % n + n) % n);
    }
}
