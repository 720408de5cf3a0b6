// Stand-in for the loyalty backend, written from the SDK's callers: sign-in, sign-up, app info,
// profile, preferences, messages, points summary and history, codes, content and files.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import static stub.backend.Backend.Auth.CLIENT;
import static stub.backend.Backend.Auth.MEMBER;
import static stub.backend.Backend.Auth.OPTIONAL;
import static stub.backend.Backend.Auth.PUBLIC;
import static stub.backend.Backend.invalid;
import static stub.backend.Backend.notFound;
import static stub.backend.Store.arr;
import static stub.backend.Store.b;
import static stub.backend.Store.d;
import static stub.backend.Store.i;
import static stub.backend.Store.obj;
import static stub.backend.Store.ok;
import static stub.backend.Store.s;

final class Account {
    /** A 1x1 PNG, served for every seeded image URL. */
    private static final byte[] PIXEL = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    private Account() { }

    static void routes(Backend app) {
        Store st = app.store;
        app.on("POST", "oauth/token", PUBLIC, r -> token(st, r));
        app.on("POST", "oauth/revoke", MEMBER, r -> {
            st.revoke(r.token);
            Store.Token named = st.session(r.param("token"));
            if (named != null && named.memberId == r.token.memberId) st.revoke(named);
            return obj("success", true, "message", "Signed out.");
        });
        app.on("POST", "api/sign_up", CLIENT, r -> signUp(st, r));
        app.on("POST", "api/confirmations", CLIENT, r -> {
            if (st.memberByLogin(r.param("email")) == null) throw notFound("Member");
            return ok(obj("message", "A confirmation email was sent to " + r.param("email") + "."));
        });
        app.on("POST", "api/devices", MEMBER, r -> {
            JsonArray devices = arr(r.member, "devices");
            for (int n = devices.size() - 1; n >= 0; n--) {
                if (r.param("device_id") != null && r.param("device_id").equals(s(devices.get(n).getAsJsonObject(), "device_id"))) devices.remove(n);
            }
            JsonObject device = obj("device_id", r.param("device_id"), "token", r.param("token"));
            devices.add(device);
            return ok(device);
        });
        app.on("GET", "api/info", CLIENT, r -> ok(st.info));
        app.on("GET", "api/upgrade_check", OPTIONAL, r -> ok(upgrade(st, r)));

        app.on("GET", "api/profile", MEMBER, r -> ok(r.member.getAsJsonObject("profile")));
        app.on("PUT", "api/profile", MEMBER, r -> ok(updateProfile(st, r)));
        app.on("GET", "api/profile/describe", MEMBER, r -> ok(st.table("describe")));
        app.on("PUT", "api/profile/change_password", MEMBER, r -> {
            if (!String.valueOf(r.param("current_password")).equals(s(r.member, "password"))) {
                throw invalid("Current password is incorrect.");
            }
            checkPassword(r);
            r.member.addProperty("password", r.param("password"));
            return ok(new JsonObject(), "Your password was changed.");
        });
        app.on("PUT", "api/profile/active", MEMBER, r -> {
            r.member.addProperty("last_active_at", Store.now());
            return ok(new JsonObject());
        });
        app.on("POST", "api/profile/avatar", MEMBER, r -> {
            Req.Part file = r.files.get("avatar");
            if (file == null) throw invalid("Please attach an image.");
            r.member.getAsJsonObject("profile").addProperty("avatar_url", upload(st, "avatar", file));
            return ok(new JsonObject(), "Your picture was updated.");
        });
        app.on("POST", "api/profile/connect/{provider}", MEMBER, r -> {
            if (!r.has("token")) throw invalid("A token is required.");
            JsonArray ids = arr(r.member, "identities");
            ids.add(obj("provider", r.var("provider"), "uid", r.param("token"), "display_name", r.var("provider")));
            return obj("success", true);
        });
        app.on("DELETE", "api/profile/disconnect/{provider}", MEMBER, r -> {
            JsonArray ids = arr(r.member, "identities");
            int before = ids.size();
            for (int n = ids.size() - 1; n >= 0; n--) {
                if (r.var("provider").equals(s(ids.get(n).getAsJsonObject(), "provider"))) ids.remove(n);
            }
            return obj("success", ids.size() < before);
        });

        app.on("GET", "api/preferences", MEMBER, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : st.table("preferences")) out.add(preference(st, r.member, p));
            return ok(out);
        });
        app.on("PUT", "api/preferences", MEMBER, r -> {
            List<String> values = new ArrayList<>(r.all("values[]"));
            if (r.has("value")) values.add(r.param("value"));
            return ok(select(st, r.member, r.param("name"), values, false), "Your preferences were saved.");
        });
        app.on("POST", "api/preferences", MEMBER, r -> {
            if (!r.has("value")) throw invalid("A value is required.");
            return ok(select(st, r.member, r.param("name"), List.of(r.param("value")), true), "Your preferences were saved.");
        });

        app.on("GET", "api/notifications", MEMBER, r -> {
            List<JsonObject> mine = st.mineAll("messages", r.member);
            mine.sort((x, y) -> s(y, "created_at").compareTo(s(x, "created_at")));
            return ok(Store.page(r, "notifications", mine));
        });
        app.on("DELETE", "api/notifications/{id}", MEMBER, r -> {
            st.table("messages").remove(st.mine("messages", r.member, r.var("id"), "Message"));
            return ok(new JsonObject(), "The message was dismissed.");
        });
        app.on("POST", "api/notifications/{id}/track", MEMBER, r -> {
            JsonObject m = st.mine("messages", r.member, r.var("id"), "Message");
            if (!"received".equals(r.param("action"))) m.addProperty("read", true);
            m.addProperty("last_action", r.param("action"));
            return ok(new JsonObject());
        });

        app.on("GET", "api/summary", MEMBER, r -> ok(summary(st, r.member)));
        app.on("GET", "api/activities2", MEMBER, r -> {
            List<JsonObject> mine = st.mineAll("activities", r.member);
            mine.sort((x, y) -> s(y, "activity_ts").compareTo(s(x, "activity_ts")));
            if (r.flag("with_metric_change")) mine.removeIf(a -> d(a, "metric_amount") == 0);
            return ok(Store.page(r, "activities", mine));
        });

        app.on("POST", "api/codes/respond", MEMBER, r -> ok(code(st, r.member, null, r.param("value"))));
        app.on("POST", "api/codes/{code}/respond", MEMBER, r -> ok(code(st, r.member, st.find("codes", r.var("code"), "Code"), r.param("value"))));

        app.on("GET", "api/content_tokens/values", MEMBER, r -> ok(st.contentTokens));
        app.on("GET", "api/content_pages", MEMBER, r -> {
            List<JsonObject> pages = new ArrayList<>();
            for (JsonObject p : st.table("content_pages")) pages.add(page(p, r));
            return ok(Store.page(r, "content_pages", pages));
        });
        app.on("GET", "api/content_pages/{name}", CLIENT, r -> ok(page(st.find("content_pages", r.var("name"), "Content page"), r)));
        app.on("GET", "api/static_files", PUBLIC, r -> ok(Store.page(r, "static_files", st.table("static_files"))));
        app.on("GET", "api/static_files/{name}", PUBLIC, r -> st.find("static_files", r.var("name"), "Static file").get("file_path"));

        app.on("GET", "files/{name}", PUBLIC, r -> {
            Req.Part p = st.uploads.get(r.var("name"));
            return p != null ? new Backend.Reply(200, p.data, p.type) : new Backend.Reply(200, PIXEL, "image/png");
        });
        app.on("GET", "pages/{name}", PUBLIC, r -> {
            JsonObject p = st.find("content_pages", r.var("name"), "Page");
            String html = "<html><body><h1>" + s(p, "label") + "</h1><p>" + s(p, "body") + "</p></body></html>";
            return new Backend.Reply(200, html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        });
    }

    // region sign-in and sign-up

    private static JsonObject token(Store st, Req r) {
        if (!st.isClient(r.param("client_id"), r.param("client_secret"))) {
            throw new Backend.ApiError(401, 4401, "invalid_client", "Client authentication failed.");
        }
        String grant = String.valueOf(r.param("grant_type"));
        JsonObject member;
        switch (grant) {
            case "password":
                String login = r.has("email") ? r.param("email") : r.has("username") ? r.param("username")
                        : r.has("mobile_phone") ? r.param("mobile_phone") : r.param("card_id");
                member = st.memberByLogin(login);
                if (member == null || !s(member, "password").equals(r.param("password"))) {
                    throw new Backend.ApiError(401, 4005, "invalid_grant", "Invalid email or password.");
                }
                break;
            case "refresh_token":
                return Store.tokenJson(st.refresh(r.param("refresh_token")));
            case "assertion":
                // Only an identity linked through api/profile/connect signs in; the app's
                // stand-in sign-in services hand out no such token.
                member = null;
                for (JsonObject m : st.table("members")) {
                    for (JsonElement id : arr(m, "identities")) {
                        JsonObject o = id.getAsJsonObject();
                        if (String.valueOf(r.param("provider")).equals(s(o, "provider")) && String.valueOf(r.param("assertion")).equals(s(o, "uid"))) member = m;
                    }
                }
                if (member == null) {
                    throw new Backend.ApiError(401, 4005, "invalid_grant", "No member is linked to this " + r.param("provider") + " account.");
                }
                break;
            default:
                throw invalid("Unsupported grant_type " + grant + ".");
        }
        JsonObject token = Store.tokenJson(st.issue(member));
        // The member named by backend.forceResetPassword must choose a new password after signing in.
        String reset = System.getProperty("backend.forceResetPassword");
        if (reset != null && st.memberByLogin(reset) == member) token.addProperty("force_reset_password", true);
        return token;
    }

    private static JsonObject signUp(Store st, Req r) {
        String email = r.param("email");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw invalid("Please enter a valid email address.");
        if (st.memberByLogin(email) != null) throw invalid("Email has already been taken.");
        checkPassword(r);
        int id = st.newId();
        JsonObject profile = obj("id", id, "member_id", "PM" + (100000 + id), "card_id", "4" + String.format("%010d", id),
                "email", email, "member_since", Store.now().substring(0, 10), "current_tier", "member", "avatar_url", "");
        for (JsonObject datum : st.table("describe")) {
            String name = s(datum, "name");
            if (r.has(name) && !b(datum, "read_only") && !profile.has(name)) profile.addProperty(name, r.param(name));
        }
        JsonObject member = obj("id", id, "password", r.param("password"), "points", 0, "profile", profile);
        st.table("members").add(member);
        st.addPoints(member, d(st.settings, "sign_up_points"), "sl_member_attribute", "Welcome bonus", String.valueOf(id), null);
        return ok(obj("email", email), "Welcome to the rewards program!");
    }

    private static void checkPassword(Req r) {
        String password = r.param("password");
        if (password == null || password.length() < 6) throw invalid("Password is too short (minimum is 6 characters).");
        if (!password.equals(r.param("password_confirmation"))) throw invalid("Password confirmation doesn't match Password.");
    }

    // endregion

    private static JsonObject upgrade(Store st, Req r) {
        JsonObject u = Store.copy(st.settings.getAsJsonObject("upgrade"));
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\d+(\\.\\d+)+").matcher(String.valueOf(r.header("User-Agent")));
        String version = m.find() ? m.group() : "0";
        String action = older(version, System.getProperty("backend.minimumVersion", s(u, "minimum_version"))) ? "required_upgrade"
                : older(version, System.getProperty("backend.latestVersion", s(u, "latest_version"))) ? "suggested_upgrade" : "none";
        u.addProperty("upgrade_action", action);
        u.remove("minimum_version");
        u.remove("latest_version");
        return u;
    }

    private static boolean older(String version, String than) {
        String[] a = version.split("\\."), b = than.split("\\.");
        for (int n = 0; n < Math.max(a.length, b.length); n++) {
            int x = n < a.length ? Integer.parseInt(a[n]) : 0, y = n < b.length ? Integer.parseInt(b[n]) : 0;
            if (x != y) return x < y;
        }
        return false;
    }

    private static JsonObject updateProfile(Store st, Req r) {
        JsonObject profile = r.member.getAsJsonObject("profile");
        JsonArray changes = new JsonArray();
        for (Map.Entry<String, List<String>> e : r.params.entrySet()) {
            JsonObject datum = null;
            for (JsonObject d : st.table("describe")) if (e.getKey().equals(s(d, "name"))) datum = d;
            if (datum == null) continue;
            String value = e.getValue().get(0), prev = s(profile, e.getKey());
            if (value.equals(prev)) continue;
            if (b(datum, "read_only")) throw invalid(s(datum, "label") + " can't be changed.");
            if (b(datum, "required") && value.isEmpty()) throw invalid(s(datum, "label") + " can't be blank.");
            if ("email".equals(e.getKey()) && st.memberByLogin(value) != null) throw invalid("Email has already been taken.");
            if ("boolean".equals(s(datum, "type"))) profile.addProperty(e.getKey(), Boolean.parseBoolean(value));
            else profile.addProperty(e.getKey(), value);
            changes.add(obj("sl_attribute", e.getKey(), "sl_prev_value", prev, "sl_value", value));
        }
        return obj("member_attributes", changes);
    }

    // region preferences

    /** A preference as the member sees it: domain {list, user, selected, list_with_details}. */
    private static JsonObject preference(Store st, JsonObject member, JsonObject def) {
        JsonObject p = Store.copy(def);
        JsonObject domain = p.getAsJsonObject("domain");
        if ("places".equals(s(p, "domain_source"))) {
            for (JsonObject place : st.table("places")) {
                arr(domain, "list").add(s(place, "label"));
                arr(domain, "list_with_details").add(obj("value", s(place, "label"), "label", s(place, "label"), "image_url", s(place, "image_url")));
            }
        }
        p.remove("domain_source");
        JsonObject mine = member.getAsJsonObject("preferences");
        JsonObject own = mine == null || !mine.has(s(p, "name")) ? new JsonObject() : mine.getAsJsonObject(s(p, "name"));
        domain.add("user", arr(own, "user").deepCopy());
        domain.add("selected", arr(own, "selected").deepCopy());
        arr(domain, "list").addAll(arr(own, "user"));
        return p;
    }

    /** Sets (or, with add, adds to) the member's selection; values outside the domain need unbounded. */
    private static JsonObject select(Store st, JsonObject member, String name, List<String> values, boolean add) {
        JsonObject def = null;
        for (JsonObject p : st.table("preferences")) if (s(p, "name").equals(name)) def = p;
        if (def == null) throw notFound("Preference " + name);
        JsonObject current = preference(st, member, def);
        JsonArray list = current.getAsJsonObject("domain").getAsJsonArray("list");
        if (!member.has("preferences")) member.add("preferences", new JsonObject());
        JsonObject prefs = member.getAsJsonObject("preferences");
        if (!prefs.has(name)) prefs.add(name, new JsonObject());
        JsonObject own = prefs.getAsJsonObject(name);
        JsonArray selected = add && b(def, "multi_select") ? arr(own, "selected").deepCopy() : new JsonArray();
        for (String v : values) {
            if (v.isEmpty() || Store.contains(selected, v)) continue;
            if (!Store.contains(list, v) && !b(def, "unbounded")) throw invalid(v + " is not a choice of " + s(def, "label") + ".");
            selected.add(v);
        }
        if (selected.size() > 1 && !b(def, "multi_select")) throw invalid(s(def, "label") + " takes one choice.");
        for (JsonElement v : selected) if (!Store.contains(list, v.getAsString())) arr(own, "user").add(v);
        own.add("selected", selected);
        return preference(st, member, def);
    }

    /** Applies answers like {"preferred_store_location": "Plum Market Ann Arbor"} to preferences. */
    static void applyPreferences(Store st, JsonObject member, JsonObject answers) {
        for (Map.Entry<String, JsonElement> e : answers.entrySet()) {
            List<String> values = new ArrayList<>();
            if (e.getValue().isJsonArray()) e.getValue().getAsJsonArray().forEach(v -> values.add(v.getAsString()));
            else values.add(e.getValue().getAsString());
            select(st, member, e.getKey(), values, false);
        }
    }

    // endregion

    private static JsonObject summary(Store st, JsonObject member) {
        JsonObject p = member.getAsJsonObject("profile");
        long now = System.currentTimeMillis();
        double today = 0, d30 = 0, d365 = 0, life = 0, redeemed = 0;
        for (JsonObject a : st.mineAll("activities", member)) {
            double v = d(a, "metric_amount");
            if (v < 0) {
                redeemed -= v;
                continue;
            }
            long age = now - java.time.Instant.from(Store.DATE.parse(s(a, "activity_ts"))).toEpochMilli();
            life += v;
            if (age < 86_400_000L) today += v;
            if (age < 30 * 86_400_000L) d30 += v;
            if (age < 365 * 86_400_000L) d365 += v;
        }
        JsonObject current = null;
        JsonArray tiers = new JsonArray();
        for (JsonObject t : st.table("tiers")) {
            tiers.add(t);
            if (life >= d(t.getAsJsonObject("metric_thresholds"), "points")) current = t;
        }
        JsonObject metrics = obj("points", obj("balance", d(member, "points"), "label", "Points", "today", today,
                "mtd", d30, "ytd", d365, "last_30d", d30, "last_12mo", d365, "life_time", life, "redeem_total", redeemed));
        JsonObject tier = obj("current_tier", current == null ? null : obj("name", s(current, "name"), "label", s(current, "label"),
                        "expiration_date", Store.date(java.time.Instant.now().plus(365, java.time.temporal.ChronoUnit.DAYS))),
                "tiers", tiers, "metrics", List.of("points"), "primary_metric_name", "points", "tier_in_progression", "points",
                "expressions_exist", false);
        return obj("member", obj("first_name", s(p, "first_name"), "last_name", s(p, "last_name"), "member_id", s(p, "member_id"),
                        "member_since", s(p, "member_since"), "avatar_url", s(p, "avatar_url"), "confirmed_at", s(p, "member_since") + "T00:00:00.000Z",
                        "email_confirmation_required", false, "rank", i(member, "id")),
                "metrics", metrics, "permissions", obj("connections", "none", "members", "self"), "tier", tier);
    }

    /** Enters a code once per member: adds its points and records the activity. */
    private static JsonObject code(Store st, JsonObject member, JsonObject code, String value) {
        if (code == null) {
            for (JsonObject c : st.table("codes")) if (s(c, "value").equalsIgnoreCase(String.valueOf(value).trim())) code = c;
            if (code == null) throw invalid("That code is not valid.");
        } else if (s(code, "value") != null && !s(code, "value").equalsIgnoreCase(String.valueOf(value).trim())) {
            throw invalid("That code is not valid.");
        }
        JsonArray used = arr(member, "used_codes");
        if (Store.contains(used, s(code, "id"))) throw invalid("This code has already been used.");
        if (Store.past(code, "end_date")) throw invalid("This code has expired.");
        used.add(s(code, "id"));
        st.addPoints(member, d(code, "metric_amount"), "sl_code", s(code, "label"), s(code, "id") + "-" + i(member, "id"), i(code, "id"));
        return obj("metric_name", "points", "metric_amount", d(code, "metric_amount"), "response_message", s(code, "response_message"),
                "status", "completed", "respondable", false, "response", value);
    }

    /**
     * A content page; {stl_params_hash} in its URL becomes base64 JSON with the caller's token for
     * auto-login, escaped twice as the app decodes the link before it reads the parameter.
     */
    private static JsonObject page(JsonObject p, Req r) {
        JsonObject out = Store.copy(p);
        String url = s(out, "url");
        if (url != null && url.contains("{stl_params_hash}")) {
            String hash = "{\"stl_access\":\"token-" + (r.token == null ? "" : r.token.access) + "\"}";
            String b64 = Base64.getEncoder().encodeToString(hash.getBytes(StandardCharsets.UTF_8));
            out.addProperty("url", url.replace("{stl_params_hash}", b64.replace("+", "%252B").replace("/", "%252F").replace("=", "%253D")));
        }
        return out;
    }

    /** Keeps an uploaded file, served under files/, and returns its URL. */
    static String upload(Store st, String prefix, Req.Part file) {
        String name = prefix + "-" + st.newId() + "-" + file.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        st.uploads.put(name, file);
        return st.base + "/files/" + name;
    }
}
