/*
 * Lists PickUpBean entries as coupon cards and adds one footer row after the data. fill replaces
 * or extends mList with a page's getReObj() list and records whether more pages follow. Each bind
 * sets the logo, name and a coupon label chosen by getCouponType. It then paints the card and its
 * button in the entry's background color, or in grey when mType is not "0". Tapping a card opens
 * GiftCardDetailActivity with a type code built from the coupon type and the list's validity.
 * getItemCount and getItemViewType together place the footer, view type 2, at the last position.
 */
package com.meltazo.lblcus.module.card.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.adapter.CommonRecycleFooter;
import com.meltazo.lblcus.module.card.GiftCardDetailActivity;
import com.meltazo.lblcus.module.card.bean.PickUpBean;
import com.meltazo.lblcus.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class PickUpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    List<PickUpBean> mList = new ArrayList<>();
    private Context mContext;
    public String mType = "0"; // 0 :有效  1 ：无效
    /**
     * Whether another page exists; handed to the footer when it is bound.
     */
    private boolean mHasMore;
    /**
     * Coupon label picked during each bind and shown in tv_card_state.
     */
    private String state;
    /**
     * Grey used for the label, button and card when the list shows invalid cards.
     */
    private int invalidateColor = Color.parseColor("#bebebe");

    public PickUpAdapter(Context context, String type) {
        super();
        mContext = context;
        this.mInflater = LayoutInflater.from(context);
        mType = type;
    }

    /**
     * With clear set, mList becomes the list returned by getReObj(), and later pages are appended
     * to that same list. bean.data must hold a PickUpBean or the cast throws ClassCastException.
     */
    public void fill(PickUpBean bean, boolean clear, boolean hasMore) {
        mHasMore = hasMore;
        if (clear) {
            mList.clear();
            mList = ((PickUpBean) bean.data).getReObj();
        } else {
            mList.addAll(((PickUpBean) bean.data).getReObj());
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // view type 2 is the footer
        if (viewType == 2) {
            holder = CommonRecycleFooter.create(this.mInflater.inflate(R.layout.item_footer_loader, parent, false));
        } else {
            View convertView = this.mInflater.inflate(R.layout.card_listview_item, parent, false);
            // Every view type except 2 inflates a card_listview_item row wrapped in a
            // PickUpHolder.
            holder = new PickUpHolder(convertView, viewType);
        }
        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Every position before the last is a data row, so position indexes mList directly.
        if (getItemViewType(position) != 2) {
            final PickUpHolder holder = (PickUpHolder) viewHolder;
            holder.card_item_businesslogo.setImageURI(Uri.parse(mList.get(position).getBusinessLogo()));
            holder.card_item_businessname.setText(mList.get(position).getPassName());
            // Coupon types 0, 1 and 2 map to the pick-up, prize and discount labels.
            if (mList.get(position).getCouponType() == 0) {
                state = "提货券";
            } else if (mList.get(position).getCouponType() == 1) {
                state = "兑奖券";
            } else if (mList.get(position).getCouponType() == 2) {
                state = "优惠券";
            }
            holder.tv_card_state.setText(state);
            holder.iv_type.setImageResource(R.mipmap.bg_pick_up);
            final String CouponType = String.valueOf(mList.get(position).getCouponType());


            holder.rl_card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Detail type is 0 for coupon type 1, 1 for type 2, and 2 for anything else,
                    // so coupon type 0 gives 2.
                    int type = "1".equals(CouponType) ? 0 : ("2".equals(CouponType) ? 1 : 2);
                    // mType must be an integer string, otherwise Integer.valueOf throws
                    // NumberFormatException.
                    int mmType = Integer.valueOf(mType);
                    // flag for cards that are no longer valid
                    if (mmType != 0) {
                        // OR-ing 0x0100 keeps the low byte intact: detail type 1 on an invalid
                        // list becomes 0x0101, which is 257.
                        type = (type | 0x0100);
                    }
                    GiftCardDetailActivity.start(mContext, mList.get(position).getPassCode(), type, mList.get(position).getPassState());
                }
            });
            // parseColor needs a '#'-prefixed hex value or a known color name and throws
            // IllegalArgumentException otherwise.
            final int color = Color.parseColor(mList.get(position).getBgColor());
            if (mType.equals("0")) {
                holder.tv_use_gift_card.setTextColor(color);
                holder.tv_card_state.setTextColor(color);
            } else {
                holder.tv_card_state.setTextColor(invalidateColor);
                holder.tv_use_gift_card.setTextColor(invalidateColor);
            }

            // The rectangle is taken from card_linearlayout's size at draw time, with 5dp
            // corners.
            Shape shape = new Shape() {
                @Override
                public void draw(Canvas canvas, Paint paint) {
                    RectF mRectF = new RectF(0, 0, holder.card_linearlayout.getWidth(), holder.card_linearlayout.getHeight());
                    // The fill color is chosen again at each draw from the current mType.
                    if (mType.equals("0")) {
                        paint.setColor(color);
                    } else
                        paint.setColor(invalidateColor);
                    canvas.drawRoundRect(mRectF, DensityUtils.dp2px(mContext, 5), DensityUtils.dp2px(mContext, 5), paint);
                }
            };

            // Padding is used both as the inset between the outer and inner outlines and as the
            // stroke width, so the button ring is Padding pixels thick.
            int Padding = DensityUtils.dp2px(mContext, 1);
            // Each side of this RectF is an inset, not a coordinate, so the inner outline sits
            // Padding pixels inside the outer one on all four sides.
            RectF rectF = new RectF(Padding, Padding, Padding, Padding);
            // All eight radii on both outlines are 30dp, which rounds the button's ends fully
            // whenever its height is under 60dp.
            int cornerPx = DensityUtils.dp2px(mContext, 30);
            ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(new float[]{ //外框
                    cornerPx, cornerPx, cornerPx, cornerPx,
                    cornerPx, cornerPx, cornerPx, cornerPx},
                    rectF,//内边距
                    new float[]{ //内框
                            cornerPx, cornerPx, cornerPx, cornerPx,
                            cornerPx, cornerPx, cornerPx, cornerPx
                    }));
            drawable.getPaint().setStyle(Paint.Style.FILL);//实心
            drawable.getPaint().setAntiAlias(true);// 设置画笔抗锯齿
            if (mType.equals("0")) {
                drawable.getPaint().setColor(color);
            } else {
                // On invalid cards the button's text is replaced by the card's pass state.
                holder.tv_use_gift_card.setText(mList.get(position).getPassState());
                drawable.getPaint().setColor(invalidateColor);
            }
            drawable.getPaint().setStrokeWidth(Padding);//线的宽度
            // Bounds come from the button's current layout position.
            drawable.setBounds(holder.tv_use_gift_card.getLeft(), holder.tv_use_gift_card.getTop(), holder.tv_use_gift_card.getRight(), holder.tv_use_gift_card.getBottom());
            holder.tv_use_gift_card.setBackgroundDrawable(drawable);

            // The card background uses the custom shape above, so its size and color are worked
            // out on every draw.
            ShapeDrawable mDrawable = new ShapeDrawable(shape);
            holder.card_linearlayout.setBackgroundDrawable(mDrawable);
        } else {
            // The last position is the footer, which shows the loading state from mHasMore.
            CommonRecycleFooter holder = (CommonRecycleFooter) viewHolder;
            holder.bind(mHasMore);
        }
    }

    @Override
    public int getItemCount() {
        // No footer is shown while the list is empty; otherwise one extra row is added, so 3
        // entries give a count of 4.
        return mList.size() == 0 ? 0 : mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position, equal to mList.size(), returns type 2; every other position gets
        // the parent's default, which is 0.
        return position + 1 == getItemCount() ? 2 : super.getItemViewType(position);
    }


}
