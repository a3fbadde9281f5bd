/*
 * tests reading the sample network from a .seg and .int file pair, its tolerance of blank lines,
 * saving and reopening, and lookup by full or bare street name.
 */
package network;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import geocoding.AddressGeocoder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class StreetNetworkTest
{
   /**
    * a base name without extension; read adds .seg and .int to it to find the two files.
    */
   static final String STREETS = "src/test/resources/streets";

   @TempDir
   Path folder;

   @Test
   public void readsStreetsAndTheirPartsSkippingTheHeader() throws IOException {
      StreetNetwork network = StreetNetwork.read(STREETS);

      assertEquals("N Main St", network.getStreetByCanonicalName("N Main St").toString());
      assertNotNull(network.getStreetByCanonicalName("Main Ave E"));
      // the parts come from the sample's street names, with St, Ave and Rd as categories, N as the
      // only prefix and E as the only suffix.
      assertEquals(Set.of("St", "Ave", "Rd"), Set.of(network.getCategories()));
      assertEquals(Set.of("N"), Set.of(network.getPrefixes()));
      assertEquals(Set.of("E"), Set.of(network.getSuffixes()));
   }

   @Test
   public void blankLinesInEitherFileAreSkipped() throws IOException {
      // appending a newline to copies of both files leaves a trailing blank line in each.
      Files.writeString(folder.resolve("blank.seg"), Files.readString(Paths.get(STREETS + ".seg")) + "\n");
      Files.writeString(folder.resolve("blank.int"), Files.readString(Paths.get(STREETS + ".int")) + "\n");

      StreetNetwork network = StreetNetwork.read(folder.resolve("blank").toString());

      assertNotNull(new AddressGeocoder(network).getCoords("Oak Rd", 10));
   }

   @Test
   public void readingASegFileWithoutItsIntFileFails() throws IOException {
      Files.copy(Paths.get(STREETS + ".seg"), folder.resolve("lonely.seg"));

      // only the .seg copy exists, so reading must throw IOException.
      assertThrows(IOException.class, () -> StreetNetwork.read(folder.resolve("lonely").toString()));
   }

   @Test
   public void aSavedNetworkReopensWithTheSameCoordinates() throws IOException {
      StreetNetwork network = StreetNetwork.read(STREETS);
      String name = folder.resolve("saved").toString();

      // the network is saved with write and brought back with open, not read, and the same lookup
      // must give equal coordinates.
      network.write(name);
      StreetNetwork reopened = StreetNetwork.open(name);

      assertArrayEquals(new AddressGeocoder(network).getCoords("Main Ave E", 10),
            new AddressGeocoder(reopened).getCoords("Main Ave E", 10));
   }

   @Test
   public void findsEveryStreetWithABareName() throws IOException {
      StreetNetwork network = StreetNetwork.read(STREETS);

      // the bare name Main matches streets whatever their prefix, category or suffix.
      Set<String> mains = network.getStreetsByName("Main").stream().map(Street::toString).collect(Collectors.toSet());

      assertEquals(Set.of("N Main St", "Main Ave E"), mains);
      // an unmatched name gives an empty collection, not null.
      assertTrue(network.getStreetsByName("Elm").isEmpty());
   }
}
