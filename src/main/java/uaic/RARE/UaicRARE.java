/*
 * Runs as a UIMA annotator that passes the sentences, tokens and head-marked NP chunks in a CAS to
 * the Infoiasi coreference engine, then writes back one CoreferenceChain for each discourse entity
 * the engine returns. process copies the annotations into USentence, UWord and UNp objects with
 * ids numbered per CAS. createXMLFile assigns words and NPs to sentences, works out nesting
 * levels, heads and per-word NP ids, and serializes an XML document with nested NP elements. The
 * engine's mentions refer to NPs by these ids, and getNPfromList maps each id back to a chunk by
 * its span. initialize must run first, because it sets the resource directory passed to the
 * engine.
 */
package uaic.RARE;

import infoiasi.Infoiasi;

import java.io.IOException;
import java.io.StringWriter;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.uima.UimaContext;
import org.apache.uima.analysis_component.JCasAnnotator_ImplBase;
import org.apache.uima.analysis_engine.AnalysisEngineProcessException;
import org.apache.uima.cas.FSIterator;
import org.apache.uima.jcas.JCas;
import org.apache.uima.jcas.cas.FSArray;
import org.apache.uima.resource.ResourceInitializationException;
import org.u_compare.shared.syntactic.RichToken;
import org.u_compare.shared.syntactic.Sentence;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import rare.DE;
import rare.RE;

import uaic.uimatypes.CoreferenceChain;
import uaic.uimatypes.NpChunkWithHead;

/**
 * 
 *         UAIC RARE component for U-Compare
 * Input:
 * 	RichTokens - used to identify words
 * 	Sentences - used to identify the bounds of each sentence
 *	NPChunk - used to identify Noun Phrases
 * Output:
 * 	CoreferenceChains
 *
 */



public class UaicRARE extends JCasAnnotator_ImplBase {

	/**
	 * Directory URL of the language resources, set in initialize from the location of the
	 * stopwords file and passed to the engine.
	 */
	String url;
	/**
	 * Chooses the classpath folder that holds the stopwords file; it is read only in initialize.
	 */
	public String language = "ro";


	@Override
	public void initialize(UimaContext aContext) throws ResourceInitializationException {
		super.initialize(aContext);
		// getResource returns null when the file is not on the classpath, so this line then throws
		// a NullPointerException.
		url = getClass().getClassLoader().getResource(language + "/stopwords.txt").toString();
		// Keeps everything before the last slash, so a URL ending in ro/stopwords.txt becomes the
		// URL of the ro folder.
		url = url.substring(0, url.lastIndexOf("/"));
	}

	public void process(JCas jCas) throws AnalysisEngineProcessException {

		System.out.println("language: " + language);
		// Ids restart at 0 for every CAS: S0, S1, ... for sentences, 0, 1, ... for words (the
		// engine reads head ids as numbers), NP0, ... for chunks.
		long uSentenceID = 0;
		long uWordID = 0;
		long uNpID = 0;

		FSIterator sentenceIterator = jCas.getAnnotationIndex(Sentence.type).iterator();
		List<USentence> sentenceList = new ArrayList<USentence> ();
		while (sentenceIterator.hasNext()) {
			Sentence s = (Sentence)sentenceIterator.next();
			USentence uSentence = new USentence();
			uSentence.setId("S" + Long.toString(uSentenceID++));
			uSentence.setStart(s.getBegin());
			uSentence.setEnd(s.getEnd());
			sentenceList.add(uSentence);
		}
		
		// Words are collected for the whole CAS in index order; createXMLFile later assigns them
		// to sentences by span.
		FSIterator wordIterator = jCas.getAnnotationIndex(RichToken.type).iterator();
		List<UWord> wordList = new ArrayList<UWord> ();
		while (wordIterator.hasNext()) {
			RichToken w = (RichToken)wordIterator.next();
			UWord uWord = new UWord();
			uWord.setId(Long.toString(uWordID++));
			uWord.setStart(w.getBegin());
			uWord.setEnd(w.getEnd());
			uWord.setPos(w.getPosString());
			uWord.setLemma(w.getBase());
			uWord.setText(w.getCoveredText());
			wordList.add(uWord);
		}
		
		List<UNp> npList = new ArrayList<UNp> ();
		FSIterator npChunkIterator = jCas.getAnnotationIndex(NpChunkWithHead.type).iterator();
		int index = 0;
		while (npChunkIterator.hasNext()) {
			NpChunkWithHead np = (NpChunkWithHead)npChunkIterator.next();
			UNp uNp = new UNp();
			uNp.setId("NP" +  Long.toString(uNpID++));
			uNp.setStart(np.getBegin());
			uNp.setEnd(np.getEnd());
			// The head token is cast to RichToken; setNpHeadid later matches it to a word by its
			// begin and end offsets.
			uNp.setrToken((RichToken)np.getHeadToken());
			npList.add(uNp);
		}
		
		
		// An empty string here means building the XML failed, since createXMLFile only prints the
		// exception.
		String taggedXml = createXMLFile (sentenceList, wordList, npList);
		System.out.println(taggedXml);
		//perform function RARE
		Document doc_output = null;
		ArrayList<DE> des = new ArrayList<DE> ();
		try {
			// If parsing fails, processing of this CAS fails with the cause.
			des = Infoiasi.parse(url, taggedXml, doc_output);
		} catch (Exception e) {
			throw new AnalysisEngineProcessException(e);
		}
		// Each discourse entity becomes one chain whose de array lists its mentions in the order
		// the engine returns them.
		for (DE de : des) {

			ArrayList<RE> res = de.getREs();
			CoreferenceChain chain = new CoreferenceChain(jCas);
			// The array is sized to the number of mentions; when getNPfromList finds no chunk,
			// that slot is set to null.
			FSArray nps = new FSArray(jCas, res.size());
			int count = 0;
			for (RE re : res) {
				//init another iterator for NP, so each lookup searches all chunks
				FSIterator resultIterator = jCas.getAnnotationIndex(NpChunkWithHead.type).iterator();
				NpChunkWithHead np = getNPfromList(re.np.ID, npList, resultIterator);
				nps.set(count++, np);
			}
			chain.setDe(nps);
			//Add each discourse entity to the annotation index
			chain.addToIndexes();
		}
	}

	/*
	 * search the row corespond to the given id
	 */
	private NpChunkWithHead getNPfromList(String iD, List<UNp> npList, Iterator<NpChunkWithHead> npIteratorU) {
		// Finds the UNp whose id matches exactly (case-sensitive, unlike the id lookups
		// elsewhere), then walks the iterator to the first chunk with the same begin and end;
		// returns null if either step finds nothing.
		NpChunkWithHead npp = null;
		np: for (UNp current : npList) {
			if (current.getId().equals (iD)) {
			  while (npIteratorU.hasNext()) {
				NpChunkWithHead np = npIteratorU.next();
				if (np.getBegin() == current.getStart() && np.getEnd() == current.getEnd()) { 
					npp = np;
					break np;
				}
			  }
			}
		}

		return npp;
	}

	/*
	 * create the xml file with all the sentences, with all the words with the big NPS
	 */
	public String createXMLFile (List<USentence> sList, List<UWord> wList, List<UNp> npList) {
		// Stays the empty string if building or serializing the DOM throws.
		String taggedXml = "";
		
		List<USentence> sentences = new ArrayList<USentence> ();
		
		// A word joins a sentence only if its whole span lies inside the sentence span; a word
		// that crosses a sentence boundary joins no sentence.
		for (USentence sent : sList) {
			
			USentence s = new USentence();
			s.setId(sent.getId());
			s.setStart(sent.getStart());
			s.setEnd(sent.getEnd());
	
			for (UWord word : wList) {
				if (word.getStart() >= sent.getStart() && word.getEnd() <= sent.getEnd()) {
					s.addWord(word);
				}
			}
			sentences.add(s);
		}
	
		for (USentence sent : sentences) {
			
     		//take each NP and add the words and set start and end
			for (UNp np : npList) {
				// NP objects are shared with npList, so setWords replaces the word list on the
				// caller's own UNp; an NP that crosses a sentence boundary gets no words and joins
				// no sentence.
				if (np.getStart() >= sent.getStart() && np.getEnd() <= sent.getEnd()) {
					//add the words from the sentence to the current NP
					np.setWords(setWords (np, sent.getWords()));
					sent.addNp(np);
				}
			}
			//call function to set some params for NP
			sent.setNpLevels();
			sent.setNpHeadid();
			//set some paramters for each word
			for (UWord w : sent.getWords()) {
				w.setInNP(getWordInNP (w, sent.getNp()));
				w.setLevel(getWordLevel (w, sent.getNp()));
				w.setIdNP(getWordidNP (w, sent.getNp()));
				w.setIdBigestNP(getWordidBigestNP (w, sent.getNp()));
			}
		}
			
		try {
			DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder docBuilder = docFactory.newDocumentBuilder();
	 
			// root elements
			Document doc = docBuilder.newDocument();
			Element documentElement = doc.createElement("DOCUMENT");
			doc.appendChild(documentElement);
			// All sentences go into one paragraph with the fixed id P0.
			Element p = doc.createElement("P");
			Attr attrParagraph = doc.createAttribute("ID");
			attrParagraph.setValue("P0");
			p.setAttributeNode(attrParagraph);
			//create set of sentences
			for (USentence sent : sentences) {
				Element sElem = doc.createElement("S");
				Attr attrSentence = doc.createAttribute("ID");
				attrSentence.setValue(sent.getId());
				sElem.setAttributeNode(attrSentence);

				Element wElem = doc.createElement("W");
				String lastNp = "";

				for (UWord word : sent.getWords()) {		
					if (word.isInNP() == false) {
						lastNp = "";
						wElem = doc.createElement("W");
						
						Attr attrWord = doc.createAttribute("ID");
						attrWord.setValue(word.getId());
						wElem.setAttributeNode(attrWord);
						
						attrWord = doc.createAttribute("LEMMA");
						attrWord.setValue(word.getLemma());
						wElem.setAttributeNode(attrWord);
						
						attrWord = doc.createAttribute("POS");
						attrWord.setValue(word.getPos());
						wElem.setAttributeNode(attrWord);
						
						attrWord = doc.createAttribute("end");
						attrWord.setValue(Integer.toString(word.getEnd()));
						wElem.setAttributeNode(attrWord);
						
						attrWord = doc.createAttribute("start");
						attrWord.setValue(Integer.toString(word.getStart()));
						wElem.setAttributeNode(attrWord);
						
					    // Each key in word.rez becomes an extra attribute of the same name,
					    // holding the mapped value.
					    Set<String> keySet = word.rez.keySet();
					    Iterator<String> keyIterator = keySet.iterator();

						//add the features for a word
					    while (keyIterator.hasNext()) {
					      String key = keyIterator.next();
							attrWord = doc.createAttribute(key);
							attrWord.setValue(word.rez.get(key));
							wElem.setAttributeNode(attrWord);
					    }
						wElem.appendChild(doc.createTextNode(word.getText()));

						sElem.appendChild(wElem);
					} else if (!word.getIdBigestNP().equalsIgnoreCase(lastNp)) {
						sElem.appendChild(sent.getNPS (doc, word));
					}
					lastNp = word.getIdBigestNP();
				}
					p.appendChild(sElem);

			}
			documentElement.appendChild(p);

			 
	    	StringWriter sw = new StringWriter();
			TransformerFactory tfactory = TransformerFactory.newInstance();
			Transformer serializer;
			
			serializer = tfactory.newTransformer();
			//Setup indenting to "pretty print"
			serializer.setOutputProperty(OutputKeys.INDENT, "yes");
			// Sets an indent width of two spaces through the Apache XSLT indent-amount output
			// property.
			serializer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");

			serializer.transform(new DOMSource(doc), new StreamResult(sw));
			sw.close();
			taggedXml = sw.toString();
 
		} catch (RemoteException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();

		} catch (TransformerConfigurationException e) {
			e.printStackTrace();
		} catch (TransformerException e) {
			e.printStackTrace();

		} catch (IOException e) {
			e.printStackTrace();

		}
		return taggedXml;
	}

	/*
	 * add the words for each NP
	 */
	private List<UWord> setWords(UNp np, List<UWord> words) {
		// Keeps the words whose span lies fully inside the NP, in sentence order; if no word fits,
		// the list is empty.
		List<UWord> npWords = new ArrayList<UWord> ();
		for (UWord w : words) {
			if (w.getStart() >= np.getStart() && w.getEnd() <= np.getEnd()) {
				npWords.add(w);
			}
		}
		return npWords;
	}

	/*
	 * get if the cuurent word if in the NP or not
	 */
	private boolean getWordInNP(UWord word, List<UNp> npList) {
		// Membership is checked by word id ignoring case, across every NP of the sentence.
		boolean ret = false;
		list: for (UNp np : npList) {
			for (UWord w : np.getWords()) {
				if (word.getId().equalsIgnoreCase(w.getId())) {
					ret = true;
					break list;
				}
			}
		}
		return ret;
	}

	/*
	 * get the level of the current word: the number of NPs containing it
	 */

	private int getWordLevel(UWord word, List<UNp> npList) {
		// Counts each NP at most once, because continue list moves on after the first hit; with
		// nested NPs at 0-20 and 5-10, a word at 6-8 gets level 2.
		int level = 0;
		list: for (UNp np : npList) {
			for (UWord w : np.getWords()) {
				if (word.getId().equalsIgnoreCase(w.getId())) {

					level++;
					continue list;
				}
			}
		}
		return level;
	}

	/*
	 * get the smallest NP, from all the NPS in which current word appears
	 */
	private String getWordidNP(UWord word, List<UNp> npList) {
		// Picks the innermost NP: a later start wins, and on an equal start the earlier end wins.
		// For a word in NP0 at 0-20 and NP1 at 5-10, NP0 is taken first (0 > MIN_VALUE), then NP1
		// replaces it (5 > 0). Returns the empty string if no NP holds the word.
		int start = Integer.MIN_VALUE;
		int end = Integer.MAX_VALUE;
		String npID = "";
		for (UNp np : npList) {
			for (UWord w : np.getWords()) {
				if (word.getId().equalsIgnoreCase(w.getId())) {
					if (np.getStart() > start) {
						start = np.getStart();
						end = np.getEnd();
						npID = np.getId();
						continue;
					}
					if (np.getStart() == start && np.getEnd() < end) {
						start = np.getStart();
						end = np.getEnd();
						npID = np.getId();
					}
				}
			}
		}
		return npID;
	}

	/*
	 * get the biggest NP
	 */

	private String getWordidBigestNP(UWord word, List<UNp> npList) {
		// Works the other way round from getWordidNP: an earlier start wins, and on an equal start
		// the later end wins, so in the same example NP0 is kept. Returns the empty string if no
		// NP holds the word.
		int start = Integer.MAX_VALUE;
		int end = Integer.MIN_VALUE;
		String npID = "";
		for (UNp np : npList) {
			for (UWord w : np.getWords()) {
				if (word.getId().equalsIgnoreCase(w.getId())) {

					if (np.getStart() < start) {
						start = np.getStart();
						end = np.getEnd();
						npID = np.getId();
						continue;
					}
					if (np.getStart() == start && np.getEnd() > end) {
						start = np.getStart();
						end = np.getEnd();
						npID = np.getId();
					}
				}
			}
		}
		return npID;
	}
	
}
