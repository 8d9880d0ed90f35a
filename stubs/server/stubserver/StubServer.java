package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared plumbing of the two stand-in servers (BackendStub, BaiduStub): a JDK HttpServer on
 * 127.0.0.1 that logs each request line and hands the request to {@link #handle}.
 */
public abstract class StubServer {

    /** One incoming request: method, path without the leading '/', query and body. */
    static final class Request {
        final String method;
        final String path;
        final String rawQuery;
        final Map<String, String> query;
        final String body;
        final HttpExchange exchange;

        Request(HttpExchange ex, String body) {
            this.exchange = ex;
            this.method = ex.getRequestMethod();
            this.path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            this.rawQuery = ex.getRequestURI().getRawQuery();
            this.query = parseForm(rawQuery);
            this.body = body;
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }
    }

    /** An answer: HTTP status, content type and bytes. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] bytes;

        Reply(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }

        static Reply json(int status, Object o) {
            return new Reply(status, "application/json; charset=utf-8", Json.write(o).getBytes(StandardCharsets.UTF_8));
        }

        static Reply text(int status, String type, String s) {
            return new Reply(status, type, s.getBytes(StandardCharsets.UTF_8));
        }
    }

    private HttpServer server;
    private ExecutorService executor;
    // "METHOD path" → how many such requests came in
    private final Map<String, Integer> hits = new ConcurrentHashMap<>();

    protected abstract Reply handle(Request r) throws Exception;

    void listen(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", ex -> {
            try {
                Request r = new Request(ex, new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
                System.out.println(getClass().getSimpleName() + ": " + r.method + " " + ex.getRequestURI());
                hits.merge(r.method + " " + r.path, 1, Integer::sum);
                Reply reply;
                try {
                    reply = handle(r);
                } catch (Exception e) {
                    e.printStackTrace();
                    reply = Reply.text(500, "text/plain; charset=utf-8", String.valueOf(e));
                }
                ex.getResponseHeaders().set("Content-Type", reply.type);
                ex.sendResponseHeaders(reply.status, reply.bytes.length == 0 ? -1 : reply.bytes.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(reply.bytes);
                }
            } finally {
                ex.close();
            }
        });
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** How many requests "METHOD path" (path without the leading '/') this server has had. */
    public int hits(String route) {
        return hits.getOrDefault(route, 0);
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Parses a=b&c=d (query string or form body), URL-decoded; the first of repeated keys wins. */
    static Map<String, String> parseForm(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            m.putIfAbsent(k, v);
        }
        return m;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
