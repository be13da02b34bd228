/*
 * Shows the user's refund orders in a paged list with pull-to-refresh and load-more. Every fetch
 * goes through RefundModel.getRefunList with a page number, and results come back to the
 * otto-subscribed refund method, which replaces the list for page 1 and appends for later pages.
 * The fields page, hasMore and finish together decide when another page may be requested;
 * returnPro reloads page 1 after a successful return.
 */
package com.meltazo.lblcus.module.ordermanage.refund;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.activity.BaseActivity;
import com.meltazo.lblcus.common.ui.EasyNestRefreshView;
import com.meltazo.lblcus.common.ui.NoRequestImageView;
import com.meltazo.lblcus.module.ordermanage.refund.adapter.RefundAdapter;
import com.meltazo.lblcus.module.ordermanage.refund.bean.RefundBean;
import com.meltazo.lblcus.module.ordermanage.refund.bean.RefundModel;
import com.meltazo.lblcus.module.ordermanage.refund.returnpro.bean.ReturnProBean;
import com.meltazo.lblcus.utils.ErrorUtils;
import com.meltazo.lblcus.utils.ListViewUtils;
import com.meltazo.lblcus.utils.RefreshingUtils;
import com.squareup.otto.Subscribe;

public class RefundActivity extends BaseActivity {
    @Bind(R.id.rv_content)
    RecyclerView rv_refund;
    @Bind(R.id.en_rview)
    public EasyNestRefreshView en_rview;
    @Bind(R.id.iv_refreshing_index)
    public NoRequestImageView iv_refreshing_index;
    @Bind(R.id.iv_refreshing_progress)
    public NoRequestImageView iv_refreshing_progress;
    @Bind(R.id.v_statu)
    View v_statu;

    boolean hasMore;
    int page = 1;
    RefreshingUtils mRefreshingUtils;
    RefundAdapter adapter;
    RefundModel controller;
    /**
     * Starts false and turns true on each refund response, success or failure; load-more clears
     * it, so at most one next-page request is outstanding and none goes out before the first
     * response.
     */
    boolean finish;


    @Subscribe
    public void returnPro(ReturnProBean event) {
        if (event.data.getSuccess() == 1) {
            page = 1;
            controller.getRefunList("1");
        }
    }

    @Subscribe
    public void refund(final RefundBean event) {
        finish = true;
        if (!ErrorUtils.showError(event, getApplicationContext())) {//请求成功
            // For example pageCount 3 and pageIndex 2 allow another page; 3 and 3 stop load-more.
            hasMore = ((RefundBean) event.data).getPageCount() > ((RefundBean) event.data).getPageIndex();
            if (page == 1) {
                // While the pull indicator is showing, the new data is filled only from the
                // onRefreshed callback of RefreshingUtils.
                if (en_rview.isRefreshing()) {
                    mRefreshingUtils.onRefreshed(new EasyNestRefreshView.OnRefreshedListener() {
                        @Override
                        public void onRefreshed() {
                            adapter.fill(event, true, hasMore);
                        }
                    });
                } else {
                    adapter.fill(event, true, hasMore);
                    en_rview.onRefreshed();
                }
            } else {
                adapter.fill(event, false, hasMore);
                en_rview.onRefreshed();
            }
        } else {//请求失败
            // A failed next page rolls page back, so the next scroll retries the same number; page
            // 1 never drops below 1.
            if (page > 1) {
                page--;
            }
            mRefreshingUtils.onRefreshed();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new RefundAdapter(this);
        rv_refund.setAdapter(adapter);
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_refund.setLayoutManager(llm);
        rv_refund.setAdapter(adapter);
        controller = new RefundModel(getApplicationContext());
        controller.getRefunList("1");

        mRefreshingUtils = new RefreshingUtils(en_rview, new RefreshingUtils.OnRefreshListener() {
            @Override
            public void onRefreshing() {
                page = 1;
                controller.getRefunList("1");
            }
        });
        en_rview.setRefreshMaxRate(0.5f);
        new ListViewUtils().setLoadMoreListener(rv_refund, new ListViewUtils.CallBack() {
            @Override
            public void onLoadMore() {
                // Requires finish, meaning the previous response has arrived; page is raised
                // before the request so the reply lands in the append branch of refund.
                if (finish) {
                    finish = false;
                    if (hasMore) {
                        page++;
                        controller.getRefunList(page + "");
                    }
                }
            }
        });
    }

    @OnClick(R.id.ll_bank_carde_back)
    public void goBack() {
        finish();
    }

    @Override
    protected void setStatuVisiable(int visiaber) {
        v_statu.setVisibility(visiaber);
    }

    @Override
    protected Object getContent() {
        return R.layout.activity_refund;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each time the activity becomes visible, paging restarts from page 1 and the list is
        // reloaded.
        page = 1;
        controller.getRefunList("1");
        adapter.notifyDataSetChanged();
    }
}
