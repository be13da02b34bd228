/*
 * Shows sales rankings for yesterday, last week and last month as three tabs. Each tab is a
 * YestodayFragment of type 0, 1 or 2 placed in R.id.ll_content. start passes a total count in the
 * intent, and onCreate forwards that count to every tab it creates. onCreate first recovers any
 * tabs restored under the tags rank_0 to rank_2, then opens the yesterday tab. onRanking hides
 * every existing tab, recolors the buttons, creates the chosen tab on first use and shows it.
 */
package com.meltazo.lblcus.module.rank.performance_ranking;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.activity.BaseActivity;
import com.meltazo.lblcus.module.rank.performance_ranking.fragment.YestodayFragment;

/**
 * Class Note: 业绩排行
 */


public class PerfomanceRankingActivity extends BaseActivity {

    @Bind(R.id.btn_lastmonth)
    Button btn_lastmonth;
    @Bind(R.id.btn_lastweek)
    Button btn_lastweek;
    @Bind(R.id.btn_yestoday)
    Button btn_yestoday;
    @Bind(R.id.v_statu)
    View v_statu;

    /**
     * 昨天
     */
    YestodayFragment oneFragment;
    /**
     * 上周
     */
    YestodayFragment twoFragment;
    /**
     * 上月
     */
    YestodayFragment threeFragment;

    /**
     * Read from the intent in onCreate and passed to each tab through newInstance, so all three
     * tabs get the same value.
     */
    private int tatolCount;

    /**
     * The only shown way to open this screen; it puts the count under the key that onCreate reads
     * back.
     */
    static public void start(Context context, int pTatolCount) {
        Intent starter = new Intent(context, PerfomanceRankingActivity.class);
        starter.putExtra("tatolCount", pTatolCount);
        context.startActivity(starter);
    }

    @Override
    protected Object getContent() {
        return R.layout.activity_perfomance_ranking;
    }

    @OnClick(R.id.ll_perfomance_ranking_back)
    public void goBack() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing tatolCount key yields 0.
        tatolCount = getIntent().getExtras().getInt("tatolCount", 0);
        // After recreation the fragment manager has already restored the tabs, so pick them up.
        oneFragment = (YestodayFragment) getSupportFragmentManager().findFragmentByTag("rank_0");
        twoFragment = (YestodayFragment) getSupportFragmentManager().findFragmentByTag("rank_1");
        threeFragment = (YestodayFragment) getSupportFragmentManager().findFragmentByTag("rank_2");
        // Passing the bound yesterday button makes the switch in onRanking take its first branch;
        // btn_yestoday must already be bound at this point, or view.getId() has no view to call.
        onRanking(btn_yestoday);

    }

    @Override
    protected void setStatuVisiable(int visiaber) {
        v_statu.setVisibility(visiaber);
    }

    /**
     * Runs two transactions: hideAll commits its own, then this one adds the tab if needed and
     * shows it. Example: on the first tap of btn_lastweek, oneFragment is hidden, twoFragment is
     * null, so a type 1 tab is created, added under rank_1 and shown; a later tap only shows it.
     */
    public void onRanking(View view) {
        hideAll();
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        switch (view.getId()) {
            case R.id.btn_yestoday:
                btn_yestoday.setBackgroundColor(Color.RED);
                btn_yestoday.setTextColor(Color.WHITE);
                btn_lastweek.setBackgroundColor(Color.WHITE);
                btn_lastweek.setTextColor(Color.RED);
                btn_lastmonth.setBackgroundColor(Color.WHITE);
                btn_lastmonth.setTextColor(Color.RED);

                // The null check means each tab is added once; it is added under the same tag that
                // onCreate looks up, so a restored tab is reused rather than added a second time.
                if (oneFragment == null) {
                    oneFragment = YestodayFragment.newInstance(0, tatolCount);
                    transaction.add(R.id.ll_content, oneFragment, "rank_0");
                }
                // commitAllowingStateLoss lets the switch run even after the activity's state has
                // been saved, at the cost that the change may not survive a restore.
                transaction.show(oneFragment).commitAllowingStateLoss();
                break;
            case R.id.btn_lastweek:
                btn_lastweek.setBackgroundColor(Color.RED);
                btn_lastweek.setTextColor(Color.WHITE);
                btn_yestoday.setBackgroundColor(Color.WHITE);
                btn_yestoday.setTextColor(Color.RED);
                btn_lastmonth.setBackgroundColor(Color.WHITE);
                btn_lastmonth.setTextColor(Color.RED);

                if (twoFragment == null) {
                    twoFragment = YestodayFragment.newInstance(1, tatolCount);
                    transaction.add(R.id.ll_content, twoFragment, "rank_1");
                }
                transaction.show(twoFragment).commitAllowingStateLoss();
                break;
            case R.id.btn_lastmonth:
                btn_lastmonth.setBackgroundColor(Color.RED);
                btn_lastmonth.setTextColor(Color.WHITE);
                btn_yestoday.setBackgroundColor(Color.WHITE);
                btn_yestoday.setTextColor(Color.RED);
                btn_lastweek.setBackgroundColor(Color.WHITE);
                btn_lastweek.setTextColor(Color.RED);

                if (threeFragment == null) {
                    threeFragment = YestodayFragment.newInstance(2, tatolCount);
                    transaction.add(R.id.ll_content, threeFragment, "rank_2");
                }
                transaction.show(threeFragment).commitAllowingStateLoss();
                break;

            // Any other id still went through hideAll, so every tab stays hidden.
            default:
                break;
        }

    }

    /**
     * 隐藏Fragment
     */
    private void hideAll() {
        // Tabs not yet created are null and are skipped. Committing this separately means the hide
        // and the following show are two distinct transactions.
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        if (oneFragment != null) {
            transaction.hide(oneFragment);
        }
        if (twoFragment != null) {
            transaction.hide(twoFragment);
        }
        if (threeFragment != null) {
            transaction.hide(threeFragment);
        }
        transaction.commitAllowingStateLoss();
    }
}
