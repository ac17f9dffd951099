/*
 * Step 1 tests: the customer form is copied into the site's form before step 2 opens. Validation
 * names each empty field and blocks continuing. Back returns to the products. A date picked in the
 * dialog is written as dd/MM/yyyy.
 */
package com.bribevo.MHBH;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class Step1Test extends AppDriver {
    @Test
    public void customerFormIsSentToTheSiteAndStepTwoOpens() {
        FillOutInformationActivity step1 = chooseProduct(R.id.buttonAnGiaTaiLoc);
        open(step1, 0);
        // The employee field starts with the first entry of the site's list.
        assertEquals("Trần Thị Lan", step1.adapterELV.edtNhanVien.getText().toString());
        open(step1, 1);
        ExpandableListviewAdapter form = step1.adapterELV;
        type(form.editTextHoTenNDBH, NDBH);
        type(form.edtChonNgaySinhNDBH, "01/02/1990");
        form.toggleButtonGioiTinhNDBH.setChecked(true);
        type(form.editTextHoTenNTGBH, "Nguyễn Văn Nam");
        type(form.edtChonNgaySinhNTGBH, "03/04/1965");
        click(step1, R.id.buttonTiepTuc);
        idle(2000);

        next(step1, FillOutInformationActivity2.class);
        assertEquals(NDBH, site("document.getElementById('form1:inpNDBH').value"));
        assertEquals("01/02/1990", site("document.getElementById('form1:selNgaysinhNDBH_calendarInputtext').value"));
        // The gender toggle was set checked, which leaves the site's gender select at index 0.
        assertEquals("0", site("document.getElementById('form1:selGioitinhNDBH').selectedIndex"));
        assertEquals("Nguyễn Văn Nam", site("document.getElementById('form1:inpNTGBH').value"));
        // The NTGBH toggle was left as it starts and the NTGBH fields were filled, giving index 0
        // on the site's NTGBH select.
        assertEquals("0", site("document.getElementById('form1:selNTGBH').selectedIndex"));
    }

    @Test
    public void continueBeforeTheCustomerFormIsOpenAsksForData() {
        // Group 1 is never opened here, so the step has no form data and answers with its general
        // request for data.
        FillOutInformationActivity step1 = chooseProduct(R.id.buttonAnGiaTaiLoc);
        click(step1, R.id.buttonTiepTuc);
        idle(2000);
        assertEquals("Vui lòng nhập dữ liệu.", text(step1, R.id.txtError));
        assertNull(shadowOf(step1).getNextStartedActivityForResult());
    }

    @Test
    public void eachEmptyFieldIsNamedTheNtgbhOnesOnlyWhenNtgbhIsAPerson() {
        FillOutInformationActivity step1 = chooseProduct(R.id.buttonAnGiaTaiLoc);
        open(step1, 1);
        // No idle is needed: the check and its message happen within the click.
        click(step1, R.id.buttonTiepTuc);
        // Empty fields are named in form order; the two NTGBH fields are listed because the NTGBH
        // toggle starts checked.
        assertEquals("Bắt buộc nhập họ tên NDBH; ngày sinh NDBH; họ tên NTGBH; ngày sinh NTGBH;", text(step1, R.id.txtError));

        // With the toggle off, the NTGBH layout is hidden and its fields are no longer required;
        // only the missing NDBH birth date remains.
        step1.adapterELV.toggleButtonNTGBHCaNhan.setChecked(false);
        type(step1.adapterELV.editTextHoTenNDBH, NDBH);
        click(step1, R.id.buttonTiepTuc);
        idle(2000);
        assertEquals("Bắt buộc nhập ngày sinh NDBH;", text(step1, R.id.txtError));
        assertEquals(View.GONE, step1.findViewById(R.id.layout_nguoithamgiabaohiem).getVisibility());
        assertTrue(WebviewHandler.getInstance().isNDBHTrungNTGBH);
        assertNull(shadowOf(step1).getNextStartedActivityForResult());
    }

    @Test
    public void backReturnsToTheProducts() {
        FillOutInformationActivity step1 = chooseProduct(R.id.buttonAnGiaTaiLoc);
        // Back finishes step 1 and starts the product choice again.
        click(step1, R.id.buttonBack);
        assertTrue(step1.isFinishing());
        next(step1, SelectProductsActivity.class);
    }

    @Test
    public void birthDateFromTheDateDialogIsWrittenDdMmYyyy() {
        FillOutInformationActivity step1 = chooseProduct(R.id.buttonAnGiaTaiLoc);
        open(step1, 1);
        click(step1, R.id.edtChonNgaySinhNDBH);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 2 is March: 5 March 1990 is written as
        // 05/03/1990.
        dialog.updateDate(1990, 2, 5);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals("05/03/1990", step1.adapterELV.edtChonNgaySinhNDBH.getText().toString());
    }
}
