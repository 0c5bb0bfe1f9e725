/* Stand-in for the JCas class of U-Compare's shared type system, which no registry serves:
 * only the members the annotator calls (see stubs/resources/org/u_compare/shared). */
package org.u_compare.shared.syntactic;

import org.apache.uima.cas.FeatureStructure;
import org.apache.uima.cas.Type;
import org.apache.uima.cas.impl.CASImpl;
import org.apache.uima.cas.impl.FSGenerator;
import org.apache.uima.cas.impl.FeatureImpl;
import org.apache.uima.cas.impl.TypeImpl;
import org.apache.uima.jcas.JCas;
import org.apache.uima.jcas.tcas.Annotation_Type;

/**
 * Builds RichToken wrappers for CAS addresses and resolves feature codes for posString and base
 * only; unlike JCasGen-generated type classes, it has no per-feature getters or setters.
 */
public class RichToken_Type extends Annotation_Type {
  @Override
  protected FSGenerator getFSGenerator() {return fsGenerator;}

  private final FSGenerator fsGenerator =
    new FSGenerator() {
      public FeatureStructure createFS(int addr, CASImpl cas) {
        if (RichToken_Type.this.useExistingInstance) {
          FeatureStructure fs = RichToken_Type.this.jcas.getJfsFromCaddr(addr);
          if (null == fs) {
            fs = new RichToken(addr, RichToken_Type.this);
            RichToken_Type.this.jcas.putJfsFromCaddr(addr, fs);
          }
          return fs;
        } else return new RichToken(addr, RichToken_Type.this);
      }
    };
  @SuppressWarnings ("hiding")
  public final static int typeIndexID = RichToken.typeIndexID;

  final int casFeatCode_posString;
  final int casFeatCode_base;

  public RichToken_Type(JCas jcas, Type casType) {
    super(jcas, casType);
    casImpl.getFSClassRegistry().addGeneratorForType((TypeImpl)(this.casType), getFSGenerator());
    casFeatCode_posString = ((FeatureImpl)jcas.getRequiredFeatureDE(casType, "posString", "uima.cas.String", false)).getCode();
    casFeatCode_base = ((FeatureImpl)jcas.getRequiredFeatureDE(casType, "base", "uima.cas.String", false)).getCode();
  }
}
