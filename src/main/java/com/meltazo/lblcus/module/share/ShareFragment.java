/*
 * Shows a full-width dialog anchored to the bottom of the screen that shares an invitation web
 * page to a WeChat chat or to the WeChat moments feed. Either click handler first fetches the
 * current user's head image through Fresco's pipeline. Only when that decoded bitmap arrives does
 * it build a webpage message with a square thumbnail and hand it to App.api. The fragment is
 * subscribed to the Otto bus from onCreateView until onDestroy and closes itself when a WXInfo
 * event is posted; a tap on the root view or outside the dialog also dismisses it.
 */
package com.meltazo.lblcus.module.share;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.App;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.bus.BusProvide;
import com.meltazo.lblcus.utils.DensityUtils;
import com.meltazo.lblcus.utils.NetUtils;
import com.meltazo.lblcus.utils.T;
import com.meltazo.lblcus.wxapi.WXInfo;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.squareup.otto.Subscribe;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

public class ShareFragment extends DialogFragment {

    /**
     * Pairs with the register call in onCreateView, so the bus stops delivering WXInfo events to a
     * destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvide.getBusProvide().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_share_wxentry, container, false);
        // Binding must happen before the view is returned, because it attaches the listeners that
        // route the six share views to onWxMoments and onWxSession.
        ButterKnife.bind(this, rootView);
        // A tap on the root view, in the area around the share buttons, closes the dialog.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        initViews();
        BusProvide.getBusProvide().register(this);

        return rootView;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature has to be requested before the dialog's content is set, or
        // requestFeature throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);              // 不显示程序的标题栏
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);    // 透明背景
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);             // 后方不变暗
        dialog.setCanceledOnTouchOutside(true);                                             // 外方点击有效
        dialog.setCancelable(true);   // 是否可以点击取消
        dialog.getWindow().getAttributes().windowAnimations = R.style.mypopwindow_anim_style;

        return dialog;
    }

    @OnClick({R.id.ll_wx_moments, R.id.sdv_wx_friends, R.id.tv_wx_friends})
    public void onWxMoments() {
        // The avatar URI and the request code are read when the share runs, so they reflect the
        // current user. Nothing is sent until the fetch reports a result.
        ImageRequest imageRequest = ImageRequest.fromUri(Config.getUser().getHeadImg());
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(imageRequest, getContext());
        // Both callbacks run on NetUtils.threadService rather than on the main thread.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(@Nullable final Bitmap bitmap) {
                WXMediaMessage msg = new WXMediaMessage();
                msg.description = "我在招募合伙人,加入零门槛,货源有保障,佣金实时提现哦";
                msg.title = "成为我的合伙人,一起赚丰厚佣金!";
                msg.mediaObject = new WXWebpageObject("http://wap.partner.example/Wap/app.aspx?code=" + Config.getUser().getRquestCode());

                // The fragment may have been detached while the image loaded. In that case
                // getContext returns null and the share is silently dropped.
                final Context context = getContext();
                if (context == null) {
                    return;
                }
                // Both sides use the same converted 100dp size, so the thumbnail is a centre crop
                // of the avatar. For example, a 400 by 300 avatar keeps its middle 300 by 300
                // region, scaled to that size.
                Bitmap thumb = ThumbnailUtils.extractThumbnail(bitmap, DensityUtils.dp2px(context, 100), DensityUtils.dp2px(context, 100));
                msg.setThumbImage(thumb);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The transaction value is the package name, so it is the same for every share
                // sent from this dialog.
                req.transaction = context.getPackageName() + "";   //transaction字段用于唯一标识一个请求
                req.message = msg;
                // WXSceneTimeline posts to the moments feed. onWxSession builds an identical
                // message and differs only in using WXSceneSession.
                req.scene = SendMessageToWX.Req.WXSceneTimeline;

                App.api.sendReq(req);
            }

            @Override
            public void onFailureImpl(DataSource dataSource) {
                // Any failure to fetch or decode the avatar ends the share with a retry toast, and
                // no request is sent.
                T.showShort(getContext(), "操作失败，请重试");
            }
        }, NetUtils.threadService);
    }

    /**
     * Follows the same flow as onWxMoments, with the same title, text, link and thumbnail; only
     * the scene set on the request differs.
     */
    @OnClick({R.id.ll_wx_session, R.id.sdv_wx, R.id.tv_wx})
    public void onWxSession() {
        ImageRequest imageRequest = ImageRequest.fromUri(Config.getUser().getHeadImg());
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(imageRequest, getContext());
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(@Nullable final Bitmap bitmap) {
                WXMediaMessage msg = new WXMediaMessage();
                msg.description = "我在招募合伙人,加入零门槛,货源有保障,佣金实时提现哦";
                msg.title = "成为我的合伙人,一起赚丰厚佣金!";
                msg.mediaObject = new WXWebpageObject("http://wap.partner.example/Wap/app.aspx?code=" + Config.getUser().getRquestCode());

                final Context context = getContext();
                if (context == null) {
                    return;
                }
                Bitmap thumb = ThumbnailUtils.extractThumbnail(bitmap, DensityUtils.dp2px(context, 100), DensityUtils.dp2px(context, 100));
                msg.setThumbImage(thumb);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = context.getPackageName() + "";   //transaction字段用于唯一标识一个请求
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession;

                App.api.sendReq(req);
            }

            @Override
            public void onFailureImpl(DataSource dataSource) {
                T.showShort(getContext(), "操作失败，请重试");
            }
        }, NetUtils.threadService);
    }

    private void initViews() {

    }

    /**
     * Otto calls this for each WXInfo posted while the fragment is registered, and each call
     * closes the share dialog.
     */
    @Subscribe
    public void onDataEvent(WXInfo info) {
        dismiss();
    }


    /**
     * This work runs before super.onStart, which shows the dialog, so the window already has full
     * width and bottom gravity when it appears.
     */
    @Override
    public void onStart() {
        // safety check
        if (getDialog() == null) {
            super.onStart();
            return;
        }

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams dl = getDialog().getWindow().getAttributes();
        // The width becomes the display's full pixel width, for example 1080 on a screen 1080
        // pixels wide, while the height attribute is left unchanged.
        dl.width = dm.widthPixels;
        dl.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(dl);

        super.onStart();
    }
}
