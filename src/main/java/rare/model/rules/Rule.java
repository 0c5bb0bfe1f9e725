/*
 * Decides whether a rule built from a RuleConcept applies to a DE and PS pair, and what value it
 * gives. run first checks the DE's REs and the PS's RE against the concept's positive, negative
 * and value-list constraints. The DE check also refills the shared static possible_re. run then
 * branches on relationType: "equal" compares listed attributes, "lemmaEquality" goes through
 * runLemmaRule and textOverlapping, and "notEqual" scans possible_re. Certifying/demolishing
 * concepts other than notEqual return APPLY_DEMOLISHING or DONT_APPLY from the constraint checks
 * alone.
 */
package rare.model.rules;

import java.util.ArrayList;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;

import multilanguage.preprocessing.Constraint;
import multilanguage.preprocessing.Preprocessor;
import multilanguage.preprocessing.RuleConcept;

import rare.DE;
import rare.PS;
import rare.RE;
import rare.document.DocumentFormatDefaults;
import rare.document.NP;
import rare.document.W;

public class Rule {
	/**
	 * run treats CERTIFYING_DEMOLISHING_TYPE concepts as yes/no demolishers and SCORE_TYPE
	 * concepts as returning the concept's score; RuleComparator sorts the former first.
	 */
	public static enum RuleType {
		CERTIFYING_DEMOLISHING_TYPE, SCORE_TYPE
	}

	public static int l = 0;

	boolean stopHERE = false;

	private String name;
	private RuleType type;
	/**
	 * RuleComparator orders rules of the same type by this value, higher first, then by name.
	 */
	private int priority;
	private double weight;
	/**
	 * Supplies the constraints, relationType, attributeList and score that run reads; only the
	 * RuleConcept constructor sets it, so run needs it assigned first on rules made otherwise.
	 */
	public RuleConcept ruleConcept;

	public static final boolean SCORE_TYPE = false;
	public static final boolean CERTIFYING_DEMOLISHING_TYPE = true;
	public static final float APPLY_CERTIFYING = 1F;
	/**
	 * As fixed outcomes, run returns APPLY_DEMOLISHING (-2) or DONT_APPLY (0); runLemmaRule can
	 * also give 1, -1 or an overlap value.
	 */
	public static final float APPLY_DEMOLISHING = -2F;
	public static final float DONT_APPLY = 0F;
	/**
	 * Static, so every Rule shares one list; the no-arg and RuleConcept constructors replace it with
	 * a new list, and each DE constraint check with the DE's REs that meet the rule's DE-side
	 * constraints (all of them when it sets none).
	 */
	public static ArrayList<RE> possible_re;

	public Rule() {
		name = "NewRule";
		type = RuleType.SCORE_TYPE;
		priority = 1;
		weight = 1;
		possible_re = new ArrayList<>();
	}

	/**
	 * Leaves ruleConcept and possible_re as they are.
	 */
	public Rule(final String name, final RuleType type, final int priority, final double weight) {
		this.name = name;
		this.type = type;
		this.priority = priority;
		this.weight = weight;
	}

	/**
	 * Priority is random in 0..9, so rules from equal concepts can sort differently under
	 * RuleComparator.
	 */
	public Rule(final RuleConcept rc) {
		ruleConcept = rc;
		name = rc.name;
		type = rc.type;
		weight = 1.0;
		final Random r = new Random();
		priority = r.nextInt(10);
		
		System.out.println("Rule " + name + " was created");
		possible_re = new ArrayList<>();
	}

	public String getName() {
		return name;
	}

	public RuleType getType() {
		return type;
	}

	public int getPriority() {
		return priority;
	}

	public double getWeight() {
		return weight;
	}

	public void setPriority(final int priority) {
		this.priority = priority;
	}

	public void setWeight(final double weight) {
		this.weight = weight;
	}

	/**
	 * Returns true when no constraint of any kind is set; otherwise it returns true only if each
	 * DE-side kind present matched at least one of the DE's REs.
	 */
	private boolean CanBeConstrained(final DE de) {
		// The reset comes before the early return, so a concept with no constraints still leaves
		// possible_re holding every RE of this DE.
		possible_re = new ArrayList<>(de.getREs());
		final ArrayList<RE> temp1 = new ArrayList<>();
		final ArrayList<RE> temp2 = new ArrayList<>();
		final ArrayList<RE> temp3 = new ArrayList<>();

		// Negative and value-list constraints only set their flag when their on field is "DE".
		boolean found1 = false, found2 = false, found3 = false;
		// check if de pairs with rule concept constraints
		if (ruleConcept.antecedent_constraints.isEmpty() && ruleConcept.NegativeConstraints.isEmpty() && ruleConcept.valListConstraints.isEmpty())
			return true;

		// check positive rule
		TreeMap<String, String> de_constraints = new TreeMap<>();
		if (!ruleConcept.antecedent_constraints.isEmpty())
			de_constraints = ruleConcept.antecedent_constraints;
		if (!de_constraints.isEmpty()) {
			found1 = true;
			for (final RE currentRE : de.getREs()) {
				int count = 0;
				final NP currentNP = currentRE.np;
				for (final Map.Entry<String, String> entry : de_constraints.entrySet()) {
					final String np_value = currentNP.attributes.get(entry.getKey());
					final String entry_value = entry.getValue();
					// An RE missing a constrained attribute stops its inner loop, so its count
					// falls short and it is left out.
					if (np_value == null)
						break;
					if (np_value.equals(entry_value))
						count++;
				}
				// Example: constraints {A=x, B=y} and an RE with A=x, B=z give count 1 of 2, so
				// the RE is dropped.
				if (count == de_constraints.size())
					temp1.add(currentRE);
			}
		}
		// check negative rules
		if (!ruleConcept.NegativeConstraints.isEmpty()) {
			for (final Constraint c : ruleConcept.NegativeConstraints) {
				if (c.on.equals("DE")) {
					found2 = true;
					for (final RE currentRE : de.getREs()) {
						final NP currentNP = currentRE.np;
						final String np_value = currentNP.attributes.get(c.attr);
						final String constraint_value = c.val;
						// Once an RE lacks the attribute, the scan of this DE's later REs for this
						// constraint ends.
						if (np_value == null)
							break;
						// With several negative constraints, temp2 gathers REs that pass any one
						// of them.
						if (!np_value.equals(constraint_value))
							temp2.add(currentRE);
					}
				}
			}
		}
		// check valList
		if (!ruleConcept.valListConstraints.isEmpty()) {
			for (final Constraint c : ruleConcept.valListConstraints) {
				if (c.on.equals("DE")) {
					found3 = true;
					for (final RE currentRE : de.getREs()) {
						final NP currentNP = currentRE.np;
						if (c.valList.contains(currentNP.attributes.get(c.attr)))
							temp3.add(currentRE);
					}
				}
			}
		}

		// possible_re keeps the REs that met every kind of constraint that applies
		if (found1)
			possible_re.retainAll(temp1);
		if (found2)
			possible_re.retainAll(temp2);
		if (found3)
			possible_re.retainAll(temp3);

		// every kind of constraint that applies must have matched at least one RE

		if (found1) {
			if (!temp1.isEmpty()) {
				if (found2) {
					if (!temp2.isEmpty()) {
						if (found3) {
							if (!temp3.isEmpty())
								return true;
							else
								return false;
						} else
							return true;
					} else
						return false;
				} else {
					if (found3) {
						if (!temp3.isEmpty())
							return true;
						else
							return false;
					} else
						return true;
				}
			} else
				return false;
		} else {
			// Example: only a DE value-list constraint applies and no RE's value is in its list,
			// so found3 is set, temp3 is empty and the result is false.
			if (found2) {
				if (!temp2.isEmpty()) {
					if (found3) {
						if (!temp3.isEmpty())
							return true;
						else
							return false;
					} else
						return true;
				} else
					return false;
			} else if (found3) {
				if (!temp3.isEmpty())
					return true;
				else
					return false;
			} else
				return true;
		}

	}

	/**
	 * Tests only ps.re against the RE-side constraints and leaves possible_re alone. An anaphor
	 * constraint whose attribute is absent is skipped, while a present but different value fails
	 * at once.
	 */
	private boolean CanBeConstrained(final PS ps) {
		final ArrayList<RE> temp = new ArrayList<>();

		final ArrayList<RE> temp2 = new ArrayList<>();

		final ArrayList<RE> temp3 = new ArrayList<>();

		TreeMap<String, String> ps_constraints = ruleConcept.anaphor_constraints;

		// Only the value-list check below can turn this false.
		boolean exist = true;
		if (!ps_constraints.isEmpty()) {
			int count = 0;
			for (final Map.Entry<String, String> entry : ps_constraints.entrySet()) {
				final String np_value = ps.re.np.attributes.get(entry.getKey());
				if (np_value != null)
					if (!np_value.equals(entry.getValue()))
						return false;
					else
						count++;
			}
			if (count == ps_constraints.size())
				exist = true;
		}

		if (!ruleConcept.NegativeConstraints.isEmpty()) {
			for (final Constraint c : ruleConcept.NegativeConstraints) {
				if (c.on.equals("RE")) {
					final NP np = ps.re.np;
					final String value = np.attributes.get(c.attr);
					// A present forbidden value rejects the PS; a missing attribute passes.
					if (value != null)
						if (value.equals(c.val))
							return false;
				}
			}
		}

		boolean existConstraint = false;
		if (!ruleConcept.valListConstraints.isEmpty()) {
			for (final Constraint c : ruleConcept.valListConstraints) {
				if (c.on.equals("RE")) {
					existConstraint = true;
					final NP np = ps.re.getNP();
					if (c.valList.contains(np.attributes.get(c.attr)))
						temp.add(ps.re);
				}
			}
			// Fails only when RE-side value-list constraints exist and none listed the np's value;
			// one satisfied list is enough.
			if (temp.isEmpty() && existConstraint)
				exist = false;
		}

		if (ps_constraints.isEmpty() && ruleConcept.anaphor_constraints.isEmpty() && ruleConcept.NegativeConstraints.isEmpty()
				&& ruleConcept.valListConstraints.isEmpty())
			return true;
		else {
			return exist;
		}

	}

	/**
	 * Example: PS has 2 content words and the best RE sums 3 (pairs scoring 2 and 1), so 3/2 is
	 * capped to 1. With no PS content words the result is 0.
	 */
	private float textOverlapping(final DE de, final PS ps) {
		// For each word in 1st level from PS NP
		// compare with 1st level words from DE NP
		// best NP is chosen
		// return score

		final ArrayList<W> toCompareFromPS = new ArrayList();
		ArrayList<W> toCompareFromDE = new ArrayList();

		// Both sides compare only first-level words that pass shouldCompareWord.
		for (final W w : ps.re.np.firstLvlWs) {
			if (shouldCompareWord(w))
				toCompareFromPS.add(w);
		}

		float matchScore = 0.0F;
		float bestInt = 0.0F;

		// Each RE is scored on its own and the highest total is kept; with no REs, or all totals
		// 0, the result is 0.
		for (final RE rre : de.REs) {
			matchScore = 0.0F;
			final ArrayList<W> toCompareFromCurrentDE = new ArrayList<>();

			for (final W w : rre.np.firstLvlWs) {
				if (shouldCompareWord(w))
					toCompareFromCurrentDE.add(w);
			}

			for (final W psW : toCompareFromPS) {
				for (final W deW : toCompareFromCurrentDE) {
					if (word2wordMatch(psW, deW) >= 0.5 && ((NP) psW.parent).headW == psW && ((NP) deW.parent).headW == deW && Math.abs(psW.sentenceNo - deW.sentenceNo) <= 2
							&& psW.attributes.get("SEMROLE") == null)
						deW.attributes.get("SEMROLE");

					// Every PS/RE word pair adds 0, 1 or 2, so one PS word can add through several
					// RE words.
					matchScore += word2wordMatch(psW, deW);
				}
			}

			// Strict comparison keeps the first RE on ties.
			if (matchScore > bestInt) {
				bestInt = matchScore;
				toCompareFromDE = toCompareFromCurrentDE;
			}

		}

		float precision = toCompareFromPS.isEmpty() ? 0 : bestInt / toCompareFromPS.size();
		if (precision > 1) {
			precision = 1;
		}
		return precision;
	}

	/**
	 * Rejects lowercased stop words, the literal tag "POS", and tags in the DET, PUNCT, EN or PREP
	 * sets. Each word needs a POS attribute, since equals is called on it.
	 */
	private boolean shouldCompareWord(final W w) {
		if (!Preprocessor.STOP_WORDS.contains(w.word.toLowerCase()) && !w.attributes.get(DocumentFormatDefaults.POS).equals("POS")
				&& !DocumentFormatDefaults.DET.contains(w.attributes.get(DocumentFormatDefaults.POS))
				&& !DocumentFormatDefaults.PUNCT.contains(w.attributes.get(DocumentFormatDefaults.POS))
				&& !DocumentFormatDefaults.EN.contains(w.attributes.get(DocumentFormatDefaults.POS))
				&& !DocumentFormatDefaults.PREP.contains(w.attributes.get(DocumentFormatDefaults.POS)))
			return true;
		else
			return false;
	}

	/**
	 * Gives 0 unless the POS tags and lemmas match ignoring case, then 1. It gives 2 when both are
	 * heads of their parent NP, at most two sentences apart, and either has a SEMROLE. Example:
	 * such heads in sentences 3 and 5 score 2; in 3 and 6 they score 1.
	 */
	private float word2wordMatch(final W w1, final W w2) {
		float score = 0.0F;

		if (w1.attributes.get(DocumentFormatDefaults.POS).equalsIgnoreCase(w2.attributes.get(DocumentFormatDefaults.POS))) {
			if (w1.attributes.get(DocumentFormatDefaults.LEMMA).toLowerCase().equals(w2.attributes.get(DocumentFormatDefaults.LEMMA).toLowerCase())) {
				score++;
				if (((NP) w1.parent).headW == w1 && ((NP) w2.parent).headW == w2 && Math.abs(w1.sentenceNo - w2.sentenceNo) <= 2)
					if ((w1.attributes.get(DocumentFormatDefaults.SEMROLE) != null) || (w2.attributes.get(DocumentFormatDefaults.SEMROLE) != null))
						score++;
			}

		} else
			score = 0;
		return score;
	}

	/**
	 * For tags in N, a shared lemma without an UNDEF determiner gives the text overlap. A
	 * named-entity SEMROLE without a shared lemma gives 1 if any DE word equals the PS head word,
	 * else -1. For the pronoun tag, a shared lemma gives the overlap, otherwise 0. Every other
	 * path returns -1.
	 */
	private float runLemmaRule(final DE de, final PS ps) {

		final String psPos = ps.re.np.attributes.get(DocumentFormatDefaults.POS);
		if (ps.re.np.HEADID.equals("2349") && de.ID == 446) {
			int i = 0;
		}
		// Lemmas are lowercased on both sides so contains ignores case; each np needs a LEMMA.
		final String psLemma = ps.re.np.attributes.get(DocumentFormatDefaults.LEMMA).toLowerCase();
		final ArrayList<String> deLemmaValues = new ArrayList<>();

		for (final RE re : de.REs) {

			deLemmaValues.add(re.np.attributes.get(DocumentFormatDefaults.LEMMA).toLowerCase());

		}

		if (DocumentFormatDefaults.N.contains(psPos)) {

			/** Special Case Semantic Equality **/
			final boolean specialCase = (ps.re.np.attributes.get(DocumentFormatDefaults.SEMROLE) != null)
					&& ((ps.re.np.attributes.get(DocumentFormatDefaults.SEMROLE).equals("ORGANIZATION"))
							|| (ps.re.np.attributes.get(DocumentFormatDefaults.SEMROLE).equals("PERSON_NAME"))
							|| (ps.re.np.attributes.get(DocumentFormatDefaults.SEMROLE).equals("PRODUCT")) || (ps.re.np.attributes.get(DocumentFormatDefaults.SEMROLE).equals("GPE"))
							|| (ps.re.np.attributes.get(DocumentFormatDefaults.SEMROLE).equals("LOCATION")) || (ps.re.np.attributes.get(DocumentFormatDefaults.SEMROLE).equals("LAW")));

			if (deLemmaValues.contains(psLemma)) {
				/* DET */
				final boolean psNedefinite = (ps.re.np.attributes.get(DocumentFormatDefaults.DETTYPE) != null
						&& (ps.re.np.attributes.get(DocumentFormatDefaults.DETTYPE).equals("UNDEF")));
				// An UNDEF determiner skips the overlap and falls through to -1.
				if (!psNedefinite)
					return textOverlapping(de, ps);

			} else if (specialCase) {

				for (final RE re : de.REs) {

					for (final W w : re.np.Ws) {
						// Case-sensitive match against all words of each RE, not only first-level
						// ones.
						if (w.word.equals(ps.re.np.headW.word))
							return 1;
					}
				}

				return -1;
			}
		} else if (DocumentFormatDefaults.pronoun.equals(psPos)) {

			if (deLemmaValues.contains(psLemma)) {

				return textOverlapping(de, ps);
			}
			return 0;

		}
		return -1;
	}

	/**
	 * Prints head words and np IDs with no separator between REs and no newline.
	 */
	private void arrayToString(final DE de) {
		for (final RE re : de.REs)
			System.out.print(re.np.headW.word + " " + re.np.ID);
	}

	public float run(final DE de, final PS ps) {

		final String pred = ruleConcept.relationType;

		if (ps.re.np.ID.equals("6")) {
			stopHERE = true;
			if (de.ID == 1)
				stopHERE = true;
		}

		// Must run before the notEqual branch reads possible_re, because this call fills it.
		final boolean deTestedForConstraints = CanBeConstrained(de);
		// Both checks always run, even when the first fails.
		final boolean psTestedForConstraints = CanBeConstrained(ps);

		// Example: a certifying/demolishing concept with relationType "equal" returns -2 whenever
		// both checks pass, without comparing attributes.
		if ((ruleConcept.type.equals(RuleType.CERTIFYING_DEMOLISHING_TYPE)) && (!pred.equals("notEqual"))) {
			if (deTestedForConstraints && psTestedForConstraints) {
				return APPLY_DEMOLISHING;
			} else {
				return DONT_APPLY;
			}
		}

		if (deTestedForConstraints && psTestedForConstraints) // if de and ps satisfy the constraints, we apply the
												// rules

		{

			if (!ruleConcept.relationType.isEmpty()) {
				if (pred.equals("equal")) // match by attribute list
				{
					boolean found = false;
					for (final RE current : de.getREs()) {
						int i = 0;
						final Set<String> keys = current.np.attributes.keySet();
						for (final String attr : ruleConcept.attributeList) {
							// An RE lacking a listed attribute stops its loop, so i falls short
							// and the next RE is tried.
							if (keys.contains(attr)) {
								// A missing PS value is null, which equalsIgnoreCase treats as no
								// match.
								if (current.np.attributes.get(attr).equalsIgnoreCase(ps.re.np.attributes.get(attr)))
									i++;
							} else
								break;
						}

						// The first RE matching every listed attribute returns the score; an empty
						// attributeList matches the first RE.
						if (i == ruleConcept.attributeList.size()) {
							found = true;

							return ruleConcept.score;
						}
					}

					// Without a fully matching RE, an equal rule demolishes.
					if (!found)
						return APPLY_DEMOLISHING;
				}

				else if (pred.equals("lemmaEquality")) {
					return runLemmaRule(de, ps);
				}

				else if (pred.equals("notEqual")) {

					// demolish when a candidate RE differs from the anaphor on every listed attribute
					for (final RE current : possible_re) {

						// possible_re holds the REs that passed this call's DE-side constraints.
						if (!current.np.attributes.isEmpty()) {
							final Set<String> keys = current.np.attributes.keySet();
							int i = 0;
							// A listed attribute missing from the candidate is not counted, so
							// such a candidate cannot reach the full count; a missing PS value
							// counts as different.
							for (final String attr : ruleConcept.attributeList)
								if (keys.contains(attr))
									if (!current.np.attributes.get(attr).equals(ps.re.np.attributes.get(attr))) {
										i++;
									}

							if (i == ruleConcept.attributeList.size()) {
								return APPLY_DEMOLISHING;
							}
						}
					}
				}
			}

			// Reached for an empty or unknown relationType, or a notEqual scan with no hit:
			// certifying rules do not apply, score rules return the concept's score.
			if (ruleConcept.type.equals(RuleType.CERTIFYING_DEMOLISHING_TYPE))
				return DONT_APPLY;
			else
				return ruleConcept.score;

		} // end if de can be constrained

		// Either side failing its constraints means the rule does not apply.
		return DONT_APPLY;
	}
}
