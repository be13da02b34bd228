/*
 * Shows a paged, pull-to-refresh list of collected stores: it loads pages through
 * CollectModel.getMyCollectStore and receives each result as an Otto event in getCollectStore.
 * page, hasMore and finish are shared between the load-more callback, the refresh callback and
 * that handler. A further page is requested only after the previous response has come back and it
 * reported more pages. Any BaseResponseBean event sends the list back to page 1.
 */
package com.meltazo.lblcus.module.user.collect.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.bean.BaseResponseBean;
import com.meltazo.lblcus.common.fragment.BaseFragment;
import com.meltazo.lblcus.common.ui.EasyNestRefreshView;
import com.meltazo.lblcus.common.ui.NoRequestImageView;
import com.meltazo.lblcus.module.user.collect.CollectModel;
import com.meltazo.lblcus.module.user.collect.adapter.CollectStoreAdapter;
import com.meltazo.lblcus.module.user.collect.bean.CollectStoreBean;
import com.meltazo.lblcus.utils.ErrorUtils;
import com.meltazo.lblcus.utils.ListViewUtils;
import com.meltazo.lblcus.utils.RefreshingUtils;
import com.squareup.otto.Subscribe;

public class CollectStoreFragment extends BaseFragment {
    @Bind(R.id.iv_refreshing_index)
    NoRequestImageView ivRefreshingIndex;
    @Bind(R.id.iv_refreshing_progress)
    NoRequestImageView ivRefreshingProgress;
    @Bind(R.id.en_rview)
    EasyNestRefreshView enRview;
    @Bind(R.id.rv_content)
    RecyclerView rvContent;
    CollectStoreAdapter adapter;
    CollectModel controller;
    /**
     * Last page requested, starting at 1. It goes up before a load-more request and back down if
     * that request fails.
     */
    int page = 1;
    boolean hasMore;
    /**
     * True between a response and the next load-more trigger. It keeps scrolling from sending
     * overlapping page requests, and its initial false blocks load-more before the first response.
     */
    boolean finish;
    RefreshingUtils mRefreshingUtils;

    @Subscribe
    public void getCollectStore(final CollectStoreBean event) {
        dissmisWait();
        finish = true;
        if (!ErrorUtils.showError(event, getContext())) {
            // For example, pageCount 4 and pageIndex 1 leave more pages, while 1 and 1 do not.
            hasMore = ((CollectStoreBean) event.data).getPageCount() > ((CollectStoreBean) event.data).getPageIndex();
            if (page == 1) {
                // A pull-to-refresh defers filling until mRefreshingUtils reports the refresh
                // finished. A first load fills at once and then ends the refresh state.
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
            // A failed later page is given back so scrolling retries it. The first page stays at
            // 1.
            if (page > 1) {
                page--;
            }
            // On error the refresh indicator stops and the shown rows stay.
            mRefreshingUtils.onRefreshed();
        }
    }

    @Subscribe
    public void onCollectionEvent(BaseResponseBean event) {
        // Resets paging and reloads the first page for every event of this type, including error
        // responses.
        page = 1;
        controller.getMyCollectStore("1");
    }

    @Override
    protected Object getContent(LayoutInflater inflater) {
        return R.layout.fragment_collect_store;
    }

    @Override
    public void onCreateViewed(View root) {
        root.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        rvContent.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        showWait();
        controller = new CollectModel(getContext());
        mRefreshingUtils = new RefreshingUtils(enRview, new RefreshingUtils.OnRefreshListener() {
            @Override
            public void onRefreshing() {
                page = 1;
                controller.getMyCollectStore("1");
            }
        });
        // First request for page 1. The refresh listener above sends the same request on
        // pull-down.
        controller.getMyCollectStore("1");
        enRview.setRefreshMaxRate(0.5f);
        adapter = new CollectStoreAdapter(getActivity(), controller);
        RecyclerView.LayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvContent.setLayoutManager(llm);
        rvContent.setAdapter(adapter);
        new ListViewUtils().setLoadMoreListener(rvContent, new ListViewUtils.CallBack() {
            @Override
            public void onLoadMore() {
                // finish is cleared even when hasMore is false, so load-more stays idle until
                // another response, e.g. from a refresh, sets it again.
                if (finish) {
                    finish = false;
                    if (hasMore) {
                        page = page + 1;
                        controller.getMyCollectStore(String.valueOf(page));
                    }
                }
            }
        });
    }
}
