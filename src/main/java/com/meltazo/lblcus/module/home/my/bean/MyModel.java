/*
 * Queues three network calls and returns without waiting. It fetches MyInfor through the shared
 * RequestExecutor, uploads a local image file as a POST through FileRequestExecutor, and sends an
 * image path with the user's open id to updateUser. None of the methods returns a result: replies
 * are handled asynchronously, and the upload is given the bus from BusProvide together with
 * PicInfo as its result class.
 */
package com.meltazo.lblcus.module.home.my.bean;

import android.content.Context;

import com.meltazo.framework.net.FileRequestExecutor;
import com.meltazo.framework.net.IUrlProvider;
import com.meltazo.framework.net.ImageRequest;
import com.meltazo.framework.net.RequestExecutor;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.bean.BaseResponseBean;
import com.meltazo.lblcus.common.bus.BusProvide;
import com.meltazo.lblcus.common.model.BaseModel;
import com.meltazo.lblcus.common.net.CBRequest;
import com.meltazo.lblcus.utils.L;
import com.alibaba.fastjson.JSON;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class MyModel extends BaseModel {
    private static final String TAG = "MeController";
    private Context mContext;

    public MyModel(Context pContext) {
        super(pContext);
        mContext = pContext;
    }

    /**
     * Only a result class and the method name getMyInfo are given; no parameters are added before
     * the request is queued.
     */
    public void getMyInfor() {
        CBRequest<MyInfor> vRequest = new CBRequest.Builder<MyInfor>()
                .builder(MyInfor.class, "getMyInfo");
        RequestExecutor.get(mContext).add(vRequest);
    }

    /**
     * The upload does not use CBRequest. It supplies its own URL provider, JSON parser and body,
     * and goes to FileRequestExecutor instead of RequestExecutor.
     */
    public void uploadImg(final String filePath) {
        // 1 = POST
        ImageRequest<PicInfo> vRequest = new ImageRequest<PicInfo>(1, new IUrlProvider() {
            @Override
            public String getUrl(String pMethodName) {
                // The method name passed in is ignored. The address is taken from a system
                // property, with a built-in fallback, followed by /uppic.ashx/.
                return System.getProperty("api.upload.example", "http://api.upload.example") + "/uppic.ashx/";
            }

            @Override
            public String getMethodName() {
                // Returns null because getUrl above builds the address without a method name.
                return null;
            }
        }, BusProvide.getBusProvide(), PicInfo.class) {

            @Override
            public PicInfo parseObject(String pJsonData) {
                // The cast holds as long as getCls() yields the PicInfo.class handed to the
                // constructor.
                return (PicInfo) JSON.parseObject(pJsonData, getCls());
            }

            @Override
            public Map<String, Object> getParamBody() {
                Map<String, Object> vParams = new HashMap<String, Object>();
                // The path is wrapped as-is under the field imgFile, and nothing here checks that
                // the file exists.
                vParams.put("imgFile", new File(filePath));
                L.d(TAG, "request:" + getUrl() + "----" + vParams);
                return vParams;
            }

        };
        FileRequestExecutor.get(mContext).add(vRequest);
    }

    /**
     * Sends updateUser with the given path as Headpicurl. Config.getUser() must not return null
     * here, or the call throws before the request is queued.
     */
    public void updateImage(final String imgPath) {
        CBRequest<BaseResponseBean> request = new CBRequest<BaseResponseBean>(BaseResponseBean.class,new CBRequest.IUrlProviderImpl() {
            @Override
            public String getMethodName() {
                return "updateUser";
            }
        });
        request.add("Headpicurl", imgPath);
        request.add("myopenid", Config.getUser().getMyOpenID());
        RequestExecutor.get(mContext).add(request);
    }
}
