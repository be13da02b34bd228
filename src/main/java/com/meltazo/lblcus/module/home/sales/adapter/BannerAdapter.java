/*
 * Base pager adapter for an endlessly looping banner with an optional row of indicator dots and
 * timed auto-advance. fillData wraps the items with a copy of the last item in front and a copy of
 * the first at the end, and builds one view per entry through createView. Each page is filled with
 * bindView when the pager asks for it. When the pager comes to rest on either copy, the
 * page-change listener jumps without animation to the matching real page. A Timer posts to a
 * Handler every three seconds to advance; dragging stops it and coming to rest restarts it.
 */
package com.meltazo.lblcus.module.home.sales.adapter;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.ui.NestRadioGroup;
import com.meltazo.lblcus.utils.L;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public abstract class BannerAdapter<T> extends PagerAdapter {


    private static final String TAG = "BannerAdapter";

    private ViewPager viewPager;
    /**
     * Delay in milliseconds before the first automatic switch and between later ones.
     */
    private final int AUTO_SWITCH_INTERVAL = 3000;
    private final int MSG_SWITCH_BANNER = 1;
    /**
     * 当前页位置
     */
    private int mCurrentItem = 1;
    /**
     * 开启自动切换
     */
    private boolean autoSwicth = true;
    /**
     * Page count reported to the pager: the wrapped list length, which is two more than the real
     * items when there are at least two, and 0 after empty data.
     */
    private int size;

    /**
     * Items in pager order, including the two copies; mViews holds the view created for each of
     * those positions.
     */
    private List<T> cacheList = new ArrayList<>();
    private List<View> mViews = new ArrayList<>();

    private int dotWidth = 10;
    /**
     * One params object is shared by every dot, so setDotWidth resizes all of them, including dots
     * already added.
     */
    private ViewGroup.LayoutParams layoutParams = new NestRadioGroup.LayoutParams(dotWidth, dotWidth);
    private List<View> bannerDots = new ArrayList<>();

    private BannerPageChangeListener bannerPageChangeListener = new BannerPageChangeListener();

    private ViewGroup dotsController;

    /**
     * Static, so it switches the page-selection log for every banner at once.
     */
    public static boolean isDebug = true;
    private BannerDotCallBack bannerDotCallBack;

    public interface BannerDotCallBack {
        // land 放大 ，idle缩小
        void callBack(View land, View idle);
    }

    public void setDotWidth(int dotWidth) {
        this.dotWidth = dotWidth;
        layoutParams.width = dotWidth;
        layoutParams.height = dotWidth;
    }

    public void setBannerDotCallBack(BannerDotCallBack bannerDotCallBack) {
        this.bannerDotCallBack = bannerDotCallBack;
    }

    public ViewGroup.LayoutParams getLayoutParams() {
        return layoutParams;
    }

    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
    }

    public boolean isAutoSwicth() {
        return autoSwicth;
    }

    public void setAutoSwicth(boolean autoSwicth) {
        this.autoSwicth = autoSwicth;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * When the pager belongs to an Activity, the page only moves if some part of the pager is on
     * screen, so a banner scrolled out of view does not switch; with any other context it always
     * moves.
     */
    public void setCurrentItem(int currentItem) {
        if (viewPager.getContext() instanceof Activity) {
            Rect rects = new Rect();
            if (viewPager.getLocalVisibleRect(rects)) {
                viewPager.setCurrentItem(currentItem);
            }
        } else {
            viewPager.setCurrentItem(currentItem);
        }
    }

    /**
     * Returns the index of the selected dot, which is the real item index and not the pager page.
     */
    public int getCurrentItem() {
        return bannerPageChangeListener.oldPosition;
    }

    @Override
    public int getCount() {
        return size;
    }

    public List<T> getCacheList() {
        return cacheList;
    }

    @Override
    public Object instantiateItem(ViewGroup vg, int position) {
        // Views come from mViews, built in fillData, and bindView gets the item at the same
        // wrapped position.
        View v = mViews.get(position);
        bindView(v, cacheList.get(position));
        if (v == null) {
            v = null;
        } else {
            vg.addView(v);
        }
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Registers itself on the pager at once; the count stays 0 until fillData runs.
     */
    public BannerAdapter(ViewPager viewPage) {
        this.viewPager = viewPage;
        viewPager.addOnPageChangeListener(bannerPageChangeListener);
        viewPager.setAdapter(this);
    }

    public void setCurrentItem() {
        // Feeds the pager a synthetic ACTION_UP at (0,0), with down time and event time both 0.
        viewPager.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    public void startAutoSwitch() {
        // Needs at least two real items: with the two copies that makes size 4 or more, while a
        // single item has size 1.
        if (size > 3 && autoSwicth) {
            // Only missing objects are created, so repeated calls do not stack timers;
            // stopAutoSwitch nulls both because a cancelled Timer or TimerTask cannot be scheduled
            // again.
            if (mTimerTask == null) {
                mTimerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // Runs on the Timer thread, so it only posts a message; the page change
                        // happens in the handler, on the thread whose Looper it was created with.
                        mHandler.sendEmptyMessage(MSG_SWITCH_BANNER);
                    }
                };
            }
            if (mTimer == null) {
                mTimer = new Timer();
                mTimer.schedule(mTimerTask, AUTO_SWITCH_INTERVAL, AUTO_SWITCH_INTERVAL);
            }
            stop = false;
        }
    }

    /**
     * Built without an explicit Looper, so the adapter must be created on a thread that has one,
     * normally the main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Discards a message that was already queued when stopAutoSwitch ran.
            if (!stop) {
                switch (msg.what) {
                    case MSG_SWITCH_BANNER:
                        if (size > 0) {
                            // With size 5 (A,B,C wrapped as C,A,B,C,A), page 2 moves to 3; from
                            // page 3 the result 4 is above size-2, so it goes to page 1 and skips
                            // the trailing copy.
                            int i = (mCurrentItem + 1) % size;
                            if (i > size - 2) i = 1;
                            setCurrentItem(i);
                        }
                        break;
                    default:
                        super.handleMessage(msg);
                }
            }
        }
    };
    private Timer mTimer;
    private TimerTask mTimerTask;
    private boolean stop;

    public void stopAutoSwitch() {
        stop = true;
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    public void setDotsController(ViewGroup dotsController) {
        this.dotsController = dotsController;
    }


    public void fillData(List<T> dataList) {
        // Null is treated like an empty list.
        int tempSize = dataList == null ? 0 : dataList.size();
        // Empty data clears the dots and stops switching; dotsController is used here without a
        // null check, so it must be set first.
        if (tempSize == 0) {
            size = tempSize;
            bannerDots.clear();
            dotsController.removeAllViews();
            stopAutoSwitch();
            notifyDataSetChanged();
        } else {
            cacheList.clear();
            // A single item gets no copies, so it cannot loop and size is 1.
            if (dataList.size() == 1) {
                cacheList.add(dataList.get(0));
            } else {
                //control view
                cacheList.add(dataList.get(tempSize - 1));
                // Sits between the leading copy of the last item and the trailing copy of the
                // first, so [A,B,C] becomes [C,A,B,C,A].
                for (int i = 0; i < tempSize; i++) {
                    cacheList.add(dataList.get(i));
                }
                cacheList.add(dataList.get(0));
            }
            size = cacheList.size();

            if (dotsController != null) {

                bannerDots.clear();
                // Resets the selected dot to the first one, matching the page selected below.
                bannerPageChangeListener.oldPosition = 0;
                dotsController.removeAllViews();
                View lajiView = new View(viewPager.getContext());
                // One dot is made for every wrapped position; setBannerDotData then hides the last
                // two, leaving one visible dot per real item.
                for (int i = 0; i < size; i++) {
                    View dotsView = new View(viewPager.getContext(), null, R.style.dot_style);
                    bannerDots.add(dotsView);
                    if (i == 0) {
                        // bannerDotCallBack is required whenever dots are built. The first dot is
                        // passed as enlarged and every other dot as shrunk, each paired with a
                        // spare view that is never shown.
                        bannerDotCallBack.callBack(dotsView, lajiView);
                    } else {
                        bannerDotCallBack.callBack(lajiView, dotsView);
                    }
                    dotsView.setLayoutParams(layoutParams);
                    dotsController.addView(dotsView);
                }
                setBannerDotData(bannerDots);
            }

            mViews.clear();
            for (int i = 0; i < cacheList.size(); i++) {
                mViews.add(createView(i));
            }

            notifyDataSetChanged();
            // Shows page 1, the first real item, whenever the copies exist.
            setCurrentItem(size <= 1 ? 0 : 1);
            startAutoSwitch();

        }
    }

    private void setBannerDotData(List<View> bannerDots) {
        final int size = this.size;
        for (int i = 0; i < size; i++) {
            // Size 5 leaves dots 0 to 2 visible and hides dots 3 and 4; a lone item keeps its only
            // dot.
            if (i >= bannerDots.size() - 2 && bannerDots.size() != 1) {
                bannerDots.get(i).setVisibility(View.GONE);
            } else {
                bannerDots.get(i).setVisibility(View.VISIBLE);
            }
        }
    }

    public abstract void bindView(View view, T data);

    protected abstract View createView(int position);

    private class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Index of the dot currently enlarged; getCurrentItem also reports it.
         */
        private int oldPosition = 0;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            mCurrentItem = position;
            // Without a dotsController, bannerDots is empty, so only mCurrentItem is tracked.
            if (position < bannerDots.size()) {
                int pos = getDotPosition(position);
                if (isDebug) L.d(TAG, "onPageSelected:" + pos);
                if (bannerDotCallBack != null && pos != oldPosition) {
                    bannerDotCallBack.callBack(bannerDots.get(pos), bannerDots.get(oldPosition));
                }
                oldPosition = pos;
            }
        }

        /**
         * Maps a pager page to a real item index. With size 5, page 0 (the copy of C) gives 5-3=2
         * and pages 1 to 3 give 0 to 2. Page 4 (the copy of A) gives 3, which equals size-2 and so
         * becomes 0.
         */
        private int getDotPosition(int position) {
            int pos = position;
            if (position > 0) {
                pos = position - 1;
            } else {
                if (position == 0 && size > 1) {
                    pos = size - 3;
                }
            }
            // 无限viewpager 的point point ，解决办法是在首尾各存放一个view，复制view的原理
            if (pos == size - 2) {
                pos = 0;
            }
            return pos;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            final int position = viewPager.getCurrentItem();
            // Jumps happen only once the scroll has settled, and without animation: with size 5,
            // page 0 becomes page 3 and page 4 becomes page 1, each showing the same item.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                if (position == 0) {
                    viewPager.setCurrentItem(size - 2, false);
                } else {
                    if (position == size - 1) {
                        viewPager.setCurrentItem(1, false);
                    }
                }

                // Any settling restarts the timer, while dragging stops it so it does not move the
                // page under the user's finger.
                startAutoSwitch();
            } else {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    stopAutoSwitch();
                }
            }
        }
    }

}
