/*
 * Step 3 tests: a rider amount sent with Enter shows the site's fee, and a type 1 product
 * continues to the result. The NTGBH rider group, with the site's choices, appears only when NTGBH
 * is a separate person.
 */
package com.bribevo.MHBH;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;
import android.widget.Spinner;
import java.util.Arrays;
import org.junit.Test;

public class Step3Test extends AppDriver {
    @Test
    public void riderAmountShowsItsFeeThenTypeOneGoesToTheResult() {
        FillOutInformationActivity3 step3 = toStep3(R.id.buttonAnGiaTaiLoc, false, false);
        // With NTGBH the same person, only the NDBH riders group is shown.
        assertEquals(1, step3.adapterELV.getGroupCount()); // NTGBH is the NDBH: no NTGBH riders
        open(step3, 0);
        View form = step3.adapterELV.viewTabDieuKienRiengNDBH;
        type(form.findViewById(R.id.edtDKR5), "50000000");
        // Enter sends rider 5's amount; its fee is then read back from the page.
        pressEnter(form.findViewById(R.id.edtDKR5));
        idle(2500);
        String fee = text(form, R.id.edtDKR5Phi);
        assertEquals(site("document.getElementById('form1:inpNDBHPhiDKR5').value"), fee);
        assertNotEquals("0", fee);

        click(step3, R.id.buttonTiepTuc);
        idle(2000);
        next(step3, FillOutInformationActivity5.class);
    }

    @Test
    public void ntgbhRidersOfferTheSitesNtgbhChoices() {
        FillOutInformationActivity3 step3 = toStep3(R.id.buttonAnGiaTaiLoc, true, false);
        // A separate NTGBH adds the second group, the NTGBH riders.
        assertEquals(2, step3.adapterELV.getGroupCount());
        open(step3, 1);
        Spinner rider11 = step3.adapterELV.viewTabDieuKienRiengNTGBH.findViewById(R.id.spinnerDKR11);
        assertEquals(Arrays.asList("Không tham gia", "Miễn phí 5 năm", "Miễn phí 10 năm"), Step2Test.items(rider11));
    }
}
