// Stand-in for the loyalty backend, written from the SDK's callers: the in-memory data, seeded from
// seed.json, with sessions, points and the JSON helpers the handlers share.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Store {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    /** Seed dates relative to the load time: "@+30d" is 30 days from now, "@-2d" two days ago. */
    private static final Pattern RELATIVE_DATE = Pattern.compile("\"@([+-]\\d+)d\"");

    /** One OAuth session: an access token and the refresh token issued with it. */
    static final class Token {
        final String access = random(); final String refresh = random();
        final int memberId; final long created = System.currentTimeMillis(); final long ttl;
        boolean revoked;
        Token(int memberId, long ttl) { this.memberId = memberId; this.ttl = ttl; }
        boolean expired() { return System.currentTimeMillis() > created + ttl * 1000; }
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    final String base;
    JsonObject settings;
    JsonObject info;
    JsonObject contentTokens;
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, Token> refreshTokens = new HashMap<>();
    final Map<String, Req.Part> uploads = new HashMap<>();
    private int nextId;

    Store(String base) {
        this.base = base;
        load();
    }

    /** (Re)loads seed.json: "{base}" becomes this server's URL, relative dates become dates. */
    synchronized void load() {
        String text;
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        text = text.replace("{base}", base);
        Matcher m = RELATIVE_DATE.matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            m.appendReplacement(sb, "\"" + date(Instant.now().plus(Long.parseLong(m.group(1)), ChronoUnit.DAYS)) + "\"");
        }
        m.appendTail(sb);
        JsonObject seed = JsonParser.parseString(sb.toString()).getAsJsonObject();
        tables.clear();
        tokens.clear();
        refreshTokens.clear();
        uploads.clear();
        nextId = 1000;
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement row : e.getValue().getAsJsonArray()) rows.add(row.getAsJsonObject());
            tables.put(e.getKey(), rows);
        }
        settings = seed.getAsJsonObject("settings");
        info = seed.getAsJsonObject("info");
        contentTokens = seed.getAsJsonObject("content_tokens");
    }

    List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    int newId() { return ++nextId; }

    /** A row by numeric id or by internal name; 404 when there is none. */
    JsonObject find(String table, String idOrName, String what) {
        for (JsonObject row : table(table)) {
            if (idOrName.equals(s(row, "id")) || idOrName.equals(s(row, "name"))) return row;
        }
        throw Backend.notFound(what);
    }

    /** A row of the member's own by id; 404 for another member's row too. */
    JsonObject mine(String table, JsonObject member, String id, String what) {
        for (JsonObject row : table(table)) {
            if (id.equals(s(row, "id")) && i(row, "member_id") == i(member, "id")) return row;
        }
        throw Backend.notFound(what);
    }

    List<JsonObject> mineAll(String table, JsonObject member) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) if (i(row, "member_id") == i(member, "id")) out.add(row);
        return out;
    }

    JsonObject member(int id) {
        for (JsonObject m : table("members")) if (i(m, "id") == id) return m;
        throw new Backend.ApiError(401, 4001, "invalid_token", "The access token is invalid.");
    }

    /** The member whose email, username, phone or card number is the given login name. */
    JsonObject memberByLogin(String login) {
        if (login == null || login.isEmpty()) return null;
        String digits = login.replaceAll("\\D", "");
        for (JsonObject m : table("members")) {
            JsonObject p = m.getAsJsonObject("profile");
            if (login.equalsIgnoreCase(s(p, "email")) || login.equalsIgnoreCase(s(m, "username"))
                    || !digits.isEmpty() && (digits.equals(String.valueOf(s(p, "mobile_phone")).replaceAll("\\D", "")) || digits.equals(s(p, "card_id")))) {
                return m;
            }
        }
        return null;
    }

    boolean isClient(String id, String secret) {
        return s(settings, "client_id").equals(id) && s(settings, "client_secret").equals(secret);
    }

    // region sessions

    Token issue(JsonObject member) {
        Token t = new Token(i(member, "id"), Long.getLong("backend.tokenTtl", settings.get("expires_in").getAsLong()));
        tokens.put(t.access, t);
        refreshTokens.put(t.refresh, t);
        return t;
    }

    /** The session of a live access token; 401 with 4001 unknown, 4002 expired, 4003 revoked. */
    Token checkToken(String access) {
        Token t = tokens.get(access);
        if (t == null) throw new Backend.ApiError(401, 4001, "invalid_token", "The access token is invalid.");
        if (t.revoked) throw new Backend.ApiError(401, 4003, "revoked_token", "The access token was revoked.");
        if (t.expired()) throw new Backend.ApiError(401, 4002, "expired_token", "The access token expired.");
        return t;
    }

    /** Trades a refresh token for a new session; the old refresh token is spent. */
    Token refresh(String refresh) {
        Token old = refresh == null ? null : refreshTokens.remove(refresh);
        if (old == null || old.revoked) {
            throw new Backend.ApiError(401, 4005, "invalid_grant", "The refresh token is invalid. Please sign in again.");
        }
        return issue(member(old.memberId));
    }

    Token session(String access) {
        return access == null ? null : tokens.get(access);
    }

    void revoke(Token t) {
        t.revoked = true;
        refreshTokens.remove(t.refresh);
    }

    static JsonObject tokenJson(Token t) {
        return obj("access_token", t.access, "token_type", "bearer", "expires_in", t.ttl, "refresh_token", t.refresh,
                "created_at", t.created / 1000, "force_reset_password", false, "visitor", false,
                "settings", obj("send_location_anonymously", false));
    }

    private static String random() {
        StringBuilder sb = new StringBuilder();
        for (int n = 0; n < 32; n++) sb.append(String.format("%02x", RANDOM.nextInt(256)));
        return sb.toString();
    }

    // endregion

    /** Changes the member's points and records the change in the activity history. */
    void addPoints(JsonObject member, double amount, String typeName, String label, String integrationId, Integer parentId) {
        if (amount == 0) return;
        member.addProperty("points", d(member, "points") + amount);
        JsonObject details = obj("sl_context", typeName, "sl_integration_id", integrationId, "sl_parent_id", parentId,
                "sl_value", amount, "sl_metric", "points");
        table("activities").add(obj("id", newId(), "member_id", i(member, "id"), "label", label,
                "metric_name", "points", "metric_amount", fmt(amount), "metric_label", "Points",
                "type_name", typeName, "type_label", label, "detail", label, "activity_ts", now(), "details", details));
    }

    // region JSON helpers

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int n = 0; n < kv.length; n += 2) o.add((String) kv[n], GSON.toJsonTree(kv[n + 1]));
        return o;
    }

    static JsonObject copy(JsonObject o) { return o.deepCopy(); }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String k) { return (int) d(o, k); }

    static double d(JsonObject o, String k) {
        String v = s(o, k);
        return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    static boolean b(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonPrimitive() && e.getAsBoolean();
    }

    static JsonArray arr(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonArray()) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    static boolean contains(JsonArray a, String v) {
        for (JsonElement e : a) if (e.isJsonPrimitive() && e.getAsString().equals(v)) return true;
        return false;
    }

    /** Whether the row's list under k holds v, without adding the list. */
    static boolean listHas(JsonObject o, String k, String v) {
        return o.has(k) && o.get(k).isJsonArray() && contains(o.getAsJsonArray(k), v);
    }

    static void remove(JsonArray a, String v) {
        for (int n = a.size() - 1; n >= 0; n--) if (a.get(n).getAsString().equals(v)) a.remove(n);
    }

    static JsonArray strings(List<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) a.add(new JsonPrimitive(v));
        return a;
    }

    static String fmt(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    static String date(Instant t) { return DATE.format(t); }

    static String now() { return date(Instant.now()); }

    static boolean past(JsonObject o, String k) {
        String v = s(o, k);
        return v != null && !v.isEmpty() && Instant.from(DATE.parse(v)).isBefore(Instant.now());
    }

    static boolean future(JsonObject o, String k) {
        String v = s(o, k);
        return v != null && !v.isEmpty() && Instant.from(DATE.parse(v)).isAfter(Instant.now());
    }

    /** Sorts by sort_by when the rows have that key (numbers as numbers), sort_dir desc reverses. */
    static List<JsonObject> sort(List<JsonObject> rows, Req r) {
        String key = r.param("sort_by");
        if (key == null || rows.stream().noneMatch(o -> o.has(key))) return rows;
        Comparator<JsonObject> c = (x, y) -> {
            JsonElement a = x.get(key), b = y.get(key);
            if (a == null || a.isJsonNull()) return b == null || b.isJsonNull() ? 0 : 1;
            if (b == null || b.isJsonNull()) return -1;
            if (a.isJsonPrimitive() && a.getAsJsonPrimitive().isNumber() && b.isJsonPrimitive() && b.getAsJsonPrimitive().isNumber()) {
                return Double.compare(a.getAsDouble(), b.getAsDouble());
            }
            return a.getAsString().compareToIgnoreCase(b.getAsString());
        };
        rows.sort("desc".equalsIgnoreCase(r.param("sort_dir")) ? c.reversed() : c);
        return rows;
    }

    /** One page of rows as {key: [...], total_entries}; page/per_page, else start_index/end_index. */
    static JsonObject page(Req r, String key, List<JsonObject> rows) {
        int total = rows.size();
        int from, to;
        if (!r.has("page") && r.has("start_index")) {
            from = r.intParam("start_index", 0);
            to = r.has("end_index") ? r.intParam("end_index", total) + 1 : total;
        } else {
            int perPage = r.intParam("per_page", 15);
            if (perPage <= 0) perPage = total;
            from = (Math.max(1, r.intParam("page", 1)) - 1) * perPage;
            to = from + perPage;
        }
        JsonArray out = new JsonArray();
        for (int n = Math.max(0, from); n < Math.min(total, to); n++) out.add(rows.get(n));
        JsonObject o = new JsonObject();
        o.add(key, out);
        o.addProperty("total_entries", total);
        return o;
    }

    /** The wrapped answer {success, message, data}. */
    static JsonObject ok(Object data) { return ok(data, null); }

    static JsonObject ok(Object data, String message) {
        return obj("success", true, "message", message, "data", data);
    }

    // endregion
}
