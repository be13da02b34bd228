/*
 * Shows a paged list of un-redeemed pick-up coupons for one business and links to the expired
 * list. Paging works as in the expired screen, but requests go through controller.pickUp, and the
 * first load happens in onStart only while the list is empty. gotoOther marks that the expired
 * screen has been opened on top. Both screens take PickUpBean results, so while gotoOther is set
 * card drops every event; onStart clears it when this screen is visible again.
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

public class PickUpGoodsActivity extends BaseActivity {

    @Bind(R.id.en_rview)
    EasyNestRefreshView enRview;
    @Bind(R.id.rv_content)

    RecyclerView rvContent;
    /**
     * Passed to PickUpAdapter; the expired screen passes "1".
     */
    String type = "0";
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
    boolean gotoOther;
    /**
     * Set by each handled response and cleared by load-more, so at most one next-page request is
     * outstanding.
     */
    boolean finish;

    @Subscribe
    public void card(final PickUpBean event) {
        // ignore results meant for the expired-coupons screen opened on top
        if(!gotoOther) {
            dissmisWait();
            finish = true;
            if (!ErrorUtils.showError(event, getContext())) {
                // For example pageCount 4 with pageIndex 4 gives false, which ends paging.
                hasMore = ((PickUpBean) event.data).getPageCount() > ((PickUpBean) event.data).getPageIndex();
                if (page == 1) {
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
                    adapter.fill(event, false, hasMore);
                    enRview.onRefreshed();
                }
            } else {
                // A failed later page is rolled back, for example from 3 to 2, so the next
                // load-more asks for page 3 again while the list is kept.
                if (page > 1) {
                    page--;
                }
                mRefreshingUtils.onRefreshed();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    public static void start(Context context, String businessid, String couponType) {
        Intent starter = new Intent(context, PickUpGoodsActivity.class);
        starter.putExtra("businessid", businessid);
        starter.putExtra("couponType", couponType);
        context.startActivity(starter);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        businessid = getIntent().getStringExtra("businessid");
        couponType = getIntent().getStringExtra("couponType");
        // couponType must not be null, because switching on a null String throws
        // NullPointerException; only "0" sets the title.
        switch (couponType)
        {
            case "0":
                mTvStatu.setText("未核销");
                break;
        }
        enRview.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        rvContent.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        adapter = new PickUpAdapter(this, type);
        final LinearLayoutManager llm = new LinearLayoutManager(getContext());

        rvContent.setAdapter(adapter);
        rvContent.setLayoutManager(llm);




        controller = new PickUpGoodsModel(getContext());
        // Pull-to-refresh always reloads from page 1, and card then replaces the list.
        mRefreshingUtils = new RefreshingUtils(enRview, new RefreshingUtils.OnRefreshListener() {
            @Override
            public void onRefreshing() {
                page = 1;
                controller.pickUp("1", businessid,couponType);
            }
        });
        enRview.setRefreshMaxRate(0.5f);

        ListViewUtils listViewUtils = new ListViewUtils();
        listViewUtils.setLoadMoreListener(rvContent, new ListViewUtils.CallBack() {
            @Override
            public void onLoadMore() {
                // Until the pending response arrives this returns without a request; when there
                // are no more pages the flag is still cleared.
                if(finish) {
                    finish = false;
                    if (hasMore) {
                        page++;
                        controller.pickUp(String.valueOf(page), businessid,couponType);
                    }
                }
            }
        });

    }

    @OnClick(R.id.iv_go_lose_efficacy)
    public void goLoseEfficacy() {
        // Set before the launch, so this screen's card ignores events until onStart runs again.
        gotoOther = true;
        LoseEfficacyActivity.start(getContext(), businessid,couponType);
    }

    @Override
    protected void setStatuVisiable(int visiaber) {
        v_statu.setVisibility(visiaber);
    }

    @Override
    protected Object getContent() {
        return R.layout.activity_pick_up_goods;
    }

    @OnClick(R.id.ll_back)
    public void goBack() {
        finish();
    }

    @Override
    public void onStart() {

        super.onStart();
      // Cleared before the item-count check, so the response to the request below is handled.
      gotoOther =false;
        // Coming back from the expired screen keeps the loaded list instead of fetching it again;
        // page 1 is requested here only when the list is empty.
        if(adapter.getItemCount()<=0) {
            showWait();
            controller.pickUp("1", businessid,couponType);
        }
    }
}
