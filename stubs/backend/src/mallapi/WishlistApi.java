/*
 * Part of the mall-api stand-in (see MallApiServer): the user's wishlist (products collected with their
 * spec) and footprints (products viewed, one entry per product and day, written by the product detail).
 */
package mallapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static mallapi.MallApiServer.arr;
import static mallapi.MallApiServer.first;
import static mallapi.MallApiServer.flag;
import static mallapi.MallApiServer.i;
import static mallapi.MallApiServer.list;
import static mallapi.MallApiServer.now;
import static mallapi.MallApiServer.obj;
import static mallapi.MallApiServer.s;
import static mallapi.MallApiServer.today;

final class WishlistApi {

    private WishlistApi() {
    }

    static void register(MallApiServer server) {
        server.route("member/mall/userCollection/addProductCollection", req -> {
            JsonObject user = req.needUser();
            JsonObject p = ProductApi.onSale(server, req.str("resourceId"));
            JsonArray wishlist = arr(user, "wishlist");
            wishlist.remove(first(wishlist, "productId", s(p, "productId")));
            // name and image are kept, so an entry still shows once its product is gone
            wishlist.add(obj("productId", s(p, "productId"), "name", s(p, "name"), "image", ProductApi.image(p),
                    "guigeStr", req.str("guigeStr", ""), "guigeNameStr", req.str("guigeNameStr", ""), "createTime", now()));
            return true;
        });
        server.route("member/mall/userCollection/cancelProductCollection", req -> {
            JsonArray wishlist = arr(req.needUser(), "wishlist");
            JsonElement ids = req.get("resourceIds");
            if (ids != null && ids.isJsonArray()) {
                for (JsonElement id : ids.getAsJsonArray()) {
                    wishlist.remove(first(wishlist, "productId", id.getAsString()));
                }
            }
            return true;
        });
        // youXiao: products still on sale; shiXiao: the ones taken off sale since
        server.route("member/mall/userCollection/getProductCollection", req -> {
            List<JsonObject> valid = new ArrayList<>();
            List<JsonObject> invalid = new ArrayList<>();
            for (JsonObject entry : list(arr(req.needUser(), "wishlist"))) {
                JsonObject p = server.product(s(entry, "productId"));
                JsonObject row = obj("productId", s(entry, "productId"), "name", p == null ? s(entry, "name") : s(p, "name"),
                        "image", p == null ? s(entry, "image") : ProductApi.image(p),
                        "guigeStr", s(entry, "guigeStr"), "guigeNameStr", s(entry, "guigeNameStr"));
                (p != null && flag(p, "onSale", true) ? valid : invalid).add(0, row);
            }
            return obj("youXiao", valid, "shiXiao", invalid);
        });
        server.route("member/mall/userCollection/getProductCollectionNum", req -> arr(req.needUser(), "wishlist").size());
        // grouped by day, newest first
        server.route("member/mall/user/footprint/getUserFootPrint", req -> {
            Map<String, List<JsonObject>> days = new LinkedHashMap<>();
            for (JsonObject f : list(arr(req.needUser(), "footprints"))) {
                JsonObject p = server.product(s(f, "productId"));
                if (p != null) {
                    days.computeIfAbsent(s(f, "date"), k -> new ArrayList<>()).add(obj("productId", s(p, "productId"),
                            "id", i(p, "productId"), "images", ProductApi.image(p), "minPrice", ProductApi.minPrice(p),
                            "costPrice", ProductApi.costPrice(p), "date", s(f, "date"), "buyoutSend", i(p, "buyoutSend")));
                }
            }
            List<JsonObject> groups = new ArrayList<>();
            days.forEach((date, items) -> groups.add(obj("date", date, "footprints", items)));
            return groups;
        });
        server.route("member/mall/user/footprint/getUserFootPrintCount", req -> arr(req.needUser(), "footprints").size());
    }

    /** A view of the product today: moved to the front, once per product and day. */
    static void recordFootprint(JsonObject user, String productId) {
        JsonArray newestFirst = new JsonArray();
        newestFirst.add(obj("productId", productId, "date", today()));
        for (JsonObject f : list(arr(user, "footprints"))) {
            if (!(productId.equals(s(f, "productId")) && today().equals(s(f, "date")))) {
                newestFirst.add(f);
            }
        }
        user.add("footprints", newestFirst);
    }
}
