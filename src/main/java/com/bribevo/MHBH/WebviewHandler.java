/*
 * Drives a hidden WebView through a remote web form by injecting JavaScript and reading results
 * back through a JavaScript bridge. setData creates the WebView and loads the start page. The fill
 * and fetch methods set form fields, click buttons or read element contents, and the bridge
 * callbacks store the results in the shared singleton fields or pass them to the activity held in
 * context. Flags such as didSelectProducts and didLoadFillFormPage tell onPageFinished which step
 * a finished page belongs to. setContext must be called before any dialog or injection method,
 * because it creates the progress dialog and sets the activity that callbacks cast and call into.
 */
package com.bribevo.MHBH;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Singleton shared by all activities; each screen rebinds it with setContext so callbacks reach
 * the activity currently in front.
 */
public class WebviewHandler {
    /**
     * Created lazily by getInstance without synchronization, so the first call decides the
     * instance for the process.
     */
    private static WebviewHandler myInstance;
    /**
     * Current activity: the bridge callbacks cast it to a specific activity class and use it for
     * toasts, intents and UI-thread posting.
     */
    Context context;
    /**
     * Replaced on every setData call, so every injection after that targets the most recently
     * created WebView.
     */
    WebView mWebView;
    /**
     * Option texts parsed from select elements by the bridge callbacks; each stays null until its
     * fetch has returned.
     */
    ArrayList<String> thoihanbaohiemList;
    ArrayList<String> DKR11NDBHList;
    ArrayList<String> DKR11NTGBHList;
    ArrayList<String> nhanvienList;
    /**
     * Static and rebuilt in setContext, so only one dialog exists and it belongs to the last
     * context that was set.
     */
    static ProgressDialog progress;
    /**
     * Holds only the timeout started by the latest showDialog, so dismissDialog can cancel that
     * one.
     */
    CountDownTimer timeOutCDT;
    /**
     * Set by selectProducts and cleared by onPageFinished after it reads the employee list from
     * the reloaded page.
     */
    boolean didSelectProducts = false;
    boolean didLoadFillFormPage = false;
    /**
     * Becomes true on the first finished page load, so later loads go to the didSelectProducts or
     * didLoadFillFormPage branches instead.
     */
    boolean isConnectedToServer = false;
    boolean isNDBHTrungNTGBH = false;
    boolean isNDBHMale = false;
    boolean isType1 = false;
    /**
     * Start as empty strings so the equals("") checks in getLinkFilePDF hold before any bridge
     * callback has written them.
     */
    String ketquaTongPhiTheoDinhKyString = "", ketquaTongPhiNamString = "", ketquaNgayDaoHanString = "", selectedProductName = "", selectedNhanVienName = "", fillFormErrorString = "", fillFormErrorNDBHBSString = "";
    String phiBaoHiemDinhKyString = "", phiTheoKyString = "";

    /**
     * Must run before showDialog, dismissDialog or checkTimeOut, since those dereference the
     * static progress dialog created here.
     */
    public void setContext(Context context) {
        this.context = context;
        // The dialog is bound to this context, so it can only be shown while that activity's
        // window is alive.
        progress = new ProgressDialog(this.context, R.style.MyTheme);
        progress.setCancelable(false);
        progress.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
        progress.setMessage(null);
        progress.setTitle(null);
        // Clearing FLAG_DIM_BEHIND leaves the screen behind the spinner undimmed.
        progress.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Returns the one shared handler, creating it on the first call; later calls get the same
     * object with its state and WebView intact.
     */
    public static WebviewHandler getInstance() {

        if (myInstance == null) {
            myInstance = new WebviewHandler();
        }
        return myInstance;
    }


    /**
     * Returns true whenever the system reports an active network; it does not check that the
     * server can be reached.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null;
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal
    private static String escapeJs(String value) {
        // A null value comes back null, and string concatenation then writes the four letters null
        // into the script.
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so the backslashes added for quotes are not doubled again;
        // for example a\b'c becomes a\\b\'c.
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }

    /**
     * Sets a 10-second limit on the spinner: if the dialog is still showing when the timer ends,
     * an error toast appears and the dialog closes.
     */
    public void checkTimeOut() {
        // Interval and total are both 10000 ms, so the timer works as one delayed callback and
        // onTick does nothing.
        timeOutCDT = new CountDownTimer(10000, 10000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                if (progress.isShowing()) {
                    Toast.makeText(context, "\u0110\u00e3 x\u1ea3y ra l\u1ed7i, vui l\u00f2ng th\u1eed l\u1ea1i.", 500).show();
                    progress.dismiss();
                }
            }
        }.start();
    }

    /**
     * Shows the spinner and starts the timeout only when a network is available and no dialog is
     * already showing, so repeated calls do not stack timers.
     */
    public void showDialog() {
        if (isNetworkConnected()) {
            if (!progress.isShowing()) {
                progress.show();
                checkTimeOut();
            }
        } else {
            Toast.makeText(context, "Ki\u1ec3m tra l\u1ea1i k\u1ebft n\u1ed1i internet.", 500).show();
        }
    }

    /**
     * The timeout is cancelled only when the dialog was showing; a pending timer after an earlier
     * dismissal then finds the dialog hidden and does nothing.
     */
    public void dismissDialog() {
        if (progress.isShowing()) {
            progress.dismiss();
            if (timeOutCDT != null) {
                timeOutCDT.cancel();
            }
        }
    }

    /**
     * Closes the dialog after the given delay; for example, clickTabDKBoSung's page load uses 1000
     * ms so the page can settle first.
     */
    public void dismissDialogAfterDuration(long duration) {
        CountDownTimer cdt = new CountDownTimer(duration, duration) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                dismissDialog();
            }
        };
        cdt.start();
    }

    /**
     * Creates a new WebView for the given URL with JavaScript and DOM storage on and the cache
     * off, and registers the bridge under the name Android that every injected script calls back
     * through.
     */
    public void setData(String url) {
        showDialog();
        mWebView = new WebView(context);
        // Fixed 600 by 600 pixel layout; the WebView is not added to any layout here, so it
        // renders off screen.
        mWebView.setLayoutParams(new ViewGroup.LayoutParams(600, 600));
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setSavePassword(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setDatabaseEnabled(false);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setDisplayZoomControls(false);
        // LOAD_NO_CACHE makes each navigation fetch from the network, so form results reflect the
        // server's current state.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebView.setScrollbarFadingEnabled(true);
        mWebView.setFocusable(true);
        mWebView.setInitialScale(100);
        // This later call overrides the earlier setBuiltInZoomControls(false), so built-in zoom
        // ends up enabled.
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.requestFocusFromTouch();
        // Exposes MyJavaScriptInterface as window.Android; the injected scripts call its annotated
        // methods to return page data.
        mWebView.addJavascriptInterface(new MyJavaScriptInterface(), "Android");
        mWebView.setWebViewClient(new WebViewClient() {
            // Each finished page load is routed by the flags: the first load only closes the
            // spinner, a load after selectProducts reads the employee select list, and a load
            // after clickTabDKBoSung closes the spinner after one second.
            @SuppressLint("NewApi")
            public void onPageFinished(WebView view, String url) {
                if (!isConnectedToServer) {
                    isConnectedToServer = true;
                    dismissDialog();

                } else if (didSelectProducts) {
                    // Reads the innerHTML of form1:selDaily and passes it to
                    // responseWhenSelectProduct, which parses it into nhanvienList and opens the
                    // next screen.
                    String js = "javascript:window.Android.responseWhenSelectProduct(document.getElementById('form1:selDaily').innerHTML);";
                    // On API 19 and later the script is evaluated directly; older versions run it
                    // as a javascript: URL. With evaluateJavascript the leading javascript: is
                    // parsed as a statement label, so the same string works on both paths.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        mWebView.evaluateJavascript(js, null);
                    } else {
                        mWebView.loadUrl(js);
                    }
                    // Clearing the flag keeps later page loads from reading the employee list
                    // again and reopening the form screen.
                    didSelectProducts = false;
                    dismissDialog();
                } else if (didLoadFillFormPage) {
                    didLoadFillFormPage = false;
                    dismissDialogAfterDuration(1000);

                }

            }
        });
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.loadUrl(url);
    }

    /**
     * Writes the credentials into the login form, clicks the submit element and, in the same
     * script, calls responseAfterLogin, which waits one second before reading the login messages.
     */
    @SuppressLint("NewApi")
    public void fillLoginFormAndSubmit(String userName, String password) {
        showDialog();
        // Both values pass through escapeJs so quotes or backslashes in them cannot end the
        // single-quoted literals; the extra javascript: in the middle is parsed as a statement
        // label.
        String js = "javascript:document.getElementById('form_chinh:loginname').value = '" + escapeJs(userName) + "';document.getElementById('form_chinh:password').value='" + escapeJs(password) + "';javascript:document.getElementById('form_chinh:_id52').click();"
                + "javascript:window.Android.responseAfterLogin();";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript(js, null);
        } else {
            mWebView.loadUrl(js);
        }
    }

    /**
     * Opens a product by dispatching a synthetic click on the menu link whose ID is passed in,
     * normally one of the Products constants.
     */
    @SuppressLint("NewApi")
    public void selectProducts(String productID) {
        showDialog();
        // A click event built with createEvent and dispatchEvent goes through any listeners on the
        // link; the productID is inserted as is, so it must not contain a single quote.
        String js = "javascript:(function(){l=document.getElementById('" + productID
                + "');e=document.createEvent('HTMLEvents');e.initEvent('click',true,true);l.dispatchEvent(e);})()";
        // Set before the script runs so the page load the click triggers is recognized in
        // onPageFinished.
        didSelectProducts = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript(js, null);
        } else {
            mWebView.loadUrl(js);
        }
    }

    /**
     * Asynchronous: the three field values arrive later through responseWhenGetKetQuaTinhToan, so
     * callers must wait before reading the ketqua fields.
     */
    @SuppressLint("NewApi")
    public void fetchKetQuaTinhToan() {
        // The argument order maps inpTongphinam to ketquaTongPhiNamString, inpTongPhi to
        // ketquaTongPhiTheoDinhKyString and inpNgaydaohan to ketquaNgayDaoHanString.
        String js = "javascript:window.Android.responseWhenGetKetQuaTinhToan("
                + "document.getElementById('form1:inpTongphinam').value,"
                + "document.getElementById('form1:inpTongPhi').value," +
                "document.getElementById('form1:inpNgaydaohan').value);";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript(js, null);
        } else {
            mWebView.loadUrl(js);
        }
    }

    /**
     * Clicks the PDF export button, collects the final error messages at once, and five seconds
     * later shows any error on FillOutInformationActivity5 and requests the PDF link.
     */
    @SuppressLint("NewApi")
    public void getLinkFilePDF() {
        String xuatPDFButtonID = "form1:cmdXuatPDF";
        // isType1 selects between the two button ID sets the page uses; the same choice recurs in
        // every method that clicks the calculate button.
        if (!isType1) {
            xuatPDFButtonID = "form1:commandButton1";
        }
        String js = "javascript:document.getElementById('" + xuatPDFButtonID + "').click();";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript(js, null);
        } else {
            mWebView.loadUrl(js);
        }
        // With interval equal to total, the first tick arrives right after start with about 5000
        // ms left, which passes the check below, so fetchFinalError runs once and onFinish follows
        // five seconds later.
        CountDownTimer cdt = new CountDownTimer(5000, 5000) {
            public void onTick(long millisUntilFinished) {
                // Only a tick with more than 3000 ms left triggers the fetch; with this interval
                // no later tick falls in that range.
                if (millisUntilFinished > 3000) {
                    fetchFinalError();
                }
            }

            public void onFinish() {
                // The supplementary error is written first and the general error overwrites it
                // when both are non-empty, so the general message is the one left on screen.
                if (!fillFormErrorNDBHBSString.equals("") && context instanceof FillOutInformationActivity5) {
                    ((FillOutInformationActivity5) context).txtError.setText(fillFormErrorNDBHBSString);
                }
                if (!fillFormErrorString.equals("") && context instanceof FillOutInformationActivity5) {
                    ((FillOutInformationActivity5) context).txtError.setText(fillFormErrorString);
                }
                // Requested even when an error was shown; the link's outerHTML is passed to the
                // activity whatever the error state.
                fetchLinkShowPDF();
            }
        };
        cdt.start();
    }

    /**
     * Fills the customer section, clicks calculate, and two seconds later reads form1:outMsg so
     * responseErrorWhenFillFormKhachHang can report the result.
     */
    @SuppressLint("NewApi")
    public void fillInformKhachHang(boolean NTGBH_LaCaNhan, String HoTenNDBH, String NgaySinhNDBH, boolean GioiTinhNDBH, String HoTenNTGBH, String NgaySinhNTGBH, boolean GioiTinhNTGBH) {
        String tinhToanButtonID = "form1:cmdTinhtoan";
        if (!isType1) {
            tinhToanButtonID = "form1:commandButton3";
        }
        // Booleans become option indexes: NTGBH_LaCaNhan true selects option 0 and false option 2;
        // each gender flag selects option 0 when true and 1 when false.
        String js =
                "javascript:document.getElementById('form1:selNTGBH').getElementsByTagName('option')[" + (NTGBH_LaCaNhan ? 0 : 2) + "].selected  = 'selected';" +
                        "document.getElementById('form1:inpNDBH').value = '" + escapeJs(HoTenNDBH) + "';" +
                        "document.getElementById('form1:selNgaysinhNDBH_calendarInputtext').value='" + escapeJs(NgaySinhNDBH) + "';" +
                        "document.getElementById('form1:selGioitinhNDBH').getElementsByTagName('option')[" + (GioiTinhNDBH ? 0 : 1) + "].selected  = 'selected';" +
                        "document.getElementById('form1:inpNTGBH').value = '" + escapeJs(HoTenNTGBH) + "';" +
                        "document.getElementById('form1:selNgaysinhNTGBH_calendarInputtext').value='" + escapeJs(NgaySinhNTGBH) + "';" +
                        "document.getElementById('form1:selGioitinhNTGBH').getElementsByTagName('option')[" + (GioiTinhNTGBH ? 0 : 1) + "].selected  = 'selected';"
                        + "document.getElementById('" + tinhToanButtonID + "').click();";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript(js, null);
        } else {
            mWebView.loadUrl(js);
        }

        // The two-second delay gives the server time to recalculate before the message element is
        // read; a slower reply would be read while still stale.
        CountDownTimer cdt = new CountDownTimer(2000, 2000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                fetchErrorWhenFillFormKhachHang();
            }
        };
        cdt.start();
    }

    /**
     * Fills the supplementary insured person's name and birth date in the first tab panel, clicks
     * calculate, and reads that panel's message after 2.5 seconds.
     */
    @SuppressLint("NewApi")
    public void fillInformNDBHBoSung(String HoTenNDBHBoSung, String NgaySinhNDBHBoSung) {

        String tinhToanButtonID = "form1:cmdTinhtoan";
        if (!isType1) {
            tinhToanButtonID = "form1:commandButton3";
        }
        String js = "javascript:document.getElementById('form1:panelTabSet1:0:inpHovaTenBs').value = '" + escapeJs(HoTenNDBHBoSung) + "';" +
                "document.getElementById('form1:panelTabSet1:0:selNgaysinhNDBHBs_calendarInputtext').value='" + escapeJs(NgaySinhNDBHBoSung) + "';" +
                "document.getElementById('" + tinhToanButtonID + "').click();";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript(js, null);
        } else {
            mWebView.loadUrl(js);
        }
        CountDownTimer cdt = new CountDownTimer(2500, 2500) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                fetchErrorWhenFillFormNDBHBoSung();
            }
        };
        cdt.start();
    }

    /**
     * Only clicks calculate with the fields already on the page, then reads form1:outMsg after two
     * seconds through responseErrorWhenFillFormDieuKienRieng.
     */
    @SuppressLint("NewApi")
    public void fillInFormDieuKienRieng() {
        String tinhToanButtonID = "form1:cmdTinhtoan";
        if (!isType1) {
            tinhToanButtonID = "form1:commandButton3";
        }
        String js = "javascript:document.getElementById('" + tinhToanButtonID + "').click();";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript(js, null);
        } else {
            mWebView.loadUrl(js);
        }
        CountDownTimer cdt = new CountDownTimer(2000, 2000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                fetchErrorWhenSubmitDieuKienRieng();
            }
        };
        cdt.start();

    }

    /**
     * Builds a product-specific script from selectedProductName; each branch uses only some of the
     * parameters, and the indexes are option positions in the page's select elements, not values.
     */
    @SuppressLint("NewApi")
    public void fillInFormDieuKienBaoHiem(int thoiHanNopPhiIndex, int thoiHanBaoHiemIndex, int dinhKyNopPhiIndex, int chonTuoiDaoHanIndex, int chonTyLeGiaTangSTBHIndex,
                                          int quyenLoiTuVongIndex, int quyenLoiDaoHanIndex, long soTienBaoHiemGoc, long phiBaoHiemDinhKy, long phiBaoHiemDongThemDinhKy) {

        // If selectedProductName matches no branch the script stays empty, nothing is filled, and
        // the error fetch below still runs after two seconds.
        String js = "";
        // This branch sets the base sum and the term and payment-period selects, then clicks
        // cmdTinhtoan whatever isType1 holds.
        if (selectedProductName.equals("AN GIA T\u00c0I L\u1ed8C") || selectedProductName.equals("AN GIA PH\u00c1T L\u1ed8C")) {
            js =
                    "javascript:document.getElementById('form1:inpSotienBHgoc').value='" + soTienBaoHiemGoc + "';" +
                            "document.getElementById('form1:selThoihanBH').getElementsByTagName('option')[" + thoiHanBaoHiemIndex + "].selected  = 'selected';" +
                            "document.getElementById('form1:selPhiBH').getElementsByTagName('option')[" + dinhKyNopPhiIndex + "].selected  = 'selected';"
                            + "document.getElementById('form1:cmdTinhtoan').click();";
        } else if (selectedProductName.equals("AN SINH GI\u00c1O D\u1ee4C")) {
            // Same as the first branch, except selTuoiDH is set from chonTuoiDaoHanIndex instead
            // of the payment-period select.
            js =
                    "javascript:document.getElementById('form1:inpSotienBHgoc').value='" + soTienBaoHiemGoc + "';" +
                            "document.getElementById('form1:selThoihanBH').getElementsByTagName('option')[" + thoiHanBaoHiemIndex + "].selected  = 'selected';" +
                            "document.getElementById('form1:selTuoiDH').getElementsByTagName('option')[" + chonTuoiDaoHanIndex + "].selected  = 'selected';"
                            + "document.getElementById('form1:cmdTinhtoan').click();";
        } else if (selectedProductName.equals("AN PH\u00c1T H\u01afNG GIA") || selectedProductName.equals("AN PH\u00daC GIA L\u1ed8C")) {
            // Also writes the two premium amounts and three more selects, then clicks
            // commandButton3 whatever isType1 holds; longs are written as plain digits, such as
            // 500000000.
            js =
                    "javascript:document.getElementById('form1:inpSotienBHgoc').value='" + soTienBaoHiemGoc + "';" +
                            "document.getElementById('form1:inpPhiBH').value='" + phiBaoHiemDinhKy + "';" +
                            "document.getElementById('form1:inpPhiBHDT').value='" + phiBaoHiemDongThemDinhKy + "';" +
                            "document.getElementById('form1:selThoiHan').getElementsByTagName('option')[" + thoiHanBaoHiemIndex + "].selected  = 'selected';" +
                            "document.getElementById('form1:selPhiBH').getElementsByTagName('option')[" + dinhKyNopPhiIndex + "].selected  = 'selected';" +
                            "document.getElementById('form1:selTyleGTSTBH').getElementsByTagName('option')[" + chonTyLeGiaTangSTBHIndex + "].selected  = 'selected';" +
                            "document.getElementById('form1:selQLTV').getElementsByTagName('option')[" + quyenLoiTuVongIndex + "].selected  = 'selected';"
                            + "document.getElementById('form1:commandButton3').click();";
        } else if (selectedProductName.equals("AN PH\u00c1T TR\u1eccN \u0110\u1edcI")) {
            // Uses thoiHanNopPhiIndex, not thoiHanBaoHiemIndex, for selThoiHan and is the only
            // branch that sets selQuyenLoiDH.
            js =
                    "javascript:document.getElementById('form1:inpSotienBHgoc').value='" + soTienBaoHiemGoc + "';" +
                            "document.getElementById('form1:inpPhiBH').value='" + phiBaoHiemDinhKy + "';" +
                            "document.getElementById('form1:inpPhiBHDT').value='" + phiBaoHiemDongThemDinhKy + "';" +
                            "document.getElementById('form1:selPhiBH').getElementsByTagName('option')[" + dinhKyNopPhiIndex + "].selected  = 'selected';" +
                            "document.getElementById('form1:selTyleGTSTBH').getElementsByTagName('option')[" + chonTyLeGiaTangSTBHIndex + "].selected  = 'selected';" +
                            "document.getElementById('form1:selQLTV').getElementsByTagName('option')[" + quyenLoiTuVongIndex + "].selected  = 'selected';" +
                            "document.getElementById('form1:selQuyenLoiDH').getElementsByTagName('option')[" + quyenLoiDaoHanIndex + "].selected  = 'selected';" +
                            "document.getElementById('form1:selThoiHan').getElementsByTagName('option')[" + thoiHanNopPhiIndex + "].selected  = 'selected';"
                            + "document.getElementById('form1:commandButton3').click();";
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript(js, null);
        } else {
            mWebView.loadUrl(js);
        }

        // After two seconds the message is read and passed through
        // responseErrorWhenFillFormDieuKienBaoHiem to FillOutInformationActivity2.
        CountDownTimer cdt = new CountDownTimer(2000, 2000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                fetchErrorWhenFillFormDieuKienBaoHiem();
            }
        };
        cdt.start();
    }

    /**
     * Reads the term select's options into thoihanbaohiemList; the list is only valid once the
     * bridge callback has run.
     */
    @SuppressLint("NewApi")
    public void fetchThoiHanBaoHiemArrayList() {
        String thoihanbaohiemID = "form1:selThoihanBH";
        // These two products use a term select with a different element ID, so the ID must follow
        // the product name.
        if (selectedProductName.equals("AN PH\u00c1T H\u01afNG GIA") || selectedProductName.equals("AN PH\u00daC GIA L\u1ed8C")) {
            thoihanbaohiemID = "form1:selThoiHan";
        }
        String js = "javascript:window.Android.responseWhenGetThoiHanBaoHiemList(document.getElementById('"
                + thoihanbaohiemID + "').innerHTML);";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript(js, null);
        } else {
            mWebView.loadUrl(js);
        }
    }

    /**
     * Reads the options of form1:selDKR11 into DKR11NDBHList through the bridge.
     */
    @SuppressLint("NewApi")
    public void fetchDKR11NDBHArrayList() {
        String js = "javascript:window.Android.responseWhenGetDKR11NDBHList(document.getElementById('form1:selDKR11').innerHTML);";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript(js, null);
        } else {
            mWebView.loadUrl(js);
        }
    }

    /**
     * Reads the options of form1:selDKR11NTGBH into DKR11NTGBHList through the bridge.
     */
    @SuppressLint("NewApi")
    public void fetchDKR11NTGBHArrayList() {
        String js = "javascript:window.Android.responseWhenGetDKR11NTGBHString(document.getElementById('form1:selDKR11NTGBH').innerHTML);";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript(js, null);
        } else {
            mWebView.loadUrl(js);
        }
    }

    /**
     * Reads form1:outMsg for the customer step; fillInformKhachHang calls it two seconds after
     * clicking calculate.
     */
    @SuppressLint("NewApi")
    public void fetchErrorWhenFillFormKhachHang() {
        String js = "javascript:window.Android.responseErrorWhenFillFormKhachHang(document.getElementById('form1:outMsg').innerHTML);";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript(js, null);
        } else {
            mWebView.loadUrl(js);
        }
    }

    /**
     * Closes the spinner first, then sends the outerHTML of form1:cmdLinkPDF, so the whole anchor
     * markup, not just its URL, reaches the activity.
     */
    @SuppressLint("NewApi")
    public void fetchLinkShowPDF() {
        dismissDialog();
        String js = "javascript:window.Android.responseWhenGetShowPDFUrlString(document.getElementById('form1:cmdLinkPDF').outerHTML);";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript(js, null);
        } else {
            mWebView.loadUrl(js);
        }
    }

    /**
     * Reads the general and the supplementary message containers in one call so both error fields
     * are filled together for getLinkFilePDF.
     */
    @SuppressLint("NewApi")
    public void fetchFinalError() {
        dismissDialog();
        String js = "javascript:window.Android.responseWhenGetFinalErrorString(document.getElementById('form1:outMsg').innerHTML,document.getElementById('form1:panelTabSet1:0:outMsgBs').innerHTML);";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript(js, null);
        } else {
            mWebView.loadUrl(js);
        }
    }

    /**
     * Reads the two login message elements joined by an ampersand; responseWhenGetErrorLogin uses
     * which side is empty to decide success.
     */
    @SuppressLint("NewApi")
    public void fetchErrorWhenLogin() {
        // The evaluateJavascript path is posted to the UI thread, because this runs from a timer
        // created in a bridge callback and WebView calls belong on the UI thread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mWebView.evaluateJavascript("javascript:window.Android.responseWhenGetErrorLogin(document.getElementById('form_chinh:_id113').innerHTML+'&'+document.getElementById('form_chinh:_id55').innerHTML);", null);
                }
            });
        } else {
            mWebView.loadUrl("javascript:window.Android.responseWhenGetErrorLogin(document.getElementById('form_chinh:_id113').innerHTML+'&'+document.getElementById('form_chinh:_id55').innerHTML);");
        }
    }

    /**
     * Reads the supplementary panel's message, which responseErrorWhenFillFormNDBHBoSung passes to
     * FillOutInformationActivity4.
     */
    @SuppressLint("NewApi")
    public void fetchErrorWhenFillFormNDBHBoSung() {
        Log.d("bambi", "bambi fetchErrorWhenFillFormNDBHBoSung");
        String js = "javascript:window.Android.responseErrorWhenFillFormNDBHBoSung(document.getElementById('form1:panelTabSet1:0:outMsgBs').innerHTML);";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript(js, null);
        } else {
            mWebView.loadUrl(js);
        }
    }

    /**
     * Reads form1:outMsg after the insurance-conditions step; fillInFormDieuKienBaoHiem calls it
     * after two seconds.
     */
    @SuppressLint("NewApi")
    public void fetchErrorWhenFillFormDieuKienBaoHiem() {
        String js = "javascript:window.Android.responseErrorWhenFillFormDieuKienBaoHiem(document.getElementById('form1:outMsg').innerHTML);";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript(js, null);
        } else {
            mWebView.loadUrl(js);
        }
    }

    /**
     * Reads form1:outMsg after the special-conditions step and routes it to
     * FillOutInformationActivity3.
     */
    @SuppressLint("NewApi")
    public void fetchErrorWhenSubmitDieuKienRieng() {
        Log.d("bambi", "bambi fetchErrorWhenSubmitDieuKienRieng");
        String js = "javascript:window.Android.responseErrorWhenFillFormDieuKienRieng(document.getElementById('form1:outMsg').innerHTML);";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript(js, null);
        } else {
            mWebView.loadUrl(js);
        }
    }

    /**
     * Reads the value of form1:inpPhiBH into phiBaoHiemDinhKyString; the field updates only after
     * the callback arrives.
     */
    @SuppressLint("NewApi")
    public void fetchPhiBaoHiemDinhKy() {
        String js = "javascript:window.Android.responseWhenGetPhiBaoHiemDinhKyString(document.getElementById('form1:inpPhiBH').value);";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript(js, null);
        } else {
            mWebView.loadUrl(js);
        }
    }

    /**
     * Reads form1:outMsg into fillFormErrorString without notifying any activity.
     */
    @SuppressLint("NewApi")
    public void fetchError() {
        String js = "javascript:window.Android.responseWhenGetErrorString(document.getElementById('form1:outMsg').innerHTML);";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript(js, null);
        } else {
            mWebView.loadUrl(js);
        }
    }

    /**
     * Reads the value of the given element into phiTheoKyString; the ID is inserted as is and must
     * not contain a single quote.
     */
    @SuppressLint("NewApi")
    public void fetchPhiTheoDinhKy(String phiDinhKyHtmlID) {
        String js = "javascript:window.Android.responseWhenGetPhiTheoDinhKyString(document.getElementById('" + phiDinhKyHtmlID + "').value);";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript(js, null);
        } else {
            mWebView.loadUrl(js);
        }
    }

    /**
     * Clicks the supplementary-conditions tab with a synthetic event; the resulting page load
     * closes the spinner after one second through onPageFinished.
     */
    @SuppressLint("NewApi")
    public void clickTabDKBoSung() {
        String js = "javascript:(function(){l=document.getElementById('form1:panelTabSet1:0.1');e=document.createEvent('HTMLEvents');e.initEvent('click',true,true);l.dispatchEvent(e);})()";
        // Set before the click so the page load it triggers takes the didLoadFillFormPage branch.
        didLoadFillFormPage = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript(js, null);
        } else {
            mWebView.loadUrl(js);
        }
    }

    /**
     * Selects the employee at the given option index in form1:selDaily, then closes the current
     * activity through finishSearchingActivity.
     */
    @SuppressLint("NewApi")
    public void selectNhanVien(int nhanvienIndex) {
        String js = "javascript:document.getElementById('form1:selDaily').getElementsByTagName('option')["
                + nhanvienIndex + "].selected  = 'selected';javascript:window.Android.finishSearchingActivity();";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript(js, null);
        } else {
            mWebView.loadUrl(js);
        }
    }

    /**
     * Writes the base sum, clicks calculate, and, when the current screen is
     * FillOutInformationActivity2, hands off to its adapter to show the premium and error later.
     */
    @SuppressLint("NewApi")
    public void fillSoTienBaoHiemGoc(long soTienBaoHiemGoc) {
        String tinhToanButtonID = "form1:cmdTinhtoan";
        if (!isType1) {
            tinhToanButtonID = "form1:commandButton3";
        }
        String js = "javascript:document.getElementById('form1:inpSotienBHgoc').value='" + soTienBaoHiemGoc + "';" + "document.getElementById('" + tinhToanButtonID + "').click();";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript(js, null);
        } else {
            mWebView.loadUrl(js);
        }
        if (context instanceof FillOutInformationActivity2) {
            ((FillOutInformationActivity2) context).adapterELV.showPhiBaoHiemDinhKyVaErrorAfter2s();
        }

    }

    /**
     * Writes one escaped value into the given element and clicks calculate; no result is read back
     * here.
     */
    @SuppressLint("NewApi")
    public void fillEditText(String value, String htmlID) {
        String tinhToanButtonID = "form1:cmdTinhtoan";
        if (!isType1) {
            tinhToanButtonID = "form1:commandButton3";
        }
        String js = "javascript:document.getElementById('" + htmlID + "').value='" + escapeJs(value) + "';" + "document.getElementById('" + tinhToanButtonID + "').click();";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript(js, null);
        } else {
            mWebView.loadUrl(js);
        }
    }

    /**
     * Writes a periodic-premium value into a special-conditions field and clicks calculate;
     * FillOutInformationActivity3's adapter then reads phiDinhKyHtmlID back into edt_ToAffect.
     */
    @SuppressLint("NewApi")
    public void fillPhiTheoDinhKyTabDieuKienRieng(String phiTheoDinhKy, String dkrHtmlID, String phiDinhKyHtmlID, EditText edt_ToAffect) {
        String tinhToanButtonID = "form1:cmdTinhtoan";
        if (!isType1) {
            tinhToanButtonID = "form1:commandButton3";
        }
        String js = "javascript:document.getElementById('" + dkrHtmlID + "').value='" + escapeJs(phiTheoDinhKy) + "';" + "document.getElementById('" + tinhToanButtonID + "').click();";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript(js, null);
        } else {
            mWebView.loadUrl(js);
        }

        if (context instanceof FillOutInformationActivity3) {
            ((FillOutInformationActivity3) context).adapterELV.showPhiTheoDinhKyAfter2s(edt_ToAffect, phiDinhKyHtmlID);
        }
    }

    /**
     * Same steps as fillPhiTheoDinhKyTabDieuKienRieng for the supplementary tab; the follow-up
     * only runs when the current screen is FillOutInformationActivity4.
     */
    @SuppressLint("NewApi")
    public void fillPhiTheoDinhKyTabBHBoSung(String phiTheoDinhKy, String dkrHtmlID, String phiDinhKyHtmlID, EditText edt_ToAffect) {
        String tinhToanButtonID = "form1:cmdTinhtoan";
        if (!isType1) {
            tinhToanButtonID = "form1:commandButton3";
        }
        String js = "javascript:document.getElementById('" + dkrHtmlID + "').value='" + escapeJs(phiTheoDinhKy) + "';" + "document.getElementById('" + tinhToanButtonID + "').click();";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript(js, null);
        } else {
            mWebView.loadUrl(js);
        }
        if (context instanceof FillOutInformationActivity4) {
            ((FillOutInformationActivity4) context).adapterELV.showPhiTheoDinhKyAfter2s(edt_ToAffect, phiDinhKyHtmlID);
        }
    }

    /**
     * Picks an option by index in a special-conditions select and clicks calculate, then lets
     * FillOutInformationActivity3's adapter refresh edt_ToAffect.
     */
    @SuppressLint("NewApi")
    public void fillPhiTheoDinhKyTabDieuKienRiengSpinner(int spinnerIndex, String spinnerHtmlID, String phiDinhKyHtmlID, EditText edt_ToAffect) {
        String tinhToanButtonID = "form1:cmdTinhtoan";
        if (!isType1) {
            tinhToanButtonID = "form1:commandButton3";
        }
        String js = "javascript:document.getElementById('" + spinnerHtmlID + "').getElementsByTagName('option')["
                + spinnerIndex + "].selected  = 'selected';" + "document.getElementById('" + tinhToanButtonID + "').click();";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript(js, null);
        } else {
            mWebView.loadUrl(js);
        }

        if (context instanceof FillOutInformationActivity3) {
            ((FillOutInformationActivity3) context).adapterELV.showPhiTheoDinhKyAfter2s(edt_ToAffect, phiDinhKyHtmlID);
        }
    }

    /**
     * Spinner version for the supplementary tab; only FillOutInformationActivity4 receives the
     * follow-up.
     */
    @SuppressLint("NewApi")
    public void fillPhiTheoDinhKySpinnerTabBHBoSung(int spinnerIndex, String spinnerHtmlID, String phiDinhKyHtmlID, EditText edt_ToAffect) {
        String tinhToanButtonID = "form1:cmdTinhtoan";
        if (!isType1) {
            tinhToanButtonID = "form1:commandButton3";
        }
        String js = "javascript:document.getElementById('" + spinnerHtmlID + "').getElementsByTagName('option')["
                + spinnerIndex + "].selected  = 'selected';" + "document.getElementById('" + tinhToanButtonID + "').click();";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript(js, null);
        } else {
            mWebView.loadUrl(js);
        }
        if (context instanceof FillOutInformationActivity4) {
            ((FillOutInformationActivity4) context).adapterELV.showPhiTheoDinhKyAfter2s(edt_ToAffect, phiDinhKyHtmlID);
        }
    }

    // Extracts the option texts from the innerHTML of a select element
    public ArrayList<String> splitInnerHTMLToArrayList(String nhanvienListString) {
        ArrayList<String> spinnerArray = new ArrayList<String>();
        // Splitting on a quote followed by > leaves the markup before the first option text in
        // piece 0, which is skipped; for '<option value="A">One</option><option
        // value="B">Two</option>' the result is One and Two, and an empty string yields an empty
        // list.
        String[] splitedStrings = nhanvienListString.split("\">");
        for (int i = 1; i < splitedStrings.length; i++) {
            String nhanvienName = splitedStrings[i].split("</")[0];
            spinnerArray.add(nhanvienName);
        }
        return spinnerArray;
    }

    /**
     * Element IDs of the product menu links, passed to selectProducts to open each product's form.
     */
    public static class Products {
        public static String AnGiaTaiLoc = "form_chinh:menuBar:sp:a14:link";
        public static String AnSinhGiaoDuc = "form_chinh:menuBar:sp:dv:link";
        public static String AnGiaPhatLoc = "form_chinh:menuBar:sp:a27:link";
        public static String AnPhatHungGia = "form_chinh:menuBar:sp:auvl:link";
        public static String AnPhucGiaLoc = "form_chinh:menuBar:sp:nauvl02:link";
        public static String AnHuongDienVien = "form_chinh:menuBar:sp:d2:link";
    }

    /**
     * Bridge object registered as window.Android. Its annotated methods run on a WebView
     * background thread, so any UI work in them is posted with runOnUiThread.
     */
    class MyJavaScriptInterface {

        /**
         * Fields set by these callbacks are written on the bridge thread and read elsewhere later;
         * there is no signal that a value has arrived.
         */
        @JavascriptInterface
        @SuppressWarnings("unused")
        public void responseWhenGetThoiHanBaoHiemList(String input) {
            thoihanbaohiemList = splitInnerHTMLToArrayList(input);
        }

        @JavascriptInterface
        @SuppressWarnings("unused")
        public void responseWhenGetDKR11NDBHList(String input) {
            DKR11NDBHList = splitInnerHTMLToArrayList(input);
        }

        @JavascriptInterface
        @SuppressWarnings("unused")
        public void responseWhenGetDKR11NTGBHString(String input) {
            DKR11NTGBHList = splitInnerHTMLToArrayList(input);
        }

        @JavascriptInterface
        @SuppressWarnings("unused")
        public void responseWhenGetPhiBaoHiemDinhKyString(String input) {
            phiBaoHiemDinhKyString = input;
        }

        @JavascriptInterface
        @SuppressWarnings("unused")
        public void responseWhenGetPhiTheoDinhKyString(String input) {
            phiTheoKyString = input;
        }

        /**
         * Receives the three values in the order fetchKetQuaTinhToan passes them.
         */
        @JavascriptInterface
        @SuppressWarnings("unused")
        public void responseWhenGetKetQuaTinhToan(String input1, String input2, String input3) {
            ketquaTongPhiNamString = input1;
            ketquaTongPhiTheoDinhKyString = input2;
            ketquaNgayDaoHanString = input3;
        }

        /**
         * Called by the login script right after the submit click; the one-second wait gives the
         * page time to show its messages before they are read.
         */
        @JavascriptInterface
        @SuppressWarnings("unused")
        public void responseAfterLogin() {
            CountDownTimer cdt = new CountDownTimer(1000, 1000) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    fetchErrorWhenLogin();
                    dismissDialog();
                }
            };
            cdt.start();
        }

        /**
         * Finishes the current activity and plays the back transition; selectNhanVien uses it to
         * leave the search screen after choosing an employee.
         */
        @JavascriptInterface
        @SuppressWarnings("unused")
        public void finishSearchingActivity() {
            ((Activity) context).finish();
            ((Activity) context).overridePendingTransition(R.anim.anim_in_back, R.anim.anim_out_back);
        }

        /**
         * Stores both messages; getLinkFilePDF reads them when its five-second timer ends.
         */
        @JavascriptInterface
        @SuppressWarnings("unused")
        public void responseWhenGetFinalErrorString(String errorGeneral, String errorDKBSung) {
            fillFormErrorString = errorGeneral;
            fillFormErrorNDBHBSString = errorDKBSung;


        }

        /**
         * Expects the two element texts joined by an ampersand: a non-empty first part means the
         * login went through, otherwise the second part is the message to show.
         */
        @JavascriptInterface
        @SuppressWarnings("unused")
        public void responseWhenGetErrorLogin(String input) {
            // Limit -1 keeps trailing empty parts, so an input like Welcome& gives two elements
            // and &Wrong gives an empty first part and Wrong.
            String[] splitedStrings = input.split("&", -1);
            if (!splitedStrings[0].equals("")) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Assumes context is LoginActivity; the username and password are taken
                        // from its fields and written to private preferences before moving on.
                        SharedPreferences preferences = context.getSharedPreferences("bambiPreferences",
                                Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("username", ((LoginActivity) context).edtUsername.getText().toString());
                        editor.putString("password", ((LoginActivity) context).edtPassword.getText().toString());
                        editor.commit();
                        // After saving, the product selection screen opens with the forward
                        // animation.
                        Intent myIntent = new Intent(context, SelectProductsActivity.class);
                        ((Activity) context).startActivity(myIntent);
                        ((Activity) context).overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                    }
                });
            } else {
                // A message containing no ampersand leaves only one element, so index 1 would be
                // out of range here.
                Toast.makeText(context, splitedStrings[1], 500).show();
            }
        }

        /**
         * Parses the employee list, starts FillOutInformationActivity on the UI thread, and
         * finishes the current activity.
         */
        @JavascriptInterface
        @SuppressWarnings("unused")
        public void responseWhenSelectProduct(String input) {
            nhanvienList = splitInnerHTMLToArrayList(input);
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent myIntent = new Intent(context, FillOutInformationActivity.class);
                    ((Activity) context).startActivity(myIntent);
                    ((Activity) context).overridePendingTransition(R.anim.anim_in, R.anim.anim_out);

                }
            });
            ((Activity) context).finish();
        }

        /**
         * Passes the PDF link markup only when FillOutInformationActivity5 is in front; otherwise
         * the result is dropped.
         */
        @JavascriptInterface
        @SuppressWarnings("unused")
        public void responseWhenGetShowPDFUrlString(String showPDFUrl) {
            if (context instanceof FillOutInformationActivity5) {
                ((FillOutInformationActivity5) context).afterGetLinkPDF_ShowInWebviewActivity(showPDFUrl);
            }
        }

        @JavascriptInterface
        @SuppressWarnings("unused")
        public void responseWhenGetErrorString(String input) {
            fillFormErrorString = input;
        }

        /**
         * Keeps the message in fillFormErrorString and forwards it to FillOutInformationActivity
         * when that screen is current.
         */
        @JavascriptInterface
        @SuppressWarnings("unused")
        public void responseErrorWhenFillFormKhachHang(String input) {
            fillFormErrorString = input;
            if (context instanceof FillOutInformationActivity) {
                ((FillOutInformationActivity) context).afterFillFormKhachHang(input);
            }
        }

        /**
         * Keeps the supplementary message separately from the general one, as getLinkFilePDF
         * expects.
         */
        @JavascriptInterface
        @SuppressWarnings("unused")
        public void responseErrorWhenFillFormNDBHBoSung(String input) {
            fillFormErrorNDBHBSString = input;
            if (context instanceof FillOutInformationActivity4) {
                ((FillOutInformationActivity4) context).afterFillFormNDBHBoSung(input);
            }
        }

        /**
         * Shares fillFormErrorString with the other steps, so each step's message overwrites the
         * previous one.
         */
        @JavascriptInterface
        @SuppressWarnings("unused")
        public void responseErrorWhenFillFormDieuKienBaoHiem(String input) {
            fillFormErrorString = input;
            if (context instanceof FillOutInformationActivity2) {
                ((FillOutInformationActivity2) context).afterFillFormDieuKienBaoHiem(input);
            }
        }

        /**
         * Forwards the special-conditions message to FillOutInformationActivity3 when that screen
         * is current.
         */
        @JavascriptInterface
        @SuppressWarnings("unused")
        public void responseErrorWhenFillFormDieuKienRieng(String input) {
            fillFormErrorString = input;
            if (context instanceof FillOutInformationActivity3) {
                ((FillOutInformationActivity3) context).afterSubmitDieuKienRieng(input);
            }
        }

    }
}
