/*
 * An empty model class that declares no fields or methods.
 */
package com.talveno.HyperactPatient.model;

public class MedicalRevisitDoctorModel {
}
