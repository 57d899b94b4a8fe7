/*
 * Callback whose single method hands back a quiz result as an untyped Object.
 */
package com.belbevo.asiaschool.elearning_module.util;

public interface QuizResultListener {
    void onResult(Object object);
}
