package geocoding;

import network.Intersection;
import network.Street;
import network.StreetNetwork;
import network.StreetSegment;

public class AddressGeocoder {
    private StreetNetwork network;

    
    public AddressGeocoder(StreetNetwork network) {
	this.network = network;  // set network
    }
    
    
    /*
     * Interpolates an address on a particular segment
     * @value number number of street
     * @value segment on which interpolation will be carried out
     * @returns an array representing a coordinate [x,y]
    */
    public double[] getCoords(StreetSegment segment, int number) {
    	
    	// compute weight of number in the interpolation (based upon segment length);
    	int span = segment.getToAddress() - segment.getFromAddress();
    	double alpha = span == 0 ? 0.0 : (double)(number - segment.getFromAddress()) / span;
    	
    	
    	// extract coordinates of intersections between which the segment is located
    	Intersection from = network.getIntersection(segment.getFrom());
    	Intersection to = network.getIntersection(segment.getTo());
    	
    	
    	// build a return array:
    	double[] result = new double[2]; 
    	result[0] = from.getLongitude() + alpha * (to.getLongitude()-from.getLongitude());
    	result[1] = from.getLatitude()	+ alpha * (to.getLatitude()-from.getLatitude());
    	
    	return result;
    	
    	/*
    	 * In the simplest case when number == segment.getFromAddress() == segment.getToAddress(),
    	 * alpha becomes zero and x,y equals from.
    	 */

    }

    
    
    /*
     * Returns coordinates of a full name address as a double[] 
     * @value canonicalName a full name address (e.g. 11 Times Square)
     * @value number house number
     * @returns array representation of an address coordinate [x y]
     */
    public double[] getCoords(String canonicalName, int number) {
    	Street street = network.getStreetByCanonicalName(canonicalName);
		if (street == null) {
		    return null;
		}
		else {
		    StreetSegment segment = street.getSegment(number);
		    if (segment == null) {
		    	return null;
		    }
		    else {
		    	
		    	return getCoords(segment, number);   
		    }
		}
    }
    
}
