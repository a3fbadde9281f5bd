package network;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StreetNetwork implements Serializable {
	
    private static final long serialVersionUID = 1L;

    private List<Street> names;
    private Map<String, Street> streets;
    private Map<String, Intersection> intersections;
    private Set<String> categories;
    private Set<String> prefixes;
    private Set<String> suffixes;
    private NameComparator nameComparator;

    /*
     * CONSTRUCTOR
     */
    public StreetNetwork() {
		names = new LinkedList<Street>();
		streets = new HashMap<String, Street>();		
		intersections = new HashMap<String, Intersection>();
		prefixes = new HashSet<String>();
		suffixes = new HashSet<String>();
		categories = new HashSet<String>();
		nameComparator = new NameComparator();
    }
    
    

    private void addIntersection(Intersection intersection) {
		intersections.put(intersection.getID(), intersection);
    }
    
    
	private void addStreetSegment(String prefix, String name, String category, String suffix, String id,
				  String from, String to, int fromNumber, int toNumber) {
		
		
		// CONSTRUCT STREET 
		String key = Street.createCanonicalName(prefix,name,category,suffix);
		
	    Street street = streets.get(key);
	    
	    if (street == null) {
			street = new Street(prefix, name, category, suffix);
			streets.put(key,street);
				
			// ADD STREET TO STREET NAMES LIST
			names.add(street);

			// ADD STREET CATEGORY TO KNOWN CATEGORY SET
			addToSet(category,categories);

			// ADD STREET PREFIX TO KNOWN PREFIX SET
			addToSet(prefix,prefixes);
			
			// ADD STREET SUFFIX TO KNOWN SUFFIXES SET
			addToSet(suffix,suffixes);		
	    	
	    }
	    
	    
		// CONSTRUCT STREET SEGMENT 
		StreetSegment segment = new StreetSegment(id, from, to, fromNumber, toNumber);   	
		street.addStreetSegment(segment);
		
		// sort street array 
		Collections.sort(names,nameComparator);
    }	
    
    
	
    /*
     * Adds a non empty string to a specified set
     */
    private void addToSet(String string, Set<String> set) {
    	if (string != null && !string.equals(""))
    	set.add(string);
    }
    
    
    
    /*
     * Returns the list of categories
     */
    public String[] getCategories() {
    	
    	return categories.toArray(new String[0]);
    }

    
    
    /*
     * Returns the intersection with the given ID
     */
    public Intersection getIntersection(String id) {
    	
    	return intersections.get(id);
    }
    
    
    /*
     * Returns the list of prefixes 
     */
    public String[] getPrefixes() {
    	
    	return prefixes.toArray(new String[0]);
    }
    
    /*
     * Given a canonical name of a street, returns the street object
     */
    public Street getStreetByCanonicalName(String canonicalName) {
    	
    return streets.get(canonicalName);
    }
    
    

    /*
     * Given a street name, returns a list of streets with the same name
     */
    public List<Street> getStreetsByName(String streetName) {
		List<Street> result = new ArrayList<Street>();
	
		// Only the name is compared, so prefix and category stay empty
		Street key = new Street("",streetName,"",""); 
	
		// using binary search locate street of interest
		// look for items similar with the key object
		int i = Collections.binarySearch(names,key,nameComparator);
	
		if (i >= 0) {
			// binary search may land anywhere in a run of equal names; step back to its start
			while (i > 0 && nameComparator.compare(key,names.get(i - 1)) == 0) {
				i--;
			}
	    	while (i < streets.size() && nameComparator.compare(key,names.get(i)) >= 0) {
				result.add(names.get(i));
				i++;
	    	}
		}
		
		return result;
    }
    
    
    
    /*
     * Returns a set of suffixes
     */
    public String[] getSuffixes() {
    	
    	return suffixes.toArray(new String[0]);
    }
    
    
    
    /*
     * Reads from a serialized objects, no xml
     */

    public static StreetNetwork open(String filename) throws IOException {
    
		StreetNetwork network;
		
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(filename + ".snk"))) { 
			network = (StreetNetwork)in.readObject();
		} catch(ClassNotFoundException cnfe) { 
	  		throw new IOException(cnfe); 
		}
		
		return network;
    }
    
    
    
    /*
     * Create a new network object, read its streets and then its intersections
     */
    public static StreetNetwork read(String filename) throws IOException {
		StreetNetwork network = new StreetNetwork();
		
		network.readStreets(filename);
		network.readIntersections(filename);
	
		return network;
    }

    
    
    /*
     * Reads coordinates
     */
    private void readIntersections(String filename) throws IOException {
		try (BufferedReader in = new BufferedReader(new FileReader(filename + ".int"))) {
	
			String line;
			
			while ((line = in.readLine()) != null) {
				String tokens[] = line.split("\t");
				if (tokens.length < 3) continue;
			
				double lon = Double.parseDouble(tokens[1]);
				double lat = Double.parseDouble(tokens[2]);
		
				addIntersection(new Intersection(tokens[0], lon, lat));
			}
		}
    }
    

    
    /*
     * Reads streets
     */
    private void readStreets(String filename) throws IOException {
		try (BufferedReader in = new BufferedReader(new FileReader(filename + ".seg"))) {
	
			String line;
			while ((line = in.readLine()) != null) {
		    	String tokens[] = line.split("\t");
	    	
		    	try {
					String from = tokens[0].trim();
					String to = tokens[1].trim();
				
					String id = tokens[4].trim();
				
					String prefix = tokens[5].trim();
					String name = tokens[6].trim();
					String category = tokens[7].trim();
					String suffix = tokens[8].trim();
				
				
				
					int fromNumber = Integer.parseInt(tokens[9].trim());
					int toNumber = Integer.parseInt(tokens[10].trim());
		
					if (id != null) {
						id = id.trim();
						if (!id.equals("")) {
							addStreetSegment(prefix, name, category, suffix, id, from, to, fromNumber, toNumber);
						}
		    		}
		    	}
		      	catch(NumberFormatException nfe) {
	      		
		      	}
		      	catch(NullPointerException npe) {
	      		
		      	}
		      	catch(ArrayIndexOutOfBoundsException aioobe) {
	      		
		      	}
		    }
		}
    }

    
    
    /*
     * Writes the serialized network object into filename.snk
     */
    public void write(String filename) throws IOException {
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(filename + ".snk"))) {
			out.writeObject(this);
			out.flush();
		}
    }
}
