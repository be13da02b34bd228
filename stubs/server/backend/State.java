// Stand-in for the app's backend: the in-memory model, seeded from stubs/server/seed.json.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.*;

public class State {
    public static int PAGE_SIZE = 5;
    static final long DAY = 86400000L;
    public static final String[] ORDER_STATES = {"待付款", "待发货", "待收货", "已收货"};

    public static class Address {
        public int id, sex, type;
        public String name = "", tel = "", address = "";
    }

    public static class User {
        public int id, points, isFirstLogin, activityId, newsRead;
        public String phone = "", tel = "", password = "", name = "", head = "", code = "", inviter = "", sex = "1";
        public String bankCard = "", bankName = "", cardName = "", alipayNo = "", weixinNo = "", wxNickName = "", wxAccount = "";
        public List<Address> addresses = new ArrayList<>();
        public List<Integer> favourites = new ArrayList<>(), follows = new ArrayList<>();
        public double ago;
        public long time;
    }

    public static class Business {
        public int id, type, wifi, park;
        public String name = "", logo = "", bg = "", desc = "", address = "", tel = "", lat = "", lng = "", openId = "", color = "", useDescrip = "";
        public List<String> shopPics = new ArrayList<>();
        public double postMoney, cutAt, cutMoney;
    }

    public static class Sku {
        public int id;
        public String name = "";
        public List<Sku> children = new ArrayList<>();
    }

    public static class Combo {
        public String skuIds = "";
        public double price, oldPrice, commission;
        public int stock;
    }

    public static class Product {
        public int id, businessId, stock, buyLimit, saleCount, isNew, onSale = 1, isRefund = 1;
        public String title = "", city = "", province = "", guid = "";
        public double price, oldPrice, commission;
        public List<String> pics = new ArrayList<>(), notices = new ArrayList<>();
        public List<List<String>> params = new ArrayList<>();
        public List<Sku> skus = new ArrayList<>();
        public List<Combo> combos = new ArrayList<>();
    }

    public static class CartItem {
        public int id, productId, count;
        public String user = "", skuIds = "";
    }

    public static class Item {
        public int productId, count;
        public double price;
        public String name = "", pic = "", skuIds = "", skuName = "", passCode = "";
    }

    public static class Order {
        public String id = "", user = "", payId = "", state = "待付款", address = "", desc = "", express = "", review = "", reason = "";
        public int businessId, couponId, addressId, postType, payType = -1, stars;
        public boolean sale;
        public double postMoney, cut, coupon;
        public List<Item> items = new ArrayList<>();
        public double ago;
        public long time, remindTime;

        public double money() {
            double m = postMoney - cut - coupon;
            for (Item i : items) m += i.price * i.count;
            return Math.max(0, Math.round(m * 100) / 100.0);
        }
    }

    public static class Coupon {
        public int id, type, businessId, used, activityId;
        public String code = "", user = "", name = "", content = "", endTime = "", color = "F39C12", pic = "";
        public double money, minMoney;
        public int days;
    }

    public static class Card {
        public String user = "", serial = "";
        public int businessId, integral;
        public double balance, keJieSuan, daiJieSuan;
    }

    public static class Income {
        public int id, businessId, orderType = 1, reflectType;
        public String user = "", from = "", orderId = "", title = "", state = "", type = "";
        public double money;
        public double ago;
        public long time;
    }

    public static class News {
        public String pic = "", link = "";
        public double ago;
        public long time;
    }

    public static class Banner {
        public String pic = "", link = "";
    }

    public static class Activity {
        public int id, businessId;
        public String name = "", pic = "";
        public double money, minMoney;
    }

    public static class Award {
        public int id, weight = 1, none;
        public String name = "", pic = "";
    }

    public static class Game {
        public int id, cost, businessId;
        public List<Award> awards = new ArrayList<>();
    }

    public static class Version {
        public int code;
        public String name = "", content = "";
    }

    public static class Log {
        public String user = "", text = "", code = "";
        public int award;
        public long time = System.currentTimeMillis();

        Log(String user, String text, String code) {
            this.user = user;
            this.text = text;
            this.code = code;
        }
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    public List<Business> businesses;
    public List<Product> products;
    public List<CartItem> carts;
    public List<Order> orders;
    public List<Coupon> coupons;
    public List<Card> cards;
    public List<Income> incomes, withdrawals;
    public List<News> news;
    public List<Banner> banners, ads;
    public List<Activity> activities;
    public Game game;
    public Version version;
    public final List<Log> sms = new ArrayList<>(), feedback = new ArrayList<>(), gameLogs = new ArrayList<>();
    public final Map<String, byte[]> uploads = new HashMap<>();
    public final Map<String, String> prepays = new HashMap<>();
    public Random rnd = new Random(7);
    int seq = 1000;

    public static State load(String json) {
        JSONObject j = JSONObject.parseObject(json);
        State s = new State();
        long now = System.currentTimeMillis();
        for (User u : list(j, "users", User.class)) {
            u.time = now - (long) (u.ago * DAY);
            s.users.put(u.phone, u);
        }
        s.businesses = list(j, "businesses", Business.class);
        s.products = list(j, "products", Product.class);
        s.carts = list(j, "carts", CartItem.class);
        s.orders = list(j, "orders", Order.class);
        for (Order o : s.orders) o.time = now - (long) (o.ago * DAY);
        s.coupons = list(j, "coupons", Coupon.class);
        for (Coupon c : s.coupons) c.endTime = day(now + c.days * DAY);
        s.cards = list(j, "cards", Card.class);
        s.incomes = list(j, "incomes", Income.class);
        s.withdrawals = list(j, "withdrawals", Income.class);
        for (Income i : s.incomes) i.time = now - (long) (i.ago * DAY);
        for (Income i : s.withdrawals) i.time = now - (long) (i.ago * DAY);
        s.news = list(j, "news", News.class);
        for (News n : s.news) n.time = now - (long) (n.ago * DAY);
        s.banners = list(j, "banners", Banner.class);
        s.ads = list(j, "ads", Banner.class);
        s.activities = list(j, "activities", Activity.class);
        s.game = j.getObject("game", Game.class);
        s.version = j.getObject("version", Version.class);
        return s;
    }

    static <T> List<T> list(JSONObject j, String key, Class<T> c) {
        JSONArray a = j.getJSONArray(key);
        return a == null ? new ArrayList<>() : new ArrayList<>(a.toJavaList(c));
    }

    public int next() {
        return ++seq;
    }

    static String fmt(String pattern, long t) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(t));
    }

    static String day(long t) {
        return fmt("yyyy-MM-dd", t);
    }

    public static String money(double d) {
        return String.format(Locale.US, "%.2f", d);
    }

    public User user(String phone) {
        return users.get(phone);
    }

    public User userByCode(String code) {
        for (User u : users.values()) if (u.code.equals(code)) return u;
        return null;
    }

    public Collection<User> allUsers() {
        return new LinkedHashSet<>(users.values());
    }

    public String lastCode(String tel) {
        for (int i = sms.size() - 1; i >= 0; i--) if (sms.get(i).user.equals(tel)) return sms.get(i).code;
        return "";
    }

    public Business business(int id) {
        for (Business b : businesses) if (b.id == id) return b;
        return null;
    }

    public Product product(int id) {
        for (Product p : products) if (p.id == id) return p;
        return null;
    }

    public Combo combo(Product p, String skuIds) {
        for (Combo c : p.combos) if (c.skuIds.equals(skuIds)) return c;
        return null;
    }

    public double price(Product p, String skuIds) {
        Combo c = combo(p, skuIds);
        return c == null ? p.price : c.price;
    }

    public int stock(Product p, String skuIds) {
        if (p.combos.isEmpty()) return p.stock;
        Combo c = combo(p, skuIds);
        return c == null ? 0 : c.stock;
    }

    public int totalStock(Product p) {
        int n = p.combos.isEmpty() ? p.stock : 0;
        for (Combo c : p.combos) n += c.stock;
        return n;
    }

    public void addStock(Product p, String skuIds, int n) {
        Combo c = combo(p, skuIds);
        if (c != null) c.stock += n;
        else p.stock += n;
        p.saleCount -= n;
    }

    public String skuName(Product p, String skuIds) {
        if (skuIds.isEmpty()) return "";
        String[] ids = skuIds.split(":");
        StringBuilder sb = new StringBuilder();
        for (int g = 0; g < ids.length && g < p.skus.size(); g++) {
            for (Sku c : p.skus.get(g).children) {
                if (String.valueOf(c.id).equals(ids[g])) sb.append(g > 0 ? "\t" : "").append(p.skus.get(g).name).append(":").append(c.name);
            }
        }
        return sb.toString();
    }

    public Order order(String id) {
        for (Order o : orders) if (o.id.equals(id)) return o;
        return null;
    }

    public List<Order> ordersFor(String id) {
        List<Order> r = new ArrayList<>();
        for (Order o : orders) if (o.id.equals(id) || o.payId.equals(id)) r.add(o);
        return r;
    }

    public Coupon coupon(String code) {
        for (Coupon c : coupons) if (c.code.equals(code)) return c;
        return null;
    }

    public boolean valid(Coupon c) {
        return c.used == 0 && c.endTime.compareTo(day(System.currentTimeMillis())) >= 0;
    }

    public String newCode() {
        String code;
        do code = String.valueOf(880000 + rnd.nextInt(110000)); while (coupon(code) != null);
        return code;
    }

    public Coupon addCoupon(User u, int type, int businessId, String name, double money, double minMoney, int days) {
        Coupon c = new Coupon();
        c.id = next();
        c.code = newCode();
        c.user = u.phone;
        c.type = type;
        c.businessId = businessId;
        c.name = name;
        c.content = name;
        c.money = money;
        c.minMoney = minMoney;
        c.endTime = day(System.currentTimeMillis() + days * DAY);
        coupons.add(c);
        return c;
    }

    public Card card(User u, int businessId, boolean create) {
        for (Card c : cards) if (c.user.equals(u.phone) && c.businessId == businessId) return c;
        if (!create) return null;
        Card c = new Card();
        c.user = u.phone;
        c.businessId = businessId;
        c.serial = String.format("6000%04d%04d", businessId, u.id);
        cards.add(c);
        return c;
    }

    public List<User> invitees(User u) {
        List<User> r = new ArrayList<>();
        for (User x : allUsers()) if (!u.code.isEmpty() && x.inviter.equals(u.code)) r.add(x);
        return r;
    }

    public List<User> team(User u) {
        List<User> r = invitees(u);
        for (User x : new ArrayList<>(r)) r.addAll(invitees(x));
        return r;
    }

    public boolean paid(Order o) {
        return !o.state.equals("待付款") && !o.state.equals("已取消");
    }

    public double sales(User u, long from, long to) {
        double m = 0;
        for (Order o : orders) if (o.user.equals(u.phone) && !o.sale && paid(o) && !o.state.equals("已退款") && o.time >= from && o.time < to) m += o.money();
        return Math.round(m * 100) / 100.0;
    }

    public double incomeSum(User u, boolean team, String state) {
        double m = 0;
        for (Income i : incomes) {
            if (i.user.equals(u.phone) && (!team || !i.from.equals(u.phone)) && (state == null ? !i.state.equals("已撤回") : i.state.equals(state))) m += i.money;
        }
        return Math.round(m * 100) / 100.0;
    }

    /** Test hook: the seller ships a paid order. */
    public void ship(String orderId) {
        for (Order o : ordersFor(orderId)) {
            if (!o.state.equals("待发货")) continue;
            o.state = "待收货";
            o.express = "SF" + (1000000000L + next());
        }
    }

    Income income(User to, User from, Order o, String title, double money, String state) {
        Income i = new Income();
        i.id = next();
        i.user = to.phone;
        i.from = from.phone;
        i.orderId = o.id;
        i.businessId = o.businessId;
        i.title = title;
        i.money = Math.round(money * 100) / 100.0;
        i.state = state;
        i.type = "推广佣金";
        i.time = System.currentTimeMillis();
        incomes.add(i);
        return i;
    }
}
