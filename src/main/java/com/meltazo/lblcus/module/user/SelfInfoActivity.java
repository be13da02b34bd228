/*
 * Shows and edits the signed-in user's profile. Name and avatar are read from Config in onStart,
 * and each row opens another screen. For the avatar, a choice dialog starts the camera or the
 * gallery. The picked photo is uploaded through MyModel, which arms a wait indicator that
 * onResumeFragments shows once. The upload result comes back as a PicInfo bus event, which closes
 * the wait indicator and stores the new URL.
 */
package com.meltazo.lblcus.module.user;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.activity.BaseActivity;
import com.meltazo.lblcus.module.home.my.bean.MyModel;
import com.meltazo.lblcus.module.home.my.bean.PicInfo;
import com.meltazo.lblcus.module.user.account.CashAccountActivity;
import com.meltazo.lblcus.module.user.address.MyAddressActivity;
import com.meltazo.lblcus.module.user.bean.People;
import com.meltazo.lblcus.module.user.changepassword.ChangePasswordActivity;
import com.meltazo.lblcus.module.user.changephone.ChangePhoneActivity;
import com.meltazo.lblcus.module.user.nickname.NickNameActivity;
import com.meltazo.lblcus.utils.ErrorUtils;
import com.meltazo.lblcus.utils.SystemUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mylhyl.superdialog.SuperDialog;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人设置界面
 */
public class SelfInfoActivity extends BaseActivity {

    /**
     * Both request codes are handed to GalleryFinal and come back in the callback's requestCode,
     * which the callback does not check.
     */
    private int REQUEST_CODE_GALLERY = 100;
    private int REQUEST_CODE_CAMERA = 102;

    MyModel mController;

    @Bind ( R.id.sdv_selfinfo ) SimpleDraweeView sdv_selfinfo;
    @Bind ( R.id.tv_selfinfo_nickname ) TextView tv_selfinfo_nickname;
    @Bind ( R.id.tv_myopenid ) TextView tv_myopenid;
    @Bind(R.id.v_statu) View v_statu;

    // 等待框推迟到 onResumeFragments 中显示
    Handler uHandler = new Handler() {
        @Override
        public void handleMessage( Message msg ) {
            super.handleMessage( msg );
            if ( msg.what == 1 ) {
                mShowDialog = true;
            }
        }
    };
    private boolean mShowDialog = false;

    private GalleryFinal.OnHanlderResultCallback result = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess( int reqeustCode, List<PhotoInfo> resultList ) {
            // Arms the wait indicator through the handler before starting the upload, so the next
            // onResumeFragments shows it.
            uHandler.sendEmptyMessage( 1 );
            // Only the first photo in the result list is uploaded, so an empty list would fail on
            // get(0).
            mController.uploadImg( resultList.get( 0 ).getPhotoPath() );
        }

        @Override
        public void onHanlderFailure( int requestCode, String errorMsg ) {

        }
    };

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
        super.onActivityResult( requestCode, resultCode, data );
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // The flag is cleared before showWait, so each armed upload shows the indicator on one
        // resume only.
        if (mShowDialog) {
            mShowDialog = false;
            showWait();
        }
    }

    @Override
    public void onSaveInstanceState( Bundle outState ) {
        super.onSaveInstanceState( outState );
    }

    /**
     * Sends the status-bar visibility that BaseActivity asks for to the v_statu view.
     */
    @Override
    protected void setStatuVisiable(int visiaber) {
        v_statu.setVisibility(visiaber);
    }

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        // tv_myopenid is used right after super.onCreate, so the views must already be bound when
        // it returns.
        String openid = Config.getUser().getMyOpenID();
        // Masks the ID by keeping characters 0 to 2 and 7 to 10: "abcdefghijk" becomes
        // "abc****hijk". IDs shorter than 11 characters make substring throw.
        tv_myopenid.setText( openid.substring( 0, 3 ) + "****" + openid.substring( 7, 11 ) );
        mController = new MyModel( this );
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs in onStart, so a name or avatar changed on another screen shows up when the
        // user comes back here.
        tv_selfinfo_nickname.setText( Config.getUser().getName() );
        sdv_selfinfo.setImageURI(Uri.parse(Config.getUser().getHeadImg()));
    }

    @Override
    protected Object getContent() {
        return R.layout.activity_self_info;
    }

    /**
     * 返回键回调
     */
    @OnClick ( R.id.ll_self_info_back )
    public void goBack() {
        finish();
    }

    /**
     * 设置姓名 或者临时昵称
     */
    @OnClick ( R.id.ll_nickname )
    public void nickName() {
        Intent intent = new Intent( this, NickNameActivity.class );
        startActivity( intent );
    }

    /**
     * 修改登录密码
     */
    @OnClick ( R.id.ll_go_change_password )
    public void changePassword() {
        Intent intent = new Intent( this, ChangePasswordActivity.class );
        startActivity( intent );
    }

    /**
     * 上传头像
     */
    @OnClick ( R.id.rl_head )
    public void onChangePic() {
        List<People> list = new ArrayList<>();
        // The People ids are not used; onItemClick switches on the list position, so position 0
        // opens the camera and position 1 the gallery.
        list.add( new People( 1, "拍照" ) );
        list.add( new People( 2, "从相册选择" ) );
        new SuperDialog.Builder( this ).
                setCanceledOnTouchOutside( false )
                .setItems( list, new SuperDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick( int position ) {
                        switch ( position ) {
                            case 0:
                                GalleryFinal.openCamera( REQUEST_CODE_CAMERA, result );
                                break;
                            case 1:
                                GalleryFinal.openGallerySingle( REQUEST_CODE_GALLERY, result );
                                break;
                        }
                    }
                } ).setCanceledOnTouchOutside( true ).setNegativeButton( "取消", null ).build().setOnShowListener( new DialogInterface.OnShowListener() {
            @Override
            public void onShow( DialogInterface dialog ) {
                Dialog vDialog = ( Dialog ) dialog;
                WindowManager.LayoutParams params = vDialog.getWindow().getAttributes();
                // Sets the dialog width to 90% of the screen width, so a 1080-pixel-wide screen
                // gives 972.
                params.width = ( int ) ( getResources().getDisplayMetrics().widthPixels * 0.9 );
                vDialog.getWindow().setAttributes( params );
            }
        } );
    }

    /**
     * 常用地址
     */
    @OnClick ( R.id.rl_go_address )
    public void goAdress() {
        Intent intent = new Intent( this, MyAddressActivity.class );
        // Opens the address screen with type 0 passed as an extra.
        intent.putExtra( "type", 0 );
        startActivity( intent );
    }

    /**
     * 退出
     */
    @OnClick ( R.id.tv_exit )
    public void onExit() {
        // Logs out first, then closes this screen.
        SystemUtils.logOut( this );
        finish();
    }

    /**
     * 结账账户
     */
    @OnClick ( R.id.ll_go_cash_account )
    public void cashAccount() {
        startActivity( new Intent( this, CashAccountActivity.class ) );
    }

    /**
     * 更改手机
     */
    @OnClick ( R.id.rl_change_phone )
    public void goChangePhone() {
        startActivity( new Intent( this, ChangePhoneActivity.class ) );
    }

    /**
     * 头像上传结果回调
     *
     * @param event 头像上传返回
     */
    @Subscribe
    public void onPicEvent( PicInfo event ) {
        dissmisWait();
        if ( !ErrorUtils.showError( event, this ) ) {
            sdv_selfinfo.setImageURI( Uri.parse( event.data.getReObj().getPicUrl() ) );
            // Caches the new URL on the user in Config so onStart shows it, then sends it to the
            // server through updateImage.
            Config.getUser().setHeadImg( event.data.getReObj().getPicUrl() );
            mController.updateImage( event.data.getReObj().getPicUrl() );
        }
    }

}
