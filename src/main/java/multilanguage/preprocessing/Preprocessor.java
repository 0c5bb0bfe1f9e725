package multilanguage.preprocessing;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.ParserConfigurationException;

import org.jdom.JDOMException;
import org.xml.sax.SAXException;

import rare.document.Document;
import rare.document.DocumentFormatDefaults;
import rare.document.NP;
import rare.document.W;

/**
 this class handles the loading of the files used with the actual program
 the files that get loaded are
 - stop words
 - rule constraints and tag set

 these are specific per language

 */

public class Preprocessor {

    /**
     * All state here is static and shared; loading again appends to STOP_WORDS, while the rule
     * list is replaced.
     */
    public static ArrayList<PronounSet> pronounSets;
    public static ArrayList<String> STOP_WORDS = new ArrayList<String>();
    public static ArrayList<PronounCorefConstraint> pronounCorefConstraints;
    public static HashMap<W, ArrayList<W>> predicativeNamesAndSubjs;
    public static ArrayList<RuleConcept> ruleConcepts = new ArrayList<RuleConcept>();


    /**
     * Loading Files
     * Custom files for each language
     */
    public static void loadFiles(String Language)
            throws JDOMException, IOException, ParserConfigurationException, SAXException {
        // Constraints and tag sets load first. A missing or malformed file throws to the caller.
        initPronounCorefConstraints(Language);
        loadStopWords(Language);
        //rule concepts are loaded as a part of the initPronounCorefConstraints.
    }

    /**
     * Load stopword list
     * from stopwords.txt
     */
    public static void loadStopWords(String Language) throws JDOMException, IOException {
        // Language is a URL prefix, so it must carry a scheme for new URL to accept it.
        try (BufferedReader file = new BufferedReader(new InputStreamReader(new URL(Language + "/stopwords.txt").openStream()))) {

            String word;
            while ((word = file.readLine()) != null) {
                word = new String(word.getBytes(), "UTF-8");
                STOP_WORDS.add(word);
            }
        }

    }

    /**
     * Init pronoun coreference constraint list
     */
    public static void initPronounCorefConstraints(String Language)
            throws JDOMException, IOException, ParserConfigurationException, SAXException {
        PronounCorefConstraint.readConstraintsFile(Language);
        PronounCorefConstraint.readTagSetFile(Language);

    }

    public static void transferREAttributes(Document doc) {
        for (NP np : doc.allNPs) {
            // The NP takes the head word's map itself, so the POS rewrite below also changes the
            // head word. This needs the tag sets loaded first; a tag listed in both N and PRON
            // becomes noun.
            np.attributes = np.headW.attributes;
            String pos_value = np.attributes.get("POS");
            if (DocumentFormatDefaults.N.contains(pos_value)) {
                np.attributes.remove("POS");
                np.attributes.put("POS", DocumentFormatDefaults.noun);
            } else if (DocumentFormatDefaults.PRON.contains(pos_value)) {
                np.attributes.remove("POS");
                np.attributes.put("POS", DocumentFormatDefaults.pronoun);
            }
        }

    }

}
