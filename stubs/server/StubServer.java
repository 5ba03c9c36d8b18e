import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stands in for the app's web backend: the PHP site behind json/json_out.php (one JSON object in,
 * dispatched on "func"), GET /api/statistics, the book PDFs under /app/books/ and the product
 * images. It serves every host name of stubs/server/hosts on 127.0.0.1:443 over HTTPS and answers
 * from stubs/server/data.json: look-ups and filters run on that data, and writes (cart rows, users,
 * profile and password changes, messages) are kept in memory while it runs.
 *
 * Usage: java -cp DIR StubServer DATA_JSON KEYSTORE_P12 STOREPASS [READY_FILE]
 */
public class StubServer {

    private static final String[] GROUP_KEYS = {"id_g", "area_mun_g", "name_g_fa", "name_g_en", "date_g",
            "date_up_g", "se_g", "id_ostan", "id_city", "id_village", "address_g_fa", "address_g_en", "property_g",
            "desc_one_g", "desc_one_en_g", "lang_g", "lat_g"};
    private static final String ALL = "همه";
    private static final String[] MONTHS_FA = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};
    private static final int[] MONTH_DAYS_FA = {31, 31, 31, 31, 31, 31, 30, 30, 30, 30, 30, 30};
    private static final String[] MONTHS_EN = {"January", "February", "March", "April", "May", "June", "July",
            "August", "September", "October", "November", "December"};
    private static final int[] MONTH_DAYS_EN = {31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

    private static Map<String, Object> data;
    private static final List<Map<String, Object>> cart = new ArrayList<>();
    private static int next_cart_id = 1;
    private static final List<Map<String, Object>> messages = new ArrayList<>();
    private static byte[] product_png;

    /** An answer: HTTP status and a JSON value. */
    private static class Answer {
        final int status;
        final Object body;

        Answer(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    @SuppressWarnings("unchecked")
    public static void main(String[] args) throws Exception {
        if (args.length < 3) {
            System.err.println("usage: StubServer DATA_JSON KEYSTORE_P12 STOREPASS [READY_FILE]");
            System.exit(2);
        }
        data = (Map<String, Object>) Json.parse(new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8));
        product_png = makePng(16, 16, 0x2E, 0x7D, 0x32);

        char[] pass = args[2].toCharArray();
        KeyStore key_store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(args[1])) {
            key_store.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(key_store, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", StubServer::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.out.println("StubServer listening on https://127.0.0.1:443");
        if (args.length > 3)
            Files.write(Paths.get(args[3]), "ready\n".getBytes(StandardCharsets.UTF_8));
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String host = exchange.getRequestHeaders().getFirst("Host");
        try {
            if (path.equals("/json/json_out.php")) {
                if (!method.equals("POST")) {
                    sendJson(exchange, new Answer(405, result("POST only")));
                    return;
                }
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                Answer answer;
                try {
                    Object request = Json.parse(body);
                    if (!(request instanceof Map))
                        answer = new Answer(400, result("body must be a JSON object"));
                    else
                        answer = dispatch(asMap(request));
                } catch (IllegalArgumentException e) {
                    answer = new Answer(400, result("bad JSON: " + e.getMessage()));
                }
                System.out.println(host + " POST " + path + " " + body + " -> " + answer.status);
                sendJson(exchange, answer);
            } else if (path.equals("/api/statistics") && method.equals("GET")) {
                System.out.println(host + " GET " + path);
                sendJson(exchange, new Answer(200, statistics()));
            } else if (path.startsWith("/app/books/") && path.endsWith(".pdf") && method.equals("GET")) {
                System.out.println(host + " GET " + path);
                String name = path.substring("/app/books/".length(), path.length() - 4);
                // Any name gives a PDF built here rather than a stored book: it is titled with the
                // name and has 3 to 6 pages, set by the name's hash (a hash mod 4 of 2 gives 5
                // pages).
                send(exchange, 200, "application/pdf", makePdf(name, 3 + Math.floorMod(name.hashCode(), 4)));
            } else if (method.equals("GET") && path.matches("(?i).*\\.(png|jpe?g|gif|webp)")) {
                System.out.println(host + " GET " + path);
                // Every image path gets this one 16 by 16 solid-colour PNG, whatever its name or
                // extension, and it is sent as image/png even for .jpg, .gif or .webp.
                send(exchange, 200, "image/png", product_png);
            } else {
                System.out.println(host + " " + method + " " + path + " -> 404");
                sendJson(exchange, new Answer(404, result("not found")));
            }
        } catch (Exception e) {
            e.printStackTrace();
            sendJson(exchange, new Answer(500, result("server error: " + e)));
        }
    }

    private static void sendJson(HttpExchange exchange, Answer answer) throws IOException {
        send(exchange, answer.status, "application/json; charset=utf-8",
                Json.write(answer.body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /************************************************************* funcs *************************************************************/

    private static Answer dispatch(Map<String, Object> req) {
        String func = str(req.get("func"));
        if (func == null)
            return new Answer(400, result("no func"));
        synchronized (StubServer.class) {
            Object body;
            switch (func) {
                case "list_updates": body = listUpdates(); break;
                case "list_contery": body = copyRows(table("countries"), "id_contery", "name_contery_fa", "name_contery_en"); break;
                case "list_ostan": body = copyRows(table("provinces"), "id_ostan", "id_contery", "name_ostan_fa", "name_ostan_en"); break;
                case "list_city": body = copyRows(table("cities"), "id_city", "ostan_id", "id_contery", "type_city", "city_name_fa", "city_name_en"); break;
                case "list_village": body = copyRows(table("villages"), "id_village", "village_id", "ostan_id", "village_name_fa", "village_name_en"); break;
                case "list_m_area": body = copyRows(table("regions"), "id_m_area", "title_m_area_fa", "title_m_area_en"); break;
                case "list_area": body = copyRows(table("areas"), "id_area", "m_area_id", "area_tel", "area_name_fa", "area_name_en"); break;
                case "list_daily_fa": body = reflections(true); break;
                case "list_daily_en": body = reflections(false); break;
                case "list_meeting_open": body = copyRows(table("open_meetings"), "id", "id_group", "row_meeting", "name_day", "date_meeting", "start_time", "end_time", "address", "address_en", "date_miladi"); break;
                case "list_meeting_close": body = copyRows(table("closed_meetings"), "id", "id_group", "name_day", "start_time", "end_time", "title_me", "type_group"); break;
                case "list_subject_meeting": body = copyRows(table("subjects"), "id", "title_me", "title_me_en"); break;
                case "list_groups": body = copyRows(table("groups"), GROUP_KEYS); break;
                case "list_group_all": body = listGroupAll(req); break;
                case "list_group_all_pro": body = listGroupAllPro(req); break;
                case "near_by_groups": body = nearByGroups(req); break;
                case "list_jalasat_group": {
                    Map<String, Object> group = findBy(table("groups"), "id_g", toInt(req.get("id_group")));
                    if (group == null)
                        return new Answer(404, result("no such group"));
                    body = groupMeetings(group);
                    break;
                }
                case "list_group_product": body = copyRows(table("product_groups"), "id_group", "title_fa"); break;
                case "list_product_by_group": body = productsByGroup(req); break;
                case "list_product_by_id": body = productById(req); break;
                case "addtocart": body = addToCart(req); break;
                case "showcart": body = showCart(req); break;
                case "deletecart": body = deleteCart(req); break;
                case "login_user": body = login(req); break;
                case "register_user": body = register(req); break;
                case "update_info_user": body = updateInfoUser(req); break;
                case "send_info_user": body = sendInfoUser(req); break;
                case "list_ostan_price": body = listOstanPrice(); break;
                case "change_password": body = changePassword(req); break;
                case "forget_pass": body = forgetPass(req); break;
                case "send_email": body = sendEmail(req); break;
                case "list_news_app_v2": body = listNews(req); break;
                case "list_quarterly": body = listQuarterly(); break;
                default:
                    return new Answer(400, result("unknown func " + func));
            }
            return new Answer(200, body);
        }
    }

    private static List<Object> listUpdates() {
        List<Map<String, Object>> rows = new ArrayList<>(table("updates"));
        rows.sort(Comparator.comparingInt(r -> toInt(r.get("id_update"))));
        return copyRows(rows, "id_update", "version_update", "date_time_update");
    }

    /** One reflection per day of the Persian (fa) or Gregorian (en) year, leap day included. */
    private static List<Object> reflections(boolean fa) {
        List<Object> themes = list(fa ? "reflection_themes_fa" : "reflection_themes_en");
        int[] month_days = fa ? MONTH_DAYS_FA : MONTH_DAYS_EN;
        String[] months = fa ? MONTHS_FA : MONTHS_EN;
        List<Object> out = new ArrayList<>();
        int n = 0;
        for (int m = 0; m < 12; m++) {
            for (int d = 1; d <= month_days[m]; d++) {
                n++;
                String theme = (String) themes.get((n - 1) % themes.size());
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", n);
                if (fa) {
                    row.put("title_fa", "تأمل روز " + d + " " + months[m]);
                    row.put("body_fa", "روز " + n + " سال، " + d + " " + months[m] + ": " + theme);
                } else {
                    row.put("title_en", "Reflection for " + months[m] + " " + d);
                    row.put("body_en", "Day " + n + " of the year, " + months[m] + " " + d + ": " + theme);
                }
                row.put("day", d);
                row.put("month", m + 1);
                row.put("locale", fa ? "fa" : "en");
                out.add(row);
            }
        }
        return out;
    }

    /************************************************************* groups *************************************************************/

    private static List<Map<String, Object>> groupsOfPlace(String type, Integer id) {
        String key;
        if (type == null || id == null)
            return new ArrayList<>();
        switch (type) {
            case "ostan": key = "id_ostan"; break;
            case "shahr": key = "id_city"; break;
            case "roosta": key = "id_village"; break;
            case "nah": key = "area_mun_g"; break;
            default: return new ArrayList<>();
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : table("groups"))
            if (id.equals(toInt(g.get(key))))
                out.add(g);
        return out;
    }

    /** The group's meetings as {kind, day, start, end}: closed ones first, then open ones. */
    private static List<Object[]> meetingsOf(Map<String, Object> group, boolean closed, boolean open) {
        Integer id = toInt(group.get("id_g"));
        List<Object[]> out = new ArrayList<>();
        if (closed)
            for (Map<String, Object> m : table("closed_meetings"))
                if (id.equals(toInt(m.get("id_group"))))
                    out.add(new Object[]{"closed", toInt(m.get("name_day")), minutes(str(m.get("start_time"))), minutes(str(m.get("end_time")))});
        if (open)
            for (Map<String, Object> m : table("open_meetings"))
                if (id.equals(toInt(m.get("id_group"))))
                    out.add(new Object[]{"open", toInt(m.get("name_day")), minutes(str(m.get("start_time"))), minutes(str(m.get("end_time")))});
        return out;
    }

    private static List<Object> listGroupAll(Map<String, Object> req) {
        List<Map<String, Object>> groups = groupsOfPlace(str(req.get("type")), toInt(req.get("id_type")));
        String name = str(req.get("alphabetically"));
        name = name == null ? "" : name.trim().toLowerCase();
        List<int[]> windows = new ArrayList<>();
        String moments = str(req.get("moments"));
        if (moments != null)
            for (String moment : moments.split(",")) {
                List<Object> window = asList(asMap(data.get("moments")).get(moment.trim()));
                if (window != null)
                    windows.add(new int[]{minutes(str(window.get(0))), minutes(str(window.get(1)))});
            }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : groups) {
            if (!name.isEmpty() && !str(g.get("name_g_fa")).toLowerCase().contains(name)
                    && !str(g.get("name_g_en")).toLowerCase().contains(name))
                continue;
            if (!windows.isEmpty()) {
                boolean found = false;
                for (Object[] m : meetingsOf(g, true, true))
                    for (int[] w : windows)
                        if (inWindow((Integer) m[2], w))
                            found = true;
                if (!found)
                    continue;
            }
            out.add(g);
        }
        return copyRows(out, GROUP_KEYS);
    }

    private static boolean inWindow(int time, int[] w) {
        if (w[0] <= w[1])
            return time >= w[0] && time < w[1];
        return time >= w[0] || time < w[1];
    }

    private static List<Object> listGroupAllPro(Map<String, Object> req) {
        List<Map<String, Object>> groups = groupsOfPlace(str(req.get("type")), toInt(req.get("id_type")));
        String kind = str(req.get("type_jalaseh"));
        boolean closed = !"1".equals(kind);
        boolean open = !"0".equals(kind);
        String se = str(req.get("type_se"));
        Integer gender = (se == null || se.isEmpty() || se.equals(ALL)) ? null : toInt(se);
        String property = str(req.get("type_property"));
        Set<String> wanted = (property == null || property.trim().isEmpty() || property.equals(ALL)) ? null : propertySet(property);
        String day_type = str(req.get("day_type"));
        Integer day = (day_type == null || day_type.equals(ALL)) ? null : toInt(day_type);
        int start = minutes(str(req.get("start_time")));
        int end = minutes(str(req.get("end_time")));
        boolean need_meeting = "0".equals(kind) || "1".equals(kind) || "2".equals(kind) || day != null || start >= 0 || end >= 0;

        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : groups) {
            if (gender != null && !gender.equals(toInt(g.get("se_g"))))
                continue;
            if (wanted != null && !propertySet(str(g.get("property_g"))).containsAll(wanted))
                continue;
            if (need_meeting) {
                boolean found = false;
                for (Object[] m : meetingsOf(g, closed, open)) {
                    int m_start = (Integer) m[2];
                    int m_end = (Integer) m[3];
                    if ((day == null || day.equals(m[1])) && (start < 0 || m_start >= start) && (end < 0 || m_end <= end))
                        found = true;
                }
                if (!found)
                    continue;
            }
            out.add(g);
        }
        return copyRows(out, GROUP_KEYS);
    }

    private static Set<String> propertySet(String property) {
        Set<String> set = new HashSet<>();
        for (String part : property.split(","))
            if (!part.trim().isEmpty())
                set.add(part.trim());
        return set;
    }

    private static List<Object> nearByGroups(Map<String, Object> req) {
        Double lat = toDouble(req.get("lat"));
        Double lng = toDouble(req.get("lang"));
        List<Object> out = new ArrayList<>();
        if (lat == null || lng == null)
            return out;
        double limit = toDouble(data.get("near_by_km"));
        List<Object[]> near = new ArrayList<>();
        for (Map<String, Object> g : table("groups")) {
            double km = distanceKm(lat, lng, toDouble(g.get("lat_g")), toDouble(g.get("lang_g")));
            if (km <= limit)
                near.add(new Object[]{km, g});
        }
        near.sort(Comparator.comparingDouble(o -> (Double) o[0]));
        for (Object[] o : near) {
            Map<String, Object> row = new LinkedHashMap<>();
            if (out.isEmpty())
                row.put("result", "true");
            row.putAll(copyRow(asMap(o[1]), GROUP_KEYS));
            out.add(row);
        }
        return out;
    }

    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double d_lat = Math.toRadians(lat2 - lat1);
        double d_lng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(d_lat / 2) * Math.sin(d_lat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(d_lng / 2) * Math.sin(d_lng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static Map<String, Object> groupMeetings(Map<String, Object> g) {
        Map<String, Object> city = findBy(table("cities"), "id_city", toInt(g.get("id_city")));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("lang_g", str(g.get("lang_g")));
        out.put("lat_g", str(g.get("lat_g")));
        out.put("se_group", str(g.get("se_g")));
        out.put("property_group", str(g.get("property_g")));
        out.put("id_group", str(g.get("id_g")));
        out.put("area_mun_group", str(g.get("area_mun_g")));
        out.put("group_name_fa", str(g.get("name_g_fa")));
        out.put("group_name_en", str(g.get("name_g_en")));
        out.put("name_shahr", city == null ? "" : str(city.get("city_name_fa")));
        out.put("name_shahr_en", city == null ? "" : str(city.get("city_name_en")));
        out.put("address_group_fa", str(g.get("address_g_fa")));
        out.put("address_group_en", str(g.get("address_g_en")));
        out.put("desc_one_group", str(g.get("desc_one_g")));
        out.put("desc_one_en_group", str(g.get("desc_one_en_g")));

        Integer id = toInt(g.get("id_g"));
        List<Map<String, Object>> closed = new ArrayList<>();
        for (Map<String, Object> m : table("closed_meetings"))
            if (id.equals(toInt(m.get("id_group"))))
                closed.add(m);
        closed.sort(Comparator.comparingInt((Map<String, Object> m) -> toInt(m.get("name_day")))
                .thenComparingInt(m -> minutes(str(m.get("start_time")))));
        List<Object> jbasteh = new ArrayList<>();
        for (Map<String, Object> m : closed) {
            List<String> fa = new ArrayList<>();
            List<String> en = new ArrayList<>();
            for (String s : str(m.get("title_me")).split(",")) {
                Map<String, Object> subject = findBy(table("subjects"), "id", toInt(s.trim()));
                if (subject != null) {
                    fa.add(str(subject.get("title_me")));
                    en.add(str(subject.get("title_me_en")));
                }
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("day_name", str(m.get("name_day")));
            row.put("time_start", str(m.get("start_time")));
            row.put("time_end", str(m.get("end_time")));
            row.put("title_me_fa", String.join("-", fa));
            row.put("title_me_en", String.join("-", en));
            jbasteh.add(row);
        }
        out.put("jbasteh", jbasteh);

        List<Map<String, Object>> open = new ArrayList<>();
        for (Map<String, Object> m : table("open_meetings"))
            if (id.equals(toInt(m.get("id_group"))))
                open.add(m);
        open.sort(Comparator.comparingInt(m -> toInt(m.get("row_meeting"))));
        List<Object> jbaz = new ArrayList<>();
        for (Map<String, Object> m : open) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("name_day_baz", str(m.get("name_day")));
            row.put("time_start_baz", str(m.get("start_time")));
            row.put("time_end_baz", str(m.get("end_time")));
            row.put("date_meeting_baz", str(m.get("date_meeting")));
            row.put("address_fa", str(m.get("address")));
            row.put("address_en", str(m.get("address_en")));
            jbaz.add(row);
        }
        out.put("jbaz", jbaz);
        return out;
    }

    /************************************************************* shop *************************************************************/

    private static List<Object> productsByGroup(Map<String, Object> req) {
        Integer id = toInt(req.get("id_group"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : table("products"))
            if (id != null && id.equals(toInt(p.get("id_group"))))
                out.add(p);
        return copyRows(out, "id_product", "title_fa", "price_product", "dir_pic");
    }

    private static List<Object> productById(Map<String, Object> req) {
        Map<String, Object> p = findBy(table("products"), "id_product", toInt(req.get("id_product")));
        List<Object> out = new ArrayList<>();
        if (p != null)
            out.add(copyRow(p, "title_fa", "price_product", "description_fa", "dir_pic"));
        return out;
    }

    private static List<Object> addToCart(Map<String, Object> req) {
        Integer user_id = toInt(req.get("id_user"));
        Integer product_id = toInt(req.get("id_product"));
        if (findBy(table("users"), "id_user", user_id) == null || findBy(table("products"), "id_product", product_id) == null)
            return results("false");
        for (Map<String, Object> row : cart)
            if (user_id.equals(row.get("id_user")) && product_id.equals(row.get("id_product"))) {
                row.put("count", (Integer) row.get("count") + 1);
                return results("success");
            }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", next_cart_id++);
        row.put("id_order", 1000 + user_id);
        row.put("id_user", user_id);
        row.put("id_product", product_id);
        row.put("count", 1);
        cart.add(row);
        return results("success");
    }

    private static List<Object> showCart(Map<String, Object> req) {
        Integer user_id = toInt(req.get("id_user"));
        if (findBy(table("users"), "id_user", user_id) == null)
            return results("false");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> row : cart) {
            if (!user_id.equals(row.get("id_user")))
                continue;
            Map<String, Object> p = findBy(table("products"), "id_product", row.get("id_product"));
            String price_text = str(p.get("price_product"));
            int price = price_text.isEmpty() ? 0 : Integer.parseInt(price_text);
            int count = (Integer) row.get("count");
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", row.get("id"));
            item.put("id_order", row.get("id_order"));
            item.put("title_product", p.get("title_fa"));
            item.put("pic_product", p.get("dir_pic"));
            item.put("price_product", price);
            item.put("count_product", count);
            item.put("price_total_product", price * count);
            out.add(item);
        }
        out.add(result("success"));
        return out;
    }

    private static List<Object> deleteCart(Map<String, Object> req) {
        Integer id = toInt(req.get("id_order"));
        for (int i = 0; i < cart.size(); i++)
            if (cart.get(i).get("id").equals(id)) {
                cart.remove(i);
                return results("success");
            }
        return results("false");
    }

    /************************************************************* account, contact, news *************************************************************/

    private static List<Object> login(Map<String, Object> req) {
        Map<String, Object> user = findBy(table("users"), "username", str(req.get("username_user")));
        if (user == null || !user.get("password").equals(str(req.get("password_user"))))
            return results("false");
        Map<String, Object> row = result("true");
        row.put("id_user", user.get("id_user"));
        List<Object> out = new ArrayList<>();
        out.add(row);
        return out;
    }

    private static List<Object> register(Map<String, Object> req) {
        String username = str(req.get("username_user"));
        String password = str(req.get("password_user"));
        if (username == null || username.trim().isEmpty() || password == null || password.isEmpty())
            return results("false");
        if (findBy(table("users"), "username", username) != null)
            return results("exists");
        int id = 0;
        for (Map<String, Object> u : table("users"))
            id = Math.max(id, toInt(u.get("id_user")));
        id++;
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id_user", id);
        user.put("username", username);
        user.put("password", password);
        user.put("name_family", "");
        user.put("name_city", "");
        user.put("tel", "");
        user.put("mobile", username);
        user.put("code_posti", "");
        user.put("address", "");
        user.put("id_ostan", 0);
        table("users").add(user);
        Map<String, Object> row = result("true");
        row.put("id_user", id);
        List<Object> out = new ArrayList<>();
        out.add(row);
        return out;
    }

    private static List<Object> updateInfoUser(Map<String, Object> req) {
        Map<String, Object> user = findBy(table("users"), "id_user", toInt(req.get("id_user")));
        if (user == null)
            return results("false");
        Integer province = toInt(req.get("id_ostan_user"));
        user.put("name_family", orEmpty(req.get("name_family_user")));
        user.put("id_ostan", province == null ? 0 : province);
        user.put("name_city", orEmpty(req.get("name_city_user")));
        user.put("tel", orEmpty(req.get("tel_user")));
        user.put("mobile", orEmpty(req.get("mobile_user")));
        user.put("address", orEmpty(req.get("address_user")));
        user.put("code_posti", orEmpty(req.get("code_posti_user")));
        return results("true");
    }

    private static List<Object> sendInfoUser(Map<String, Object> req) {
        Map<String, Object> user = findBy(table("users"), "username", str(req.get("mobile")));
        List<Object> out = new ArrayList<>();
        if (user != null) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("name_family", user.get("name_family"));
            row.put("name_city", user.get("name_city"));
            row.put("mobile_user", user.get("mobile"));
            row.put("tel_user", user.get("tel"));
            row.put("code_posti", user.get("code_posti"));
            row.put("address_user", user.get("address"));
            row.put("id_ostan", user.get("id_ostan"));
            out.add(row);
        }
        return out;
    }

    private static List<Object> listOstanPrice() {
        List<Map<String, Object>> provinces = new ArrayList<>();
        for (Map<String, Object> p : table("provinces"))
            if (Integer.valueOf(1).equals(toInt(p.get("id_contery"))))
                provinces.add(p);
        provinces.sort(Comparator.comparingInt(p -> toInt(p.get("id_ostan"))));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : provinces) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id_ostan", p.get("id_ostan"));
            row.put("title_ostan", p.get("name_ostan_fa"));
            out.add(row);
        }
        return out;
    }

    private static List<Object> changePassword(Map<String, Object> req) {
        Map<String, Object> user = findBy(table("users"), "username", str(req.get("username_user")));
        String password = str(req.get("password_user"));
        if (user == null || password == null || password.isEmpty())
            return results("false");
        user.put("password", password);
        return results("true");
    }

    private static List<Object> forgetPass(Map<String, Object> req) {
        Map<String, Object> user = findBy(table("users"), "username", str(req.get("username_user")));
        if (user == null)
            return results("false");
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("kind", "password reminder");
        message.put("to", user.get("username"));
        messages.add(message);
        System.out.println("message kept: " + Json.write(message));
        return results("true");
    }

    private static List<Object> sendEmail(Map<String, Object> req) {
        String name = orEmpty(req.get("name_family"));
        String text = orEmpty(req.get("text"));
        if (name.trim().isEmpty() || text.trim().isEmpty())
            return results("false");
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("kind", "contact");
        message.put("name_family", name);
        message.put("tel", orEmpty(req.get("tel")));
        message.put("email", orEmpty(req.get("email")));
        message.put("text", text);
        messages.add(message);
        System.out.println("message kept: " + Json.write(message));
        return results("true");
    }

    private static List<Object> listNews(Map<String, Object> req) {
        Integer after = toInt(req.get("id"));
        List<Map<String, Object>> news = new ArrayList<>();
        for (Map<String, Object> n : table("news"))
            if (after == null || toInt(n.get("id")) > after)
                news.add(n);
        news.sort(Comparator.comparingInt(n -> toInt(n.get("id"))));
        List<Object> out = results("true");
        out.addAll(copyRows(news, "id", "title_fa", "title_en", "title_fa_group_news", "title_en_group_news", "link_fa",
                "link_en", "text_fa", "text_en", "date_expire", "date_view", "date_view_miladi", "status"));
        return out;
    }

    private static List<Object> listQuarterly() {
        List<Map<String, Object>> issues = new ArrayList<>(table("quarterly"));
        issues.sort(Comparator.comparing((Map<String, Object> q) -> str(q.get("date_view"))).reversed());
        return copyRows(issues, "id", "title", "link_download", "date_view");
    }

    /************************************************************* statistics *************************************************************/

    private static Map<String, Object> statistics() {
        synchronized (StubServer.class) {
            int male = 0, female = 0, serving_male = 0, serving_female = 0, serving_all = 0, servants = 0;
            Map<Integer, Integer> gender_of = new LinkedHashMap<>();
            Set<Integer> provinces = new HashSet<>();
            Set<Integer> cities = new HashSet<>();
            for (Map<String, Object> g : table("groups")) {
                int se = toInt(g.get("se_g"));
                int group_servants = g.get("servants") == null ? 0 : toInt(g.get("servants"));
                gender_of.put(toInt(g.get("id_g")), se);
                provinces.add(toInt(g.get("id_ostan")));
                cities.add(toInt(g.get("id_city")));
                if (se == 0)
                    male++;
                if (se == 1)
                    female++;
                servants += group_servants;
                if (group_servants > 0) {
                    serving_all++;
                    if (se == 0)
                        serving_male++;
                    if (se == 1)
                        serving_female++;
                }
            }
            int closed_male = 0, closed_female = 0, closed_mixed = 0;
            for (Map<String, Object> m : table("closed_meetings")) {
                Integer se = gender_of.get(toInt(m.get("id_group")));
                if (se == null)
                    continue;
                if (se == 0)
                    closed_male++;
                else if (se == 1)
                    closed_female++;
                else
                    closed_mixed++;
            }
            int area_servants = 0;
            for (Map<String, Object> a : table("areas"))
                area_servants += a.get("servants") == null ? 0 : toInt(a.get("servants"));

            Map<String, Object> counts = new LinkedHashMap<>();
            counts.put("maleGroupsCount", male);
            counts.put("femaleGroupsCount", female);
            counts.put("groupsCount", table("groups").size());
            counts.put("closedMeetingMaleCount", closed_male);
            counts.put("closedMeetingFemaleCount", closed_female);
            counts.put("closedMeetingFemaleAndMaleCount", closed_mixed);
            counts.put("gentlemenServingGroupsCount", serving_male);
            counts.put("womenServingGroupsCount", serving_female);
            counts.put("allServingGroupsCount", serving_all);
            counts.put("serviceAreasCount", table("areas").size());
            counts.put("servantsServiceAreasCount", area_servants);
            counts.put("openMeetingCount", table("open_meetings").size());
            counts.put("activeProvinceCount", provinces.size());
            counts.put("activeCityCount", cities.size());
            counts.put("allCommunityServantsCount", servants + area_servants);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("data", counts);
            return out;
        }
    }

    /************************************************************* files *************************************************************/

    /** A small uncompressed PDF: one title line and a page number on each page. */
    static byte[] makePdf(String title, int pages) {
        String safe = title.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages; i++)
            kids.append(4 + 2 * i).append(" 0 R ");
        objects.add("<< /Type /Pages /Kids [" + kids.toString().trim() + "] /Count " + pages + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int i = 0; i < pages; i++) {
            String stream = "BT /F1 24 Tf 72 720 Td (" + safe + ") Tj 0 -40 Td /F1 14 Tf (Page " + (i + 1) + " of " + pages + ") Tj ET";
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (5 + 2 * i) + " 0 R >>");
            objects.add("<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream");
        }
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.size()];
        for (int i = 0; i < objects.size(); i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets)
            pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** A solid-colour RGB PNG. */
    static byte[] makePng(int width, int height, int r, int g, int b) throws IOException {
        byte[] raw = new byte[height * (1 + 3 * width)];
        int i = 0;
        for (int y = 0; y < height; y++) {
            raw[i++] = 0;
            for (int x = 0; x < width; x++) {
                raw[i++] = (byte) r;
                raw[i++] = (byte) g;
                raw[i++] = (byte) b;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        while (!deflater.finished())
            packed.write(buffer, 0, deflater.deflate(buffer));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        byte[] header = {0, 0, 0, 0, 0, 0, 0, 0, 8, 2, 0, 0, 0};
        putInt(header, 0, width);
        putInt(header, 4, height);
        pngChunk(png, "IHDR", header);
        pngChunk(png, "IDAT", packed.toByteArray());
        pngChunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void pngChunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        byte[] length = new byte[4];
        putInt(length, 0, body.length);
        out.write(length);
        byte[] type_bytes = type.getBytes(StandardCharsets.US_ASCII);
        out.write(type_bytes);
        out.write(body);
        CRC32 crc = new CRC32();
        crc.update(type_bytes);
        crc.update(body);
        byte[] sum = new byte[4];
        putInt(sum, 0, (int) crc.getValue());
        out.write(sum);
    }

    private static void putInt(byte[] bytes, int at, int value) {
        bytes[at] = (byte) (value >>> 24);
        bytes[at + 1] = (byte) (value >>> 16);
        bytes[at + 2] = (byte) (value >>> 8);
        bytes[at + 3] = (byte) value;
    }

    /************************************************************* helpers *************************************************************/

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> table(String name) {
        return (List<Map<String, Object>>) data.get(name);
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(String name) {
        return (List<Object>) data.get(name);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object o) {
        return (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> asList(Object o) {
        return (List<Object>) o;
    }

    private static Map<String, Object> findBy(List<Map<String, Object>> rows, String key, Object value) {
        if (value == null)
            return null;
        for (Map<String, Object> row : rows) {
            Object v = row.get(key);
            if (value instanceof Integer ? value.equals(toInt(v)) : value.equals(v))
                return row;
        }
        return null;
    }

    private static Map<String, Object> copyRow(Map<String, Object> src, String... keys) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (String key : keys)
            row.put(key, src.get(key));
        return row;
    }

    private static List<Object> copyRows(List<Map<String, Object>> rows, String... keys) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> row : rows)
            out.add(copyRow(row, keys));
        return out;
    }

    private static Map<String, Object> result(String value) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("result", value);
        return row;
    }

    private static List<Object> results(String value) {
        return new ArrayList<>(Arrays.asList(result(value)));
    }

    private static String str(Object o) {
        if (o == null)
            return null;
        if (o instanceof Double && (Double) o == Math.rint((Double) o))
            return String.valueOf(((Double) o).longValue());
        return String.valueOf(o);
    }

    private static String orEmpty(Object o) {
        String s = str(o);
        return s == null ? "" : s;
    }

    private static Integer toInt(Object o) {
        if (o instanceof Number)
            return ((Number) o).intValue();
        if (o instanceof String) {
            try {
                return Integer.parseInt(((String) o).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    private static Double toDouble(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        if (o instanceof String) {
            try {
                return Double.parseDouble(((String) o).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    /** "HH:mm" as minutes after midnight, or -1 for anything else. */
    private static int minutes(String time) {
        if (time == null || !time.trim().matches("\\d{1,2}:\\d{2}"))
            return -1;
        String[] parts = time.trim().split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }
}
