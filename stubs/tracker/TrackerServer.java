package tracker;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the tracker server (tracker-one.example and tracker-two.example), which cannot be
 * had here: a loopback HTTP server. The gate /api?pkg=P answers {"code":1} for a package whose
 * reporting is open and {"code":0} for any other; every request is recorded, and each
 * /api/game/CHANNEL report is answered, or failed while failReports is set. Once started, https
 * requests for the two hosts go to it over plain HTTP on 127.0.0.1; every other URL stays with the
 * JDK's own handlers.
 */
public class TrackerServer {
    private static final List<String> HOSTS = Arrays.asList("tracker-one.example", "tracker-two.example");
    private static final URL HTTPS = jdkUrl("https://localhost/");
    private static volatile TrackerServer current;

    /** Packages whose reporting is open. */
    public final Set<String> openPackages = ConcurrentHashMap.newKeySet();
    /** Each request received, as path?query. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    public volatile boolean failReports;
    private final HttpServer server;

    private TrackerServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api", this::handle);
        server.start();
    }

    /** Starts a server and sends the tracker hosts' requests to it. */
    public static synchronized TrackerServer start() throws IOException {
        if (current == null) {
            URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? new Redirect() : null);
        } else {
            current.stop();
        }
        current = new TrackerServer();
        return current;
    }

    public void stop() {
        server.stop(0);
    }

    /** The reports received for a channel (hw, op, vi), as their queries. */
    public List<String> reports(String channel) {
        List<String> found = new CopyOnWriteArrayList<>();
        for (String request : requests) {
            if (request.startsWith("/api/game/" + channel + "?")) {
                found.add(request.substring(request.indexOf('?') + 1));
            }
        }
        return found;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        requests.add(path + "?" + query);
        int status = 200;
        String body = "{\"code\":1}";
        if (path.equals("/api")) {
            String pkg = query != null && query.startsWith("pkg=") ? query.substring(4) : "";
            body = "{\"code\":" + (openPackages.contains(pkg) ? 1 : 0) + "}";
        } else if (!path.startsWith("/api/game/") || failReports) {
            status = path.startsWith("/api/game/") ? 500 : 404;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static URL jdkUrl(String spec) {
        try {
            return new URL(spec);
        } catch (MalformedURLException e) {
            throw new IllegalStateException(e);
        }
    }

    private static class Redirect extends URLStreamHandler {
        @Override
        protected URLConnection openConnection(URL url) throws IOException {
            TrackerServer server = current;
            if (server != null && HOSTS.contains(url.getHost())) {
                return new URL("http", "127.0.0.1", server.server.getAddress().getPort(), url.getFile()).openConnection();
            }
            // A URL made against one that the JDK's handler made keeps that handler.
            return new URL(HTTPS, url.toString()).openConnection();
        }
    }
}
