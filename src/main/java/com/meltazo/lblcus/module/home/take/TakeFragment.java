/*
 * Shows the wallet and team summary. When the view is created, it starts a card info request
 * through CardModel and a team info request through TeamModel, and it sends both again each time
 * the fragment is unhidden. The Otto @Subscribe handlers take KBInfor and TeamInfor events, fill
 * the text views and store team counts for later navigation. onClick opens a withdraw dialog or
 * the income and team screens, first setting a shared static colour on TeamRateAdapter for the
 * state lists. ButterKnife binds the views in onCreateView and unbinds them in onDestroyView.
 */
package com.meltazo.lblcus.module.home.take;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.fragment.BaseFragment;
import com.meltazo.lblcus.module.card.ExplainActivity;
import com.meltazo.lblcus.module.card.KBActivity;
import com.meltazo.lblcus.module.card.WithDrawFragment;
import com.meltazo.lblcus.module.card.bean.CardModel;
import com.meltazo.lblcus.module.card.bean.KBInfor;
import com.meltazo.lblcus.module.home.sales.bean.Event;
import com.meltazo.lblcus.module.home.team.TeamListActivity;
import com.meltazo.lblcus.module.home.team.TeamRateActivity;
import com.meltazo.lblcus.module.home.team.adapter.TeamRateAdapter;
import com.meltazo.lblcus.module.home.team.bean.TeamInfor;
import com.meltazo.lblcus.module.home.team.bean.TeamModel;
import com.meltazo.lblcus.module.share.InviteActivity;
import com.meltazo.lblcus.utils.ErrorUtils;
import com.squareup.otto.Subscribe;

public class TakeFragment extends BaseFragment {
    @Bind(R.id.tv_able_money)
    public    TextView tv_able_money;
    @Bind(R.id.tv_tatol_money)
    public    TextView tv_tatol_money;
    /**
     * Created in onCreateViewed. onHiddenChanged and initData call it, so they depend on that
     * having run first.
     */
    CardModel mController;
    @Bind(R.id.v_statu_bg)
    View      v_statu_bg;
    /**
     * Created in onCreateViewed and reused for every team refresh.
     */
    TeamModel mTeamModel;
    @Bind(R.id.tv_team_num)
    TextView mTvTeamNum;
    @Bind(R.id.tv_team_rate)
    TextView mTvTeamRate;
    @Bind(R.id.tv_moth_blance)
    TextView mTvMothBlance;
    @Bind(R.id.tv_daiJieSuan)
    TextView mTvDaiJieSuan;
    @Bind(R.id.tv_takeing_money)
    TextView mTvTakeingMoney;
    @Bind(R.id.tv_taked_money)
    TextView mTvTakedMoney;
    @Bind(R.id.tv_has_back)
    TextView mTvHasBack;
    /*--------------团队信息--------*/
    int oneTeamCount;
    /**
     * tatolCount and tatolTeamRate fill the team text views. oneTeamCount and secondMemberCount
     * are only passed on to TeamListActivity.
     */
    int tatolCount;
    String tatolTeamRate;
    int secondMemberCount;
    
    

    /**
     * Opens KBActivity with a plain intent and no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, KBActivity.class);
        context.startActivity(starter);
    }

    @OnClick(R.id.ll_invite)
    public void goinvite(){
        Intent intent = new Intent(getActivity(), InviteActivity.class);
        startActivity(intent);
    }

    /**
     * Creates both models, then requests data. The wait indicator shown here is dismissed in the
     * KBInfor handler, not the team one.
     */
    @Override
    public void onCreateViewed(View root) {
        mController = new CardModel(getContext());
        showWait();
        mController.getCardInfo();
        mTeamModel = new TeamModel(getContext());
        mTeamModel.getTeamInfor();
    }



    /**
     * hidden is false when the fragment becomes visible, so both requests are sent again. Only the
     * card request is paired with showWait, matching the handler that dismisses it.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showWait();
            mController.getCardInfo();
        }
        if (!hidden) {
            mTeamModel.getTeamInfor();
        }
    }
    @OnClick(R.id.iv_goto_explain)
    public void onGotoExplain(){
        ExplainActivity.start(getContext());
    }


    @Override

    protected void setStatuVisiable(int visiaber) {
        v_statu_bg.setVisibility(visiaber);
    }

    @Override
    protected Object getContent(LayoutInflater inflater) {
        // Returns the layout resource id boxed as an Object.
        return R.layout.activity_kb;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Subscribe
    public void onDataEvent(KBInfor event) {
        // Dismisses the wait first, so the indicator clears on an error too.
        dissmisWait();
        // When showError returns true the handler stops and leaves the earlier amounts on screen.
        if (ErrorUtils.showError(event, getContext())) {
            return;
        } else {
            KBInfor infor = event.data.getReObj();
            tv_able_money.setText(infor.getUseMoney());
            // Appending "" turns the value into a String for setText, whatever its type.
            tv_tatol_money.setText(infor.getTotalInMoney() + "");
            mTvDaiJieSuan.setText(infor.getUnsettledMoney());
            mTvHasBack.setText(infor.getTotalRefundMoney() + "");
            mTvMothBlance.setText(infor.getMonthMoney());
            mTvTakedMoney.setText(infor.getReflectMoney2());
            mTvTakeingMoney.setText(infor.getReflectMoney01());
        }
    }

    WithDrawFragment mWithDrawFragment;

    @OnClick({R.id.tv_take, R.id.ll_wait_calc, R.id.ll_with_money, R.id.ll_used_money, R.id.ll_has_back,
            R.id.rl_me_team_count, R.id.rl_me_team_rate})
    public void onClick(View view) {
        // Each case matches one of the ids in the @OnClick list above.
        switch (view.getId()) {
            case R.id.tv_take:
                // The dialog is created once and reused on later taps.
                if (mWithDrawFragment == null) {
                    mWithDrawFragment = WithDrawFragment.newInstance();
                }
                mWithDrawFragment.show(getFragmentManager(), "mWithDrawFragment");
                break;
            case R.id.ll_wait_calc:
                // stateColor is static and shared, so it is set before each start. The last value
                // written stays for any later reader.
                TeamRateAdapter.stateColor = Color.parseColor("#CC3C3B");
                // Each state pairs a title with an int code: pending settlement 3, withdrawing 1,
                // withdrawn 2, revoked 4. Team income below uses 0.
                TeamRateActivity.start(getContext(), "待结算", 3, "");
                break;
            case R.id.ll_with_money:
                TeamRateAdapter.stateColor = Color.parseColor("#FEB570");
                TeamRateActivity.start(getContext(), "提现中", 1, "");
                break;
            case R.id.ll_used_money:
                TeamRateAdapter.stateColor = Color.parseColor("#41CA1E");
                TeamRateActivity.start(getContext(), "已提现", 2, "");
                break;
            case R.id.ll_has_back:
                TeamRateAdapter.stateColor = Color.parseColor("#12A8E9");
                TeamRateActivity.start(getContext(), "已撤回", 4, "");
                break;
            case R.id.rl_me_team_count:
                // Passes both member counts from the last TeamInfor event; before any event
                // arrives they are 0.
                Intent intent = new Intent(getActivity(), TeamListActivity.class);
                intent.putExtra("count", oneTeamCount);
                intent.putExtra("secondMemberCount", secondMemberCount);
                startActivity(intent);
                break;
            case R.id.rl_me_team_rate:
                // Puts type and title into the intent directly instead of calling start, and
                // leaves stateColor as it was.
                Intent intent2 = new Intent(getActivity(), TeamRateActivity.class);
                intent2.putExtra("type", 0);
                intent2.putExtra("title", "团队收益");
                startActivity(intent2);
                break;
        }
    }

    /*----------------------更新卡金额------------------------------------------*/
    private void initData() {
        // Reloads only the card data, not the team data.
        mController.getCardInfo();
    }

    @Subscribe
    public void onEvent(Event pEvent) {
        // Only type 1 events are handled. An Event built with one argument has type 0 and is
        // ignored here.
        if (pEvent.getType() == 1) {
            //刷新钱包数据
            if (pEvent.isResult()) {
                showWait();
                initData();
            }

        }
    }

    /*--------------团队信息--------*/
    @Subscribe
    public void onDataEvent(TeamInfor event) {
        // Unlike the KBInfor handler, this one does not call dissmisWait.
        if (ErrorUtils.showError(event, getContext())) {
            return;
        } else {
            // Stores the counts for onClick before the views are filled.
            oneTeamCount = event.data.getReObj().getOneMemberCount();
            tatolCount = event.data.getReObj().getTeamMemberCount();
            secondMemberCount = event.data.getReObj().getSecondMemberCount();
            tatolTeamRate = event.data.getReObj().getTeamInComeCount();
            // Renders, for example, "12 人" and "3.50 元"; both are built by string concatenation.
            mTvTeamNum.setText(tatolCount + " 人");
            mTvTeamRate.setText(tatolTeamRate + " 元");
        }
    }

    /*---------ButterKnife--------------------------------*/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View tView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields and click listeners to the view returned by the base class; they stay
        // null until this runs.
        ButterKnife.bind(this, tView);
        return tView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so a handler that runs later would find no
        // views to fill.
        ButterKnife.unbind(this);
    }
}
