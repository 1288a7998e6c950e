// Stand-in for the game's HTTP server (port 3999): keeps its state in memory.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

public class GameServer {
	static final long WEEK = 7L * 24 * 3600 * 1000;
	static boolean started;
	static Set<String> online = new HashSet<String>();
	static Map<Integer, Integer> levels = new HashMap<Integer, Integer>();
	static Set<String> users = new HashSet<String>();
	static Map<String, long[]> cards = new HashMap<String, long[]>();// imei -> {endTime, 领取日}
	static Map<String, String> codes = new HashMap<String, String>();// 兑换码 -> "gold,diamonds,equipId"
	static Set<String> used = new HashSet<String>();// imei+" "+code

	public static synchronized void start() {
		if (started) return;
		HttpServer s;
		try {
			s = HttpServer.create(new InetSocketAddress("127.0.0.1", 3999), 0);
			File f = new File("stubs/server/codes.txt");
			if (f.exists())
				for (String line : Files.readAllLines(f.toPath())) {
					String[] p = line.trim().split("\\s+");
					if (p.length == 2) codes.put(p[0], p[1]);
				}
		} catch (BindException e) {
			return;
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		s.createContext("/", GameServer::handle);
		s.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "GameServer");
			t.setDaemon(true);
			return t;
		}));
		s.start();
		started = true;
	}

	public static void main(String[] args) throws InterruptedException {
		start();
		Thread.currentThread().join();
	}

	/** 仅供测试：周卡的领取日退回一天，如同过了一天 */
	public static synchronized void nextDayForTest() {
		for (long[] c : cards.values()) c[1]--;
	}

	static void handle(HttpExchange ex) throws IOException {
		Map<String, String> p = new HashMap<String, String>();
		String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String kv : body.split("&")) {
			int i = kv.indexOf('=');
			if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
		}
		String json = reply(ex.getRequestURI().getPath(), p);
		byte[] b = json == null ? new byte[0] : json.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		ex.getResponseHeaders().set("Cache-Control", "no-cache, no-store");
		ex.sendResponseHeaders(json == null ? 404 : 200, json == null ? -1 : b.length);
		OutputStream os = ex.getResponseBody();
		os.write(b);
		os.close();
	}

	static synchronized String reply(String path, Map<String, String> p) {
		String imei = p.get("imei");
		long now = System.currentTimeMillis(), today = LocalDate.now().toEpochDay();
		long[] card = cards.get(imei);
		boolean open = card != null && card[0] > now;
		switch (path) {
		case "/addonlinenumber":
			online.add(imei);
			return "{\"state\":1}";
		case "/getonlinenumber":
			return "{\"onlineNumber\":" + online.size() + "}";
		case "/addlevelnenumber":
		case "/getlevelnenumber":
			int id = Integer.parseInt(p.get("levelID"));
			int n = levels.getOrDefault(id, 0);
			if (path.equals("/addlevelnenumber")) levels.put(id, ++n);
			return "{\"levelID\":" + id + ",\"levelUserNumber\":" + n + "}";
		case "/createuser":
			users.add(imei);
			return "{\"state\":1}";
		case "/getweekcardstate":
			if (!open) return "{\"state\":0}";
			return "{\"state\":1,\"getState\":" + (card[1] != today ? 1 : 0) + ",\"endTime\":" + card[0] + "}";
		case "/createweekcard":
			cards.put(imei, new long[] { now + WEEK, today });// 开通当天算已领取
			return "{\"state\":1}";
		case "/getweekcardany":
			if (!open || card[1] == today) return "{\"state\":0}";
			card[1] = today;
			return "{\"state\":1}";
		case "/getpackage":
			String code = p.get("activate"), gift = codes.get(code);
			if (gift == null || !used.add(imei + " " + code)) return "{\"state\":0}";
			return "{\"state\":1,\"activate\":\"" + gift + "\"}";
		}
		return null;
	}
}
