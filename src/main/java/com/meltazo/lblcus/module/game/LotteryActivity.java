/*
 * Runs a prize draw over eight cells. onCreate starts a looping background animation and asks
 * LotteryModel for the board; onLotteryListEvent then shows the points and fills seven cells with
 * awards. Tapping start checks the points and calls addLottery. onLotteryInfo deducts the cost,
 * maps the won award to a cell and starts run. run posts highlight messages to mHandler with timed
 * pauses, then a final message that shows the result dialog. mIsRun and the null check on mBlocks
 * stop both sides once the screen is gone.
 */
package com.meltazo.lblcus.module.game;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.activity.BaseActivity;
import com.meltazo.lblcus.common.activity.WebActivity;
import com.meltazo.lblcus.common.ui.CBSimpleDraweeView;
import com.meltazo.lblcus.common.ui.FrameAnimationDrawable;
import com.meltazo.lblcus.module.game.bean.LotteryInfo;
import com.meltazo.lblcus.module.game.bean.LotteryList;
import com.meltazo.lblcus.module.game.bean.LotteryModel;
import com.meltazo.lblcus.utils.AnimationUtils;
import com.meltazo.lblcus.utils.ErrorUtils;
import com.meltazo.lblcus.utils.NetUtils;
import com.meltazo.lblcus.utils.SystemUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 大转盘
 */
public class LotteryActivity extends BaseActivity implements Runnable {
    /**
     * Every cell index in this class is a position in this list, in id order 1, 2, 3, 5, 8, 7, 6,
     * 4. Position 5 (rl_block_7) never gets an award.
     */
    @Bind({R.id.rl_block_1, R.id.rl_block_2, R.id.rl_block_3, R.id.rl_block_5, R.id.rl_block_8, R.id.rl_block_7,
            R.id.rl_block_6, R.id.rl_block_4})
    List<RelativeLayout> mBlocks = new ArrayList<>();
    @Bind(R.id.tl_lottery)
    TableLayout mTlLottery;
    @Bind(R.id.v_statu_bg)
    View mVStatuBg;
    @Bind(R.id.tv_score)
    TextView mTvScore;
    @Bind(R.id.rl_block_start)
    RelativeLayout mRlBlockStart;
    int mLotteryIndex = 7; //抽奖块 ID  默认是随机奖项的 下标
    int mLastIndex = -1;//上一个滚动的格子
    /**
     * Milliseconds passed to wait between highlight steps: 100 for the fast laps, 500 for the slow
     * ones.
     */
    int mAnimalDuran = 100;
    @Bind({R.id.tv_text1, R.id.tv_text2, R.id.tv_text3, R.id.tv_text5, R.id.tv_text8, R.id.tv_text7,
            R.id.tv_text6, R.id.tv_text4})
    List<TextView> names = new ArrayList<>(8);
    @Bind({R.id.sdv_img1, R.id.sdv_img2, R.id.sdv_img3, R.id.sdv_img5, R.id.sdv_img8, R.id.sdv_img7,
            R.id.sdv_img6, R.id.sdv_img4})
    List<CBSimpleDraweeView> icons = new ArrayList<>(8);
    //数据对象
    LotteryList mLotteryList;
    LotteryInfo mLotteryInfo;
    /**
     * mNoRward, mNotScore and mScoreLess are created once and reused. mRward is rebuilt for every
     * win because its text depends on the prize.
     */
    LotteryDialogFragment mRward;
    LotteryDialogFragment mNoRward;
    LotteryDialogFragment mNotScore;
    LotteryDialogFragment mScoreLess;
    /**
     * Set by onLotteryInfo and read when the reward dialog is built.
     */
    String rewardName;
    //业务对象

    LotteryModel mController;
    /**
     * True from the end of onCreate until onDestroy; mHandler drops every message while it is
     * false.
     */
    boolean mIsRun = false;//是否跑马灯

    /**
     * The no-argument Handler uses the looper of the thread that builds the activity, so the view
     * changes requested by run are applied on that thread. Message 1 moves the highlight to cell
     * arg1; any other what ends the draw.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!mIsRun) {//如果已经提出将不进行执行与ui更新
                return;
            }
            if (msg.what == 1) {//动画执行
                int index = msg.arg1;
                mBlocks.get(index).setSelected(true);
                // mLastIndex must already be a valid cell here, which is why onBlockStart sets it
                // to 0 before the first draw instead of leaving it at -1.
                if (index != mLastIndex) mBlocks.get(mLastIndex).setSelected(false);
                mLastIndex = index;
            } else {//执行完毕
                mRlBlockStart.setSelected(false);
                mRlBlockStart.setEnabled(true);
                // Cell 5 is what onLotteryInfo picks when the won award is not on the board.
                if (mLotteryIndex != 5) {
                    System.gc();//提示回收
                    mRward = LotteryDialogFragment.newInstance("reward", rewardName, mLotteryInfo.getSnCode());
                    mRward.show(LotteryActivity.this);
                } else {
                    if (mNoRward == null) {
                        mNoRward = LotteryDialogFragment.newInstance("noReward");
                    }
                    mNoRward.show(LotteryActivity.this);
                }

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SystemUtils.hideVirtualKey(this);
        super.onCreate(savedInstanceState);

        // mTlLottery is used right after super.onCreate, so the views must be bound by then.
        FrameAnimationDrawable vDrawable = AnimationUtils.getAnimation(this, R.array.lottery_bg_ids, 500);
        mTlLottery.setBackgroundDrawable(vDrawable);
        vDrawable.setOneShot(false);
        vDrawable.start();
        mController = new LotteryModel(getContext());
        mController.getLotteryList();
        mIsRun = true;
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy, so mHandler drops any message run posts afterwards.
        mIsRun = false;
        super.onDestroy();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, LotteryActivity.class);
        context.startActivity(starter);
    }

    @OnClick(R.id.rl_block_start)
    public void onBlockStart(View view) {
        if (mLotteryList == null) {
            return;
        }
        // getUsedIntegral is the amount onLotteryInfo deducts per draw. For example, with 30
        // points and a cost of 50 the scoreLess dialog opens; with 0 points, the notScore dialog
        // opens.
        if (mLotteryList.getAllIntegral() <= 0) {//判断是否足够积分
            if (mNotScore == null) {
                mNotScore = LotteryDialogFragment.newInstance("notScore");
            }
            mNotScore.show(this);
        } else if (mLotteryList.getAllIntegral() < mLotteryList.getUsedIntegral()) {
            if (mScoreLess == null) {
                mScoreLess = LotteryDialogFragment.newInstance("scoreLess");
            }
            mScoreLess.show(this);
        } else {
            // The start cell stays disabled until onLotteryInfo reports an error or mHandler
            // handles the finishing message.
            view.setEnabled(false);//设置不可选中
            mRlBlockStart.setSelected(true);
            if (mLastIndex == -1) {//防止第一次选择
                mLastIndex = 0;
                mHandler.sendMessage(mHandler.obtainMessage(1, 0, 0));
            }
            mController.addLottery(mLotteryList.getID() + "");
        }
    }


    @Override
    protected void setStatuVisiable(int visiaber) {
        mVStatuBg.setVisibility(visiaber);
    }

    @Override
    protected Object getContent() {
        return R.layout.activity_lottery;
    }


    @Subscribe
    public void onLotteryListEvent(LotteryList event) {
        // Without the board nothing else on this screen can work, so an error closes it.
        if (ErrorUtils.showError(event, getContext())) {
            finish();
            return;
        }
        LotteryList lottery = event.data.getReObj();
        mLotteryList = lottery;
        if (lottery.getAllIntegral() < 0)
            lottery.setAllIntegral(0);
        mTvScore.setText(lottery.getAllIntegral() + "");
        int size = names.size();
        //将名字和图片赋值钱
        int j;
        // Cells 0 to 4 take awards 0 to 4, and cells 6 and 7 take awards 5 and 6, so the list
        // needs at least seven awards. Cell 5 is left unfilled.
        for (int i = 0; i < size; i++) {
            if (i == 5) {
                continue;
            }
            if (i > 5) {
                j = i;
                names.get(j).setText(lottery.getAwardsL().get(j - 1).getName());
                icons.get(j).setImageURI(Uri.parse(lottery.getAwardsL().get(j - 1).getPic()));
            } else {
                j = i;
                names.get(j).setText(lottery.getAwardsL().get(j).getName());
                icons.get(j).setImageURI(Uri.parse(lottery.getAwardsL().get(j).getPic()));
            }
        }
    }

    @Subscribe
    public void onLotteryInfo(LotteryInfo event) {
        if (ErrorUtils.showError(event, getContext())) {
            // Undoes onBlockStart's disabling so another draw can be tried; no points are deducted
            // on this path.
            mRlBlockStart.setEnabled(true);
            mRlBlockStart.setSelected(false);
            return;
        }
        mLotteryInfo = event.data.getReObj();
        mLotteryIndex = -1;
        // Points are deducted only on success. For example, 120 held with a cost of 50 leaves 70,
        // and a negative result is shown as 0.
        mLotteryList.setAllIntegral(mLotteryList.getAllIntegral() - mLotteryList.getUsedIntegral());
        if (mLotteryList.getAllIntegral() < 0) {
            mLotteryList.setAllIntegral(0);
        }
        mTvScore.setText(mLotteryList.getAllIntegral() + "");//生成抽奖下标索引
        int size = mLotteryList.getAwardsL().size();
        boolean haslott = false;
        for (int i = 0; i < size; i++) {
            // With five or more awards, indices from 5 up skip the empty cell, so a match at award
            // 5 lands on cell 6. With fewer awards, the award index is the cell index.
            if (size >= 5) {
                if (mLotteryList.getAwardsL().get(i).getID() == mLotteryInfo.getID()) {//找到相同的奖项
                    haslott = true;
                    // The same slots as onLotteryListEvent: slot 5 holds no award.
                    mLotteryIndex = i < 5 ? i : i + 1;
                    rewardName = mLotteryList.getAwardsL().get(i).getName();
                    break;
                }
            } else {
                if (mLotteryList.getAwardsL().get(i).getID() == mLotteryInfo.getID()) {//找到相同的奖项
                    haslott = true;
                    mLotteryIndex = i;
                    rewardName = mLotteryList.getAwardsL().get(i).getName();
                    break;
                }
            }
        }
        // An award id not found on the board selects cell 5, and mHandler answers that with the
        // noReward dialog.
        if (!haslott) {
            mLotteryIndex = 5;
        }
        startShortAnimal();
    }

    public void onBack(View view) {
        finish();
    }

    public void startShortAnimal() {
        mAnimalDuran = 100;
        NetUtils.exeThread(this);
    }

    /**
     * Changes only the pause; run calls this after its fast laps, so the remaining steps take 500
     * milliseconds each.
     */
    public void startLowAnimal() {
        mAnimalDuran = 500;
    }

    @Override
    public void run() {
        // Trace with mLastIndex 3 and mLotteryIndex 2: the highlight goes 3 to 7, then 0 to 7
        // twice at 100 milliseconds. It then goes to 0, 0 to 7 and 0 to 2 at 500 milliseconds,
        // stopping on cell 2 before message 2.
        int lastIndex = mLastIndex;
        for (int j = 0; j < 3; j++) {
            if (mBlocks == null) {
                return;
            }
            for (int i = lastIndex; i < mBlocks.size(); i++) {
                mHandler.sendMessage(mHandler.obtainMessage(1, i, 0));
                // wait needs this object's monitor; this class never calls notify, so it works as
                // a timed pause.
                synchronized (this) {
                    try {
                        wait(mAnimalDuran);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                if (mBlocks == null) {
                    return;
                }
            }
            lastIndex = 0;
        }
        startLowAnimal();
        mHandler.sendMessage(mHandler.obtainMessage(1, 0, 0));
        if (mBlocks == null) {
            return;
        }
        for (int i = 0; i < mBlocks.size(); i++) {
            mHandler.sendMessage(mHandler.obtainMessage(1, i, 0));
            synchronized (this) {
                try {
                    wait(mAnimalDuran);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            if (mBlocks == null) {
                return;
            }
        }
        // The inclusive bound makes the final highlighted cell mLotteryIndex itself.
        for (int i = 0; i <= mLotteryIndex; i++) {
            if (mBlocks == null) {
                return;
            }
            mHandler.sendMessage(mHandler.obtainMessage(1, i, 0));
            synchronized (this) {
                try {
                    wait(mAnimalDuran);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        // Goes to mHandler's finishing branch, which re-enables the start cell and shows the
        // result dialog.
        mHandler.sendEmptyMessage(2);
    }

    @OnClick(R.id.tv_active_relues)
    public void onClick() {
        //活动规则
        if (mLotteryList == null) {
            return;
        }
        // The page address carries the board id from mLotteryList, so no page opens until the
        // board has arrived.
        WebActivity.start(this, "活动规则", "http://game.example/app/game.aspx?id=" +
                mLotteryList.getID());
    }
}
