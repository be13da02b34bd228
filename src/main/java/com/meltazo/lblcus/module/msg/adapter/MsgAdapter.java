/*
 * Adapts message rows for the list, with a vertical linear layout, no header, and an empty view
 * shown when there is no data. Item, footer and empty holders are all MsgHolder instances built
 * from different layouts. The view type is passed along so each holder knows which views to set
 * up. Item rows load only the picture from the message's picture path.
 */
package com.meltazo.lblcus.module.msg.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.adapter.HFAdapter;
import com.meltazo.lblcus.module.msg.bean.MsgBean;

public class MsgAdapter extends HFAdapter<MsgHolder,MsgBean> {

	
	public MsgAdapter(Context context, RecyclerView view) {
		super(context, view);
		setManager(new LinearLayoutManager(context));
		setHasHeader(false);
		setShowEmptyView(true);
	}
	
	@Override
	public MsgHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
		return new MsgHolder(LayoutInflater.from(mContext).inflate(R.layout.item_msg, parent,false),viewType);
	}

	@Override
	public MsgHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
		return new MsgHolder(LayoutInflater.from(mContext).inflate(R.layout.item_footer_loader, parent,false),viewType);
	}

	@Override
	public MsgHolder onCreateEmptyViewHolder(ViewGroup parent, int viewType) {
		return new MsgHolder(LayoutInflater.from(mContext).inflate(R.layout.item_msg_list_empty, parent,false),viewType);
	}

	@Override
	public void onBindItemView(MsgHolder holder, int position) {
		MsgBean vMsgBean = getItem(position);
		holder.sdv_imag.setImageURI(Uri.parse(vMsgBean.getPicPath()));
	}

	@Override
	public void onBindFooterView(MsgHolder holder, int position) {
		// hasMore comes from HFAdapter and decides what the footer row displays.
		holder.mFooter.bind(hasMore());
	}

}
