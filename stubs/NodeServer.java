/*
 * Stand-in for the channel SDK's report server (outside this app): it listens on 127.0.0.1 at the
 * port and path of report_url in src/main/assets/channel.properties, prints each node event it
 * receives and answers 200. Run from the project folder: java stubs/NodeServer.java
 */
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class NodeServer {
    public static void main(String[] args) throws Exception {
        Properties config = new Properties();
        try (InputStream in = new FileInputStream("src/main/assets/channel.properties")) {
            config.load(in);
        }
        URI url = URI.create(config.getProperty("report_url"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", url.getPort()), 0);
        server.createContext(url.getPath(), exchange -> {
            String event = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            System.out.println("node event: " + URLDecoder.decode(event, StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        System.out.println("report server listening at " + url);
    }
}
