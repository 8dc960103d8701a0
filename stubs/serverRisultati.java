/*
 * Stand-in for the results web service that URLConnectionReader.invia reports to, which cannot be
 * reached from here. Run it with `java stubs/serverRisultati.java <port>` and start the program
 * with -Dhttp.proxyHost=localhost -Dhttp.proxyPort=<port>: every request then arrives here.
 * GET /rezults.php keeps the latest report of each call and qrgindex, prints it, and replies with
 * the standings of that qrgindex computed from the reports held, by km and then by QSOs.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class serverRisultati {

	static final Map<String, Map<String, String>> rapporti = new HashMap<>();

	public static void main(String[] args) throws Exception{
		HttpServer server = HttpServer.create(new InetSocketAddress(Integer.parseInt(args[0])), 0);
		server.createContext("/rezults.php", serverRisultati::rezults);
		server.start();
		System.out.println("Server risultati in ascolto sulla porta " + args[0]);
	}

	static synchronized void rezults(HttpExchange ex) throws java.io.IOException{
		Map<String, String> r = new HashMap<>();
		String query = ex.getRequestURI().getRawQuery();
		for (String coppia : (query == null ? "" : query).split("&")){
			String[] kv = coppia.split("=", 2);
			if (kv.length == 2){
				r.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
			}
		}
		String qrg = r.getOrDefault("qrgindex", "");
		rapporti.put(r.get("call") + "|" + qrg, r);
		System.out.println("Rapporto: " + r);

		List<Map<String, String>> classifica = new ArrayList<>();
		for (Map<String, String> x : rapporti.values()){
			if (qrg.equals(x.getOrDefault("qrgindex", ""))){
				classifica.add(x);
			}
		}
		classifica.sort(Comparator.comparingLong((Map<String, String> x) -> numero(x.get("km")))
				.thenComparingLong(x -> numero(x.get("qso"))).reversed());
		StringBuilder sb = new StringBuilder("Classifica qrgindex " + qrg + "\n");
		int pos = 1;
		for (Map<String, String> x : classifica){
			sb.append(pos++).append(" ").append(x.get("call")).append(" ").append(x.get("lokator"))
				.append(" qso ").append(x.get("qso")).append(" km ").append(x.get("km"))
				.append(x.containsKey("odx") ? " odx " + x.get("odx") + " " + x.get("odxkm") + " km" : "").append("\n");
		}
		System.out.print(sb);
		byte[] risposta = sb.toString().getBytes(StandardCharsets.UTF_8);
		ex.sendResponseHeaders(200, risposta.length);
		ex.getResponseBody().write(risposta);
		ex.close();
	}

	static long numero(String s){
		try {
			return Long.parseLong(s);
		} catch (NumberFormatException | NullPointerException e){
			return 0;
		}
	}
}
