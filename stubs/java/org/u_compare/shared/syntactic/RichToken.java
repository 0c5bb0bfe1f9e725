/* Stand-in for the JCas class of U-Compare's shared type system, which no registry serves:
 * only the members the annotator calls (see stubs/resources/org/u_compare/shared). */
package org.u_compare.shared.syntactic;

import org.apache.uima.jcas.JCasRegistry;
import org.apache.uima.jcas.cas.TOP_Type;
import org.apache.uima.jcas.tcas.Annotation;

/** A token with its part of speech (posString) and its base form (base). */
public class RichToken extends Annotation {
  @SuppressWarnings ("hiding")
  public final static int typeIndexID = JCasRegistry.register(RichToken.class);
  @SuppressWarnings ("hiding")
  public final static int type = typeIndexID;
  @Override
  public int getTypeIndexID() {return typeIndexID;}

  protected RichToken() {/* intentionally empty block */}

  /** Internal - constructor used by the generator */
  public RichToken(int addr, TOP_Type type) {
    super(addr, type);
  }

  public String getPosString() {
    return jcasType.ll_cas.ll_getStringValue(addr, ((RichToken_Type)jcasType).casFeatCode_posString);
  }

  public String getBase() {
    return jcasType.ll_cas.ll_getStringValue(addr, ((RichToken_Type)jcasType).casFeatCode_base);
  }
}
