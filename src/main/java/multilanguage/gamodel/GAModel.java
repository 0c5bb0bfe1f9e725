package multilanguage.gamodel;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import multilanguage.model.MultilanguageModel;
import multilanguage.model.Window;
import multilanguage.model.rules.ImportanceRule;
import multilanguage.model.rules.IncludingRule;
import multilanguage.model.rules.LemmaRule;
import multilanguage.model.rules.NumberRule;
import multilanguage.model.rules.ProperNameRule;

import org.jdom.JDOMException;

import rare.DE;
import rare.Engine;
import rare.RE;
import rare.document.Document;
import rare.document.NP;
import rare.model.rules.Rule;



/**
 * One chromosome of the genetic search: five rule priorities and weights plus the four window
 * sizes.
 */
public class GAModel
{
	public int ID;

	public ArrayList<Rule> rules = new ArrayList<Rule>();
	
	public Window window = new Window();

	/**
	 * Share of the pairs of key NPs on which this chromosome's last run agreed with the keys.
	 */
	public double score;
	
	/**
	 * Appends 80 random chromosomes with IDs 0 to 79. Priorities are 0-9, score-rule weights 0-4
	 * and certifying-rule weights always 0. Entity is 0-199, noun and value 0-39, pronoun 0-4.
	 */
	public static void generateChromozomes(ArrayList<GAModel> result)
	{
		Random rand = new Random();
		for (int i=0;i<80;i++)
		{
			GAModel temp = new GAModel();
			temp.ID = i;
			temp.window.entity = rand.nextInt(200);
			temp.window.noun = rand.nextInt(40);
			temp.window.pronoun = rand.nextInt(5);
			temp.window.value = rand.nextInt(40);
			// The rule order Including, ProperName, Number, Lemma, Importance is fixed; crossover
			// and mutation address rules by index and depend on it.
			temp.rules.add(new IncludingRule(Rule.RuleType.CERTIFYING_DEMOLISHING_TYPE, rand.nextInt(10), 0));
			temp.rules.add(new ProperNameRule(Rule.RuleType.CERTIFYING_DEMOLISHING_TYPE, rand.nextInt(10), 0));
			temp.rules.add(new NumberRule(Rule.RuleType.SCORE_TYPE, rand.nextInt(10), rand.nextInt(5)));
			temp.rules.add(new LemmaRule(Rule.RuleType.SCORE_TYPE, rand.nextInt(10), rand.nextInt(5)));
			temp.rules.add(new ImportanceRule(Rule.RuleType.SCORE_TYPE,rand.nextInt(10), rand.nextInt(5)));
			result.add(temp);
		}
	}
	
	/**
	 * Sorts the list in place, then keeps the first 40 entries. The list must hold at least 40, or
	 * get throws IndexOutOfBoundsException.
	 */
	public static ArrayList<GAModel> sortGenes(ArrayList<GAModel> genomes)
	{
		Collections.sort(genomes, new compareGenomes());
		ArrayList<GAModel> result = new ArrayList<GAModel>();
		for (int i=0;i<40;i++)
		{
			result.add(genomes.get(i));
		}
		return result;
	}
	
	
	/**
	 * Builds 80 children from base: 10 copied as is, 10 random, 30 by crossover and 30 by
	 * mutation. Parents are drawn from indexes 0 to 38, so base needs at least 39 entries and its
	 * entry 39 is never a parent.
	 */
	public static ArrayList<GAModel> genMutationCrossover(ArrayList<GAModel> base)
	{
		ArrayList<GAModel> result = new ArrayList<GAModel>();
		Random rand = new Random();
		
		for (int i=0;i<10;i++)
		{
			// These are the same objects as in base, not copies.
			result.add(base.get(i));
		}
		for (int i=0;i<10;i++)
		{
			GAModel temp = new GAModel();
			temp.ID = rand.nextInt();
			
			temp.rules.add(new IncludingRule(Rule.RuleType.CERTIFYING_DEMOLISHING_TYPE, rand.nextInt(10), 0));
			temp.rules.add(new ProperNameRule(Rule.RuleType.CERTIFYING_DEMOLISHING_TYPE, rand.nextInt(10), 0));
			temp.rules.add(new NumberRule(Rule.RuleType.SCORE_TYPE, rand.nextInt(10), rand.nextInt(5)));
			temp.rules.add(new LemmaRule(Rule.RuleType.SCORE_TYPE, rand.nextInt(10), rand.nextInt(5)));
			temp.rules.add(new ImportanceRule(Rule.RuleType.SCORE_TYPE,rand.nextInt(10), rand.nextInt(5)));
			
			temp.window.entity = rand.nextInt(200);
			temp.window.noun = rand.nextInt(40);
			temp.window.pronoun = rand.nextInt(5);
			temp.window.value = rand.nextInt(40);
			
			result.add(temp);

		}
		// One priority slot and one weight slot per rule, so five rules give 10.
		int ruleSlots =	base.get(0).rules.size()*2;
		for (int i=0; i < 30; i++)
		{
			// With 10 slots cross starts in 0-8; 0 and 1 become 1 and the rest are halved, giving
			// 1 to 4 rules taken from the first parent.
			int cross = rand.nextInt(ruleSlots - 1);
			int first = rand.nextInt(39);
			int second = rand.nextInt(39);
			GAModel temp = new GAModel();
			temp.ID = rand.nextInt();
			ArrayList<Param> params = new ArrayList<Param>();
			if (cross == 0 || cross == 1)
			{
				if (cross == 0)
				{ 
					cross = 1;
				}
			}
			else
			{
				cross = cross / 2;
			}
			
			for (int j = 0; j < cross; j++)
			{
				Param para = new Param();
			    para.priority =	base.get(first).rules.get(j).getPriority();
			    para.weight = base.get(first).rules.get(j).getWeight();
				params.add(para);	
			}

			// The second parent fills the remaining rules from the same positions. For example,
			// cross 3 takes first's rules 0-2, then second's rules 3-4.
			int fromSecond = ruleSlots/2 - cross;

			for (int j = 0; j < fromSecond; j++)
			{
				Param para = new Param();

			    para.priority =	base.get(second).rules.get(cross + j).getPriority();
			    para.weight = base.get(second).rules.get(cross + j).getWeight();
				params.add(para);

			}
			
			
			
			
			temp.rules.add(new IncludingRule(Rule.RuleType.CERTIFYING_DEMOLISHING_TYPE, params.get(0).priority, 0));
			temp.rules.add(new ProperNameRule(Rule.RuleType.CERTIFYING_DEMOLISHING_TYPE, params.get(1).priority, 0));
			temp.rules.add(new NumberRule(Rule.RuleType.SCORE_TYPE, params.get(2).priority, params.get(2).weight));
			temp.rules.add(new LemmaRule(Rule.RuleType.SCORE_TYPE, params.get(3).priority, params.get(3).weight));
			temp.rules.add(new ImportanceRule(Rule.RuleType.SCORE_TYPE,params.get(4).priority, params.get(4).weight));
			
			
			//alegem pe random ce am cont parinte
			cross = rand.nextInt(5);
			
			
				
			// Each case copies a leading run of value, noun, entity, pronoun from first and the
			// rest from second; case 0 takes all four from second and case 4 all four from first.
			if (cross == 0)
			{
				temp.window.value = base.get(second).window.value;
				temp.window.noun = base.get(second).window.noun;
				temp.window.entity = base.get(second).window.entity;//in cazul asta am cont de second
				temp.window.pronoun = base.get(second).window.pronoun;
			
			}
			else
				if (cross == 1)
				{
					temp.window.value = base.get(first).window.value;
					temp.window.noun = base.get(second).window.noun;
					temp.window.entity = base.get(second).window.entity;//am cont de second
					temp.window.pronoun = base.get(second).window.pronoun;
		
				}
				else
					if (cross == 2)
					{
						temp.window.value = base.get(first).window.value;
						temp.window.noun = base.get(first).window.noun;
						temp.window.entity = base.get(second).window.entity;//am cont de second
						temp.window.pronoun = base.get(second).window.pronoun;

					}
					else
						if (cross == 3)
						{
							temp.window.value = base.get(first).window.value;
							temp.window.noun = base.get(first).window.noun;
							temp.window.entity = base.get(first).window.entity;//am cont de first
							temp.window.pronoun = base.get(second).window.pronoun;

						}
						else
							if (cross == 4)
							{
								temp.window.value = base.get(first).window.value;
								temp.window.noun = base.get(first).window.noun;
								temp.window.entity = base.get(first).window.entity;//am cont de first
								temp.window.pronoun = base.get(first).window.pronoun;

								
							}
			result.add(temp);
		///////am facut reguli si ferestre noi, in functie de cele vechi	
		}
		
		
		
		// Each of the 30 mutations moves one parameter of one chromosome up or down by 1.
		for (int k = 0; k < 30; k++)
		{
			// An even draw adds 1 and an odd draw subtracts 1.
			int parity = rand.nextInt(100)%2;
			if (parity == 0)//trb sa adun
			{
				parity = 1;
			}
			else//trb sa sc
				parity = -1;
				
			// cross picks one of the ruleSlots rule values or one of the four windows; with 10
			// slots it is 0 to 13.
			int cross = rand.nextInt(ruleSlots+4);
			
			int chosen = rand.nextInt(39);
			// The child is a copy of the chosen chromosome, so base and the children already made
			// keep their values.
			GAModel temp = new GAModel();
			temp.ID = rand.nextInt();
			GAModel parent = base.get(chosen);
			temp.rules.add(new IncludingRule(Rule.RuleType.CERTIFYING_DEMOLISHING_TYPE, parent.rules.get(0).getPriority(), (int) parent.rules.get(0).getWeight()));
			temp.rules.add(new ProperNameRule(Rule.RuleType.CERTIFYING_DEMOLISHING_TYPE, parent.rules.get(1).getPriority(), (int) parent.rules.get(1).getWeight()));
			temp.rules.add(new NumberRule(Rule.RuleType.SCORE_TYPE, parent.rules.get(2).getPriority(), parent.rules.get(2).getWeight()));
			temp.rules.add(new LemmaRule(Rule.RuleType.SCORE_TYPE, parent.rules.get(3).getPriority(), parent.rules.get(3).getWeight()));
			temp.rules.add(new ImportanceRule(Rule.RuleType.SCORE_TYPE, parent.rules.get(4).getPriority(), parent.rules.get(4).getWeight()));
			temp.window.value = parent.window.value;
			temp.window.noun = parent.window.noun;
			temp.window.entity = parent.window.entity;
			temp.window.pronoun = parent.window.pronoun;
			if (cross < ruleSlots)
			{
				// An even cross changes a priority and an odd one a weight, on rule cross/2. For
				// example, cross 5 changes the weight of rule 2.
				int cross_par = cross%2;
				cross = cross/2;
				if (cross_par == 0)
				{
					temp.rules.get(cross).setPriority(base.get(chosen).rules.get(cross).getPriority()+parity);
				}
				else
				{
					temp.rules.get(cross).setWeight(base.get(chosen).rules.get(cross).getWeight()+parity);
				}
			}
			else
			{
				cross = cross - ruleSlots;
				if (cross == 0)
				{
					temp.window.value = base.get(chosen).window.value+parity;
				}
				else
					if (cross == 1)
					{
						temp.window.noun = base.get(chosen).window.noun+parity;
					}
					else
						if (cross == 2)
						{
							temp.window.entity = base.get(chosen).window.entity+parity;
						}
						else
							if (cross == 3)
							{
								temp.window.pronoun = base.get(chosen).window.pronoun+parity;
							}
				
			}
			result.add(temp);
		}
		
	
		return result;
	}
	
	
	
	/**
	 * Runs the engine on doc with this chromosome and scores the run against the keys, whose NPs
	 * carry their entity in "ref": a pair of key NPs agrees when both are in one entity, or both
	 * apart, in the run as in the keys.
	 */
	public Engine evaluate(Document doc, Document keys) throws Exception
	{
		// The constructor copies this chromosome's window into the static
		// MultilanguageModel.windows, so models must be built and run one at a time.
		MultilanguageModel model = new MultilanguageModel(doc, this);
		Engine engine = new Engine(model);
		engine.run();
		HashMap<String, Integer> run = new HashMap<String, Integer>();
		for (DE de : engine.getDEList())
			for (RE re : de.REs)
				run.put(re.np.ID, de.ID);
		int agree = 0, pairs = 0;
		for (int i = 0; i < keys.allNPs.size(); i++)
			for (int j = i + 1; j < keys.allNPs.size(); j++)
			{
				NP a = keys.allNPs.get(i), b = keys.allNPs.get(j);
				boolean inKeys = a.attributes.get("ref").equals(b.attributes.get("ref"));
				if (inKeys == run.get(a.ID).equals(run.get(b.ID)))
					agree++;
				pairs++;
			}
		score = (double) agree / pairs;
		return engine;
	}
	
	/**
	 * Reads the whole file into one string, 1024 chars at a time, using FileReader's default
	 * charset.
	 */
	private static String readFileAsString(String filePath) throws java.io.IOException{
	    StringBuilder fileData = new StringBuilder();
	    BufferedReader reader = new BufferedReader(new FileReader(filePath));
	    char[] buf = new char[1024];
	    int numRead=0;
	    while((numRead=reader.read(buf)) != -1){
	        String readData = String.valueOf(buf, 0, numRead);
	        fileData.append(readData);
	        buf = new char[1024];
	    }
	    reader.close();
	    return fileData.toString();
	}
	
	
	/**
	 * args[0] is the language; args[1] to args[3] are file names resolved under "data/". Fewer
	 * than four arguments throws.
	 */
	public static void main (String[] args) throws JDOMException, IOException, Exception {

		String input, output, keys;        
		
		MultilanguageModel.Language = args[0];
		
		 input = "data/" + args[1];
         output = "data/" + args[2];
         keys = "data/" + args[3];
		
		
		
		
        String inputString = readFileAsString(input);
		
		Document doc = new Document(inputString);
		Document keyDoc = new Document(readFileAsString(keys));
		
		ArrayList<GAModel> populatie = new ArrayList<GAModel> ();
		
		generateChromozomes(populatie);
		
		
		// 20 generations. Each one runs the engine once per chromosome, keeps 40 and breeds 80
		// from them.
		for (int j=0;j<20;j++)
		{
			for(int i=0;i<populatie.size();i++)
			{
				populatie.get(i).evaluate(doc, keyDoc);
				
			}
			
			System.out.println("La iteratia " + (j+1) + "s-au obtinut:");
			
	//SORTAREA
			populatie = sortGenes(populatie);
			populatie = genMutationCrossover(populatie);
			
		}
		
		
		// After the last generation, prints the first chromosome's ID, score, rules and window sizes,
		// and writes its resolved document to the output file. The first ten children are the best
		// of the last generation, scores kept, so it has the highest score there.
		populatie = sortGenes(populatie);
		System.out.println (populatie.get(0).ID);
		System.out.println (populatie.get(0).score);
		org.w3c.dom.Document resolved = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		populatie.get(0).evaluate(doc, keyDoc).save(resolved);
		TransformerFactory.newInstance().newTransformer().transform(new DOMSource(resolved), new StreamResult(new File(output)));
		for (int k=0;k<populatie.get(0).rules.size();k++)
		{
			System.out.println(populatie.get(0).rules.get(k).getName()+" ");
			System.out.print(populatie.get(0).rules.get(k).getType()+" ");
			System.out.print(populatie.get(0).rules.get(k).getPriority()+" ");
			System.out.print(populatie.get(0).rules.get(k).getWeight());
		}
		System.out.println(populatie.get(0).window.value);
		System.out.println(populatie.get(0).window.entity);
		System.out.println(populatie.get(0).window.noun);
		System.out.println(populatie.get(0).window.pronoun);

	}
	
}
