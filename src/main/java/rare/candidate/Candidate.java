/*
 * Holds a DE under consideration for a PS, its accumulated weighted score and its rank pos in the
 * model's ordering.
 */
package rare.candidate;

import rare.DE;

public class Candidate {

    public DE de;
    public float score = 0;
    public int pos;

    public Candidate(final DE de, final int pos) {
        this.de = de;
        this.score = 0f;
        this.pos = pos;
    }

    public Candidate(final DE de, final float score, final int pos) {
        this.de = de;
        this.score = score;
        this.pos = pos;
    }
}
