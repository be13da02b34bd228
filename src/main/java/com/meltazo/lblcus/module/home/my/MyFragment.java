/*
 * Drives the user's personal page: a header with name and avatar, order-count badges, a version
 * label and update marker, a new-message dot, and taps that open other screens. onCreateViewed
 * fills the header from Config's user, starts a card request through a SalesModel and calls init,
 * which creates the MyModel and asks for the page data. Answers come back asynchronously to the
 * @Subscribe handlers, which update the badges and markers. mController is created only in init,
 * so onStart and onHiddenChanged rely on onCreateViewed having already run, and both repeat the
 * data request to keep counts current.
 */
package com.meltazo.lblcus.module.home.my;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.fragment.BaseFragment;
import com.meltazo.lblcus.module.card.CardListActivity;
import com.meltazo.lblcus.module.card.PickUpGoodsActivity;
import com.meltazo.lblcus.module.card.bean.CardInfo;
import com.meltazo.lblcus.module.feedback.JyfkActivity;
import com.meltazo.lblcus.module.game.LotteryActivity;
import com.meltazo.lblcus.module.home.my.bean.MyInfor;
import com.meltazo.lblcus.module.home.my.bean.MyModel;
import com.meltazo.lblcus.module.home.my.bean.VersionInfo;
import com.meltazo.lblcus.module.home.sales.bean.SalesModel;
import com.meltazo.lblcus.module.msg.MsgListActivity;
import com.meltazo.lblcus.module.ordermanage.AllOrderActivity;
import com.meltazo.lblcus.module.ordermanage.OrderManageActivity;
import com.meltazo.lblcus.module.ordermanage.refund.RefundActivity;
import com.meltazo.lblcus.module.user.SelfInfoActivity;
import com.meltazo.lblcus.module.user.collect.CollectActivity;
import com.meltazo.lblcus.utils.ErrorUtils;
import com.meltazo.lblcus.utils.Helper;
import com.meltazo.lblcus.utils.SystemUtils;
import com.meltazo.lblcus.utils.UpdateAppHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.otto.Subscribe;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyFragment extends BaseFragment {


    @Bind(R.id.rl_go_ticket)
    RelativeLayout mRlGoTicket;

    @Bind(R.id.tv_wait_pay_count)
    public TextView tv_wait_pay_count;
    @Bind(R.id.tv_wait_send)
    public TextView tv_wait_send;
    @Bind(R.id.tv_wait_reciver)
    public TextView tv_wait_reciver;
    @Bind(R.id.tv_wait_weiquan)
    public TextView tv_wait_weiquan;
    @Bind(R.id.tv_wait_check)
    public TextView tv_wait_check;

    @Bind(R.id.sdv_login_uicon)
    public SimpleDraweeView sdv_login_uicon;

    @Bind(R.id.tv_nickname)
    public TextView tv_nickname;

    /**
     * Created in init and reused by the refresh paths; its getMyInfor result arrives later in
     * onDataEvent.
     */
    MyModel mController;
    @Bind(R.id.tv_version)
    public TextView tv_version;
    @Bind(R.id.iv_version)
    public ImageView iv_version;
    /**
     * Holds pending update information; init and onCheckUpdate both read getVersionInfo from it to
     * decide between marker, dialog and a fresh check.
     */
    UpdateAppHelper mUpdateAppHelper;
    @Bind(R.id.iv_has_msg)
    public ImageView iv_has_msg;

    /**
     * Created in onCreateViewed and asked for card data both there and whenever the page becomes
     * visible again.
     */
    private SalesModel controller;

    /**
     * Runs once the layout and bindings exist, so the bound TextView and SimpleDraweeView can be
     * written directly; header values come from Config's stored user rather than from a request.
     */
    @Override
    public void onCreateViewed(View root) {
        tv_nickname.setText(Config.getUser().getName());
        sdv_login_uicon.setImageURI(Uri.parse(Config.getUser().getHeadImg()));
        controller = new SalesModel(getActivity());
        String phone = Config.getUser().getMyOpenID();
        // masks the middle of the id; the result is not shown anywhere
        Pattern p = Pattern.compile("(\\w{3})(\\w+)(\\w{3})");
        Matcher m = p.matcher(phone);
        // With a 10-character id such as abcdefghij, the groups take abc, defg and hij, giving
        // abc****hij; an id of fewer than seven word characters does not match and stays as it
        // was.
        phone = m.replaceAll("$1****$3");
        controller.getCardInfo();
        init();

    }

    @Subscribe
    public void onCardInfoEvent(CardInfo event) {
        if (ErrorUtils.isError(event)) {
        }

    }

    @OnClick(R.id.ll_boss_card)
    public void goCardPacket() {
        Intent intent = new Intent(getActivity(), CardListActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ll_boss_money)
    public void goBossMoney() {
    }

    @OnClick(R.id.sdv_login_uicon)
    public void goSelfInfo() {
        startActivity(new Intent(getActivity(), SelfInfoActivity.class));
    }

    /**
     * Supplies the page layout as a resource id through BaseFragment's Object-typed hook.
     */
    @Override
    protected Object getContent(LayoutInflater inflater) {
        return R.layout.fragment_me;
    }

    @OnClick(R.id.rl_go_collect)
    public void goCollect() {
        startActivity(new Intent(getActivity(), CollectActivity.class));
    }

    @OnClick(R.id.iv_wait_refund)
    public void goWaitRefund() {
        Intent intent = new Intent(getActivity(), RefundActivity.class);
        startActivity(intent);
    }

    /**
     * The three wait-state handlers open the same activity and differ only in the string stored
     * under extra key "1".
     */
    @OnClick(R.id.iv_wait_pay)
    public void onWaitPay() {
        Intent intent = new Intent(getActivity(), OrderManageActivity.class);
        intent.putExtra("1", "pay");
        startActivity(intent);
    }

    @OnClick(R.id.iv_wait_send)
    public void onWaitSend() {
        Intent intent = new Intent(getActivity(), OrderManageActivity.class);
        intent.putExtra("1", "send");
        startActivity(intent);
    }

    @OnClick(R.id.iv_wait_receive)
    public void onWaitReceive() {
        Intent intent = new Intent(getActivity(), OrderManageActivity.class);
        intent.putExtra("1", "receive");
        startActivity(intent);
    }

    @OnClick(R.id.rl_lottery)
    public void onLottery() {
        LotteryActivity.start(getContext());
    }

    @OnClick(R.id.ll_all_order)
    public void goAllOrder() {
        Intent intent = new Intent(getActivity(), AllOrderActivity.class);

        intent.putExtra("1", "receive");
        startActivity(intent);
    }

    @OnClick(R.id.ll_feedback)
    public void goFeedBack() {
        Intent intent = new Intent(getActivity(), JyfkActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.iv_wait_check)
    public void onGoUnCheckCards() {
        // Uses the same start helper as onLookMyTicket; the two differ only in the second
        // argument, "0" here and "-1" there.
        PickUpGoodsActivity.start(getContext(), "0", "0");
    }

    /**
     * Requests the page data first, then sets the version label and the update marker from what
     * UpdateAppHelper already holds.
     */
    private void init() {
        mController = new MyModel(getContext());
        mController.getMyInfor();

        mUpdateAppHelper = UpdateAppHelper.newInstance(getContext());
        // getVersionName can throw NameNotFoundException; in that case the label and the marker
        // are left as the layout defines them.
        try {
            String v = Helper.getVersionName(getContext());
            tv_version.setText("版本号：" + v);

            if (mUpdateAppHelper.getVersionInfo() != null) {
                iv_version.setVisibility(View.VISIBLE);
            } else {
                iv_version.setVisibility(View.INVISIBLE);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Known update information opens the dialog directly; otherwise a new check is started, and a
     * later VersionInfo event turns the marker on.
     */
    @OnClick(R.id.rl_update)
    public void onCheckUpdate() {
        if (mUpdateAppHelper.getVersionInfo() != null) {
            try {
                mUpdateAppHelper.showUpdateDialog();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        } else
            mUpdateAppHelper.checkVersionUpdate();
    }

    @OnClick(R.id.iv_go_mymsg)
    public void goMsg() {
        // Resets the stored message count to 0 before opening the list, matching the flag that
        // onDataEvent stores.
        SystemUtils.saveMsgCount(getContext(), 0);
        startActivity(new Intent(getContext(), MsgListActivity.class));
    }

    @Subscribe
    public void onVersionEvent(VersionInfo event) {
        // Any VersionInfo event shows the marker; the event's contents are not inspected.
        iv_version.setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void onDataEvent(MyInfor event) {
        // The body runs only when showError returns false; in the other case the badges keep their
        // previous state.
        if (!ErrorUtils.showError(event, getContext())) {
            MyInfor vMyInfor = event.data.getReObj();
            // Hides every badge before applying the new counts, so a count that has dropped to
            // zero clears a badge from an earlier refresh.
            tv_wait_pay_count.setVisibility(View.INVISIBLE);
            tv_wait_reciver.setVisibility(View.INVISIBLE);
            tv_wait_send.setVisibility(View.INVISIBLE);
            tv_wait_weiquan.setVisibility(View.INVISIBLE);
            tv_wait_check.setVisibility(View.INVISIBLE);

            // Only a yes or no is kept: any positive news count stores 1 and shows the dot, and
            // zero stores 0 and hides it.
            boolean mReceived = vMyInfor.getNewsCount()>0;
            SystemUtils.saveMsgCount(getContext(), mReceived ? 1 : 0);
            if (mReceived) {
                iv_has_msg.setVisibility(View.VISIBLE);
            } else {
                iv_has_msg.setVisibility(View.INVISIBLE);
            }


            if (vMyInfor.getWeiZhiFuCount() > 0) {
                // Counts above 99 are capped as text: 150 shows "99+", 7 shows "7", and 0 or less
                // leaves the badge hidden by the reset above.
                tv_wait_pay_count.setText((vMyInfor.getWeiZhiFuCount() > 99 ? "99+" : ("" + vMyInfor.getWeiZhiFuCount())));
                tv_wait_pay_count.setVisibility(View.VISIBLE);
            }
            if (vMyInfor.getDaiFaHuoCount() > 0) {
                tv_wait_send.setText((vMyInfor.getDaiFaHuoCount() > 99 ? "99+" : ("" + vMyInfor.getDaiFaHuoCount())));
                tv_wait_send.setVisibility(View.VISIBLE);
            }
            if (vMyInfor.getDaiShouHuoCount() > 0) {
                tv_wait_reciver.setText((vMyInfor.getDaiShouHuoCount() > 99 ? "99+" : ("" + vMyInfor.getDaiShouHuoCount())));
                tv_wait_reciver.setVisibility(View.VISIBLE);
            }
            if (vMyInfor.getWeiQuanCount() > 0) {
                tv_wait_weiquan.setText((vMyInfor.getWeiQuanCount() > 99 ? "99+" : ("" + vMyInfor.getWeiQuanCount())));
                tv_wait_weiquan.setVisibility(View.VISIBLE);
            }
            if (vMyInfor.getProductCardCount() > 0) {
                tv_wait_check.setText((vMyInfor.getProductCardCount() > 99 ? "99+" : ("" + vMyInfor.getProductCardCount())));
                tv_wait_check.setVisibility(View.VISIBLE);
            }

        }

    }

    @OnClick(R.id.rl_go_ticket)
    public void onLookMyTicket() {
        PickUpGoodsActivity.start(getContext(), "0", "-1");
    }

    /**
     * Runs when the fragment is shown or hidden without being recreated; each time it becomes
     * visible it repeats both the page-data and the card requests.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mController.getMyInfor();
            controller.getCardInfo();
        }
    }

    /**
     * Reloads name and avatar from Config on each start while visible, so changes made on another
     * screen show up on return. Unlike onHiddenChanged, it does not repeat the card request.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!isHidden()) {
            sdv_login_uicon.setImageURI(Uri.parse(Config.getUser().getHeadImg()));
            tv_nickname.setText(Config.getUser().getName());
            mController.getMyInfor();
        }

    }
}
