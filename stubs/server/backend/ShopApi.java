// Stand-in for the app's backend: home, products, stores, gift activity and the cart.
package backend;

import backend.State.*;
import backend.StubServer.*;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.*;

import static backend.State.money;
import static backend.StubServer.*;

class ShopApi {
    static void register(Map<String, Api> m) {
        m.put("getProductList", r -> {
            User u = r.st.user(r.s("myopenid"));
            List<JSONObject> l = new ArrayList<>();
            for (Product p : r.st.products) {
                if (p.onSale != 1 || !r.s("city").isEmpty() && !p.city.equals(r.s("city"))) continue;
                if (!p.title.toLowerCase().contains(r.s("name").toLowerCase())) continue;
                l.add(stub(r, p, u));
            }
            return page(l, r.page(), true);
        });
        m.put("getSlideShowList", r -> ok(banners(r, r.st.banners)));
        m.put("getAdPicsList", r -> ok(banners(r, r.st.ads)));
        m.put("getCityList", r -> {
            Set<String> c = new LinkedHashSet<>();
            for (Product p : r.st.products) if (p.onSale == 1 && !p.city.isEmpty()) c.add(p.city);
            return ok(o("CityL", new ArrayList<>(c)));
        });
        m.put("getProductByGUID", r -> {
            for (Product p : r.st.products) {
                if (p.onSale == 1 && !p.guid.isEmpty() && p.guid.equals(r.s("guid")))
                    return ok(o("ProductID", p.id, "ProTitle", p.title, "ProPrice", money(p.price), "PicUrl", r.pic(p.pics.get(0)), "OldPrice", money(p.oldPrice)));
            }
            throw new Fail("商品不存在或已下架");
        });
        m.put("getActivityInfo", r -> {
            User u = r.user();
            for (Activity a : r.st.activities) {
                if (a.id != r.i("ActivityID")) continue;
                boolean got = false;
                for (Coupon c : r.st.coupons) got |= c.user.equals(u.phone) && c.activityId == a.id;
                if (!got && a.money > 0) r.st.addCoupon(u, 2, a.businessId, a.name + num(a.money) + "元券", a.money, a.minMoney, 30).activityId = a.id;
                u.isFirstLogin = 0;
                return ok(o("ID", a.id, "Name", a.name, "Pic", r.pic(a.pic)));
            }
            throw new Fail("活动不存在");
        });
        m.put("getProductClass", r -> ok(new ArrayList<>()));
        m.put("getBusinessInfo", r -> ok(store(r, business(r), r.st.user(r.s("myopenid")))));
        m.put("businessProductList", r -> {
            Business b = business(r);
            User u = r.st.user(r.s("myopenid"));
            List<JSONObject> l = new ArrayList<>();
            for (Product p : r.st.products) if (p.onSale == 1 && p.businessId == b.id) l.add(stub(r, p, u));
            return page(l, r.page(), true);
        });
        m.put("productInfo", r -> {
            Product p = r.st.product(r.i("productid"));
            if (p == null) throw new Fail("商品不存在");
            if (p.onSale != 1) throw new Fail("商品已下架");
            User u = r.st.user(r.s("myopenid"));
            Business b = r.st.business(p.businessId);
            double minP = p.price, maxP = p.price, minT = p.commission, maxT = p.commission;
            for (Combo c : p.combos) {
                minP = Math.min(minP, c.price);
                maxP = Math.max(maxP, c.price);
                minT = Math.min(minT, c.commission);
                maxT = Math.max(maxT, c.commission);
            }
            int fans = 0;
            for (User x : r.st.allUsers()) if (x.favourites.contains(p.id)) fans++;
            List<String> pics = new ArrayList<>();
            for (String s : p.pics) pics.add(r.pic(s));
            List<JSONObject> params = new ArrayList<>();
            for (List<String> kv : p.params) params.add(o("Name", kv.get(0), "Contents", kv.get(1)));
            return ok(o("ProductID", p.id, "ProductTitle", p.title, "ProductPic", String.join(",", pics), "DesPics", pics, "Pics", pics,
                    "Quantity", r.st.totalStock(p), "Province", p.province, "City", p.city, "Area", p.city, "FocusCount", fans, "IsMy", fav(u, p),
                    "PostName", b.postMoney == 0 ? "包邮" : "运费" + num(b.postMoney) + "元", "ProductPrice", money(p.price), "ProductOldPrice", money(p.oldPrice),
                    "ToSaleUpPrice", money(p.commission), "MinPrice", minP, "MaxPrice", maxP, "MinToPrice", minT, "MaxToPrice", maxT, "IsRefund", p.isRefund,
                    "Type", b.type, "FullCutList", cuts(b), "BusinessName", b.name, "BusinessAddr", b.address, "BusinessTel", b.tel, "LbsLat", b.lat, "LbsLong", b.lng,
                    "OpenID", b.openId, "CompanyID", b.id, "ParametersL", params, "NoticesL", p.notices, "ShareUrl", "http://wap.shop.example/App/Product.aspx?id=" + p.id,
                    "ShareContent", p.title + "，仅需¥" + money(p.price), "BuyLimit", p.buyLimit, "SkuList", skus(p), "ProductSukList", combos(p), "GUID", p.guid,
                    "IsNew", p.isNew, "IsSku", p.skus.isEmpty() ? 0 : 1, "State", p.onSale, "SaleCount", p.saleCount, "IsOnLine", b.type == 0 ? 1 : 0,
                    "ProductIntro", p.title, "ProductIntroduction", "", "ShowUrl", "", "SaleRole", "", "ToGroupUpPrice", "0.00", "HaveCount", 0, "JiDanCount", 0,
                    "IsAlipay", 1, "IsWeiXin", 1, "IsBaiDu", 0));
        });
        m.put("getShopCart", r -> {
            User u = r.user();
            Map<Integer, JSONObject> groups = new LinkedHashMap<>();
            List<JSONObject> invalid = new ArrayList<>();
            int n = 0;
            for (CartItem c : r.st.carts) {
                Product p = r.st.product(c.productId);
                if (!c.user.equals(u.phone) || p == null) continue;
                n++;
                String why = p.onSale != 1 ? "商品已下架" : !p.combos.isEmpty() && r.st.combo(p, c.skuIds) == null ? "规格已失效" : r.st.stock(p, c.skuIds) <= 0 ? "库存不足" : "";
                Combo k = r.st.combo(p, c.skuIds);
                JSONObject j = o("ID", c.id, "ProductID", p.id, "BusinessID", p.businessId, "ProductPic", r.pic(p.pics.get(0)), "ProductTitle", p.title,
                        "ProductCount", c.count, "Quantity", r.st.stock(p, c.skuIds), "Price", r.st.price(p, c.skuIds), "OldPrice", k == null ? p.oldPrice : k.oldPrice,
                        "SkuIDS", c.skuIds, "SkuName", r.st.skuName(p, c.skuIds), "BuyLimit", p.buyLimit, "IsInvalid", why.isEmpty() ? 0 : 1, "IvalidInfo", why,
                        "SkuList", skus(p), "ProductSukList", combos(p));
                if (!why.isEmpty()) {
                    invalid.add(j);
                    continue;
                }
                Business b = r.st.business(p.businessId);
                groups.computeIfAbsent(b.id, id -> o("BusinessID", b.id, "Type", b.type, "BusinessName", b.name, "BusinessLogo", r.pic(b.logo),
                        "BusinessOpenID", b.openId, "ShopList", new JSONArray())).getJSONArray("ShopList").add(j);
            }
            return ok(o("ShopCartCount", n, "BusinessShopCartList", new ArrayList<>(groups.values()), "IvalidList", invalid));
        });
        m.put("shopCart", r -> {
            User u = r.user();
            String type = r.s("type");
            if (type.equals("3")) {
                List<String> ids = Arrays.asList(r.s("cartids").split(","));
                if (!r.st.carts.removeIf(c -> c.user.equals(u.phone) && ids.contains(String.valueOf(c.id)))) throw new Fail("购物车商品不存在");
                return ok();
            }
            CartItem line = null;
            if (type.equals("0")) {
                for (CartItem c : r.st.carts) if (c.user.equals(u.phone) && c.productId == r.i("productid") && c.skuIds.equals(r.s("skuids"))) line = c;
            } else {
                for (CartItem c : r.st.carts) if (c.user.equals(u.phone) && c.id == r.i("cartid")) line = c;
                if (line == null) throw new Fail("购物车商品不存在");
                if (type.equals("2")) {
                    r.st.carts.remove(line);
                    return ok();
                }
                if (!type.equals("4")) throw new Fail("参数错误");
            }
            Product p = r.st.product(type.equals("0") ? r.i("productid") : line.productId);
            String sku = r.p.containsKey("skuids") ? r.s("skuids") : line.skuIds;
            int count = r.i("count") + (type.equals("0") && line != null ? line.count : 0);
            if (r.i("count") < 1) throw new Fail("数量错误");
            OrderApi.check(r.st, p, sku, count);
            if (line == null) {
                line = new CartItem();
                line.id = r.st.next();
                line.user = u.phone;
                line.productId = p.id;
                r.st.carts.add(line);
            }
            line.skuIds = sku;
            line.count = count;
            return ok();
        });
    }

    static Business business(Req r) {
        Business b = r.st.business(r.i("businessid"));
        if (b == null) throw new Fail("商家不存在");
        return b;
    }

    static int fav(User u, Product p) {
        return u != null && u.favourites.contains(p.id) ? 1 : 0;
    }

    static String num(double d) {
        return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
    }

    static List<String> cuts(Business b) {
        List<String> l = new ArrayList<>();
        if (b.cutAt > 0) l.add("满" + num(b.cutAt) + "减" + num(b.cutMoney));
        return l;
    }

    static List<JSONObject> banners(Req r, List<Banner> bs) {
        List<JSONObject> l = new ArrayList<>();
        for (Banner b : bs) l.add(o("PicUrl", r.pic(b.pic), "Behavior", b.link));
        return l;
    }

    static JSONObject stub(Req r, Product p, User u) {
        Business b = r.st.business(p.businessId);
        return o("ProductID", p.id, "ProTitle", p.title, "PicUrl", r.pic(p.pics.get(0)), "ProPrice", money(p.price), "OldPrice", money(p.oldPrice),
                "TotalCommission", money(p.commission), "IsNew", p.isNew, "IsMy", fav(u, p), "Area", p.city, "OpenID", b.openId, "Partners", 0,
                "ProductStock", r.st.totalStock(p), "SaleCount", p.saleCount, "Type", b.type);
    }

    static JSONObject store(Req r, Business b, User u) {
        int fans = 0, count = 0, sales = 0;
        for (User x : r.st.allUsers()) if (x.follows.contains(b.id)) fans++;
        for (Product p : r.st.products) {
            if (p.businessId != b.id || p.onSale != 1) continue;
            count++;
            sales += p.saleCount;
        }
        List<String> pics = new ArrayList<>();
        for (String s : b.shopPics) pics.add(r.pic(s));
        int my = u != null && u.follows.contains(b.id) ? 1 : 0;
        return o("CompanyID", String.valueOf(b.id), "Name", b.name, "Logo", r.pic(b.logo), "BusinessBg", r.pic(b.bg), "Desc", b.desc, "Address", b.address,
                "Tel", b.tel, "LbsLat", b.lat, "LbsLong", b.lng, "Wifi", b.wifi, "Park", b.park, "IsMy", my, "IsFocus", my, "FocusCount", fans,
                "IsVip", u != null && r.st.card(u, b.id, false) != null ? 1 : 0, "OpenID", b.openId, "ProductCount", count, "SaleCount", sales, "SaleRole", "",
                "Type", b.type, "Distance", 0, "ShopLL", pics, "FullCutL", cuts(b), "ProLL", new ArrayList<>(), "ZiZhiLL", new ArrayList<>());
    }

    static List<JSONObject> skus(Product p) {
        List<JSONObject> l = new ArrayList<>();
        for (Sku g : p.skus) {
            List<JSONObject> cs = new ArrayList<>();
            for (Sku c : g.children) cs.add(o("ID", c.id, "SkuName", c.name, "IsChild", 1, "ParentID", g.id, "ChildList", new ArrayList<>()));
            l.add(o("ID", g.id, "SkuName", g.name, "IsChild", 0, "ParentID", 0, "ChildList", cs));
        }
        return l;
    }

    static List<JSONObject> combos(Product p) {
        List<JSONObject> l = new ArrayList<>();
        for (Combo c : p.combos)
            l.add(o("SkuIDs", c.skuIds, "ProductPrice", money(c.price), "ProductOldPrice", money(c.oldPrice), "Quantity", c.stock, "ToSaleUpPrice", money(c.commission)));
        return l;
    }
}
