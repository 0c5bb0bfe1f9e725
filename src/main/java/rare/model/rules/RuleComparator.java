package rare.model.rules;

import java.util.Comparator;

/**
 * Orders certifying/demolishing rules before score rules, then higher priority first, then by
 * name.
 */
public class RuleComparator implements Comparator {

	@Override
	public int compare(final Object r1, final Object r2) {
		// Returns 0 only for rules of the same type, priority and name, which a TreeSet keeps once.
		if (((Rule) r1).getType() == Rule.RuleType.CERTIFYING_DEMOLISHING_TYPE && ((Rule) r2).getType() == Rule.RuleType.SCORE_TYPE)
			return -1;
		else if (((Rule) r1).getType() == Rule.RuleType.SCORE_TYPE && ((Rule) r2).getType() == Rule.RuleType.CERTIFYING_DEMOLISHING_TYPE)
			return 1;
		else if (((Rule) r1).getPriority() > ((Rule) r2).getPriority())
			return -1;
		else if (((Rule) r1).getPriority() == ((Rule) r2).getPriority())
			return ((Rule) r1).getName().compareTo(((Rule) r2).getName());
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
