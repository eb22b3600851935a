package unnamed;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class AnimationFactory {

    /**
     * Scales the view about its centre from the given factor to the other.
     */
    public static Animation scaleAnimation(long duration, float from, float to) {
        // The pivot is the view's centre, so e.g. 0.8 to 1 grows the view outwards from the
        // middle.
        Animation animation = new ScaleAnimation(from, to, from, to,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(duration);
        return animation;
    }

    /**
     * Moves the view vertically between the given offsets, in multiples of its own height.
     */
    public static Animation translateAnimation(long duration, float from, float to) {
        // Horizontal movement is 0; e.g. from 1 to 0 slides the view up from one height below into
        // place.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to);
        animation.setDuration(duration);
        return animation;
    }
}
