// Stand-in for the Pixabay image search API that ApiServices calls (it can't be had here): a small
// local HTTP server that searches the few placeholder images beside it (stubs/pixabay/*.png) by
// the tags in stubs/pixabay/images.txt. GET api?key=&q=&orientation=&safesearch= answers in the
// JSON shape the app parses, {"total", "totalHits", "hits": [{"id", "tags", "previewURL",
// "largeImageURL", "views"}]}, with the images whose tags hold every word of q; a request without
// a key is refused (400). GET images/<file> serves the image files the hits point at. The app
// finds it through the setting pixabay.base.url, which the build sets to http://127.0.0.1:8089/.
// Run: java pixabay.PixabayServer [port] [image folder]
package pixabay;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class PixabayServer {
    /** One searchable image: its file, its lower-case tags and its view count. */
    private static final class Image {
        final String file;
        final List<String> tags;
        final int views;

        Image(String file, List<String> tags, int views) {
            this.file = file;
            this.tags = tags;
            this.views = views;
        }
    }

    private final File folder;
    private final List<Image> images = new ArrayList<>();
    private final HttpServer server;

    /** Reads folder/images.txt: "file | tag, tag | views" a line; # starts a comment. */
    public PixabayServer(int port, File folder) throws IOException {
        this.folder = folder;
        for (String line : Files.readAllLines(new File(folder, "images.txt").toPath(), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] f = line.split("\\|");
            images.add(new Image(f[0].trim(), Arrays.asList(f[1].trim().toLowerCase(Locale.ROOT).split("\\s*,\\s*")),
                    Integer.parseInt(f[2].trim())));
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api", this::search);
        server.createContext("/images/", this::image);
    }

    private void search(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        if (query.getOrDefault("key", "").isEmpty()) {
            send(exchange, 400, "text/plain", "[ERROR 400] \"key\" is a required parameter.".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String q = query.getOrDefault("q", "").trim().toLowerCase(Locale.ROOT);
        List<String> words = q.isEmpty() ? new ArrayList<>() : Arrays.asList(q.split("\\s+"));
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/images/";
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Image image : images) {
            if (!image.tags.containsAll(words)) continue;
            Map<String, Object> hit = new LinkedHashMap<>();
            hit.put("id", images.indexOf(image) + 1);
            hit.put("tags", String.join(", ", image.tags));
            hit.put("previewURL", base + image.file);
            hit.put("largeImageURL", base + image.file);
            hit.put("views", image.views);
            hits.add(hit);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("total", hits.size());
        body.put("totalHits", hits.size());
        body.put("hits", hits);
        send(exchange, 200, "application/json; charset=utf-8", new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private void image(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/images/".length());
        File file = new File(folder, name);
        if (name.contains("/") || !name.endsWith(".png") || !file.isFile()) {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public PixabayServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        File folder = new File(args.length > 1 ? args[1] : "stubs/pixabay");
        new PixabayServer(port, folder).start();
        System.out.println("Pixabay stand-in on http://127.0.0.1:" + port + "/ with the images in " + folder);
    }
}
