/*
 * Shows a paged global sales ranking in a pull-to-refresh list. After the views are bound,
 * onCreateViewed wires the RecyclerView to a GlobalAdapter and hooks pull-to-refresh and load-more
 * to TeamModel.getGlobalSaleUserList, then requests page 1. Results arrive as GlobalRankBean
 * events in onDataEvent, which replaces the adapter's data for page 1 and appends it for later
 * pages. The page field is shared by the refresh callback, the load-more callback and the error
 * path, which rolls it back.
 */
package com.meltazo.lblcus.module.rank.globalrank;

import android.os.Bundle;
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
import com.meltazo.lblcus.module.home.team.bean.TeamModel;
import com.meltazo.lblcus.module.rank.globalrank.adapter.GlobalAdapter;
import com.meltazo.lblcus.module.rank.globalrank.bean.GlobalRankBean;
import com.meltazo.lblcus.utils.ErrorUtils;
import com.meltazo.lblcus.utils.ListViewUtils;
import com.meltazo.lblcus.utils.RefreshingUtils;
import com.squareup.otto.Subscribe;

public class GlobalFragment extends BaseFragment {
    @Bind(R.id.rv_content)
    RecyclerView rv_yestoday;
    @Bind(R.id.en_rview)
    public EasyNestRefreshView en_rview;
    @Bind(R.id.iv_refreshing_index)
    public NoRequestImageView iv_refreshing_index;
    @Bind(R.id.iv_refreshing_progress)
    public NoRequestImageView iv_refreshing_progress;
    GlobalAdapter adapter;
    TeamModel mController;
    RefreshingUtils mRefreshingUtils;
    /**
     * Page last requested. The request sends it as a decimal string, so page 2 becomes "2".
     */
    private int page = 1;

    public static GlobalFragment newInstance() {
        GlobalFragment fragment = new GlobalFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TeamModel is created here, before onCreateViewed issues any request through it.
        mController = new TeamModel(getContext());
    }

    @Override
    public void onCreateViewed(View root) {
        LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager
                .VERTICAL, false);
        adapter = new GlobalAdapter(getActivity(), rv_yestoday);
        rv_yestoday.setAdapter(adapter);
        rv_yestoday.setLayoutManager(llm);
        mRefreshingUtils = new RefreshingUtils(en_rview, new RefreshingUtils.OnRefreshListener() {
            @Override
            public void onRefreshing() {
                page = 1;
                mController.getGlobalSaleUserList(page + "");
            }
        });
        en_rview.setRefreshMaxRate(0.5F);
        // Load more only advances while the adapter still reports more pages and no refresh is
        // running, so a refresh that reset page to 1 is not followed by a stray page++ request.
        new ListViewUtils().setLoadMoreListener(rv_yestoday, new ListViewUtils.CallBack() {
            @Override
            public void onLoadMore() {
                if (adapter.hasMore()) {
                    if (!en_rview.isRefreshing()) {
                        page++;
                        mController.getGlobalSaleUserList(page + "");
                    }
                }
            }
        });
        page = 1;
        showWait();
        mController.getGlobalSaleUserList(page + "");
    }

    @Override
    protected Object getContent(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        return R.layout.fragment_yestoday;
    }

    @Subscribe
    public void onDataEvent(final GlobalRankBean event) {
        // Events that arrive while the fragment is hidden are dropped before the wait indicator is
        // dismissed.
        if (isHidden()) return;
        dissmisWait();
        if (!ErrorUtils.showError(event, getContext())) {
            final GlobalRankBean vBean = event.data.getReObj();
            // More pages exist while pageCount exceeds pageIndex. With pageCount 3, page 2 sets
            // true and page 3 sets false, which stops onLoadMore from requesting further pages.
            adapter.setHasMore(event.data.getPageCount() > event.data.getPageIndex());
            if (event.data.getPageIndex() == 1) {//刷新的。第一页数据
                if (en_rview.isRefreshing()) {//正在刷新的情况，要回调刷新结束
                    mRefreshingUtils.onRefreshed(new EasyNestRefreshView.OnRefreshedListener() {
                        @Override
                        public void onRefreshed() {
                            adapter.initData(vBean);
                        }
                    });
                } else {    //其他情况，自动加载的，设置刷新数据完成
                    adapter.initData(vBean);
                }
            } else {//加载更多时 跟新更多的
                adapter.loadMore(vBean.getReInfo());
            }
        } else {//刷新结束
            // Undoes the increment from a failed load more: a failed page 2 returns page to 1, so
            // the next scroll asks for page 2 again. Page 1 is never lowered.
            if (page > 1) page--;
            mRefreshingUtils.onRefreshed();
        }
    }
}
