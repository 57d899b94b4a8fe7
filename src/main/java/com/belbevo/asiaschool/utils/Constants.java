/*
 * Nests an empty AuthStatus interface inside SydaVik; neither declares any members.
 */
package com.belbevo.asiaschool.utils;

public class Constants {

    public interface SydaVik {
        interface AuthStatus {
        }
    }
}
