/*
 * Shows a paged, pull-to-refresh list of collected products: it requests pages through
 * CollectModel and gets the results back as Otto events in getCollectPro. The fields page, hasMore
 * and finish are shared by the load-more callback, the refresh callback and the event handler. A
 * further page is requested only after the previous response has arrived and it reported more
 * pages. Page 1 and later pages are passed to the adapter with different flags. A collection
 * change event resets the list to page 1.
 */
package com.meltazo.lblcus.module.user.collect.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.bean.BaseResponseBean;
import com.meltazo.lblcus.common.fragment.BaseFragment;
import com.meltazo.lblcus.common.ui.EasyNestRefreshView;
import com.meltazo.lblcus.common.ui.NoRequestImageView;
import com.meltazo.lblcus.module.user.collect.CollectModel;
import com.meltazo.lblcus.module.user.collect.adapter.CollectAdapter;
import com.meltazo.lblcus.module.user.collect.bean.CollectBean;
import com.meltazo.lblcus.utils.ErrorUtils;
import com.meltazo.lblcus.utils.ListViewUtils;
import com.meltazo.lblcus.utils.RefreshingUtils;
import com.squareup.otto.Subscribe;

public class CollectFragment extends BaseFragment {
    @Bind(R.id.iv_refreshing_index)
    NoRequestImageView ivRefreshingIndex;
    @Bind(R.id.iv_refreshing_progress)
    NoRequestImageView ivRefreshingProgress;
    @Bind(R.id.en_rview)
    EasyNestRefreshView enRview;
    @Bind(R.id.rv_content)
    RecyclerView rvContent;
    CollectAdapter adapter;
    CollectModel controller;
    /**
     * Number of the last page requested, starting at 1. It is raised just before each load-more
     * request and lowered again if that request fails.
     */
    int page = 1;
    /**
     * Set from each successful response, e.g. pageCount 3 with pageIndex 2 gives true, and
     * pageCount 2 with pageIndex 2 gives false.
     */
    boolean hasMore;
    /**
     * Set when a response arrives and cleared when load-more fires, so scrolling cannot send a
     * second page request while one is pending. Its initial false blocks load-more until the first
     * response.
     */
    boolean finish;
    RefreshingUtils mRefreshingUtils;

    @Subscribe
    public void getCollectPro(final CollectBean event) {
        dissmisWait();
        finish = true;
        if (!ErrorUtils.showError(event, getContext())) {
            Config.getConfig().modifyUser = true;
            hasMore = ((CollectBean) event.data).getPageCount() > ((CollectBean) event.data).getPageIndex();
            if (page == 1) {
                // After a pull-to-refresh, the new rows are filled only once mRefreshingUtils
                // reports the refresh finished. Otherwise they are filled at once and the view is
                // told the refresh is over.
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
                // Pages after the first pass false to fill where page 1 passes true.
                adapter.fill(event, false, hasMore);
                enRview.onRefreshed();
            }
        } else {
            // A failed load-more rolls page back, so the next scroll asks for the same page again.
            // Page 1 is never lowered below 1.
            if (page > 1) {
                page--;
            }
            // On error the refresh indicator is stopped and the list keeps its current rows.
            mRefreshingUtils.onRefreshed();
        }
    }

    @Subscribe
    public void onCollectionEvent(BaseResponseBean event) {
        if (!ErrorUtils.isError(event)) {
            Config.getConfig().modifyUser = true;
        }
        // Paging is reset and page 1 reloaded for every such event, whether or not it carries an
        // error.
        page = 1;
        controller.getMyCollectPro("1");
    }

    @Override
    protected Object getContent(LayoutInflater inflater) {
        return R.layout.fragment_collect;
    }

    @Override
    public void onCreateViewed(View root) {
        root.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        rvContent.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Dismissed in getCollectPro by the first response, successful or not.
        showWait();
        controller = new CollectModel(getActivity());
        mRefreshingUtils = new RefreshingUtils(enRview, new RefreshingUtils.OnRefreshListener() {
            @Override
            public void onRefreshing() {
                page = 1;
                controller.getMyCollectPro("1");
            }
        });
        // Initial load of page 1. Pull-to-refresh repeats the same request through the listener
        // above.
        controller.getMyCollectPro("1");
        enRview.setRefreshMaxRate(0.5f);
        adapter = new CollectAdapter(getActivity(), controller);
        RecyclerView.LayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvContent.setAdapter(adapter);
        rvContent.setLayoutManager(llm);
        new ListViewUtils().setLoadMoreListener(rvContent, new ListViewUtils.CallBack() {
            @Override
            public void onLoadMore() {
                // finish is cleared before hasMore is checked. So when no pages remain, load-more
                // stays off until another response arrives, e.g. after a pull-to-refresh.
                if (finish) {
                    finish = false;
                    if (hasMore) {
                        page = page + 1;
                        controller.getMyCollectPro(String.valueOf(page));
                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife.bind fills the four @Bind fields from rootView through
        // CollectFragment$$ViewBinder.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields after the base class has torn down the view.
        ButterKnife.unbind(this);
    }
}
