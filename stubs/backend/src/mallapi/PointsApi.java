/*
 * Part of the mall-api stand-in (see MallApiServer): points. Each user holds a ledger of point records
 * ("integralRecords": type 1 earned, 2 spent; kind sign / category / ...); the balance, the sign-in streak
 * and the daily flags are computed from it. Amounts and the activity period come from the seed's
 * config.integral. Badges: the user's "badges" list, unlockStatus 1 = unlocked but not yet claimed.
 */
package mallapi;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.HashSet;
import java.util.Set;

import static mallapi.MallApiServer.ApiError;
import static mallapi.MallApiServer.arr;
import static mallapi.MallApiServer.i;
import static mallapi.MallApiServer.list;
import static mallapi.MallApiServer.now;
import static mallapi.MallApiServer.obj;
import static mallapi.MallApiServer.s;
import static mallapi.MallApiServer.today;

final class PointsApi {

    /** clickSign's code for "already signed in today", which the app shows as a success. */
    static final int ALREADY_SIGNED = 19006;

    private PointsApi() {
    }

    static void register(MallApiServer server) {
        JsonObject rules = server.config().getAsJsonObject("integral");
        server.route("integral/findUserIntegral", req -> {
            JsonObject user = req.needUser();
            return obj("userIntegral", balance(user), "continuousSignInDays", signStreak(user),
                    "nextDayIntegral", i(rules, "signingIntegralNum"),
                    "integralBeginDateDot", s(rules, "beginDate").replace('-', '.'),
                    "integralEndDateDot", s(rules, "endDate").replace('-', '.'),
                    "userDrawCount", countToday(user, "draw"), "integralActivityIsOpen", open(rules),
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
        server.route("member/mall/userBadge/checkHasUnclaimedBadge", req -> {
            for (JsonObject badge : list(arr(req.needUser(), "badges"))) {
                if (i(badge, "unlockStatus") == 1) {
                    return true;
                }
            }
            return false;
        });
    }

    static void earn(MallApiServer server, JsonObject user, String kind, String title, int points) {
        arr(user, "integralRecords").add(obj("id", server.nextId(), "kind", kind, "recordName", title,
                "integralTitle", title, "integralNum", points, "type", 1, "createTime", now()));
    }

    /** Points earned less points spent. */
    static int balance(JsonObject user) {
        int total = 0;
        for (JsonObject r : list(arr(user, "integralRecords"))) {
            total += i(r, "type") == 2 ? -i(r, "integralNum") : i(r, "integralNum");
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
