/*
 * Drives a RecyclerView chat list: each message is wrapped in a MessageItem that carries a
 * selection flag, and a wrapper's list index is its adapter position. getItemViewType turns a
 * message's type string and send direction into an int. createHolder turns that int into a layout
 * and holder class from ChatViewConfig and builds the holder reflectively, and bindHolder gives
 * the holder the context, screen metrics, callbacks and click handlers before calling bindData.
 * Most replace and remove calls find a row by msg_id and send a notify call for just that row.
 * Selection state is shared between the row click handler, the long-click handler and
 * resetSelection, and setContextAndCallback must run before the first bind because binding reads
 * the context's display metrics.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mm.michat.R;
import com.mm.michat.chat.bean.MessageVideoBean;
import com.mm.michat.chat.bean.MessageVoiceBean;
import com.mm.michat.new_message_db.NewChatMessage;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * MESSAGE is the concrete message type the caller works with; rows are stored untyped and cast
 * back to MESSAGE when handed out. Implementing ChatAdapterHost.ScrollCallback lets the host push
 * scroll deltas in through onScrolled, which forwards them to the registered OnScrollListener.
 */
public class ChatAdapter<MESSAGE extends ChatMessage> extends RecyclerView.Adapter implements ChatAdapterHost.ScrollCallback {

    /**
     * These ints are what getItemViewType returns and what RecyclerView passes back to
     * onCreateViewHolder, so a returned value and a case label in createHolder must stay paired.
     * Send and receive variants of one message kind get separate values because RecyclerView only
     * recycles holders within a single view type.
     */
    private final int viewTypeTextReceive = 0;
    private final int viewTypeTextSend = 1;
    private final int viewTypePhotoSend = 2;
    private final int viewTypePhotoReceive = 3;
    private final int viewType4 = 4;
    private final int viewType5 = 5;
    private final int viewTypeVoiceSend = 6;
    private final int viewTypeVoiceReceive = 7;
    private final int viewTypeVideoSend = 8;
    private final int viewTypeVideoReceive = 9;
    private final int viewTypeVideoSendAlt = 10;
    private final int viewTypeVideoReceiveAlt = 11;
    private final int viewTypeFallback = 12;
    private final int viewTypeCustomSend = 13;
    private final int viewTypeCustomReceive = 14;
    private final int viewTypeCustomExt = 15;
    private final int viewTypeVoiceCustomSend = 16;
    private final int viewTypeVoiceCustomReceive = 17;
    private final int viewTypeVideoCustomSend = 18;
    private final int viewTypeVideoCustomReceive = 19;
    private final int viewTypeTruthSend = 20;
    private final int viewTypeTruthReceive = 21;
    private final int viewTypeTextSendAlt = 22;
    private final int viewTypeTextReceiveAlt = 23;
    private final int viewTypeShareHonorSend = 24;
    private final int viewTypeShareHonorReceive = 25;

    private MediaPlayer mediaPlayer;

    /**
     * Read again on every createHolder call, so changing this config's layouts or holder classes
     * only affects holders created afterwards, not rows already on screen.
     */
    private ChatViewConfig viewConfig;
    private String chatId;
    /**
     * Index i in this list is adapter position i, and every notify call in this class relies on
     * that. Methods that replace a message build a new MessageItem, so the replaced row loses its
     * isSelected flag, while updateVoiceListened and updateCallTime change the message object in
     * place and keep the flag.
     */
    private List<MessageItem> messages;

    /**
     * Not used by the adapter itself; bindHolder copies it into each bound BaseChatHolder.
     */
    private MessageActionHandler messageCallback;
    /**
     * Turned on only by a long press while a selectionListener is set, and turned off by
     * resetSelection or when decrementSelection brings selectedCount down to 0; while it is on,
     * row clicks toggle selection instead of reaching clickListener.
     */
    private boolean selectionMode;
    /**
     * Kept in step with the isSelected flags by the row click handler, reset to 0 by
     * resetSelection, and reported to selectionListener after each change.
     */
    private int selectedCount;
    /**
     * Its presence is what allows selection: while it is null a long press goes to
     * longClickListener and clicks go to clickListener.
     */
    private OnSelectionChangeListener selectionListener;

    /**
     * The adapter calls only clickListener and longClickListener itself; all nine are copied into
     * each BaseChatHolder during bindHolder, so a listener set later reaches a visible row only
     * after that row is bound again.
     */
    private OnItemClickListener<MESSAGE> clickListener;
    private OnItemLongPressListener<MESSAGE> longClickListener;
    private OnItemLongClickListener<MESSAGE> avatarClickListener;
    private OnItemBindListener<MESSAGE> longPressListener;
    private OnItemRetryListener<MESSAGE> retryListener;
    private OnItemSelectListener<MESSAGE> selectListener;
    private OnItemDeleteListener<MESSAGE> deleteListener;
    private OnItemResendListener<MESSAGE> payloadListener;
    private OnItemAvatarClickListener<MESSAGE> resendListener;

    /**
     * Used only by scrollToTopIf; while it is null, requested scrolls are silently skipped.
     */
    private RecyclerView.LayoutManager mLayoutManager;

    /**
     * Static, so one value is shared by every ChatAdapter instance and replaced by whichever
     * instance calls setSharedPool last.
     */
    private static ClickListener sharedClickListener;
    /**
     * Passed once to each holder that implements OnViewAttachListener, at creation time, so
     * holders created before setContextAndCallback keep whatever value this field had then.
     */
    private ChatCallback contextCallback;
    /**
     * Dereferenced in bindHolder for display density, so it must be set through
     * setContextAndCallback before any ChatMessage row is bound.
     */
    private Context mContext;
    private OnScrollListener scrollListener;

    /**
     * Uses a fresh ChatViewConfig, which means the default holder classes and layouts declared in
     * that class.
     */
    public ChatAdapter(String chatId, MessageActionHandler messageCallback) {
        this(chatId, new ChatViewConfig(), messageCallback);
    }

    /**
     * Starts with an empty list and no context; setContextAndCallback and, if scrolling to the top
     * is wanted, setLayoutManager still have to be called by the owner.
     */
    public ChatAdapter(String chatId, ChatViewConfig viewConfig, MessageActionHandler messageCallback) {
        this.chatId = chatId;
        this.viewConfig = viewConfig;
        this.messageCallback = messageCallback;
        messages = new ArrayList<MessageItem>();
    }

    /**
     * Delegates to createHolder, which returns null when the holder class cannot be built
     * reflectively.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Each case picks a layout id and holder class from viewConfig and a send flag that is true
     * for every send type; customExt is built with false in both directions because
     * getItemViewType uses one value for it.
     */
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // The case labels compile only because the viewType fields are private final ints with
        // constant initializers. Making any of them non-final or computed breaks this switch. Any
        // value without a case, including viewTypeFallback, gets a received text row.
        switch (viewType) {
            case viewTypeTextReceive: {
                return createViewHolder(parent, this.viewConfig.textReceiveLayout, this.viewConfig.textReceiveHolder, false);
            }
            case viewTypeTextSend: {
                return createViewHolder(parent, this.viewConfig.textSendLayout, this.viewConfig.textSendHolder, true);
            }
            case viewTypePhotoSend: {
                return createViewHolder(parent, this.viewConfig.photoSendLayout, this.viewConfig.photoSendHolder, true);
            }
            case viewTypePhotoReceive: {
                return createViewHolder(parent, this.viewConfig.photoReceiveLayout, this.viewConfig.photoReceiveHolder, false);
            }
            case viewTypeVoiceSend: {
                return createViewHolder(parent, this.viewConfig.voiceSendLayout, this.viewConfig.voiceSendHolder, true);
            }
            case viewTypeVoiceReceive: {
                return createViewHolder(parent, this.viewConfig.voiceReceiveLayout, this.viewConfig.voiceReceiveHolder, false);
            }
            case viewTypeVideoSend: {
                return createViewHolder(parent, this.viewConfig.videoSendLayout, this.viewConfig.videoSendHolder, true);
            }
            case viewTypeVideoReceive: {
                return createViewHolder(parent, this.viewConfig.videoReceiveLayout, this.viewConfig.videoReceiveHolder, false);
            }
            // The Alt video types build exactly the same layout, holder class and send flag as
            // viewTypeVideoSend and viewTypeVideoReceive.
            case viewTypeVideoSendAlt: {
                return createViewHolder(parent, this.viewConfig.videoSendLayout, this.viewConfig.videoSendHolder, true);
            }
            case viewTypeVideoReceiveAlt: {
                return createViewHolder(parent, this.viewConfig.videoReceiveLayout, this.viewConfig.videoReceiveHolder, false);
            }
            case viewTypeCustomSend: {
                return createViewHolder(parent, this.viewConfig.customSendLayout, this.viewConfig.customSendHolder, true);
            }
            case viewTypeCustomReceive: {
                return createViewHolder(parent, this.viewConfig.customReceiveLayout, this.viewConfig.customReceiveHolder, false);
            }
            // Built with isSend false, since CUSTOM_EXT messages map to this single type
            // regardless of direction.
            case viewTypeCustomExt: {
                return createViewHolder(parent, this.viewConfig.customExtLayout, this.viewConfig.customExtHolder, false);
            }
            case viewTypeVoiceCustomSend: {
                return createViewHolder(parent, this.viewConfig.voiceCustomSendLayout, this.viewConfig.voiceCustomSendHolder, true);
            }
            case viewTypeVoiceCustomReceive: {
                return createViewHolder(parent, this.viewConfig.voiceCustomReceiveLayout, this.viewConfig.voiceCustomReceiveHolder, false);
            }
            case viewTypeVideoCustomSend: {
                return createViewHolder(parent, this.viewConfig.videoCustomSendLayout, this.viewConfig.videoCustomSendHolder, true);
            }
            case viewTypeVideoCustomReceive: {
                return createViewHolder(parent, this.viewConfig.videoCustomReceiveLayout, this.viewConfig.videoCustomReceiveHolder, false);
            }
            case viewTypeTruthSend: {
                return createViewHolder(parent, this.viewConfig.truthSendLayout, this.viewConfig.truthSendHolder, true);
            }
            case viewTypeTruthReceive: {
                return createViewHolder(parent, this.viewConfig.truthReceiveLayout, this.viewConfig.truthReceiveHolder, false);
            }
            // The Alt text fields default to the plain text layouts (item_send_text,
            // item_receive_txt) but to the ShareHonorHolderSend holder class, as set in
            // ChatViewConfig.
            case viewTypeTextSendAlt: {
                return createViewHolder(parent, this.viewConfig.textSendLayoutAlt, this.viewConfig.textSendHolderAlt, true);
            }
            case viewTypeTextReceiveAlt: {
                return createViewHolder(parent, this.viewConfig.textReceiveLayoutAlt, this.viewConfig.textReceiveHolderAlt, false);
            }
            case viewTypeShareHonorSend: {
                return createViewHolder(parent, this.viewConfig.shareHonorSendLayout, this.viewConfig.shareHonorSendHolder, true);
            }
            case viewTypeShareHonorReceive: {
                return createViewHolder(parent, this.viewConfig.shareHonorReceiveLayout, this.viewConfig.shareHonorReceiveHolder, false);
            }
            // Reached for viewTypeFallback and for view types 4 and 5, which have no case of their
            // own.
            default: {
                return createViewHolder(parent, this.viewConfig.textReceiveLayout, this.viewConfig.textReceiveHolder, false);
            }
        }
    }

    /**
     * Example: a message whose getMessageType() equals MessageTypes.VOICE with sendType 2 gives
     * sendFlag true and returns 6; the same message with sendType 0 returns 7. A null type, a type
     * matching no constant, a null item or an out-of-range position (its exception is caught) all
     * return viewTypeFallback, 12.
     */
    @Override
    public int getItemViewType(int position) {
        ChatMessage message;
        int viewType = this.viewTypeFallback;
        try {
            // A bad position throws from get and lands in the catch below, so the row falls back
            // to 12 instead of crashing.
            MessageItem<MESSAGE> messageItem = this.messages.get(position);
            // False for a null item, which then gets viewTypeFallback.
            if (messageItem.item instanceof ChatMessage) {
                message = messageItem.item;
                String messageType = message.getMessageType();
                if (messageType == null) {
                    return viewType;
                }
                // Any positive sendType counts as sent here, whereas replaceVoiceMessage and
                // replaceVideoMessage only match sendType exactly 1; zero and negative values
                // count as received.
                boolean sendFlag = message.getSendType() > 0;
                // The checks run in order and the first constant equal to messageType wins;
                // calling equals on messageType is safe because null was handled above.
                if (messageType.equals(MessageTypes.TEXT)) {
                    if (sendFlag) {
                        return this.viewTypeTextSend;
                    }
                    return this.viewTypeTextReceive;
                }
                if (messageType.equals(MessageTypes.VOICE)) {
                    if (sendFlag) {
                        return this.viewTypeVoiceSend;
                    }
                    return this.viewTypeVoiceReceive;
                }
                if (messageType.equals(MessageTypes.PHOTO)) {
                    if (sendFlag) {
                        return this.viewTypePhotoSend;
                    }
                    return this.viewTypePhotoReceive;
                }
                if (messageType.equals(MessageTypes.VIDEO)) {
                    if (sendFlag) {
                        return this.viewTypeVideoSend;
                    }
                    return this.viewTypeVideoReceive;
                }
                if (messageType.equals(MessageTypes.CUSTOM)) {
                    if (sendFlag) {
                        return this.viewTypeCustomSend;
                    }
                    return this.viewTypeCustomReceive;
                }
                // Both branches return 15, so sent and received CUSTOM_EXT messages share one
                // layout.
                if (messageType.equals(MessageTypes.CUSTOM_EXT)) {
                    if (sendFlag) {
                        return this.viewTypeCustomExt;
                    }
                    return this.viewTypeCustomExt;
                }
                if (messageType.equals(MessageTypes.VOICE_CUSTOM)) {
                    if (sendFlag) {
                        return this.viewTypeVoiceCustomSend;
                    }
                    return this.viewTypeVoiceCustomReceive;
                }
                if (messageType.equals(MessageTypes.VIDEO_CUSTOM)) {
                    if (sendFlag) {
                        return this.viewTypeVideoCustomSend;
                    }
                    return this.viewTypeVideoCustomReceive;
                }
                if (messageType.equals(MessageTypes.TRUTH)) {
                    if (sendFlag) {
                        return this.viewTypeTruthSend;
                    }
                    return this.viewTypeTruthReceive;
                }
                if (messageType.equals(MessageTypes.TEXT_ALT)) {
                    if (sendFlag) {
                        return this.viewTypeTextSendAlt;
                    }
                    return this.viewTypeTextReceiveAlt;
                }
                if (messageType.equals(MessageTypes.SHARE_HONOR)) {
                    if (sendFlag) {
                        return this.viewTypeShareHonorSend;
                    }
                    return this.viewTypeShareHonorReceive;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return viewType;
    }

    /**
     * True once extent plus offset reaches the scroll range. Example: extent 800, offset 1200,
     * range 2000 gives 2000 >= 2000, so the list counts as at its end. A null view gives false.
     */
    public boolean isScrolledToEnd(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return false;
        }
        return recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange();
    }

    /**
     * True if content overflows the view in either direction. Example: width 1080 and horizontal
     * range 1080 but vertical range 3000 against height 1600 gives true. There is no null check
     * here, unlike isScrolledToEnd.
     */
    public boolean isContentScrollable(RecyclerView recyclerView) {
        return recyclerView.computeHorizontalScrollRange() > recyclerView.getWidth()
                || recyclerView.computeVerticalScrollRange() > recyclerView.getHeight();
    }

    /**
     * Static, so callers can use it without an adapter instance. The cast requires a
     * LinearLayoutManager (or subclass). Example: 30 items, last visible position 29, state idle
     * gives true. While the list is still flinging the same layout gives false.
     */
    public static boolean isLastItemVisibleAndIdle(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // findLastVisibleItemPosition also counts a partly visible row, so the last message only
        // needs to be peeking in.
        int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        int childCount = layoutManager.getChildCount();
        int itemCount = layoutManager.getItemCount();
        int scrollState = recyclerView.getScrollState();
        // All three must hold: at least one child is laid out, the last adapter item is visible,
        // and the list is idle. An empty list always gives false.
        return childCount > 0 && lastVisiblePosition == itemCount - 1 && scrollState == RecyclerView.SCROLL_STATE_IDLE;
    }

    // Holder classes are built reflectively through their (View, boolean) constructor.
    private <HOLDER extends BaseViewHolder> BaseViewHolder createViewHolder(ViewGroup parent, @LayoutRes int layoutResId, Class<HOLDER> holderClass, boolean isSend) {
        // attachToRoot is false because RecyclerView attaches rows itself; parent is passed only
        // so the layout's own layout params are used.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        try {
            // The lookup uses primitive boolean (Boolean.TYPE), so a holder whose constructor
            // takes the Boolean wrapper or other arguments is not found, and the catch below
            // returns null.
            Constructor<HOLDER> constructor = holderClass.getDeclaredConstructor(View.class, Boolean.TYPE);
            // Lets the constructor be called even when it is not public.
            constructor.setAccessible(true);
            BaseViewHolder holder = constructor.newInstance(convertView, isSend);
            // Holders opt in to receiving contextCallback by implementing OnViewAttachListener;
            // this happens once per holder, not on each bind.
            if (holder instanceof OnViewAttachListener) {
                ((OnViewAttachListener) holder).onAttach(this.contextCallback);
            }
            return holder;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Assumes every holder came from createHolder, so the cast to BaseViewHolder holds.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    /**
     * Reads the row at holder.getAdapterPosition(), not at the position argument, so the message
     * comes from the holder's current place in the adapter rather than from the position
     * RecyclerView passed in.
     */
    public void bindHolder(BaseViewHolder holder, int position) {
        MessageItem<MESSAGE> messageItem = this.messages.get(holder.getAdapterPosition());
        // Only ChatMessage items get the context, metrics, selection flag, listeners and click
        // handlers; a null item skips straight to bindData.
        if (messageItem.item instanceof ChatMessage) {
            ((BaseChatHolder) holder).mPosition = holder.getAdapterPosition();
            ((BaseChatHolder) holder).mContext = mContext;
            ((BaseChatHolder) holder).density = this.mContext.getResources().getDisplayMetrics().density;
            ((BaseChatHolder) holder).mScreenWidth = DeviceUtils.getScreenWidth();
            ((BaseChatHolder) holder).isSelected = messageItem.isSelected;
            ((BaseChatHolder) holder).messageCallback = messageCallback;
            ((BaseChatHolder) holder).longClickListener = longClickListener;
            ((BaseChatHolder) holder).clickListener = clickListener;
            ((BaseChatHolder) holder).avatarClickListener = avatarClickListener;
            ((BaseChatHolder) holder).longPressListener = longPressListener;
            ((BaseChatHolder) holder).retryListener = retryListener;
            ((BaseChatHolder) holder).selectListener = selectListener;
            ((BaseChatHolder) holder).deleteListener = deleteListener;
            ((BaseChatHolder) holder).payloadListener = payloadListener;
            ((BaseChatHolder) holder).resendListener = resendListener;
            // A new listener is built on every bind and captures this row's MessageItem, so a
            // later toggle flips the flag on the wrapper that was bound, not on whatever is at the
            // old position.
            holder.itemView.setOnClickListener(createItemClickListener(messageItem));
            // Returning true consumes the long press, so no plain click follows it. Example: with
            // a selectionListener set and nothing selected, a long press sets selectionMode,
            // performClick flips this row to selected, and selectedCount goes from 0 to 1. A long
            // press on a row that is already selected does nothing.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Without a selectionListener there is no selection, so the long press goes to
                    // longClickListener instead.
                    if (selectionListener == null) {
                        onItemLongClick(messageItem.item);
                    } else if (!messageItem.isSelected) {
                        // In selection mode the row's click listener selects it.
                        selectionMode = true;
                        view.performClick();
                    }
                    return true;
                }
            });
        }
        // Runs for every row, including those whose item is not a ChatMessage.
        holder.bindData(messageItem.item);
    }

    /**
     * Counts every wrapper in the list, including any whose item is null.
     */
    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Inserting at index 0 shifts every existing row down by one, which notifyItemRangeInserted(0,
     * 1) reports so RecyclerView can animate instead of rebinding everything.
     */
    public synchronized void addMessageAtFirst(MESSAGE message, boolean scrollEnable) {
        messages.add(0, new MessageItem<MESSAGE>(message));
        notifyItemRangeInserted(0, 1);
        scrollToTopIf(scrollEnable);
    }

    /**
     * Does nothing unless scrolling is requested and setLayoutManager has been called.
     */
    public void scrollToTopIf(boolean scrollEnable) {
        if (mLayoutManager != null && scrollEnable) {
            mLayoutManager.scrollToPosition(0);
        }
    }

    /**
     * Appends at the end. Example: with 5 rows and 3 new messages the adapter reports an insert at
     * 5 with count 3. An empty input list reports a count of 0.
     */
    public void addMessages(List<MESSAGE> messageList) {
        int itemCount = messages.size();
        for (int i = 0; i < messageList.size(); i++) {
            messages.add(new MessageItem<MESSAGE>(messageList.get(i)));
        }
        notifyItemRangeInserted(itemCount, messages.size() - itemCount);
    }

    /**
     * Linear scan that returns the first match, so with duplicate ids only the earliest row is
     * found; -1 means no match. TextUtils.equals treats two nulls as equal, so a null id matches
     * the first message whose id is also null.
     */
    public synchronized int indexOfMessage(String messageId) {
        for (int i = 0; i < messages.size(); i++) {
            MessageItem<MESSAGE> messageItem = messages.get(i);
            if ((messageItem.item instanceof ChatMessage) && TextUtils.equals(messageItem.item.getMsg_id(), messageId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns a new list each call, so adding to or removing from it does not change the adapter;
     * the message objects themselves are the ones the adapter holds. Null items are left out.
     */
    public List<MESSAGE> getMessages() {
        ArrayList<MESSAGE> messageList = new ArrayList<MESSAGE>();
        for (MessageItem<MESSAGE> messageItem : this.messages) {
            if (messageItem.item instanceof ChatMessage) {
                messageList.add(messageItem.item);
            }
        }
        return messageList;
    }

    /**
     * Null when the list is empty; otherwise the item at position 0, which may itself be null.
     */
    public MESSAGE getFirstMessage() {
        if (this.messages.size() == 0) {
            return null;
        }
        return (MESSAGE) messages.get(0).item;
    }

    /**
     * An out-of-range position is caught and gives null, just like an empty list.
     */
    public MESSAGE getMessage(int position) {
        try {
            if (this.messages.size() == 0) {
                return null;
            }
            return (MESSAGE) this.messages.get(position).item;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same effect as replaceMessage: the row with this message's msg_id gets a fresh wrapper, so
     * its selection flag is cleared.
     */
    public void refreshMessage(MESSAGE message) {
        replaceMessageById(message.getMsg_id(), message);
    }

    /**
     * Copies only the listened state onto the existing object, so the wrapper and its isSelected
     * flag survive; only the first row with a matching msg_id is changed and rebound, and no match
     * changes nothing.
     */
    public void updateVoiceListened(MESSAGE chatMessage) {
        try {
            for (int i = 0; i < messages.size(); i++) {
                MessageItem<MESSAGE> messageItem = messages.get(i);
                if (messageItem.item instanceof ChatMessage) {
                    MESSAGE baseChatMessage = messageItem.item;
                    if (TextUtils.equals(baseChatMessage.getMsg_id(), chatMessage.getMsg_id())) {
                        baseChatMessage.setListenedState(chatMessage.getListenedState());
                        notifyItemChanged(i);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.e("updateVoiceMessageListened, e:" + e.getMessage());
        }
    }

    /**
     * Matches by avRoomId rather than msg_id and updates only the first row with that id. A null
     * or empty desrc is logged and ignored, so an existing description is not cleared.
     */
    public void updateCallTime(int avRoomId, String desrc) {
        try {
            if (TextUtils.isEmpty(desrc)) {
                AppLogger.d("call log updateMessageCallTime desrc is null, AVRoomID：" + avRoomId);
                return;
            }
            for (int i = 0; i < messages.size(); i++) {
                MessageItem<MESSAGE> messageItem = messages.get(i);
                if (messageItem.item instanceof ChatMessage) {
                    MESSAGE baseChatMessage = messageItem.item;
                    if (baseChatMessage.getAvRoomId() == avRoomId) {
                        baseChatMessage.setDesrc(desrc);
                        notifyItemChanged(i);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.e("updateMessageCallTime, e:" + e.getMessage());
        }
    }

    /**
     * Only rows with sendType exactly 1 and the bean's msg_id are candidates; the first one found
     * is swapped for newChatMessage in a new wrapper, so its selection flag is cleared. No match
     * leaves the list untouched and sends no notify.
     */
    public void replaceVoiceMessage(MESSAGE newChatMessage, MessageVoiceBean voiceBean) {
        int index = -1;
        try {
            for (int i = 0; i < messages.size(); i++) {
                MessageItem<MESSAGE> messageItem = messages.get(i);
                if ((messageItem.item instanceof ChatMessage)) {
                    MESSAGE baseChatMessage = messageItem.item;
                    if ((baseChatMessage.getSendType() == 1) && (baseChatMessage.getMsg_id().equals(voiceBean.getMsg_id()))) {
                        index = i;
                        break;
                    }
                }
            }
            if (index >= 0) {
                this.messages.set(index, new MessageItem<MESSAGE>(newChatMessage));
                notifyItemChanged(index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same matching rule as replaceVoiceMessage, keyed on the video bean's msg_id; the first
     * matching row is replaced and rebound.
     */
    public void replaceVideoMessage(MESSAGE chatMessage, MessageVideoBean videoBean) {
        int index = -1;
        try {
            for (int i = 0; i < messages.size(); i++) {
                MessageItem<MESSAGE> messageItem = messages.get(i);
                if ((messageItem.item instanceof ChatMessage)) {
                    MESSAGE baseChatMessage = messageItem.item;
                    if ((baseChatMessage.getSendType() == 1) && (baseChatMessage.getMsg_id().equals(videoBean.getMsg_id()))) {
                        index = i;
                        break;
                    }
                }
            }
            if (index >= 0) {
                this.messages.set(index, new MessageItem<MESSAGE>(chatMessage));
                notifyItemChanged(index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks the row up by the new message's own msg_id, so the id must stay the same between the
     * old and new versions.
     */
    public void replaceMessage(MESSAGE chatMessage) {
        replaceMessageById(chatMessage.getMsg_id(), chatMessage);
    }

    /**
     * Only the first row with msgId is replaced; no match is a silent no-op.
     */
    public void replaceMessageById(String msgId, MESSAGE chatMessage) {
        int i = indexOfMessage(msgId);
        if (i >= 0) {
            messages.set(i, new MessageItem<MESSAGE>(chatMessage));
            notifyItemChanged(i);
        }
    }

    // Walks back from fromPosition to the nearest voice (voiceKind == 1) or custom voice (voiceKind == 2)
    // message with unreadFlag 0; returns its position if it has not been played yet, otherwise -1.
    public synchronized int findUnreadPosition(int fromPosition, int voiceKind) {
        // Example with voiceKind 1: positions 2 and 4 hold voice messages with unreadFlag 0,
        // position 2 unplayed and position 4 played. Starting at 3, the loop skips 3 and returns
        // 2. Starting at 4 it stops at 4 and returns -1. Messages whose unreadFlag is not 0 are
        // passed over as if they were another type.
        int unreadPosition = -1;
        try {
            int count = 0;
            // A null or empty list returns -1 before any index is touched.
            if (messages != null) {
                count = messages.size();
            }
            if (count <= 0) {
                return unreadPosition;
            }
            if (voiceKind == 1) {
                // The nearest voice message with unreadFlag 0 decides the result. If it was
                // already played, the search stops with -1 instead of looking further back.
                // fromPosition must be below the list size, otherwise the exception is caught and -1
                // is returned.
                for (int k = fromPosition; k >= 0; k--) {
                    MessageItem<MESSAGE> messageItem = messages.get(k);
                    if (messageItem != null) {
                        ChatMessage baseChatMessage = messageItem.item;
                        if ((baseChatMessage != null) && (baseChatMessage.unreadFlag == 0) && (TextUtils.equals(MessageTypes.VOICE, baseChatMessage.getMessageType()))) {
                            if (baseChatMessage.playedFlag != 1) {
                                unreadPosition = k;
                                // Logs when a matching unplayed message is found.
                                AppLogger.e("找到下一条语音了");
                                return unreadPosition;
                            }
                            return -1;
                        }
                    }
                }
            }
            // voiceKind values other than 1 and 2 skip both loops and return -1.
            if (voiceKind == 2) {
                // Same rule as the voiceKind 1 loop, but for MessageTypes.VOICE_CUSTOM messages.
                int position = fromPosition;
                while (position >= 0) {
                    MessageItem<MESSAGE> messageItem = messages.get(position);
                    if (messageItem != null) {
                        ChatMessage baseChatMessage = messageItem.item;
                        if ((baseChatMessage != null) && (baseChatMessage.unreadFlag == 0) && (TextUtils.equals(MessageTypes.VOICE_CUSTOM, baseChatMessage.getMessageType()))) {
                            if (baseChatMessage.playedFlag != 1) {
                                unreadPosition = position;
                                return unreadPosition;
                            }
                            return -1;
                        }
                    }
                    position--;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return unreadPosition;
    }

    /**
     * Removes by msg_id, so the object passed in need not be the same instance as the stored one.
     */
    public void removeMessage(final MESSAGE chatMessage) {
        removeMessageById(chatMessage.getMsg_id());
    }

    /**
     * notifyItemRemoved lets RecyclerView shift every later row up by one. Only the first row with
     * this id is removed.
     */
    public void removeMessageById(String msgId) {
        try {
            int i = indexOfMessage(msgId);
            if (i >= 0) {
                messages.remove(i);
                notifyItemRemoved(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each id is looked up again after the previous removal, so positions stay correct as rows
     * shift. Example: removing ids at positions 3 then 7 removes 3 first, finds the second at 6,
     * and removes that. Ids not present are skipped.
     */
    public void removeMessages(List<MESSAGE> messageList) {
        for (MESSAGE message : messageList) {
            int i = indexOfMessage(message.getMsg_id());
            if (i >= 0) {
                this.messages.remove(i);
                notifyItemRemoved(i);
            }
        }
    }

    /**
     * Same one-at-a-time lookup as removeMessages, driven by raw id strings.
     */
    public void removeMessageIds(String[] msgIdArray) {
        for (String msgId : msgIdArray) {
            int i = indexOfMessage(msgId);
            if (i >= 0) {
                this.messages.remove(i);
                notifyItemRemoved(i);
            }
        }
    }

    public void clear() {
        messages.clear();
    }

    /**
     * A null listener is rejected; clearSelection is how selection is switched off.
     */
    public void setSelectionListener(OnSelectionChangeListener selectionListener) {
        if (selectionListener == null) {
            throw new IllegalArgumentException("SelectionListener must not be null.");
        }
        this.selectionListener = selectionListener;
    }

    /**
     * The listener is cleared before resetSelection runs, so the final count of 0 from that reset
     * is not reported to anyone.
     */
    public void clearSelection() {
        this.selectionListener = null;
        resetSelection();
    }


    /**
     * Filters on NewChatMessage rather than ChatMessage, so a selected row whose item is not a
     * NewChatMessage is left out here and is therefore not removed by deleteSelected.
     */
    public ArrayList<MESSAGE> getSelectedMessages() {
        ArrayList<MESSAGE> messageList = new ArrayList<MESSAGE>();
        for (MessageItem<MESSAGE> messageItem : messages) {
            if ((messageItem.item instanceof NewChatMessage) && messageItem.isSelected) {
                messageList.add(messageItem.item);
            }
        }
        return messageList;
    }

    /**
     * Removal comes first so resetSelection then only walks the remaining rows; it still resets
     * selectedCount to 0 and reports that.
     */
    public void deleteSelected() {
        removeMessages(getSelectedMessages());
        resetSelection();
    }


    /**
     * Only rows whose flag actually changes are rebound, and the listener is told the count is now
     * 0.
     */
    public void resetSelection() {
        for (int i = 0; i < messages.size(); i++) {
            MessageItem<MESSAGE> messageItem = messages.get(i);
            if (messageItem.isSelected) {
                messageItem.isSelected = false;
                notifyItemChanged(i);
            }
        }
        selectionMode = false;
        selectedCount = 0;
        notifySelectionCount();
    }

    /**
     * A count report is simply dropped while no selectionListener is set.
     */
    private void notifySelectionCount() {
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(selectedCount);
        }
    }

    public void setClickListener(OnItemClickListener<MESSAGE> clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Outside selection mode a click goes to clickListener. Inside it the click flips this
     * wrapper's flag and adjusts the count. The row's position is looked up again by msg_id
     * because the position from bind time may be out of date after inserts or removals.
     */
    private View.OnClickListener createItemClickListener(final MessageItem messageItem) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectionListener == null || !selectionMode) {
                    onItemClick((MESSAGE) messageItem.item);
                    return;
                }
                messageItem.isSelected = !messageItem.isSelected;
                if (messageItem.isSelected) {
                    incrementSelection();
                } else {
                    decrementSelection();
                }
                MESSAGE chatMessage = (MESSAGE) messageItem.item;
                notifyItemChanged(indexOfMessage(chatMessage.getMsg_id()));
            }
        };
    }

    /**
     * Does not set selectionMode; only a long press enters selection mode.
     */
    private void incrementSelection() {
        selectedCount++;
        notifySelectionCount();
    }

    /**
     * Example: with 2 rows selected, deselecting one leaves count 1 and selectionMode on;
     * deselecting the other gives 0 and turns selectionMode off, so the next click goes to
     * clickListener again.
     */
    private void decrementSelection() {
        selectedCount--;
        selectionMode = selectedCount > 0;
        notifySelectionCount();
    }

    /**
     * Does nothing while no clickListener is set.
     */
    private void onItemClick(MESSAGE message) {
        if (clickListener != null) {
            clickListener.onClick(message);
        }
    }

    public void setLongClickListener(OnItemLongPressListener<MESSAGE> longClickListener) {
        this.longClickListener = longClickListener;
    }

    /**
     * Does nothing while no longClickListener is set.
     */
    private void onItemLongClick(MESSAGE message) {
        if (longClickListener != null) {
            longClickListener.onLongPress(message);
        }
    }

    public void setAvatarClickListener(OnItemLongClickListener<MESSAGE> avatarClickListener) {
        this.avatarClickListener = avatarClickListener;
    }

    public void setSelectListener(OnItemSelectListener<MESSAGE> selectListener) {
        this.selectListener = selectListener;
    }

    public void setDeleteListener(OnItemDeleteListener<MESSAGE> deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setPayloadListener(OnItemResendListener<MESSAGE> payloadListener) {
        this.payloadListener = payloadListener;
    }

    public void setResendListener(OnItemAvatarClickListener<MESSAGE> resendListener) {
        this.resendListener = resendListener;
    }

    /**
     * Needed only for scrollToTopIf; the adapter does not take it from the RecyclerView itself.
     */
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mLayoutManager = layoutManager;
    }

    /**
     * Must be called before the first bind, because bindHolder reads the context's display
     * metrics; the callback only reaches holders created after this call.
     */
    public void setContextAndCallback(Context context, ChatCallback chatCallback) {
        mContext = context;
        contextCallback = chatCallback;
    }

    public void setScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * Called through ChatAdapterHost.ScrollCallback; drops the deltas while no scrollListener is
     * set.
     */
    @Override
    public void onScrolled(int dx, int dy) {
        if (scrollListener != null) {
            scrollListener.onScrolled(dx, dy);
        }
    }

    public void setRetryListener(OnItemRetryListener<MESSAGE> retryListener) {
        this.retryListener = retryListener;
    }

    /**
     * Takes the raw OnItemBindListener type, so the MESSAGE parameter is not checked here.
     */
    public void setLongPressListener(OnItemBindListener longPressListener) {
        this.longPressListener = longPressListener;
    }

    /**
     * Writes the static field, so the value applies to every ChatAdapter instance.
     */
    public void setSharedPool(ClickListener clickListener) {
        ChatAdapter.sharedClickListener = clickListener;
    }

    /**
     * Delegates to onHolderDetached, so any code that calls onHolderDetached directly gets the
     * same cleanup.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        onHolderDetached((BaseViewHolder) holder);
    }

    /**
     * Removes the HolderCache entry keyed by the holder's current adapter position.
     */
    public void onHolderDetached(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        HolderCache.getInstance().remove(holder.getAdapterPosition());
    }


    /**
     * Releases the whole HolderCache once the adapter leaves its RecyclerView.
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        HolderCache.getInstance().release();
    }

    /**
     * The listener interfaces below are typed by MESSAGE, so callbacks receive the caller's own
     * message type without a cast.
     */
    public interface OnItemBindListener<MESSAGE extends ChatMessage> {
        void onBind(MESSAGE message);
    }

    public interface OnItemActionListener {
        void onAction(ChatMessage chatMessage);
    }

    public interface OnItemLongClickListener<MESSAGE extends ChatMessage> {
        void onLongClick(MESSAGE message);
    }


    public interface OnItemRetryListener<MESSAGE extends ChatMessage> {
        void onRetry(MESSAGE message);
    }

    public interface OnItemSelectListener<MESSAGE extends ChatMessage> {
        void onSelect(MESSAGE message);
    }

    public interface OnItemDeleteListener<MESSAGE extends ChatMessage> {
        void onDelete(MESSAGE message);
    }

    public interface OnItemPayloadListener<MESSAGE extends ChatMessage> {
        void onPayload(MESSAGE message, Object payload);
    }

    public interface OnItemResendListener<MESSAGE extends ChatMessage> {
        void onResend(MESSAGE message);
    }

    public interface OnItemAvatarClickListener<MESSAGE extends ChatMessage> {
        void onAvatarClick(MESSAGE message);
    }

    public interface OnScrollListener {
        void onScrolled(int dx, int dy);
    }

    public interface OnItemClickListener<MESSAGE extends ChatMessage> {
        void onClick(MESSAGE message);
    }

    public interface OnItemLongPressListener<MESSAGE extends ChatMessage> {
        void onLongPress(MESSAGE message);
    }

    /**
     * Receives the running count after each toggle and 0 after resetSelection while a listener is
     * still set.
     */
    public interface OnSelectionChangeListener {
        void onSelectionChanged(int selectedCount);
    }

    /**
     * Implemented by holders that need the ChatCallback; createViewHolder calls onAttach once,
     * right after construction.
     */
    public interface OnViewAttachListener {
        void onAttach(ChatCallback chatCallback);
    }

    /**
     * Pairs each view type with a holder class and a layout id that createHolder reads directly.
     * Every holder class must have a (View, boolean) constructor, because createViewHolder looks
     * up exactly that one. Setters exist only for text, voice, photo and video; the other pairs
     * keep their defaults.
     */
    public static class ChatViewConfig {
        private Class<? extends BaseChatHolder<? extends ChatMessage>> textReceiveHolder = TextHolder.class;
        private Class<? extends BaseChatHolder<? extends ChatMessage>> textSendHolder = TextHolder.class;
        private Class<? extends BaseChatHolder<? extends ChatMessage>> voiceSendHolder = VoiceHolder.class;
        private Class<? extends BaseChatHolder<? extends ChatMessage>> voiceReceiveHolder = VoiceHolder.class;
        private Class<? extends BaseChatHolder<? extends ChatMessage>> photoSendHolder = PhotoHolder.class;
        private Class<? extends BaseChatHolder<? extends ChatMessage>> photoReceiveHolder = PhotoHolder.class;
        private Class<? extends BaseChatHolder<? extends ChatMessage>> videoSendHolder = VideoHolder.class;
        private Class<? extends BaseChatHolder<? extends ChatMessage>> videoReceiveHolder = VideoHolder.class;
        private Class<? extends BaseChatHolder<? extends ChatMessage>> customSendHolder = CustomHolder.class;
        private Class<? extends BaseChatHolder<? extends ChatMessage>> customReceiveHolder = CustomHolder.class;
        private Class<? extends BaseChatHolder<? extends ChatMessage>> customExtHolder = CustomExtHolder.class;
        private Class<? extends BaseChatHolder<? extends ChatMessage>> voiceCustomSendHolder = VoiceCustomHolder.class;
        private Class<? extends BaseChatHolder<? extends ChatMessage>> voiceCustomReceiveHolder = VoiceCustomHolder.class;
        private Class<? extends BaseChatHolder<? extends ChatMessage>> videoCustomSendHolder = VideoCustomHolder.class;
        private Class<? extends BaseChatHolder<? extends ChatMessage>> videoCustomReceiveHolder = VideoCustomHolder.class;
        private Class<? extends BaseChatHolder<? extends ChatMessage>> truthSendHolder = TruthMessageHolder.class;
        private Class<? extends BaseChatHolder<? extends ChatMessage>> truthReceiveHolder = TruthMessageHolder.class;
        /**
         * The Alt text pair uses the plain text layouts below together with ShareHonorHolderSend,
         * while the share-honor pair uses ShareHonorHolderReceive in both directions.
         */
        private Class<? extends BaseChatHolder<? extends ChatMessage>> textSendHolderAlt = ShareHonorHolderSend.class;
        private Class<? extends BaseChatHolder<? extends ChatMessage>> textReceiveHolderAlt = ShareHonorHolderSend.class;
        private Class<? extends BaseChatHolder<? extends ChatMessage>> shareHonorSendHolder = ShareHonorHolderReceive.class;
        private Class<? extends BaseChatHolder<? extends ChatMessage>> shareHonorReceiveHolder = ShareHonorHolderReceive.class;
        private int textSendLayout = R.layout.item_send_text;
        private int textReceiveLayout = R.layout.item_receive_txt;
        private int voiceSendLayout = R.layout.item_send_voice;
        private int voiceReceiveLayout = R.layout.item_receive_voice;
        private int photoSendLayout = R.layout.item_send_photo;
        private int photoReceiveLayout = R.layout.item_receive_photo;
        private int videoSendLayout = R.layout.item_send_video;
        private int videoReceiveLayout = R.layout.item_receive_video;
        private int customSendLayout = R.layout.item_send_custom;
        private int customReceiveLayout = R.layout.item_receive_custom;
        private int customExtLayout = R.layout.item_receive_custom_ext;
        private int voiceCustomSendLayout = R.layout.item_send_voice_custom;
        private int voiceCustomReceiveLayout = R.layout.item_receive_voice_custom;
        private int videoCustomSendLayout = R.layout.item_send_video_custom;
        private int videoCustomReceiveLayout = R.layout.item_receive_video_custom;
        private int truthSendLayout = R.layout.item_send_truthmessage;
        private int truthReceiveLayout = R.layout.item_receive_truthmessage;
        private int textSendLayoutAlt = R.layout.item_send_text;
        private int textReceiveLayoutAlt = R.layout.item_receive_txt;
        private int shareHonorSendLayout = R.layout.item_send_sharehonor;
        private int shareHonorReceiveLayout = R.layout.item_receive_sharehonor;

        /**
         * The Holder setters replace the class and the layout together, while the matching Layout
         * setters replace only the layout and keep the current holder class; each setter changes
         * one direction of one message kind.
         */
        public void setReceivePhotoHolder(Class<? extends BaseChatHolder<? extends ChatMessage>> holderClass, @LayoutRes int layoutRes) {
            this.photoReceiveHolder = holderClass;
            this.photoReceiveLayout = layoutRes;
        }

        public void setReceivePhotoLayout(@LayoutRes int layoutRes) {
            this.photoReceiveLayout = layoutRes;
        }

        public void setReceiveTextHolder(Class<? extends BaseChatHolder<? extends ChatMessage>> holderClass, @LayoutRes int layoutRes) {
            this.textReceiveHolder = holderClass;
            this.textReceiveLayout = layoutRes;
        }

        public void setReceiveTextLayout(@LayoutRes int layoutRes) {
            this.textReceiveLayout = layoutRes;
        }

        public void setReceiveVideoHolder(Class<? extends BaseChatHolder<? extends ChatMessage>> holderClass, @LayoutRes int layoutRes) {
            this.videoReceiveHolder = holderClass;
            this.videoReceiveLayout = layoutRes;
        }

        public void setReceiveVideoLayout(@LayoutRes int layoutRes) {
            this.videoReceiveLayout = layoutRes;
        }

        public void setReceiveVoiceHolder(Class<? extends BaseChatHolder<? extends ChatMessage>> holderClass, @LayoutRes int layoutRes) {
            this.voiceReceiveHolder = holderClass;
            this.voiceReceiveLayout = layoutRes;
        }

        public void setReceiveVoiceLayout(@LayoutRes int layoutRes) {
            this.voiceReceiveLayout = layoutRes;
        }

        public void setSendPhotoHolder(Class<? extends BaseChatHolder<? extends ChatMessage>> holderClass, @LayoutRes int layoutRes) {
            this.photoSendHolder = holderClass;
            this.photoSendLayout = layoutRes;
        }

        public void setSendPhotoLayout(@LayoutRes int layoutRes) {
            this.photoSendLayout = layoutRes;
        }

        public void setSendTextHolder(Class<? extends BaseChatHolder<? extends ChatMessage>> holderClass, @LayoutRes int layoutRes) {
            this.textSendHolder = holderClass;
            this.textSendLayout = layoutRes;
        }

        public void setSendTextLayout(@LayoutRes int layoutRes) {
            this.textSendLayout = layoutRes;
        }

        public void setSendVideoHolder(Class<? extends BaseChatHolder<? extends ChatMessage>> holderClass, @LayoutRes int layoutRes) {
            this.videoSendHolder = holderClass;
            this.videoSendLayout = layoutRes;
        }

        public void setSendVideoLayout(@LayoutRes int layoutRes) {
            this.videoSendLayout = layoutRes;
        }

        public void setSendVoiceHolder(Class<? extends BaseChatHolder<? extends ChatMessage>> holderClass, @LayoutRes int layoutRes) {
            this.voiceSendHolder = holderClass;
            this.voiceSendLayout = layoutRes;
        }

        public void setSendVoiceLayout(@LayoutRes int layoutRes) {
            this.voiceSendLayout = layoutRes;
        }
    }

    /**
     * Each nested holder below only passes its (View, boolean) arguments to its base class; that
     * public two-argument constructor is what createViewHolder finds by reflection, so changing
     * its signature makes creation return null.
     */
    static class CustomExtHolder extends BaseHolderCustomExt<ChatMessage> {
        public CustomExtHolder(View itemView, boolean isSend) {
            super(itemView, isSend);
        }
    }

    static class CustomHolder extends BaseHolderCustom<ChatMessage> {
        public CustomHolder(View itemView, boolean isSend) {
            super(itemView, isSend);
        }
    }

    /**
     * Not static, so each wrapper holds a reference to its adapter. A new wrapper starts
     * unselected, which is why replacing a row clears its selection.
     */
    class MessageItem<DATA> {
        boolean isSelected;
        private DATA item;

        MessageItem(DATA item) {
            this.item = item;
        }
    }

    static class PhotoHolder extends BaseHolderPhoto<ChatMessage> {
        public PhotoHolder(View itemView, boolean isSend) {
            super(itemView, isSend);
        }
    }

    static class TextHolder extends BaseHolderTextReceive<ChatMessage> {
        public TextHolder(View itemView, boolean isSend) {
            super(itemView, isSend);
        }
    }

    static class ShareHonorHolderReceive extends BaseHolderSendText<ChatMessage> {
        public ShareHonorHolderReceive(View itemView, boolean isSend) {
            super(itemView, isSend);
        }
    }

    static class ShareHonorHolderSend extends BaseTextHolder<ChatMessage> {
        public ShareHonorHolderSend(View itemView, boolean isSend) {
            super(itemView, isSend);
        }
    }

    static class TruthMessageHolder extends BaseHolderTruth<ChatMessage> {
        public TruthMessageHolder(View itemView, boolean isSend) {
            super(itemView, isSend);
        }
    }

    static class VideoCustomHolder extends BaseHolderVideoCustom<ChatMessage> {
        public VideoCustomHolder(View itemView, boolean isSend) {
            super(itemView, isSend);
        }
    }

    static class VideoHolder extends BaseHolderVideo<ChatMessage> {
        public VideoHolder(View itemView, boolean isSend) {
            super(itemView, isSend);
        }
    }

    static class VoiceCustomHolder extends BaseHolderVoiceCustom<ChatMessage> {
        public VoiceCustomHolder(View itemView, boolean isSend) {
            super(itemView, isSend);
        }
    }

    static class VoiceHolder extends BaseHolderVoice<ChatMessage> {
        public VoiceHolder(View itemView, boolean isSend) {
            super(itemView, isSend);
        }
    }
}
