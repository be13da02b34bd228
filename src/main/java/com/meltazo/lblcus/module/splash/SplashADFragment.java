/*
 * Shows a full-screen splash ad dialog over SplashActivity and decides when it closes. onCreate
 * registers on the event bus and starts a one-second timer loop (task) whose ticks reach mHandler.
 * On one tick value the handler asks SplashModel for ad info. A BannerList arriving on the bus
 * then loads the first banner's image from the disk cache or the network, shows it and runs a
 * three-second countdown. Later tick values close the dialog when no ad list or no image arrived.
 * Every close goes through dismissAllowingStateLoss, which stops the timer, and onDismiss tells
 * the activity whether to act on the ad's behavior.
 */
package com.meltazo.lblcus.module.splash;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meltazo.framework.net.RequestExecutor;
import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.bus.BusProvide;
import com.meltazo.lblcus.module.home.sales.bean.BannerList;
import com.meltazo.lblcus.utils.ErrorUtils;
import com.meltazo.lblcus.utils.IOUtils;
import com.meltazo.lblcus.utils.NetUtils;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.squareup.otto.Subscribe;

import java.io.ByteArrayOutputStream;

/**
 * 开屏的广告图
 */

public class SplashADFragment extends DialogFragment {

    /**
     * Tick value written by the timer thread and read by mHandler, hence volatile; task starts it
     * at 1 and adds one per second.
     */
    volatile int count;
    SplashModel mSplashModel;
    /**
     * Seconds left on the visible countdown; it stays at 3 until an image is shown, which the
     * count 9 timeout checks.
     */
    private int dwonCount = 3;
    /**
     * Set only by a tap on the ad with a non-empty behavior; onDismiss then forwards behavior
     * instead of an empty string.
     */
    boolean gotoH5;
    String behavior="";
    /**
     * Whichever comes first, the BannerList event or the count 6 timeout, sets this, and the other
     * then does nothing.
     */
    boolean isFinish;
    /**
     * Keeps task looping; cleared on each dismiss.
     */
    public volatile boolean isRun;
    /**
     * Called from onCreateView, so the model exists only once the view is inflated; the count 3
     * tick uses it.
     */
    public void onCreateViewed(View containerView) {
        mSplashModel = new SplashModel(getContext());
    }

    @Bind(R.id.sdv_ad)
    ImageView mSdvAd;
    @Bind(R.id.iv_close)
    TextView mIvClose;
    @Bind(R.id.tv_dwon_count)
    TextView mTvDwonCount;
    @Bind(R.id.ll_close)
    LinearLayout mLlClose;


    @Subscribe
    public void onDataEvent(final BannerList event) {
        // Unregisters at once, so at most one BannerList is handled per registration.
        BusProvide.getBusProvide().unregister(this);
        if (!isFinish) {
            // Reset before the image may be shown, so the countdown starts from 3.
            dwonCount = 3;
            isFinish = true;
           if( !ErrorUtils.isError(event)){
            if (((BannerList) event.data).getReObj() == null || ((BannerList) event.data).getReObj().size() == 0) {
                dismissAllowingStateLoss();
                return;
            }
            final String url = ((BannerList) event.data).getReObj().get(0).getPicUrl();
            behavior=((BannerList) event.data).getReObj().get(0).getBehavior();
            // The file name guessed from the URL is the cache key: a later launch with the same
            // URL reads the saved JPEG instead of downloading it.
            final String path=URLUtil.guessFileName(url, null, null);
            byte[] buffer=IOUtils.readFromDisk(path);
            if(buffer!=null){
                BitmapFactory.Options opt = new BitmapFactory.Options();
                opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
                opt.inSampleSize = 1;
                opt.inScaled = true;
                opt.inPurgeable = true;
                opt.inInputShareable = true;
                Bitmap  bitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.length, opt);
                mSdvAd.setImageBitmap(bitmap);
                SplashActivity splashActivity = (SplashActivity) getActivity();
                splashActivity.setBackGround(bitmap);
                if (mLlClose != null) {
                    if (mLlClose.getVisibility() != View.VISIBLE) {
                        mLlClose.setVisibility(View.VISIBLE);
                    }
                    // Runs once per second: with dwonCount at 3 it shows "3 s", "2 s", "1 s", then
                    // dismisses on the fourth run, about three seconds after the image appears.
                    // The null check stops it once the view is unbound.
                    mSdvAd.post(new Runnable() {
                        @Override
                        public void run() {
                            if(mLlClose==null){
                                return;
                            }
                            if (dwonCount > 0) {
                                mTvDwonCount.setText(dwonCount + " s");
                                dwonCount--;
                                mLlClose.postDelayed(this, 1000);
                            } else {
                                dismissAllowingStateLoss();
                            }
                        }
                    });
                }
            }else{
                DisplayMetrics dm = getResources().getDisplayMetrics();
                // Volley decodes the image scaled down to at most the screen's pixel size, in
                // ARGB_4444.
                ImageRequest imageRequest = new ImageRequest(url, new Response.Listener<Bitmap>() {
                    @Override
                    public void onResponse(Bitmap bitmap) {
                        // If the view was torn down during the download, the image is still cached
                        // for the next launch but not shown.
                        if(mSdvAd==null){
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
                            IOUtils.writeToDisk(baos.toByteArray(),  path);
                            bitmap.recycle();
                            return;
                        }else{
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
                            IOUtils.writeToDisk(baos.toByteArray(),  path);
                        }
                        mSdvAd.setImageBitmap(bitmap);
                        SplashActivity splashActivity = (SplashActivity) getActivity();
                        splashActivity.setBackGround(bitmap);
                        if (mLlClose != null) {
                            if (mLlClose.getVisibility() != View.VISIBLE) {
                                mLlClose.setVisibility(View.VISIBLE);
                            }
                            // Same countdown as the cached path: three one-second steps, then
                            // dismiss.
                            mSdvAd.post(new Runnable() {
                                @Override
                                public void run() {
                                    if(mLlClose==null){
                                        return;
                                    }
                                    if (dwonCount > 0) {
                                        mTvDwonCount.setText(dwonCount + " s");
                                        dwonCount--;
                                        mLlClose.postDelayed(this, 1000);
                                    } else {
                                        dismissAllowingStateLoss();
                                    }
                                }
                            });
                        }
                    }
                }, dm.widthPixels, dm.heightPixels, ImageView.ScaleType.FIT_XY, Bitmap.Config.ARGB_4444, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // A failed download closes the dialog rather than waiting for the
                        // timeouts.
                        dismissAllowingStateLoss();
                    }
                });
                RequestExecutor.get(getActivity()).add(imageRequest);
            }
           }else {
               dismissAllowingStateLoss();
           }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        try {
            // Registration errors are swallowed; with no event delivered, isFinish stays false and
            // the count 6 tick still closes the dialog.
            BusProvide.getBusProvide().register(this);
        }catch (Exception e){

        }
        isRun = true;
        // task keeps looping until isRun is cleared.
        NetUtils.exeThread(task);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View containerView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_splash_ad, container, false);
        // ButterKnife
        ButterKnife.bind(this, containerView);
        // widget setup with containerView
        onCreateViewed(containerView);
        return containerView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closed before its ad list came, it is still registered; errors are ignored as in onCreate.
        try {
            BusProvide.getBusProvide().unregister(this);
        }catch (Exception e){

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.sdv_ad, R.id.ll_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sdv_ad:
                // A tap on the ad closes the dialog only when the banner carries a behavior;
                // otherwise the tap is ignored.
                if(!TextUtils.isEmpty(behavior)){
                    gotoH5=true;
                    dismissAllowingStateLoss();
                }
                break;
            case R.id.ll_close:
                dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * new Handler() binds to the looper of the thread that constructs the fragment, so this switch
     * runs there and not on the timer thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // count is advanced once per second by task
                switch (count) {
                    // count goes 2, 3, 4 and so on, one per second after start, so this runs about
                    // two seconds in.
                    case 3: {
                        mSplashModel.getSplashInfo();
                        break;
                    }
                    // About five seconds in with no BannerList handled yet, the dialog gives up;
                    // isFinish then makes a late event do nothing.
                    case 6: {
                        if (!isFinish) {
                            isFinish = true;
                            dismissAllowingStateLoss();
                        }
                        break;
                    }
                    // About eight seconds in, dwonCount still at 3 means no countdown has started,
                    // for example because the download is still pending, so the dialog closes.
                    case 9: {
                        if (dwonCount == 3) {
                            dismissAllowingStateLoss();
                        }
                        break;
                    }
                }
            }
        };
    };
    Runnable task = new Runnable() {
        @Override
        public void run() {
            count = 1;
            // Each pass sleeps one second, bumps count and posts message 1. After isRun is
            // cleared, the current pass still finishes and sends one more tick.
            while (isRun) {
                synchronized (this) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    count += 1;
                    mHandler.sendEmptyMessage(1);
                }
            }
        }
    };

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Without an activity there is no SplashActivity to notify, so nothing below runs.
        if(getActivity()==null){
            return;
        }
        this.isRun = false;
        super.onDismiss(dialog);
        SplashActivity splashActivity = (SplashActivity) getActivity();
        if(gotoH5){
            // The activity receives the ad's behavior after an ad tap, and an empty string for
            // every other close.
            splashActivity.dissmis(behavior);
        }else{
            splashActivity.dissmis("");
        }
        gotoH5=false;

    }
    /**
     * Makes the dialog window white, sized to the full display and centered.
     */
    private void setDialogGravity(Dialog dialog) {
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.white);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = window.getWindowManager().getDefaultDisplay().getWidth();
        lp.height = window.getWindowManager().getDefaultDisplay().getHeight();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog returns the dialog here because the dialog has been created by onStart.
        setDialogGravity(getDialog());
    }

    @Override
    public void dismissAllowingStateLoss() {
        // Clearing isRun here ends the timer loop for every close through this method: timeouts,
        // the end of the countdown and clicks.
        this.isRun = false;
        super.dismissAllowingStateLoss();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
