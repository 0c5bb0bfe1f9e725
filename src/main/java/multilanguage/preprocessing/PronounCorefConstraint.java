/*
 * Loads per-language linguistic resources from XML into shared static structures and tests noun
 * phrases against feature constraints. readConstraintsFile turns each rule element of
 * constraints.xml into a RuleConcept holding positive and negative Constraint objects, then
 * publishes the list to Preprocessor.ruleConcepts. readTagSetFile appends tag strings to the
 * part-of-speech lists in DocumentFormatDefaults. getPronounCorefConstraints rebuilds
 * Preprocessor.pronounCorefConstraints and Preprocessor.pronounSets from a coreference file. The
 * first two take a URL prefix with a fixed file name appended, the third a local file path; each
 * instance keeps feature groups that acceptsNoun checks against a noun phrase.
 */
package multilanguage.preprocessing;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

import javax.xml.parsers.ParserConfigurationException;

import org.jdom.Attribute;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import rare.document.DocumentFormatDefaults;
import rare.document.NP;
import rare.model.rules.Rule;

/**
 * Pronoun Coreference Constraint
 * <p/>
 * - load constraints from XML file
 * - Store Pronoun Coreference Constraints
 */

public class PronounCorefConstraint {
    /**
     * Shared with every other constraint set naming the same pronoun set ID, as
     * getPronounCorefConstraints reuses an already built set.
     */
    public PronounSet pronounSet;
    // lists of lists of features; NounCandidates matching any of them is
    // considered coreferent
    public ArrayList<TreeMap<String, String>> featuresConstraintGroups = new ArrayList<TreeMap<String, String>>();
    /**
     * Taken from the constraintSet's pronounSet attribute, so it equals pronounSet.ID.
     */
    public String ID;
    /**
     * Static: each call of readConstraintsFile replaces it, and Preprocessor.ruleConcepts points to
     * this same list.
     */
    public static ArrayList<RuleConcept> rules = new ArrayList<RuleConcept>();

    /**
     * builder that keeps internal entities but does not resolve external ones
     */
    private static SAXBuilder createBuilder() {
        SAXBuilder builder = new SAXBuilder();
        // Internal entity references are replaced by their text, while the two features below stop
        // external general and parameter entities from being loaded.
        builder.setExpandEntities(true);
        builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
        builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        return builder;
    }

    /**
     * The argument is a URL prefix; "/tagset.xml" is appended to it.
     */
    public static void readTagSetFile(String file) throws JDOMException, IOException {

        SAXBuilder builder = createBuilder();
        Document doc = builder.build(new InputSource(
                new URL(file + "/tagset.xml").openStream()));

        Element root = doc.getRootElement();

        List<Element> tagset = root.getChildren("tagset");
        for (Element elem : tagset) {
            // Every tagset element needs a for attribute, since its value is dereferenced; values
            // matching none of the categories are skipped.
            if (elem.getAttributeValue("for").equals(DocumentFormatDefaults.noun)) {
                readTags(elem, DocumentFormatDefaults.N);
            } else if (elem.getAttributeValue("for").equals(DocumentFormatDefaults.pronoun)) {
                readTags(elem, DocumentFormatDefaults.PRON);
            } else if (elem.getAttributeValue("for").equals(DocumentFormatDefaults.verb)) {
                readTags(elem, DocumentFormatDefaults.V);
            } else if (elem.getAttributeValue("for").equals(DocumentFormatDefaults.adjective)) {
                readTags(elem, DocumentFormatDefaults.A);
            } else if (elem.getAttributeValue("for").equals(DocumentFormatDefaults.preposition)) {
                readTags(elem, DocumentFormatDefaults.PREP);
            } else if (elem.getAttributeValue("for").equals(DocumentFormatDefaults.cc)) {
                readTags(elem, DocumentFormatDefaults.CC);
            } else if (elem.getAttributeValue("for").equals(DocumentFormatDefaults.en)) {
                readTags(elem, DocumentFormatDefaults.EN);
            } else if (elem.getAttributeValue("for").equals(DocumentFormatDefaults.punctuation)) {
                readTags(elem, DocumentFormatDefaults.PUNCT);
            } else if (elem.getAttributeValue("for").equals(DocumentFormatDefaults.ing)) {
                readTags(elem, DocumentFormatDefaults.ING);
            } else if (elem.getAttributeValue("for").equals(DocumentFormatDefaults.determiner)) {
                readTags(elem, DocumentFormatDefaults.DET);
            }
        }
    }

    /**
     * read constraints file
     *
     * @throws java.io.IOException
     * @throws org.xml.sax.SAXException
     * @throws javax.xml.parsers.ParserConfigurationException
     *
     */
    public static void readConstraintsFile(String file)
            throws ParserConfigurationException, SAXException, IOException, JDOMException {

        SAXBuilder builder = createBuilder();
        Document doc = builder.build(new InputSource(new URL(file
                + "/constraints.xml").openStream()));
        Element root = doc.getRootElement();
        // The list is replaced before parsing, so if a later element throws, rules holds a partial
        // list while Preprocessor.ruleConcepts keeps the previous one.
        rules = new ArrayList<RuleConcept>();
        List<Element> ruleElem = root.getChildren("rule");
        for (int j = 0; j < ruleElem.size(); j++) {
            Element current = ruleElem.get(j);
            RuleConcept rule = new RuleConcept(current.getAttributeValue("ID"), current.getAttributeValue("type"));
            List<Element> constraints = current.getChildren("constraint"); // get constraint elements

            for (int k = 0; k < constraints.size(); k++) {
                Constraint constraint = new Constraint(constraints.get(k));
                constraint.typeNEG = false;

                // Positive constraints are added first and negative ones after, so
                // rule.constraints keeps that order.
                rule.constraints.add(constraint);
            }
            // add the negative constraints
            List<Element> constraintsNEG = current.getChildren("constraintNEG"); // get constraint elements
            if (constraintsNEG.size() > 0) {
                for (int k = 0; k < constraintsNEG.size(); k++) {
                    Constraint constraint = new Constraint(constraintsNEG.get(k));
                    constraint.typeNEG = true;

                    rule.constraints.add(constraint);
                }
            }
            // get score
            if (!rule.type.equals(Rule.RuleType.CERTIFYING_DEMOLISHING_TYPE)) {
                // Rules of any type other than demolishing need a score attribute, or parsing
                // fails.
                rule.score = Float.parseFloat(current.getAttributeValue("score"));
            }
            // get relation
            List<Element> rels = current.getChildren("relation");
            if (!rels.isEmpty()) {
                // Only the first relation element is read; any others are ignored.
                Element rel = rels.get(0);
                System.out.println(rel.getAttributeValue("pred"));

                rule.relationType = rel.getAttributeValue("pred");

                // now get the attributeList
                String attributsList = rel.getAttributeValue("attrList");
                // Split on single spaces, so a relation element without attrList fails here.
                String[] aux = attributsList.split(" ");
                rule.attributeList.addAll(Arrays.asList(aux));
            }

            // Runs only after all constraints are added, because it sorts the complete list into
            // the rule's maps and lists.
            rule.processConstraints();

            rules.add(rule);
        }

        // Both names now refer to the same list object.
        Preprocessor.ruleConcepts = rules;

    }

    /**
     *  populate a PronounSet with the list of features specifying
     *  pronouns part of the set
     *
     */
    private static PronounSet buildPronounSet(String id, Document doc) {
        PronounSet rez = new PronounSet();
        rez.ID = id;
        Element root = doc.getRootElement();
        List<Element> pronSets = root.getChildren("pronounSet");
        for (Element pronSet : pronSets) {
            // Every pronounSet with a matching ID contributes, so duplicates of one ID merge their
            // pronouns; no match yields a set with no conditions.
            if (pronSet.getAttributeValue("ID").equals(id)) {
                List<Element> pronoun = pronSet.getChildren("pronoun");
                for (Element pronElem : pronoun) {
                    TreeMap<String, String> pronConditions = new TreeMap<String, String>();
                    List<Attribute> atrs = pronElem.getAttributes();
                    for (Attribute attr : atrs) {
                        // Every attribute of the pronoun element becomes a required feature, for
                        // example person="3" and number="pl" give the map {number=pl, person=3}.
                        pronConditions.put(attr.getName(), attr.getValue());
                    }
                    rez.conditionSets.add(pronConditions);
                }
            }
        }
        return rez;
    }

    /**
     * read in the Pronoun Coreference Constraint XML file written following the
     * exact specifications they define Accepts a path to a coreference
     * constraint file as parameter
     *
     * @param file file containing the coreference type constraints
     */
    public static void getPronounCorefConstraints(String file)
            throws JDOMException, IOException {

        // Both shared lists are reset, so this call discards earlier results.
        Preprocessor.pronounCorefConstraints = new ArrayList<PronounCorefConstraint>();
        Preprocessor.pronounSets = new ArrayList<PronounSet>();
        SAXBuilder builder = createBuilder();
        // Unlike the other readers, the argument here is a local file path.
        Document doc = builder.build(new File(file).getAbsolutePath());

        Element root = doc.getRootElement();
        List<Element> constraintSets = root.getChildren("constraintSet");
        for (Element constrSet : constraintSets) {

            PronounCorefConstraint pronConstraint = new PronounCorefConstraint();
            pronConstraint.ID = constrSet.getAttributeValue("pronounSet");
            boolean found = false;
            // Looks for an already built pronoun set with this ID so that constraint sets naming
            // it share one object.
            for (PronounSet pSet : Preprocessor.pronounSets) {
                if (pSet.ID.equals(pronConstraint.ID)) {
                    pronConstraint.pronounSet = pSet;
                    found = true;
                }
            }
            if (!found) {
                pronConstraint.pronounSet = buildPronounSet(
                        pronConstraint.ID, doc);
                Preprocessor.pronounSets.add(pronConstraint.pronounSet);
            }

            List<Element> constraintElems = constrSet
                    .getChildren("constraint");
            for (Element constraintElem : constraintElems) {
                TreeMap<String, String> pronConstraintGroup = new TreeMap<String, String>();
                List<Attribute> atrs = constraintElem.getAttributes();
                for (Attribute attr : atrs) {
                    // Each attribute becomes one feature the noun must carry.
                    pronConstraintGroup.put(attr.getName(), attr.getValue());
                }
                pronConstraint.featuresConstraintGroups
                        .add(pronConstraintGroup);
            }
            Preprocessor.pronounCorefConstraints.add(pronConstraint);
        }
    }

    /**
     * read tags of a specific type from the tag set file
     */
    private static void readTags(Element elem, ArrayList<String> result) {
        List<Element> tags = elem.getChildren("tag");

        for (Element current : tags) {
            // Appends to the given list; nothing here clears it first, so reading twice adds the
            // tags again.
            result.add(current.getText());
        }
    }

    /**
     * Returns true if the given noun satisfies the features of any constraint group
     */
    public boolean acceptsNoun(NP np) {

        // Groups are alternatives: the noun must match every feature of at least one group.
        for (TreeMap<String, String> constraintsSet : featuresConstraintGroups) {
            boolean ok = true;
            for (String atribName : constraintsSet.keySet()) {
                String atribVal = np.attributes.get(atribName);
                // Comparison ignores case and a missing attribute fails the group; with group
                // {GENDER=f, NUMBER=sg}, a noun with NUMBER="SG" and GENDER="f" matches, one
                // lacking GENDER does not.
                if ((atribVal == null)
                        || (!atribVal.toLowerCase().equals(constraintsSet
                        .get(atribName).toLowerCase()))) {
                    ok = false;
                    break;
                }
            }

            if (ok) {
                // A group with no features matches any noun; with no groups the method returns
                // false.
                return true;
            }
        }
        return false;
    }

}
