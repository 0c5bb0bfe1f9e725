/*
 * Checks number agreement through the NUM attribute. It returns 1 when ps lacks NUM, when the
 * first RE without NUM is reached, or when the lowercased values contain one another. It returns
 * -1 when every RE has NUM and none matches, and also when de has no REs.
 */
package multilanguage.model.rules;

import rare.DE;
import rare.PS;
import rare.RE;
import rare.model.rules.Rule;

public class NumberRule extends Rule{
	
	public NumberRule(){}

	public NumberRule(String name, RuleType type, int priority, double weight) {
		super(name, type, priority, weight);
	}

	public NumberRule(RuleType type, int priority, double weight) {
		super("NumberRule",type, priority, weight);
	}
	
	@Override
	public float run(DE de, PS ps) {
		String psNumber = ps.re.np.attributes.get("NUM");
		if(psNumber == null){
			return 1;
		}
		else{
			psNumber=psNumber.toLowerCase();
		}
		for(RE deRe:de.REs){
			String reNumber = deRe.np.attributes.get("NUM");
			if(reNumber == null){
				return 1;
			}
			else{
				reNumber = reNumber.toLowerCase();
			}
			if(reNumber.contains(psNumber) || psNumber.contains(reNumber)){
				return 1;
				}
		}
		return -1;
	}

}
