/*
 * A chat row that keeps BaseChatHolder's text display, adding nothing of its own.
 */
package unnamed;

import android.view.View;

public class BaseHolderCustomExt<MESSAGE extends ChatMessage> extends BaseChatHolder<MESSAGE> {

    public BaseHolderCustomExt(View itemView, boolean isSend) {
        super(itemView, isSend);
    }
}
