/*
 * Payment screen for one order: it shows the price, lets the user pick AliPay or WeiXinPay, and
 * runs a two-step flow over the event bus. onSubmit shows a wait dialog and asks PayModel to
 * record the chosen type. The reply reaches onTypeEvent, which starts the matching Pay
 * implementation. The payment outcome then reaches payEvent, which opens PayResultActivity on
 * success.
 */
package com.meltazo.lblcus.module.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.bean.BaseResponseBean;
import com.meltazo.lblcus.common.bus.BusProvide;
import com.meltazo.lblcus.common.dialog.WaitDialogFragment;
import com.meltazo.lblcus.module.pay.alipay.AliPay;
import com.meltazo.lblcus.module.pay.bean.PayModel;
import com.meltazo.lblcus.module.pay.bean.PayResult;
import com.meltazo.lblcus.module.pay.weixin.WeiXinPay;
import com.meltazo.lblcus.utils.CommonData;
import com.meltazo.lblcus.utils.ErrorUtils;
import com.meltazo.lblcus.utils.L;
import com.meltazo.lblcus.utils.T;
import com.squareup.otto.Subscribe;

public class PayActivity extends AppCompatActivity {

    @Bind(R.id.tv_price)
    public TextView tv_price;
    @Bind(R.id.v_statu_bg)
    public View v_statu_bg;
    @Bind(R.id.rb_alipay)
    public RadioButton rb_alipay;
    @Bind(R.id.rb_weixin_pay)
    public RadioButton rb_weixin_pay;
    private String price;
    /**
     * The pay type sent to the server is "0" for AliPay and "1" for WeiXinPay. It stays "0" until
     * a radio handler changes it.
     */
    private String type = "0";
    private WaitDialogFragment mWaitDialogFragment;
    Pay pay;
    PayModel controller;
    private String oId;
    private static final String TAG = "PayActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            localLayoutParams.flags = (bits | localLayoutParams.flags);
        }

        CommonData.addActivity(this);

        Object content = getContent();
        if (content instanceof View)
            setContentView((View) content);
        else {
            // A layout id comes back boxed, so it is turned into an int through its text, e.g.
            // Integer 42 becomes "42" and then 42.
            int rid = Integer.parseInt(content.toString());
            setContentView(LayoutInflater.from(this).inflate(rid, null));
        }

        // Binding must follow setContentView, because the views are looked up in the content just
        // set. It must also come before setStatuVisiable, which uses v_statu_bg.
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            setStatuVisiable(View.VISIBLE);
        else
            setStatuVisiable(View.GONE);
        mWaitDialogFragment = new WaitDialogFragment();
        // A restored instance reads the values written in onSaveInstanceState; otherwise they come
        // from the extras that newInstance puts on the intent. The defaults are "0.0" and "0".
        if (savedInstanceState != null) {
            price = savedInstanceState.getString("price", "0.0");
            oId = savedInstanceState.getString("oid", "0");
        } else {
            price = getIntent().getExtras().getString("price", "0.0");
            oId = getIntent().getExtras().getString("oid", "0");
        }
        tv_price.setText("￥" + price);
        controller = new PayModel(this);
        // Registration comes after every field the handlers read has been set, and onDestroy
        // unregisters.
        BusProvide.getBusProvide().register(this);
    }

    @Override
    protected void onDestroy() {
        BusProvide.getBusProvide().unregister(this);
        super.onDestroy();
    }

    public static void newInstance(Context context, String price, String oId) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("price", price);
        intent.putExtra("oid", oId);
        context.startActivity(intent);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putString("price", price);
            outState.putString("oid", oId);
        }
    }

    public void onBack(View view) {
        finish();
    }

    protected void setStatuVisiable(int visiaber) {
        v_statu_bg.setVisibility(visiaber);
    }

    protected Object getContent() {
        return R.layout.activity_pay;
    }

    /**
     * Both handlers set both radios, so exactly one is checked afterwards, and each keeps type in
     * step with that choice.
     */
    @OnClick({R.id.rb_alipay, R.id.ll_alipay})
    public void onAliPay() {
        type = "0";
        rb_weixin_pay.setChecked(false);
        rb_alipay.setChecked(true);
    }

    @OnClick({R.id.rb_weixin_pay, R.id.ll_weixin_pay})
    public void onWeixinPay() {
        rb_weixin_pay.setChecked(true);
        rb_alipay.setChecked(false);
        type = "1";
    }

    @Subscribe
    public void onTypeEvent(BaseResponseBean bean) {
        // On an error reply the wait dialog is closed here. On success it stays up while the
        // provider runs, and the provider is picked from the radio state, not from type.
        if (!ErrorUtils.showError(bean, this)) {
            if (rb_alipay.isChecked()) {
                pay = new AliPay(this);
                pay.pay(price, oId,"支付宝支付");
            } else {
                pay = new WeiXinPay(this);
                pay.pay(price, oId);
            }
        } else {
            dissmisWait();
        }
    }


    @OnClick(R.id.tv_submit)
    public void onSubmit() {

        showWait();
        controller.updateOrderPayType(oId, type);
    }

    protected void showWait() {
        // Dismissing first means a repeated submit does not stack a second dialog.
        dissmisWait();
        mWaitDialogFragment.show(this);
    }

    protected void dissmisWait() {
        if (mWaitDialogFragment.isShowing())
            mWaitDialogFragment.dismiss();
    }

    @Subscribe
    public void payEvent(PayResult result) {
        // Both outcomes close the wait dialog, but only success leaves this screen, so after a
        // failure or cancel the user can submit again.
        if(result.isResult()){
            T.showLong(this,"支付成功");
            PayResultActivity.newInstance(this,oId);
            finish();
        }else{
            L.d(TAG,"支付失败或取消");
        }
        dissmisWait();
    }
}
