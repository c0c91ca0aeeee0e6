/*
 * Part of the stand-in for the app's backend (the real one cannot be had): the in-memory state and
 * the rules of the 33 endpoints POST app/quiz_game/v1/<path>. Api does the HTTP, the envelope and
 * the encryption; this class gets the plain request JSON and returns the response data, or throws
 * Fail with the envelope code. The SMS gateway is stood in for by printing the code on the console.
 *
 * WeChat identity: the WeChat stand-in (WXAPIFactory) hands out codes "wx-<account id>-<nonce>", a fresh
 * nonce each time and one stable account id per install (the WeChat account on that device). The
 * server ties the account id to a user, not the whole code, so a bound or registered WeChat account
 * logs in again with its next code; a code of another form counts as an account of its own.
 *
 * Settings (system properties, read when the server starts; invite_required and verify_after at each request):
 *   stubs.server.invite_required  "true": new users need a valid invite code (once any user exists)
 *   stubs.server.adn_union / app_id / app_key   ad platform sent by adv/unit
 *                                 (default "gromore" / "YOUR_AD_PLATFORM_ID" / "", the app's defaults)
 *   stubs.server.token_ttl / refresh_ttl  token lifetimes in seconds (default 30 / 60 days)
 *   stubs.server.energy_max       energy of a new user and after energy/pick (default 10)
 *   stubs.server.verify_after     answers after which a human check (40003) is due (default 50, 0 never)
 *   stubs.server.captcha_code / sms_code   fixed codes for scripted runs (default random)
 */
package stubserver;

import cipher.data.codec.Encryptor;
import c.q.n.N;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

final class State {
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final class User {
        int id;
        String phone, password, nickname, userCode;
        boolean wechat;
        Integer inviterId;
        long createdAt, recentlyAt;
        BigDecimal gold = BigDecimal.ZERO, redPacket = BigDecimal.ZERO;
        int energy;
        int totalAnswer, correctAnswer, serial, maxSerial, maxAnswer, sinceVerify, bigRoundCorrect;
        Integer taskValue;
        String alipayAccount;
        long lineReceivedAt;
        // daily counters, reset when the day changes
        LocalDate day;
        int answersToday, correctToday, adsToday, passReceived, dayRecordId;
        boolean signed, noticeShown;
    }

    private static final class Reward {
        int id, userId, adUnitType, rewardType;
        String pageCode;
        boolean verified, credited;
        Reward base;
        BigDecimal gold, redPacket;
    }

    private static final class Question {
        final int id;
        final String question, a, b, c, answer;

        Question(int id, String question, String a, String b, String c, String answer) {
            this.id = id;
            this.question = question;
            this.a = a;
            this.b = b;
            this.c = c;
            this.answer = answer;
        }

        String text(String key) {
            return switch (key) {
                case "item_a" -> a;
                case "item_b" -> b;
                case "item_c" -> c;
                default -> "";
            };
        }
    }

    private static final class Withdrawal {
        int id, userId, status;
        String coinKey, realName, alipayAccount;
        BigDecimal coinAmount, cnyAmount, feeAmount;
        long createdAt;
    }

    private static final class Assist {
        String sn;
        int ownerId;
        final List<Help> helps = new ArrayList<>();

        BigDecimal collected() {
            BigDecimal sum = BigDecimal.ZERO;
            for (Help h : helps) sum = sum.add(h.amount);
            return sum;
        }
    }

    private static final class Help {
        Assist assist;
        int helperId;
        BigDecimal amount;
        long time;
    }

    private static final class Session {
        final int userId;
        final long exp;

        Session(int userId, long exp) {
            this.userId = userId;
            this.exp = exp;
        }
    }

    private static final List<String> PATHS = List.of("user/reg", "captcha/src", "sms_code/send", "user/login",
            "user/token/refresh", "question/init_data", "human/verify", "question/list", "question/answer", "adv/unit",
            "adv/reward", "adv/reward_verify", "adv/reward_accept", "user/profile", "user/transfer", "withdrawal/record",
            "app/coins", "app/notices", "system/privacy", "user/statistics", "withdrawal/apply", "user/daily_task",
            "user/sign_in", "energy/pick", "adv/reward_power", "assist/activity", "assist/records", "user/wx_app_login",
            "user/wx_app_bind", "splay/login", "adv/counting", "question/task_select", "app/err/report");
    private static final List<String> PUBLIC_PATHS = List.of("user/reg", "captcha/src", "sms_code/send", "user/login",
            "user/token/refresh", "user/wx_app_login", "human/verify", "app/notices", "system/privacy", "adv/counting",
            "app/err/report");
    private static final String[] COIN_KEYS = {"gold", "red_packet"};
    private static final BigDecimal ASSIST_TOTAL = new BigDecimal("10000"), ASSIST_STEP = new BigDecimal("1000");
    private static final int PASS_EVERY = 5, BIG_NEED = 20, LINE_SECONDS = 600, ADV5_TARGET = 10, ANSWER_TARGET = 10;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final String adnUnion = System.getProperty("stubs.server.adn_union", "gromore");
    private final String appId = System.getProperty("stubs.server.app_id", "YOUR_AD_PLATFORM_ID");
    private final String appKey = System.getProperty("stubs.server.app_key", "");
    private final long tokenTtl = Long.getLong("stubs.server.token_ttl", 30L * 86400);
    private final long refreshTtl = Long.getLong("stubs.server.refresh_ttl", 60L * 86400);
    private final int energyMax = Integer.getInteger("stubs.server.energy_max", 10);
    private final String captchaCode = System.getProperty("stubs.server.captcha_code");
    private final String smsCode = System.getProperty("stubs.server.sms_code");

    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Session> tokens = new HashMap<>(), refreshTokens = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();
    private final Map<String, Integer> wechatCodes = new HashMap<>();
    private final Map<Integer, Reward> rewards = new HashMap<>();
    private final List<Withdrawal> withdrawals = new ArrayList<>();
    private final Map<String, Assist> assists = new LinkedHashMap<>();
    private final List<Help> helps = new ArrayList<>();
    private final Map<Integer, Integer> adCounts = new HashMap<>();
    private final List<Question> questions = List.of(
            new Question(1, "中国的首都是哪座城市？", "上海", "北京", "广州", "item_b"),
            new Question(2, "一年有多少个月？", "10个", "11个", "12个", "item_c"),
            new Question(3, "标准大气压下水的沸点是多少摄氏度？", "100", "90", "120", "item_a"),
            new Question(4, "太阳从哪个方向升起？", "西方", "东方", "北方", "item_b"),
            new Question(5, "一周有几天？", "5天", "6天", "7天", "item_c"),
            new Question(6, "大熊猫最爱吃什么？", "竹子", "鱼", "苹果", "item_a"),
            new Question(7, "彩虹通常有几种颜色？", "五种", "七种", "九种", "item_b"),
            new Question(8, "地球上最大的海洋是？", "大西洋", "印度洋", "太平洋", "item_c"),
            new Question(9, "1千克等于多少克？", "1000克", "100克", "10克", "item_a"),
            new Question(10, "长城位于哪个国家？", "日本", "中国", "印度", "item_b"),
            new Question(11, "三角形有几条边？", "三条", "四条", "五条", "item_a"),
            new Question(12, "冰融化后变成什么？", "水蒸气", "水", "石头", "item_b"));
    private int nextUserId = 10001, nextRewardId = 1001, nextWithdrawalId = 1;

    /** Runs one endpoint; base is this server's own address (for links), body the plain request. */
    synchronized Object call(String path, String authorization, JsonObject body, String base) {
        User u = auth(authorization, !PUBLIC_PATHS.contains(path));
        return switch (path) {
            case "user/reg" -> register(body, base);
            case "captcha/src" -> captcha();
            case "sms_code/send" -> sendSms(body);
            case "user/login" -> login(body, base);
            case "user/token/refresh" -> refresh(body, base);
            case "question/init_data" -> initData(u, base);
            case "human/verify" -> humanVerify(u, body);
            case "question/list" -> questionList();
            case "question/answer" -> answer(u, body);
            case "adv/unit" -> adUnit(u, body);
            case "adv/reward" -> reward(u, body);
            case "adv/reward_verify" -> rewardVerify(u, body);
            case "adv/reward_accept" -> rewardAccept(u, body);
            case "user/profile" -> profile(u, base);
            case "user/transfer" -> transfer(u, body);
            case "withdrawal/record" -> withdrawalRecords(u, body);
            case "app/coins" -> coins(u);
            case "app/notices" -> notices(u, base);
            case "system/privacy" -> privacy(base);
            case "user/statistics" -> statistics(u);
            case "withdrawal/apply" -> apply(u, body);
            case "user/daily_task" -> dailyTasks(u);
            case "user/sign_in" -> signIn(u);
            case "energy/pick" -> pick(u);
            case "adv/reward_power" -> rewardPower(u, body);
            case "assist/activity" -> assistDetail(u, body, base);
            case "assist/records" -> assistRecords(u, body, base);
            case "user/wx_app_login" -> wechatLogin(body, base);
            case "user/wx_app_bind" -> wechatBind(u, body);
            case "splay/login" -> videoLogin(u);
            case "adv/counting" -> counting(u, body);
            case "question/task_select" -> taskSelect(u, body);
            case "app/err/report" -> report(body);
            default -> throw new IllegalArgumentException("unknown path " + path);
        };
    }

    static boolean knows(String path) {
        return PATHS.contains(path);
    }

    // ---- accounts and tokens

    private User auth(String authorization, boolean required) {
        String token = authorization == null ? "" : authorization.trim();
        if (token.regionMatches(true, 0, "Bearer ", 0, 7)) token = token.substring(7).trim();
        Session s = tokens.get(token);
        if (s == null || s.exp < now()) {
            if (!required) return null;
            if (s == null) throw new Fail(40001, "请先登录");
            throw new Fail(40002, "登录已过期");
        }
        User u = today(users.get(s.userId));
        u.recentlyAt = now();
        return u;
    }

    private Map<String, Object> loggedIn(User u, String base) {
        String token = hex(16), refresh = hex(16);
        long exp = now() + tokenTtl, refreshExp = now() + refreshTtl;
        tokens.put(token, new Session(u.id, exp));
        refreshTokens.put(refresh, new Session(u.id, refreshExp));
        u.recentlyAt = now();
        return map("user_info", map("user_id", u.id, "phone", u.phone, "nickname", u.nickname,
                        "user_code", u.userCode, "avatar", base + "/pages/avatar.png", "is_bind_wechat", u.wechat ? 1 : 0),
                "token_info", map("token", token, "exp", String.valueOf(exp), "refresh_token", refresh,
                        "refresh_exp", String.valueOf(refreshExp)));
    }

    private User newUser(String phone, String password, User inviter) {
        User u = new User();
        u.id = nextUserId++;
        u.phone = phone;
        u.password = password;
        u.nickname = phone.length() >= 4 ? "用户" + phone.substring(phone.length() - 4) : "微信用户" + u.id;
        do {
            u.userCode = code("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 6);
        } while (byCode(u.userCode) != null);
        u.inviterId = inviter == null ? null : inviter.id;
        u.createdAt = u.recentlyAt = u.lineReceivedAt = now();
        u.energy = energyMax;
        users.put(u.id, today(u));
        Assist a = new Assist();
        a.sn = "AS" + (100000 + u.id);
        a.ownerId = u.id;
        assists.put(a.sn, a);
        return u;
    }

    private User inviter(String inviteCode) {
        User inviter = inviteCode.isEmpty() ? null : byCode(inviteCode);
        boolean required = Boolean.getBoolean("stubs.server.invite_required") && !users.isEmpty();
        if (inviter == null && (required || !inviteCode.isEmpty())) {
            throw new Fail(401, inviteCode.isEmpty() ? "请输入邀请码" : "邀请码无效，请重新输入");
        }
        return inviter;
    }

    private Object register(JsonObject b, String base) {
        String phone = str(b, "phone"), password = str(b, "password"), authCode = wechatAccount(str(b, "auth_code"));
        String[] sms = smsCodes.get(str(b, "sms_key"));
        if (sms == null || !sms[0].equals(phone) || !sms[1].equals(str(b, "sms_code")) || Long.parseLong(sms[2]) < now()) {
            throw new Fail(400, "短信验证码错误");
        }
        if (byPhone(phone) != null) throw new Fail(400, "该手机号已注册");
        if (password.length() < 6) throw new Fail(400, "密码至少6位");
        if (!authCode.isEmpty() && wechatCodes.containsKey(authCode)) throw new Fail(400, "该微信已绑定其他账号");
        User u = newUser(phone, password, inviter(str(b, "invite_code")));
        smsCodes.remove(str(b, "sms_key"));
        if (!authCode.isEmpty()) {
            wechatCodes.put(authCode, u.id);
            u.wechat = true;
        }
        return loggedIn(u, base);
    }

    private Object captcha() {
        String key = hex(12), code = captchaCode != null ? captchaCode : code("0123456789", 4);
        captchas.put(key, code);
        return map("capt_key", key, "capt_src", Base64.getEncoder().encodeToString(png(code, 120, 44)));
    }

    private void checkCaptcha(JsonObject b) {
        String code = captchas.remove(str(b, "capt_key"));
        if (code == null || !code.equalsIgnoreCase(str(b, "capt_code"))) throw new Fail(400, "图形验证码错误");
    }

    private Object sendSms(JsonObject b) {
        String phone = str(b, "phone");
        if (!phone.matches("1\\d{10}")) throw new Fail(400, "手机号格式错误");
        checkCaptcha(b);
        String key = hex(12), code = smsCode != null ? smsCode : code("0123456789", 6);
        smsCodes.put(key, new String[]{phone, code, String.valueOf(now() + 300)});
        System.out.println("[sms] to " + phone + ": your code is " + code);
        return map("sms_key", key);
    }

    private Object login(JsonObject b, String base) {
        checkCaptcha(b);
        User u = byPhone(str(b, "phone"));
        if (u == null || !u.password.equals(str(b, "password"))) throw new Fail(400, "手机号或密码错误");
        return loggedIn(today(u), base);
    }

    private Object refresh(JsonObject b, String base) {
        Session s = refreshTokens.remove(str(b, "refresh_token"));
        if (s == null || s.exp < now()) throw new Fail(40001, "登录已失效，请重新登录");
        return loggedIn(today(users.get(s.userId)), base);
    }

    private Object wechatLogin(JsonObject b, String base) {
        String authCode = wechatAccount(str(b, "auth_code"));
        if (authCode.isEmpty()) throw new Fail(400, "微信授权失败");
        Integer id = wechatCodes.get(authCode);
        if (id != null) return loggedIn(today(users.get(id)), base);
        if (!(Boolean.getBoolean("stubs.server.invite_required") && !users.isEmpty())) throw new Fail(403, "该微信未注册，请先注册");
        User u = newUser("", "", inviter(str(b, "invite_code")));
        u.wechat = true;
        wechatCodes.put(authCode, u.id);
        return loggedIn(u, base);
    }

    // the WeChat account that a code "wx-<account id>-<nonce>" stands for
    private static String wechatAccount(String code) {
        int end = code.startsWith("wx-") ? code.indexOf('-', 3) : -1;
        return end > 3 ? code.substring(3, end) : code;
    }

    private Object wechatBind(User u, JsonObject b) {
        String authCode = wechatAccount(str(b, "auth_code"));
        if (authCode.isEmpty()) throw new Fail(400, "微信授权失败");
        Integer id = wechatCodes.get(authCode);
        if (id != null && id != u.id) throw new Fail(400, "该微信已绑定其他账号");
        wechatCodes.put(authCode, u.id);
        u.wechat = true;
        return null;
    }

    private Object humanVerify(User u, JsonObject b) {
        checkCaptcha(b);
        if (u != null) u.sinceVerify = 0;
        return null;
    }

    private Object profile(User u, String base) {
        return map("user_info", map("user_id", u.id, "phone", u.phone, "nickname", u.nickname, "user_code", u.userCode,
                        "avatar", base + "/pages/avatar.png", "account", u.alipayAccount, "created_at", time(u.createdAt),
                        "recently_at", time(u.recentlyAt), "adv5_video", u.adsToday),
                "property", property(u),
                "share", map("link", base + "/pages/invite.html?code=" + u.userCode));
    }

    private Object statistics(User u) {
        int direct = 0, team = 0, newToday = 0, teamAnswers = 0;
        for (User other : users.values()) {
            User inviter = other.inviterId == null ? null : users.get(other.inviterId);
            boolean isDirect = inviter == u, isSecond = inviter != null && inviter.inviterId != null && inviter.inviterId == u.id;
            if (isDirect) direct++;
            if (isDirect && date(other.createdAt).equals(LocalDate.now())) newToday++;
            if (isDirect || isSecond) {
                team++;
                teamAnswers += today(other).answersToday;
            }
        }
        return map("statistics", List.of(map("text", "直属好友", "value", String.valueOf(direct)),
                map("text", "团队人数", "value", String.valueOf(team)),
                map("text", "今日新增", "value", String.valueOf(newToday)),
                map("text", "团队今日答题", "value", String.valueOf(teamAnswers))));
    }

    // ---- questions and energy

    private Object initData(User u, String base) {
        Reward r = rewards.get(u.dayRecordId);
        if (r == null) {
            r = newReward(u, 0, "quiz_index");
            r.gold = new BigDecimal("100");
            r.redPacket = new BigDecimal("0.10");
            u.dayRecordId = r.id;
        }
        return map("achieve", achieve(u), "property", property(u), "record_id", r.id, "is_show_prop", 1,
                "big_red_packet", big(u),
                "task", map("is_task_select", u.taskValue == null ? 1 : 0, "options", taskOptions(),
                        "intro_link", base + "/pages/task.html"),
                "is_double_reward", 1);
    }

    private static List<Object> taskOptions() {
        return List.of(map("name", "答题任务", "value", 1), map("name", "看视频任务", "value", 2));
    }

    private Object taskSelect(User u, JsonObject b) {
        int value = num(b, "task_value");
        if (value != 1 && value != 2) throw new Fail(400, "任务类型无效");
        u.taskValue = value;
        return null;
    }

    private Object questionList() {
        List<Object> list = new ArrayList<>();
        for (Question q : questions) {
            list.add(map("id", q.id, "question", q.question, "types", 1, "pic", "", "item_a", q.a, "item_b", q.b,
                    "item_c", q.c, "answer", q.answer));
        }
        return map("questions", list);
    }

    private Object answer(User u, JsonObject b) {
        int id = num(b, "question_id");
        Question q = questions.stream().filter(it -> it.id == id).findFirst().orElseThrow(() -> new Fail(400, "题目不存在"));
        int verifyAfter = Integer.getInteger("stubs.server.verify_after", 50);
        if (verifyAfter > 0 && u.sinceVerify >= verifyAfter) throw new Fail(40003, "请先完成人机验证");
        if (u.energy <= 0) throw new Fail(40004, "能量不足，请先领取能量");
        String answer = str(b, "answer");
        boolean right = q.answer.equals(answer) || q.text(q.answer).equals(answer);
        u.energy--;
        u.sinceVerify++;
        u.totalAnswer++;
        u.answersToday++;
        if (right) {
            u.correctAnswer++;
            u.correctToday++;
            u.bigRoundCorrect++;
            u.serial++;
            u.maxSerial = Math.max(u.maxSerial, u.serial);
            u.maxAnswer = Math.max(u.maxAnswer, u.correctToday);
        } else {
            u.serial = 0;
        }
        return map("achieve", achieve(u), "result", right, "correct_answer", q.answer,
                "adv_key", right ? "answer_correct" : "answer_error", "pass_red_packet", pass(u));
    }

    private Object pick(User u) {
        u.energy = Math.max(u.energy, energyMax);
        return map("pick_number", u.energy, "pick_coin_name", "能量", "property", property(u));
    }

    private Object rewardPower(User u, JsonObject b) {
        String type = "all";
        for (Map.Entry<String, JsonElement> e : b.entrySet()) {
            if (e.getValue().isJsonPrimitive()) type = e.getValue().getAsString();
        }
        boolean all = type.equals("all");
        Map<String, Object> power = new LinkedHashMap<>();
        power.put("pass_red_packet", all || type.equals("pass_red_packet") ? pass(u) : null);
        power.put("line_red_packet", all || type.equals("line_red_packet") ? line(u) : null);
        power.put("big_red_packet", all || type.equals("big_red_packet") ? big(u) : null);
        power.put("circle_red_packet", all ? map("is_can_receive", 2, "has_receive_num", 0, "can_receive_num", 0) : null);
        return power;
    }

    private Map<String, Object> pass(User u) {
        int can = u.correctToday / PASS_EVERY;
        return map("is_can_receive", u.passReceived < can ? 1 : 2, "has_receive_num", u.passReceived, "can_receive_num", can);
    }

    private Map<String, Object> line(User u) {
        long remain = Math.max(0, u.lineReceivedAt + LINE_SECONDS - now());
        return map("is_can_receive", remain == 0 ? 1 : 2, "remain_sec", (int) remain);
    }

    private Map<String, Object> big(User u) {
        return map("is_can_receive", u.bigRoundCorrect >= BIG_NEED ? 1 : 2, "correct_answer", u.bigRoundCorrect,
                "big_red_packet_correct_num", BIG_NEED);
    }

    // ---- ads and rewards

    private Reward newReward(User u, int adUnitType, String pageCode) {
        Reward r = new Reward();
        r.id = nextRewardId++;
        r.userId = u.id;
        r.adUnitType = adUnitType;
        r.pageCode = pageCode;
        r.gold = adUnitType == 5 ? new BigDecimal("50") : BigDecimal.ZERO;
        r.redPacket = adUnitType == 5 ? new BigDecimal("0.05") : BigDecimal.ZERO;
        rewards.put(r.id, r);
        return r;
    }

    private Reward ownReward(User u, int id) {
        Reward r = rewards.get(id);
        if (r == null || r.userId != u.id) throw new Fail(400, "奖励记录不存在");
        return r;
    }

    private Object adUnit(User u, JsonObject b) {
        int type = num(b, "ad_unit_type");
        if (!List.of(1, 2, 3, 5, 10).contains(type)) throw new Fail(400, "广告位类型无效");
        String pageCode = str(b, "page_code");
        Reward base = b.has("append_record_id") && num(b, "append_record_id") != 0 ? ownReward(u, num(b, "append_record_id")) : null;
        Reward r = newReward(u, type, pageCode);
        if (base != null) {
            r.gold = base.gold;
            r.redPacket = base.redPacket;
            r.rewardType = -1;
            r.base = base;
        }
        return map("ad_unit_id", "unit_" + type + "_" + pageCode, "record_id", r.id, "custom_extra", "record_id=" + r.id,
                "app_id", appId, "app_key", appKey, "adn_union", adnUnion);
    }

    private Object rewardVerify(User u, JsonObject b) {
        Reward r = ownReward(u, num(b, "record_id"));
        if (r.verified) throw new Fail(400, "该奖励已校验");
        if (!N.s(str(b, "ecpm_amount"), str(b, "adn"), str(b, "trans_id"), r.id).equals(str(b, "sign"))) {
            throw new Fail(400, "签名校验失败");
        }
        int type = num(b, "reward_type");
        switch (type) {
            case 2 -> {
                if (u.passReceived >= u.correctToday / PASS_EVERY) throw new Fail(400, "暂无可领取的及格红包");
                u.passReceived++;
            }
            case 3 -> {
                if (u.lineReceivedAt + LINE_SECONDS > now()) throw new Fail(400, "在线红包时间未到");
                u.lineReceivedAt = now();
            }
            case 4 -> {
                if (u.bigRoundCorrect < BIG_NEED) throw new Fail(400, "答对题数不足");
                u.bigRoundCorrect -= BIG_NEED;
            }
            case 19 -> help(u, str(b, "assist_sn"));
            default -> {
            }
        }
        if (r.rewardType != -1) {
            r.gold = new BigDecimal(switch (type) {
                case 1 -> "100";
                case 7 -> "100";
                case 22 -> "50";
                case 2, 3, 4, 8, 19 -> "0";
                default -> "50";
            });
            r.redPacket = new BigDecimal(switch (type) {
                case 1 -> "0.10";
                case 2 -> "0.30";
                case 3 -> "0.20";
                case 4 -> "1.00";
                case 7, 8, 19, 22 -> "0";
                default -> "0.05";
            });
            r.rewardType = type;
        }
        r.verified = true;
        if (r.adUnitType == 5) u.adsToday++;
        return map("record_id", r.id, "is_verify", 1);
    }

    private void credit(User u, Reward r) {
        u.gold = u.gold.add(r.gold);
        u.redPacket = u.redPacket.add(r.redPacket);
        if (r.rewardType == 8) u.energy = Math.max(u.energy, energyMax);
        r.credited = true;
    }

    private Object reward(User u, JsonObject b) {
        Reward r = ownReward(u, num(b, "record_id"));
        return map("ad_unit_id", str(b, "ad_unit_id"), "gold_reward_amount", money(r.gold), "gold_coin_name", "金币",
                "red_packet_reward_amount", money(r.redPacket), "red_packet_coin_name", "红包",
                "is_reward", r.verified ? 1 : 0, "property", property(u));
    }

    private Object rewardAccept(User u, JsonObject b) {
        Reward r = ownReward(u, num(b, "record_id"));
        if (r.credited) throw new Fail(400, "奖励已领取");
        if (r.adUnitType == 5 && !r.verified) throw new Fail(400, "奖励尚未校验");
        if (r.base != null && !r.base.credited) credit(u, r.base);
        credit(u, r);
        return map("property", property(u), "achieve", achieve(u));
    }

    private Object counting(User u, JsonObject b) {
        adCounts.merge(u == null ? 0 : u.id, 1, Integer::sum);
        System.out.println("[counting] user " + (u == null ? "-" : u.id) + ": " + str(b, "atad_info"));
        return null;
    }

    private Object report(JsonObject b) {
        System.out.println("[report] " + str(b, "err_type") + " " + str(b, "err_code") + " " + str(b, "err_msg")
                + " " + str(b, "err_trace"));
        return null;
    }

    private Object videoLogin(User u) {
        long timestamp = now();
        String nonce = hex(8);
        return map("signParam", map("ouid", (long) u.id, "timestamp", timestamp, "nonce", nonce,
                "sign", Encryptor.sign(u.id + "&" + timestamp + "&" + nonce)));
    }

    // ---- daily sign-in, tasks, notices, privacy

    private Object signIn(User u) {
        if (u.signed) throw new Fail(400, "今日已签到");
        u.signed = true;
        u.gold = u.gold.add(new BigDecimal("100"));
        return map("gold_reward_amount", "100.00", "property", property(u));
    }

    private Object dailyTasks(User u) {
        return map("task_list", List.of(task("答题" + ANSWER_TARGET + "道", u.answersToday, ANSWER_TARGET),
                task("观看激励视频" + ADV5_TARGET + "次", u.adsToday, ADV5_TARGET),
                task("每日签到", u.signed ? 1 : 0, 1)));
    }

    private static Map<String, Object> task(String context, int done, int target) {
        int process = Math.min(done, target);
        return map("context", context, "process", process + "/" + target, "rate", process * 100 / target);
    }

    private Object notices(User u, String base) {
        if (u != null && u.noticeShown) return map("notice", null);
        if (u != null) u.noticeShown = true;
        return map("notice", map("open_type", 1, "precis", "每日答题赢红包，答对越多奖励越多！",
                "pop_cover", base + "/pages/cover.png", "web_link", base + "/pages/notice.html"));
    }

    private static Object privacy(String base) {
        return map("privacy_title", "隐私政策", "privacy_link", base + "/pages/privacy.html",
                "user_agreement_title", "用户协议", "user_agreement_link", base + "/pages/agreement.html",
                "normal_q_and_a_title", "常见问题", "normal_q_and_a_link", base + "/pages/qa.html");
    }

    // ---- coins, withdrawals, transfers

    private static String coinName(String key) {
        return key.equals("gold") ? "金币" : "红包";
    }

    private static BigDecimal unit(String key) {
        return key.equals("gold") ? new BigDecimal("10000") : BigDecimal.ONE;
    }

    private BigDecimal balance(User u, String key) {
        return key.equals("gold") ? u.gold : u.redPacket;
    }

    private Object coins(User u) {
        List<Object> list = new ArrayList<>();
        for (String key : COIN_KEYS) {
            BigDecimal frozen = BigDecimal.ZERO;
            for (Withdrawal w : withdrawals) {
                if (w.userId == u.id && w.status == 0 && w.coinKey.equals(key)) frozen = frozen.add(w.coinAmount);
            }
            List<Object> cny = new ArrayList<>();
            for (String yuan : new String[]{"0.30", "1.00", "5.00"}) {
                cny.add(map("cny_amount", yuan, "coin_amount", money(new BigDecimal(yuan).multiply(unit(key)))));
            }
            list.add(map("coin_key", key, "coin_name", coinName(key), "fee_rate", "0.00", "cny_unit_amount",
                    unit(key).toPlainString(), "number", money(balance(u, key)), "frozen_number", money(frozen), "cny_list", cny));
        }
        return map("list", list);
    }

    private Object apply(User u, JsonObject b) {
        String key = str(b, "coin_key");
        if (!List.of(COIN_KEYS).contains(key)) throw new Fail(400, "提现类型无效");
        BigDecimal amount = decimal(b, "coin_amount");
        BigDecimal cny = amount.divide(unit(key), 2, RoundingMode.DOWN);
        if (!List.of("0.30", "1.00", "5.00").contains(money(cny)) || cny.multiply(unit(key)).compareTo(amount) != 0) {
            throw new Fail(400, "提现金额无效");
        }
        if (str(b, "real_name").isBlank() || str(b, "alipay_account").isBlank()) throw new Fail(400, "请填写姓名和支付宝账号");
        if (balance(u, key).compareTo(amount) < 0) throw new Fail(400, coinName(key) + "余额不足");
        if (key.equals("gold")) u.gold = u.gold.subtract(amount);
        else u.redPacket = u.redPacket.subtract(amount);
        Withdrawal w = new Withdrawal();
        w.id = nextWithdrawalId++;
        w.userId = u.id;
        w.coinKey = key;
        w.coinAmount = amount;
        w.cnyAmount = cny;
        w.feeAmount = BigDecimal.ZERO;
        w.realName = str(b, "real_name");
        w.alipayAccount = str(b, "alipay_account");
        w.createdAt = now();
        withdrawals.add(w);
        u.alipayAccount = w.alipayAccount;
        return map("apply_id", w.id);
    }

    private Object withdrawalRecords(User u, JsonObject b) {
        List<Object> mine = new ArrayList<>();
        for (int i = withdrawals.size() - 1; i >= 0; i--) {
            Withdrawal w = withdrawals.get(i);
            if (w.userId != u.id) continue;
            mine.add(map("id", w.id, "user_id", w.userId, "coin_key", w.coinKey, "coin_amount", money(w.coinAmount),
                    "cny_amount", money(w.cnyAmount), "fee_amount", money(w.feeAmount), "real_name", w.realName,
                    "alipay_account", w.alipayAccount, "status", w.status, "refuse_reason", "",
                    "created_at", time(w.createdAt), "coin_name", coinName(w.coinKey), "status_text", "提现中"));
        }
        return map("list", page(mine, num(b, "page"), num(b, "limit")));
    }

    private Object transfer(User u, JsonObject b) {
        User target = byCode(str(b, "user_code"));
        if (target == null) throw new Fail(400, "用户不存在");
        if (target == u) throw new Fail(400, "不能转给自己");
        BigDecimal amount = decimal(b, "amount").setScale(2, RoundingMode.DOWN);
        if (amount.signum() <= 0) throw new Fail(400, "转账数量无效");
        if (u.gold.compareTo(amount) < 0) throw new Fail(400, "金币余额不足");
        int action = num(b, "action");
        if (action != 1 && action != 2) throw new Fail(400, "操作无效");
        if (action == 2) {
            u.gold = u.gold.subtract(amount);
            target.gold = target.gold.add(amount);
        }
        return map("user_code", target.userCode, "nickname", target.nickname, "coin_name", "金币", "amount", amount.floatValue());
    }

    // ---- assists ("help me boost")

    private void help(User u, String sn) {
        Assist a = assists.get(sn);
        if (a == null) throw new Fail(400, "助力活动不存在");
        if (a.ownerId == u.id) throw new Fail(400, "不能为自己助力");
        BigDecimal remain = ASSIST_TOTAL.subtract(a.collected());
        if (remain.signum() <= 0) throw new Fail(400, "助力已结束");
        Help h = new Help();
        h.assist = a;
        h.helperId = u.id;
        h.amount = remain.min(ASSIST_STEP);
        h.time = now();
        a.helps.add(h);
        helps.add(h);
    }

    private Object assistRecords(User u, JsonObject b, String base) {
        int type = num(b, "type");
        LocalDate day = day(str(b, "daytime"));
        List<Object> records = new ArrayList<>();
        int total = 0;
        for (int i = helps.size() - 1; i >= 0; i--) {
            Help h = helps.get(i);
            User other = type == 0 ? users.get(h.helperId) : users.get(h.assist.ownerId);
            if (type == 0 ? h.assist.ownerId != u.id : h.helperId != u.id) continue;
            total++;
            if (day != null && !date(h.time).equals(day)) continue;
            records.add(map("assist_sn", h.assist.sn, "assist_coin_amount", money(h.amount), "assist_time", (int) h.time,
                    "assist", goods(h.assist, base),
                    "user", map("id", other.id, "nickname", other.nickname, "user_code", other.userCode,
                            "avatar", base + "/pages/avatar.png")));
        }
        int count = records.size();
        return map("assist_total", total, "assist_count", count, "record", page(records, num(b, "page"), num(b, "size")));
    }

    private static Map<String, Object> goods(Assist a, String base) {
        return map("assist_sn", a.sn, "pk_id", a.ownerId, "business_id", 1, "goods_id", 1, "goods_title", "保温杯",
                "goods_cover", base + "/pages/goods.png", "goods_unit", "个", "spec_title", "500ml",
                "spec_img", base + "/pages/goods.png", "spec_key", "500ml", "numbers", 1);
    }

    private Object assistDetail(User u, JsonObject b, String base) {
        Assist a = assists.get(str(b, "assist_sn"));
        if (a == null) throw new Fail(400, "助力活动不存在");
        BigDecimal collected = a.collected(), mine = BigDecimal.ZERO;
        int today = 0;
        for (Help h : a.helps) {
            if (h.helperId == u.id) mine = mine.add(h.amount);
            if (date(h.time).equals(LocalDate.now())) today++;
        }
        return map("assist_total", a.helps.size(), "assist_count", today,
                "activity", map("assist_sn", a.sn, "total_price", "39.90", "total_gold_price", money(ASSIST_TOTAL),
                        "total_rpk_price", "39.90", "assist_coin_amount", money(collected), "assist_coin_key", "gold",
                        "assist_status", collected.compareTo(ASSIST_TOTAL) >= 0 ? 1 : 0,
                        "progress_percent", money(percent(collected)), "total_coin_amount", money(ASSIST_TOTAL),
                        "remain_coin_amount", money(ASSIST_TOTAL.subtract(collected)), "assist_coin_name", "金币",
                        "help_assist", map("assist_sn", a.sn, "assist_coin_amount", money(mine),
                                "assist_percent", percent(mine).intValue())));
    }

    private static BigDecimal percent(BigDecimal part) {
        return part.multiply(new BigDecimal("100")).divide(ASSIST_TOTAL, 2, RoundingMode.DOWN);
    }

    // ---- shared pieces

    private User today(User u) {
        LocalDate now = LocalDate.now();
        if (!now.equals(u.day)) {
            u.day = now;
            u.answersToday = u.correctToday = u.adsToday = u.passReceived = u.dayRecordId = 0;
            u.signed = u.noticeShown = false;
        }
        return u;
    }

    private User byPhone(String phone) {
        return phone.isEmpty() ? null : users.values().stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null);
    }

    private User byCode(String code) {
        return users.values().stream().filter(u -> u.userCode.equalsIgnoreCase(code)).findFirst().orElse(null);
    }

    private static Map<String, Object> property(User u) {
        return map("gold_total", money(u.gold), "red_packet_total", money(u.redPacket), "energy_total",
                String.valueOf(u.energy), "gold_name", "金币", "red_packet_name", "红包", "energy_name", "能量");
    }

    private static Map<String, Object> achieve(User u) {
        String rate = u.totalAnswer == 0 ? "0.00"
                : money(new BigDecimal(u.correctAnswer * 100).divide(new BigDecimal(u.totalAnswer), 2, RoundingMode.HALF_UP));
        return map("total_answer", u.totalAnswer, "correct_answer", u.correctAnswer, "correct_serial", u.maxSerial,
                "correct_rate", rate, "max_answer", u.maxAnswer, "current_adv5_video", u.adsToday,
                "target_adv5_video", ADV5_TARGET);
    }

    private static List<Object> page(List<Object> all, int page, int size) {
        page = Math.max(page, 1);
        size = size <= 0 ? 15 : size;
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String key) {
        try {
            String s = str(o, key);
            return s.isEmpty() ? 0 : new BigDecimal(s).intValueExact();
        } catch (ArithmeticException | NumberFormatException e) {
            throw new Fail(400, "参数错误: " + key);
        }
    }

    private static BigDecimal decimal(JsonObject o, String key) {
        try {
            return new BigDecimal(str(o, key));
        } catch (NumberFormatException e) {
            throw new Fail(400, "参数错误: " + key);
        }
    }

    private static LocalDate day(String text) {
        String[] parts = text.split("-");
        try {
            return parts.length == 3 ? LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2])) : null;
        } catch (RuntimeException e) {
            throw new Fail(400, "日期格式错误");
        }
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static LocalDate date(long seconds) {
        return Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private static String time(long seconds) {
        return TIME.format(Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()));
    }

    private String hex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) sb.append(String.format("%02x", random.nextInt(256)));
        return sb.toString();
    }

    private String code(String alphabet, int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
        return sb.toString();
    }

    // digits 0-9 as 3x5 bitmaps, one row a string
    private static final String[] DIGITS = {"111101101101111", "010110010010111", "111001111100111", "111001111001111",
            "101101111001001", "111100111001111", "111100111101111", "111001010010010", "111101111101111", "111101111001111"};

    /** A PNG of width x height showing text's digits (other characters leave a gap), drawn without fonts. */
    static byte[] png(String text, int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        Random noise = new Random(text.hashCode());
        g.setColor(new Color(235, 240, 250));
        g.fillRect(0, 0, width, height);
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(noise.nextInt(200), noise.nextInt(200), noise.nextInt(200)));
            g.drawLine(noise.nextInt(width), noise.nextInt(height), noise.nextInt(width), noise.nextInt(height));
        }
        int cell = Math.max(1, Math.min(height / 7, width / Math.max(1, text.length() * 4 + 1)));
        int x = (width - cell * (text.length() * 4 - 1)) / 2, y = (height - cell * 5) / 2;
        for (char ch : text.toCharArray()) {
            if (Character.isDigit(ch)) {
                g.setColor(new Color(30 + noise.nextInt(120), 30 + noise.nextInt(120), 60 + noise.nextInt(150)));
                String bits = DIGITS[ch - '0'];
                for (int i = 0; i < 15; i++) {
                    if (bits.charAt(i) == '1') g.fillRect(x + i % 3 * cell, y + i / 3 * cell, cell, cell);
                }
            }
            x += cell * 4;
        }
        g.dispose();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
