/*
 * Checks that MainActivity turns the tips page served by the TipsServer rule into one list row per
 * card, requests each card's logos, keeps the rows in line when one logo is missing, closes its
 * progress dialog when destroyed mid-fetch, and shows no rows when the page request fails. Each
 * test points the activity at one path of the rule's local server, which is fresh for every test.
 */
package myapplication.www.gogame;

import static myapplication.www.gogame.TipsServer.CARDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final TipsServer server = new TipsServer();

    @Test
    public void listsEachCardOfThePage() throws Exception {
        // openList returns once the progress dialog has closed, and the checks below expect the
        // rows to be bound by then.
        RecyclerView list = TipsServer.openList(server.base + "/tips").findViewById(R.id.act_recyclerview);

        assertEquals(CARDS.length, list.getAdapter().getItemCount());
        for (int i = 0; i < CARDS.length; i++) {
            TipsServer.assertShows(CARDS[i], list.findViewHolderForAdapterPosition(i).itemView);
        }
        // Logos are fetched apart from the page, so the test polls for the four image paths; the
        // digit in each path is the card's index.
        server.awaitRequests("/home0.png", "/away0.png", "/home1.png", "/away1.png");
    }

    @Test
    public void aCardWithoutALogoLeavesTheOthersInLine() throws Exception {
        // The /nologo page drops only card 0's home image tag, so both rows must still appear and
        // card 1 must still match.
        RecyclerView list = TipsServer.openList(server.base + "/nologo").findViewById(R.id.act_recyclerview);

        assertEquals(CARDS.length, list.getAdapter().getItemCount());
        TipsServer.assertShows(CARDS[1], list.findViewHolderForAdapterPosition(1).itemView);
        // /home0.png is not awaited because the page no longer names it.
        server.awaitRequests("/away0.png", "/home1.png", "/away1.png");
    }

    @Test
    public void aListClosedDuringTheFetchClosesItsDialog() throws Exception {
        // /slow holds its answer until the rule's after() releases it, so the fetch is still
        // pending at teardown.
        ActivityController<MainActivity> controller = TipsServer.start(server.base + "/slow");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Waiting for the server to log /slow ensures the request is in flight before the activity
        // is destroyed.
        server.awaitRequests("/slow");

        controller.pause().stop().destroy();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aPageThatFailsGivesAnEmptyList() throws Exception {
        // /down matches no served path, so the server answers it with HTTP 500 and no body.
        RecyclerView list = TipsServer.openList(server.base + "/down").findViewById(R.id.act_recyclerview);

        assertEquals(0, list.getAdapter().getItemCount());
    }
}
