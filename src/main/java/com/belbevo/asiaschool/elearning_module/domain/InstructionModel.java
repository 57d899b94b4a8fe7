/*
 * A Serializable holder with an empty Serializable nested type; neither class carries any data.
 */
package com.belbevo.asiaschool.elearning_module.domain;

import java.io.Serializable;

public class InstructionModel implements Serializable {
    public static class InstructionData implements Serializable{
    }
}
