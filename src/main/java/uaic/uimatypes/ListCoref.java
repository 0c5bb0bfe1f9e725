package uaic.uimatypes;

import org.apache.uima.jcas.JCas;
import org.apache.uima.jcas.JCasRegistry;
import org.apache.uima.jcas.cas.FSArray;
import org.apache.uima.jcas.cas.TOP_Type;
import org.apache.uima.jcas.tcas.Annotation;

/** 
 * @generated */
public class ListCoref extends Annotation {
  /** @generated
   * @ordered 
   */
  @SuppressWarnings ("hiding")
  public final static int typeIndexID = JCasRegistry.register(ListCoref.class);
  /** @generated
   * @ordered 
   */
  @SuppressWarnings ("hiding")
  public final static int type = typeIndexID;
  /** @generated  */
  @Override
  public              int getTypeIndexID() {return typeIndexID;}
 
  /** Never called.  Disable default constructor
   * @generated */
  protected ListCoref() {/* intentionally empty block */}
    
  /** Internal - constructor used by generator 
   * @generated */
  public ListCoref(int addr, TOP_Type type) {
    super(addr, type);
    readObject();
  }
  
  /** @generated */
  public ListCoref(JCas jcas) {
    super(jcas);
    readObject();   
  } 

  /** @generated */
  public ListCoref(JCas jcas, int begin, int end) {
    super(jcas);
    setBegin(begin);
    setEnd(end);
    readObject();
  }   

  /** <!-- begin-user-doc -->
    * Write your own initialization here
    * <!-- end-user-doc -->
  @generated modifiable */
  private void readObject() {/*default - does nothing empty block */}
     
 
    
  //*--------------*
  //* Feature: coref

  /** getter for coref - gets 
   * @generated
   * @return value of the feature 
   */
  public FSArray getCoref() {
    if (ListCoref_Type.featOkTst && ((ListCoref_Type)jcasType).casFeat_coref == null)
      jcasType.jcas.throwFeatMissing("coref", "uaic.uimatypes.ListCoref");
    return (FSArray)(jcasType.ll_cas.ll_getFSForRef(jcasType.ll_cas.ll_getRefValue(addr, ((ListCoref_Type)jcasType).casFeatCode_coref)));}
    
  /** setter for coref - sets  
   * @generated
   * @param v value to set into the feature 
   */
  public void setCoref(FSArray v) {
    if (ListCoref_Type.featOkTst && ((ListCoref_Type)jcasType).casFeat_coref == null)
      jcasType.jcas.throwFeatMissing("coref", "uaic.uimatypes.ListCoref");
    jcasType.ll_cas.ll_setRefValue(addr, ((ListCoref_Type)jcasType).casFeatCode_coref, jcasType.ll_cas.ll_getFSRef(v));}    
    
  /** indexed getter for coref - gets an indexed value - gets 
   * @generated
   * @param i index in the array to get
   * @return value of the element at index i 
   */
  public NpChunkWithHead getCoref(int i) {
    if (ListCoref_Type.featOkTst && ((ListCoref_Type)jcasType).casFeat_coref == null)
      jcasType.jcas.throwFeatMissing("coref", "uaic.uimatypes.ListCoref");
    jcasType.jcas.checkArrayBounds(jcasType.ll_cas.ll_getRefValue(addr, ((ListCoref_Type)jcasType).casFeatCode_coref), i);
    return (NpChunkWithHead)(jcasType.ll_cas.ll_getFSForRef(jcasType.ll_cas.ll_getRefArrayValue(jcasType.ll_cas.ll_getRefValue(addr, ((ListCoref_Type)jcasType).casFeatCode_coref), i)));}

  /** indexed setter for coref - sets an indexed value -  
   * @generated
   * @param i index in the array to set
   * @param v value to set into the array 
   */
  public void setCoref(int i, NpChunkWithHead v) { 
    if (ListCoref_Type.featOkTst && ((ListCoref_Type)jcasType).casFeat_coref == null)
      jcasType.jcas.throwFeatMissing("coref", "uaic.uimatypes.ListCoref");
    jcasType.jcas.checkArrayBounds(jcasType.ll_cas.ll_getRefValue(addr, ((ListCoref_Type)jcasType).casFeatCode_coref), i);
    jcasType.ll_cas.ll_setRefArrayValue(jcasType.ll_cas.ll_getRefValue(addr, ((ListCoref_Type)jcasType).casFeatCode_coref), i, jcasType.ll_cas.ll_getFSRef(v));}
   
    
  //*--------------*
  //* Feature: np

  /** getter for np - gets 
   * @generated
   * @return value of the feature 
   */
  public NpChunkWithHead getNp() {
    if (ListCoref_Type.featOkTst && ((ListCoref_Type)jcasType).casFeat_np == null)
      jcasType.jcas.throwFeatMissing("np", "uaic.uimatypes.ListCoref");
    return (NpChunkWithHead)(jcasType.ll_cas.ll_getFSForRef(jcasType.ll_cas.ll_getRefValue(addr, ((ListCoref_Type)jcasType).casFeatCode_np)));}
    
  /** setter for np - sets  
   * @generated
   * @param v value to set into the feature 
   */
  public void setNp(NpChunkWithHead v) {
    if (ListCoref_Type.featOkTst && ((ListCoref_Type)jcasType).casFeat_np == null)
      jcasType.jcas.throwFeatMissing("np", "uaic.uimatypes.ListCoref");
    jcasType.ll_cas.ll_setRefValue(addr, ((ListCoref_Type)jcasType).casFeatCode_np, jcasType.ll_cas.ll_getFSRef(v));}    
  }
