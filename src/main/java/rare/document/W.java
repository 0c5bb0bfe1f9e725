package rare.document;

/** This class represents a word node
 * 
 */
public class W extends Node{
	/** The word*/
	public String word;
	/** Shows the sentence of the word in the document*/
	public int sentenceNo;
	public S sentence;
	/** Specifies the head word that the word links to*/
	public W link;

	public W(String ID) {
		super(ID);
	}

	public W(W w) {
		super(w);
		this.word = w.word;
		this.sentenceNo=w.sentenceNo;
		this.sentence = new S(w.getSentence());
	}


	/**
	 * The link is resolved only among words of the same sentence, and only once that sentence's
	 * allWs is filled; otherwise it stays null.
	 */
	public void PreprocessNode() {
		super.PreprocessNode();
		sentence = getSentence();
		// resolve the linked head word within the same sentence, if the word has a link
		if (this.attributes.get(DocumentFormatDefaults.LINK)!=null)
			link = sentence.getWByID(this.attributes.get(DocumentFormatDefaults.LINK));
	}

	private S getSentence() {
		Node n=parent;
		while (!(n instanceof S))
			n=n.parent;
		return (S) n;		
	}


	/** Determines the head word that the word links to, that is immediately below him in the tree. Skipping all the conjunctions
	 * @return the head word that the word links to, immediately below it. Ommitting all conjunctions.
	 */
	public W getNonCClink() {
		W w=this;
		if (w.link==null)
			return null;
		boolean hasConjHead = w.link.attributes.get(DocumentFormatDefaults.POS).equals("CC");
		while (w.link!=null && w.link.attributes.get(DocumentFormatDefaults.POS).equals("CC"))
			w=w.link;
		if (hasConjHead && w.link!=null)
			return w.link.getNonCClink();
		else
			return w.link;
	}

	/** Determines the type of the link of the word that it links to to, that is immediately below it in the tree, ommitting all conjunctions
	 * @return type of the link of the word that it links to immediately below it, ommitting all conjunctions
	 */
	public String getNonCClinktype() {
		W w=this;
		if (w.link==null)
			return null;
		boolean hasConjHead = w.link.attributes.get(DocumentFormatDefaults.POS).equals("CC");
		while (w.link!=null && w.link.attributes.get(DocumentFormatDefaults.POS).equals("CC"))
			w=w.link;
		if (hasConjHead && w.link!=null)
			return w.link.getNonCClinktype();
		else
			return w.attributes.get(DocumentFormatDefaults.LINKTYPE);
	}

	/** Finds the depth of the node in its containing sentence according to the links of the words in this sentence
	 * @return depth of the node in its containing sentence
	 */
	public int getLinkDepthInSentence() {
		if (this.link==null)
			return 0;
		W w=this;
		int rez = 0;
		W nonCClink = null;
		while ((nonCClink = w.getNonCClink())!=null) {
			w=nonCClink;
			rez++;
		}
		return rez;
	}


	/** Finds the depth of the node in its containing sentence according to the nesting of its parent nodes
	 * @return depth of the node in its containing sentence
	 */
	public int getNPDepthInSentence() {
		int rez = 0;
		Node w=this;
		while (!(w.parent instanceof S)) {
			w=w.parent;
			rez++;
		}
		return rez;
	}

}
