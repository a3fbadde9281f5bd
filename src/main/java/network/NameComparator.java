package network;

import java.io.Serializable;
import java.util.Comparator;

public class NameComparator implements Comparator<Street>, Serializable {
    
    private static final long serialVersionUID = 1L;

    @Override
    public int compare(Street a, Street b) {
    	
    	// EXTRACT STREET NAMES TO COMPARE BASED ON THE NAME
    	return a.getName().compareTo(b.getName());
    }
}
