/*
 * Builds an AnimationDrawable from resource ids and durations, decoding the bitmaps only when the
 * drawable first runs. Decoded bitmaps are shared across instances through a static LruCache keyed
 * by resource id and sized in kilobytes. addFrame(int, int) only records ids. init, called from
 * run while there are no frames, reuses a cached unrecycled drawable or decodes the raw resource
 * with options built from scale. mCurrentIndex tracks the position for manual stepping and for
 * isLast, which tells the CallBack when the end is reached after each run step. destory removes
 * this animation's ids from the shared cache.
 */
package com.meltazo.lblcus.common.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.util.LruCache;

import com.meltazo.lblcus.common.App;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ClassName: FrameAnimationDrawable <br/>
 * 该动画提供局部更新图片以及缓存机制。
 */
public class FrameAnimationDrawable extends AnimationDrawable {
    /**
     * Stays -1 until start, stop, show or the first isLast call. While it is -1, isLast reads the
     * frame index from the parent by reflection.
     */
    private int mCurrentIndex = -1;
    /**
     * Duration per resource id. A repeated id keeps only its last duration, but ids lists it
     * twice, so that frame is added twice with that duration.
     */
    private final Map<Integer, Integer> res = new HashMap<Integer, Integer>();
    private final List<Integer> ids = new ArrayList<Integer>();
    int pageIndex = 0;
    /**
     * Built once on the first decode, so a scale set after that point has no effect.
     */
    BitmapFactory.Options opts;
    /**
     * Used as inSampleSize: 2 decodes at half width and half height, a quarter of the pixels.
     */
    private int scale = 1;
    private CallBack callback;

    private Resources resources;

    public FrameAnimationDrawable(Resources res) {
        resources = res;
    }

    /**
     * Static, so instances that use the same resource id share one decoded drawable. It is created
     * when the class is first used, so App.thiz must exist by then. The limit is read in the units
     * sizeOf returns.
     */
    private static final LruCache<Integer, BitmapDrawable> cache = new LruCache<Integer, BitmapDrawable>(App.thiz.getMemoryCacheSize()) {
        @Override
        protected int sizeOf(Integer key, BitmapDrawable value) {
            // Cost in whole kilobytes: a 100×100 ARGB_8888 bitmap is 40000 bytes, counted as 39.
            return value.getBitmap().getByteCount() / 1024;
        }
    };

    /**
     * 缩放（采样率）
     *
     * @param scale
     */
    public final void setScale(int scale) {
        this.scale = scale;
    }


    @Override
    public void start() {
        if (callback != null) {
            callback.onStart(this);
        }
        // The callback runs before the animation is scheduled, and the index is reset after it.
        super.start();
        mCurrentIndex = 0;
    }

    @Override
    public void stop() {
        super.stop();
        mCurrentIndex = 0;

    }

    /**
     * 显示初始
     */
    public void show() {
        mCurrentIndex = 0;
        selectDrawable(0);
        // Cancels the pending frame advance, so frame 0 stays on screen.
        unscheduleSelf(this);
    }

    /**
     * 显示最后一帧
     */
    public void showEndFrame() {
        if (mCurrentIndex < getNumberOfFrames() - 1) {
            final int endIndex = getNumberOfFrames() - 1;
            animal_index = mCurrentIndex;
            mCurrentIndex = getNumberOfFrames() - 1;
            // Longer animations jump straight to the last frame. Five frames or fewer are stepped
            // from the current frame to the last, 5 ms apart; with 4 frames at index 1, frames 1,
            // 2 and 3 are shown.
            if (endIndex > 5) {
                selectDrawable(mCurrentIndex);
            } else {
                scheduleSelf(new Runnable() {
                    @Override
                    public void run() {
                        if (animal_index <= endIndex) {
                            selectDrawable(animal_index);
                            scheduleSelf(this, 5);
                            animal_index++;
                        }
                    }
                }, 5);
            }
        }
    }

    @Override
    public void addFrame(Drawable frame, int duration) {
        super.addFrame(frame, duration);
    }

    public void addFrame(int frame, int duration) {
        // Only records the id; the bitmap is decoded later by init.
        res.put(frame, duration);
        ids.add(frame);
    }

    private void setOption() {
        if (opts == null) {
            //这个属性和Bitmap的色彩模式有关
            opts = new BitmapFactory.Options();
            opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
            opts.inSampleSize = scale;
            opts.inScaled = true;
            opts.inPurgeable = true;
            opts.inInputShareable = true;
        }
    }

    public void addBitmapToMemoryCache(Integer key, BitmapDrawable bitmap) {
        // An existing entry is kept, so the first decoded drawable for an id stays shared.
        if (getBitmapFromMemCache(key) == null) {
            cache.put(key, bitmap);
        }
    }


    private Object getBitmapFromMemCache(Integer pKey) {
        return cache.get(pKey);
    }

    public void init() {
        for (int i = 0; i < ids.size(); i++) {
            pageIndex = i;
            // A cached entry is reused only while its bitmap is present and not recycled;
            // otherwise the frame is decoded again and the cache entry is left in place.
            if (cache.get(ids.get(i)) != null && cache.get(ids.get(i)).getBitmap() != null && !cache.get(ids.get(i)).getBitmap().isRecycled()) {
                this.addFrame((BitmapDrawable) cache.get(ids.get(i)), res.get(ids.get(i)));
            } else {
                setOption();
                //获取实例对象
                Bitmap bitmap = createBitmap(ids.get(i));

                BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
                this.addFrame(bitmapDrawable, res.get(ids.get(i)));

                addBitmapToMemoryCache(ids.get(i), bitmapDrawable);
            }
        }
    }

    private InputStream getInputStream(int rid) {
        return resources.openRawResource(rid);
    }

    private Bitmap createBitmap(int rid) {
        Bitmap bitmap = null;
        InputStream inputStream = getInputStream(rid);
        try {
            // Decodes with the shared options and an empty padding rect. The stream is closed in
            // finally even if decoding throws.
            bitmap = BitmapFactory.decodeStream(inputStream, new Rect(0, 0, 0, 0), opts);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    public void nextFrame() {
        // Stepping past either end clamps the index without changing the shown frame.
        mCurrentIndex++;
        setFrame(mCurrentIndex);
    }

    public void previousFrame() {
        mCurrentIndex--;
        setFrame(mCurrentIndex);
    }

    private void setFrame(int frame) {
        // Clamps the index. Past either bound no frame is selected: with 5 frames, index 5 is
        // clamped to 4 without selecting it, while index 4 itself is selected.
        if (mCurrentIndex > this.getNumberOfFrames() - 1) {
            mCurrentIndex = this.getNumberOfFrames() - 1;
        } else if (mCurrentIndex < 0) {
            mCurrentIndex = 0;
        } else {
            this.selectDrawable(frame);
        }
    }

    @Override
    public void run() {
        // Frames are built on the first run, when no frames were added
        // yet.
        if (getNumberOfFrames() <= 0) {
            // Frames are decoded on the first run step, so frames added with resource ids never
            // decode until the animation runs.
            init();
        }

        super.run();
        // Checked after every advance, so the callback can fire repeatedly for looping animations.
        isLast();
    }

    /**
     * 是否最后
     *
     * @return
     */
    private boolean isLast() {
        boolean last = false;
        // With one frame or none, each run step reports the end.
        if (getNumberOfFrames() <= 1) {
            if (callback != null) {
                callback.onEnd(this);
            }
            last = true;
        } else {
            if (mCurrentIndex != -1) {
                mCurrentIndex++;
                // Counts run steps from the tracked index: with 5 frames starting at 0, the end is
                // reported on the fourth step, when the index reaches 4.
                if (mCurrentIndex >= this.getNumberOfFrames() - 1) {
                    if (callback != null) {
                        callback.onEnd(this);
                    }
                    last = true;
                }
            } else {
                int mCurFrame = 0;
                Field field = null;
                try {
                    // Looks up the parent's declared field mCurFrame. If it does not exist, false
                    // is returned and the index stays -1.
                    field = this.getClass().getSuperclass().getDeclaredField("mCurFrame");
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                }
                if (field == null) {
                    return last;
                }
                field.setAccessible(true);

                try {
                    mCurFrame = field.getInt(this);
                    mCurrentIndex = mCurFrame;
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }

                field.setAccessible(false);
                // On this path the end is reported only for looping animations.
                if (mCurFrame >= this.getNumberOfFrames() - 1 && !isOneShot()) {
                    if (callback != null) {
                        callback.onEnd(this);
                    }
                    last = true;
                }
            }
        }
        return last;
    }

    /**
     * 销毁释放资源
     */
    public void destory() {
        for (int i = 0; i < ids.size(); i++) {
            // The cache is shared, so the bitmaps are only let go: other instances that use the
            // same ids still draw them, and they are freed once nothing holds them.
            if (cache != null && ids != null && ids.get(i) != null && cache.get(ids.get(i)) != null && cache.get(ids.get(i)).getBitmap() != null) {
                cache.remove(ids.get(i));
            }
        }
        // Frames already added stay in this drawable. Only the id list is emptied, so a later init
        // adds nothing.
        ids.clear();
    }

    /**
     * Separate from Drawable's own callback; this one receives onStart and onEnd.
     */
    public void setCallback2(CallBack callback) {
        this.callback = callback;
    }

    private int animal_index;

    public interface CallBack {
        /**
         * 执行结束
         */
        void onEnd(AnimationDrawable pAnimationDrawable);

        /**
         * [开始]
         */
        void onStart(AnimationDrawable pAnimationDrawable);
    }

}
