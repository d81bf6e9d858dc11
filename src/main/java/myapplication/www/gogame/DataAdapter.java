/*
 * Feeds a RecyclerView from seven parallel string lists, where one index is one match: competition
 * title, home and away team, date and time, home and away logo URL, and tip. Each row shows its
 * index's texts and loads both logos with Picasso. Its button packs the same index's seven values
 * into an Intent and opens the Prediction screen.
 */
package myapplication.www.gogame;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class DataAdapter extends RecyclerView.Adapter<DataAdapter.MyViewHolder> {

    private Activity mActivity;
    private ArrayList<String> mCompetitionTitleList = new ArrayList<>();
    private ArrayList<String> mHomeTeamList = new ArrayList<>();
    private ArrayList<String> mAwayTeamList = new ArrayList<>();
    private ArrayList<String> mDateTimeList = new ArrayList<>();
    private ArrayList<String> mHomeLogoList = new ArrayList<>();
    private ArrayList<String> mAwayLogoList = new ArrayList<>();
    private ArrayList<String> mTipsList = new ArrayList<>();

    private int lastPosition = -1;

    /**
     * Holds one inflated row_data view and its looked-up children so binding does not search the
     * view tree again; despite the ids, row_tv_blog_author shows the home team and
     * row_tv_blog_upload_date the away team.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        private TextView tv_competition_title, tv_home_team, tv_away_team, date_time,our_tips;
        private ImageView hometeam_logo, awayteam_logo;
        private Button button;

        public MyViewHolder(View view) {
            super(view);
            tv_competition_title = view.findViewById(R.id.row_tv_blog_title);
            tv_home_team = view.findViewById(R.id.row_tv_blog_author);
            tv_away_team = view.findViewById(R.id.row_tv_blog_upload_date);
            date_time = view.findViewById(R.id.date_time);
            hometeam_logo = view.findViewById(R.id.hometeam_logo);
            awayteam_logo = view.findViewById(R.id.awayteam_logo);
            our_tips = view.findViewById(R.id.tips);
            button = view.findViewById(R.id.btn);
        }
    }

    /**
     * Keeps the caller's lists themselves rather than copies, replacing the empty lists the fields
     * start with; all seven must be filled index by index.
     */
    public DataAdapter(MainActivity mainActivity, ArrayList<String> mCompetitionTitleList, ArrayList<String> mHomeTeamList, ArrayList<String> mAwayTeamList, ArrayList<String> mDateTimeList, ArrayList<String> mHomeLogoList, ArrayList<String> mAwayLogoList, ArrayList<String> mTipsList) {
        this.mActivity = mainActivity;
        this.mCompetitionTitleList = mCompetitionTitleList;
        this.mHomeTeamList = mHomeTeamList;
        this.mAwayTeamList = mAwayTeamList;
        this.mDateTimeList = mDateTimeList;
        this.mHomeLogoList = mHomeLogoList;
        this.mAwayLogoList = mAwayLogoList;
        this.mTipsList = mTipsList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches each row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_data, parent, false);

        return new MyViewHolder(itemView);
    }



    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // One position indexes every list, so each list needs at least as many entries as the
        // title list; four titles and three tips would throw IndexOutOfBoundsException at position
        // 3.
        holder.tv_competition_title.setText(mCompetitionTitleList.get(position));
        holder.tv_home_team.setText(mHomeTeamList.get(position));
        holder.tv_away_team.setText(mAwayTeamList.get(position));
        holder.date_time.setText(mDateTimeList.get(position));
        // Picasso loads the URL in the background and sets the image on the view when it arrives.
        Picasso.with(holder.hometeam_logo.getContext()).load(mHomeLogoList.get(position)).into(holder.hometeam_logo);
        Picasso.with(holder.awayteam_logo.getContext()).load(mAwayLogoList.get(position)).into(holder.awayteam_logo);
        holder.our_tips.setText(mTipsList.get(position));

        // The listener captures this bind's position and reads the lists only when tapped, so it
        // sends whatever that index holds at click time.
        holder.button.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                //get the row's data to pass on to the prediction screen
                final String mTitle = mCompetitionTitleList.get(position);
                final String mHomeTeam = mHomeTeamList.get(position);
                final String mAwayTeam = mAwayTeamList.get(position);
                final String mDatetime = mDateTimeList.get(position);
                final String mTip = mTipsList.get(position);
                final String mHomelogo = mHomeLogoList.get(position);
                final String mAwaylogo = mAwayLogoList.get(position);
                // Each extra key must match the name Prediction reads back; a key renamed on one
                // side only leaves that field null on the prediction screen.
                final Intent intent = new Intent(v.getContext(), Prediction.class);
                intent.putExtra("mTitle", mTitle);
                intent.putExtra("mHomeTeam",mHomeTeam);
                intent.putExtra("mAwayTeam",mAwayTeam);
                intent.putExtra("mDatetime",mDatetime);
                intent.putExtra("mTip",mTip);
                intent.putExtra("mHomelogo",mHomelogo);
                intent.putExtra("mAwaylogo",mAwaylogo);
                mActivity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Only the title list sets the row count, so it decides which indexes the other lists are
        // read at.
        return mCompetitionTitleList.size();
    }
}
