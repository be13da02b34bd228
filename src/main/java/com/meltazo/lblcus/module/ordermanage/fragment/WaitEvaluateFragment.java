/*
 * Shows a paged list of orders awaiting evaluation, with pull-to-refresh and load-more.
 * onCreateViewed registers the fragment with OrderManageActivity, builds the adapter and
 * listeners, and requests page 1. onResume, a pull refresh, onCall and a successful EvaluateBean
 * each reset page to 1 and request it again. Replies arrive as WaitEvaluateBean through Otto: page
 * 1 replaces the adapter contents and later pages are appended. page, finish and hasMore are
 * shared between the reply handler and the load-more callback so that only one load-more request
 * runs at a time.
 */
package com.meltazo.lblcus.module.ordermanage.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import com.meltazo.lblcus.module.ordermanage.evaluate.bean.EvaluateBean;
import com.meltazo.lblcus.module.ordermanage.fragment.adapter.WaitEvaluateAdapter;
import com.meltazo.lblcus.module.ordermanage.fragment.bean.WaitEvaluateBean;
import com.meltazo.lblcus.utils.ErrorUtils;
import com.meltazo.lblcus.utils.ListViewUtils;
import com.meltazo.lblcus.utils.RefreshingUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class WaitEvaluateFragment extends BaseFragment implements OrderManageActivity.FragmentCall {
    @Bind(R.id.iv_refreshing_progress)
    public NoRequestImageView iv_refreshing_progress;
    @Bind(R.id.iv_refreshing_index)
    public NoRequestImageView iv_refreshing_index;
    @Bind(R.id.en_rview)
    public EasyNestRefreshView en_rview;
    @Bind(R.id.rv_content)
    RecyclerView rv_wait_evaluate;
    RefreshingUtils mRefreshingUtils;
    OrderManageModel controller;
    WaitEvaluateAdapter adapter;
    /**
     * Last requested page, counted from 1.
     */
    int page = 1;
    /**
     * Becomes true when a reply arrives; load-more sets it false before requesting, which blocks a
     * second load-more until the next reply.
     */
    boolean finish;
    /**
     * True when the server reports more pages than the one just received.
     */
    boolean hasMore;
    List list = new ArrayList<>();
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        // Returning to this fragment, for example from EvaluateActivity, reloads the list from
        // page 1.
        controller.getWaitEvaluate("1");
    }

    @Subscribe
    public void returnPro(EvaluateBean event){
        // A success value of 1 on the evaluation reply triggers a reload from page 1.
        if (event.data.getSuccess() == 1){
            page = 1;
            controller.getWaitEvaluate("1");
        }
    }
    @Subscribe
    public void WaitEvaluate(final WaitEvaluateBean event) {
        // Set before the error check, so a failed reply also re-enables load-more.
        finish = true;
        if (!ErrorUtils.showError(event, getContext())) {
            // Example: pageCount 3 with pageIndex 2 gives true, so one more page can be requested.
            hasMore = ((WaitEvaluateBean) event.data).getPageCount()>((WaitEvaluateBean) event.data).getPageIndex();
            if (page == 1) {
                // During a pull refresh, the adapter is filled inside the callback given to
                // mRefreshingUtils.onRefreshed instead of immediately.
                if (en_rview.isRefreshing()) {
                    mRefreshingUtils.onRefreshed(new EasyNestRefreshView.OnRefreshedListener() {
                        @Override
                        public void onRefreshed() {
                            adapter.fill(event, true);
                        }
                    });
                } else {
                    adapter.fill(event, true);
                    en_rview.onRefreshed();
                }
            } else {
                // false appends this page to the existing rows instead of replacing them.
                adapter.fill(event, false);
                en_rview.onRefreshed();
            }
        } else {
            // Rolls back the failed load-more so the next scroll asks for the same page again;
            // page 1 is never decremented.
            if (page > 1) {
                page--;
            }
            mRefreshingUtils.onRefreshed();
        }
    }

    @Override
    protected Object getContent(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_wait_evaluate;
    }

    @Override
    public void onCreateViewed(View root) {
        ((OrderManageActivity) getActivity()).addCall(this);
        controller = new OrderManageModel(getContext());
        controller.getWaitEvaluate("1");
        adapter = new WaitEvaluateAdapter(getActivity());
        LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv_wait_evaluate.setLayoutManager(llm);
        rv_wait_evaluate.setAdapter(adapter);
        mRefreshingUtils = new RefreshingUtils(en_rview, new RefreshingUtils.OnRefreshListener() {
            @Override
            public void onRefreshing() {
                page = 1;
                controller.getWaitEvaluate("1");
            }
        });
        en_rview.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        rv_wait_evaluate.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        en_rview.setRefreshMaxRate(0.5f);
        new ListViewUtils().setLoadMoreListener(rv_wait_evaluate, new ListViewUtils.CallBack() {
            @Override
            public void onLoadMore() {
                // finish is cleared even when hasMore is false, and only the next reply, such as
                // one from a refresh or onCall, sets it true again.
                if (finish) {
                    finish = false;
                    if (hasMore) {
                        // Example: after page 2 arrives with more pages left, the next scroll
                        // requests "3".
                        page++;
                        controller.getWaitEvaluate(String.valueOf(page));
                    }
                }
            }
        });
    }

    @Override
    public void onCall() {
        page = 1;
        controller.getWaitEvaluate("1");

    }
}
