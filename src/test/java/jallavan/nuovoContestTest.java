/*
 * Runs nuovoContest on a worker thread, finds its dialog, fills its private fields by reflection,
 * clicks its buttons, and then checks what it left in variabiliGlobali or which message box it
 * raised. Every action on Swing components goes through the event thread. The worker ends only
 * when the modal dialog closes, so joining it tells the test that the dialog is done.
 */
package jallavan;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionListener;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Drives the real dialog: it runs on its own thread as in avvio, the test types and clicks on the event thread. */
class nuovoContestTest {

	Thread avvio;
	nuovoContest nc;
	JDialog finestra;

	@AfterEach
	void chiudi() throws Exception{
		// Disposing every window closes whatever a test left open, so the blocked constructor
		// returns and the worker can be joined.
		SwingUtilities.invokeAndWait(() -> { for (Window w : Window.getWindows()) w.dispose(); });
		avvio.join(5000);
	}

	void apri() throws Exception{
		avvio = new Thread(() -> new nuovoContest(null));
		avvio.start();
		// Polls every 100 ms for up to about 10 seconds; nc starts null because JUnit makes a new
		// instance for each test.
		for (int i = 0; i < 100 && nc == null; i++){
			Thread.sleep(100);
			SwingUtilities.invokeAndWait(() -> {
				for (Window w : Window.getWindows()){
					if (w.isShowing() && w instanceof JDialog d && "Nuovo contest".equals(d.getTitle())){
						// The dialog is recognised because nuovoContest itself is an action
						// listener of its Ok button, which gives the instance whose fields are
						// read.
						for (ActionListener l : bottone(d, "Ok").getActionListeners()){
							if (l instanceof nuovoContest n){ nc = n; finestra = d; }
						}
					}
				}
			});
		}
		assertNotNull(nc, "dialogo non aperto");
	}

	static JButton bottone(Container c, String testo){
		for (Component x : c.getComponents()){
			if (x instanceof JButton b && testo.equals(b.getText())) return b;
			// Depth-first search over nested containers; it returns null when no button has that
			// text.
			JButton trovato = x instanceof Container cc ? bottone(cc, testo) : null;
			if (trovato != null) return trovato;
		}
		return null;
	}

	Object campo(String nome) throws Exception{
		// The name must match a field declared in nuovoContest, or getDeclaredField throws.
		java.lang.reflect.Field f = nuovoContest.class.getDeclaredField(nome);
		f.setAccessible(true);
		return f.get(nc);
	}

	void scrivi(String nome, String testo) throws Exception{
		JTextField t = (JTextField) campo(nome);
		SwingUtilities.invokeAndWait(() -> t.setText(testo));
	}

	void scegli(String nome, String voce) throws Exception{
		JComboBox<?> cb = (JComboBox<?>) campo(nome);
		SwingUtilities.invokeAndWait(() -> cb.setSelectedItem(voce));
	}

	void clic(String testo){
		JButton b = bottone(finestra, testo);
		// invokeLater rather than invokeAndWait: the click may open a modal box on the event
		// thread, and the test thread must stay free to close it.
		SwingUtilities.invokeLater(b::doClick);
	}

	/** Waits for the message box, closes it and returns its text. */
	static String messaggio() throws Exception{
		String[] testo = new String[1];
		for (int i = 0; i < 100 && testo[0] == null; i++){
			Thread.sleep(100);
			SwingUtilities.invokeAndWait(() -> {
				for (Window w : Window.getWindows()){
					if (w.isShowing() && w instanceof JDialog d && d.getContentPane().getComponent(0) instanceof JOptionPane op){
						testo[0] = (String) op.getMessage();
						// Setting the value makes the option pane close its dialog, which ends the
						// modal wait in the code that showed it.
						op.setValue(JOptionPane.OK_OPTION);
					}
				}
			});
		}
		return testo[0];
	}

	void contest(String tipo, String freq, String call, String loc) throws Exception{
		scegli("cbContest", tipo);
		scegli("cbFreq", freq);
		scrivi("callContest", call);
		scrivi("locatoreContest", loc);
	}

	@Test
	void okSalvaIDatiNeiGlobali() throws Exception{
		apri();
		// Call and locator are typed in lower case; the checks expect them upper-cased.
		contest("Sezioni-VHF-UHF", "432", "i0abc", "jn61fw");
		scrivi("txtScambio", "12");
		clic("Ok");
		avvio.join(5000);
		assertFalse(avvio.isAlive());
		assertEquals("I0ABC", variabiliGlobali.callContest);
		assertEquals("JN61FW", variabiliGlobali.locContest);
		assertEquals(432, variabiliGlobali.freqContest);
		assertEquals(1, variabiliGlobali.flagScambio);
		// The tests expect tipoContest 3 for Sezioni-VHF-UHF and 2 for IAC-VHF-UHF.
		assertEquals(3, variabiliGlobali.tipoContest);
		assertEquals("12", variabiliGlobali.scambioContest);
		assertTrue(variabiliGlobali.nomeDbLog.startsWith("432-Sezioni-VHF-UHF-"));
		assertTrue(variabiliGlobali.nomeDbLog.endsWith(".db"));
	}

	@Test
	void iacPrendeCategoriaESezione() throws Exception{
		apri();
		contest("IAC-VHF-UHF", "144", "i0abc", "jn61");
		scegli("cbIac", "ROOKIE");
		scrivi("txtCodSez", "RM");
		clic("Ok");
		avvio.join(5000);
		assertEquals(2, variabiliGlobali.tipoContest);
		assertEquals("ROOKIE", variabiliGlobali.scambioContest);
		assertEquals("RM", variabiliGlobali.iacSez);
	}

	@Test
	void annullaAzzeraFlagScambio() throws Exception{
		// Preset to 1, so reading 0 afterwards proves that Annulla reset it.
		variabiliGlobali.flagScambio = 1;
		apri();
		clic("Annulla");
		avvio.join(5000);
		assertFalse(avvio.isAlive());
		assertEquals(0, variabiliGlobali.flagScambio);
	}

	@Test
	void erroriMostranoIlMessaggioELascianoIlDialogoAperto() throws Exception{
		apri();
		String[][] casi = {
			{"Sezioni-VHF-UHF", "", "jn61fw", "12", "Manca il nominativo"},
			{"Sezioni-VHF-UHF", "i0abc", "ZZ99", "12", "Locatore errato"},
			{"Sezioni-VHF-UHF", "i0abc", "jn6", "12", "Manca il Locatore"},
			{"Sezioni-VHF-UHF", "i0abc", "jn61fw", "AB", "Manca il codice sezione"},
			{"Lazio-144MHz-SSB", "i0abc", "jn61fw", "X1", "Manca valore Fascia"},
			{"Province-50Mhz", "i0abc", "jn61fw", "XX", "Sigla provincia non presente!"}};
		for (String[] c : casi){
			// Each case picks the first frequency in the list; the contest type decides how the
			// exchange is checked.
			contest(c[0], (String) ((JComboBox<?>) campo("cbFreq")).getItemAt(0), c[1], c[2]);
			scrivi("txtScambio", c[3]);
			clic("Ok");
			assertEquals(c[4], messaggio());
			// The pause gives a dialog that closes by mistake time to finish closing before the
			// check.
			Thread.sleep(300);
			assertTrue(finestra.isShowing() && avvio.isAlive(), c[4]);
		}
		// The last case left Province-50Mhz selected, so a valid province typed in lower case is
		// accepted and stored upper-cased.
		scrivi("txtScambio", "fr");
		clic("Ok");
		avvio.join(5000);
		assertEquals(1, variabiliGlobali.flagScambio);
		assertEquals("FR", variabiliGlobali.scambioContest);
	}

	@Test
	void infoLazioApreLImmagine() throws Exception{
		apri();
		scegli("cbContest", "Lazio-144MHz-SSB");
		// Selecting the Lazio contest makes the info button visible.
		assertTrue(((JButton) campo("btnInfo")).isVisible());
		clic("?");
		boolean aperta = false;
		for (int i = 0; i < 50 && !aperta; i++){
			Thread.sleep(100);
			for (Window w : Window.getWindows()){
				aperta |= w.isShowing() && w instanceof JDialog d && "Fascia".equals(d.getTitle());
			}
		}
		assertTrue(aperta);
	}
}
