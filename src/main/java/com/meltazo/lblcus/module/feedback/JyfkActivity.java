/*
 * Screen where the user types a suggestion and submits it. After super.onCreate, onCreate creates
 * a JyfkModel and a save-button listener; the listener rejects empty text, or else shows a wait
 * indicator and calls addMsg. onDataEvent then takes the JyfkBean result and hides the indicator.
 * It closes the screen only when the reply reports success 1 and leaves the text in place
 * otherwise.
 */
package com.meltazo.lblcus.module.feedback;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.activity.BaseActivity;
import com.meltazo.lblcus.module.feedback.bean.JyfkBean;
import com.meltazo.lblcus.module.feedback.bean.JyfkModel;
import com.meltazo.lblcus.utils.T;
import com.squareup.otto.Subscribe;

/**
 * 建议反馈
 */
public class JyfkActivity extends BaseActivity {


    @Bind(R.id.et_feedback)
    public EditText et_feedback;
    @Bind(R.id.btn_saveFeedBack)
    public Button btn_saveFeedBack;

    private JyfkModel jyfkController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        jyfkController = new JyfkModel(this);
        // This relies on btn_saveFeedBack being non-null as soon as super.onCreate has returned.
        btn_saveFeedBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(et_feedback.getText().toString())) {
                    T.showShort(getApplicationContext(), "建议不许为空！");
                } else {
                    showWait();
                    jyfkController.addMsg(et_feedback.getText().toString());
                }
            }
        });
    }

    /**
     * Does nothing, so visibility requests from the base class have no effect on this screen.
     */
    @Override
    protected void setStatuVisiable(int visiaber) {

    }

    @Override
    protected Object getContent() {
        return R.layout.activity_jyfk;
    }


    @Subscribe
    public void onDataEvent(JyfkBean event) {
        dissmisWait();
        // The error check comes before event.data is read. On an error the screen stays open, so
        // the same text can be sent again.
        if (event.error != null) {
            T.showShort(getApplicationContext(), "网络错误!");
            return;
        }
        if (event.data.getSuccess() == 1) {
            T.showShort(getApplicationContext(), "操作成功！");
            finish();
        } else {
            T.showShort(getApplicationContext(), "失败!");
        }
    }


    @OnClick(R.id.ll_feedback_back)
    public void goBack() {
        finish();
    }
}
