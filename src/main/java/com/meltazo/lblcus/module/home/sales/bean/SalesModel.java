/*
 * Sends the network requests behind the sales home, search, card, product and collection screens.
 * getVproductClass, getSalesList and doSearch each build a CBRequest by hand: an anonymous URL
 * provider names the remote method, and a parseObject override runs fastjson. They then queue the
 * request on the RequestExecutor taken from the application context. The other methods pass a
 * method name and a result class to the inherited builderRequst and addRequest. Every method
 * returns once the request is queued; the boolean methods always return true, which says nothing
 * about the outcome.
 */
package com.meltazo.lblcus.module.home.sales.bean;

import android.content.Context;

import com.meltazo.framework.net.RequestExecutor;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.bean.BaseResponseBean;
import com.meltazo.lblcus.common.model.BaseModel;
import com.meltazo.lblcus.common.net.CBRequest;
import com.meltazo.lblcus.module.card.bean.CardInfo;
import com.meltazo.lblcus.module.home.bean.GPInfo;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

public class SalesModel extends BaseModel {

    private static final String  TAG = "SalesController";
    /**
     * Only the hand-built requests read this field, through getApplicationContext(); destory sets
     * it to null.
     */
    private              Context mContext;

    public SalesModel(Context context) {
        super(context);
        mContext = context;
    }


    /**
     * getProductClass   首页的 柱形图
     * myopenid[string]
     */
    public boolean getVproductClass() {

        // Parses with the plain Class, while the two list requests below pass a TypeReference.
        CBRequest<ComplexBean> request = new CBRequest<ComplexBean>(ComplexBean.class,
                new CBRequest.IUrlProviderImpl() {
            @Override
            public String getMethodName() {
                return "getProductClass";
            }
        }) {
            @Override
            public ComplexBean parseObject(String data) {
                ComplexBean list = JSON.parseObject(data, ComplexBean.class);
                return list;
            }
        };
        // Each hand-built request sends the current user's open id as myopenid, so Config.user
        // must be set before the call.
        request.add("myopenid", Config.user.getMyOpenID());
        // Takes the executor from the application context and queues the request; the method
        // returns before any response arrives.
        RequestExecutor.get(mContext.getApplicationContext()).add(request);
        return true;
    }

    /**
     * getProductList  首页的 列表
     * param:
     * page  当前页
     * city  城市名字
     * myopenid[string]
     */
    public boolean getSalesList(final String page, final String city) {

        CBRequest<SalesHomeItem> request = new CBRequest<SalesHomeItem>(SalesHomeItem.class,
                new CBRequest.IUrlProviderImpl() {
            @Override
            public String getMethodName() {
                return "getProductList";
            }
        }) {
            @Override
            public SalesHomeItem parseObject(String data) {
                SalesHomeItem list = JSON.parseObject(data, new TypeReference<SalesHomeItem>() {
                });
                return list;
            }
        };
        // The page number is passed as text, so the caller formats it before calling.
        request.add("page", page);
        request.add("city", city);
        request.add("myopenid", Config.user.getMyOpenID());
        RequestExecutor.get(mContext.getApplicationContext()).add(request);

        return true;
    }

    //首页 获取滚动图片
    public void getHomeBanner() {
        // Uses the inherited builder: the method name picks the remote call, BannerList.class is
        // the response type, and no parameters are added.
        addRequest(builderRequst("getSlideShowList", BannerList.class));
    }

    public void destory() {
        // After this, getVproductClass, getSalesList and doSearch throw a NullPointerException on
        // mContext. The builderRequst-based methods here do not read this field.
        mContext = null;
    }


    /**************    卡包   **********************/
    //获取我的卡包信息
    public void getCardInfo() {
        addRequest(builderRequst("getMyCardInfo", CardInfo.class));
    }

    /**************    进货付款 ***************************/
    //根据GUID获取产品最新信息
    public void getProductByGuId(String guId) {
        // builderRequst returns the request, so add can be chained; the GUID goes as the guid
        // parameter.
        addRequest(builderRequst("getProductByGUID", GPInfo.class)
                .add("guid", guId)
        );
    }



    /**************   首页 搜索    **********************/

    /**
     * getProductList 按产品名称搜索产品列表
     * param   page 当前页, name[string] 产品名称
     */
    public boolean doSearch(final String page, final String name) {

        // Calls the same remote method as getSalesList and differs only in sending name instead of
        // city.
        CBRequest<SalesHomeItem> request = new CBRequest<SalesHomeItem>(SalesHomeItem.class,
                new CBRequest.IUrlProviderImpl() {
            @Override
            public String getMethodName() {
                return "getProductList";
            }
        }) {
            @Override
            public SalesHomeItem parseObject(String data) {
                SalesHomeItem list = JSON.parseObject(data, new TypeReference<SalesHomeItem>() {
                });
                return list;
            }
        };
        request.add("page", page);
        request.add("name", name);
        request.add("myopenid", Config.user.getMyOpenID());
        RequestExecutor.get(mContext.getApplicationContext()).add(request);

        return true;
    }



    /**************    产品详情 --注意：操作产品收藏   **********************/

    /**
     * 添加、取消 产品收藏
     * type 操作类型, pid 产品id
     */
    public void updateCollection(final String type, final String pid) {
        // type is sent as given, and the product id goes under the key productid. The response is
        // parsed only as a BaseResponseBean.
        addRequest(builderRequst("addProduct", BaseResponseBean.class)
                .add("type", type)
                .add("productid", pid)
        );
    }

    //关注企业
    public void updateStoreCollection(String bId, String type) {
        // The parameter order is bId then type, the reverse of updateCollection's type then pid.
        // Here type is sent under the key isfocus.
        addRequest(builderRequst("focusUser", BaseResponseBean.class)
                .add("Businessid", bId)
                .add("isfocus", type)
        );
    }

    //获取城市列表
    public void getCity() {
        addRequest(builderRequst("getCityList", CityList.class));
    }


}
