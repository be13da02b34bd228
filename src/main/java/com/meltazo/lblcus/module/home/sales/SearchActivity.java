/*
 * Searches sales items by typed keywords and lists the results in a paged list with
 * pull-to-refresh. A search starts from the Enter key or a pull gesture and goes through
 * SalesModel.doSearch. The result comes back later as a SalesHomeItem event to itemEvent, which
 * fills or extends the adapter according to the action recorded before the request. The finished
 * flag and dataAdapter.action are the state shared between request and response. Collection
 * changes take a similar two-step path: a stored ChangeCollectionInfo event, then a
 * BaseResponseBean answer.
 */
package com.meltazo.lblcus.module.home.sales;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.activity.BaseActivity;
import com.meltazo.lblcus.common.adapter.OnItemClickListener;
import com.meltazo.lblcus.common.adapter.RecycleAdapterPlu;
import com.meltazo.lblcus.common.bean.BaseResponseBean;
import com.meltazo.lblcus.common.ui.EasyNestRefreshView;
import com.meltazo.lblcus.common.ui.NoRequestImageView;
import com.meltazo.lblcus.module.home.sales.adapter.SalesAdapter;
import com.meltazo.lblcus.module.home.sales.bean.ChangeCollectionInfo;
import com.meltazo.lblcus.module.home.sales.bean.SalesHomeItem;
import com.meltazo.lblcus.module.home.sales.bean.SalesModel;
import com.meltazo.lblcus.module.product.ProductDetailActivity;
import com.meltazo.lblcus.utils.ErrorUtils;
import com.meltazo.lblcus.utils.Helper;
import com.meltazo.lblcus.utils.ListViewUtils;
import com.meltazo.lblcus.utils.RefreshingUtils;
import com.squareup.otto.Subscribe;

import java.util.List;

public class SearchActivity extends BaseActivity {


    @Bind(R.id.et_words)
    EditText et_words;
    @Bind(R.id.en_rview)
    public EasyNestRefreshView en_rview;
    @Bind(R.id.iv_refreshing_index)
    public NoRequestImageView iv_refreshing_index;
    @Bind(R.id.iv_refreshing_progress)
    public NoRequestImageView iv_refreshing_progress;
    @Bind(R.id.rv_content)
    RecyclerView rv_content;
    @Bind(R.id.v_statu_bg)
    View v_statu_bg;

    SalesAdapter.DataAdapter dataAdapter;
    RefreshingUtils mRefreshingUtils;
    /**
     * Last text submitted with Enter; pull-to-refresh and load-more reuse it rather than reading
     * the field's current text.
     */
    String words;
    /**
     * False from the moment a search request is sent until its SalesHomeItem response arrives;
     * load-more only fires while it is true.
     */
    boolean finished;
    SalesModel mController;
    /**
     * Collection request waiting for its server response; set by the ChangeCollectionInfo handler
     * and read by the BaseResponseBean handler.
     */
    ChangeCollectionInfo mCollectionInfo;

    public static void start(Context context) {
        Intent starter = new Intent(context, SearchActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound view fields are used straight after this call, so they must already be set
        // when it returns.
        super.onCreate(savedInstanceState);

        //自动刷新功能配置
        mRefreshingUtils = new RefreshingUtils(en_rview, new RefreshingUtils.OnRefreshListener() {
            @Override
            public void onRefreshing() {
                // A pull gesture reruns the search from page 1 with the last submitted words.
                initData();
            }
        });
        en_rview.setRefreshMaxRate(0.5f);


        // 回车键抬起时执行搜索
        et_words.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the release of the Enter key is handled; a null event and the key-down are
                // ignored, so one press sends one search.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    words = v.getText().toString();
                    // Whitespace-only input is ignored, but the untrimmed text is what gets stored
                    // and sent.
                    if (!TextUtils.isEmpty(words.trim())) {
                        showWait();
                        initData();
                        Helper.hideInputSoft(v, SearchActivity.this);
                    }
                }
                // Returning true consumes every editor action, including ones that did not start a
                // search.
                return true;
            }
        });


        mController = new SalesModel(this);
        dataAdapter = new SalesAdapter.DataAdapter(this, rv_content);
        dataAdapter.setManager(new LinearLayoutManager(this));
        ListViewUtils mListViewUtils = new ListViewUtils();
        mListViewUtils.setLoadMoreListener(rv_content, new ListViewUtils.CallBack() {
            @Override
            public void onLoadMore() {
                // Load-more requests only after the previous response has arrived and the adapter
                // reports further pages, so repeated scroll callbacks do not send duplicate
                // requests.
                if (finished && dataAdapter.hasMore()) {
                    loadMoreData();
                }
            }
        });


        dataAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecycleAdapterPlu parent, View view, int position, long id) {
                // Items are taken to be SalesHomeItem.Stub, and the product id goes to the detail
                // screen as a string extra under "pid".
                SalesHomeItem.Stub stub = (SalesHomeItem.Stub) parent.getItem(position);
                Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                intent.putExtra("pid", stub.getProductID() + "");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void setStatuVisiable(int visiaber) {
        v_statu_bg.setVisibility(visiaber);
    }

    @Override
    protected Object getContent() {
        return R.layout.activity_search;
    }


    public void onBack(View view) {
        finish();
    }

    private void initData() {
        finished = false;
        dataAdapter.action = SalesAdapter.Action.REFRESHING;
        // Page "1" restarts from the first page, and REFRESHING tells itemEvent to replace the
        // list instead of appending to it.
        mController.doSearch("1", words);
    }

    /**
     * Handles a search response for both refresh and load-more, and chooses what to do from the
     * action set when the request was sent. The adapter's next page index becomes the returned
     * page plus one, so a response for page 1 makes the next load-more ask for page 2.
     */
    @Subscribe
    public void itemEvent(final SalesHomeItem event) {
        finished = true;
        dissmisWait();
        // A response without data only ends the refresh animation and leaves the list as it was.
        if (event.data == null) {
            mRefreshingUtils.onRefreshed();
        } else {
            final SalesHomeItem data = (SalesHomeItem) event.data;
            switch (dataAdapter.action) {
                case REFRESHING:
                    // A search from the keyboard is not a pull-refresh, so the list is replaced at
                    // once; after a pull, the replacement waits until the refresh view reports
                    // that its refresh has finished.
                    if (!en_rview.isRefreshing()) {
                        dataAdapter.setPageIndex(data.getPageIndex() + 1);
                        dataAdapter.setTatolPage(data.getPageCount());
                        dataAdapter.initData((List) data.getReList());
                    } else {
                        mRefreshingUtils.onRefreshed(new EasyNestRefreshView.OnRefreshedListener() {
                            @Override
                            public void onRefreshed() {
                                dataAdapter.setPageIndex(data.getPageIndex() + 1);
                                dataAdapter.setTatolPage(data.getPageCount());
                                dataAdapter.initData((List) data.getReList());
                            }
                        });
                    }
                    break;
                case LOADMORE:
                    dataAdapter.setPageIndex(data.getPageIndex() + 1);
                    dataAdapter.setTatolPage(data.getPageCount());
                    dataAdapter.loadMore((List) data.getReList());
                    break;
                default:
                    break;
            }
        }
    }

    private void loadMoreData() {
        finished = false;
        dataAdapter.action = SalesAdapter.Action.LOADMORE;
        // Asks for the page index stored by the last response, with the same words.
        mController.doSearch(dataAdapter.getPageIndex(), words);
    }

    @Subscribe
    public void onCollectionEvent(ChangeCollectionInfo event) {
        // Kept so that the later response can report back through its mCallbackPlugin.
        mCollectionInfo = event;
        mController.updateCollection(event.type, event.pid);
    }

    @Subscribe
    public void onCollectionEvent(BaseResponseBean event) {
        // Receives the result of updateCollection and needs mCollectionInfo from the handler
        // above. callBack gets false when ErrorUtils.showError returns true, and true otherwise.
        if (ErrorUtils.showError(event, getContext()))
            mCollectionInfo.mCallbackPlugin.callBack(false);
        else
            mCollectionInfo.mCallbackPlugin.callBack(true);
    }

}
