package gui;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;

/*
 * a panel that lays its components out left to right in one row
 */
public class Row extends JPanel
{
   private static final long serialVersionUID = 1L;

   public Row() {
      super(new GridBagLayout());
   }

   /*
    * adds a component that spans the given number of cells and takes the given share of the spare width
    */
   public void add(Component component, int cells, double weight) {
      GridBagConstraints constraints = new GridBagConstraints();
      constraints.gridwidth = cells;
      constraints.weightx = weight;
      constraints.fill = GridBagConstraints.HORIZONTAL;

      add(component, constraints);
   }
}
