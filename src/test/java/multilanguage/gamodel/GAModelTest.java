/*
 * Tests the genetic tuning of the rule model: main run end to end against a keys file, a missing
 * keys file, the ordering from sortGenes, the crossover and mutation children of
 * genMutationCrossover, and how a chromosome's rules, or those of an empty one, reach
 * MultilanguageModel. Static tag lists, stop words and concept rules are cleared before each test
 * because other test classes in the same JVM fill them.
 */
package multilanguage.gamodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import multilanguage.model.MultilanguageModel;
import multilanguage.model.rules.ImportanceRule;
import multilanguage.model.rules.IncludingRule;
import multilanguage.model.rules.LemmaRule;
import multilanguage.model.rules.NumberRule;
import multilanguage.model.rules.ProperNameRule;
import multilanguage.preprocessing.Preprocessor;

import org.junit.Before;
import org.junit.Test;

import rare.document.Document;
import rare.document.DocumentFormatDefaults;
import rare.document.NP;
import rare.model.rules.Rule;

public class GAModelTest {

	static final String RO = GAModelTest.class.getResource("/ro").toString();

	/** The tool runs in a JVM of its own: no concept rules, tag lists or stop words loaded. */
	@Before
	public void forgetOtherTestsLanguage() {
		Preprocessor.ruleConcepts = new ArrayList<>();
		Preprocessor.STOP_WORDS.clear();
		DocumentFormatDefaults.N.clear();
		DocumentFormatDefaults.PRON.clear();
	}

	@Test
	public void mainWritesTheBestChromosomesResolvedDocument() throws Exception {
		// File names are resolved under data, so the output path climbs out of it to
		// target/ga-output.xml, which the next lines read back.
		GAModel.main(new String[] {RO, "input.xml", "../target/ga-output.xml", "keys.xml"});

		Document out = new Document(new String(Files.readAllBytes(Paths.get("target/ga-output.xml")), "UTF-8"));
		Document keys = new Document(new String(Files.readAllBytes(Paths.get("data/keys.xml")), "UTF-8"));
		// Only the grouping is compared: for each pair of key NPs, sharing a ref in the keys must
		// match sharing one in the output, whatever the ref values are.
		assertEquals(keys.allNPs.size(), out.allNPs.size());
		for (NP a : keys.allNPs)
			for (NP b : keys.allNPs)
				assertEquals(a.ID + " " + b.ID, a.attributes.get("ref").equals(b.attributes.get("ref")),
						out.getNPByID(a.ID).attributes.get("ref").equals(out.getNPByID(b.ID).attributes.get("ref")));
	}

	@Test
	public void aMissingKeysFileStopsTheTool() throws Exception {
		try {
			GAModel.main(new String[] {RO, "input.xml", "../target/ga-output.xml", "missing.xml"});
			fail();
		} catch (FileNotFoundException e) {
			// The message names data/missing.xml, so the keys file is looked up under data.
			assertTrue(e.getMessage(), e.getMessage().contains("data/missing.xml"));
		}
	}

	@Test
	public void sortGenesKeepsTheBestScoresFirst() {
		ArrayList<GAModel> genomes = new ArrayList<>();
		// Scores run 0, 1/80 up to 79/80 before shuffling, so the first 40 of the sorted list must
		// be 79/80 down to 40/80.
		for (int i = 0; i < 80; i++) {
			GAModel g = new GAModel();
			g.score = i / 80.0;
			genomes.add(g);
		}
		Collections.shuffle(genomes);
		ArrayList<GAModel> best = GAModel.sortGenes(genomes);
		for (int i = 0; i < 40; i++)
			assertEquals((79 - i) / 80.0, best.get(i).score, 0);
	}

	/** Rule j gets priority 10 * i + j, the score rules weight i, and each window i. */
	static GAModel chromosome(int i) {
		GAModel g = new GAModel();
		g.rules.add(new IncludingRule(Rule.RuleType.CERTIFYING_DEMOLISHING_TYPE, 10 * i, 0));
		g.rules.add(new ProperNameRule(Rule.RuleType.CERTIFYING_DEMOLISHING_TYPE, 10 * i + 1, 0));
		g.rules.add(new NumberRule(Rule.RuleType.SCORE_TYPE, 10 * i + 2, i));
		g.rules.add(new LemmaRule(Rule.RuleType.SCORE_TYPE, 10 * i + 3, i));
		g.rules.add(new ImportanceRule(Rule.RuleType.SCORE_TYPE, 10 * i + 4, i));
		g.window.value = g.window.noun = g.window.entity = g.window.pronoun = i;
		return g;
	}

	@Test
	public void crossoverChildrenTakeTheirOwnParentsValues() {
		ArrayList<GAModel> base = new ArrayList<>();
		for (int i = 0; i < 40; i++)
			base.add(chromosome(i));
		// children 20 to 49 come from crossover; the first rule always comes from the first parent
		Set<Integer> firstParents = new HashSet<>();
		// Each parent has its own first-rule priority 10 * i, so more than one priority among
		// these children means they came from different first parents.
		for (GAModel child : GAModel.genMutationCrossover(base).subList(20, 50))
			firstParents.add(child.rules.get(0).getPriority());
		assertNotEquals(1, firstParents.size());
	}

	@Test
	public void mutationChangesACopyAndReachesEveryValue() {
		ArrayList<GAModel> base = new ArrayList<>();
		// Forty copies of chromosome(1): priorities 10 to 14, weights 0, 0, 1, 1, 1 and every
		// window 1, so any change seen below comes from mutation.
		for (int i = 0; i < 40; i++)
			base.add(chromosome(1));
		boolean lastRule = false, window = false;
		// Five runs of 30 children give the random mutation many chances to touch the last rule
		// and a window.
		for (int run = 0; run < 5; run++)
			// children 50 to 79 come from mutation
			for (GAModel child : GAModel.genMutationCrossover(base).subList(50, 80)) {
				assertTrue(!base.contains(child));
				lastRule |= child.rules.get(4).getPriority() != 14 || child.rules.get(4).getWeight() != 1;
				window |= child.window.value + child.window.noun + child.window.entity + child.window.pronoun != 4;
			}
		assertTrue(lastRule && window);
		// The parents must still hold priorities 10 to 14 afterwards, so mutation works on copies.
		for (GAModel g : base)
			for (int j = 0; j < 5; j++)
				assertEquals(10 + j, g.rules.get(j).getPriority());
	}

	@Test
	public void aChromosomesRulesAreTheModelsRules() throws Exception {
		GAModel chromosome = chromosome(1);
		String input = new String(Files.readAllBytes(Paths.get("data/input.xml")), "UTF-8");
		Set<Object> rules = new HashSet<>();
		// getRules yields an iterator, and its elements must equal the chromosome's five rules as
		// a set.
		new MultilanguageModel(new Document(input), chromosome).getRules().forEachRemaining(rules::add);
		assertEquals(new HashSet<Object>(chromosome.rules), rules);
	}

	@Test
	public void ruleFactoryMakesEveryRuleOfRulesXml() throws Exception {
		MultilanguageModel.Language = RO;
		String input = new String(Files.readAllBytes(Paths.get("data/input.xml")), "UTF-8");
		Iterator rules = new MultilanguageModel(new Document(input), new GAModel()).getRules();
		Set<String> names = new HashSet<>();
		while (rules.hasNext())
			names.add(((Rule) rules.next()).getName());
		assertEquals(8, names.size());
		assertTrue(names.contains("RoleRule"));
	}
}
