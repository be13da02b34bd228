/*
 * Sends the signed-in user's address requests: add, edit, delete and set default. Each method
 * checks its arguments with ErrorUtils.validteEmpty; when that check fails, it shows a message
 * through T and returns false. Otherwise it builds a CBRequest whose getMethodName selects the
 * server method, adds form fields including the user's open id from Config, queues the request on
 * RequestExecutor and returns true. True means only that the request was queued, and the reply is
 * typed as ResAddress.
 */
package com.meltazo.lblcus.module.user.address.bean;

import android.content.Context;

import com.meltazo.framework.net.RequestExecutor;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.net.CBRequest;
import com.meltazo.lblcus.utils.ErrorUtils;
import com.meltazo.lblcus.utils.T;

public class AddressModel {
    private Context mContext;

    public AddressModel(Context context) {
        mContext = context;
    }

    public boolean addAddress(String name,
                              String sex,
                              String address,
                              String tel){
        boolean success = false;
        String[] validate = {name, sex, address, tel};
        // The detail is all that follows province, city and district, spaces included.
        String[] parts = address.replace("\t", " ").split(" ", 4);
        // A false result from validteEmpty means one of the listed fields failed the check.
        if (!ErrorUtils.validteEmpty(null,validate)){
            T.showShort(mContext,"请完善地址信息");
        }else if (parts[parts.length - 1].trim().length()<5){
            T.showLong(mContext,"详细地址不能少于5个字");
        }
        else {
            CBRequest<ResAddress> request = new CBRequest<ResAddress>(ResAddress.class,
                    new CBRequest.IUrlProviderImpl() {
                        @Override
                        public String getMethodName() {
                            return "address";
                        }
                    });
            request.add("myopenid", Config.getUser().getMyOpenID());
            // Id 0 marks a new address. editAddress sends the real id to the same address method
            // instead.
            request.add("id","0");
            request.add("name", name);
            request.add("tel", tel);
            request.add("sex", sex);
            request.add("address", address);
            RequestExecutor.get(mContext).add(request);
            success = true;
        }
        return success;
    }

    public boolean editAddress(String id,String name,
                               String sex,
                               String address,
                               String tel
            ){
        boolean success = false;
        String[] validate = {id,name, sex, address, tel};
        // Unlike addAddress, this method applies no minimum length to the detail part.
        if (!ErrorUtils.validteEmpty(null,validate)){
            T.showShort(mContext, "请完善地址信息");
        }else {
            CBRequest<ResAddress> request = new CBRequest<ResAddress>(ResAddress.class,
                    new CBRequest.IUrlProviderImpl() {
                        @Override
                        public String getMethodName() {
                            return "address";
                        }
                    });
            request.add("myopenid", Config.getUser().getMyOpenID());
            request.add("id",id);
            request.add("name", name);
            request.add("tel", tel);
            request.add("sex", sex);
            request.add("address", address);
            RequestExecutor.get(mContext).add(request);
            success = true;
        }
        return success;
    }

    public boolean rmAddress(String id){
        boolean success = false;
        String[] validate = {id};
        if (!ErrorUtils.validteEmpty(null,validate)){
            T.showShort(mContext, "数据异常，请退出重试");
        }else {
            CBRequest<ResAddress> request = new CBRequest<ResAddress>(ResAddress.class,
                    new CBRequest.IUrlProviderImpl() {
                        @Override
                        public String getMethodName() {
                            return "address";
                        }
                    });
            request.add("id", id);
            // Deletion reuses the address method and is told apart from add and edit by type
            // "del".
            request.add("type","del");
            // Reads the static Config.user field directly, where addAddress and editAddress call
            // Config.getUser().
            request.add("myopenid", Config.user.getMyOpenID());
            RequestExecutor.get(mContext).add(request);
            success = true;
        }
        return success;
    }

    public boolean updateDefaultAddr(String id) {
        boolean success = false;
        String[] validate = {id};
        if (!ErrorUtils.validteEmpty(null,validate)){
            T.showShort(mContext, "数据异常，请退出重试");
        }else {
            CBRequest<ResAddress> request = new CBRequest<ResAddress>(ResAddress.class,
                    new CBRequest.IUrlProviderImpl() {
                        @Override
                        public String getMethodName() {
                            // Setting the default uses a separate server method, and only the id
                            // and the open id are sent.
                            return "updateAddressType";
                        }
                    });
            request.add("id",id);
            request.add("myopenid", Config.user.getMyOpenID());
            RequestExecutor.get(mContext).add(request);
            success = true;
        }
        return success;
    }
}
