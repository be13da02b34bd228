/*
 * Shows a paged sales ranking for one type in a RecyclerView, with pull-to-refresh and load-more.
 * Each request goes through TeamModel.getSaleUserList with the current page and type passed as
 * strings. The answer does not come back as a return value: an Otto subscription delivers it to
 * onDataEvent. The field page is the shared state that ties these paths together. It is reset to 1
 * on the first load and on refresh, raised by load-more and lowered again when a later page fails,
 * and onDataEvent reads it to decide whether to replace or append the adapter's rows.
 */
package com.meltazo.lblcus.module.rank.performance_ranking.timefragment;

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
import com.meltazo.lblcus.module.rank.performance_ranking.timefragment.adapter.YestodayAdapter;
import com.meltazo.lblcus.utils.ErrorUtils;
import com.meltazo.lblcus.utils.ListViewUtils;
import com.meltazo.lblcus.utils.RefreshingUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 业绩排行
 */
public class YestodayFragment extends BaseFragment {


    @Bind(R.id.rv_content)
    RecyclerView rv_yestoday;

    /**
     * Created in onCreateViewed; onDataEvent, the load-more callback and the header count all
     * depend on it being set first.
     */
    YestodayAdapter adapter;
    List list = new ArrayList();
    TeamModel mController;
    private int type;

    @Bind(R.id.en_rview)//刷新控件
    public EasyNestRefreshView en_rview;

    /**
     * Team size from the arguments; it is passed to the adapter, which prints it in the header.
     */
    private int tatolCunt;

    /**
     * 刷新控件初始化帮助类
     */
    RefreshingUtils mRefreshingUtils;
    /**
     * A 1-based page number. It always equals the page of the request most recently sent, and
     * onDataEvent relies on this.
     */
    private int page = 1;

    @Bind(R.id.iv_refreshing_index)
    public NoRequestImageView iv_refreshing_index;
    @Bind(R.id.iv_refreshing_progress)
    public NoRequestImageView iv_refreshing_progress;

    /**
     * The arguments travel in a Bundle so that onCreate can read them back; onCreate falls back to
     * 0 for any key that is absent.
     */
    public static YestodayFragment newInstance(int pType, int tatolNum) {

        Bundle args = new Bundle();

        YestodayFragment fragment = new YestodayFragment();
        args.putInt("type", pType);
        args.putInt("tatolCunt", tatolNum);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getInt("type", 0);
        tatolCunt = getArguments().getInt("tatolCunt", 0);
        // mController must exist before onCreateViewed, because that method sends the first
        // request right away.
        mController = new TeamModel(getContext());
    }

    @Override
    public void onCreateViewed(View root) {
        // Refresh sets page back to 1 before calling mController, so the answer is handled by the
        // replace branch in onDataEvent and not appended.
        mRefreshingUtils = new RefreshingUtils(en_rview, new RefreshingUtils.OnRefreshListener() {
            @Override
            public void onRefreshing() {
                page = 1;
                mController.cancel();
                mController.getSaleUserList(page + "", type + "");
            }
        });
        en_rview.setRefreshMaxRate(.5f);

        final LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        adapter = new YestodayAdapter(getActivity(), rv_yestoday);
        // Must be called before the header row is bound, or the header shows the default count of
        // 0.
        adapter.setTatolCount(tatolCunt);
        rv_yestoday.setAdapter(adapter);
        rv_yestoday.setLayoutManager(llm);
        new ListViewUtils().setLoadMoreListener(rv_yestoday, new ListViewUtils.CallBack() {
            @Override
            public void onLoadMore() {
                // The next page is requested only when the last response said more pages exist and
                // no pull refresh is running; otherwise load-more could raise page while a refresh
                // has just set it back to 1.
                if (adapter.hasMore() && !en_rview.isRefreshing()) {
                    page++;
                    mController.getSaleUserList(page + "", type + "");
                }
            }
        });
        // The first load requests page 1 and shows a wait indicator, which onDataEvent dismisses
        // when the answer arrives.
        page = 1;
        showWait();
        mController.getSaleUserList(page + "", type + "");


    }


    @Override
    protected Object getContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_yestoday;
    }

    @Subscribe
    public void onDataEvent(final PerfomanceRankingBean event) {
        // Events that arrive while the fragment is hidden are dropped completely, including the
        // wait dismissal and the page rollback.
        if (!isHidden()) {
            dissmisWait();
            // A false return from ErrorUtils.showError is treated as success. The payload is
            // event.data, a second PerfomanceRankingBean that holds the list and the page
            // counters.
            if (!ErrorUtils.showError(event, getContext())) {
                final PerfomanceRankingBean vBean = (PerfomanceRankingBean) event.data;
                final List<PerfomanceRankingBean> vList = (List) vBean.getReList();
                // Example: pageCount 3 with pageIndex 2 sets hasMore to true; pageIndex 3 sets it
                // to false, which stops load-more and is passed to the footer.
                adapter.setHasMore(vBean.getPageCount() > vBean.getPageIndex());
                if (page == 1) {
                    // While the refresh animation runs, the rows are replaced only after
                    // mRefreshingUtils reports that the refresh has finished.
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
                    // Pages after the first are appended; they never change the top three shown in
                    // the header.
                    adapter.loadMore(vList);
                }


            } else {
                // Ends any refresh animation on error, even when the failed request was a
                // load-more page.
                mRefreshingUtils.onRefreshed();
                // A failed later page is requested again on the next load more.
                if (page > 1) {
                    page--;
                }
            }
        }

    }

    /**
     * Only passes the call on; the hidden state that matters is read directly in onDataEvent.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

}
