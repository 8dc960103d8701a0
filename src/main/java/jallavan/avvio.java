/*
 * Start of the program: opens the Nuovo contest dialog and, when it ends accepted, prints what it
 * filled and sends the score report.
 */
package jallavan;

import java.util.Arrays;
import javax.swing.JFrame;

public class avvio {

	public static void main(String[] args) throws Exception{
		JFrame frame = new JFrame("jallavan");
		nuovoContest nc = new nuovoContest(frame);
		if (variabiliGlobali.flagScambio == 1){
			System.out.println("Dati: " + Arrays.toString(nc.getData()));
			System.out.println("Log: " + variabiliGlobali.nomeDbLog + " call: " + variabiliGlobali.callContest
					+ " locatore: " + variabiliGlobali.locContest + " contest: " + variabiliGlobali.nomeContest
					+ " freq: " + variabiliGlobali.freqContest + " tipo: " + variabiliGlobali.tipoContest
					+ " scambio: " + variabiliGlobali.scambioContest + " sezione IAC: " + variabiliGlobali.iacSez
					+ " young: " + variabiliGlobali.mIt9);
			URLConnectionReader.invia("");
			System.out.println("Punteggio inviato");
		} else {
			System.out.println("Nuovo contest annullato");
		}
		System.exit(0);
	}
}
