/*
 * Part of the mall-api stand-in (see MallApiServer): the user's coupons ("coupons" on the user, kept in the
 * app's snake_case keys: use_num, code, template_name, discount_amount, min_amount, status UNUSED / INUSED /
 * USED / OVERDUE, end_time, ...).
 */
package mallapi;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static mallapi.MallApiServer.arr;
import static mallapi.MallApiServer.list;
import static mallapi.MallApiServer.s;

final class CouponApi {

    private CouponApi() {
    }

    static void register(MallApiServer server) {
        server.route("couponCenter/userCouponList", req -> {
            String status = req.str("status", "");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject coupon : list(arr(req.needUser(), "coupons"))) {
                if (status.isEmpty() || status.equals(s(coupon, "status"))) {
                    out.add(coupon);
                }
            }
            return out;
        });
    }
}
