// Stand-in for the app's backend, which can't be had here: the project endpoints of the small
// working server (projects, members and posts, construction nodes and their daily logs, chat,
// material declarations, plans, after-sales, evaluations, uploads).
// Roles (roleType): 1 project manager, 2 management/design post, 3 construction post,
// 4 member of the flat group, 5 owner (the creator). Only members see a project; only a manager
// manages nodes; the features behind the app's payment gate refuse an unpaid project.
package server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.StubServer.Handler;
import server.StubServer.Req;

import static server.Store.*;
import static server.StubServer.check;

final class ApiProject {
    private static final String[] FIELDS = {"name", "companyCode", "companyName", "area", "address", "houseNumber",
            "huoseType", "price", "arLink", "projectIntro", "style", "type", "planImage"};

    static void register() {
        Map<String, Handler> m = StubServer.routes;
        m.put("app/cyProject/getProjectPageList", r -> {
            int me = r.uid(), status = r.i("status");
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> p : newestFirst(new ArrayList<>(projects.values()))) {
                boolean paid = Boolean.TRUE.equals(p.get("paid"));
                if (role(p, me) > 0 && has(p.get("name"), r.s("search")) && (status == 0 || (status == 2) == paid)) l.add(item(p, me));
            }
            return page(l, r.i("offset"));
        });
        m.put("app/cyProject/getInfo", r -> item(member(r, r.i("id")), r.uid()));
        m.put("app/cyProject/createProject", r -> {
            Map<String, Object> u = r.user();
            check(!r.s("name").isEmpty(), "项目名称不能为空");
            int id = nextId();
            Map<String, Object> p = row("id", id, "ownerId", u.get("id"), "createTime", now(), "paid", false, "isPlan", false,
                    "isSpread", false, "totalPrice", config.get("totalPrice"), "originalPrice", config.get("originalPrice"),
                    "fileList", new ArrayList<Object>());
            fill(p, r);
            projects.put(id, p);
            for (int g = 0; g < memberGroups.size(); g++) {
                Map<String, Object> t = memberGroups.get(g);
                int gid = nextId();
                groups.add(row("id", gid, "projectId", id, "name", t.get("name"), "classifyType", g + 1));
                List<?> names = (List<?>) t.get("posts");
                for (int k = 0; k < names.size(); k++) {
                    posts.add(row("id", nextId(), "projectId", id, "groupId", gid, "name", names.get(k),
                            "roleType", g == 0 && k == 0 ? 1 : g < 2 ? 2 : 3));
                }
                if (names.isEmpty()) {
                    members.add(row("id", nextId(), "projectId", id, "userId", u.get("id"), "name", u.get("userName"),
                            "userPhone", u.get("phone"), "parentId", gid, "roleType", 5));
                }
            }
            for (String n : nodeNames) nodes.add(row("id", nextId(), "projectId", id, "name", n, "icon", "", "image", ""));
            return row("id", id, "totalPrice", p.get("totalPrice"), "originalPrice", p.get("originalPrice"));
        });
        m.put("app/cyProject/modifyProject", r -> {
            Map<String, Object> p = member(r, r.i("id"));
            check(boss(p, r.uid()), "只有业主或项目经理可以修改项目资料");
            fill(p, r);
            return true;
        });
        m.put("app/cyProject/removeFile", r -> {
            for (Map<String, Object> p : projects.values()) {
                List<?> files = (List<?>) p.get("fileList");
                for (Object f : files) {
                    if (eq(((Map<?, ?>) f).get("id"), r.i("id"))) {
                        check(boss(member(r, i(p.get("id"))), r.uid()), "只有业主或项目经理可以删除文件");
                        files.remove(f);
                        return true;
                    }
                }
            }
            throw new StubServer.Refuse("文件不存在");
        });
        m.put("app/cyProject/uploadToOOS", r -> {
            r.user();
            check(!r.urls("file").isEmpty(), "请选择文件");
            return r.urls("file");
        });
        m.put("app/cyProject/getConstructionPlan", r -> toggle(r, "isPlan"));
        m.put("app/cyProject/getPromotion", r -> toggle(r, "isSpread"));

        // Members: groups (classifyType 1..4; 4 is the flat group) hold posts, posts hold members.
        m.put("app/cyProjectMember/getList", r -> {
            Map<String, Object> p = member(r, r.i("projectId"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : all(groups, "projectId", p.get("id"))) {
                Map<String, Object> go = pick(g, "id", "name", "classifyType");
                List<Map<String, Object>> list = i(g.get("classifyType")) == 4 ? people(g) : new ArrayList<Map<String, Object>>();
                int n = list.size();
                for (Map<String, Object> post : all(posts, "groupId", g.get("id"))) {
                    Map<String, Object> po = pick(post, "id", "name");
                    po.put("cyProjectMemberQueryVoList", people(post));
                    po.put("peopleNumber", people(post).size());
                    n += people(post).size();
                    list.add(po);
                }
                go.put("peopleNumber", n);
                go.put("cyProjectMemberQueryVoList", list);
                out.add(go);
            }
            return out;
        });
        m.put("app/cyProjectMember/addManagement", r -> {
            Map<String, Object> g = find(groups, "id", r.i("parentId"));
            check(g != null && i(g.get("classifyType")) != 4, "该分组不能添加岗位");
            Map<String, Object> p = member(r, i(g.get("projectId")));
            check(role(p, r.uid()) == 1, "项目经理才有此权限");
            check(!r.s("name").isEmpty(), "岗位名称不能为空");
            for (Map<String, Object> post : all(posts, "groupId", g.get("id"))) check(!eq(post.get("name"), r.s("name")), "该岗位已存在");
            posts.add(row("id", nextId(), "projectId", p.get("id"), "groupId", g.get("id"), "name", r.s("name"),
                    "roleType", i(g.get("classifyType")) < 3 ? 2 : 3));
            return true;
        });
        m.put("app/cyProjectMember/addPerson", r -> {
            Map<String, Object> parent = parent(r, r.i("parentId"));
            Map<String, Object> u = ApiUser.byPhone(r.s("userPhoneOrAccount"));
            if (u == null) u = ApiUser.userBy("account", r.s("userPhoneOrAccount"));
            check(u != null, "该用户未注册");
            for (Map<String, Object> x : people(parent)) check(!eq(x.get("userId"), u.get("id")), "该成员已存在");
            members.add(row("id", nextId(), "projectId", parent.get("projectId"), "userId", u.get("id"),
                    "name", r.s("nickName").isEmpty() ? u.get("userName") : r.s("nickName"), "userPhone", u.get("phone"),
                    "parentId", parent.get("id"), "roleType", parent.containsKey("roleType") ? parent.get("roleType") : 4));
            return true;
        });
        m.put("app/cyProjectMember/deleteCyProjectMember", r -> {
            Map<String, Object> x = find(members, "id", r.i("id"));
            check(x != null, "成员不存在");
            check(i(x.get("roleType")) != 5, "不能删除业主");
            parent(r, i(x.get("parentId")));
            members.remove(x);
            return true;
        });

        // Construction nodes and their daily logs.
        m.put("app/cyProgress/getProgressPageList", r -> {
            Map<String, Object> p = member(r, r.i("projectId"));
            List<Map<String, Object>> out = new ArrayList<>();
            boolean seen = false; // the first node without completion photos is the current one (2)
            for (Map<String, Object> n : all(nodes, "projectId", p.get("id"))) {
                Map<String, Object> o = pick(n, "id", "name", "icon", "image");
                boolean done = !s(n.get("image")).isEmpty();
                o.put("status", done ? 1 : seen ? 0 : 2);
                seen |= !done;
                out.add(o);
            }
            return out;
        });
        m.put("app/cyProgress/addProgress", r -> {
            Map<String, Object> prev = node(r, r.i("pid"), true);
            check(!r.s("name").isEmpty(), "节点名称不能为空");
            nodes.add(nodes.indexOf(prev) + 1, row("id", nextId(), "projectId", prev.get("projectId"), "name", r.s("name"),
                    "icon", r.urls("icon"), "image", ""));
            return true;
        });
        m.put("app/cyProgress/modifyProgress", r -> {
            Map<String, Object> n = node(r, r.i("id"), true);
            check(!r.s("name").isEmpty(), "节点名称不能为空");
            n.put("name", r.s("name"));
            if (!r.urls("icon").isEmpty()) n.put("icon", r.urls("icon"));
            return true;
        });
        m.put("app/cyProgress/delete", r -> {
            Map<String, Object> n = node(r, r.i("id"), true);
            nodes.remove(n);
            dialies.removeAll(all(dialies, "nodeId", n.get("id")));
            return true;
        });
        m.put("app/cyProgress/addProgressToDay", r -> {
            node(r, r.i("id"), true).put("image", r.urls("image"));
            return true;
        });
        m.put("app/cyProgress/getPageList", r -> {
            Map<String, Object> n = node(r, r.i("nodeId"), false);
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> x : newestFirst(all(dialies, "nodeId", n.get("id")))) {
                l.add(pick(x, "id", "image", "description", "userName", "createTime"));
            }
            return page(l, r.i("offset"));
        });
        m.put("app/cyProgress/add", r -> {
            Map<String, Object> n = node(r, r.i("id"), false), u = r.user();
            gate(r, i(n.get("projectId")));
            check(!r.urls("image").isEmpty(), "还未上传图片");
            dialies.add(row("id", nextId(), "projectId", n.get("projectId"), "nodeId", n.get("id"), "userId", u.get("id"),
                    "userName", u.get("userName"), "image", r.urls("image"), "description", r.s("description"), "createTime", now()));
            return true;
        });
        m.put("app/cyProgress/remove", r -> {
            Map<String, Object> x = find(dialies, "id", r.i("id"));
            check(x != null, "记录不存在");
            Map<String, Object> p = member(r, i(x.get("projectId")));
            check(eq(x.get("userId"), r.uid()) || role(p, r.uid()) == 1, "无权删除");
            List<String> images = new ArrayList<>(java.util.Arrays.asList(s(x.get("image")).split(",")));
            check(images.remove(r.s("image")), "图片不存在");
            x.put("image", String.join(",", images));
            if (images.isEmpty()) dialies.remove(x);
            return true;
        });

        // Chat.
        m.put("app/cyProjectExchange/add", r -> {
            Map<String, Object> p = gate(r, r.i("projectId")), u = r.user();
            check(!r.s("content").isEmpty(), "消息不能为空");
            chats.add(row("id", nextId(), "projectId", p.get("id"), "userName", u.get("userName"), "userRole", roleName(p, r.uid()),
                    "content", r.s("content"), "image", r.urls("image"), "createTime", String.valueOf(System.currentTimeMillis())));
            List<Integer> to = new ArrayList<>();
            for (String id : r.s("eit").split(",")) if (i(id) > 0 && role(p, i(id)) > 0 && !to.contains(i(id))) to.add(i(id));
            if (!to.isEmpty()) ApiUser.remind(r.uid(), i(p.get("id")), "【" + p.get("name") + "】" + u.get("userName") + "在项目交流中@了你", r.s("content"), to);
            return true;
        });
        m.put("app/cyProjectExchange/getPageList", r -> page(list(r, chats, "id", "userName", "userRole", "content", "image", "createTime"), r.i("offset")));

        // Material declarations (料品申报) and their follow-up (主材跟踪). Status 0..4 as the follow-up
        // screen sets it, 5 once received.
        m.put("app/cyMaterialsRecord/getMember", r -> {
            Map<String, Object> p = member(r, r.i("projectId"));
            List<Map<String, Object>> team = new ArrayList<>();
            for (Map<String, Object> x : all(members, "projectId", p.get("id"))) {
                if (find(team, "userId", x.get("userId")) == null) team.add(pick(x, "id", "name", "userId", "userPhone"));
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : materials) {
                Map<String, Object> o = pick(c, "id", "name", "businessType");
                o.put("cyProjectMemberQueryVoList", team);
                out.add(o);
            }
            return out;
        });
        m.put("app/cyMaterialsRecord/getCyMaterialsList", r -> {
            Map<String, Object> c = find(materials, "businessType", r.i("businessType"));
            check(c != null, "类型不存在");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Object g : (List<?>) c.get("goods")) out.add(row("id", ((Map<?, ?>) g).get("id"), "name", ((Map<?, ?>) g).get("name"),
                    "unit", ((Map<?, ?>) g).get("unit"), "number", 0));
            return out;
        });
        m.put("app/cyMaterialsRecord/add", r -> {
            Map<String, Object> p = gate(r, r.i("projectId")), u = r.user();
            Map<String, Object> c = find(materials, "id", r.i("businessParentId"));
            check(c != null, "类型未选择");
            check(role(p, r.i("userId")) > 0, "材料商未选择");
            records.add(row("id", nextId(), "projectId", p.get("id"), "applicantId", u.get("id"), "userName", u.get("userName"),
                    "userType", roleName(p, r.uid()), "supplierId", r.i("userId"), "businessId", r.i("businessId"),
                    "businessName", c.get("name"), "custom", r.s("custom"), "image", r.urls("image"),
                    "materials", goods(r), "status", 0, "ownerShow", 0, "deliveryTime", "", "carbon", "", "createTime", now()));
            return true;
        });
        m.put("app/cyMaterialsRecord/getList", r -> {
            List<Map<String, Object>> l = list(r, records, "id", "userName", "userType", "createTime");
            for (Map<String, Object> o : l) o.put("number", ((List<?>) find(records, "id", o.get("id")).get("materials")).size());
            return l;
        });
        m.put("app/cyMaterialsRecord/getInfo", r -> pick(record(r), "id", "projectId", "userName", "userType", "materials", "status",
                "custom", "image", "deliveryTime", "carbon", "ownerShow"));
        m.put("app/cyMaterialsRecord/getMaterialsRecordList", r -> {
            Map<String, Object> p = member(r, r.i("projectId"));
            int me = r.uid(), role = role(p, me);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> x : newestFirst(all(records, "projectId", p.get("id")))) {
                if (role == 1 || eq(x.get("applicantId"), me) || eq(x.get("supplierId"), me)
                        || java.util.Arrays.asList(s(x.get("carbon")).split(",")).contains(String.valueOf(me))
                        || (role == 5 && i(x.get("ownerShow")) == 1)) {
                    out.add(pick(x, "id", "userName", "userType", "businessName", "createTime", "ownerShow"));
                }
            }
            return out;
        });
        m.put("app/cyMaterialsRecord/ownerShow", r -> {
            Map<String, Object> x = record(r);
            check(role(projects.get(i(x.get("projectId"))), r.uid()) == 1, "项目经理才有此权限");
            x.put("ownerShow", 1 - i(x.get("ownerShow")));
            return true;
        });
        m.put("app/cyMaterialsRecord/confirm", r -> {
            Map<String, Object> x = record(r);
            check(i(x.get("status")) == 4, "材料尚未交付");
            x.put("status", 5);
            return true;
        });
        m.put("app/cyMaterialsRecord/update", r -> {
            Map<String, Object> x = record(r);
            Map<String, Object> p = gate(r, i(x.get("projectId")));
            int me = r.uid();
            check(eq(x.get("applicantId"), me) || eq(x.get("supplierId"), me) || role(p, me) == 1, "无权修改该申报");
            check(r.i("status") >= 0 && r.i("status") <= 4, "状态错误");
            List<String> carbon = new ArrayList<>();
            for (String id : r.s("carbon").split(",")) if (role(p, i(id)) > 0 && !carbon.contains(id)) carbon.add(id);
            String time = "";
            if (!r.s("deliveryTime").isEmpty()) {
                check(r.s("deliveryTime").matches("\\d{4}-\\d{2}-\\d{2}"), "交付时间格式错误");
                try {
                    time = String.valueOf(new SimpleDateFormat("yyyy-MM-dd").parse(r.s("deliveryTime")).getTime());
                } catch (ParseException e) {
                    throw new StubServer.Refuse("交付时间格式错误");
                }
            }
            x.putAll(row("status", r.i("status"), "custom", r.s("custom"), "image", r.urls("image"), "deliveryTime", time,
                    "carbon", String.join(",", carbon), "materials", goods(r)));
            return true;
        });
        m.put("app/cyMaterialsRecord/getCarbon", r -> {
            Map<String, Object> p = member(r, r.i("projectId"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> x : all(members, "projectId", p.get("id"))) {
                Map<String, Object> u = users.get(i(x.get("userId")));
                if (eq(u.get("id"), r.uid()) || find(out, "userId", u.get("id")) != null
                        || !(has(x.get("name"), r.s("search")) || has(u.get("phone"), r.s("search")))) continue;
                out.add(row("userId", u.get("id"), "name", x.get("name"), "headImg", u.get("headImg"), "userPhone", u.get("phone")));
            }
            return out;
        });

        // Construction plans, after-sales requests, evaluations.
        m.put("app/cyPlan/add", r -> add(r, plans, "content", "demand", "plan", "summarize"));
        m.put("app/cyPlan/getPageList", r -> page(list(r, plans, "id", "content", "demand", "plan", "summarize", "image", "createTime"), r.i("offset")));
        m.put("app/cyPlan/info", r -> {
            Map<String, Object> x = find(plans, "id", r.i("id"));
            check(x != null, "施工计划不存在");
            member(r, i(x.get("projectId")));
            return pick(x, "id", "content", "demand", "plan", "summarize", "image", "createTime");
        });
        m.put("app/cyAfterSale/add", r -> add(r, services, "content"));
        m.put("app/cyAfterSale/getList", r -> list(r, services, "id", "content", "image", "createTime"));
        m.put("app/cyEvaluate/add", r -> {
            if (!r.has("evaluate")) r.params.put("evaluate", r.s("content"));
            check(!r.s("evaluate").isEmpty(), "评价内容不能为空");
            return add(r, evaluates, "evaluate");
        });
        m.put("app/cyEvaluate/getPageList", r -> page(list(r, evaluates, "id", "userName", "evaluate", "image", "createTime"), r.i("offset")));
    }

    static Map<String, Object> project(int id) {
        Map<String, Object> p = projects.get(id);
        check(p != null, "项目不存在");
        return p;
    }

    static Map<String, Object> member(Req r, int projectId) {
        Map<String, Object> p = project(projectId);
        check(role(p, r.uid()) > 0, "您不是该项目成员");
        return p;
    }

    /** A member's project that has been paid for (the app's gate before these features). */
    static Map<String, Object> gate(Req r, int projectId) {
        Map<String, Object> p = member(r, projectId);
        check(Boolean.TRUE.equals(p.get("paid")), "项目还未支付");
        return p;
    }

    /** The user's role in the project, 0 if not a member; a manager post outranks the rest. */
    static int role(Map<String, Object> p, int uid) {
        int best = 0;
        for (Map<String, Object> x : all(members, "projectId", p.get("id"))) {
            int rt = i(x.get("roleType"));
            if (eq(x.get("userId"), uid) && (best == 0 || "15234".indexOf('0' + rt) < "15234".indexOf('0' + best))) best = rt;
        }
        return best;
    }

    /** The owner or a manager. */
    private static boolean boss(Map<String, Object> p, int uid) {
        return role(p, uid) == 1 || role(p, uid) == 5;
    }

    private static String roleName(Map<String, Object> p, int uid) {
        int role = role(p, uid);
        if (role >= 4) return role == 5 ? "业主" : "成员";
        for (Map<String, Object> x : all(members, "projectId", p.get("id"))) {
            if (eq(x.get("userId"), uid) && i(x.get("roleType")) == role) return s(find(posts, "id", x.get("parentId")).get("name"));
        }
        return "";
    }

    private static Map<String, Object> item(Map<String, Object> p, int uid) {
        Map<String, Object> o = pick(p, "id", "name", "address", "arLink", "area", "companyCode", "companyName", "createTime",
                "fileList", "houseNumber", "huoseType", "originalPrice", "paid", "planImage", "price", "projectIntro", "style",
                "totalPrice", "type", "isPlan", "isSpread");
        boolean perfect = true;
        for (String k : new String[]{"style", "area", "huoseType", "address", "type"}) perfect &= !s(p.get(k)).isEmpty();
        boolean manager = false;
        List<Object> people = new ArrayList<>();
        for (Map<String, Object> x : all(members, "projectId", p.get("id"))) {
            manager |= i(x.get("roleType")) == 1;
            if (!people.contains(x.get("userId"))) people.add(x.get("userId"));
        }
        o.putAll(row("isCreateBy", eq(p.get("ownerId"), uid) ? 1 : 0, "isHaveManager", manager ? 1 : 0,
                "isMessage", ApiUser.unread(uid, i(p.get("id"))), "isPerfect", perfect, "roleType", role(p, uid),
                "serviceNumber", people.size()));
        return o;
    }

    private static void fill(Map<String, Object> p, Req r) {
        String code = r.s("companyCode");
        if (!code.isEmpty()) {
            Map<String, Object> c = find(companies, "companyCode", code);
            check(c != null && i(c.get("status")) == 2, "公司编码不存在");
            if (r.s("companyName").isEmpty()) r.params.put("companyName", s(c.get("conpanyName")));
        }
        for (String k : FIELDS) if (r.has(k) && !(k.equals("name") && r.s(k).isEmpty())) p.put(k, r.s(k));
    }

    private static Object toggle(Req r, String key) {
        Map<String, Object> p = gate(r, r.i("projectId"));
        check(boss(p, r.uid()), "只有业主或项目经理可以设置");
        check(!key.equals("isSpread") || !s(p.get("companyCode")).isEmpty(), "还未填写公司编码，请先去完善");
        p.put(key, !Boolean.TRUE.equals(p.get(key)));
        return true;
    }

    private static List<Map<String, Object>> people(Map<String, Object> parent) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> x : all(members, "parentId", parent.get("id"))) l.add(pick(x, "id", "name", "userPhone", "userId", "roleType"));
        return l;
    }

    /** A post or the flat group, checked that the user may add or remove its people. */
    private static Map<String, Object> parent(Req r, int id) {
        Map<String, Object> post = find(posts, "id", id), g = post != null ? null : find(groups, "id", id);
        check(post != null || (g != null && i(g.get("classifyType")) == 4), "岗位不存在");
        Map<String, Object> p = member(r, i((post != null ? post : g).get("projectId")));
        if (post == null) check(boss(p, r.uid()), "只有业主或项目经理可以操作");
        else if (i(post.get("roleType")) == 1) check(role(p, r.uid()) == 1 || eq(p.get("ownerId"), r.uid()), "只有业主或项目经理可以操作");
        else check(role(p, r.uid()) == 1, "项目经理才有此权限");
        return post != null ? post : g;
    }

    private static Map<String, Object> node(Req r, int id, boolean manage) {
        Map<String, Object> n = find(nodes, "id", id);
        check(n != null, "节点不存在");
        if (!manage) member(r, i(n.get("projectId")));
        else check(role(gate(r, i(n.get("projectId"))), r.uid()) == 1, "项目经理才有此权限");
        return n;
    }

    private static Map<String, Object> record(Req r) {
        Map<String, Object> x = find(records, "id", r.i("id"));
        check(x != null, "申报记录不存在");
        member(r, i(x.get("projectId")));
        return x;
    }

    /** The goods lines of materialId / materialNumber (comma lists in the same order). */
    private static List<Map<String, Object>> goods(Req r) {
        String[] ids = r.s("materialId").split(","), numbers = r.s("materialNumber").split(",");
        List<Map<String, Object>> out = new ArrayList<>();
        for (int k = 0; k < ids.length; k++) {
            if (ids[k].isEmpty()) continue;
            Map<String, Object> g = null;
            for (Map<String, Object> c : materials) for (Object x : (List<?>) c.get("goods")) if (eq(((Map<?, ?>) x).get("id"), ids[k])) g = cast(x);
            check(g != null, "材料不存在");
            double n;
            try {
                n = Double.parseDouble(k < numbers.length ? numbers[k] : "0");
            } catch (NumberFormatException e) {
                throw new StubServer.Refuse("材料数量错误");
            }
            out.add(row("id", g.get("id"), "name", g.get("name"), "unit", g.get("unit"), "number", n));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Object o) {
        return (Map<String, Object>) o;
    }

    /** Adds a row of a paid project's list (plans, services, evaluations) from the given text fields. */
    private static Object add(Req r, List<Map<String, Object>> l, String... keys) {
        Map<String, Object> p = gate(r, r.i("projectId")), u = r.user();
        Map<String, Object> x = row("id", nextId(), "projectId", p.get("id"), "userId", u.get("id"), "userName", u.get("userName"),
                "image", r.urls("image"), "createTime", now());
        for (String k : keys) x.put(k, r.s(k));
        l.add(x);
        return true;
    }

    /** A member's view of one project's rows, newest first. */
    private static List<Map<String, Object>> list(Req r, List<Map<String, Object>> l, String... keys) {
        Map<String, Object> p = member(r, r.i("projectId"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : newestFirst(all(l, "projectId", p.get("id")))) out.add(pick(x, keys));
        return out;
    }
}
