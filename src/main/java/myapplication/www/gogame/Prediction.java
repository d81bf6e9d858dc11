/*
 * Shows the details of one match chosen from the list and loads an interstitial ad. The texts and
 * two logo URLs come from the Intent extras that DataAdapter's row button puts in. The text values
 * go into the TextViews, and Glide loads the logos. The ad is shown as soon as it has loaded.
 */
package myapplication.www.gogame;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Prediction extends AppCompatActivity {
    private TextView Title,AwayTeam,Tip,Datetime,HomeTeam;
    private ImageView Homelogo,Awaylogo;

    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prediction);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The interstitial belongs to this activity, and the load runs in the background.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // With this listener, the ad appears over the prediction screen as soon as loading
        // finishes, with no user action.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                mInterstitialAd.show();
            }
        });

        // These keys are the ones DataAdapter uses; a missing key gives null, which leaves that
        // TextView blank.
        Intent intent = getIntent();
        String title  = intent.getExtras().getString("mTitle");
        String homeTeam = intent.getExtras().getString("mHomeTeam");
        String awayTeam  = intent.getExtras().getString("mAwayTeam");
        String datetime  = intent.getExtras().getString("mDatetime");
        String tip = intent.getExtras().getString("mTip");
        String mHomelogo = intent.getExtras().getString("mHomelogo");
        String mAwaylogo = intent.getExtras().getString("mAwaylogo");

        // The layout reuses the row's view ids, so row_tv_blog_title holds the competition,
        // row_tv_blog_author the home team and row_tv_blog_upload_date the away team.
        Title = findViewById(R.id.row_tv_blog_title);
        Title.setText(title);
        HomeTeam = findViewById(R.id.row_tv_blog_author);
        HomeTeam.setText(homeTeam);
        AwayTeam = findViewById(R.id.row_tv_blog_upload_date);
        AwayTeam.setText(awayTeam);
        Datetime = findViewById(R.id.date_time);
        Datetime.setText(datetime);
        Tip = findViewById(R.id.tips);
        Tip.setText(tip);

        Homelogo = findViewById(R.id.hometeam_logo);
        // Glide.with(view) ties the request to this view's lifecycle; the logo URL is null when
        // the list had no image for that team.
        Glide.with(Homelogo).load(mHomelogo).into(Homelogo);

        Awaylogo = findViewById(R.id.awayteam_logo);
        Glide.with(Awaylogo).load(mAwaylogo).into(Awaylogo);


    }
}
