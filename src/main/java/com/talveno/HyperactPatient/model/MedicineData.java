/*
 * Wraps the medicine category list under the JSON key chemicals.
 */
package com.talveno.HyperactPatient.model;

import java.util.List;

/**
 * 药品分类（化学名）列表
 */
public class MedicineData {
    public List<MedicineModel> chemicals;
}
