/*
 * Shows images through Fresco, loading from URL strings and skipping a load when the same string
 * comes again. setImageURI(String) builds an image request with local thumbnail previews on, plus
 * a controller that reuses the current one and has a listener that logs final, intermediate and
 * failed loads. Both string setters share the url field. The Uri setter empties url, so the next
 * string call always loads. The none flag is set only by setImageURI2 and makes requestLayout do
 * nothing until one of the other setters clears it.
 */
package com.meltazo.lblcus.common.ui;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.facebook.common.logging.FLog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.image.QualityInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * [图片显示控制器]
 * ClassName: CBSimpleDraweeView <br/>
 */
public class CBSimpleDraweeView extends SimpleDraweeView {
    private final static String TAG = "CBSimpleDraweeView";

    /**
     * When true, requestLayout returns without a layout pass. Only setImageURI2 sets it; both
     * other setters clear it.
     */
    private boolean none;
    /**
     * Last string loaded by either string setter. It starts empty and equality with it is what
     * skips a reload.
     */
    private String url = "";


    public CBSimpleDraweeView(Context context) {
        super(context);
    }

    public CBSimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CBSimpleDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CBSimpleDraweeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public CBSimpleDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    @Override
    public AbstractDraweeControllerBuilder getControllerBuilder() {
        return super.getControllerBuilder();
    }

    @Override
    public void setImageURI(Uri uri) {
        none = false;
        // The view is about to show a Uri that did not come from a string, so url is emptied. A
        // later call with the previous string then loads again instead of being skipped.
        url = "";
        super.setImageURI(uri);
    }

    public void setImageURI(String url) {
        none = false;
        // A repeated string returns here, so the current controller, its listener and the shown
        // image stay as they are.
        if (!this.url.equals(url)) {
            this.url = url;


            ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                    // Fresco may report a final image without info; nothing is logged then.
                    if (imageInfo == null) {
                        return;
                    }
                    QualityInfo qualityInfo = imageInfo.getQualityInfo();
                    FLog.d("Final image received! " +
                                    "Size %d x %d",
                            "Quality level %d, good enough: %s, full quality: %s",
                            imageInfo.getWidth(),
                            imageInfo.getHeight(),
                            qualityInfo.getQuality(),
                            qualityInfo.isOfGoodEnoughQuality(),
                            qualityInfo.isOfFullQuality()
                    );
                }

                @Override
                public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
                    FLog.d("CBSimpleDraweeView", "Intermediate image received");
                }

                @Override
                public void onFailure(String id, Throwable throwable) {
                    FLog.e("CBSimpleDraweeView", throwable, "Error loading %s", id);
                }
            };

            // 进行相关业务逻辑配置
            Uri uri = Uri.parse(url);
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                    .setLocalThumbnailPreviewsEnabled(true)
                    .build();

            PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder()
                    .setOldController(getController());

            controllerBuilder = controllerBuilder.setControllerListener(controllerListener);

            controllerBuilder = controllerBuilder.setImageRequest(request);


            // The new controller replaces the old one, and loading starts from the request built
            // above.
            setController(controllerBuilder.build());

        }
    }


    /**
     * Sets none, so the image change does not trigger a layout pass. this.url is updated, so
     * the check compares against the last url shown by either string variant.
     */
    public void setImageURI2(String url) {
        none = true;
        if (!this.url.equals(url)) {
            this.url = url;
            // Goes through the plain Fresco setter, so no logging listener or thumbnail-preview
            // request is attached on this path.
            super.setImageURI(Uri.parse(url));
        }
    }

    @Override
    public void requestLayout() {
        // While none is true, this view asks for no relayout, and an image size change does not
        // resize it.
        if (!none) {
            super.requestLayout();
        }
    }
}
