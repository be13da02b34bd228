/*
 * Lets the user rate an order with one to five stars and a written comment, then sends both
 * through EvaluateModel and closes once the reply is accepted. onCreate relies on super.onCreate
 * having already bound the views. It clears all stars and reads the order id from the "orderid"
 * extra. onClick keeps the selected stars a contiguous run starting at star 1. submmit turns that
 * run into a count, shows the wait indicator and sends the request. The reply arrives as an
 * EvaluateBean on the Otto bus in WaitEvaluate, which hides the indicator and finishes on success.
 */
package com.meltazo.lblcus.module.ordermanage.evaluate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.activity.BaseActivity;
import com.meltazo.lblcus.module.ordermanage.bean.OrderManageModel;
import com.meltazo.lblcus.module.ordermanage.evaluate.bean.EvaluateBean;
import com.meltazo.lblcus.module.ordermanage.evaluate.bean.EvaluateModel;
import com.meltazo.lblcus.utils.ErrorUtils;
import com.meltazo.lblcus.utils.T;
import com.squareup.otto.Subscribe;

public class EvaluateActivity extends BaseActivity {
    @Bind(R.id.iv_evaluate1)
    ImageView iv_evaluate1;
    @Bind(R.id.iv_evaluate2)
    ImageView iv_evaluate2;
    @Bind(R.id.iv_evaluate3)
    ImageView iv_evaluate3;
    @Bind(R.id.iv_evaluate4)
    ImageView iv_evaluate4;
    @Bind(R.id.iv_evaluate5)
    ImageView iv_evaluate5;
    @Bind(R.id.et_evaluate)
    EditText et_evaluate;
    @Bind(R.id.v_statu)
    View v_statu;
    /**
     * Sends the evaluation request; its reply comes back as an event, not a return value.
     */
    EvaluateModel controller;
    OrderManageModel controller2;
    /**
     * Star count computed in submmit, from 0 to 5, where 0 means no star is selected.
     */
    int stars = 0;
    /**
     * Set from the "orderid" extra; getStringExtra gives null when the extra is missing, and that
     * null is passed on to the request unchanged.
     */
    String orderId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller = new EvaluateModel(getApplicationContext());
        iv_evaluate1.setSelected(false);
        iv_evaluate2.setSelected(false);
        iv_evaluate3.setSelected(false);
        iv_evaluate4.setSelected(false);
        iv_evaluate5.setSelected(false);
        orderId = getIntent().getStringExtra("orderid");
    }

    @Override
    protected void setStatuVisiable(int visiaber) {
        v_statu.setVisibility(visiaber);
    }

    @Override
    protected Object getContent() {
        // Returns the layout resource id for the base class to use when building this screen.
        return R.layout.activity_evaluate;
    }


    @OnClick(R.id.ll_evaluate_back)
    public void goBack() {
        finish();
    }


    /**
     * Tapping an unselected star n selects stars 1 to n. Tapping a selected star n while star n+1
     * is also selected trims the run back to 1 to n. Tapping the highest selected star clears
     * stars 1 to n. Example: with stars 1–4 selected, tapping 2 leaves 1–2, and tapping 2 again
     * leaves none.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_evaluate1:
                if (iv_evaluate1.isSelected()) {
                    if (iv_evaluate2.isSelected()) {
                        iv_evaluate1.setSelected(true);
                        iv_evaluate2.setSelected(false);
                        iv_evaluate3.setSelected(false);
                        iv_evaluate4.setSelected(false);
                        iv_evaluate5.setSelected(false);
                    } else {
                        // Star 1 is the highest selected star here, so tapping it drops the rating
                        // to zero stars.
                        iv_evaluate1.setSelected(false);
                    }
                } else {
                    // Because selections form a prefix, every star above an unselected star is
                    // also unselected, so only the stars up to this one need setting.
                    iv_evaluate1.setSelected(true);
                }

                break;
            case R.id.iv_evaluate2:
                if (iv_evaluate2.isSelected()) {
                    if (iv_evaluate3.isSelected()) {
                        iv_evaluate1.setSelected(true);
                        iv_evaluate2.setSelected(true);
                        iv_evaluate3.setSelected(false);
                        iv_evaluate4.setSelected(false);
                        iv_evaluate5.setSelected(false);
                    } else {
                        iv_evaluate1.setSelected(false);
                        iv_evaluate2.setSelected(false);
                    }
                } else {
                    iv_evaluate1.setSelected(true);
                    iv_evaluate2.setSelected(true);
                }

                break;
            case R.id.iv_evaluate3:
                if (iv_evaluate3.isSelected()) {
                    if (iv_evaluate4.isSelected()) {
                        iv_evaluate1.setSelected(true);
                        iv_evaluate2.setSelected(true);
                        iv_evaluate3.setSelected(true);
                        iv_evaluate4.setSelected(false);
                        iv_evaluate5.setSelected(false);
                    } else {
                        iv_evaluate1.setSelected(false);
                        iv_evaluate2.setSelected(false);
                        iv_evaluate3.setSelected(false);
                    }
                } else {
                    iv_evaluate1.setSelected(true);
                    iv_evaluate2.setSelected(true);
                    iv_evaluate3.setSelected(true);
                }

                break;
            case R.id.iv_evaluate4:
                if (iv_evaluate4.isSelected()) {
                    if (iv_evaluate5.isSelected()) {
                        iv_evaluate1.setSelected(true);
                        iv_evaluate2.setSelected(true);
                        iv_evaluate3.setSelected(true);
                        iv_evaluate4.setSelected(true);
                        iv_evaluate5.setSelected(false);
                    } else {
                        iv_evaluate1.setSelected(false);
                        iv_evaluate2.setSelected(false);
                        iv_evaluate3.setSelected(false);
                        iv_evaluate4.setSelected(false);
                    }
                } else {
                    iv_evaluate1.setSelected(true);
                    iv_evaluate2.setSelected(true);
                    iv_evaluate3.setSelected(true);
                    iv_evaluate4.setSelected(true);
                }

                break;
            case R.id.iv_evaluate5:
                // Star 5 has no star above it, so tapping it simply toggles all five together.
                if (iv_evaluate5.isSelected()) {
                    iv_evaluate1.setSelected(false);
                    iv_evaluate2.setSelected(false);
                    iv_evaluate3.setSelected(false);
                    iv_evaluate4.setSelected(false);
                    iv_evaluate5.setSelected(false);
                } else {
                    iv_evaluate1.setSelected(true);
                    iv_evaluate2.setSelected(true);
                    iv_evaluate3.setSelected(true);
                    iv_evaluate4.setSelected(true);
                    iv_evaluate5.setSelected(true);
                }

                break;

        }

    }

    @OnClick(R.id.tv_evaluate_submmit)
    public void submmit() {
        // A comment is required; when it is empty, only a short toast is shown and no request is
        // sent.
        if (TextUtils.isEmpty(et_evaluate.getText())) {
            T.showShort(getApplicationContext(), "请填写评价！");
        } else {
            // The rating is the highest selected star, found as the first selected star whose next
            // star is unselected. For example, stars 1–3 selected gives 3. If no star is selected,
            // 0 is sent.
            if (iv_evaluate1.isSelected() && !iv_evaluate2.isSelected()) {
                stars = 1;
            } else if (iv_evaluate2.isSelected() && !iv_evaluate3.isSelected()) {
                stars = 2;
            } else if (iv_evaluate3.isSelected() && !iv_evaluate4.isSelected()) {
                stars = 3;
            } else if (iv_evaluate4.isSelected() && !iv_evaluate5.isSelected()) {
                stars = 4;
            } else if (iv_evaluate5.isSelected()) {
                stars = 5;
            } else {
                stars = 0;
            }
            // The count is sent as a decimal string, for example "3".
            showWait();
            controller.sendEvaluate(et_evaluate.getText().toString(), orderId, String.valueOf(stars));
        }
    }

    /**
     * Receives the evaluation reply. A false return from ErrorUtils.showError is treated as
     * success, which shows a toast and closes the screen; otherwise the screen stays open so the
     * user can submit again. WaitEvaluateFragment.returnPro also subscribes to this event type.
     */
    @Subscribe
    public void WaitEvaluate(EvaluateBean event) {
        dissmisWait();
        if (!ErrorUtils.showError(event, getApplicationContext())) {
            T.showShort(getApplicationContext(),"评价成功!");
            finish();
        }
    }

}
