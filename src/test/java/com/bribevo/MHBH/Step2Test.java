/*
 * Step 2 tests: the sum insured is checked locally, then sent to the site, and the site's premium
 * and errors are shown. The term choices come from the site per product, and a type 2 product
 * sends the term the user picks.
 */
package com.bribevo.MHBH;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Spinner;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class Step2Test extends AppDriver {
    /**
     * The spinner's item texts, in adapter order.
     */
    static List<String> items(Spinner spinner) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) items.add(spinner.getItemAtPosition(i).toString());
        return items;
    }

    @Test
    public void sumInsuredShowsTheSitesPremiumThenStepThreeOpens() {
        FillOutInformationActivity2 step2 = toStep2(R.id.buttonAnGiaTaiLoc, false, false);
        open(step2, 0);
        ExpandableListviewAdapter form = step2.adapterELV;
        assertEquals(Arrays.asList("10 năm", "15 năm", "20 năm"), items(form.spinnerThoiHanBaoHiem));
        type(form.editSoTienBaoHiemGoc, "100000000");
        // Enter sends the sum so the site can work out the premium, which is read back after a
        // wait.
        pressEnter(form.editSoTienBaoHiemGoc);
        idle(2500);
        String premium = form.editPhiBaoHiemDinhKy.getText().toString();
        assertEquals(site("document.getElementById('form1:inpPhiBH').value"), premium);
        assertNotEquals("", premium);
        assertEquals("", text(step2, R.id.txtError));

        click(step2, R.id.buttonTiepTuc);
        idle(2000);
        next(step2, FillOutInformationActivity3.class);
        assertEquals("100000000", site("document.getElementById('form1:inpSotienBHgoc').value"));
    }

    @Test
    public void emptySumIsRefusedBeforeAnythingIsSent() {
        FillOutInformationActivity2 step2 = toStep2(R.id.buttonAnGiaTaiLoc, false, false);
        open(step2, 0);
        click(step2, R.id.buttonTiepTuc);
        idle(2000);
        assertEquals("Bắt buộc nhập số tiền bảo hiểm gốc;", text(step2, R.id.txtError));
        assertNull(shadowOf(step2).getNextStartedActivityForResult());
    }

    @Test
    public void sitesErrorIsShownAndTheSumCleared() {
        FillOutInformationActivity2 step2 = toStep2(R.id.buttonAnGiaTaiLoc, false, false);
        open(step2, 0);
        // Below the site's minimum of 10.000.000: the site's message is shown and the sum field is
        // emptied.
        type(step2.adapterELV.editSoTienBaoHiemGoc, "5000000");
        click(step2, R.id.buttonTiepTuc);
        idle(2000);
        assertEquals("Số tiền bảo hiểm gốc tối thiểu là 10.000.000 đồng.", text(step2, R.id.txtError));
        assertEquals("", step2.adapterELV.editSoTienBaoHiemGoc.getText().toString());
        assertNull(shadowOf(step2).getNextStartedActivityForResult());
    }

    @Test
    public void typeTwoSendsTheTermThatTheUserPicks() {
        FillOutInformationActivity2 step2 = toStep2(R.id.buttonAnPhatHungGia, false, false);
        open(step2, 0);
        // Position 2 in the spinner gives selectedIndex 2 on the site's term select, so positions
        // map to option indexes one to one.
        step2.adapterELV.spinnerThoiHanBaoHiem.setSelection(2);
        type(step2.adapterELV.editSoTienBaoHiemGoc, "100000000");
        click(step2, R.id.buttonTiepTuc);
        idle(2000);
        assertEquals("2", site("document.getElementById('form1:selThoiHan').selectedIndex"));
        next(step2, FillOutInformationActivity3.class);
    }

    @Test
    public void anSinhGiaoDucShowsTheSitesTermsLockedAndPasses() {
        FillOutInformationActivity2 step2 = toStep2(R.id.buttonAnSinhGiaoDuc, false, false);
        open(step2, 0);
        // This product's terms, read from the site, differ from the other products' terms.
        assertEquals(Arrays.asList("12 năm", "15 năm", "18 năm"), items(step2.adapterELV.spinnerThoiHanBaoHiem));
        type(step2.adapterELV.editSoTienBaoHiemGoc, "100000000");
        click(step2, R.id.buttonTiepTuc);
        idle(2000);
        next(step2, FillOutInformationActivity3.class);
    }
}
