/*
 * Shows one member card for a business whose id arrives in the launching Intent. Each onStart
 * shows a wait indicator and asks CardModel for the card info. The result comes back as a
 * CardDetails event to onDataEvent, which fills the text views, tints the card background and
 * keeps the payload in the data field. onClick uses that stored payload for the phone and map
 * actions, so those two do nothing until a successful response has arrived.
 */
package com.meltazo.lblcus.module.card;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.activity.BaseActivity;
import com.meltazo.lblcus.module.card.bean.CardDetails;
import com.meltazo.lblcus.module.card.bean.CardModel;
import com.meltazo.lblcus.module.location.map.Map2DActivity;
import com.meltazo.lblcus.utils.DensityUtils;
import com.meltazo.lblcus.utils.ErrorUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.otto.Subscribe;

public class VIPCardActivity extends BaseActivity {
    @Bind(R.id.v_statu_bg)
    View mVStatuBg;
    @Bind(R.id.iv_back1)
    ImageView mIvBack1;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.rl_title_statu)
    RelativeLayout mRlTitleStatu;
    @Bind(R.id.iv_bg)
    ImageView mBg;
    @Bind(R.id.tv_over_time)
    TextView mTvOverTime;
    @Bind(R.id.rl_my_card)
    RelativeLayout mRlMyCard;
    @Bind(R.id.rl_tel)
    RelativeLayout mRlTel;
    @Bind(R.id.rl_address)
    RelativeLayout mRlAddress;
    /**
     * Created in onCreate with the activity context; every request this screen makes goes through
     * it.
     */
    CardModel mController;
    /**
     * Business id read from the "bid" extra; it is also passed on to PickUpGoodsActivity.
     */
    private String bId;
    /**
     * Last successful payload; it stays null until onDataEvent succeeds, and the tel and address
     * branches check for that.
     */
    CardDetails data;
    @Bind(R.id.tv_no)
    TextView mTvNo;
    @Bind(R.id.tv_tikect_num)
    TextView mTvTikectNum;
    @Bind(R.id.tv_tel)
    TextView mTvTel;
    @Bind(R.id.tv_address)
    TextView mTvAddress;
    @Bind(R.id.sdv_store_icon)
    SimpleDraweeView mSdvStoreIcon;
    @Bind(R.id.tv_store_name)
    TextView mTvStoreName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mController = new CardModel(getContext());
        // getExtras() is non-null only when an extra was put, so this activity must be started
        // with "bid", as start() does.
        bId = getIntent().getExtras().getString("bid");
    }

    /**
     * Puts the id under the same "bid" key that onCreate reads.
     */
    public static void start(Context context, String bId) {
        Intent starter = new Intent(context, VIPCardActivity.class);
        starter.putExtra("bid", bId);
        context.startActivity(starter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The request is sent on every onStart, so coming back from another screen refetches the
        // card. The wait indicator is closed first thing in onDataEvent.
        showWait();
        mController.getMemberCardInfo(bId);
    }

    @Override
    protected void setStatuVisiable(int visiaber) {
        // Applies the given visibility to the status background view.
        mVStatuBg.setVisibility(visiaber);
    }

    @Subscribe
    public void onDataEvent(CardDetails event) {
        // Dismissed before the error check, so the indicator also closes when the response is an
        // error.
        dissmisWait();
        // Continues only when ErrorUtils.showError returns false.
        if (!ErrorUtils.showError(event, getContext())) {
            // The local variable shadows the field; assigning it to this.data makes the payload
            // available to onClick.
            CardDetails data = event.data.getReObj();
            this.data = data;
            mTvNo.setText(data.getNo());
            // Concatenating with "" passes a string to setText.
            mTvTikectNum.setText(data.getCouponCount()+"");
            mTvAddress.setText(data.getAddress());
            mTvTel.setText(data.getBusinessTel());
            ShapeDrawable mDrawable = new ShapeDrawable();
            // The bounds come from mBg's current layout position.
            mDrawable.setBounds(mBg.getLeft(), mBg.getTop(), mBg.getRight(), mBg.getBottom());
            int cornerR= DensityUtils.dp2px(getContext(),20);
            // RoundRectShape takes eight outer radii, an x and y pair for each of the four
            // corners, so every corner gets the same 20dp radius.
            float[] radius = {cornerR, cornerR, cornerR, cornerR, cornerR, cornerR, cornerR, cornerR};
            // getColor is expected without the leading '#'; for example "FF8800" becomes
            // "#FF8800". Color.parseColor throws IllegalArgumentException for text it cannot
            // parse.
            final int color=Color.parseColor("#"+data.getColor());
            RoundRectShape r = new RoundRectShape(radius, null, null) {
                @Override
                public void draw(Canvas canvas, Paint paint) {
                    // The paint colour is set on every draw so the shape is always filled with the
                    // card colour. color is final so the anonymous class can capture it.
                    paint.setColor(color);
                    super.draw(canvas, paint);
                }
            };
            mDrawable.setShape(r);
            mBg.setBackgroundDrawable(mDrawable);
            mTvStoreName.setText(data.getBusinessName());
            // Fresco loads the business logo from this URI.
            mSdvStoreIcon.setImageURI(Uri.parse(data.getBusinessLogo()));

        }
    }

    @Override
    protected Object getContent() {
        return R.layout.activity_vipcard;
    }

    @OnClick({R.id.iv_back1, R.id.rl_my_card, R.id.rl_tel, R.id.rl_address})
    public void onClick(View view) {
        switch (view.getId()) {
            // The cases match the four ids listed in @OnClick; any other id falls through the
            // switch.
            case R.id.iv_back1:
                finish();
                break;
            case R.id.rl_my_card:
                PickUpGoodsActivity.start(getContext(),bId,"-1");
                break;
            case R.id.rl_tel:
                // Skips the action when the card has not loaded yet.
                if (data == null) {
                    break;
                }
                // ACTION_VIEW with a tel: URI opens the dialer with the number filled in rather
                // than placing the call.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("tel:" + data.getBusinessTel()));
                startActivity(intent);
                break;
            case R.id.rl_address:
                if (data == null) {
                    break;
                }
                // Opens the map at the business coordinates, labelled with its name and address.
                Map2DActivity.start(getContext(),data.getLat(),data.getLng(),data.getBusinessName(),data.getAddress());
                break;
        }
    }
}
