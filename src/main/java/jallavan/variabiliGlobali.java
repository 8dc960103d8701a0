/*
 * Static values shared by the dialog, the log and the score report: nuovoContest fills them at Ok,
 * URLConnectionReader and gestione_db read them.
 */
package jallavan;

public class variabiliGlobali {

	public static String nomeDbLog;
	public static String callContest;
	public static String locContest;
	public static String nomeContest;
	public static String scambioContest;
	public static String iacSez;
	public static int freqContest;
	// 1 when the dialog ended accepted, 0 when cancelled.
	public static int flagScambio;
	public static int tipoContest;
	public static int mIt9;
	// Serial of the next QSO, so the QSOs made are serialeContest - 1.
	public static int serialeContest = 1;
	// Total km of the QSOs made.
	public static int totQrb = 0;
}
