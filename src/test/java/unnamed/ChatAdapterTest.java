/*
 * Exercises ChatAdapter inside a real RecyclerView hosted by a Robolectric activity. The tests
 * check which row layout each message gets and which side of the list it sits on, and how edits,
 * removals, the unread search and selection change the shown rows. setUp builds a fresh activity,
 * list and adapter for each test. Every row lookup goes through row(), which drains the main
 * looper around a scroll so the holder is bound. Photo rows load their images over HTTP from a
 * route registered on BackendStandIn, so those checks first wait for a drawable.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.michat.R;
import com.mm.michat.TestSupport;
import com.mm.michat.new_message_db.NewChatMessage;
import com.mm.standin.server.BackendStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ChatAdapterTest {
    /**
     * The list under test; its width is the reference that onRight uses to decide which half of
     * the list a view sits in.
     */
    private RecyclerView list;
    private ChatAdapter<ChatMessage> adapter;

    @Before
    public void setUp() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // With no item animator, inserts, changes and removals apply without animation, so rows
        // are in their final state once the looper idles.
        list.setItemAnimator(null);
        activity.setContentView(list);
        // The second constructor argument and the callback are both null here; only the activity
        // is supplied, and it is set before the adapter is attached to the list.
        adapter = new ChatAdapter<ChatMessage>("chat", null);
        adapter.setContextAndCallback(activity, null);
        list.setAdapter(adapter);
    }

    /**
     * Builds a NewChatMessage with the given content. The tests use sendType 1 for the sent side
     * and 0 for the received side, as the onRight checks bear out.
     */
    private static ChatMessage msg(String id, String type, int sendType, String content) {
        ChatMessage message = new NewChatMessage(id, type, sendType);
        message.setContent(content);
        return message;
    }

    /**
     * Idles the looper, scrolls, then idles again so layout and binding finish.
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, and then
     * this throws.
     */
    private View row(int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    /**
     * The view's left edge is measured within its parent and compared with half the list width. In
     * a 480-pixel list a view starting at 300 counts as right and one starting at 60 does not.
     */
    private boolean onRight(int position, int id) {
        return row(position).findViewById(id).getLeft() > list.getWidth() / 2;
    }

    /**
     * Voice messages carry no content, only a duration, which the rows show with a trailing double
     * quote: 3 becomes 3".
     */
    private ChatMessage voice(String id, String type, int sendType, int duration) {
        ChatMessage message = msg(id, type, sendType, null);
        message.setDuration(duration);
        return message;
    }

    @Test
    public void showsSentAndReceivedMessagesInTheirLayouts() throws Exception {
        // Encodes an 8x8 RGB image as PNG bytes, served for both photo URLs.
        final ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        // Every request under /chatphoto/ gets the same PNG, with status 200 and its exact length;
        // both photo URLs point under this path.
        BackendStandIn.start().route("/chatphoto/", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        ChatMessage photoOut = msg("3", MessageTypes.PHOTO, 1, null);
        ChatMessage photoIn = msg("4", MessageTypes.PHOTO, 0, null);
        photoOut.setUrl("http://server01.example:8009/chatphoto/1.png");
        photoIn.setUrl("http://server01.example:8009/chatphoto/2.png");
        // Sent and received messages alternate across the text, photo and voice kinds, so
        // positions 0, 2 and 4 are sent and 1, 3 and 5 are received.
        adapter.addMessages(Arrays.asList(msg("1", MessageTypes.TEXT, 1, "hello"), msg("2", MessageTypes.TEXT, 0, "hi"),
                photoOut, photoIn, voice("5", MessageTypes.VOICE, 1, 3), voice("6", MessageTypes.VOICE, 0, 7)));

        assertEquals("hello", text(0, R.id.tv_content));
        assertTrue(onRight(0, R.id.tv_content));
        assertEquals("hi", text(1, R.id.tv_content));
        assertFalse(onRight(1, R.id.tv_content));
        // Images load asynchronously, so each photo row is polled until its ImageView has a
        // drawable before its side is checked.
        for (final int position : new int[]{2, 3}) {
            TestSupport.waitFor(() -> ((ImageView) row(position).findViewById(R.id.iv_photo)).getDrawable() != null);
        }
        assertTrue(onRight(2, R.id.iv_photo));
        assertFalse(onRight(3, R.id.iv_photo));
        assertEquals("3\"", text(4, R.id.tv_duration));
        assertTrue(onRight(4, R.id.tv_duration));
        // The sent voice row hides v_unread. The received one, whose listened state was never set,
        // shows it.
        assertEquals(View.GONE, row(4).findViewById(R.id.v_unread).getVisibility());
        assertEquals("7\"", text(5, R.id.tv_duration));
        assertFalse(onRight(5, R.id.tv_duration));
        assertEquals(View.VISIBLE, row(5).findViewById(R.id.v_unread).getVisibility());
    }

    @Test
    public void updatesChangeTheShownRows() {
        // The room id is how updateCallTime finds this video row later.
        ChatMessage call = msg("3", MessageTypes.VIDEO, 0, null);
        call.setAvRoomId(42);
        adapter.addMessages(Arrays.asList(msg("1", MessageTypes.TEXT, 1, "hello"), msg("2", MessageTypes.TEXT, 0, "hi"),
                call, voice("4", MessageTypes.VOICE, 0, 7)));
        assertEquals(View.VISIBLE, row(3).findViewById(R.id.v_unread).getVisibility());

        // replaceMessageById swaps the message with id "2" at its current position.
        adapter.replaceMessageById("2", msg("2", MessageTypes.TEXT, 0, "edited"));
        adapter.updateCallTime(42, "00:30");
        // A new message object with the same id and a listened state of 1 is enough for
        // updateVoiceListened to hide the unread marker on row 3.
        ChatMessage heard = voice("4", MessageTypes.VOICE, 0, 7);
        heard.setListenedState(1);
        adapter.updateVoiceListened(heard);
        assertEquals("edited", text(1, R.id.tv_content));
        assertEquals("00:30", text(2, R.id.tv_desc));
        assertEquals(View.GONE, row(3).findViewById(R.id.v_unread).getVisibility());

        // Id "9" matches nothing, so only "1" and "3" go. The remaining two rows shift to
        // positions 0 and 1.
        adapter.removeMessageIds(new String[]{"1", "3", "9"});
        assertEquals("edited", text(0, R.id.tv_content));
        assertEquals("7\"", text(1, R.id.tv_duration));
        assertEquals(2, list.getChildCount());
    }

    @Test
    public void findUnreadPositionStopsAtTheNearestVoiceMessage() {
        ChatMessage skipped = voice("2", MessageTypes.VOICE, 0, 1);
        skipped.unreadFlag = 1;
        ChatMessage played = voice("4", MessageTypes.VOICE, 0, 1);
        played.playedFlag = 1;
        adapter.addMessages(Arrays.asList(voice("1", MessageTypes.VOICE, 0, 1), skipped, msg("3", MessageTypes.TEXT, 0, "x"),
                played, msg("5", MessageTypes.TEXT, 0, "y"), voice("6", MessageTypes.VOICE_CUSTOM, 0, 1)));

        // Expected results follow the rule in the test name. From 2, the text row and the voice
        // row with unreadFlag 1 are passed and row 0 is returned. From 4, the nearest voice row at
        // 3 has playedFlag 1, so the result is -1 even though row 0 lies further back.
        assertEquals(0, adapter.findUnreadPosition(2, 1));
        assertEquals(-1, adapter.findUnreadPosition(4, 1));
        // With a second argument of 2, the VOICE_CUSTOM row at 5 is found from 5 but not from 4.
        assertEquals(5, adapter.findUnreadPosition(5, 2));
        assertEquals(-1, adapter.findUnreadPosition(4, 2));
    }

    @Test
    public void longPressStartsSelectionAndDeleteSelectedRemovesTheStoredMessages() {
        final List<Integer> counts = new ArrayList<Integer>();
        final List<ChatMessage> clicked = new ArrayList<ChatMessage>();
        // A plain ChatMessage rather than a NewChatMessage. It is selected below, yet it survives
        // deleteSelected while the selected NewChatMessage rows around it are removed.
        ChatMessage unstored = new ChatMessage("3", MessageTypes.TEXT, 0);
        unstored.setContent("c");
        adapter.addMessages(Arrays.asList(msg("1", MessageTypes.TEXT, 1, "a"), msg("2", MessageTypes.TEXT, 0, "b"), unstored,
                msg("4", MessageTypes.TEXT, 0, "d")));
        adapter.setSelectionListener(counts::add);
        adapter.setClickListener(clicked::add);

        // The long press starts selection with row 0 selected. From then on, plain clicks toggle
        // rows instead of reaching the click listener.
        row(0).performLongClick();
        assertTrue(row(0).isActivated());
        row(1).performClick();
        row(2).performClick();
        row(3).performClick();
        row(1).performClick();
        assertFalse(row(1).isActivated());
        // Each toggle reports the new count: 1 from the long press, three clicks raise it to 4,
        // and clicking row 1 again drops it to 3.
        assertEquals(Arrays.asList(1, 2, 3, 4, 3), counts);
        assertTrue(clicked.isEmpty());

        // Rows "a" and "d" go. The unselected "b" and the unstored "c" remain, the count falls to
        // 0, and "c" is no longer activated.
        adapter.deleteSelected();
        assertEquals(0, (int) counts.get(counts.size() - 1));
        assertEquals(2, adapter.getItemCount());
        assertEquals("b", text(0, R.id.tv_content));
        assertEquals("c", text(1, R.id.tv_content));
        assertFalse(row(1).isActivated());
    }

    @Test
    public void withoutSelectionListenerRowsReachClickAndLongPressListeners() {
        final List<ChatMessage> clicked = new ArrayList<ChatMessage>();
        final List<ChatMessage> pressed = new ArrayList<ChatMessage>();
        ChatMessage message = msg("1", MessageTypes.TEXT, 0, "a");
        adapter.addMessages(Arrays.asList(message));
        adapter.setClickListener(clicked::add);
        adapter.setLongClickListener(pressed::add);

        row(0).performClick();
        row(0).performLongClick();
        assertEquals(Arrays.asList(message), clicked);
        assertEquals(Arrays.asList(message), pressed);
        assertFalse(row(0).isActivated());
    }

    @Test
    public void everyKindHasItsRowsInBothDirectionsAndAnUnknownKindAReceivedTextRow() {
        String[] kinds = {MessageTypes.TEXT, MessageTypes.VOICE, MessageTypes.PHOTO, MessageTypes.VIDEO, MessageTypes.CUSTOM,
                MessageTypes.CUSTOM_EXT, MessageTypes.VOICE_CUSTOM, MessageTypes.VIDEO_CUSTOM, MessageTypes.TRUTH,
                MessageTypes.TEXT_ALT, MessageTypes.SHARE_HONOR};
        List<ChatMessage> messages = new ArrayList<ChatMessage>();
        for (String kind : kinds) {
            // Ids join the kind with 1 or 0, so the 22 ids stay unique. Content is the kind
            // string, so text rows can be checked against getMessageType.
            messages.add(msg(kind + 1, kind, 1, kind));
            messages.add(msg(kind + 0, kind, 0, kind));
        }
        adapter.addMessages(messages);
        Set<Integer> viewTypes = new HashSet<Integer>();
        for (int i = 0; i < messages.size(); i++) {
            viewTypes.add(adapter.getItemViewType(i));
            TextView content = (TextView) row(i).findViewById(R.id.tv_content);
            // Some row layouts have no tv_content, and those rows are skipped.
            if (content != null) {
                assertEquals(messages.get(i).getMessageType(), content.getText().toString());
            }
        }
        // CUSTOM_EXT has one row kind for both directions.
        assertEquals(21, viewTypes.size());

        // A type with no row of its own and a null type both get a text row, even though "poll"
        // was sent, so tv_content shows their content.
        adapter.addMessages(Arrays.asList(msg("poll", "poll", 1, "?"), msg("none", null, 0, "!")));
        assertEquals("?", text(messages.size(), R.id.tv_content));
        assertEquals("!", text(messages.size() + 1, R.id.tv_content));
    }
}
