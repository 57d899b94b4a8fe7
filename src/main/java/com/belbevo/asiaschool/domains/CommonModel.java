/*
 * Immutable row that bundles a label, a sub-label, a count, an integer type and a string value,
 * all set once in the constructor.
 */
package com.belbevo.asiaschool.domains;

public class CommonModel {

    /**
     * Package-private unlike the other fields, so code in this package can read it directly.
     * getType returns the same value.
     */
    int type;
    private String label;
    private String subLabel;
    private int count;
    private String value;

    public CommonModel(String label, String subLabel, int count, int type,String value) {
        this.label = label;
        this.subLabel = subLabel;
        this.count = count;
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public int getCount() {
        return count;
    }

    public String getLabel() {
        return label;
    }

    public String getSubLabel() {
        return subLabel;
    }

    public String getValue() {
        return value;
    }
}
