/*
 * Shows a full-width, bottom-anchored dialog where the user picks a default payout account among
 * Alipay, WeChat and bank card. onCreateDialog inflates and binds the layout, and onStart fills
 * each row from Config.getUser(). onStart also reads the saved choice code, which is stored per
 * user under "defaultAccount" plus the open ID, and falls back to another code when the chosen
 * account is not set. Tapping a row opens that account's setup screen if it is empty. Otherwise
 * the tap saves the row's code, posts an Event on the bus and dismisses the dialog.
 */
package com.meltazo.lblcus.module.card;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.bus.BusProvide;
import com.meltazo.lblcus.module.home.sales.bean.Event;
import com.meltazo.lblcus.module.user.account.alipay.SetAliPayActivity;
import com.meltazo.lblcus.module.user.account.bank.BankCardActivity;
import com.meltazo.lblcus.module.user.account.wechat.WeChatPayActivity;
import com.meltazo.lblcus.utils.SPUtils;
import com.meltazo.lblcus.utils.Utils;

import java.util.regex.Pattern;

public class ChoiceAccountFragment extends DialogFragment {
    @Bind(R.id.iv_bank)
    ImageView iv_bank;
    @Bind(R.id.iv_weixin)
    ImageView iv_weixin;
    @Bind(R.id.iv_alipay)
    ImageView iv_alipay;

    @Bind(R.id.tv_bank)
    public TextView tv_bank;
    @Bind(R.id.tv_weixin)
    public TextView tv_weixin;
    @Bind(R.id.tv_alipay)
    public TextView tv_alipay;

    // 0: Alipay, 1: WeChat, 2: bank card, -1: none
    int defaultAccount;
    /**
     * Holds the raw card number from the last onStart, and onSetBank tests only whether it is
     * empty.
     */
    String cardId;
    String wx;
    /**
     * Holds the masked Alipay account after onStart, and setAlipay tests only whether it is empty.
     */
    String alipay;
    /**
     * Takes no arguments, because all account data is read from Config.getUser() in onStart.
     */
    public static ChoiceAccountFragment newInstance() {
        ChoiceAccountFragment fragment = new ChoiceAccountFragment();
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View root = createView();
        builder.setView(root);
        Dialog alertDialog = builder.create();
        // Touch-outside and back-key cancel are both turned off, so the dialog closes only through
        // the dismiss calls in the handlers.
        alertDialog.setCanceledOnTouchOutside(false);
        setCancelable(false);
        // The window is reshaped in onShow, once the dialog is being displayed.
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                setDialogGravity((Dialog) dialog);
            }
        });
        // Binding happens before the dialog is returned, so the view fields are set by the time
        // onStart uses them.
        ButterKnife.bind(this, root);
        return alertDialog;
    }

    View createView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.pop_account_list, null, false);
    }

    private void setDialogGravity(Dialog dialog) {
        Window window = dialog.getWindow();
        // The transparent background lets the layout's own background show; display width plus
        // bottom gravity make the dialog span the screen at its foot.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams wlp = window.getAttributes();
        Display display = window.getWindowManager().getDefaultDisplay();
        wlp.width = display.getWidth();
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);
    }


    @OnClick(R.id.rl_bank)
    public void onSetBank() {
        // With no card the bank setup screen opens, and the dialog stays open with nothing saved.
        if (TextUtils.isEmpty(cardId)) {
            BankCardActivity.start(getContext());
        } else {
            // Code 2 means bank card, matching the codes handled in onStart.
            SPUtils.put(getContext(), "defaultAccount" + Config.getUser().getMyOpenID(), 2);
            BusProvide.getBusProvide().post(new Event(true));
            dismiss();
        }
    }

    @OnClick(R.id.rl_weixin)
    public void setWeixin() {
        // The check reads the WeChat number from Config, not the wx field, because onStart always
        // leaves wx non-empty, either as the placeholder label or as the formatted nickname.
        if (TextUtils.isEmpty(Config.getUser().getWeixinNo())) {
            WeChatPayActivity.start(getContext());
        } else {
            SPUtils.put(getContext(), "defaultAccount" + Config.getUser().getMyOpenID(), 1);
            BusProvide.getBusProvide().post(new Event(true));
            dismiss();
        }
    }

    @OnClick(R.id.rl_alipay)
    public void setAlipay() {
        if (TextUtils.isEmpty(alipay)) {
            SetAliPayActivity.start(getContext());
        } else {
            SPUtils.put(getContext(), "defaultAccount" + Config.getUser().getMyOpenID(), 0);
            BusProvide.getBusProvide().post(new Event(true));
            dismiss();
        }
    }

    @OnClick(R.id.iv_close)
    public void onClose() {
       dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Defaults to -1 when nothing is saved; the cast assumes the stored value is an int.
        defaultAccount = (int) SPUtils.get(getContext(), "defaultAccount" + Config.getUser().getMyOpenID(), -1);//无论哪一个都没设置
        cardId = Config.getUser().getBankCard();
        // The fallback cascades in a fixed order: bank, then WeChat, then Alipay. For example,
        // saved 2 with no card becomes 1; with no WeChat it becomes 0; if Alipay is set, that row
        // gets the check and 0 is saved.
        if (!TextUtils.isEmpty(cardId)) {
            // Shows the bank name followed by the last four card digits, e.g. "Name(1234)". The
            // substring needs a card number of at least four characters.
            String bank = Config.getUser().getBankName() + "(" + cardId.substring(cardId.length() - 4, cardId.length()) + ")";
            tv_bank.setText(bank);
            // Rows with a set account lose their image, so the switch below can put the check mark
            // on the chosen row only.
            iv_bank.setImageDrawable(null);
        } else if (defaultAccount == 2) {
            defaultAccount = 1;
        }
        wx = Config.getUser().getWxNickName();

        if (TextUtils.isEmpty(Config.getUser().getWeixinNo())) {
            wx = "微信支付(未设置)";
            if (defaultAccount == 1)
                defaultAccount = 0;
        } else {
            wx = String.format("微信(%s)", wx);
            iv_weixin.setImageDrawable(null);
        }
        tv_weixin.setText(wx);

        alipay = Config.getUser().getAlipayNo();
        if (TextUtils.isEmpty(alipay)) {
            tv_alipay.setText("支付宝(未设置)");
            if (defaultAccount == 0)
                defaultAccount = -1;
        } else {
            Pattern p;
            // Masking only changes accounts that match the pattern. Too few word characters for
            // the pattern leaves the value unchanged.
            if (Utils.checkEmail(alipay)) {
                p = Pattern.compile("(\\w{3})(\\w+)(\\w{3})(@\\w+)");
                alipay = p.matcher(alipay).replaceAll("$1****$3$4");
            } else {
                // The greedy middle group leaves exactly three characters at the end, e.g.
                // "abcdefghij" becomes "abc****hij".
                p = Pattern.compile("(\\w{3})(\\w+)(\\w{3})");
                alipay = p.matcher(alipay).replaceAll("$1****$3");
            }
            tv_alipay.setText(String.format("支付宝(%s)", alipay));
            iv_alipay.setImageDrawable(null);
        }
        switch (defaultAccount) {
            case 0:
                iv_alipay.setImageResource(R.mipmap.ic_with_money_check_press);
                break;
            case 1:
                iv_weixin.setImageResource(R.mipmap.ic_with_money_check_press);
                break;
            case 2:
                iv_bank.setImageResource(R.mipmap.ic_with_money_check_press);
                break;
            default:
                break;
        }
        // Writes the adjusted code back so the stored choice follows the fallback. When the result
        // is -1 nothing is written, so the old stored code remains.
        if (defaultAccount != -1)
            SPUtils.put(getContext(), "defaultAccount" + Config.getUser().getMyOpenID(), defaultAccount);
    }
}
