/*
 * Part of the mall-api stand-in (see MallApiServer): the user's delivery addresses ("addresses" on the user:
 * id (a number, as order submission parses it), uid, realname, telephone, province/city/area/block codes with
 * their names (provinceStr ...), street, isDefault). At most one address is the default.
 */
package mallapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static mallapi.MallApiServer.ApiError;
import static mallapi.MallApiServer.FAIL;
import static mallapi.MallApiServer.arr;
import static mallapi.MallApiServer.first;
import static mallapi.MallApiServer.flag;
import static mallapi.MallApiServer.s;

final class AddressApi {

    private static final String[] FIELDS = {"realname", "telephone", "province", "provinceStr", "city", "cityStr",
            "area", "areaStr", "block", "blockStr", "street"};

    private AddressApi() {
    }

    static void register(MallApiServer server) {
        server.route("member/mall/userAddress/getUserAddress", req -> arr(req.needUser(), "addresses"));
        server.route("member/mall/userAddress/getUserAddressById", req -> find(req));
        server.route("member/mall/userAddress/addUserAddress", req -> {
            JsonObject user = req.needUser();
            JsonObject address = new JsonObject();
            address.addProperty("id", String.valueOf(server.nextId()));
            address.addProperty("uid", s(user, "uid"));
            copy(req, address);
            if (blank(s(address, "realname")) || blank(s(address, "telephone")) || blank(s(address, "street"))) {
                throw new ApiError(FAIL, "收货人、手机号和详细地址不能为空");
            }
            address.addProperty("isDefault", false);
            arr(user, "addresses").add(address);
            setDefault(user, address, flag(req.body, "isDefault", false));
            return true;
        });
        // a full update: the fields sent replace the stored ones; isDefault sets or clears the default
        server.route("member/mall/userAddress/modifyUserAddress", req -> {
            JsonObject address = find(req);
            copy(req, address);
            setDefault(req.needUser(), address, flag(req.body, "isDefault", flag(address, "isDefault", false)));
            return true;
        });
        server.route("member/mall/userAddress/deleteUserAddress", req -> {
            arr(req.needUser(), "addresses").remove(find(req));
            return true;
        });
    }

    /** The token user's address with the request's id. */
    static JsonObject find(MallApiServer.Req req) {
        JsonObject address = first(arr(req.needUser(), "addresses"), "id", req.str("id"));
        if (address == null) {
            throw new ApiError(FAIL, "地址不存在");
        }
        return address;
    }

    private static void copy(MallApiServer.Req req, JsonObject address) {
        for (String key : FIELDS) {
            JsonElement value = req.get(key);
            if (value != null && !value.isJsonNull()) {
                address.add(key, value);
            }
        }
    }

    private static void setDefault(JsonObject user, JsonObject address, boolean isDefault) {
        if (isDefault) {
            JsonArray all = arr(user, "addresses");
            all.forEach(e -> e.getAsJsonObject().addProperty("isDefault", false));
        }
        address.addProperty("isDefault", isDefault);
    }

    private static boolean blank(String value) {
        return value == null || value.isBlank();
    }
}
