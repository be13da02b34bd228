/*
 * RelativeLayout that applies scale to its first child instead of itself, forwarding setScaleX and
 * setScaleY to that child.
 */
package com.meltazo.lblcus.module.product;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class ProductImageUI extends RelativeLayout {

	public ProductImageUI(Context context) {
		super(context);
	}

	public ProductImageUI(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ProductImageUI(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@TargetApi(21)
	public ProductImageUI(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	private View child;

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The child is cached on the first measure. Scaling before that, or with no children,
		// throws NullPointerException in setScaleX or setScaleY.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (child == null)
			child = getChildAt(0);
	}

	@Override
	public void setScaleX(float scaleX) {
		child.setScaleX(scaleX);
	}

	@Override
	public void setScaleY(float scaleY) {
		child.setScaleY(scaleY);
	}
}
