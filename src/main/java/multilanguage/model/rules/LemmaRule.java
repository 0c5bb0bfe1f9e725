/*
 * Scores ps against de by lemma, and only for a ps whose POS is N. If some RE has the same
 * lowercased lemma and ps's DETTYPE is not UNDEF, the result is the overlap score from
 * textOverlapping. With no lemma match but a named-entity SEMROLE, it returns 1 when ps's head
 * word appears among an RE's words. Every other case gives 0.
 */
package multilanguage.model.rules;

import java.util.ArrayList;

import multilanguage.preprocessing.Preprocessor;

import rare.DE;
import rare.PS;
import rare.RE;
import rare.document.DocumentFormatDefaults;
import rare.document.NP;
import rare.document.W;
import rare.model.rules.Rule;

public class LemmaRule extends Rule{

	public LemmaRule(RuleType type, int priority, double weight) {
		super("LemmaRule",type, priority, weight);
	}
	
	@Override
	public float run(DE de, PS ps) {
		
		String psPos = ps.re.np.attributes.get(DocumentFormatDefaults.POS);
		String psLemma = ps.re.np.attributes.get("LEMMA").toLowerCase();
		ArrayList<String> deLemmaValues = new ArrayList<String>();
		for(RE re : de.REs){
			deLemmaValues.add(re.np.attributes.get("LEMMA").toLowerCase());
		}

		if(ps.re.np.ID.equals("2970")){

		}
		if(psPos.equals("N")){
			boolean specialCase = ps.re.np.attributes.get("SEMROLE") != null && 
					( ps.re.np.attributes.get("SEMROLE").equals("ORGANIZATION")
					|| ps.re.np.attributes.get("SEMROLE").equals("PERSON_NAME")
					|| ps.re.np.attributes.get("SEMROLE").equals("PRODUCT")
					|| ps.re.np.attributes.get("SEMROLE").equals("GPE")
					|| ps.re.np.attributes.get("SEMROLE").equals("LOCATION")
					|| ps.re.np.attributes.get("SEMROLE").equals("LAW"));
			// An UNDEF determiner blocks the overlap score, so such a ps scores 0 even with a
			// lemma match; a missing DETTYPE counts as defined.
			if(deLemmaValues.contains(psLemma)){
				//Adica daca in reutilizatoare exista aceeasi lema 
				boolean psNedefinite = ps.re.np.attributes.get("DETTYPE") != null && ps.re.np.attributes.get("DETTYPE").equals("UNDEF"); 
				if(!psNedefinite){
					return textOverlapping(de, ps);
				}
			}else if(specialCase){
				// Exact, case-sensitive comparison of each RE word against ps's head word.
				for(RE deRe:de.REs){
					for(W w1:deRe.np.Ws){
						if(w1.word.equals(ps.re.np.headW.word)){
							return 1;
						}
					}
				}
			}
		}
		
		
		
		return 0;
	}
	
	/**
	 * A word counts only if its lowercased form is not a stop word and its POS is neither the
	 * literal "POS" nor in the DET, PUNCT, EN or PREP sets.
	 */
	private boolean shouldCompareWord(W w){
		if(!Preprocessor.STOP_WORDS.contains(w.word.toLowerCase()) &&
				!w.attributes.get("POS").equals("POS")&&
				!DocumentFormatDefaults.DET.contains(w.attributes.get("POS")) &&
				!DocumentFormatDefaults.PUNCT.contains(w.attributes.get("POS")) &&
				!DocumentFormatDefaults.EN.contains(w.attributes.get("POS")) &&
				!DocumentFormatDefaults.PREP.contains(w.attributes.get("POS"))){
			return true;
		}
		return false;
	}
	
	/**
	 * Returns 0, 1 or 2: 1 for equal lowercased lemmas, plus 1 when both words head their parent
	 * NPs, are at most two sentences apart and at least one has a SEMROLE. Example: matching heads
	 * in sentences 3 and 5 with one SEMROLE give 2; in sentences 3 and 6 they give 1.
	 */
	private float word2wordMatch(W w1,W w2){
		float score = 0;
		if(w1.attributes.get("LEMMA").toLowerCase().equals(w2.attributes.get("LEMMA").toLowerCase())){
			score += 1;
			
			if(((NP)w1.parent).headW == w1 && ((NP)w2.parent).headW == w2){
				if(Math.abs(w1.sentenceNo - w2.sentenceNo) <=2 && 
					(w1.attributes.get("SEMROLE") != null || w2.attributes.get("SEMROLE") != null)){
					score += 1;
				}
			}
		}
		return score;
	}
	
	/**
	 * Sums word2wordMatch over the compared words for each RE, keeps the best sum and divides it
	 * by ps's compared word count. Example: 3 compared words and a best sum of 4 give 1.33, so the
	 * result can exceed 1. With no compared word in ps the result is 0.
	 */
	private float textOverlapping(DE de, PS ps) {
		ArrayList<W> toCompareFromPS = new ArrayList<W>();
		ArrayList<W> toCompareFromDE = new ArrayList<W>();
		for(W w:ps.re.np.firstLvlWs){
			if(shouldCompareWord(w)){
				toCompareFromPS.add(w);
			}
		}
	
		float matchScore = 0;
		float bestInt = 0;
		// Each RE is scored on its own, so the result reflects the single best-matching RE, not a
		// sum over de.
		for(RE rre:de.REs){
			matchScore = 0;
			ArrayList<W> toCompareFromCurrentDE = new ArrayList<W>();
			for(W w:rre.np.firstLvlWs){
				if(shouldCompareWord(w)){
					toCompareFromCurrentDE.add(w);
				}
			}
			for(W psW:toCompareFromPS){
				for(W deW:toCompareFromCurrentDE){

					if(((NP) psW.parent).ID.equals("2933")){

					}
					if(word2wordMatch(psW, deW) >= 0.5 && ((NP)psW.parent).headW == psW && ((NP)deW.parent).headW == deW
							&& Math.abs(psW.sentenceNo - deW.sentenceNo) <= 2
							&& psW.attributes.get("SEMROLE") == null){
						deW.attributes.get("SEMROLE");
					}
					matchScore += word2wordMatch(psW, deW);
				}
			}
			// Strict > keeps the earlier RE on ties, and if every RE scores 0, bestInt stays 0.
			if(matchScore > bestInt){
				bestInt = matchScore;
				toCompareFromDE = toCompareFromCurrentDE;
			}
		}
		float precision = toCompareFromPS.isEmpty() ? 0 : bestInt / toCompareFromPS.size();
		return precision;
	}

}
