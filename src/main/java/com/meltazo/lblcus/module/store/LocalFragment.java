/*
 * Shows a store's product list in a pull-to-refresh RecyclerView, requesting pages through
 * StoreModel and receiving the answers as Otto bus events. onCreateViewed reads the ids that
 * newInstance put in the arguments, fills the adapter with the hosting StoreActivity's mStoreInfo
 * and requests page 1. Pull-to-refresh resets page to 1, load-more increments it, and onPageEvent
 * either replaces or appends the list. Collection changes are sent through StoreModel and their
 * response resolves the stored event's callback. A product-detail result can also update the
 * tapped item's isMy value.
 */
package com.meltazo.lblcus.module.store;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.adapter.OnItemClickListener;
import com.meltazo.lblcus.common.adapter.RecycleAdapterPlu;
import com.meltazo.lblcus.common.bean.BaseResponseBean;
import com.meltazo.lblcus.common.fragment.BaseFragment;
import com.meltazo.lblcus.common.ui.EasyNestRefreshView;
import com.meltazo.lblcus.module.home.sales.bean.ChangeCollectionInfo;
import com.meltazo.lblcus.module.home.sales.bean.SalesHomeItem;
import com.meltazo.lblcus.module.product.ProductDetailActivity;
import com.meltazo.lblcus.module.store.adapter.StoreAdapter;
import com.meltazo.lblcus.module.store.bean.StoreModel;
import com.meltazo.lblcus.utils.ErrorUtils;
import com.meltazo.lblcus.utils.ListViewUtils;
import com.meltazo.lblcus.utils.RefreshingUtils;
import com.squareup.otto.Subscribe;

public class LocalFragment extends BaseFragment {

    StoreAdapter.LocalStoreAdapter mStoreAdapter;
    StoreModel mController;
    @Bind(R.id.en_rview)
    EasyNestRefreshView mEnRview;
    @Bind(R.id.rv_content)
    RecyclerView mRvContent;
    RefreshingUtils mRefreshingUtils;

    @NonNull
    public String openId = "", bId = "";
    /**
     * Stays false until the first page response is handled and goes false again with each
     * load-more request, so at most one load-more request is pending at a time.
     */
    boolean finish;
    /**
     * -1 means no pending change; otherwise it holds 1 or 2 from onCollectionEvent until a
     * successful response copies it to StoreActivity.
     */
    private int isMy = -1;
    /**
     * The last collection event received; the BaseResponseBean handler calls its callback, so that
     * handler relies on a ChangeCollectionInfo having arrived first.
     */
    ChangeCollectionInfo mCollectionInfo;

    /**
     * 1-based index of the page most recently requested; onPageEvent reads it to decide whether to
     * replace or append.
     */
    private int page = 1;
    /**
     * The item last tapped; onActivityResult matches the returned pid against it.
     */
    private SalesHomeItem.Stub saleInfo;

    /**
     * The ids go into the arguments Bundle and are read back in onCreateViewed.
     */
    public static LocalFragment newInstance(String opendId, String bId) {
        Bundle bundle = new Bundle();
        bundle.putString("openId", opendId);
        bundle.putString("bId", bId);
        LocalFragment fragment = new LocalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreateViewed(View root) {
        root.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // The "" default keeps the @NonNull fields non-null when an argument is absent.
        openId = getArguments().getString("openId", "");
        bId = getArguments().getString("bId", "");

        mStoreAdapter = new StoreAdapter.LocalStoreAdapter(getContext(), mRvContent);

        mController = new StoreModel(getContext());

        mRefreshingUtils = new RefreshingUtils(mEnRview, new RefreshingUtils.OnRefreshListener() {
            @Override
            public void onRefreshing() {
                // scaleValue stops the banner's auto-switching while pulling; a refresh resets the
                // banner and then requests page 1 again.
                if (mStoreAdapter.mBannerAdapter != null)
                    mStoreAdapter.mBannerAdapter.setCurrentItem();
                page = 1;
                mController.getProductList(bId, openId, "" + page);
            }

            @Override
            public void onInvlidate() {
                super.onInvlidate();
                if (mStoreAdapter.mBannerAdapter != null) {
                    mStoreAdapter.mBannerAdapter.setCurrentItem();
                    mStoreAdapter.mBannerAdapter.startAutoSwitch();
                }
            }

            @Override
            public void scaleValue(float value) {
                super.scaleValue(value);
                if (mStoreAdapter.mBannerAdapter != null) {
                    mStoreAdapter.mBannerAdapter.stopAutoSwitch();
                }
            }
        });
        mEnRview.setRefreshMaxRate(0.5f);
        new ListViewUtils().setLoadMoreListener(mRvContent, new ListViewUtils.CallBack() {
            @Override
            public void onLoadMore() {
                // Both conditions are needed: for example, while page 2 is still loading, finish
                // is false and further scrolling sends nothing; after the last page, hasMore is
                // false.
                if (finish && mStoreAdapter.hasMore()) {
                    page++;
                    finish = false;
                    mController.getProductList(bId, openId, "" + page);
                }
            }
        });
        // The wait indicator shown here is closed in onPageEvent whatever the response is.
        showWait();
        // The hosting activity must be a StoreActivity; its store info fills the adapter before
        // any products arrive.
        mStoreAdapter.initData(((StoreActivity) getActivity()).mStoreInfo);
        mController.getProductList(bId, openId, "" + page);
        mStoreAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecycleAdapterPlu parent, View view, int position, long id) {
                // The item is kept in saleInfo so onActivityResult can update it. The detail
                // screen is started from this fragment so that its result comes back here.
                SalesHomeItem.Stub info = (SalesHomeItem.Stub) parent.getItem(position);
                saleInfo = info;
                ProductDetailActivity.start(LocalFragment.this, "" + info.getProductID());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 100 is handled. The pid extra is parsed with Integer.valueOf, so
        // it must be numeric and equal to the tapped item's product id.
        if (resultCode == 100) {
            String pId = data.getStringExtra("pid");
            if (saleInfo != null && saleInfo.getProductID() == Integer.valueOf(pId)) {
                // The current isMy value is the default, so a missing extra counts as no change
                // and skips the redraw below.
                int restul = data.getIntExtra("RESULTMAKEKEY", saleInfo.getIsMy());
                if (restul != saleInfo.getIsMy()) {
                    saleInfo.setIsMy(restul);
                    mStoreAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected Object getContent(LayoutInflater inflater) {
        return R.layout.refresh_recycleview_commo_layout;
    }

    @Subscribe
    public void onCollectionEvent(ChangeCollectionInfo event) {
        this.mCollectionInfo = event;
        // Only an event for the store's own pId records a pending value: type "1" becomes 1 and
        // any other type, such as "0", becomes 2.
        if (event.pid.equals(((StoreActivity) getActivity()).pId)) {
            isMy = event.type.equals("1") ? 1 : 2;
        }
        // isStore chooses between the store and product update calls, which take pid and type in
        // opposite orders.
        if (event.isStore) {
            mController.updateStoreCollection(event.pid, event.type);
        } else
            mController.updateCollection(event.type, event.pid);
    }

    @Subscribe
    public void onCollectionEvent(BaseResponseBean event) {
        // showError returns true for an error response, and the waiting callback is told the
        // change failed.
        if (ErrorUtils.showError(event, getContext())) {
            mCollectionInfo.mCallbackPlugin.callBack(false);
        } else {
            // On success, a pending isMy value is pushed to StoreActivity and reset to -1 before
            // the callback is told the change succeeded.
            if (this.isMy != -1) {
                ((StoreActivity) getActivity()).isMy = this.isMy;
                this.isMy = -1;
            }
            mCollectionInfo.mCallbackPlugin.callBack(true);
        }
    }

    @Subscribe
    public void onPageEvent(final SalesHomeItem event) {
        dissmisWait();
        if (!ErrorUtils.showError(event, getContext())) {
            // More pages remain while the page count differs from the page index: index 2 of 3
            // keeps load-more on, index 3 of 3 turns it off.
            mStoreAdapter.setHasMore(((SalesHomeItem) event.data).getPageCount() != ((SalesHomeItem) event.data).getPageIndex());
            // Page 1 replaces the list. During a pull-to-refresh the replacement waits until the
            // refresh view reports that it has finished. Later pages are appended.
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
            // On error the refresh indicator is closed, a failed later page is asked for again on
            // the next load-more, and loaded items stay.
            mRefreshingUtils.onRefreshed();
            if (page > 1)
                page--;
        }
        // Set on both success and error, so load-more works again after any response.
        finish = true;
    }
}
