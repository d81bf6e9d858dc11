package myapplication.www.gogame;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.IOException;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Scrapes the tips page once on creation, lists the results in a RecyclerView and loads a banner
 * ad.
 */
public class MainActivity extends AppCompatActivity {
    private ProgressDialog mProgressDialog;
    //page the betting tips are scraped from
    private String url = "https://www.sportytrader.com/en/betting-tips/football/";

    //creating ArrayLists to store data into it
    private ArrayList<String> mHomeTeamList = new ArrayList<>();
    private ArrayList<String> mAwayTeamList = new ArrayList<>();
    private ArrayList<String> mCompetitionTitleList = new ArrayList<>();
    private ArrayList<String> mDateTimeList = new ArrayList<>();
    private ArrayList<String> mHomeLogoList = new ArrayList<>();
    private ArrayList<String> mAwayLogoList = new ArrayList<>();
    private ArrayList<String> mTipsList = new ArrayList<>();

    private AdView mAdView;
    private Description description;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        description = new Description();
        // The fetch runs off the main thread. The lists are handed to the adapter only in
        // onPostExecute, after the fetch has ended.
        description.execute();

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        // A fetch still running when the screen goes must not touch it or its dialog afterwards.
        description.cancel(true);
        mProgressDialog.dismiss();
        super.onDestroy();
    }



    /**
     * onPreExecute and onPostExecute run on the UI thread and doInBackground on a worker thread,
     * so views are touched only in the first two.
     */
    private class Description extends AsyncTask<Void, Void, Void> {
        String desc;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            //creating a new progress dialog
            mProgressDialog = new ProgressDialog(MainActivity.this);
            mProgressDialog.setTitle("Lets Hustle!!");
            mProgressDialog.setMessage("Loading...");
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                //connect to the given link[url]
                Document doc = Jsoup.connect(url).get();

                //find all the betting cards
                Elements BettingBlock = doc.select("div[class=betting-card-down]");

                // The loop count is the number of betting-card-down blocks. Each field is matched
                // to card i by taking the i-th match of its own selector.
                for (int i = 0; i < BettingBlock.size(); i++) {
                    //fetching the data of one card on each iteration
                    String home_Team = doc.select("div[class=bet-card-vs-left]").eq(i).text();
                    String away_Team = doc.select("div[class=bet-card-vs-right]").eq(i).text();
                    String competition_Title = doc.select("div[class=betting-card-competition-title]").eq(i).text();
                    String date_Time = doc.select("div[class=betting-time]").eq(i).text();
                    String tips_Name = doc.select("span[class=bet-card-our-prono]").eq(i).text();

                    // The first img of card i's own team block; a card without one adds null (no
                    // logo), so the logo lists stay as long as the text lists.
                    Elements home_logo = doc.select("div[class=bet-card-vs-left]").eq(i).select("img").eq(0);
                    for (Element hologo : home_logo) {
                        String home_Logo = hologo.attr("src");
                        mHomeLogoList.add(home_Logo);
                    }
                    if (home_logo.isEmpty()) mHomeLogoList.add(null);
                    Elements away_logo = doc.select("div[class=bet-card-vs-right]").eq(i).select("img").eq(0);
                    for (Element alogo : away_logo) {
                        String away_Logo = alogo.attr("src");
                        mAwayLogoList.add(away_Logo);
                    }
                    if (away_logo.isEmpty()) mAwayLogoList.add(null);
                    //Setting the fetched data to the array lists
                    mHomeTeamList.add(home_Team);
                    mAwayTeamList.add(away_Team);
                    mCompetitionTitleList.add(competition_Title);
                    mDateTimeList.add(date_Time);
                    mTipsList.add(tips_Name);

                }
            } catch (IOException e) {
                // If the fetch fails, the lists keep whatever was added so far, possibly nothing.
                // onPostExecute still runs and shows them.
                e.printStackTrace();
            }
            return null;
        }


        @Override
        protected void onPostExecute(Void result) {
            //locating the recycler view by id
            RecyclerView mRecyclerView = findViewById(R.id.act_recyclerview);

            //creating the adapter for the RecyclerView
            DataAdapter mDataAdapter = new DataAdapter(MainActivity.this, mCompetitionTitleList, mHomeTeamList, mAwayTeamList, mDateTimeList, mHomeLogoList, mAwayLogoList, mTipsList);

            //set a layout manager
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

            //set the adapter to the recycler view
            mRecyclerView.setAdapter(mDataAdapter);

            // The dialog is dismissed only after the adapter is set, so it covers the whole load,
            // including a failed one.
            mProgressDialog.dismiss();
        }
    }
}
