package multilanguage.gamodel;

import java.util.Comparator;

/**
 * Comparator that sortGenes uses before it keeps the first 40 chromosomes: the higher score first.
 */
public class compareGenomes implements Comparator<GAModel> {

	@Override
	public int compare(GAModel o1, GAModel o2) {
		return Double.compare(o2.score, o1.score);
	}

}
