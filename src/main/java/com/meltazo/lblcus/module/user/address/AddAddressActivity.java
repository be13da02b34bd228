/*
 * Lets the user enter a new address or change an existing one, then copies the server's reply into
 * the local database. onCreate reads the mode from the "type" extra. In EDIT mode it splits the
 * passed Address into region parts and street detail to fill the form. The region is chosen in a
 * picker built from city.json, and the picked names are kept in addre. onSubmit sends the form
 * through AddressModel, and the reply arrives as a ResAddress event in onDataEvent, which writes
 * the record with ORMLite, refreshes the user's cached list in Config and closes the screen.
 */
package com.meltazo.lblcus.module.user.address;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.AddressPicker;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.activity.BaseActivity;
import com.meltazo.lblcus.common.db.CBOpenDatabaseHelper;
import com.meltazo.lblcus.module.login.bean.Address;
import com.meltazo.lblcus.module.user.address.bean.AddressModel;
import com.meltazo.lblcus.module.user.address.bean.ResAddress;
import com.meltazo.lblcus.utils.ErrorUtils;
import com.meltazo.lblcus.utils.IOUtils;
import com.meltazo.lblcus.utils.T;
import com.alibaba.fastjson.JSON;
import com.j256.ormlite.dao.Dao;
import com.squareup.otto.Subscribe;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class AddAddressActivity extends BaseActivity{

    /**
     * These are the values of the "type" intent extra, and onSubmit and onDataEvent switch on them
     * to choose between creating and updating.
     */
    public static final int ADD =0 ;
    public static final int EDIT =1 ;

    @Bind(R.id.v_statu_bg)
    public View v_statu_bg;
    @Bind(R.id.rg_address_sex)
    public RadioGroup rg_address_sex;
    @Bind(R.id.rb_address_male)
    public RadioButton rb_address_male;
    @Bind(R.id.rb_address_fale)
    public RadioButton rb_address_fale;
    @Bind(R.id.et_address_phone)
    public EditText et_address_phone;
    @Bind(R.id.tv_loaction)
    public TextView tv_loaction;
    @Bind(R.id.et_address)
    public EditText et_address;
    @Bind(R.id.et_cName)
    public EditText et_cName;

    /**
     * In EDIT mode this holds four entries, the fourth being the street detail. After a first pick
     * in ADD mode it holds three.
     */
    private String[] addre ;  //省市区名字数组

    private int type = ADD; //模式
    private AddressModel controller;
    private Address address;  //修改地址参数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "type" key falls back to ADD.
        type = getIntent().getExtras().getInt("type", ADD);
        if (type==EDIT){
            address = (Address) getIntent().getExtras().getSerializable("addr");
            // Tabs become spaces first because the form shows the region tab-separated, so a saved
            // address can carry tabs. For example "P\tC\tD Room 5" becomes "P C D Room 5", and the
            // split with limit 4 gives ["P","C","D","Room 5"], keeping spaces inside the detail.
            address.setAddress(address.getAddress().replace("\t"," "));
            addre = address.getAddress().split(" ", 4);
            et_address.setText(addre[addre.length-1]);
            String addr =addre[0]+"\t"+addre[1]+"\t"+addre[2];
            tv_loaction.setText(addr);
            et_address_phone.setText(address.getTel());
            et_cName.setText(address.getName());
            // Sex code 2 checks rb_address_fale and every other value checks rb_address_male,
            // matching the "2"/"1" codes onSubmit sends.
            if (address.getSex()==2){
                rg_address_sex.check(R.id.rb_address_fale);
            }else {
                rg_address_sex.check(R.id.rb_address_male);
            }
        }
        controller = new AddressModel(this);
    }

    @Override
    protected void setStatuVisiable(int visiaber) {
        v_statu_bg.setVisibility(visiaber);
    }

    @Override
    protected Object getContent() {
        return R.layout.activity_add_address;
    }

    @OnClick(R.id.tv_loaction)
    public void onSetLoaction(){
        // The province list is read from city.json and parsed with fastjson on every tap, so each
        // picker starts from a newly parsed list.
        ArrayList<AddressPicker.Province> data = new ArrayList<>();
        String json = IOUtils.readText(this, "city.json");
        data.addAll(JSON.parseArray(json, AddressPicker.Province.class));
        AddressPicker picker = new AddressPicker(this, data);
        // Preselection order: in EDIT mode the parts parsed in onCreate are used, otherwise the
        // last pick if there was one, else a fixed default.
        if (EDIT == type){
            picker.setSelectedItem(addre[0], addre[1], addre[2]);
        }
        else if (addre!=null){
            picker.setSelectedItem(addre[0], addre[1], addre[2]);
        }else {
            picker.setSelectedItem("北京市", "北京市", "东城区");
        }
        picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
            @Override
            public void onAddressPicked(String province, String city, String county) {
                // Picked names are joined with single spaces, the same separator onCreate splits
                // on.
                String addr = province+" "+city+" "+county;
                tv_loaction.setText(addr);
                // addre is created on the first pick in ADD mode. In EDIT mode the existing array
                // is reused and its fourth entry is left as is.
                if (addre==null){
                    addre = new String[3];
                }
                addre[0] = province;
                addre[1] = city;
                addre[2] = county;
            }
        });
        picker.show();
    }


    @OnClick(R.id.iv_back1)
    public void onBack(){
        finish();
    }


    /**
     * 保存地址操作
     */
    @OnClick(R.id.rl_add_address)
    public void onSubmit(){
        String name = et_cName.getText().toString();
        String sex ;
        if (rb_address_fale.isChecked()){
            sex = "2";
        }else{
            sex = "1";
        }
        // The stored address is the location label plus a space plus the detail. For example "P C
        // D" and "Room 5" give "P C D Room 5", the form onCreate later splits.
        String addr = tv_loaction.getText().toString()+" "+et_address.getText().toString();
        String tel = et_address_phone.getText().toString();
        switch (type){
            case ADD:
                // The wait dialog appears only if addAddress returns true, and onDataEvent closes
                // it when the reply arrives.
                if (controller.addAddress(name,sex,addr,tel)){
                    showWait();
                }
                break;
            case EDIT:
                // The record's id is sent as a string by concatenating it with an empty string.
                if (controller.editAddress(""+address.getId(),name,sex,addr,tel)){
                    showWait();
                }
                break;
        }
    }

    @Subscribe
    public void onDataEvent(ResAddress event){
        // The dialog is dismissed before the error check so it closes whether the request failed
        // or succeeded.
        dissmisWait();
        // showError returns true when it has reported a failure, so the rest runs only for a
        // successful reply.
        if (!ErrorUtils.showError(event,this,"网络连接异常")){
            // The record is rebuilt from the form with the same rules as onSubmit, except that sex
            // is stored as an int.
            String name = et_cName.getText().toString();
            int sex ;
            if (rb_address_fale.isChecked()){
                sex = 2;
            }else{
                sex = 1;
            }
            String addre = tv_loaction.getText().toString()+" "+et_address.getText().toString();
            String tel = et_address_phone.getText().toString();
            Address addr = new Address();

            Dao<Address, Integer> addrDao = CBOpenDatabaseHelper.getInstance(getApplicationContext()).getDao(Address.class);
            List<Address> addressList;
            switch (type){
                case ADD:
                    // The new row takes its id from the reply object.
                    int id = event.data.getReObj().getId();
                    addr.setId(id);
                    addr.setName(name);
                    addr.setAddress(addre);
                    addr.setSex(sex);
                    addr.setTel(tel);
                    addr.setType(1);//设为默认地址
                    try {
                        // Every stored address is set to type 0 before the new one is created with
                        // type 1, so the new address ends up as the only default.
                        addressList = addrDao.queryForAll();
                        for (int i=0;i<addressList.size();i++){
                            addressList.get(i).setType(0);
                            addrDao.update(addressList.get(i));
                        }
                        addrDao.create(addr);
                        Config.getUser().setAddresslist(addressList);
                        T.showShort(getApplicationContext(), "操作成功");
                        finish();
                    } catch (SQLException e) {
                        e.printStackTrace();
                        T.showShort(getApplicationContext(), "系统异常，请退出重试");
                    }
                    break;
                case EDIT:
                    int id1 = event.data.getReObj().getId();
                    addr.setId(id1);
                    // id_ and type are copied from the address being edited so the update carries
                    // over its id_ value and default status.
                    addr.setId_(address.getId_());
                    addr.setName(name);
                    addr.setAddress(addre);
                    addr.setSex(sex);
                    addr.setTel(tel);
                    addr.setType(address.getType());
                    try {
                        addrDao.update(addr);
                        T.showShort(getApplicationContext(), "操作成功");
                        finish();
                    } catch (SQLException e) {
                        e.printStackTrace();
                        T.showShort(getApplicationContext(), "系统异常，请退出重试");
                    }
                    break;
            }

            // After either branch the cached list in Config is reloaded from the table so it
            // matches the stored rows. A failure here is only logged.
            try {
                addressList = addrDao.queryForAll();
                Config.getUser().setAddresslist(addressList);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }
}
