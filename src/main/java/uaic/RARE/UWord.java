/*
 * Holds one word: its id, positions, part of speech, lemma and text, whether and at what level it
 * sits in a noun phrase, the ids of its phrases, and a map of extra features.
 */
package uaic.RARE;

import java.util.HashMap;
import java.util.Map;

public class UWord {
	private String id = "";
	private int start = 0;
	private int end = 0;
	private String pos = "";
	private String lemma = "";
	private String text = "";
	private boolean inNP = false;
	private int level = 0;
	private String idNP = "";
	private String idBigestNP = "";
	/**
	 * Extra features of the word, written out as attributes of its W element.
	 */
	public Map<String, String> rez = new HashMap<String, String>();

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
	public String getPos() {
		return pos;
	}
	public void setPos(String pos) {
		this.pos = pos;
	}
	public String getLemma() {
		return lemma;
	}
	public void setLemma(String lemma) {
		this.lemma = lemma;
	}
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	public boolean isInNP() {
		return inNP;
	}
	public void setInNP(boolean inNP) {
		this.inNP = inNP;
	}
	public int getLevel() {
		return level;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public String getIdNP() {
		return idNP;
	}
	public void setIdNP(String idNP) {
		this.idNP = idNP;
	}
	public String getIdBigestNP() {
		return idBigestNP;
	}
	public void setIdBigestNP(String idBigestNP) {
		this.idBigestNP = idBigestNP;
	}
	/**
	 * Joins the values as they stand and leaves out rez and the phrase fields. For example, id 3,
	 * lemma casă, pos Ncfsrn, start 0, end 4 and text casa give a W element with ID 3, LEMMA casă,
	 * POS Ncfsrn, end 4 and start 0 in that order, with text casa, followed by a newline.
	 */
	public String toString () {
		return "<W ID=\"" + this.id + "\" LEMMA=\"" + this.lemma + "\" POS=\"" + this.pos + "\" end=\"" + this.end
				+ "\" start=\"" + this.start + "\">" + this.text + "</W>" + "\n";
	}
}
