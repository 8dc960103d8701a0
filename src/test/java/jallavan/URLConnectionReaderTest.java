/*
 * Checks the ODX lookup on a SQLite log in a temporary folder and the score report sent by
 * URLConnectionReader.invia, which the test catches by setting a local HTTP server as the proxy.
 */
package jallavan;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class URLConnectionReaderTest {

	@TempDir
	Path cartella;

	/**
	 * Points nomeDbLog at log.db and calls trovaOdx first, which creates the qso table and must
	 * find it empty; the arguments are then read in pairs of callsign and km, so their count must
	 * be even.
	 */
	void log(String... qso) throws Exception{
		variabiliGlobali.nomeDbLog = cartella.resolve("log.db").toString();
		assertEquals("", gestione_db.trovaOdx());
		try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + variabiliGlobali.nomeDbLog);
				var ps = c.prepareStatement("INSERT INTO qso (callsign, qrb) VALUES (?, ?)")){
			for (int i = 0; i < qso.length; i += 2){
				ps.setString(1, qso[i]);
				ps.setInt(2, Integer.parseInt(qso[i + 1]));
				ps.executeUpdate();
			}
		}
	}

	@Test
	void trovaOdxPrendeIlQsoPiuLontano() throws Exception{
		log("S51A", "350", "9A1B", "712", "I1C", "90");
		// 712 is the largest of 350, 712 and 90, so 9A1B is the ODX.
		assertEquals("&odx=9A1B&odxkm=712", gestione_db.trovaOdx());
	}

	@Test
	void trovaOdxSuLogVuoto() throws Exception{
		variabiliGlobali.nomeDbLog = cartella.resolve("vuoto.db").toString();
		assertEquals("", gestione_db.trovaOdx());
		// Opening the connection creates the database file even when no QSO is stored.
		assertTrue(new File(variabiliGlobali.nomeDbLog).exists());
	}

	@Test
	void inviaMandaIlPunteggioAlServizio() throws Exception{
		List<String> richieste = new ArrayList<>();
		// Port 0 lets the system choose a free port, which is read back for the proxy setting.
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", ex -> {
			richieste.add(ex.getRequestURI().toString());
			ex.sendResponseHeaders(200, -1);
			ex.close();
		});
		server.start();
		// Through a proxy the request line carries the absolute URL, so the recorded URI is the
		// whole address.
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		try {
			log("S51A", "600");
			variabiliGlobali.callContest = "I0ABC";
			variabiliGlobali.locContest = "JN61FW";
			variabiliGlobali.serialeContest = 25;
			variabiliGlobali.totQrb = 4321;
			variabiliGlobali.freqContest = 432;
			URLConnectionReader.invia("");
			variabiliGlobali.freqContest = 433;
			URLConnectionReader.invia("");
		} finally {
			server.stop(0);
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
		}
		// qso is serialeContest minus one, so 25 becomes 24, and 432 MHz is expected as qrgindex
		// 4.
		assertEquals("http://slovhf.net/rezults.php?call=I0ABC&lokator=JN61FW&qso=24&km=4321&odx=S51A&odxkm=600&qrgindex=4&gazda=N0CALL&pid=YOUR_APP_ID", richieste.get(0));
		// For 433 the test expects qrgindex to be sent empty.
		assertTrue(richieste.get(1).contains("&qrgindex=&"), richieste.get(1));
	}
}
