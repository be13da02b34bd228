/*
 * Shows one product's detail page and reports its favourite state back to whoever opened it.
 * onCreate reads the product id, builds the zoomable banner and the scroll handlers, and asks
 * ProductDetailModel for the detail. The answer arrives in the @Subscribe method onDataEvent,
 * which stores it in mDetail and fills the views through bindViewData, inflating one of two
 * ViewStub sections by product type. The click handlers that need product data do nothing until
 * mDetail is set. Likes go through updateCollection and onCollectionEvent, and finish returns the
 * id and like flag with REULSTCODE, which onActivityResult also applies from a child page.
 */
package com.meltazo.lblcus.module.product;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.activity.BaseActivity;
import com.meltazo.lblcus.common.activity.WebActivity;
import com.meltazo.lblcus.common.bean.BaseResponseBean;
import com.meltazo.lblcus.common.ui.CBSimpleDraweeView;
import com.meltazo.lblcus.common.ui.EasyNestScrollCallback;
import com.meltazo.lblcus.common.ui.EasyNestScrollView;
import com.meltazo.lblcus.common.ui.LSScrollveiw;
import com.meltazo.lblcus.common.ui.NestRadioGroup;
import com.meltazo.lblcus.module.home.sales.adapter.BannerAdapter;
import com.meltazo.lblcus.module.location.map.Map2DActivity;
import com.meltazo.lblcus.module.product.bean.ProductDetail;
import com.meltazo.lblcus.module.product.bean.ProductDetailModel;
import com.meltazo.lblcus.module.product.fragment.BuyOrderFragment;
import com.meltazo.lblcus.module.product.fragment.SaleOrderFragment;
import com.meltazo.lblcus.module.product.fragment.ShareFragment;
import com.meltazo.lblcus.module.product.fragment.ShowBigPicFragment;
import com.meltazo.lblcus.module.shoppingCart.ShoppingCartActivity;
import com.meltazo.lblcus.module.store.StoreActivity;
import com.meltazo.lblcus.utils.DensityUtils;
import com.meltazo.lblcus.utils.ErrorUtils;
import com.meltazo.lblcus.utils.L;
import com.meltazo.lblcus.utils.SystemUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailActivity extends BaseActivity {

    /**
     * Used both as the request code when starting this page and as the result code that finish
     * sets, so onActivityResult matches a returning detail page by resultCode alone.
     */
    public final static int REULSTCODE = 100;
    /**
     * Extra key for the product id, a String, in both the start intent and the result intent.
     */
    public final static String RESULTKEY = "pid";
    /**
     * Extra key for the like flag, an int from getIsMy where 1 means liked, sent back in the
     * result.
     */
    public final static String RESULTMAKEKEY = "RESULTMAKEKEY";
    private static final String TAG = "ProductDetailActivity";

    /**
     * Applies the same visibility to both status spacer views so they never disagree.
     */
    @Override
    protected void setStatuVisiable(int visiaber) {
        mVStatu.setVisibility(visiaber);
        mVStatu1.setVisibility(visiaber);
    }

    @Override
    protected Object getContent() {
        return R.layout.activity_product_detail;
    }

    /**
     * The context is cast to Activity, so passing an application or service context throws
     * ClassCastException; starting for result lets the caller learn the final like state.
     */
    public static void start(Context context, String pid) {
        Intent starter = new Intent(context, ProductDetailActivity.class);
        starter.putExtra(RESULTKEY, pid);
        ((Activity) context).startActivityForResult(starter, REULSTCODE);
    }

    /**
     * Starting through the fragment routes the result to that fragment's onActivityResult.
     */
    public static void start(Fragment context, String pid) {
        Intent starter = new Intent(context.getContext(), ProductDetailActivity.class);
        starter.putExtra(RESULTKEY, pid);
        context.startActivityForResult(starter, REULSTCODE);
    }

    @Bind(R.id.view_pager_banner)
    ViewPager mVpBanner;
    @Bind(R.id.back)
    ImageView       mBack;
    @Bind(R.id.tv_title)
    TextView        mTvTitle;
    @Bind(R.id.tv_price)
    TextView        mTvPrice;
    @Bind(R.id.tv_oldPrice)
    TextView        mTvOldPrice;
    @Bind(R.id.tv_yonjin)
    TextView        mTvYonjin;
    @Bind(R.id.tv_person_num)
    TextView        mTvPersonNum;
    @Bind(R.id.tv_post_price)
    TextView        mTvPostPrice;
    @Bind(R.id.tv_momery)
    TextView        mTvMomery;
    @Bind(R.id.tv_address)
    TextView        mTvAddress;
    @Bind(R.id.rl_choice_type)
    RelativeLayout  mRlChoiceType;
    @Bind(R.id.v_statu)
    View            mVStatu;
    @Bind(R.id.ll_banner_content)
    LinearLayout    mLlBannerContent;
    @Bind(R.id.ens_view)
    EasyNestScrollView mEnsView;
    @Bind(R.id.rl_head)
    RelativeLayout     mRlHead;
    @Bind(R.id.cash_account_bank)
    TextView           mCashAccountBank;
    @Bind(R.id.ll_content)
    LinearLayout       mLlContent;
    @Bind(R.id.ll_body)
    LinearLayout       mLlBody;
    @Bind(R.id.sv_content)
    LSScrollveiw       mSvContent;
    @Bind(R.id.ll_indemnity)
    LinearLayout       mLlIndemnity;
    @Bind(R.id.vs_local_content)
    ViewStub           mVsLocalContent;
    @Bind(R.id.vs_net_content)
    ViewStub           mVsNetContent;
    /**
     * Not bound: it is created in onCreate and started and stopped with onStart and onStop.
     */
    BannerAdapter<String> mBannerAdapter;
    @Bind(R.id.ll_man_youhui_content)
    LinearLayout          mLlManYouhuiContent;
    @Bind(R.id.ll_man_youhui)
    LinearLayout          mLlManYouhui;
    @Bind(R.id.rl_product_head)
    RelativeLayout        mRlProductHead;
    @Bind(R.id.v_statu1)
    View                  mVStatu1;
    @Bind(R.id.tv_not_back)
    public TextView    tv_not_back;
    @Bind(R.id.ll_type_single)
    LinearLayout       mLlTypeSingle;
    @Bind(R.id.tv_price1)
    TextView           mTvPrice1;
    @Bind(R.id.tv_oldPrice1)
    TextView           mTvOldPrice1;
    @Bind(R.id.tv_not_back1)
    TextView           mTvNotBack1;
    @Bind(R.id.tv_yonjin1)
    TextView           mTvYonjin1;
    @Bind(R.id.ll_type_double)
    LinearLayout       mLlTypeDouble;
    /**
     * True while a pull is zooming the banner; set by the scroll callback's scrollY and cleared by
     * up or when the banner leaves the screen.
     */
    private boolean scaleing = false;
    ProductDetailModel mController;
    /**
     * Product id from the start intent, or an empty string when the extra is missing; it is read
     * only in onCreate.
     */
    private String mPid;
    /**
     * Product type from the detail: 1 shows the local-store section, 0 the online one, and any
     * other value shows neither.
     */
    private int mPType;
    /**
     * Null until onDataEvent succeeds; the click handlers that need product data check it first.
     */
    private ProductDetail mDetail;
    @Bind(R.id.iv_back1)
    ImageView             mIvBack1;
    @Bind(R.id.iv_has_data)
    ImageView             iv_has_data;
    @Bind(R.id.iv_like)
    ImageView             mIvLike;
    @Bind(R.id.iv_share)
    ImageView             mIvShare;

    /**
     * Created with mode 1 from ib_add_cart and kept apart from mBuyOrderFragment, which uses mode
     * 0 for rl_choice_type and ib_want_buy.
     */
    private BuyOrderFragment mAddCartFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras() is null if the activity was started without any extras, which would throw
        // here; both start methods always put the id.
        mPid = getIntent().getExtras().getString(RESULTKEY, "");
        // Each banner page is a drawee view showing one picture URL. A tap opens the full-size
        // viewer at the adapter's current item rather than the bound position, so the pics list
        // must match the banner index for index.
        mBannerAdapter = new BannerAdapter<String>(mVpBanner) {

            @Override
            public void bindView(View pos, String data) {
                SimpleDraweeView view = (SimpleDraweeView) pos;
                view.setImageURI(Uri.parse(data));
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int index = mBannerAdapter.getCurrentItem();
                        showBigPic(index);
                    }
                });
            }

            @Override
            protected View createView(int pos) {
                // Inflated with a null parent, so layout attributes on the root of
                // simple_draweeview are not applied.
                CBSimpleDraweeView simpleDraweeView = (CBSimpleDraweeView) LayoutInflater.from(ProductDetailActivity.this.getContext())
                        .inflate(R.layout.simple_draweeview, null, false);
                return simpleDraweeView;
            }
        };
        // On each page change the newly selected dot gets the yellow background and the previous
        // one the normal one.
        mBannerAdapter.setBannerDotCallBack( new BannerAdapter.BannerDotCallBack() {
                    @Override
                    public void callBack(View newPos, View oldPos) {
                        newPos.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.dot_bg_yellow));
                        oldPos.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.dot_normal));
                    }
                });
        // Dots are 6 dp wide and sit in mLlBannerContent; the cast below requires the adapter's
        // layout params to be NestRadioGroup.LayoutParams, otherwise it throws ClassCastException.
        mBannerAdapter.setDotWidth(DensityUtils.dp2px(getContext(), 6));
        mBannerAdapter.setDotsController(mLlBannerContent);
        ((NestRadioGroup.LayoutParams) mBannerAdapter.getLayoutParams()).leftMargin = DensityUtils.dp2px(getContext(), 6);
        // Pull-to-zoom on the banner: EasyNestScrollView reports vertical drags to scrollY, and
        // calls up and release at the end.
        mEnsView.setScrollCallBack(new EasyNestScrollCallback() {
            int intBodyTop;

            @Override
            public boolean scrollY(int y) {
                mBannerAdapter.stopAutoSwitch();
                if (y > 0 || scaleing) {
                    Rect rect = new Rect();
                    // If the banner has scrolled out of view, the zoom ends and the nest view is
                    // told to stop its own scrolling and child control.
                    if (!mVpBanner.getLocalVisibleRect(rect)) {
                        scaleing = false;
                        mEnsView.setScrolling(false);
                        mEnsView.setChildController(false);
                    } else {
                        scaleing = true;
                        if (intBodyTop == 0) intBodyTop = mLlBody.getTop();
                        // The new scale is the current scale plus y times a density-scaled step.
                        // For example, at scale 1.2 with a step product of 0.05 the new scale is
                        // 1.25 and is applied; a result below 1, or 1.9 and above, is swallowed
                        // without change, so the zoom stays between 1 and 1.9.
                        float diff = mVpBanner.getScaleX() +
                                y * DensityUtils.dp2px_(getContext(), 0.0001f);
                        if (diff < 1f) {
                            return true;
                        } else if (diff >= 1.9) {
                            return true;
                        } else {
                            mVpBanner.setScaleX(diff);
                            mVpBanner.setScaleY(diff);
                            // The head grows and the body shifts down by the same pixel count i,
                            // set through layout() directly, so the next layout pass, which up()
                            // requests, puts both back.
                            int i = (int) (y * DensityUtils.dp2px_(getContext(), 0.05f));
                            mRlHead.layout(
                                    mRlHead.getLeft(),
                                    mRlHead.getTop(),
                                    mRlHead.getRight(),
                                    mRlHead.getBottom() + i);

                            mLlBody.layout(
                                    mLlBody.getLeft(),
                                    mLlBody.getTop() + i,
                                    mLlBody.getRight(),
                                    mLlBody.getBottom() + i);
                            return true;
                        }
                    }
                }
                return false;
            }

            @Override
            public boolean up() {
                L.d(TAG, "up: ");
                mBannerAdapter.setCurrentItem();
                if (scaleing) {
                    scaleing = false;
                    mVpBanner.setScaleX(1f);
                    mVpBanner.setScaleY(1f);
                    mVpBanner.requestLayout();
                    mBannerAdapter.startAutoSwitch();
                    return true;
                } else {
                    mBannerAdapter.startAutoSwitch();
                    return false;
                }
            }

            @Override
            public boolean release() {
                mBannerAdapter.setCurrentItem();
                return false;
            }
        });
        // The model is given this page; showWait here pairs with dissmisWait in onDataEvent, which
        // ends the wait whether loading succeeded or failed.
        mController = new ProductDetailModel(this);
        showWait();
        mController.getProDetail(mPid);
        mSvContent.setOnScrollChangeListener(new LSScrollveiw.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Any downward scroll of the content first snaps a zoomed banner back to scale 1
                // and restarts auto-switching.
                if (mSvContent.getScrollY() > 0) {
                    if (mVpBanner.getScaleY() > 1f) {
                        mVpBanner.requestLayout();
                        mVpBanner.setScaleX(1f);
                        mVpBanner.setScaleY(1f);
                        mBannerAdapter.startAutoSwitch();
                    }
                    // Header opacity follows the scroll over the difference between the two head
                    // heights. For example, with mRlHead at 600 px and mRlProductHead at 150 px,
                    // scrollY 225 gives about 0.5. Below 0.1 it becomes 0 when scrolling up and
                    // 0.3 otherwise, and past 1 it is held at 1. A zero difference divides to
                    // infinity and so shows the header fully.
                    float alpha = 1f * (mSvContent.getScrollY() + 0.1f) / (mRlHead.getHeight() - mRlProductHead.getHeight());
                    if (alpha > 1f) {
                        mRlProductHead.setAlpha(1f);
                    } else {
                        if (alpha <= 0.1 && oldScrollY > scrollY) {
                            alpha = 0f;
                        } else if (alpha <= 0.1) {
                            alpha = 0.3f;
                        }
                        mRlProductHead.setAlpha(alpha);
                    }
                } else {
                    // At the very top the product header is fully transparent.
                    mRlProductHead.setAlpha(0f);
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        mBannerAdapter.startAutoSwitch();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            if (SystemUtils.getCartNum(getContext()) > 0) {
                iv_has_data.setVisibility(View.VISIBLE);
            } else {
                iv_has_data.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        mBannerAdapter.stopAutoSwitch();
    }

    @Subscribe
    public void onCollectionEvent(BaseResponseBean event) {
        // Adding to the cart answers BaseResponseBean too; only a pending like is taken here.
        if (mIvLike.isClickable()) return;
        // ErrorUtils.showError returns true on an error, as in onDataEvent. Only on success is the
        // flag flipped, 1 to 0 or 0 to 1 by XOR, and the button follows it. mDetail is set here
        // because the button is disabled only after mDetail was found non-null.
        if (!ErrorUtils.showError(event, getContext())) {
            mDetail.setIsMy(mDetail.getIsMy() ^ 1);
            mIvLike.setSelected(mDetail.getIsMy() == 1);
        }
        // The button is enabled again even after an error, so a failed request can be retried.
        mIvLike.setClickable(true);
    }

    /**
     * Full-size picture URLs for the viewer, appended in bindViewData from the same list that
     * fills the banner so banner and viewer indexes line up.
     */
    List<String> pics = new ArrayList<>();

    /**
     * Opens the viewer over every picture in pics, starting at index.
     */
    public void showBigPic(int index) {
        ShowBigPicFragment.newInstance(pics, index).show(getSupportFragmentManager(), "ShowBigPicFragment");
    }


    /**
     * Handles the nine ids bound to it; back and cart work at once, while the cases that need
     * product data do nothing until mDetail is set.
     */
    @OnClick({R.id.iv_back1, R.id.ib_goto_cart, R.id.back,
            R.id.ib_add_cart, R.id.ib_want_buy,
            R.id.iv_share, R.id.iv_sale, R.id.iv_like,
            R.id.rl_choice_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
            case R.id.iv_back1:
                // finish also sets the result for the caller.
                finish();
                break;
            case R.id.rl_choice_type:
                // Each dialog fragment is created on first use and then reused, so it keeps the
                // mDetail it was created with. None is made before the product has loaded.
                if (mDetail == null) break;
                if (mBuyOrderFragment == null) {
                    mBuyOrderFragment = BuyOrderFragment.newInstance(mDetail, 0);
                }
                mBuyOrderFragment.show(getSupportFragmentManager(), "mBuyOrderFragment");
                break;
            case R.id.ib_goto_cart:
                ShoppingCartActivity.newInstance(this);
                break;
            // Uses its own fragment with mode 1, so the add-to-cart and buy dialogs keep separate
            // state.
            case R.id.ib_add_cart:
                if (mDetail == null) break;
                if (mAddCartFragment == null) {
                    mAddCartFragment = BuyOrderFragment.newInstance(mDetail, 1);
                }
                mAddCartFragment.show(getSupportFragmentManager(), "mBuyOrderFragment");
                break;
            case R.id.ib_want_buy:
                if (mDetail == null) break;
                if (mBuyOrderFragment == null) {
                    mBuyOrderFragment = BuyOrderFragment.newInstance(mDetail, 0);
                }
                mBuyOrderFragment.show(getSupportFragmentManager(), "mBuyOrderFragment");
                break;
            // The share fragment is built once from the URL, picture, title and text of the first
            // loaded detail.
            case R.id.iv_share:
                if (mDetail != null) {
                    if (mShareFragment == null) {
                        mShareFragment = ShareFragment.newInstance(mDetail.getShareUrl() + "",
                                mDetail.getProductPic(), mDetail.getProductTitle()
                                , mDetail.getShareContent());
                    }
                    mShareFragment.show(getSupportFragmentManager(), "mShareFragment");
                }
                break;
            case R.id.iv_sale:
                if (mDetail == null) break;
                if (mSaleOrderFragment == null) {
                    mSaleOrderFragment = SaleOrderFragment.newInstance(mDetail);
                }
                mSaleOrderFragment.show(getSupportFragmentManager(), "mSaleOrderFragment");
                break;
            case R.id.iv_like:
                if (mDetail != null) {
                    // Type "1" adds the favourite and "2" removes it. The button stays disabled
                    // until onCollectionEvent, which takes only this pending answer.
                    mIvLike.setClickable(false);
                    String type = "1";
                    if (mDetail.getIsMy() == 1) {
                        type = "2";
                    }
                    // The product id is sent as a String; the answer comes back as a
                    // BaseResponseBean to onCollectionEvent.
                    mController.updateCollection(type, mDetail.getProductID() + "");
                }
                break;
            default:

        }

    }


    /**
     * Only a loaded page reports back: the caller gets the product id as a String and getIsMy()
     * under RESULTMAKEKEY, with result code REULSTCODE. When loading failed and onDataEvent
     * finishes, nothing is set and the caller sees the default RESULT_CANCELED.
     */
    @Override
    public void finish() {
        if (mDetail != null) {
            Intent intent = new Intent();
            intent.putExtra(RESULTKEY, mDetail.getProductID() + "");
            intent.putExtra(RESULTMAKEKEY, mDetail.getIsMy());
            setResult(REULSTCODE, intent);
        }
        super.finish();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == REULSTCODE) {
            String pId = data.getStringExtra(RESULTKEY);
            if (mDetail != null && mDetail.getProductID() == Integer.valueOf(pId)) {
                int restul = data.getIntExtra(RESULTMAKEKEY, mDetail.getIsMy());
                if (restul != mDetail.getIsMy()) {
                    mDetail.setIsMy(restul);
                    mIvLike.setSelected(restul == 1 ? true : false);
                }
            }
        }
    }

    private BuyOrderFragment mBuyOrderFragment;
    private ShareFragment    mShareFragment;
    private SaleOrderFragment mSaleOrderFragment;

    @Subscribe
    public void onDataEvent(ProductDetail event) {
        dissmisWait();
        if (ErrorUtils.showError(event, getContext())) {
            finish();
        } else {
            final ProductDetail detail = event.data.getReObj();
            mDetail = detail;
            bindViewData(detail);
        }
    }

    /**
     * Fills the page from a loaded detail. A ViewStub can be inflated only once, so a second call
     * for a product of type 0 or 1 throws IllegalStateException.
     */
    private void bindViewData(final ProductDetail detail) {
        // Pictures are skipped entirely when the list is null, leaving the banner and viewer
        // empty.
        if (detail.getDesPics() != null) {
            pics.addAll(detail.getDesPics());
            mBannerAdapter.fillData(detail.getDesPics());
        }
        mTvTitle.setText(detail.getProductTitle());
        // The layout's own text serves as the format string, so it must hold a %s; for example, a
        // text of "%s left" with quantity 12 gives "12 left". mTvPersonNum and mTvPostPrice below
        // work the same way.
        mTvMomery.setText(String.format(mTvMomery.getText().toString(), "" + detail.getQuantity()));
        mTvAddress.setText(detail.getProvince() + " " + detail.getCity());
        mTvPersonNum.setText(String.format(mTvPersonNum.getText().toString(), "" + detail.getFocusCount()));
        mIvLike.setSelected(detail.getIsMy() == 1);
        String post = detail.getPostName();
        mTvPostPrice.setText(String.format(mTvPostPrice.getText().toString(), post));
        //价格
        if (detail.getProductSukList() != null && detail.getProductSukList().size() > 0) {
            // A non-empty SKU list shows the range layout: prices of 9.9 and 19.9 become
            // "9.9~19.9", and equal ends show one value.
            mLlTypeDouble.setVisibility(View.VISIBLE);
            mLlTypeSingle.setVisibility(View.GONE);
            // setFlags replaces the paint's whole flag set with strike-through rather than adding
            // to it.
            mTvOldPrice1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mTvOldPrice1.setText("￥" + detail.getProductOldPrice());
            if (detail.getMinPrice() == detail.getMaxPrice()) {
                mTvPrice1.setText(detail.getMinPrice() + "");
            } else {
                mTvPrice1.setText(detail.getMinPrice() + "~" + detail.getMaxPrice());
            }
            if (detail.getMinToPrice() == detail.getMaxToPrice()) {
                mTvYonjin1.setText("￥" + detail.getMinToPrice());
            } else {
                mTvYonjin1.setText("￥" + detail.getMinToPrice() + "~" + detail.getMaxToPrice());
            }

            // A refund flag of 0 picks the non-refundable label; any other value picks the
            // refundable one.
            mTvNotBack1.setText(detail.getIsRefund() == 0 ? "不可退款" : "可退款");
        } else {
            // Without SKUs the single-price layout is used, with one price and one ￥ value from
            // getToSaleUpPrice.
            mLlTypeDouble.setVisibility(View.GONE);
            mLlTypeSingle.setVisibility(View.VISIBLE);
            mTvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mTvOldPrice.setText("￥" + detail.getProductOldPrice());
            mTvPrice.setText(detail.getProductPrice());
            mTvYonjin.setText("￥" + detail.getToSaleUpPrice());
            tv_not_back.setText(detail.getIsRefund() == 0 ? "不可退款" : "可退款");
        }
        mPType = detail.getType();

        //满减优惠
        if (detail.getFullCutList() != null && detail.getFullCutList().size() > 0) {
            mLlManYouhui.setVisibility(View.VISIBLE);
            // The first child in the layout serves as a template: its LayoutParams are saved
            // before removeAllViews and shared by every new row, so the container must hold at
            // least one TextView the first time.
            TextView tv = (TextView) mLlManYouhuiContent.getChildAt(0);
            LinearLayout.LayoutParams parms = (LinearLayout.LayoutParams) tv.getLayoutParams();
            mLlManYouhuiContent.removeAllViews();
            // One centred yellow TextView is added per entry of getFullCutList.
            for (int i = 0; i < detail.getFullCutList().size(); i++) {
                TextView itemView = new TextView(this);
                itemView.setGravity(Gravity.CENTER);
                itemView.setTextColor(getResources().getColor(R.color.yellow));
                itemView.setLayoutParams(parms);
                itemView.setText(detail.getFullCutList().get(i));
                mLlManYouhuiContent.addView(itemView);
            }
        } else {
            mLlManYouhui.setVisibility(View.GONE);
        }
        //商家类型
        switch (mPType) {
            // Type 1 inflates the local-store stub; the indemnity block is hidden only for this
            // type.
            case 1://本地
                mLlIndemnity.setVisibility(View.GONE);
                final LocalContent localContent = new LocalContent(mVsLocalContent);
                setImage(localContent.mSdvProductImag, detail.getProductPic());
                setText(localContent.mTvStoreName, detail.getBusinessName());
                // An empty address or phone hides its whole row; otherwise the row is filled and
                // made tappable, opening the map at the store's coordinates or starting the phone
                // intent.
                if (TextUtils.isEmpty(detail.getBusinessAddr())) {
                    localContent.ll_address.setVisibility(View.GONE);
                } else {
                    setText(localContent.mTvStoreAddress, detail.getBusinessAddr());
                    localContent.ll_address.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map2DActivity.start(getContext(), detail.getLbsLat(), detail.getLbsLong(), detail.getBusinessName(), detail.getBusinessAddr());
                        }
                    });
                }

                if (TextUtils.isEmpty(detail.getBusinessTel())) {
                    localContent.ll_tel.setVisibility(View.GONE);
                } else {
                    setText(localContent.mTvStoreTel, detail.getBusinessTel());
                    localContent.ll_tel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // ACTION_VIEW only opens the dialer with the number, which needs no
                            // permission.
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("tel:" + detail.getBusinessTel()));
                            startActivity(intent);

                        }
                    });
                }

                // The store page gets the open id, company id and product id, all as Strings.
                localContent.mLlGotoStore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StoreActivity.start(getContext(), detail.getOpenID() + "",
                                detail.getCompanyID() + "", detail.getProductID() + "");
                    }
                });
                localContent.mTvLookDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the web product page for this product id with an empty title.
                        WebActivity.start(getContext(), "", "http://wap.shop.example/App/Product.aspx?id=" + detail.getProductID());
                    }
                });

                // getParametersL() and getNoticesL() must be non-null, since size() is called on
                // them; an empty list hides the matching icon instead of adding rows.
                if (detail.getParametersL().size() < 1) {
                    localContent.mIvParams.setVisibility(View.GONE);
                } else {
                    int size = detail.getParametersL().size();
                    for (int i = 0; i < size; i++) {
                        // Rows are inflated with a null parent and added to mLlParamsList. The
                        // first row's top margins on both columns are set to 0 so the list starts
                        // flush, which requires the columns' parent to be a LinearLayout.
                        View paramsView = LayoutInflater.from(getContext()).inflate(R.layout.item_online_store_canshu, null, false);
                        if (i == 0) {
                            View left = paramsView.findViewById(R.id.tv_pro_dec_list_left);
                            View right = paramsView.findViewById(R.id.tv_pro_dec_list_right);
                            LinearLayout.LayoutParams marginLayoutParams =
                                    (LinearLayout.LayoutParams) left.getLayoutParams();
                            marginLayoutParams.topMargin = 0;
                            marginLayoutParams = (LinearLayout.LayoutParams) right.getLayoutParams();
                            marginLayoutParams.topMargin = 0;

                        }
                        setText((TextView) paramsView.findViewById(R.id.tv_pro_dec_list_left), detail.getParametersL().get(i).getName());
                        setText((TextView) paramsView.findViewById(R.id.tv_pro_dec_list_right), detail.getParametersL().get(i).getContents());
                        localContent.mLlParamsList.addView(paramsView);
                    }
                }
                if (detail.getNoticesL().size() < 1) {
                    localContent.mImageView.setVisibility(View.GONE);
                } else {
                    int size = detail.getNoticesL().size();
                    for (int i = 0; i < size; i++) {
                        View paramsView = LayoutInflater.from(getContext()).inflate(R.layout.item_online_store_tips, null, false);
                        setText((TextView) paramsView.findViewById(R.id.tv_dec_item), detail.getNoticesL().get(i));
                        localContent.mLlPromptList.addView(paramsView);
                    }
                }
                break;
            // Type 0 inflates the online stub; it fills the same parameter and notice lists but
            // shows a factory name instead of store rows.
            case 0://全网

                final NetContent netContent = new NetContent(mVsNetContent);
                setImage(netContent.mSdvProductImag, detail.getProductPic());
                setText(netContent.mTvFactoryName, detail.getBusinessName());
                if (detail.getParametersL().size() < 1) {
                    netContent.mIvParams.setVisibility(View.GONE);
                } else {
                    int size = detail.getParametersL().size();
                    for (int i = 0; i < size; i++) {
                        View paramsView = LayoutInflater.from(getContext()).inflate(R.layout.item_online_store_canshu, null, false);
                        if (i == 0) {
                            View left = paramsView.findViewById(R.id.tv_pro_dec_list_left);
                            View right = paramsView.findViewById(R.id.tv_pro_dec_list_right);
                            LinearLayout.LayoutParams marginLayoutParams =
                                    (LinearLayout.LayoutParams) left.getLayoutParams();
                            marginLayoutParams.topMargin = 0;
                            marginLayoutParams = (LinearLayout.LayoutParams) right.getLayoutParams();
                            marginLayoutParams.topMargin = 0;
                        }
                        setText((TextView) paramsView.findViewById(R.id.tv_pro_dec_list_left), detail.getParametersL().get(i).getName());
                        setText((TextView) paramsView.findViewById(R.id.tv_pro_dec_list_right), detail.getParametersL().get(i).getContents());
                        netContent.mLlParamsList.addView(paramsView);
                    }
                }
                if (detail.getNoticesL().size() < 1) {
                    netContent.mImageView.setVisibility(View.GONE);
                } else {
                    int size = detail.getNoticesL().size();
                    for (int i = 0; i < size; i++) {
                        View paramsView = LayoutInflater.from(getContext()).inflate(R.layout.item_online_store_tips, null, false);
                        setText((TextView) paramsView.findViewById(R.id.tv_dec_item), detail.getNoticesL().get(i));
                        netContent.mLlPromptList.addView(paramsView);
                    }
                }

                netContent.mTvLookDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The online web page gets a fixed title, unlike the local one.
                        WebActivity.start(getContext(), "产品详情", "http://wap.shop.example/App/Product.aspx?id=" + detail.getProductID());
                    }
                });
                netContent.mIvGoShoppingRoom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This store call passes no product id, unlike the local section's.
                        StoreActivity.start(getContext(), detail.getOpenID() + "", detail.getCompanyID() + "");
                    }
                });
                break;
        }
    }

    /**
     * Holder for the online section: the constructor inflates the stub, which replaces it in the
     * hierarchy, and binds the fields from the inflated root. It lives only as a local in
     * bindViewData.
     */
    public static class NetContent {
        @Bind(R.id.sdv_product_imag)
        com.facebook.drawee.view.SimpleDraweeView mSdvProductImag;
        @Bind(R.id.ll_params_list)
        LinearLayout                              mLlParamsList;
        @Bind(R.id.ll_prompt_list)
        LinearLayout                              mLlPromptList;
        @Bind(R.id.iv_params)
        ImageView                                 mIvParams;
        @Bind(R.id.imageView)
        ImageView                                 mImageView;
        @Bind(R.id.tv_look_detail)
        TextView                                  mTvLookDetail;
        @Bind(R.id.tv_factory_name)
        TextView           mTvFactoryName;
        @Bind(R.id.iv_go_shopping_room)
        ImageView          mIvGoShoppingRoom;

        public NetContent(ViewStub mVsNetContent) {
            View root = mVsNetContent.inflate();
            ButterKnife.bind(this, root);
        }
    }

    /**
     * Holder for the local-store section, built the same way from its own stub.
     */
    public static class LocalContent {
        @Bind(R.id.sdv_product_imag)
        com.facebook.drawee.view.SimpleDraweeView mSdvProductImag;
        @Bind(R.id.tv_store_name)
        TextView                                  mTvStoreName;
        @Bind(R.id.tv_store_address)
        TextView                                  mTvStoreAddress;
        @Bind(R.id.ll_address)
        LinearLayout                              ll_address;
        @Bind(R.id.tv_store_tel)
        TextView                                  mTvStoreTel;
        @Bind(R.id.ll_tel)
        LinearLayout                              ll_tel;
        @Bind(R.id.ll_goto_store)
        LinearLayout                              mLlGotoStore;
        @Bind(R.id.ll_params_list)
        LinearLayout                              mLlParamsList;
        @Bind(R.id.ll_prompt_list)
        LinearLayout                              mLlPromptList;
        @Bind(R.id.iv_params)
        ImageView                                 mIvParams;
        @Bind(R.id.imageView)
        ImageView                                 mImageView;
        @Bind(R.id.tv_look_detail)
        TextView                                  mTvLookDetail;

        public LocalContent(ViewStub mVsLocalContent) {
            View root = mVsLocalContent.inflate();
            ButterKnife.bind(this, root);
        }
    }

}
