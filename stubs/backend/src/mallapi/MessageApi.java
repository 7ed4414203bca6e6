/*
 * Part of the mall-api stand-in (see MallApiServer): station messages and the customer-service
 * conversation list. A message in the data's "messages" list is for one user (uid) or, without uid, for
 * everyone; flag 1 system announcement, 2 home popup (img + linkUrl), 3 order notice, 4 bill notice.
 * Whether a user has read it is kept on the user ("readMessages"): state 1 read, 2 unread.
 * Conversations are the user's "chats": {shopId, agentId, targetId, tenantUuid, messages: [{type, content,
 * direction "send"/"receive", sentTime, read}]}; last message and unread count are computed from them.
 */
package mallapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static mallapi.MallApiServer.ApiError;
import static mallapi.MallApiServer.FAIL;
import static mallapi.MallApiServer.arr;
import static mallapi.MallApiServer.flag;
import static mallapi.MallApiServer.i;
import static mallapi.MallApiServer.list;
import static mallapi.MallApiServer.obj;
import static mallapi.MallApiServer.page;
import static mallapi.MallApiServer.s;

final class MessageApi {

    private MessageApi() {
    }

    static void register(MallApiServer server) {
        // newest first, of one flag (or all when no flag is given)
        server.route("stationMessageSend/listPage", req -> {
            JsonObject user = req.needUser();
            int flag = req.num("flag", 0);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject m : messagesOf(server, user)) {
                if (flag == 0 || i(m, "flag") == flag) {
                    JsonObject row = m.deepCopy();
                    row.addProperty("state", read(user, m) ? 1 : 2);
                    found.add(row);
                }
            }
            found.sort(Comparator.comparing((JsonObject m) -> s(m, "createTime")).reversed());
            return page(found, req.num("pageNumber", 1), req.num("pageSize", 10));
        });
        // state 1 marks the message read, 2 unread again
        server.route("stationMessageSend/setStationMessageSend", req -> {
            JsonObject user = req.needUser();
            // An empty id marks every message of the flag (the message tab's "read all").
            boolean all = req.str("id").isEmpty();
            List<JsonObject> marked = new ArrayList<>();
            for (JsonObject m : messagesOf(server, user)) {
                if (all ? i(m, "flag") == req.num("flag", 0) : s(m, "id").equals(req.str("id"))) {
                    marked.add(m);
                }
            }
            if (marked.isEmpty() && !all) {
                throw new ApiError(FAIL, "消息不存在");
            }
            JsonArray readIds = arr(user, "readMessages");
            for (JsonObject message : marked) {
                readIds.remove(new JsonPrimitive(s(message, "id")));
                if (req.num("state", 1) != 2) {
                    readIds.add(s(message, "id"));
                }
            }
            return true;
        });
        server.route("stationMessageSend/getUnreadCount", req -> {
            JsonObject user = req.needUser();
            int[] unread = new int[5];
            for (JsonObject m : messagesOf(server, user)) {
                if (!read(user, m) && i(m, "flag") < unread.length) {
                    unread[i(m, "flag")]++;
                }
            }
            int service = 0;
            for (JsonObject chat : list(arr(user, "chats"))) {
                service += unreadOf(chat);
            }
            return obj("serviceNum", service, "noticeNum", unread[1], "orderNum", unread[3], "billNum", unread[4],
                    "totalNum", service + unread[1] + unread[3] + unread[4]);
        });
        // the conversations, latest first
        server.route("chat/agent/list", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject chat : list(arr(req.needUser(), "chats"))) {
                JsonArray messages = arr(chat, "messages");
                JsonObject last = messages.isEmpty() ? new JsonObject() : messages.get(messages.size() - 1).getAsJsonObject();
                JsonObject shop = server.shop(s(chat, "shopId"));
                int unread = unreadOf(chat);
                rows.add(obj("shopId", s(chat, "shopId"), "shopName", s(shop, "name"), "shopLogo", s(shop, "logo"),
                        "agentId", s(chat, "agentId"), "lastMessage", s(last, "content"), "lastMessageType", i(last, "type"),
                        "lastMessageTime", s(last, "createTime"), "unreadCount", unread, "myUnreadCount", unread,
                        "targetId", s(chat, "targetId"), "tenantUuid", s(chat, "tenantUuid")));
            }
            rows.sort(Comparator.comparing((JsonObject r) -> String.valueOf(s(r, "lastMessageTime"))).reversed());
            return page(rows, req.num("pageNumber", 1), req.num("pageSize", 10)).get("records");
        });
    }

    /** The messages for this user: their own and those for everyone. */
    static List<JsonObject> messagesOf(MallApiServer server, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : list(arr(server.db, "messages"))) {
            String uid = s(m, "uid");
            if (uid == null || uid.equals(s(user, "uid"))) {
                out.add(m);
            }
        }
        return out;
    }

    static boolean read(JsonObject user, JsonObject message) {
        return arr(user, "readMessages").contains(new JsonPrimitive(s(message, "id")));
    }

    /** Messages received from the shop that the user has not read. */
    static int unreadOf(JsonObject chat) {
        int n = 0;
        for (JsonElement e : arr(chat, "messages")) {
            JsonObject m = e.getAsJsonObject();
            if ("receive".equals(s(m, "direction")) && !flag(m, "read", false)) {
                n++;
            }
        }
        return n;
    }
}
