/*
 * A chat row that keeps BaseChatHolder's text display, adding nothing of its own.
 */
package unnamed;

import android.view.View;

public class BaseHolderCustom<MESSAGE extends ChatMessage> extends BaseChatHolder<MESSAGE> {

    public BaseHolderCustom(View itemView, boolean isSend) {
        super(itemView, isSend);
    }
}
