/*
 * Links a predicative phrase to its subject. When ps has LINKTYPE PRD, it looks up the word named
 * by PREDNAMESBJ in ps's sentence and returns 1 if that word's parent NP has the same ID as some
 * RE's np; otherwise it returns 0.
 */
package multilanguage.model.rules;

import rare.DE;
import rare.PS;
import rare.RE;
import rare.document.DocumentFormatDefaults;
import rare.document.NP;
import rare.document.W;
import rare.model.rules.Rule;

public class PredicativeNameRule extends Rule{

	public PredicativeNameRule(RuleType type, int priority, int weight) {
		super("PredicateNameRule", type, priority, weight);
	}

	@Override
	public float run(DE de, PS ps) {
		if(!ps.re.np.attributes.get(DocumentFormatDefaults.LINKTYPE).equals("PRD"))
			return 0;
		else{
			String predNameSubj = ps.re.np.attributes.get("PREDNAMESBJ");
			W subj = ps.re.np.sentence.getWByID(predNameSubj);
			if(subj != null){
				NP subjNP = null;
				if(subj.parent instanceof NP){
					subjNP = (NP) subj.parent;
					for(RE deRe:de.REs){
						if(deRe.np.ID.equals(subjNP.ID))
							return 1;
					}
				}else
					return 0;
			}
			else
				return 0;
		}
		return 0;
	}

}
