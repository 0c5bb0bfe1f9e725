package rare.model.rules;

import java.util.Comparator;

/**
 * Orders certifying/demolishing rules before score rules, and among certifying rules higher
 * priority first.
 */
public class RuleComparator implements Comparator {

	@Override
	public int compare(final Object r1, final Object r2) {
		// Never returns 0, so no two rules compare as equal.
		if (((Rule) r1).getType() == Rule.RuleType.SCORE_TYPE && ((Rule) r2).getType() == Rule.RuleType.SCORE_TYPE)
			return -1;
		else if (((Rule) r1).getType() == Rule.RuleType.CERTIFYING_DEMOLISHING_TYPE && ((Rule) r2).getType() == Rule.RuleType.SCORE_TYPE)
			return -1;
		else if (((Rule) r1).getType() == Rule.RuleType.SCORE_TYPE && ((Rule) r2).getType() == Rule.RuleType.CERTIFYING_DEMOLISHING_TYPE)
			return 1;
		else if (((Rule) r1).getPriority() > ((Rule) r2).getPriority())
			return -1;
		else if (((Rule) r1).getPriority() == ((Rule) r2).getPriority())
			return -1;
		else
			return 1;
	}

	@Override
	public boolean equals(final Object r1) {
		if (r1 == this)
			return true;
		else
			return false;
	}
}
