// Stand-in for the app's backend: member cards, wallet, coupons, team, ranking, news, feedback, lottery, version.
package backend;

import backend.State.*;
import backend.StubServer.*;
import com.alibaba.fastjson.JSONObject;

import java.util.*;

import static backend.State.money;
import static backend.StubServer.*;

class WalletApi {
    static final List<String> INCOME_STATES = Arrays.asList("待结算", "结算中", "已结算", "提现中", "已提现", "提现失败", "已撤回");
    static final String[] ACCOUNTS = {"支付宝", "微信", "银行卡"};

    static void register(Map<String, Api> m) {
        m.put("getMyCardInfo", r -> {
            User u = r.user();
            int n = 0, integral = 0;
            double money = 0;
            for (Card c : r.st.cards) {
                if (!c.user.equals(u.phone)) continue;
                n++;
                integral += c.integral;
                money += c.balance;
            }
            return ok(o("Count", n, "Integral", integral, "Money", money));
        });
        m.put("getMemberCardList", r -> {
            User u = r.user();
            List<JSONObject> l = new ArrayList<>();
            for (Card c : r.st.cards) if (c.user.equals(u.phone)) l.add(card(r, u, c, false));
            return page(l, r.page(), false);
        });
        m.put("getMemberCardInfo", r -> {
            User u = r.user();
            return ok(card(r, u, r.st.card(u, ShopApi.business(r).id, true), true));
        });
        m.put("getReflectData", r -> {
            User u = r.user();
            double use = 0, month = 0;
            for (Card c : r.st.cards) if (c.user.equals(u.phone)) use += c.keJieSuan;
            String thisMonth = State.fmt("yyyyMM", System.currentTimeMillis()), last = "";
            for (Income i : r.st.incomes) if (i.user.equals(u.phone) && !i.state.equals("已撤回") && State.fmt("yyyyMM", i.time).equals(thisMonth)) month += i.money;
            for (Income i : r.st.withdrawals) if (i.user.equals(u.phone)) last = State.day(i.time);
            return ok(o("UseMoney", money(use), "TotalInMoney", r.st.incomeSum(u, false, null), "UnsettledMoney", money(r.st.incomeSum(u, false, "待结算")),
                    "TotalRefundMoney", r.st.incomeSum(u, false, "已撤回"), "MonthMoney", money(month), "ReflectMoney2", money(UserApi.withdrawn(r.st, u, "已提现")),
                    "ReflectMoney01", money(UserApi.withdrawn(r.st, u, "提现中")), "ReflectMoney", money(UserApi.withdrawn(r.st, u, null)), "ReflectDate", last));
        });
        m.put("addReflect", r -> {
            User u = r.user();
            int type = r.i("ReflectType");
            if (type < 0 || type > 2) throw new Fail("提现方式错误");
            if ((type == 0 ? u.alipayNo : type == 1 ? u.weixinNo : u.bankCard).isEmpty()) throw new Fail("请先设置" + ACCOUNTS[type] + "提现账户");
            List<Card> cards = new ArrayList<>();
            for (String id : r.s("companyIDs").split(",")) {
                Card c = id.trim().matches("\\d+") ? r.st.card(u, Integer.parseInt(id.trim()), false) : null;
                if (c != null && c.keJieSuan > 0) cards.add(c);
            }
            if (cards.isEmpty()) throw new Fail("没有可提现的金额");
            for (Card c : cards) {
                Income w = new Income();
                w.id = r.st.next();
                w.user = u.phone;
                w.businessId = c.businessId;
                w.money = Math.round(c.keJieSuan * 100) / 100.0;
                w.state = "提现中";
                w.type = "提现";
                w.reflectType = type;
                w.orderType = 2;
                w.title = "提现到" + ACCOUNTS[type];
                w.time = System.currentTimeMillis();
                r.st.withdrawals.add(w);
                c.keJieSuan = 0;
            }
            return ok();
        });
        m.put("getNewCouponList", r -> {
            User u = r.user();
            boolean valid = !r.s("type").equals("1");
            int bid = r.i("businessid"), type = r.s("couponType").isEmpty() ? -1 : r.i("couponType");
            List<JSONObject> l = new ArrayList<>();
            for (Coupon c : r.st.coupons) {
                if (c.user.equals(u.phone) && r.st.valid(c) == valid && (bid == 0 || c.businessId == bid) && (type == -1 || c.type == type)) l.add(coupon(r, c, true));
            }
            return page(l, r.page(), false);
        });
        m.put("getCouponInfo", r -> {
            User u = r.user();
            Coupon c = r.st.coupon(r.s("sncode"));
            if (c == null || !c.user.equals(u.phone)) throw new Fail("券不存在");
            return ok(coupon(r, c, false));
        });
        m.put("getMyGroupReport", r -> {
            User u = r.user();
            int one = r.st.invitees(u).size(), all = r.st.team(u).size();
            return ok(o("OneMemberCount", one, "SecondMemberCount", all - one, "TeamMemberCount", all, "TeamInComeCount", money(r.st.incomeSum(u, true, null))));
        });
        m.put("myNewNextList", r -> {
            User u = r.user();
            List<JSONObject> l = new ArrayList<>();
            for (User x : r.st.invitees(u)) {
                double s = 0;
                for (Income i : r.st.incomes) if (i.user.equals(u.phone) && i.from.equals(x.phone) && !i.state.equals("已撤回")) s += i.money;
                l.add(o("Name", x.name, "HeadPic", r.pic(x.head), "SaleUpMoney", money(s), "GroupCount", r.st.invitees(x).size()));
            }
            return page(l, r.page(), false);
        });
        m.put("getGroupInComeList", r -> {
            User u = r.user();
            List<Income> l = new ArrayList<>();
            for (Income i : r.st.incomes) if (i.user.equals(u.phone) && !i.from.equals(u.phone)) l.add(i);
            return incomes(r, u, l);
        });
        m.put("getAllInComeList", r -> {
            User u = r.user();
            String state = r.s("type").isEmpty() ? "" : new String[]{"", "提现中", "已提现", "待结算", "已撤回"}[Math.max(0, Math.min(4, r.i("type")))];
            List<Income> l = new ArrayList<>(r.st.incomes);
            l.addAll(r.st.withdrawals);
            l.removeIf(i -> !i.user.equals(u.phone) || !state.isEmpty() && !i.state.equals(state) || !r.s("BusinessID").isEmpty() && i.businessId != r.i("BusinessID"));
            return incomes(r, u, l);
        });
        m.put("getInComeInfo", r -> {
            User u = r.user();
            List<Income> l = new ArrayList<>(r.st.incomes);
            l.addAll(r.st.withdrawals);
            for (Income i : l) {
                if (i.id != r.i("id") || !i.user.equals(u.phone)) continue;
                JSONObject j = income(r, u, i);
                List<JSONObject> info = new ArrayList<>();
                Order o = r.st.order(i.orderId);
                if (o != null) for (Item it : o.items) info.add(o("Name", it.name, "Price", it.price));
                j.put("InfoList", info);
                return ok(j);
            }
            throw new Fail("记录不存在");
        });
        m.put("getSaleUserList", r -> {
            User u = r.user();
            long today = startOfDay(System.currentTimeMillis()), now = System.currentTimeMillis();
            long from = r.i("time") == 0 ? today - State.DAY : now - (r.i("time") == 1 ? 7 : 30) * State.DAY, to = r.i("time") == 0 ? today : now;
            List<JSONObject> l = new ArrayList<>();
            for (User x : r.st.team(u)) {
                int n = 0;
                for (Order o : r.st.orders) {
                    if (o.user.equals(x.phone) && !o.sale && r.st.paid(o) && !o.state.equals("已退款") && o.time >= from && o.time < to)
                        for (Item i : o.items) n += i.count;
                }
                l.add(o("HeadPic", r.pic(x.head), "Name", x.name, "SaleMoney", r.st.sales(x, from, to), "GroupCount", r.st.invitees(x).size(), "SaleCount", n));
            }
            l.sort((a, b) -> Double.compare(b.getDoubleValue("SaleMoney"), a.getDoubleValue("SaleMoney")));
            return page(l, r.page(), true);
        });
        m.put("getGlobalUserList", r -> {
            User u = r.user();
            List<JSONObject> l = new ArrayList<>();
            for (User x : r.st.allUsers()) l.add(o("HeadPic", r.pic(x.head), "Name", x.name, "SaleMoney", r.st.sales(x, 0, Long.MAX_VALUE), "Phone", x.phone));
            l.sort((a, b) -> Double.compare(b.getDoubleValue("SaleMoney"), a.getDoubleValue("SaleMoney")));
            int no = 0;
            while (!l.get(no).getString("Phone").equals(u.phone)) no++;
            for (JSONObject j : l) j.remove("Phone");
            JSONObject env = page(l, r.page(), false);
            env.put("ReObj", o("SaleMoney", money(r.st.sales(u, 0, Long.MAX_VALUE)), "MyHeadPic", r.pic(u.head), "MyName", u.name, "MyNo", String.valueOf(no + 1),
                    "ReInfo", env.get("ReObj")));
            return env;
        });
        m.put("getNewsList", r -> {
            User u = r.user();
            List<JSONObject> l = new ArrayList<>();
            List<News> ns = new ArrayList<>(r.st.news);
            ns.sort((a, b) -> Long.compare(b.time, a.time));
            for (News n : ns) l.add(o("AddTime", State.fmt("yyyy-MM-dd HH:mm", n.time), "LinkUrl", n.link, "PicPath", r.pic(n.pic)));
            if (r.page() == 1) u.newsRead = r.st.news.size();
            return page(l, r.page(), false);
        });
        m.put("addMsg", r -> {
            User u = r.user();
            if (r.s("content").isEmpty()) throw new Fail("请输入反馈内容");
            r.st.feedback.add(new Log(u.phone, r.s("content"), ""));
            return ok();
        });
        m.put("getGameInfo", r -> {
            User u = r.user();
            Game g = r.st.game;
            List<JSONObject> l = new ArrayList<>();
            // Only prizes are listed: a draw of nothing answers an id the list lacks (the empty block).
            for (Award a : g.awards) if (a.none == 0) l.add(o("ID", a.id, "Name", a.name, "Pic", r.pic(a.pic)));
            return ok(o("ID", g.id, "AllIntegral", u.points, "UsedIntegral", g.cost, "AwardsL", l));
        });
        m.put("addGameLogs", r -> {
            User u = r.user();
            Game g = r.st.game;
            if (r.i("gid") != g.id) throw new Fail("活动不存在");
            if (u.points < g.cost) throw new Fail("积分不足");
            u.points -= g.cost;
            int total = 0;
            for (Award a : g.awards) total += a.weight;
            int pick = r.st.rnd.nextInt(total);
            Award won = g.awards.get(0);
            for (Award a : g.awards) {
                if (pick < a.weight) {
                    won = a;
                    break;
                }
                pick -= a.weight;
            }
            String code = won.none == 1 ? "" : r.st.addCoupon(u, 1, g.businessId, won.name, 0, 0, 30).code;
            Log log = new Log(u.phone, won.name, code);
            log.award = won.id;
            r.st.gameLogs.add(log);
            return ok(o("ID", won.id, "SnCode", code));
        });
        m.put("getVersionInfo", r -> {
            Version v = r.st.version;
            return ok(o("VersionCode", v.code, "VersionName", v.name, "Content", v.content, "DownUrl", r.srv.url() + "/app.apk"));
        });
    }

    static long startOfDay(long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    static JSONObject card(Req r, User u, Card c, boolean detail) {
        Business b = r.st.business(c.businessId);
        int tickets = 0;
        for (Coupon x : r.st.coupons) if (x.user.equals(u.phone) && x.businessId == b.id && r.st.valid(x)) tickets++;
        JSONObject j = o("BusinessID", b.id, "BusinessName", b.name, "BusinessLogo", r.pic(b.logo), "Color", b.color, "KeJieSuan", c.keJieSuan, "Balance", c.balance,
                "DaiJieSuan", c.daiJieSuan, "Integral", c.integral, "SerialNumber", c.serial, "UseDescrip", b.useDescrip, "TicketCount", tickets,
                "BgPic", r.pic(b.bg), "BusinessOpenID", b.openId, "UserID", u.id);
        if (detail) {
            j.put("KeJieSuan", (int) c.keJieSuan);
            j.put("DaiJieSuan", (int) c.daiJieSuan);
            j.putAll(o("No", "NO." + c.serial, "CouponCount", tickets, "Address", b.address, "BusinessTel", b.tel, "Lat", b.lat, "Lng", b.lng, "Type", b.type));
        }
        return j;
    }

    static JSONObject coupon(Req r, Coupon c, boolean hash) {
        Business b = r.st.business(c.businessId);
        String state = r.st.valid(c) ? "未使用" : c.used == 1 ? "已使用" : "已过期";
        return o("PassCode", c.code, "PassName", c.name, "PassState", state, "PassContent", c.content, "EndTime", c.endTime, "CouponType", c.type,
                "BgColor", (hash ? "#" : "") + c.color, "BananerPic", r.pic(c.pic.isEmpty() ? b.bg : c.pic), "BusinessLogo", r.pic(b.logo), "BusinessName", b.name,
                "BusinessTel", b.tel, "Address", b.address, "LbsLat", b.lat, "LbsLong", b.lng, "CompanyID", b.id, "CardID", c.id, "Discount", (int) c.money,
                "MinMoney", (int) c.minMoney, "Quantity", 1, "Quota", (int) c.money, "Type", c.type);
    }

    static JSONObject incomes(Req r, User u, List<Income> l) {
        l.sort((a, b) -> Long.compare(b.time, a.time));
        List<JSONObject> js = new ArrayList<>();
        for (Income i : l) js.add(income(r, u, i));
        return OrderApi.months(page(js, r.page(), false), "InComeList");
    }

    static JSONObject income(Req r, User u, Income i) {
        User from = r.st.user(i.from);
        Business b = r.st.business(i.businessId);
        String head = from != null ? from.head : b != null ? b.logo : "";
        String fromType = from == null ? "提现" : r.st.invitees(u).contains(from) ? "一级会员" : from == u ? "自己" : "二级会员";
        return o("ID", i.id, "OrderID", i.orderId, "Month", State.fmt("yyyy年MM月", i.time), "Date", State.fmt("MM-dd", i.time), "Time", State.fmt("HH:mm", i.time),
                "OrderTitle", i.title, "InComePrice", i.money, "OrderState", i.state, "HeadPic", r.pic(head), "InComeType", i.type, "FromType", fromType,
                "OrderType", i.orderType, "State", INCOME_STATES.indexOf(i.state), "AddTime", State.fmt("yyyy-MM-dd HH:mm:ss", i.time));
    }
}
