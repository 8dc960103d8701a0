package jallavan;

import javax.swing.JOptionPane;

public class msgBox {

	// Modal information box: returns when the user closes it.
	public static void boxInfo(String messaggio, String titolo){
		JOptionPane.showMessageDialog(null, messaggio, titolo, JOptionPane.INFORMATION_MESSAGE);
	}
}
