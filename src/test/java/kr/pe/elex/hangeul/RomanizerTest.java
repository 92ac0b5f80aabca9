/*
 * Opens the Romanizer window through its main before each test and finds the window and its text
 * area. Tests then type lines and click mode buttons, and check what the window writes back. Every
 * UI access runs inside invokeAndWait, so it happens on the event thread, in order with the
 * window's own work.
 */
package kr.pe.elex.hangeul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.util.Locale;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The window as its main builds it, driven on the event thread. Needs a display (xvfb-run). */
public class RomanizerTest {
	private Romanizer window;
	private JTextArea workspace;

	@Before
	public void open() throws Exception {
		Romanizer.main(new String[0]);
		SwingUtilities.invokeAndWait(() -> {
			// Keeps the last showing Romanizer. Windows from earlier tests were disposed, so they
			// no longer show.
			for(Frame frame : Frame.getFrames()) {
				if(frame instanceof Romanizer && frame.isShowing()) {
					window = (Romanizer) frame;
				}
			}
			workspace = (JTextArea) find(window, JTextArea.class, null);
		});
	}

	@After
	public void close() throws Exception {
		// Disposing stops this window from matching the next test's frame search.
		SwingUtilities.invokeAndWait(() -> window.dispose());
	}

	/**
	 * Searches depth-first and returns the first component of the given type. A text filter casts
	 * the match to AbstractButton, so pass text only for button types.
	 */
	private static Component find(Container container, Class<?> type, String text) {
		for(Component child : container.getComponents()) {
			if(type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText()))) {
				return child;
			}
			if(child instanceof Container) {
				Component found = find((Container) child, type, text);
				if(found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private void click(String label) throws Exception {
		SwingUtilities.invokeAndWait(() -> ((AbstractButton) find(window, AbstractButton.class, label)).doClick());
	}

	/** Types the line at the end of the text, then Enter as the keyboard sends it. */
	private void typeLine(String line) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			workspace.append(line);
			// Puts the caret at the end, so the Enter that follows ends this line.
			workspace.setCaretPosition(workspace.getDocument().getLength());
			long now = System.currentTimeMillis();
			// Sends pressed, typed and released in turn, the way a real Enter key arrives.
			workspace.dispatchEvent(new KeyEvent(workspace, KeyEvent.KEY_PRESSED, now, 0, KeyEvent.VK_ENTER, '\n'));
			workspace.dispatchEvent(new KeyEvent(workspace, KeyEvent.KEY_TYPED, now, 0, KeyEvent.VK_UNDEFINED, '\n'));
			workspace.dispatchEvent(new KeyEvent(workspace, KeyEvent.KEY_RELEASED, now, 0, KeyEvent.VK_ENTER, '\n'));
		});
	}

	@Test
	public void typedLinesAreRomanizedInTheChosenMode() throws Exception {
		// Checks the look and feel, the workspace font, the icon on a mode button and the title
		// label that main sets up.
		assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
		assertEquals("나눔고딕코딩", workspace.getFont().getFamily(Locale.KOREAN));
		assertNotNull(((AbstractButton) find(window, AbstractButton.class, "일반")).getIcon());
		assertEquals("로마자 변환 엔진", ((JLabel) find(window, JLabel.class, null)).getText());

		typeLine("대관령");
		click("주소");
		typeLine("부산시 해운대구");
		click("학술");
		typeLine("물엿");
		click("일반");
		typeLine("물엿");
		// Each Enter adds a ">> " line with the result, and each mode click adds a notice line.
		// The same input 물엿 gives mul-yeos in scholar mode and muryeos in normal mode.
		assertEquals("대관령\n>> daegwanryeong\n"
				+ " : 주소 변환 모드입니다. \n부산시 해운대구\n>> busan-si haeundae-gu \n"
				+ " : 학술 변환 모드입니다. \n물엿\n>> mul-yeos\n"
				+ " : 일반 변환 모드입니다. \n물엿\n>> muryeos\n", workspace.getText());
	}

	@Test
	public void clearEmptiesTheTextAndAnEmptyLineGivesAnEmptyResult() throws Exception {
		typeLine("대관령");
		click("지우기");
		// Clearing empties the text, and an empty line still gets its own ">> " result line.
		assertEquals("", workspace.getText());
		typeLine("");
		assertEquals("\n>> \n", workspace.getText());
		typeLine("");
		assertEquals("\n>> \n\n>> \n", workspace.getText());
	}
}
