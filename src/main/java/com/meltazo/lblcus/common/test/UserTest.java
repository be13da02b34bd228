/*
 * Manual harness that sends single API requests with fixed sample values and logs the outcome.
 * Each static entry point creates a fresh instance. Most instance methods register that instance
 * on the shared bus, build a CBRequest directly with an anonymous IUrlProviderImpl that names the
 * API method, add parameters and queue the request on RequestExecutor. responseEvent logs a
 * StrEntity delivered by the bus and then unregisters the instance. init must run first, because
 * the entry points read the static context.
 */
package com.meltazo.lblcus.common.test;

import android.content.Context;
import android.util.Log;

import com.meltazo.framework.net.RequestExecutor;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.bus.BusProvide;
import com.meltazo.lblcus.common.net.CBRequest;
import com.meltazo.lblcus.module.card.bean.CardList;
import com.meltazo.lblcus.module.home.sales.bean.ComplexBean;
import com.meltazo.lblcus.module.home.sales.bean.SalesHomeItem;
import com.meltazo.lblcus.module.login.bean.UserInfo;
import com.meltazo.lblcus.module.register.bena.From;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.volley.toolbox.EntityResponse;
import com.squareup.otto.Subscribe;

public class UserTest {

    private static final String TAG = "UserTest";
    /**
     * Set only by init. The static entry points read it, so calling one before init throws a
     * NullPointerException.
     */
    static Context context;

    public static void init(Context pContext) {
        context = pContext;
    }

    public static void loginTest() {
        new UserTest().login();
    }

    private void login() {
        BusProvide.getBusProvide().register(this);
        // Built through the constructor, not CBRequest.Builder, so myopenid is not pre-filled and
        // is added by hand below. parseObject is overridden to return the response text unparsed,
        // even though StrEntity is passed as the class.
        CBRequest<String> cbRequest = new CBRequest<String>(StrEntity.class ,new CBRequest.IUrlProviderImpl() {
            @Override
            public String getMethodName() {
                return "login";
            }
        }) {
            @Override
            public String parseObject(String data) {
                return data;
            }
        };
        cbRequest.add("myopenid", "10000000001");
        cbRequest.add("password", "123456");
        cbRequest.add("lat", "");
        cbRequest.add("long", "");
        cbRequest.add("umeng", "");
        RequestExecutor.get(context.getApplicationContext()).add(cbRequest);
    }

    /**
     * Same pattern as login but typed as UserInfo, with no override, so CBRequest's own fastjson
     * parsing applies.
     */
    private void register() {
        BusProvide.getBusProvide().register(this);

        CBRequest<UserInfo> cbRequest = new CBRequest<UserInfo>(UserInfo.class ,new CBRequest.IUrlProviderImpl() {
            @Override
            public String getMethodName() {
                return "register";
            }
        });
        cbRequest.add("myopenid", "10000000003");
        cbRequest.add("password", "123456");

        cbRequest.add("fromcode", "123456");
        cbRequest.add("wxname", "abc");
        cbRequest.add("wxAccount", "abczddffgggdsd");
        cbRequest.add("headpic", "");

        cbRequest.add("lat", "");
        cbRequest.add("long", "");
        cbRequest.add("umeng", "");
        RequestExecutor.get(context.getApplicationContext()).add(cbRequest);
    }

    public static void getVCodeTest() {
        new UserTest().getVCode();
    }

    /**
     * Sends the same validatePhone parameters as BaseModel.getVCode, with fixed values. It returns
     * true unconditionally because nothing is checked before queueing.
     */
    public boolean getVCode() {
        BusProvide.getBusProvide().register(this);
        String phoneNumber = "10000000002";
        String code="573621";
        CBRequest<From> request = new CBRequest<From>(From.class, new CBRequest.IUrlProviderImpl() {
                @Override
                public String getMethodName() {
                    return "validatePhone";
                }
            });
            request.add("tel",phoneNumber);
            request.add("code",code);
            request.add("type","1");
            RequestExecutor.get(context.getApplicationContext()).add(request);

        return true;
    }

    public static void getVproductClassTest() {
        new UserTest().getVproductClass();
    }

    public boolean getVproductClass() {
        BusProvide.getBusProvide().register(this);
        CBRequest<ComplexBean> request = new CBRequest<ComplexBean>(ComplexBean.class, new CBRequest.IUrlProviderImpl() {
                @Override
                public String getMethodName() {
                    return "getProductClass";
                }
            })
            {
                @Override
                public ComplexBean parseObject(String data) {
                    // Parses into ComplexBean by naming the class directly instead of going
                    // through getCls.
                    ComplexBean list = JSON.parseObject(data, ComplexBean.class);
                    return list;
                }
            };

        // Reads the user straight from Config.user, so a user must already be set there before
        // this runs.
        request.add("myopenid", Config.user.getMyOpenID());
        RequestExecutor.get(context.getApplicationContext()).add(request);
        return true;
    }
    public static void test() {
        // Passes the static context, so init must have run. getMemberCardInfo does not register
        // this instance on the bus, so its response does not reach responseEvent here.
        new UserTest().getMemberCardInfo(context, "1");
    }

    public boolean getSalesList() {
        BusProvide.getBusProvide().register(this);
        CBRequest<SalesHomeItem> request = new CBRequest<SalesHomeItem>(SalesHomeItem.class, new CBRequest.IUrlProviderImpl() {
                @Override
                public String getMethodName() {
                    return "getProductList";
                }
            }) {
                @Override
                public SalesHomeItem parseObject(String data) {
                    // Uses an anonymous TypeReference rather than the class object to tell
                    // fastjson the target type.
                    SalesHomeItem list = JSON.parseObject(data,new TypeReference<SalesHomeItem>(){});
                    return list;
                }
            };

        // Asks for page 1 with every filter left empty; only myopenid carries a value.
        request.add("page","1");
        request.add("type","");
        request.add("classid","");
        request.add("pclassid","");
        request.add("name","");
        request.add("nearby","");
        request.add("lat","");
        request.add("lng","");
        request.add("myopenid", Config.user.getMyOpenID());
        RequestExecutor.get(context.getApplicationContext()).add(request);
        return true;
    }

    public void getMyCardInfoTest(){
        BusProvide.getBusProvide().register(this);
        CBRequest<CardList> request = new CBRequest<CardList>(CardList.class, new CBRequest.IUrlProviderImpl() {
            @Override
            public String getMethodName() {
                return "getMemberCardList";
            }
        }) {
            @Override
            public CardList parseObject(String data) {
                CardList list = JSON.parseObject(data, CardList.class);
                return list;
            }
        };
        request.add("myopenid", Config.getUser().getMyOpenID());
        // Uses the stored context as it is, while the other request methods pass its application
        // context.
        RequestExecutor.get(context).add(request);
    }

    /**
     * The context parameter hides the static field, so the request is queued through the caller's
     * context.
     */
    public void getMemberCardInfo(Context context, String bussinessId) {
        CBRequest<String> request = new CBRequest<String>(StrEntity.class, new CBRequest.IUrlProviderImpl() {
            @Override
            public String getMethodName() {
                return "getMemberCardInfo";
            }
        })
        {
            @Override
            public String parseObject(String data) {
                return data;
            }
        };
        request.add("myopenid", Config.user.getMyOpenID());
        request.add("businessid", bussinessId);
        RequestExecutor.get(context).add(request);
    }

    /**
     * Runs for each StrEntity the bus delivers while this instance is registered. It unregisters
     * after the first one, so each instance logs at most one response.
     */
    @Subscribe
    public void responseEvent(StrEntity event){
        if (event != null) {
            if (event.error == null) {
                Log.d(TAG, "请求成功了"+event.data);
            } else {
                Log.d(TAG, "请求失败了"+event.error.toString());
            }
        }

        BusProvide.getBusProvide().unregister(this);

    }

    /**
     * Empty subclass used as the class argument of the raw-string requests and as the event type
     * responseEvent subscribes to.
     */
    public static class StrEntity extends EntityResponse<StrEntity> {

    }
}
