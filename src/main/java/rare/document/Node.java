package rare.document;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

/** Provides the basic usage for the nodes in the document tree.
 * 
 */
public class Node {
	/** The attributes of the node*/
	public TreeMap<String, String> attributes = new TreeMap<String, String>();
	/** The ID of the node*/
	public String ID;
	/** The parent of the node*/
	public Node parent;
	/** The children of the node*/
	public ArrayList<Node> nodes = new ArrayList<Node>();
	/** The descendants of the node*/
	public ArrayList<Node> allNodes = new ArrayList<Node>();
	/** The words that are children of the node*/
	public ArrayList<W> Ws = new ArrayList<W>();
	/**  The words that are descendants of the node*/
	public ArrayList<W> allWs = new ArrayList<W>();
	/** The words that are immediate children of the node*/
	public ArrayList<W> firstLvlWs = new ArrayList<W>();
	/** The NPs that are children of this node*/
	public ArrayList<NP> NPs = new ArrayList<NP>();
	public ArrayList<NP> allNPs = new ArrayList<NP>();
	public Document document;
	
	public Node(){
	}
	
	/**
	 * Lists are copied shallowly: the new node holds the same child objects, and the parent
	 * reference is shared.
	 */
	public Node(Node n) {
		this.ID = n.ID;
		this.parent = n.getParent();
		this.attributes = new TreeMap<String, String>(n.getAttibutes());
		this.nodes = new ArrayList<Node>(n.get_nodes());
		this.allNodes = new ArrayList<Node>(n.get_allNodes());
		this.Ws = new ArrayList<W>(n.getWs());
		this.allWs = new ArrayList<W>(n.getAllWs());
		this.firstLvlWs = new ArrayList<W>(n.getfirstLvlWs());
		this.NPs = new ArrayList<NP>(n.getNPs());
		this.allNPs = new ArrayList<NP>(n.getallNPs());
		this.document = new Document(n.getDocument());
	}
	
	public Node(String ID) {
		this.ID = ID;
	}

	public TreeMap<String,String> getAttibutes() {
		return this.attributes;
	}
	
	public ArrayList<Node> get_nodes() {
		return this.nodes;
	}
	
	public ArrayList<Node> get_allNodes() {
		return this.allNodes;
	}
	
	public ArrayList<W> getWs() {
		return this.Ws;
	}
	
	public ArrayList<W> getAllWs() {
		return this.allWs;
	}
	
	public ArrayList<W> getfirstLvlWs() {
		return this.firstLvlWs;
	}
	
	public ArrayList<NP> getNPs() {
		return this.NPs;
	}
	
	public ArrayList<NP> getallNPs() {
		return this.allNPs;
	}
	
	public Node getParent() {
		return this.parent;
	}

	/**Initializes the children lists of this node: allNodes, Ws, allWs, NPs, allNPs. It assumes that the children are initialized
	 * 
	 */
	public void PreprocessNode() {
		// Lists are rebuilt from scratch, so repeated calls do not duplicate entries.
		Ws = new ArrayList<W>();
		NPs = new ArrayList<NP>();
		if (nodes != null)
			for (Node node : nodes) {
				if (node instanceof W)
					Ws.add((W) node);
				else if (node instanceof NP)
					NPs.add((NP) node);
			}

		allWs = new ArrayList<W>();
		allNPs = new ArrayList<NP>();
		if (nodes != null) {
			// Filled in depth-first pre-order, so allWs and allNPs keep document order.
			allNodes = getNodes(this);
			for (Node node : allNodes) {
				if (node instanceof W)
					allWs.add((W) node);
				else if (node instanceof NP)
					allNPs.add((NP) node);
			}
		}
		document = getDocument();
	}

	public void PostprocessNode() {
	}

	/**
	 * Pre-order walk that leaves out mainNode itself. For A with children B (holding C) and D, the
	 * result is B, C, D.
	 */
	private static ArrayList<Node> getNodes(Node mainNode) {
		ArrayList<Node> rez = new ArrayList<Node>();
		for (Node node : mainNode.nodes) {
			rez.add(node);
			if (node.nodes != null && !node.nodes.isEmpty())
				rez.addAll(Node.getNodes(node));
		}
		return rez;
	}


	/**
	 * Requires a Document on the path to the root, which may be this node itself; otherwise the
	 * walk reaches a null parent and throws NullPointerException.
	 */
	Document getDocument() {
		Node d = this;
		while (!(d instanceof Document))
			d = d.parent;
		return (Document) d;
	}

	/**Finds the P of this node
	 * @return the P of this node
	 */
	public P getP() {
		Node n = this;
		while (!(n instanceof P)) {
			n = n.parent;
		}
		return (P) n;
	}

	/**Finds the NP among the descendants with the given ID
	 * @param id - the id of the NP
	 * @return the NP among the descendants with the given ID
	 */
	public NP getNPByID(String id) {
		for (int i=0; i<allNPs.size();i++) {
			NP np = allNPs.get(i);
			if (np.ID.equals(id))
				return np;
		}
		return null;
	}

	/**Finds the W among the descendants with the given ID
	 * @param id - the id of the W
	 * @return the W among the descendants with the given ID
	 */
	public W getWByID(String id) {
		for (W w: this.allWs)
			if (w.ID.equals(id))
				return w;
		return null;
	}

	/**
	 * Words are joined by single spaces, and trim drops the last one. With no words the result is
	 * an empty string.
	 */
	public String getText() {
		String out = "";
		for (W w : allWs)
			out += w.word + " ";
		out = out.trim();
		return out;
	}

	/**Collects the words that are immediate descendants of the node
	 * @return the words that are immediate descendants of the node
	 */
	public ArrayList<W> getWordsOnFirstLevel() {
		ArrayList<W> result = new ArrayList<W>();
		for(Node child: nodes)
			if (child instanceof W)
				result.add((W)child);
			else if (child instanceof NP)
				result.addAll(child.Ws);
		return result;
	}

	public ArrayList getIncludedNPs() {
		ArrayList result = new ArrayList();
		for(int i =0; i<allNPs.size();i++)
			result.add(allNPs.get(i));
		return result;
	}

	public ArrayList getIncludedNPIDs() {
		ArrayList result = new ArrayList();
		for(int i =0; i<allNPs.size();i++)
			result.add(allNPs.get(i).ID);
		
		return result;
	}
	

}
