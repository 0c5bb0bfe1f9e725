package uaic.uimatypes;

import org.apache.uima.jcas.JCas;
import org.apache.uima.jcas.JCasRegistry;
import org.apache.uima.jcas.cas.FSArray;
import org.apache.uima.jcas.cas.FSList;
import org.apache.uima.jcas.cas.TOP_Type;

/** 
 * @generated */
public class Coreference extends FSList {
  /** @generated
   * @ordered 
   */
  @SuppressWarnings ("hiding")
  public final static int typeIndexID = JCasRegistry.register(Coreference.class);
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
  protected Coreference() {/* intentionally empty block */}
    
  /** Internal - constructor used by generator 
   * @generated */
  public Coreference(int addr, TOP_Type type) {
    super(addr, type);
    readObject();
  }
  
  /** @generated */
  public Coreference(JCas jcas) {
    super(jcas);
    readObject();   
  } 

  /** <!-- begin-user-doc -->
    * Write your own initialization here
    * <!-- end-user-doc -->
  @generated modifiable */
  private void readObject() {/*default - does nothing empty block */}
     
 
    
  //*--------------*
  //* Feature: des

  /** getter for des - gets 
   * @generated
   * @return value of the feature 
   */
  public FSArray getDes() {
    if (Coreference_Type.featOkTst && ((Coreference_Type)jcasType).casFeat_des == null)
      jcasType.jcas.throwFeatMissing("des", "uaic.uimatypes.Coreference");
    return (FSArray)(jcasType.ll_cas.ll_getFSForRef(jcasType.ll_cas.ll_getRefValue(addr, ((Coreference_Type)jcasType).casFeatCode_des)));}
    
  /** setter for des - sets  
   * @generated
   * @param v value to set into the feature 
   */
  public void setDes(FSArray v) {
    if (Coreference_Type.featOkTst && ((Coreference_Type)jcasType).casFeat_des == null)
      jcasType.jcas.throwFeatMissing("des", "uaic.uimatypes.Coreference");
    jcasType.ll_cas.ll_setRefValue(addr, ((Coreference_Type)jcasType).casFeatCode_des, jcasType.ll_cas.ll_getFSRef(v));}    
    
  /** indexed getter for des - gets an indexed value - gets 
   * @generated
   * @param i index in the array to get
   * @return value of the element at index i 
   */
  public NpChunkWithHead getDes(int i) {
    if (Coreference_Type.featOkTst && ((Coreference_Type)jcasType).casFeat_des == null)
      jcasType.jcas.throwFeatMissing("des", "uaic.uimatypes.Coreference");
    jcasType.jcas.checkArrayBounds(jcasType.ll_cas.ll_getRefValue(addr, ((Coreference_Type)jcasType).casFeatCode_des), i);
    return (NpChunkWithHead)(jcasType.ll_cas.ll_getFSForRef(jcasType.ll_cas.ll_getRefArrayValue(jcasType.ll_cas.ll_getRefValue(addr, ((Coreference_Type)jcasType).casFeatCode_des), i)));}

  /** indexed setter for des - sets an indexed value -  
   * @generated
   * @param i index in the array to set
   * @param v value to set into the array 
   */
  public void setDes(int i, NpChunkWithHead v) { 
    if (Coreference_Type.featOkTst && ((Coreference_Type)jcasType).casFeat_des == null)
      jcasType.jcas.throwFeatMissing("des", "uaic.uimatypes.Coreference");
    jcasType.jcas.checkArrayBounds(jcasType.ll_cas.ll_getRefValue(addr, ((Coreference_Type)jcasType).casFeatCode_des), i);
    jcasType.ll_cas.ll_setRefArrayValue(jcasType.ll_cas.ll_getRefValue(addr, ((Coreference_Type)jcasType).casFeatCode_des), i, jcasType.ll_cas.ll_getFSRef(v));}
  }
