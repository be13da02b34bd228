/*
 * Shows a paged list of expired pick-up coupons for one business, whose id and coupon type come
 * from start's extras. onStart and pull-to-refresh request page 1, and scrolling to the end
 * requests the next page. Each response arrives as a PickUpBean in card, which fills the adapter.
 * The page, hasMore and finish fields are shared by these paths: finish lets only one load-more
 * request be pending at a time, and hasMore comes from the last response.
 */
package com.meltazo.lblcus.module.card;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.activity.BaseActivity;
import com.meltazo.lblcus.common.ui.EasyNestRefreshView;
import com.meltazo.lblcus.module.card.adapter.PickUpAdapter;
import com.meltazo.lblcus.module.card.bean.PickUpBean;
import com.meltazo.lblcus.module.card.bean.PickUpGoodsModel;
import com.meltazo.lblcus.utils.ErrorUtils;
import com.meltazo.lblcus.utils.ListViewUtils;
import com.meltazo.lblcus.utils.RefreshingUtils;
import com.squareup.otto.Subscribe;

public class LoseEfficacyActivity extends BaseActivity {

    @Bind(R.id.en_rview)
    EasyNestRefreshView enRview;
    @Bind(R.id.rv_content)
    RecyclerView rvContent;
    String type = "1";
    boolean hasMore;
    private String couponType;
    int page = 1;
    @Bind(R.id.tv_statu)
    TextView mTvStatu;
    PickUpAdapter adapter;
    String businessid;
    @Bind(R.id.v_statu)
    View v_statu;
    PickUpGoodsModel controller;
    RefreshingUtils mRefreshingUtils;
    boolean finish;

    @Subscribe
    public void card(final PickUpBean event) {
        dissmisWait();
        // Re-enables load-more after every response, errors included, so a failed page can be
        // asked for again.
        finish = true;
        if (!ErrorUtils.showError(event, getContext())) {
            // For example pageCount 3 with pageIndex 2 gives true, while 3 with 3 gives false and
            // stops further next-page requests.
            hasMore = ((PickUpBean) event.data).getPageCount() > ((PickUpBean) event.data).getPageIndex();
            if (page == 1) {
                // During a pull-to-refresh the list is replaced only once the refresh indicator
                // has closed; otherwise it is replaced at once.
                if (enRview.isRefreshing()) {
                    mRefreshingUtils.onRefreshed(new EasyNestRefreshView.OnRefreshedListener() {
                        @Override
                        public void onRefreshed() {
                            adapter.fill(event, true, hasMore);
                        }
                    });
                } else {
                    adapter.fill(event, true, hasMore);
                    enRview.onRefreshed();
                }
            } else {
                // Later pages are appended instead of replacing the list.
                adapter.fill(event, false, hasMore);
                enRview.onRefreshed();
            }
        } else {
            // On error the refresh indicator is closed and a failed page is requested again on the
            // next load-more; the current list is kept.
            if (page > 1) {
                page--;
            }
            mRefreshingUtils.onRefreshed();
        }

    }

    public static void start(Context context, String businessid, String couponType) {
        Intent starter = new Intent(context, LoseEfficacyActivity.class);
        starter.putExtra("businessid", businessid);
        starter.putExtra("couponType", couponType);
        context.startActivity(starter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The bound views are used just below, so they must already be bound when super.onCreate
        // returns.
        businessid = getIntent().getStringExtra("businessid");
        couponType = getIntent().getStringExtra("couponType");
        // Switching on a String throws NullPointerException when the couponType extra is missing;
        // only "0" changes the title, and other values keep the layout's text.
        switch (couponType)
        {
            case "0":
                mTvStatu.setText("已失效");
                break;
        }

        adapter = new PickUpAdapter(this, type);
        final LinearLayoutManager llm = new LinearLayoutManager(getContext());

        rvContent.setAdapter(adapter);
        rvContent.setLayoutManager(llm);


        controller = new PickUpGoodsModel(getContext());
        mRefreshingUtils = new RefreshingUtils(enRview, new RefreshingUtils.OnRefreshListener() {
            @Override
            public void onRefreshing() {
                page = 1;
                controller.losePickUp("1", businessid,couponType);
            }
        });



        enRview.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        rvContent.setBackgroundDrawable(new ColorDrawable(Color.WHITE));



        enRview.setRefreshMaxRate(0.5f);

        ListViewUtils listViewUtils = new ListViewUtils();
        listViewUtils.setLoadMoreListener(rvContent, new ListViewUtils.CallBack() {
            @Override
            public void onLoadMore() {
                // While a response is pending this does nothing; when hasMore is false the flag is
                // still cleared, so load-more stays idle until the next response sets it again.
                if (finish) {
                    finish = false;
                    if (hasMore) {
                        page++;
                        controller.losePickUp(String.valueOf(page), businessid,couponType);
                    }

                }
            }
        });

    }

    @Override
    protected void setStatuVisiable(int visiaber) {
        v_statu.setVisibility(visiaber);
    }

    @OnClick(R.id.ll_back)
    public void goBack() {
        // This calls the Activity's finish(), not the finish field, so it closes the screen.
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the screen becomes visible, so the list is reloaded from page 1; card
        // dismisses the wait indicator.
        showWait();
        page = 1;
        controller.losePickUp("1", businessid,couponType);
    }

    @Override
    protected Object getContent() {
        return R.layout.activity_lose_efficacy;
    }
}
