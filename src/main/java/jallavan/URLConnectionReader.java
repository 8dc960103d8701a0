/*
 * Reports the contest score to a results web service: invia maps the global contest frequency to a
 * band index, takes an extra fragment from gestione_db, builds a query URL from the globals and
 * sends a GET whose reply is read and discarded.
 */
package jallavan;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

public class URLConnectionReader {

  public static void invia(String dato) throws Exception {

    String idBanda = "";
    // A frequency not listed here leaves idBanda empty, so qrgindex is sent with no value.
    switch (variabiliGlobali.freqContest) {
      case 50:
        idBanda = "1";
        break;
      case 70:
        idBanda = "2";
        break;
      case 144:
        idBanda = "3";
        break;
      case 432:
        idBanda = "4";
        break;
      case 1296:
        idBanda = "5";
        break;
      case 2320:
        idBanda = "6";
        break;
      case 5760:
        idBanda = "8";
        break;
      case 10000:
        idBanda = "9";
        break;
      case 24000:
        idBanda = "10";
        break;
      case 47000:
        idBanda = "11";
        break;
      case 76000:
        idBanda = "12";
        break;
    }

    String odx = gestione_db.trovaOdx();

    // qso is the serial minus one, so serialeContest 25 sends qso=24; the trovaOdx result is
    // appended straight after the km value with no separator added here.
    String indirizzo = "http://slovhf.net/rezults.php?call="+variabiliGlobali.callContest+"&lokator="+variabiliGlobali.locContest+"&qso="+Integer.toString(variabiliGlobali.serialeContest-1)+"&km="+Integer.toString(variabiliGlobali.totQrb)+odx+"&qrgindex="+idBanda+"&gazda=N0CALL&pid=YOUR_APP_ID";

    URL url = new URL(indirizzo);
    URLConnection connessione = url.openConnection();
    try (BufferedReader in = new BufferedReader(
                            new InputStreamReader(
                            connessione.getInputStream()))) {

    String inputLine;
    // The loop only consumes the reply so the request completes; nothing from it is returned or
    // checked.
    while ((inputLine = in.readLine()) != null) {
      // drain the server response
    }
    }
  }

}
