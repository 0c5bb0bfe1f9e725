/*
 * Pairs one RE with a sequence ID, its assigned DE (setDE also stamps it on the RE) and any tied
 * candidates.
 */
package rare;

import java.util.TreeSet;

import rare.candidate.Candidate;

public class PS {

    public int ID;
    public RE re;
    private DE de;
    public TreeSet<Candidate> validCandidates;

    public PS(int ID, RE re) {
        this.ID = ID;
        this.re = re;
    }

    public void setDE(final DE de) {
        this.de = de;
        re.de = de;
    }

    public DE getDE() {
        return de;
    }
}
