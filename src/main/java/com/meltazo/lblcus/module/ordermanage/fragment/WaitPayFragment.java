/*
 * Shows orders awaiting payment as a vertical, paged list with pull-to-refresh and load-more.
 * onCreateViewed builds the OrderManageModel and WaitPayAdapter, requests page 1 and hooks the
 * refresh and load-more listeners. Each WaitPayBean response reaches WaitPay, which fills the
 * adapter. The listeners and the handler share page, finish and hasMore, so load-more asks for the
 * next page only after a response has set finish and reported more pages. A successful cancel and
 * the activity's onCall both restart from page 1.
 */
package com.meltazo.lblcus.module.ordermanage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.fragment.BaseFragment;
import com.meltazo.lblcus.common.ui.EasyNestRefreshView;
import com.meltazo.lblcus.common.ui.NoRequestImageView;
import com.meltazo.lblcus.module.ordermanage.OrderManageActivity;
import com.meltazo.lblcus.module.ordermanage.bean.OrderManageModel;
import com.meltazo.lblcus.module.ordermanage.fragment.adapter.WaitPayAdapter;
import com.meltazo.lblcus.module.ordermanage.fragment.bean.CancleOrderBean;
import com.meltazo.lblcus.module.ordermanage.fragment.bean.WaitPayBean;
import com.meltazo.lblcus.utils.ErrorUtils;
import com.meltazo.lblcus.utils.ListViewUtils;
import com.meltazo.lblcus.utils.RefreshingUtils;
import com.meltazo.lblcus.utils.T;
import com.squareup.otto.Subscribe;

public class WaitPayFragment extends BaseFragment implements OrderManageActivity.FragmentCall {

    @Bind(R.id.rv_content)
    RecyclerView rv_wait_pay;
    OrderManageModel controller;
    @Bind(R.id.en_rview)
    public EasyNestRefreshView en_rview;
    WaitPayAdapter adapter;
    /**
     * Number of the page last requested, starting at 1. It rises by one per load-more and falls
     * back by one when a later page fails.
     */
    int page = 1;
    /**
     * Set by every list response, error or not, and cleared when load-more fires, so only one
     * load-more request is in flight at a time.
     */
    boolean finish;// 是否完成这次载入
    /**
     * True when the last successful response had pageCount above pageIndex.
     */
    boolean hasMore;
    @Bind(R.id.iv_refreshing_progress)
    public NoRequestImageView iv_refreshing_progress;
    @Bind(R.id.iv_refreshing_index)
    public NoRequestImageView iv_refreshing_index;
    // 下拉刷新
    RefreshingUtils mRefreshingUtils;

    @Subscribe
    public void cancleOrder(CancleOrderBean event) {
        if (event.data.getSuccess() == 1) {
            T.showShort(getActivity(), "订单取消成功！");
            page = 1;
            controller.getWaitPay("1");
        }
    }

    @Subscribe
    public void WaitPay(final WaitPayBean event) {
        finish = true;
        if (!ErrorUtils.showError(event, getContext())) {
            // Example: pageCount 3 with pageIndex 2 gives hasMore true; pageIndex 3 gives false,
            // and load-more then requests nothing.
            hasMore = ((WaitPayBean) event.data).getPageCount() > ((WaitPayBean) event.data).getPageIndex();
            if (page == 1) {
                if (en_rview.isRefreshing()) {
                    mRefreshingUtils.onRefreshed(new EasyNestRefreshView.OnRefreshedListener() {
                        @Override
                        public void onRefreshed() {
                            adapter.fill(event,true,hasMore);
                        }
                    });
                } else {
                    adapter.fill(event, true, hasMore);
                }
            } else
                adapter.fill(event, false, hasMore);
        } else {
            // If page 3 failed, page drops back to 2 so the next load-more asks for 3 again. Page
            // 1 is never decremented.
            if (page > 1) {
                page--;
            }
            // On error the list keeps its current rows and the refresh state is ended.
            mRefreshingUtils.onRefreshed();
        }

    }
    @Override
    public void onCreateViewed(View root) {
        // 注册刷新回调
        ((OrderManageActivity)getActivity()).addCall(this);
        // The refresh listener reads controller only when a pull happens, which is after
        // controller is assigned below.
        mRefreshingUtils =
                new RefreshingUtils(
                        en_rview,
                        new RefreshingUtils.OnRefreshListener() {
                            @Override
                            public void onRefreshing() {
                                // Resetting page to 1 makes the response take the first-page
                                // branch of WaitPay.
                                page = 1;
                                controller.getWaitPay("1");
                            }
                        }
                );
        en_rview.setRefreshMaxRate(0.5f);
        controller = new OrderManageModel(getContext());
        adapter = new WaitPayAdapter(getActivity(),controller);
        page = 1;
        controller.getWaitPay("1");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv_wait_pay.setLayoutManager(linearLayoutManager);
        rv_wait_pay.setAdapter(adapter);
        new ListViewUtils().setLoadMoreListener(rv_wait_pay, new ListViewUtils.CallBack() {
            @Override
            public void onLoadMore() {
                // When hasMore is false, finish is still cleared, so later scrolls request nothing
                // until another response arrives.
                if (finish) {
                    finish = false;
                    if (hasMore) {
                        page++;
                        controller.getWaitPay(String.valueOf(page));
                    }
                }
            }
        });
    }

    @Override
    protected Object getContent(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_wait_pay;
    }

    @Override
    public void onCall() {
        // Resets to page 1 so the reloaded rows go through the first-page branch of WaitPay.
        page = 1;
        controller.getWaitPay("1");
    }
}
