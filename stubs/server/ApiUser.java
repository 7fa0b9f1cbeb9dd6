// Stand-in for the app's backend, which can't be had here: the account, friend, reminder,
// settlement-application, payment, points and order endpoints of the small working server.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import server.StubServer.Handler;
import server.StubServer.Req;

import static server.Store.*;
import static server.StubServer.check;

final class ApiUser {
    private static final Random random = new Random();

    static void register() {
        Map<String, Handler> m = StubServer.routes;
        m.put("app/cyUsers/sendNote", r -> {
            String phone = r.s("phoneNumber");
            check(phone.matches("1\\d{10}"), "手机号格式不正确");
            smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
            return true;
        });
        m.put("app/cyUsers/register", r -> {
            String phone = r.s("phoneNumber");
            check(phone.matches("1\\d{10}"), "手机号格式不正确");
            check(byPhone(phone) == null, "该手机号已注册");
            String pwd = newPassword(r, "password");
            check(r.s("invitationCode").isEmpty() || userBy("invitationCode", r.s("invitationCode")) != null, "邀请码不存在");
            code(phone, r.s("code"));
            int id = nextId();
            Map<String, Object> u = row("id", id, "phone", phone, "password", pwd,
                    "userName", "用户" + phone.substring(7), "account", String.valueOf(100000 + id),
                    "headImg", "", "position", "", "label", "", "integral", 0, "invitationCode", "YQ" + id);
            users.put(id, u);
            return userModel(u, null);
        });
        m.put("app/cyUsers/loginByAccount", r -> {
            Map<String, Object> u = byPhone(r.s("account"));
            if (u == null) u = userBy("account", r.s("account"));
            check(u != null && eq(u.get("password"), r.params.get("password")), "账号或密码错误");
            return login(u);
        });
        m.put("app/cyUsers/loginByCode", r -> {
            Map<String, Object> u = byPhone(r.s("phoneNumber"));
            check(u != null, "该手机号未注册");
            code(r.s("phoneNumber"), r.s("code"));
            return login(u);
        });
        m.put("app/cyUsers/resetPassword", r -> {
            Map<String, Object> u = byPhone(r.s("phoneNumber"));
            check(u != null, "该手机号未注册");
            String pwd = newPassword(r, "password");
            code(r.s("phoneNumber"), r.s("code"));
            u.put("password", pwd);
            return userModel(u, null);
        });
        m.put("app/cyUsers/modifyPassword", r -> {
            Map<String, Object> u = r.user();
            check(eq(u.get("password"), r.params.get("oldPassword")), "原密码错误");
            u.put("password", newPassword(r, "newPassword"));
            return true;
        });
        m.put("app/cyUsers/modifyPhoneNumber", r -> {
            Map<String, Object> u = r.user();
            String phone = r.s("phoneNumber");
            check(phone.matches("1\\d{10}"), "手机号格式不正确");
            check(byPhone(phone) == null, "该手机号已注册");
            code(phone, r.s("code"));
            u.put("phone", phone);
            return true;
        });
        m.put("app/cyUsers/getUserInfo", r -> userModel(r.user(), r.token));
        m.put("app/cyUsers/update", r -> {
            Map<String, Object> u = r.user();
            for (String k : new String[]{"userName", "position", "label"}) if (r.has(k)) u.put(k, r.s(k));
            if (!r.urls("headImg").isEmpty()) u.put("headImg", r.urls("headImg"));
            return true;
        });

        // Friends.
        m.put("app/cyFriend/getUserList", r -> {
            int me = r.uid();
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> u : users.values()) {
                if (eq(u.get("id"), me) || !(has(u.get("account"), r.s("search")) || has(u.get("phone"), r.s("search"))
                        || has(u.get("userName"), r.s("search")))) continue;
                Map<String, Object> f = pick(u, "id", "account", "phone", "headImg");
                f.put("remark", u.get("userName"));
                f.put("is_add", friend(me, i(u.get("id"))) != null ? 2 : pending(me, i(u.get("id"))) != null ? 1 : 0);
                l.add(f);
            }
            return page(l, r.i("offset"));
        });
        m.put("app/cyFriend/addFriend", r -> {
            int me = r.uid(), to = r.i("id");
            check(users.containsKey(to), "用户不存在");
            check(to != me, "不能添加自己为好友");
            check(friend(me, to) == null, "已经是好友");
            check(pending(me, to) == null, "已发送过好友申请");
            friendApplies.add(row("id", nextId(), "fromId", me, "toId", to, "isAudit", false, "createTime", now()));
            return true;
        });
        m.put("app/cyFriendApply/getCyFriendApplyPageList", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> a : newestFirst(all(friendApplies, "toId", r.uid()))) {
                Map<String, Object> u = users.get(i(a.get("fromId")));
                l.add(row("id", a.get("id"), "nickName", u.get("userName"), "phone", u.get("phone"),
                        "headPhoto", u.get("headImg"), "isAudit", a.get("isAudit")));
            }
            return page(l, r.i("offset"));
        });
        m.put("app/cyFriendApply/agree", r -> {
            Map<String, Object> a = find(friendApplies, "id", r.i("id"));
            check(a != null && eq(a.get("toId"), r.uid()), "好友申请不存在");
            check(!Boolean.TRUE.equals(a.get("isAudit")), "已同意该申请");
            a.put("isAudit", true);
            int from = i(a.get("fromId")), to = i(a.get("toId"));
            if (friend(from, to) == null) {
                friends.add(row("id", nextId(), "userId", from, "friendId", to, "remark", ""));
                friends.add(row("id", nextId(), "userId", to, "friendId", from, "remark", ""));
            }
            return true;
        });
        m.put("app/cyFriendApply/getApply", r -> {
            for (Map<String, Object> a : all(friendApplies, "toId", r.uid())) if (!Boolean.TRUE.equals(a.get("isAudit"))) return true;
            return false;
        });
        m.put("app/cyFriend/getCyFriendPageList", r -> page(myFriends(r, false), r.i("offset")));
        m.put("app/cyProjectMember/getCyFriendPageList", r -> page(myFriends(r, true), r.i("offset")));
        m.put("app/cyFriend/addRemark", r -> {
            Map<String, Object> f = find(friends, "id", r.i("id"));
            check(f != null && eq(f.get("userId"), r.uid()), "好友不存在");
            f.put("remark", r.s("remark"));
            return null;
        });
        m.put("app/cyFriend/remove", r -> {
            Map<String, Object> f = find(friends, "id", r.i("id"));
            check(f != null && eq(f.get("userId"), r.uid()), "好友不存在");
            friends.remove(f);
            friends.remove(friend(i(f.get("friendId")), i(f.get("userId"))));
            return true;
        });

        // Reminder messages.
        m.put("app/cyMessage/sendMessage", r -> {
            Map<String, Object> u = r.user();
            int me = i(u.get("id")), pid = r.i("projectId");
            check(!r.s("content").isEmpty(), "提醒内容不能为空");
            Map<String, Object> p = pid > 0 ? ApiProject.gate(r, pid) : null;
            List<Integer> to = new ArrayList<>();
            for (String s : r.s("carbon").split(",")) {
                int id = i(s);
                if (id <= 0 || to.contains(id)) continue;
                check(p != null ? ApiProject.role(p, id) > 0 : friend(me, id) != null, "提醒对象不是项目成员或好友");
                to.add(id);
            }
            check(!to.isEmpty(), "还未添加提醒好友");
            remind(me, pid, (p == null ? "" : "【" + p.get("name") + "】") + "来自" + u.get("userName") + "的提醒",
                    r.s("content"), to);
            return true;
        });
        m.put("app/cyMessage/getCyMessagePageList", r -> {
            int me = r.uid();
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> msg : newestFirst(messages)) if (((List<?>) msg.get("toIds")).contains(me)) l.add(msg);
            return page(readMessages(l, me), r.i("offset"));
        });
        m.put("app/cyMessage/getByProjectId", r -> {
            int me = r.uid();
            ApiProject.member(r, r.i("projectId"));
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> msg : newestFirst(all(messages, "projectId", r.i("projectId")))) {
                if (((List<?>) msg.get("toIds")).contains(me) || eq(msg.get("senderId"), me)) l.add(msg);
            }
            return page(readMessages(l, me), r.i("offset"));
        });

        // Settlement applications (designer / company); they stay under review (0) until a test
        // approves them (status 2) or rejects them (status 1, failCause) in Store.
        m.put("app/cyUsers/settled", r -> {
            Map<String, Object> d = find(designers, "userId", r.uid()), c = find(companies, "userId", r.uid());
            return row("companyStatus", c == null ? -1 : c.get("status"), "companyFailCause", c == null ? null : c.get("failCause"),
                    "designerStatus", d == null ? -1 : d.get("status"), "designerFailCause", d == null ? null : d.get("failCause"));
        });
        m.put("app/cyDesigner/addDesigner", r -> apply(r, designers));
        m.put("app/cyCompany/addCompany", r -> apply(r, companies));
        m.put("app/cyPerson/getDesigner", r -> applyInfo(r, designers));
        m.put("app/cyPerson/getCompany", r -> applyInfo(r, companies));

        // Payment: pay answers what the WeChat / Alipay SDK needs and never marks paid; points pay
        // only with the points the user has.
        m.put("app/pay/pay", r -> {
            Map<String, Object> p = ApiProject.member(r, r.i("projectId"));
            check(!Boolean.TRUE.equals(p.get("paid")), "项目已支付");
            check(r.i("type") == 1 || r.i("type") == 2, "支付方式错误");
            String no = "P" + p.get("id") + "T" + System.currentTimeMillis();
            // The payPath built here carries no sign or sign_type parameter and no biz_content, so
            // it is not the signed order string that the Alipay app payment expects from a
            // merchant server.
            if (r.i("type") == 2) return row("payPath", "app_id=" + config.get("alipayAppId") + "&method=alipay.trade.app.pay"
                    + "&out_trade_no=" + no + "&total_amount=" + p.get("totalPrice"));
            // The prepayid here is made locally from the order number and the sign is a fixed
            // string, so neither comes from WeChat Pay, which issues the prepay id from a unified
            // order and expects the parameters to be signed with the merchant key.
            return row("appid", config.get("wechatAppId"), "partnerid", "1900000000", "prepayid", "wx" + no,
                    "noncestr", UUID.randomUUID().toString().replace("-", ""),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "STANDIN");
        });
        m.put("app/pay/payIntegral", r -> {
            Map<String, Object> u = r.user(), p = ApiProject.member(r, r.i("projectId"));
            check(!Boolean.TRUE.equals(p.get("paid")), "项目已支付");
            int need = (int) Math.round(d(p.get("totalPrice")) * d(config.get("exchangeRate")));
            check(i(u.get("integral")) >= need, "积分不足");
            u.put("integral", i(u.get("integral")) - need);
            p.put("paid", true);
            scores.add(row("id", nextId(), "userId", u.get("id"), "getWay", "支付项目管理费", "getNumber", "-" + need, "createTime", now()));
            orders.add(row("id", nextId(), "userId", u.get("id"), "projectId", p.get("id"), "name", "项目管理费-" + p.get("name"),
                    "realPrice", p.get("totalPrice"), "payTime", now()));
            return true;
        });
        m.put("app/cyIntegralBill/getBill", r -> page(mine(scores, r, "id", "getWay", "getNumber", "createTime"), r.i("offset")));
        // The order list answers a bare page of rows (no totalPage): the app asks until one is empty.
        m.put("app/cyPerson/getOrder", r -> slice(mine(orders, r, "id", "name", "realPrice", "payTime"), r.i("offset")));
    }

    static Map<String, Object> userModel(Map<String, Object> u, String token) {
        int id = i(u.get("id"));
        Map<String, Object> m = pick(u, "id", "account", "phone", "userName", "headImg", "position", "label", "invitationCode", "integral");
        Map<String, Object> d = approved(designers, id);
        m.put("authToken", token);
        m.put("designerId", d == null ? 0 : d.get("id"));
        m.put("isMessage", unread(id, 0) ? 1 : 0);
        m.put("open", config.get("open"));
        m.put("exchangeRate", config.get("exchangeRate"));
        m.put("default_header", config.get("defaultHeader"));
        return m;
    }

    static Map<String, Object> userBy(String k, String v) {
        return find(new ArrayList<>(users.values()), k, v);
    }

    static Map<String, Object> byPhone(String phone) {
        return userBy("phone", phone);
    }

    private static Map<String, Object> login(Map<String, Object> u) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, i(u.get("id")));
        return userModel(u, token);
    }

    /** Checks the new password (as typed, not trimmed) against againPassword and returns it. */
    private static String newPassword(Req r, String k) {
        String pwd = r.params.containsKey(k) ? r.params.get(k) : "";
        check(!pwd.trim().isEmpty(), "密码不能为空");
        check(pwd.equals(r.params.get("againPassword")), "两次密码不一致");
        return pwd;
    }

    /** Checks the code sent to the phone; a used code is spent. */
    private static void code(String phone, String code) {
        check(!code.isEmpty() && code.equals(smsCodes.get(phone)), "验证码错误");
        smsCodes.remove(phone);
    }

    static Map<String, Object> friend(int user, int other) {
        for (Map<String, Object> f : all(friends, "userId", user)) if (eq(f.get("friendId"), other)) return f;
        return null;
    }

    private static Map<String, Object> pending(int from, int to) {
        for (Map<String, Object> a : all(friendApplies, "fromId", from)) {
            if (eq(a.get("toId"), to) && !Boolean.TRUE.equals(a.get("isAudit"))) return a;
        }
        return null;
    }

    /** My friends as FriendMineItem rows; withSelf puts me first (id 0), for adding project members. */
    private static List<Map<String, Object>> myFriends(Req r, boolean withSelf) {
        Map<String, Object> me = r.user();
        List<Map<String, Object>> l = new ArrayList<>();
        if (withSelf && (has(me.get("userName"), r.s("search")) || has(me.get("phone"), r.s("search")))) {
            l.add(row("id", 0, "friendId", me.get("id"), "userId", me.get("id"), "nickName", me.get("userName"),
                    "remark", "自己", "phone", me.get("phone"), "headPhoto", me.get("headImg")));
        }
        for (Map<String, Object> f : all(friends, "userId", me.get("id"))) {
            Map<String, Object> u = users.get(i(f.get("friendId")));
            if (!has(u.get("userName"), r.s("search")) && !has(f.get("remark"), r.s("search")) && !has(u.get("phone"), r.s("search"))) continue;
            l.add(row("id", f.get("id"), "friendId", u.get("id"), "userId", u.get("id"), "nickName", u.get("userName"),
                    "remark", f.get("remark"), "phone", u.get("phone"), "headPhoto", u.get("headImg")));
        }
        return l;
    }

    static void remind(int sender, int projectId, String title, String content, List<Integer> to) {
        messages.add(row("id", nextId(), "senderId", sender, "projectId", projectId, "title", title, "content", content,
                "createTime", now(), "toIds", to, "readIds", new ArrayList<Integer>()));
    }

    /** Unread reminders of the user (in one project when projectId > 0). */
    static boolean unread(int uid, int projectId) {
        for (Map<String, Object> msg : messages) {
            if ((projectId <= 0 || eq(msg.get("projectId"), projectId)) && ((List<?>) msg.get("toIds")).contains(uid)
                    && !((List<?>) msg.get("readIds")).contains(uid)) return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> readMessages(List<Map<String, Object>> l, int me) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> msg : l) {
            List<Integer> read = (List<Integer>) msg.get("readIds");
            if (!read.contains(me)) read.add(me);
            out.add(pick(msg, "id", "title", "content", "createTime", "projectId"));
        }
        return out;
    }

    private static Map<String, Object> approved(List<Map<String, Object>> l, int uid) {
        Map<String, Object> a = find(l, "userId", uid);
        return a != null && i(a.get("status")) == 2 ? a : null;
    }

    /** A designer / company application: every text part and file part is kept under its own name
     *  (the designer's name and works also as nickName and productImg, the company name as conpanyName). */
    private static Object apply(Req r, List<Map<String, Object>> l) {
        Map<String, Object> u = r.user(), old = find(l, "userId", u.get("id"));
        check(old == null || i(old.get("status")) != 0, "入驻申请审核中，请耐心等待");
        check(old == null || i(old.get("status")) != 2, "已入驻");
        check(!r.s(l == designers ? "name" : "companyName").isEmpty(), l == designers ? "请填写姓名" : "请填写公司名称");
        l.remove(old);
        int id = nextId();
        Map<String, Object> a = row("headPhoto", u.get("headImg"), "account", u.get("account"), "phone", u.get("phone"));
        a.putAll(r.params);
        for (String k : r.files.keySet()) a.put(k, r.urls(k));
        if (l == designers) a.putAll(row("nickName", r.s("name"), "productImg", r.urls("image"), "levelName", config.get("levelName")));
        else a.putAll(row("conpanyName", r.s("companyName"), "companyCode", "GS" + id));
        a.putAll(row("id", id, "userId", u.get("id"), "status", 0, "failCause", null, "createTime", now()));
        l.add(a);
        return true;
    }

    private static Object applyInfo(Req r, List<Map<String, Object>> l) {
        Map<String, Object> a = find(l, "userId", r.uid());
        check(a != null, "还未提交入驻申请");
        return a;
    }

    private static List<Map<String, Object>> mine(List<Map<String, Object>> l, Req r, String... keys) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : newestFirst(all(l, "userId", r.uid()))) out.add(pick(x, keys));
        return out;
    }
}
