package multilanguage.preprocessing;

import java.util.ArrayList;
import java.util.List;

import org.jdom.Attribute;
import org.jdom.Element;

/**
 * This object stores the data of a feature from the rule XML file
 -it keeps track of
 on
 attribute
 and can handle the 3 cases:
 - a list of values (valList)
 - a single value (val)
 - no value attribute
 */
public class Constraint {
    public Boolean hasValList = false;
    public Boolean typeNEG;

    public String on, attr;
    public String val;

    // list of acceptable vals for the feature
    public ArrayList<String> valList = new ArrayList<String>();

    /**
     * The case is decided by the name of the third attribute in document order, so on and attr are
     * expected first; an element with fewer than three attributes makes get(2) throw.
     */
    public Constraint(Element elem) {
        this.on = elem.getAttributeValue("on");
        this.attr = elem.getAttributeValue("attr"); // attribute

        // get list of all attributes
        List<Attribute> attributes = elem.getAttributes();

        // 1 the name of the 3rd attribute is valList
        if (attributes.get(2).getName().equals("valList")) {
            String vals = elem.getAttributeValue("valList");
            // Values are separated by single spaces; two spaces in a row yield an empty entry.
            String[] temp = vals.split(" ");
            putTempInArray(temp);
            this.hasValList = true;
        }
        // 2 the name of the att is val
        else if (attributes.get(2).getName().equals("val")) {
            this.val = elem.getAttributeValue("val");
        }
        // 3 neither valList nor val: nothing to store
    }

    private void putTempInArray(String[] temp) {
        for (String s : temp) {
            valList.add(s);
        }
    }
}
