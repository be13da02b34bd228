/*
 * Shows a bottom-anchored dialog where a cart item's specification is picked from up to two rows
 * of tags, built from the item's first and second sku groups. newInstance puts the item into the
 * arguments. onCreate parses its current sku ids. onCreateView binds the views, and initViews
 * builds one RadioButton per option, checks the ones matching those ids and hands them to
 * TagFlowLayout adapters. Tag clicks update the ids, the shown price and the composed name, and
 * ok() writes them back into the item, notifies the callback and dismisses.
 */
package com.meltazo.lblcus.module.shoppingCart;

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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.module.shoppingCart.bean.ShoppingCartBean;
import com.meltazo.lblcus.utils.DensityUtils;
import com.meltazo.lblcus.utils.T;
import com.meltazo.lblcus.utils.ViewUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择商品属性的页面
 */
public class SetClassFragment extends DialogFragment {
    @Bind(R.id.sdv_product_imag)
    public SimpleDraweeView sdv_product_imag;
    @Bind(R.id.tv_price)
    public TextView tv_price;
    @Bind(R.id.tv_kucun)
    public TextView tv_kucun;
    @Bind(R.id.rg_color)
    public TagFlowLayout rg_color;
    @Bind(R.id.rg_size)
    public TagFlowLayout rg_size;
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

    /**
     * The cart item being edited; ok() writes the chosen sku ids, prices and name into this
     * object.
     */
    private ShoppingCartBean.BusinessShopCartListBean.ShopListBean detail;
    private Callback callback;
    /**
     * Chosen option id in the first sku group, and sizeId in the second; 0 means nothing chosen,
     * as every check against them tests for 0.
     */
    int colorId;
    int sizeId;
    String color = "";
    String size = "";
    /**
     * Last matched price text from the product sku list; ok() parses it with Double.valueOf, so
     * entries must hold numeric text.
     */
    String price = "";
    /**
     * Text stored as the item's sku name and passed to the callback; it starts as the item's
     * current name, so confirming without a change writes that name back.
     */
    String sizeName = "";
    /**
     * True once the selection is complete enough to confirm; ok() commits only while it is true
     * and otherwise shows a toast.
     */
    boolean prepare = false;

    /**
     * Index of the option checked by initViews, or -1 for none; a click on another position
     * unchecks that tag and resets the index to -1.
     */
    int selectColorIndex = -1;
    int selectSizeIndex = -1;

    /**
     * detail is kept in the arguments, so a recreated fragment has it again before onCreate and
     * initViews read it. callback is not kept, and ok() skips it when it is null.
     */
    public static SetClassFragment newInstance(ShoppingCartBean.BusinessShopCartListBean.ShopListBean bean, Callback callback) {
        Bundle args = new Bundle();
        args.putSerializable("detail", bean);
        SetClassFragment fragment = new SetClassFragment();
        fragment.setArguments(args);
        fragment.callback = callback;
        return fragment;

    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the arguments set by newInstance; on a fragment built without them,
        // getArguments() returns null.
        detail = (ShoppingCartBean.BusinessShopCartListBean.ShopListBean) getArguments().getSerializable("detail");
        color = "";
        size = "";
        price = "";
        sizeName = detail.getSkuName();
        String skus = detail.getSkuIDS();
        // skuIDS holds one number or two joined by a colon: "12:34" gives colorId 12 and sizeId
        // 34, while "12" gives colorId 12 and leaves sizeId 0. Non-numeric parts make
        // Integer.valueOf throw NumberFormatException. Any non-empty value marks the item ready to
        // confirm.
        if (!TextUtils.isEmpty(skus)) {
            if (skus.contains(":")) {
                String[] sks = skus.split(":");
                colorId = Integer.valueOf(sks[0]);
                sizeId = Integer.valueOf(sks[1]);
            } else {
                colorId = Integer.valueOf(skus);
            }
            prepare = true;
        }
    }

    @OnClick(R.id.tv_sale)
    public void ok() {
        if (prepare) {

            // Rebuilds the id string in the format onCreate parses: colorId 12 with sizeId 34
            // gives "12:34", with sizeId 0 gives "12", and both 0 give an empty string.
            String sid = "" + colorId;
            if (sizeId != 0)
                sid = sid + ":" + sizeId;
            if (colorId == 0 && sizeId == 0)
                sid = "";
            detail.setSkuIDS(sid);
            // Copies price and old price from the sku entry whose ids equal that string; if none
            // matches, the item's prices stay as they were.
            for (int i = 0; i < detail.getProductSukList().size(); i++) {
                if (detail.getProductSukList().get(i).getSkuIDs().equals(sid)) {
                    price = detail.getProductSukList().get(i).getProductPrice();
                    String oldPrice = detail.getProductSukList().get(i).getProductOldPrice();
                    detail.setPrice(Double.valueOf(price));
                    detail.setOldPrice(Double.valueOf(oldPrice));
                    break;
                }
            }
            detail.setSkuName(sizeName);
            if (callback != null) callback.callBack(sizeName);
            dismiss();
        } else {
            T.showShort(getContext(), "请选择规格");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cart_set_class, container, false);
        ButterKnife.bind(this, view);
        // A click that reaches the root view closes the dialog without calling ok(), so nothing is
        // written back.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SetClassFragment.this.dismiss();
            }
        });
        initViews();
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must run before content is set, and the fragment's view is placed into
        // the dialog only after onCreateDialog returns.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // With no dim layer and a transparent background, only the layout's own drawing shows;
        // touching outside or pressing back dismisses the dialog.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().getAttributes().windowAnimations = R.style.mypopwindow_anim_style;

        return dialog;
    }

    @Override
    public void onStart() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = dm.widthPixels;

        lp.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(lp);
        super.onStart();
    }

    private void initViews() {
        sdv_product_imag.setImageURI(Uri.parse(detail.getProductPic()));

        tv_kucun.setText("库存：" + detail.getQuantity() + "件");
        tv_price.setText("" + detail.getPrice());

        // Template for every option: 40 by 30 dp with 5 dp side margins and 2.5 dp vertical
        // margins. initWidth keeps the 40 dp width as the minimum that setParams compares against.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DensityUtils.dp2px(getContext(), 40), DensityUtils.dp2px(getContext(), 30));
        int initWidth = params.width;
        params.leftMargin = DensityUtils.dp2px(getContext(), 5);
        params.rightMargin = DensityUtils.dp2px(getContext(), 5);
        params.topMargin = DensityUtils.dp2px(getContext(), 2.5f);
        params.bottomMargin = DensityUtils.dp2px(getContext(), 2.5f);
        params.gravity = Gravity.CENTER;

        rg_color.setMaxSelectCount(1);
        rg_size.setMaxSelectCount(1);

        rg_color.removeAllViews();
        rg_size.removeAllViews();
        Paint paint = new Paint();
        rg_color.removeAllViews();
        rg_size.removeAllViews();
        // With one sku group only the first row is built and the size row is hidden. With two or
        // more, group 0 fills the first row and group 1 the second; later groups are not shown.
        if (detail.getSkuList() != null && detail.getSkuList().size() > 0) {
            RadioButton radioButton;
            if (detail.getSkuList().size() == 1) {
                ll_size.setVisibility(View.GONE);
                tv_color_name.setText(detail.getSkuList().get(0).getSkuName());
                for (int j = 0; j < detail.getSkuList().get(0).getChildList().size(); j++) {
                    ShoppingCartBean.BusinessShopCartListBean.ShopListBean.SkuListBean.ChildListBean childListBean = detail.getSkuList().get(0).getChildList().get(j);
                    radioButton = setParams(params, initWidth, paint, childListBean);
                    radioButton.setText(childListBean.getSkuName());
                    rg_color.addView(radioButton);
                    // Checks the option matching the id parsed in onCreate and records its index
                    // and name for the summary.
                    if (colorId == childListBean.getID()) {
                        radioButton.setChecked(true);
                        selectColorIndex = j;
                        color = childListBean.getSkuName();
                    }
                }
            } else {
                tv_color_name.setText(detail.getSkuList().get(0).getSkuName());
                for (int i = 0; i < detail.getSkuList().get(0).getChildList().size(); i++) {
                    ShoppingCartBean.BusinessShopCartListBean.ShopListBean.SkuListBean.ChildListBean childListBean = detail.getSkuList().get(0).getChildList().get(i);
                    radioButton = setParams(params, initWidth, paint, childListBean);
                    radioButton.setText(childListBean.getSkuName());
                    rg_color.addView(radioButton);
                    if (colorId == childListBean.getID()) {
                        radioButton.setChecked(true);
                        selectColorIndex = i;
                        color = childListBean.getSkuName();
                    }
                }

                tv_size_name.setText(detail.getSkuList().get(1).getSkuName());
                for (int j = 0; j < detail.getSkuList().get(1).getChildList().size(); j++) {
                    ShoppingCartBean.BusinessShopCartListBean.ShopListBean.SkuListBean.ChildListBean childListBean = detail.getSkuList().get(1).getChildList().get(j);
                    radioButton = setParams(params, initWidth, paint, childListBean);
                    radioButton.setText(childListBean.getSkuName());
                    rg_size.addView(radioButton);
                    if (sizeId == childListBean.getID()) {
                        radioButton.setChecked(true);
                        selectSizeIndex = j;
                        size = childListBean.getSkuName();
                    }
                }
            }
            // The summary joins both names with a tab; with only a first-group match, size is
            // still empty and the text ends in the tab.
            if (colorId != 0 || sizeId != 0)//有选中
                tv_color_size.setText("已选\"" + color + "\t" + size + "\"");
        } else {
            // An item without sku groups hides both rows and can be confirmed at once; ok() then
            // writes back whatever ids onCreate parsed.
            ll_color.setVisibility(View.GONE);
            ll_size.setVisibility(View.GONE);
            prepare = true;
        }

        // The buttons were added straight into the layout above; they are collected and removed
        // again so they have no parent when the adapter returns them, since Android rejects adding
        // a view that already has one. The layout then wraps each in a TagView, which the click
        // handlers read back.
        List<View> views = new ArrayList<>(rg_color.getChildCount());
        for (int i = 0; i < rg_color.getChildCount(); i++) {
            views.add(rg_color.getChildAt(i));
        }
        rg_color.removeAllViews();

        TagAdapter<View> adapter = new TagAdapter<View>(views) {
            @Override
            public View getView(FlowLayout parent, int position, View o) {
                return getItem(position);
            }
        };
        rg_color.setAdapter(adapter);

        List<View> views1 = new ArrayList<>(rg_size.getChildCount());
        for (int i = 0; i < rg_size.getChildCount(); i++) {
            views1.add(rg_size.getChildAt(i));
        }
        rg_size.removeAllViews();

        TagAdapter<View> adapter1 = new TagAdapter<View>(views1) {
            @Override
            public View getView(FlowLayout parent, int position, View o) {
                return getItem(position);
            }
        };
        rg_size.setAdapter(adapter1);
        setColorClick();
        setSizeClick();
    }

    private void setColorClick() {
        rg_color.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // position indexes the first group's child list in the order the tags were added
                // in initViews.
                ShoppingCartBean.BusinessShopCartListBean.ShopListBean.SkuListBean.ChildListBean childListBean = detail.getSkuList().get(0).getChildList().get(position);
                colorId = childListBean.getID();
                color = childListBean.getSkuName();
                // Ready when a second-group option is chosen or the second row is hidden. The id
                // and name are stored even when the clicked position equals selectColorIndex.
                prepare = (sizeId != 0 || ll_size.getVisibility() != View.VISIBLE);
                if (selectColorIndex != position) {
                    if (selectColorIndex != -1) {
                        TagView tagView = (TagView) parent.getChildAt(selectColorIndex);
                        RadioButton radioButton = (RadioButton) tagView.getTagView();
                        radioButton.setChecked(false);
                        selectColorIndex = -1;
                    }
                    tv_color_size.setText("已选\"" + color + "\t" + size + "\"");
                    if (prepare) {
                        for (int i = 0; i < detail.getProductSukList().size(); i++) {
                            // Tries the combined key first, e.g. "12:34"; when the second row is
                            // hidden and sizeId is 0, "12:0" misses and the plain "12" entry
                            // matches instead.
                            if (detail.getProductSukList().get(i).getSkuIDs().equals(colorId + ":" + sizeId)) {
                                price = detail.getProductSukList().get(i).getProductPrice();
                                tv_price.setText(price);
                                // Pairs each row's label with its chosen name, joined by a tab;
                                // ok() later stores this and passes it to the callback.
                                sizeName = tv_color_name.getText().toString() + ":" + color + "\t" + tv_size_name.getText().toString() + ":" + size;
                                break;
                            } else if (ll_size.getVisibility() != View.VISIBLE && detail.getProductSukList().get(i).getSkuIDs().equals(colorId + "")) {
                                price = detail.getProductSukList().get(i).getProductPrice();
                                tv_price.setText(price);
                                sizeName = tv_color_name.getText().toString() + ":" + color;
                                break;
                            }
                        }
                    }
                }
                return true;
            }
        });
    }

    private void setSizeClick() {
        rg_size.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                ShoppingCartBean.BusinessShopCartListBean.ShopListBean.SkuListBean.ChildListBean childListBean = detail.getSkuList().get(1).getChildList().get(position);
                // Unlike the first row, size is stored only when the position changes. Both rows
                // are shown whenever this row has tags, so only a first-row id is needed here.
                sizeId = childListBean.getID();
                prepare = (colorId != 0);

                if (selectSizeIndex != position) {
                    if (selectSizeIndex != -1) {
                        TagView tagView = (TagView) parent.getChildAt(selectSizeIndex);
                        RadioButton radioButton = (RadioButton) tagView.getTagView();
                        radioButton.setChecked(false);
                        selectSizeIndex = -1;
                    }
                    size = childListBean.getSkuName();
                    tv_color_size.setText("已选\"" + color + "\t" + size + "\"");
                    if (prepare) {

                        for (int i = 0; i < detail.getProductSukList().size(); i++) {
                            // Only the combined key is tried; without a match the shown price and
                            // sizeName keep their earlier values.
                            if (detail.getProductSukList().get(i).getSkuIDs().equals(colorId + ":" + sizeId)) {
                                price = detail.getProductSukList().get(i).getProductPrice();
                                tv_price.setText(price);
                                sizeName = tv_color_name.getText().toString() + ":" + color + "\t" + tv_size_name.getText().toString() + ":" + size;
                                break;
                            }
                        }
                    }
                }
                return true;
            }
        });
    }

    @NonNull
    private RadioButton setParams(FrameLayout.LayoutParams params, int initWidth, Paint paint, ShoppingCartBean.BusinessShopCartListBean.ShopListBean.SkuListBean.ChildListBean childListBean) {
        // measureText uses a default Paint, not the button's 12 dp text size, and its pixel result
        // is then passed through dp2px as if it were dp.
        int width = (int) paint.measureText(childListBean.getSkuName());
        width = DensityUtils.dp2px(getContext(), width);
        // The MarginLayoutParams copy brings size and margins but not gravity, so gravity is set
        // separately on each fresh object.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) params);
        lp.gravity = params.gravity;
        // If 4 dp plus the converted width reaches the minimum, the button gets the width plus 20
        // dp; otherwise it keeps the minimum. E.g. if 40 dp converts to 80 and 4 dp to 8, a width
        // of 60 gives 68 and keeps 80, while 80 gives 88 and becomes 80 plus the 20 dp value.
        lp.width = (DensityUtils.dp2px(getContext(), 4) + width) >= initWidth ? width + DensityUtils.dp2px(getContext(), 20) : initWidth;

        RadioButton radioButton = getRadioButton(lp);
        return radioButton;
    }

    @NonNull
    private RadioButton getRadioButton(ViewGroup.LayoutParams params) {
        // The button is themed, sized from params and made unclickable, so taps go to the
        // enclosing tag and its TagFlowLayout listener.
        RadioButton radioButton = new RadioButton(new ContextThemeWrapper(getActivity(), R.style.tab_radio_style));
        radioButton.setLayoutParams(params);
        radioButton.setButtonDrawable(getActivity().getResources().getDrawable(R.drawable.db_pro_choice_type_bg));
        radioButton.setGravity(Gravity.CENTER);
        radioButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.db_pro_choice_type_bg));
        radioButton.setTextColor(getResources().getColorStateList(R.color.co_order_choice_type_bg));
        radioButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        radioButton.setMaxLines(1);
        radioButton.setId(ViewUtils.generateViewId());
        radioButton.setClickable(false);
        return radioButton;
    }

    /**
     * Receives the composed sizeName when ok() commits a selection.
     */
    public interface Callback {
        void callBack(String skuName);
    }
}
