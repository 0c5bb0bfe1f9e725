package rare;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Builds engine input (DOCUMENT > P > S > NP/W) from one line a sentence: words as
 * word/POS/LEMMA[/ATTR=v,ATTR=v], "[" and "]" around a noun phrase, "*" before its head when it
 * has more than one word. Words are numbered from 0 and noun phrases NP0, NP1, ... in order.
 */
public class Docs {

	public static String xml(String... sentences) {
		StringBuilder doc = new StringBuilder("<DOCUMENT><P ID=\"P0\">");
		int words = 0, nps = 0;
		for (int s = 0; s < sentences.length; s++) {
			Deque<String[]> open = new ArrayDeque<>(); // {id, headId, body}
			StringBuilder sentence = new StringBuilder();
			for (String token : sentences[s].split(" ")) {
				while (token.startsWith("[")) {
					open.push(new String[] {"NP" + nps++, null, ""});
					token = token.substring(1);
				}
				int closing = 0;
				while (token.endsWith("]")) {
					closing++;
					token = token.substring(0, token.length() - 1);
				}
				String id = Integer.toString(words++);
				if (!open.isEmpty() && (token.startsWith("*") || open.peek()[1] == null))
					open.peek()[1] = id;
				String[] f = token.replace("*", "").split("/");
				String w = "<W ID=\"" + id + "\" POS=\"" + f[1] + "\" LEMMA=\"" + f[2] + "\""
						+ (f.length > 3 ? " " + f[3].replaceAll("(\\w+)=(\\w+),?", "$1=\"$2\" ") : "") + ">" + f[0] + "</W>";
				append(open, sentence, w);
				for (int c = 0; c < closing; c++) {
					String[] np = open.pop();
					append(open, sentence, "<NP ID=\"" + np[0] + "\" HEADID=\"" + np[1] + "\">" + np[2] + "</NP>");
				}
			}
			doc.append("<S ID=\"S").append(s).append("\">").append(sentence).append("</S>");
		}
		return doc.append("</P></DOCUMENT>").toString();
	}

	private static void append(Deque<String[]> open, StringBuilder sentence, String element) {
		if (open.isEmpty())
			sentence.append(element);
		else
			open.peek()[2] += element;
	}

	/** The NP IDs of each entity, e.g. [[NP0], [NP1, NP3]]. */
	public static String entities(List<DE> des) {
		List<List<String>> result = new ArrayList<>();
		for (DE de : des) {
			List<String> ids = new ArrayList<>();
			for (RE re : de.REs)
				ids.add(re.np.ID);
			result.add(ids);
		}
		return result.toString();
	}
}
