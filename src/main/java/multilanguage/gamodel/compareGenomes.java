package multilanguage.gamodel;

import java.util.Comparator;

/**
 * Comparator that sortGenes uses before it keeps the first 40 chromosomes.
 */
public class compareGenomes implements Comparator<GAModel> {

	@Override
	public int compare(GAModel o1, GAModel o2) {
		return 1;
	}

}
