/*
 * Parses XML with JDOM, from a string or a Reader, and builds a tree of P, S, NP and W nodes by
 * recursing through getChildren. Along the way it copies element attributes and stamps each NP and
 * W with the number of its sentence. Once the tree exists, the document and then every node in
 * allNodes are preprocessed, and only after that pass are all nodes postprocessed. The remaining
 * methods look up words relative to a given W: its predecessor inside its NP, and the words of its
 * sentence that link to it.
 */
package rare.document;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.jdom.Attribute;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.xml.sax.InputSource;

public class Document extends Node {

    public ArrayList<P> paragraphs;

    /**
     * Running sentence counter used during parsing. It is bumped on entering each S, so nodes in
     * the first sentence get 1 and nodes before any S get 0.
     */
    private int countSentenceNo = 0;

    /**
     * External general and parameter entities are switched off, while entities declared inside the
     * document are still expanded.
     */
    public Document(String xmlFile) throws JDOMException, IOException {
        InputSource is = new InputSource(new StringReader(xmlFile));
        SAXBuilder builder = new SAXBuilder();
        builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
        builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

        builder.setExpandEntities(true);
        org.jdom.Document doc = builder.build(is);
        readCorpus(doc);
    }

    /**
     * Takes only the counter and a new list holding the same P objects.
     */
    public Document(Document doc) {
        this.countSentenceNo = doc.countSentenceNo;
        this.paragraphs = new ArrayList<P>(doc.getParagraphs());
    }

    public ArrayList<P> getParagraphs() {
        return paragraphs;
    }

    public Document(Reader characterStream) throws JDOMException, IOException {
        SAXBuilder builder = new SAXBuilder();
        builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
        builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

        builder.setExpandEntities(true);

        org.jdom.Document doc = builder.build(characterStream);
        readCorpus(doc);
    }

    public ArrayList<S> getAllSentences() {
        ArrayList<S> result = new ArrayList<S>();
        for (P p : paragraphs) {
            result.addAll(p.sentences);
        }
        return result;
    }

    /**
     * Returns the W just before w in its parent NP's allWs. It gives null when the parent is not
     * an NP, when w is first, or when w is not in the list (indexOf gives -1, so index - 1 is -2).
     */
    public W getPreviousWinNP(final W w) {

        Node mother = w.parent;

        if (mother instanceof NP) {

            ArrayList<W> ws = ((NP) mother).allWs;

            int index = ws.indexOf(w);

            if (index - 1 > -1) {
                return ws.get(index - 1);
            }

        }

        return null;

    }

    /**
     * Scans every W of w's sentence and keeps, in sentence order, those whose LINK attribute
     * equals w's ID.
     */
    public ArrayList getDependents(final W w) {

        String id = w.ID;

        ArrayList result = new ArrayList();

        S s = w.sentence;

        ArrayList<W> ws = s.allWs;

        for (int i = 0; i < ws.size(); i++) {

            W ww = ws.get(i);

            if (ww.attributes.get(DocumentFormatDefaults.LINK).equals(id)) {
                result.add(ww);
            }

        }

        return result;

    }

    /**
     * Preprocessing finishes for every node before any node is postprocessed, so postprocessing
     * can rely on the whole tree having been preprocessed.
     */
    private void readCorpus(org.jdom.Document doc) {

        paragraphs = new ArrayList<P>();

        countSentenceNo = 0;
        /*
         * creem obiectele de tip P
         */
        Element root = doc.getRootElement();

        ID = root.getAttributeValue(DocumentFormatDefaults.ID);

        nodes = getChildren(root, this);

        for (Node n : nodes) {

            if (n instanceof P) {
                paragraphs.add((P) n);
            }

        }

        /*
         * pre-procesarea documentului si a tuturor nodurilor
         */
        PreprocessNode();

        for (Node node : allNodes) {
            node.PreprocessNode();
        }

        /*
         * apoi facem post-procesarile
         */
        for (Node node : allNodes) {
            node.PostprocessNode();
        }

    }

    /**
     * Recurses through P, S, NP and W elements only; any other element is dropped along with
     * everything under it. Every attribute except ID is copied into attributes, and for an NP
     * HEADID also goes to its own field instead. Each new node's parent is the Node passed in.
     */
    private ArrayList<Node> getChildren(final Element node, final Node parent) {

        ArrayList<Node> result = new ArrayList<Node>();

        List children = node.getChildren();

        for (int i = 0; i < children.size(); i++) {

            Element elem = (Element) children.get(i);

            if (elem.getName().equals(DocumentFormatDefaults.NP)) {

                NP np = new NP(elem.getAttributeValue(DocumentFormatDefaults.ID));

                np.HEADID = elem.getAttributeValue(DocumentFormatDefaults.HEADID);

                np.parent = parent;

                // The NP takes the counter's current value, which is the number of the S it sits
                // in.
                np.sentenceNo = countSentenceNo;

                List<Attribute> attribs = elem.getAttributes();

                for (int j = 0; j < attribs.size(); j++) {

                    String attributeName = attribs.get(j).getName();

                    if (!attributeName.equals(DocumentFormatDefaults.ID)
                     && !attributeName.equals(DocumentFormatDefaults.HEADID)) {
                        np.attributes.put(attributeName, elem.getAttributeValue(attributeName));
                    }

                }

                np.nodes = getChildren(elem, np);

                result.add(np);

            } else if (elem.getName().equals(DocumentFormatDefaults.W)) {

                W w = new W(elem.getAttributeValue(DocumentFormatDefaults.ID));

                List<Attribute> attribs = elem.getAttributes();
                for (int j = 0; j < attribs.size(); j++) {

                    String attributeName = attribs.get(j).getName();

                    if (!attributeName.equals(DocumentFormatDefaults.ID)) {
                        w.attributes.put(attributeName, elem.getAttributeValue(attributeName));
                    }

                }

                w.parent = parent;

                w.sentenceNo = countSentenceNo;

                w.word = elem.getTextTrim();

                result.add(w);

            } else if (elem.getName().equals(DocumentFormatDefaults.S)) {

                S s = new S(elem.getAttributeValue(DocumentFormatDefaults.ID));

                List<Attribute> attribs = elem.getAttributes();
                for (int j = 0; j < attribs.size(); j++) {

                    String attributeName = attribs.get(j).getName();

                    if (!attributeName.equals(DocumentFormatDefaults.ID)) {
                        s.attributes.put(attributeName, elem.getAttributeValue(attributeName));
                    }

                }

                // Bumped before the children are read so that they take this sentence's number;
                // for example, the second S's words get 2.
                countSentenceNo++;

                s.parent = parent;

                s.nodes = getChildren(elem, s);

                result.add(s);

            } else if (elem.getName().equals(DocumentFormatDefaults.P)) {

                P p = new P(elem.getAttributeValue(DocumentFormatDefaults.ID));

                List<Attribute> attribs = elem.getAttributes();
                for (int j = 0; j < attribs.size(); j++) {

                    String attributeName = attribs.get(j).getName();

                    if (!attributeName.equals(DocumentFormatDefaults.ID)) {
                        p.attributes.put(attributeName, elem.getAttributeValue(attributeName));
                    }

                }

                p.parent = parent;

                p.nodes = getChildren(elem, p);

                result.add(p);

            }

        }

        return result;
    }

}
