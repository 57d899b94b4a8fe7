/*
 * Marker interface with no methods, so it declares nothing to implement or call.
 */
package com.belbevo.asiaschool.mvvm.webservice.retrofitinterface;

public interface HomeworkInterface {
}
