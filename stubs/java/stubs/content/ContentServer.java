// Stand-in for the content API that NetworkModule names (see the class comment below).
package stubs.content;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the content API that NetworkModule names (it cannot be had here): serves the JSON
 * files of a folder (stubs/content) over HTTP on loopback.
 * <ul>
 * <li>{@code GET languages} gives languages.json;</li>
 * <li>{@code GET languages/{lang}/X} gives {lang}/X.json, else X.json (structure, pages/..., live);
 * {@code ?page=N} (N > 1) gives X_N.json instead; other query parameters (mode=light) are
 * accepted and ignored;</li>
 * <li>{@code GET img/...} gives a small solid-colour PNG, its colour taken from the name.</li>
 * </ul>
 * Each request's path and query are kept, in order, in {@link #requests}.
 * Each reply carries an ETag; a matching If-None-Match gets 304. The token ${base} in the files
 * becomes this server's own base URL (without the trailing '/').
 */
public class ContentServer {

    private static final Pattern LANGUAGE_PATH = Pattern.compile("languages/([^/]+)/(.+)");
    private static final Pattern PAGE_NUMBER = Pattern.compile("(?:^|&)page=(\\d+)");

    private final File root;
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private ExecutorService executor;

    public ContentServer(File root) {
        this.root = root;
    }

    /**
     * Starts on the given loopback port (0 = any free port) and returns the base URL, ending in '/'.
     */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.start();
        return baseUrl();
    }

    public String baseUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        requests.add(uri.toString());
        String path = uri.getPath().substring(1);
        boolean image = path.startsWith("img/");
        byte[] body = image ? png(path) : json(path, uri.getRawQuery());
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String etag = "\"" + Integer.toHexString(Arrays.hashCode(body)) + "\"";
        exchange.getResponseHeaders().set("ETag", etag);
        if (etag.equals(exchange.getRequestHeaders().getFirst("If-None-Match"))) {
            exchange.sendResponseHeaders(304, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", image ? "image/png" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private byte[] json(String path, String query) throws IOException {
        Matcher page = PAGE_NUMBER.matcher(query != null ? query : "");
        String suffix = page.find() && Integer.parseInt(page.group(1)) > 1 ? "_" + page.group(1) : "";
        Matcher language = LANGUAGE_PATH.matcher(path);
        String[] names = language.matches()
            ? new String[] {language.group(1) + "/" + language.group(2), language.group(2)}
            : new String[] {path};
        for (String name : names) {
            File file = new File(root, name + suffix + ".json");
            if (file.isFile()) {
                String base = baseUrl().substring(0, baseUrl().length() - 1);
                String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                return text.replace("${base}", base).getBytes(StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(16, 9, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (name.hashCode() & 0xbfbfbf);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 9; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
