package multilanguage.model;

// In aceasta clasa se retin valorile ferestrei, in functie de tipul cuvantului
public class Window {	
	/**
	 * Sentence distances allowed per kind of mention; value applies to all other parts of speech.
	 */
	public int value;
	public int noun;
	public int entity;
	public int pronoun;
}
