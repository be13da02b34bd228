/*
 * Lists all orders with pull-to-refresh and guarded load-more. Each onStart and each refresh
 * requests page 1 through AllOrderModel. Load-more asks for the next page only after the previous
 * reply has arrived and the server has reported more pages. Replies come back to allOrder as
 * AllOrderBean events, which update the hasMore and finish flags. They then either replace the
 * adapter's rows (page 1) or append to them.
 */
package com.meltazo.lblcus.module.ordermanage;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.activity.BaseActivity;
import com.meltazo.lblcus.common.ui.EasyNestRefreshView;
import com.meltazo.lblcus.module.ordermanage.adapter.AllOrderAdapter;
import com.meltazo.lblcus.module.ordermanage.bean.AllOrderBean;
import com.meltazo.lblcus.module.ordermanage.bean.AllOrderModel;
import com.meltazo.lblcus.utils.ErrorUtils;
import com.meltazo.lblcus.utils.ListViewUtils;
import com.meltazo.lblcus.utils.RefreshingUtils;
import com.squareup.otto.Subscribe;

public class AllOrderActivity extends BaseActivity {

    AllOrderAdapter adapter;
    AllOrderModel controller;
    @Bind(R.id.rv_content)
    RecyclerView rv_all_order;
    @Bind(R.id.en_rview)
    public EasyNestRefreshView en_rview;
    @Bind(R.id.v_statu)
    View v_statu;
    RefreshingUtils mRefreshingUtils;
    int page = 1;

    /**
     * True while the reply's page count exceeds its page index. For example, count 3 with index 2
     * gives true, and index 3 gives false.
     */
    boolean hasMore;
    /**
     * Set by each response and cleared when load-more sends a request, so load-more stays blocked
     * until a response has arrived.
     */
    boolean finish;

    @Subscribe
    public void allOrder(final AllOrderBean event) {
        // Set before the error check so that a failed reply also unblocks load-more.
        finish = true;
        dissmisWait();
        if (!ErrorUtils.showError(event, getApplicationContext())) {
            hasMore = ((AllOrderBean) event.data).getPageCount() > ((AllOrderBean) event.data).getPageIndex();
            if (page == 1) {
                if (en_rview.isRefreshing()) {
                    mRefreshingUtils.onRefreshed(new EasyNestRefreshView.OnRefreshedListener() {
                        @Override
                        public void onRefreshed() {
                            // fill gets true as its second argument on page 1 and false for later
                            // pages.
                            adapter.fill(event, true, hasMore);
                        }
                    });
                } else {
                    adapter.fill(event, true, hasMore);
                    mRefreshingUtils.onRefreshed();
                }

            } else {
                adapter.fill(event, false, hasMore);
                mRefreshingUtils.onRefreshed();
            }
        } else {
            // A failed later page is undone, so the next load-more asks for the same page again.
            if (page > 1) {
                page--;
            }
            mRefreshingUtils.onRefreshed();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Each start reloads from the first page and drops any later pages loaded before.
        page = 1;
        controller.getAllOrderList(1 + "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new AllOrderAdapter(this);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        rv_all_order.setAdapter(adapter);
        rv_all_order.setLayoutManager(llm);
        en_rview.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        rv_all_order.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        controller = new AllOrderModel(this);
        // 通用刷新
        mRefreshingUtils = new RefreshingUtils(en_rview, new RefreshingUtils.OnRefreshListener() {
            public void onRefreshing() {
                page = 1;
                controller.getAllOrderList(page + "");
            }
        });
        en_rview.setRefreshMaxRate(0.5f);
        // 通用上拉加载
        ListViewUtils vListViewUtils = new ListViewUtils();
        vListViewUtils.setLoadMoreListener(rv_all_order, new ListViewUtils.CallBack() {
            @Override
            public void onLoadMore() {
                // Both flags must be true. finish starts false, so load-more does nothing until
                // the first reply has set it.
                if (finish && hasMore) {
                    finish = false;
                    page++;
                    controller.getAllOrderList(page + "");
                }
            }
        });


        // The wait indicator shown here is dismissed by allOrder when the reply to onStart's
        // request arrives.
        showWait();
    }

    @Override
    protected void setStatuVisiable(int visiaber) {
        v_statu.setVisibility(visiaber);
    }

    @Override
    protected Object getContent() {
        return R.layout.activity_all_order;
    }

    @OnClick(R.id.ll_all_order_back)
    public void goBack() {
        finish();
    }
}
