/*
 * Picking an employee in the search screen returns to step 1, which shows the name, and selects
 * the same entry in the site's employee list.
 */
package com.bribevo.MHBH;

import static org.junit.Assert.assertEquals;

import android.widget.AutoCompleteTextView;
import org.junit.Test;

public class SearchNhanVienTest extends AppDriver {
    @Test
    public void pickedEmployeeIsSelectedOnTheSiteAndShownInStepOne() {
        FillOutInformationActivity step1 = chooseProduct(R.id.buttonAnGiaTaiLoc);
        open(step1, 0);
        step1.adapterELV.edtNhanVien.performClick();
        SearchNhanVienActivity search = next(step1, SearchNhanVienActivity.class);
        AutoCompleteTextView field = search.findViewById(R.id.editText_search);
        type(field, "Phạm");
        // Lets the field's filtering run; exactly one employee matches the typed prefix.
        idle(600);
        assertEquals(1, field.getAdapter().getCount());
        field.setListSelection(0);
        field.performCompletion();
        idle(0);

        step1 = back(search, FillOutInformationActivity.class);
        assertEquals("Phạm Minh Tuấn", step1.adapterELV.edtNhanVien.getText().toString());
        // The picked employee is the third entry of the site's list, index 2.
        assertEquals("2", site("document.getElementById('form1:selDaily').selectedIndex"));
    }
}
