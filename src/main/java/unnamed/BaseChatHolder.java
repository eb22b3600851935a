package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mm.michat.R;

/**
 * A chat row, sent (isSend) or received; ChatAdapter sets the public fields before each bind.
 * Shows the message's text in tv_content unless a kind shows something else, and a selected row
 * as activated.
 */
public abstract class BaseChatHolder<MESSAGE extends ChatMessage> extends BaseViewHolder<MESSAGE> {
    public int mPosition;
    public Context mContext;
    public float density;
    public int mScreenWidth;
    public boolean isSelected;
    public MessageActionHandler messageCallback;
    public ChatAdapter.OnItemLongPressListener<MESSAGE> longClickListener;
    public ChatAdapter.OnItemClickListener<MESSAGE> clickListener;
    public ChatAdapter.OnItemLongClickListener<MESSAGE> avatarClickListener;
    public ChatAdapter.OnItemBindListener<MESSAGE> longPressListener;
    public ChatAdapter.OnItemRetryListener<MESSAGE> retryListener;
    public ChatAdapter.OnItemSelectListener<MESSAGE> selectListener;
    public ChatAdapter.OnItemDeleteListener<MESSAGE> deleteListener;
    public ChatAdapter.OnItemResendListener<MESSAGE> payloadListener;
    public ChatAdapter.OnItemAvatarClickListener<MESSAGE> resendListener;
    protected final boolean isSend;

    public BaseChatHolder(View itemView, boolean isSend) {
        super(itemView);
        this.isSend = isSend;
    }

    @Override
    public void bindData(MESSAGE message) {
        // Set on every bind, since a recycled row keeps the state of the message it showed last.
        itemView.setActivated(isSelected);
        // Recorded under mPosition, so ChatAdapter must set mPosition before binding.
        HolderCache.getInstance().put(mPosition, this);
        show(message);
    }

    /**
     * The default needs tv_content in the layout; kinds whose rows lack it override this.
     */
    protected void show(MESSAGE message) {
        ((TextView) itemView.findViewById(R.id.tv_content)).setText(message.getContent());
    }
}
