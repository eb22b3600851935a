package unnamed;

import android.view.View;

/**
 * Shows the text in tv_content; its layout needs that view.
 */
public class BaseTextHolder<MESSAGE extends ChatMessage> extends BaseChatHolder<MESSAGE> {

    public BaseTextHolder(View itemView, boolean isSend) {
        super(itemView, isSend);
    }
}
