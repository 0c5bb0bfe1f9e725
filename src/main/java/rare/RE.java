/*
 * Wraps an NP with an ID and the DE it belongs to; the accessors read through to the NP.
 */
package rare;

import java.util.ArrayList;

import rare.document.NP;

public class RE {

    public int ID;
    public NP np;
    public DE de;

    public RE(int ID, NP np) {
        this.ID = ID;
        this.np = np;
    }

    /**
     * Stores a new NP built from np.getNP() instead of the passed NP object; RE(RE) also goes
     * through here.
     */
    public RE(int ID, final NP np, final DE de) {
        this.ID = ID;
        this.np = new NP(np.getNP());
        this.de = de;
    }

    public RE(RE r) {
        this(r.getID(), r.getNP(), r.de);
    }

    /**
     * An RE counts as solved once a DE is set.
     */
    public boolean isSolved() {
        if (de != null) {
            return true;
        }
        return false;
    }

    public String getHEADID() {
        return np.HEADID;
    }

    public int getID() {
        return this.ID;
    }

    public NP getNP() {
        return this.np;
    }

    public DE getDE() {
        return de;
    }

    public String getText() {
        return np.getText();
    }

    public ArrayList getIncludedNPIDs() {
        return np.getIncludedNPIDs();
    }

    public int getSentence() {
        return np.sentenceNo;
    }

}
