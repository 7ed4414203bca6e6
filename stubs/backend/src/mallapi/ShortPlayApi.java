/*
 * Part of the mall-api stand-in (see MallApiServer): the short-drama search records of a user (query, add,
 * batch delete) and the drama service's sign parameter handed out at login. The free-watch and ad-unlock
 * counts are a setting (ConfigApi, config/ope/freeWatchUnlockCount).
 */
package mallapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static mallapi.MallApiServer.ApiError;
import static mallapi.MallApiServer.FAIL;
import static mallapi.MallApiServer.arr;
import static mallapi.MallApiServer.first;
import static mallapi.MallApiServer.list;
import static mallapi.MallApiServer.now;
import static mallapi.MallApiServer.obj;
import static mallapi.MallApiServer.s;

final class ShortPlayApi {

    private ShortPlayApi() {
    }

    static void register(MallApiServer server) {
        // newest first
        server.route("member/userSearchRecord/query", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject record : list(arr(req.needUser(), "shortPlaySearchRecords"))) {
                rows.add(0, obj("id", s(record, "id"), "searchRecord", s(record, "searchRecord")));
            }
            return rows;
        });
        // a keyword searched again moves to the front instead of standing twice
        server.route("member/userSearchRecord/add", req -> {
            String keyword = req.str("searchRecord", "").trim();
            if (keyword.isEmpty()) {
                throw new ApiError(FAIL, "搜索内容不能为空");
            }
            JsonArray records = arr(req.needUser(), "shortPlaySearchRecords");
            records.remove(first(records, "searchRecord", keyword));
            records.add(obj("id", String.valueOf(server.nextId()), "searchRecord", keyword, "createTime", now()));
            return true;
        });
        server.route("member/userSearchRecord/batchDelete", req -> {
            JsonArray records = arr(req.needUser(), "shortPlaySearchRecords");
            JsonElement ids = req.get("ids");
            if (ids != null && ids.isJsonArray()) {
                for (JsonElement id : ids.getAsJsonArray()) {
                    records.remove(first(records, "id", id.getAsString()));
                }
            }
            return true;
        });
    }

    /** The user's sign parameter for the drama service, made at the first login and kept. */
    static String csjSignParam(MallApiServer server, JsonObject user) {
        if (s(user, "csjSignParam") == null) {
            user.addProperty("csjSignParam", server.newToken());
        }
        return s(user, "csjSignParam");
    }
}
