// Stand-in for the loyalty backend, written from the SDK's callers: offers (lists, placements,
// categories, clip, favorite, dismiss, respond), offer responses, places and orders.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static stub.backend.Backend.Auth.CLIENT;
import static stub.backend.Backend.Auth.MEMBER;
import static stub.backend.Store.arr;
import static stub.backend.Store.d;
import static stub.backend.Store.i;
import static stub.backend.Store.obj;
import static stub.backend.Store.ok;
import static stub.backend.Store.s;

/**
 * Registers the routes for offers, offer responses, places and orders: offer and order routes need
 * a member, place listing and lookup need only a client, and place events need a member.
 * responseOf takes the first of the member's responses that matches an offer, and clip and respond
 * create a response only when none is found. Favorites and dismissals are lists of offer ids kept
 * on the member object. The nearby route sorts places by great-circle distance from the given
 * point.
 */
final class Offers {
    private Offers() { }

    static void routes(Backend app) {
        Store st = app.store;
        app.on("GET", "api/offers", MEMBER, r -> ok(Store.page(r, "offers", out(st, r, visible(st, r)))));
        app.on("GET", "api/offers/favorites", MEMBER, r -> {
            List<JsonObject> rows = visible(st, r);
            rows.removeIf(o -> !Store.contains(arr(r.member, "favorite_offers"), s(o, "id")));
            return ok(Store.page(r, "offers", out(st, r, rows)));
        });
        app.on("GET", "api/offers/categories", MEMBER, r -> ok(obj("categories", st.table("offer_categories"))));
        app.on("GET", "api/offers/responses", MEMBER, r -> {
            List<String> statuses = r.list("processing_status");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject resp : Store.sort(st.mineAll("offer_responses", r.member), r)) {
                JsonObject offer = st.find("offers", s(resp, "offer_id"), "Offer");
                if (!statuses.isEmpty() && !statuses.contains(s(resp, "processing_status"))) continue;
                if (r.flag("usable") && !usable(resp)) continue;
                if (!matches(offer, "categories", r.param("category")) || !matches(offer, "placements", r.param("placement"))) continue;
                rows.add(response(st, r.member, resp, true));
            }
            return ok(Store.page(r, "responses", rows));
        });
        app.on("GET", "api/offers/responses/{id}", MEMBER, r -> ok(response(st, r.member, st.mine("offer_responses", r.member, r.var("id"), "Offer response"), true)));
        app.on("POST", "api/offers/responses/{id}/clip", MEMBER, r -> {
            JsonObject resp = st.mine("offer_responses", r.member, r.var("id"), "Offer response");
            return ok(response(st, r.member, clip(st, r.member, st.find("offers", s(resp, "offer_id"), "Offer"), true), false));
        });
        app.on("DELETE", "api/offers/responses/{id}/clip", MEMBER, r -> {
            JsonObject resp = st.mine("offer_responses", r.member, r.var("id"), "Offer response");
            return ok(response(st, r.member, clip(st, r.member, st.find("offers", s(resp, "offer_id"), "Offer"), false), false));
        });
        app.on("GET", "api/offers/{id}", MEMBER, r -> ok(offer(st, r.member, st.find("offers", r.var("id"), "Offer"), true, null)));
        app.on("POST", "api/offers/{id}/clip", MEMBER, r -> ok(response(st, r.member, clip(st, r.member, st.find("offers", r.var("id"), "Offer"), true), false)));
        app.on("DELETE", "api/offers/{id}/clip", MEMBER, r -> ok(response(st, r.member, clip(st, r.member, st.find("offers", r.var("id"), "Offer"), false), false)));
        app.on("POST", "api/offers/{id}/respond", MEMBER, r -> {
            JsonObject offer = st.find("offers", r.var("id"), "Offer");
            JsonObject resp = responseOf(st, r.member, offer);
            if (resp == null) resp = newResponse(st, r.member, offer, "responded");
            return ok(response(st, r.member, resp, true));
        });
        app.on("POST", "api/offers/{id}/favorite", MEMBER, r -> mark(st, r, "favorite_offers", true));
        app.on("DELETE", "api/offers/{id}/favorite", MEMBER, r -> mark(st, r, "favorite_offers", false));
        app.on("POST", "api/offers/{id}/dismiss", MEMBER, r -> mark(st, r, "dismissed_offers", true));
        app.on("DELETE", "api/offers/{id}/dismiss", MEMBER, r -> mark(st, r, "dismissed_offers", false));
        app.on("GET", "api/offers_with_responses", MEMBER, r -> ok(Store.page(r, "offers", withResponses(st, r))));

        app.on("GET", "api/places/nearby", CLIENT, r -> ok(nearby(st, r)));
        app.on("GET", "api/places", CLIENT, r -> {
            List<JsonObject> rows = new ArrayList<>();
            String q = r.has("q") ? r.param("q").toLowerCase() : null;
            for (JsonObject p : st.table("places")) {
                if (q != null && !(s(p, "label") + " " + s(p, "name") + " " + s(p, "address")).toLowerCase().contains(q)) continue;
                if (r.has("integration_id") && !r.param("integration_id").equals(s(p, "integration_id"))) continue;
                rows.add(p);
            }
            return ok(Store.page(r, "places", Store.sort(rows, r)));
        });
        app.on("GET", "api/places/{id}", CLIENT, r -> ok(st.find("places", r.var("id"), "Place")));
        app.on("GET", "api/places/{id}/events/{action}", MEMBER, r -> {
            // A fence event of the place: the offers its seed `client_events` names for the action
            JsonObject place = st.find("places", r.var("id"), "Place");
            JsonArray objects = new JsonArray();
            JsonObject events = place.getAsJsonObject("client_events");
            if (events != null && events.has(r.var("action"))) {
                for (var id : events.getAsJsonArray(r.var("action"))) {
                    objects.add(obj("offer", offer(st, r.member, st.find("offers", id.getAsString(), "Offer"), false, null)));
                }
            }
            return ok(obj("objects", objects));
        });

        app.on("GET", "api/orders", MEMBER, r -> {
            List<JsonObject> rows = st.mineAll("orders", r.member);
            rows.sort((x, y) -> s(y, "ordered_at").compareTo(s(x, "ordered_at")));
            return ok(Store.page(r, "orders", Store.sort(rows, r)));
        });
        app.on("GET", "api/orders/{id}", MEMBER, r -> ok(st.mine("orders", r.member, r.var("id"), "Order")));
    }

    /** The offers the member may see now, filtered by category, set, placement and flags. */
    private static List<JsonObject> visible(Store st, Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : st.table("offers")) {
            if (Store.contains(arr(r.member, "dismissed_offers"), s(o, "id"))) continue;
            if (Store.past(o, "end_date") || Store.future(o, "start_date")) continue;
            if (!matches(o, "categories", r.param("category")) || !matches(o, "sets", r.param("set"))
                    || !matches(o, "placements", r.param("placement"))) continue;
            if (r.flag("respondable") && !Store.b(o, "respondable")) continue;
            JsonObject resp = responseOf(st, r.member, o);
            if ("false".equals(r.param("include_clipped")) && resp != null && "clipped".equals(s(resp, "processing_status"))) continue;
            rows.add(o);
        }
        return Store.sort(rows, r);
    }

    private static boolean matches(JsonObject o, String key, String wanted) {
        return wanted == null || wanted.isEmpty() || "all".equals(wanted) || Store.listHas(o, key, wanted);
    }

    private static List<JsonObject> out(Store st, Req r, List<JsonObject> offers) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : offers) rows.add(offer(st, r.member, o, false, null));
        return rows;
    }

    /**
     * Coupon lists: offers of apply_to_categories show only with a response in
     * has_processing_status; clip_status keeps offers whose response has that status;
     * offer_with_responses keeps offers that take responses, has_usable drops used ones; responses
     * are limited to displayable_processing_statuses; prioritized_category comes first.
     */
    private static List<JsonObject> withResponses(Store st, Req r) {
        List<String> shown = r.list("displayable_processing_statuses"), has = r.list("has_processing_status");
        List<String> applyTo = r.list("apply_to_categories");
        String first = r.param("prioritized_category");
        List<JsonObject> rows = new ArrayList<>(), later = new ArrayList<>();
        for (JsonObject o : visible(st, r)) {
            JsonObject resp = responseOf(st, r.member, o);
            String status = resp == null ? null : s(resp, "processing_status");
            boolean gated = applyTo.stream().anyMatch(c -> Store.listHas(o, "categories", c));
            if (gated && (status == null || !has.isEmpty() && !has.contains(status))) continue;
            if (r.has("clip_status") && !r.param("clip_status").equals(status)) continue;
            if (r.flag("offer_with_responses") && !Store.b(o, "respondable") || r.flag("has_usable") && resp != null && !usable(resp)) continue;
            JsonObject out = offer(st, r.member, o, r.flag("include_responses"), shown);
            (first != null && Store.listHas(o, "categories", first) ? rows : later).add(out);
        }
        rows.addAll(later);
        return rows;
    }

    /** An offer as the member sees it: favorited, is_clipped, and its responses when asked. */
    static JsonObject offer(Store st, JsonObject member, JsonObject o, boolean withResponses, List<String> statuses) {
        JsonObject out = Store.copy(o);
        out.remove("placements");
        out.remove("sets");
        JsonObject resp = responseOf(st, member, o);
        out.addProperty("favorited", Store.contains(arr(member, "favorite_offers"), s(o, "id")));
        out.addProperty("is_clipped", resp != null && "clipped".equals(s(resp, "processing_status")));
        if (withResponses) {
            JsonArray responses = new JsonArray();
            if (resp != null && (statuses == null || statuses.isEmpty() || statuses.contains(s(resp, "processing_status")))) {
                responses.add(response(st, member, resp, false));
            }
            out.add("responses", responses);
        }
        return out;
    }

    private static JsonObject response(Store st, JsonObject member, JsonObject resp, boolean withOffer) {
        JsonObject out = Store.copy(resp);
        out.addProperty("respondable", usable(resp));
        if (withOffer) out.add("offer", offer(st, member, st.find("offers", s(resp, "offer_id"), "Offer"), false, null));
        return out;
    }

    private static boolean usable(JsonObject resp) {
        String status = s(resp, "processing_status");
        return ("pending".equals(status) || "clipped".equals(status)) && !Store.past(resp, "usage_end_date");
    }

    private static JsonObject responseOf(Store st, JsonObject member, JsonObject offer) {
        for (JsonObject resp : st.mineAll("offer_responses", member)) {
            if (s(resp, "offer_id").equals(s(offer, "id"))) return resp;
        }
        return null;
    }

    private static JsonObject newResponse(Store st, JsonObject member, JsonObject offer, String status) {
        int id = st.newId();
        String code = s(offer, "barcode") == null ? String.format("%012d", id) : s(offer, "barcode");
        JsonObject resp = obj("id", id, "member_id", i(member, "id"), "offer_id", i(offer, "id"), "processing_status", status,
                "usage_start_date", Store.now(), "usage_end_date", s(offer, "end_date"), "created_at", Store.now(),
                "certificate", obj("barcode", code, "barcode_std", "upca", "code", code),
                "coupon", obj("code", code, "start_date", s(offer, "start_date"), "end_date", s(offer, "end_date")));
        st.table("offer_responses").add(resp);
        return resp;
    }

    /** Clips (or unclips back to pending) a coupon; 422 with 4037 when it can't be clipped. */
    private static JsonObject clip(Store st, JsonObject member, JsonObject offer, boolean clip) {
        if (!"coupon".equals(s(offer, "type")) || !Store.b(offer, "respondable") || Store.past(offer, "end_date")) {
            throw new Backend.ApiError(422, 4037, "not_clippable", "This offer can't be clipped.");
        }
        JsonObject resp = responseOf(st, member, offer);
        if (resp != null && !usable(resp)) {
            throw new Backend.ApiError(422, 4037, "not_clippable", "This coupon was already used.");
        }
        if (resp == null) return newResponse(st, member, offer, clip ? "clipped" : "pending");
        resp.addProperty("processing_status", clip ? "clipped" : "pending");
        return resp;
    }

    private static JsonObject mark(Store st, Req r, String list, boolean on) {
        String id = s(st.find("offers", r.var("id"), "Offer"), "id");
        JsonArray marks = arr(r.member, list);
        Store.remove(marks, id);
        if (on) marks.add(id);
        return ok(new JsonObject());
    }

    /** Places sorted by distance from lat/lon, within distance (unit mi or km) when given. */
    private static JsonObject nearby(Store st, Req r) {
        boolean km = "km".equalsIgnoreCase(r.param("unit"));
        boolean located = r.has("lat") && r.has("lon");
        double lat = located ? Double.parseDouble(r.param("lat")) : 0, lon = located ? Double.parseDouble(r.param("lon")) : 0;
        List<String> categories = r.list("categories");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : st.table("places")) {
            JsonObject out = Store.copy(p);
            if (!categories.isEmpty()) {
                boolean any = false;
                for (var c : arr(out, "categories")) any |= categories.contains(s(c.getAsJsonObject(), "name"));
                if (!any) continue;
            }
            if (located) {
                double dist = distance(lat, lon, d(p, "latitude"), d(p, "longitude")) / (km ? 1 : 1.609344);
                if (r.has("distance") && dist > Double.parseDouble(r.param("distance"))) continue;
                out.addProperty("distance", Math.round(dist * 100) / 100.0);
                out.addProperty("distance_unit", km ? "km" : "mi");
            }
            rows.add(out);
        }
        if (located) rows.sort((x, y) -> Double.compare(d(x, "distance"), d(y, "distance")));
        JsonObject page = Store.page(r, "places", rows);
        page.add("centerpoint", Store.GSON.toJsonTree(located ? Arrays.asList(lat, lon) : List.of()));
        page.addProperty("distance", r.has("distance") ? Double.parseDouble(r.param("distance")) : null);
        page.addProperty("radius", r.has("distance") ? Float.parseFloat(r.param("distance")) : 0f);
        page.addProperty("unit", km ? "km" : "mi");
        return page;
    }

    /** Great-circle distance in km. */
    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
