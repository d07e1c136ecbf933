package celebrity;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Stand-in for the celebrity list sites (www.ranker.com/list-of/people and tw.weibo.com/vip/2),
 * which can't be had here. On 127.0.0.1 port 80, where the test JVM's hosts file (stubs/hosts)
 * points those names, it serves each list page in its site's format with the names of the page's
 * section of the data file (stubs/celebrity/names.txt; none for an unknown page), and a JPEG
 * picture for each name.
 */
public final class CelebrityServer {
	private static HttpServer server;
	private static File dataFile;

	/** Serves the names of the given data file; waits while another process holds port 80. */
	public static synchronized void start(File data) throws IOException, InterruptedException {
		dataFile = data;
		for (int tries = 0; server == null; tries++) {
			try {
				server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
			} catch (BindException e) {
				if (tries == 120) throw e;
				Thread.sleep(500);
			}
		}
		server.createContext("/", CelebrityServer::handle);
		server.start();
	}

	public static synchronized void stop() {
		if (server != null) server.stop(0);
		server = null;
	}

	private static void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
		byte[] body = null;
		String type = "text/html; charset=UTF-8";
		if (path.startsWith("/picture/")) {
			// /picture/<page path>/<n>.jpg: the picture of name n of that page
			int slash = path.lastIndexOf('/');
			List<String> names = names(path.substring(8, slash));
			int n = Integer.parseInt(path.substring(slash + 1, path.length() - 4));
			if (n >= 1 && n <= names.size()) {
				body = picture(names.get(n - 1));
				type = "image/jpeg";
			}
		} else {
			body = page(path, host).getBytes(StandardCharsets.UTF_8);
		}
		if (body == null) {
			exchange.sendResponseHeaders(404, -1);
		} else {
			exchange.getResponseHeaders().set("Content-Type", type);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		}
		exchange.close();
	}

	/** The list page: numbered items, each a picture URL and a name, in the site's markup. */
	private static String page(String path, String host) throws IOException {
		StringBuilder html = new StringBuilder("<html><body><ul>\n");
		List<String> names = names(path);
		for (int i = 1; i <= names.size(); i++) {
			String picture = host + "/picture" + path + "/" + i + ".jpg";
			if (path.equals("/vip/2")) {
				html.append("<li sort=\"" + i + "\"><img src=\"" + picture + "\" />\n<label class=\"user_screen_name\">" + names.get(i - 1) + "</label></li>\n");
			} else {
				html.append("<li><img src=\"" + picture + "\">\n<span><span>#</span>" + i + "</span><a class=\"name\" href=\"#" + i + "\">" + names.get(i - 1) + "</a></li>\n");
			}
		}
		return html.append("</ul></body></html>\n").toString();
	}

	/** The names under the line "path" of the data file, up to the next line that starts with '/'. */
	private static List<String> names(String path) throws IOException {
		List<String> names = new ArrayList<String>();
		String section = null;
		for (String line : Files.readAllLines(dataFile.toPath(), StandardCharsets.UTF_8)) {
			if (line.startsWith("/")) {
				section = line.trim();
			} else if (path.equals(section) && !line.trim().isEmpty()) {
				names.add(line.trim());
			}
		}
		return names;
	}

	/** A 96x96 JPEG in a colour made from the name. */
	private static byte[] picture(String name) throws IOException {
		BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
		Graphics graphics = image.getGraphics();
		graphics.setColor(new Color(name.hashCode() & 0xffffff));
		graphics.fillRect(0, 0, 96, 96);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "jpg", out);
		return out.toByteArray();
	}
}
