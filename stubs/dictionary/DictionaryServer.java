// Stand-in for the online dictionary service that DictionaryApi calls (it can't be had here): a
// small local HTTP server that looks words up in a plain word file (stubs/dictionary/words.txt)
// and answers GET api/v2/entries/<language code>/<word> in the JSON shape the app parses: a list
// of entries {word, phonetic, origin, meanings: [{partOfSpeech, definitions: [{definition,
// example, synonyms}]}]}, or 404 with {title, message} for a word it doesn't know. The app finds
// it through the setting dictionary.base.url (default http://127.0.0.1:8090/).
// Run: java dictionary.DictionaryServer [port] [word file]
package dictionary;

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

public final class DictionaryServer {
    private static final String PATH = "/api/v2/entries/";

    /** Entries by lower-case word, each in the reply's JSON shape. */
    private final Map<String, Map<String, Object>> entries = new HashMap<>();
    private final HttpServer server;

    /**
     * The word file: a line "word | phonetic | origin" starts an entry; each line after it
     * "- part of speech | definition | example | synonym, synonym" adds a definition; # starts a
     * comment.
     */
    public DictionaryServer(int port, File words) throws IOException {
        Map<String, Object> entry = null;
        for (String line : Files.readAllLines(words.toPath(), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            if (line.startsWith("-")) {
                String[] f = fields(line.substring(1), 4);
                Map<String, Object> definition = new LinkedHashMap<>();
                definition.put("definition", f[1]);
                definition.put("example", f[2].isEmpty() ? null : f[2]);
                definition.put("synonyms", f[3].isEmpty() ? new ArrayList<String>() : Arrays.asList(f[3].split("\\s*,\\s*")));
                meaning(entry, f[0]).add(definition);
            } else {
                String[] f = fields(line, 3);
                entry = new LinkedHashMap<>();
                entry.put("word", f[0]);
                entry.put("phonetic", f[1]);
                entry.put("origin", f[2]);
                entry.put("meanings", new ArrayList<Map<String, Object>>());
                entries.put(f[0].toLowerCase(Locale.ROOT), entry);
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::answer);
    }

    private static String[] fields(String line, int count) {
        String[] parts = line.split("\\|", -1);
        String[] f = new String[count];
        for (int i = 0; i < count; i++) f[i] = i < parts.length ? parts[i].trim() : "";
        return f;
    }

    /** The definitions list of the entry's meaning for this part of speech, added if new. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> meaning(Map<String, Object> entry, String partOfSpeech) {
        List<Map<String, Object>> meanings = (List<Map<String, Object>>) entry.get("meanings");
        for (Map<String, Object> meaning : meanings) {
            if (meaning.get("partOfSpeech").equals(partOfSpeech)) return (List<Map<String, Object>>) meaning.get("definitions");
        }
        Map<String, Object> meaning = new LinkedHashMap<>();
        meaning.put("partOfSpeech", partOfSpeech);
        meaning.put("definitions", new ArrayList<Map<String, Object>>());
        meanings.add(meaning);
        return (List<Map<String, Object>>) meaning.get("definitions");
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        Object body;
        int status = 200;
        String[] parts = path.startsWith(PATH) ? path.substring(PATH.length()).split("/") : new String[0];
        Map<String, Object> entry = parts.length == 2 && parts[0].equals("en")
                ? entries.get(URLDecoder.decode(parts[1], "UTF-8").toLowerCase(Locale.ROOT)) : null;
        if (entry != null) {
            body = List.of(entry);
        } else {
            status = 404;
            Map<String, String> error = new LinkedHashMap<>();
            error.put("title", "No Definitions Found");
            error.put("message", parts.length == 2
                    ? "No definitions were found for \"" + URLDecoder.decode(parts[1], "UTF-8") + "\" in " + parts[0] + "."
                    : "Unknown address " + path + ".");
            body = error;
        }
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public DictionaryServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        File words = new File(args.length > 1 ? args[1] : "stubs/dictionary/words.txt");
        new DictionaryServer(port, words).start();
        System.out.println("dictionary server on http://127.0.0.1:" + port + "/ with " + words);
    }
}
