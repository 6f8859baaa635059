// Stand-in for the app's catalog server (www.apps-catalog.example/icons/), which can't be had here. It answers
// conta.php and importavalori.php from a tab-separated file of apps (name, icon file, stars, link) and serves the
// icons beside that file, on 127.0.0.1 port 80; stubs/hosts points the app's host name at it. Tests start and stop it.
package catalog;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CatalogServer {

	public static final String APPS = "stubs/server/catalog/apps.tsv";
	private static final String HOST = "http://www.apps-catalog.example";

	private final HttpServer server;
	private final List<String[]> apps = new ArrayList<String[]>();
	private final File root = new File(APPS).getParentFile();

	public CatalogServer(String appsFile) throws IOException {
		for (String line : Files.readAllLines(new File(appsFile).toPath(), StandardCharsets.UTF_8)) {
			if (!line.isEmpty()) {
				apps.add(line.split("\t"));
			}
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/icons/", this::handle);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		byte[] body;
		try {
			if (path.equals("/icons/conta.php")) {
				body = new JSONArray().put(new JSONObject().put("rec", String.valueOf(apps.size()))).toString().getBytes(StandardCharsets.UTF_8);
			} else if (path.equals("/icons/importavalori.php")) {
				body = fourAppsFrom(position(exchange.getRequestBody())).toString().getBytes(StandardCharsets.UTF_8);
			} else {
				File icon = new File(root, path.substring(1));
				body = icon.isFile() ? Files.readAllBytes(icon.toPath()) : null;
			}
		} catch (JSONException | RuntimeException e) {
			body = null;
		}
		if (body == null) {
			exchange.sendResponseHeaders(404, -1);
		} else {
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
		}
		exchange.close();
	}

	private static int position(InputStream form) throws IOException {
		for (String field : new String(form.readAllBytes(), StandardCharsets.UTF_8).split("&")) {
			if (field.startsWith("pos=")) {
				return Integer.parseInt(URLDecoder.decode(field.substring(4), "UTF-8").trim());
			}
		}
		return 0;
	}

	private JSONArray fourAppsFrom(int pos) throws JSONException {
		JSONArray list = new JSONArray();
		for (int i = pos; i < pos + 4 && i < apps.size(); i++) {
			String[] app = apps.get(i);
			list.put(new JSONObject().put("nomeapp", app[0]).put("nomeicon", HOST + "/icons/" + app[1]).put("voto", app[2]).put("linkurl", app[3]));
		}
		return list;
	}
}
