// Stand-in for the MCLeaks web API.
package stub;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class MCLeaksApi {
    public static HttpServer start(int port, Map<String, String> accounts) throws IOException {
        Set<String> blocked = new HashSet<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);

        server.createContext("/", exchange -> {
            String[] path = exchange.getRequestURI().getPath().split("/");
            String account = accounts.get(path[2]);
            byte[] body = (path[1].equals("isblocked")
                    ? "{\"code\":102,\"result\":" + blocked.contains(path[2]) + "}"
                    : "{\"code\":" + (account == null ? 101 : blocked.add(account) ? 104 : 103) + "}")
                    .getBytes();

            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();

        return server;
    }
}
