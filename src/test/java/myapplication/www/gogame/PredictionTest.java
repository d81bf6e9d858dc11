/*
 * Checks that a list row's button starts Prediction for that row's card, and that Prediction shows
 * the same card, requests its logos again and shows an interstitial. Robolectric records the
 * started intent instead of launching it, so the test builds Prediction from that intent itself.
 */
package myapplication.www.gogame;

import static myapplication.www.gogame.TipsServer.CARDS;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PredictionTest {
    @Rule
    public final TipsServer server = new TipsServer();

    @Test
    public void aRowsButtonOpensThatCardsPrediction() throws Exception {
        MainActivity main = TipsServer.openList(server.base + "/tips");
        RecyclerView list = main.findViewById(R.id.act_recyclerview);
        server.awaitRequests("/home1.png", "/away1.png");
        // Clearing the log after the list's own logo requests means the later wait passes only on
        // requests Prediction makes.
        server.requested.clear();

        // Row 1 is used so that opening the first card by mistake fails the assertions.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Prediction.class.getName(), intent.getComponent().getClassName());
        Prediction prediction = Robolectric.buildActivity(Prediction.class, intent).setup().get();

        // assertShows searches the whole decor view, so Prediction's layout must carry the same
        // view ids as a list row.
        TipsServer.assertShows(CARDS[1], prediction.getWindow().getDecorView());
        server.awaitRequests("/home1.png", "/away1.png");
        // Prediction's own listener shows the interstitial once the stand-in reports it loaded.
        TipsServer.await(() -> !ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
    }
}
