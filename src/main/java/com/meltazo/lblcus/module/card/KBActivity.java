/*
 * Shows the user's available and total amounts and links to withdrawal lists, an explanation page
 * and a withdrawal dialog. onStart asks CardModel for the card info each time the screen becomes
 * visible. The reply arrives on the Otto bus in onDataEvent, which fills the two TextViews. An
 * Event of type 1 with a true result triggers the same request again. Each list button sets the
 * shared TeamRateAdapter.stateColor before launching TeamRateActivity, so that static value must
 * be assigned first.
 */
package com.meltazo.lblcus.module.card;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.activity.BaseActivity;
import com.meltazo.lblcus.module.card.bean.CardModel;
import com.meltazo.lblcus.module.card.bean.KBInfor;
import com.meltazo.lblcus.module.home.sales.bean.Event;
import com.meltazo.lblcus.module.home.team.TeamRateActivity;
import com.meltazo.lblcus.module.home.team.adapter.TeamRateAdapter;
import com.meltazo.lblcus.utils.ErrorUtils;
import com.squareup.otto.Subscribe;

public class KBActivity extends BaseActivity {
    @Bind(R.id.tv_able_money)
    public TextView tv_able_money;
    @Bind(R.id.tv_tatol_money)
    public TextView tv_tatol_money;

    @Bind(R.id.v_statu_bg)
    View v_statu_bg;
    CardModel mController;

    public static void start(Context context) {
        Intent starter = new Intent(context, KBActivity.class);
        context.startActivity(starter);
    }

    @OnClick(R.id.iv_goto_explain)
    public void onGotoExplain() {
        ExplainActivity.start(KBActivity.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first load shows the wait indicator here; onDataEvent dismisses it.
        showWait();
    }

    @Override
    protected void setStatuVisiable(int visiaber) {
        v_statu_bg.setVisibility(visiaber);
    }

    @Override
    protected Object getContent() {
        return R.layout.activity_kb;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The model is created once and reused, and every later onStart refreshes the amounts when
        // the user returns to the screen.
        if (null == mController) {
            mController = new CardModel(KBActivity.this);
        }
        mController.getCardInfo();
    }

    @Subscribe
    public void onDataEvent(KBInfor event) {
        dissmisWait();
        // On an error response, both amounts keep their previous text.
        if (ErrorUtils.showError(event, this))
            return;
        KBInfor infor = event.data.getReObj();
        tv_able_money.setText(infor.getUseMoney());
        // The +"" turns the total into a String, so setText receives text whatever getTotalInMoney
        // returns.
        tv_tatol_money.setText(infor.getTotalInMoney()+"");
    }

    private void initData() {
        mController.getCardInfo();
    }

    @Subscribe
    public void onEvent(Event event) {
        // Only type 1 with a true result reloads; for example, type 1 with a false result does
        // nothing.
        if (event.getType() == 1 && event.isResult()) {
            showWait();
            initData();
        }
    }

    public void onBack(View view) {
        finish();
    }

    @OnClick(R.id.ll_with_money)//提现中
    public void onWithMoney() {
        // stateColor is static, so it must be set before TeamRateActivity starts. Each button
        // pairs its colour with the title and code 1 to 4 that it passes.
        TeamRateAdapter.stateColor = Color.parseColor("#FEB570");//FEB570
        TeamRateActivity.start(KBActivity.this, "提现中", 1, "");
    }

    @OnClick(R.id.ll_used_money)//已提现
    public void onUsedMoney() {
        TeamRateAdapter.stateColor = Color.parseColor("#41CA1E");//41CA1E
        TeamRateActivity.start(KBActivity.this, "已提现", 2, "");
    }

    @OnClick(R.id.ll_wait_calc)//待结算
    public void onWaitCalc() {
        TeamRateAdapter.stateColor = Color.parseColor("#12A8E9");//12A8E9
        TeamRateActivity.start(KBActivity.this, "待结算", 3, "");
    }

    @OnClick(R.id.ll_has_back)//已撤回
    public void onBackMoney() {
        TeamRateAdapter.stateColor = Color.parseColor("#CE3D3D");//CE3D3D
        TeamRateActivity.start(KBActivity.this, "已撤回", 4, "");
    }
    WithDrawFragment mWithDrawFragment;

    @OnClick(R.id.iv_submit)//提交
    public void onSubmit() {
       // The fragment is created on the first tap and reused afterwards, and show uses the same
       // tag each time.
       if(null==mWithDrawFragment){
           mWithDrawFragment= WithDrawFragment.newInstance();
       }
        mWithDrawFragment.show(getSupportFragmentManager(),"mWithDrawFragment");
    }
}
