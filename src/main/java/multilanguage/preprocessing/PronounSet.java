package multilanguage.preprocessing;

import java.util.ArrayList;
import java.util.TreeMap;

import rare.document.NP;

/**
 * Pronoun set
 * <p/>
 * - Store the feature sets describing the pronouns of the set
 */
public class PronounSet {
    // lists of lists of features; pronouns matching any of them belong to the set
    public ArrayList<TreeMap<String, String>> conditionSets = new ArrayList<TreeMap<String, String>>();
    public String ID;

    /**
     * Returns true if the given pronoun satisfies features of this pronoun set
     */
    public boolean acceptsPron(NP np) {
        // Same rule as PronounCorefConstraint.acceptsNoun: any condition set whose attributes all
        // exist on the NP and are equal ignoring case accepts it. An empty set accepts every NP.
        for (TreeMap<String, String> conditionSet : conditionSets) {
            boolean ok = true;
            for (String atribName : conditionSet.keySet()) {
                String atribVal = np.attributes.get(atribName);
                if ((atribVal == null)
                        || (!atribVal.toLowerCase().equals(conditionSet
                        .get(atribName).toLowerCase()))) {
                    ok = false;
                    break;
                }
            }
            if (ok)
                return true;
        }
        return false;
    }

}
