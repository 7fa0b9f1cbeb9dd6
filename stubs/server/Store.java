// Stand-in for the app's backend, which can't be had here: the in-memory store of the small
// working server in StubServer. Everything is computed from the requests, except the reference
// data that an admin side would enter, which comes from data.json. Tests read and change these
// public fields directly (e.g. mark a project paid, approve an application).
package server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

public class Store {
    public static final Map<Integer, Map<String, Object>> users = new LinkedHashMap<>();
    /** authToken header value -> user id */
    public static final Map<String, Integer> tokens = new HashMap<>();
    /** phone -> the last 6-digit code sent to it */
    public static final Map<String, String> smsCodes = new HashMap<>();
    public static final Map<Integer, Map<String, Object>> projects = new LinkedHashMap<>();
    // Rows of projects, each with a projectId.
    public static final List<Map<String, Object>> groups = new ArrayList<>();
    public static final List<Map<String, Object>> posts = new ArrayList<>();
    /** project members: userId, name, userPhone, parentId (post or flat group), roleType */
    public static final List<Map<String, Object>> members = new ArrayList<>();
    public static final List<Map<String, Object>> nodes = new ArrayList<>();
    public static final List<Map<String, Object>> dialies = new ArrayList<>();
    public static final List<Map<String, Object>> chats = new ArrayList<>();
    public static final List<Map<String, Object>> records = new ArrayList<>();
    public static final List<Map<String, Object>> plans = new ArrayList<>();
    public static final List<Map<String, Object>> services = new ArrayList<>();
    public static final List<Map<String, Object>> evaluates = new ArrayList<>();
    // Rows of users.
    /** one row per direction: userId, friendId, remark */
    public static final List<Map<String, Object>> friends = new ArrayList<>();
    /** fromId, toId, isAudit */
    public static final List<Map<String, Object>> friendApplies = new ArrayList<>();
    /** senderId, projectId, title, content, toIds (List), readIds (List) */
    public static final List<Map<String, Object>> messages = new ArrayList<>();
    public static final List<Map<String, Object>> collects = new ArrayList<>();
    public static final List<Map<String, Object>> caseApplies = new ArrayList<>();
    public static final List<Map<String, Object>> orders = new ArrayList<>();
    public static final List<Map<String, Object>> scores = new ArrayList<>();
    /** reference designers and companies plus applications; status -1..2 as ApplyActivity reads,
     *  only status 2 is public; a test approves one by putting status 2 */
    public static List<Map<String, Object>> designers, companies;
    // Reference data (data.json).
    public static Map<String, Object> config, articles, contactUs;
    public static List<Map<String, Object>> styles, banners, problems, materials, cases, memberGroups;
    public static List<String> nodeNames;

    private static int seq = 1000;

    static int nextId() {
        return ++seq;
    }

    @SuppressWarnings("unchecked")
    static void load(String base) throws Exception {
        InputStream in = Store.class.getResourceAsStream("data.json");
        String text = in != null ? new Scanner(in, "UTF-8").useDelimiter("\\A").next()
                : new String(Files.readAllBytes(new File("stubs/server/data.json").toPath()), StandardCharsets.UTF_8);
        Map<String, Object> d = (Map<String, Object>) norm(new Gson().fromJson(text.replace("{base}", base),
                new TypeToken<Map<String, Object>>() { }.getType()));
        config = (Map<String, Object>) d.get("config");
        articles = (Map<String, Object>) d.get("articles");
        contactUs = (Map<String, Object>) d.get("contactUs");
        styles = (List<Map<String, Object>>) d.get("styles");
        banners = (List<Map<String, Object>>) d.get("banners");
        problems = (List<Map<String, Object>>) d.get("problems");
        materials = (List<Map<String, Object>>) d.get("materials");
        cases = (List<Map<String, Object>>) d.get("cases");
        memberGroups = (List<Map<String, Object>>) d.get("memberGroups");
        designers = (List<Map<String, Object>>) d.get("designers");
        companies = (List<Map<String, Object>>) d.get("companies");
        nodeNames = (List<String>) d.get("nodes");
    }

    /** Gson reads every JSON number as a Double: whole ones become Integers, lists and maps mutable. */
    @SuppressWarnings("unchecked")
    private static Object norm(Object o) {
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) return ((Double) o).intValue();
        if (o instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object x : (List<Object>) o) l.add(norm(x));
            return l;
        }
        if (o instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) o).entrySet()) m.put(e.getKey(), norm(e.getValue()));
            return m;
        }
        return o;
    }

    static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A new row with only the given keys of src. */
    static Map<String, Object> pick(Map<String, Object> src, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) m.put(k, src.get(k));
        return m;
    }

    static boolean eq(Object a, Object b) {
        return String.valueOf(a).equals(String.valueOf(b));
    }

    public static Map<String, Object> find(List<Map<String, Object>> l, String k, Object v) {
        for (Map<String, Object> m : l) if (eq(m.get(k), v)) return m;
        return null;
    }

    static List<Map<String, Object>> all(List<Map<String, Object>> l, String k, Object v) {
        List<Map<String, Object>> r = new ArrayList<>();
        for (Map<String, Object> m : l) if (eq(m.get(k), v)) r.add(m);
        return r;
    }

    static int i(Object o) {
        if (o instanceof Number) return ((Number) o).intValue();
        try {
            return o == null ? 0 : (int) Double.parseDouble(o.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double d(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : 0;
    }

    static String s(Object o) {
        return o == null ? "" : o.toString();
    }

    static boolean has(Object text, String key) {
        return key == null || key.isEmpty() || s(text).contains(key);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Page `offset` (0-based, 10 a page) of a list that is already in display order. */
    static <T> List<T> slice(List<T> l, int offset) {
        int from = Math.max(0, offset) * 10;
        return from >= l.size() ? new ArrayList<T>() : new ArrayList<>(l.subList(from, Math.min(l.size(), from + 10)));
    }

    static Map<String, Object> page(List<?> l, int offset) {
        return row("records", slice(l, offset), "totalPage", (l.size() + 9) / 10);
    }

    static <T> List<T> newestFirst(List<T> l) {
        List<T> r = new ArrayList<>(l);
        java.util.Collections.reverse(r);
        return r;
    }
}
