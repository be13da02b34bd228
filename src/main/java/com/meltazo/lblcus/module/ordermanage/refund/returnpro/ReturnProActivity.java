/*
 * Screen where the user types a reason and submits a refund request for the order id passed in the
 * intent. Submission goes through ReturnProModel. The reply is handled by returnPro, which takes
 * the same ReturnProBean type that the request is built with, and both outcomes it handles show a
 * toast and close the screen.
 */
package com.meltazo.lblcus.module.ordermanage.refund.returnpro;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.activity.BaseActivity;
import com.meltazo.lblcus.module.ordermanage.refund.returnpro.bean.ReturnProBean;
import com.meltazo.lblcus.module.ordermanage.refund.returnpro.bean.ReturnProModel;
import com.meltazo.lblcus.utils.T;
import com.squareup.otto.Subscribe;

public class ReturnProActivity extends BaseActivity {

    @Bind(R.id.et_return_pro)
    EditText et_return_pro;
    @Bind(R.id.v_statu)
    View v_statu;
    ReturnProModel controller;
    String orderid;

    @Subscribe
    public void returnPro(ReturnProBean event) {
        // Only codes 1 and -4 are handled. Any other value leaves the screen open with no message,
        // so the user can submit again.
        if (event.data.getSuccess() == 1) {
            T.showShort(this, "申请成功！");
            finish();
        } else if (event.data.getSuccess() == -4) {
            T.showShort(this, "该订单不能申请维权！");
            finish();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller = new ReturnProModel(this);
        // No check is made here, so a missing extra leaves orderid null when it is later sent.
        orderid = getIntent().getStringExtra("orderid");
    }

    @Override
    protected void setStatuVisiable(int visiaber) {
        v_statu.setVisibility(visiaber);
    }

    @Override
    protected Object getContent() {
        return R.layout.activity_return_pro;
    }

    @OnClick(R.id.ll_return_pro_back)
    public void goBack() {
        this.finish();
    }

    @OnClick(R.id.tv_return_pro_submmit)
    public void returnSubmmit() {
        // isEmpty covers both null and zero-length text, but a reason made only of spaces passes
        // and is sent.
        if (TextUtils.isEmpty(et_return_pro.getText())) {
            T.showShort(this, "请输入退款理由");
        } else {
            controller.returnPro(et_return_pro.getText().toString(), orderid);
        }
    }


}
