/*
 * Holds the list adapters and view holders for the store screen, in two variants.
 * LocalStoreAdapter extends SalesAdapter.DataAdapter with a vertical list whose header, via
 * NetHead, shows service icons, phone, map, a banner pager, a favourite button and discount lines.
 * NetStoreAdapter extends HFAdapter with a two-column grid of product cells, a header with a
 * blurred background and logo, and a loading footer, all held by StoreHolder. In both, initData
 * stores a StoreInfo and refreshes, header binding reads it, and a favourite click posts a
 * ChangeCollectionInfo on the bus whose callback updates the stored flag and refreshes again.
 */
package com.meltazo.lblcus.module.store.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.adapter.CommFooter;
import com.meltazo.lblcus.common.adapter.HFAdapter;
import com.meltazo.lblcus.common.bus.BusProvide;
import com.meltazo.lblcus.common.plugin.BusCallbackPlugin;
import com.meltazo.lblcus.common.plugin.IFooter;
import com.meltazo.lblcus.common.ui.NestRadioGroup;
import com.meltazo.lblcus.module.home.sales.adapter.BannerAdapter;
import com.meltazo.lblcus.module.home.sales.adapter.SalesAdapter;
import com.meltazo.lblcus.module.home.sales.bean.ChangeCollectionInfo;
import com.meltazo.lblcus.module.home.sales.bean.SalesHomeItem;
import com.meltazo.lblcus.module.location.map.Map2DActivity;
import com.meltazo.lblcus.module.product.ProductDetailActivity;
import com.meltazo.lblcus.module.store.bean.StoreInfo;
import com.meltazo.lblcus.utils.DensityUtils;
import com.meltazo.lblcus.utils.L;
import com.meltazo.lblcus.utils.NetUtils;
import com.meltazo.lblcus.utils.Utils;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class StoreAdapter {

    /**
     * View references for the local store header. They stay null until ButterKnife.bind fills
     * them, which LocalStoreHolder does only for view type 3.
     */
    static class NetHead {
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.tv_dec)
        TextView mTvDec;
        @Bind(R.id.tv_address)
        TextView mTvAddress;
        @Bind(R.id.iv_logistics)
        ImageView mIvLogistics;
        @Bind(R.id.tv_tel)
        ImageView mTvTel;
        @Bind(R.id.iv_wifi)
        ImageView mIvWifi;
        @Bind(R.id.iv_park)
        ImageView mIvPark;
        @Bind(R.id.ll_man_youhui_content)
        LinearLayout mLlManYouhuiContent;
        @Bind(R.id.ll_man_youhui)
        LinearLayout mLlManYouhui;
        @Bind(R.id.view_pager_banner)
        ViewPager mViewPagerBanner;
        @Bind(R.id.rb_collection)
        RadioButton mRbCollection;
        @Bind(R.id.ll_banner_content)
        LinearLayout mLlBannerContent;
    }

    /**
     * Holder for LocalStoreAdapter rows. The parent constructor runs first with the same view
     * type. Type 3 then gets a bound NetHead; for any other type mNetHead stays null. Header code
     * can therefore use mNetHead only if headers are created with type 3.
     */
    public static class LocalStoreHolder extends SalesAdapter.DataHolder {
        NetHead mNetHead;

        public LocalStoreHolder(View itemView, int viewType) {
            super(itemView, viewType);
            switch (viewType) {
                case 3: {
                    mNetHead = new NetHead();
                    ButterKnife.bind(mNetHead, itemView);
                    break;
                }
            }
        }
    }

    /**
     * Vertical list adapter for a local store. It has one header built from storeInfo, above
     * product rows inflated from item_offline_store_pro and held as plain SalesAdapter.DataHolder
     * objects.
     */
    public static class LocalStoreAdapter extends SalesAdapter.DataAdapter {

        /**
         * Null until initData runs. While it is null, onBindHeaderView skips all header work and
         * leaves the header views as inflated.
         */
        StoreInfo storeInfo;
        public LocalStoreAdapter(Context mContext, RecyclerView mRecyclerView) {
            super(mContext, mRecyclerView);
            setHasHeader(true);
            setManager(new LinearLayoutManager(mContext));
        }

        @Override
        public SalesAdapter.DataHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_offline_store_head, parent, false);
            // Always returns a LocalStoreHolder, which onBindHeaderView relies on when it casts
            // dataHolder back.
            return new LocalStoreHolder(view, viewType);
        }

        @Override
        public SalesAdapter.DataHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_offline_store_pro, parent, false);
            return new SalesAdapter.DataHolder(view, viewType);
        }


        @Override
        public void onBindHeaderView(SalesAdapter.DataHolder dataHolder, int position) {
            super.onBindHeaderView(dataHolder, position);
            if (storeInfo!=null) {
                // The cast holds because onCreateHeaderViewHolder only builds LocalStoreHolder.
                // mNetHead must also be non-null, which needs a header view type of 3.
                final LocalStoreHolder holder= (LocalStoreHolder) dataHolder;
                //service
                if (storeInfo.getWifi()==1){
                    // Wifi and park icons show only when their flag is exactly 1; any other value
                    // hides them. Tapping a visible icon shows a long toast with the fixed text.
                    holder.mNetHead.mIvWifi.setVisibility(View.VISIBLE);
                    holder.mNetHead.mIvWifi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            com.meltazo.lblcus.utils.T.showLong(mContext,"请询问服务员");
                        }
                    });
                }else {
                    holder.mNetHead.mIvWifi.setVisibility(View.GONE);
                }
                if (storeInfo.getPark()==1){
                    holder.mNetHead.mIvPark.setVisibility(View.VISIBLE);
                    holder.mNetHead.mIvPark.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            com.meltazo.lblcus.utils.T.showLong(mContext,"请询问服务员");
                        }
                    });
                }else {
                    holder.mNetHead.mIvPark.setVisibility(View.GONE);
                }
                // A null or empty phone hides the phone view. Otherwise a tap builds an
                // ACTION_VIEW intent on a tel: URI, for example "tel:" + "12345" gives tel:12345.
                // The listener reads the storeInfo field at click time, so it uses the store from
                // the latest initData.
                if (TextUtils.isEmpty(storeInfo.getTel())){
                    holder.mNetHead.mTvTel.setVisibility(View.GONE);
                }else {
                    holder.mNetHead.mTvTel.setVisibility(View.VISIBLE);
                    holder.mNetHead.mTvTel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("tel:" + storeInfo.getTel()));
                            mContext.startActivity(intent);
                        }
                    });
                }
                // The map button needs both latitude and longitude as non-empty strings; if either
                // is empty it is hidden. The strings go to Map2DActivity.start unchanged, together
                // with the name and address.
                if (TextUtils.isEmpty(storeInfo.getLbsLat())||TextUtils.isEmpty(storeInfo.getLbsLong())){
                    holder.mNetHead.mIvLogistics.setVisibility(View.GONE);
                }else {
                    holder.mNetHead.mIvLogistics.setVisibility(View.VISIBLE);
                    holder.mNetHead.mIvLogistics.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map2DActivity.start(mContext,storeInfo.getLbsLat(),storeInfo.getLbsLong(),storeInfo.getName(),storeInfo.getAddress());
                        }
                    });
                }
                //title
                holder.mNetHead.mTvTitle.setText(storeInfo.getName());
                // Description and address are set on every bind, so a new initData refreshes them.
                holder.mNetHead.mTvDec.setText(storeInfo.getDesc());
                holder.mNetHead.mTvAddress.setText(storeInfo.getAddress());
                //滑动轮播
                if (mBannerAdapter==null) {
                    // The banner adapter is built only on the first header bind that has
                    // storeInfo. Later binds, including those after another initData, keep it and
                    // never call fillData again, so the banner keeps the first store's image list.
                    mBannerAdapter = new BannerAdapter<String>(holder.mNetHead.mViewPagerBanner) {
                        @Override
                        public void bindView(View pos, String data) {
                            SimpleDraweeView simpleDrawee = (SimpleDraweeView) pos;
                            // Each banner entry is a URL string, parsed into a Uri for the drawee
                            // that createView made for that page.
                            simpleDrawee.setImageURI(Uri.parse(data));
                        }

                        @Override
                        protected View createView(int pos) {
                            return new SimpleDraweeView(mContext);
                        }
                    };
                    mBannerAdapter.setDotsController(holder.mNetHead.mLlBannerContent);
                    mBannerAdapter.setBannerDotCallBack(new BannerAdapter.BannerDotCallBack() {
                        @SuppressWarnings("deprecation")
                        @Override
                        public void callBack(View newPos, View oldPos) {
                                // On a page change, the previous page's dot gets dot_bg_white and
                                // the new page's dot gets dot_normal.
                                oldPos.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.dot_bg_white));
                                newPos.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.dot_normal));
                        }
                    });
                    // Dots are 6dp wide with a 6dp left margin. The margin goes into the layout
                    // params returned by the banner adapter, which must be
                    // NestRadioGroup.LayoutParams for this cast.
                    mBannerAdapter.setDotWidth(DensityUtils.dp2px(mContext, 6));
                    NestRadioGroup.LayoutParams layoutParams= (NestRadioGroup.LayoutParams) mBannerAdapter.getLayoutParams();
                    layoutParams.leftMargin=DensityUtils.dp2px(mContext, 6);
                    mBannerAdapter.fillData(storeInfo.getShopLL());
                }
                //收藏
                holder.mNetHead.mRbCollection.setChecked(storeInfo.getIsMy()==1);
                // The button starts checked when isMy is 1. type is fixed for this bind: "2" while
                // the store is a favourite, "1" while it is not. A successful callback refreshes
                // the list, so the next bind recomputes type from the updated flag.
                final String  type= holder.mNetHead.mRbCollection.isChecked()?"2":"1";
                holder.mNetHead.mRbCollection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.mNetHead.mRbCollection.toggle();//导致被选中的那个再被点击的时候变成不选中
                        // The change is posted with the store's company ID. In the callback, a
                        // failure toggles the button back. A success XORs isMy with 1, so 1
                        // becomes 0 and 0 becomes 1. Both paths then refresh the adapter so the
                        // header is rebound from storeInfo.
                        BusProvide.getBusProvide().post(new ChangeCollectionInfo(true, type, storeInfo.getCompanyID(), new BusCallbackPlugin<Boolean>() {
                            @Override
                            public void callBack(Boolean aBoolean) {
                                if (!aBoolean) {
                                    holder.mNetHead.mRbCollection.toggle();//网络变化如果失败则再次切换状态
                                }else {
                                    storeInfo.setIsMy(storeInfo.getIsMy()^1);//切换收藏状态
                                }
                                notifyDataSetChanged();
                            }
                        }));
                    }
                });
                //优惠券
                if (storeInfo.getFullCutL()!=null&&storeInfo.getFullCutL().size()>0){
                    // Shown only for a non-null, non-empty list. The first child's layout params
                    // are read before removeAllViews, so child 0 must exist and be a TextView.
                    // Each entry, which must be a CharSequence, gets a new centred yellow TextView
                    // with those params. Rebinding replaces the earlier set instead of appending
                    // to it.
                    holder.mNetHead.mLlManYouhui.setVisibility(View.VISIBLE);
                    TextView tv=((TextView) holder.mNetHead.mLlManYouhuiContent.getChildAt(0));
                    LinearLayout.LayoutParams parms = (LinearLayout.LayoutParams)tv.getLayoutParams();
                    holder.mNetHead.mLlManYouhuiContent.removeAllViews();
                    for (int i = 0; i < storeInfo.getFullCutL().size(); i++) {
                        TextView tv1= new TextView(mContext);
                        tv1.setGravity(Gravity.CENTER);
                        tv1.setTextColor(mContext.getResources().getColor(R.color.yellow));
                        tv1.setLayoutParams(parms);
                        tv1.setText((CharSequence) storeInfo.getFullCutL().get(i));
                        holder.mNetHead.mLlManYouhuiContent.addView(tv1);
                    }
                }else {
                    holder.mNetHead.mLlManYouhui.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Replaces the store and refreshes the whole adapter so the header is rebound. Passing
         * null makes the next header bind do nothing.
         */
        public void initData(StoreInfo storeInfo) {
            this.storeInfo = storeInfo;
            notifyDataSetChanged();
        }

        /**
         * Public banner controller, null until a header has been bound with non-null storeInfo.
         */
        public BannerAdapter<String> mBannerAdapter;
    }

    /**
     * Grid adapter for an online store, using StoreHolder for the header, product cells and
     * footer. onBindItemView casts every item from the parent's data to SalesHomeItem.Stub.
     */
    public static class NetStoreAdapter<T> extends HFAdapter<StoreHolder,T> {
        private static final String TAG = "NetStoreAdapter";
        public NetStoreAdapter(Context mContext, RecyclerView mRecyclerView) {
            super(mContext, mRecyclerView);
            setGridLayout(mContext, mRecyclerView);
        }
        /**
         * Header and footer positions span both columns and every product spans 1, so products sit
         * in pairs below a full-width header. The lookup and the decoration call getManager() at
         * layout time. This works because setManager installs this same GridLayoutManager before
         * the constructor returns.
         */
        protected void setGridLayout(final Context mContext, RecyclerView mRecyclerView) {
            GridLayoutManager vGridLayoutManager = new GridLayoutManager(mContext, 2);
            vGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isFooter(position) ?
                            ((GridLayoutManager) getManager()).getSpanCount() :
                            isHeader(position)?((GridLayoutManager) getManager()).getSpanCount():1;
                }
            });
            mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    int position = parent.getChildAdapterPosition(view);
                    // Header and footer get no offsets. For products, vI is the adapter position
                    // modulo the span count. With vPx = 40 (20dp at a density of 2), vI 1 gives
                    // top 40, left 40, right 20, and vI 0 gives top 40, left 0, right 40.
                    if (isFooter(position) || isHeader(position))
                        return;
                    int vListCount = ((GridLayoutManager) getManager()).getSpanCount();
                    int vI = position % vListCount;
                    int vPx = DensityUtils.dp2px(mContext, 20);
                    L.d(TAG, "getItemOffsets: " + vI);
                    outRect.top = vPx;
                    if (vI == 1) {
                        outRect.left = vPx;
                        outRect.right = vPx / 2;
                    } else {
                        outRect.left = 0;
                        outRect.right = vPx;
                    }
                }
            });
            setManager(vGridLayoutManager);
        }

        StoreInfo storeInfo;
        /**
         * Stores the details used by the header and refreshes. Product items come from the
         * parent's data, not from this method.
         */
        public void initData(StoreInfo storeInfo) {
            this.storeInfo = storeInfo;

            notifyDataSetChanged();
        }

        @Override
        public StoreHolder onCreateItemViewHolder(ViewGroup parent, int type) {
            // StoreHolder binds by view type. Types reaching the item, header and footer factories
            // must be 1, 3 and 2 respectively, or mItem, mHead and mFooter stay unbound.
            View vView = LayoutInflater.from(mContext).inflate(R.layout.item_store_product, parent, false);
            return new StoreHolder(vView,type);
        }

        @Override
        public StoreHolder onCreateHeaderViewHolder(ViewGroup parent, int type) {
            View vView = LayoutInflater.from(mContext).inflate(R.layout.item_store_head, parent, false);
            return new StoreHolder(vView,type);
        }

        @Override
        public StoreHolder onCreateFooterViewHolder(ViewGroup parent, int type) {
            View vView = LayoutInflater.from(mContext).inflate(R.layout.item_footer_loader, parent, false);
            return new StoreHolder(vView,type);
        }

        @Override
        public void onBindItemView(StoreHolder holder, int position) {
            super.onBindItemView(holder, position);
            // Every product must be a SalesHomeItem.Stub or this cast fails. The old price gets
            // the strike-through paint flag on each bind, because holders are reused.
            final SalesHomeItem.Stub vStub  = (SalesHomeItem.Stub) getItem(position);
            holder.mItem.sdv_product_imag.setImageURI(Uri.parse(vStub.getPicUrl()));
            holder.mItem.tv_item_oldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.mItem.tv_item_oldprice.setText(vStub.getOldPrice());
            holder.mItem.tv_price.setText(vStub.getProPrice());
            holder.mItem.tv_title.setText(vStub.getProTitle());
            holder.mItem.tv_yonjin.setText(vStub.getTotalCommission());
            // The click opens ProductDetailActivity with the product ID as the String extra "pid".
            // Appending "" turns an ID such as 42 into "42".
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(mContext, ProductDetailActivity.class);
                    intent.putExtra("pid",vStub.getProductID()+"");
                    mContext.startActivity(intent);
                }
            });
        }

        @Override
        public void onBindHeaderView(final StoreHolder holder, int position) {
            super.onBindHeaderView(holder, position);
            if (storeInfo!=null) {
                // The background is fetched through Fresco's pipeline so the bitmap can be blurred
                // before it is shown. The request asks for a resize target of 1 by 1 and disables
                // local thumbnail previews, with the adapter as caller context.
                ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(storeInfo.getBusinessBg()))
                        .setResizeOptions(new ResizeOptions(1, 1))
                        .setLocalThumbnailPreviewsEnabled(false)
                        .build();
                ImagePipeline imagePipeline = Fresco.getImagePipeline();
                DataSource<CloseableReference<CloseableImage>>
                        dataSource = imagePipeline.fetchDecodedImage(request, this);
                // The subscriber runs on NetUtils.threadService, so Utils.fastblur (given 10) runs
                // off the main thread and the result is posted to the view. Only finished results
                // with a non-null reference are used, and only bitmap images are blurred.
                dataSource.subscribe(new BaseDataSubscriber<CloseableReference<CloseableImage>>() {
                    @Override
                    protected void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                        if (dataSource.isFinished()) {
                            CloseableReference<CloseableImage> closeableImageRef = dataSource.getResult();
                            if (closeableImageRef != null) {

                                if (closeableImageRef.get() instanceof CloseableBitmap) {
                                    final Bitmap bitmap = ((CloseableBitmap) closeableImageRef.get()).getUnderlyingBitmap();
                                    Bitmap bitmap1= Utils.fastblur(bitmap, 10);
                                    final Bitmap finalBitmap = bitmap1;
                                    holder.mHead.sdv_business_logo_bg.post(new Runnable() {
                                        @SuppressWarnings("deprecation")
                                        @Override
                                        public void run() {
                                            holder.mHead.sdv_business_logo_bg.setBackgroundDrawable(new BitmapDrawable(finalBitmap));
                                        }
                                    });
                                }
                                // Releases the pipeline reference after the bitmap has been read.
                                // This runs for every non-null finished result, whether or not it
                                // was a bitmap.
                                CloseableReference.closeSafely(closeableImageRef);
                            }
                        }
                    }


                    @Override
                    protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {

                    }
                }, NetUtils.threadService);//独立线程池
                // Logo and name are set on each bind. The favourite button follows the same rules
                // as in LocalStoreAdapter: checked when isMy is 1, and type fixed per bind. In the
                // callback, a failure toggles back, while a success XORs isMy with 1; both then
                // refresh.
                holder.mHead.sdv_business_logo.setImageURI(Uri.parse(storeInfo.getLogo()));
                holder.mHead.tv_business_name.setText(storeInfo.getName());
                holder.mHead.mRbCollection.setChecked(storeInfo.getIsMy()==1);
                final String  type= holder.mHead.mRbCollection.isChecked()?"2":"1";
                holder.mHead.mRbCollection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.mHead.mRbCollection.toggle();//导致被选中的那个再被点击的时候变成不选中
                        BusProvide.getBusProvide().post(new ChangeCollectionInfo(true, type, storeInfo.getCompanyID(), new BusCallbackPlugin<Boolean>() {
                            @Override
                            public void callBack(Boolean aBoolean) {
                                if (!aBoolean){
                                    holder.mHead.mRbCollection.toggle();//网络变化如果失败则再次切换状态
                                }else {
                                    storeInfo.setIsMy(storeInfo.getIsMy()^1);//切换收藏状态
                                }
                                notifyDataSetChanged();
                            }
                        }));
                    }
                });
            }
        }

        @Override
        public void onBindFooterView(StoreHolder holder, int position) {
            // The footer is told whether more data remains before the parent's own footer binding
            // runs.
            holder.mFooter.bind(hasMore());
            super.onBindFooterView(holder, position);
        }

        @Override
        public int getItemViewType(int position) {
            // Delegates unchanged to HFAdapter, which decides the header, item and footer types.
            return super.getItemViewType(position);
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }

    }

    /**
     * Holder for every NetStoreAdapter row. mHead and mItem start as unbound instances so they are
     * never null, and mFooter starts null. The constructor binds only the part for its type: 1 the
     * product cell, 2 the footer via CommFooter.create, 3 the header. Any other type binds
     * nothing, and the unbound parts then hold null views.
     */
    static class StoreHolder extends RecyclerView.ViewHolder {

        Head mHead=new Head();
        IFooter mFooter;
        Item mItem=new Item();

        public StoreHolder(View itemView, int type) {
            super(itemView);
            switch (type){
                case 1:
                    mItem=new Item();
                    ButterKnife.bind(mItem, itemView);
                    break;
                case 2:
                    mFooter = CommFooter.create(itemView);
                    break;
                case 3:
                    mHead=new Head();
                    ButterKnife.bind(mHead, itemView);
                    break;
            }

        }
        /**
         * Product cell views, filled by ButterKnife only when the holder type is 1.
         */
        class Item {
            @Bind(R.id.sdv_product_imag)
            public SimpleDraweeView sdv_product_imag;
            @Bind(R.id.tv_title)
            public TextView tv_title;
            @Bind(R.id.tv_price)
            public TextView tv_price;
            @Bind(R.id.tv_item_oldprice)
            public TextView tv_item_oldprice;
            @Bind(R.id.tv_yonjin)
            public TextView tv_yonjin;
        }
        /**
         * Header views, filled by ButterKnife only when the holder type is 3.
         */
        class Head {

            @Bind(R.id.sdv_business_logo_bg)
            public SimpleDraweeView sdv_business_logo_bg;
            @Bind(R.id.sdv_business_logo)
            public SimpleDraweeView sdv_business_logo;
            @Bind(R.id.tv_business_name)
            public TextView tv_business_name;
            @Bind(R.id.rb_collection)
            RadioButton mRbCollection;
            @Bind(R.id.tv_user_type)
            TextView mTvUserType;
        }
    }
}
