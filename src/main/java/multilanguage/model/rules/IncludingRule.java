/*
 * Returns APPLY_DEMOLISHING when the np of ps and the np of some RE in de are nested, checking
 * both directions through allNPs, and returns DONT_APPLY otherwise.
 */
package multilanguage.model.rules;

import rare.DE;
import rare.PS;
import rare.RE;
import rare.document.NP;
import rare.model.rules.Rule;

public class IncludingRule extends Rule{


	public IncludingRule(String name,RuleType type, int priority, int weight) {
		super(name, type, priority, weight);
	}


	public IncludingRule(RuleType type, int priority, int weight) {
		super("IncludingRule",type, priority, weight);
	}


	@Override
	public float run(DE de, PS ps) {
		// penalize when one of the noun phrases contains the other
		for(RE deRe:de.REs){
			if(ps.re.np.allNPs.contains(deRe.np)){
				return APPLY_DEMOLISHING;
			}
		}

		// This reverse pass compares each NP by identity (==), while the first pass relies on
		// contains.
		for(RE deRe: de.REs){
			for(NP np : deRe.np.allNPs){
				if(np == ps.re.np){
					return APPLY_DEMOLISHING;
				}
			}
		}
		return DONT_APPLY;
	}

}
