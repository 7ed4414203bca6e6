/*
 * Part of the mall-api stand-in (see MallApiServer): chat with a shop's or the platform's customer service.
 * The agents are in the data's "chatAgents" list: {agentId, tenantUuid, shopId} for a shop (name and logo
 * are the shop's) or {agentId, tenantUuid, name, logo, platform: true} for the platform. A conversation is
 * kept on the user ("chats", see MessageApi) and made by its first message; messages the user sends are
 * stored with direction "send", unread ones from the agent are "receive". There is no agent console here,
 * so nothing answers. Images and voice are uploaded first (uploadFile) and sent as their URL.
 */
package mallapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static mallapi.MallApiServer.ApiError;
import static mallapi.MallApiServer.FAIL;
import static mallapi.MallApiServer.arr;
import static mallapi.MallApiServer.first;
import static mallapi.MallApiServer.flag;
import static mallapi.MallApiServer.list;
import static mallapi.MallApiServer.now;
import static mallapi.MallApiServer.obj;
import static mallapi.MallApiServer.page;
import static mallapi.MallApiServer.s;

final class ChatApi {

    private static final String[] ORDER_FIELDS = {"orderId", "productName", "mainImageUrl", "skuTitle", "salePrice", "orderStatus"};

    private ChatApi() {
    }

    static void register(MallApiServer server) {
        // the platform's own customer service
        server.route("chat/platform/token", req -> {
            JsonObject user = req.needUser();
            JsonObject agent = null;
            for (JsonObject a : list(arr(server.db, "chatAgents"))) {
                if (flag(a, "platform", false)) {
                    agent = a;
                }
            }
            if (agent == null) {
                throw new ApiError(FAIL, "暂无在线客服");
            }
            return obj("agentId", s(agent, "agentId"), "tenantUuid", s(agent, "tenantUuid"), "tenantName", s(agent, "name"),
                    "tenantLogo", s(agent, "logo"), "platformToken", s(user, "rongYunToken"));
        });
        // type 1 text, 2 image URL, 3 order card, 4 voice; content as the app sends it (text, URL or object)
        server.route("chat/send", req -> {
            JsonObject user = req.needUser();
            JsonElement content = req.get("content");
            int type = req.num("type", 0);
            if (content == null || content.isJsonNull() || content.isJsonPrimitive() && content.getAsString().isBlank()) {
                throw new ApiError(FAIL, "消息内容不能为空");
            }
            if (type < 1 || type > 4) {
                throw new ApiError(FAIL, "不支持的消息类型");
            }
            JsonObject agent = agent(server, req.str("agentId", ""), req.str("shopId", ""));
            JsonObject chat = first(arr(user, "chats"), "agentId", s(agent, "agentId"));
            if (chat == null) {
                chat = obj("shopId", s(agent, "shopId"), "agentId", s(agent, "agentId"), "targetId", s(agent, "tenantUuid"),
                        "tenantUuid", s(agent, "tenantUuid"));
                arr(user, "chats").add(chat);
            }
            long id = server.nextId();
            JsonObject message = obj("id", String.valueOf(id), "messageId", String.valueOf(id), "type", type, "content", content,
                    "direction", "send", "sentTime", System.currentTimeMillis(), "createTime", now(),
                    "senderUserId", s(user, "uid"), "status", "sent");
            if (type == 3 && content.isJsonObject()) {
                message.addProperty("messageType", "order");
                for (String field : ORDER_FIELDS) {
                    message.add(field, content.getAsJsonObject().get(field));
                }
            }
            arr(chat, "messages").add(message);
            return true;
        });
        // one conversation's messages, newest first
        server.route("chat/content/list", req -> {
            JsonObject user = req.needUser();
            JsonObject chat = first(arr(user, "chats"), "agentId", req.str("agentId", ""));
            List<JsonObject> messages = chat == null ? new ArrayList<>() : list(arr(chat, "messages"));
            List<JsonObject> newestFirst = new ArrayList<>();
            for (int k = messages.size() - 1; k >= 0; k--) {
                JsonObject m = messages.get(k).deepCopy();
                m.remove("read");
                newestFirst.add(m);
            }
            return page(newestFirst, req.num("pageNumber", 1), req.num("pageSize", 20));
        });
        // the agent's messages in one conversation are read
        server.route("chat/clear/unread", req -> {
            JsonObject user = req.needUser();
            String agentId = req.str("agentId", "");
            if (agentId.isEmpty()) {
                throw new ApiError(FAIL, "agentId不能为空");
            }
            JsonObject chat = first(arr(user, "chats"), "agentId", agentId);
            if (chat != null) {
                for (JsonObject m : list(arr(chat, "messages"))) {
                    if ("receive".equals(s(m, "direction"))) {
                        m.addProperty("read", true);
                    }
                }
            }
            return true;
        });
    }

    /** The agent by id, else the agent of the shop. */
    static JsonObject agent(MallApiServer server, String agentId, String shopId) {
        JsonObject agent = agentId.isEmpty() ? null : first(arr(server.db, "chatAgents"), "agentId", agentId);
        if (agent == null && !shopId.isEmpty()) {
            agent = first(arr(server.db, "chatAgents"), "shopId", shopId);
        }
        if (agent == null) {
            throw new ApiError(FAIL, "客服不存在");
        }
        return agent;
    }
}
