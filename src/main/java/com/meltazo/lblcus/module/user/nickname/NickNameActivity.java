/*
 * Lets the user edit their nickname. onCreate fills the field from Config.getUser(), and
 * saveNickName checks the input and hands it to NickNameModel. onDataEvent then receives a
 * BaseResponseBean through an Otto subscription. On success it writes the new name into the
 * in-memory user and its database row and closes the screen; on error showError reports it and the
 * screen stays open. The name field carries the submitted text from saveNickName to onDataEvent.
 */
package com.meltazo.lblcus.module.user.nickname;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.activity.BaseActivity;
import com.meltazo.lblcus.common.bean.BaseResponseBean;
import com.meltazo.lblcus.common.db.CBOpenDatabaseHelper;
import com.meltazo.lblcus.module.login.bean.UserInfo;
import com.meltazo.lblcus.module.user.nickname.bean.NickNameModel;
import com.meltazo.lblcus.utils.ErrorUtils;
import com.meltazo.lblcus.utils.T;
import com.squareup.otto.Subscribe;

import java.sql.SQLException;

public class NickNameActivity extends BaseActivity {
    @Bind(R.id.edit_nickname)
    EditText edit_nickname;

    @Bind(R.id.v_statu)
    View v_statu;

    NickNameModel controller;
    String name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller=new NickNameModel(this);
        // Relies on super.onCreate having already bound edit_nickname, since the field is read
        // right after it.
        edit_nickname.setText(Config.getUser().getName());

    }

    @Override
    protected void setStatuVisiable(int visibility) {
        v_statu.setVisibility(visibility);
    }

    @Override
    protected Object getContent() {
        return R.layout.activity_nick_name;
    }

    @OnClick(R.id.tv_nickname_save)
    public void saveNickName(){
        if(TextUtils.isEmpty(edit_nickname.getText().toString().trim())){
            T.showLong(getApplicationContext(),"昵称不能为空");
        }else{
            // The emptiness check trims, but the stored name keeps surrounding spaces, so " Tom "
            // is sent and saved exactly as typed.
            name=edit_nickname.getText().toString();
            showWait();
            controller.updateNickName(name);
        }
    }


    @Subscribe
    public void onDataEvent(BaseResponseBean event){

        dissmisWait();
        if(!ErrorUtils.showError(event,getApplicationContext())) {
            T.showLong(this, "操作成功");
            // This runs before the database update, so if that update throws, the in-memory user
            // already has the new name and the screen still finishes.
            Config.getUser().setName(name);
            try {
                CBOpenDatabaseHelper.getInstance(this).getDao(UserInfo.class).update(Config.getUser());
            } catch (SQLException e) {
                e.printStackTrace();
            }
            finish();
        }

    }
    @OnClick(R.id.ll_nickname_back)
    public void goBack(){
        finish();
    }
}
