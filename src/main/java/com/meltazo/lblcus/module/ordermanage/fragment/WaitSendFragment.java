/*
 * Lists orders awaiting shipment with pull-to-refresh and load-more. onCreateViewed builds the
 * OrderManageModel and WaitSendAdapter, wires the listeners and then requests page 1. Each
 * WaitSendBean response goes to WaitSend, which fills the adapter and ends the refresh state.
 * page, finish and hasMore are shared between the listeners and the handler, which gates load-more
 * on a finished response that reported more pages. A reply to a shipping reminder only shows a
 * toast and leaves the list as it is.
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
import com.meltazo.lblcus.module.ordermanage.fragment.adapter.WaitSendAdapter;
import com.meltazo.lblcus.module.ordermanage.fragment.bean.RemindSendRepBean;
import com.meltazo.lblcus.module.ordermanage.fragment.bean.WaitSendBean;
import com.meltazo.lblcus.utils.ErrorUtils;
import com.meltazo.lblcus.utils.ListViewUtils;
import com.meltazo.lblcus.utils.RefreshingUtils;
import com.meltazo.lblcus.utils.T;
import com.squareup.otto.Subscribe;

public class WaitSendFragment extends BaseFragment implements OrderManageActivity.FragmentCall {
    OrderManageModel controller;
    @Bind(R.id.rv_content)
    RecyclerView rv_wait_send;
    WaitSendAdapter adapter;
    @Bind(R.id.en_rview)
    public EasyNestRefreshView en_rview;
    /**
     * Page last requested, starting at 1. It grows with each load-more and drops back by one when
     * a later page fails.
     */
    int page = 1;
    boolean finish;// 是否完成这次载入
    boolean hasMore;
    @Bind(R.id.iv_refreshing_index)
    public NoRequestImageView iv_refreshing_index;
    @Bind(R.id.iv_refreshing_progress)
    public NoRequestImageView iv_refreshing_progress;
    // 下拉刷新
    RefreshingUtils mRefreshingUtils;

    @Subscribe
    public void cancleOrder(RemindSendRepBean event) {
        if (event.data.getSuccess() == 1) {
            T.showShort(getActivity(), "提醒发货成功！");
        }else if (event.data.getSuccess() == -6) {
            T.showShort(getActivity(), "24小时后再通知！");
        }
    }

    @Subscribe
    public void WaitSend(final WaitSendBean event) {
        finish = true;
        if (!ErrorUtils.showError(event, getContext())) {
            // Example: pageCount 2 and pageIndex 1 give hasMore true; pageIndex 2 gives false,
            // ending load-more requests.
            hasMore = ((WaitSendBean) event.data).getPageCount() > ((WaitSendBean) event.data).getPageIndex();
            if (page == 1) {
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
        } else {
            // On error the list keeps its rows, a failed load-more page is requested again next
            // time, and the refresh state is ended.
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
        adapter = new WaitSendAdapter(getActivity(),controller);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv_wait_send.setAdapter(adapter);
        rv_wait_send.setLayoutManager(llm);
        mRefreshingUtils =
                new RefreshingUtils(
                        en_rview,
                        new RefreshingUtils.OnRefreshListener() {
                            @Override
                            public void onRefreshing() {
                                // Resetting page to 1 routes the response through the first-page
                                // branch of WaitSend.
                                page = 1;
                                controller.getWaitSend("1");
                            }
                        }
                );
        en_rview.setRefreshMaxRate(0.5f);
        new ListViewUtils().setLoadMoreListener(rv_wait_send, new ListViewUtils.CallBack() {
            @Override
            public void onLoadMore() {
                // finish is cleared even when hasMore is false, so later scrolls request nothing
                // until another response sets it again.
                if (finish) {
                    finish = false;
                    if (hasMore) {
                        page++;
                        controller.getWaitSend(String.valueOf(page));
                    }
                }
            }
        });
        // The first request is sent only after the adapter and listeners exist.
        controller.getWaitSend("1");
        page=1;
    }

    @Override
    protected Object getContent(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_wait_send;
    }

    @Override
    public void onCall() {
        // Reloads the first page, and page is set back to 1 for the first-page branch of WaitSend.
        controller.getWaitSend("1");
        page=1;
    }
}
