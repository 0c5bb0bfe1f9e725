/*
 * Runs the UIMA engine described by UaicRARE.xml over a Romanian XMI document and reads each
 * CoreferenceChain back as the covered texts of its noun phrases. It checks that a reused JCas
 * gives the same chains twice and that bare text gives none.
 */
package uaic.RARE;

import static org.junit.Assert.assertEquals;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.uima.UIMAFramework;
import org.apache.uima.analysis_engine.AnalysisEngine;
import org.apache.uima.cas.impl.XmiCasDeserializer;
import org.apache.uima.jcas.JCas;
import org.apache.uima.jcas.tcas.Annotation;
import org.apache.uima.util.XMLInputSource;
import org.junit.Test;

import uaic.uimatypes.CoreferenceChain;

public class UaicRARETest {

	static List<List<String>> chains(JCas jcas) {
		List<List<String>> result = new ArrayList<>();
		Iterator<CoreferenceChain> it = jcas.getJFSIndexRepository().getAllIndexedFS(CoreferenceChain.type);
		while (it.hasNext()) {
			List<String> chunks = new ArrayList<>();
			CoreferenceChain chain = it.next();
			for (int i = 0; i < chain.getDe().size(); i++) {
				Annotation np = (Annotation) chain.getDe().get(i);
				// A null entry in the chain's array is kept as null rather than skipped.
				chunks.add(np == null ? null : np.getCoveredText());
			}
			result.add(chunks);
		}
		return result;
	}

	static void read(JCas jcas) throws Exception {
		// Reset first, so annotations and chains from an earlier process call do not carry over.
		jcas.reset();
		try (InputStream in = new FileInputStream("examples/input/ro.xmi")) {
			XmiCasDeserializer.deserialize(in, jcas.getCas());
		}
	}

	@Test
	public void addsOneChainPerEntityToEachCas() throws Exception {
		AnalysisEngine ae = UIMAFramework.produceAnalysisEngine(UIMAFramework.getXMLParser()
				.parseAnalysisEngineDescription(new XMLInputSource(UaicRARETest.class.getResource("/uaic/RARE/UaicRARE.xml"))));
		JCas jcas = ae.newJCas();
		String expected = "[[Ion], [o casă, casa], [Maria, Ea], [o carte]]";
		for (int run = 0; run < 2; run++) {
			read(jcas);
			ae.process(jcas);
			assertEquals(expected, chains(jcas).toString());
		}

		jcas.reset();
		// Text alone, with no annotations from the XMI, must leave no chain in the index.
		jcas.setDocumentText("Plouă.");
		ae.process(jcas);
		assertEquals(0, chains(jcas).size());
	}
}
