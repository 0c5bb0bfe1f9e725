/*
 * Orders Candidates by descending score; distinct candidates with equal scores compare as 1 and
 * never as 0, so a TreeSet keeps all of them.
 */
package rare.candidate;

import java.util.Comparator;

public class CandidateComparator implements Comparator {

    @Override
    public int compare(Object r1, Object r2) {
        float x1 = ((Candidate) r1).score;
        float x2 = ((Candidate) r2).score;
        if (x1 > x2) {
            return -1;
        } else if (r1 == r2) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public boolean equals(Object r1) {
        if (r1 == this) {
            return true;
        }
        return false;
    }
}
