/*
 * Shows a bottom dialog where the user picks a product variant from up to two spec groups and a
 * quantity, then either opens order confirmation or requests an add to the cart. newInstance
 * stores the product and the mode, and onCreate reads them back. onCreateView binds the views,
 * builds the selectable tags in initViews, and registers on the event bus. The tag listeners keep
 * colorId, sizeId, prepare, price and name in step with the selection, and buy and addCart read
 * that state. The add-to-cart reply arrives on the bus in onAddEvent, which hides the wait dialog
 * and closes this one.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.bean.BaseResponseBean;
import com.meltazo.lblcus.common.bus.BusProvide;
import com.meltazo.lblcus.common.dialog.WaitDialogFragment;
import com.meltazo.lblcus.module.product.bean.ProductDetail;
import com.meltazo.lblcus.module.product.bean.ProductDetail.SkuListBean;
import com.meltazo.lblcus.module.product.bean.ProductDetailModel;
import com.meltazo.lblcus.module.product.co.ConfirmOrerActivity;
import com.meltazo.lblcus.module.shoppingCart.bean.ShoppingCartBean.BusinessShopCartListBean;
import com.meltazo.lblcus.utils.DensityUtils;
import com.meltazo.lblcus.utils.SystemUtils;
import com.meltazo.lblcus.utils.T;
import com.meltazo.lblcus.utils.ViewUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.otto.Subscribe;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class BuyOrderFragment extends DialogFragment {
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
	@Bind(R.id.tv_want_buy)
	public TextView tv_want_buy;
	@Bind(R.id.tv_add_cart)
	public TextView tv_add_cart;
	/**
	 * Display names of the chosen value in each spec group, or "" when none is chosen.
	 */
	String color = "";
	String size = "";
	/**
	 * price holds the text shown in tv_price, either the initial label or a matched variant's
	 * price. num mirrors tv_num's text.
	 */
	String price = "";
	String num = "";
	/**
	 * IDs of the chosen child in spec group 0 and group 1; 0 means nothing is chosen in that
	 * group.
	 */
	int colorId;
	int sizeId;
	int rid = 1;
	String name = "";
	int selectSize = -1;//默认未选
	int selectColor = -1;//默认未选
	/**
	 * Any value other than 0 or 1 leaves both buttons as the layout defines them.
	 */
	private int type = 0;//0:直接购买；1:加入购物车
	/**
	 * Sends the add-to-cart request; its result comes back through onAddEvent rather than as a
	 * return value.
	 */
	private ProductDetailModel controller;
	WaitDialogFragment mDialogFragment;
	private ProductDetail detail;

	/**
	 * onCreate reads "detail" and "type" from these arguments, so the fragment must be created
	 * through this factory.
	 */
	public static BuyOrderFragment newInstance(ProductDetail detail, int type) {
		Bundle args = new Bundle();
		args.putParcelable("detail", detail);
		args.putInt("type", type);
		BuyOrderFragment fragment = new BuyOrderFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Runs only once prepare is true. It shows the wait dialog and disables the button; every
	 * branch of onAddEvent then dismisses the dialog.
	 */
	@OnClick(R.id.tv_add_cart)
	public void addCart(final View view) {
		if (!prepare) {
			T.showShort(getContext(), "请选择规格");
		} else {
			mDialogFragment.show(getActivity());
			view.setEnabled(false);
			// The SKU id string joins the chosen IDs: colorId 12 and sizeId 34 give "12:34", and
			// colorId 12 with sizeId 0 gives "12".
			String sid = colorId + "";
			if (sizeId != 0) {
				sid += ":" + sizeId;
			}
			// Both IDs are 0 when the product has no spec groups, and the empty string then sends
			// no SKU.
			if (colorId == 0 && sizeId == 0) {
				sid = "";
			}
			num = tv_num.getText().toString();
			controller.addCart("" + detail.getProductID(), sid, num);
		}


	}

	/**
	 * Builds a list holding one business with one item and hands it to ConfirmOrerActivity instead
	 * of calling the server.
	 */
	@OnClick(R.id.tv_want_buy)
	public void buy() {
		if (!prepare) {
			T.showShort(getContext(), "请选择规格");
		} else {
			num = tv_num.getText().toString();

			BusinessShopCartListBean bean = new BusinessShopCartListBean();
			bean.setBusinessID(detail.getCompanyID());
			bean.setBusinessName(detail.getBusinessName());
			bean.setPostPrice(detail.getPostName());
			List<BusinessShopCartListBean.ShopListBean> shops = new ArrayList<>();
			BusinessShopCartListBean.ShopListBean shopListBean = new BusinessShopCartListBean.ShopListBean();
			shopListBean.setBusinessID(detail.getCompanyID());
			shopListBean.setBuyLimit(detail.getBuyLimit());
			shopListBean.setProductID(detail.getProductID());
			double unitPrice;
			try {
				// An empty price counts as 0.0. Text that does not parse, such as the "￥"-prefixed
				// label set by initViews, shows the choose-spec toast and aborts.
				unitPrice = Double.valueOf(TextUtils.isEmpty(price) ? "0.0" : price);
			} catch (NumberFormatException e) {
				T.showShort(getContext(), "请选择规格");
				return;
			}
			shopListBean.setPrice(unitPrice);
			// tv_num is set only by initViews, add and minus, so it always holds a positive
			// integer.
			shopListBean.setProductCount(Integer.valueOf(num));
			// The first description picture stands for the item. initViews also reads index 0, so
			// the list must not be empty.
			shopListBean.setProductPic(detail.getDesPics().get(0));
			shopListBean.setProductTitle(detail.getProductTitle());
			bean.setType(detail.getType());

			String sid = colorId + "";
			if (sizeId != 0) {
				sid += ":" + sizeId;
			}
			if (colorId == 0 && sizeId == 0) {
				sid = "";
			}
			shopListBean.setSkuIDS(sid);
			shopListBean.setSkuName(name);
			shops.add(shopListBean);
			bean.setShopList(shops);
			List<BusinessShopCartListBean> data = new ArrayList<>();
			data.add(bean);
			ConfirmOrerActivity.newInstance(getContext(), data, 1);
			dismiss();
		}
	}

	/**
	 * Increments the shown count but stops at the purchase limit when one is set. With a limit of
	 * 3 and 3 shown, 4 exceeds the limit and the display stays at 3. The num field may then hold
	 * 4, but buy and addCart re-read tv_num.
	 */
	@OnClick(R.id.iv_add)
	public void add() {
		num = tv_num.getText().toString();
		num = (Integer.valueOf(num) + 1) + "";
		if (detail.getBuyLimit() > 0
				&& Integer.valueOf(num) > detail.getBuyLimit()) {

		} else {
			tv_num.setText(num);
		}

	}

	/**
	 * The count never drops below 1: with 1 shown, 0 fails the > 0 test and the display stays at
	 * 1.
	 */
	@OnClick(R.id.iv_minus)
	public void minus() {
		num = tv_num.getText().toString();
		num = (Integer.valueOf(num) - 1) + "";
		if (Integer.valueOf(num) > 0) {
			tv_num.setText(num);
		}
	}

	/**
	 * True once every visible spec group has a choice, or from the start when the product has no
	 * spec groups. buy and addCart refuse to proceed until then.
	 */
	boolean prepare;

	/**
	 * Otto delivers every posted BaseResponseBean to this fragment while it is registered. A
	 * non-null error means the request failed. A success value other than 1 shows the server
	 * message, or a generic one when that message is empty.
	 */
	@Subscribe
	public void onAddEvent(BaseResponseBean event) {
		mDialogFragment.dismiss();
		if (event.error != null) {
			T.showShort(getContext(), "网络错误,请检查网络连接是否稳定");
			dismiss();

		} else {
			if (event.data.getSuccess() != 1) {
				if (TextUtils.isEmpty(event.data.getErrMsg())) {
					T.showShort(getContext(), "网络错误,请检查网络连接是否稳定");
					dismiss();
				} else {
					T.showShort(getContext(), event.data.getErrMsg());
					dismiss();
				}
			} else {
				T.showLong(getContext(), "添加购物车成功");
				// The locally stored cart count grows by one per successful add, whatever quantity
				// was sent.
				int cartNum = SystemUtils
						.getCartNum(getContext());
				SystemUtils.saveCartNum(getContext(),
						cartNum + 1);
				dismiss();
			}

		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mDialogFragment = new WaitDialogFragment();
		// detail and type come only from the arguments written by newInstance.
		detail = getArguments().getParcelable("detail");
		type = getArguments().getInt("type");
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater aInflater,
							 @Nullable ViewGroup aContainer, @Nullable Bundle aSavedInstanceState) {

		View view = aInflater.inflate(R.layout.fragment_pro_order_choice,
				aContainer, false);
		ButterKnife.bind(this, view);
		// A tap on the root layout that no child consumes closes the dialog.
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		controller = new ProductDetailModel(getContext());
		rid = 1;
		// initViews reads bound views and detail, so it must run after ButterKnife.bind and
		// onCreate.
		initViews();
		// The registration made here is removed in onDestroy, so onAddEvent can fire as long as
		// the fragment exists.
		BusProvide.getBusProvide().register(this);
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		BusProvide.getBusProvide().unregister(this);
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Strips the title and background and clears the dim flag, so only the layout itself is
		// visible and the screen behind stays undimmed. Touches outside the dialog cancel it.
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);
		dialog.getWindow().getAttributes().windowAnimations = R.style.mypopwindow_anim_style;

		return dialog;
	}

	@Override
	public void onStart() {
		// Before super.onStart, the window is stretched to the full display width and anchored at
		// the bottom, so it opens as a bottom sheet.
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

		android.view.WindowManager.LayoutParams params = getDialog().getWindow()
				.getAttributes();
		params.width = dm.widthPixels;
		params.gravity = Gravity.BOTTOM;
		getDialog().getWindow().setAttributes(params);

		super.onStart();
	}

	/**
	 * Picks the action button from type, fills the price, stock, quantity and limit labels, then
	 * builds one tag per value in the first two spec groups.
	 */
	private void initViews() {
		switch (type) {
			case 0:
				tv_want_buy.setVisibility(View.VISIBLE);
				tv_add_cart.setVisibility(View.GONE);
				break;
			case 1:
				tv_want_buy.setVisibility(View.GONE);
				tv_add_cart.setVisibility(View.VISIBLE);
				break;
			default:
				break;
		}

		// price survives a rebuild of the view, so the label is computed only while price is still
		// empty. A product without variants shows its own price. Otherwise the label is "￥" plus
		// the single price when the minimum equals the maximum, or a range "￥min~max".
		if (TextUtils.isEmpty(price)) {
			if (detail.getProductSukList() == null
					|| detail.getProductSukList().size() <= 0) {
				price = detail.getProductPrice();
			} else {
				if (detail.getMinPrice() == detail.getMaxPrice()) {
					price = "￥" + detail.getMaxPrice();
				} else {
					price = "￥" + detail.getMinPrice() + "~"
							+ detail.getMaxPrice();
				}

			}
		}

		sdv_product_imag.setImageURI(Uri.parse(detail.getDesPics().get(0)));
		tv_kucun.setText("库存：" + detail.getQuantity() + "件");
		tv_price.setText(price);
		// The first time, num is empty and the count starts at 1. Later builds restore the last
		// count.
		tv_num.setText(TextUtils.isEmpty(num) ? "1" : num);
		if (detail.getBuyLimit() > 0) {
			tv_limit_buy.setVisibility(View.VISIBLE);
			tv_limit_buy.setText("(每人限购" + detail.getBuyLimit() + "件)");
		} else {
			// INVISIBLE keeps the label's space, so the layout does not shift when there is no
			// limit.
			tv_limit_buy.setVisibility(View.INVISIBLE);
		}

		// Base tag size is 40x30 dp. setParams gives each tag its own copy of params with its
		// width, so widWidth keeps the 40dp minimum.
		final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				DensityUtils.dp2px(getContext(), 40), DensityUtils.dp2px(
				getContext(), 30));

		int widWidth = params.width;
		params.leftMargin = DensityUtils.dp2px(getContext(), 5);
		params.rightMargin = DensityUtils.dp2px(getContext(), 5);
		params.topMargin = DensityUtils.dp2px(getContext(), 2.5f);
		params.bottomMargin = DensityUtils.dp2px(getContext(), 2.5f);
		params.gravity = Gravity.CENTER;
		// A maximum of 1 makes each group single-choice. The listeners read getSelectedList to
		// tell a selection from a deselection.
		rg_color.setMaxSelectCount(1);
		rg_size.setMaxSelectCount(1);
		rg_color.removeAllViews();
		rg_size.removeAllViews();
		Paint paint = new Paint();
		// With one spec group the size row is hidden, so a colour alone completes the choice. With
		// two or more groups, index 0 fills the colour row and index 1 the size row. With none,
		// both rows are hidden and prepare is set at once.
		if (detail.getSkuList() != null && detail.getSkuList().size() > 0) {
			// When the view is rebuilt with an earlier choice, the "selected" label is restored.
			if (colorId != 0 || sizeId != 0) {
				tv_color_size.setText("已选" + "\"" + color + "\t" + size + "\"");
			}
			if (detail.getSkuList().size() == 1) {
				ll_size.setVisibility(View.GONE);
				tv_color_name
						.setText(detail.getSkuList().get(0).getSkuName());
				for (int j = 0; j < detail.getSkuList().get(0).getChildList()
						.size(); j++) {
					SkuListBean.ChildListBean childListBean = detail
							.getSkuList().get(0).getChildList().get(j);
					RadioButton radioButton = setParams(params, widWidth, paint,
							childListBean);
					rg_color.addView(radioButton);
				}

			} else {
				tv_color_name
						.setText(detail.getSkuList().get(0).getSkuName());
				for (int j = 0; j < detail.getSkuList().get(0).getChildList()
						.size(); j++) {
					SkuListBean.ChildListBean childListBean = detail
							.getSkuList().get(0).getChildList().get(j);
					RadioButton radioButton = setParams(params, widWidth, paint,
							childListBean);
					rg_color.addView(radioButton);
				}

				tv_size_name
						.setText(detail.getSkuList().get(1).getSkuName());
				for (int j = 0; j < detail.getSkuList().get(1).getChildList()
						.size(); j++) {
					SkuListBean.ChildListBean childListBean = detail
							.getSkuList().get(1).getChildList().get(j);
					RadioButton radioButton = setParams(params, widWidth, paint,
							childListBean);
					rg_size.addView(radioButton);
				}
			}
		} else {
			ll_color.setVisibility(View.INVISIBLE);
			ll_size.setVisibility(View.INVISIBLE);
			prepare = true;
		}


		// The tags were added as children only so they could be collected here. They are removed
		// and handed to a TagAdapter that returns the same view for each position, so adapter
		// positions keep matching the child list indexes the listeners use.
		List<View> mVals = new ArrayList<>(rg_color.getChildCount());
		for (int i = 0; i < rg_color.getChildCount(); i++) {
			mVals.add(rg_color.getChildAt(i));
		}
		rg_color.removeAllViews();
		TagAdapter<View> myAdapter = new TagAdapter<View>(mVals) {


			@Override
			public View getView(FlowLayout parent, int position, View view) {
				return getItem(position);
			}


		};

		rg_color.setAdapter(myAdapter);


		List<View> mVals2 = new ArrayList<>(rg_size.getChildCount());
		for (int i = 0; i < rg_size.getChildCount(); i++) {
			mVals2.add(rg_size.getChildAt(i));
		}
		rg_size.removeAllViews();
		TagAdapter<View> myAdapter2 = new TagAdapter<View>(mVals2) {


			@Override
			public View getView(FlowLayout parent, int position, View view) {
				return getItem(position);
			}


		};
		rg_size.setAdapter(myAdapter2);

		// The listeners are attached after the adapters, so positions refer to the adapted tags.
		setColorClick();
		setSizeClick();
	}

	/**
	 * position indexes group 0's child list. Selecting sets colorId and color; deselecting resets
	 * them to 0 and "". The choice is complete when a size is chosen or the size row is hidden.
	 */
	private void setColorClick() {
		rg_color.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
			@Override
			public boolean onTagClick(View view, int position, FlowLayout parent) {
				SkuListBean.ChildListBean childListBean = detail
						.getSkuList().get(0).getChildList().get(position);
				boolean selected = rg_color.getSelectedList().contains(position);
				colorId = selected ? childListBean.getID() : 0;
				color = selected ? childListBean.getSkuName() : "";
				prepare = selected && (sizeId != 0
						|| ll_size.getVisibility() != View.VISIBLE);

				tv_color_size.setText("已选" + "\"" + color + "\t"
						+ size + "\"");

				if (prepare) {


					// The chosen variant is found by its SKU id string. colorId 5 and sizeId 9
					// match "5:9". With one group, sizeId stays 0, so "5:0" fails and the second
					// test matches "5". If no entry matches, price and name keep their earlier
					// values.
					for (int i = 0; i < detail.getProductSukList().size(); i++) {
						if (detail.getProductSukList().get(i).getSkuIDs()
								.equals(colorId + ":" + sizeId)) {
							price = detail.getProductSukList().get(i).getProductPrice();
							tv_price.setText(price);
							name = tv_color_name.getText().toString() + ":" + color + "\t" + tv_size_name.getText().toString()
									+ ":" + size;
							break;
						} else if (ll_size.getVisibility() != View.VISIBLE
								&& detail.getProductSukList().get(i)
								.getSkuIDs()
								.equals(colorId + "")) {
							price = detail.getProductSukList().get(i).getProductPrice();
							tv_price.setText(price);
							name = tv_color_name.getText().toString() + ":" + color;
							break;
						}
					}
				}
				return false;
			}
		});
	}

	/**
	 * Same as the colour listener but for group 1. Completion needs a colour already chosen, and
	 * only the "colorId:sizeId" form is matched.
	 */
	private void setSizeClick() {
		rg_size.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
			@Override
			public boolean onTagClick(View view, int position, FlowLayout parent) {
				SkuListBean.ChildListBean childListBean = detail
						.getSkuList().get(1).getChildList().get(position);
				boolean selected = rg_size.getSelectedList().contains(position);
				sizeId = selected ? childListBean.getID() : 0;
				prepare = selected && colorId != 0;
				size = selected ? childListBean.getSkuName() : "";
				tv_color_size.setText("已选" + "\"" + color + "\t"
						+ size + "\"");
				if (prepare) {
					for (int i = 0; i < detail.getProductSukList().size(); i++) {
						if (detail.getProductSukList().get(i).getSkuIDs()
								.equals(colorId + ":" + sizeId)) {
							price = detail.getProductSukList().get(i).getProductPrice();
							tv_price.setText(price);
							name = tv_color_name.getText().toString() + ":" + color + "\t" + tv_size_name.getText().toString()
									+ ":" + size;
							break;
						}

					}
				}

				return false;
			}
		});

	}

	/**
	 * Sizes a tag to fit its text: if the measured text plus 4dp reaches the base width, the width
	 * becomes text plus 20dp; otherwise it keeps the base width. For example, if 40dp is 80px, 4dp
	 * is 8px and 20dp is 40px: text of 60px gives 68 < 80, so the width stays 80, while text of
	 * 80px gives 88 and the width becomes 120.
	 */
	@NonNull
	private RadioButton setParams(FrameLayout.LayoutParams params,
								  int itemWidth, Paint paint,
								  SkuListBean.ChildListBean childListBean) {
		int anInt = (int) paint.measureText(childListBean.getSkuName());
		anInt = DensityUtils.dp2px(getContext(),
				anInt);
		int widHeight = DensityUtils.dp2px(getContext(),
				4);
		itemWidth = anInt + widHeight >= itemWidth ? anInt + DensityUtils.dp2px(getContext(),
				20) : itemWidth;
		FrameLayout.LayoutParams itemParams = new FrameLayout.LayoutParams(
				(ViewGroup.MarginLayoutParams) params);
		// Copying from MarginLayoutParams carries size and margins but not FrameLayout gravity, so
		// gravity is set separately.
		itemParams.gravity = params.gravity;
		itemParams.width = itemWidth;
		RadioButton radioButton = getRadioButton(itemParams);
		radioButton.setText(childListBean.getSkuName());
		return radioButton;
	}

	/**
	 * The same drawable serves as both button and background, and the text colour comes from a
	 * colour state list, so a tag's look follows its checked state.
	 */
	@NonNull
	private RadioButton getRadioButton(ViewGroup.LayoutParams params) {
		RadioButton radioButton = new RadioButton(new ContextThemeWrapper(
				getActivity(), R.style.tab_radio_style));
		radioButton.setLayoutParams(params);
		radioButton.setButtonDrawable(getActivity().getResources().getDrawable(
				R.drawable.db_pro_choice_type_bg));
		radioButton.setGravity(Gravity.CENTER);
		radioButton
				.setBackgroundDrawable(getActivity().getResources().getDrawable(
						R.drawable.db_pro_choice_type_bg));
		radioButton.setTextColor(getResources().getColorStateList(
				R.color.co_order_choice_type_bg));
		radioButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		radioButton.setMaxLines(1);
		radioButton.setId(ViewUtils.generateViewId());
		// A non-clickable button leaves taps to TagFlowLayout, which manages the selection the
		// listeners read.
		radioButton.setClickable(false);
		return radioButton;
	}


}
