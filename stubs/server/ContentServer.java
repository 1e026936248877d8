// Stand-in for the app's content server (the base URL in app/network/NetworkModule). It serves, on 127.0.0.1,
// the endpoints that src/main/java/api names, from a content file (stubs/server/content.json): GET /about,
// GET /filters, POST /resources, POST /resources_count, POST /statistics. Uses the JDK alone.
// Start: java stubs/server/ContentServer.java [PORT [CONTENT_FILE]]   (PORT 0 takes a free port; default 8083)
// and point the app at it with -Dexplore.baseUrl=http://127.0.0.1:PORT/. Tests start it in-process: start(0, file).

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ContentServer {

    /** The keys a resource carries in a /resources reply (internal ones such as updated_at stay out). */
    private static final List<String> RESOURCE_KEYS = List.of("id", "name", "preview", "content", "description",
            "parent_id", "filter_values", "position", "likes", "dislikes", "root_id", "deleted_at");

    private final HttpServer http;
    private final Map<String, Object> content;
    /** Resources in tree order: each root by position, then its children by position, recursively. */
    private final List<Map<String, Object>> tree = new ArrayList<>();
    private final Map<Long, Map<String, Object>> byId = new LinkedHashMap<>();
    private final List<Map<String, Object>> statistics = Collections.synchronizedList(new ArrayList<>());

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("port", 8083);
        Path file = Path.of(args.length > 1 ? args[1] : "stubs/server/content.json");
        ContentServer server = start(port, file);
        System.out.println("Content server on http://127.0.0.1:" + server.port() + "/");
    }

    @SuppressWarnings("unchecked")
    public static ContentServer start(int port, Path contentFile) throws IOException {
        return new ContentServer(port, (Map<String, Object>) new Json(Files.readString(contentFile)).value());
    }

    @SuppressWarnings("unchecked")
    private ContentServer(int port, Map<String, Object> content) throws IOException {
        this.content = content;
        List<Map<String, Object>> resources = (List<Map<String, Object>>) content.get("resources");
        for (Map<String, Object> resource : resources) byId.put(number(resource.get("id")), resource);
        addChildren(null, null, resources);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Each body /statistics received, parsed, oldest first. */
    public List<Map<String, Object>> receivedStatistics() {
        return new ArrayList<>(statistics);
    }

    private void addChildren(Long parentId, Long rootId, List<Map<String, Object>> resources) {
        List<Map<String, Object>> children = new ArrayList<>();
        for (Map<String, Object> resource : resources) {
            Object parent = resource.get("parent_id");
            if (parentId == null ? parent == null : parent != null && number(parent) == parentId) children.add(resource);
        }
        children.sort(Comparator.comparingLong(resource -> number(resource.get("position"))));
        for (Map<String, Object> child : children) {
            long id = number(child.get("id"));
            child.put("root_id", rootId == null ? id : rootId);
            tree.add(child);
            addChildren(id, rootId == null ? id : rootId, resources);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            respond(exchange);
        }
    }

    private void respond(HttpExchange exchange) throws IOException {
        Object reply;
        try {
            String route = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            Long after = query.containsKey("after") ? Long.valueOf(query.get("after")) : null;
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            switch (route) {
                case "GET /about": reply = about(after); break;
                case "GET /filters": reply = filters(after); break;
                case "POST /resources": reply = resources(object(body)); break;
                case "POST /resources_count": reply = Map.of("count", select(object(body)).size()); break;
                case "POST /statistics": reply = statistics(object(body)); break;
                default: reply = null;
            }
        } catch (RuntimeException e) {
            exchange.sendResponseHeaders(400, -1);
            return;
        }
        byte[] bytes = reply == null ? new byte[0] : Json.write(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) try (OutputStream out = exchange.getResponseBody()) { out.write(bytes); }
    }

    /** The about text, or no text when it has not changed since after. */
    private Map<String, Object> about(Long after) {
        Map<String, Object> about = object(content.get("about"));
        Map<String, Object> reply = new LinkedHashMap<>();
        if (changedSince(about, after)) reply.put("content", about.get("content"));
        return reply;
    }

    /** All live filters, or with after those changed or deleted since then. */
    private List<Object> filters(Long after) {
        List<Object> reply = new ArrayList<>();
        for (Object item : (List<?>) content.get("filters")) {
            Map<String, Object> filter = object(item);
            if (!changedSince(filter, after)) continue;
            Map<String, Object> out = new LinkedHashMap<>(filter);
            out.remove("updated_at");
            reply.add(out);
        }
        return reply;
    }

    private Map<String, Object> resources(Map<String, Object> request) {
        List<Map<String, Object>> selected = select(request);
        int offset = request.get("offset") == null ? 0 : (int) number(request.get("offset"));
        int limit = request.get("limit") == null ? selected.size() : (int) number(request.get("limit"));
        List<?> fields = (List<?>) request.get("fields");
        List<Object> page = new ArrayList<>();
        for (Map<String, Object> resource : selected.subList(Math.min(offset, selected.size()), Math.min(offset + limit, selected.size()))) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (String key : RESOURCE_KEYS) {
                if (resource.containsKey(key) && (fields == null || fields.contains(key))) out.put(key, resource.get(key));
            }
            page.add(out);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("enable_rating", content.get("enable_rating"));
        reply.put("resources", page);
        Map<String, Object> filters = object(request.get("filters"));
        // The root page and ad texts come with the first page of a tree download.
        if (offset == 0 && !Boolean.TRUE.equals(filters.get("root_only"))) {
            reply.put("root_content", content.get("root_content"));
            reply.put("ad_content", content.get("ad_content"));
        }
        return reply;
    }

    /**
     * The resources a request's filters ask for, in tree order: root_only gives the root categories; root_ids the
     * trees under those roots; filters_ids the resources tagged (themselves or through an ancestor) with one of
     * those filter values, with their ancestors; after keeps those changed or deleted since then. Deleted resources
     * come only with after.
     */
    private List<Map<String, Object>> select(Map<String, Object> request) {
        Map<String, Object> filters = object(request.get("filters"));
        Long after = filters.get("after") == null ? null : number(filters.get("after"));
        Set<Long> rootIds = ids(filters.get("root_ids"));
        Set<Long> valueIds = ids(filters.get("filters_ids"));
        Set<Long> wanted = new HashSet<>();
        for (Map<String, Object> resource : tree) {
            long id = number(resource.get("id"));
            boolean match;
            if (Boolean.TRUE.equals(filters.get("root_only"))) match = resource.get("parent_id") == null;
            else if (rootIds == null && valueIds == null) match = true;
            else match = rootIds != null && rootIds.contains(number(resource.get("root_id")))
                    || valueIds != null && tagged(resource, valueIds);
            if (!match || !changedSince(resource, after)) continue;
            for (Map<String, Object> node = resource; node != null; node = parent(node)) {
                wanted.add(number(node.get("id")));
                if (valueIds == null || rootIds != null) break;
            }
        }
        List<Map<String, Object>> selected = new ArrayList<>();
        for (Map<String, Object> resource : tree) if (wanted.contains(number(resource.get("id")))) selected.add(resource);
        return selected;
    }

    private boolean tagged(Map<String, Object> resource, Set<Long> valueIds) {
        for (Map<String, Object> node = resource; node != null; node = parent(node)) {
            Set<Long> values = ids(node.get("filter_values"));
            if (values != null && !Collections.disjoint(values, valueIds)) return true;
        }
        return false;
    }

    private Map<String, Object> parent(Map<String, Object> resource) {
        Object parentId = resource.get("parent_id");
        return parentId == null ? null : byId.get(number(parentId));
    }

    /** Without after: whatever is not deleted. With after: whatever was updated or deleted after it. */
    private static boolean changedSince(Map<String, Object> item, Long after) {
        Object deletedAt = item.get("deleted_at");
        if (after == null) return deletedAt == null;
        Object updatedAt = deletedAt != null ? deletedAt : item.get("updated_at");
        return updatedAt != null && number(updatedAt) > after;
    }

    /** Keeps the upload and counts its ratings into the resources' likes and dislikes. */
    private Map<String, Object> statistics(Map<String, Object> upload) {
        statistics.add(upload);
        List<?> ratings = (List<?>) upload.get("ratings");
        for (Object item : ratings == null ? List.of() : ratings) {
            Map<String, Object> rating = object(item);
            Map<String, Object> resource = byId.get(number(rating.get("resource_id")));
            if (resource == null) continue;
            String key = Boolean.TRUE.equals(rating.get("positive")) ? "likes" : "dislikes";
            resource.put(key, (resource.get(key) == null ? 0 : number(resource.get(key))) + 1);
            resource.put("updated_at", System.currentTimeMillis() / 1000);
        }
        return Map.of();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> object(Object value) {
        if (value instanceof String) value = new Json((String) value).value();
        return value == null ? new LinkedHashMap<>() : (Map<String, Object>) value;
    }

    private static Set<Long> ids(Object list) {
        if (list == null) return null;
        Set<Long> ids = new HashSet<>();
        for (Object id : (List<?>) list) ids.add(number(id));
        return ids;
    }

    private static long number(Object value) {
        return ((Number) value).longValue();
    }

    /** A small JSON reader (objects to LinkedHashMap, arrays to ArrayList, integers to Long) and writer. */
    static final class Json {
        private final String text;
        private int at;

        Json(String text) {
            this.text = text;
        }

        Object value() {
            Object value = read();
            skipSpace();
            if (at != text.length()) throw new IllegalArgumentException("JSON: trailing text at " + at);
            return value;
        }

        private Object read() {
            skipSpace();
            if (at >= text.length()) throw new IllegalArgumentException("JSON: unexpected end");
            char c = text.charAt(at);
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                at++;
                if (peek('}')) return map;
                do {
                    skipSpace();
                    String key = string();
                    expect(':');
                    map.put(key, read());
                } while (peek(','));
                expect('}');
                return map;
            }
            if (c == '[') {
                List<Object> list = new ArrayList<>();
                at++;
                if (peek(']')) return list;
                do list.add(read()); while (peek(','));
                expect(']');
                return list;
            }
            if (c == '"') return string();
            for (String word : new String[]{"true", "false", "null"}) {
                if (text.startsWith(word, at)) {
                    at += word.length();
                    return word.equals("null") ? null : Boolean.valueOf(word);
                }
            }
            int start = at;
            while (at < text.length() && "+-.eE0123456789".indexOf(text.charAt(at)) >= 0) at++;
            String number = text.substring(start, at);
            if (number.isEmpty()) throw new IllegalArgumentException("JSON: unexpected '" + c + "' at " + start);
            return number.matches("-?\\d+") ? (Object) Long.valueOf(number) : (Object) Double.valueOf(number);
        }

        private String string() {
            expect('"');
            StringBuilder out = new StringBuilder();
            while (text.charAt(at) != '"') {
                char c = text.charAt(at++);
                if (c != '\\') {
                    out.append(c);
                    continue;
                }
                char e = text.charAt(at++);
                switch (e) {
                    case 'n': out.append('\n'); break;
                    case 't': out.append('\t'); break;
                    case 'r': out.append('\r'); break;
                    case 'b': out.append('\b'); break;
                    case 'f': out.append('\f'); break;
                    case 'u': out.append((char) Integer.parseInt(text.substring(at, at + 4), 16)); at += 4; break;
                    default: out.append(e);
                }
            }
            at++;
            return out.toString();
        }

        private boolean peek(char c) {
            skipSpace();
            if (at < text.length() && text.charAt(at) == c) {
                at++;
                return true;
            }
            return false;
        }

        private void expect(char c) {
            if (!peek(c)) throw new IllegalArgumentException("JSON: expected '" + c + "' at " + at);
        }

        private void skipSpace() {
            while (at < text.length() && Character.isWhitespace(text.charAt(at))) at++;
        }

        static String write(Object value) {
            StringBuilder out = new StringBuilder();
            write(value, out);
            return out.toString();
        }

        private static void write(Object value, StringBuilder out) {
            if (value instanceof Map) {
                out.append('{');
                String separator = "";
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    out.append(separator);
                    write(String.valueOf(entry.getKey()), out);
                    out.append(':');
                    write(entry.getValue(), out);
                    separator = ",";
                }
                out.append('}');
            } else if (value instanceof List) {
                out.append('[');
                String separator = "";
                for (Object item : (List<?>) value) {
                    out.append(separator);
                    write(item, out);
                    separator = ",";
                }
                out.append(']');
            } else if (value instanceof String) {
                out.append('"');
                for (char c : ((String) value).toCharArray()) {
                    if (c == '"' || c == '\\') out.append('\\').append(c);
                    else if (c < 0x20) out.append(String.format("\\u%04x", (int) c));
                    else out.append(c);
                }
                out.append('"');
            } else {
                out.append(value);
            }
        }
    }
}
