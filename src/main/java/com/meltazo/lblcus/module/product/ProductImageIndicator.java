/*
 * Image view that turns over on state changes: setState(true) rotates it from 0 to 180 degrees and
 * setState(false) from 180 to 360 degrees. Each rotation takes 100 ms around the view's centre and
 * holds its end pose. Calls that repeat the current state return early, so they never restart the
 * rotation.
 */
package com.meltazo.lblcus.module.product;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class ProductImageIndicator extends ImageView {

	private boolean state;

	public ProductImageIndicator(Context context) {
		super(context);
	}

	public ProductImageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ProductImageIndicator(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@TargetApi(21)
	public ProductImageIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}
	/**
	 * state starts false, so a first call with false does nothing.
	 */
	public void setState(boolean pState){
		if(state!=pState){
			state=pState;
		}else{
			return;
		}
		if(pState){
			RotateAnimation mRotateAnimation = new RotateAnimation(0, 180, getWidth()/2, getHeight()/2);
			mRotateAnimation.setDuration(100);
			mRotateAnimation.setFillAfter(true);
			clearAnimation();
			setAnimation(mRotateAnimation);
			mRotateAnimation.startNow();
		}else{
			RotateAnimation mRotateAnimation = new RotateAnimation(180,360, getWidth()/2, getHeight()/2);
			mRotateAnimation.setDuration(100);
			mRotateAnimation.setFillAfter(true);
			this.clearAnimation();
			setAnimation(mRotateAnimation);
			mRotateAnimation.startNow();
		}
	}
}
