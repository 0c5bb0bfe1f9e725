package uaic.uimatypes;

import org.apache.uima.jcas.JCas;
import org.apache.uima.jcas.JCasRegistry;
import org.apache.uima.jcas.cas.FSList;
import org.apache.uima.jcas.cas.TOP_Type;

/** 
 * @generated */
public class DE extends FSList {
  /** @generated
   * @ordered 
   */
  @SuppressWarnings ("hiding")
  public final static int typeIndexID = JCasRegistry.register(DE.class);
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
  protected DE() {/* intentionally empty block */}
    
  /** Internal - constructor used by generator 
   * @generated */
  public DE(int addr, TOP_Type type) {
    super(addr, type);
    readObject();
  }
  
  /** @generated */
  public DE(JCas jcas) {
    super(jcas);
    readObject();   
  } 

  /** <!-- begin-user-doc -->
    * Write your own initialization here
    * <!-- end-user-doc -->
  @generated modifiable */
  private void readObject() {/*default - does nothing empty block */}
     
 
    
  //*--------------*
  //* Feature: entity

  /** getter for entity - gets 
   * @generated
   * @return value of the feature 
   */
  public NpChunkWithHead getEntity() {
    if (DE_Type.featOkTst && ((DE_Type)jcasType).casFeat_entity == null)
      jcasType.jcas.throwFeatMissing("entity", "uaic.uimatypes.DE");
    return (NpChunkWithHead)(jcasType.ll_cas.ll_getFSForRef(jcasType.ll_cas.ll_getRefValue(addr, ((DE_Type)jcasType).casFeatCode_entity)));}
    
  /** setter for entity - sets  
   * @generated
   * @param v value to set into the feature 
   */
  public void setEntity(NpChunkWithHead v) {
    if (DE_Type.featOkTst && ((DE_Type)jcasType).casFeat_entity == null)
      jcasType.jcas.throwFeatMissing("entity", "uaic.uimatypes.DE");
    jcasType.ll_cas.ll_setRefValue(addr, ((DE_Type)jcasType).casFeatCode_entity, jcasType.ll_cas.ll_getFSRef(v));}    
  }
