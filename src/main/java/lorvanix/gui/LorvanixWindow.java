/*
 * Builds the Swing frame for entering an address and listing geocoding results: a number field,
 * prefix, name, category and suffix inputs, a toolbar geocode button and a scrolling result list.
 * The controller passed in is registered as listener on every input, button and menu item, and is
 * handed this window first so it can call back. Entry stays disabled until a network is loaded;
 * the controller then fills the drop-downs through the set methods and reads the entries back
 * through getNumber and getCanonicalName.
 */
package lorvanix.gui;

import gui.Row;

import java.awt.BorderLayout;
import java.awt.Image;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.ScrollPaneConstants;
import javax.swing.WindowConstants;

import network.Street;

public class LorvanixWindow extends JFrame
{
   /**
    * Titles for panels and menus; EXIT, READ and GEOCODE double as the action commands the
    * controller matches.
    */
   static final String CATEGORY = "Category";
   static final String EXIT = "Exit";
   static final String FILE = "File";
   static final String GEOCODE = "Geocode";
   static final String NAME = "Name";
   static final String NUMBER = "Number";
   static final String PREFIX = "Prefix";
   static final String READ = "Read";
   static final String SUFFIX = "Suffix";
   static final String UTILITIES = "Utilities";
   
   private static final long serialVersionUID = 1L;

   private JButton geocodeButton;
   /**
    * Package-private so the controller can inspect the entries directly when deciding whether
    * geocoding is allowed.
    */
   JComboBox<String> categoryField;
   JComboBox<String> prefixField;
   JComboBox<String> suffixField;
   private JList<String> resultsArea;
   JTextField nameField;
   JTextField numberField;
   private String fileName;
   private LorvanixController controller;

   public LorvanixWindow(LorvanixController controller) {
      super();
      this.controller = controller;
      // Registers this window with the controller so its handlers can reach the fields and result
      // list.
      controller.setWindow(this);
      
      setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
      
      setIconImage(loadImage("Lorvanix_icon.png"));
      
      numberField = createJTextField();
      numberField.setEnabled(false);
      numberField.getDocument().addDocumentListener(controller);
      
      prefixField = createJComboBox(null);
      // createJComboBox makes boxes editable; they are switched to fixed choices here, so only
      // loaded values or the blank entry can be picked.
      prefixField.setEditable(false);
      prefixField.setEnabled(false);
      prefixField.addItemListener(controller);
      
      nameField = createJTextField();
      nameField.setEnabled(false);
      nameField.getDocument().addDocumentListener(controller);
      
      categoryField = createJComboBox(null);
      categoryField.setEditable(false);
      categoryField.setEnabled(false);
      categoryField.addItemListener(controller);
      
      suffixField = createJComboBox(null);
      suffixField.setEditable(false);
      suffixField.setEnabled(false);
      suffixField.addItemListener(controller);
      
      resultsArea = new JList<String>(new DefaultListModel<String>());
      
      geocodeButton = createJButton("Geocode.png",GEOCODE);
      
      // Layout needs the fields and button created above, so it runs after them.
      performLayout();
      createMenuBar();

      // The button starts disabled and is enabled only by the controller once the entries pass its
      // check.
      enableGeocoding(false);
      
      setFileName(null);
      
      
      setSize(800,400);
   }
   
   /**
    * Wraps a component in a panel with a titled border, letting it fill the panel's center.
    */
   private JPanel createTitledComponent(String title, JComponent component) {
      JPanel result = new JPanel();
      result.setLayout(new BorderLayout());
      result.add(component, BorderLayout.CENTER);
      result.setBorder(BorderFactory.createTitledBorder(title));
      
      return result;
   }

   /**
    * Icons come from the /icons/ classpath folder; the action command is what the controller
    * dispatches on.
    */
   private JButton createJButton(String name, String actionCommand) {
      JButton result = new JButton(loadImageIcon(name));
      result.setActionCommand(actionCommand);
      result.addActionListener(controller);
      
      return result;
   }

   private JComboBox<String> createJComboBox(String[] items) {
      JComboBox<String> result = new JComboBox<String>();

      result.setEditable(true);

      populate(result,items);
      
      return result;
   }

   private JTextField createJTextField() {
      return new JTextField("",6);
   }
   
   private void createMenuBar() {
      JMenuBar menuBar = new JMenuBar();
      JMenu menu = new JMenu(FILE);
      JMenuItem item = new JMenuItem(EXIT);

      item.addActionListener(controller);

      menu.add(item);
      menuBar.add(menu);

      menu = new JMenu(UTILITIES);

      item = new JMenuItem(READ);
      item.addActionListener(controller);

      menu.add(item);
      menuBar.add(menu);
      
      setJMenuBar(menuBar);
   }
   
   /**
    * Replaces the list contents; null just clears it. The cast holds because the constructor
    * creates the list with a DefaultListModel.
    */
   public void displayResults(List<String> results) {
      DefaultListModel<String> model = (DefaultListModel<String>)resultsArea.getModel();
      
      model.clear();
      
      if (results != null) {
         for (String line : results) {
            model.addElement(line);
         }
      }
   }
   
   /**
    * Toggles all five entry fields but not the geocode button, which follows the controller's
    * separate check.
    */
   public void enableDataEntry(boolean enable) {
      numberField.setEnabled(enable);
      prefixField.setEnabled(enable);
      nameField.setEnabled(enable);
      categoryField.setEnabled(enable);
      suffixField.setEnabled(enable);
   }
   
   public void enableGeocoding(boolean enable) {
      geocodeButton.setEnabled(enable);
   }
   
   /**
    * Blank or null parts are skipped by Street.createCanonicalName, e.g. prefix "", name "Park",
    * category "Ave", suffix "" gives "Park Ave", the key the network maps streets by.
    */
   public String getCanonicalName() {
      return Street.createCanonicalName((String)prefixField.getSelectedItem(),nameField.getText(),
            (String)categoryField.getSelectedItem(),(String)suffixField.getSelectedItem());
   }
   
   public String getFileName() {
      return fileName;
   }

   
   /**
    * Overrides Component.getName to return the typed street name rather than the component's own
    * name.
    */
   public String getName() {
      return nameField.getText();
   }
   
   /**
    * Unparseable text yields 0, including digit strings beyond int range such as 99999999999,
    * which still pass the controller's digit check.
    */
   public int getNumber() {
      String text = numberField.getText();
      
      int result;
      
      if (text != null) {
         try {
            result = Integer.parseInt(text);
         }
         catch(NumberFormatException nfe) {
            result = 0;
         }
      }
      else {
         result = 0;
      }
      
      return result;
   }

   private ImageIcon loadImageIcon(String name) {
      URL url = getClass().getResource("/icons/" + name);
      return new ImageIcon(url);
   }
   
   private Image loadImage(String name) {
      return loadImageIcon(name).getImage();
   }
   
   private void performLayout() {
      JPanel contentPane = (JPanel)getContentPane();
      contentPane.setLayout(new BorderLayout());

      JToolBar toolBar = new JToolBar();
      toolBar.setFloatable(false);
      toolBar.add(geocodeButton);

      contentPane.add(toolBar,BorderLayout.NORTH);
      
      Row entryPanel = new Row();
      
      entryPanel.add(createTitledComponent(NUMBER,numberField),1,0);
      entryPanel.add(createTitledComponent(PREFIX,prefixField),1,0);
      entryPanel.add(createTitledComponent(NAME,nameField),3,100.0);
      entryPanel.add(createTitledComponent(CATEGORY,categoryField),1,0);
      entryPanel.add(createTitledComponent(SUFFIX,suffixField),1,0);
      
      JPanel center = new JPanel();
      center.setLayout(new BorderLayout());
      center.add(entryPanel, BorderLayout.NORTH);

      JScrollPane sp = new JScrollPane(resultsArea);
      // Both scroll bars stay visible even when the results fit.
      sp.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
      sp.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

      center.add(sp, BorderLayout.CENTER);
      
      contentPane.add(center,BorderLayout.CENTER);
   }

   /**
    * A blank first item lets optional parts such as prefix and suffix be left empty. items is
    * sorted in place, so the caller's array order changes.
    */
   private void populate(JComboBox<String> comboBox, String[] items) {
      comboBox.removeAllItems();
      comboBox.addItem("");
      
      if (items != null) {
         Arrays.sort(items);

         for (String item : items) {
            comboBox.addItem(item);
         }
      }
   }
   
   public void setCategories(String[] categories) {
      populate(categoryField,categories);
   } 
   
   /**
    * Stores the name for getFileName and shows it in the title, e.g. "/data/city" gives "Lorvanix
    * - /data/city"; null or empty leaves just "Lorvanix".
    */
   public void setFileName(String name) {
      fileName = name;
      
      String title = "Lorvanix";
      
      if (name != null && !name.equals(""))
         title += " - " + name;
      
      setTitle(title);
   }
   
   public void setPrefixes(String[] prefixes) {
      populate(prefixField,prefixes);
   }
   
   public void setSuffixes(String[] suffixes) {
      populate(suffixField,suffixes);
   }
}
