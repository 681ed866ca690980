/*
 * Declares an empty class with no fields and no methods beyond the implicit default constructor.
 */
package com.talveno.HyperactPatient.bean;

public class CESHI {
}
