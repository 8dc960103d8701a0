/*
 * Shows a modal dialog where the operator picks a contest type from a fixed list and enters the
 * contest name, locator, callsign, frequency and an exchange value, then copies the accepted
 * values into the static fields of variabiliGlobali. Choosing a contest runs the cbContest
 * listener. It sets the numeric code tipoContest, refills the frequency list and shows or hides
 * the exchange, category and section widgets for that contest. The Ok button runs verificaDati,
 * whose checks depend on tipoContest. Only when that returns nonzero does it copy the fields into
 * the instance strings and the globals, build a log database name and close the dialog. Because
 * the dialog is modal and shown at the end of the constructor, the constructor returns only after
 * the dialog closes, so a caller can read the globals or getData right after it.
 */
package jallavan;

import java.awt.Color;
import java.awt.Font;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;

/**
 * Acts as the listener for both the Ok and Annulla buttons; actionPerformed tells them apart by
 * comparing the event source with btnOk.
 */
public class nuovoContest implements ActionListener {

	private JPanel contentPane;
	private JTextField nomeContest;
	private JTextField locatoreContest;
	private JTextField callContest;
	/**
	 * Exchange field whose meaning changes with the contest: section code, province, band segment,
	 * QRP class or code. It shares the area near (150,145) with chYoung and cbIac, and the contest
	 * branches keep only one of them visible.
	 */
	private JTextField txtScambio;
	@SuppressWarnings("rawtypes")
	private JComboBox cbContest;
	@SuppressWarnings("rawtypes")
	private JComboBox cbFreq;
	private JButton btnOk;
	private JButton btnInfo;
	private JLabel lblScambio;
	private JLabel lblNewLabel_4;
	private JLabel lblNewLabel_2;
	private JCheckBox chYoung;
	private JPanel panel;
	@SuppressWarnings("rawtypes")
	private JComboBox cbIac;
	private JLabel lblNewLabel_1;

	/**
	 * Modal dialog owned by the frame passed to the constructor; disposing it ends the blocking
	 * setVisible call.
	 */
	JDialog finestra;
	/**
	 * These strings are filled from the form in actionPerformed and returned by getData in the
	 * order tipo, nome, call, locatore, freq, scambio. They stay null until Ok passes validation,
	 * except tipo, which the constructor presets.
	 */
	String tipo = null;
	String nome = null;
	String locatore = null;
	String call = null;
	String freq = null;
	String scambio = null;
	/**
	 * Numeric code of the selected contest, written by each branch of the cbContest listener.
	 * verificaDati uses it to choose its checks, with any code below 100 requiring a locator, and
	 * actionPerformed copies it to variabiliGlobali.tipoContest.
	 */
	int tipoContest = 0;
	/**
	 * Becomes 1 when chYoung is ticked at Ok and is then copied to variabiliGlobali.mIt9; nothing
	 * sets it back to 0 within one dialog.
	 */
	int young = 0;
	/**
	 * ARI section code field for the IAC contests. It has the same bounds as nomeContest, so the
	 * IAC branches show it and hide nomeContest, and every other branch does the reverse.
	 */
	private JTextField txtCodSez;

	
	@SuppressWarnings("unchecked")
	public nuovoContest(JFrame f){
		// setModal(true) makes the final setVisible(true) block the calling thread until dispose
		// is called.
		finestra = new JDialog(f);
		finestra.setModal(true);
		finestra.setBounds(200, 200, 350, 400);
		finestra.setTitle("Nuovo contest");
		// An AWT Panel with a null layout, so every component is placed by the absolute setBounds
		// values below; this local hides the contentPane field of the same name.
		Panel contentPane = new Panel();
		contentPane.setSize(280, 280);
		contentPane.setLayout(null);
		
		lblScambio = new JLabel("COD PV");
		lblScambio.setBounds(150, 120, 100, 14);
		contentPane.add(lblScambio);
		// Stays hidden until a contest that needs an exchange value is selected.
		lblScambio.setVisible(false);
		
		txtScambio = new JTextField();
		txtScambio.setHorizontalAlignment(SwingConstants.CENTER);
		txtScambio.setBounds(150, 145, 80, 20);
		contentPane.add(txtScambio);
		txtScambio.setVisible(false);
		
		
		//JButton per mostrare l'immagine di aiuto
		btnInfo = new JButton("?");
		btnInfo.setBounds(240, 142, 25, 23);
		 // Opens the help image through apriImmagine and then returns focus to the exchange field;
		 // only the Lazio-144MHz-SSB branch makes this button visible. The initializer hands it the
		 // frame that owns this dialog, as an anonymous class can have no constructor.
		 final JFrame proprietario = f;
		 btnInfo.addActionListener(new ActionListener(){
			    private JFrame f;
			    { impostaProprietario(proprietario); }
			    public void impostaProprietario(JFrame f)
			       {
			         this.f = f;
						
			       }
			       public void actionPerformed(ActionEvent e)
			       {
			         new apriImmagine(f);
			         txtScambio.requestFocus();
			       }
			    });
		btnInfo.setVisible(false);
		contentPane.add(btnInfo);
		
		chYoung = new JCheckBox("YOUNG under 26");
		chYoung.setBackground(new Color(204, 255, 255));
		chYoung.setFont(new Font("Tahoma", Font.PLAIN, 10));
		chYoung.setHorizontalAlignment(SwingConstants.LEFT);
		// Takes the same spot as txtScambio, so at most one of the two can be usefully shown; its
		// state is read only when Ok is pressed.
		chYoung.setBounds(150, 145, 115, 23);
		chYoung.setVisible(false);
		contentPane.add(chYoung);
		
		JLabel lblNewLabel = new JLabel("Seleziona dalla lista il tipo di contest");
		lblNewLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
		lblNewLabel.setBounds(10, 11, 250, 14);
		contentPane.add(lblNewLabel);
		
		
		lblNewLabel_1 = new JLabel("Digita il nome del contest");
		lblNewLabel_1.setFont(new Font("Tahoma", Font.PLAIN, 12));
		lblNewLabel_1.setBounds(10, 69, 255, 14);
		contentPane.add(lblNewLabel_1);
		
		lblNewLabel_4 = new JLabel("Freq / MHz");
		lblNewLabel_4.setFont(new Font("Tahoma", Font.PLAIN, 12));
		lblNewLabel_4.setBounds(164, 176, 100, 14);
		contentPane.add(lblNewLabel_4);
		
		cbFreq = new JComboBox();
		cbFreq.setBounds(162, 200, 98, 22);
		// Opens the drop-down as soon as the mouse enters the box, with no click needed; cbContest
		// and cbIac do the same.
		cbFreq.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent arg0) {
				cbFreq.showPopup();
			}
		});
		contentPane.add(cbFreq);
		
		
		nomeContest = new JTextField();
		nomeContest.setBounds(10, 89, 250, 20);
		contentPane.add(nomeContest);
		nomeContest.setColumns(10);
		
		lblNewLabel_2 = new JLabel("Locatore in contest");
		lblNewLabel_2.setBounds(10, 120, 150, 14);
		contentPane.add(lblNewLabel_2);
		
		locatoreContest = new JTextField();
		locatoreContest.setHorizontalAlignment(SwingConstants.CENTER);
		locatoreContest.setBounds(10, 145, 125, 20);
		contentPane.add(locatoreContest);
		locatoreContest.setColumns(10);
		
		JLabel lblNewLabel_3 = new JLabel("Nominativo in contest");
		lblNewLabel_3.setFont(new Font("Tahoma", Font.PLAIN, 12));
		lblNewLabel_3.setBounds(10, 176, 146, 14);
		contentPane.add(lblNewLabel_3);
		
		callContest = new JTextField();
		callContest.setHorizontalAlignment(SwingConstants.CENTER);
		callContest.setBounds(10, 201, 125, 20);
		contentPane.add(callContest);
		callContest.setColumns(10);
		
		JButton btnAnn = new JButton("Annulla");
		btnAnn.setBounds(10, 241, 91, 23);
		btnAnn.addActionListener(this);
		contentPane.add(btnAnn);
		
		btnOk = new JButton("Ok");
		btnOk.setBounds(169, 241, 91, 23);
		btnOk.addActionListener(this);
		contentPane.add(btnOk);
		
		cbContest = new JComboBox();
		cbContest.setFont(new Font("Tahoma", Font.BOLD, 12));
		cbContest.setBounds(10, 36, 250, 22);
		cbContest.setEditable(false);
        cbContest.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent arg0) {
				cbContest.showPopup();
			}
		});
		// These strings are the keys that the selection listener compares with equals, so renaming
		// an entry here needs the same change in its branch. The first item added becomes the
		// initial selection.
		cbContest.addItem("VHF-UHF-Reg-1");
		cbContest.addItem("Apulia-VHF-QRP");
		cbContest.addItem("Contest-VHF-Sud");
		cbContest.addItem("CQ-VHF");
		cbContest.addItem("FD-Ciociaria");
		cbContest.addItem("FD-Ferragosto-50-144");
		cbContest.addItem("FD-Sicilia-144");
		cbContest.addItem("IAC-VHF-UHF");
		cbContest.addItem("IAC-SHF");
		cbContest.addItem("IARU-ATV-Reg-1");
		cbContest.addItem("Lazio-50MHz");
		cbContest.addItem("Lazio-144MHz-SSB");
		cbContest.addItem("Maratona-50Mhz");
		cbContest.addItem("Pile-UP-Contest");
		cbContest.addItem("Province-50Mhz");
		cbContest.addItem("Sezioni-VHF-UHF");
		cbContest.addItem("Sezioni-SHF");
		cbContest.addItem("Vecchiacchi-VHF-UHF");
		cbContest.addItem("Vecchiacchi-SHF");
		cbContest.addItem("Veneto-VHF-UHF");
		cbContest.addItem("Log-generico");
		contentPane.add(cbContest);
		
		txtCodSez = new JTextField();
		txtCodSez.setHorizontalAlignment(SwingConstants.CENTER);
		txtCodSez.setColumns(10);
		txtCodSez.setBounds(10, 89, 125, 20);
		contentPane.add(txtCodSez);
		txtCodSez.setVisible(false);
		
		cbIac = new JComboBox();
		cbIac.setBounds(142, 145, 123, 22);
		contentPane.add(cbIac);
		cbIac.setVisible(false);
		cbIac.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent arg0) {
				cbIac.showPopup();
			}
		});
	
		

        // Runs on every selection in cbContest and compares the chosen string against each contest
        // name. At most one branch matches. Each branch sets tipoContest, refills cbFreq, calling
        // removeAllItems first so lists never accumulate, toggles the locator, exchange, category
        // and section widgets, and presets the contest name. A string that matches no branch
        // leaves the previous state as it was.
        cbContest.addActionListener(new ActionListener(){

            @SuppressWarnings("rawtypes")
            @Override
            public void actionPerformed(ActionEvent e) {
                JComboBox tmpCombo=(JComboBox)e.getSource();

                // This local nome hides the field nome, so a selection does not reach getData
                // until Ok reads the combo again.
                String nome = (String) tmpCombo.getSelectedItem();
                if (nome.equals("VHF-UHF-Reg-1")){
                	txtScambio.setVisible(false); lblScambio.setVisible(false); btnInfo.setVisible(false);
                	// Values are in MHz; the first one becomes the selected frequency.
                	cbFreq.removeAllItems(); cbFreq.addItem("50"); cbFreq.addItem("70"); cbFreq.addItem("144"); 
                	cbFreq.addItem("432"); cbFreq.addItem("1296"); cbFreq.addItem("2320"); cbFreq.addItem("5760");
                	cbFreq.addItem("10000"); cbFreq.addItem("24000"); cbFreq.addItem("47000"); cbFreq.addItem("76000");
                	tipoContest = 1;
                	lblNewLabel_4.setText("Freq / MHz");
                	lblNewLabel_2.setVisible(true); locatoreContest.setVisible(true); chYoung.setVisible(false); lblScambio.setVisible(false);
                	cbIac.setVisible(false); txtCodSez.setVisible(false); nomeContest.setVisible(true);
                	lblNewLabel_1.setText("Digita il nome del contest"); nomeContest.setText("VHF UHF Reg. 1");
                }

				if (nome.equals("Pile-UP-Contest")){
					txtScambio.setVisible(false); lblScambio.setVisible(false); btnInfo.setVisible(false);
					cbFreq.removeAllItems(); cbFreq.addItem("144");
					tipoContest = 12;
					lblNewLabel_4.setText("Freq / MHz");
					lblNewLabel_2.setVisible(true); locatoreContest.setVisible(true); chYoung.setVisible(false);
					cbIac.setVisible(false); txtCodSez.setVisible(false); nomeContest.setVisible(true);
					lblNewLabel_1.setText("Digita il nome del contest"); nomeContest.setText("Pile UP Contest");
				}

                if (nome.equals("Sezioni-VHF-UHF")){
                	txtScambio.setVisible(true); lblScambio.setText("COD SEZIONE"); lblScambio.setVisible(true); btnInfo.setVisible(false);
                	cbFreq.removeAllItems();cbFreq.addItem("144");  cbFreq.addItem("432");
                	// Code 3 is matched by case 3 in verificaDati, which requires a nonzero
                	// integer section code.
                	tipoContest = 3;
                	lblNewLabel_4.setText("Freq / MHz");
                	lblNewLabel_2.setVisible(true); locatoreContest.setVisible(true); chYoung.setVisible(false);
                	cbIac.setVisible(false); txtCodSez.setVisible(false); nomeContest.setVisible(true);
                	lblNewLabel_1.setText("Digita il nome del contest"); nomeContest.setText("Sezioni VHF / UHF");
                }
                
                if (nome.equals("Sezioni-SHF")){
                	txtScambio.setVisible(true); lblScambio.setVisible(true); lblScambio.setText("COD SEZIONE"); btnInfo.setVisible(false);
                	cbFreq.removeAllItems(); cbFreq.addItem("1296"); cbFreq.addItem("2320"); cbFreq.addItem("5760");
                	cbFreq.addItem("10000"); cbFreq.addItem("24000"); cbFreq.addItem("47000");
                	lblNewLabel_4.setText("Freq / MHz");
                	// Code 53 matches no case in verificaDati, so only the callsign and the
                	// locator are checked for this contest.
                	tipoContest = 53;
                	lblNewLabel_2.setVisible(true); locatoreContest.setVisible(true); chYoung.setVisible(false);
                	cbIac.setVisible(false); txtCodSez.setVisible(false); nomeContest.setVisible(true);
                	lblNewLabel_1.setText("Digita il nome del contest"); nomeContest.setText("Sezioni SHF");
                }
                
                if (nome.equals("Vecchiacchi-SHF")){
                	txtScambio.setVisible(true); lblScambio.setText("PROVINCIA"); lblScambio.setVisible(true); btnInfo.setVisible(false);
                	cbFreq.removeAllItems(); cbFreq.addItem("1296"); cbFreq.addItem("2320"); cbFreq.addItem("5760");
                	cbFreq.addItem("10000"); cbFreq.addItem("24000"); cbFreq.addItem("47000");
                	// Code 55 makes verificaDati check the exchange as a province abbreviation.
                	tipoContest = 55;
                	lblNewLabel_4.setText("Freq / MHz");
                	lblNewLabel_2.setVisible(true); locatoreContest.setVisible(true); chYoung.setVisible(false);
                	cbIac.setVisible(false); txtCodSez.setVisible(false); nomeContest.setVisible(true);
                	lblNewLabel_1.setText("Digita il nome del contest"); nomeContest.setText("Vecchiacchi SHF");
                }
                
                if (nome.equals("IAC-ATV")){
		        	txtScambio.setVisible(true); lblScambio.setText("CODICE"); lblScambio.setVisible(true); btnInfo.setVisible(false);
		        	cbFreq.removeAllItems(); cbFreq.addItem("1296");
					lblNewLabel_4.setText("Freq / MHz");
					tipoContest = 52;
					lblNewLabel_2.setVisible(true); locatoreContest.setVisible(true); chYoung.setVisible(false);
					cbIac.setVisible(false); txtCodSez.setVisible(false); nomeContest.setVisible(true);
					lblNewLabel_1.setText("Digita il nome del contest"); nomeContest.setText("IAC ATV");
				}
                
                if (nome.equals("IAC-VHF-UHF")){
		        	txtScambio.setVisible(false); lblScambio.setText("Categoria"); lblScambio.setVisible(true); btnInfo.setVisible(false);
		        	cbFreq.removeAllItems(); cbFreq.addItem("50"); cbFreq.addItem("144"); cbFreq.addItem("432"); cbFreq.addItem("1296");
					// Code 2 makes actionPerformed take the exchange from cbIac and the section
					// from txtCodSez instead of txtScambio.
					lblNewLabel_4.setText("Freq / MHz"); tipoContest = 2;
					// The hidden nomeContest still holds "IAC", which actionPerformed reads as the
					// contest name.
					lblNewLabel_2.setVisible(true); locatoreContest.setVisible(true); chYoung.setVisible(false); nomeContest.setText("IAC");
					// The categories are rebuilt after removeAllItems, so switching between the
					// two IAC contests does not duplicate them.
					cbIac.setVisible(true); cbIac.removeAllItems(); cbIac.addItem("IT/EC"); cbIac.addItem("ROOKIE"); cbIac.addItem("YOUNG"); 
					lblNewLabel_1.setText("Digita il codice della sezione ARI");
					txtCodSez.setVisible(true); nomeContest.setVisible(false);
				}

                if (nome.equals("IAC-SHF")){
                	txtScambio.setVisible(false); lblScambio.setText("Categoria"); 	lblScambio.setVisible(true); btnInfo.setVisible(false);
                	cbFreq.removeAllItems(); cbFreq.addItem("2320"); cbFreq.addItem("5760"); cbFreq.addItem("10000");
                	cbFreq.addItem("24000"); cbFreq.addItem("47000"); cbFreq.addItem("76000");
                	lblNewLabel_4.setText("Freq / MHz");
                	// Code 51 gets the same cbIac and txtCodSez handling at Ok as code 2.
                	tipoContest = 51;
                	lblNewLabel_2.setVisible(true); locatoreContest.setVisible(true); chYoung.setVisible(false);
                    nomeContest.setText("IAC");
                	cbIac.setVisible(true); cbIac.removeAllItems(); cbIac.addItem("IT/EC"); cbIac.addItem("ROOKIE"); cbIac.addItem("YOUNG"); 
                	lblNewLabel_1.setText("Digita il codice della sezione ARI");
                	txtCodSez.setVisible(true); nomeContest.setVisible(false);
                }
                
                if (nome.equals("Lazio-50MHz")){
                	txtScambio.setVisible(false); lblScambio.setVisible(false); lblScambio.setText("FASCIA");
                	btnInfo.setVisible(false);
                	cbFreq.removeAllItems();cbFreq.addItem("50");
 					lblNewLabel_4.setText("Freq / MHz");
 					tipoContest = 4;
					lblNewLabel_2.setVisible(true); locatoreContest.setVisible(true); chYoung.setVisible(false);
					cbIac.setVisible(false); txtCodSez.setVisible(false); nomeContest.setVisible(true);
					txtCodSez.setVisible(false); nomeContest.setVisible(true); 
					lblNewLabel_1.setText("Digita il nome del contest"); nomeContest.setText("Lazio 50 MHz");
                }
                
                if (nome.equals("Lazio-144MHz-SSB")){
                	txtScambio.setVisible(true); lblScambio.setVisible(true); lblScambio.setText("FASCIA");
                	// This is the only branch that shows the help button, next to the band-segment
                	// field that code 5 requires as a nonzero integer.
                	btnInfo.setVisible(true);
                	cbFreq.removeAllItems(); cbFreq.addItem("144");
                	lblNewLabel_4.setText("Freq / MHz");
                	tipoContest = 5;
                	lblNewLabel_2.setVisible(true); locatoreContest.setVisible(true); chYoung.setVisible(false);
                	cbIac.setVisible(false); txtCodSez.setVisible(false); nomeContest.setVisible(true);
                	txtCodSez.setVisible(false); nomeContest.setVisible(true); 
                	lblNewLabel_1.setText("Digita il nome del contest"); nomeContest.setText("Lazio 144 MHz SSB");
                }
                
                if (nome.equals("Veneto-UHF-SHF")){
                	txtScambio.setVisible(false); lblScambio.setVisible(false);
                	btnInfo.setVisible(false);
                	cbFreq.removeAllItems(); cbFreq.addItem("432"); cbFreq.addItem("1296");
    				lblNewLabel_4.setText("Freq / MHz");
    				tipoContest = 6;
    				lblNewLabel_2.setVisible(true); locatoreContest.setVisible(true); chYoung.setVisible(false);
    				cbIac.setVisible(false); txtCodSez.setVisible(false); nomeContest.setVisible(true);
    				lblNewLabel_1.setText("Digita il nome del contest"); nomeContest.setText("Veneto UHF/SHF");
                }
                
                if (nome.equals("Veneto-VHF-UHF")){
                	txtScambio.setVisible(false); lblScambio.setVisible(false);
                	btnInfo.setVisible(false);
                	cbFreq.removeAllItems(); cbFreq.addItem("144"); cbFreq.addItem("432"); cbFreq.addItem("1296");
                	tipoContest = 15;
                	lblNewLabel_4.setText("Freq / MHz");
  					lblNewLabel_2.setVisible(true); locatoreContest.setVisible(true); chYoung.setVisible(false);
  					cbIac.setVisible(false); txtCodSez.setVisible(false); nomeContest.setVisible(true);
  					lblNewLabel_1.setText("Digita il nome del contest"); nomeContest.setText("Veneto VHF/UHF");
                }
                
                if (nome.equals("FD-Ferragosto-50-144")){
                	txtScambio.setVisible(false); lblScambio.setVisible(false);
                	btnInfo.setVisible(false);                	
                	cbFreq.removeAllItems(); cbFreq.addItem("50");
                	tipoContest = 17;
                	lblNewLabel_4.setText("Freq / MHz");
  					lblNewLabel_2.setVisible(true); locatoreContest.setVisible(true); chYoung.setVisible(false);
  					cbIac.setVisible(false); txtCodSez.setVisible(false); nomeContest.setVisible(true);
  					lblNewLabel_1.setText("Digita il nome del contest"); nomeContest.setText("FD-Ferragosto-50-144");
                }
                
                if (nome.equals("Apulia-VHF-QRP")){
                	txtScambio.setVisible(true); lblScambio.setText("I-QRP - MQC"); lblScambio.setVisible(true);
                	btnInfo.setVisible(false);
                	cbFreq.removeAllItems(); cbFreq.addItem("144");
                	tipoContest = 8;
                	lblNewLabel_4.setText("Freq / MHz");
  					lblNewLabel_2.setVisible(true); locatoreContest.setVisible(true); chYoung.setVisible(false);
  					cbIac.setVisible(false); txtCodSez.setVisible(false); nomeContest.setVisible(true);
  					lblNewLabel_1.setText("Digita il nome del contest"); nomeContest.setText("Apulia VHF QRP");
                }
                
                if (nome.equals("Province-50Mhz")){
                	txtScambio.setVisible(true); lblScambio.setText("PROVINCIA"); lblScambio.setVisible(true); btnInfo.setVisible(false);
                	cbFreq.removeAllItems(); cbFreq.addItem("50");
                	// Codes 10, 11, 14 and 55 share the province check in verificaDati.
                	tipoContest = 10;
                	lblNewLabel_4.setText("Freq / MHz");
  					lblNewLabel_2.setVisible(true); locatoreContest.setVisible(true); chYoung.setVisible(false);
  					cbIac.setVisible(false); txtCodSez.setVisible(false); nomeContest.setVisible(true);
  					lblNewLabel_1.setText("Digita il nome del contest"); nomeContest.setText("Province 50MHz");
                }
                
                if (nome.equals("FD-Ciociaria")){
                	txtScambio.setVisible(true); lblScambio.setText("PROVINCIA"); lblScambio.setVisible(true); btnInfo.setVisible(false);
                	cbFreq.removeAllItems(); cbFreq.addItem("144");
                	tipoContest = 14;
                	lblNewLabel_4.setText("Freq / MHz");
  					lblNewLabel_2.setVisible(true); locatoreContest.setVisible(true); chYoung.setVisible(false);
  					cbIac.setVisible(false); txtCodSez.setVisible(false); nomeContest.setVisible(true);
  					lblNewLabel_1.setText("Digita il nome del contest"); nomeContest.setText("FD Ciociaria");
                }
                
                if (nome.equals("Vecchiacchi-VHF-UHF")){
                	txtScambio.setVisible(true); lblScambio.setText("PROVINCIA"); lblScambio.setVisible(true); btnInfo.setVisible(false);
                	cbFreq.removeAllItems(); cbFreq.addItem("144"); cbFreq.addItem("432");
                	tipoContest = 11;
                	lblNewLabel_4.setText("Freq / MHz");
  					lblNewLabel_2.setVisible(true); locatoreContest.setVisible(true); chYoung.setVisible(false);
  					cbIac.setVisible(false); txtCodSez.setVisible(false); nomeContest.setVisible(true); 
  					lblNewLabel_1.setText("Digita il nome del contest"); nomeContest.setText("Vecchiacchi VHF/UHF");
                }
                
                if (nome.equals("FD-Sicilia-144")){
                	txtScambio.setVisible(false); lblScambio.setText("PROVINCIA"); lblScambio.setVisible(false); btnInfo.setVisible(false);
                	cbFreq.removeAllItems(); cbFreq.addItem("144");
                	tipoContest = 13;
                	lblNewLabel_4.setText("Freq / MHz");
  					lblNewLabel_2.setVisible(true); locatoreContest.setVisible(true); chYoung.setVisible(false);
  					cbIac.setVisible(false); txtCodSez.setVisible(false); nomeContest.setVisible(true);
  					lblNewLabel_1.setText("Digita il nome del contest"); nomeContest.setText("FD Sicilia 144 MHz");
                }
                
                if (nome.equals("Contest-VHF-Sud")){
                	txtScambio.setVisible(false); lblScambio.setVisible(false); btnInfo.setVisible(false);
                	cbFreq.removeAllItems(); cbFreq.addItem("50");cbFreq.addItem("144");
                	tipoContest = 16;
                	lblNewLabel_4.setText("Freq / MHz");
  					lblNewLabel_2.setVisible(true); locatoreContest.setVisible(true); chYoung.setVisible(false);
  					cbIac.setVisible(false); txtCodSez.setVisible(false); nomeContest.setVisible(true);
  					lblNewLabel_1.setText("Digita il nome del contest"); nomeContest.setText("Contest VHF SUD");
                }
                
                if (nome.equals("Maratona-50Mhz")){
                	txtScambio.setVisible(false); lblScambio.setVisible(false); btnInfo.setVisible(false);
                	cbFreq.removeAllItems(); cbFreq.addItem("50");
                	lblNewLabel_4.setText("Freq / MHz");
  					lblNewLabel_2.setVisible(true); locatoreContest.setVisible(true); chYoung.setVisible(false);
  					tipoContest = 7; cbIac.setVisible(false); txtCodSez.setVisible(false); nomeContest.setVisible(true);
  					lblNewLabel_1.setText("Digita il nome del contest"); nomeContest.setText("Maratona 50 MHz");
                }
                
                if (nome.equals("CQ-VHF")){
                	txtScambio.setVisible(false); lblScambio.setVisible(false); btnInfo.setVisible(false);
                	lblNewLabel_2.setVisible(true); locatoreContest.setVisible(true);
                	lblNewLabel_4.setText("Freq / MHz");
                	cbFreq.removeAllItems(); cbFreq.addItem("50"); cbFreq.addItem("144");
                	tipoContest = 30; chYoung.setVisible(false); cbIac.setVisible(false); txtCodSez.setVisible(false); nomeContest.setVisible(true);
                	// The name is cleared so the operator must type it.
                	lblNewLabel_1.setText("Digita il nome del contest"); nomeContest.setText("");
                }
                
                if (nome.equals("Log-generico")){
                	txtScambio.setVisible(false); lblScambio.setVisible(false); btnInfo.setVisible(false);
                	// Hides the locator because code 100, set below, is the only code here that is
                	// not below 100, so verificaDati skips the locator check.
                	lblNewLabel_2.setVisible(false); locatoreContest.setVisible(false);
                	// The list holds band names in meters or centimeters, such as 20 or 144. They
                	// are still digit strings, so parseInt in actionPerformed accepts them.
                	lblNewLabel_4.setText("Banda - Mt/cm");
                	cbFreq.removeAllItems(); cbFreq.addItem("160"); cbFreq.addItem("80"); cbFreq.addItem("30");
                	cbFreq.addItem("40"); cbFreq.addItem("20"); cbFreq.addItem("17"); cbFreq.addItem("15");
                	cbFreq.addItem("12"); cbFreq.addItem("10"); cbFreq.addItem("50"); 
                	cbFreq.addItem("70"); cbFreq.addItem("144"); cbFreq.addItem("432"); cbFreq.addItem("1296");
                	tipoContest = 100; chYoung.setVisible(false); cbIac.setVisible(false); txtCodSez.setVisible(false); nomeContest.setVisible(true);
                	lblNewLabel_1.setText("Digita il nome del contest"); nomeContest.setText("");
                }
                
                
                if (nome.equals("IARU-ATV-Reg-1")){
                	txtScambio.setVisible(true); lblScambio.setText("CODICE"); lblScambio.setVisible(true); btnInfo.setVisible(false);
                	cbFreq.removeAllItems();
                	cbFreq.addItem("432"); cbFreq.addItem("1296");cbFreq.addItem("2320");
                	cbFreq.addItem("5760"); cbFreq.addItem("10000"); cbFreq.addItem("24000");
                	cbFreq.addItem("47000");
            		// Code 70 matches no exchange case in verificaDati, so the CODICE field is not
            		// validated.
            		tipoContest = 70; lblNewLabel_4.setText("Freq / MHz");
  					lblNewLabel_2.setVisible(true); locatoreContest.setVisible(true); chYoung.setVisible(false);
  					cbIac.setVisible(false); txtCodSez.setVisible(false); nomeContest.setVisible(true);
  					lblNewLabel_1.setText("Digita il nome del contest"); nomeContest.setText("IARU ATV Reg. 1");
                }          
                
                // Repacks the dialog after the widgets have been shown or hidden.
                finestra.pack();
            }
	});

		
		//Disegna il pannello centrale con la scritta attendere
        panel = new JPanel();
		panel.setBackground(new Color(224, 255, 255));
		panel.setForeground(new Color(240, 248, 255));
		panel.setBorder(new LineBorder(new Color(0, 0, 0)));
		panel.setBounds(20, 94, 230, 69);
		panel.setVisible(false);
		contentPane.add(panel);
		panel.setLayout(null);
		
		JLabel lbInfo = new JLabel("Attendere ......");
		lbInfo.setForeground(Color.RED);
		lbInfo.setFont(new Font("Tahoma", Font.BOLD, 18));
		lbInfo.setBounds(10, 11, 210, 47);
		panel.add(lbInfo);
		
		contentPane.add(panel);
		// Repeats the VHF-UHF-Reg-1 branch's frequency list and code. The listener was attached
		// after the items were added, so the automatic selection of the first entry did not run
		// it. The contest name is not preset in this path.
		cbFreq.removeAllItems(); cbFreq.addItem("50"); cbFreq.addItem("70"); cbFreq.addItem("144"); 
    	cbFreq.addItem("432"); cbFreq.addItem("1296"); cbFreq.addItem("2320"); cbFreq.addItem("5760");
    	cbFreq.addItem("10000"); cbFreq.addItem("24000"); cbFreq.addItem("47000"); cbFreq.addItem("76000");
    	tipoContest = 1;
    	// Gives getData a type even if Ok is never reached.
    	tipo = "VHF-UHF-Reg-1";
		
		
		finestra.getContentPane().add(contentPane);
		finestra.setResizable(false);
		finestra.setLocationRelativeTo(null);
		finestra.pack();
		// Blocks here until the dialog is disposed by Ok or Annulla.
		finestra.setVisible(true);


	}
	
	/**
	 * Returns the form values in the fixed order tipo, nome, call, locatore, freq, scambio.
	 * actionPerformed reads them back by index 0 to 5, so this order must stay in step with those
	 * indexes.
	 */
	public String[] getData(){
		String info[] = {tipo,nome,call,locatore,freq,scambio};
		return info;
		
	}

	@Override
	public void actionPerformed(ActionEvent ae) {
		// Any source other than btnOk is treated as Annulla.
		if (ae.getSource() == btnOk){
			//Effettua un controllo generale sui dati e quindi recupera e invia a finestra principale
			// i dati inseriti.

			if (verificaDati() != 0){
			// updateUI asks for the wait panel to be redrawn before the remaining work runs.
			panel.setVisible(true); panel.updateUI();
			
			// All text values are trimmed and upper-cased before storing, so "jn61 " becomes
			// "JN61".
			nome = nomeContest.getText().trim().toUpperCase();
			locatore = locatoreContest.getText().trim().toUpperCase();
			call = callContest.getText().trim().toUpperCase();
			tipo = (String) cbContest.getSelectedItem();
			freq = (String) cbFreq.getSelectedItem();
			scambio = txtScambio.getText().trim().toUpperCase();
			if(chYoung.isSelected()){
				young = 1;
			}
			String[] info = getData();
		//	Costruisce il nome del DB che sarà univoco per
		//	ogni contest
			variabiliGlobali.nomeDbLog = info[4] + "-"+ info[0] + "-"  + System.nanoTime() + ".db";
			variabiliGlobali.callContest = info[2];
			variabiliGlobali.locContest = info[3];
			variabiliGlobali.nomeContest = info[1];
			// Every cbFreq entry is a digit string, so parseInt succeeds. For Log-generico the
			// number is a band in meters or centimeters rather than MHz.
			variabiliGlobali.freqContest = Integer.parseInt(info[4]);
			// 1 marks that the dialog ended with accepted data; the cancel path sets it to 0.
			variabiliGlobali.flagScambio = 1;
			variabiliGlobali.scambioContest = info[5];
			variabiliGlobali.tipoContest = tipoContest;
			System.out.println(tipoContest);
			// For the IAC contests the exchange becomes the chosen category, overwriting the
			// txtScambio value stored just above, and the ARI section is stored separately.
			if (tipoContest == 2){
				variabiliGlobali.scambioContest = (String) cbIac.getSelectedItem();
				variabiliGlobali.iacSez = txtCodSez.getText().trim();
			}

			if (tipoContest == 51){
				variabiliGlobali.scambioContest = (String) cbIac.getSelectedItem();
				variabiliGlobali.iacSez = txtCodSez.getText().trim();
			}
			
			variabiliGlobali.mIt9 = young;
			finestra.dispose();
			}
		}else{
			 // Cancel only resets flagScambio; the other globals keep whatever values they held
			 // before.
			 variabiliGlobali.flagScambio = 0;
			 finestra.dispose(); return;}
}

	
	/**
	 * Returns 1 when every check passes and 0 otherwise. Each failed check shows a message box,
	 * focuses the offending field and sets a to 0, but checking continues, so one call can show
	 * several messages.
	 */
	public int verificaDati(){
		int a = 1 ;
	
		if(callContest.getText().trim().length() == 0){
			msgBox.boxInfo("Manca il nominativo","Errore call");
			callContest.setText("");
			callContest.requestFocus();
			a = 0;
		}
		
		// Example: JN61 has length 4 and goes on to procGenerale.verificaLocatore, where any
		// nonzero result is rejected. A 3- or 7-character entry is rejected before that call.
		if (tipoContest < 100){
			if (locatoreContest.getText().trim().length() < 4 || locatoreContest.getText().trim().length() > 6){
				msgBox.boxInfo("Manca il Locatore","Errore Locatore");
				locatoreContest.setText("");
				locatoreContest.requestFocus();
				a = 0;
			} else {
				if (procGenerale.verificaLocatore(locatoreContest.getText().trim().toUpperCase()) != 0){
					msgBox.boxInfo("Locatore errato","Errore Locatore");
					locatoreContest.requestFocus();
					a = 0;
				}
			}
		}
		
		switch (tipoContest) {
		case 3:	//Sezioni-VHF-UHF
			// The section code must be an integer. Empty or non-numeric text, or text that parses
			// to 0 such as 000, is rejected with the same message box.
			if ((!txtScambio.getText().trim().matches("\\d{1,9}")) || (Integer.parseInt(txtScambio.getText().trim()) == 0)){
				msgBox.boxInfo("Manca il codice sezione","Errore codice sezione");
				txtScambio.setText("");
				txtScambio.requestFocus();
				a = 0;
			} 
			break;
			
		case 5: //Lazio-144MHz-SSB
			// Same integer rule as the section code, applied to the band segment of
			// Lazio-144MHz-SSB.
			if ((!txtScambio.getText().trim().matches("\\d{1,9}")) || (Integer.parseInt(txtScambio.getText().trim()) == 0)){
				msgBox.boxInfo("Manca valore Fascia","Errore codice fascia");
				txtScambio.setText("");
				txtScambio.requestFocus();
				a = 0;
			} 
			break;
		// Codes 10, 11, 14 and 55 are Province-50Mhz, Vecchiacchi-VHF-UHF, FD-Ciociaria and
		// Vecchiacchi-SHF. A result of 0 from gestione_db.verificaProvincia counts as an unknown
		// abbreviation.
		case 10:
		case 11:
		case 14:
		case 55: //Controllo sulla sigla della provincia
			if (gestione_db.verificaProvincia(txtScambio.getText().trim()) == 0){
				msgBox.boxInfo("Sigla provincia non presente!","Errore sigla provincia");
				txtScambio.setText("");
				txtScambio.requestFocus();
				a = 0;
			} 
			break;
		// Other codes need no exchange check beyond the callsign and locator tests above.
		default:
			break;
		
		}
		
		return (a);
	}
}
