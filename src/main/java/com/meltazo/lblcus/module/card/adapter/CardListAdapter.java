/*
 * Shows a vertical list of CardList entries. Each row has the business logo, the business name, a
 * fixed type label and a background tinted from the entry's color code. The data lives in the
 * inherited datas list. The constructor turns off header, footer and empty view and installs a
 * LinearLayoutManager. Tapping a row opens VIPCardActivity for that entry's business id.
 * MyViewHolder serves both data rows and footer rows, and the view type decides which of its
 * fields are filled.
 */
package com.meltazo.lblcus.module.card.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.adapter.CommFooter;
import com.meltazo.lblcus.common.adapter.HFAdapter;
import com.meltazo.lblcus.common.plugin.IFooter;
import com.meltazo.lblcus.module.card.VIPCardActivity;
import com.meltazo.lblcus.module.card.bean.CardList;
import com.meltazo.lblcus.utils.DensityUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class CardListAdapter extends HFAdapter<CardListAdapter.MyViewHolder, CardList> {
    private LayoutInflater inflater;


    /**
     * Stores the context in the inherited mContext field, which binding, footer inflation and the
     * click handler all use later.
     */
    public CardListAdapter(Context mContext, RecyclerView recyclerView) {
        super(mContext, recyclerView);
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        setHasHeader(false);
        setHasFooter(false);
        setShowEmptyView(false);//不显示EmptyView
        setManager(new LinearLayoutManager(mContext));
    }

    /**
     * The adapter position serves as the item id, so ids follow positions rather than the entries
     * themselves.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public MyViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View convertView = inflater.inflate(R.layout.item_new_card, parent, false);
        MyViewHolder holder = new MyViewHolder(convertView, viewType);
        return holder;
    }

    /**
     * The parent's removal runs first, then the backing datas list is emptied and the whole list
     * redrawn.
     */
    @Override
    public void removeAllItem() {
        super.removeAllItem();
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindItemView(MyViewHolder holder, int position) {
        super.onBindItemView(holder, position);
        final CardList data = getItem(position);

        holder.mCardItemBusinessname.setText(data.getBusinessName());
        holder.mCardItemBusinesslogo.setImageURI(Uri.parse(data.getBusinessLogo()));
        holder.mCardItemType.setText("老板卡");

        ShapeDrawable mBgDrawable = new ShapeDrawable();
        mBgDrawable.setBounds(holder.mBg.getLeft(), holder.mBg.getTop(), holder.mBg.getRight(), holder.mBg.getBottom());

        int cornerPx = DensityUtils.dp2px(mContext, 10);
        // RoundRectShape reads these as x/y radius pairs for top-left, top-right, bottom-right and
        // bottom-left. With cornerPx = 20 the top corners get (0,20), which leaves them square,
        // and the bottom corners get (20,20), which rounds them.
        float[] outerRadii = new float[]{
                0, cornerPx, 0, cornerPx,
                cornerPx, cornerPx, cornerPx, cornerPx};
        // The stored color lacks the '#', so "ff6600" becomes "#ff6600". parseColor throws
        // IllegalArgumentException on a value it cannot parse.
        final int color = Color.parseColor("#" + data.getColor());
        // Overriding draw sets the entry's color on the paint each time the shape is drawn, so the
        // inherited paint's color is never used.
        RoundRectShape roundRectShape = new RoundRectShape(outerRadii, null, null) {
            @Override
            public void draw(Canvas canvas, Paint paint) {
                paint.setColor(color);
                super.draw(canvas, paint);
            }
        };
        mBgDrawable.setShape(roundRectShape);
        holder.mBg.setBackgroundDrawable(mBgDrawable);

        // The listener is replaced on every bind, so it captures the entry currently shown. The
        // numeric business id is turned into a string by concatenation.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VIPCardActivity.start(mContext, data.getBusinessID() + "");
            }
        });
    }


    @Override
    public MyViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_footer_loader, parent, false), viewType);
    }

    /**
     * The footer's display is driven by the hasMore() result.
     */
    @Override
    public void onBindFooterView(MyViewHolder holder, int position) {
        holder.mFooter.bind(hasMore());
    }


    /**
     * A holder has either the four row views bound through ButterKnife or an IFooter, depending on
     * the view type it was created with.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.card_item_businesslogo)
        SimpleDraweeView mCardItemBusinesslogo;
        @Bind(R.id.card_item_businessname)
        TextView mCardItemBusinessname;
        @Bind(R.id.card_item_type)
        TextView mCardItemType;
        @Bind(R.id.iv_bg)
        ImageView mBg;
        public IFooter mFooter;

        public MyViewHolder(View itemView, int typeView) {
            super(itemView);
            // view type 2 is the footer
            if (typeView == 2) {
                mFooter = CommFooter.create(itemView);
            } else {
                // Fills the @Bind fields from itemView using the matching ViewBinder.
                ButterKnife.bind(this, itemView);
            }
        }

    }
}
