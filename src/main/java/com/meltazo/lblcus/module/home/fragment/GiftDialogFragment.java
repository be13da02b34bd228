/*
 * Shows a pop-up with a gift picture that is loaded from the server. onCreateDialog builds the
 * view and fires a gift request through GiftModel. onDataEvent receives a GiftInfo event on the
 * Otto bus, but only between onStart and onStop, when the fragment is registered. It hands the
 * picture URL to Fresco. The OK button stays hidden until the final image is set, and the dialog
 * closes if the response reports an error or the image fails to load.
 */
package com.meltazo.lblcus.module.home.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.bus.BusProvide;
import com.meltazo.lblcus.module.card.PickUpGoodsActivity;
import com.meltazo.lblcus.module.home.bean.GiftInfo;
import com.meltazo.lblcus.module.home.bean.GiftModel;
import com.meltazo.lblcus.utils.ErrorUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.squareup.otto.Subscribe;

public class GiftDialogFragment extends DialogFragment {


    public GiftDialogFragment() {
    }

    /**
     * False before onCreateDialog has made a dialog and after it is dismissed.
     */
    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    /**
     * A dialog that is already showing is dismissed first, and then the tag-checked overload shows
     * it again.
     */
    public void show(FragmentActivity pActivity) {
        if (isShowing()) {
            dismissAllowingStateLoss();
        }
        show(pActivity.getSupportFragmentManager(), pActivity);
    }

    public void show(FragmentManager manager, FragmentActivity pActivity) {

        String tag = "GiftDialogFragment";
        // If a fragment with this tag is already attached, only an empty transaction is committed,
        // so no second copy is added; otherwise the standard show adds it under the tag.
        if (manager.findFragmentByTag(tag) != null) {
            manager.beginTransaction().commitAllowingStateLoss();
        } else {
            super.show(manager.beginTransaction(), tag);
        }
    }

    /**
     * Both are set in createView, which runs from onCreateDialog before onStart registers on the
     * bus, so onDataEvent finds them assigned.
     */
    View ib_ok;
    SimpleDraweeView sdv_gift_pic;

    @Subscribe
    public void onDataEvent(GiftInfo event) {

        // When showError returns true the dialog closes. Otherwise the response's reObj is cast to
        // GiftInfo and its pic is used as the image URI.
        if (!ErrorUtils.showError(event, getContext())) {
            sdv_gift_pic.setImageURI(Uri.parse(((GiftInfo) event.data.getReObj()).pic));
            // The controller set below replaces the plain setImageURI load with the same URI plus
            // this listener.
            ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                    // The OK button, hidden in createView, appears only once the full image is
                    // displayed.
                    ib_ok.setVisibility(View.VISIBLE);
                }

                @Override
                public void onIntermediateImageSet(String id, @Nullable ImageInfo ii) {
                }

                @Override
                public void onFailure(String id, Throwable stringThrowable) {
                    // Posting to the view's queue runs the dismiss on a later main-thread message,
                    // not inside Fresco's callback.
                    sdv_gift_pic.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissAllowingStateLoss();
                        }
                    });
                }

            };
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setControllerListener(controllerListener)
                    .setUri(Uri.parse(((GiftInfo) event.data.getReObj()).pic))
                    .build();
            sdv_gift_pic.setController(controller);
        } else {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        BusProvide.getBusProvide().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        BusProvide.getBusProvide().unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    View createView() {
        View vView = LayoutInflater.from(getContext()).inflate(R.layout.pop_home_gift, null, false);
        // The OK button opens PickUpGoodsActivity and then closes this dialog.
        vView.findViewById(R.id.ib_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickUpGoodsActivity.start(getContext(), "0", "-1");
                dismiss();
            }
        });

        // A tap anywhere on the root layout closes the dialog.
        vView.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        }));
        ib_ok = vView.findViewById(R.id.ib_ok);
        sdv_gift_pic = (SimpleDraweeView) vView.findViewById(R.id.sdv_gift_pic);
        // The empty listener makes the picture clickable, so taps on it are consumed and do not
        // reach the root's dismiss listener.
        sdv_gift_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        ib_ok.setVisibility(View.INVISIBLE);
        return vView;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder vBuilder = new AlertDialog.Builder(getContext());
        vBuilder.setView(createView());
        Dialog vDialog = vBuilder.create();
        // Touching outside the dialog or pressing back cancels it.
        vDialog.setCanceledOnTouchOutside(true);
        vDialog.setCancelable(true);
        vDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The size and background are reapplied every time the dialog is shown.
                setDialogGravity((Dialog) dialog);
            }
        });

        (new GiftModel(getContext())).getGiftInfo(Config.getUser().getActivityID() + "");
        // The line above sends one gift request per dialog creation, using the user's activity ID
        // as a string; onDataEvent handles the GiftInfo answer.
        return vDialog;
    }

    private void setDialogGravity(Dialog dialog) {
        Window window = dialog.getWindow();
        // A transparent background means only the inflated layout is drawn.
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams wlp = window.getAttributes();
        // The window is full screen width and 70% of screen height; a 1080×1920 display gives
        // 1080×1344, with 1920 × 0.7 = 1344 truncated to int.
        wlp.width = getResources().getDisplayMetrics().widthPixels;
        wlp.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.7);
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
    }
}
