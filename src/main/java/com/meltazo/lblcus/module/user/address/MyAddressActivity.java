/*
 * Shows the user's saved addresses in a list driven by AddressListAdapter and applies the server's
 * reply to delete or set-default actions. The list is reloaded in onStart, and the add button
 * opens AddAddressActivity in ADD mode. onDataEvent receives ResAddress events from the Otto bus.
 * On success it changes the local ORMLite table and the cached list in Config according to
 * adapter.getType(). On failure it reloads the cache from the table and redraws the list.
 */
package com.meltazo.lblcus.module.user.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.activity.BaseActivity;
import com.meltazo.lblcus.common.db.CBOpenDatabaseHelper;
import com.meltazo.lblcus.module.login.bean.Address;
import com.meltazo.lblcus.module.user.address.adapter.AddressListAdapter;
import com.meltazo.lblcus.module.user.address.bean.ResAddress;
import com.meltazo.lblcus.utils.ErrorUtils;
import com.meltazo.lblcus.utils.T;
import com.j256.ormlite.dao.Dao;
import com.squareup.otto.Subscribe;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class MyAddressActivity extends BaseActivity{

    /**
     * Passing CLOSE as the "type" extra makes the screen finish once a new default address is set,
     * while the default 0 keeps it open.
     */
    public static final int CLOSE = 1;
    @Bind(R.id.v_statu_bg)
    public View v_statu_bg;
    @Bind(R.id.rv_address_list)
    public RecyclerView rv_address_list;

    AddressListAdapter adapter;

    private int type = 0;

    @OnClick(R.id.iv_back1)
    public void onBack(){
        finish();
    }

    @OnClick(R.id.rl_add_address)
    public void onSubmit(){
        Intent intent = new Intent(this, AddAddressActivity.class);
        intent.putExtra("type", AddAddressActivity.ADD);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new AddressListAdapter(this,rv_address_list);
        rv_address_list.setLayoutManager(new LinearLayoutManager(this));
        type = getIntent().getExtras().getInt("type", 0);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading in onStart rather than onCreate refreshes the list each time the screen becomes
        // visible again, such as after returning from AddAddressActivity.
        adapter.initData();
    }

    @Subscribe
    public void onDataEvent(ResAddress event){
        if (!ErrorUtils.showError(event,this,"网络连接异常")){
            int id = event.data.getReObj().getId();
            Address addr;
            try {
                Dao<Address, Integer> addrDao = CBOpenDatabaseHelper.getInstance(getApplicationContext()).getDao(Address.class);
                // The row is found by matching the reply id against the id_ column, and the first
                // match is used.
                addr = addrDao.queryForEq("id_",id).get(0);
                // 0: 删除地址，其他: 设为默认地址
                if (adapter.getType()==0){
                    addrDao.delete(addr);
                    Config.getUser().getAddresslist().remove(addr);
                }else {
                    // All cached addresses are set to type 0 and saved, then the chosen one is set
                    // to 1. With three addresses where the second was the default, choosing the
                    // third leaves only the third at 1.
                    List<Address> addresses = new ArrayList<>(Config.getUser().getAddresslist());
                    for (int i=0;i<addresses.size();i++){
                        addresses.get(i).setType(0);
                        addrDao.update(addresses.get(i));
                    }
                    addr.setType(1);
                    addrDao.update(addr);
                    // The cache is refreshed from the table so it reflects the new default.
                    Config.getUser().setAddresslist(addrDao.queryForAll());
                    T.showShort(getApplicationContext(), "已修默认地址");
                    if (type==CLOSE){
                        finish();
                    }
                }
            } catch (SQLException e) {
                e.printStackTrace();
                T.showShort(getApplicationContext(), "系统异常，请退出重试");
            }
        }else {
            // On failure the cache and the list are rebuilt from the stored rows so the screen
            // shows what the database holds.
            Dao<Address, Integer> addrDao = CBOpenDatabaseHelper.getInstance(getApplicationContext()).getDao(Address.class);
            try {
                Config.getUser().setAddresslist(addrDao.queryForAll());
            } catch (SQLException e) {
                e.printStackTrace();
            }
            adapter.initData();
        }
    }

    @Override
    protected void setStatuVisiable(int visiaber) {
        v_statu_bg.setVisibility(visiaber);
    }

    @Override
    protected Object getContent() {
        return R.layout.activity_address_list;
    }
}
