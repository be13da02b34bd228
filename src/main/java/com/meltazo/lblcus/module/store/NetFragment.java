/*
 * Shows a store's product list in a pull-to-refresh RecyclerView on a gray background, with the
 * same paging flow as LocalFragment but without a banner, item clicks or activity results.
 * Arguments from newInstance give the ids, the hosting StoreActivity's mStoreInfo fills the
 * adapter first, and page 1 is requested at once. StoreModel sends each request and its answer
 * comes back as an Otto bus event handled by onPageEvent or a collection handler. Every collection
 * event is treated as a store collection. Views are bound in onCreateView and released in
 * onDestroyView.
 */
package com.meltazo.lblcus.module.store;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.bean.BaseResponseBean;
import com.meltazo.lblcus.common.fragment.BaseFragment;
import com.meltazo.lblcus.common.ui.EasyNestRefreshView;
import com.meltazo.lblcus.common.ui.EasyNestView;
import com.meltazo.lblcus.common.ui.NoRequestImageView;
import com.meltazo.lblcus.module.home.sales.bean.ChangeCollectionInfo;
import com.meltazo.lblcus.module.home.sales.bean.SalesHomeItem;
import com.meltazo.lblcus.module.store.adapter.StoreAdapter;
import com.meltazo.lblcus.module.store.bean.StoreModel;
import com.meltazo.lblcus.utils.ErrorUtils;
import com.meltazo.lblcus.utils.ListViewUtils;
import com.meltazo.lblcus.utils.RefreshingUtils;
import com.squareup.otto.Subscribe;

public class NetFragment extends BaseFragment {


    StoreAdapter.NetStoreAdapter<SalesHomeItem.Stub> mStoreAdapter;
    StoreModel mController;
    @Bind(R.id.en_rview)
    EasyNestRefreshView mEnRview;
    @Bind(R.id.rv_content)
    RecyclerView mRvContent;
    @Bind(R.id.iv_refreshing_index)
    NoRequestImageView mIvRefreshingIndex;
    @Bind(R.id.iv_refreshing_progress)
    NoRequestImageView mIvRefreshingProgress;
    RefreshingUtils mRefreshingUtils;
    @Bind(R.id.en_view)
    EasyNestView mEnView;

    @NonNull
    public String openId = "", bId = "";
    /**
     * False until the first page response is handled; it blocks a new load-more while one request
     * is pending.
     */
    boolean finish;
    /**
     * 1-based index of the page last requested; onPageEvent uses it to choose between replacing
     * and appending.
     */
    private int page = 1;
    /**
     * Holds the last collection event so the response handler can call its callback; a
     * ChangeCollectionInfo must arrive before its BaseResponseBean.
     */
    ChangeCollectionInfo mCollectionInfo;

    public static NetFragment newInstance(String opendId, String bId) {
        Bundle bundle = new Bundle();
        bundle.putString("openId", opendId);
        bundle.putString("bId", bId);
        NetFragment fragment = new NetFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreateViewed(View root) {
        // The list and the nest view both get the #eeeeee background.
        mRvContent.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#eeeeee")));
        mEnView.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#eeeeee")));
        openId = getArguments().getString("openId", "");
        bId = getArguments().getString("bId", "");

        mStoreAdapter = new StoreAdapter.NetStoreAdapter<SalesHomeItem.Stub>(getContext(), mRvContent);

        mController = new StoreModel(getContext());

        mRefreshingUtils = new RefreshingUtils(mEnRview, new RefreshingUtils.OnRefreshListener() {
            @Override
            public void onRefreshing() {
                page = 1;
                mController.getProductList(bId, openId, "" + page);
            }

        });
        mEnRview.setRefreshMaxRate(0.5f);
        new ListViewUtils().setLoadMoreListener(mRvContent, new ListViewUtils.CallBack() {
            @Override
            public void onLoadMore() {
                // For example, while page 3 is loading, finish is false and scrolling requests
                // nothing more; once the adapter reports no more pages, load-more stops.
                if (finish && mStoreAdapter.hasMore()) {
                    page++;
                    finish = false;
                    mController.getProductList(bId, openId, "" + page);
                }
            }
        });
        showWait();
        // The hosting activity must be a StoreActivity; its store info fills the adapter before
        // the product pages arrive.
        mStoreAdapter.initData(((StoreActivity)getActivity()).mStoreInfo);
        mController.getProductList(bId, openId, "" + page);
    }

    @Subscribe
    public void onCollectionEvent(ChangeCollectionInfo event) {
        this.mCollectionInfo = event;
        // Every event goes to the store update call with pid first and type second.
        mController.updateStoreCollection(event.pid, event.type);
    }

    @Subscribe
    public void onCollectionEvent(BaseResponseBean event) {
        // showError returns true for an error response, and the callback is then told the change
        // failed.
        if (ErrorUtils.showError(event, getContext())) {
            mCollectionInfo.mCallbackPlugin.callBack(false);
        } else {
            mCollectionInfo.mCallbackPlugin.callBack(true);

        }
    }

    @Override
    protected Object getContent(LayoutInflater inflater) {
        return R.layout.refresh_recycleview_commo_layout;
    }

    @Subscribe
    public void onPageEvent(final SalesHomeItem event) {
        dissmisWait();
        if (!ErrorUtils.showError(event, getContext())) {
            // More pages remain while the page count differs from the page index: index 1 of 4
            // keeps load-more on, index 4 of 4 turns it off.
            mStoreAdapter.setHasMore(((SalesHomeItem) event.data).getPageCount() != ((SalesHomeItem) event.data).getPageIndex());
            // Page 1 replaces the list, waiting for the refresh view to finish if a
            // pull-to-refresh is running; later pages are appended.
            if (page == 1) {
                if (!mEnRview.isRefreshing()) {
                    mStoreAdapter.initData(((SalesHomeItem) event.data).getReList());
                } else {
                    mRefreshingUtils.onRefreshed(new EasyNestRefreshView.OnRefreshedListener() {
                        @Override
                        public void onRefreshed() {
                            mStoreAdapter.initData(((SalesHomeItem) event.data).getReList());
                        }
                    });
                }
            } else
                mStoreAdapter.loadMore(((SalesHomeItem) event.data).getReList());
        } else {
            // A failed later page rolls back the counter: if page 3 fails, page returns to 2 and
            // the next load-more asks for page 3 again.
            if (page > 1) page--;
            mRefreshingUtils.onRefreshed();
        }
        // Reset on every response, success or error, so load-more works again.
        finish = true;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view comes from BaseFragment; binding it fills the five @Bind fields.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, root);
        return root;
    }

    /**
     * ButterKnife.unbind calls the ViewBinder's unbind, which sets all five view fields back to
     * null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        /** 务必在适当的时候销毁此绑定，否则会造成内存泄露 */
        ButterKnife.unbind(this);
    }
}
