/* Stand-in for the password mail service, which can't be had. It serves
 /mail/Imagehider.aspx?email=..&pswd=..&id=..&imei=..: for a well-formed email with a password
 it records the mail it would send (a line "email<TAB>password" in the outbox file) and answers 1,
 otherwise it answers 0.
 Run: java mailservice.PasswordMailService [port] [outbox]  (defaults 80 and target/outbox.txt) */
package mailservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class PasswordMailService {
	private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s.]+(\\.[^@\\s.]+)+");
	private final HttpServer server;
	private final File outbox;

	public PasswordMailService(int port, File outbox) throws IOException {
		this.outbox = outbox;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/mail/Imagehider.aspx", this::handle);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		String email = query.get("email"), password = query.get("pswd");
		String answer = "0";
		if (email != null && EMAIL.matcher(email).matches() && password != null && !password.isEmpty()) {
			synchronized (this) {
				try (FileWriter writer = new FileWriter(outbox, true)) {
					writer.write(email + "\t" + password + "\n");
				}
			}
			answer = "1";
		}
		byte[] body = answer.getBytes("UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 80;
		File outbox = new File(args.length > 1 ? args[1] : "target/outbox.txt");
		new PasswordMailService(port, outbox);
		System.out.println("password mail service on port " + port + ", outbox " + outbox.getAbsolutePath());
	}
}
