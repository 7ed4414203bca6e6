/*
 * Part of the mall-api stand-in (see MallApiServer): orders. Orders live in the data's "orders" list, each
 * with its uid and a status code (01 待支付, 13 待签约, 04/14 待发货, 05 待收货, 06/16 租用中, 09 已完成,
 * 03/10/15 已关闭); the Mine page's badges count them by the app's status groups.
 */
package mallapi;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import static mallapi.MallApiServer.arr;
import static mallapi.MallApiServer.list;
import static mallapi.MallApiServer.s;

final class OrderApi {

    /** The app's order-list filters and the status codes each one holds. */
    static final Map<String, List<String>> STATUS_GROUPS = Map.of(
            "WAITING_PAYMENT", List.of("01"),
            "NO_SIGN", List.of("13"),
            "PENDING_DEAL", List.of("04", "14"),
            "WAITING_USER_RECEIVE_CONFIRM", List.of("05"),
            "RENTING", List.of("06", "16"),
            "FINISH", List.of("09"),
            "CLOSED", List.of("03", "10", "15"));

    private OrderApi() {
    }

    static void register(MallApiServer server) {
        server.route("order/mall/liteUserOrders/orderStatusSize", req -> {
            String uid = s(req.needUser(), "uid");
            JsonObject counts = new JsonObject();
            STATUS_GROUPS.forEach((group, codes) -> {
                int n = 0;
                for (JsonObject order : list(arr(server.db, "orders"))) {
                    if (uid.equals(s(order, "uid")) && codes.contains(s(order, "status"))) {
                        n++;
                    }
                }
                counts.addProperty(group, n);
            });
            return counts;
        });
    }
}
