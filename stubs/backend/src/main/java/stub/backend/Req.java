// Stand-in for the loyalty backend, written from the SDK's callers: one parsed request (query,
// form, multipart or JSON body) as the Retrofit interfaces send it.
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Req {
    /** An uploaded file part. */
    static final class Part {
        final String filename; final String type; final byte[] data;
        Part(String filename, String type, byte[] data) { this.filename = filename; this.type = type; this.data = data; }
    }

    final String method;
    final String path;
    private final String[] segs;
    private final HttpExchange ex;
    /** Query and body fields in arrival order; a repeated key keeps every value. */
    final Map<String, List<String>> params = new LinkedHashMap<>();
    final Map<String, Part> files = new HashMap<>();
    final Map<String, String> vars = new HashMap<>();
    JsonObject json;
    Store.Token token;
    JsonObject member;

    Req(HttpExchange ex) throws IOException {
        this.ex = ex;
        method = ex.getRequestMethod();
        path = trim(ex.getRequestURI().getRawPath());
        segs = path.split("/");
        parseForm(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (body.length > 0) {
            try {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) json = e.getAsJsonObject();
            } catch (RuntimeException ignored) {
                // a body that is no JSON object (the SDK sends "" for empty bodies) carries nothing
            }
        }
    }

    private static String trim(String p) {
        String s = URLDecoder.decode(p, StandardCharsets.UTF_8);
        while (s.startsWith("/")) s = s.substring(1);
        while (s.endsWith("/")) s = s.substring(0, s.length() - 1);
        return s;
    }

    boolean match(String[] pattern) {
        if (pattern.length != segs.length) return false;
        vars.clear();
        for (int i = 0; i < pattern.length; i++) {
            if (pattern[i].startsWith("{")) vars.put(pattern[i].substring(1, pattern[i].length() - 1), segs[i]);
            else if (!pattern[i].equals(segs[i])) return false;
        }
        return true;
    }

    private void parseForm(String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String chunk : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = chunk.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = chunk.substring(0, split);
            String content = chunk.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = attr(head, "name");
            if (name == null) continue;
            String filename = attr(head, "filename");
            byte[] data = content.getBytes(StandardCharsets.ISO_8859_1);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)content-type:\\s*([^;\\s]+)").matcher(head);
            String type = m.find() ? m.group(1) : "application/octet-stream";
            if (filename != null) {
                files.put(name, new Part(filename, type, data));
            } else {
                String value = new String(data, StandardCharsets.UTF_8);
                // Retrofit sends String parts through the Gson converter, as JSON strings
                if (type.equalsIgnoreCase("application/json") && value.startsWith("\"")) value = JsonParser.parseString(value).getAsString();
                params.computeIfAbsent(name, x -> new ArrayList<>()).add(value);
            }
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    /** The first value of a query or body field, or null. */
    String param(String name) {
        List<String> v = params.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    List<String> all(String name) {
        return params.getOrDefault(name, Collections.emptyList());
    }

    boolean has(String name) {
        String v = param(name);
        return v != null && !v.isEmpty();
    }

    int intParam(String name, int fallback) {
        try {
            return has(name) ? (int) Double.parseDouble(param(name)) : fallback;
        } catch (NumberFormatException e) {
            throw Backend.invalid(name + " must be a number.");
        }
    }

    boolean flag(String name) {
        return "true".equalsIgnoreCase(param(name)) || "1".equals(param(name));
    }

    /** A list field sent as key[] pairs or as one comma-separated value. */
    List<String> list(String name) {
        List<String> out = new ArrayList<>(all(name + "[]"));
        if (has(name)) out.addAll(Arrays.asList(param(name).split(",")));
        return out;
    }

    String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    /** The access token from the query, a form field or an Authorization: Bearer header. */
    String token() {
        String t = param("access_token");
        String auth = header("Authorization");
        if ((t == null || t.isEmpty()) && auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) {
            t = auth.substring(7).trim();
        }
        return t;
    }

    String var(String name) { return vars.get(name); }
}
