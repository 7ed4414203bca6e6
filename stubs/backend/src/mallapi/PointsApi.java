/*
 * Part of the mall-api stand-in (see MallApiServer): points. Each user holds a ledger of point records
 * ("integralRecords": recordType 1 earned, 2 spent; kind sign / category / ..., and the type the app shows
 * for it: 1 sign-in, 3 points order, 4 lottery, 5 browsing, 7 given back); the balance, the sign-in streak
 * and the daily flags are computed from it. Amounts and the activity period come from the seed's
 * config.integral. The points mall ("integralProducts", kind "points" or "friends"), the user's points orders
 * ("integralOrders": status 01 to pay the freight, 02 to ship, 05 closed; points are taken when the order is
 * placed and given back when it is cancelled), the lottery (seed "lottery": cost, daily draws, prizes; the
 * user's "awards", status 00 drawn, 01/03 taken, 02 given up) and the badges (seed "badgeSeries": each badge
 * unlocks when the user's records of a kind reach a count; the user's "badges" holds the claimed ones).
 */
package mallapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static mallapi.MallApiServer.ApiError;
import static mallapi.MallApiServer.FAIL;
import static mallapi.MallApiServer.arr;
import static mallapi.MallApiServer.d;
import static mallapi.MallApiServer.first;
import static mallapi.MallApiServer.i;
import static mallapi.MallApiServer.list;
import static mallapi.MallApiServer.map;
import static mallapi.MallApiServer.money;
import static mallapi.MallApiServer.now;
import static mallapi.MallApiServer.obj;
import static mallapi.MallApiServer.s;
import static mallapi.MallApiServer.today;

final class PointsApi {

    /** clickSign's code for "already signed in today", which the app shows as a success. */
    static final int ALREADY_SIGNED = 19006;

    /** The record type the app shows (its icon, and whether the record opens a points order), by kind. */
    private static final Map<String, Integer> TYPES = Map.of("sign", 1, "order", 3, "draw", 4, "award", 4,
            "category", 5, "refund", 7);

    private PointsApi() {
    }

    static void register(MallApiServer server) {
        JsonObject rules = server.config().getAsJsonObject("integral");
        JsonObject lottery = map(server.db, "lottery");
        server.route("integral/findUserIntegral", req -> {
            JsonObject user = req.needUser();
            return obj("userIntegral", balance(user), "continuousSignInDays", signStreak(user),
                    "nextDayIntegral", i(rules, "signingIntegralNum"),
                    "integralBeginDateDot", s(rules, "beginDate").replace('-', '.'),
                    "integralEndDateDot", s(rules, "endDate").replace('-', '.'),
                    "userDrawCount", Math.max(0, i(lottery, "dayLotteryNum") - countToday(user, "draw")),
                    "integralActivityIsOpen", open(rules),
                    "userCategoryIsReceived", countToday(user, "category") > 0);
        });
        server.route("integral/clickSign", req -> {
            JsonObject user = req.needUser();
            checkOpen(rules);
            if (countToday(user, "sign") > 0) {
                throw new ApiError(ALREADY_SIGNED, "今日已签到，明天再来吧");
            }
            earn(server, user, "sign", "每日签到", i(rules, "signingIntegralNum"));
            return true;
        });
        // browsing the categories: once a day
        server.route("integral/LookCategoryAddIntegral", req -> {
            JsonObject user = req.needUser();
            checkOpen(rules);
            if (countToday(user, "category") > 0) {
                throw new ApiError(MallApiServer.FAIL, "今日浏览积分已领取");
            }
            earn(server, user, "category", "浏览频道", i(rules, "categoryIntegralNum"));
            return true;
        });
        server.route("integral/findSignDayAward", req -> {
            JsonObject user = req.needUser();
            checkOpen(rules);
            // a week's calendar: the days of the current streak within it are signed
            int streak = signStreak(user);
            int signed = streak == 0 ? 0 : (streak - 1) % 7 + 1;
            List<JsonObject> days = new ArrayList<>();
            for (int day = 1; day <= 7; day++) {
                days.add(obj("id", day, "numCode", day, "codeVal", i(rules, "signingIntegralNum"), "codeValType", 1,
                        "codeValTypeContent", i(rules, "signingIntegralNum"), "signIn", day <= signed));
            }
            return obj("id", 1, "pointsGetBeginDate", s(rules, "beginDate"), "pointsGetEndDate", s(rules, "endDate"),
                    "friendIntegralNum", i(rules, "friendIntegralNum"), "categoryIntegralNum", i(rules, "categoryIntegralNum"),
                    "signingIntegralNum", i(rules, "signingIntegralNum"), "continuousSigningNum", streak, "qdData", days);
        });
        server.route("integral/findIntegralRecordList", req -> {
            JsonObject user = req.needUser();
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject r : list(arr(user, "integralRecords"))) {
                if (i(r, "recordType") == req.num("record_type", 1)) {
                    JsonObject out = r.deepCopy();
                    JsonObject order = first(arr(user, "integralOrders"), "orderId", s(r, "orderId"));
                    if (order != null) {
                        out.add("integralOrders", obj("orderId", s(order, "orderId"), "productMainImg", s(order, "mainImg"),
                                "status", s(order, "status")));
                    }
                    records.add(out);
                }
            }
            Collections.reverse(records);
            int size = Math.max(req.num("pageSize", 10), 1);
            int from = Math.min((Math.max(req.num("pageNum", 1), 1) - 1) * size, records.size());
            return records.subList(from, Math.min(from + size, records.size()));
        });
        server.route("integral/findIntegralProductList", req -> products(server, req, "points"));
        server.route("integral/findFriendsIntegralProductList", req -> products(server, req, "friends"));
        server.route("integral/sendFriendInvite", req -> {
            JsonObject user = req.needUser();
            if (s(user, "inviteCode") == null) {
                user.addProperty("inviteCode", "I" + s(user, "uid") + server.nextId());
            }
            return obj("code", s(user, "inviteCode"));
        });
        server.route("integral/addIntegralOrder", req -> {
            JsonObject user = req.needUser();
            JsonObject product = first(arr(server.db, "integralProducts"), "id", req.str("integralProductId"));
            if (product == null) {
                throw new ApiError(FAIL, "商品不存在");
            }
            JsonObject address = first(arr(user, "addresses"), "id", req.str("userAddressId"));
            if (address == null) {
                throw new ApiError(FAIL, "请选择收货地址");
            }
            if (i(product, "productNum") <= 0) {
                throw new ApiError(FAIL, "商品已兑完");
            }
            if (balance(user) < i(product, "integralNum")) {
                throw new ApiError(FAIL, "积分不足");
            }
            // freight type 2: the buyer pays the product's cash part before it ships
            int freightType = req.num("freightType", 2);
            double amount = freightType == 2 ? d(product, "amount") : 0;
            String orderId = "J" + server.nextId();
            product.addProperty("productNum", i(product, "productNum") - 1);
            arr(user, "integralOrders").add(obj("id", orderId, "orderId", orderId, "productId", s(product, "id"),
                    "productName", s(product, "productName"), "mainImg", s(product, "mainImg"),
                    "productSpec", s(product, "productSpec"), "integralNum", i(product, "integralNum"),
                    "amount", money(amount), "status", amount > 0 ? "01" : "02", "ordersRemark", req.str("ordersRemark", ""),
                    "address", address, "freightType", freightType, "createTime", now()));
            spend(server, user, "order", "兑换" + s(product, "productName"), i(product, "integralNum"), orderId);
            return orderId;
        });
        server.route("integral/findIntegralOrderDetail", req -> {
            JsonObject order = order(req);
            JsonObject address = order.getAsJsonObject("address");
            String where = String.join("", nz(s(address, "provinceStr")), nz(s(address, "cityStr")),
                    nz(s(address, "areaStr")), nz(s(address, "blockStr")), nz(s(address, "street")));
            return obj("id", s(order, "id"), "orderId", s(order, "orderId"), "productName", s(order, "productName"),
                    "productMainImg", s(order, "mainImg"), "mainImg", s(order, "mainImg"), "productSpec", s(order, "productSpec"),
                    "integralTitle", s(order, "integralNum") + "积分", "integralNum", i(order, "integralNum"),
                    "amount", s(order, "amount"), "status", s(order, "status"), "ordersRemark", s(order, "ordersRemark"),
                    "ordersAddress", obj("detailsAddress", where), "realname", s(address, "realname"),
                    "telephone", s(address, "telephone"), "createTime", s(order, "createTime"),
                    "cancelTime", s(order, "cancelTime"), "payUrl", null, "freightType", i(order, "freightType"));
        });
        // the freight is paid through the payment service (Alipay's order string); it is marked paid only
        // when that service reports the payment, which the stand-in never does
        server.route("integral/integralOrderPay", req -> {
            JsonObject order = order(req);
            if (!"01".equals(s(order, "status"))) {
                throw new ApiError(FAIL, "订单当前状态不可支付");
            }
            // Unlike an Alipay app-pay order string, this one carries no sign, and it puts
            // out_trade_no and total_amount directly on the string rather than inside biz_content.
            return "app_id=mallapi&method=alipay.trade.app.pay&out_trade_no=" + s(order, "orderId")
                    + "&total_amount=" + s(order, "amount") + "&subject=" + s(order, "productName");
        });
        server.route("integral/cancelIntegralOrder", req -> {
            JsonObject user = req.needUser();
            JsonObject order = order(req);
            if (!"01".equals(s(order, "status"))) {
                throw new ApiError(FAIL, "订单当前状态不可取消");
            }
            order.addProperty("status", "05");
            order.addProperty("cancelTime", now());
            JsonObject product = first(arr(server.db, "integralProducts"), "id", s(order, "productId"));
            if (product != null) {
                product.addProperty("productNum", i(product, "productNum") + 1);
            }
            earn(server, user, "refund", "取消兑换退还积分", i(order, "integralNum"));
            return true;
        });
        server.route("integral/findDrawAwardConfig", req -> {
            req.needUser();
            return obj("activityBeginDate", s(rules, "beginDate"), "activityEndDate", s(rules, "endDate"),
                    "cjData", arr(lottery, "prizes"), "lotteryConsume", i(lottery, "lotteryConsume"),
                    "dayLotteryNum", i(lottery, "dayLotteryNum"), "activityIsOpen", open(rules),
                    "pointsGetBeginDate", s(rules, "beginDate"), "pointsGetEndDate", s(rules, "endDate"),
                    "activityTitle", s(lottery, "activityTitle"));
        });
        server.route("integral/drawAward", req -> {
            JsonObject user = req.needUser();
            checkOpen(rules);
            if (countToday(user, "draw") >= i(lottery, "dayLotteryNum")) {
                throw new ApiError(FAIL, "今日抽奖次数已用完");
            }
            if (balance(user) < i(lottery, "lotteryConsume")) {
                throw new ApiError(FAIL, "积分不足");
            }
            List<JsonObject> prizes = list(arr(lottery, "prizes"));
            int total = 0;
            for (JsonObject prize : prizes) {
                total += i(prize, "weight");
            }
            int pick = server.random.nextInt(total);
            JsonObject prize = prizes.get(0);
            for (JsonObject p : prizes) {
                prize = p;
                pick -= i(p, "weight");
                if (pick < 0) {
                    break;
                }
            }
            spend(server, user, "draw", "抽奖消耗", i(lottery, "lotteryConsume"), null);
            String userAwardId = "A" + server.nextId();
            arr(user, "awards").add(obj("id", userAwardId, "awardId", s(prize, "id"), "awardType", i(prize, "codeValType"),
                    "awardTitle", s(prize, "awardTitle"), "awardImg", s(prize, "awardImg"),
                    "codeValTypeContent", i(prize, "codeValTypeContent"), "couponAmount", d(prize, "couponAmount"),
                    "couponTitle", s(prize, "couponTitle"), "status", "00", "createTime", now()));
            return obj("awardId", s(prize, "id"), "userAwardType", i(prize, "codeValType"), "userAwardId", userAwardId,
                    "userIntegralId", null, "userAwardTitle", s(prize, "awardTitle"), "userAwardImg", s(prize, "awardImg"),
                    "codeValTypeContent", i(prize, "codeValTypeContent"), "couponTitle", s(prize, "couponTitle"),
                    "couponAmount", d(prize, "couponAmount"));
        });
        server.route("integral/saveUserAwardRecord2", req -> {
            JsonObject user = req.needUser();
            JsonObject award = first(arr(user, "awards"), "id", req.str("userAwardId"));
            if (award == null) {
                throw new ApiError(FAIL, "抽奖记录不存在");
            }
            if (!"00".equals(s(award, "status"))) {
                throw new ApiError(FAIL, "用户抽奖记录已领取或已放弃");
            }
            String status = req.str("status", "01");
            boolean taken = !"02".equals(status);
            if (taken && i(award, "awardType") == 3) {
                JsonObject address = first(arr(user, "addresses"), "id", req.str("userAddressId"));
                if (address == null) {
                    throw new ApiError(FAIL, "请选择收货地址");
                }
                award.add("address", address);
            }
            award.addProperty("status", status);
            if (taken && i(award, "awardType") == 1) {
                earn(server, user, "award", "抽奖获得" + i(award, "codeValTypeContent") + "积分", i(award, "codeValTypeContent"));
            } else if (taken && i(award, "awardType") == 2) {
                arr(user, "coupons").add(obj("use_num", "L" + server.nextId(), "code", s(award, "awardId"),
                        "template_name", s(award, "couponTitle"), "coupon_name", s(award, "couponTitle"),
                        "discount_amount", money(d(award, "couponAmount")), "min_amount", 0.0, "status", "UNUSED",
                        "pay_type", "staPay", "end_time", LocalDate.now().plusDays(15) + " 23:59:59",
                        "display_note", "抽奖获得"));
            }
            return true;
        });
        server.route("integral/findUserAwardRecord", req -> {
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject award : list(arr(req.needUser(), "awards"))) {
                if (!"00".equals(s(award, "status")) && !"02".equals(s(award, "status"))) {
                    records.add(obj("id", s(award, "id"), "awardId", s(award, "awardId"), "awardType", i(award, "awardType"),
                            "awardImg", s(award, "awardImg"), "awardTitle", s(award, "awardTitle"),
                            "createTime", s(award, "createTime")));
                }
            }
            Collections.reverse(records);
            return records;
        });
        server.route("member/mall/userBadge/getAvailableBadges", req -> {
            JsonObject user = req.needUser();
            JsonArray out = new JsonArray();
            for (JsonObject series : list(arr(server.db, "badgeSeries"))) {
                JsonObject copy = series.deepCopy();
                JsonArray badges = new JsonArray();
                for (JsonObject badge : list(arr(series, "badges"))) {
                    badges.add(badge(user, series, badge));
                }
                copy.add("badges", badges);
                out.add(copy);
            }
            return out;
        });
        server.route("member/mall/userBadge/getUnlockedBadgeList", req -> {
            JsonObject user = req.needUser();
            List<JsonObject> unclaimed = unclaimed(server, user);
            // badges that wait for the real-name certification before they can be claimed
            int needCertification = 0;
            for (JsonObject badge : unclaimed) {
                if (MallApiServer.flag(badge, "needCertification", false) && !UserApi.certified(user)) {
                    needCertification++;
                }
            }
            return obj("userBadges", unclaimed, "pointsQuotaCount", needCertification);
        });
        server.route("member/mall/userBadge/checkHasUnclaimedBadge", req -> !unclaimed(server, req.needUser()).isEmpty());
        server.route("member/mall/userBadge/claimBadge", req -> {
            JsonObject user = req.needUser();
            for (JsonObject badge : unclaimed(server, user)) {
                if (i(badge, "badgeId") == req.num("badgeId", -1)) {
                    if (MallApiServer.flag(badge, "needCertification", false) && !UserApi.certified(user)) {
                        throw new ApiError(FAIL, "请先完成实名认证");
                    }
                    arr(user, "badges").add(obj("badgeId", i(badge, "badgeId"), "createTime", now()));
                    return true;
                }
            }
            throw new ApiError(FAIL, "该徽章未解锁或已领取");
        });
    }

    private static List<JsonObject> products(MallApiServer server, MallApiServer.Req req, String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject product : list(arr(server.db, "integralProducts"))) {
            int points = i(product, "integralNum");
            if (kind.equals(s(product, "kind")) && points >= req.num("minNum", 0)
                    && points < req.num("maxNum", Integer.MAX_VALUE)) {
                out.add(product);
            }
        }
        return out;
    }

    private static JsonObject order(MallApiServer.Req req) {
        JsonObject order = first(arr(req.needUser(), "integralOrders"), "orderId", req.str("orderId"));
        if (order == null) {
            throw new ApiError(FAIL, "订单不存在");
        }
        return order;
    }

    private static String nz(String value) {
        return value == null ? "" : value;
    }

    /** The badge as this user sees it: 2 claimed, 1 unlocked (its records reached the count), 0 locked. */
    private static JsonObject badge(JsonObject user, JsonObject series, JsonObject badge) {
        JsonObject out = badge.deepCopy();
        int done = 0;
        for (JsonObject r : list(arr(user, "integralRecords"))) {
            if (s(badge, "kind").equals(s(r, "kind"))) {
                done++;
            }
        }
        boolean claimed = first(arr(user, "badges"), "badgeId", s(badge, "badgeId")) != null;
        out.addProperty("unlockStatus", claimed ? 2 : done >= i(badge, "count") ? 1 : 0);
        out.addProperty("serieName", s(series, "seriesName"));
        return out;
    }

    private static List<JsonObject> unclaimed(MallApiServer server, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject series : list(arr(server.db, "badgeSeries"))) {
            for (JsonObject badge : list(arr(series, "badges"))) {
                JsonObject seen = badge(user, series, badge);
                if (i(seen, "unlockStatus") == 1) {
                    out.add(seen);
                }
            }
        }
        return out;
    }

    static void spend(MallApiServer server, JsonObject user, String kind, String title, int points, String orderId) {
        arr(user, "integralRecords").add(obj("id", server.nextId(), "kind", kind, "recordName", title,
                "integralTitle", title, "integralNum", points, "recordType", 2, "type", TYPES.getOrDefault(kind, 0),
                "orderId", orderId, "createTime", now()));
    }

    static void earn(MallApiServer server, JsonObject user, String kind, String title, int points) {
        arr(user, "integralRecords").add(obj("id", server.nextId(), "kind", kind, "recordName", title,
                "integralTitle", title, "integralNum", points, "recordType", 1, "type", TYPES.getOrDefault(kind, 0),
                "createTime", now()));
    }

    /** Points earned less points spent. */
    static int balance(JsonObject user) {
        int total = 0;
        for (JsonObject r : list(arr(user, "integralRecords"))) {
            total += i(r, "recordType") == 2 ? -i(r, "integralNum") : i(r, "integralNum");
        }
        return total;
    }

    static int countToday(JsonObject user, String kind) {
        int n = 0;
        for (JsonObject r : list(arr(user, "integralRecords"))) {
            if (kind.equals(s(r, "kind")) && s(r, "createTime").startsWith(today())) {
                n++;
            }
        }
        return n;
    }

    /** Days signed in a row, up to today (or yesterday, while today is still open). */
    static int signStreak(JsonObject user) {
        Set<String> days = new HashSet<>();
        for (JsonObject r : list(arr(user, "integralRecords"))) {
            if ("sign".equals(s(r, "kind"))) {
                days.add(s(r, "createTime").substring(0, 10));
            }
        }
        LocalDate day = LocalDate.now();
        if (!days.contains(day.toString())) {
            day = day.minusDays(1);
        }
        int streak = 0;
        for (; days.contains(day.toString()); day = day.minusDays(1)) {
            streak++;
        }
        return streak;
    }

    static boolean open(JsonObject rules) {
        return today().compareTo(s(rules, "beginDate")) >= 0 && today().compareTo(s(rules, "endDate")) <= 0;
    }

    private static void checkOpen(JsonObject rules) {
        if (!open(rules)) {
            throw new ApiError(MallApiServer.FAIL, "积分活动未开始");
        }
    }
}
