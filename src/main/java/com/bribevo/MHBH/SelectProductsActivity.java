/*
 * Binds each product button of the select_product layout to one product. onCreate first fetches
 * the shared WebviewHandler and points it at this activity; only then are the buttons wired. A
 * click writes the product's display name and type flag onto that handler, then asks it to load
 * the product's link. The screens after this one read the name and the flag back from the same
 * handler.
 */
package com.bribevo.MHBH;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Product choice: each button names the product on the shared WebviewHandler and opens its page
 * on the website. The handler finishes this activity once the product page has loaded.
 */
public class SelectProductsActivity extends Activity {
    /**
     * The process-wide handler from getInstance, not an object owned by this activity; the fields
     * written on it outlive this screen.
     */
    WebviewHandler webviewHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_product);

        webviewHandler = WebviewHandler.getInstance();
        // The handler is shared by every screen, so each screen points it at itself. This must
        // happen before any click can reach selectProducts.
        webviewHandler.setContext(this);

        // The third argument is the type flag: true for the first three products, false for the
        // last three. A type 2 product later goes from step 3 through step 4, while a type 1
        // product goes straight to the result.
        setProductButton(R.id.buttonAnGiaTaiLoc, "AN GIA TÀI LỘC", true, WebviewHandler.Products.AnGiaTaiLoc);
        setProductButton(R.id.buttonAnSinhGiaoDuc, "AN SINH GIÁO DỤC", true, WebviewHandler.Products.AnSinhGiaoDuc);
        setProductButton(R.id.buttonAnGiaPhatLoc, "AN GIA PHÁT LỘC", true, WebviewHandler.Products.AnGiaPhatLoc);
        setProductButton(R.id.buttonAnPhatHungGia, "AN PHÁT HƯNG GIA", false, WebviewHandler.Products.AnPhatHungGia);
        setProductButton(R.id.buttonAnPhucGiaLoc, "AN PHÚC GIA LỘC", false, WebviewHandler.Products.AnPhucGiaLoc);
        setProductButton(R.id.buttonAnPhatTronDoi, "AN PHÁT TRỌN ĐỜI", false, WebviewHandler.Products.AnHuongDienVien);
    }

    /**
     * The final parameters are captured by the click listener, so each button keeps its own name,
     * flag and link.
     */
    private void setProductButton(int buttonId, final String productName, final boolean isType1, final String productLink) {
        Button button = (Button) findViewById(buttonId);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The name and flag are set before selectProducts, so they are already in place
                // when the product page's load leads to step 1. Step 1 shows the name in
                // txtProduct.
                webviewHandler.selectedProductName = productName;
                webviewHandler.isType1 = isType1;
                webviewHandler.selectProducts(productLink);
            }
        });
    }
}
