/*
 * Sentence node of the document tree; copies keep only ID and parent.
 */
package rare.document;

public class S extends Node{

	public S(String ID) {
		super(ID);
	}

	public S(S s) {
		super();
		ID=s.ID;
		// The copy's child lists stay empty, since super() sets no children.
		parent = new Node(s.getParent());
	}
}
