package infoiasi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import rare.DE;
import rare.Docs;

public class InfoiasiTest {

	static final String RO = InfoiasiTest.class.getResource("/ro").toString();

	// a name, a repeated noun, a pronoun after two names, an unrelated noun
	static final String TEXT = Docs.xml(
			"[Ion/Np/Ion] a/Va--3s/avea cumpărat/Vmp--sm/cumpăra [o/Tifsr/un *casă/Ncfsrn/casă] ./PERIOD/.",
			"[Maria/Np/Maria] a/Va--3s/avea vizitat/Vmp--sm/vizita [casa/Ncfsry/casă] ./PERIOD/.",
			"[Ea/Pp3fsr--------s/el] a/Va--3s/avea adus/Vmp--sm/aduce [o/Tifsr/un *carte/Ncfsrn/carte] ./PERIOD/.");

	static Document newDocument() throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
	}

	@Test
	public void resolvesTheEntitiesAndWritesTheResolvedDocument() throws Exception {
		Document output = newDocument();
		ArrayList<DE> des = Infoiasi.parse(RO, TEXT, output);

		// Ea joins Maria, the nearer head among the tied candidates, not the latest entity casă.
		assertEquals("[[NP0], [NP1, NP3], [NP2, NP4], [NP5]]", Docs.entities(des));

		NodeList nps = output.getElementsByTagName("NP");
		assertEquals(6, nps.getLength());
		Element np1 = (Element) nps.item(1), np3 = (Element) nps.item(3), np5 = (Element) nps.item(5);
		assertEquals("NP3", np3.getAttribute("ID"));
		assertEquals(np1.getAttribute("ref"), np3.getAttribute("ref"));
		assertEquals("3", np5.getAttribute("ref"));
		NodeList entities = output.getElementsByTagName("DE");
		assertEquals(4, entities.getLength());
		assertEquals("NP2 Maria,NP4 Ea", ((Element) entities.item(2)).getAttribute("reList"));
	}

	@Test
	public void theSameDocumentParsedAgainGivesTheSameEntities() throws Exception {
		// Two of three words shared score 6 of the 7.9 needed: a concept rule counted twice would join them.
		String text = Docs.xml("[o/Tifsr/un *casă/Ncfsrn/casă mare/Afpfsrn/mare] ./PERIOD/.",
				"[*casa/Ncfsry/casă mare/Afpfsrn/mare veche/Afpfsrn/vechi] ./PERIOD/.");
		for (int i = 0; i < 2; i++)
			assertEquals("[[NP0], [NP1]]", Docs.entities(Infoiasi.parse(RO, text, null)));
	}

	@Test
	public void aDocumentWithNoNounPhraseHasNoEntities() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			assertTrue(Infoiasi.parse(RO, Docs.xml("Plouă/Vmip3s/ploua ./PERIOD/."), newDocument()).isEmpty());
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString("UTF-8").contains("The List of REs is empty!"));
	}

	@Test
	public void aTieLeftToTheHeuristicsGoesToTheLatestEntity() throws Exception {
		// Ion and Mihai hang on a conjunction with no head; el ties between them, Ion is no nearer.
		String text = Docs.xml("[Ion/Np/Ion/LINK=1] și/CC/și [Mihai/Np/Mihai/LINK=1] ./PERIOD/.",
				"[El/Pp3msr--------s/el] a/Va--3s/avea venit/Vmp--sm/veni ./PERIOD/.");
		assertEquals("[[NP0], [NP1, NP2]]", Docs.entities(Infoiasi.parse(RO, text, null)));
	}

	@Test
	public void aDemolishedCandidateIsDropped() throws Exception {
		// ei lies inside "Mama ei", so IncludingRule drops that entity and ei joins Maria.
		String text = Docs.xml("[Maria/Np/Maria] a/Va--3s/avea venit/Vmp--sm/veni ./PERIOD/.",
				"[*Mama/Ncfsry/mamă [ei/Pp3fsr--------s/el]] a/Va--3s/avea plecat/Vmp--sm/pleca ./PERIOD/.");
		assertEquals("[[NP0, NP2], [NP1]]", Docs.entities(Infoiasi.parse(RO, text, null)));
	}
}
