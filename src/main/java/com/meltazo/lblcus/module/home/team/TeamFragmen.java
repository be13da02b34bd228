/*
 * Shows the team summary: it requests team information when the view is created and receives the
 * result in onDataEvent. There it animates an arc progress and two counters, then shows the real
 * member count and team income. The counts from the result are kept in fields and passed on to the
 * ranking and team-list screens when those rows are clicked. The finished flag is false only after
 * an error result, and showing the fragment again then triggers one more request.
 */
package com.meltazo.lblcus.module.home.team;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.fragment.BaseFragment;
import com.meltazo.lblcus.common.ui.ArcProgress;
import com.meltazo.lblcus.common.ui.AutoTextView;
import com.meltazo.lblcus.module.home.team.bean.TeamInfor;
import com.meltazo.lblcus.module.home.team.bean.TeamModel;
import com.meltazo.lblcus.module.rank.globalrank.GlobalRankActivity;
import com.meltazo.lblcus.module.rank.performance_ranking.PerfomanceRankingActivity;
import com.meltazo.lblcus.module.share.InviteActivity;
import com.meltazo.lblcus.utils.ErrorUtils;
import com.squareup.otto.Subscribe;

public class TeamFragmen extends BaseFragment {
    @Bind(R.id.arc_progress)
    public ArcProgress arc_progress;
    @Bind(R.id.tv_count)
    public AutoTextView tv_count;
    @Bind(R.id.tv_group_rate)
    public AutoTextView tv_group_rate;
    @Bind(R.id.v_statu)
    public View v_statu;
    TeamModel mController;
    Handler animalHandler = new Handler();
    /**
     * False only after an error result; onHiddenChanged uses it to reload once when the fragment
     * becomes visible again.
     */
    boolean finished;
    /**
     * All zero until the first successful result, then copied from the response in onDataEvent.
     */
    int secondMemberCount, oneTeamCount,tatolCount;

    public static TeamFragmen newInstance() {
        TeamFragmen fragment = new TeamFragmen();
        return fragment;
    }

    @Override
    public void onCreateViewed(View root) {
        mController = new TeamModel(getContext());
        // Set before the request so that showing the fragment again does not start a second load
        // while this one is pending.
        finished = true;
        mController.getTeamInfor();
    }

    @Override
    protected void setStatuVisiable(int visiaber) {
        v_statu.setVisibility(visiaber);
    }

    @Override
    protected Object getContent(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_team;
    }

    @OnClick(R.id.ll_go_perfomance_ranking)
    public void goPerfomance() {
        // tatolCount is still 0 if this row is clicked before a successful result.
        PerfomanceRankingActivity.start(getContext(), tatolCount);

    }

    @OnClick(R.id.ll_go_global_ranking)
    public void goGlobal() {
        Intent intent = new Intent(getActivity(), GlobalRankActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_count)
    public void onTeamList() {
        Intent mIntent = new Intent(getContext(), TeamListActivity.class);
        // The extra keys "count" and "secondMemberCount" must match what TeamListActivity reads in
        // init.
        mIntent.putExtra("count", oneTeamCount);
        mIntent.putExtra("secondMemberCount", secondMemberCount);
        startActivity(mIntent);
    }

    @OnClick(R.id.tv_group_rate)
    public void onTeamRate() {
        TeamRateActivity.start(getContext(), "团队收益", 0, "");
    }

    @OnClick(R.id.ll_set_bank_card)
    public void onGotoInvite() {
        /**
         * 分享
         */
        InviteActivity.start(getContext());

    }

    @Subscribe
    public void onDataEvent(final TeamInfor event) {
        // On an error result both counters turn red and finished becomes false, so the next
        // onHiddenChanged with hidden false asks again.
        if (ErrorUtils.showError(event, getContext())) {
            tv_count.setTextColor(getResources().getColor(R.color.red));
            tv_group_rate.setTextColor(getResources().getColor(R.color.red));
            finished = false;
            return;
        }
        tv_count.setDuration(50);
        tv_group_rate.setDuration(50);
        // The arc restarts at 0 for each result. Each tick below adds 1 and reposts itself after 1
        // ms, so about 100 ticks run before the final values appear.
        arc_progress.setProgress(0);
        oneTeamCount = event.data.getReObj().getOneMemberCount();
        secondMemberCount = event.data.getReObj().getSecondMemberCount();
        tatolCount = event.data.getReObj().getTeamMemberCount();

        animalHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // At 100 the loop stops reposting. With zero team members the arc goes back to 0
                // and the counters turn grey before the real values are written.
                if (arc_progress.getProgress() >= 100) {
                    if (event.data.getReObj().getTeamMemberCount() == 0) {
                        arc_progress.setProgress(0);
                        tv_count.setTextColor(getResources().getColor(R.color.pro_font_color_gary));
                        tv_group_rate.setTextColor(getResources().getColor(R.color.pro_font_color_gary));
                    }
                    tv_count.setText("" + event.data.getReObj().getTeamMemberCount());
                    tv_group_rate.setText(event.data.getReObj().getTeamInComeCount());
                    return;
                }
                arc_progress.setProgress(arc_progress.getProgress() + 1);
                // While the group-rate text is still animating, a tick only advances the arc. Once
                // it finishes, both texts step on and show the same random number from 0 to 999;
                // for example, Math.random() returning 0.4567 gives 456.
                if (!tv_group_rate.isFinished()) {
                    animalHandler.postDelayed(this, 1);
                } else {
                    tv_count.next();
                    tv_group_rate.next();
                    int int_random = (int) (Math.random() * 1000);
                    tv_count.setText("" + int_random);
                    tv_group_rate.setText("" + int_random);
                    animalHandler.postDelayed(this, 1);
                }

            }
        }, 2);


    }

    /**
     * Reloads only when the fragment becomes visible and the last load failed; setting finished
     * first keeps it to one reload per failure.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && !finished) {
            finished = true;
            mController.getTeamInfor();

        }
    }
}
