/*
 * Shows one member card for the business id passed in the starting intent: its colors, name, logo,
 * balance, card number, barcode image and usage text. onCreate binds the views, starts the wait
 * indicator and asks CardModel for the card. The reply arrives later as a CardDetails event on
 * cardListInfo, which fills the screen and stores the card. The shop button reads that stored
 * card, so it does nothing until a successful reply has been handled.
 */
package com.meltazo.lblcus.module.card;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.activity.BaseActivity;
import com.meltazo.lblcus.module.card.bean.CardDetails;
import com.meltazo.lblcus.module.card.bean.CardModel;
import com.meltazo.lblcus.module.home.team.TeamRateActivity;
import com.meltazo.lblcus.module.store.StoreActivity;
import com.meltazo.lblcus.utils.ErrorUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.otto.Subscribe;

public class CardDetailsActivity extends BaseActivity {
    // 卡片logo
    @Bind(R.id.carddetails_bussinessLogo)
    public SimpleDraweeView carddetails_bussinessLogo;
    // 账户余额
    @Bind(R.id.carddetails_tv_money)
    public TextView carddetails_tv_money;
    // 账户卡号
    @Bind(R.id.carddetails_cardNum)
    public TextView carddetails_cardNum;
    // 卡号条形码
    @Bind(R.id.carddetails_tiaoma)
    public SimpleDraweeView carddetails_tiaoma;
    // 佣金记录
    @Bind(R.id.carddetails_yongjin)
    public RelativeLayout carddetails_yongjin;

    // 使用说明
    @Bind(R.id.tv_dec)
    public TextView tv_dec;

    @Bind(R.id.cardDetails_activity_ll_back)
    public LinearLayout cardDetails_activity_ll_back;

    /**
     * 返回
     */
    @OnClick(R.id.cardDetails_activity_ll_back)
    public void cardDetailsBack() {
        finish();
    }

    /**
     * 商铺名称
     */
    @Bind(R.id.cardDetails_cardBussinessName)
    public TextView cardDetails_cardBussinessName;

    @Bind(R.id.v_statu_bg)
    public View v_statu_bg;

    @Bind(R.id.carddetails_topbar)
    public LinearLayout carddetails_topbar;

    @Bind(R.id.carddetails_rl)
    public RelativeLayout carddetails_rl;

    @Bind(R.id.cardDetails_activity_ll_shop)
    public LinearLayout cardDetails_activity_ll_shop;

    /**
     * 进入商铺
     */
    @OnClick(R.id.cardDetails_activity_ll_shop)
    public void cardDetailsIntoShop() {
        // cardDetails stays null until cardListInfo has handled a reply without error, so taps
        // made while loading or after a failed load are ignored.
        if (cardDetails == null) {
            return;
        }
        // The business id is turned into a String by appending "".
        StoreActivity.start(this, cardDetails.getBusinessOpenID(), cardDetails.getBusinessID() + "");
    }

    /**
     * Created in onCreate with this activity. The card request goes through it, and its reply
     * comes back through cardListInfo.
     */
    private CardModel cardController;
    /**
     * Read once from the "bussinessId" intent extra. It is null when the starter put no such
     * extra, and that null goes to both the card request and the commission list.
     */
    private String bussinessId;
    private CardDetails cardDetails;// 卡明细
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the layout returned by getContent has to be on
        // screen by then for the required-view lookups to succeed.
        ButterKnife.bind(this);
        bussinessId = getIntent().getStringExtra("bussinessId");
        cardController = new CardModel(this);
        // The wait indicator is closed in cardListInfo, whatever the outcome.
        showWait();
        cardController.getMemberCardInfo(bussinessId);
    }

    // 佣金记录
    @OnClick(R.id.carddetails_yongjin)
    public void onGoYJList() {
        // The same business id that loaded this card scopes the commission list.
        TeamRateActivity.start(this, "佣金记录", -1, bussinessId);
    }

    @Override
    protected void setStatuVisiable(int stuVisiable) {
        // This view sits behind the status bar. cardListInfo paints it in the card color.
        v_statu_bg.setVisibility(stuVisiable);
    }

    /**
     * Otto calls this for every CardDetails event posted to a bus this activity is registered on.
     * The same type carries both failed and successful replies.
     */
    @Subscribe
    public void cardListInfo(CardDetails cardDetailsEvent) {
        dissmisWait();
        // showError returning true means the reply was handled as an error, so the screen keeps
        // its current content.
        if (ErrorUtils.showError(cardDetailsEvent, this)) {
            return;
        }
        // The card is taken from the reply's reObj. Its color string is given without a leading
        // hash, for example "FF5722" becomes "#FF5722". Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        cardDetails = cardDetailsEvent.data.getReObj();
        // 设置卡的颜色
        int color = Color.parseColor("#" + cardDetails.getColor());
        // One color is applied to the top bar, the card area and the status-bar background so that
        // the three match.
        carddetails_topbar.setBackgroundColor(color);
        carddetails_rl.setBackgroundColor(color);
        v_statu_bg.setBackgroundColor(color);
        cardDetails_cardBussinessName.setText(cardDetails.getBusinessName());
        carddetails_bussinessLogo.setImageURI(Uri.parse(cardDetails.getBusinessLogo()));
        // 设置余额
        carddetails_tv_money.setText(cardDetails.getBalance() + "");
        // 设置卡号
        carddetails_cardNum.setText(cardDetails.getSerialNumber());
        // 卡号条形码
        String tiaomma_url = System.getProperty("qrcode.shop.example", "http://qrcode.shop.example") + "/BarCodeHandler.ashx?w=350&h=80&t=" + cardDetails.getSerialNumber() + "&ishide=1";
        // The barcode image URL uses the host from the "qrcode.shop.example" system property, or
        // its default, and passes the serial number as t. Serial 123 gives
        // ".../BarCodeHandler.ashx?w=350&h=80&t=123&ishide=1".
        carddetails_tiaoma.setImageURI(Uri.parse(tiaomma_url));
        //使用描述
        tv_dec.setText(cardDetails.getUseDescrip());
    }

    @Override
    protected Object getContent() {
        // Layout resource whose ids this activity's bound fields must all find.
        return R.layout.activity_card_details;
    }
}
