// Stand-in for the app's backend: checkout, orders, after-sales and pay records.
package backend;

import backend.State.*;
import backend.StubServer.*;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.*;

import static backend.State.money;
import static backend.StubServer.*;

class OrderApi {
    static final List<String> AFTER_SALES = Arrays.asList("待发货", "待收货", "已收货", "已完成", "退款中", "已退款");

    static class Line {
        Product p;
        String sku;
        int count;
        CartItem cart;

        double sum(State st) {
            return st.price(p, sku) * count;
        }
    }

    static void register(Map<String, Api> m) {
        m.put("getPostMoney", r -> {
            User u = r.user();
            address(u, r.i("addressid"));
            List<JSONObject> l = new ArrayList<>();
            for (List<Line> g : groups(r.st, lines(r, u, "num")).values()) {
                Business b = r.st.business(g.get(0).p.businessId);
                double cut = cut(r.st, b, g);
                l.add(o("BusinessID", b.id, "PostMoney", b.postMoney, "FullCutMoney", cut, "FullCutName", cut > 0 ? ShopApi.cuts(b).get(0) : ""));
            }
            return ok(l);
        });
        m.put("getOrderCouponList", r -> {
            User u = r.user();
            List<JSONObject> l = new ArrayList<>();
            for (List<Line> g : groups(r.st, lines(r, u, "num")).values()) {
                int bid = g.get(0).p.businessId;
                List<JSONObject> cs = new ArrayList<>();
                for (Coupon c : usable(r.st, u, bid, sum(r.st, g))) cs.add(o("ID", c.id, "BusinessID", bid, "Money", c.money, "Name", c.name));
                if (!cs.isEmpty()) l.add(o("BusinessID", bid, " CouponL", cs, "CouponL", cs));
            }
            return ok(l);
        });
        m.put("createNewOnlineOrder", r -> {
            User u = r.user();
            Address a = null;
            for (Address x : u.addresses) if (x.id == r.i("addressid")) a = x;
            Map<Integer, List<Line>> groups = groups(r.st, lines(r, u, "buynum"));
            JSONArray info = r.s("postinfo").isEmpty() ? new JSONArray() : JSON.parseArray(r.s("postinfo"));
            List<Order> made = new ArrayList<>();
            Map<Order, Coupon> used = new HashMap<>();
            for (List<Line> g : groups.values()) {
                Business b = r.st.business(g.get(0).p.businessId);
                String desc = r.s("desc"), couponId = r.s("couponid");
                int postType = r.i("posttype");
                for (Object x : info) {
                    JSONObject j = lower((JSONObject) x);
                    if (j.getIntValue("businessid") != b.id) continue;
                    desc = j.getString("desc");
                    couponId = j.getString("couponid");
                    postType = j.getIntValue("type");
                }
                if (postType == 1 && b.type != 1) throw new Fail("该商家不支持到店自提");
                if (postType == 0 && a == null) throw new Fail("请选择收货地址");
                Order o = new Order();
                o.user = u.phone;
                o.businessId = b.id;
                o.postType = postType;
                o.desc = desc == null ? "" : desc;
                o.addressId = a == null ? 0 : a.id;
                o.address = a == null ? "" : a.name + " " + a.tel + " " + a.address;
                o.postMoney = postType == 1 ? 0 : b.postMoney;
                o.cut = cut(r.st, b, g);
                for (Line l : g) o.items.add(item(r.st, l));
                if (couponId != null && !couponId.isEmpty() && !couponId.equals("0")) {
                    Coupon c = null;
                    for (Coupon x : usable(r.st, u, b.id, sum(r.st, g))) if (String.valueOf(x.id).equals(couponId)) c = x;
                    if (c == null) throw new Fail("优惠券不可用");
                    o.couponId = c.id;
                    o.coupon = Math.min(c.money, o.money());
                    used.put(o, c);
                }
                made.add(o);
            }
            String payId = made.size() > 1 ? "P" + (100000 + r.st.next()) : "";
            double total = 0;
            for (Order o : made) {
                o.id = String.valueOf(100000 + r.st.next());
                o.payId = payId;
                o.time = System.currentTimeMillis();
                total += o.money();
                if (used.containsKey(o)) used.get(o).used = 1;
                r.st.orders.add(o);
            }
            for (List<Line> g : groups.values()) {
                for (Line l : g) {
                    r.st.addStock(l.p, l.sku, -l.count);
                    if (l.cart != null) r.st.carts.remove(l.cart);
                }
            }
            return ok(o("OrderID", payId.isEmpty() ? made.get(0).id : payId, "OrderMoney", money(total)));
        });
        m.put("createNewOrder", r -> {
            User u = r.user();
            Line l = lines(r, u, "buynum").get(0);
            Order o = new Order();
            o.id = String.valueOf(100000 + r.st.next());
            o.user = u.phone;
            o.sale = true;
            o.businessId = l.p.businessId;
            o.items.add(item(r.st, l));
            o.time = System.currentTimeMillis();
            r.st.orders.add(o);
            r.st.addStock(l.p, l.sku, -l.count);
            String link = "http://wap.shop.example/App/Pay.aspx?orderid=" + o.id;
            return ok(o("OrderID", o.id, "OrderQrcodePic", r.srv.url() + "/BarCodeHandler.ashx?w=240&h=240&t=" + URLEncoder.encode(link, StandardCharsets.UTF_8)));
        });
        m.put("getNewOrderList", r -> {
            User u = r.user();
            String state = "";
            if (!r.s("type").equals("2")) {
                if (r.i("state") < 0 || r.i("state") > 3 || r.s("state").isEmpty()) throw new Fail("参数错误");
                state = State.ORDER_STATES[r.i("state")];
            }
            List<JSONObject> l = new ArrayList<>();
            for (Order o : mine(r.st, u)) {
                if (!o.sale && (state.isEmpty() ? AFTER_SALES.contains(o.state) : o.state.equals(state))) l.add(order(r, o));
            }
            return page(l, r.page(), false);
        });
        m.put("getAllOrderList", r -> {
            User u = r.user();
            List<JSONObject> l = new ArrayList<>();
            for (Order o : mine(r.st, u)) {
                Business b = r.st.business(o.businessId);
                Item i = o.items.get(0);
                int n = 0;
                for (Item x : o.items) n += x.count;
                l.add(o("OrderType", o.sale ? 0 : 1, "Date", State.fmt("MM-dd", o.time), "Time", State.fmt("HH:mm", o.time),
                        "ProductTitle", i.name + (o.items.size() > 1 ? "等" + o.items.size() + "件商品" : ""), "OrderPrice", money(o.money()), "OrderState", o.state,
                        "Month", State.fmt("yyyy年MM月", o.time), "OrderID", o.id, "BusinessLogo", r.pic(b.logo), "BusinessName", b.name,
                        "CreateTime", State.fmt("yyyy-MM-dd HH:mm:ss", o.time), "ExpressNumber", o.express, "IsDiscuss", o.stars > 0 || o.state.equals("已完成") ? 1 : 0,
                        "IsUse", 0, "OrderTime", State.fmt("yyyy-MM-dd HH:mm", o.time), "ProductNum", n, "ProductPic", r.pic(i.pic), "ProductPrice", money(i.price),
                        "State", Arrays.asList(State.ORDER_STATES).indexOf(o.state)));
            }
            return months(page(l, r.page(), false), "OrderList");
        });
        m.put("cancelOrder", r -> {
            List<Order> os = orders(r);
            for (Order o : os) if (!o.state.equals("待付款")) throw new Fail("订单状态已改变，不能取消");
            for (Order o : os) {
                o.state = "已取消";
                for (Item i : o.items) {
                    Product p = r.st.product(i.productId);
                    if (p != null) r.st.addStock(p, i.skuIds, i.count);
                }
                for (Coupon c : r.st.coupons) if (c.id == o.couponId) c.used = 0;
            }
            return ok();
        });
        m.put("orderNotice", r -> {
            Order o = orders(r).get(0);
            if (!o.state.equals("待发货")) throw new Fail("该订单不需要提醒发货");
            long now = System.currentTimeMillis();
            if (now - o.remindTime < State.DAY) throw new Fail(-6, "24小时后再通知");
            o.remindTime = now;
            return ok();
        });
        m.put("updateOrder", r -> {
            Order o = orders(r).get(0);
            if (!r.s("state").equals("3") || !o.state.equals("待收货")) throw new Fail("订单状态错误");
            o.state = "已收货";
            settle(r.st, o);
            return ok();
        });
        m.put("addProductDiscussList", r -> {
            Order o = orders(r).get(0);
            if (!o.state.equals("已收货")) throw new Fail("该订单不能评价");
            o.stars = Math.max(0, Math.min(5, r.i("stars")));
            o.review = r.s("desc");
            o.state = "已完成";
            return ok();
        });
        m.put("submitRefundOrder", r -> {
            Order o = orders(r).get(0);
            if (!o.state.equals("待发货") && !o.state.equals("已收货")) throw new Fail(-4, "该订单不能申请维权");
            o.state = "退款中";
            o.reason = r.s("reason");
            for (Income i : r.st.incomes) {
                if (!i.orderId.equals(o.id) || !i.state.equals("待结算")) continue;
                i.state = "已撤回";
                Card c = r.st.card(r.st.user(i.user), i.businessId, true);
                c.daiJieSuan = Math.max(0, c.daiJieSuan - i.money);
            }
            return ok();
        });
        m.put("getExpressInfo", r -> {
            Order o = orders(r).get(0);
            if (o.express.isEmpty()) throw new Fail("暂无物流信息");
            String[] steps = {"您的订单已提交", "商家已发货，快递单号" + o.express, "快件已到达转运中心", "快件派送中，请保持电话畅通"};
            List<JSONObject> l = new ArrayList<>();
            for (int i = 0; i < steps.length; i++) {
                long t = o.time + i * State.DAY / 2;
                if (t <= System.currentTimeMillis()) l.add(0, o("Time", State.fmt("yyyy-MM-dd HH:mm:ss", t), "Status", steps[i]));
            }
            return ok(o("Result", o("Number", o.express, "List", l)));
        });
        m.put("updateOrderPayType", r -> {
            List<Order> os = orders(r);
            if (!r.s("paytype").equals("0") && !r.s("paytype").equals("1")) throw new Fail("支付方式错误");
            for (Order o : os) if (!o.state.equals("待付款")) throw new Fail("订单已支付或已取消");
            for (Order o : os) o.payType = r.i("paytype");
            return ok();
        });
        m.put("getNewOrderDetail", r -> {
            List<JSONObject> l = new ArrayList<>();
            for (Order o : orders(r)) {
                if (o.state.equals("待付款")) throw new Fail("订单未支付");
                if (o.state.equals("已取消")) throw new Fail("订单已取消");
                for (JSONObject j : infoList(r, o)) {
                    j.put("OrderState", o.state);
                    j.put("OrderMoney", money(o.money()));
                    j.put("BusinessName", r.st.business(o.businessId).name);
                    l.add(j);
                }
            }
            return ok(l);
        });
    }

    static void check(State st, Product p, String sku, int count) {
        if (p == null) throw new Fail("商品不存在");
        if (p.onSale != 1) throw new Fail("商品已下架");
        if (!p.combos.isEmpty() && st.combo(p, sku) == null) throw new Fail("请选择规格");
        if (count < 1) throw new Fail("购买数量错误");
        if (p.buyLimit > 0 && count > p.buyLimit) throw new Fail("超出限购数量" + p.buyLimit + "件");
        if (count > st.stock(p, sku)) throw new Fail("库存不足");
    }

    static Address address(User u, int id) {
        for (Address a : u.addresses) if (a.id == id) return a;
        throw new Fail("地址不存在");
    }

    static List<Line> lines(Req r, User u, String numKey) {
        List<Line> l = new ArrayList<>();
        if (!r.s("cartids").isEmpty()) {
            List<String> ids = Arrays.asList(r.s("cartids").split(","));
            for (CartItem c : r.st.carts) if (c.user.equals(u.phone) && ids.contains(String.valueOf(c.id))) l.add(line(r.st, r.st.product(c.productId), c.skuIds, c.count, c));
            if (l.isEmpty()) throw new Fail("购物车商品不存在");
        } else {
            l.add(line(r.st, r.st.product(r.i("productid")), r.s("skuids"), r.i(numKey), null));
        }
        return l;
    }

    static Line line(State st, Product p, String sku, int count, CartItem cart) {
        check(st, p, sku, count);
        Line l = new Line();
        l.p = p;
        l.sku = sku;
        l.count = count;
        l.cart = cart;
        return l;
    }

    static Map<Integer, List<Line>> groups(State st, List<Line> lines) {
        Map<Integer, List<Line>> g = new LinkedHashMap<>();
        for (Line l : lines) g.computeIfAbsent(l.p.businessId, k -> new ArrayList<>()).add(l);
        return g;
    }

    static double sum(State st, List<Line> g) {
        double s = 0;
        for (Line l : g) s += l.sum(st);
        return s;
    }

    static double cut(State st, Business b, List<Line> g) {
        return b.cutAt > 0 && sum(st, g) >= b.cutAt ? b.cutMoney : 0;
    }

    static List<Coupon> usable(State st, User u, int businessId, double sum) {
        List<Coupon> l = new ArrayList<>();
        for (Coupon c : st.coupons) if (c.user.equals(u.phone) && c.type == 2 && c.businessId == businessId && st.valid(c) && c.minMoney <= sum) l.add(c);
        return l;
    }

    static Item item(State st, Line l) {
        Item i = new Item();
        i.productId = l.p.id;
        i.name = l.p.title;
        i.pic = l.p.pics.get(0);
        i.price = st.price(l.p, l.sku);
        i.count = l.count;
        i.skuIds = l.sku;
        i.skuName = st.skuName(l.p, l.sku);
        return i;
    }

    static JSONObject lower(JSONObject j) {
        JSONObject r = new JSONObject();
        for (Map.Entry<String, Object> e : j.entrySet()) r.put(e.getKey().toLowerCase(), e.getValue());
        return r;
    }

    static List<Order> mine(State st, User u) {
        List<Order> l = new ArrayList<>();
        for (Order o : st.orders) if (o.user.equals(u.phone)) l.add(o);
        l.sort((a, b) -> Long.compare(b.time, a.time));
        return l;
    }

    static List<Order> orders(Req r) {
        User u = r.user();
        List<Order> l = new ArrayList<>();
        for (Order o : r.st.ordersFor(r.s("orderid"))) if (o.user.equals(u.phone)) l.add(o);
        if (l.isEmpty()) throw new Fail("订单不存在");
        return l;
    }

    static List<JSONObject> infoList(Req r, Order o) {
        List<JSONObject> l = new ArrayList<>();
        for (Item i : o.items)
            l.add(o("OrderID", o.id, "CompanyID", o.businessId, "ProductID", i.productId, "ProductName", i.name, "Pic", r.pic(i.pic), "Price", money(i.price),
                    "ProductCount", i.count, "SkuNameS", i.skuName, "PassCode", i.passCode));
        return l;
    }

    static JSONObject order(Req r, Order o) {
        Business b = r.st.business(o.businessId);
        int n = 0;
        for (Item i : o.items) n += i.count;
        return o("OrderID", o.id, "OrderMoney", money(o.money()), "OrderState", o.state, "PostMoney", money(o.postMoney), "BusinessName", b.name,
                "BusinessLogo", r.pic(b.logo), "CompanyID", b.id, "ProductCount", n, "PayType", o.payType, "AddTime", State.fmt("yyyy-MM-dd HH:mm:ss", o.time),
                "InfoList", infoList(r, o));
    }

    /** Regroups the page in ReObj into consecutive months: [{Month, key:[...]}]. */
    @SuppressWarnings("unchecked")
    static JSONObject months(JSONObject env, String key) {
        List<JSONObject> groups = new ArrayList<>();
        for (JSONObject j : (List<JSONObject>) env.get("ReObj")) {
            if (groups.isEmpty() || !groups.get(groups.size() - 1).getString("Month").equals(j.getString("Month")))
                groups.add(o("Month", j.getString("Month"), key, new JSONArray()));
            groups.get(groups.size() - 1).getJSONArray(key).add(j);
        }
        env.put("ReObj", groups);
        return env;
    }

    /** Receipt confirmed: pending commissions of the order are settled onto the inviter's member card. */
    static void settle(State st, Order o) {
        boolean any = false;
        for (Income i : st.incomes) {
            if (!i.orderId.equals(o.id) || !i.state.equals("待结算")) continue;
            any = true;
            i.state = "已结算";
            Card c = st.card(st.user(i.user), i.businessId, true);
            c.daiJieSuan = Math.max(0, c.daiJieSuan - i.money);
            c.keJieSuan += i.money;
        }
        User buyer = st.user(o.user), inviter = buyer == null ? null : st.userByCode(buyer.inviter);
        if (any || inviter == null) return;
        for (Item it : o.items) {
            Product p = st.product(it.productId);
            Combo k = p == null ? null : st.combo(p, it.skuIds);
            double com = (k != null ? k.commission : p != null ? p.commission : 0) * it.count;
            if (com > 0) st.card(inviter, o.businessId, true).keJieSuan += st.income(inviter, buyer, o, it.name, com, "已结算").money;
        }
    }
}
