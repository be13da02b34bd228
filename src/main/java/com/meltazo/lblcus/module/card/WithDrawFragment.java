/*
 * Bottom-anchored dialog that lists entries from CardModel.getMyCardList whose getKeJieSuan value
 * is above zero. It lets the user check entries, totals the checked amounts and submits them
 * against the saved default account. onStart registers on the Otto bus and calls iniData, which
 * reads the default account, requests page 1 and sets up paging; the CardList replies arrive in
 * dataEvent and fill the adapter. Check changes arrive as Event type 2 and recompute the total. A
 * successful submit reply, a BaseResponseBean, makes the fragment post Event(true, 1) and close.
 * onStop unregisters, so no events are handled while the fragment is stopped.
 */
package com.meltazo.lblcus.module.card;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.bean.BaseResponseBean;
import com.meltazo.lblcus.common.bus.BusProvide;
import com.meltazo.lblcus.common.dialog.WaitDialogFragment;
import com.meltazo.lblcus.module.card.bean.CardList;
import com.meltazo.lblcus.module.card.bean.CardModel;
import com.meltazo.lblcus.module.home.sales.adapter.WithDrawAdapter;
import com.meltazo.lblcus.module.home.sales.bean.Event;
import com.meltazo.lblcus.utils.ErrorUtils;
import com.meltazo.lblcus.utils.ListViewUtils;
import com.meltazo.lblcus.utils.SPUtils;
import com.meltazo.lblcus.utils.T;
import com.meltazo.lblcus.utils.Utils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class WithDrawFragment extends DialogFragment {


    @Bind(R.id.tv_all_check)
    public TextView tv_all_check;
    @Bind(R.id.cb_all_check)
    CheckBox cb_all_check;
    @Bind(R.id.rv_content)
    RecyclerView rv_content;
    @Bind(R.id.tv_bank_account)
    public TextView tv_bank_account;
    @Bind(R.id.tv_total_money)
    public TextView tv_total_money;
    /**
     * Created on the first tap and reused afterwards, so the same chooser instance is shown each
     * time.
     */
    ChoiceAccountFragment mAccountFragment;
    ListViewUtils mListViewUtils;
    CardModel mController;
    WithDrawAdapter mAdapter;
    WaitDialogFragment mDialogFragment;
    /**
     * Sum of the checked entries as returned by mAdapter.calcFee(); onSubmit does nothing while it
     * is exactly 0.
     */
    double totalFee;
    /**
     * Read from SPUtils in iniData; -1 means nothing is saved, and 0, 1 and 2 pick the three
     * display formats there.
     */
    int defaultAccount;

    @OnClick(R.id.rl_account)
    public void onSetAccount() {
        if (mAccountFragment == null) {
            mAccountFragment = ChoiceAccountFragment.newInstance();
        }
        mAccountFragment.show(getFragmentManager(), "mAccountFragment");
    }

    @OnClick(R.id.iv_close)
    public void onClose() {
        dismiss();
    }

    @OnClick(R.id.ll_all_check)
    public void onAllCheck() {
        // A click on the surrounding row toggles the checkbox in code. The checkbox's own listener
        // in iniData differs, because that click has already toggled it.
        cb_all_check.toggle();
        mAdapter.checkAll(cb_all_check.isChecked());
        setCheckedText(cb_all_check.isChecked());
        totalFee = mAdapter.calcFee();
        // The double prints with its decimal part; for example 10 becomes "10.0元".
        tv_total_money.setText(totalFee + "元");
    }

    /**
     * Called from onEvent for Event type 2. It reads the total and the all-checked state from the
     * adapter so the header checkbox follows changes to single rows.
     */
    public void onCheckedEvent() {
        totalFee = mAdapter.calcFee();
        boolean isCheckedAll = mAdapter.isCheckedAll();
        setCheckedText(isCheckedAll);
        cb_all_check.setChecked(isCheckedAll);
        tv_total_money.setText(totalFee + "元");
    }

    @OnClick(R.id.tv_ok)
    public void onSubmit() {
        // Nothing is sent without a saved account or with a zero total.
        if (defaultAccount == -1 || totalFee == 0) {
            return;
        }
        // A null id string from the adapter also skips the request, and the wait dialog is not
        // shown.
        String cids = mAdapter.getCIds();
        if (cids != null) {
            mDialogFragment.show(getActivity());
            // The account index is sent as text, so 2 becomes "2"; the reply arrives in
            // onDataEvent.
            mController.addReflect(defaultAccount + "", cids);
        }
    }

    @Subscribe
    public void onDataEvent(BaseResponseBean event) {
        // Checked first so dismiss is issued only for a wait dialog that is actually up.
        if (mDialogFragment.isShowing()) {
            mDialogFragment.dismiss();
        }
        if (!ErrorUtils.showError(event, getContext())) {
            // Event(true, 1) goes to other subscribers; this fragment's own onEvent ignores type
            // 1.
            BusProvide.getBusProvide().post(new Event(true, 1));
            T.showLong(getContext(), "操作成功");
            dismiss();
        }
    }

    public static WithDrawFragment newInstance() {
        WithDrawFragment fragment = new WithDrawFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter, controller and wait dialog are created here, before onCreateDialog binds
        // the views that use them.
        mAdapter = new WithDrawAdapter(getContext());
        mController = new CardModel(getContext());
        mDialogFragment = new WaitDialogFragment();
    }

    void setCheckedText(boolean checked) {
        if (checked) {
            tv_all_check.setText("取消");
        } else {
            tv_all_check.setText("全选");
        }
    }

    View createView() {
        // Inflated with a null parent; the view is handed to the dialog builder in onCreateDialog.
        return LayoutInflater.from(getContext()).inflate(R.layout.pop_user_card, null, false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder vBuilder = new AlertDialog.Builder(getContext());
        View root = createView();
        vBuilder.setView(root);
        Dialog vDialog = vBuilder.create();
        // Together with setCancelable(false), this stops outside touches and the back key from
        // closing the dialog. In this class only iv_close, a successful submit or a failed list
        // load close it.
        vDialog.setCanceledOnTouchOutside(false);
        setCancelable(false);
        // The window attributes are adjusted once the dialog is shown.
        vDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                setDialogGravity((Dialog) dialog);
            }
        });
        // Binding here fills the view fields before onStart, which uses rv_content and the other
        // views.
        ButterKnife.bind(this, root);
        return vDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered before iniData sends its list request.
        BusProvide.getBusProvide().register(this);
        iniData();

    }

    @Subscribe
    public void onEvent(Event pEvent) {
        // Type 0 reloads from page 1 only when the event reports success. Type 2 recomputes the
        // total. Any other type is ignored.
        if (pEvent.getType() == 0) {
            if (pEvent.isResult()) {
                iniData();
            }
        } else if (pEvent.getType() == 2) {
            onCheckedEvent();
        }

    }

    private void iniData() {
        // Runs on every onStart and every type-0 reload, and each run resets the adapter, the
        // layout manager and the paging helper.
        rv_content.setAdapter(mAdapter);
        rv_content.setLayoutManager(new LinearLayoutManager(getContext()));
        mListViewUtils = new ListViewUtils();
        mListViewUtils.setLoadMoreListener(rv_content, new ListViewUtils.CallBack() {
            @Override
            public void onLoadMore() {
                // Disabled while a page request is pending; dataEvent enables it again when the
                // reply comes, success or error.
                mListViewUtils.disable();
                mController.getMyCardList(mListViewUtils.getPage());
            }
        });
        mListViewUtils.setPage(1);
        // By the time this runs the CheckBox has already flipped its own state, so the listener
        // only pushes that state to the adapter and the labels.
        cb_all_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.checkAll(cb_all_check.isChecked());
                totalFee = mAdapter.calcFee();
                setCheckedText(cb_all_check.isChecked());
                tv_total_money.setText(totalFee + "元");
            }
        });
        // The key includes the current user's open id, so each user keeps their own default; the
        // value is -1 when nothing is stored.
        defaultAccount = (int) SPUtils.get(getContext(), "defaultAccount" + Config.getUser().getMyOpenID(), -1);
        if (defaultAccount == -1) {
            tv_bank_account.setText("未设置");

        } else {
            switch (defaultAccount) {
                case 0:
                    String alipay = Config.getUser().getAlipayNo();
                    Pattern p = null;
                    if (Utils.checkEmail(alipay)) {
                        p = Pattern.compile("(\\w{3})(\\w+)(\\w{3})(@\\w+)");
                        alipay = p.matcher(alipay).replaceAll("$1****$3$4");
                    } else {
                        // Values that are not emails keep three characters at each end, so
                        // "12345678901" becomes "123****901". With fewer than seven word
                        // characters there is no match and the value shows unchanged.
                        p = Pattern.compile("(\\w{3})(\\w+)(\\w{3})");
                        alipay = p.matcher(alipay).replaceAll("$1****$3");
                    }
                    tv_bank_account.setText(String.format("支付宝(%s)", alipay));
                    break;
                case 1:
                    String wx = Config.getUser().getWxNickName();
                    tv_bank_account.setText(String.format("微信(%s)", wx));
                    break;
                case 2:
                    String cardId = Config.getUser().getBankCard();
                    if (!TextUtils.isEmpty(cardId)) {
                        // Shows the bank name and the last four characters of the card number, so
                        // "6222001234" gives "1234". The card number needs at least four
                        // characters.
                        String bank = Config.getUser().getBankName() + "(" + cardId.substring(cardId.length() - 4, cardId.length()) + ")";
                        tv_bank_account.setText(bank);
                    }
                    break;
            }
        }
        // This call always requests page 1; later pages come from the load-more callback.
        mController.getMyCardList(1);
    }

    @Subscribe
    public void dataEvent(CardList event) {
        // Enabled again before the error check, so paging resumes whatever the outcome.
        mListViewUtils.enable();
        if (!ErrorUtils.showError(event, getContext())) {
            CardList data = (CardList) event.data;
            List rList = new ArrayList();
            for (int i = 0; i < data.getReObj().size(); i++) {
                // Entries whose getKeJieSuan is zero or negative are collected and then removed,
                // so only entries above zero reach the adapter.
                if (data.getReObj().get(i).getKeJieSuan() <= 0) {
                    rList.add(data.getReObj().get(i));
                }
            }
            if (rList.size() > 0) {
                data.getReObj().removeAll(rList);
            }
            // Page 1 replaces the adapter contents; any other page is appended.
            if (mListViewUtils.getPage() == 1) {
                mAdapter.fill(data.getReObj());
            } else {
                mAdapter.loaderMore(data.getReObj());
            }
        } else {
            // A failed list load closes the whole dialog.
            dismiss();
        }
    }

    private void setDialogGravity(Dialog dialog) {
        Window window = dialog.getWindow();
        // A transparent window background, full display width and bottom gravity place the layout
        // along the bottom edge of the screen.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        final WindowManager.LayoutParams wlp = window.getAttributes();
        Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        wlp.width = d.getWidth();
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);
    }

    @Override
    public void onStop() {
        // Unregistered before super.onStop so no bus events reach the fragment after it stops.
        BusProvide.getBusProvide().unregister(this);
        super.onStop();
    }
}
