package jallavan;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Scanner;

public class gestione_db {

	/**
	 * Returns 1 when sigla, in any case, is in the list of Italian province abbreviations
	 * (province.txt on the classpath), 0 when it is not.
	 */
	public static int verificaProvincia(String sigla){
		try (Scanner sc = new Scanner(gestione_db.class.getResourceAsStream("/province.txt"))){
			while (sc.hasNext()){
				if (sc.next().equalsIgnoreCase(sigla)){
					return 1;
				}
			}
		}
		return 0;
	}

	/**
	 * Returns the ODX of the log named by variabiliGlobali.nomeDbLog, the QSO with the largest
	 * qrb, as "&odx=CALL&odxkm=QRB" for the score report, or "" when the log has no QSO.
	 */
	public static String trovaOdx() throws SQLException{
		try (Connection conn = DriverManager.getConnection("jdbc:sqlite:" + variabiliGlobali.nomeDbLog);
				Statement st = conn.createStatement()){
			st.execute("CREATE TABLE IF NOT EXISTS qso (callsign TEXT, qrb INTEGER)");
			ResultSet rs = st.executeQuery("SELECT callsign, qrb FROM qso ORDER BY qrb DESC LIMIT 1");
			if (rs.next()){
				return "&odx=" + rs.getString(1) + "&odxkm=" + rs.getInt(2);
			}
		}
		return "";
	}
}
