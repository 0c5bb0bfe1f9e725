/* Stand-in for the JCas class of U-Compare's shared type system, which no registry serves:
 * only the members the annotator calls (see stubs/resources/org/u_compare/shared). */
package org.u_compare.shared.syntactic;

import org.apache.uima.cas.FeatureStructure;
import org.apache.uima.cas.Type;
import org.apache.uima.cas.impl.CASImpl;
import org.apache.uima.cas.impl.FSGenerator;
import org.apache.uima.cas.impl.TypeImpl;
import org.apache.uima.jcas.JCas;
import org.apache.uima.jcas.tcas.Annotation_Type;

/**
 * Builds Sentence wrappers for CAS addresses, reusing the wrapper cached in the JCas when
 * useExistingInstance is set, and resolves no feature codes.
 */
public class Sentence_Type extends Annotation_Type {
  @Override
  protected FSGenerator getFSGenerator() {return fsGenerator;}

  private final FSGenerator fsGenerator =
    new FSGenerator() {
      public FeatureStructure createFS(int addr, CASImpl cas) {
        if (Sentence_Type.this.useExistingInstance) {
          FeatureStructure fs = Sentence_Type.this.jcas.getJfsFromCaddr(addr);
          if (null == fs) {
            fs = new Sentence(addr, Sentence_Type.this);
            Sentence_Type.this.jcas.putJfsFromCaddr(addr, fs);
          }
          return fs;
        } else return new Sentence(addr, Sentence_Type.this);
      }
    };
  @SuppressWarnings ("hiding")
  public final static int typeIndexID = Sentence.typeIndexID;

  public Sentence_Type(JCas jcas, Type casType) {
    super(jcas, casType);
    casImpl.getFSClassRegistry().addGeneratorForType((TypeImpl)(this.casType), getFSGenerator());
  }
}
