/*
 * Extends rare's Model for coreference resolution, filling its rule list and the static window
 * sizes either from per-language files through Preprocessor or from a GAModel chromosome.
 * sortDeList keeps the DEs within a sentence window of a PS; that window depends on the PS's part
 * of speech. applyHeuristics chooses among valid candidates by syntactic link type, and readREList
 * wraps each NP as an RE. writeOutput first fills npID2deID and then rebuilds the document as a
 * JDOM tree of P, S, W, NP and DE elements, which it copies into the DOM document passed in.
 */
package multilanguage.model;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.TreeSet;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;

import multilanguage.gamodel.GAModel;
import multilanguage.model.rules.ImportanceRule;
import multilanguage.model.rules.IncludingRule;
import multilanguage.model.rules.LemmaRule;
import multilanguage.model.rules.NumberRule;
import multilanguage.model.rules.PersonSentenceRule;
import multilanguage.model.rules.PredicativeNameRule;
import multilanguage.model.rules.ProperNameRule;
import multilanguage.model.rules.RoleRule;
import multilanguage.preprocessing.Preprocessor;
import multilanguage.preprocessing.RuleConcept;

import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.transform.JDOMSource;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import rare.DE;
import rare.PS;
import rare.RE;
import rare.candidate.Candidate;
import rare.document.Document;
import rare.document.NP;
import rare.document.Node;
import rare.document.P;
import rare.document.S;
import rare.document.W;
import rare.model.Model;
import rare.model.rules.Rule;

public class MultilanguageModel extends Model
{
	/**
	 * Prefix for the rules.xml and window.xml paths and the argument to Preprocessor.loadFiles;
	 * set it before the first constructor or createRulesFromFile runs.
	 */
	public static String Language;
	/**
	 * Static, so every instance shares it; each constructor overwrites it, and a model built later
	 * changes the windows that earlier models read.
	 */
	public static Window windows = new Window();
	/**
	 * Filled only by writeOutput, which must do so before insertRecursiveDOM reads each NP's ref
	 * from it.
	 */
	private HashMap<String, String> npID2deID;
	
	/**
	 * Loads the language files and window.xml, transfers RE attributes into doc, then adds one
	 * Rule per concept followed by three fixed rules.
	 */
	public MultilanguageModel(Document doc) throws FileNotFoundException, IOException, JDOMException, ParserConfigurationException, SAXException
	{
		super(doc);
		this.setMinOKscore(7.9f);
		this.setEpsilon(0.1f);
		Preprocessor.loadFiles(Language);
		loadWindowValues();
		Preprocessor.transferREAttributes(doc);
		for(RuleConcept rc:Preprocessor.ruleConcepts)
		{
			rules.add(new Rule(rc));
		}
		rules.add(new ProperNameRule(Rule.RuleType.CERTIFYING_DEMOLISHING_TYPE, 1, 0));
		rules.add(new LemmaRule(Rule.RuleType.SCORE_TYPE, 5,6));
		rules.add(new IncludingRule(Rule.RuleType.CERTIFYING_DEMOLISHING_TYPE,8,0));

	}
	
	/**
	 * Does not call Preprocessor.loadFiles. Concept rules come only from what
	 * Preprocessor.ruleConcepts already holds; the chromosome's rules follow them.
	 */
	public MultilanguageModel(Document doc, GAModel model) throws JDOMException, IOException, ParserConfigurationException, SAXException
	{
		super(doc);
		this.setMinOKscore(8f);
		this.setEpsilon(0.1f);
		Preprocessor.transferREAttributes(doc);
		// Copies the chromosome's four window sizes into the static windows that sortDeList reads.
		windows.entity = model.window.entity;
		windows.noun = model.window.noun;
		windows.pronoun = model.window.pronoun;
		windows.value = model.window.value;
		
		fromChromosome = true;
		
		for(RuleConcept rc:Preprocessor.ruleConcepts)
		{
			rules.add(new Rule(rc));
		}
		// Appends the chromosome's own Rule objects rather than copies, so this model and the
		// chromosome share them.
		rules.addAll(model.rules);
			
	}
	
	/**
	 * Appends five fixed rules to whatever rules already holds; neither constructor calls it.
	 */
	public void createRules()
	{			
			rules.add(new IncludingRule(Rule.RuleType.CERTIFYING_DEMOLISHING_TYPE, 8, 0));
			rules.add(new ProperNameRule(Rule.RuleType.CERTIFYING_DEMOLISHING_TYPE, 7, 0));
			rules.add(new NumberRule(Rule.RuleType.SCORE_TYPE, 4, 5));
			rules.add(new LemmaRule(Rule.RuleType.SCORE_TYPE, 2, 3));
			rules.add(new ImportanceRule(Rule.RuleType.SCORE_TYPE,1, 1));
	}
	
	
	/**
	 * Adds a rule for each rule element of Language/rules.xml; priority and weight must be integer
	 * strings, or parseInt throws NumberFormatException.
	 */
	public void createRulesFromFile() throws JDOMException, IOException
	{
		String file = Language + "/rules.xml";

		  SAXBuilder builder = new SAXBuilder();
		  // With external entities off, the parser does not fetch outside files that the XML
		  // names.
		  builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		  builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		  org.jdom.Document doc = builder.build(file);

		  Element root = doc.getRootElement();
		  
		  for (Element rule : (java.util.List<Element>) root.getChildren("rule")) {
			  
			  String RuleName = rule.getAttributeValue("name");
			  String RuleType = rule.getAttributeValue("type");
			  Integer RulePriority =Integer.parseInt (rule.getAttributeValue("priority"));
			  Integer RuleWeight = Integer.parseInt(rule.getAttributeValue("weight"));
			  // ruleFactory returns null for an unknown name, and that null is added to rules as
			  // it is.
			  rules.add(ruleFactory(RuleName, RuleType, RulePriority, RuleWeight));

			 }
		
	}
	
	/**
	 * A type string other than the two known ones leaves type null, and an unknown name returns
	 * null. For example, ("NumberRule", "SCORE_TYPE", 4, 5) gives new NumberRule(SCORE_TYPE, 4,
	 * 5).
	 */
	public Rule ruleFactory (String name, String typeofRule, Integer priority, Integer weight)
	{
		Rule.RuleType type = null;
		if (typeofRule.equals("CERTIFYING_DEMOLISHING_TYPE"))
			  type = Rule.RuleType.CERTIFYING_DEMOLISHING_TYPE;
		  else
			  if (typeofRule.equals("SCORE_TYPE"))
				  type = Rule.RuleType.SCORE_TYPE;

		if (name.equals("IncludingRule"))
		{
			return new IncludingRule(type, priority, weight);
		}
		else
			if (name.equals("ProperNameRule"))
			{
				return new ProperNameRule(type, priority, weight);
			}
			else
				if (name.equals("PredicativeNameRule"))
				{
					return new PredicativeNameRule(type, priority, weight);
				}
				else
					if (name.equals("PersonSentenceRule"))
					{
						return new PersonSentenceRule(type, priority, weight);
					}
					else
						if (name.equals("NumberRule"))
						{
							return new NumberRule(type, priority, weight);
						}
						else
							if (name.equals("LemmaRule"))
							{
								return new LemmaRule(type, priority, weight);
							}
							else
								if (name.equals("ImportanceRule"))
								{
									return new ImportanceRule(type, priority, weight);
								}
								else
									if (name.equals("RoleRule"))
									{
										return new RoleRule(type, priority, weight);
									}

		return null;
	}
	
	/**
	 * Fills the static windows: the default element's value goes to windows.value, and noun,
	 * entity and pronoun fill their namesakes; each element needs an integer value attribute.
	 */
	public static void loadWindowValues() throws JDOMException, IOException
	{
		SAXBuilder builder = new SAXBuilder();
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

		// The path is opened as a URL, so Language + "/window.xml" must form a full URL with a
		// scheme, or new URL throws MalformedURLException.
		org.jdom.Document doc = builder.build(new InputSource(new URL(Language + "/window.xml").openStream()));
		Element root = doc.getRootElement();
		windows.value = Integer.parseInt(root.getChild("default").getAttributeValue("value"));
		windows.noun = Integer.parseInt(root.getChild("noun").getAttributeValue("value"));
		windows.entity = Integer.parseInt(root.getChild("entity").getAttributeValue("value"));
		windows.pronoun = Integer.parseInt(root.getChild("pronoun").getAttributeValue("value"));
	}


	/**
	 * Starts from windows.value. A noun PS uses windows.noun, or windows.entity when its SEMROLE
	 * is GPE, LOCATION, ORG or PERSON_NAME, and a pronoun PS uses windows.pronoun. It then keeps
	 * DEs whose last RE shares the PS's paragraph and whose sentenceNo lies within the window. For
	 * example, with window 2 and the PS in sentence 10, DEs in sentences 8 to 12 pass.
	 */
	@Override
	public TreeSet<DE> sortDeList(ArrayList<DE> DEList, PS ps)
    {
        int window = windows.value;
		String pos = ps.re.np.attributes.get(rare.document.DocumentFormatDefaults.POS);
		
		if (rare.document.DocumentFormatDefaults.N.contains(pos))
            {
			window = windows.noun;
			// The null check comes before equals, so a noun without SEMROLE keeps the noun window.
			if (ps.re.np.attributes.get(rare.document.DocumentFormatDefaults.SEMROLE) != null)
			{
				if (ps.re.np.attributes.get(rare.document.DocumentFormatDefaults.SEMROLE).equals("GPE") || ps.re.np.attributes.get(rare.document.DocumentFormatDefaults.SEMROLE).equals("LOCATION")|| ps.re.np.attributes.get(rare.document.DocumentFormatDefaults.SEMROLE).equals("ORG")|| ps.re.np.attributes.get(rare.document.DocumentFormatDefaults.SEMROLE).equals("PERSON_NAME"))
				{
					window = windows.entity;
				}	
			}

			}
                   else
            			if (rare.document.DocumentFormatDefaults.PRON.contains(pos))
                    			{
				window = windows.pronoun;
	        		}	


        int psSentence = ps.re.getSentence();
        // DEComparator sorts by lastREid descending and returns 0 for equal ids, so the set holds
        // one DE per lastREid value.
        TreeSet<DE> set = new TreeSet<DE>(new DEComparator());
		for(DE de:DEList)
		{
            // Paragraphs are compared by reference, so only DEs whose last RE is in the very same
            // paragraph object remain.
            if (de.REs.get(de.REs.size() - 1).np.getP() != ps.re.np.getP()) 
                continue;
			int deSentence = de.sentenceNo;

            // Math.abs applies the window on both sides, counting DEs after the PS's sentence as
            // well as before it.
            if(Math.abs(psSentence-deSentence)<=window)
            {
                set.add(de);
            }

		}
		return set;
	}

	public void applyHeuristics(PS ps) throws IOException
	{
		// Alege DE-ul candidatului cu cel mai bun scor dupa tipul legaturii sintactice.
		// Daca niciun scor nu depaseste 0, ramane DE-ul primului candidat valid.

		float bestScore = 0;
		// The PS must have at least one valid candidate, since bestDE starts from the first one.
		DE bestDE = ps.validCandidates.first().de;

		for (Candidate cand : ps.validCandidates)
		{
			for (RE currentRE : cand.de.REs)
			{
				float score = 0;          
				// Each RE of each candidate's DE is scored by its head word's link type: SBJ 3,
				// NMOD 2, LOC, NAME, DEP or TITLE 1, and anything else or null 0.
				String linktype = currentRE.np.headW.getNonCClinktype();

				if (linktype != null)
				{
					if (linktype.equals("SBJ"))
					{
						score = 3;
					}

					if (linktype.equals("NMOD"))
					{
						score = 2;
					}

					if (linktype.equals("LOC") || linktype.equals("NAME") || linktype.equals("DEP") || linktype.equals("TITLE"))
					{
						score = 1;
					}
				}

				// The strict comparison keeps the first DE met on a tie; if two DEs each have an
				// SBJ RE, the one iterated first wins.
				if (score > bestScore)
				{
					bestScore = score;
					bestDE = cand.de;
				}
			}

		}

		// The link is made both ways: the PS gets the DE and the DE records the PS.
		ps.setDE(bestDE);
		bestDE.addPS(ps);

	}

	public void processPostponedPSs(
			ArrayList<PS> psList)
	{

	}

	/**
	 * Accepts every PS as a possible anaphor.
	 */
	public boolean canBeAnaphor(PS ps)
	{
		return true;
	}

	/**
	 * Wraps each NP of doc.allNPs in an RE, passing its position i, so the first NP gets 0.
	 */
	public ArrayList<RE> readREList()
	{
		ArrayList<NP> nps = doc.allNPs;

		ArrayList<RE> result = new ArrayList<RE>();
		for (int i = 0; i < nps.size(); i++)
		{
			result.add(new RE(i, nps.get(i)));
		}

		return result;
	}

	/**
	 * Writes node.ID as ID, then every attribute in the map's key order; an attribute named ID
	 * replaces the first value.
	 */
	private void setElemAtribs (Element elem, Node node)
	{
		elem.setAttribute("ID", node.ID);
		Set<String> attribNames = node.attributes.navigableKeySet();

		for (String atribName : attribNames)
		{
			elem.setAttribute(atribName, node.attributes.get(atribName));
	}
	}

	/**
	 * Walks node's children in order. A W becomes a W element with its word as text. An NP becomes
	 * an NP element with ID, HEADID and a ref taken from npID2deID, and recursion continues into
	 * its children. Any other child type is skipped together with its subtree.
	 */
	private void insertRecursiveDOM(Node node, Element elem)
	{
		ArrayList<Node> nodes = node.nodes;
		for (Node child : nodes)
		{
			if (child instanceof W)
			{	
				Element w = new Element("W");
				w.setText(((W)child).word);
				setElemAtribs(w, child);
				elem.addContent(w);
			}
			else if (child instanceof NP)
			{
				Element np = new Element("NP");
				np.setAttribute("ID",child.ID);
				np.setAttribute("HEADID",((NP)child).HEADID);
				np.setAttribute("ref",npID2deID.get(child.ID));
				elem.addContent(np);
				insertRecursiveDOM(child, np);
			}
		}
	}


	/**
	 * When REList is empty, it only prints a message. Otherwise it maps each RE's NP ID to its DE
	 * ID as a string. It then builds DOCUMENT with one P per paragraph, each holding its S
	 * elements with their W and NP content, and adds one DE element per DEList entry whose reList
	 * comes from printAllREs.
	 */
	public void writeOutput(ArrayList<RE> REList, ArrayList<DE> DEList,
			org.w3c.dom.Document file)
	{
		if (REList.size() > 0)
		{
			// This has to happen before the paragraph loop, because insertRecursiveDOM reads each
			// NP's ref from this map.
			npID2deID= new HashMap<String, String>();
			for (RE re : REList)
			{
				npID2deID.put(re.np.ID, "" + re.de.ID);
			}

			Element root = new Element("DOCUMENT");
			org.jdom.Document outputDoc = new org.jdom.Document(root);

			for (P p : doc.paragraphs)
			{
				// WRITE p
				Element p_node = new Element("P");
				setElemAtribs(p_node, p);
				root.addContent(p_node);

				for (S s : p.sentences)
				{
					// WRITE s
					Element s_node = new Element("S");
					setElemAtribs(s_node, s);
					p_node.addContent(s_node);
					insertRecursiveDOM(s, s_node);
				}
			}

			for (DE de : DEList)
			{
				// Write DE
				Element de_node = new Element("DE");
				de_node.setAttribute("ID", de.ID + "");
				String reList = de.printAllREs();
				de_node.setAttribute("reList", reList);
				root.addContent(de_node);
			}

			Format f = Format.getPrettyFormat();
			f.setEncoding("UTF-8");
			try
			{
				// The given document receives the tree.
				TransformerFactory.newInstance().newTransformer().transform(new JDOMSource(outputDoc), new DOMResult(file));
			}
			catch (TransformerException e)
			{
				// A failed transform is only printed, and the method still returns normally.
				e.printStackTrace();
			}
		}
		else
		{
			System.out.println("The List of REs is empty!");
		}
	}

}
