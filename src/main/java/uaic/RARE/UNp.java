/*
 * Holds one noun phrase: its id, start and end positions, head word id, nesting level, the UWord
 * objects it covers and a RichToken, each kept in a private field behind a plain getter and
 * setter.
 */
package uaic.RARE;

import java.util.ArrayList;
import java.util.List;

import org.u_compare.shared.syntactic.RichToken;

public class UNp {
	private String id = "";
	private int start = 0;
	private int end = 0;
	private String headid = "";
	private int level = 0;
	private List<UWord> words = new ArrayList<UWord>();
	/**
	 * Null until setrToken or the copy constructor assigns it.
	 */
	private RichToken rToken;

	UNp () {}
	/**
	 * Like USentence's copy, the words list and the head token are shared with the source.
	 */
	UNp (UNp n) {
		this.id = n.getId();
		this.start = n.getStart();
		this.end = n.getEnd();
		this.headid = n.getHeadid();
		this.level = n.getLevel();
		this.words = n.getWords();
		this.rToken = n.getrToken();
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
	public String getHeadid() {
		return headid;
	}
	public void setHeadid(String headid) {
		this.headid = headid;
	}
	public int getLevel() {
		return level;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public List<UWord> getWords() {
		return words;
	}
	/**
	 * Stores the given list itself, so later changes made through that list show in this phrase.
	 */
	public void setWords(List<UWord> words) {
		this.words = words;
	}
	public RichToken getrToken() {
		return rToken;
	}
	public void setrToken(RichToken rToken) {
		this.rToken = rToken;
	}
}
