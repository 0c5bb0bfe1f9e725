/*
 * Loads the Romanian tag set, the stop words and the concept constraints once, and builds one
 * shared three-sentence document. Each test then runs a named concept rule with a chosen anaphor
 * against an entity built from chosen antecedents.
 */
package rare.model.rules;

import static org.junit.Assert.assertEquals;

import multilanguage.preprocessing.Preprocessor;
import multilanguage.preprocessing.PronounCorefConstraint;
import multilanguage.preprocessing.RuleConcept;

import org.junit.BeforeClass;
import org.junit.Test;

import rare.DE;
import rare.Docs;
import rare.PS;
import rare.RE;
import rare.document.Document;

/** The concept rules of a language's constraints.xml, each relation and kind of constraint. */
public class RuleTest {

	static Document doc;

	@BeforeClass
	public static void load() throws Exception {
		PronounCorefConstraint.readTagSetFile(RuleTest.class.getResource("/ro").toString());
		Preprocessor.loadStopWords(RuleTest.class.getResource("/ro").toString());
		PronounCorefConstraint.readConstraintsFile(RuleTest.class.getResource("/concepts").toString());
		// Ten NPs, numbered 0 to 9 in document order, which the constants below name.
		doc = new Document(Docs.xml(
				"[Ion/N/Ion/GEN=m,NUM=SG] [Maria/N/Maria/GEN=f,NUM=SG] [casa/N/casă/GEN=f,NUM=SG]",
				"[casa/N/casă/GEN=f,NUM=SG] [copiii/N/copil/GEN=m,NUM=PL] [el/PRON/el/GEN=m,NUM=SG] [ea/PRON/el/GEN=f,NUM=SG] [orașul/N/oraș/NUM=SG]",
				"[la/N/la] [la/N/la]"));
		Preprocessor.transferREAttributes(doc);
	}

	/**
	 * The first antecedent starts the entity and the rest join it as further PSs. The anaphor gets
	 * id 9, and a name missing from the loaded concepts throws.
	 */
	static float run(String rule, int anaphor, int... antecedents) {
		for (RuleConcept rc : Preprocessor.ruleConcepts)
			if (rc.name.equals(rule)) {
				DE de = new DE(0, new PS(0, new RE(0, doc.allNPs.get(antecedents[0]))));
				for (int i = 1; i < antecedents.length; i++)
					de.addPS(new PS(i, new RE(i, doc.allNPs.get(antecedents[i]))));
				return new Rule(rc).run(de, new PS(9, new RE(9, doc.allNPs.get(anaphor))));
			}
		throw new IllegalArgumentException(rule);
	}

	// LA is "la", the note: a noun and a stop word
	static final int ION = 0, MARIA = 1, CASA = 2, CASA2 = 3, COPIII = 4, EL = 5, EA = 6, ORASUL = 7, LA = 8, LA2 = 9;

	@Test
	public void equalScoresOnlyWhenTheListedAttributesMatch() {
		assertEquals(3f, run("equal", CASA2, CASA), 0);
		assertEquals(Rule.APPLY_DEMOLISHING, run("equal", CASA2, ION), 0);
		// One matching member of the entity is enough for the score, even alongside Ion.
		assertEquals(3f, run("equal", CASA2, ION, CASA), 0);
	}

	@Test
	public void lemmaEqualityScoresTheWordOverlap() {
		assertEquals(1f, run("lemmaEquality", CASA2, CASA), 0);
		assertEquals(-1f, run("lemmaEquality", CASA2, ION), 0);
		// A pronoun and a stop word both give 0, not the -1 of a differing lemma.
		assertEquals(0f, run("lemmaEquality", EL, ION), 0);
		assertEquals(0f, run("lemmaEquality", LA2, LA), 0);
	}

	@Test
	public void notEqualDemolishesOnAnAntecedentThatMeetsTheConstraintsAndDiffers() {
		assertEquals(Rule.APPLY_DEMOLISHING, run("notEqual", EA, ION), 0);
		assertEquals(Rule.DONT_APPLY, run("notEqual", EA, MARIA), 0);
		// el differs from ea too, but is no noun, so it is not compared
		assertEquals(Rule.DONT_APPLY, run("notEqual", EA, MARIA, EL), 0);
	}

	@Test
	public void constraintsOnTheAnaphorAndTheAntecedent() {
		// Scores 5 only for a pronoun anaphor with a noun antecedent; a noun anaphor or a pronoun
		// antecedent gives 0.
		assertEquals(5f, run("pronounNoun", EL, ION), 0);
		assertEquals(0f, run("pronounNoun", CASA2, ION), 0);
		assertEquals(0f, run("pronounNoun", EL, EA), 0);

		// A plural anaphor or a plural antecedent each turns the score to 0.
		assertEquals(5f, run("notPlural", EL, ION), 0);
		assertEquals(0f, run("notPlural", COPIII, ION), 0);
		assertEquals(0f, run("notPlural", EL, COPIII), 0);

		// orașul has no GEN attribute, so it fails the feminine constraint just as a masculine
		// antecedent does.
		assertEquals(5f, run("feminine", EA, MARIA), 0);
		assertEquals(0f, run("feminine", EA, ION), 0);
		assertEquals(0f, run("feminine", ORASUL, MARIA), 0);
	}

	@Test
	public void aDemolishingRuleDemolishesWhenItsConstraintsHold() {
		// Demolishes when the singular pronoun meets the plural copiii; a singular antecedent
		// leaves the rule unapplied.
		assertEquals(Rule.APPLY_DEMOLISHING, run("pronounPlural", EL, COPIII), 0);
		assertEquals(Rule.DONT_APPLY, run("pronounPlural", EL, ION), 0);
	}
}
