/*
 * Lets the user save or share a promotional image built around their QR code. onCreate loads the
 * QR image from getTuiGuanQrCode into sdv_qr. Each of the three actions first fetches and decodes
 * that same image through Fresco's pipeline on NetUtils.threadService. Only after that succeeds
 * does it render ll_share_content into a bitmap and then either insert it into the media store or
 * send it to WeChat. Failures end in a toast posted to the main thread.
 */
package com.meltazo.lblcus.module.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.App;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.activity.BaseActivity;
import com.meltazo.lblcus.utils.DensityUtils;
import com.meltazo.lblcus.utils.Helper;
import com.meltazo.lblcus.utils.NetUtils;
import com.meltazo.lblcus.utils.T;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;

public class QrShareActivity extends BaseActivity {

    @Bind(R.id.v_statu_bg)
    View v_statu_bg;

    @Bind(R.id.tv_title_)
    public TextView tv_title_;

    @Bind(R.id.tv_msg)
    public TextView tv_msg;

    @Bind(R.id.sdv_qr)
    SimpleDraweeView sdv_qr;


    /**
     * Its drawn content becomes the saved or shared image, so whatever its children show when the
     * callback runs is what the user gets.
     */
    @Bind(R.id.ll_share_content)
    public LinearLayout ll_share_content;

    /**
     * The QR fetch must succeed before anything is written; a pipeline failure goes to
     * onFailureImpl instead.
     */
    @OnClick({R.id.ll_save,R.id.sdv_save,R.id.tv_save})
    public void onSave(){
        ImageRequest imageRequest = ImageRequest.fromUri(Config.getUser().getTuiGuanQrCode());
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        // The activity is passed as the caller context. The subscriber below runs on
        // NetUtils.threadService, not the main thread.
        DataSource<CloseableReference<CloseableImage>>  dataSource = imagePipeline.fetchDecodedImage(imageRequest, this);
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(@Nullable Bitmap bitmap) {
                try {
                // Helper.createBitmapAsView draws the container into a new bitmap. An exception
                // here or in the insert falls to the catch, which shows the storage message.
                Bitmap bitmapContent = Helper.createBitmapAsView(ll_share_content);
                // The bitmap goes into the shared image collection through the content resolver,
                // with the same text as title and description.
                MediaStore.Images.Media.insertImage(getContentResolver(),
                        bitmapContent, "老板来邀请码", "老板来邀请码");
                // runs on a worker thread, so the toast is shown on the main thread
                toast("保存成功");
                }catch (Exception e){
                    e.printStackTrace();
                    toast("保存失败，请检查内存卡是否有空闲的空间");
                }
            }

            // Reached when the QR image cannot be fetched or decoded, so nothing is saved.
            @Override
            public void onFailureImpl(DataSource dataSource) {
                toast("操作失败，请重试");
            }
        }, NetUtils.threadService);
    }

    /**
     * Same fetch-then-render flow as onSave, but the rendered image is sent to WeChat's timeline.
     */
    @OnClick({R.id.ll_wx_moments,R.id.sdv_wx_friends,R.id.tv_wx_friends})
    public void onMoments(){
        ImageRequest imageRequest = ImageRequest.fromUri(Config.getUser().getTuiGuanQrCode());
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        DataSource<CloseableReference<CloseableImage>>  dataSource = imagePipeline.fetchDecodedImage(imageRequest, this);
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(@Nullable Bitmap bitmap) {

                // The title and description travel with the image message, and the image itself is
                // the rendered container.
                WXMediaMessage msg = new WXMediaMessage();
                msg.description ="我在招募合伙人,加入零门槛,货源有保障,佣金实时提现哦";
                msg.title = "成为我的合伙人,一起赚丰厚佣金!";
                Bitmap bitmapContent = Helper.createBitmapAsView(ll_share_content);
                msg.mediaObject = new WXImageObject(bitmapContent);
                // extractThumbnail scales and centre-crops the full render to a square 100 dp on
                // each side, converted to pixels by DensityUtils.dp2px.
                Bitmap thumbmp = ThumbnailUtils.extractThumbnail(bitmapContent, DensityUtils.dp2px(getApplicationContext(),100), DensityUtils.dp2px(getApplicationContext(),100));
                msg.setThumbImage(thumbmp);
                SendMessageToWX.Req vReq = new SendMessageToWX.Req();
                // The transaction tag is the package name, the same for every share request.
                vReq.transaction = "" + getPackageName();
                vReq.message = msg;
                // WXSceneTimeline posts to the moments feed. This line is the only one that
                // differs from onWxSession.
                vReq.scene = SendMessageToWX.Req.WXSceneTimeline;
                App.api.sendReq(vReq);

            }

            @Override
            public void onFailureImpl(DataSource dataSource) {
                toast("操作失败，请重试");
            }
        }, NetUtils.threadService);
    }

    /**
     * Identical to onMoments except for the scene, so the image goes to a chat the user picks.
     */
    @OnClick({R.id.ll_wx_session,R.id.sdv_wx,R.id.tv_wx})
    public void onWxSession(){
        ImageRequest imageRequest = ImageRequest.fromUri(Config.getUser().getTuiGuanQrCode());
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        DataSource<CloseableReference<CloseableImage>>  dataSource = imagePipeline.fetchDecodedImage(imageRequest, this);
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(@Nullable Bitmap bitmap) {

                WXMediaMessage msg = new WXMediaMessage();
                msg.description ="我在招募合伙人,加入零门槛,货源有保障,佣金实时提现哦";
                msg.title = "成为我的合伙人,一起赚丰厚佣金!";
                Bitmap bitmapContent = Helper.createBitmapAsView(ll_share_content);
                msg.mediaObject = new WXImageObject(bitmapContent);
                Bitmap thumbmp = ThumbnailUtils.extractThumbnail(bitmapContent, DensityUtils.dp2px(getApplicationContext(),100), DensityUtils.dp2px(getApplicationContext(),100));
                msg.setThumbImage(thumbmp);
                SendMessageToWX.Req vReq = new SendMessageToWX.Req();
                vReq.transaction = "" + getPackageName();
                vReq.message = msg;
                // WXSceneSession sends the message to a single chat rather than the feed.
                vReq.scene = SendMessageToWX.Req.WXSceneSession;
                App.api.sendReq(vReq);

            }

            @Override
            public void onFailureImpl(DataSource dataSource) {
                toast("操作失败，请重试");
            }
        }, NetUtils.threadService);
    }

    /**
     * The image callbacks run on a pool thread, which is given back at once: the toast goes to
     * the main thread.
     */
    private void toast(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                T.showShort(getApplicationContext(), msg);
            }
        });
    }

    /**
     * Uses a plain explicit intent with no extras; the screen reads what it needs from
     * Config.getUser().
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, QrShareActivity.class);
        context.startActivity(starter);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preview uses the same address the three actions fetch, so their requests ask the
        // pipeline for the image already shown here.
        sdv_qr.setImageURI(Uri.parse(Config.getUser().getTuiGuanQrCode()));
    }

    @Override
    protected void setStatuVisiable(int visiaber) {
        // Forwards the visibility the base class requests to the status-bar background view.
        v_statu_bg.setVisibility(visiaber);
    }

    @Override
    protected Object getContent() {
        return R.layout.activity_qr_share;
    }

    /**
     * Has the public void (View) shape of a layout onClick handler, and finishes the activity.
     */
    public void onBack(View view){finish();}
}
