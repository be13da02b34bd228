/*
 * Lists orders awaiting receipt with pull-to-refresh and load-more. onCreateViewed builds the
 * OrderManageModel and WaitReceiveAdapter, requests page 1, and hooks the refresh and scroll
 * listeners. Each WaitReceiveBean response reaches WaitReceive, which fills the adapter and ends
 * the refresh state. page, finish and hasMore are shared between the listeners and the handler, so
 * load-more fires the next request only after a response has arrived and reported more pages. A
 * successful receipt and the activity's onCall both reload from page 1.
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
import com.meltazo.lblcus.module.ordermanage.fragment.adapter.WaitReceiveAdapter;
import com.meltazo.lblcus.module.ordermanage.fragment.bean.ReceivedBean;
import com.meltazo.lblcus.module.ordermanage.fragment.bean.WaitReceiveBean;
import com.meltazo.lblcus.utils.ErrorUtils;
import com.meltazo.lblcus.utils.ListViewUtils;
import com.meltazo.lblcus.utils.RefreshingUtils;
import com.meltazo.lblcus.utils.T;
import com.squareup.otto.Subscribe;

public class WaitReceiveFragment extends BaseFragment implements OrderManageActivity.FragmentCall{

    OrderManageModel controller;
    @Bind(R.id.rv_content)
    RecyclerView rv_wait_receive;
    WaitReceiveAdapter adapter;
    boolean finish;// 是否完成这次载入
    boolean hasMore;// 是否还有更多
    /**
     * Page last requested, starting at 1. It rises per load-more and falls back by one when a
     * later page fails.
     */
    int page = 1;
    @Bind(R.id.iv_refreshing_progress)
    public NoRequestImageView iv_refreshing_progress;
    @Bind(R.id.iv_refreshing_index)
    public NoRequestImageView iv_refreshing_index;
    @Bind(R.id.en_rview)
    public EasyNestRefreshView en_rview;
    // 下拉刷新
    RefreshingUtils mRefreshingUtils;
    @Subscribe
    public void updateOrder(ReceivedBean event) {
        if (event.data.getSuccess() == 1) {
            page =1;
            T.showShort(getActivity(), "收货成功！");
            controller.getWaitReceive("1");
        }
    }

    @Subscribe
    public void WaitReceive(final WaitReceiveBean event) {
        finish = true;
        if (!ErrorUtils.showError(event, getContext())) {
            // Example: pageCount 4 and pageIndex 1 give hasMore true; pageIndex 4 gives false.
            hasMore = ((WaitReceiveBean) event.data).getPageCount() > ((WaitReceiveBean) event.data).getPageIndex();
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
                    en_rview.onRefreshed();
                }
            } else {
                adapter.fill(event, false, hasMore);
                en_rview.onRefreshed();
            }
        } else {
            // On error the list keeps its rows, a failed later page is requested again on the
            // next load-more, and the refresh state is ended.
            if (page > 1) {
                page--;
            }
            mRefreshingUtils.onRefreshed();
        }

    }
    @Override
    public void onCreateViewed(View root) {
        ((OrderManageActivity) getActivity()).addCall(this);
        controller = new OrderManageModel(getContext());
        page = 1;
        controller.getWaitReceive("1");
        adapter = new WaitReceiveAdapter(getActivity(),controller);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv_wait_receive.setAdapter(adapter);
        rv_wait_receive.setLayoutManager(llm);
        mRefreshingUtils =
                new RefreshingUtils(
                        en_rview,
                        new RefreshingUtils.OnRefreshListener() {
                            @Override
                            public void onRefreshing() {
                                // Resetting page to 1 makes the response take the first-page
                                // branch of WaitReceive.
                                page = 1;
                                controller.getWaitReceive("1");
                            }
                        }
                );
        en_rview.setRefreshMaxRate(0.5f);
        new ListViewUtils().setLoadMoreListener(rv_wait_receive, new ListViewUtils.CallBack() {
            @Override
            public void onLoadMore() {
                // A cleared finish blocks repeat requests while one is pending. When hasMore is
                // false, finish is still cleared, so scrolling stays inert until the next
                // response.
                if (finish) {
                    finish = false;
                    if (hasMore) {
                        page++;
                        controller.getWaitReceive(String.valueOf(page));
                    }
                }
            }
        });
    }


    @Override
    protected Object getContent(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_wait_receive;
    }

    @Override
    public void onCall() {
        // Restarts paging so the reloaded list goes through the first-page branch.
        page = 1;
        controller.getWaitReceive("1");
    }
}
