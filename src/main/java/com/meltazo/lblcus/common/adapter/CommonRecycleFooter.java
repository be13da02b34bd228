/*
 * Serves as a RecyclerView footer row that shows either a loading state or a no-more-items state.
 * create builds the holder around an inflated view and binds its three child views; bind, called
 * directly or through the static helper taking any holder, then switches visibility and text.
 */
package com.meltazo.lblcus.common.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.plugin.IFooter;

public class CommonRecycleFooter extends RecyclerView.ViewHolder implements IFooter {


    @Bind(R.id.tv_footer_load)
    public TextView textView;
    @Bind(R.id.ll_has_more)
    LinearLayout mLlHasMore;
    @Bind(R.id.iv_not_more)
    ImageView mIvNotMore;

    /**
     * The constructor is private, so every instance goes through create and has its fields bound.
     */
    private CommonRecycleFooter(View view) {
        super(view);
    }

    public static CommonRecycleFooter create(View view){
        CommonRecycleFooter footer = new CommonRecycleFooter(view);
        ButterKnife.bind(footer, view);
        return footer;
    }

    @Override
    public void bind(boolean hasMore){
        if (hasMore) {
            mLlHasMore.setVisibility(View.VISIBLE);
            mIvNotMore.setVisibility(View.INVISIBLE);
            textView.setText("正在加载……");
        } else {
            textView.setText("加载完了");
            mLlHasMore.setVisibility(View.INVISIBLE);
            mIvNotMore.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void extendBind(Object extend) {
    }

    /**
     * The holder must really be a CommonRecycleFooter, or the cast throws ClassCastException.
     */
    public static void bind(RecyclerView.ViewHolder holder, boolean hasMore){
        CommonRecycleFooter footer = (CommonRecycleFooter) holder;
        footer.bind(hasMore);
    }


}
