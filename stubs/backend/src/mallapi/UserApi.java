/*
 * Part of the mall-api stand-in (see MallApiServer): sign-in and the user's own state.
 *
 * SMS codes: there is no SMS gateway here, so a code that is "sent" is stored and PRINTED ON THIS SERVER'S
 * CONSOLE (standard output), e.g. "[mall-api] SMS code for 13800138000: 123456"; read it there. smsLogin
 * checks it (same phone, same codeKey, unused, at most 5 minutes old), finds or creates the user by phone
 * and issues an opaque token, which the app sends back in the "token" header. bindMobileToAppWx checks
 * the code sent last to the phone the same way and gives the phone to the account (see there).
 * WeChat, Alipay and carrier one-click sign-in are sign-in services that are not rebuilt: they answer an
 * error that asks for the SMS login.
 */
package mallapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static mallapi.MallApiServer.ApiError;
import static mallapi.MallApiServer.FAIL;
import static mallapi.MallApiServer.arr;
import static mallapi.MallApiServer.d;
import static mallapi.MallApiServer.flag;
import static mallapi.MallApiServer.i;
import static mallapi.MallApiServer.list;
import static mallapi.MallApiServer.map;
import static mallapi.MallApiServer.money;
import static mallapi.MallApiServer.now;
import static mallapi.MallApiServer.obj;
import static mallapi.MallApiServer.s;

final class UserApi {

    private static final long CODE_LIFETIME_MS = 5 * 60 * 1000;

    private UserApi() {
    }

    static void register(MallApiServer server) {
        server.route("member/mall/aliPay/user/sendSmsCode", req -> {
            String mobile = req.str("mobile", "");
            if (!mobile.matches("1[3-9]\\d{9}")) {
                throw new ApiError(FAIL, "请输入正确的手机号");
            }
            String code = String.format("%06d", server.random.nextInt(1_000_000));
            String codeKey = server.newToken();
            String codeTime = now();
            map(server.db, "smsCodes").add(codeKey, obj("mobile", mobile, "code", code, "codeTime", codeTime,
                    "sentAt", System.currentTimeMillis(), "used", false));
            System.out.println("[mall-api] SMS code for " + mobile + ": " + code + " (no SMS gateway: valid 5 minutes)");
            return obj("codeKey", codeKey, "codeTime", codeTime, "faceCheckUrl", null);
        });
        server.route("member/mall/aliPay/user/smsLogin", req -> {
            String telephone = req.str("telephone", "");
            useCode(map(server.db, "smsCodes").getAsJsonObject(req.str("codeKey", "")), telephone, req.str("smsCode"));
            JsonObject user = MallApiServer.first(arr(server.db, "users"), "telephone", telephone);
            return signIn(server, user == null ? newUser(server, telephone) : user, req);
        });
        // binds a phone to the account of a WeChat sign-in (uid, openId): the code sent last to that phone
        // must match; an account that already holds the phone takes the openId instead
        server.route("member/mall/aliPay/user/bindMobileToAppWx", req -> {
            String telephone = req.str("telephone", "");
            JsonObject last = null;
            for (Map.Entry<String, JsonElement> e : map(server.db, "smsCodes").entrySet()) {
                JsonObject sent = e.getValue().getAsJsonObject();
                if (telephone.equals(s(sent, "mobile")) && (last == null || d(sent, "sentAt") >= d(last, "sentAt"))) {
                    last = sent;
                }
            }
            useCode(last, telephone, req.str("smsCode"));
            JsonObject user = MallApiServer.first(arr(server.db, "users"), "telephone", telephone);
            if (user == null) {
                user = MallApiServer.first(arr(server.db, "users"), "uid", req.str("uid", ""));
            }
            if (user == null) {
                user = newUser(server, telephone);
            }
            user.addProperty("telephone", telephone);
            if (!req.str("openId", "").isEmpty()) {
                user.addProperty("openId", req.str("openId"));
            }
            return signIn(server, user, req);
        });
        // the bulletin shown at sign-in: logged per user
        server.route("ctBulletinUserLog/popupOnLogin", req -> {
            arr(req.needUser(), "bulletinLog").add(now());
            return true;
        });
        for (String path : new String[] {"oneClickLoginInitialize", "appOneClickLogin", "appWechatLogin", "appAlipayLogin",
                "alipayLogin", "appAlipayUserLoginAuthorization", "getAppPlatFormAppId"}) {
            server.route("member/mall/aliPay/user/" + path, req -> {
                throw new ApiError(FAIL, "暂不支持该登录方式，请使用手机号验证码登录");
            });
        }
        // certification, masked (getDesensitizationByUid); an uncertified user gets isPass 0
        server.route("member/mall/userCertification/getDesensitizationByUid", req -> {
            JsonObject cert = req.needUser().getAsJsonObject("certification");
            if (cert == null) {
                return obj("isPass", 0, "isReceive", 0);
            }
            String idCard = s(cert, "idCard");
            String name = s(cert, "userName");
            return obj("idCard", idCard.substring(0, 4) + "*".repeat(idCard.length() - 8) + idCard.substring(idCard.length() - 4),
                    "idCardFrontUrl", s(cert, "idCardFrontUrl"), "idCardBackUrl", s(cert, "idCardBackUrl"),
                    "userName", name.charAt(0) + "*".repeat(name.length() - 1), "isPass", i(cert, "isPass"),
                    "isReceive", i(cert, "isReceive"), "creditAmount", s(cert, "creditAmount"),
                    "billStatus", s(cert, "billStatus"), "billExplain", s(cert, "billExplain"));
        });
        server.route("member/mall/userCertification/hasCertification", req -> String.valueOf(certified(req.needUser())));
        server.route("credit/queryRealCredit", req -> {
            JsonObject user = req.needUser();
            double balance = 0;
            for (JsonObject credit : list(arr(user, "shopCredits"))) {
                balance += d(credit, "remainingCredit");
            }
            return obj("phoneNumber", s(user, "telephone"), "balaceCredit", money(creditGranted(user) ? balance : 0),
                    "status", certified(user) ? "已认证" : "未认证", "userIntegral", PointsApi.balance(user),
                    "activeShopNum", arr(user, "shopCredits").size(), "shopLogs", arr(user, "shopLogs"));
        });
    }

    /** Checks a sent code (same phone, unused, at most 5 minutes old, same digits) and marks it used. */
    private static void useCode(JsonObject sent, String telephone, String smsCode) {
        if (sent == null || !telephone.equals(s(sent, "mobile"))) {
            throw new ApiError(FAIL, "验证码错误，请重新输入");
        }
        if (flag(sent, "used", false)) {
            throw new ApiError(FAIL, "验证码已使用，请重新获取");
        }
        if (System.currentTimeMillis() - (long) d(sent, "sentAt") > CODE_LIFETIME_MS) {
            throw new ApiError(FAIL, "验证码已过期，请重新获取");
        }
        if (!s(sent, "code").equals(smsCode)) {
            throw new ApiError(FAIL, "验证码错误，请重新输入");
        }
        sent.addProperty("used", true);
    }

    private static JsonObject newUser(MallApiServer server, String telephone) {
        String uid = String.valueOf(server.nextId());
        JsonObject user = obj("uid", uid, "telephone", telephone, "userName", telephone.substring(0, 3) + "****" + telephone.substring(7),
                "createTime", now(), "rongYunToken", uid + "@" + server.newToken());
        arr(server.db, "users").add(user);
        return user;
    }

    /** Issues new tokens (session and IM) for the user and answers the LoginResponse of every login. */
    private static JsonObject signIn(MallApiServer server, JsonObject user, MallApiServer.Req req) {
        user.addProperty("latitude", req.str("latitude"));
        user.addProperty("longitude", req.str("longitude"));
        user.addProperty("lastLoginTime", now());
        user.addProperty("rongYunToken", s(user, "uid") + "@" + server.newToken());
        String token = server.newToken();
        map(server.db, "tokens").addProperty(token, s(user, "uid"));
        return obj("uid", s(user, "uid"), "userId", s(user, "uid"), "id", Long.parseLong(s(user, "uid")),
                "createTime", s(user, "createTime"), "telephone", s(user, "telephone"), "userName", s(user, "userName"),
                "isCertified", certified(user) ? "1" : "0", "token", token, "rongYunToken", s(user, "rongYunToken"),
                "openId", user.has("openId") ? s(user, "openId") : "", "csjSignParam", ShortPlayApi.csjSignParam(server, user));
    }

    /** Passed the real-name certification. */
    static boolean certified(JsonObject user) {
        JsonObject cert = user.getAsJsonObject("certification");
        return cert != null && i(cert, "isPass") == 1;
    }

    /** Certified and its credit taken up, so the home card shows a balance. */
    static boolean creditGranted(JsonObject user) {
        return certified(user) && i(user.getAsJsonObject("certification"), "isReceive") == 1;
    }
}
