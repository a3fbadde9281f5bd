package network;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;

import org.junit.jupiter.api.Test;

public class StreetTest
{
   @Test
   public void aSegmentOnTheNumbersSideWinsOverTheFirstFound() throws IOException {
      Street oak = StreetNetwork.read(StreetNetworkTest.STREETS).getStreetByCanonicalName("Oak Rd");

      // S4 (1-49) and S5 (2-50) both hold 10; S5 is on the even side
      assertEquals("S5", oak.getID(10));
   }
}
