/*
 * Shows sale items in a RecyclerView, with a loading footer and, in the home variant, a banner
 * header. DataAdapter builds on HFAdapter: initData replaces the rows and loadMore appends them.
 * Both derive hasMore from pageIndex and tatolPage, which the caller must set before handing over
 * a page. Item binding fills the text fields, the image and a collection checkbox. Checkbox clicks
 * go out as ChangeCollectionInfo on the bus and are kept or undone by its callback.
 * SaleHomeAdapter adds a ViewPager banner as the header and holds banner data that arrives before
 * that header exists.
 */
package com.meltazo.lblcus.module.home.sales.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.activity.WebActivity;
import com.meltazo.lblcus.common.adapter.CommFooter;
import com.meltazo.lblcus.common.adapter.HFAdapter;
import com.meltazo.lblcus.common.bus.BusProvide;
import com.meltazo.lblcus.common.plugin.BusCallbackPlugin;
import com.meltazo.lblcus.common.plugin.IFooter;
import com.meltazo.lblcus.common.ui.CBSimpleDraweeView;
import com.meltazo.lblcus.common.ui.NestRadioGroup;
import com.meltazo.lblcus.module.home.sales.bean.BannerList;
import com.meltazo.lblcus.module.home.sales.bean.ChangeCollectionInfo;
import com.meltazo.lblcus.module.home.sales.bean.SalesHomeItem;
import com.meltazo.lblcus.utils.DensityUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class SalesAdapter {

    //适配器加载状态
    public enum Action{
        REFRESHING,     //刷新状态
        LOADMORE,       //加载更多模式
    }

    public static class DataAdapter extends HFAdapter<DataHolder, SalesHomeItem.Stub> {

        public Action action = Action.REFRESHING;   //表示当前界面加载状态
        /**
         * -1 means not set yet. Any value of 0 or below fails the hasMore checks and is read back
         * as page 1.
         */
        private int pageIndex = -1;
        private int tatolPage;

        public DataAdapter(Context mContext, RecyclerView mRecyclerView) {
            super(mContext, mRecyclerView);
            setHasHeader(false);
            setShowEmptyView(false);
            setHasFooter(true);
        }

        public String getPageIndex() {
            // Clamps and stores the value, so -1 or 0 becomes 1 and stays 1 for the next hasMore
            // check.
            pageIndex = pageIndex > 0 ? pageIndex : 1;
            return pageIndex + "";
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public int getTatolPage() {
            return tatolPage;
        }

        public void setTatolPage(int tatolPage) {
            this.tatolPage = tatolPage;
        }

        @Override
        protected void afterConstroct() {
            super.afterConstroct();
            mRecyclerView.setHasFixedSize(true);
            //如果没有Adapter里面getItemId方法没有给有效Id这行代码无效
            setHasStableIds(true);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public DataHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
            return new DataHolder(LayoutInflater.from(mContext).inflate(R.layout.item_footer_loader, parent, false), viewType);
        }

        @Override
        public void onBindFooterView(DataHolder holder, int position) {
            // The footer's look comes only from hasMore(), which initData and loadMore set.
            holder.mFooter.bind(hasMore());
        }

        @Override
        public void onBindItemView(final DataHolder dataHolder, int position) {
            final SalesHomeItem.Stub bean =getItem(position);
            // INVISIBLE rather than GONE keeps the badge's space, and setting both branches resets
            // recycled holders.
            if(bean.getIsNew()==1){
                dataHolder.tv_isNow.setVisibility(View.VISIBLE);
            }else{
                dataHolder.tv_isNow.setVisibility(View.INVISIBLE);
            }
            dataHolder.tv_item_home_sales_title.setText(bean.getProTitle());
            dataHolder.tv_item_home_sales_price.setText("￥"+bean.getProPrice());
            dataHolder.tv_item_home_sales_yj.setText("￥"+bean.getTotalCommission());
            dataHolder.sdv_item_home_sales_pic.setImageURI(Uri.parse(bean.getPicUrl()));
            dataHolder.tv_older_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            dataHolder.tv_older_price.setText("￥"+bean.getOldPrice());
            // CompoundButton flips its state before calling a click listener, so isChecked here is
            // the requested state: "1" when ticking, "2" when unticking. toggle() then puts back
            // the old state until the bus callback answers.
            dataHolder.rb_collection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String actionBehavior = dataHolder.rb_collection.isChecked() ? "1" : "2";
                    dataHolder.rb_collection.toggle();
                    BusProvide.getBusProvide().post(new ChangeCollectionInfo(false, actionBehavior, bean.getProductID() + "", new BusCallbackPlugin<Boolean>() {
                        @Override
                        public void callBack(Boolean aBoolean) {
                            // On failure the box is toggled. On success isMy flips between 0 and
                            // 1. In both cases notifyDataSetChanged rebinds the row, and the
                            // setChecked below makes the box match isMy.
                            if (!aBoolean) {
                                dataHolder.rb_collection.toggle();
                            } else {
                                bean.setIsMy(bean.getIsMy() ^ 1);
                            }
                            notifyDataSetChanged();
                        }
                    }));
                }
            });
            // Runs after the listener is set, but setChecked does not fire an OnClickListener, so
            // binding posts no event.
            dataHolder.rb_collection.setChecked(bean.getIsMy()==1);
        }

        @Override
        public DataHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_sale_items, parent, false);
            DataHolder dataHolder = new DataHolder(view, viewType);
            return dataHolder;
        }

        @Override
        public void initData(List<SalesHomeItem.Stub> datas) {
            // The result is true only when pageIndex is between 1 and tatolPage and the page is
            // non-empty. For example, page 3 of 3 with 10 items gives true, page 4 of 3 gives
            // false, and an unset index of -1 gives false.
            setHasMore(pageIndex > 0 && pageIndex <= tatolPage&&datas.size() > 0);
            //有数据时才显示footer
            if(datas.size() > 0)
                 setHasFooter(true);
            super.initData(datas);
        }

        @Override
        public void loadMore(List<SalesHomeItem.Stub> datas) {
            // hasMore is recomputed only while the footer is enabled. Otherwise it keeps its
            // previous value.
            if (isHasFooter())
                setHasMore(pageIndex > 0 && pageIndex <= tatolPage&&datas.size() > 0);
            //与initData不同,这里不能清空原来的数据
            for (int i = 0; i < datas.size(); i++) {
                addItem(datas.get(i));
            }
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }
    }

    /**
     * One holder class serves item, footer and header rows. The bound fields exist only on item
     * rows, and mFooter exists only on footer rows.
     */
    public static class DataHolder extends RecyclerView.ViewHolder {

        // item
        @Bind(R.id.tv_item_home_sales_title)
        public TextView tv_item_home_sales_title;
        @Bind(R.id.sdv_item_home_sales_pic)
        public SimpleDraweeView sdv_item_home_sales_pic;
        @Bind(R.id.tv_item_home_sales_price)
        public TextView tv_item_home_sales_price;
        @Bind(R.id.tv_item_home_sales_yj)
        public TextView tv_item_home_sales_yj;
        @Bind(R.id.tv_older_price)
        public TextView tv_older_price;
        @Bind(R.id.tv_isNow)
        public TextView tv_isNow;
        @Bind(R.id.rb_collection)
        public CheckBox rb_collection;

        // footer
        public IFooter mFooter;

        public DataHolder(View itemView, int viewType) {
            super(itemView);
            // onBindFooterView uses mFooter, so footer holders must arrive with viewType 2. Item
            // rows use 1. Any other type, such as the 3 used for the banner header, leaves both
            // sets of fields null.
            if (viewType == 2) {
                itemView.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                mFooter = CommFooter.create(itemView);
            } else if (viewType == 1) {
                ButterKnife.bind(this, itemView);
            }
        }
    }

    public static class SaleHomeAdapter extends DataAdapter {

        public BannerAdapter<BannerList> mBannerAdapter;
        public ViewPager mViewPager;
        /**
         * Banner data received before the header was created. It is null when nothing is waiting.
         */
        List<BannerList> mBannerLists = null;

        public SaleHomeAdapter(Context mContext, RecyclerView mRecyclerView) {
            super(mContext, mRecyclerView);
            setHasHeader(true);
        }

        @Override
        public DataHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
            // Creates mBannerAdapter. Until this runs, fillBanner can only store its list in
            // mBannerLists.
            View banner=LayoutInflater.from(mContext).inflate(R.layout.sale_home_banner,parent,false);
            mViewPager=(ViewPager)banner.findViewById(R.id.view_pager_banner);

            mBannerAdapter=new BannerAdapter<BannerList>(mViewPager) {
                @Override
                public void bindView(View itemView, final BannerList data) {
                    SimpleDraweeView view = (SimpleDraweeView) itemView;
                    view.setImageURI(Uri.parse(data.getPicUrl()));
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WebActivity.start(mContext, "", data.getBehavior());
                        }
                    });
                }

                @Override
                protected View createView(int position) {
                    SimpleDraweeView simpleDraweeView = new CBSimpleDraweeView(mContext);
                    simpleDraweeView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    return simpleDraweeView;
                }
            };
            mBannerAdapter.setBannerDotCallBack(new BannerAdapter.BannerDotCallBack() {
                @Override
                public void callBack(View newPos, View oldPos) {
                    // On a page change, the old dot gets dot_bg_white and the new one gets
                    // dot_normal.
                    oldPos.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.dot_bg_white));
                    newPos.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.dot_normal));
                }
            });
            mBannerAdapter.setDotWidth(DensityUtils.dp2px(mContext, 6));
            mBannerAdapter.setDotsController((LinearLayout)banner.findViewById(R.id.ll_banner_content));
            ((NestRadioGroup.LayoutParams)mBannerAdapter.getLayoutParams()).leftMargin = DensityUtils.dp2px(mContext, 6);
            // viewType 3 skips both branches of the DataHolder constructor, so the header gets
            // neither ButterKnife fields nor a footer.
            return new DataHolder(banner,3);
        }

        @Override
        public void onBindItemView(DataHolder dataHolder, int position) {
            super.onBindItemView(dataHolder, position);
            // Only the row at getItemCount()-3 hides its bottom divider. For example, with a count
            // of 12, position 9 hides it. Every other row shows it, which also resets recycled
            // holders.
            if(position==(getItemCount()-3)){
                dataHolder.itemView.findViewById(R.id.view_bottom_line).setVisibility(View.INVISIBLE);
            }else{
                dataHolder.itemView.findViewById(R.id.view_bottom_line).setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onBindHeaderView(DataHolder dataHolder, int position) {
            super.onBindHeaderView(dataHolder, position);
            // Pending data is applied once and then cleared, so rebinding the header does not
            // refill the banner.
            if(mBannerLists!=null) {
                mBannerAdapter.fillData(mBannerLists);
                mBannerLists=null;
            }
        }

        public void fillBanner(List<BannerList> bannerLists){
            // A null list is ignored. Before the header exists the list is kept and delivered in
            // onBindHeaderView. Afterwards it goes straight to the banner adapter.
            if(bannerLists!=null) {
                if(mBannerAdapter==null){
                    mBannerLists=bannerLists;
                }else{
                    mBannerAdapter.fillData(bannerLists);
                }
            }
        }
    }
}
