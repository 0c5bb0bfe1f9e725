package multilanguage.model;

import java.util.Comparator;

import rare.candidate.Candidate;

/**
 * Implements the comparator used to order the valid candidates for an referential expression (PS).
 */
public class ValidCandidatesComparator implements Comparator
{
    public int compare(Object o1,Object o2)
    {
        // Candidates with a lower pos come first.
        float x1=((Candidate)o1).pos;
        float x2=((Candidate)o2).pos;
        if(x1<x2) return -1;
        else if(x1==x2) return 0;
        else return 1;
    }
}
