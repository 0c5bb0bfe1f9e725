/*
 * Holds one coreference rule read from constraints.xml: its name, type, score, relation and the
 * constraints that sort into anaphor, antecedent, negative and value-list groups.
 * readConstraintsFile fills the constraints list and then calls processConstraints once to split
 * it.
 */
package multilanguage.preprocessing;

import java.util.ArrayList;
import java.util.TreeMap;

import rare.model.rules.Rule;

public class RuleConcept {


    public String name;
    public Rule.RuleType type;

    public TreeMap<String, String> anaphor_constraints;
    public TreeMap<String, String> antecedent_constraints;
    public String relationType = "";
    public ArrayList<String> attributeList;

    public ArrayList<String> valueList;
    public Float score;
    public ArrayList<Constraint> constraints;
    public ArrayList<Constraint> NegativeConstraints;
    public ArrayList<Constraint> valListConstraints;

    public RuleConcept(String name, String type) {
        this.name = name;
        // Only "promoting" and "demolishing" set a type; any other text leaves it null.
        if (type.equals("promoting")) {
            this.type = Rule.RuleType.SCORE_TYPE;
        }
        if (type.equals("demolishing")) {
            this.type = Rule.RuleType.CERTIFYING_DEMOLISHING_TYPE;
        }
        anaphor_constraints = new TreeMap<String, String>();
        antecedent_constraints = new TreeMap<String, String>();

        attributeList = new ArrayList<String>();
        valueList = new ArrayList<String>();

        constraints = new ArrayList<Constraint>();
        NegativeConstraints = new ArrayList<Constraint>();


        valListConstraints = new ArrayList<Constraint>();
    }

    public void processConstraints() {
        for (Constraint constraint : constraints) {

            // Value-list constraints are collected whether negative or not.
            if (constraint.hasValList) {
                valListConstraints.add(constraint);
            }

            // non negative constraint
            if (!constraint.typeNEG) {
                // constraint *on* associated with Relevant Expression and with no value list
                if (constraint.on.equals("RE") && constraint.valList.isEmpty()) {
                    // A later constraint on the same attribute overwrites the earlier value; val
                    // stays null when the element had neither val nor valList.
                    anaphor_constraints.put(constraint.attr, constraint.val);
                }

                // constraint *on* the antecedent (DE) and with no value list
                if (constraint.on.equals("DE") && constraint.valList.isEmpty()) {
                    antecedent_constraints.put(constraint.attr, constraint.val);
                }
            } else if (constraint.typeNEG) {
                // Relies on typeNEG being set, which readConstraintsFile does for each constraint;
                // calling this method twice would add every entry again.
                NegativeConstraints.add(constraint);
            }
        }
    }

}
