/*
 * Stand-in for the Aliyun OSS server, which cannot be had here; for tests and tries only, not part of the server.
 * Keeps objects in memory: PUT /<bucket>/<key> keeps the body and its content type, GET /<bucket>/<key> returns them,
 * 404 when missing. No signature is checked.
 * Run: java stubs/OssServer.java <port>   (port 0 takes a free one; the port in use is printed)
 */
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OssServer {

    record StoredObject(String contentType, byte[] body) {
    }

    public static void main(String[] args) throws IOException {
        Map<String, StoredObject> objects = new ConcurrentHashMap<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            StoredObject stored = objects.get(path);
            // Any method but PUT, DELETE included, is served like a GET here, unlike OSS, where
            // DELETE removes the object.
            if ("PUT".equals(exchange.getRequestMethod())) {
                String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
                objects.put(path, new StoredObject(contentType, exchange.getRequestBody().readAllBytes()));
                exchange.sendResponseHeaders(200, -1);
            } else if (stored == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                if (stored.contentType() != null) {
                    exchange.getResponseHeaders().set("Content-Type", stored.contentType());
                }
                exchange.sendResponseHeaders(200, stored.body().length);
                exchange.getResponseBody().write(stored.body());
            }
            exchange.close();
        });
        server.start();
        System.out.println("OSS stand-in listening on http://127.0.0.1:" + server.getAddress().getPort());
    }
}
