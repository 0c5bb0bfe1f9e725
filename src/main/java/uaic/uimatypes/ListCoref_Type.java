package uaic.uimatypes;

import org.apache.uima.cas.Feature;
import org.apache.uima.cas.FeatureStructure;
import org.apache.uima.cas.Type;
import org.apache.uima.cas.impl.CASImpl;
import org.apache.uima.cas.impl.FSGenerator;
import org.apache.uima.cas.impl.FeatureImpl;
import org.apache.uima.cas.impl.TypeImpl;
import org.apache.uima.jcas.JCas;
import org.apache.uima.jcas.JCasRegistry;
import org.apache.uima.jcas.tcas.Annotation_Type;

/** 
 * @generated */
public class ListCoref_Type extends Annotation_Type {
 
  /** @generated 
   * @return the generator for this type
   */
  @Override
  protected FSGenerator getFSGenerator() {return fsGenerator;}
 
  /** @generated */
  private final FSGenerator fsGenerator = 
    new FSGenerator() {
      public FeatureStructure createFS(int addr, CASImpl cas) {
  			 if (ListCoref_Type.this.useExistingInstance) {
  			   // Return eq fs instance if already created
  		     FeatureStructure fs = ListCoref_Type.this.jcas.getJfsFromCaddr(addr);
  		     if (null == fs) {
  		       fs = new ListCoref(addr, ListCoref_Type.this);
  			   ListCoref_Type.this.jcas.putJfsFromCaddr(addr, fs);
  			   return fs;
  		     }
  		     return fs;
        } else return new ListCoref(addr, ListCoref_Type.this);
  	  }
    };
  /** @generated */
  @SuppressWarnings ("hiding")
  public final static int typeIndexID = ListCoref.typeIndexID;
  /** @generated 
     @modifiable */
  @SuppressWarnings ("hiding")
  public final static boolean featOkTst = JCasRegistry.getFeatOkTst("uaic.uimatypes.ListCoref");
 
  /** @generated */
  final Feature casFeat_coref;
  /** @generated */
  final int     casFeatCode_coref;
  /** @generated
   * @param addr low level Feature Structure reference
   * @return the feature value 
   */ 
  public int getCoref(int addr) {
        if (featOkTst && casFeat_coref == null)
      jcas.throwFeatMissing("coref", "uaic.uimatypes.ListCoref");
    return ll_cas.ll_getRefValue(addr, casFeatCode_coref);
  }
  /** @generated
   * @param addr low level Feature Structure reference
   * @param v value to set 
   */    
  public void setCoref(int addr, int v) {
        if (featOkTst && casFeat_coref == null)
      jcas.throwFeatMissing("coref", "uaic.uimatypes.ListCoref");
    ll_cas.ll_setRefValue(addr, casFeatCode_coref, v);}
    
   /** @generated
   * @param addr low level Feature Structure reference
   * @param idx index in the array to get
   * @return value of the element at index i 
   */
  public int getCoref(int addr, int idx) {
        if (featOkTst && casFeat_coref == null)
      jcas.throwFeatMissing("coref", "uaic.uimatypes.ListCoref");
        if (lowLevelTypeChecks)
        return ll_cas.ll_getRefArrayValue(ll_cas.ll_getRefValue(addr, casFeatCode_coref), idx, true);
      jcas.checkArrayBounds(ll_cas.ll_getRefValue(addr, casFeatCode_coref), idx);
    return ll_cas.ll_getRefArrayValue(ll_cas.ll_getRefValue(addr, casFeatCode_coref), idx);
  }
   
  /** @generated
   * @param addr low level Feature Structure reference
   * @param idx index in the array to set
   * @param v value to set into the array 
   */ 
  public void setCoref(int addr, int idx, int v) {
        if (featOkTst && casFeat_coref == null)
      jcas.throwFeatMissing("coref", "uaic.uimatypes.ListCoref");
        if (lowLevelTypeChecks)
        ll_cas.ll_setRefArrayValue(ll_cas.ll_getRefValue(addr, casFeatCode_coref), idx, v, true);
    jcas.checkArrayBounds(ll_cas.ll_getRefValue(addr, casFeatCode_coref), idx);
    ll_cas.ll_setRefArrayValue(ll_cas.ll_getRefValue(addr, casFeatCode_coref), idx, v);
  }
 
 
  /** @generated */
  final Feature casFeat_np;
  /** @generated */
  final int     casFeatCode_np;
  /** @generated
   * @param addr low level Feature Structure reference
   * @return the feature value 
   */ 
  public int getNp(int addr) {
        if (featOkTst && casFeat_np == null)
      jcas.throwFeatMissing("np", "uaic.uimatypes.ListCoref");
    return ll_cas.ll_getRefValue(addr, casFeatCode_np);
  }
  /** @generated
   * @param addr low level Feature Structure reference
   * @param v value to set 
   */    
  public void setNp(int addr, int v) {
        if (featOkTst && casFeat_np == null)
      jcas.throwFeatMissing("np", "uaic.uimatypes.ListCoref");
    ll_cas.ll_setRefValue(addr, casFeatCode_np, v);}
    
  



  /** initialize variables to correspond with Cas Type and Features
	* @generated
	* @param jcas JCas
	* @param casType Type 
	*/
  public ListCoref_Type(JCas jcas, Type casType) {
    super(jcas, casType);
    casImpl.getFSClassRegistry().addGeneratorForType((TypeImpl)(this.casType), getFSGenerator());

 
    casFeat_coref = jcas.getRequiredFeatureDE(casType, "coref", "uima.cas.FSArray", featOkTst);
    casFeatCode_coref  = (null == casFeat_coref) ? JCas.INVALID_FEATURE_CODE : ((FeatureImpl)casFeat_coref).getCode();

 
    casFeat_np = jcas.getRequiredFeatureDE(casType, "np", "uaic.uimatypes.NpChunkWithHead", featOkTst);
    casFeatCode_np  = (null == casFeat_np) ? JCas.INVALID_FEATURE_CODE : ((FeatureImpl)casFeat_np).getCode();

  }
}
