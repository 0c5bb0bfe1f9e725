package infoiasi;

import java.util.ArrayList;

import multilanguage.model.MultilanguageModel;
import rare.DE;
import rare.Engine;
import rare.document.Document;

/**
 * The one call that runs the whole engine on a document.
 */
public class Infoiasi {

	/**
	 * url is the language folder as a URL; xml is the document (DOCUMENT &gt; P &gt; S &gt; NP/W).
	 * When output is given it receives the resolved document.
	 */
	public static ArrayList<DE> parse(String url, String xml, org.w3c.dom.Document output) throws Exception {
		MultilanguageModel.Language = url;
		Document doc = new Document(xml);
		MultilanguageModel model = new MultilanguageModel(doc);
		Engine engine = new Engine(model);
		engine.run();
		if (output != null) {
			engine.save(output);
		}
		return engine.getDEList();
	}
}
