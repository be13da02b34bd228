/*
 * Splash screen that either logs in again with saved credentials and jumps to MainActivity, or
 * fades in the login and register buttons. onResume shows the conflict dialog when the intent asks
 * for it. Otherwise it starts the ad step through hasAd, unless the buttons are already showing.
 * The ad step ends through the public noAd or dissmis. The login result comes in as an Otto
 * UserInfo event. isPrepared counts finished steps and isLogin holds the login outcome, and
 * MainActivity opens only once both agree.
 */
package com.meltazo.lblcus.module.splash;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.OnClick;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.App;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.activity.BaseActivity;
import com.meltazo.lblcus.common.activity.WebActivity;
import com.meltazo.lblcus.common.test.UserTest;
import com.meltazo.lblcus.module.home.MainActivity;
import com.meltazo.lblcus.module.login.LoginActivity;
import com.meltazo.lblcus.module.login.bean.LoginModel;
import com.meltazo.lblcus.module.login.bean.UserInfo;
import com.meltazo.lblcus.module.register.RegisterActivity;
import com.meltazo.lblcus.utils.CommonData;
import com.meltazo.lblcus.utils.HXLoginUtil;
import com.meltazo.lblcus.utils.L;
import com.meltazo.lblcus.utils.SPUtils;
import com.meltazo.lblcus.utils.SystemUtils;
import com.meltazo.lblcus.utils.T;
import com.meltazo.lblcus.wxapi.WXInfo;
import com.easemob.chat.EMChatManager;
import com.squareup.otto.Subscribe;
import com.tencent.mm.sdk.modelmsg.SendAuth;

public class SplashActivity extends BaseActivity {

    private static final String TAG = "SplashActivity";
    public boolean isConflict = false;
    public int isPrepared;
    /**
     * Whether the container is enabled decides whether the login and register clicks do anything,
     * and alpha 1 marks that the buttons were revealed.
     */
    @Bind(R.id.ll_login_btn)
    LinearLayout ll_login_btn;
    @Bind(R.id.im_bg)
    ImageView im_bg;
    private AlertDialog.Builder conflictBuilder;
    private LoginModel loginController;
    private boolean isLogin;
    /**
     * One dialog instance is reused on every hasAd call.
     */
    private SplashADFragment mSplashADFragment = new SplashADFragment();
    /**
     * Set when dissmis opened a web page for an ad URL; it stops loginEvent from opening
     * MainActivity on its own.
     */
    private boolean isGotoAd;

    /**
     * 描述：环信登录
     */
    public void hxLogin(String imLogin, String imPesswords) {
        L.d(TAG, "hxlogin: 环信登录开始");

        // loginEvent calls this with the user's request code and the stored password.
        HXLoginUtil hxLoginUtil = new HXLoginUtil(imLogin, imPesswords, this);
        hxLoginUtil.login();
    }

    private boolean isConflictDialogShow;

    /**
     * 显示帐号在别处登录dialog
     */
    private void showConflictDialog() {
        // The flag is set first and never reset, so the dialog appears at most once per activity
        // even though the intent keeps its extra on each resume.
        isConflictDialogShow = true;
        try {
            // The builder is reused until OK is pressed, which clears it so the next dialog starts
            // fresh.
            if (conflictBuilder == null)
                conflictBuilder = new AlertDialog.Builder(this);
            conflictBuilder.setTitle("下线通知");
            conflictBuilder.setMessage("同一帐号已在其他设备登录!");
            conflictBuilder.setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.dismiss();
                            conflictBuilder = null;
                            EMChatManager.getInstance().logout(true);
                        }
                    });
            // Not cancelable, so only the OK button closes it and logs out of the chat session.
            conflictBuilder.setCancelable(false);
            conflictBuilder.create().show();
        } catch (Exception e) {
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here because onResume, which always follows onCreate, can reach hasAd or noAd,
        // and both use it.
        loginController = new LoginModel(this);
    }

    /**
     * The empty body keeps the base class's status handling from running on this screen.
     */
    @Override
    protected void setStatuVisiable(int visiable) {
    }

    @Override
    protected Object getContent() {
        return R.layout.activity_splash;
    }

    private void testApi() {

        UserTest.init(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //判断当前账号是否已经被抢占
        boolean isConflict = this.getIntent().getBooleanExtra("conflict", false);
        // On a conflict the buttons are shown at once, without waiting for the ad or auto-login,
        // and the local session is logged out.
        if (isConflict && !isConflictDialogShow) {
            //账号在其他地方登陆了
            showConflictDialog();
            ll_login_btn.setAlpha(1f);
            ll_login_btn.setEnabled(true);
            SystemUtils.logOut(getContext());
            startAnimal();
        } else {
            // Alpha is set to exactly 1f only once the buttons were revealed, so returning to this
            // screen just re-enables them instead of restarting the ad step.
            if (ll_login_btn.getAlpha() == 1f) {
                ll_login_btn.setEnabled(true);//可以点击
            } else {
                ll_login_btn.setEnabled(false);//禁止点击
                hasAd();
            }
        }
    }

    public void hasAd() {
        // Zero means the ad step has not finished yet.
        isPrepared = 0;
        if (Config.getConfig().isLogin()) {
            String password = Config.getPassword(getApplication());
            // Login is tried only with a saved password. The call's return value is stored now,
            // and loginEvent overwrites isLogin whenever a UserInfo event arrives.
            if (!TextUtils.isEmpty(password)) {
                isLogin = loginController.login(Config.getUser().getMyOpenID(), password);
            }
        }
        // A dialog that is still showing is dismissed before the same instance is shown again
        // under the same tag.
        if (mSplashADFragment != null && mSplashADFragment.getDialog() != null && mSplashADFragment.getDialog().isShowing()) {
            mSplashADFragment.dismissAllowingStateLoss();
        }
        mSplashADFragment.show(getSupportFragmentManager(), "mSplashADFragment");
    }

    public void noAd() {
        // One means the ad step is already done, so a later successful loginEvent opens
        // MainActivity directly.
        isPrepared = 1;
        if (Config.getConfig().isLogin()) {
            String password = Config.getPassword(getApplication());
            if (TextUtils.isEmpty(password)) {
                startAnimal();
                return;
            }
            // If the call returns true, the buttons stay hidden and the flow waits for loginEvent.
            if (!loginController.login(Config.getUser().getMyOpenID(), password)) {
                startAnimal();
                return;
            }
        } else {
            startAnimal();
        }

    }

    private void startAnimal() {
        // When the fade ends the container is enabled and set to alpha 1, which onResume later
        // reads as already revealed.
        AlphaAnimation vAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(this, R.anim.splash_login_alpha_animal);
        vAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ll_login_btn.setEnabled(true);//可以点击
                ll_login_btn.setAlpha(1f);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ll_login_btn.requestLayout();
        ll_login_btn.setAnimation(vAnimation);
        // Keeps the last frame after the animation ends instead of snapping back.
        vAnimation.setFillAfter(true);
        vAnimation.startNow();
    }

    @OnClick(R.id.btn_login)
    public void onGoLogin() {
        // Disabling the parent LinearLayout does not disable its child buttons, so each click
        // handler checks the container itself.
        if (ll_login_btn.isEnabled())
            startActivity(new Intent(this, LoginActivity.class));
    }

    @OnClick(R.id.btn_register)
    public void onGoRegister() {
        if (!ll_login_btn.isEnabled()) return;
        onRegister();
    }

    /**
     * Hides the wait indicator shown by getWeiXin. Register opens only on a positive result, with
     * the event passed as the "wx" extra.
     */
    @Subscribe
    public void onWxAuthEvent(final WXInfo event) {
        dissmisWait();
        if (event.isResult()) {
            Intent intent = new Intent(this, RegisterActivity.class);
            intent.putExtra("wx", event);
            startActivity(intent);
        }
    }

    public void onRegister() {
        // Sized to the full display so the translucent background covers the whole screen.
        final PopupWindow popupWindow = new PopupWindow(this);
        popupWindow.setWidth(getWindowManager().getDefaultDisplay().getWidth());
        popupWindow.setHeight(getWindowManager().getDefaultDisplay().getHeight());

        // 设置布局文件
        View content = LayoutInflater.from(this).inflate(R.layout.popuwindow_wxentry, null, false);
        // Closes the popup before starting authorization, so the wait indicator is not hidden
        // behind it.
        content.findViewById(R.id.sdv_wx_auth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                mWaitDialogFragment.setOnCancelListener(null);
                getWeiXin();
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#77000000")));
        // 设置点击窗口外边窗口消失
        popupWindow.setOutsideTouchable(true);
        // 设置此参数获得焦点，否则无法点击
        popupWindow.setFocusable(true);
        popupWindow.setContentView(content);
        // 触摸内容区域时关闭窗口
        popupWindow.getContentView().setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                popupWindow.dismiss();
                return true;
            }
        });
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.showAtLocation(getRoot(), Gravity.NO_GRAVITY, 0, getWindowManager().getDefaultDisplay().getHeight());
    }

    /**
     * Checks that the client is installed and supports the API before sending, and shows a toast
     * otherwise.
     */
    void getWeiXin() {
        if (!App.api.isWXAppInstalled()) {
            T.showShort(getApplicationContext(), "请先安装微信客户端");
        } else if (!App.api.isWXAppSupportAPI()) {
            T.showShort(getApplicationContext(), "你的微信客户端不支持该功能，请升级微信客户端");
        } else {
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            // The wait indicator is shown before the request goes out.
            showWait();
            App.api.sendReq(req);

        }
    }

    @Subscribe
    public void loginEvent(UserInfo event) {
        // Errors are checked in order: a transport error, then missing data, then a success flag
        // other than 1. Each of these leaves isLogin false and falls through to the button check
        // at the end.
        if (event.error != null) {
            L.e(TAG, event.error.toString());
            T.showShort(getApplicationContext(), "登陆失败，网络异常");
            isLogin = false;
        } else if (event.data == null) {
            T.showShort(getApplicationContext(), "登陆失败，网络异常");
            isLogin = false;

        } else if (event.data.getSuccess() != 1) {
            //账号错误
            if (TextUtils.isEmpty(event.data.getErrMsg())) {
                T.showShort(getApplicationContext(), "登陆失败，账户已修改或不存在");
            } else {
                T.showShort(getApplicationContext(), event.data.getErrMsg());
            }
            isLogin = false;
        } else {
            //保存数据
            if (loginController.saveLoginInfo(event.data.getReObj())) {
                // Only after the user info is saved are the login id stored, the other activities
                // finished, the global user set and the chat login started.
                SPUtils.put(getApplicationContext(), "login_id", event.data.getReObj().getMyOpenID());
                CommonData.finishOtherActivity(this);
                Config.user = event.data.getReObj();


                String password = Config.getPassword(getApplication());
                hxLogin(Config.getUser().getRquestCode(), password);

                //页面跳转
                if (isPrepared > 0 && !isGotoAd) {
                    startActivity(new Intent(this, MainActivity.class));
                    finish();

                }

                isLogin = true;
                // Success returns early, so the buttons stay hidden while navigation is pending.
                isPrepared++;
                return;
            } else {
                T.showShort(getApplicationContext(), "登陆异常，请重新登陆");
                isLogin = false;
            }
        }
        // After a failure the buttons are revealed only while at most one step has been counted.
        if (isPrepared <= 1) {
            ll_login_btn.setEnabled(true);//可以点击
            ll_login_btn.setAlpha(1f);
        }

    }

    public void setBackGround(Bitmap bitmap) {
        im_bg.setImageBitmap(bitmap);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Both the ad step and a successful login must have happened. A success in loginEvent also
     * raises isPrepared, so this can be true before the ad is dismissed.
     */
    public boolean isLogin() {
        return isPrepared > 0 && isLogin;
    }


    public boolean dissmis(String url) {
        // A non-empty URL opens a web page and skips navigation here. The method returns false on
        // every path.
        if (!TextUtils.isEmpty(url)) {
            isGotoAd = true;
            WebActivity.start(this, "", url);
        } else {
            isGotoAd = false;
            if (isLogin()) {
                startActivity(new Intent(this, MainActivity.class));
                finish();

            } else {
                im_bg.setImageResource(R.mipmap.img_splash_load_bg);
                isPrepared++;
                // isLogin can already be true from hasAd's call while isPrepared was still 0. The
                // buttons then stay hidden and the flow waits for loginEvent to open MainActivity.
                if (!isLogin) {
                    startAnimal();
                }
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On request code 10, MainActivity opens if login succeeded; otherwise the default
        // background returns and the buttons are enabled without animation.
        if (requestCode == 10) {
            if (isLogin) {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            } else {
                im_bg.setImageResource(R.mipmap.img_splash_load_bg);
                im_bg.invalidate();
                ll_login_btn.setEnabled(true);
                ll_login_btn.setAlpha(1f);
            }
        }
    }
}
