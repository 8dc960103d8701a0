package jallavan;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;

public class apriImmagine {

	// Shows the help image of the FASCIA field in a modal dialog, until the user closes it.
	public apriImmagine(JFrame f){
		JDialog finestra = new JDialog(f, "Fascia", true);
		finestra.getContentPane().add(new JLabel(new ImageIcon(apriImmagine.class.getResource("/fascia.png"))));
		finestra.pack();
		finestra.setLocationRelativeTo(null);
		finestra.setVisible(true);
	}
}
