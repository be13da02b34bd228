/*
 * Shows a bottom-anchored order confirmation for one product and asks ProductDetailModel to create
 * a sale order from the product ID, SKU IDs and quantity. onCreateView binds the views, reloads
 * the fields from the arguments, registers on the Otto bus and only then calls createSaleOder, so
 * a SaleOrderBean posted for that request can reach onDataEvent. A success reply stores the order
 * ID and loads the order QR code picture. Any failure dismisses the dialog. The pay-method row
 * opens ChoicePayFragment, and its callback updates mType, the icon and the label.
 */
package com.meltazo.lblcus.module.product.fragment;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.bus.BusProvide;
import com.meltazo.lblcus.module.home.sales.bean.SaleOrderBean;
import com.meltazo.lblcus.module.product.bean.ProductDetailModel;
import com.meltazo.lblcus.utils.T;
import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.otto.Subscribe;

public class SaleOrderFragmentStub extends DialogFragment {
    @Bind(R.id.tv_title)
    public TextView tv_title;
    @Bind(R.id.sdv_product_imag)
    public SimpleDraweeView sdv_product_imag;
    @Bind(R.id.sdv_product_imag_rcode)
    public SimpleDraweeView sdv_product_imag_rcode;
    @Bind(R.id.iv_pay_method)
    ImageView mIvPayMethod;
    @Bind(R.id.tv_pay_choice)
    TextView mTvPayChoice;
    @Bind(R.id.tv_pay_txt)
    TextView mTvPayTxt;

    /**
     * Created anew each time the view is built, using the fragment's current context.
     */
    private ProductDetailModel controller;
    private String productid;
    private String skuIDs;
    private String buyNum;
    private String title;
    private String pic;
    /**
     * Null until a reply with success == 1 arrives, then holds that reply's order ID.
     */
    private String oid;
    private int mType = 0;    //支付方式  0:微信支付, 1:支付宝

    /**
     * These values are set on the instance and also kept in arguments. onCreateView reads
     * them, and pic goes to Uri.parse, so it must not be null.
     */
    public static SaleOrderFragmentStub newInstance(String productid, String skuIDs, String buyNum, String title, String pic) {
        SaleOrderFragmentStub fragment = new SaleOrderFragmentStub();
        fragment.productid = productid;
        fragment.skuIDs = skuIDs;
        fragment.buyNum = buyNum;
        fragment.title = title;
        fragment.pic = pic;
        Bundle args = new Bundle();
        args.putString("productid", productid);
        args.putString("skuIDs", skuIDs);
        args.putString("buyNum", buyNum);
        args.putString("title", title);
        args.putString("pic", pic);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pro_sale_order_confirm, container, false);
        ButterKnife.bind(this, view);
        // The arguments win over the fields set in newInstance, because a fragment the system
        // recreates through the no-arg constructor keeps its arguments but loses those fields.
        Bundle args = getArguments();
        if (args != null) {
            productid = args.getString("productid");
            skuIDs = args.getString("skuIDs");
            buyNum = args.getString("buyNum");
            title = args.getString("title");
            pic = args.getString("pic");
        }
        tv_title.setText(title);
        sdv_product_imag.setImageURI(Uri.parse(pic));
        controller = new ProductDetailModel(getContext());
        // Registration comes before the request so a reply posted on the bus is not missed;
        // onDestroy undoes it.
        BusProvide.getBusProvide().register(this);
        controller.createSaleOder(productid, skuIDs, buyNum);
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requestFeature has to run here, before DialogFragment installs the content view, because
        // a window feature cannot be requested once content exists.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(STYLE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().getAttributes().windowAnimations = R.style.mypopwindow_anim_style;
        return dialog;
    }

    @Override
    public void onStart() {
        // The size is applied before super.onStart shows the dialog: width becomes the full
        // display width (for example 1080 px on a 1080 px wide screen), pinned to the bottom.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = dm.widthPixels;
        layoutParams.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(layoutParams);
        super.onStart();
    }

    @Override
    public void onDestroy() {
        BusProvide.getBusProvide().unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.iv_close)
    public void onClose() {
        dismiss();
    }

    @Subscribe
    public void onDataEvent(SaleOrderBean event) {
        // There are three outcomes: a transport error, success == 1, or a server refusal. Both
        // kinds of failure end in dismiss. For example, success 0 with an empty errMsg gives the
        // generic network text, and success 0 with errMsg "sold out" shows "sold out".
        if (event.error != null) {
            T.showShort(getContext(), "网络错误,请检查网络连接是否稳定");
            dismiss();
        } else {
            if (event.data.getSuccess() == 1) {
                oid = event.data.getReObj().getOrderID();
                sdv_product_imag_rcode.setImageURI(Uri.parse(event.data.getReObj().getOrderQrcodePic()));
            } else {
                if (TextUtils.isEmpty(event.data.getErrMsg())) {
                    T.showShort(getContext(), "网络错误,请检查网络连接是否稳定");
                    dismiss();
                } else {
                    T.showShort(getContext(), event.data.getErrMsg());
                    dismiss();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.tv_pay_choice)
    public void onClick() {
        // The current mType is handed to the chooser with the callback. A type other than 0 or 1
        // is still stored in mType, but the icon and text stay as they were.
        ChoicePayFragment choicePayFragment = ChoicePayFragment.newInstance(new ChoicePayFragment.Callback() {
            @Override
            public void choiceCallback(int type) {
                mType = type;
                switch (type) {
                    case 0:
                        mIvPayMethod.setImageResource(R.mipmap.ic_wechatpay);
                        mTvPayTxt.setText("使用微信付款");
                        break;
                    case 1:
                        mIvPayMethod.setImageResource(R.mipmap.ic_alipay_icon);
                        mTvPayTxt.setText("使用支付宝付款");
                        break;
                }
            }
        }, mType);
        choicePayFragment.show(getFragmentManager(), "choicePayFragment");
    }
}
