package kr.co.brarotia.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for the game's version-check server (a plain local server; the real one is not rebuilt).
 * PlayState_INTRO posts {"package_name", "store"} to GameInfo.VERSION_CHECK_REQUEST_URL, that is
 * API_MAIN_URL (system property matgo.api_main_url) + "/matgo/version_check.php".
 *
 * POST /matgo/version_check.php answers
 *   {"result_code":"200", "result_msg":"success", "result_data":{"main_version", "sub_version",
 *    "ad_viewable", "ad_title", "banner_uri", "download_uri", "checksum"}}
 * with the values below; GET /banner serves the banner file, and banner_uri points there.
 * The game asks for an update when main_version or sub_version is above 21, shows the house ad
 * when ad_viewable is 1, and fetches the banner again when checksum differs from the saved one.
 *
 * Usage (after mvn compile), listening on 127.0.0.1 only; port 0 picks a free port:
 *   java -cp target/classes kr.co.brarotia.stubs.VersionCheckServer
 *        port main_version sub_version ad_viewable banner_file download_uri checksum [ad_title]
 * then start the game with -Dmatgo.api_main_url=http://127.0.0.1:port
 */
public class VersionCheckServer {
	public volatile int mainVersion = 21;
	public volatile int subVersion = 21;
	public volatile int adViewable = 0;
	public volatile String adTitle = "AD";
	public volatile String bannerFile = "";
	public volatile String downloadUri = "";
	public volatile int checksum = 0;

	private final HttpServer server;

	public VersionCheckServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		server.createContext("/matgo/version_check.php", this::versionCheck);
		server.createContext("/banner", this::banner);
		server.start();
	}

	public String address() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void versionCheck(HttpExchange exchange) throws IOException {
		try (InputStream in = exchange.getRequestBody()) {
			in.readAllBytes();
		}
		String body = "{\"result_code\":\"200\",\"result_msg\":\"success\",\"result_data\":{"
				+ "\"main_version\":" + mainVersion + ",\"sub_version\":" + subVersion
				+ ",\"ad_viewable\":" + adViewable + ",\"ad_title\":" + quote(adTitle)
				+ ",\"banner_uri\":" + quote(address() + "/banner")
				+ ",\"download_uri\":" + quote(downloadUri) + ",\"checksum\":" + checksum + "}}";
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		send(exchange, 200, body.getBytes("UTF-8"));
	}

	private void banner(HttpExchange exchange) throws IOException {
		byte[] data;
		try {
			data = Files.readAllBytes(Paths.get(bannerFile));
		} catch (IOException e) {
			send(exchange, 404, new byte[0]);
			return;
		}
		exchange.getResponseHeaders().set("Content-Type", "image/png");
		send(exchange, 200, data);
	}

	private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
		exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static String quote(String s) {
		return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	public static void main(String[] args) throws IOException {
		if (args.length < 7) {
			System.err.println("usage: VersionCheckServer port main_version sub_version ad_viewable"
					+ " banner_file download_uri checksum [ad_title]");
			System.exit(2);
		}
		VersionCheckServer s = new VersionCheckServer(Integer.parseInt(args[0]));
		s.mainVersion = Integer.parseInt(args[1]);
		s.subVersion = Integer.parseInt(args[2]);
		s.adViewable = Integer.parseInt(args[3]);
		s.bannerFile = args[4];
		s.downloadUri = args[5];
		s.checksum = Integer.parseInt(args[6]);
		if (args.length > 7) s.adTitle = args[7];
		System.out.println("version check stand-in on " + s.address() + "/matgo/version_check.php");
	}
}
