/*
 * A stand-in for the web server of http://spinrdf.org/spin, which no machine here reaches.
 * A small HTTP server on loopback: it answers GET with the file under stubs/docs named by the request's path
 * (the host is ignored), 404 otherwise. The programs reach it through the JVM's proxy settings.
 * Start from the project root: java stubs/DocServer.java 8089
 */

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class DocServer {

    public static void main(String... args) throws IOException {
        Path root = Paths.get("stubs", "docs").toAbsolutePath();
        int port = Integer.parseInt(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            if ("GET".equals(exchange.getRequestMethod()) && file.startsWith(root) && Files.isRegularFile(file)) {
                byte[] body = Files.readAllBytes(file);
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        System.out.println("Serving " + root + " on port " + port);
    }
}
