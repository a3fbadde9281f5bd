/*
 * Drives the geocoding window: it answers menu and button commands, re-checks the entry fields on
 * every text or selection change, loads a street network chosen through a file dialog and formats
 * the results. Read installs a new network and a matching AddressGeocoder and fills the window's
 * drop-downs from it; Geocode then asks that geocoder for coordinates. setWindow must be called
 * before any event arrives, because every handler uses the window.
 */
package lorvanix.gui;

import geocoding.AddressGeocoder;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.filechooser.FileNameExtensionFilter;

import network.Street;
import network.StreetNetwork;

public class LorvanixController implements ActionListener, DocumentListener, ItemListener
{
   static final String DATA_FILES = "Data Files";
   static final String ERROR = "Error";
   static final String ERROR_OPENING_FILE = "Error Opening File";
   static final String INVALID_FILE_TYPE = "Invalid File Type";
   static final String NO_MATCHES = "No Matches";

   private AddressGeocoder geocoder;
   /**
    * Accepts files ending in seg; its first extension is also what read checks the chosen path
    * against.
    */
   private FileNameExtensionFilter segFilter = new FileNameExtensionFilter(DATA_FILES,"seg");
   private LorvanixWindow window;
   private JFileChooser fileChooser = new JFileChooser();
   private StreetNetwork network;

   public LorvanixController() {
      fileChooser.setCurrentDirectory(new File("."));
   }

   /**
    * Commands are matched by string: EXIT and READ come from menu items, whose command defaults to
    * their text, and GEOCODE is set on the toolbar button.
    */
   public void actionPerformed(ActionEvent ae) {
      String ac = ae.getActionCommand();

      if (ac.equals(LorvanixWindow.EXIT)) {
         System.exit(0);
      }
      else if (ac.equals(LorvanixWindow.GEOCODE)) {
         geocode();
      }
      else if (ac.equals(LorvanixWindow.READ)) {
         read();
      }
   }

   public void changedUpdate(DocumentEvent de) {

   }

   private void checkCalculatability() {
      // Geocoding needs a number made only of digits, a non-empty name and a non-empty category;
      // prefix and suffix may stay blank. For example "12a" or an empty category disables the
      // button.
      boolean disable = 
            window.numberField.getText().equals("") ||
            window.numberField.getText() == null ||
            !window.numberField.getText().matches("\\d+") ||
            window.nameField.getText().equals("") ||
            window.nameField.getText() == null ||
            window.categoryField.getSelectedItem() == null ||
            ((String)window.categoryField.getSelectedItem()).equals("");

      window.enableGeocoding(!disable);
   }         

   private void geocode() {
      // Clears old results before the lookup runs.
      window.displayResults(null);

      List<String> results = geocodeByCanonicalName();

      window.displayResults(results);
   }

   private List<String> geocodeByCanonicalName() {
      List<String> results = new ArrayList<String>();

      String canonicalName = window.getCanonicalName();
      int    number = window.getNumber();

      // Looked up here only for its display text; getCoords repeats the lookup and also returns
      // null when no segment range contains the number.
      Street street = network.getStreetByCanonicalName(canonicalName);

      if (street == null) {
         results.add(NO_MATCHES);
      }
      else {
         double[] result = geocoder.getCoords(canonicalName,number);

         if (result == null) {
            results.add(NO_MATCHES);
         }
         else {
            // Longitude then latitude, each 12 wide with 8 decimals, e.g. "-73.98550000,
            // 40.75800000 [Park Ave]".
            results.add(String.format("%12.8f, %12.8f [%s]",result[0],result[1],street.toString()));
         }
      }

      return results;
   }

   public void insertUpdate(DocumentEvent de) {
      checkCalculatability();
   }

   public void itemStateChanged(ItemEvent ie) {
      checkCalculatability();
   }

   private void read() {
      fileChooser.setFileFilter(segFilter);

      String currentStreetNetwork = window.getFileName();
      // Disables data entry while the dialog is open; each outcome below restores either the new
      // name or currentStreetNetwork.
      setStreetNetworkIsAvailable(null);
      
      int result = fileChooser.showOpenDialog(null);

      if (result == JFileChooser.APPROVE_OPTION) {
         String path = fileChooser.getSelectedFile().getPath();
         String extension = segFilter.getExtensions()[0];

         if (path.endsWith(extension)) {
            // Drops the four characters of ".seg", e.g. "/data/city.seg" becomes "/data/city";
            // StreetNetwork.read appends ".seg" and ".int" itself.
            String name = path.substring(0,path.length()-4);
            
            try {
               setStreetNetwork(StreetNetwork.read(name));
               // Built after setStreetNetwork so it wraps the network just stored.
               geocoder = new AddressGeocoder(network);
               
               setStreetNetworkIsAvailable(name);
            }
            catch(IOException ioe) {
               JOptionPane.showMessageDialog(null,ERROR_OPENING_FILE,ERROR,JOptionPane.ERROR_MESSAGE);
               setStreetNetworkIsAvailable(currentStreetNetwork);
            }
         }
         else {
            JOptionPane.showMessageDialog(null,INVALID_FILE_TYPE,ERROR,JOptionPane.ERROR_MESSAGE);
            setStreetNetworkIsAvailable(currentStreetNetwork);
         }
      }
      else {
         setStreetNetworkIsAvailable(currentStreetNetwork);
      }
   }

   public void removeUpdate(DocumentEvent de) {
      checkCalculatability();
   }
   
   /**
    * A null name marks no network loaded: entry fields are disabled and the title drops the file
    * name.
    */
   private void setStreetNetworkIsAvailable(String name) {
      boolean available = false;
      
      if (name != null)
         available = true;
      
      window.enableDataEntry(available);
      
      window.setFileName(name);
   }
   
   /**
    * The window's drop-downs are refilled from the new network's category, prefix and suffix sets.
    */
   private void setStreetNetwork(StreetNetwork net) {
      network = net;
      window.setCategories(network.getCategories());
      window.setPrefixes(network.getPrefixes());
      window.setSuffixes(network.getSuffixes());
   }

   public void setWindow(LorvanixWindow window) {
      this.window = window;
   }
}
