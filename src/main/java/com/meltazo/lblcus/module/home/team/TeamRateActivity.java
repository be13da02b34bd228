/*
 * Shows a paged, month-grouped list of income records for a team, a business or one person, chosen
 * by the type extra. onCreate wires a pull-to-refresh callback and a scroll-to-end callback. Both
 * set page and call loaderPage, which asks TeamModel for that page. Results arrive as
 * TeamRateEntity events in onDataEvent, which either replaces or appends the adapter's rows. The
 * page field is shared between the request side and the result side, so each result is treated as
 * belonging to the current page value.
 */
package com.meltazo.lblcus.module.home.team;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.activity.BaseActivity;
import com.meltazo.lblcus.common.adapter.OnItemClickListener;
import com.meltazo.lblcus.common.adapter.RecycleAdapterPlu;
import com.meltazo.lblcus.common.ui.EasyNestRefreshView;
import com.meltazo.lblcus.common.ui.NoRequestImageView;
import com.meltazo.lblcus.module.home.team.adapter.TeamRateAdapter;
import com.meltazo.lblcus.module.home.team.bean.TeamModel;
import com.meltazo.lblcus.module.home.team.bean.TeamRateEntity;
import com.meltazo.lblcus.utils.ErrorUtils;
import com.meltazo.lblcus.utils.ListViewUtils;
import com.meltazo.lblcus.utils.RefreshingUtils;
import com.squareup.otto.Subscribe;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.List;

public class TeamRateActivity extends BaseActivity {
    @Bind(R.id.iv_refreshing_index)
    public NoRequestImageView iv_refreshing_index;
    @Bind(R.id.iv_refreshing_progress)
    public NoRequestImageView iv_refreshing_progress;
    @Bind(R.id.tv_title)
    public TextView tv_title;
    @Bind(R.id.en_rview)
    public EasyNestRefreshView en_rview;
    @Bind(R.id.rv_content)
    public RecyclerView rv_content;
    @Bind(R.id.v_statu_bg)
    public View v_statu_bg;

    TeamRateAdapter mAdapter;
    TeamModel mController;
    RefreshingUtils mRefreshingUtils;
    /**
     * Number of the page last requested. It starts at 1 and steps back by one when a later page
     * fails.
     */
    int page = 1;
    //0取团队收益，-1按bid取商家收益，其它按type取个人收益
    int type = 0;
    /**
     * Business id, used only when type is -1.
     */
    String bid = "";
    String title;

    /**
     * Opens this screen with its extras. For example, start(ctx, title, -1, bid) lists a
     * business's income and start(ctx, title, 0, "") lists the team's.
     */
    public static void start(Context pContext, String pTitle, int pType, String bid) {
        Intent starter = new Intent(pContext, TeamRateActivity.class);
        starter.putExtra("title", pTitle);
        starter.putExtra("type", pType);
        starter.putExtra("bid", bid);
        pContext.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras() is used without a null check, so the activity must be started with extras,
        // as start does. The default values only cover a missing key.
        title = getIntent().getExtras().getString("title", "团队收益");
        type = getIntent().getExtras().getInt("type", 0);
        bid = getIntent().getExtras().getString("bid", "");
        mController = new TeamModel(this);
        // A pull refresh always restarts from page 1, so onDataEvent treats its result as a full
        // replacement.
        mRefreshingUtils = new RefreshingUtils(en_rview,
                new RefreshingUtils.OnRefreshListener() {
                    @Override
                    public void onRefreshing() {
                        page = 1;
                        loaderPage();
                    }
                });
        en_rview.setRefreshMaxRate(0.5f);
        en_rview.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        rv_content.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Loading more is skipped while a refresh runs and once the last result reported no
        // further pages.
        new ListViewUtils().setLoadMoreListener(rv_content, new ListViewUtils.CallBack() {
            @Override
            public void onLoadMore() {
                if (!en_rview.isRefreshing() && mAdapter.hasMore()) {
                    page++;
                    loaderPage();
                }
            }
        });

        mAdapter = new TeamRateAdapter(this, rv_content);
        rv_content.setLayoutManager(new LinearLayoutManager(this));
        // The decoration caches sticky headers, so they are cleared when the adapter reports a
        // general change.
        final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(mAdapter);
        rv_content.addItemDecoration(headersDecor);
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecor.invalidateHeaders();
            }
        });
        tv_title.setText(title);
        // The first page is loaded with a wait indicator instead of the refresh animation, and
        // onDataEvent dismisses it.
        showWait();
        loaderPage();

    }


    //0取团队收益，-1按bid取商家收益，其它按type取个人收益
    void loaderPage() {
        // Page and bid go to the model as strings, so page 3 is sent as "3". Each call also sets
        // the item click listener again. The default case sets none, so rows for a single person
        // get no click handler.
        switch (type) {
            case -1:
                mController.getBusinessRateList(page + "", bid + "");
                mAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(RecycleAdapterPlu parent, View view, int position, long id) {
                        // Only item rows get click listeners, so the position here never points at
                        // the footer.
                        TeamRateEntity.InComeListBean vItem = parent.getItem(position);

                        TeamInfoActivity.start(getContext(), vItem.getOrderID(), vItem.getID() + "");
                    }
                });
                break;
            case 0:
                // Sets the shared static color, so every row's state text uses it instead of a
                // color chosen by state.
                TeamRateAdapter.stateColor = Color.parseColor("#60C4F1");
                mController.getMyTeamRateList(page + "");
                mAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(RecycleAdapterPlu parent, View view, int position, long id) {
                        TeamRateEntity.InComeListBean vItem = parent.getItem(position);

                        TeamInfoActivity.start(getContext(), vItem.getOrderID(), vItem.getID() + "");
                    }
                });
                break;
            default:
                mController.getMyRateList(page + "", type + "");
                break;
        }
    }


    @Subscribe
    public void onDataEvent(final TeamRateEntity event) {
        dissmisWait();
        if (!ErrorUtils.showError(event, this)) {
            // The payload is read as a TeamRateEntity whose getReObj holds this page's month
            // groups. hasMore stays true while pageIndex is below pageCount; for example, index 2
            // of 3 means another page exists.
            final List<TeamRateEntity> vList = (List<TeamRateEntity>) ((TeamRateEntity) event.data).getReObj();
            mAdapter.setHasMore(((TeamRateEntity) event.data).getPageCount()
                    > ((TeamRateEntity) event.data).getPageIndex());
            // Page 1 replaces the rows. During a pull refresh, the replacement waits until the
            // refresh view reports it has finished.
            if (page == 1) {
                if (en_rview.isRefreshing()) {
                    mRefreshingUtils.onRefreshed(new EasyNestRefreshView.OnRefreshedListener() {
                        @Override
                        public void onRefreshed() {
                            mAdapter.initData(vList);
                        }
                    });
                } else {
                    mAdapter.initData(vList);
                }
            } else {
                mAdapter.loadMore(vList);
            }
        } else {
            // On error the refresh view is reset and a failed load-more is undone. For example, if
            // page 3 fails, page goes back to 2 and the next scroll asks for 3 again.
            mRefreshingUtils.onRefreshed();
            if (page > 1) {
                page--;
            }
        }
    }

    @Override
    protected void setStatuVisiable(int visiaber) {
        v_statu_bg.setVisibility(visiaber);
    }

    @Override
    protected Object getContent() {
        // Layout for this screen. It must contain every id bound above.
        return R.layout.activity_team_rate;
    }

    public void onBack(View view) {
        this.finish();
    }

}
