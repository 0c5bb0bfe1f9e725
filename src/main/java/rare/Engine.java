/*
 * Walks the Model's REs in order and wraps each in a PS. A PS that the model rules out as an
 * anaphor starts a new DE; any other PS is scored against the existing DEs in processPS. Each rule
 * either certifies or demolishes a candidate outright, or adds its weight times its score. The
 * best candidate wins if it reaches minOKscore, and a near-tie within epsilon is broken by head
 * distance or left for later in PSList. DEList, PSList and the two counters persist across calls,
 * and the counters supply DE and PS IDs.
 */
package rare;

import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;

import multilanguage.model.MultilanguageModel;
import multilanguage.model.ValidCandidatesComparator;

import org.jdom.JDOMException;
import org.w3c.dom.Document;

import rare.candidate.Candidate;
import rare.candidate.CandidateComparator;
import rare.model.Model;
import rare.model.rules.Rule;

public final class Engine {

    private Model model;
    private ArrayList<RE> REList;
    private ArrayList<PS> PSList;
    private ArrayList<DE> DEList;
    private float minOKscore;
    private float epsilon;
    private int countPS = 0;
    private int countDE = 0;
    private ArrayList<Rule> rules = new ArrayList();
    private double weightSum;
    /**
     * Opened once when the class loads, in the working directory; if that fails, the error is
     * logged and fw stays null.
     */
    public static FileWriter fw;

    static {
        try {
            fw = new FileWriter("ambiguities.txt");
        } catch (IOException ex) {
            Logger.getLogger(MultilanguageModel.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public Engine(Model model) throws JDOMException, IOException {
        this.model = model;
        REList = model.readREList();
        PSList = new ArrayList<PS>();
        DEList = new ArrayList<DE>();
        minOKscore = model.getMinOKscore();
        epsilon = model.getEpsilon();
        setRules();
    }

    private void setRules() throws JDOMException, IOException {
        Iterator rulesIt = model.getRules();
        while (rulesIt.hasNext()) {
            Rule r = (Rule) rulesIt.next();
            rules.add(r);
            weightSum += r.getWeight();
        }
    }

    /**
     * Each solved PS hands the model a fresh copy of every postponed PS collected so far.
     */
    public void run() throws IOException {
        for (int i = 0; i < REList.size(); i++) {
            RE re = REList.get(i);
            PS ps = new PS(countPS++, re);
            if (!model.canBeAnaphor(ps)) {
                DE newDE = new DE(countDE, ps);
                DEList.add(newDE);
                countDE++;
            } else {

                if (ps.re.np.ID.equals("588")) {

                }
                boolean solved = processPS(ps);
                if (solved) {
                    ArrayList<PS> postponedPSs = new ArrayList<>();
                    for (int j = 0; j < PSList.size(); j++) {
                        postponedPSs.add(PSList.get(j));
                    }
                    model.processPostponedPSs(postponedPSs);
                } else {
                    model.applyHeuristics(ps);
                    PSList.add(ps);
                }
            }
        }
    }

    /**
     * Returns true once ps sits in a DE, existing or new, and false only when a near-tie could not
     * be broken by head distance.
     */
    private boolean processPS(PS ps) throws IOException {
        if (DEList.isEmpty()) {
            DEList.add(new DE(countDE, ps));
            countDE++;
            return true;
        }
        TreeSet<DE> deList = model.sortDeList(DEList, ps);
        ArrayList<Candidate> candidates = new ArrayList<Candidate>();
        for (DE de : deList) {
            candidates.add(new Candidate(de, candidates.size()));
        }
        // After a demolishing rule removes the candidate, i-- keeps the index on the next one, and
        // a certifying rule ends the whole search at once. Other rules add weight times score; for
        // example, weights 2 and 1 scoring 0.5 and 1 give 2.0.
        for (int i = 0; i < candidates.size(); i++) {
            Candidate crtCand = candidates.get(i);
            boolean isPronoun = true;
            float candidateScore = 0;
            DE dee = crtCand.de;
            if (dee == null)
                System.out.println("Ce dracu");
            for (Rule r : rules) {
                float score = r.run(dee, ps);
                if (r.getType() == Rule.RuleType.CERTIFYING_DEMOLISHING_TYPE) {
                    if (score == Rule.APPLY_DEMOLISHING) {
                        candidates.remove(crtCand);
                        i--;
                        break;
                    } else if (score == Rule.APPLY_CERTIFYING) {
                        dee.addPS(ps);
                        return true;
                    }
                } else {
                    candidateScore += r.getWeight() * score;
                }
            }
            crtCand.score = candidateScore;
        }

        // CandidateComparator never returns 0 for distinct candidates, so equal scores are all
        // kept, highest score first.
        TreeSet<Candidate> sortedCandidates = new TreeSet<Candidate>(new CandidateComparator());
        for (int i = 0; i < candidates.size(); i++) {
            sortedCandidates.add(candidates.get(i));
        }
        // Every candidate was demolished.
        if (sortedCandidates.isEmpty()) {
            DEList.add(new DE(countDE, ps));
            countDE++;
            return true;
        }
        float maxScore = sortedCandidates.first().score;
        if (maxScore < minOKscore) {
            DE deNou = new DE(countDE, ps);
            DEList.add(deNou);
            countDE++;
            return true;
        }
        if (sortedCandidates.size() == 1) {
            DE de = sortedCandidates.first().de;
            de.addPS(ps);
            return true;
        }

        Iterator<Candidate> it = sortedCandidates.iterator();
        Candidate firstCand = it.next();
        Candidate tempCand = it.next();
        TreeSet<Candidate> validCandidates = new TreeSet<>(new ValidCandidatesComparator());
        boolean maiEste = true;
        // Gathers the top candidate and each following one whose score is within epsilon of it;
        // for example, epsilon 0.1 with scores 0.9, 0.85 and 0.7 offers the first two and stops at
        // 0.7.
        while (maiEste && (maxScore - tempCand.score) < epsilon) {
            maiEste = false;
            if (validCandidates.isEmpty()) {
                validCandidates.add(firstCand);
            }
            validCandidates.add(tempCand);
            if (it.hasNext()) {
                maiEste = true;
                tempCand = it.next();
            }
        }

        //am ambiguitate
        if (validCandidates.size() > 1) {
            // Ties are broken by the distance between the numeric HEADID of each DE's first RE and
            // that of ps. aux starts at the first valid candidate, and only a strictly closer one
            // replaces it; for example, ps at 10, first at 4 and another at 8 attaches ps to the
            // other. If no candidate beats the first, ps stays unresolved and run postpones it.
            ps.validCandidates = validCandidates;
            Candidate aux = validCandidates.first();
            boolean stop = false;
            for (Candidate c : validCandidates) {
                int candID = Integer.parseInt(c.de.REs.get(0).np.HEADID);
                int psID = Integer.parseInt(ps.re.np.HEADID);
                int auxID = Integer.parseInt(aux.de.REs.get(0).np.HEADID);
                // daca e mai aproape de head
                if (Math.abs(candID - psID) < Math.abs(auxID - psID)) {
                    aux = c;
                    stop = true;
                }
            }
            if (stop) {
                DE de = aux.de;
                de.addPS(ps);
                return true;
            } else {
                return false;
            }
        }

        // No near-tie, so the top-scoring candidate wins.
        DE de = firstCand.de;

        de.addPS(ps);
        return true;
    }

    public ArrayList<DE> getDEList() {
        return DEList;
    }

    public void save(Document doc) {
        model.writeOutput(REList, getDEList(), doc);
    }
}
