// Stand-in for the WhutMap map server (see README): answers MapServerData's *.php requests from
// tab-separated tables, as compact JSON arrays. Run: java stubs/mapserver/MapServer.java PORT DATADIR
package mapserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MapServer {
	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]), args[1]);
		System.out.println("map server on port " + server.getAddress().getPort());
	}

	public static HttpServer start(int port, String dataDir) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/whutmap/", exchange -> answer(exchange, dataDir));
		server.start();
		return server;
	}

	private static void answer(HttpExchange exchange, String dataDir) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> query = new HashMap<String, String>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			String[] kv = pair.split("=", 2);
			query.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", StandardCharsets.UTF_8));
		}
		List<Map<String, String>> rows;
		switch (path.substring(path.lastIndexOf('/') + 1)) {
		case "mapway_list.php":
			String column = query.get("list");
			Set<String> values = new LinkedHashSet<String>();
			for (Map<String, String> row : table(dataDir, query.get("table"))) {
				values.add(row.get(column));
			}
			rows = new ArrayList<Map<String, String>>();
			for (String value : values) {
				rows.add(Map.of(column, value));
			}
			break;
		case "mapway_select.php":
			rows = select(table(dataDir, "mapway"), "car", query.get("car"));
			break;
		case "mapdata_select.php":
			rows = table(dataDir, "mapdata");
			break;
		case "mapversion_select.php":
			rows = select(table(dataDir, "mapversion"), "app_name", query.get("app_name"));
			break;
		default:
			rows = null;
		}
		byte[] body = rows == null ? new byte[0] : json(rows).getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(rows == null ? 404 : 200, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	// The rows of DATADIR/NAME.tsv, keyed by its header row; an unknown table has none
	private static List<Map<String, String>> table(String dataDir, String name) throws IOException {
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		if (!List.of("mapdata", "mapway", "mapversion").contains(name)) {
			return rows;
		}
		List<String> lines = Files.readAllLines(Paths.get(dataDir, name + ".tsv"));
		String[] header = lines.get(0).split("\t");
		for (String line : lines.subList(1, lines.size())) {
			String[] cells = line.split("\t", -1);
			Map<String, String> row = new LinkedHashMap<String, String>();
			for (int i = 0; i < header.length; i++) {
				row.put(header[i], i < cells.length ? cells[i] : "");
			}
			rows.add(row);
		}
		return rows;
	}

	private static List<Map<String, String>> select(List<Map<String, String>> rows, String column,
			String value) {
		rows.removeIf(row -> !row.get(column).equals(value));
		return rows;
	}

	// [{"k":"v"},...] with no spaces, non-ASCII escaped; no rows give an empty text
	private static String json(List<Map<String, String>> rows) {
		if (rows.isEmpty()) {
			return "";
		}
		StringBuilder out = new StringBuilder("[");
		for (Map<String, String> row : rows) {
			out.append(out.length() > 1 ? ",{" : "{");
			for (Map.Entry<String, String> cell : row.entrySet()) {
				out.append(out.charAt(out.length() - 1) == '{' ? "" : ",");
				out.append(string(cell.getKey())).append(':').append(string(cell.getValue()));
			}
			out.append('}');
		}
		return out.append(']').toString();
	}

	private static String string(String text) {
		StringBuilder out = new StringBuilder("\"");
		for (char c : text.toCharArray()) {
			if (c == '"' || c == '\\') {
				out.append('\\').append(c);
			} else if (c < 0x20 || c > 0x7e) {
				out.append(String.format("\\u%04x", (int) c));
			} else {
				out.append(c);
			}
		}
		return out.append('"').toString();
	}
}
