/*
 * Shows the details of one team income entry. start passes an order id and an id as extras, and
 * onCreate reads them, shows a waiting indicator and asks the model for rate information.
 * onDataEvent then fills the text views and the avatar from the RateInfo result.
 */
package com.meltazo.lblcus.module.home.team;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.activity.BaseActivity;
import com.meltazo.lblcus.common.ui.CBSimpleDraweeView;
import com.meltazo.lblcus.module.home.team.bean.RateInfo;
import com.meltazo.lblcus.module.home.team.bean.TeamModel;
import com.meltazo.lblcus.utils.ErrorUtils;
import com.squareup.otto.Subscribe;

public class TeamInfoActivity extends BaseActivity {
    @Bind(R.id.v_statu_bg)
    public View v_statu_bg;
    @Bind(R.id.img_avatar)
    public CBSimpleDraweeView img_avatar;
    @Bind(R.id.tv_order_type_name)
    public TextView tv_order_type_name;
    @Bind(R.id.tv_rate)
    public TextView tv_rate;
    @Bind(R.id.tv_state)
    public TextView tv_state;
    @Bind(R.id.tv_name)
    public TextView tv_name;

    @Bind(R.id.tv_create_time)
    public TextView tv_create_time;

    @Bind(R.id.tv_order_type)
    public TextView tv_order_type;

    @Bind(R.id.tv_oid)
    public TextView tv_oid;
    private String oid;
    private String id;
    TeamModel controller;


    /**
     * The extra keys "oid" and "id" are the ones onCreate reads back.
     */
    public static void start(Context context, String pOid, String pId) {
        Intent starter = new Intent(context, TeamInfoActivity.class);
        starter.putExtra("oid", pOid);
        starter.putExtra("id", pId);
        context.startActivity(starter);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller = new TeamModel(this);
        // A missing key yields the given default, the empty string, instead of null.
        oid = getIntent().getExtras().getString("oid", "");
        id = getIntent().getExtras().getString("id", "");
        showWait();
        controller.getRateInfor(oid, id);
    }

    @Override
    protected void setStatuVisiable(int visiaber) {
        v_statu_bg.setVisibility(visiaber);
    }

    @Override
    protected Object getContent() {
        return R.layout.activity_team_info;
    }

    public void onBack(View view) {
        finish();
    }


    @Subscribe
    public void onDataEvent(RateInfo event) {
        // Dismissed before the error check so the waiting indicator closes on both the error and
        // the success path.
        dissmisWait();
        if (ErrorUtils.showError(event, this)) {
            return;
        }
        // The payload taken from event.data is itself a RateInfo, and its getters supply every
        // value below.
        RateInfo data = event.data.getReObj();
        tv_create_time.setText(data.getAddTime());
        tv_name.setText(data.getOrderTitle());
        tv_oid.setText(data.getOrderID());
        tv_order_type_name.setText(data.getOrderTitle());
        tv_order_type.setText(data.getInComeType());
        // Concatenating with an empty string always hands setText text. A bare int would instead
        // be read as a resource id.
        tv_rate.setText("" + data.getInComePrice());
        tv_state.setText(data.getOrderState());
        img_avatar.setImageURI(data.getHeadPic());

    }
}
