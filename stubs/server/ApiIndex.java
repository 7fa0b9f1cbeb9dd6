// Stand-in for the app's backend, which can't be had here: the home, case, company, designer,
// article and FAQ endpoints of the small working server, over the reference data of data.json
// and the approved settlement applications.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.StubServer.Handler;

import static server.Store.*;
import static server.StubServer.check;

final class ApiIndex {
    static void register() {
        Map<String, Handler> m = StubServer.routes;
        m.put("app/cyBanner/getBanner", r -> banners);
        m.put("app/CyIndex/getList", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> c : cases) if (has(c.get("address"), r.s("address"))) l.add(caseItem(c));
            return l;
        });
        m.put("app/cyDesigner/getStyleList", r -> styles);
        m.put("app/cyDesigner/getCyDesignerList", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> d : designers) {
                if (i(d.get("status")) == 2 && has(d.get("style"), r.s("style"))) l.add(new LinkedHashMap<>(d));
            }
            return page(l, r.i("offset"));
        });
        m.put("app/cyDesigner/info", r -> new LinkedHashMap<>(designer(r.i("id"))));
        m.put("app/cyDesigner/update", r -> {
            Map<String, Object> d = designer(r.i("id"));
            check(eq(d.get("userId"), r.uid()), "无权修改该设计师资料");
            for (String k : new String[]{"personIntro", "price", "serviceAddress", "serviceIntro", "style", "label"}) {
                if (r.has(k)) d.put(k, r.s(k));
            }
            return true;
        });
        m.put("app/cyCase/getPageList", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> c : cases) {
                if (i(c.get("type")) == r.i("type") && has(c.get("name"), r.s("name"))) l.add(caseItem(c));
            }
            return page(l, r.i("offset"));
        });
        m.put("app/cyCase/info", r -> caseItem(kase(r.i("caseId"))));
        m.put("app/cyCase/addCyCollect", r -> {
            kase(r.i("caseId"));
            for (Map<String, Object> c : all(collects, "userId", r.uid())) check(!eq(c.get("caseId"), r.i("caseId")), "您已收藏过该案例");
            collects.add(row("id", nextId(), "userId", r.uid(), "caseId", r.i("caseId"), "createTime", now()));
            return true;
        });
        m.put("app/cyCase/addCyApply", r -> {
            kase(r.i("caseId"));
            for (Map<String, Object> a : all(caseApplies, "userId", r.uid())) check(!eq(a.get("caseId"), r.i("caseId")), "您已申请过该案例");
            caseApplies.add(row("id", nextId(), "userId", r.uid(), "caseId", r.i("caseId"), "createTime", now()));
            return true;
        });
        m.put("app/cyPerson/getCollect", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> c : newestFirst(all(collects, "userId", r.uid()))) {
                Map<String, Object> o = caseItem(find(cases, "id", c.get("caseId")));
                o.put("id", c.get("id"));
                l.add(o);
            }
            return page(l, r.i("offset"));
        });
        m.put("app/cyCompany/getPageList", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> c : companies) {
                if (i(c.get("status")) == 2 && has(c.get("conpanyName"), r.s("companyName"))) l.add(new LinkedHashMap<>(c));
            }
            return page(l, r.i("offset"));
        });
        m.put("app/cyCompany/info", r -> new LinkedHashMap<>(company(r.i("id"))));
        m.put("app/cyCompany/getCaseByCompanyId", r -> {
            company(r.i("companyId"));
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> c : all(cases, "companyId", r.i("companyId"))) l.add(caseItem(c));
            return l;
        });
        m.put("app/cyArticle/getAgreement", r -> articles.get("agreement"));
        m.put("app/cyArticle/getAboutUs", r -> articles.get("aboutUs"));
        m.put("app/cyArticle/settled", r -> articles.get("settled"));
        m.put("app/cyArticle/userAgreement", r -> articles.get("userAgreement"));
        m.put("app/cyArticle/contactUs", r -> contactUs);
        m.put("app/cyProblem/getPageList", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> q : problems) l.add(pick(q, "id", "title"));
            return page(l, r.i("offset"));
        });
        m.put("app/basic/get/pid", r -> {
            Map<String, Object> q = find(problems, "id", r.i("problemId"));
            check(q != null, "问题不存在");
            return q;
        });
    }

    private static Map<String, Object> designer(int id) {
        Map<String, Object> d = find(designers, "id", id);
        check(d != null && i(d.get("status")) == 2, "设计师不存在");
        return d;
    }

    private static Map<String, Object> company(int id) {
        Map<String, Object> c = find(companies, "id", id);
        check(c != null && i(c.get("status")) == 2, "公司不存在");
        return c;
    }

    private static Map<String, Object> kase(int id) {
        Map<String, Object> c = find(cases, "id", id);
        check(c != null, "案例不存在");
        return c;
    }

    /** A case with its company's and designer's names; caseId repeats the id (favourites replace id). */
    private static Map<String, Object> caseItem(Map<String, Object> c) {
        Map<String, Object> o = new LinkedHashMap<>(c);
        Map<String, Object> company = find(companies, "id", c.get("companyId")), d = find(designers, "id", c.get("designerId"));
        o.put("caseId", c.get("id"));
        o.put("conpanyName", company == null ? "" : company.get("conpanyName"));
        o.put("designerName", d == null ? "" : d.get("nickName"));
        return o;
    }
}
