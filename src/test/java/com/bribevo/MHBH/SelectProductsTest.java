/*
 * Choosing a type 2 product loads its page and gives step 1 the product's name and the site's
 * employee list, in the site's order.
 */
package com.bribevo.MHBH;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;
import org.junit.Test;

public class SelectProductsTest extends AppDriver {
    @Test
    public void productButtonOpensItsPageThenStepOneWithTheSitesEmployees() {
        FillOutInformationActivity step1 = chooseProduct(R.id.buttonAnPhatTronDoi);
        WebviewHandler handler = WebviewHandler.getInstance();
        assertEquals("AN PHÁT TRỌN ĐỜI", text(step1, R.id.txtProduct));
        assertFalse(handler.isType1);
        // The product's link ends with sp=d2.
        assertTrue(shadowOf(handler.mWebView).getLastLoadedUrl().endsWith("sp=d2"));
        assertEquals(Arrays.asList("Trần Thị Lan", "Lê Văn Hùng", "Phạm Minh Tuấn", "Nguyễn Thị O'Hara"), handler.nhanvienList);
    }
}
