/*
 * Groups REs into one set. The PS-based constructor seeds it with a single RE, and addPS appends
 * more, each time pointing the PS and its RE back at this object. Alongside the list it keeps the
 * highest sentence number and RE ID seen. It also merges each added NP's attribute values into
 * features, where each key maps to its distinct values in arrival order.
 */
package rare;

import java.util.ArrayList;
import java.util.TreeMap;

public class DE {

    public int ID;
    public ArrayList<RE> REs = new ArrayList<RE>();
    public int sentenceNo = 0;
    /**
     * Maps each NP attribute name to the distinct values seen across the added REs.
     */
    @Deprecated
    public TreeMap<String, ArrayList<String>> features = new TreeMap<String, ArrayList<String>>();
    public int lastREid;

    /**
     * Copies into a new list that holds the same RE objects; features and lastREid are not carried
     * over, so they start empty and at 0.
     */
    public DE(DE de) {
        this.ID = de.ID;
        this.REs = new ArrayList<RE>(de.getREs());
        this.sentenceNo = de.sentenceNo;
    }

    public DE(int ID, PS ps) {
        this.ID = ID;
        final RE re = ps.re;
        re.de = this;
        ps.setDE(this);
        REs.add(re);
        lastREid = re.ID;
        setFeatures(ps.re.np.attributes);
        if (this.sentenceNo < re.getSentence()) {
            this.sentenceNo = re.getSentence();
        }
    }

    /**
     * Scans the whole list for the largest RE ID instead of trusting list order; for example, IDs
     * [3, 7, 5] return the RE with 7. An empty list throws.
     */
    public RE getLastRE() {
        RE re = REs.get(REs.size() - 1);
        int maxID = re.ID;
        int i;
        for (i = REs.size() - 2; i >= 0; i--) {
            RE temp = REs.get(i);
            if (temp.ID > maxID) {
                re = temp;
                maxID = temp.ID;
            }
        }
        return re;
    }

    public ArrayList<RE> getREs() {
        return REs;
    }

    public final void setFeatures(TreeMap<String, String> h) {
        if (h.size() > 0) {
            String[] keys = h.keySet().toArray(new String[0]);
            for (int i = 0; i < keys.length; i++) {
                if (features.get(keys[i]) == null) {
                    features.put(keys[i], new ArrayList<String>());
                }
                addValueToFeature(keys[i], h.get(keys[i]));
            }
        } else {
            return;
        }
    }

    /**
     * Creates the list on first use and skips values already present, so adding SG twice leaves
     * [SG].
     */
    public void addValueToFeature(String feat, String value) {
        ArrayList<String> allFeats = features.get(feat);
        if (allFeats == null) {
            allFeats = new ArrayList<String>();
            features.put(feat, allFeats);
        }
        if (!allFeats.contains(value)) {
            allFeats.add(value);
        }

    }

    public void addPS(PS ps) {
        TreeMap<String, String> p = ps.re.np.attributes;
        String[] keys = p.keySet().toArray(new String[0]);
        for (int i = 0; i < keys.length; i++) {
            addValueToFeature(keys[i], p.get(keys[i]));
        }
        ps.setDE(this);
        RE re = ps.re;
        re.de = this;
        if (this.sentenceNo < re.getSentence()) {
            this.sentenceNo = re.getSentence();
        }
        REs.add(re);
        if (lastREid < re.ID) {
            lastREid = re.ID;
        }
    }

    public int indexOf(final String npID) {
        for (int i = 0; i < REs.size(); i++) {
            if (REs.get(i).np.ID.equals(npID)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Builds "npID word" pairs joined by commas and cuts off the trailing comma; with no REs the
     * substring end is -1 and it throws.
     */
    public String printAllREs() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < REs.size(); i++) {
            sb.append(REs.get(i).np.ID).append(" ").append(REs.get(i).np.headW.word).append(",");
        }
        return sb.toString().substring(0, sb.length() - 1);
    }

    public ArrayList<String> getFeature(String feat) {
        ArrayList<String> rez = new ArrayList<>();
        for (RE re : REs) {
            rez.add(re.np.getText());
        }
        return rez;
    }

}
