package network;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Street implements Serializable
{
    private static final long serialVersionUID = 1L;

    private List<StreetSegment> segments;
    private String category;  // e.g. Ave
    private String name;      // e.g. Park
    private String prefix;
    private String suffix;  

    
    /*
     * constructor
     */
    public Street(String prefix, String name, String category, String suffix) {	
		this.prefix = prefix;
		this.name = name;
		this.category = category;
		this.suffix = suffix;
		segments = new ArrayList<StreetSegment>();		
	}

    
    
    /*
     * adds a street segments to the segment array attribute of the current street object
     */
    public void addStreetSegment(StreetSegment segment) {
		segments.add(segment);
    }

    
    
    /*
     * builds the full street name from its non-empty parts, separated by spaces
     */
    public static String createCanonicalName(String prefix, String name, String category, String suffix) {
		String result = null;
		
		if (prefix != null && !prefix.equals("")) {
			result = prefix + " " + name;
		}
		else {
		    result = name;	
		}
		
		if (category != null && !category.equals("")) {
		    result += " " + category;
		}
		
		if (suffix != null && !suffix.equals("")) {
			result += " " + suffix;
		}
		
		return result;
    }


    
    /*
     * returns an id (String) of the street segment for some given house number
     */
    public String getID(int address) {
		String result = null;
		
		StreetSegment segment = getSegment(address);
	
		if (segment != null) {
	    	result = segment.getID();
		}
		
		return result;
    }	

    
    
    /*
     * return the street name
     */
    public String getName() {
    	
    	return name;
    }
    
    
    
    /*
     * returns the street segment from which the interpolation is carried out given number
     */
    public StreetSegment getSegment(int address) {
		boolean done = false;
		StreetSegment result = null;
	
		Iterator<StreetSegment> i = segments.iterator();
	
		while (i.hasNext() && !done) {
	   	 	StreetSegment segment = i.next();
	   	 	
	    	if (segment.contains(address)) {
				if (segment.sameSideAs(address)) {
			    	result = segment; 
			    	done = true;
				}
				else {
				    if (result == null) {
				    	result = segment;
				    }
				}
		    }
		}
	
	return result;
    }

    
    
    public String toString() {
    	
    	return createCanonicalName(prefix,name,category,suffix);
    }
}
