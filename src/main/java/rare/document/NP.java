package rare.document;

/** This class represents a nominal phrase.
 */
public class NP extends Node{
	/** Refers to the head word of this phrase */
	public String HEADID;
	public W headW;
	/** Shows the sentence of this phrase in the document */
	public int sentenceNo;
	public S sentence;

	public NP(String ID) {
		super(ID);
	}

	public NP(NP np) {
		super(np);
		this.HEADID=np.HEADID;
		this.sentenceNo=np.sentenceNo;
		this.headW = new W(np.getHeadW());
		this.sentence = new S(np.getSentence());
	}

	/**
	 * super.PreprocessNode must run first: findHeadW searches allWs, which that call fills, so the
	 * head would stay null otherwise.
	 */
	public void PreprocessNode() {
		super.PreprocessNode();
		findHeadW();
		sentence = getSentence();
	}

	public NP getNP(){
		return this;
	}
	/**
	 * Must run after preprocessing, since getWordsOnFirstLevel reads each child NP's Ws list.
	 */
	public void PostprocessNode() {
		super.PostprocessNode();
		firstLvlWs = getWordsOnFirstLevel();
		
	}

	/**
	 * Determines the head word of this phrase by looking up the word with the ID given in HEADID.
	 */
	public void findHeadW() {
		 headW = getWByID(HEADID);
	}

	public NP getPreviousNP() {
		int index = parent.NPs.indexOf(this);
		if (index>0)
			return parent.NPs.get(index-1);
		else 
			return null;
	}

	private S getSentence() {
		Node n=parent;
		while (!(n instanceof S))
			n=n.parent;
		return (S) n;		
	}

	private W getHeadW() {
		return headW;
	}	

}
