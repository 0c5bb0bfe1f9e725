package rare.model;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeSet;

import org.jdom.JDOMException;

import rare.DE;
import rare.PS;
import rare.RE;
import rare.document.Document;
import rare.model.rules.RuleComparator;

/** This class is an abstract class that serves as a uniform superclass for all
 * resolution methods.
 */
@SuppressWarnings("unchecked")
public abstract class Model {

	
	/** Sorted set with all rules */
	protected TreeSet rules = new TreeSet(new RuleComparator());

	/** PS pairs which have scores (max. probability) greater than this value
        are resolved to 'coreferent' pairs. */
	private float minOKscore = 1.0f;

	/** PS pairs which have score greater than this are treated as 'bad candidates'. */
	private float epsilon = 1.0f;

	/** PS pairs which have score greater than this must be postponed (i.e. not proved immediately, 
	 * but examined only if some pairs of the document are behind  */
	private int maxNoOfPostponed = 3;
	

	
	/**
	 * Set once a model is built from a tuning chromosome. Static, so the flag is shared by every
	 * model instance.
	 */
	public static boolean fromChromosome = false;

	/** Creates the model for given document
	 * @param doc given document
	 */
	public Model(Document doc) {
		// The document is stored by reference. Rules are not created here but on the first
		// getRules call.
		this.doc=doc;
	}

	public Document doc;

	/** Returns the list of rules as an iterator.
	 * Creates the rules from file if none exist yet.
	 * @return an iterator of rules
	 */
	public Iterator getRules() throws JDOMException, IOException {
		// Rules load only while the set is empty, so a file yielding no rules is read again on
		// every call. The set is ordered by RuleComparator, and rules it ranks equal keep only the
		// first.
		if (! rules.isEmpty())
			return rules.iterator();

		createRulesFromFile();
		return rules.iterator();
	}

	/** Sets lower bound for resolving referents.
	 * PS pairs which have scores (max. probability) greater than this value are
	 * resolved to ‘coreferent pairs’.
	 * @param lowerBound
	 */
	public void setMinOKscore(float lowerBound) {
		// No range check; any float is stored.
		this.minOKscore = lowerBound;
	}

	/** Returns lower bound for resolving referents.
	 * PS pairs which have scores (max. probability) greater than this value are
	 * resolved to ‘coreferent pairs’.
	 * @return lower bound for resolving referents
	 */
	public float getMinOKscore() {
		return minOKscore;
	}

	/** Sets epsilon value for determining bad candidates.
	 * PS pairs which have score greater than this are treated as ‘bad candidates’.
	 * @param epsilon
	 */
	public void setEpsilon(float epsilon) {
		this.epsilon = epsilon;
	}

	/** Returns epsilon value for determining bad candidates.
	 * PS pairs which have score greater than this are treated as ‘bad candidates’.
	 * @return epsilon
	 */
	public float getEpsilon() {
		return epsilon;
	}

	/** Sets threshold for postponing PS pairs.
	 * PS pairs which have score greater than this must be postponed (i.e. not
	 * proved immediately, but examined only if some pairs of the document are
	 * behind).
	 */
	public  void setMaxNoOfPostponed(int no) {
		// Stored as given; a negative value is not rejected.
		maxNoOfPostponed = no;
	}

	/** Returns threshold for postponing PS pairs.
	 * PS pairs which have score greater than this must be postponed (i.e. not
	 * proved immediately, but examined only if some pairs of the document are
	 * behind).
	 * @return maxNoOfPostponed
	 */
	public int getMaxNoOfPostponed() {
		return maxNoOfPostponed;
	}

	/** Creates the rules.
	 */
	public abstract void createRules();

	/** Creates the rules from file.
	 */
	public abstract void createRulesFromFile()
	throws JDOMException, IOException;

	/**
	 * Returns a TreeSet, so the order comes from its comparator and entries ranked equal are
	 * merged.
	 */
	public abstract TreeSet<DE> sortDeList(ArrayList<DE> deList, PS ps);
	
	/** Applies the certain heuristics to choose the best among the referents
	 * (DEs) in the sorted list of given PS
	 * @param ps PS with sorted list of referents (with Score)
	 * @throws IOException
	 */
	public abstract void applyHeuristics(PS ps) throws IOException;

	
	public abstract void processPostponedPSs(ArrayList<PS> postponed);
	public abstract boolean canBeAnaphor(PS ps);
	public abstract java.util.ArrayList<RE> readREList();
	public abstract void writeOutput(java.util.ArrayList<RE> mainList, java.util.ArrayList<DE> deList, org.w3c.dom.Document doc);
		

}
