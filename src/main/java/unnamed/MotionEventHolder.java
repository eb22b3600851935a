/*
 * Keeps a reference to an Android MotionEvent, which setEvent can replace with another event.
 */
package unnamed;

import android.view.MotionEvent;

public class MotionEventHolder {
    MotionEvent event;

    public MotionEventHolder(MotionEvent event) {
        this.event = event;
    }

    public MotionEvent getEvent() {
        return event;
    }

    public void setEvent(MotionEvent event) {
        this.event = event;
    }
}
