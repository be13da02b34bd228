/*
 * Shows one paged ranking list for a period type and fetches pages through
 * TeamModel.getSaleUserList(page, type). Replies come back through the Otto subscriber
 * onDataEvent. onCreate reads the arguments and makes the controller. onCreateViewed sets up
 * pull-to-refresh, the adapter and load-more, then asks for page 1. The fields page and requesting
 * are shared between refresh, load-more, reply handling and onHiddenChanged, which together keep
 * the page number consistent with the replies actually applied.
 */
package com.meltazo.lblcus.module.rank.performance_ranking.fragment;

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
import com.meltazo.lblcus.module.rank.performance_ranking.bean.PerfomanceRankingBean;
import com.meltazo.lblcus.module.rank.performance_ranking.fragment.adapter.YestodayAdapter;
import com.meltazo.lblcus.utils.ErrorUtils;
import com.meltazo.lblcus.utils.ListViewUtils;
import com.meltazo.lblcus.utils.RefreshingUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Class Note: 业绩排行列表（按 type 区分昨天、上周、上月）
 */
public class YestodayFragment extends BaseFragment {

    @Bind(R.id.rv_content)
    RecyclerView rv_yestoday;
    @Bind(R.id.en_rview)
    public EasyNestRefreshView en_rview;
    @Bind(R.id.iv_refreshing_index)
    public NoRequestImageView iv_refreshing_index;
    @Bind(R.id.iv_refreshing_progress)
    public NoRequestImageView iv_refreshing_progress;
    List list = new ArrayList();
    private int type;
    YestodayAdapter adapter;
    TeamModel mController;
    RefreshingUtils mRefreshingUtils;
    /**
     * 1-based page of the last request sent. Load-more raises it before sending, refresh resets it
     * to 1, and a failed reply steps it back.
     */
    private int page = 1;
    private int tatolCunt;
    /** True while a request of this tab is waiting for its reply. */
    private boolean requesting;

    /**
     * Values go into the arguments bundle, which the fragment manager keeps across recreation, so
     * onCreate can read them again after a restore.
     */
    static public YestodayFragment newInstance(int pType, int tatolCunt) {
        Bundle args = new Bundle();
        YestodayFragment fragment = new YestodayFragment();
        args.putInt("type", pType);
        args.putInt("tatolCunt", tatolCunt);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing type falls back to 0, the yesterday list.
        type = getArguments().getInt("type", 0);
        tatolCunt = getArguments().getInt("tatolCunt", 0);
        mController = new TeamModel(getContext());
    }

    @Override
    public void onCreateViewed(View root) {
        // Pull-to-refresh cancels whatever the controller has pending and then asks for page 1
        // again.
        mRefreshingUtils = new RefreshingUtils(en_rview, new RefreshingUtils.OnRefreshListener() {
            @Override
            public void onRefreshing() {
                page = 1;
                mController.cancel();
                requesting = true;
                mController.getSaleUserList(page + "", type + "");
            }
        });
        en_rview.setRefreshMaxRate(0.5f);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        adapter = new YestodayAdapter(getActivity(), rv_yestoday);
        adapter.setTatolCount(tatolCunt);
        rv_yestoday.setAdapter(adapter);
        rv_yestoday.setLayoutManager(llm);
        new ListViewUtils().setLoadMoreListener(rv_yestoday, new ListViewUtils.CallBack() {
            @Override
            public void onLoadMore() {
                // Loads more only when the adapter reports further pages and no refresh is
                // running, so a load-more cannot push page past 1 while a refresh reply is still
                // expected.
                if (adapter.hasMore() && !en_rview.isRefreshing()) {
                    page++;
                    requesting = true;
                    mController.getSaleUserList(page + "", type + "");
                }
            }
        });

        // First load: page 1 with the wait indicator shown, which the reply handler dismisses.
        page = 1;
        showWait();
        requesting = true;
        mController.getSaleUserList(page + "", type + "");
    }

    @Override
    protected Object getContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_yestoday;
    }

    @Subscribe
    public void onDataEvent(final PerfomanceRankingBean event) {
        //只当前界面做事情
        if (isHidden()) return;
        // Cleared only after the hidden check, so a reply dropped while hidden leaves requesting
        // true and onHiddenChanged sends it again on show.
        requesting = false;
        dissmisWait();
        // A false return from showError is treated as success; the true case goes to the error
        // branch below.
        if (!ErrorUtils.showError(event, getContext())) {
            PerfomanceRankingBean vBean = (PerfomanceRankingBean) event.data;
            final List<PerfomanceRankingBean> vList = (List) vBean.getReList();
            // Example: PageCount 3 and PageIndex 2 leave hasMore true, so the next scroll asks for
            // page 3; with PageIndex 3 further load-more stops.
            adapter.setHasMore(vBean.getPageCount() > vBean.getPageIndex());
            // Page 1 replaces the list. During a pull-to-refresh the replacement waits until the
            // refresh indicator finishes.
            if (page == 1) {
                if (en_rview.isRefreshing()) {
                    mRefreshingUtils.onRefreshed(new EasyNestRefreshView.OnRefreshedListener() {
                        @Override
                        public void onRefreshed() {
                            adapter.initData(vList);
                        }
                    });
                } else {
                    adapter.initData(vList);
                }
            } else {
                adapter.loadMore(vList);
            }
        } else {
            // Undoes the load-more increment. For example, a failed page 3 sets page back to 2, so
            // the next scroll asks for 3 again; page 1 is never lowered.
            if (page > 1) {
                page--;
            }
            mRefreshingUtils.onRefreshed();
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A pending request is dropped while hidden, so its reply cannot reach another tab,
        // and is sent again when this tab is shown.
        if (requesting) {
            if (hidden) {
                mController.cancel();
                dissmisWait();
            } else {
                // Sends the request again for the current page and type; a hidden load-more of
                // page 2 therefore asks for page 2 again.
                mController.getSaleUserList(page + "", type + "");
            }
        }
    }
}
