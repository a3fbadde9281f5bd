/*
 * a serializable street network point holding an id with a longitude and latitude, set once by the
 * constructor and read back through the getters.
 */
package network;

import java.io.Serializable;

public class Intersection implements Serializable
{
   private static final long serialVersionUID = 1L;

   private String id;
   private double longitude;
   private double latitude;

   /**
    * longitude comes before latitude here, so callers must pass them in that order.
    */
   public Intersection(String id, double longitude, double latitude) {
      this.id = id;
      this.longitude = longitude;
      this.latitude = latitude;
   }

   public String getID() {
      return id;
   }

   public double getLatitude() {
      return latitude;
   }

   public double getLongitude() {
      return longitude;
   }
}
