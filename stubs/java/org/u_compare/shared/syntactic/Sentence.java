/* Stand-in for the JCas class of U-Compare's shared type system, which no registry serves:
 * only the members the annotator calls (see stubs/resources/org/u_compare/shared). */
package org.u_compare.shared.syntactic;

import org.apache.uima.jcas.JCasRegistry;
import org.apache.uima.jcas.cas.TOP_Type;
import org.apache.uima.jcas.tcas.Annotation;

/** A sentence. */
public class Sentence extends Annotation {
  @SuppressWarnings ("hiding")
  public final static int typeIndexID = JCasRegistry.register(Sentence.class);
  @SuppressWarnings ("hiding")
  public final static int type = typeIndexID;
  @Override
  public int getTypeIndexID() {return typeIndexID;}

  protected Sentence() {/* intentionally empty block */}

  /** Internal - constructor used by the generator */
  public Sentence(int addr, TOP_Type type) {
    super(addr, type);
  }
}
