/*
 * Lists the team members page by page. init builds the adapter, a pull-to-refresh handler that
 * reloads page 1 and a load-more listener that requests the next page while the adapter reports
 * more. It also shows the two counts passed in by the caller. Each page arrives in onDataEvent,
 * which sets hasMore from the page counts and then replaces the list after a refresh or on page 1,
 * or appends later pages. An error result closes the screen.
 */
package com.meltazo.lblcus.module.home.team;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.activity.BaseActivity;
import com.meltazo.lblcus.common.ui.EasyNestRefreshView;
import com.meltazo.lblcus.common.ui.EasyNestScrollView;
import com.meltazo.lblcus.common.ui.EasyNestView;
import com.meltazo.lblcus.common.ui.NoRequestImageView;
import com.meltazo.lblcus.module.home.team.adapter.TeamPNumAdapter;
import com.meltazo.lblcus.module.home.team.bean.ContactResponseEntity;
import com.meltazo.lblcus.module.home.team.bean.TeamModel;
import com.meltazo.lblcus.module.share.InviteActivity;
import com.meltazo.lblcus.utils.ErrorUtils;
import com.meltazo.lblcus.utils.ListViewUtils;
import com.meltazo.lblcus.utils.RefreshingUtils;
import com.squareup.otto.Subscribe;

import java.util.List;

public class TeamListActivity extends BaseActivity {
    @Bind(R.id.v_statu_bg)
    public View v_statu_bg;
    @Bind(R.id.iv_refreshing_index)
    NoRequestImageView mIvRefreshingIndex;
    @Bind(R.id.iv_refreshing_progress)
    NoRequestImageView mIvRefreshingProgress;
    @Bind(R.id.en_rview)
    EasyNestRefreshView mEnRview;
    @Bind(R.id.rv_content)
    RecyclerView mRvContent;
    @Bind(R.id.ens_view)
    EasyNestScrollView mEnsView;
    @Bind(R.id.en_view)
    EasyNestView mEnView;
    @Bind(R.id.tv_person_num)
    TextView mTvPersonNum;
    @Bind(R.id.tv_person_num2)
    TextView mTvPersonNum2;
    /**
     * Page number of the latest request; it starts at 1 and is sent as a string, so 2 becomes "2".
     */
    private int page = 1;
    RefreshingUtils mRefreshingUtils;
    TeamPNumAdapter mTeamPNumAdapter;
    TeamModel controller;
    private int count;
    private int secondMemberCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        mTeamPNumAdapter = new TeamPNumAdapter(this, mRvContent);
        // The refresh callback reads controller only when a refresh fires, not when it is created,
        // so controller being assigned a few lines later does not matter here.
        mRefreshingUtils = new RefreshingUtils(mEnRview, new RefreshingUtils.OnRefreshListener() {
            @Override
            public void onRefreshing() {
                // Resetting page to 1 makes onDataEvent treat the answer as the first page.
                page = 1;
                controller.getMyTeamSubList(page + "");
            }
        });
        mTeamPNumAdapter.setManager(new LinearLayoutManager(this));
        controller = new TeamModel(this);
        showWait();
        controller.getMyTeamSubList(page + "");
        mEnRview.setRefreshMaxRate(0.5f);
        new ListViewUtils().setLoadMoreListener(mRvContent, new ListViewUtils.CallBack() {
            @Override
            public void onLoadMore() {
                // page is raised before the answer arrives, so onDataEvent sees a page above 1 and
                // appends the new items.
                if (mTeamPNumAdapter.hasMore()) {
                    page++;
                    controller.getMyTeamSubList(page + "");
                }
            }
        });
        // These extras come from TeamFragmen.onTeamList; getInt gives 0 for a missing key.
        count = getIntent().getExtras().getInt("count");
        secondMemberCount = getIntent().getExtras().getInt("secondMemberCount");
        mTvPersonNum.setText(count + "");
        mTvPersonNum2.setText(secondMemberCount + "");
    }

    @Override
    protected void setStatuVisiable(int visiaber) {
        v_statu_bg.setVisibility(visiaber);
    }

    @Override
    protected Object getContent() {
        return R.layout.activity_team_list;
    }

    public void onBack(View view) {
        finish();
    }


    @Subscribe
    public void onDataEvent(ContactResponseEntity event) {
        dissmisWait();
        // An error closes the activity, and the waiting indicator was already dismissed above in
        // every case.
        if (ErrorUtils.showError(event, this)) {
            finish();
            return;
        }
        ContactResponseEntity entity = (ContactResponseEntity) event.data;
        List<ContactResponseEntity> list = (List<ContactResponseEntity>) entity.getReObj();
        // A null list stops here and leaves hasMore and the adapter data unchanged.
        if (list == null) return;
        // For example, pageCount 3 with pageIndex 2 leaves more to load, while pageIndex 3 of 3
        // turns load-more off.
        mTeamPNumAdapter.setHasMore(entity.getPageCount() > entity.getPageIndex());
        // During pull-to-refresh the list is replaced only in the callback given to onRefreshed,
        // and the page-based branch below is skipped.
        if (mEnRview.isRefreshing()) {
            mRefreshingUtils.onRefreshed(new EasyNestRefreshView.OnRefreshedListener() {
                @Override
                public void onRefreshed() {
                    mTeamPNumAdapter.initData(list);
                }
            });
            return;
        }
        // Page 1 replaces the adapter data; any later page is appended to it.
        if (page == 1) {
            mTeamPNumAdapter.initData(list);
        } else {
            mTeamPNumAdapter.loadMore(list);
        }
        mRefreshingUtils.onRefreshed();
    }

    @OnClick(R.id.rl_bottom)
    public void onJoinTeam() {
        /**
         * 分享
         * */
        InviteActivity.start(getContext());
    }
}
