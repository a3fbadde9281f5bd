package lorvanix;

import javax.swing.SwingUtilities;

import lorvanix.gui.LorvanixController;
import lorvanix.gui.LorvanixWindow;

/*
 * starts the program: a window joined to its controller, shown on the Swing event thread
 */
public class Lorvanix
{
   public static void main(String[] args) {
      SwingUtilities.invokeLater(() -> new LorvanixWindow(new LorvanixController()).setVisible(true));
   }
}
