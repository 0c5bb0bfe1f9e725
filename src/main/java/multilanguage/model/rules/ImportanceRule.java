/*
 * Registered under the name ImportanceRule; its run method returns 0 for every de and ps.
 */
package multilanguage.model.rules;

import rare.DE;
import rare.PS;
import rare.model.rules.Rule;

public class ImportanceRule extends Rule{

	public ImportanceRule(RuleType type, int priority, double weight) {
		super("ImportanceRule",type, priority, weight);
	}


	@Override
	public float run(DE de, PS ps) {
		float diff = 0;
		//TODO IMPORTANCE RULE
		
		return diff;
	}

}
