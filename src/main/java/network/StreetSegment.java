/*
 * Holds one stretch of street between two intersection IDs with its house-number range;
 * Street.getSegment picks a segment with contains and prefers one passing sameSideAs, and
 * AddressGeocoder interpolates within it.
 */
package network;

import java.io.Serializable;

public class StreetSegment implements Serializable
{
   private static final long serialVersionUID = 1L;

   private int fromAddress;
   private int toAddress;
   private String from;
   private String to;
   private String id;

   public StreetSegment(String id , String from, String to, int fromAddress, int toAddress) {
      this.id = id;
      this.from = from;
      this.to   = to;
      this.fromAddress = fromAddress;
      this.toAddress = toAddress;
   }

   /**
    * Inclusive and order-free: a range 198 to 100 contains 100, 150 and 198.
    */
   public boolean contains(int address) {
      int low  = Math.min(fromAddress,toAddress);
      int high = Math.max(fromAddress,toAddress);
      
      if (address < low || address > high) 
         return false;
      
      return true;
   }

   public int getFromAddress() {
      return fromAddress;
   }

   public String getFrom() {
      return from;
   }

   public String getID() {
      return id;
   }

   public String getTo() {
      return to;
   }

   public int getToAddress() {
      return toAddress;
   }

   /**
    * Parity test against either end: for 100 to 198, 150 matches and 151 does not.
    */
   public boolean sameSideAs(int address) {
      if (address % 2 == fromAddress % 2 || address % 2 == toAddress % 2) 
         return true;
      else
         return false;
   }
}
