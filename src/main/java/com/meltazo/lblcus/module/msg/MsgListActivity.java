/*
 * Shows a paged list of messages with pull-to-refresh and load-more, and opens a tapped message's
 * link in a web page. onStart, refresh and load-more all send page requests through MsgModel,
 * passing the shared page counter as a string. Replies come back as MsgBean events to onDataEvent.
 * It reads the same counter to decide whether to replace the list (page 1) or append to it. The
 * counter is read when the reply arrives, not when the request was sent.
 */
package com.meltazo.lblcus.module.msg;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.activity.BaseActivity;
import com.meltazo.lblcus.common.activity.WebActivity;
import com.meltazo.lblcus.common.adapter.OnItemClickListener;
import com.meltazo.lblcus.common.adapter.RecycleAdapterPlu;
import com.meltazo.lblcus.common.ui.EasyNestRefreshView;
import com.meltazo.lblcus.module.msg.adapter.MsgAdapter;
import com.meltazo.lblcus.module.msg.bean.MsgBean;
import com.meltazo.lblcus.module.msg.bean.MsgModel;
import com.meltazo.lblcus.utils.ErrorUtils;
import com.meltazo.lblcus.utils.ListViewUtils;
import com.meltazo.lblcus.utils.RefreshingUtils;
import com.squareup.otto.Subscribe;

import java.util.List;

public class MsgListActivity extends BaseActivity{

    @Bind(R.id.en_rview)
    public EasyNestRefreshView en_rview;
    @Bind(R.id.rv_content)
    RecyclerView rv_content;
    @Bind(R.id.v_statu_bg)
    View v_statu_bg;

    MsgAdapter mMsgAdapter;
    MsgModel mMsgController;
    RefreshingUtils mRefreshingUtils;

    /**
     * Page number last requested. When it is 1 the next reply replaces the list, and any higher
     * value makes it append. Load-more raises it, refresh resets it, and a failed later page
     * lowers it back.
     */
    int page=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMsgAdapter = new MsgAdapter(this,rv_content);
        mMsgController = new MsgModel(this);
        en_rview.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        rv_content.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        //通用刷新
        mRefreshingUtils = new RefreshingUtils(en_rview, new RefreshingUtils.OnRefreshListener() {
            @Override
            public void onRefreshing() {
                // Resetting to 1 makes onDataEvent treat the reply as a full reload rather than an
                // append.
                page=1;
                mMsgController.getMsgList(page+"");
            }
        });
        en_rview.setRefreshMaxRate(0.5f);
        //通用上拉加载
        ListViewUtils vListViewUtils=new ListViewUtils();
        vListViewUtils.setLoadMoreListener(rv_content, new ListViewUtils.CallBack() {
            @Override
            public void onLoadMore() {
                // Raised before sending, for example from 2 to 3, so that onDataEvent appends the
                // reply instead of replacing the list.
                page++;
                mMsgController.getMsgList(page+"");
            }
        });
        //点击事件
        mMsgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecycleAdapterPlu parent, View view, int position, long id) {
                // The tapped row's MsgBean supplies the link URL, which opens in WebActivity under
                // a fixed title.
                MsgBean vMsgBean = (MsgBean) parent.getItem(position);
                WebActivity.start(MsgListActivity.this,"最新消息",vMsgBean.getLinkUrl());
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads on start only while still on the first page. Returning to the screen after
        // loading more pages therefore keeps the appended rows instead of resetting them.
        if(page==1){
            mMsgController.getMsgList(page+"");
        }
    }

    @Subscribe
    public void onDataEvent(final MsgBean pBaseBean) {
        // The wait indicator is dismissed for success and error replies alike.
        dissmisWait();
        if (!ErrorUtils.showError(pBaseBean,this)) {
            if(page==1){
                // While the refresh header is showing, the new rows are installed through the
                // callback passed to onRefreshed; otherwise the refresh state is closed and the
                // list is replaced at once.
                if (en_rview.isRefreshing()) {
                    mRefreshingUtils.onRefreshed(new EasyNestRefreshView.OnRefreshedListener() {
                        public void onRefreshed() {
                            // The row list handed to the adapter is read from getReObj on the
                            // reply's data, which is itself a MsgBean.
                            mMsgAdapter.initData((List) ((MsgBean) pBaseBean.data).getReObj());
                        }
                    });
                } else {
                    mRefreshingUtils.onRefreshed();
                    mMsgAdapter.initData((List) ((MsgBean) pBaseBean.data).getReObj());
                }
            }else{
                mRefreshingUtils.onRefreshed();
                // Replies for pages after the first go to loadMore and are added after the
                // existing rows.
                mMsgAdapter.loadMore((List) ((MsgBean) pBaseBean.data).getReObj());
            }
        } else {
            // On error the refresh indicator is stopped, a failed later page is asked for again on
            // the next load-more, and the list keeps its current rows.
            mRefreshingUtils.onRefreshed();
            if(page>1){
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
        return R.layout.activity_msg_list;
    }

    /**
     * Closes the screen; the View parameter is not used.
     */
    public void onBack(View v){
        finish();
    }

}
