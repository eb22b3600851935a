/*
 * Replaces the text display: show loads the message URL into iv_thumb and sets tv_desc from
 * getDesrc. The layout therefore needs both views, and a message without a description shows an
 * empty tv_desc.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.michat.R;

/**
 * Shows the video's thumbnail and, for a call, its description.
 */
public class BaseHolderVideo<MESSAGE extends ChatMessage> extends BaseChatHolder<MESSAGE> {

    public BaseHolderVideo(View itemView, boolean isSend) {
        super(itemView, isSend);
    }

    @Override
    protected void show(MESSAGE message) {
        ImageLoader.loadImage(message.getUrl(), (ImageView) itemView.findViewById(R.id.iv_thumb), 0);
        ((TextView) itemView.findViewById(R.id.tv_desc)).setText(message.getDesrc());
    }
}
