/*
 * Shows the signed-in user's addresses as swipeable rows and turns row actions into server calls
 * through AddressModel. initData copies the list held on Config.getUser() into datas, which backs
 * getItemCount and getItem. Each bind wires edit to open AddAddressActivity with the address,
 * delete to drop it locally and on the server, and a tap on the row or checkbox to make it the
 * default. type records the last action, DEL or UPDATE, for callers of getType.
 */
package com.meltazo.lblcus.module.user.address.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.adapter.OnItemClickListener;
import com.meltazo.lblcus.common.adapter.RecycleAdapterPlu;
import com.meltazo.lblcus.module.login.bean.Address;
import com.meltazo.lblcus.module.user.address.AddAddressActivity;
import com.meltazo.lblcus.module.user.address.bean.AddressModel;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddressListAdapter extends RecyclerSwipeAdapter<AdHolder> implements RecycleAdapterPlu{
    public static final int DEL = 0;
    public static final int UPDATE = 1;
    private Context mContext;
    private List<Address> datas = new ArrayList<>();
    AddressModel controller;
    private OnItemClickListener onItemClickListener;
    /**
     * Starts at 0, which equals DEL, before any action has happened.
     */
    private int type;//操作类型
    public AddressListAdapter(Context context, RecyclerView mRecyclerView){
         mContext = context;
        // The adapter attaches itself to the given RecyclerView, so callers need not call
        // setAdapter. The list stays empty until initData runs.
        mRecyclerView.setAdapter(this);
        controller = new AddressModel(context);
    }

    @Override
    public AdHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdHolder(LayoutInflater.from(mContext).inflate(R.layout.item_address_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final AdHolder adHolder, final int position) {
        // The address is captured as final, so the listeners below act on this row's item even if
        // its position shifts later.
        final Address address = (Address) getItem(position);
        adHolder.tv_address.setText(address.getAddress());
        adHolder.tv_consignee.setText(address.getName());
        adHolder.tv_phone.setText(address.getTel());
        adHolder.iv_edit_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext,AddAddressActivity.class);
                // UPDATE is passed under "type" and the Address under "addr", so
                // AddAddressActivity opens with this address in edit mode.
                intent.putExtra("type",UPDATE);
                intent.putExtra("addr",address);
                mContext.startActivity(intent);
            }
        });

       // Only type 1 marks the default. Any other value sets the box unchecked, which also clears
       // a checked state left over on a reused holder.
       if (address.getType()==1){
           adHolder.cb_choice_box.setChecked(true);
       }else {
           adHolder.cb_choice_box.setChecked(false);
       }
        adHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the swiped-open row before its item is removed.
                adHolder.mSwipe.close();

                // the bound position may be stale after earlier removals
                int removedPosition = datas.indexOf(address);
                // Removal matches the item by equality rather than by position. If the address is
                // absent, nothing is removed and no notification is sent.
                datas.remove(address);
                if (removedPosition >= 0) {
                    notifyItemRemoved(removedPosition);
                }
                // Also removes the address from the user's list held in Config, so a later
                // initData does not bring it back.
                Config.getUser().getAddresslist().remove(address);

                type=DEL;
                // The server request is sent after the local removal. The long id becomes a string
                // through concatenation.
                controller.rmAddress(address.getId()+"");

            }
        });
        adHolder.list_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateDefault(address);
            }
        });

        adHolder.cb_choice_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateDefault(address);
                // Re-checks the box after updateDefault, because a click on an already checked
                // CheckBox toggles it off before this listener runs.
                adHolder.cb_choice_box.setChecked(true);
            }
        });

    }

    /**
     * Makes this address the only default: every item in datas gets type 0, then this one gets 1,
     * and the full redraw updates all checkboxes. For example, with three rows where row 0 was the
     * default, tapping row 2 leaves the types as 0, 0, 1.
     */
    private void updateDefault(Address address) {
        type=UPDATE;
        String addrId = address.getId() + "";
        for (int i = 0; i <datas.size() ; i++) {
            datas.get(i).setType(0);
        }
        address.setType(1);
        notifyDataSetChanged();
                // The boolean result is ignored, so the local change stands even when
                // updateDefaultAddr returns false.
                controller.updateDefaultAddr(addrId);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same swipe view id, which is the view bound to mSwipe.
        return R.id.swipe;
    }

    @Override
    public <V> V getItem(int position) {
        // The cast is unchecked. A V other than Address fails only where the result is used, and
        // an out-of-range position throws, as List.get does.
        return (V) datas.get(position);
    }

    public void initData() {

        datas.clear();
        // Copies the user's list, so that removals from datas and removals from Config's list stay
        // independent of each other.
        List<Address> addresses = new ArrayList<>(Config.getUser().getAddresslist());
        datas.addAll(addresses);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener=onItemClickListener;
    }

    public int getType() {
        return type;
    }
}
