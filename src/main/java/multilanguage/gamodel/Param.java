/*
 * Holds one rule's priority and weight during GAModel crossover.
 */
package multilanguage.gamodel;

public class Param {
	
	public double weight = 0;
	public int priority = 0;
	
	public Param ()
	{
		
	}
}
