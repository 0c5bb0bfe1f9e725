/*
 * Builds P, S, NP and W nodes from XML using the standard DOM parser. The constructor visits every
 * P, then every S under it, and fills each sentence through the recursive getKids. NP IDs come
 * from the np_id counter in parse order rather than from the XML. A HEAD element inside an NP
 * supplies the NP's headW, HEADID and allWs. np_id and countSentenceNo persist across getKids
 * calls.
 */
package rare.document;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class InputText {

    private ArrayList<P> paragraphs;
    private ArrayList<S> sentences;

    /* for computing the np id */
    private Long np_id = 0L;
    /**
     * Sentence counter raised after each S is read, so the first sentence's words get 0.
     */
    private int countSentenceNo = 0;

    /**
     * Leaves both lists empty and parses nothing.
     */
    public InputText() {
        paragraphs = new ArrayList<P>();
        sentences = new ArrayList<S>();
    }

    public InputText(InputStream is) throws ParserConfigurationException,
     IOException, SAXException {

        ArrayList<Node> nodes = new ArrayList<Node>(); 
        paragraphs = new ArrayList<P>();
        sentences = new ArrayList<S>();
        /* read xml */
        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
        // External general and parameter entities are disabled before the builder is created.
        dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
        org.w3c.dom.Document doc = dBuilder.parse(is);

        /* getting paragraphs */
        Element root = doc.getDocumentElement();
        root.normalize();
        NodeList Ps = doc.getElementsByTagName("P");

        /* for each P in the document */
        for (int i = 0; i < Ps.getLength(); i++) {
            // P and S IDs come from a lowercase id attribute, while W and HEAD words use ID.
            P p = new P(((Element) Ps.item(i)).getAttribute("id"));
            addParagraph(p);
            Element currentP = (Element) Ps.item(i);

            /* getting sentences */
            NodeList Ss = currentP.getElementsByTagName("S");

            /* for each S in the paragraph */
            for (int j = 0; j < Ss.getLength(); j++) {
                S s = new S(((Element) Ss.item(j)).getAttribute("id"));
                addSentence(s);
                s.parent = p;
                p.nodes.add(s);
                Element currentS = (Element) Ss.item(j);

                /* get children: the words and phrases of the sentence */
                s.nodes = getKids(currentS, s);

                countSentenceNo++;
            }

        }
    }

    /* for returning all children nodes */
    public ArrayList<Node> getKids(Element element, Node parent) {

        // Only element children are handled. A W becomes a child node, and an NP gets a counter ID
        // and its own recursive children. A HEAD feeds its words into the enclosing NP instead of
        // the returned list. Elements with any other name are skipped without descending into
        // them.
        ArrayList<Node> result = new ArrayList<Node>();
        NodeList nl = element.getChildNodes();

        for (int i = 0; i < nl.getLength(); i++) {
            // Text, whitespace and comments between elements are skipped.
            if (!(nl.item(i) instanceof Element))
                continue;
            Element elem = (Element) nl.item(i);

            /* node is W */
            if (elem.getNodeName().equals("W")) {
                // putAttributes copies every attribute, ID included, unlike Document, which leaves
                // ID out.
                W w = new W(elem.getAttribute("ID"));
                NamedNodeMap attr = elem.getAttributes();
                putAttributes(w, attr);
                w.parent = parent;
                w.sentenceNo = countSentenceNo;

                result.add(w);

            } else if (elem.getNodeName().equals("NP")) {
                // The counter advances before the NP's children are read, so an outer NP gets a
                // lower ID than the NPs nested in it; for example, outer 0 and inner 1.
                NP np = new NP(np_id.toString());
                np_id++;
                np.parent = parent;
                getHead(elem, np);
                result.add(np);

                // getkids here as well
                np.nodes = getKids(elem, np);

            } else if (elem.getNodeName().equals("HEAD")) {
                // The first element child becomes headW and sets HEADID while headW is still null,
                // and later ones are only appended to allWs. The parent must be an NP, otherwise
                // the cast in the else branch throws ClassCastException.
                NodeList head_list = elem.getChildNodes();
                for (int j = 0; j < head_list.getLength(); j++) {
                    if (!(head_list.item(j) instanceof Element))
                        continue;
                    Element current = (Element) head_list.item(j);
                    if (parent instanceof NP && ((NP) parent).headW == null) {

                        ((NP) parent).HEADID = current.getAttribute("ID");

                        /* saving the headW */
                        W w = new W(current.getAttribute("ID"));
                        NamedNodeMap attr = current.getAttributes();
                        putAttributes(w, attr);
                        w.sentenceNo = countSentenceNo;

                        ((NP) parent).headW = w;

                        ((NP) parent).allWs.add(w);

                    } else {
                        /*update allWs */
                        W w = new W(current.getAttribute("ID"));
                        NamedNodeMap attr = current.getAttributes();
                        putAttributes(w, attr);
                        w.sentenceNo = countSentenceNo;

                        ((NP) parent).allWs.add(w);
                    }
                }
            }
        }

        return result;
    }

    public void addSentence(S sentence) {
        sentences.add(sentence);
    }

    private void addParagraph(P p) {
        paragraphs.add(p);
    }

    private void putAttributes(Node node, NamedNodeMap attr) {
        for (int i = 0; i < attr.getLength(); i++) {
            org.w3c.dom.Node curr = attr.item(i);
            node.attributes.put(curr.getNodeName(), curr.getNodeValue());
        }
    }

    private void getHead(Element elem, NP np) {
        NodeList children = elem.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            org.w3c.dom.Node element = children.item(i);
        }
    }
}
