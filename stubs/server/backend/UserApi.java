// Stand-in for the app's backend: accounts, profile, addresses, favourites and follows.
package backend;

import backend.State.*;
import backend.StubServer.*;
import com.alibaba.fastjson.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.*;

import static backend.StubServer.*;

class UserApi {
    static void register(Map<String, Api> m) {
        m.put("login", r -> {
            User u = r.st.user(r.s("myopenid"));
            // A changed number replaces the old one as the login (the old key still names the account).
            if (u == null || !number(u).equals(r.s("myopenid"))) throw new Fail("用户不存在");
            if (!r.s("type").equals("1") && !u.password.equals(r.s("password"))) throw new Fail("密码错误");
            return ok(user(r, u, true));
        });
        m.put("register", r -> {
            String phone = r.s("myopenid");
            if (!phone.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
            if (r.s("password").isEmpty()) throw new Fail("请输入密码");
            if (r.st.user(phone) != null) throw new Fail("该手机号已注册");
            User inviter = r.st.userByCode(r.s("fromcode"));
            if (!r.s("fromcode").isEmpty() && inviter == null) throw new Fail("邀请码不存在");
            User u = new User();
            u.id = r.st.next();
            u.phone = phone;
            u.password = r.s("password");
            u.name = r.s("wxname").isEmpty() ? "用户" + phone.substring(7) : r.s("wxname");
            u.head = r.s("headpic").isEmpty() ? "/img/head" + u.id + ".png" : r.s("headpic");
            u.wxNickName = r.s("wxname");
            u.weixinNo = r.s("wxaccount");
            u.wxAccount = r.s("wxaccount");
            do u.code = "A" + (10000 + r.st.rnd.nextInt(90000)); while (r.st.userByCode(u.code) != null);
            u.inviter = inviter == null ? "" : inviter.code;
            u.isFirstLogin = 1;
            u.activityId = r.st.activities.isEmpty() ? 0 : r.st.activities.get(0).id;
            u.time = System.currentTimeMillis();
            r.st.users.put(phone, u);
            return ok(user(r, u, true));
        });
        m.put("validatePhone", r -> {
            if (r.s("tel").isEmpty()) throw new Fail("请输入手机号");
            if (r.s("code").isEmpty()) throw new Fail("验证码不能为空");
            r.st.sms.add(new Log(r.s("tel"), "您的验证码是" + r.s("code"), r.s("code")));
            return ok();
        });
        m.put("updatePassword", r -> {
            User u = r.user();
            if (r.s("newpassword").isEmpty()) throw new Fail("请输入新密码");
            if (!r.s("isfoget").equals("1") && !u.password.equals(r.s("password"))) throw new Fail("原密码错误");
            u.password = r.s("newpassword");
            return ok();
        });
        m.put("getMyInfo", r -> {
            User u = r.user();
            int[] n = new int[6];
            for (Order o : r.st.orders) {
                if (!o.user.equals(u.phone) || o.sale) continue;
                int i = Arrays.asList(State.ORDER_STATES).indexOf(o.state);
                if (i >= 0) n[i]++;
                if (o.state.equals("退款中")) n[4]++;
            }
            for (Coupon c : r.st.coupons) if (c.user.equals(u.phone) && c.type == 0 && r.st.valid(c)) n[5]++;
            double money = 0;
            for (Card c : r.st.cards) if (c.user.equals(u.phone)) money += c.keJieSuan;
            return ok(o("WeiZhiFuCount", n[0], "DaiFaHuoCount", n[1], "DaiShouHuoCount", n[2], "DaiPingJiaCount", n[3], "WeiQuanCount", n[4],
                    "ProductCardCount", n[5], "NewsCount", Math.max(0, r.st.news.size() - u.newsRead), "IsVip", hasCard(r.st, u) ? 1 : 0,
                    "Money", (int) money, "TotalInMoney", (int) r.st.incomeSum(u, false, null), "TotalInOutMoney", (int) withdrawn(r.st, u, null),
                    "TotalRefundMoney", (int) r.st.incomeSum(u, false, "已撤回"), "YestodayMoney", (int) yesterday(r.st, u)));
        });
        m.put("updateUser", r -> {
            User u = r.user();
            if (r.p.containsKey("xinming")) {
                if (r.s("xinming").isEmpty()) throw new Fail("昵称不能为空");
                u.name = r.s("xinming");
            }
            if (r.p.containsKey("headpicurl")) u.head = r.s("headpicurl");
            return ok();
        });
        m.put("updatePhone", r -> {
            User u = r.user();
            String phone = r.s("phone");
            if (!phone.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
            if (r.st.user(phone) != null && r.st.user(phone) != u) throw new Fail("该手机号已注册");
            u.tel = phone;
            r.st.users.put(phone, u);
            return ok();
        });
        m.put("updateReflectType", r -> {
            User u = r.user();
            if (r.p.containsKey("bankcard")) {
                if (r.s("bankcard").isEmpty() || r.s("cardname").isEmpty()) throw new Fail("请填写完整的银行卡信息");
                u.bankCard = r.s("bankcard");
                u.bankName = r.s("bankname");
                u.cardName = r.s("cardname");
            } else if (r.p.containsKey("wxaccount")) {
                if (r.s("wxaccount").isEmpty()) throw new Fail("请先授权微信");
                u.weixinNo = r.s("wxaccount");
                u.wxAccount = r.s("wxaccount");
                u.wxNickName = r.s("wxusername");
            }
            // With neither, only reports: the Alipay account comes from the 0.01 authorization payment's notify.
            return ok(user(r, u, false));
        });
        m.put("address", r -> {
            User u = r.user();
            Address a = null;
            for (Address x : u.addresses) if (x.id == r.i("id")) a = x;
            if (r.s("type").equals("del")) {
                if (a == null) throw new Fail("地址不存在");
                u.addresses.remove(a);
                if (a.type == 1 && !u.addresses.isEmpty()) u.addresses.get(0).type = 1;
                return ok(o("ID", a.id));
            }
            if (r.s("name").isEmpty() || r.s("tel").isEmpty() || r.s("address").isEmpty()) throw new Fail("请填写完整的收货信息");
            if (r.i("id") == 0) {
                a = new Address();
                a.id = r.st.next();
                for (Address x : u.addresses) x.type = 0;
                a.type = 1;
                u.addresses.add(a);
            } else if (a == null) {
                throw new Fail("地址不存在");
            }
            a.name = r.s("name");
            a.tel = r.s("tel");
            a.sex = r.i("sex") == 2 ? 2 : 1;
            a.address = r.s("address");
            return ok(o("ID", a.id));
        });
        m.put("updateAddressType", r -> {
            User u = r.user();
            Address a = null;
            for (Address x : u.addresses) if (x.id == r.i("id")) a = x;
            if (a == null) throw new Fail("地址不存在");
            for (Address x : u.addresses) x.type = x == a ? 1 : 0;
            return ok(o("ID", a.id));
        });
        m.put("myProductList", r -> {
            User u = r.user();
            List<JSONObject> l = new ArrayList<>();
            for (int i = u.favourites.size() - 1; i >= 0; i--) {
                Product p = r.st.product(u.favourites.get(i));
                if (p != null) l.add(ShopApi.stub(r, p, u));
            }
            return page(l, r.page(), true);
        });
        m.put("getMyBusiness", r -> {
            User u = r.user();
            List<JSONObject> l = new ArrayList<>();
            for (int i = u.follows.size() - 1; i >= 0; i--) {
                Business b = r.st.business(u.follows.get(i));
                if (b != null) l.add(ShopApi.store(r, b, u));
            }
            return page(l, r.page(), true);
        });
        m.put("addProduct", r -> {
            User u = r.user();
            Product p = r.st.product(r.i("productid"));
            if (p == null) throw new Fail("商品不存在");
            if (r.s("type").equals("1")) {
                if (!u.favourites.contains(p.id)) u.favourites.add(p.id);
            } else if (r.s("type").equals("2")) {
                u.favourites.remove((Integer) p.id);
            } else {
                throw new Fail("参数错误");
            }
            return ok();
        });
        m.put("focusUser", r -> {
            User u = r.user();
            Business b = r.st.business(r.i("businessid"));
            if (b == null) throw new Fail("商家不存在");
            if (r.s("isfocus").equals("1")) {
                if (!u.follows.contains(b.id)) u.follows.add(b.id);
            } else {
                u.follows.remove((Integer) b.id);
            }
            return ok();
        });
    }

    static boolean hasCard(State st, User u) {
        for (Card c : st.cards) if (c.user.equals(u.phone)) return true;
        return false;
    }

    static double withdrawn(State st, User u, String state) {
        double m = 0;
        for (Income i : st.withdrawals) if (i.user.equals(u.phone) && (state == null ? !i.state.equals("已撤回") && !i.state.equals("提现失败") : i.state.equals(state))) m += i.money;
        return Math.round(m * 100) / 100.0;
    }

    static double yesterday(State st, User u) {
        long today = WalletApi.startOfDay(System.currentTimeMillis());
        double m = 0;
        for (Income i : st.incomes) if (i.user.equals(u.phone) && i.time >= today - State.DAY && i.time < today && !i.state.equals("已撤回")) m += i.money;
        return m;
    }

    static String invite(User u) {
        return "http://wap.partner.example/Wap/app.aspx?code=" + u.code;
    }

    /** The number the account logs in with: the one it was made with, or the one it was changed to. */
    static String number(User u) {
        return u.tel.isEmpty() ? u.phone : u.tel;
    }

    static JSONObject user(Req r, User u, boolean withAddresses) {
        User in = r.st.userByCode(u.inviter);
        String qr = r.srv.url() + "/BarCodeHandler.ashx?w=300&h=300&t=" + URLEncoder.encode(invite(u), StandardCharsets.UTF_8);
        JSONObject j = o("MyOpenID", number(u), "Password", u.password, "Name", u.name, "HeadImg", r.pic(u.head), "RquestCode", u.code, "TuiGuanQrCode", qr,
                "BankCard", u.bankCard, "BankName", u.bankName, "CardName", u.cardName, "AlipayNo", u.alipayNo, "WeixinNo", u.weixinNo, "WxNickName", u.wxNickName,
                "IsFirstLogin", u.isFirstLogin, "ActivityID", u.activityId, "Age", "", "AgentName", in == null ? "" : in.name, "AgentTel", in == null ? "" : in.phone,
                "IsAlipay", u.alipayNo.isEmpty() ? 0 : 1, "IsBoss", 0, "IsUsedRight", 0, "IsWeixin", u.weixinNo.isEmpty() ? 0 : 1, "LaoBanNO", "",
                "QrCodeUrl", qr, "Sex", u.sex, "TotalNextCount", String.valueOf(r.st.invitees(u).size()));
        if (withAddresses) {
            List<JSONObject> l = new ArrayList<>();
            for (Address a : u.addresses) l.add(o("ID", a.id, "Name", a.name, "Tel", a.tel, "Sex", a.sex, "Address", a.address, "Type", a.type));
            j.put("addresslist", l);
        }
        return j;
    }
}
