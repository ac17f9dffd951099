/*
 * Step 4 tests: the supplementary insured is the NDBH's spouse, labelled by the NDBH's gender.
 * Name and birth date are sent to the site before the result opens, and both are required.
 */
package com.bribevo.MHBH;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

public class Step4Test extends AppDriver {
    @Test
    public void supplementaryInsuredIsSentAndTheResultOpens() {
        // A male NDBH makes the supplementary insured the husband's counterpart; the label shows
        // "Chồng".
        FillOutInformationActivity4 step4 = toStep4(R.id.buttonAnPhatHungGia, true);
        assertEquals("Chồng", text(step4.adapterELV.viewTabNDBHBoSung, R.id.txtGioiTinhNDBHBoSung));
        type(step4.adapterELV.editTextHoTenNDBHBoSung, "Trần Thị Mai");
        type(step4.adapterELV.edtChonNgaySinhNDBHBoSung, "03/04/1991");
        click(step4, R.id.buttonTiepTuc);
        idle(2500);
        next(step4, FillOutInformationActivity5.class);
        assertEquals("Trần Thị Mai", site("document.getElementById('form1:panelTabSet1:0:inpHovaTenBs').value"));
    }

    @Test
    public void nameAndBirthDateAreRequiredAndTheSpouseFollowsTheNdbhGender() {
        FillOutInformationActivity4 step4 = toStep4(R.id.buttonAnPhucGiaLoc, false);
        // A female NDBH gives the label "Vợ".
        assertEquals("Vợ", text(step4.adapterELV.viewTabNDBHBoSung, R.id.txtGioiTinhNDBHBoSung));
        step4.webviewHandler.mWebView.reload(); // the site answers the supplementary tab's click with its page
        idle(1000);
        // The page loading again must not close step 4.
        assertFalse(step4.isFinishing());
        click(step4, R.id.buttonTiepTuc);
        idle(2500);
        // Both missing fields are named in one message, and no result is started.
        assertEquals("Bắt buộc nhập họ tên NDBH bổ sung; ngày sinh NDBH bổ sung;", text(step4, R.id.txtError));
        assertNull(shadowOf(step4).getNextStartedActivityForResult());
    }
}
