/*
 * Wraps an inflated footer layout and switches it between a loading state and a no-more-items
 * state. create binds the four views into a new instance, and bind then flips which area is
 * visible and sets the status text.
 */
package com.meltazo.lblcus.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.plugin.IFooter;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class CommFooter implements IFooter {

    @Bind(R.id.iv_not_more)
    ImageView mIvNotMore;
    @Bind(R.id.ll_has_more)
    LinearLayout mLlHasMore;
    @Bind(R.id.pb_footer_load)
    public MaterialProgressBar progressBar;
    @Bind(R.id.tv_footer_load)
    public TextView textView;

    protected CommFooter(){

    }

    /**
     * Fields are bound here before any bind call can use them; a view lacking any of the four ids
     * makes the binding fail.
     */
    public static CommFooter create(View view){
        CommFooter footer = new CommFooter();
        ButterKnife.bind(footer,view);
        return footer;
    }

    @Override
    public void bind(boolean hasMore){
        if (hasMore) {
            mLlHasMore.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the hidden area's space, so the footer height stays
            // the same when the state flips.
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
}
