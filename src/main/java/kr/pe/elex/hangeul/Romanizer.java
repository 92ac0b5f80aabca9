/*
 * Builds a Swing window where each line typed into one text area is converted when Enter is
 * pressed, and the result is appended below it. When a line is finished, the key listener passes
 * it with the current mode to HangeulString.toRomanString. The mode is shared state: three toolbar
 * buttons switch it and log the switch in the text area, Clear empties the text, and Close ends
 * the process. main picks the Nimbus look-and-feel if it is installed and then builds the frame on
 * the event dispatch thread.
 */
package kr.pe.elex.hangeul;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

public class Romanizer extends JFrame 
{
	/**
	 * Supplies every button caption and the status label text. A missing bundle makes getBundle
	 * throw when the class is loaded, before any window appears.
	 */
	private static final ResourceBundle BUNDLE = ResourceBundle.getBundle("kr.pe.elex.hangeul.messages");
	/**
	 * Conversion mode passed to HangeulString.toRomanString: normal, address or scholarly, set
	 * only by the three toolbar buttons.
	 */
	private int mode = HangeulString.TYPE_NORMAL;
	/**
	 * Holds both the user's input and every converted result and notice, so each listener reads
	 * and rewrites the whole text.
	 */
	private JTextArea workspace;

	public Romanizer() 
	{
		// ------------------------------------ General Settings ----------------------------------- //
		setTitle("로마자 변환 엔진");
		setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		getContentPane().setLayout(new BorderLayout(0, 0));
		
		// ----------------------------------- Add Header Panel ------------------------------------ //
		JPanel headPane = new JPanel();
		getContentPane().add(headPane, BorderLayout.NORTH);
		headPane.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 5));
		
		// Add more tools
		JToolBar toolBar1 = new JToolBar();
		headPane.add(toolBar1);
		
		JButton bttnNormal = new JButton(Romanizer.BUNDLE.getString("bttnNormal"));
		bttnNormal.setIcon(new ImageIcon(Romanizer.class.getResource("/images/me2-button.png")));
		bttnNormal.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				// A mode change affects only lines finished after it, and results already written
				// stay as they are. The notice is appended as it is, and its trailing newline
				// starts a fresh input line. requestFocus hands focus back from the button so
				// typing can go on.
				Romanizer.this.mode = HangeulString.TYPE_NORMAL;
				String str = Romanizer.this.workspace.getText();
				str += " : 일반 변환 모드입니다. \n";
				Romanizer.this.workspace.setText(str);
				Romanizer.this.workspace.requestFocus();
			}
		});
		
		toolBar1.add(bttnNormal);
		
		JButton bttnAddress = new JButton(Romanizer.BUNDLE.getString("bttnAddress"));
		bttnAddress.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				Romanizer.this.mode = HangeulString.TYPE_ADDRESS;
				String str = Romanizer.this.workspace.getText();
				str += " : 주소 변환 모드입니다. \n";
				Romanizer.this.workspace.setText(str);
				Romanizer.this.workspace.requestFocus();
			}
		});
		
		toolBar1.add(bttnAddress);
		
		JButton bttnStudy = new JButton(Romanizer.BUNDLE.getString("bttnStudy"));
		bttnStudy.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				Romanizer.this.mode = HangeulString.TYPE_SCHOLAR;
				String str = Romanizer.this.workspace.getText();
				str += " : 학술 변환 모드입니다. \n";
				Romanizer.this.workspace.setText(str);
				Romanizer.this.workspace.requestFocus();
			}
		});
		
		toolBar1.add(bttnStudy);
		
		JToolBar toolBar2 = new JToolBar();
		headPane.add(toolBar2);
		
		JButton bttnClear = new JButton(Romanizer.BUNDLE.getString("bttnClear"));
		bttnClear.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				// Clearing leaves the current mode unchanged.
				Romanizer.this.workspace.setText("");
				Romanizer.this.workspace.requestFocus();
			}
		});
		
		toolBar2.add(bttnClear);
		
		JButton bttnClose = new JButton(Romanizer.BUNDLE.getString("bttnClose"));
		bttnClose.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				// Ends the process the same way the window's EXIT_ON_CLOSE setting does.
				System.exit(0);
			}
		});
		
		toolBar2.add(bttnClose);
		
		// -------------------------------- Add Foot Panel ------------------------------------- //
		JPanel footPane = new JPanel();
		FlowLayout fl_footPane = (FlowLayout) footPane.getLayout();
		fl_footPane.setAlignment(FlowLayout.RIGHT);
		getContentPane().add(footPane, BorderLayout.SOUTH);
		
		JLabel lblStatus = new JLabel(Romanizer.BUNDLE.getString("app_title"));
		lblStatus.setHorizontalAlignment(SwingConstants.RIGHT);
		footPane.add(lblStatus);
		
		// --------------------------------- Add text Area ------------------------------------- //
		JScrollPane scrollPane = new JScrollPane();
		getContentPane().add(scrollPane, BorderLayout.CENTER);
		
		this.workspace = new JTextArea();
		// If this font is not installed, Java substitutes a default logical font.
		this.workspace.setFont(new Font("나눔고딕코딩", Font.PLAIN, 12));
		this.workspace.addKeyListener(new KeyAdapter()
		{
			public void keyTyped(KeyEvent keyEvent)
			{
				// Fires on the typed newline after the text area has inserted it on key press, so
				// the text read here ends with the line just finished and that newline.
				if (keyEvent.getKeyChar() == '\n')
				{
					String str = Romanizer.this.workspace.getText();
					// The limit -1 keeps trailing empty strings, so strs ends with the empty string
					// after that newline, and the line just finished (empty or not) comes before it.
					String[] strs = str.split("\n", -1);
					// For the text "abc\n", split gives ["abc", ""], so strs.length is 2 and index
					// 0 yields "abc". For a blank line typed after ">> x\n", the text ends "\n\n",
					// and the chosen element is the empty line.
					String strToAppend = strs[strs.length - 2];
					
					// Writes the result on the line after the one just finished.
					str += ">> " + HangeulString.toRomanString(strToAppend, Romanizer.this.mode) + "\n";
					Romanizer.this.workspace.setText(str);
				}
			}
		});
		
		// These sizes give the preferred size that pack() uses in main.
		this.workspace.setColumns(5);
		this.workspace.setRows(5);
		this.workspace.setTabSize(4);
		scrollPane.setViewportView(this.workspace);
	}
	
	public static void main(String[] args) 
	{
		// ----------------------------- Set LnF. ---------------------------------- //
		try
		{
		    // Runs before any component exists so that every component picks up the chosen
		    // look-and-feel. Any exception is swallowed, which leaves the default look-and-feel in
		    // place.
		    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels())
		    {
		        if ("Nimbus".equals(info.getName()))
		        {
		            UIManager.setLookAndFeel(info.getClassName());
		            break;
		        }
		    }
		}
		catch (Exception e) {	}
		
		// -------------------------- Window processing. --------------------------- //
		SwingUtilities.invokeLater(new Runnable() 
		{
			public void run() 
			{
				// invokeLater runs construction, pack and show on the event dispatch thread, as
				// Swing requires.
				Romanizer win = new Romanizer();
				win.pack();
				win.setVisible(true);
			}
	    });
	}
}
