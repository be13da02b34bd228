/*
 * A dialog fragment, shown as a sheet along the bottom of the screen, where the user picks a
 * product spec and a quantity before ordering. The ProductDetail travels in the arguments.
 * initViews uses it to fill in price, stock and buy limit, and to build one selectable chip for
 * each value in the first one or two SKU groups. Tapping a chip updates the shared state colorId,
 * sizeId, color, size, prepare and price, which the tag listeners write and ok reads. Once prepare
 * is set, ok joins the chosen ids into one string and opens SaleOrderFragmentStub with the product
 * id, that string, the count, the title and the first picture. Then it closes this dialog.
 */
package com.meltazo.lblcus.module.product.fragment;

import android.app.Dialog;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.view.ContextThemeWrapper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.module.product.bean.ProductDetail;
import com.meltazo.lblcus.utils.DensityUtils;
import com.meltazo.lblcus.utils.T;
import com.meltazo.lblcus.utils.ViewUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SaleOrderFragment extends DialogFragment {
    @Bind(R.id.sdv_product_imag)
    public SimpleDraweeView sdv_product_imag;
    @Bind(R.id.tv_price)
    public TextView tv_price;
    @Bind(R.id.tv_kucun)
    public TextView tv_kucun;
    @Bind(R.id.tv_limit_buy)
    public TextView tv_limit_buy;
    @Bind(R.id.tv_num)
    public TextView tv_num;
    @Bind(R.id.ll_color)
    public LinearLayout ll_color;
    @Bind(R.id.ll_size)
    public LinearLayout ll_size;
    @Bind(R.id.tv_color_name)
    public TextView tv_color_name;
    @Bind(R.id.tv_size_name)
    public TextView tv_size_name;
    @Bind(R.id.tv_color_size)
    public TextView tv_color_size;
    @Bind(R.id.iv_add)
    ImageView mIvAdd;
    @Bind(R.id.iv_minus)
    ImageView mIvMinus;
    @Bind(R.id.ll_pro_order_bg)
    LinearLayout mLlProOrderBg;
    @Bind(R.id.tv_sale)
    TextView mTvSale;
    @Bind(R.id.ll_buy_statu)
    LinearLayout mLlBuyStatu;
    @Bind(R.id.rg_color)
    TagFlowLayout mRgColor;
    @Bind(R.id.rg_size)
    TagFlowLayout mRgSize;
    private ProductDetail detail;
    /**
     * A value of 0 means nothing is chosen in that group. Otherwise each holds the getID of the
     * chosen child of SKU group 0 (colorId) or SKU group 1 (sizeId).
     */
    int colorId, sizeId;
    /**
     * ok proceeds only when this is true. It is true at once when there are no SKU groups.
     * Otherwise it becomes true when a color is chosen and either a size is chosen or the size row
     * is hidden. Choosing a size alone never sets it.
     */
    boolean prepare;
    SaleOrderFragmentStub saleOrderFragmentStub;
    /**
     * color and size are the names shown in the "已选" label. price and num are fields, so they keep
     * their values when the view is rebuilt and initViews runs again.
     */
    String color = "", size = "";
    String price = "", num = "";

    /**
     * detail is kept in the arguments, so a recreated fragment has it again before initViews
     * reads it.
     */
    public static SaleOrderFragment newInstance(ProductDetail detail) {
        Bundle args = new Bundle();
        args.putParcelable("detail", detail);
        SaleOrderFragment fragment = new SaleOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This assumes the arguments were set by newInstance. Without them getArguments returns
        // null and this line throws.
        detail = getArguments().getParcelable("detail");
    }

    @OnClick(R.id.tv_sale)
    public void ok() {
        // Example of the id string built here. colorId 12 and sizeId 34 give "12:34". colorId 12
        // with sizeId 0 gives "12". Both zero gives "". These are the formats the tag listeners
        // match against getSkuIDs.
        if (!prepare) {
            T.showShort(getContext(), "请选择规格");
        } else {
            String sid = colorId + "";
            if (sizeId != 0)
                sid = sid + ":" + sizeId;
            if (colorId == 0 && sizeId == 0)
                sid = "";
            num = tv_num.getText().toString();
            // The quantity is read back from tv_num rather than taken from the num field. The
            // first getDesPics entry must exist.
            saleOrderFragmentStub = SaleOrderFragmentStub.newInstance(detail.getProductID() + "", sid, num, detail.getProductTitle(), detail.getDesPics().get(0));
            saleOrderFragmentStub.show(getFragmentManager(), "saleOrderFragmentStub");
            // The stub is shown first and this dialog dismissed after it, so the flow moves
            // straight from one sheet to the next.
            SaleOrderFragment.this.dismiss();
        }
    }

    @OnClick(R.id.iv_add)
    public void add() {
        // The shown count is parsed, raised by one and written back only if allowed. A buyLimit of
        // 0 or less means no limit. Example: with buyLimit 3 and 3 shown, 4 is over the limit and
        // tv_num stays at 3.
        num = tv_num.getText().toString();
        num = (Integer.valueOf(num) + 1) + "";
        if (detail.getBuyLimit() <= 0 || Integer.valueOf(num) <= detail.getBuyLimit())
            tv_num.setText(num);
    }

    @OnClick(R.id.iv_minus)
    public void minus() {
        num = tv_num.getText().toString();
        // Example: 2 shown becomes 1, but 1 shown would become 0, which fails the check, so the
        // count never goes below 1.
        num = (Integer.valueOf(num) - 1) + "";
        if (Integer.valueOf(num) > 0)
            tv_num.setText(num);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pro_sale_order_choice, container, false);
        ButterKnife.bind(this, view);
        // Clicks that reach the root view, and are not taken by a child, close the dialog.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        initViews();
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requestFeature must run before the dialog's content is set. DialogFragment sets the
        // content only after this method returns, which is why the window is set up here.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // request a window without the title
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // make the background transparent
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // remove background dimming
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // dismiss dialog when touching outside
        dialog.setCanceledOnTouchOutside(true);
        // make dialog cancelable (this is default)
        dialog.setCancelable(true);
        // set ANIMATION of dialog
        dialog.getWindow().getAttributes().windowAnimations = R.style.mypopwindow_anim_style;
        return dialog;
    }

    /**
     * The width is set to the display's full pixel width, with the window pinned to the bottom.
     * This is done before super.onStart, which shows the dialog, so the dialog first appears
     * already at that size and place.
     */
    @Override
    public void onStart() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = dm.widthPixels;
        layoutParams.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(layoutParams);
        super.onStart();
    }

    /**
     * The price is worked out only while the price field is empty, so a price already taken from a
     * chosen SKU survives a rebuilt view. Example: with a SUK list, min 59 and max 89 give
     * "￥59~89", and min equal to max (89) gives "￥89". Without a SUK list, getProductPrice is
     * shown as it comes.
     */
    private void initViews() {
        if (TextUtils.isEmpty(price)) {
            if (detail.getProductSukList() != null && detail.getProductSukList().size() > 0) {
                if (detail.getMinPrice() == detail.getMaxPrice())
                    price = "￥" + detail.getMaxPrice();
                else
                    price = "￥" + detail.getMinPrice() + "~" + detail.getMaxPrice();
            } else
                price = detail.getProductPrice();
        }
        sdv_product_imag.setImageURI(Uri.parse(detail.getDesPics().get(0)));
        tv_kucun.setText("库存：" + detail.getQuantity() + "件");
        tv_price.setText(price);
        // Shows the count kept in num, or 1 when num is empty.
        tv_num.setText(TextUtils.isEmpty(num) ? "1" : num);
        if (detail.getBuyLimit() > 0) {
            tv_limit_buy.setVisibility(View.VISIBLE);
            tv_limit_buy.setText("(每人限购" + detail.getBuyLimit() + "件)");
        } else
            tv_limit_buy.setVisibility(View.INVISIBLE);
        // This is a template for every chip: 40×30 dp with margins of 5 dp on the sides and 2.5 dp
        // above and below. setParams copies it for each chip.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DensityUtils.dp2px(getContext(), 40), DensityUtils.dp2px(getContext(), 30));//动态设置控件的宽高
        // The 40dp width is kept as the minimum chip width.
        int initWidth = params.width;
        params.leftMargin = DensityUtils.dp2px(getContext(), 5);
        params.rightMargin = DensityUtils.dp2px(getContext(), 5);
        params.topMargin = DensityUtils.dp2px(getContext(), 2.5f);
        params.bottomMargin = DensityUtils.dp2px(getContext(), 2.5f);
        params.gravity = Gravity.CENTER;

        // Each group can have only one chip selected, and tapping the selected chip clears it
        // again.
        mRgColor.setMaxSelectCount(1);
        mRgSize.setMaxSelectCount(1);

        //清空
        mRgColor.removeAllViews();
        // Both groups are emptied first, so running initViews again does not add a second set of
        // chips.
        mRgSize.removeAllViews();

        Paint paint = new Paint();
        // With one SKU group, only group 0 is shown and the size row is GONE. With two or more,
        // only groups 0 and 1 are used. With none, both rows are hidden and prepare is set at
        // once.
        if (detail.getSkuList() != null && detail.getSkuList().size() > 0) {
            // Shows the "已选" label again for a choice that was kept, such as after the view is
            // rebuilt.
            if (colorId != 0 || sizeId != 0)
                tv_color_size.setText("已选\"" + color + "\t" + size + "\"");
            if (detail.getSkuList().size() == 1) {
                // The listeners read this visibility. A size row that is not VISIBLE lets a color
                // alone count as a complete choice.
                ll_size.setVisibility(View.GONE);
                tv_color_name.setText(detail.getSkuList().get(0).getSkuName());
                for (int i = 0; i < detail.getSkuList().get(0).getChildList().size(); i++) {
                    ProductDetail.SkuListBean.ChildListBean childListBean = detail.getSkuList().get(0).getChildList().get(i);
                    RadioButton radioButton = setParams(params, initWidth, paint, childListBean);
                    radioButton.setText(childListBean.getSkuName());
                    mRgColor.addView(radioButton);
                }
            } else {
                tv_color_name.setText(detail.getSkuList().get(0).getSkuName());
                for (int i = 0; i < detail.getSkuList().get(0).getChildList().size(); i++) {
                    ProductDetail.SkuListBean.ChildListBean childListBean = detail.getSkuList().get(0).getChildList().get(i);
                    RadioButton radioButton = setParams(params, initWidth, paint, childListBean);
                    radioButton.setText(childListBean.getSkuName());
                    mRgColor.addView(radioButton);
                }
                tv_size_name.setText(detail.getSkuList().get(1).getSkuName());
                for (int i = 0; i < detail.getSkuList().get(1).getChildList().size(); i++) {
                    ProductDetail.SkuListBean.ChildListBean childListBean = detail.getSkuList().get(1).getChildList().get(i);
                    RadioButton radioButton = setParams(params, initWidth, paint, childListBean);
                    radioButton.setText(childListBean.getSkuName());
                    mRgSize.addView(radioButton);
                }
            }
        } else {
            ll_color.setVisibility(View.INVISIBLE);
            ll_size.setVisibility(View.INVISIBLE);
            prepare = true;
        }
        // The chips were added straight to the layout only to be gathered back out. They are then
        // removed and given to a TagAdapter, which returns each one as it is. So adapter position
        // i is child i of the matching SKU group's getChildList, which the listeners rely on.
        List<View> views = new ArrayList<>(mRgColor.getChildCount());
        for (int i = 0; i < mRgColor.getChildCount(); i++) {
            views.add(mRgColor.getChildAt(i));
        }
        mRgColor.removeAllViews();
        TagAdapter<View> adapter = new TagAdapter<View>(views) {
            @Override
            public View getView(FlowLayout parent, int position, View o) {
                return getItem(position);
            }
        };
        mRgColor.setAdapter(adapter);

        List<View> views1 = new ArrayList<>(mRgSize.getChildCount());
        for (int i = 0; i < mRgSize.getChildCount(); i++) {
            views1.add(mRgSize.getChildAt(i));
        }
        mRgSize.removeAllViews();
        TagAdapter<View> adapter1 = new TagAdapter<View>(views1) {
            @Override
            public View getView(FlowLayout parent, int position, View o) {
                return getItem(position);
            }
        };
        mRgSize.setAdapter(adapter1);

        setColorClick();
        setSizeClick();
    }

    /**
     * The listener checks the selection as it stands after the tap. If the tapped position is not
     * in it, the tap cleared the color, so colorId, color and prepare are reset.
     */
    private void setColorClick() {
        mRgColor.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (!mRgColor.getSelectedList().contains(position)) {
                    colorId = 0;
                    color = "";
                    prepare = false;
                    tv_color_size.setText("已选\"" + color + "\t" + size + "\"");
                    return false;
                }
                final ProductDetail.SkuListBean.ChildListBean childListBean = detail.getSkuList().get(0).getChildList().get(position);
                colorId = childListBean.getID();
                color = childListBean.getSkuName();

                // Example: with one SKU group, the size row is GONE and sizeId is 0, so choosing a
                // color sets prepare at once.
                prepare = sizeId != 0 || ll_size.getVisibility() != View.VISIBLE;
                tv_color_size.setText("已选\"" + color + "\t" + size + "\"");
                if (prepare) {
                    // The loop looks for the first SUK whose getSkuIDs equals "colorId:sizeId", or
                    // equals just colorId when the size row is not visible. Example: colorId 12
                    // with the size row hidden fails "12:0" and matches "12". If nothing matches,
                    // the old price stays.
                    for (int i = 0; i < detail.getProductSukList().size(); i++) {
                        if (detail.getProductSukList().get(i).getSkuIDs().equals(colorId + ":" + sizeId)) {
                            price = detail.getProductSukList().get(i).getProductPrice();
                            tv_price.setText(price);
                            return false;
                        } else if (ll_size.getVisibility() != View.VISIBLE && detail.getProductSukList().get(i).getSkuIDs().equals(colorId + "")) {
                            price = detail.getProductSukList().get(i).getProductPrice();
                            tv_price.setText(price);
                            return false;
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * Works like setColorClick, except a chosen size only counts as complete when a color is
     * already chosen. Only the "colorId:sizeId" form is matched.
     */
    private void setSizeClick() {
        mRgSize.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (!mRgSize.getSelectedList().contains(position)) {
                    sizeId = 0;
                    size = "";
                    prepare = false;
                    tv_color_size.setText("已选\"" + color + "\t" + size + "\"");
                    return false;
                }
                final ProductDetail.SkuListBean.ChildListBean childListBean = detail.getSkuList().get(1).getChildList().get(position);
                sizeId = childListBean.getID();

                prepare = colorId != 0;
                size = childListBean.getSkuName();
                tv_color_size.setText("已选\"" + color + "\t" + size + "\"");
                if (prepare) {
                    for (int i = 0; i < detail.getProductSukList().size(); i++) {
                        if (detail.getProductSukList().get(i).getSkuIDs().equals(colorId + ":" + sizeId)) {
                            price = detail.getProductSukList().get(i).getProductPrice();
                            tv_price.setText(price);
                            return false;
                        }
                    }
                }
                return false;
            }
        });
    }

    @NonNull
    private RadioButton setParams(FrameLayout.LayoutParams params, int initWidth, Paint paint, ProductDetail.SkuListBean.ChildListBean childListBean) {
        // The name is measured with a new default Paint, and the result w is passed through dp2px.
        // If dp2px(4) + w reaches initWidth, the chip is w + dp2px(20) wide; otherwise it is
        // initWidth. Example with dp2px(4)=8, dp2px(20)=40, initWidth=80: w=60 gives 80, and w=100
        // gives 140.
        int width = (int) paint.measureText(childListBean.getSkuName());
        width = DensityUtils.dp2px(getContext(), width);
        // Each chip gets its own copy of the template. The MarginLayoutParams copy constructor
        // carries size and margins but not FrameLayout gravity, so gravity is copied on the next
        // line.
        FrameLayout.LayoutParams chipParams = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) params);
        chipParams.gravity = params.gravity;
        chipParams.width = DensityUtils.dp2px(getContext(), 4) + width >= initWidth ? width + DensityUtils.dp2px(getContext(), 20) : initWidth;//增加动态计算

        RadioButton radioButton = getRadioButton(chipParams);
        return radioButton;
    }

    @NonNull
    private RadioButton getRadioButton(ViewGroup.LayoutParams params) {
        // The themed context applies tab_radio_style. The same drawable serves as both button and
        // background, and the text color is a color state list, so the chip's look follows its
        // selected state.
        RadioButton radioButton = new RadioButton(new ContextThemeWrapper(getActivity(), R.style.tab_radio_style));
        radioButton.setLayoutParams(params);
        radioButton.setButtonDrawable(getActivity().getResources().getDrawable(R.drawable.db_pro_choice_type_bg));
        radioButton.setGravity(Gravity.CENTER);
        radioButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.db_pro_choice_type_bg));
        radioButton.setTextColor(getResources().getColorStateList(R.color.co_order_choice_type_bg));
        radioButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        radioButton.setId(ViewUtils.generateViewId());
        // With the chip not clickable, the tap is left to the surrounding TagFlowLayout, which
        // handles selection and calls the listeners.
        radioButton.setClickable(false);
        return radioButton;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields once the view is gone. colorId, sizeId, price and num stay set
        // for the next onCreateView.
        ButterKnife.unbind(this);
    }
}
