/*
 * Returns 1 when ps has a PERSON_NAME, MALE_NAME, FEMALE_NAME or PRODUCT SEMROLE and some RE in de
 * has the same lemma ignoring case. Any other SEMROLE, a missing one, or no lemma match gives 0.
 */
package multilanguage.model.rules;

import rare.DE;
import rare.PS;
import rare.RE;
import rare.document.DocumentFormatDefaults;
import rare.model.rules.Rule;

public class ProperNameRule extends Rule{

	public ProperNameRule(String name, RuleType type, int priority, int weight) {
		super(name,type, priority, weight);

	}

	public ProperNameRule(RuleType type, int priority, int weight) {
		super("ProperNameRule",type, priority, weight);
	}
	
	@Override
	public float run(DE de, PS ps) {
		if(ps.re.np.attributes.get(DocumentFormatDefaults.SEMROLE) == null)
			return 0;
		String semrole = ps.re.np.attributes.get(DocumentFormatDefaults.SEMROLE);
		if(semrole.equals("PERSON_NAME") || 
				semrole.equals("MALE_NAME") || 
				semrole.equals("FEMALE_NAME") ||
				semrole.equals("PRODUCT")){
			for(RE deRe:de.REs){
				// Only the lemma of each RE is compared; the RE's own SEMROLE plays no part.
				if(deRe.np.attributes.get(DocumentFormatDefaults.LEMMA).toLowerCase().equals(ps.re.np.
						attributes.get(DocumentFormatDefaults.LEMMA).toLowerCase())){
					return 1;
				}
			}
		}		
		return 0;
	}

}
