/*
 * Checks core plumbing without the fake backend: a lottery request sent to a local HTTP server,
 * whose JSON answer must reach the bus as a LotteryInfo; a saved login restored by the
 * application's onCreate; and request names resolved to paths. The test object itself subscribes
 * to the bus, and onAnswer collects each answer into a list that the first test polls.
 */
package com.meltazo.lblcus.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.j256.ormlite.dao.Dao;
import com.meltazo.lblcus.common.bus.BusProvide;
import com.meltazo.lblcus.common.db.CBOpenDatabaseHelper;
import com.meltazo.lblcus.module.game.bean.LotteryInfo;
import com.meltazo.lblcus.module.game.bean.LotteryModel;
import com.meltazo.lblcus.module.login.bean.Address;
import com.meltazo.lblcus.module.login.bean.LoginModel;
import com.meltazo.lblcus.module.login.bean.UserInfo;
import com.meltazo.lblcus.utils.SPUtils;
import com.squareup.otto.Subscribe;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** The app's core: requests, the bus, the saved login and the path map. */
@RunWith(RobolectricTestRunner.class)
public class CoreTest {
    private final App app = (App) RuntimeEnvironment.getApplication();
    /**
     * Filled on the main looper by onAnswer; the first test waits until it is no longer empty.
     */
    private final List<LotteryInfo> answers = new ArrayList<>();

    @Subscribe
    public void onAnswer(LotteryInfo answer) {
        answers.add(answer);
    }

    @Test
    public void aSignedRequestsAnswerReachesItsSubscriberAsTheBean() throws Exception {
        final String[] form = new String[1];
        // Port 0 lets the system pick a free port; the handler keeps the raw form body for the
        // signature checks and replies with a fixed success JSON.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/addGameLogs", exchange -> {
            form[0] = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] body = "{\"Success\":1,\"ErrMsg\":\"已抽奖\",\"ReObj\":{\"ID\":7,\"SnCode\":\"SN7\"}}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        http.start();
        // The app's base address is set through the api.example system property to this server
        // before the request is made, so the request lands here.
        System.setProperty("api.example", "http://127.0.0.1:" + http.getAddress().getPort());
        // Registering before the request means no answer can be posted while there is no
        // subscriber.
        BusProvide.getBusProvide().register(this);

        new LotteryModel(app).addLottery("3");
        // Polls at most 300 times, 10 ms apart (about 3 s), idling the main looper each time so
        // that an answer posted to it is delivered to onAnswer.
        for (int i = 0; i < 300 && answers.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        http.stop(0);

        // The envelope's Success and ErrMsg and the ReObj's SnCode are mapped onto the bean's
        // data.
        LotteryInfo answer = answers.get(0);
        assertEquals(1, answer.data.getSuccess());
        assertEquals("已抽奖", answer.data.getErrMsg());
        assertEquals("SN7", answer.data.getReObj().getSnCode());
        // The body is a URL-encoded form; a TreeMap sorts the decoded fields by key, which is the
        // order the signature uses.
        Map<String, String> params = new TreeMap<>();
        for (String pair : form[0].split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
        }
        assertEquals("3", params.get("gid"));
        assertTrue(params.get("deviceid").startsWith("android_"));
        // The timestamp is in seconds and must be within a minute of now.
        long sent = Long.parseLong(params.get("timeStamp"));
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - sent) < 60);
        // The sign is the uppercase hex MD5 of every other field written as key=value& in key
        // order, trailing & included; with deviceid, gid=3 and timeStamp that is
        // "deviceid=…&gid=3&timeStamp=…&".
        String sign = params.remove("sign");
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            signed.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        StringBuilder md5 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(signed.toString().getBytes(StandardCharsets.UTF_8))) {
            md5.append(String.format("%02X", b));
        }
        assertEquals(md5.toString(), sign);
    }

    @Test
    public void theSavedLoginWithItsAddressesComesBackWhenTheAppStarts() throws Exception {
        UserInfo user = JSON.parseObject("{\"MyOpenID\":\"13900000009\",\"Password\":\"pw\",\"Name\":\"小明\","
                + "\"addresslist\":[{\"ID\":5,\"Name\":\"小明\",\"Tel\":\"13900000009\",\"Sex\":1,"
                + "\"Address\":\"北京市 北京市 东城区 长安街1号\",\"Type\":1}]}", UserInfo.class);
        // Saves the user with its address list, then records the login id and clears the in-memory
        // user so that onCreate has to load both back.
        assertTrue(new LoginModel(app).saveLoginInfo(user));
        SPUtils.put(app, "login_id", "13900000009");
        Config.user = null;

        app.onCreate();

        assertEquals("小明", Config.getUser().getName());
        Address address = Config.getUser().getAddresslist().iterator().next();
        assertEquals(5, address.getId());
        assertEquals("北京市 北京市 东城区 长安街1号", address.getAddress());
        // The address's Type is also read from the database row found by id_ 5.
        Dao<Address, Integer> dao = CBOpenDatabaseHelper.getInstance(app).getDao(Address.class);
        assertEquals(1, dao.queryForEq("id_", 5).get(0).getType());
    }

    @Test
    public void requestNamesMapToThePathsOfThePathConfigAsset() {
        // Names resolve to the paths listed in the path config asset.
        assertEquals("/login", Config.getConfig().getPathByName("login"));
        assertEquals("/createNewOnlineOrder", Config.getConfig().getPathByName("createNewOnlineOrder"));
    }
}
