/*
 * Stand-in for the app's backend server (the real one cannot be had): a small HTTP server on
 * 127.0.0.1 with real logic over in-memory state (State), serving the 33 endpoints
 * POST /app/quiz_game/v1/<path> and the pages they link to (Api).
 *
 * Run: main starts it on the port of system property stubs.server.port (default 8080) and prints
 * its URL. Tests: Main.start(0) starts it on a free port; url()/port() tell where, stop() ends it.
 * Other settings are listed in State.
 */
package stubserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

public final class Main {
    private final HttpServer server;

    private Main(HttpServer server) {
        this.server = server;
    }

    public static void main(String[] args) throws IOException {
        Main main = start(Integer.getInteger("stubs.server.port", 8080));
        System.out.println("stub server listening on " + main.url());
    }

    public static Main start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        Api api = new Api(new State());
        server.createContext(Api.PREFIX, api::api);
        server.createContext("/pages/", api::page);
        server.start();
        return new Main(server);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }
}
