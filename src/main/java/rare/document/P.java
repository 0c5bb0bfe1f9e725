package rare.document;

import java.util.ArrayList;

/** This class represents a paragraph 
 */
public class P extends Node {
	
	/** Lists all included sentences in the paragraph*/
	public ArrayList<S> sentences;

	public P( String ID) {
		super(ID);
	}
	
	@Override
	public void PreprocessNode() {
		super.PreprocessNode();
		sentences = new ArrayList<S>();
		for (Node n: nodes) {
			if (n instanceof S)
				sentences.add((S)n);
		}
	}

	/**Looks for the sentence in the paragraph and returns its number
	 * @param s the sentence to look for
	 * @return number of the sentence in sentences list
	 */
	public int indexOf(S s) {
		return sentences.indexOf(s);
	}
}
