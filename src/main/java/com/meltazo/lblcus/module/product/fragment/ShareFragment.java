/*
 * Shows a bottom sheet that shares a web page either to a WeChat chat or to the timeline. The URL,
 * picture, title and description come from the arguments and are read in onCreateView. Each share
 * button fetches the picture through Fresco's image pipeline and shows WaitDialogFragment. When
 * the decoded bitmap arrives, it builds a WXMediaMessage with a WXWebpageObject and a thumbnail
 * and sends it through App.api.sendReq. A failed fetch or send closes only the wait dialog. A
 * WXInfo event on the Otto bus, or an onStart while the wait dialog is still showing, closes both
 * dialogs.
 */
package com.meltazo.lblcus.module.product.fragment;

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
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.App;
import com.meltazo.lblcus.common.bus.BusProvide;
import com.meltazo.lblcus.common.dialog.WaitDialogFragment;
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
     * Overwritten from the "shareUrl" argument in onCreateView, so a value assigned before the
     * view exists does not last.
     */
    public String shareUrl;
    private String mPic;
    private String mTitle, mDec;
    /**
     * Created in onCreateView and shown on every share tap. Both share handlers and the WXInfo
     * handler dismiss it.
     */
    private WaitDialogFragment mDialog;

    public static ShareFragment newInstance(String shareUrl, String pic, String title, String dec) {
        Bundle args = new Bundle();
        args.putString("shareUrl", shareUrl);
        args.putString("pic", pic);
        args.putString("title", title);
        args.putString("dec", dec);
        ShareFragment fragment = new ShareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share_wxentry, container, false);
        ButterKnife.bind(this, view);
        // A tap on the root view outside the share targets closes the sheet; taps on the share
        // targets go to the @OnClick handlers.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        initViews();
        BusProvide.getBusProvide().register(this);
        // getArguments is used without a null check, so the fragment must be built through
        // newInstance.
        shareUrl = getArguments().getString("shareUrl");
        mPic = getArguments().getString("pic");
        mTitle = getArguments().getString("title");
        mDec = getArguments().getString("dec");
        mDialog = new WaitDialogFragment();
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
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(STYLE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().getAttributes().windowAnimations = R.style.mypopwindow_anim_style;
        return dialog;
    }

    @OnClick({R.id.ll_wx_moments, R.id.sdv_wx_friends, R.id.tv_wx_friends})
    public void onWxMoments() {
        // The decode callbacks run on NetUtils.threadService rather than the main thread. The wait
        // dialog is shown right after subscribing, while the fetch is still in progress.
        ImageRequest imageRequest = ImageRequest.fromUri(mPic);
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(imageRequest, getContext());
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(@Nullable Bitmap bitmap) {
                WXMediaMessage msg = new WXMediaMessage();
                msg.description = mDec;
                msg.title = mTitle;
                msg.mediaObject = new WXWebpageObject(shareUrl);
                final Context context = getContext();
                // If the fragment has been detached, the callback returns without sending
                // anything.
                if (context == null) {
                    return;
                }
                // Fresco releases the bitmap once onNewResultImpl returns, so the thumbnail copy
                // has to be made here. extractThumbnail center-crops and scales it to a 100 dp
                // square.
                Bitmap thumbmp = ThumbnailUtils.extractThumbnail(bitmap, DensityUtils.dp2px(context, 100), DensityUtils.dp2px(context, 100));
                msg.setThumbImage(thumbmp);
                SendMessageToWX.Req vReq = new SendMessageToWX.Req();
                // The package name serves as the request's transaction tag.
                vReq.transaction = "" + context.getPackageName();
                vReq.message = msg;
                vReq.scene = SendMessageToWX.Req.WXSceneTimeline;   //发送到朋友圈
                // When sendReq reports failure, the wait dialog is closed and
                // App.thiz.registerWechatApi is called, while the sheet stays open for another
                // tap.
                if (!App.api.sendReq(vReq)) {
                    mDialog.dismiss();
                    T.showShort(getContext(), "操作失败，请重试");
                    App.thiz.registerWechatApi();
                }
            }

            // A failed fetch closes only the wait dialog, so the user can pick a share target
            // again.
            @Override
            public void onFailureImpl(DataSource dataSource) {
                mDialog.dismiss();
                T.showShort(getContext(), "操作失败，请重试");
            }
        }, NetUtils.threadService);
        mDialog.show(getActivity());
    }

    @OnClick({R.id.sdv_wx, R.id.ll_wx_session, R.id.tv_wx})
    public void onWxSession() {
        // Same flow as onWxMoments; only the scene differs.
        ImageRequest imageRequest = ImageRequest.fromUri(mPic);
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(imageRequest, getContext());
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(@Nullable Bitmap bitmap) {
                WXMediaMessage msg = new WXMediaMessage();
                msg.description = mDec;
                msg.title = mTitle;
                msg.mediaObject = new WXWebpageObject(shareUrl);
                final Context context = getContext();
                if (context == null) {
                    return;
                }
                Bitmap thumbmp = ThumbnailUtils.extractThumbnail(bitmap, DensityUtils.dp2px(context, 100), DensityUtils.dp2px(context, 100));
                msg.setThumbImage(thumbmp);
                SendMessageToWX.Req vReq = new SendMessageToWX.Req();
                vReq.transaction = "" + context.getPackageName();
                vReq.message = msg;
                vReq.scene = SendMessageToWX.Req.WXSceneSession;  //发送到聊天
                if (!App.api.sendReq(vReq)) {
                    mDialog.dismiss();
                    T.showShort(getContext(), "操作失败，请重试");
                    App.thiz.registerWechatApi();
                }
            }

            @Override
            public void onFailureImpl(DataSource dataSource) {
                mDialog.dismiss();
                T.showShort(getContext(), "操作失败，请重试");
            }
        }, NetUtils.threadService);
        mDialog.show(getActivity());
    }


    private void initViews() {

    }

    /**
     * The state-loss variants allow the event to close both dialogs even after the activity has
     * saved its state, where a plain dismiss would throw.
     */
    @Subscribe
    public void onDataEvent(WXInfo event) {
        mDialog.dismissAllowingStateLoss();
        dismissAllowingStateLoss();
    }

    @Override
    public void onStart() {
        // There are three cases: with no dialog there is nothing to size. If the wait dialog is
        // still up when the sheet restarts, both are closed. Otherwise the sheet is stretched to
        // the full display width and pinned to the bottom before super.onStart shows it.
        if (getDialog() == null) {
            super.onStart();
        } else if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismissAllowingStateLoss();
            dismissAllowingStateLoss();
            super.onStart();
        } else {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
            layoutParams.width = dm.widthPixels;
            layoutParams.gravity = Gravity.BOTTOM;
            getDialog().getWindow().setAttributes(layoutParams);
            super.onStart();
        }
    }
}
