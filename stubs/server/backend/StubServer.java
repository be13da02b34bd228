// Stand-in for the app's backend: HTTP plumbing, routing, images, upload and the WeChat web APIs.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.*;
import java.util.function.IntBinaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class StubServer {
    public static final String[] HOSTS = {"api.example", "api.upload.example", "qrcode.example", "qrcode.shop.example", "api.weixin.qq.com", "api.mch.weixin.qq.com"};

    public interface Api {
        Object call(Req r);
    }

    public static class Fail extends RuntimeException {
        public final int code;

        public Fail(String msg) {
            this(0, msg);
        }

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static class Req {
        public final Map<String, String> p = new HashMap<>();
        public final StubServer srv;
        public final State st;

        Req(StubServer srv) {
            this.srv = srv;
            this.st = srv.state;
        }

        public String s(String k) {
            String v = p.get(k.toLowerCase());
            return v == null ? "" : v.trim();
        }

        public int i(String k) {
            try {
                return Integer.parseInt(s(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        public int page() {
            return Math.max(1, i("page"));
        }

        public State.User user() {
            State.User u = st.user(s("myopenid"));
            if (u == null) throw new Fail("用户不存在");
            return u;
        }

        public String pic(String s) {
            return srv.pic(s);
        }
    }

    public final State state;
    final Map<String, Api> routes = new HashMap<>();
    private final HttpServer http;

    StubServer(int port, State state) throws IOException {
        this.state = state;
        UserApi.register(routes);
        ShopApi.register(routes);
        OrderApi.register(routes);
        WalletApi.register(routes);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static StubServer start(int port) {
        try {
            String seed = System.getProperty("seed", "stubs/server/seed.json");
            return new StubServer(port, State.load(new String(Files.readAllBytes(Paths.get(seed)), StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public void pointApp() {
        for (String h : HOSTS) System.setProperty(h, url());
    }

    public String pic(String s) {
        return s == null ? "" : s.startsWith("/") ? url() + s : s;
    }

    public static void main(String[] a) {
        int port = a.length > 0 ? Integer.parseInt(a[0]) : Integer.getInteger("port", 8080);
        System.out.println(start(port).url());
    }

    // --- envelope helpers ---

    public static JSONObject o(Object... kv) {
        JSONObject j = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) j.put((String) kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        return j;
    }

    public static JSONObject ok() {
        return o("Success", 1, "ErrMsg", "", "TotalCount", 0, "TotalSum", 0, "PageIndex", 1, "PageCount", 1);
    }

    public static JSONObject ok(Object reObj) {
        JSONObject j = ok();
        j.put("ReObj", reObj);
        return j;
    }

    /** One page of all; the page goes to ReObj, and also to ReList when reList is set. */
    public static JSONObject page(List<?> all, int page, boolean reList) {
        int size = State.PAGE_SIZE, from = Math.min(all.size(), (page - 1) * size);
        List<?> part = new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
        JSONObject j = ok(part);
        if (reList) j.put("ReList", part);
        j.put("TotalCount", all.size());
        j.put("PageIndex", page);
        j.put("PageCount", Math.max(1, (all.size() + size - 1) / size));
        return j;
    }

    // --- HTTP ---

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = Optional.ofNullable(ex.getRequestHeaders().getFirst("Content-Type")).orElse("");
        Req r = new Req(this);
        form(r.p, ex.getRequestURI().getRawQuery());
        if (!ct.toLowerCase().startsWith("multipart")) form(r.p, new String(body, StandardCharsets.UTF_8));
        int status = 200;
        String type = "application/json; charset=utf-8";
        Object out;
        synchronized (state) {
            try {
                if (path.startsWith("/img/")) {
                    int c = path.hashCode() & 0xFFFFFF | 0x404040;
                    out = png(64, 64, (x, y) -> c);
                    type = "image/png";
                } else if (path.startsWith("/up/") && state.uploads.containsKey(path.substring(4))) {
                    out = state.uploads.get(path.substring(4));
                    type = path.endsWith(".png") ? "image/png" : "image/jpeg";
                } else if (path.equals("/BarCodeHandler.ashx")) {
                    out = bars(Math.min(1000, Math.max(1, r.i("w") > 0 ? r.i("w") : 350)), Math.min(1000, Math.max(1, r.i("h") > 0 ? r.i("h") : 80)), r.s("t"));
                    type = "image/png";
                } else if (path.equals("/app.apk")) {
                    out = ("PK\3\4 lblcus " + state.version.name).getBytes(StandardCharsets.UTF_8);
                    type = "application/vnd.android.package-archive";
                } else if (path.startsWith("/uppic.ashx")) {
                    out = upload(ct, body);
                } else if (path.equals("/sns/oauth2/access_token")) {
                    // The access_token endpoint here reads only the code parameter and ignores
                    // appid, secret and grant_type, unlike WeChat's OAuth endpoint, which checks
                    // them. Any non-empty code succeeds, and the same code always gives the same
                    // openid and token, derived from its MD5 hash, whereas WeChat accepts a code
                    // only once.
                    String code = r.s("code");
                    out = code.isEmpty() ? o("errcode", 40029, "errmsg", "invalid code")
                            : o("access_token", token("o" + md5(code).substring(0, 20)), "expires_in", 7200, "refresh_token", md5("r" + code), "openid", "o" + md5(code).substring(0, 20), "scope", "snsapi_userinfo");
                } else if (path.equals("/sns/userinfo")) {
                    String id = r.s("openid");
                    // Userinfo here accepts only a token equal to token(openid), and it returns
                    // only openid, nickname, sex and headimgurl. WeChat's userinfo response also
                    // carries fields such as province, city, country and privilege, which this
                    // stub never sends.
                    out = id.length() < 5 || !r.s("access_token").equals(token(id)) ? o("errcode", 40001, "errmsg", "invalid credential")
                            : o("openid", id, "nickname", "微信用户" + id.substring(id.length() - 4), "sex", 1, "headimgurl", url() + "/img/wx_" + id.substring(1, 7) + ".png");
                } else if (path.equals("/pay/unifiedorder")) {
                    out = unifiedOrder(new String(body, StandardCharsets.UTF_8));
                    type = "text/xml; charset=utf-8";
                } else {
                    Api api = routes.get(path.substring(1));
                    if (api == null) {
                        status = 404;
                        out = o("Success", 0, "ErrMsg", "接口不存在");
                    } else {
                        out = api.call(r);
                    }
                }
            } catch (Fail f) {
                out = o("Success", f.code, "ErrMsg", f.getMessage(), "TotalCount", 0, "TotalSum", 0, "PageIndex", 1, "PageCount", 1);
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                out = o("Success", 0, "ErrMsg", "服务器错误");
            }
        }
        byte[] bytes = out instanceof byte[] ? (byte[]) out : out instanceof String ? ((String) out).getBytes(StandardCharsets.UTF_8)
                : JSON.toJSONString(out, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    static void form(Map<String, String> p, String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int e = kv.indexOf('=');
            if (e <= 0) continue;
            try {
                p.put(URLDecoder.decode(kv.substring(0, e), "UTF-8").toLowerCase(), URLDecoder.decode(kv.substring(e + 1), "UTF-8"));
            } catch (IllegalArgumentException | UnsupportedEncodingException ignored) {
            }
        }
    }

    Object upload(String ct, byte[] body) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)", Pattern.CASE_INSENSITIVE).matcher(ct);
        if (!m.find()) throw new Fail("上传失败");
        String s = new String(body, StandardCharsets.ISO_8859_1), delim = "--" + m.group(1).trim();
        for (int at = s.indexOf(delim); at >= 0; ) {
            int next = s.indexOf(delim, at + delim.length());
            if (next < 0) break;
            String part = s.substring(at + delim.length(), next);
            int head = part.indexOf("\r\n\r\n");
            String headers = head < 0 ? "" : part.substring(0, head).toLowerCase();
            if (headers.contains("name=\"imgfile\"")) {
                int end = part.endsWith("\r\n") ? part.length() - 2 : part.length();
                String name = "p" + state.next() + (headers.contains(".png\"") ? ".png" : ".jpg");
                state.uploads.put(name, part.substring(head + 4, end).getBytes(StandardCharsets.ISO_8859_1));
                return ok(o("PicUrl", url() + "/up/" + name));
            }
            at = next;
        }
        throw new Fail("上传失败，未找到图片");
    }

    String unifiedOrder(String xml) {
        // This stub reads only out_trade_no and never checks the signature or the other fields
        // that WeChat Pay's unifiedorder requires, such as appid, mch_id, nonce_str and total_fee.
        // Its reply carries no sign, appid or nonce_str, and it always repeats the same prepay_id
        // for the same out_trade_no.
        Matcher m = Pattern.compile("<out_trade_no>(?:<!\\[CDATA\\[)?([^<\\]]+)").matcher(xml);
        if (!m.find()) return "<xml><return_code>FAIL</return_code><return_msg>out_trade_no missing</return_msg></xml>";
        String prepay = "wx" + md5("prepay" + m.group(1)).substring(0, 26);
        state.prepays.put(m.group(1), prepay);
        return "<xml><return_code>SUCCESS</return_code><return_msg>OK</return_msg><result_code>SUCCESS</result_code><trade_type>APP</trade_type><prepay_id>" + prepay + "</prepay_id></xml>";
    }

    static String token(String openid) {
        return "AT" + md5("token" + openid);
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // --- PNG ---

    static byte[] bars(int w, int h, String t) {
        byte[] b = t.getBytes(StandardCharsets.UTF_8);
        int n = b.length * 9 + 4;
        return png(w, h, (x, y) -> {
            int m = x * n / w, k = (m - 2) / 9, j = (m - 2) % 9;
            boolean black = m < 2 ? m == 0 : m >= n - 2 ? m == n - 2 : j < 8 && (b[k] >> (7 - j) & 1) == 1;
            return black ? 0 : 0xFFFFFF;
        });
    }

    static byte[] png(int w, int h, IntBinaryOperator px) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < h; y++) {
                    z.write(0);
                    for (int x = 0; x < w; x++) {
                        int c = px.applyAsInt(x, y);
                        z.write(new byte[]{(byte) (c >> 16), (byte) (c >> 8), (byte) c});
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static void chunk(ByteArrayOutputStream out, String type, byte[] d) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(d);
        out.write(ByteBuffer.allocate(4).putInt(d.length).array());
        out.write(t);
        out.write(d);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
