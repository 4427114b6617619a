/*
 * Part of the stand-in for the app's HTTP API server (see StubServer): the account and config group
 * (start/config, sign-in, register, phone code, bind and change phone, third-party login, profile), the
 * account's invitation code, its QR card and its IM account.
 * Accounts live in the Store; a registered account signs in with its name, phone or email and password, or with
 * the code last "sent" to its phone (StubServer.lastCaptcha stands in for the SMS). An account of the vendor's
 * registration (ucenter/register.json, as the vendor's other apps register) is not this app's user until the app
 * registers it on a device (tourist.json with its token): until then api/user.json answers 1000. One-click phone login needs
 * the carrier's SDK, which can't be had: it is refused.
 */
package com.evnotra.crazy.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import javax.imageio.ImageIO;

final class AccountRoutes {

    private final StubServer server;
    private final Store store;

    AccountRoutes(StubServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        // config that the splash and the main screen ask for
        server.on("GET", "api/config.json", c -> store.config);
        // the server's side puts config items in: each item of a JSON object replaces the config's item of that name
        server.on("POST", "api/config.json", c -> {
            if (c.json == null || !c.json.isJsonObject()) {
                throw new StubServer.ApiError(1, "没有配置");
            }
            for (Map.Entry<String, JsonElement> item : c.json.getAsJsonObject().entrySet()) {
                store.config.add(item.getKey(), item.getValue().deepCopy());
            }
            return c.json;
        });
        // the home's keyed configs (e.g. the compare screen's danmu texts) are content the stand-in doesn't hold
        server.on("GET", "api/v2/index/config.json", c -> {
            JsonObject o = new JsonObject();
            o.add("value", new JsonArray());
            return o;
        });
        server.on("GET", "api/user/config.json", c -> {
            JsonObject ip = new JsonObject();
            ip.addProperty("ip", "127.0.0.1");
            return ip;
        });

        // phone codes: this request's and code login's number come in the transport encoding (Crypt), the binds' plain
        server.on("POST", "restful/register/getappmobilecaptcha.json", c -> {
            c.params.put("mobile", decode(c.p("mobile")));
            return sendCaptcha(c);
        });
        server.on("GET", "restful/register/getmobilecaptcha.json", c -> {
            if (!store.useCaptcha(c.p("mobile"), c.p("captcha"))) {
                throw new StubServer.ApiError(1, "验证码错误");
            }
            return new JsonObject();
        });
        server.on("GET", "restful/register/check.json", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("exists", store.byLogin(c.p("verification")) != null ? 1 : 0);
            return o;
        });

        // sign-in and register
        server.on("POST", "restful/app/codelogin.json", this::codeLogin);
        server.on("POST", "restful/evnotra/login.json", this::passwordLogin);
        server.on("POST", "restful/evnotra/tourist.json", c -> {
            // an account of the vendor's registration, signed in, is registered on this device as this app's user
            Store.Account a = c.account();
            if (a != null && "账号注册".equals(a.profile.get("register_from").getAsString())) {
                a.vendorOnly = false;
                return authInfo(a);
            }
            // the guide keeps the answer's key as the visitor's password and signs in with it next time
            a = newAccount("游客登录");
            a.password = a.token;
            return authInfo(a);
        });
        server.on("GET", "ucenter/register.json", this::checkName);
        server.on("PUT", "ucenter/register.json", this::registerAccount);
        server.on("POST", "ucenter/login.json", this::passwordLogin);
        server.on("POST", "restful/app/thirdphone.json", this::thirdPartyPhone);
        for (String[] vendor : new String[][]{{"qzone", "QQ"}, {"wechat", "微信"}, {"weibo", "微博"}, {"facebook", "Facebook"}}) {
            server.on("*", "restful/vendor/" + vendor[0] + ".json", c -> vendorLogin(c, vendor[0], vendor[1]));
        }
        server.on("POST", "restful/dypns/crazy/getmobiletologin.json", this::refuseOneClick);
        server.on("POST", "restful/dypns/crazy/getmobiletobind.json", this::refuseOneClick);
        server.on("POST", "restful/dypns/crazy/getmobiletothird.json", this::refuseOneClick);
        server.on("POST", "restful/dypns/auth.json", this::refuseOneClick);

        // bind and change phone, password
        server.on("POST", "restful/register/bind.json", this::bindPhone);
        server.on("POST", "restful/app/resetphone.json", this::changePhone);
        // the change of phone starts from the number now bound
        server.on("POST", "restful/app/mobile.json", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("phone", c.me().phone == null ? "" : c.me().phone);
            return o;
        });
        server.on("POST", "restful/register/findpwd.json", this::findPassword);
        server.on("GET", "api/user/bindmobile.json", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("mobile", c.me().phone == null ? "" : c.me().phone);
            return o;
        });
        // picture codes: a token names the code that its picture shows
        server.on("GET", "restful/misc/token.json", c -> {
            String token = store.newToken();
            store.newCaptcha(token);
            JsonObject o = new JsonObject();
            o.addProperty("token", token);
            return o;
        });
        server.on("GET", "restful/misc/captcha.json", c -> codePicture(store.captchas.getOrDefault(c.p("token"), "")));
        // the app's PUT asks for the code to the (encoded) number with the picture's code, its POST binds the
        // number with the code sent to it (idstring)
        server.on("PUT", "api/user/bindmobile.json", c -> {
            if (!store.useCaptcha(c.p("token"), c.p("code"))) {
                throw new StubServer.ApiError(1, "图形验证码错误");
            }
            return sendCaptcha(decode(c.p("mobile")));
        });
        server.on("POST", "api/user/bindmobile.json", this::bindMobile);
        // the account's invitation code, which the address book sends to friends by SMS
        server.on("GET", "api/bind.json", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("code", store.inviteCode(c.me()));
            return o;
        });
        // mate binding: the partner binds on the invitation page (the one the app's share sends), which the
        // stand-in doesn't serve, so no account here is ever bound
        server.on("*", "api/mitao/qrcode.json", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("is_bind", 0);
            o.addProperty("url", server.baseUrl() + "fkzr/bindhusband.html?uid=" + c.me().uid);
            o.addProperty("valid_cookie", 1);
            return o;
        });
        // an account's QR card: its name and a QR image of its space page (the address its user page shares)
        server.on("GET", "api/user/qrcode.json", c -> {
            Store.Account a = store.accounts.get(c.i("uid", c.me().uid));
            if (a == null) {
                throw new StubServer.ApiError(1, "用户不存在");
            }
            JsonObject o = new JsonObject();
            o.addProperty("uid", a.uid);
            o.addProperty("username", a.username);
            String space = server.baseUrl() + "space/" + a.uid;
            o.addProperty("qrcode", server.baseUrl() + "qrcode.php?content="
                    + URLEncoder.encode(space, StandardCharsets.UTF_8));
            return o;
        });
        // the QR image of a content (the mate binding's invitation page, a QR card)
        server.on("GET", "qrcode.php", c -> qrCode(c.p("content")));
        server.on("DELETE", "api/user/bindmobile.json", c -> {
            // the old phone is confirmed: the answer's update_code lets the change go on
            Store.Account a = c.me();
            if (a.phone == null || !a.phone.equals(c.p("mobile"))) {
                throw new StubServer.ApiError(1, "原手机号不正确");
            }
            JsonObject o = new JsonObject();
            o.addProperty("update_code", a.token.substring(0, 8));
            return o;
        });

        // the account's own data
        // an account that only the vendor's registration made is not this app's user yet (the app then asks for its setup)
        server.on("GET", "api/user.json", c -> {
            Store.Account a = c.me();
            if (a.vendorOnly) {
                throw new StubServer.ApiError(1000, "用户不存在");
            }
            return user(a);
        });
        // the account as User reads it, with what the account's forms put on the same path (kept by the plain store)
        server.on("GET", "api/user/information.json", c -> {
            JsonObject o = new JsonObject();
            for (JsonObject put : store.plainList(c.me().uid, c.path)) {
                for (Map.Entry<String, JsonElement> e : put.entrySet()) {
                    o.add(e.getKey(), e.getValue());
                }
            }
            for (Map.Entry<String, JsonElement> e : user(c.me()).entrySet()) {
                o.add(e.getKey(), e.getValue());
            }
            return o;
        });
        // the account's IM account (its id is the uid, as the app's IM ids are): made once and kept; reset gives a new password
        server.on("GET", "api/openim/account.json", c -> imAccount(c.me(), false));
        server.on("POST", "api/openim/account.json", c -> imAccount(c.me(), "reset".equals(c.p("action"))));
        server.on("GET", "restful/personal.json", c -> personal(c.me()));
        // type 1 saves the contact details, 2 the personal data: each kept whole under the key BBSUserInfo reads
        server.on("PUT", "restful/personal.json", c -> {
            Store.Account a = c.me();
            JsonObject part = new JsonObject();
            merge(part, c.p("params"));
            a.profile.add(c.i("type", 2) == 1 ? "contact" : "infomation", part);
            return personal(a);
        });
        server.on("POST", "api/user/reusername.json", c -> {
            Store.Account a = c.me();
            String name = c.p("newusername");
            Store.Account other = store.byLogin(name);
            if (name.isEmpty() || (other != null && other != a)) {
                throw new StubServer.ApiError(1, "用户名已存在");
            }
            a.username = name;
            a.profile.addProperty("isrename", 1); // its one rename is used: the name is locked (MyDataActivity)
            return user(a);
        });
        // first-run data (cycle, period, luteal phase, birthday...): kept whole, read back by api/period/record.json
        server.on("POST", "api/user/personal.json", c -> {
            store.putOnly(c.me().uid, "api/period/record.json", c.fields());
            return c.fields();
        });
        server.on("GET", "crazy/user_status.json", c -> {
            Store.Account a = store.accounts.get(c.i("uid", c.uid()));
            if (a == null) {
                throw new StubServer.ApiError(1, "用户不存在");
            }
            return user(a);
        });
    }

    private Object sendCaptcha(StubServer.Call c) {
        return sendCaptcha(c.first("mobile", "phone"));
    }

    private Object sendCaptcha(String phone) {
        if (phone.isEmpty()) {
            throw new StubServer.ApiError(1, "请输入手机号");
        }
        // the SMS can't be sent: the code shows on the server's console (and in StubServer.lastCaptcha)
        System.out.println("SMS code for " + phone + ": " + store.newCaptcha(phone));
        return new JsonObject();
    }

    /** Phone and code: signs in the phone's account, or registers one for a new phone. */
    private Object codeLogin(StubServer.Call c) {
        String phone = decode(c.p("phone"));
        if (!store.useCaptcha(phone, c.p("mobilecaptcha"))) {
            throw new StubServer.ApiError(1, "验证码错误");
        }
        Store.Account a = store.byPhone(phone);
        if (a == null) {
            a = newAccount("手机号登录");
            a.phone = phone;
            a.phonePrefix = c.first("phone_prefix", "86");
        }
        return loginInfo(a);
    }

    /** A PNG of the content's QR code (zxing), black modules on white. */
    private static StubServer.Raw qrCode(String content) {
        try {
            BitMatrix m = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) {
                    image.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            return png(image);
        } catch (WriterException e) {
            throw new StubServer.ApiError(1, "二维码生成失败");
        }
    }

    /** A PNG of the code's digits, dark on white. */
    private static StubServer.Raw codePicture(String code) {
        BufferedImage image = new BufferedImage(120, 40, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 120, 40);
        g.setColor(java.awt.Color.DARK_GRAY);
        g.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.BOLD, 22));
        g.drawString(code, 12, 28);
        g.dispose();
        return png(image);
    }

    private static StubServer.Raw png(BufferedImage image) {
        try {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return new StubServer.Raw(png.toByteArray(), "image/png");
        } catch (IOException e) {
            throw new StubServer.ApiError(1, "图片生成失败");
        }
    }

    private JsonObject imAccount(Store.Account a, boolean reset) {
        if (a.imPassword == null || reset) {
            a.imPassword = store.newToken();
        }
        // the IM service holds the account's IM account with the account's name, as the SDK's profiles give it: the
        // IM stand-in, where the app runs in this process (tests, the README's Start); the server started alone has none.
        // The name is read live, so a rename (api/user/reusername.json) carries into the chats
        try {
            Class.forName("com.alibaba.mobileim.YWIMCore").getMethod("putContactProfile", String.class, Supplier.class)
                    .invoke(null, String.valueOf(a.uid), (Supplier<String>) () -> a.username);
        } catch (ClassNotFoundException alone) {
            // no IM in this process
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        JsonObject o = new JsonObject();
        o.addProperty("userid", String.valueOf(a.uid));
        o.addProperty("password", a.imPassword);
        o.addProperty("isadmin", 0);
        return o;
    }

    /** Reverses the app's transport encoding of a value (Crypt: Base64 of its UTF-8 bytes); a value that is no Base64 stays as it is. */
    static String decode(String encoded) {
        try {
            return new String(java.util.Base64.getDecoder().decode(encoded), java.nio.charset.StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return encoded;
        }
    }

    private Object passwordLogin(StubServer.Call c) {
        String login = c.first("account", "username");
        Store.Account a = store.byLogin(login);
        if (a == null || a.password == null || !a.password.equals(c.p("password"))) {
            throw new StubServer.ApiError(1, "账号或密码错误");
        }
        return authInfo(a);
    }

    private Object checkName(StubServer.Call c) {
        String type = c.p("type");
        String value = c.p("value");
        boolean taken = false;
        for (Store.Account a : store.accounts.values()) {
            taken |= "email".equals(type) ? value.equals(a.email) : value.equals(a.username);
        }
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("isset", taken);
        return o;
    }

    private Object registerAccount(StubServer.Call c) {
        String name = c.p("username");
        if (name.isEmpty() || c.p("password").isEmpty()) {
            throw new StubServer.ApiError(1, "用户名和密码不能为空");
        }
        if (store.byLogin(name) != null || (!c.p("email").isEmpty() && store.byLogin(c.p("email")) != null)) {
            throw new StubServer.ApiError(1, "用户名已注册");
        }
        Store.Account a = newAccount("账号注册");
        a.username = name;
        a.password = c.p("password");
        a.email = c.p("email");
        a.profile.addProperty("gender", c.i("gender", 0));
        a.vendorOnly = true;
        return authInfo(a);
    }

    /** Third-party sign-in completed with a phone: the account linked to the oauth id or phone, else a new one. */
    private Object thirdPartyPhone(StubServer.Call c) {
        String phone = c.p("phone");
        if (!store.useCaptcha(phone, c.p("mobilecaptcha"))) {
            throw new StubServer.ApiError(1, "验证码错误");
        }
        String oauth = c.p("oauth_type") + ":" + c.p("oauth_id");
        Store.Account a = null;
        for (Store.Account each : store.accounts.values()) {
            if (each.oauthIds.contains(oauth)) {
                a = each;
            }
        }
        if (a == null) {
            a = store.byPhone(phone);
        }
        if (a == null) {
            a = newAccount("手机号登录");
            a.phone = phone;
        }
        a.oauthIds.add(oauth);
        if (!c.p("password").isEmpty()) {
            a.password = c.p("password");
        }
        JsonObject o = new JsonObject();
        o.addProperty("uid", a.uid);
        o.addProperty("access_token", a.token);
        o.addProperty("seedit_auth", a.token);
        o.addProperty("is_bind_phone", a.phone == null ? 0 : 1);
        return o;
    }

    /**
     * Sign-in with a vendor's account (the vendor's own sign-in SDK is a stand-in): the account linked to the
     * vendor's user id, else a new one; a signed-in caller links the vendor's id to its own account (bind).
     */
    private Object vendorLogin(StubServer.Call c, String vendor, String vendorName) {
        String id = c.first("openid", "qqid", "sinaid", "userid", "oauth_id");
        if (id.isEmpty()) {
            throw new StubServer.ApiError(1, "授权失败");
        }
        String oauth = vendor + ":" + id;
        Store.Account a = c.account();
        if (a == null) {
            for (Store.Account each : store.accounts.values()) {
                if (each.oauthIds.contains(oauth)) {
                    a = each;
                }
            }
        }
        if (a == null) {
            a = newAccount(vendorName);
            if (!c.p("username").isEmpty() && store.byLogin(c.p("username")) == null) {
                a.username = c.p("username");
            }
        }
        a.oauthIds.add(oauth);
        return authInfo(a);
    }

    /** A new account that keeps where it registered (the way it was made), as BindPhoneFragment's conflict dialog names it. */
    private Store.Account newAccount(String registerFrom) {
        Store.Account a = store.newAccount();
        a.profile.addProperty("register_from", registerFrom);
        return a;
    }

    private Object refuseOneClick(StubServer.Call c) {
        throw new StubServer.ApiError(1, "本机号码一键登录不可用，请使用验证码登录");
    }

    /** Binds a phone (and a password, when one is sent) to the signed-in account, after its code. */
    private Object bindPhone(StubServer.Call c) {
        Store.Account a = c.me();
        String phone = c.first("phone", "mobile");
        if (!store.useCaptcha(phone, c.first("mobilecaptcha", "code", "captcha"))) {
            throw new StubServer.ApiError(1, "验证码错误");
        }
        Store.Account owner = store.byPhone(phone);
        if (owner != null && owner != a && c.p("password").isEmpty()) {
            throw new StubServer.ApiError(1, "该手机号已绑定其他账号");
        }
        if (owner != null && owner != a) {
            // bound with a password: the phone's account, its name and where it registered, for BindPhoneFragment's conflict dialog
            JsonObject o = new JsonObject();
            o.addProperty("username", owner.username);
            o.add("register_from", owner.profile.get("register_from"));
            return o;
        }
        a.phone = phone;
        a.phonePrefix = c.first("phone_prefix", a.phonePrefix);
        if (!c.p("password").isEmpty()) {
            a.password = c.p("password");
        }
        // a username in the answer tells BindPhoneFragment the phone is registered to that other account
        JsonObject o = loginInfo(a);
        o.remove("username");
        return o;
    }

    /** The number the app sends encoded, bound to the signed-in account with the code sent to it. */
    private Object bindMobile(StubServer.Call c) {
        String phone = decode(c.p("mobile"));
        if (!store.useCaptcha(phone, c.p("idstring"))) {
            throw new StubServer.ApiError(1, "验证码错误");
        }
        Store.Account owner = store.byPhone(phone);
        if (owner != null && owner != c.me()) {
            throw new StubServer.ApiError(1, "该手机号已绑定其他账号");
        }
        c.me().phone = phone;
        return new JsonObject();
    }

    /** Forgotten password: an unknown name is refused (-1); a bound phone is named, else a reset mail goes to the address (no mail leaves the stand-in). */
    private Object findPassword(StubServer.Call c) {
        Store.Account a = store.byLogin(c.p("username"));
        if (a == null) {
            throw new StubServer.ApiError(-1, "用户不存在");
        }
        JsonObject o = new JsonObject();
        if (a.phone != null && !a.phone.isEmpty()) {
            JsonObject mobile = new JsonObject();
            mobile.addProperty("authorized", 1);
            mobile.addProperty("nickname", a.phone);
            mobile.addProperty("phone_prefix", a.phonePrefix);
            o.add("mobile", mobile);
        }
        o.addProperty("message", "密码重置邮件已发送至 " + a.email);
        return o;
    }

    private Object changePhone(StubServer.Call c) {
        return bindPhone(c);
    }

    static JsonObject loginInfo(Store.Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", a.uid);
        o.addProperty("username", a.username);
        o.addProperty("access_token", a.token);
        o.addProperty("is_bind_phone", a.phone == null ? 0 : 1);
        return o;
    }

    static JsonObject authInfo(Store.Account a) {
        JsonObject o = loginInfo(a);
        o.addProperty("seedit_auth", a.token);
        o.addProperty("key", a.token);
        o.addProperty("expires_in", 30L * 24 * 3600);
        return o;
    }

    static JsonObject user(Store.Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("isrename", 0); // the account may rename once; its rename keeps 1 in its profile
        for (Map.Entry<String, JsonElement> e : a.profile.entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        o.addProperty("uid", a.uid);
        o.addProperty("cuid", String.valueOf(a.uid));
        o.addProperty("username", a.username);
        o.addProperty("access_token", a.token);
        o.addProperty("mobile", a.phone == null ? "" : a.phone);
        // the personal data carries each of its fields, empty while the account set none, with what it saved
        JsonObject info = new JsonObject();
        for (String key : new String[]{"birthday", "province", "city", "pregnant", "field"}) {
            info.addProperty(key, "");
        }
        info.addProperty("sex", 0);
        if (a.profile.has("infomation")) {
            merge(info, a.profile.get("infomation").toString());
        }
        o.add("infomation", info);
        return o;
    }

    JsonObject personal(Store.Account a) {
        JsonObject o = user(a);
        o.addProperty("is_visitor", a.phone == null && (a.password == null || a.password.equals(a.token)) ? 1 : 0);
        o.addProperty("is_phone_auth", a.phone == null ? 0 : 1);
        o.add("oauth", oauth(a));
        int fans = 0;
        for (Set<Integer> followed : store.follows.values()) {
            fans += followed.contains(a.uid) ? 1 : 0;
        }
        Set<Integer> following = store.follows.get(a.uid);
        o.addProperty("follow_count", following == null ? 0 : following.size());
        o.addProperty("fans_count", fans);
        // the 我 tab's 优惠券: the account's coupons not yet ended (one spent on a question has left them)
        int coupons = 0;
        for (JsonObject coupon : store.plainList(a.uid, ServiceRoutes.MY_COUPONS)) {
            coupons += ServiceRoutes.ended(coupon) ? 0 : 1;
        }
        o.addProperty("coupons", coupons);
        // no payment can be made here, so no account holds a paid right
        o.addProperty("right_t", 0);
        o.addProperty("right_end_time", 0);
        o.remove("access_token");
        return o;
    }

    /** The account's sign-ins as BBSUserInfo's oauth reads them: the bound phone and the vendors linked to it. */
    private static JsonObject oauth(Store.Account a) {
        JsonObject o = new JsonObject();
        String[][] vendors = {{"wechat", "wechat"}, {"qzone", "qzone"}, {"sina", "weibo"}, {"facebook", "facebook"}};
        for (String[] vendor : vendors) {
            boolean linked = false;
            for (String id : a.oauthIds) {
                linked |= id.startsWith(vendor[1] + ":");
            }
            JsonObject item = new JsonObject();
            item.addProperty("authorized", linked ? 1 : 0);
            o.add(vendor[0], item);
        }
        JsonObject mobile = new JsonObject();
        mobile.addProperty("authorized", a.phone == null ? 0 : 1);
        mobile.addProperty("nickname", a.phone == null ? "" : a.phone);
        mobile.addProperty("phone_prefix", a.phonePrefix);
        o.add("mobile", mobile);
        return o;
    }

    /** Merges a JSON object given as text into the target, key by key; text that is no object is kept as "params". */
    static void merge(JsonObject target, String json) {
        try {
            JsonElement e = JsonParser.parseString(json);
            if (e.isJsonObject()) {
                for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                    target.add(entry.getKey(), entry.getValue());
                }
                return;
            }
        } catch (RuntimeException ignored) {
            // not JSON: kept as text below
        }
        target.addProperty("params", json);
    }
}
