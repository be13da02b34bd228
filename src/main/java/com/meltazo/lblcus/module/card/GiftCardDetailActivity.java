/*
 * Shows the details of one gift card or pass and lets the user open its explanation page or the
 * issuing store. start packs the card code, a packed type int and a state string into the Intent,
 * and onCreate reads them back. onCreate then asks GiftCardDetailModel for the detail, using a
 * query code picked from the type's low byte. The answer arrives on the Otto bus in getGiftDetail.
 * That method chooses the invalid, use-button or barcode look from the type's two bytes, fills the
 * views, and caches the fields that start(View) later copies into ExplainDetailActivity's Intent.
 */
package com.meltazo.lblcus.module.card;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.activity.BaseActivity;
import com.meltazo.lblcus.module.card.bean.GiftCardDetailBean;
import com.meltazo.lblcus.module.card.bean.GiftCardDetailModel;
import com.meltazo.lblcus.module.store.StoreActivity;
import com.meltazo.lblcus.utils.ErrorUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.otto.Subscribe;

public class GiftCardDetailActivity extends BaseActivity {
    @Bind(R.id.sdv_gift_card_business)
    SimpleDraweeView sdv_gift_card_business;
    @Bind(R.id.sdv_bar_code)
    SimpleDraweeView sdv_bar_code;
    @Bind(R.id.tv_gift_card_time)
    TextView tv_gift_card_time;
    @Bind(R.id.tv_gidt_card_barcode)
    TextView tv_gidt_card_barcode;
    @Bind(R.id.tv_gift_card_title)
    TextView tv_gift_card_title;
    @Bind(R.id.tv_gift_card_passname)
    TextView tv_gift_card_passname;
    @Bind(R.id.tv_gfit_card_businessname)
    TextView tv_gfit_card_businessname;
    @Bind(R.id.scrollview_bg)
    LinearLayout scrollview_bg;
    @Bind(R.id.sdv_gift_card_banner)
    SimpleDraweeView sdv_gift_card_banner;

    @Bind(R.id.rl_go_store)
    RelativeLayout rl_go_store;
    @Bind(R.id.tv_passstate)
    TextView tv_passstate;
    @Bind(R.id.tv_use)
    TextView tv_use;
    /**
     * Card code taken from the Intent's id extra and sent with the detail request.
     */
    private String sncode;
    // low byte: detail kind, second byte: 1 = pass invalid
    private int type;
    private String passState;
    private GiftCardDetailModel controller;

    /**
     * Filled by getGiftDetail and read only by start(View); they stay null until a detail response
     * has arrived.
     */
    String businessName;
    String passContent;
    String tel;
    String address;
    String lon;
    String lat;

    @Bind(R.id.v_statu)
    View v_statu;
    /**
     * Callers pack type as (flag << 8) | kind; for example, 0x0102 asks for kind 2 and shows it as
     * invalid. The extra keys must match the ones onCreate reads.
     */
    public static void start(Context context, String sncode, int type,String passState) {
        Intent starter = new Intent(context, GiftCardDetailActivity.class);
        starter.putExtra("id", sncode);
        starter.putExtra("type", type);
        starter.putExtra("passState",passState);
        context.startActivity(starter);
    }

    @Override
    protected Object getContent() {
        return R.layout.activity_card_detail;
    }

    @Override
    protected void setStatuVisiable(int visiaber) {
        v_statu.setVisibility(visiaber);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras() must be non-null, so the activity has to be launched through start or with
        // the same three extras.
        sncode = getIntent().getExtras().getString("id");
        type = getIntent().getExtras().getInt("type");
        passState = getIntent().getExtras().getString("passState");
        // The reply does not come back as a return value; the model delivers it later through
        // getGiftDetail.
        controller = new GiftCardDetailModel(this);
        showWait();
        // Maps the kind to the request code: kind 0 sends "2", kind 1 sends "0" and kind 2 sends
        // "3". Any other kind sends no request at all.
        int detailType = type & 0xff;
        if (detailType == 0) {
            controller.giftCardDetail(sncode, "2");
        }else if (detailType == 1){
            controller.giftCardDetail(sncode,"0");
        }else if (detailType == 2){
            controller.giftCardDetail(sncode,"3");
        }
}

    @Subscribe
    public void getGiftDetail(GiftCardDetailBean event) {
        // The wait shown in onCreate is dismissed before the error check, so it also closes on a
        // failed response.
        dissmisWait();
        if (ErrorUtils.showError(event, getContext()))
            return;
        // The payload is a GiftCardDetailBean nested inside the event's data wrapper.
        final GiftCardDetailBean bean = event.data.getReObj();

        // Decodes the second byte of type: type 0x0101 gives 1 and takes the invalid branch, while
        // type 1 gives 0.
        int passState = (type >> 8) & 0xff;
        if (passState == 1) {//无效，0有效

            tv_passstate.setVisibility(View.VISIBLE);
            // An invalid card shows the state text from the response and hides the barcode and the
            // use button. Its background is forced to grey instead of the card's colour.
            tv_passstate.setText(bean.getPassState());
            sdv_bar_code.setVisibility(View.GONE);
            tv_gidt_card_barcode.setVisibility(View.GONE);
            scrollview_bg.setBackgroundColor(Color.parseColor("#8e8e8e"));

            tv_use.setVisibility(View.GONE);

        } else {

            // A valid kind 1 card shows a use button instead of a barcode, and both the button and
            // the background take the card's colour. For example, getBgColor "ff8800" becomes
            // "#ff8800". Color.parseColor throws IllegalArgumentException on a value that is not a
            // colour.
            if ((type & 0xff) == 1) {
                tv_use.setVisibility(View.VISIBLE);
                tv_gidt_card_barcode.setVisibility(View.GONE);
                sdv_bar_code.setVisibility(View.GONE);
                tv_use.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#" + bean.getBgColor())));
                tv_use.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the store with an empty first argument, unlike rl_go_store below,
                        // which passes the user's open id.
                        StoreActivity.start(getContext(),"",bean.getCompanyID()+"");
                    }
                });
            } else {
                // The barcode image is loaded from a URL. Its base comes from the qrcode.example
                // system property when that is set, and the card's pass code is inserted as the t
                // parameter.
                String path = System.getProperty("qrcode.example", "http://qrcode.example") + "/BarCodeHandler.ashx?w=350&h=80&t=";
                String suffix = "&ishide=1";
                String uri = path + bean.getPassCode() + suffix;
                sdv_bar_code.setImageURI(Uri.parse(uri));

                tv_gidt_card_barcode.setVisibility(View.VISIBLE);
                sdv_bar_code.setVisibility(View.VISIBLE);
                tv_use.setVisibility(View.GONE);
                // The same pass code is also shown as text next to the barcode image.
                tv_gidt_card_barcode.setText(bean.getPassCode());
            }
            tv_passstate.setVisibility(View.GONE);
            scrollview_bg.setBackgroundColor(Color.parseColor("#" + bean.getBgColor()));
        }
        //启动说明页面
        businessName = bean.getBusinessName();
        // These fields, together with businessName set just above, are overwritten on every
        // response and read only when the explanation page is opened.
        passContent = bean.getPassContent();
        tel = bean.getBusinessTel();
        address = bean.getAddress();
        lon = bean.getLbsLong();
        lat = bean.getLbsLat();

        // Uri.parse receives the raw logo and banner strings exactly as the response gives them.
        sdv_gift_card_business.setImageURI(Uri.parse(bean.getBusinessLogo()));
        sdv_gift_card_banner.setImageURI(Uri.parse(bean.getBananerPic()));
        tv_gift_card_title.setText(bean.getPassName());
        tv_gift_card_time.setText("有效期至 "+bean.getEndTime()+"");
        tv_gfit_card_businessname.setText(bean.getBusinessName());
        // Both the business name view and this pass name view show getBusinessName, while
        // getPassName goes to the title.
        tv_gift_card_passname.setText(bean.getBusinessName());

        //去门店
        rl_go_store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Config.getUser() is read at tap time, not when the listener is set.
               StoreActivity.start(GiftCardDetailActivity.this, Config.getUser().getMyOpenID(), bean.getCompanyID()+"");
            }
        });

    }

    @OnClick(R.id.rl_go_explain_detail)
    public void start(View context) {
        Intent starter = new Intent(context.getContext(), ExplainDetailActivity.class);
        starter.putExtra("businessName",businessName);
        starter.putExtra("passContent",passContent);
        starter.putExtra("tel",tel);
        starter.putExtra("address",address);
        starter.putExtra("lon",lon);
        starter.putExtra("lat",lat);
        context.getContext().startActivity(starter);
    }

    @OnClick(R.id.ll_gift_card_back)
    public void goBack(){
        // Finishing removes this screen, and the user returns to whatever launched it.
        this.finish();
    }


}
