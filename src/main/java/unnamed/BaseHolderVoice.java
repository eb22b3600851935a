package unnamed;

import android.view.View;
import android.widget.TextView;

import com.mm.michat.R;

/**
 * Shows the voice message's length in seconds, and a dot on a received one not yet listened to.
 */
public class BaseHolderVoice<MESSAGE extends ChatMessage> extends BaseChatHolder<MESSAGE> {

    public BaseHolderVoice(View itemView, boolean isSend) {
        super(itemView, isSend);
    }

    @Override
    protected void show(MESSAGE message) {
        ((TextView) itemView.findViewById(R.id.tv_duration)).setText(message.getDuration() + "\"");
        // Sent messages never show the dot, whatever their listened state.
        boolean unheard = !isSend && message.getListenedState() == 0;
        itemView.findViewById(R.id.v_unread).setVisibility(unheard ? View.VISIBLE : View.GONE);
    }
}
