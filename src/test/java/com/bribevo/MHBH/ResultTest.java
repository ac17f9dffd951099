/*
 * Result screen tests. Each shown total must equal the value of its field on the site's page.
 * Print must open the PDF screen with the host plus the page's link path. Clear must return to the
 * product choice. The number of the result's group depends on the product type and whether NTGBH
 * is the NDBH.
 */
package com.bribevo.MHBH;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.webkit.WebView;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ResultTest extends AppDriver {
    @Test
    public void totalsAreReadFromTheSiteAndPrintOpensThePdfLink() {
        FillOutInformationActivity5 result = toResult();
        // Each pair is a page element id and the text shown for it.
        String[][] shown = {
            {"form1:inpTongPhi", text(result, R.id.txtTongPhiTheoDinhKy)},
            {"form1:inpTongphinam", text(result, R.id.txtTongPhiNam)},
            {"form1:inpNgaydaohan", text(result, R.id.txtNgayDaoHan)}};
        for (String[] total : shown) {
            // Checked first, so two empty values cannot pass the equality below.
            assertNotEquals("", total[1]);
            assertEquals(site("document.getElementById('" + total[0] + "').value"), total[1]);
        }

        click(result, R.id.buttonInTrang);
        // Gives the site time to produce the PDF link before the next screen is checked.
        idle(5000);
        assertEquals("", text(result, R.id.txtError));
        ShowFilePDFActivity pdf = next(result, ShowFilePDFActivity.class);
        String href = site("document.getElementById('form1:cmdLinkPDF').href");
        assertTrue(href.contains("mhqlbh/pdf/"));
        // The link is relative: the extra is the site's host followed by the href read from the
        // page.
        assertEquals("https://mhbh.baoviet.com.vn" + href, pdf.getIntent().getStringExtra("link"));
    }

    @Test
    public void clearStartsOverAtTheProducts() {
        FillOutInformationActivity5 result = toResult();
        click(result, R.id.buttonXoaTrang);
        assertTrue(result.isFinishing());
        // The second product's name on step 1 shows that the handler now holds the newly chosen
        // product.
        SelectProductsActivity products = next(result, SelectProductsActivity.class);
        click(products, R.id.buttonAnPhatHungGia);
        assertEquals("AN PHÁT HƯNG GIA", text(next(products, FillOutInformationActivity.class), R.id.txtProduct));
    }

    @Test
    public void resultGroupNumberFollowsTheStepsShown() {
        start(LoginActivity.class);
        WebviewHandler handler = WebviewHandler.getInstance();
        // Pairs of {isType1, isNDBHTrungNTGBH}. Type 2 shows one group more (step 4), and NTGBH
        // being the NDBH shows one less: {true, false} gives 6, {true, true} gives 5, {false,
        // false} gives 7, {false, true} gives 6.
        boolean[][] cases = {{true, false}, {true, true}, {false, false}, {false, true}};
        String[] numbers = {"6", "5", "7", "6"};
        for (int i = 0; i < cases.length; i++) {
            handler.isType1 = cases[i][0];
            handler.isNDBHTrungNTGBH = cases[i][1];
            // Opened directly, with no route; the handler made by the LoginActivity above supplies
            // the flags.
            FillOutInformationActivity5 result = start(FillOutInformationActivity5.class);
            ExpandableListView list = result.findViewById(R.id.expandableListView1);
            assertEquals(numbers[i], ((TextView) list.getChildAt(0).findViewById(R.id.txtTabNumber)).getText().toString());
        }
    }

    @Test
    public void pdfScreenOpensItsLink() {
        String link = "http://mhbh.baoviet.com.vn/mhqlbh/pdf/MHBH_a14_Le_Thi_Hoa_100000000.pdf";
        ShowFilePDFActivity pdf = Robolectric.buildActivity(ShowFilePDFActivity.class,
                new Intent().putExtra("link", link)).setup().get();
        assertEquals(link, shadowOf((WebView) pdf.findViewById(R.id.webView1)).getLastLoadedUrl());
    }
}
