/*
 * Orders DEs by lastREid, largest first; equal lastREid compares as 0, so a TreeSet keeps only
 * one.
 */
package multilanguage.model;

import java.util.Comparator;

import rare.DE;

public class DEComparator implements Comparator
{
    
	public int compare(Object o1,Object o2)
	{
		DE de1=(DE)o1;
		DE de2=(DE)o2;
		if(de1.lastREid>de2.lastREid) return -1;
		else if(de1.lastREid==de2.lastREid) return 0;
		else return 1;
	}
	public boolean equals(Object o)
	{
		if(o==this) return true;
		else return false;
	}
}
