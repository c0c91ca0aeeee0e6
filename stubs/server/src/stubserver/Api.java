/*
 * Part of the stand-in for the app's backend: the HTTP side. POST /app/quiz_game/v1/<path> reads
 * the JSON body, decrypts encrypted requests, runs State and answers HTTP 200 with the envelope
 * {"code", "msg", "data"}; GET /pages/<name> serves the small HTML pages and pictures that the
 * responses link to.
 *
 * Encryption: requests {"encrypt_data", "encrypt_version": "1.0"} carry
 * Encryptor.encrypt(URLEncoder.encode(json)) (the codec stand-in's scheme, see
 * cipher.data.codec.Encryptor); the data of question/answer, adv/unit and adv/reward_verify is sent
 * back as {"encrypt_data": Encryptor.encrypt(URLEncoder.encode(json))}. Requests
 * {"encrypt_data", "encrypt_version": "3.0", "encrypt_id"} (adv/counting) are AES-CBC with the key
 * and iv that the app's HashUtils.encryptParams derives from encrypt_id, worked out here through
 * the app's own HashUtils.hashHex.
 */
package stubserver;

import cipher.data.codec.Encryptor;

import com.bytedance.sdk.commonsdk.biz.proguard.util.HashUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class Api {
    static final String PREFIX = "/app/quiz_game/v1/";
    private static final List<String> ENCRYPTED_RESPONSES = List.of("question/answer", "adv/unit", "adv/reward_verify");
    private static final Map<String, String> SUCCESS_MESSAGES = Map.of("user/wx_app_bind", "绑定成功",
            "adv/reward_accept", "领取成功", "user/sign_in", "签到成功", "withdrawal/apply", "提现申请已提交",
            "user/transfer", "操作成功", "human/verify", "验证成功");
    private static final Map<String, String> PAGES = Map.of(
            "privacy.html", "隐私政策|本应用只在本机保存答题进度，不收集与答题无关的个人信息。",
            "agreement.html", "用户协议|使用本应用即表示同意遵守答题与提现规则。",
            "qa.html", "常见问题|能量用完后可以领取能量继续答题；金币和红包可以在提现页面申请提现。",
            "task.html", "任务说明|选择答题任务或看视频任务，完成每日任务可获得额外奖励。",
            "invite.html", "邀请好友|注册时填写邀请码，即可成为好友。",
            "notice.html", "活动公告|每日答题赢红包，答对越多奖励越多！");

    private final State state;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    Api(State state) {
        this.state = state;
    }

    void api(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(PREFIX.length());
            if (!State.knows(path)) {
                send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (!exchange.getRequestMethod().equals("POST")) {
                send(exchange, 405, "text/plain; charset=utf-8", "POST only".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String host = exchange.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + exchange.getLocalAddress().getPort());
            int code = 200;
            String msg = SUCCESS_MESSAGES.getOrDefault(path, "success");
            Object data = null;
            try {
                JsonObject body = decrypt(read(exchange));
                data = state.call(path, exchange.getRequestHeaders().getFirst("Authorization"), body, base);
                if (ENCRYPTED_RESPONSES.contains(path)) {
                    data = State.map("encrypt_data", Encryptor.encrypt(URLEncoder.encode(gson.toJson(data), StandardCharsets.UTF_8)));
                }
            } catch (State.Fail fail) {
                code = fail.code;
                msg = fail.getMessage();
            } catch (RuntimeException | GeneralSecurityException e) {
                code = 400;
                msg = "请求数据错误";
            }
            System.out.println("[api] " + path + " -> " + code + (code == 200 ? "" : " " + msg));
            byte[] out = gson.toJson(State.map("code", code, "msg", msg, "data", data)).getBytes(StandardCharsets.UTF_8);
            send(exchange, 200, "application/json; charset=utf-8", out);
        } finally {
            exchange.close();
        }
    }

    void page(HttpExchange exchange) throws IOException {
        try {
            String name = exchange.getRequestURI().getPath().substring("/pages/".length());
            String page = PAGES.get(name);
            if (page != null) {
                String[] parts = page.split("\\|");
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + parts[0] + "</title></head>"
                        + "<body><h1>" + parts[0] + "</h1><p>" + parts[1] + "</p></body></html>";
                send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else if (List.of("avatar.png", "cover.png", "goods.png").contains(name)) {
                send(exchange, 200, "image/png", State.png("", 96, 96));
            } else {
                send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    private static String read(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
    }

    private static JsonObject decrypt(String text) throws GeneralSecurityException {
        JsonObject body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        JsonElement version = body.get("encrypt_version");
        String data = body.has("encrypt_data") ? body.get("encrypt_data").getAsString() : null;
        if (version == null || data == null) return body;
        String plain = switch (version.getAsString()) {
            case "1.0" -> Encryptor.decrypt(data);
            case "3.0" -> decryptCounting(body.get("encrypt_id").getAsString(), data);
            default -> throw new IllegalArgumentException("unknown encrypt_version");
        };
        return JsonParser.parseString(URLDecoder.decode(plain, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static String decryptCounting(String encryptId, String data) throws GeneralSecurityException {
        HashUtils hash = HashUtils.INSTANCE;
        String id = encryptId.toLowerCase(Locale.ROOT);
        StringBuilder everyThird = new StringBuilder();
        for (int i = 0; i < id.length(); i += 3) everyThird.append(id.charAt(i));
        String sha256 = hash.hashHex(id, false);
        String key = hash.hashHex(hash.hashHex(id, true) + "&&" + hash.hashHex(everyThird.toString(), true) + "&&" + sha256, true);
        String iv = sha256.substring(sha256.length() - 16).toUpperCase(Locale.ROOT);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return new String(cipher.doFinal(Base64.getDecoder().decode(data)), StandardCharsets.UTF_8);
    }
}
