/*
 * Replaces the text display: show loads the message URL into iv_photo through ImageLoader and
 * leaves tv_content untouched, so the photo layout needs no text view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.mm.michat.R;

/**
 * Shows the photo.
 */
public class BaseHolderPhoto<MESSAGE extends ChatMessage> extends BaseChatHolder<MESSAGE> {

    public BaseHolderPhoto(View itemView, boolean isSend) {
        super(itemView, isSend);
    }

    @Override
    protected void show(MESSAGE message) {
        ImageLoader.loadImage(message.getUrl(), (ImageView) itemView.findViewById(R.id.iv_photo), 0);
    }
}
