package myapplication.www.gogame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Serves, on 127.0.0.1, a tips page of two cards in the markup MainActivity reads (/tips; /nologo
 * drops the first card's home logo), their logos, and an HTTP error for any other path, for the
 * length of a test; /slow answers only once the test is over. It records each path asked for.
 */
class TipsServer extends ExternalResource {
    /** Competition, kick-off time, home team, away team and tip of each card. */
    static final String[][] CARDS = {
            {"Premier League", "20:00", "Arsenal", "Chelsea", "Home win"},
            {"La Liga", "21:30", "Sevilla", "Valencia", "Draw"}};

    final List<String> requested = Collections.synchronizedList(new ArrayList<String>());
    String base;
    private HttpServer server;
    private final Semaphore release = new Semaphore(0);

    @Override
    protected void before() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        final byte[] logo = Files.readAllBytes(Paths.get("src/main/res/drawable/splash_frame_1.png"));
        StringBuilder page = new StringBuilder("<html><body>");
        for (int i = 0; i < CARDS.length; i++) {
            page.append(String.format("<div class=\"betting-card-down\">"
                    + "<div class=\"betting-card-competition-title\">%s</div><div class=\"betting-time\">%s</div>"
                    + "<div class=\"bet-card-vs-left\"><img src=\"%6$s/home%7$d.png\">%3$s</div>"
                    + "<div class=\"bet-card-vs-right\">%4$s<img src=\"%6$s/away%7$d.png\"></div>"
                    + "<span class=\"bet-card-our-prono\">%5$s</span></div>", CARDS[i][0], CARDS[i][1],
                    CARDS[i][2], CARDS[i][3], CARDS[i][4], base, i));
        }
        String html = page.append("</body></html>").toString();
        final byte[] tips = html.getBytes(StandardCharsets.UTF_8);
        final byte[] noLogo = html.replaceFirst("<img [^>]*/home0.png\">", "").getBytes(StandardCharsets.UTF_8);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requested.add(path);
            if (path.equals("/slow")) {
                release.acquireUninterruptibly();
            }
            byte[] body = path.equals("/tips") ? tips : path.equals("/nologo") ? noLogo
                    : path.endsWith(".png") ? logo : null;
            exchange.sendResponseHeaders(body == null ? 500 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
    }

    @Override
    protected void after() {
        release.release();
        server.stop(0);
    }

    /** Waits until every path has been asked for. */
    void awaitRequests(String... paths) throws InterruptedException {
        await(() -> requested.containsAll(Arrays.asList(paths)));
    }

    /** Builds MainActivity on the page at url and takes it to resumed. */
    static ActivityController<MainActivity> start(String url) throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        Field field = MainActivity.class.getDeclaredField("url");
        field.setAccessible(true);
        field.set(controller.get(), url);
        return controller.setup();
    }

    /** Opens MainActivity on the page at url and waits until its progress dialog is gone. */
    static MainActivity openList(String url) throws Exception {
        MainActivity activity = start(url).get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        await(() -> !dialog.isShowing());
        return activity;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Asserts that the view shows the card's competition, time, teams and tip. */
    static void assertShows(String[] card, View view) {
        int[] ids = {R.id.row_tv_blog_title, R.id.date_time, R.id.row_tv_blog_author,
                R.id.row_tv_blog_upload_date, R.id.tips};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(card[i], ((TextView) view.findViewById(ids[i])).getText().toString());
        }
    }
}
