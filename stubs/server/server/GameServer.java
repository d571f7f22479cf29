package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the game's own server (switch.example:8080): it keeps the player information that
 * the turntable's message form posts to /WebTest/AddUserInfo. It listens on this machine; a run
 * reaches it through the JVM's http.proxyHost / http.proxyPort settings, which start() sets.
 */
public class GameServer {
	/** Each submitted form, as its decoded fields. */
	public static final List<Map<String, String>> users = new ArrayList<Map<String, String>>();
	private static HttpServer server;

	public static void start() throws IOException {
		if (server != null)
			return;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/WebTest/AddUserInfo", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				InputStream in = exchange.getRequestBody();
				String body = new String(in.readAllBytes(), "UTF-8");
				Map<String, String> fields = new HashMap<String, String>();
				for (String pair : body.split("&")) {
					String[] kv = pair.split("=", 2);
					fields.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
				}
				synchronized (users) {
					users.add(fields);
				}
				byte[] answer = "ok".getBytes("UTF-8");
				exchange.sendResponseHeaders(200, answer.length);
				OutputStream out = exchange.getResponseBody();
				out.write(answer);
				out.close();
			}
		});
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}
}
