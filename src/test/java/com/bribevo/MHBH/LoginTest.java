/*
 * Login tests: an accepted login saves the account, fills it in on the next start, and opens the
 * products. A refused or unanswered login starts nothing and saves nothing.
 */
package com.bribevo.MHBH;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppDriver {
    @Test
    public void acceptedLoginSavesTheAccountAndOpensTheProducts() {
        LoginActivity login = submitLogin(USER, PASSWORD);
        // Login loads an https page in the handler's WebView.
        assertTrue(shadowOf(login.webviewHandler.mWebView).getLastLoadedUrl().startsWith("https://"));
        next(login, SelectProductsActivity.class);
        // The account is stored under the username and password keys of the bambiPreferences file.
        SharedPreferences saved = login.getSharedPreferences("bambiPreferences", Context.MODE_PRIVATE);
        assertEquals(USER, saved.getString("username", null));
        assertEquals(PASSWORD, saved.getString("password", null));

        // A fresh LoginActivity reads the saved account back into its fields.
        LoginActivity nextStart = start(LoginActivity.class);
        assertEquals(USER, text(nextStart, R.id.editTextUserName));
        assertEquals(PASSWORD, text(nextStart, R.id.editTextPassword));
    }

    @Test
    public void refusedLoginShowsTheSitesMessageAndSavesNothing() {
        LoginActivity unanswered = start(LoginActivity.class);
        // Called before any page has set a message: the handler must not move on to the products.
        unanswered.webviewHandler.fetchErrorWhenLogin(); // the site has put no name and no message yet
        idle(0);
        assertNull(shadowOf(unanswered).getNextStartedActivityForResult());

        // A wrong password: the site's message is shown as a toast, and the username key is never
        // written.
        LoginActivity login = submitLogin(USER, "sai mat khau");
        assertEquals("Tên đăng nhập hoặc mật khẩu không đúng.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivityForResult());
        assertFalse(login.getSharedPreferences("bambiPreferences", Context.MODE_PRIVATE).contains("username"));
    }
}
