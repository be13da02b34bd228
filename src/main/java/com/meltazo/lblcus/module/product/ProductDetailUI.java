/*
 * Hosts a draggable content view (scrollView) under a bar of barHeight and turns vertical drags
 * into open, close and pull-to-scale gestures. Progress goes out to an external HelperListener.
 * Touches go to ProductViewDragHelper, whose DragCallback clamps moves, flips state flags and
 * calls back, while computeScroll drives fling settling. open() and close() run an 8 s linear
 * ValueAnimator whose values feed contentAnimal, which forwards offsets to the listener until
 * contentOffset is covered. The flags isOpen, init, isBottom and isScale are shared by the
 * callback, the animations and requestLayout.
 */
package com.meltazo.lblcus.module.product;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import com.meltazo.lblcus.utils.DensityUtils;

public class ProductDetailUI extends RelativeLayout implements HelperListener {
	private static final String TAG = "ProductDetailUI";
	/** 是否底部 */
	private boolean isBottom;
	/** scrollView的top */
	private int starScrollTop;
	/** 内容偏移量 */
	float contentOffset;
	/** controller */
	ProductViewDragHelper dragHelper;
	/** 顶部按钮高度 */
	private int barHeight;
	/** 底部内容 */
	private View scrollView;
	/** internal */
	private boolean isOpen, init;
	/**
	 * Sum of offsets already sent during the current open or close animation; reset to 0 before
	 * each one.
	 */
	float tempScroll;
	/**
	 * One animator is reused by open() and close(); each call cancels it and replaces its update
	 * listener.
	 */
	ValueAnimator contentAnimaltion = new ValueAnimator();
	private DragCallback dragCallback;
	private int topOffset;
	private HelperListener openListener;
	/**
	 * True while the view is pulled below starScrollTop and the gesture scales instead of moving.
	 */
	private boolean isScale;

	public ProductDetailUI(Context context) {
		super(context);
		init();
	}

	public ProductDetailUI(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ProductDetailUI(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	@TargetApi(21)
	public ProductDetailUI(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return dragHelper.shouldInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		dragHelper.processTouchEvent(event);
		return true;
	}

	@Override
	public void requestLayout() {
		// Layout requests are dropped while isOpen or init is set, because a layout would put the
		// scroll view back at its laid-out top and undo offsetTopAndBottom moves.
		if (!isOpen) {
			if (!init) {
				super.requestLayout();
			}
		}
	}

	/**
	 * Lays out whatever the flags are; the release handler uses it to restore the scroll view
	 * after a scale pull.
	 */
	public void requestLayout(boolean pIsScale) {
		super.requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (scrollView != null) {
			// starScrollTop is the scroll view's resting top, captured on the first measure where
			// it is non-zero; the alpha and scale checks measure from it.
			if (starScrollTop == 0) {
				starScrollTop = scrollView.getTop();
			}
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}

	private void init() {
		dragCallback = new DragCallback();
		barHeight = DensityUtils.dp2px(getContext(), 40);
		topOffset = DensityUtils.dp2px(getContext(), 1);
		dragHelper = ProductViewDragHelper.create(this, 10f, dragCallback);
		// Starts disabled, so the drag callback ignores moves until setScrollView supplies a view.
		this.setEnabled(false);
	}

	public void setScrollView(View scrollView) {
		if (scrollView != null) {
			this.setEnabled(true);
		}
		this.scrollView = scrollView;
	}

	public void setOpenListner(HelperListener pOpenListner) {
		openListener = pOpenListner;
	}

	/**
	 * Sets init so layouts are skipped, then animates values from 0 to height over 8 s.
	 * contentAnimal stops the run once the sum reaches contentOffset (view height minus the bar
	 * and the 1dp gap), which may happen before height is reached.
	 */
	public void open(int height) {
		init = true;
		contentOffset = this.getHeight() - barHeight - topOffset;
		int duration = 8000;
		tempScroll = 0;
		this.clearAnimation();
		contentAnimaltion.setIntValues(0, height);
		contentAnimaltion.cancel();
		contentAnimaltion.setDuration(duration);
		contentAnimaltion.setInterpolator(new LinearInterpolator());
		flag = false;
		contentAnimaltion.removeAllUpdateListeners();
		contentAnimaltion.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				int age = (Integer) animation.getAnimatedValue();
				if (!flag)
					flag = contentAnimal(age);
				if (flag) {
					contentAnimaltion.cancel();
				}
			}
		});
		contentAnimaltion.start();
		isOpen = false;
		isBottom = true;
		scale(0, 0);
		upAlpha(1f);
	}

	/**
	 * Mirror of open() with a negative contentOffset. For example, height 1000, topOffset 3 and
	 * barHeight 120 give -877, and the animator runs from 0 to -877. isOpen is set first, which
	 * makes requestLayout a no-op and the drag clamp return 0.
	 */
	public void close() {
		isScale = false;
		isOpen = true;
		init = true;
		upAlpha(1f);
		scale(0, 0);
		int time = 0;
		time = getHeight() - topOffset - barHeight;
		time = -time;
		contentOffset = time;
		tempScroll = 0;
		time = 8000;
		contentAnimaltion.cancel();
		contentAnimaltion.setIntValues(0, (int) contentOffset);
		contentAnimaltion.setDuration(time);
		contentAnimaltion.setInterpolator(new LinearInterpolator());
		flag = false;
		contentAnimaltion.removeAllUpdateListeners();
		contentAnimaltion.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				int age = (Integer) animation.getAnimatedValue();
				if (!flag)
					flag = contentAnimal(age);
				if (flag) {
					contentAnimaltion.cancel();
				}
			}
		});
		contentAnimaltion.start();
	}

	/**
	 * Set once the current animation has delivered its full offset; reset before each start.
	 */
	boolean flag;

	/**
	 * Treats the animator's current value, not a per-frame delta, as the next offset and adds it
	 * to tempScroll; a value of 0 sends nothing. When the sum would reach contentOffset in size,
	 * the step is cut to the remainder. For example, with contentOffset 500 and tempScroll 480, a
	 * value of 40 becomes 20, tempScroll ends at 500, and true is returned so the animator is
	 * cancelled.
	 */
	private boolean contentAnimal(int interpolatedTime) {
		if (interpolatedTime == 0)
			return false;
		if (Math.abs(tempScroll + interpolatedTime) >= Math.abs(contentOffset)) {
			interpolatedTime = (int) (contentOffset - tempScroll);
			flag = true;
		}

		tempScroll += interpolatedTime;
		openListener.offset((int) interpolatedTime);
		return flag;
	}

	@Override
	public void offset(int offset) {
	}

	/**
	 * scale and upAlpha forward to openListener without a null check, so setOpenListner must be
	 * called before any open, close or drag.
	 */
	@Override
	public void scale(float pX, float pY) {
		openListener.scale(pX, pY);
	}

	@Override
	public void upAlpha(float pI) {
		openListener.upAlpha(pI);
	}

	@Override
	public void offsetTopAndBottom(int offset) {
		super.offsetTopAndBottom(offset);
	}

	@Override
	public void computeScroll() {
		// While a fling is settling, reaching the bar snaps the scroll view to barHeight + 1dp and
		// marks it bottom. Otherwise the listener gets alpha 10 × (starScrollTop - top) /
		// starScrollTop, so rest 800 and top 760 give 0.5, and another frame is requested.
		if (dragHelper.continueSettling(true)) {
			if (scrollView.getTop() <= barHeight) {
				isBottom = true;
				scrollView.offsetTopAndBottom(barHeight - scrollView.getTop() + DensityUtils.dp2px(getContext(), 1));
			} else {
				float alpha = starScrollTop - scrollView.getTop();
				alpha = alpha / starScrollTop;
				openListener.upAlpha(alpha * 10);
				ViewCompat.postInvalidateOnAnimation(this);
			}
		}
	}

	/**
	 * Clearing init lets normal layout requests through again after open() or close().
	 */
	public void setInit(boolean pInit) {
		this.init = pInit;
	}

	/**
	 * tryCaptureView accepts any child and findDragView answers scrollView for any point.
	 */
	public class DragCallback extends ProductViewDragHelper.Callback {

		@Override
		public boolean tryCaptureView(View child, int pointerId) {
			return true;
		}

		@Override
		public int clampViewPositionVertical(View child, int top, int dy) {
			if (isOpen) {
				return 0;
			}
			if (!isEnabled())
				return 0;
			if (!isScale) {
				// 向上拉且目前，距离超过顶部
				if (dy < 0) {
					if (top + dy < barHeight - 150) {
						if (!isOpen) {
							if (!isBottom) {
								return 0;
							} else {
								isBottom = false;
								isOpen = true;
								int offset = barHeight - (top - dy);
								scrollView.offsetTopAndBottom(-offset);
								postDelayed(new Runnable() {
									@Override
									public void run() {
										close();
									}
								}, 100);
								return 0;
							}
						}
					}
				}
				if (scrollView.getTop() < starScrollTop) {
					// Fade ratio is the share of starScrollTop already travelled. For example,
					// rest 800 and top 700 give 0.125, sent as 1.25; ratios of 0.1 or less are not
					// sent.
					float alpha = starScrollTop - child.getTop();
					alpha = alpha / starScrollTop;
					if (alpha > 0.1) {
						openListener.upAlpha(alpha * 10);
					}
				}
				// Upward steps ending within barHeight + 2 return top at once, skipping the scale
				// check below.
				if (dy < 0 && top + dy <= barHeight + 2) {
					if (!isOpen) {
						return top;
					}
				}
			}

			// Pulling down past the rest position moves the scroll view by dy times the factor
			// DensityUtils.dp2px_ gives for 0.05, using layout(). The same amount goes to scale(),
			// and the clamp returns 0.
			if (scrollView.getTop() + dy >= starScrollTop) {
				isScale = true;
				isOpen = false;
				float diff = dy * DensityUtils.dp2px_(getContext(), 0.05f);

				int top1 = (int) (scrollView.getTop() + diff);
				int right = scrollView.getRight();
				int bottom = (int) (scrollView.getBottom() + diff);
				int left = scrollView.getLeft();
				scrollView.layout(left, top1, right, bottom);
				openListener.upAlpha(0f);
				scale(diff, diff);
				return 0;
			} else {
				isScale = false;
				isBottom = false;
			}

			return top;
		}

		@Override
		public View findDragView(int x, int y) {
			return scrollView;
		}

		@Override
		public void onEdgeTouched(int edgeFlags, int pointerId) {
			super.onEdgeTouched(edgeFlags, pointerId);
		}

		@Override
		public int getViewVerticalDragRange(View child) {
			return 1;
		}

		@Override
		public void onViewReleased(View releasedChild, float xvel, float yvel) {
			super.onViewReleased(releasedChild, xvel, yvel);
			if (!isEnabled())
				return;
			if (isScale && !isOpen) {
				isScale = false;
				scale(0, 0);
				ProductDetailUI.this.requestLayout(true);
				openListener.upAlpha(0);
				return;
			}
			if (scrollView.getTop() <= barHeight && !isOpen) {
				isBottom = true;
				scrollView.offsetTopAndBottom(barHeight - scrollView.getTop() + DensityUtils.dp2px(getContext(), 1));
				return;
			}
			if (Math.abs(yvel) == 0)
				return;
			int top = 0;
			if (yvel > 0) {
				top = starScrollTop;
			} else {
				top = scrollView.getTop() - barHeight - topOffset;
			}
			dragHelper.flingCapturedView(0, 0, 0, top);
			ViewCompat.postInvalidateOnAnimation(ProductDetailUI.this);
		}
	}
}
