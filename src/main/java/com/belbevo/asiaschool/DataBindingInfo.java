/*
 * Empty public class with only a no-argument constructor and no state.
 */
package com.belbevo.asiaschool;

public class DataBindingInfo {

    public DataBindingInfo() {
    }
}
