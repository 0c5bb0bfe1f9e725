/*
 * Returns 1 when a pronoun ps shares its sentence with an RE whose head carries SEMROLE and GENDER
 * and the name type fits: MALE_NAME with masculine, FEMALE_NAME with feminine, or any PERSON_NAME.
 * Every other case gives 0.
 */
package multilanguage.model.rules;

import rare.DE;
import rare.PS;
import rare.RE;
import rare.document.DocumentFormatDefaults;
import rare.document.NP;
import rare.document.W;
import rare.model.rules.Rule;

public class PersonSentenceRule extends Rule{

	public PersonSentenceRule(String name, RuleType type, int priority, int weight) {
		super(name,type, priority, weight);

	}

	public PersonSentenceRule(RuleType type, int priority, int weight) {
		super("PersonSentenceRule",type, priority, weight);
	}

	@Override
	public float run(DE de, PS ps) {
		NP np = ps.re.np;
		if(np.attributes.get(DocumentFormatDefaults.POS).equals("PRON")){
			for(RE re: de.REs){
				if(np.sentenceNo == re.np.sentenceNo){
					W head = re.np.headW;
					if(head.attributes.get("SEMROLE") != null
							&& head.attributes.get("GENDER") != null
							&& np.attributes.get("GENDER")!=null){
						// PERSON_NAME matches whatever the gender is; the RE head's own GENDER
						// must be present but is never compared.
						if((head.attributes.get("SEMROLE").equals("MALE_NAME") && np.headW.attributes.get("GENDER").equals("MASCULINE")) ||
								(head.attributes.get("SEMROLE").equals("FEMALE_NAME") && np.headW.attributes.get("GENDER").equals("FEMININE")) ||
								head.attributes.get("SEMROLE").equals("PERSON_NAME")){
							return 1;
						}
					}
				}
			}

		}
		return 0;
	}

}
