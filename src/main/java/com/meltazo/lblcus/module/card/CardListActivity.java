/*
 * Shows the member's cards as a paged list with pull-to-refresh and load-more. onCreate builds the
 * adapter, the page tracker and the refresh helper, and onStart requests page 1 while the tracker
 * is on page 1. Every reply comes back as a CardList event to dataEvent. That method re-enables
 * loading and then, depending on success and on whether a refresh is running, replaces, clears and
 * appends, or only appends items. A failed page after the first steps the page counter back.
 */
package com.meltazo.lblcus.module.card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.activity.BaseActivity;
import com.meltazo.lblcus.common.ui.EasyNestRefreshView;
import com.meltazo.lblcus.common.ui.NoRequestImageView;
import com.meltazo.lblcus.module.card.adapter.CardListAdapter;
import com.meltazo.lblcus.module.card.bean.CardList;
import com.meltazo.lblcus.module.card.bean.CardModel;
import com.meltazo.lblcus.utils.ListViewUtils;
import com.meltazo.lblcus.utils.RefreshingUtils;
import com.squareup.otto.Subscribe;

import java.util.List;

public class CardListActivity extends BaseActivity {
    /**
     * Created in initListView on mRvContent, and fed only from dataEvent.
     */
    private CardListAdapter adapter;
    @Bind(R.id.en_rview)
    EasyNestRefreshView mEnRview;
    @Bind(R.id.iv_refreshing_index)
    NoRequestImageView mIvRefreshingIndex;
    @Bind(R.id.iv_refreshing_progress)
    NoRequestImageView mIvRefreshingProgress;
    @Bind(R.id.rv_content)
    RecyclerView mRvContent;
    CardModel cardController;
    /**
     * Holds the page number that every request sends, and blocks load-more while a request is
     * pending.
     */
    private ListViewUtils listUtils; // 加载工具
    RefreshingUtils mRefreshingUtils;
    /**
     * 返回
     */
    @Bind(R.id.card_activity_ll_back)
    public LinearLayout card_activity_ll_back;
    @OnClick(R.id.card_activity_ll_back)
    public void cardActivityBAck(){
        finish();
    }

    /**
     * 客巴
     */
    @Bind(R.id.card_activity_ll_kb)
    public LinearLayout card_activity_ll_kb;
    @OnClick(R.id.card_activity_ll_kb)
    public void cardKB(){
        KBActivity.start(this);
    }
    /**
     * Opens this screen from any Context.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, CardListActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // initListView must run before onStart, which reads listUtils. Its callbacks read
        // cardController only when they fire, so setting cardController on the next line is early
        // enough.
        initListView();
        cardController = new CardModel(this);
        // No request is made here. The first one comes from onStart, and dataEvent closes this
        // indicator.
        showWait();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the screen becomes visible, so page 1 is fetched again only while
        // the counter is still 1. A list that has moved past page 1 is left as it is.
        if (listUtils.getPage() == 1) {
            cardController.getMyCardList(listUtils.getPage()); // 第一页时获取数据
        }
    }

    @Override
    protected void setStatuVisiable(int stuVisiable) {
        status_bar.setVisibility(stuVisiable);
    }

    @Bind(R.id.status_bar)
    public View status_bar;
    /**
     * 初始化列表
     */
    private void initListView() {
        adapter = new CardListAdapter(this, mRvContent);
        listUtils = new ListViewUtils();
        listUtils.setPage(1);
        // Load-more is ignored while a pull-to-refresh runs, so two requests do not race. disable
        // blocks further triggers until dataEvent calls enable.
        listUtils.setLoadMoreListener(mRvContent, new ListViewUtils.CallBack() {
            @Override
            public void onLoadMore() {
                if (mEnRview.isRefreshing()) {
                    return;
                }
                listUtils.disable();
                cardController.getMyCardList(listUtils.getPage());
            }
        });
        //刷新
        mEnRview.setRefreshMaxRate(0.5f);
        // Pulling to refresh resets the counter to 1 before asking for the first page, so
        // dataEvent sees page 1.
        mRefreshingUtils = new RefreshingUtils(mEnRview, new RefreshingUtils.OnRefreshListener() {
            @Override
            public void onRefreshing() {
                listUtils.setPage(1);
                cardController.getMyCardList(listUtils.getPage());
            }
        });
    }

    @Override
    protected Object getContent() {
        return R.layout.activity_card_list;
    }

    /**
     * Handles every CardList reply. A reply may come from the first load, a load-more or a
     * refresh.
     */
    @Subscribe
    public void dataEvent(CardList cardListEvent) {
        dissmisWait();
        final CardList data = (CardList) cardListEvent.data;
        // Loading is re-enabled before the outcome is checked, so a failed reply does not leave
        // load-more blocked.
        listUtils.enable();
        // A success value of 1 marks a good reply. Any other value takes the failure branches
        // below.
        if (data.getSuccess() == 1) {
            if (mEnRview.isRefreshing()) {
                // The list is replaced through initData only once the refresh view reports that it
                // has finished, not at once.
                mRefreshingUtils.onRefreshed(new EasyNestRefreshView.OnRefreshedListener() {
                    @Override
                    public void onRefreshed() {
                        adapter.initData((List) data.getReObj());
                    }
                });
            } else {
                // A page-1 reply outside a refresh, such as the one requested from onStart, clears
                // old items before appending, so they are not shown twice.
                if (listUtils.getPage() == 1) {
                    adapter.removeAllItem();
                }
                adapter.loadMore((List) data.getReObj());
            }
        } else if (mEnRview.isRefreshing()) {
            // A failed refresh still has to end the refresh state. The empty callback leaves the
            // list untouched.
            mRefreshingUtils.onRefreshed(new EasyNestRefreshView.OnRefreshedListener() {
                @Override
                public void onRefreshed() {
                }
            });
        } else if (listUtils.getPage() > 1) {
            // A failed later page steps the counter back one, for example from 3 to 2. A failed
            // page 1 keeps its counter.
            listUtils.setPage(listUtils.getPage() - 1);
        }
    }
}
