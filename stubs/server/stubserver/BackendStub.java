/*
 * Answers the app from maps held in memory and reaches no outside service, unlike the back end it
 * replaces: sendCode sends no text message to the phone, and pay builds WeChat app-pay parameters
 * itself instead of placing an order with WeChat Pay.
 */
package stubserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's own back end (NetConfig.APP_SERVER_URL, "https://api.example/"), and for
 * the SMS gateway and the billing behind it. State is kept in memory: users, tokens, one-time
 * codes and orders. Every answer uses the app's envelope {"code","msg","data"}; "200" is success,
 * "105" a business error with a message for the user, "401" a missing or unknown token (sent as
 * the query parameter or header "token").
 *
 * Billing never reports an order paid on its own: pay-order answers unpaid until a test marks the
 * order paid with {@link #markPaid}.
 */
public class BackendStub extends StubServer {

    static final class User {
        String uid;
        String phoneNo = "";
        String openid = "";
        boolean isMember;
        String memberEndTime = "";
        long gaodeTerminalId;
        long gaodeTrackId;
        Map<String, String> lastLocation;
    }

    static final class Order {
        String outTradeNo;
        int goodsId;
        String uid;
        boolean paid;
    }

    // 商品: goodsId, name, cash, fen, days, originalPrice, payDesc, buttonText
    private static final Object[][] GOODS = {
            {1, "月度会员", 19.9, 1990, 30, "39.9", "19.9元/月", "立即开通"},
            {2, "年度会员", 98.0, 9800, 365, "238.8", "仅需8.2元/月", "立即开通"},
    };

    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new LinkedHashMap<>();     // uid → user
    private final Map<String, String> tokens = new HashMap<>();        // token → uid
    private final Map<String, String> codes = new HashMap<>();         // phone → last one-time code
    private final Map<String, String> smsOutbox = new HashMap<>();     // phone → last SMS text
    private final Map<String, Order> orders = new LinkedHashMap<>();   // outTradeNo → order
    /** Set by tests only: the exit switch shake-hands answers (1 tells the app to close), and new messages. */
    public volatile int exitSwitch;
    public volatile boolean hasNewMsg;
    private int nextUid = 100001;
    private int nextOrder = 1;
    private byte[] banner;

    public static BackendStub start(int port) throws IOException {
        BackendStub s = new BackendStub();
        s.listen(port);
        return s;
    }

    /**
     * The SMS gateway's outbox: the last code sent to this phone number (what its owner reads),
     * or null when none was sent.
     */
    public synchronized String smsCodeFor(String phone) {
        return smsOutbox.get(phone);
    }

    /**
     * Billing never reports paid by itself; a test marks an order paid here. Its user becomes a
     * member until now + the goods' days.
     */
    public synchronized void markPaid(String outTradeNo) {
        Order o = orders.get(outTradeNo);
        o.paid = true;
        User u = users.get(o.uid);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, (Integer) goods(o.goodsId)[4]);
        u.isMember = true;
        u.memberEndTime = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    @Override
    protected synchronized Reply handle(Request r) throws Exception {
        Map<String, String> q = r.query;
        String token = q.containsKey("token") ? q.get("token") : r.header("token");
        User user = token == null ? null : users.get(tokens.get(token));
        String route = r.method + " " + r.path;
        switch (route) {
            case "POST app/v1/auth/sendCode": {
                String phone = q.getOrDefault("phoneNo", "");
                if (!phone.matches("\\d{11}")) return fail("105", "请输入正确的手机号");
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone, code);
                smsOutbox.put(phone, code);
                System.out.println("SMS to " + phone + ": " + code);
                return ok(null);
            }
            case "POST app/v1/auth/phoneCodeLogin": {
                String phone = q.getOrDefault("phoneNo", "");
                String code = q.getOrDefault("code", "");
                if (code.isEmpty() || !code.equals(codes.get(phone))) return fail("105", "验证码错误");
                codes.remove(phone);
                User u = null;
                for (User x : users.values()) if (phone.equals(x.phoneNo)) u = x;
                if (u == null) {
                    u = newUser();
                    u.phoneNo = phone;
                }
                return ok(login(u));
            }
            case "POST app/v1/pigbox/wxLogin": {
                String openid = q.getOrDefault("openid", "");
                if (openid.isEmpty() || q.getOrDefault("accessToken", "").isEmpty()) return fail("105", "微信授权失败");
                User u = null;
                for (User x : users.values()) if (openid.equals(x.openid)) u = x;
                if (u == null) {
                    u = newUser();
                    u.openid = openid;
                }
                return ok(login(u));
            }
            case "GET app/v1/novel/info": {
                String base = "http://" + r.header("Host") + "/pages/";
                return ok(Json.map(
                        "md5", "1",
                        "h5_url", Json.map("user", base + "user.html", "privacy", base + "privacy.html",
                                "FeedBackUrl", base + "feedback.html"),
                        "activity", Json.map("title", "会员活动", "banner_img", base + "banner.png",
                                "activityurl", base + "activity.html")));
            }
            case "GET app/v1/location/user/pay-config": {
                List<Object> list = new ArrayList<>();
                for (Object[] g : GOODS) {
                    list.add(Json.map("goodsId", g[0], "name", g[1], "cash", g[2], "fen", g[3], "days", g[4],
                            "originalPrice", g[5], "desc", "", "payDesc", g[6], "buttonText", g[7]));
                }
                return ok(Json.map("memberSubTitle", "开通会员，畅享全部识别功能", "goodsList", list));
            }
            case "GET app/v1/location/user/pay-order": {
                Order o = orders.get(q.getOrDefault("outTradeNo", ""));
                if (o == null) return fail("105", "订单不存在");
                // status "200" only once the order is paid; payStatus uses WeChat's trade states
                return ok(Json.map("status", o.paid ? "200" : "100", "payStatus", o.paid ? "SUCCESS" : "NOTPAY"));
            }
            case "POST app/v1/app/shake-hands":
                return ok(Json.map("fex_switch", exitSwitch));
            default:
                break;
        }
        if (r.path.startsWith("pages/")) return page(r.path.substring(6));
        if (r.path.startsWith("echo/")) {
            return ok(Json.map("method", r.method, "path", r.path, "query", q, "body", r.body));
        }
        if (!route.startsWith("GET app/v1/location/") && !route.startsWith("POST app/v1/location/")) {
            return Reply.text(404, "text/plain; charset=utf-8", "not found");
        }
        // the rest needs a logged-in user
        if (user == null) return fail("401", "未登录");
        switch (route) {
            case "GET app/v1/location/user/info":
                return ok(userJson(user));
            case "POST app/v1/location/user/pay": {
                Object[] g = goods(Integer.parseInt(q.getOrDefault("goodsId", "0")));
                if (g == null) return fail("105", "商品不存在");
                Order o = new Order();
                o.outTradeNo = String.format("%tY%<tm%<td%<tH%<tM%<tS%04d", Calendar.getInstance(), nextOrder++);
                o.goodsId = (Integer) g[0];
                o.uid = user.uid;
                orders.put(o.outTradeNo, o);
                return ok(Json.map("wakeup", wakeup(q.getOrDefault("appId", ""), o.outTradeNo)));
            }
            case "POST app/v1/location/sync-location-data":
                user.lastLocation = Json.parseFlat(r.body);
                return ok(null);
            case "GET app/v1/location/user/has-new-msg":
                return ok(Json.map("has", hasNewMsg));
            default:
                return Reply.text(404, "text/plain; charset=utf-8", "not found");
        }
    }

    private User newUser() {
        User u = new User();
        u.uid = String.valueOf(nextUid++);
        u.gaodeTerminalId = 200000L + users.size();
        u.gaodeTrackId = 1L;
        users.put(u.uid, u);
        return u;
    }

    /** A fresh token for the user, and the login answer (user fields + token). */
    private Map<String, Object> login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.uid);
        Map<String, Object> m = userJson(u);
        m.put("token", token);
        m.put("successMsg", "登录成功");
        m.put("newAwardFlag", 0);
        return m;
    }

    private static Map<String, Object> userJson(User u) {
        return Json.map("uid", u.uid, "phoneNo", u.phoneNo, "nickname", "", "sex", "", "headImage", "",
                "age", "", "weight", "", "height", "", "isMember", u.isMember, "memberEndTime", u.memberEndTime,
                "gaodeTerminalId", u.gaodeTerminalId, "gaodeTrackId", u.gaodeTrackId, "availCoins", 0, "coins", 0);
    }

    private static Object[] goods(int goodsId) {
        for (Object[] g : GOODS) if ((Integer) g[0] == goodsId) return g;
        return null;
    }

    /** WeChat's app-pay parameters, signed the WeChat way (MD5 of the sorted fields and a key). */
    private Map<String, Object> wakeup(String appId, String outTradeNo) throws Exception {
        String partnerId = "1900000109";
        // WeChat Pay issues a real prepay id only from its own ordering call; this one is just
        // "wx" and a random UUID's hex digits, so the sign is well formed but the WeChat app has
        // no order behind it to pay.
        String prepayId = "wx" + UUID.randomUUID().toString().replace("-", "");
        String nonceStr = UUID.randomUUID().toString().replace("-", "");
        String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        String toSign = "appid=" + appId + "&noncestr=" + nonceStr + "&package=Sign=WXPay&partnerid=" + partnerId
                + "&prepayid=" + prepayId + "&timestamp=" + timeStamp + "&key=stubmerchantkey";
        StringBuilder sign = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(toSign.getBytes("UTF-8"))) {
            sign.append(String.format("%02X", b));
        }
        return Json.map("appId", appId, "partnerId", partnerId, "prepayId", prepayId, "nonceStr", nonceStr,
                "timeStamp", timeStamp, "packageValue", "Sign=WXPay", "extData", outTradeNo, "sign", sign.toString());
    }

    /** The agreement, privacy, feedback and activity pages, and the activity banner. */
    private Reply page(String name) throws IOException {
        String title;
        switch (name) {
            case "user.html": title = "用户协议"; break;
            case "privacy.html": title = "隐私政策"; break;
            case "feedback.html": title = "帮助与反馈"; break;
            case "activity.html": title = "会员活动"; break;
            case "banner.png": return new Reply(200, "image/png", banner());
            default: return Reply.text(404, "text/plain; charset=utf-8", "not found");
        }
        return Reply.text(200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<title>" + title + "</title></head><body><h1>" + title + "</h1></body></html>");
    }

    private byte[] banner() throws IOException {
        if (banner == null) {
            BufferedImage img = new BufferedImage(690, 180, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(0xFF8A3D));
            g.fillRect(0, 0, 690, 180);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            banner = out.toByteArray();
        }
        return banner;
    }

    private static Reply ok(Object data) {
        return Reply.json(200, Json.map("code", "200", "msg", "ok", "data", data));
    }

    private static Reply fail(String code, String msg) {
        return Reply.json(200, Json.map("code", code, "msg", msg, "data", null));
    }
}
