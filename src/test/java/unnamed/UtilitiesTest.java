/*
 * Covers small app utilities under Robolectric. These include the URL builders and ServerConfig
 * constants, host-list parsing and per-package keys, AppLogger's file and listener output, and
 * BitmapLoader against a loopback HTTP server. Also covered are random digit strings, call-screen
 * tile layouts, a countdown timer driven by the main looper's clock, and the report log database.
 * The tests share only the application context, and the logger test resets its log directory in a
 * finally block.
 */
package unnamed;

import static com.mm.michat.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.util.Base64;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Accepts only plain http on the given host and port 8009, with a path of
     * lowercase-and-underscore segments ending in .php. For example,
     * /livecase/activity/zxzb_live.php passes, and a segment with a digit would not.
     */
    private static void assertUrl(String url, String host) throws Exception {
        URL u = new URL(url);
        assertEquals(url, "http", u.getProtocol());
        assertEquals(url, host, u.getHost());
        assertEquals(url, 8009, u.getPort());
        assertTrue(url, u.getPath().matches("(/[a-z_]+)+\\.php"));
    }

    @Test
    public void everyUrlBuilderGivesSchemeHostPort8009AndItsPath() throws Exception {
        Class<?>[] perHost = {ClientPageUrls.class, CommunicationUrls.class, FileUrls.class, FriendUrls.class,
                GiftUrls.class, LiveUrls.class, MatchUrls.class, PayUrls.class, PhotoUrls.class, VideoChatUrls.class};
        for (Class<?> c : perHost) {
            // Each builder is reached through a static getInstance. Every public String method is
            // called with one host argument, so each such method must take exactly that.
            Object builder = c.getMethod("getInstance").invoke(null);
            for (Method m : c.getDeclaredMethods()) {
                if (m.getReturnType() == String.class && Modifier.isPublic(m.getModifiers())) {
                    assertUrl((String) m.invoke(builder, "h1.example"), "h1.example");
                }
            }
        }
        // Each public static field of every nested ServerConfig class must be a URL on
        // defaultHost.
        for (Class<?> c : ServerConfig.class.getDeclaredClasses()) {
            for (Field f : c.getFields()) {
                assertUrl((String) f.get(null), ServerConfig.defaultHost);
            }
        }
        assertEquals("http://h:8009/livecase/activity/zxzb_live.php", LiveUrls.getInstance().zxzbLiveUrl("h"));
        assertEquals("http://server01.example:8009/trends/get_trends_byuser.php", ServerConfig.TrendsUrls.trendsByUserUrl);
    }

    @Test
    public void hostListsAreDecodedAndEachPackageGetsItsHostAndCloudKeys() {
        // The host list is a Base64-encoded JSON array. A Base64-encoded JSON object instead
        // yields null.
        String list = Base64.encodeToString("[\"a.example\",\"b.example\"]".getBytes(), Base64.NO_WRAP);
        assertEquals(Arrays.asList("a.example", "b.example"), ServerConfig.parseHostList(list));
        assertNull(ServerConfig.parseHostList(Base64.encodeToString("{\"a\":1}".getBytes(), Base64.NO_WRAP)));
        assertEquals(ServerConfig.michatHost, ServerConfig.getHostForPackage());
        // A wrapper reporting another package name makes initAppKeys pick that package's key pair.
        AppConfig.initAppKeys(new ContextWrapper(context) {
            @Override
            public String getPackageName() {
                return "com.mm.youliao";
            }
        });
        assertEquals("YOUR_CLOUD_KEY_05 YOUR_CLOUD_KEY_06", AppConfig.appKeyPrimary + " " + AppConfig.appKeySecondary);
    }

    @Test
    public void appLoggerWritesItsFileWhenEnabledAndHandsMessagesToAListener() throws Exception {
        final File dir = new File(Environment.getExternalStorageDirectory(), "AppLog/h8test");
        // Logs go to a test folder on external storage, and the finally block resets the log
        // directory afterwards.
        AppLogger.setLogDir("h8test");
        try {
            // Logging is off for "hidden" and on for "shown", so only the second line may reach
            // the file.
            AppLogger.init(false, "michat");
            AppLogger.info("T", "hidden");
            AppLogger.init(true, "michat");
            AppLogger.info("T", "shown");
            final List<String> heard = new ArrayList<>();
            AppLogger.setListener(new AppLogger.LogListener() {
                public void debug(String tag, String msg) { heard.add(tag + ":" + msg); }
                public void verbose(String tag, String msg) { }
                public void info(String tag, String msg) { }
                public void error(String tag, String msg) { }
                public void warn(String tag, String msg) { }
            });
            // d joins its message parts with a space before passing them to the listener's debug
            // method.
            AppLogger.d("T", "to", "listener");
            AppLogger.setListener(null);
            assertEquals(Arrays.asList("T:to listener"), heard);
            // Takes the first file in the folder and polls, since the "shown" line reaches the
            // file asynchronously.
            final File file = dir.listFiles()[0];
            waitFor(() -> new String(Files.readAllBytes(file.toPath())).contains("shown"));
            assertFalse(new String(Files.readAllBytes(file.toPath())).contains("hidden"));
        } finally {
            AppLogger.setLogDir("");
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bitmapLoaderDecodesAServedImageAndGivesNullForAMissingOne() throws Exception {
        Bitmap source = Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        source.compress(Bitmap.CompressFormat.PNG, 100, png);
        final byte[] bytes = png.toByteArray();
        // Port 0 binds a free loopback port. Only /a.png has a context, so the server answers
        // /missing.png with 404.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/a.png", exchange -> {
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            final AtomicReference<Bitmap> loaded = new AtomicReference<>();
            // loadBitmapAsync reports through a callback, so the test polls. fetchBitmap returns
            // directly and gives null for the missing image.
            BitmapLoader.loadBitmapAsync(base + "/a.png", loaded::set);
            waitFor(() -> loaded.get() != null);
            assertEquals(7, loaded.get().getWidth());
            assertEquals(5, loaded.get().getHeight());
            assertNull(BitmapLoader.fetchBitmap(base + "/missing.png"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void randomDigitsDrawsEveryDigitForAnyLength() {
        String twelve = RandomUtils.randomDigits(12);
        assertTrue(twelve, twelve.matches("[0-9]{12}"));
        Set<String> seen = new HashSet<>();
        // 300 one-digit draws are enough for all ten digits to appear if each is equally likely.
        for (int i = 0; i < 300; i++) {
            seen.add(RandomUtils.randomDigits(1));
        }
        assertEquals(10, seen.size());
    }

    /**
     * Flattens width, height and the left, top, right and bottom margins into an array for array
     * comparisons.
     */
    private static int[] box(LayoutParams p) {
        return new int[] {p.width, p.height, p.leftMargin, p.topMargin, p.rightMargin, p.bottomMargin};
    }

    @Test
    @Config(qualifiers = "mdpi")
    public void callLayoutListsPlaceTheTilesTheirCommentsDescribe() {
        // In a 480x800 area, tile 1 is 120x180 at left 345, leaving 15 pixels to its right. Tile 4
        // mirrors it at left 15, and tile 3 sits lower at top 560. getLayoutParams gives the same
        // box as the list for each of the first seven indices.
        List<LayoutParams> side = CallLayoutHelper.buildLayoutParamsList(context, 480, 800);
        assertArrayEquals(new int[] {120, 180, 345, 180, 0, 0}, box(side.get(1)));
        assertArrayEquals(new int[] {120, 180, 345, 560, 0, 0}, box(side.get(3)));
        assertArrayEquals(new int[] {120, 180, 15, 180, 0, 0}, box(side.get(4)));
        for (int i = 0; i < 7; i++) {
            assertArrayEquals(box(side.get(i)), box(CallLayoutHelper.getLayoutParams(i, context, 480, 800)));
        }

        // In 1080x1920, the 530x925 tiles fill the width as 10+530+530+10 and the height as
        // 10+925+925+60. Tile 3 is anchored bottom-right with margins of 10 on the right and 60 at
        // the bottom.
        List<LayoutParams> four = CallLayoutHelper.buildFourCornerLayouts(context, 1080, 1920);
        assertArrayEquals(new int[] {530, 925, 10, 10, 0, 0}, box(four.get(0)));
        assertArrayEquals(new int[] {530, 925, 0, 0, 10, 60}, box(four.get(3)));
        int[] rules = four.get(3).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);

        // Tile 4, the middle of nine, is 353x616 and centred horizontally. Its top of 626 is one
        // 616-pixel row plus 10.
        List<LayoutParams> nine = CallLayoutHelper.buildNineGridLayouts(context, 1080, 1920);
        assertArrayEquals(new int[] {353, 616, 0, 626, 0, 0}, box(nine.get(4)));
        assertEquals(RelativeLayout.TRUE, nine.get(4).getRules()[RelativeLayout.CENTER_HORIZONTAL]);
    }

    @Test
    public void countdownTicksEachIntervalThenFinishesAndStopsWhenCancelled() {
        final List<Long> ticks = new ArrayList<>();
        final List<String> finished = new ArrayList<>();
        // Records the millis left at each tick and, on finish, how many ticks had been seen so
        // far.
        class Timer extends CloudFaceCountDownTimer {
            Timer(long millis) {
                super(millis, 1000);
            }

            public void onTick(long left) {
                ticks.add(left);
            }

            public void onFinish() {
                finished.add("" + ticks.size());
            }
        }
        // Advancing the looper clock 3000 ms gives ticks at 3000, 2000 and 1000 left, then a
        // finish that records "3".
        new Timer(3000).start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(Arrays.asList(3000L, 2000L, 1000L), ticks);
        ticks.clear();
        // The zero-length timer finishes before any tick and records "0". The other timer ticks
        // once at 3000 when started, then after cancel neither ticks nor finishes over 5000 ms.
        new Timer(0).start();
        CloudFaceCountDownTimer cancelled = new Timer(3000).start();
        shadowOf(Looper.getMainLooper()).idle();
        cancelled.cancel();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(Arrays.asList(3000L), ticks);
        assertEquals(Arrays.asList("3", "0"), finished);
    }

    @Test
    public void reportLogDatabaseHasBothTablesAndRecreatesThemEmptyOnUpgrade() {
        ReportLogDbHelper helper = new ReportLogDbHelper(context);
        // Opening the writable database creates both tables; the count query confirms both names
        // exist.
        SQLiteDatabase db = helper.getWritableDatabase();
        String tables = "select count(*) from sqlite_master where type = 'table' and name in (?, ?)";
        String[] names = {ReportLogDbHelper.TABLE_REPORT_LOG, ReportLogDbHelper.TABLE_REPORT_EVENT};
        assertEquals(2, DatabaseUtils.longForQuery(db, tables, names));
        ContentValues row = new ContentValues();
        row.put(ReportLogDbHelper.COLUMN_TIME, 1L);
        row.put("logs", "x");
        db.insert(ReportLogDbHelper.TABLE_REPORT_LOG, null, row);
        // Upgrading from 1 to 2 leaves both tables present but empty, so the row inserted above is
        // gone.
        helper.onUpgrade(db, 1, 2);
        assertEquals(2, DatabaseUtils.longForQuery(db, tables, names));
        assertEquals(0, DatabaseUtils.queryNumEntries(db, ReportLogDbHelper.TABLE_REPORT_LOG));
        helper.close();
    }
}
