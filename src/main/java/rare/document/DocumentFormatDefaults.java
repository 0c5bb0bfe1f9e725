/*
 * Shared constants for the corpus XML: element names, attribute names, and value codes for parts
 * of speech, number and word roles, plus tag lists that start out empty.
 */
package rare.document;

import java.util.ArrayList;

/**
 * Every field is public static and not final, so any code can reassign one and all readers see the
 * change.
 */
public class DocumentFormatDefaults {

    /*
     * Arraylisturile cu tag-urile
     */
    public static ArrayList<String> N = new ArrayList<String>();

    public static ArrayList<String> V = new ArrayList<String>();

    public static ArrayList<String> PRON = new ArrayList<String>();

    public static ArrayList<String> A = new ArrayList<String>();

    public static ArrayList<String> PREP = new ArrayList<String>();

    public static ArrayList<String> CC = new ArrayList<String>();

    public static ArrayList<String> EN = new ArrayList<String>();

    public static ArrayList<String> PUNCT = new ArrayList<String>();

    public static ArrayList<String> ING = new ArrayList<String>();

    public static ArrayList<String> DET = new ArrayList<String>();

    /*
     * Numele markup-urilor
     */
    public static String DOCUMENT = "Document";

    /**
     * Document.getChildren compares element names to P, S, NP and W with equals, so these must
     * match the XML's case exactly.
     */
    public static String P = "P";

    public static String S = "S";

    public static String NP = "NP";

    public static String W = "W";

    /*
     * ID pentru un node sau W
     */
    public static String ID = "ID";

    /*
     * ID-ul HeadW-ului daca nodul este un NP
     */
    public static String HEADID = "HEADID";

    /*
     * Partea de vorbire a cuvantului
     */
    public static String POS = "POS";

    /*
     * Numarul w-ului
     */
    public static String NUM = "NUM";

    /*
     * Lemma cuvantului
     */
    public static String LEMMA = "LEMMA";

    /*
     * Rolul cuvantului din nod
     */
    public static String ROLE = "ROLE";

    /*
     * ID-ul cuvantului de care depinde cuvantul
     */
    public static String LINK = "LINK";

    /*
     * Tipul de link intre cuvinte
     */
    public static String LINKTYPE = "LINKTYPE";

    public static String TYPE = "TYPE";

    /*
     * Genul cuvantului
     */
    public static String GENDER = "GEN";

    /*
     * Rolul semantic al cuvantului
     */
    public static String SEMROLE = "SEMROLE";

    /*
     * Setul valorilor de POS
     */
    public static String noun = "N";

    public static String pronoun = "PRON";

    public static String verb = "V";

    public static String adjective = "A";

    public static String preposition = "PREP";

    public static String cc = "CC";

    public static String en = "EN";

    public static String punctuation = "PUNCT";

    public static String ing = "ING";

    public static String determiner = "DET";

    /*
     * Valorile posibile pentru NUM
     */
    public static String PL = "PL";

    /**
     * SG_PL is one string containing a comma, not a list of the two codes.
     */
    public static String SG = "SG";

    public static String SG_PL = "SG,PL";

    public static String DETTYPE = "DETTYPE";

    /**
     * The two FMAINV codes differ only in their leading sign.
     */
    public static String PLUS_FMAINV = "+FMAINV";

    public static String MINUS_FMAINV = "-FMAINV";

    public static String SUBJ = "SUBJ";

    /**
     * SUBJ, SBJ and F_SUBJ are distinct strings, so a check against one does not match the others.
     */
    public static String SBJ = "SBJ";

    public static String F_SUBJ = "F-SUBJ";

    public static String OBJ = "OBJ";

    public static String APP = "APP";

    public static String MINUS_P = "-P";

    public static String A_PLUS = "A+";

    public static String NH = "NH";

    public static String PCOMPL_S = "PCOMPL-S";
    
    public static String ADVL = "ADVL";

    /**
     * Has the same text as the NUM attribute name, so string comparison alone cannot tell the two
     * apart.
     */
    public static String NUMERAL = "NUM";

    public static String PRD = "PRD";

    public static String WH = "WH";

}
