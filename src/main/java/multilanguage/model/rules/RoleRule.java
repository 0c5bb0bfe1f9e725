/*
 * Scores de by the strongest grammatical role among its REs that lie in de's own sentence, divided
 * by the sentence distance from de to ps.
 */
package multilanguage.model.rules;

import java.util.ArrayList;

import rare.DE;
import rare.PS;
import rare.RE;
import rare.document.DocumentFormatDefaults;
import rare.model.rules.Rule;

public class RoleRule extends Rule{

	public RoleRule(RuleType type, int priority, int weight) {
		super("RoleRule",type, priority, weight);
	}

	@Override
	public float run(DE de, PS ps) {
		float returnedValue = 0;
		final int psSentence = ps.re.np.sentenceNo;
		final int deSentence = de.sentenceNo;
		ArrayList roles= new ArrayList();
		ArrayList<RE> REs = de.REs;		
		for(int i=0; i<REs.size(); i++){
			RE re = REs.get(i);
			if(re.getSentence() == deSentence){
				roles.add(re.np.attributes.get("ROLE"));	
			}
		}
		// dif is psSentence minus deSentence, and 0 is raised to 1 to avoid dividing by zero.
		// Example: a SUBJ role with ps two sentences after de gives 0.9/2 = 0.45.
		int dif=psSentence-deSentence;
		if(dif==0){
			dif=1;
		}
		if(roles != null){
			// Roles are tried in the fixed order SUBJ, OBJ, PCOMPL_S, APP, ADVL, MINUS_P, A_PLUS,
			// NH, and the first one present sets the value; if none is present the value stays 0.
			if(roles.contains(DocumentFormatDefaults.SUBJ))returnedValue=0.9F/dif;
			else
			if(roles.contains(DocumentFormatDefaults.OBJ))returnedValue=0.8F/dif;
			else
			if(roles.contains(DocumentFormatDefaults.PCOMPL_S))returnedValue=0.7F/dif;
			else
			if(roles.contains(DocumentFormatDefaults.APP))returnedValue=0.7F/dif;
			else
			if(roles.contains(DocumentFormatDefaults.ADVL))returnedValue=0.7F/dif;
			else
			if(roles.contains(DocumentFormatDefaults.MINUS_P))returnedValue=0.6F/dif;
			else
			if(roles.contains(DocumentFormatDefaults.A_PLUS))returnedValue=0.5F/dif;
			else
				if(roles.contains(DocumentFormatDefaults.NH))returnedValue=0.4F/dif;
		}
		return returnedValue;
	}

}
