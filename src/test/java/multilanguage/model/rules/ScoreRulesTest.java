/*
 * Runs LemmaRule and PersonSentenceRule on small documents of two noun phrases and checks their
 * scores.
 */
package multilanguage.model.rules;

import static org.junit.Assert.assertEquals;

import multilanguage.preprocessing.Preprocessor;

import org.junit.Test;

import rare.DE;
import rare.Docs;
import rare.PS;
import rare.RE;
import rare.document.Document;
import rare.model.rules.Rule;

/** The score rules that the tuning tool and rules.xml use. */
public class ScoreRulesTest {

	/**
	 * The first NP becomes the only member of entity 0 and the second becomes the anaphor.
	 * Preprocessing runs on the document before either NP is wrapped in an RE.
	 */
	static float run(Rule rule, String xml) throws Exception {
		Document doc = new Document(xml);
		Preprocessor.transferREAttributes(doc);
		return rule.run(new DE(0, new PS(0, new RE(0, doc.allNPs.get(0)))), new PS(1, new RE(1, doc.allNPs.get(1))));
	}

	@Test
	public void lemmaRuleScoresZeroWhenTheAnaphorHasOnlyStopWords() throws Exception {
		// The stop words stay loaded in static state for later tests in the same JVM.
		Preprocessor.loadStopWords(ScoreRulesTest.class.getResource("/ro").toString());
		// "la", the note, is a noun and a stop word
		assertEquals(0f, run(new LemmaRule(Rule.RuleType.SCORE_TYPE, 1, 1), Docs.xml("[la/N/la]", "[la/N/la]")), 0);
	}

	@Test
	public void personSentenceRuleMatchesAPronounToANameOfItsGender() throws Exception {
		PersonSentenceRule rule = new PersonSentenceRule(Rule.RuleType.SCORE_TYPE, 1, 1);
		String ion = "[Ion/N/Ion/SEMROLE=MALE_NAME,GENDER=MASCULINE] a/V/avea spus/V/spune";
		String maria = "[Maria/N/Maria/SEMROLE=FEMALE_NAME,GENDER=FEMININE] a/V/avea spus/V/spune";
		assertEquals(1f, run(rule, Docs.xml(ion + " [el/PRON/el/GENDER=MASCULINE]")), 0);
		assertEquals(1f, run(rule, Docs.xml(maria + " [ea/PRON/el/GENDER=FEMININE]")), 0);
		// A name of the other gender scores 0, not a negative value.
		assertEquals(0f, run(rule, Docs.xml(maria + " [el/PRON/el/GENDER=MASCULINE]")), 0);
	}
}
