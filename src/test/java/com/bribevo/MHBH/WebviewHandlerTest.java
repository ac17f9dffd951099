/*
 * splitInnerHTMLToArrayList turns a select's inner HTML into its option texts in order, and empty
 * input into an empty list.
 */
package com.bribevo.MHBH;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;

public class WebviewHandlerTest extends AppDriver {
    @Test
    public void selectInnerHtmlGivesTheOptionTexts() {
        WebviewHandler handler = WebviewHandler.getInstance();
        // Only the text between the tags is kept; the value and selected attributes are dropped.
        assertEquals(Arrays.asList("Hàng năm", "Nửa năm"), handler.splitInnerHTMLToArrayList(
                "<option value=\"0\" selected=\"selected\">Hàng năm</option><option value=\"1\">Nửa năm</option>"));
        assertEquals(Collections.emptyList(), handler.splitInnerHTMLToArrayList(""));
    }
}
