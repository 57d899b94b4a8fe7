/*
 * A distinct type that inherits everything from StaffLogin and adds no members.
 */
package com.belbevo.asiaschool.domains;

public class AdminLogin extends StaffLogin {
}
