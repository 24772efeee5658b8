/*
 * Stand-in for the campaign domains server: HTTPS on 127.0.0.1:443 (keyStore setting). GET
 * /<campaign id> answers the site that campaigns.properties gives, or 404.
 */
package domains;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileReader;
import java.net.InetSocketAddress;
import java.util.Properties;

import javax.net.ssl.SSLContext;

public class DomainsServer {

    public static HttpsServer start() throws Exception {
        Properties sites = new Properties();
        sites.load(new FileReader("stubs/domains/campaigns.properties"));
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        server.createContext("/", exchange -> {
            String site = sites.getProperty(exchange.getRequestURI().getPath().substring(1), "");
            exchange.sendResponseHeaders(site.isEmpty() ? 404 : 200, site.length());
            exchange.getResponseBody().write(site.getBytes());
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        start();
    }
}
