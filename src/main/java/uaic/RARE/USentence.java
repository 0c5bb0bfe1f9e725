/*
 * Groups one sentence's words and noun-phrase chunks and turns its nested NP structure into DOM
 * elements. Callers fill the word and NP lists, then call setNpLevels and setNpHeadid and set each
 * word's level and NP ids before calling getNPS, because getNPS and getNPSrec read those values.
 * getNPS starts from a word's outermost NP, and getNPSrec goes one nesting level deeper per call,
 * each time dropping the parent NP from the candidates through removeNP.
 */
package uaic.RARE;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class USentence {
	private String id = "";
	private int start = 0;
	private int end = 0;
	private List<UWord> words = new ArrayList<UWord>();
	private List<UNp> np = new ArrayList<UNp>();
	

	
	public List<UWord> getWords() {
		return words;
	}
	public void setWords(List<UWord> words) {
		this.words = words;
	}
	public void addWord(UWord w) {
		this.words.add(w);
	}


	USentence () {}
	/**
	 * Copies the two list references, not their contents, so the copy and the source share the
	 * same word and NP lists and see each other's additions.
	 */
	USentence (USentence s) {
		this.id = s.getId();
		this.start = s.getStart();
		this.end = s.getEnd();
		this.words = s.getWords();
		this.np = s.getNp();
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public int getStart() {
		return start;
	}
	public void setStart(int start) {
		this.start = start;
	}
	public int getEnd() {
		return end;
	}
	public void setEnd(int end) {
		this.end = end;
	}
	public String toString () {
		String ret = "";
		// Attributes are written in the fixed order ID, end, start, and each word's text comes
		// from UWord.toString with no separator added here.
		ret += "    " + "<S ID=\"" + this.id + "\" end=\"" + this.end + "\" start=\"" + this.start + "\">" + "\n";
		for (UWord u : words) {
			ret += "      " + u;
		}
		ret += "    " + "</S>";
		return ret;
	}
	
		/*
	 * this function run through each NP and set the head id for each of np
	 */
	public void setNpHeadid () {
		for (UNp n : this.np) {
			// The head is the NP word whose span exactly matches the head RichToken's begin and
			// end; if several match the last one wins, and if none does the head id stays the
			// empty string.
			String headid = "";
			int start = n.getrToken().getBegin();
			int end = n.getrToken().getEnd();
			for (UWord w : n.getWords()) {
				if (w.getStart() == start && w.getEnd() == end) {
					headid = w.getId();
				}
			}
			n.setHeadid(headid);
		}
	}
	/*
	 * this function calculate the level, for each NP
	 */
	public void setNpLevels () {
		for (UNp n1 : this.np) {
			int level = 1;
			int nrLevel = 0;
			for (UNp n2 : this.np) {
				// NPs are told apart by id ignoring case, so an NP never counts itself, but two
				// distinct NPs with equal spans each count the other as enclosing.
				if (!n1.getId().equalsIgnoreCase(n2.getId())) {
					if (n2.getStart() <= n1.getStart() && n2.getEnd() >= n1.getEnd()) {
						nrLevel++;
					}
				}
			}
			// Level is 1 plus the number of enclosing NPs: with NP0 at 0-20 and NP1 at 5-10, NP0
			// gets level 1 and NP1 gets level 2.
			n1.setLevel(level + nrLevel);
		}
	}

	/*
	 * build the element of the biggest NP containing the given word
	 */
	public Element getNPS (Document doc, UWord word) {
		Element NP = doc.createElement("NP");
		// If no NP id matches the word's biggest-NP id, the element is built from this freshly
		// constructed UNp.
		UNp myNP = new UNp();
		for (UNp n : this.np) {

			if (n.getId().equalsIgnoreCase(word.getIdBigestNP())) {
				myNP = new UNp(n);
			}
		}
		Attr attrNP = doc.createAttribute("ID");
		attrNP.setValue(myNP.getId());
		NP.setAttributeNode(attrNP);
		
		attrNP = doc.createAttribute("HEADID");
		attrNP.setValue(myNP.getHeadid());
		NP.setAttributeNode(attrNP);

		// Records the innermost-NP id of every word already visited, so a nested NP is emitted
		// once, at its first word.
		List<String> lastID = new ArrayList<String> ();
		
		for (UWord w : myNP.getWords()) {
			// Words whose innermost NP is this NP become direct W children; any other word belongs
			// to an NP nested inside this one.
			if (w.getIdNP().equalsIgnoreCase(myNP.getId())) {
				Element wElem = doc.createElement("W");
			
			Attr attrWord = doc.createAttribute("ID");
			attrWord.setValue(w.getId());
			wElem.setAttributeNode(attrWord);
			
			attrWord = doc.createAttribute("LEMMA");
			attrWord.setValue(w.getLemma());
			wElem.setAttributeNode(attrWord);
			
			attrWord = doc.createAttribute("POS");
			attrWord.setValue(w.getPos());
			wElem.setAttributeNode(attrWord);
			
			attrWord = doc.createAttribute("end");
			attrWord.setValue(Integer.toString(w.getEnd()));
			wElem.setAttributeNode(attrWord);
			
			attrWord = doc.createAttribute("start");
			attrWord.setValue(Integer.toString(w.getStart()));
			wElem.setAttributeNode(attrWord);
			
			wElem.appendChild(doc.createTextNode(w.getText()));
			
			NP.appendChild(wElem);
			} else
			if (!lastID.contains(w.getIdNP()) && (w.getLevel() - 1 == myNP.getLevel())) {
				NP.appendChild(getNPSrec(doc, w, myNP, this.np));
			}
			lastID.add(w.getIdNP());
		}
		return NP;
	}
	/*
	 * build the element of the word's own NP, nested inside the given parent NP
	 */
	public Element getNPSrec (Document doc, UWord word, UNp np, List<UNp> npList) {
		Element NP = doc.createElement("NP");
		UNp myNP = new UNp();
		// The parent NP is dropped from the candidates, and the reduced list is passed to deeper
		// calls, so one more ancestor is removed at each level.
		ArrayList<UNp> newList = removeNP (npList, np);
		for (UNp n : newList) {
			// Unlike getNPS, this lookup uses the word's innermost NP id, not its biggest-NP id.
			if (n.getId().equalsIgnoreCase(word.getIdNP())) {
				myNP = new UNp(n);
			}
		}
		Attr attrNP = doc.createAttribute("ID");
		attrNP.setValue(myNP.getId());
		NP.setAttributeNode(attrNP);
		
		attrNP = doc.createAttribute("HEADID");
		attrNP.setValue(myNP.getHeadid());
		NP.setAttributeNode(attrNP);

		List<String> lastID = new ArrayList<String> ();
		
		for (UWord w : myNP.getWords()) {
			if (w.getIdNP().equalsIgnoreCase(myNP.getId())) {
				Element wElem = doc.createElement("W");
			
			Attr attrWord = doc.createAttribute("ID");
			attrWord.setValue(w.getId());
			wElem.setAttributeNode(attrWord);
			
			attrWord = doc.createAttribute("LEMMA");
			attrWord.setValue(w.getLemma());
			wElem.setAttributeNode(attrWord);
			
			attrWord = doc.createAttribute("POS");
			attrWord.setValue(w.getPos());
			wElem.setAttributeNode(attrWord);
			
			attrWord = doc.createAttribute("end");
			attrWord.setValue(Integer.toString(w.getEnd()));
			wElem.setAttributeNode(attrWord);
			
			attrWord = doc.createAttribute("start");
			attrWord.setValue(Integer.toString(w.getStart()));
			wElem.setAttributeNode(attrWord);
			
			wElem.appendChild(doc.createTextNode(w.getText()));
			
			NP.appendChild(wElem);
			} else 
			if (!lastID.contains(w.getIdNP()) && (w.getLevel() - 1 == myNP.getLevel())) {
				
				NP.appendChild(getNPSrec(doc, w, myNP, newList));
			}
			lastID.add(w.getIdNP());
		}
		return NP;
	}
	public ArrayList<UNp> removeNP (List<UNp> npList, UNp np) {
		// Builds a new list without every NP whose id equals np's id ignoring case, and leaves the
		// input list unchanged.
		ArrayList<UNp> newList = new ArrayList<UNp> ();
		for (UNp n : npList) {
			if (!n.getId().equalsIgnoreCase(np.getId())) {
				newList.add(n);
			}
		}
		return newList;
	}
	public List<UNp> getNp() {
		return np;
	}
	public void setNp(List<UNp> np) {
		this.np = np;
	}
	public void addNp(UNp np) {
		this.np.add(np);
	}
	

	
}
