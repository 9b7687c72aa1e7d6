/*
 * Stand-in for the app's server, which cannot be had here: answers its APIs from stubs/data.json (the site) and its
 * state, and serves the files under a folder. client() sends every request, absolute ones too, to it.
 */
package apphost;

import static java.nio.charset.StandardCharsets.*;
import static java.util.stream.Collectors.*;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.Stream;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class AppHost {
    public static final String HOST = "https://app-host.example/";
    private static final Gson GSON = new Gson();
    private final JsonObject site;
    private final File folder;
    private final HttpServer server;
    private final JsonArray records = new JsonArray();
    private final JsonArray boards = new JsonArray();
    private int lastId;

    public AppHost(File folder) throws IOException {
        this.folder = folder;
        site = JsonParser.parseString(Files.readString(Path.of("stubs/data.json"))).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public OkHttpClient client() {
        int port = server.getAddress().getPort();
        return new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder().url(
                chain.request().url().newBuilder().scheme("http").host("127.0.0.1").port(port).build()).build())).build();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        byte[] body = exchange.getRequestBody().readAllBytes();
        String form = type.contains("urlencoded") ? new String(body, UTF_8) : "";
        HttpUrl query = HttpUrl.get("http://h/?" + exchange.getRequestURI().getRawQuery() + "&" + form);
        Map<String, String> p = new HashMap<>();
        query.queryParameterNames().forEach(name -> p.put(name, query.queryParameter(name)));
        File file = new File(folder, path);
        JsonObject json = new JsonObject();
        try {
            json = file.isFile() ? null : answer(path, p, body);
        } catch (RuntimeException e) {
            json.addProperty("_success", false);
            json.addProperty("message", e.getMessage());
        }
        byte[] answer = json != null ? json.toString().getBytes(UTF_8) : file.isFile() ? Files.readAllBytes(file.toPath()) : null;
        exchange.sendResponseHeaders(answer == null ? 404 : 200, answer == null ? -1 : answer.length);
        exchange.getResponseBody().write(answer == null ? new byte[0] : answer);
        exchange.close();
    }

    private JsonObject answer(String path, Map<String, String> p, byte[] body) throws IOException {
        JsonObject out = new JsonObject();
        JsonArray channels = site.getAsJsonArray("channels");
        switch (path.substring(path.lastIndexOf('/') + 1)) {
            case "getChannelList" -> {
                out.add("id", site.get("id"));
                out.add("list", channels);
            }
            case "getChildChannelListByCode" -> {
                JsonObject channel = find("code", p.get("code"), channels);
                out.add("id", channel.get("id"));
                out.add("children", channel.get("children"));
            }
            case "getChannelById" -> out = find("id", p.get("id"), channels).deepCopy();
            case "getClienttplData" -> out.add("config", site.get("config"));
            case "getSiteInfo", "site.sitejson" -> {
                out.add("id", site.get("id"));
                out.add("name", site.get("name"));
            }
            case "subscribe" -> record(p, "subscribe", "userId", "id");
            case "openApp" -> record(p, "openApp", "userId");
            case "list" -> out.add("list", GSON.toJsonTree(records(p).toList()));
            case "query" -> out.addProperty("score", records(p).mapToInt(r -> r.get("score").getAsInt()).sum());
            case "display" -> out.add("list", site.get("rules"));
            case "upload" -> out.addProperty("url", upload(body));
            case "getAppMessageBoradContent" -> out = find("id", p.get("id"), boards).deepCopy();
            case "getAppMessageBoradDomain" -> out.add("list", site.get("domains"));
            case "getAppMessageBoradLeaderList" -> out.add("list", site.get("leaders"));
            case "getAppMessageBoradDeptList" -> out.add("list", site.get("depts"));
            case "getAppMessageBoardType" -> out.add("list", site.get("types"));
            case "appMessageBoradStatistics" -> {
                out.addProperty("total", boards.size());
                out.add("types", GSON.toJsonTree(tree(boards).collect(groupingBy(b -> text(b, "typeId"), counting()))));
            }
            case "addAppMessageBorad" -> {
                p.put("id", String.valueOf(++lastId));
                JsonObject board = new JsonObject();
                p.forEach(board::addProperty);
                boards.asList().add(0, board);
            }
            case "editAppMessageBorad" -> p.forEach(find("id", p.get("id"), boards)::addProperty);
            case "getAppMessageBoradList" -> page(out, tree(boards).toList(), p);
            case "getAppMessageBoradSearchList" -> {
                String keyword = p.getOrDefault("keyword", "");
                page(out, tree(boards).filter(b -> (text(b, "title").contains(keyword)
                        || text(b, "content").contains(keyword)) && Stream.of("typeId", "domainId", "deptId")
                        .allMatch(key -> !p.containsKey(key) || p.get(key).equals(text(b, key)))).toList(), p);
            }
            default -> {
                String id = path.replace("/govapi/api/deleteAppMessageBorad/", "");
                if (id.equals(path)) {
                    return null;
                }
                boards.remove(find("id", id, boards));
            }
        }
        if (!path.startsWith("/json/")) {
            out.addProperty("_success", true);
        }
        return out;
    }

    private static JsonObject find(String key, String value, JsonArray items) {
        return tree(items).filter(item -> text(item, key).equals(value)).findFirst()
                .orElseThrow(() -> new NoSuchElementException("no " + key + " " + value));
    }

    private static Stream<JsonObject> tree(JsonArray items) {
        return items.asList().stream().map(JsonElement::getAsJsonObject).flatMap(item -> Stream.concat(Stream.of(item),
                item.has("children") ? tree(item.getAsJsonArray("children")) : Stream.empty()));
    }

    private void record(Map<String, String> p, String rule, String... keys) {
        JsonObject record = find("name", rule, site.getAsJsonArray("rules")).deepCopy();
        for (String key : keys) {
            record.addProperty(key, p.get(key));
        }
        records.add(record);
    }

    private Stream<JsonObject> records(Map<String, String> p) {
        return tree(records).filter(r -> text(r, "userId").equals(p.get("userId")));
    }

    private String upload(byte[] body) throws IOException {
        String text = new String(body, ISO_8859_1); // its first line is the boundary
        Matcher file = Pattern.compile("name=\"file\".*?\r\n\r\n(.*?)\r\n" + text.substring(0, text.indexOf("\r\n")),
                Pattern.DOTALL).matcher(text);
        file.find(); // no file part: group(1) throws
        String name = "upload" + ++lastId;
        Files.write(new File(folder, name).toPath(), file.group(1).getBytes(ISO_8859_1));
        return HOST + name;
    }

    private static void page(JsonObject out, List<JsonObject> list, Map<String, String> p) {
        int size = Integer.parseInt(p.getOrDefault("pageSize", "20"));
        int skip = (Integer.parseInt(p.getOrDefault("page", "1")) - 1) * size;
        out.addProperty("total", list.size());
        out.add("list", GSON.toJsonTree(list.stream().skip(skip).limit(size).toList()));
    }

    private static String text(JsonObject item, String key) {
        return item.has(key) ? item.get(key).getAsString() : "";
    }
}
