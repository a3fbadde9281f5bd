/*
 * checks that the geocoder maps a street name and house number to coordinates from the sample
 * network, and returns null when either cannot be matched.
 */
package geocoding;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.IOException;

import network.StreetNetwork;

import org.junit.jupiter.api.Test;

public class AddressGeocoderTest
{
   @Test
   public void interpolatesBetweenTheSegmentsIntersections() throws IOException {
      AddressGeocoder geocoder = new AddressGeocoder(StreetNetwork.read("src/test/resources/streets"));

      // house number 50 on N Main St must land, within 1e-9, on longitude -72.95 and latitude
      // 40.05, a point between its segment's intersections.
      assertArrayEquals(new double[] {-72.95, 40.05}, geocoder.getCoords("N Main St", 50), 1e-9);
   }

   @Test
   public void findsNothingForAnUnknownStreetOrNumber() throws IOException {
      AddressGeocoder geocoder = new AddressGeocoder(StreetNetwork.read("src/test/resources/streets"));

      // an unknown street and a number beyond the known street's ranges both give null.
      assertNull(geocoder.getCoords("Elm St", 50));
      assertNull(geocoder.getCoords("N Main St", 500));
   }
}
