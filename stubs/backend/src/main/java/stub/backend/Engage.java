// Stand-in for the loyalty backend, written from the SDK's callers: challenges and their answers,
// rewards, redemptions and awards, punch cards.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stub.backend.Backend.Auth.MEMBER;
import static stub.backend.Backend.invalid;
import static stub.backend.Store.arr;
import static stub.backend.Store.b;
import static stub.backend.Store.d;
import static stub.backend.Store.fmt;
import static stub.backend.Store.i;
import static stub.backend.Store.obj;
import static stub.backend.Store.ok;
import static stub.backend.Store.s;

/**
 * Registers member-only routes that serve challenges, rewards, redemptions, awards and punch cards
 * from the shared Store tables. The handlers change those tables in place and credit or debit
 * points through Store.addPoints, keyed by the record's id joined to the member id. List routes
 * filter rows by query parameters and then page them through Store. The private builders copy each
 * stored row and add fields that depend on the member, such as respondable, before the row is
 * returned.
 */
final class Engage {
    private static final List<String> FILE_TYPES = List.of("photo", "video", "meme", "update_avatar");

    private Engage() { }

    static void routes(Backend app) {
        Store st = app.store;
        app.on("GET", "api/challenges", MEMBER, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : st.table("challenges")) {
                JsonObject out = challenge(st, r.member, c);
                if (Store.past(c, "end_period") || Store.future(c, "start_period")) continue;
                if (r.flag("respondable") && !b(out, "respondable")) continue;
                if (r.has("show_as_alert") && r.flag("show_as_alert") != b(c, "show_as_alert")) continue;
                if (r.has("category") && !Store.listHas(c, "categories", r.param("category"))) continue;
                rows.add(out);
            }
            return ok(Store.page(r, "challenges", Store.sort(rows, r)));
        });
        app.on("GET", "api/challenges/responses", MEMBER, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject resp : st.mineAll("challenge_responses", r.member)) {
                JsonObject c = st.find("challenges", s(resp, "challenge_id"), "Challenge");
                if (r.has("type") && !r.param("type").equals(s(c, "response_type"))) continue;
                if (r.has("category") && !Store.listHas(c, "categories", r.param("category"))) continue;
                rows.add(response(st, r.member, resp));
            }
            rows.sort((x, y) -> s(y, "created_at").compareTo(s(x, "created_at")));
            return ok(Store.page(r, "responses", rows));
        });
        app.on("GET", "api/challenges/responses/{id}", MEMBER, r -> ok(response(st, r.member, st.mine("challenge_responses", r.member, r.var("id"), "Response"))));
        app.on("GET", "api/challenges/{id}", MEMBER, r -> ok(challenge(st, r.member, st.find("challenges", r.var("id"), "Challenge"))));
        app.on("POST", "api/challenges/{id}/respond", MEMBER, r -> ok(respond(st, r)));
        app.on("PUT", "api/challenges/{id}/responses/{rid}", MEMBER, r -> {
            JsonObject resp = st.mine("challenge_responses", r.member, r.var("rid"), "Response");
            JsonObject c = st.find("challenges", r.var("id"), "Challenge");
            if (!s(resp, "challenge_id").equals(s(c, "id"))) throw Backend.notFound("Response");
            record(st, r, c, resp);
            return ok(obj("challenge_respondable", false, "challenge_response", true, "response_message", "Your answer was updated."));
        });

        app.on("GET", "api/rewards", MEMBER, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject w : st.table("rewards")) {
                if (Store.past(w, "end_date") || Store.future(w, "start_date")) continue;
                if (r.has("category") && !Store.listHas(w, "categories", r.param("category"))) continue;
                if (r.has("type") && !r.param("type").equals(s(w, "type"))) continue;
                rows.add(reward(st, r.member, w));
            }
            return ok(Store.page(r, "rewards", Store.sort(rows, r)));
        });
        app.on("GET", "api/reward_categories", MEMBER, r -> ok(obj("categories", st.table("reward_categories"))));
        app.on("GET", "api/rewards/responses", MEMBER, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject red : st.mineAll("redemptions", r.member)) {
                JsonObject w = st.find("rewards", s(red, "reward_id"), "Reward");
                if (r.has("redemption_status") && !r.param("redemption_status").equals(s(red, "redemption_status"))) continue;
                if (r.has("category") && !Store.listHas(w, "categories", r.param("category"))) continue;
                if (r.has("type") && !r.param("type").equals(s(w, "type"))) continue;
                rows.add(redemption(st, r.member, red));
            }
            rows.sort((x, y) -> s(y, "created_at").compareTo(s(x, "created_at")));
            return ok(Store.page(r, "responses", rows));
        });
        app.on("GET", "api/rewards/responses/{id}", MEMBER, r -> ok(redemption(st, r.member, st.mine("redemptions", r.member, r.var("id"), "Redemption"))));
        app.on("GET", "api/rewards/{id}", MEMBER, r -> ok(reward(st, r.member, st.find("rewards", r.var("id"), "Reward"))));
        app.on("POST", "api/rewards/{id}/respond", MEMBER, r -> ok(redeem(st, r)));
        app.on("PUT", "api/redemptions/{id}", MEMBER, r -> {
            JsonObject red = st.mine("redemptions", r.member, r.var("id"), "Redemption");
            if (!"cancel".equals(r.param("redemption_status"))) throw invalid("Only cancel is allowed.");
            String status = s(red, "redemption_status");
            if (!"pending".equals(status) && !"processing".equals(status)) throw invalid("This redemption can no longer be cancelled.");
            red.addProperty("redemption_status", "cancelled");
            red.addProperty("updated_at", Store.now());
            JsonObject w = st.find("rewards", s(red, "reward_id"), "Reward");
            if (red.has("award_id")) {
                JsonObject award = st.mine("awards", r.member, s(red, "award_id"), "Award");
                award.addProperty("status", "awarded");
                award.add("claimed_at", null);
            }
            st.addPoints(r.member, d(red, "metric_amount"), "sl_reward", "Cancelled: " + s(w, "heading"), s(red, "id") + "-" + i(r.member, "id"), i(w, "id"));
            return redemption(st, r.member, red);
        });

        app.on("GET", "api/awards", MEMBER, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : st.mineAll("awards", r.member)) {
                if (r.has("awardable_type") && !r.param("awardable_type").equals(s(a, "type"))) continue;
                if (r.has("status") && !r.param("status").equals(s(a, "status"))) continue;
                rows.add(award(st, r.member, a));
            }
            return ok(Store.page(r, "awards", rows));
        });
        app.on("GET", "api/awards/{id}", MEMBER, r -> ok(award(st, r.member, st.mine("awards", r.member, r.var("id"), "Award"))));

        app.on("GET", "api/punchcards/types", MEMBER, r -> ok(Store.page(r, "punchcards", Store.sort(new ArrayList<>(st.table("punchcard_types")), r))));
        app.on("GET", "api/punchcards/types/{id}", MEMBER, r -> ok(st.find("punchcard_types", r.var("id"), "Punch card")));
        app.on("POST", "api/punchcards/punch", MEMBER, r -> ok(punch(st, r)));
        app.on("GET", "api/punchcards", MEMBER, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : st.mineAll("punchcards", r.member)) {
                JsonObject out = punchcard(st, p);
                if (r.flag("respondable") && !"active".equals(s(out, "status"))) continue;
                rows.add(out);
            }
            return ok(Store.page(r, "punchcards", Store.sort(rows, r)));
        });
        app.on("GET", "api/punchcards/{id}", MEMBER, r -> ok(punchcard(st, instance(st, r.member, r.var("id"), false))));
    }

    // region challenges

    private static JsonObject challenge(Store st, JsonObject member, JsonObject c) {
        JsonObject out = Store.copy(c);
        boolean answered = false;
        for (JsonObject resp : st.mineAll("challenge_responses", member)) answered |= s(resp, "challenge_id").equals(s(c, "id"));
        // A challenge marked multiple_responses takes answers after the first.
        out.addProperty("respondable", (!answered || b(c, "multiple_responses")) && !Store.past(c, "end_period"));
        out.addProperty("favorited", false);
        // A referral shares the asking member's own sign-up link.
        if ("referral".equals(s(c, "response_type"))) {
            out.getAsJsonObject("response_setting").addProperty("url", st.base + "/join/" + s(member.getAsJsonObject("profile"), "member_id"));
        }
        return out;
    }

    private static JsonObject response(Store st, JsonObject member, JsonObject resp) {
        JsonObject out = Store.copy(resp);
        out.add("challenge", challenge(st, member, st.find("challenges", s(resp, "challenge_id"), "Challenge")));
        return out;
    }

    /** Records a first answer, awards the challenge's points and says so. */
    private static JsonObject respond(Store st, Req r) {
        JsonObject c = st.find("challenges", r.var("id"), "Challenge");
        if (!b(challenge(st, r.member, c), "respondable")) throw invalid("You have already answered this challenge.");
        int id = st.newId();
        JsonObject resp = obj("id", id, "member_id", i(r.member, "id"), "challenge_id", i(c, "id"), "status", "completed",
                "approval_status", "approved", "show_in_gallery", "false", "comments", new JsonArray(),
                "metric_amount", d(c, "metric_amount"), "metric_name", s(c, "metric_name"), "created_at", Store.now());
        record(st, r, c, resp);
        st.table("challenge_responses").add(resp);
        st.addPoints(r.member, d(c, "metric_amount"), "sl_challenge", s(c, "heading"), id + "-" + i(r.member, "id"), i(c, "id"));
        String message = s(c, "response_message") != null ? s(c, "response_message")
                : d(c, "metric_amount") > 0 ? "You earned " + fmt(d(c, "metric_amount")) + " points!" : "Thanks for your answer!";
        JsonObject out = obj("challenge_prize_id", 0, "challenge_respondable", false, "challenge_response", response(st, r.member, resp),
                "response_message", message);
        // The app reads secondary_prize as an object: the key is left out when there is none.
        if (c.has("secondary_prize")) out.add("secondary_prize", c.get("secondary_prize"));
        return out;
    }

    /** Reads the answer from a form, multipart or JSON body, checks it and stores it on resp. */
    private static void record(Store st, Req r, JsonObject c, JsonObject resp) {
        String type = s(c, "response_type");
        JsonObject setting = c.getAsJsonObject("response_setting");
        if ("view_content".equals(type)) setting = setting.getAsJsonObject("post_challenge_survey_setting");
        List<String> answers = new ArrayList<>();
        for (Map.Entry<String, List<String>> e : r.params.entrySet()) {
            if (!List.of("access_token", "challenge_id", "answer[tracker_name]").contains(e.getKey())) answers.addAll(e.getValue());
        }
        answers.removeIf(String::isEmpty);
        JsonObject preference = r.json == null || !r.json.has("answer") ? null : r.json.getAsJsonObject("answer").getAsJsonObject("preference");
        if (preference != null) {
            Account.applyPreferences(st, r.member, preference);
            for (Map.Entry<String, JsonElement> e : preference.entrySet()) answers.add(e.getValue().getAsString());
        }
        Req.Part file = r.files.get("answer[attachment]");
        if (FILE_TYPES.contains(type) && file == null) throw invalid("Please attach a file.");
        if (file == null && answers.isEmpty()) throw invalid("Please enter an answer.");
        String question = setting == null ? null : s(setting, "question_type");
        if (("numeric".equals(question) || "rating".equals(question)) && !answers.get(0).matches("-?\\d+(\\.\\d+)?")) {
            throw invalid("Please enter a number.");
        }
        if ("multiple_choice".equals(question)) {
            for (String a : answers) {
                if (!Store.contains(arr(setting, "survey_options"), a)) throw invalid(a + " is not one of the choices.");
            }
        }
        resp.add("response", Store.strings(answers));
        resp.addProperty("updated_at", Store.now());
        if (file != null) {
            String url = Account.upload(st, "answer", file);
            resp.addProperty("attachment_url", url);
            if ("update_avatar".equals(type)) r.member.getAsJsonObject("profile").addProperty("avatar_url", url);
        }
    }

    // endregion

    // region rewards

    private static JsonObject reward(Store st, JsonObject member, JsonObject w) {
        JsonObject out = Store.copy(w);
        double missing = d(w, "metric_amount") - d(member, "points");
        boolean awarded = false;
        for (JsonObject a : st.mineAll("awards", member)) awarded |= s(a, "reward_id").equals(s(w, "id")) && "awarded".equals(s(a, "status"));
        out.addProperty("awarded", awarded);
        out.addProperty("respondable", missing <= 0 || awarded);
        out.addProperty("favorited", false);
        out.add("respondable_info", missing <= 0 || awarded ? obj("value", true, "code", null, "message", null)
                : obj("value", false, "code", "insufficient_points", "message", "You need " + fmt(missing) + " more points."));
        return out;
    }

    /**
     * Redeems a reward for points, or claims it with award_id; a pending redemption results. A
     * combination_id picks one of the reward's configurations, which sets the price.
     */
    private static JsonObject redeem(Store st, Req r) {
        JsonObject w = st.find("rewards", r.var("id"), "Reward");
        if (Store.past(w, "end_date")) throw invalid("This reward has ended.");
        JsonObject priced = w;
        if (r.intParam("combination_id", 0) > 0) {
            priced = null;
            for (JsonElement e : arr(w, "reward_configuration")) {
                if (r.param("combination_id").equals(s(e.getAsJsonObject(), "id"))) priced = e.getAsJsonObject();
            }
            if (priced == null) throw invalid("This choice is not available.");
        }
        double price = d(priced, "metric_amount");
        JsonObject award = null;
        if (r.has("award_id") && r.intParam("award_id", -1) > 0) {
            award = st.mine("awards", r.member, r.param("award_id"), "Award");
            if (!s(award, "reward_id").equals(s(w, "id"))) throw invalid("This award is for another reward.");
            if (!"awarded".equals(s(award, "status"))) throw invalid("This award was already claimed.");
        } else if (d(r.member, "points") < price) {
            throw invalid("Not enough points: you need " + fmt(price - d(r.member, "points")) + " more points for this reward.");
        }
        int id = st.newId();
        String code = String.format("%012d", 400000000000L + id);
        double cost = award == null ? price : 0;
        JsonObject red = obj("id", id, "member_id", i(r.member, "id"), "reward_id", i(w, "id"), "redemption_status", "pending",
                "metric_name", s(w, "metric_name"), "metric_amount", cost, "metric_display_name", s(w, "metric_display_name"),
                "image_url", s(w, "image_url"), "thumb_image_url", s(w, "thumb_image_url"), "created_at", Store.now(), "updated_at", Store.now(),
                "usage_start_date", Store.now(), "usage_end_date", s(w, "end_date"), "notes", new JsonArray(),
                "certificate", obj("code", code, "display_text", s(w, "heading"), "start_date", Store.now(), "end_date", s(w, "end_date")),
                "coupon", obj("code", code, "barcode", code, "barcode_std", "upca"));
        if (priced != w) red.addProperty("combination_id", i(priced, "id"));
        if (award != null) {
            red.addProperty("award_id", i(award, "id"));
            award.addProperty("status", "claimed");
            award.addProperty("claimed_at", Store.now());
        }
        st.table("redemptions").add(red);
        st.addPoints(r.member, -cost, "sl_reward", s(w, "heading"), id + "-" + i(r.member, "id"), i(w, "id"));
        JsonObject now = reward(st, r.member, w);
        return obj("response_message", award == null ? "You redeemed " + s(w, "heading") + "." : "You claimed " + s(w, "heading") + ".",
                "reward_response", obj("id", id), "certificate", red.get("certificate"), "coupon", red.get("coupon"),
                "reward_respondable", b(now, "respondable"), "respondable_info", now.get("respondable_info"));
    }

    private static JsonObject redemption(Store st, JsonObject member, JsonObject red) {
        JsonObject out = Store.copy(red);
        out.addProperty("respondable", false);
        out.add("reward", reward(st, member, st.find("rewards", s(red, "reward_id"), "Reward")));
        return out;
    }

    private static JsonObject award(Store st, JsonObject member, JsonObject a) {
        JsonObject out = Store.copy(a);
        out.add("object", reward(st, member, st.find("rewards", s(a, "reward_id"), "Reward")));
        return out;
    }

    // endregion

    // region punch cards

    /** The member's card by id or by its type's name; with create, a new card of that type. */
    private static JsonObject instance(Store st, JsonObject member, String idOrName, boolean create) {
        for (JsonObject p : st.mineAll("punchcards", member)) {
            if (idOrName.equals(s(p, "id")) || idOrName.equals(s(st.find("punchcard_types", s(p, "type_id"), "Punch card"), "name"))) {
                if (!create || "active".equals(s(p, "status"))) return p;
            }
        }
        if (!create) throw Backend.notFound("Punch card");
        JsonObject type = st.find("punchcard_types", idOrName, "Punch card");
        JsonObject p = obj("id", st.newId(), "member_id", i(member, "id"), "type_id", i(type, "id"), "punches", 0,
                "status", "active", "start_date", Store.now(), "punch_counts", new JsonObject(), "transactions", new JsonArray());
        st.table("punchcards").add(p);
        return p;
    }

    /** Adds punches (by count, or one per name in punch_names) and grants the prizes reached. */
    private static JsonObject punch(Store st, Req r) {
        if (!r.has("punchcard")) throw invalid("punchcard is required.");
        JsonObject p = instance(st, r.member, r.param("punchcard"), true);
        JsonObject type = st.find("punchcard_types", s(p, "type_id"), "Punch card");
        List<String> names = r.list("punch_names");
        int count = names.isEmpty() ? r.intParam("punches", 1) : names.size();
        if (count <= 0) throw invalid("punches must be positive.");
        JsonObject counts = p.getAsJsonObject("punch_counts").deepCopy();
        for (String name : names) {
            JsonObject detail = null;
            for (JsonElement e : arr(type, "punches")) if (name.equals(s(e.getAsJsonObject(), "name"))) detail = e.getAsJsonObject();
            if (detail == null) throw invalid(name + " is not a punch of this card.");
            int done = i(counts, name) + 1;
            if (i(detail, "max_allowed") > 0 && done > i(detail, "max_allowed")) throw invalid("No more " + s(detail, "label") + " punches are allowed.");
            counts.addProperty(name, done);
        }
        int before = i(p, "punches"), after = Math.min(before + count, i(type, "required_punches"));
        p.add("punch_counts", counts);
        p.addProperty("punches", after);
        arr(p, "transactions").add(obj("id", st.newId(), "punches", after - before, "amount", 0, "purchase_date", Store.now()));
        for (JsonElement e : arr(type, "rewards")) {
            JsonObject prize = e.getAsJsonObject();
            if (before < i(prize, "punches") && after >= i(prize, "punches")) {
                st.addPoints(r.member, d(prize, "metric_amount"), "sl_punchcard", s(type, "label") + ": " + s(prize, "prize_name"), s(p, "id") + "-" + i(r.member, "id"), i(type, "id"));
            }
        }
        if (after >= i(type, "required_punches")) p.addProperty("status", "completed");
        return punchcard(st, p);
    }

    private static JsonObject punchcard(Store st, JsonObject p) {
        JsonObject type = st.find("punchcard_types", s(p, "type_id"), "Punch card");
        JsonObject out = obj("id", i(p, "id"), "member_id", i(p, "member_id"), "punches", i(p, "punches"), "status", s(p, "status"),
                "start_date", s(p, "start_date"), "expiration", s(type, "expiration_date"), "transactions", p.get("transactions"),
                "punchcard_type", type);
        for (String k : List.of("name", "label", "heading", "subheading", "body", "details", "description", "image_url",
                "required_punches", "effectivity_start", "effectivity_end")) {
            out.add(k, type.get(k));
        }
        JsonArray detail = new JsonArray();
        for (JsonElement e : arr(type, "punches")) {
            JsonObject d = Store.copy(e.getAsJsonObject());
            d.addProperty("punches", i(p.getAsJsonObject("punch_counts"), s(d, "name")));
            detail.add(d);
        }
        out.add("punch_detail", detail);
        return out;
    }

    // endregion
}
