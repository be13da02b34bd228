/*
 * Home sales tab that shows a paged list of sale items with a banner, pull-to-refresh and
 * load-more, filtered by the chosen city. Requests go through SalesModel. Results come back
 * asynchronously to the Otto @Subscribe methods, where dataAdapter.action decides whether a page
 * replaces the list or is appended. A banner request follows each full list load. The city "全国"
 * (nationwide) means no city is chosen: it is sent as an empty string. When no city is known,
 * LocationService is bound, and its onSuccess and onFailure callbacks set the city. init must run
 * before any event or lifecycle callback that touches controller or dataAdapter.
 */
package com.meltazo.lblcus.module.home.sales;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.adapter.OnItemClickListener;
import com.meltazo.lblcus.common.adapter.RecycleAdapterPlu;
import com.meltazo.lblcus.common.bean.BaseResponseBean;
import com.meltazo.lblcus.common.fragment.BaseFragment;
import com.meltazo.lblcus.common.ui.EasyNestRefreshView;
import com.meltazo.lblcus.common.ui.EasyNestScrollView;
import com.meltazo.lblcus.common.ui.NoRequestImageView;
import com.meltazo.lblcus.module.home.sales.adapter.SalesAdapter;
import com.meltazo.lblcus.module.home.sales.bean.BannerList;
import com.meltazo.lblcus.module.home.sales.bean.ChangeCollectionInfo;
import com.meltazo.lblcus.module.home.sales.bean.SalesHomeItem;
import com.meltazo.lblcus.module.home.sales.bean.SalesModel;
import com.meltazo.lblcus.module.location.service.LocationService;
import com.meltazo.lblcus.module.product.ProductDetailActivity;
import com.meltazo.lblcus.utils.ErrorUtils;
import com.meltazo.lblcus.utils.ListViewUtils;
import com.meltazo.lblcus.utils.RefreshingUtils;
import com.meltazo.lblcus.utils.T;
import com.squareup.otto.Subscribe;

import java.util.List;

public class SalesFragment extends BaseFragment implements LocationService.CallBack {

    private static final String TAG = "SalesFragment";
    private SalesModel controller;
    @Bind(R.id.ib_home_top_search)
    public ImageButton ib_home_top_search;
    @Bind(R.id.tv_home_top_map)
    public TextView tv_home_top_map;
    @Bind(R.id.ens_view)
    EasyNestScrollView mEnsView;
    SalesAdapter.SaleHomeAdapter dataAdapter;
    @Bind(R.id.en_rview)
    public EasyNestRefreshView en_rview;
    @Bind(R.id.rl_head_bar)
    public RelativeLayout rl_head_bar;
    RefreshingUtils mRefreshingUtils;
    @Bind(R.id.v_statu_bg)
    public View v_statu_bg;
    @Bind(R.id.iv_refreshing_index)
    public NoRequestImageView iv_refreshing_index;
    @Bind(R.id.iv_refreshing_progress)
    public NoRequestImageView iv_refreshing_progress;
    @Bind(R.id.rv_content)
    public RecyclerView rv_content;
    /**
     * Starts as the nationwide value; initData rewrites "全国" to "" before each request, so both
     * values mean no city filter.
     */
    String city = "全国";

    LocationService.Server mServer;
    /**
     * Holds the last collection change request, so the model's BaseResponseBean reply can be
     * passed back through its callback plugin.
     */
    ChangeCollectionInfo mCollectionInfo;
    /**
     * Reset to false when the view is created and set to true once location lookup succeeds or
     * fails.
     */
    boolean configState;

    @Override
    public void onStart() {
        super.onStart();
        // Banner auto-switch runs only while the fragment is started and is paused again in
        // onStop.
        if (dataAdapter.mBannerAdapter != null) {
            dataAdapter.mBannerAdapter.startAutoSwitch();
        }
        String temp = Config.getDefaultAddre(getActivity());
        // The saved address can change while the fragment is stopped, for example after the city
        // list screen. A mismatch triggers a full reload for the new city.
        if (!temp.equals(city)) {
            showWait();
            city = temp;
            tv_home_top_map.setText(city);
            initData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // The flag is cleared before reloading, so one change causes exactly one reload.
            if (Config.getConfig().modifyUser) {
                Config.getConfig().modifyUser = false;
                showWait();
                initData();
            }
        }
    }

    @Override
    public void onStop() {
        if (dataAdapter.mBannerAdapter != null) {
            dataAdapter.mBannerAdapter.stopAutoSwitch();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Unbinds the location service only if a connection was created; nulling it prevents a
        // second unbind.
        controller.destory();
        if (mServiceConnection != null) {
            getActivity().unbindService(mServiceConnection);
        }
        mServiceConnection = null;
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fields annotated with @Bind stay null until this call, so everything that uses them must
        // run after onCreateView.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public static SalesFragment newInstance() {
        SalesFragment fragment = new SalesFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateViewed(View root) {
        // The status bar background view is made visible only from API level 19 up.
        if (Build.VERSION.SDK_INT >= 19) {
            v_statu_bg.setVisibility(View.VISIBLE);
        }
        init();
        configState = false;
        if (TextUtils.isEmpty(city) || "全国".equals(city)) {
            // No city chosen yet: bind the location service to detect one
            mServiceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    mServer = (LocationService.Server) service;
                    // The fragment is registered as the callback before the service is started, so
                    // the location result reaches onSuccess or onFailure.
                    mServer.setServer(SalesFragment.this);
                    Intent serviceIntent = new Intent(getActivity(), LocationService.class);
                    getActivity().startService(serviceIntent);
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    mServer = null;
                }
            };
            Intent serviceIntent = new Intent(getActivity(), LocationService.class);
            getActivity().bindService(serviceIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    protected Object getContent(LayoutInflater inflater) {
        return R.layout.fragment_sales;
    }

    @OnClick(R.id.ib_home_top_search)
    public void goSearch() {
        SearchActivity.start(getContext());
    }

    @OnClick({R.id.tv_home_top_map, R.id.iv_home_top_map})
    public void onGetLoaction() {
        CityListActivity.start(getContext());
    }

    private void init() {
        en_rview.setRefreshMaxRate(0.5f);
        RefreshingUtils.OnRefreshListener onRefreshListener =
                new RefreshingUtils.OnRefreshListener() {
                    @Override
                    public void onRefreshing() {
                        // Pulling is disabled until itemEvent re-enables it on either success or
                        // error, which stops overlapping refresh requests.
                        en_rview.setEnabled(false);
                        if (dataAdapter.mBannerAdapter != null) {
                            dataAdapter.mBannerAdapter.setCurrentItem();
                        }
                        initData();
                    }

                    @Override
                    public void scaleValue(float value) {
                        // A banner that is paused while the header is being pulled is resumed in
                        // onInvlidate.
                        super.scaleValue(value);
                        if (dataAdapter.mBannerAdapter != null) {
                            dataAdapter.mBannerAdapter.stopAutoSwitch();
                        }
                    }

                    @Override
                    public void onInvlidate() {
                        super.onInvlidate();
                        if (dataAdapter.mBannerAdapter != null) {
                            dataAdapter.mBannerAdapter.setCurrentItem();
                            dataAdapter.mBannerAdapter.startAutoSwitch();
                        }
                    }
                };
        mRefreshingUtils = new RefreshingUtils(en_rview, onRefreshListener);
        controller = new SalesModel(getContext());
        dataAdapter = new SalesAdapter.SaleHomeAdapter(getContext(), rv_content);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dataAdapter.setManager(layoutManager);
        dataAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(final RecycleAdapterPlu parent, View view, int position, long id) {
                // The cast assumes every list item is a Stub. The tapped item is kept in saleInfo
                // so the detail screen's result can update it.
                SalesHomeItem.Stub stub = (SalesHomeItem.Stub) parent.getItem(position);
                Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                intent.putExtra("pid", "" + stub.getProductID());
                saleInfo = stub;
                startActivityForResult(intent, 100);
            }
        });

        ListViewUtils listUtils = new ListViewUtils();
        listUtils.setLoadMoreListener(rv_content, new ListViewUtils.CallBack() {
            @Override
            public void onLoadMore() {
                // Only requests when the adapter reports more pages. Setting LOADMORE makes
                // itemEvent append instead of replace, and the page index is the next page stored
                // from the previous response.
                if (dataAdapter.hasMore()) {
                    dataAdapter.action = SalesAdapter.Action.LOADMORE;
                    controller.getSalesList(dataAdapter.getPageIndex(), city);
                }
            }
        });
        // The saved address overrides the field's initial value, and this first initData call
        // loads page 1.
        city = Config.getDefaultAddre(getActivity());
        tv_home_top_map.setText(city);
        showWait();
        initData();
    }

    private SalesHomeItem.Stub saleInfo;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail screen signals a change through resultCode 100. The update applies only when
        // the returned pid matches the last tapped item.
        if (resultCode == 100) {
            String pId = data.getStringExtra("pid");
            if (saleInfo != null && saleInfo.getProductID() == Integer.valueOf(pId)) {
                // The current isMy is the default, so a missing extra changes nothing; for
                // example, isMy 0 with a returned 1 sets 1 and redraws the list.
                int restul = data.getIntExtra("RESULTMAKEKEY", saleInfo.getIsMy());
                if (restul != saleInfo.getIsMy()) {
                    saleInfo.setIsMy(restul);
                    dataAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void initData() {
        // A refresh always asks for page "1" and marks the response as one that replaces the list.
        dataAdapter.action = SalesAdapter.Action.REFRESHING;
        if ("全国".equals(city)) {
            city = "";
        }
        controller.getSalesList("1", city);
    }

    @Subscribe
    public void itemEvent(SalesHomeItem event) {
        // On error, the pull is re-enabled and the refresh animation is ended, so the user can
        // retry.
        dissmisWait();
        if (ErrorUtils.showError(event, getContext())) {
            en_rview.setEnabled(true);
            mRefreshingUtils.onRefreshed();
        } else {
            final SalesHomeItem data = (SalesHomeItem) event.data;
            switch (dataAdapter.action) {
                case REFRESHING:
                    // On a first load or a city change, the list is filled at once. During
                    // pull-to-refresh, replacing it waits until the header animation ends. If the
                    // response is page 1, the next load-more requests page 2.
                    if (!en_rview.isRefreshing()) {
                        dataAdapter.setPageIndex(data.getPageIndex() + 1);
                        dataAdapter.setTatolPage(data.getPageCount());
                        en_rview.setEnabled(true);
                        v_statu_bg.setAlpha(1.0f);
                        tv_home_top_map.setSelected(false);
                        ib_home_top_search.setSelected(false);
                        dataAdapter.initData(data.getReList());
                        // The banner is fetched only after the list arrives, so both reach the
                        // screen in order.
                        controller.getHomeBanner();
                    } else {
                        dataAdapter.setPageIndex(data.getPageIndex() + 1);
                        dataAdapter.setTatolPage(data.getPageCount());
                        en_rview.setEnabled(true);
                        v_statu_bg.setAlpha(1.0f);
                        tv_home_top_map.setSelected(false);
                        ib_home_top_search.setSelected(false);
                        mRefreshingUtils.onRefreshed(new EasyNestRefreshView.OnRefreshedListener() {
                            @Override
                            public void onRefreshed() {
                                dataAdapter.initData(data.getReList());
                                controller.getHomeBanner();
                            }
                        });
                    }
                    break;
                case LOADMORE:
                    dataAdapter.setPageIndex(data.getPageIndex() + 1);
                    dataAdapter.setTatolPage(data.getPageCount());
                    dataAdapter.loadMore(data.getReList());
                    break;
                default:
                    break;
            }
        }

    }

    @Subscribe
    public void onCollectionEvent(ChangeCollectionInfo event) {
        mCollectionInfo = event;
        // The model's reply arrives later as a BaseResponseBean in the overload below.
        controller.updateCollection(event.type, event.pid);
    }

    @Subscribe
    public void onCollectionEvent(BaseResponseBean event) {
        // Only the visible fragment reports the result, and it relies on mCollectionInfo having
        // been set by the request event.
        if (!isHidden()) {
            if (ErrorUtils.showError(event, getContext())) {
                mCollectionInfo.mCallbackPlugin.callBack(false);
            } else {
                mCollectionInfo.mCallbackPlugin.callBack(true);
            }
        }
    }

    @Subscribe
    public void onBannerEvent(BannerList event) {
        // A banner error is ignored silently and leaves the current banner in place.
        if (!ErrorUtils.isError(event)) {
            List<BannerList> data = ((BannerList) event.data).getReObj();
            dataAdapter.fillBanner(data);
        }
    }

    @Override
    public void onSuccess(final String city) {
        this.city = city;
        // Only the label update and stopLocationSearch wait 1000 ms; the city is saved and the
        // reload starts at once.
        tv_home_top_map.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopLocationSearch();
                tv_home_top_map.setText(city);
            }
        }, 1000);
        Config.saveDefaultAddre(getActivity().getApplicationContext(), city);
        showWait();
        initData();
    }

    @Override
    public void onFailure(String msg) {
        // On failure, the request filter becomes empty while the label shows the nationwide text.
        city = "";
        T.showLong(getContext(), msg);
        tv_home_top_map.setText("全国");
        stopLocationSearch();
    }

    void stopLocationSearch() {
        configState = true;
    }

    /**
     * Stays null when a city was already known at view creation, so onDestroy skips unbinding.
     */
    ServiceConnection mServiceConnection = null;
}
