package com.bribevo.MHBH;

public final class R {

    public static final class anim {
        public static final int anim_in = 2130968576;
        public static final int anim_in_back = 2130968577;
        public static final int anim_out = 2130968578;
        public static final int anim_out_back = 2130968579;
    }

    public static final class array {
        public static final int dieukienrieng11_array = 2131296256;
        public static final int dieukienrieng17_array = 2131296257;
        public static final int dieukienrieng89_array = 2131296258;
        public static final int dieukienrieng8_array = 2131296259;
        public static final int dinhkynopphi_array = 2131296260;
        public static final int quyenloidaohan_array = 2131296261;
        public static final int quyenloituvong_array = 2131296262;
        public static final int thoihannopphi_array = 2131296263;
        public static final int tuoidaohan_array = 2131296264;
        public static final int tylegiatangSTBH_array = 2131296265;
    }

    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adSizes = 2130771969;
        public static final int adUnitId = 2130771970;
        public static final int circleCrop = 2130771973;
        public static final int imageAspectRatio = 2130771972;
        public static final int imageAspectRatioAdjust = 2130771971;
    }

    public static final class color {
        public static final int common_action_bar_splitter = 2131361792;
        public static final int common_signin_btn_dark_text_default = 2131361793;
        public static final int common_signin_btn_dark_text_disabled = 2131361794;
        public static final int common_signin_btn_dark_text_focused = 2131361795;
        public static final int common_signin_btn_dark_text_pressed = 2131361796;
        public static final int common_signin_btn_default_background = 2131361797;
        public static final int common_signin_btn_light_text_default = 2131361798;
        public static final int common_signin_btn_light_text_disabled = 2131361799;
        public static final int common_signin_btn_light_text_focused = 2131361800;
        public static final int common_signin_btn_light_text_pressed = 2131361801;
        public static final int common_signin_btn_text_dark = 2131361803;
        public static final int common_signin_btn_text_light = 2131361804;
        public static final int transparent = 2131361802;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131230720;
        public static final int activity_vertical_margin = 2131230721;
    }

    public static final class drawable {
        public static final int back_button = 2130837504;
        public static final int background = 2130837505;
        public static final int child_style = 2130837506;
        public static final int common_full_open_on_phone = 2130837507;
        public static final int common_ic_googleplayservices = 2130837508;
        public static final int common_signin_btn_icon_dark = 2130837509;
        public static final int common_signin_btn_icon_disabled_dark = 2130837510;
        public static final int common_signin_btn_icon_disabled_focus_dark = 2130837511;
        public static final int common_signin_btn_icon_disabled_focus_light = 2130837512;
        public static final int common_signin_btn_icon_disabled_light = 2130837513;
        public static final int common_signin_btn_icon_focus_dark = 2130837514;
        public static final int common_signin_btn_icon_focus_light = 2130837515;
        public static final int common_signin_btn_icon_light = 2130837516;
        public static final int common_signin_btn_icon_normal_dark = 2130837517;
        public static final int common_signin_btn_icon_normal_light = 2130837518;
        public static final int common_signin_btn_icon_pressed_dark = 2130837519;
        public static final int common_signin_btn_icon_pressed_light = 2130837520;
        public static final int common_signin_btn_text_dark = 2130837521;
        public static final int common_signin_btn_text_disabled_dark = 2130837522;
        public static final int common_signin_btn_text_disabled_focus_dark = 2130837523;
        public static final int common_signin_btn_text_disabled_focus_light = 2130837524;
        public static final int common_signin_btn_text_disabled_light = 2130837525;
        public static final int common_signin_btn_text_focus_dark = 2130837526;
        public static final int common_signin_btn_text_focus_light = 2130837527;
        public static final int common_signin_btn_text_light = 2130837528;
        public static final int common_signin_btn_text_normal_dark = 2130837529;
        public static final int common_signin_btn_text_normal_light = 2130837530;
        public static final int common_signin_btn_text_pressed_dark = 2130837531;
        public static final int common_signin_btn_text_pressed_light = 2130837532;
        public static final int donescene_btn_huybo = 2130837533;
        public static final int donescene_btn_tinhtoan = 2130837534;
        public static final int donescene_btn_xuatfiletienganh = 2130837535;
        public static final int donescene_btn_xuatfiletiengviet = 2130837536;
        public static final int donescene_checked_icon = 2130837537;
        public static final int edt_background = 2130837538;
        public static final int edt_background_gray = 2130837539;
        public static final int group_style = 2130837540;
        public static final int ic_launcher = 2130837541;
        public static final int ic_plusone_medium_off_client = 2130837542;
        public static final int ic_plusone_small_off_client = 2130837543;
        public static final int ic_plusone_standard_off_client = 2130837544;
        public static final int ic_plusone_tall_off_client = 2130837545;
        public static final int logo = 2130837546;
        public static final int muitenquaphai = 2130837547;
        public static final int nutdo = 2130837548;
        public static final int nuttrang = 2130837549;
        public static final int nutxanh = 2130837550;
        public static final int search = 2130837551;
        public static final int selectscene_btn1 = 2130837552;
        public static final int selectscene_btn2 = 2130837553;
        public static final int selectscene_btn3 = 2130837554;
        public static final int selectscene_btn4 = 2130837555;
        public static final int selectscene_btn5 = 2130837556;
        public static final int selectscene_btn6 = 2130837557;
    }

    public static final class id {
        public static final int LinearLayout1 = 2131558404;
        public static final int RelativeLayout1 = 2131558540;
        public static final int action_settings = 2131558560;
        public static final int adView = 2131558410;
        public static final int adjust_height = 2131558400;
        public static final int adjust_width = 2131558401;
        public static final int buttonAnGiaPhatLoc = 2131558551;
        public static final int buttonAnGiaTaiLoc = 2131558547;
        public static final int buttonAnPhatHungGia = 2131558553;
        public static final int buttonAnPhatTronDoi = 2131558557;
        public static final int buttonAnPhucGiaLoc = 2131558555;
        public static final int buttonAnSinhGiaoDuc = 2131558549;
        public static final int buttonBack = 2131558405;
        public static final int buttonInTrang = 2131558411;
        public static final int buttonSubmit = 2131558544;
        public static final int buttonTiepTuc = 2131558409;
        public static final int buttonXoaTrang = 2131558412;
        public static final int editPhiBaoHiemDinhKy = 2131558443;
        public static final int editPhiBaoHiemDongthemDinhKy = 2131558447;
        public static final int editSoTienBaoHiemGoc = 2131558439;
        public static final int editTextHoTenNDBH = 2131558420;
        public static final int editTextHoTenNDBHBoSung = 2131558524;
        public static final int editTextHoTenNTGBH = 2131558427;
        public static final int editTextPassword = 2131558543;
        public static final int editTextUserName = 2131558542;
        public static final int editText_search = 2131558415;
        public static final int edtChonNgaySinhNDBH = 2131558422;
        public static final int edtChonNgaySinhNDBHBoSung = 2131558525;
        public static final int edtChonNgaySinhNTGBH = 2131558429;
        public static final int edtDKR11Phi = 2131558474;
        public static final int edtDKR12 = 2131558478;
        public static final int edtDKR12Phi = 2131558481;
        public static final int edtDKR13 = 2131558485;
        public static final int edtDKR13Phi = 2131558488;
        public static final int edtDKR14 = 2131558492;
        public static final int edtDKR14Phi = 2131558495;
        public static final int edtDKR15 = 2131558499;
        public static final int edtDKR15Phi = 2131558502;
        public static final int edtDKR16 = 2131558506;
        public static final int edtDKR16Phi = 2131558509;
        public static final int edtDKR17Phi = 2131558516;
        public static final int edtDKR5 = 2131558457;
        public static final int edtDKR5Phi = 2131558460;
        public static final int edtDKR7 = 2131558464;
        public static final int edtDKR7Phi = 2131558467;
        public static final int edtDKR89Phi = 2131558522;
        public static final int edtDKR8Phi = 2131558532;
        public static final int edtPhiPhuTroi = 2131558454;
        public static final int expandableListView1 = 2131558408;
        public static final int imageView1 = 2131558541;
        public static final int imageView2dsa1 = 2131558545;
        public static final int layoutDKR11 = 2131558469;
        public static final int layoutDKR11Phi = 2131558472;
        public static final int layoutDKR12 = 2131558476;
        public static final int layoutDKR12Phi = 2131558479;
        public static final int layoutDKR13 = 2131558483;
        public static final int layoutDKR13Phi = 2131558486;
        public static final int layoutDKR14 = 2131558490;
        public static final int layoutDKR14Phi = 2131558493;
        public static final int layoutDKR15 = 2131558497;
        public static final int layoutDKR15Phi = 2131558500;
        public static final int layoutDKR16 = 2131558504;
        public static final int layoutDKR16Phi = 2131558507;
        public static final int layoutDKR17 = 2131558511;
        public static final int layoutDKR17Phi = 2131558514;
        public static final int layoutDKR5 = 2131558455;
        public static final int layoutDKR5Phi = 2131558458;
        public static final int layoutDKR7 = 2131558462;
        public static final int layoutDKR7Phi = 2131558465;
        public static final int layoutDKR8 = 2131558528;
        public static final int layoutDKR89 = 2131558517;
        public static final int layoutDKR89Phi = 2131558520;
        public static final int layoutDKR8Phi = 2131558530;
        public static final int layoutPhiPhuTroi = 2131558452;
        public static final int layout_nguoithamgiabaohiem = 2131558425;
        public static final int line = 2131558538;
        public static final int lineDKR11Phi = 2131558475;
        public static final int lineDKR12Phi = 2131558482;
        public static final int lineDKR13Phi = 2131558489;
        public static final int lineDKR14Phi = 2131558496;
        public static final int lineDKR15Phi = 2131558503;
        public static final int lineDKR16Phi = 2131558510;
        public static final int lineDKR5Phi = 2131558461;
        public static final int lineDKR7Phi = 2131558468;
        public static final int lineDKR89Phi = 2131558523;
        public static final int none = 2131558402;
        public static final int relative1 = 2131558536;
        public static final int scrollView1 = 2131558413;
        public static final int scrollViewTab2 = 2131558416;
        public static final int spinnerChonTuoiDaoHan = 2131558441;
        public static final int spinnerChonTyLePhanTramSTBH = 2131558445;
        public static final int spinnerDKR11 = 2131558471;
        public static final int spinnerDKR17 = 2131558513;
        public static final int spinnerDKR8 = 2131558529;
        public static final int spinnerDKR89 = 2131558519;
        public static final int spinnerDinhKyNopPhi = 2131558433;
        public static final int spinnerQuyenLoiDaoHan = 2131558451;
        public static final int spinnerQuyenLoiTuVong = 2131558449;
        public static final int spinnerThoiHanBaoHiem = 2131558437;
        public static final int spinnerThoiHanNopPhi = 2131558435;
        public static final int textView1 = 2131558559;
        public static final int textView2 = 2131558419;
        public static final int textView3 = 2131558421;
        public static final int textView4 = 2131558426;
        public static final int textView5 = 2131558428;
        public static final int textViewTitle = 2131558546;
        public static final int toggleButtonGioiTinhNDBH = 2131558424;
        public static final int toggleButtonGioiTinhNTGBH = 2131558431;
        public static final int toggleButtonNDBHBoSung = 2131558527;
        public static final int toggleButtonNTGBHCaNhan = 2131558418;
        public static final int txtChonTuoiDaoHan = 2131558440;
        public static final int txtChonTyLePhanTramSTBH = 2131558444;
        public static final int txtDKR11 = 2131558470;
        public static final int txtDKR11Phi = 2131558473;
        public static final int txtDKR12 = 2131558477;
        public static final int txtDKR12Phi = 2131558480;
        public static final int txtDKR13 = 2131558484;
        public static final int txtDKR13Phi = 2131558487;
        public static final int txtDKR14 = 2131558491;
        public static final int txtDKR14Phi = 2131558494;
        public static final int txtDKR15 = 2131558498;
        public static final int txtDKR15Phi = 2131558501;
        public static final int txtDKR16 = 2131558505;
        public static final int txtDKR16Phi = 2131558508;
        public static final int txtDKR17 = 2131558512;
        public static final int txtDKR17Phi = 2131558515;
        public static final int txtDKR5 = 2131558456;
        public static final int txtDKR5Phi = 2131558459;
        public static final int txtDKR7 = 2131558463;
        public static final int txtDKR7Phi = 2131558466;
        public static final int txtDKR89 = 2131558518;
        public static final int txtDKR89Phi = 2131558521;
        public static final int txtDKR8Phi = 2131558531;
        public static final int txtDinhKyNopPhi = 2131558432;
        public static final int txtError = 2131558407;
        public static final int txtGioiTinhNDBH = 2131558423;
        public static final int txtGioiTinhNDBHBoSung = 2131558526;
        public static final int txtGioiTinhNTGBH = 2131558430;
        public static final int txtNTGBHCaNhan = 2131558417;
        public static final int txtNgayDaoHan = 2131558535;
        public static final int txtNhanVien = 2131558414;
        public static final int txtNumber1 = 2131558548;
        public static final int txtNumber2 = 2131558550;
        public static final int txtNumber3 = 2131558552;
        public static final int txtNumber4 = 2131558554;
        public static final int txtNumber5 = 2131558556;
        public static final int txtNumber6 = 2131558558;
        public static final int txtPhiBaoHiemDinhKy = 2131558442;
        public static final int txtPhiBaoHiemDongthemDinhKy = 2131558446;
        public static final int txtPhiPhuTroi = 2131558453;
        public static final int txtProduct = 2131558406;
        public static final int txtQuyenLoiDaoHan = 2131558450;
        public static final int txtQuyenLoiTuVong = 2131558448;
        public static final int txtSoTienBaoHiemGoc = 2131558438;
        public static final int txtTabName = 2131558539;
        public static final int txtTabNumber = 2131558537;
        public static final int txtThoiHanBaoHiem = 2131558436;
        public static final int txtThoiHanNopPhi = 2131558434;
        public static final int txtTongPhiNam = 2131558534;
        public static final int txtTongPhiTheoDinhKy = 2131558533;
        public static final int webView1 = 2131558403;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131427328;
    }

    public static final class layout {
        public static final int activity_web_view = 2130903040;
        public static final int fill_information = 2130903041;
        public static final int ketquatinhtoan = 2130903042;
        public static final int list_child_tab1 = 2130903043;
        public static final int list_child_tab2 = 2130903044;
        public static final int list_child_tab3 = 2130903045;
        public static final int list_child_tab4 = 2130903046;
        public static final int list_child_tab5 = 2130903047;
        public static final int list_child_tab6 = 2130903048;
        public static final int list_child_tab7 = 2130903049;
        public static final int list_group = 2130903050;
        public static final int login = 2130903051;
        public static final int search_nhanvien = 2130903052;
        public static final int select_product = 2130903053;
        public static final int spinner_dropdown_item = 2130903054;
        public static final int splashscene = 2130903055;
    }

    public static final class menu {
        public static final int main = 2131492864;
        public static final int search_nhan_vien = 2131492865;
    }

    public static final class raw {
        public static final int gtm_analytics = 2131034112;
    }

    public static final class string {
        public static final int accept = 2131099679;
        public static final int action_settings = 2131099680;
        public static final int app_name = 2131099681;
        public static final int common_android_wear_notification_needs_update_text = 2131099648;
        public static final int common_android_wear_update_text = 2131099649;
        public static final int common_android_wear_update_title = 2131099650;
        public static final int common_google_play_services_enable_button = 2131099651;
        public static final int common_google_play_services_enable_text = 2131099652;
        public static final int common_google_play_services_enable_title = 2131099653;
        public static final int common_google_play_services_error_notification_requested_by_msg = 2131099654;
        public static final int common_google_play_services_install_button = 2131099655;
        public static final int common_google_play_services_install_text_phone = 2131099656;
        public static final int common_google_play_services_install_text_tablet = 2131099657;
        public static final int common_google_play_services_install_title = 2131099658;
        public static final int common_google_play_services_invalid_account_text = 2131099659;
        public static final int common_google_play_services_invalid_account_title = 2131099660;
        public static final int common_google_play_services_needs_enabling_title = 2131099661;
        public static final int common_google_play_services_network_error_text = 2131099662;
        public static final int common_google_play_services_network_error_title = 2131099663;
        public static final int common_google_play_services_notification_needs_installation_title = 2131099664;
        public static final int common_google_play_services_notification_needs_update_title = 2131099665;
        public static final int common_google_play_services_notification_ticker = 2131099666;
        public static final int common_google_play_services_sign_in_failed_text = 2131099667;
        public static final int common_google_play_services_sign_in_failed_title = 2131099668;
        public static final int common_google_play_services_unknown_issue = 2131099669;
        public static final int common_google_play_services_unsupported_text = 2131099670;
        public static final int common_google_play_services_unsupported_title = 2131099671;
        public static final int common_google_play_services_update_button = 2131099672;
        public static final int common_google_play_services_update_text = 2131099673;
        public static final int common_google_play_services_update_title = 2131099674;
        public static final int common_open_on_phone = 2131099675;
        public static final int common_signin_button_text = 2131099676;
        public static final int common_signin_button_text_long = 2131099677;
        public static final int commono_google_play_services_api_unavailable_text = 2131099678;
        public static final int create_calendar_message = 2131099682;
        public static final int create_calendar_title = 2131099683;
        public static final int decline = 2131099684;
        public static final int hello_world = 2131099685;
        public static final int store_picture_message = 2131099686;
        public static final int store_picture_title = 2131099687;
        public static final int title_activity_search_nhan_vien = 2131099688;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131165184;
        public static final int AppTheme = 2131165185;
        public static final int CustomAlertDialogStyle = 2131165186;
        public static final int MyTheme = 2131165187;
        public static final int Theme_IAPTheme = 2131165188;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = {com.bribevo.MHBH.R.attr.adSize, com.bribevo.MHBH.R.attr.adSizes, com.bribevo.MHBH.R.attr.adUnitId};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] LoadingImageView = {com.bribevo.MHBH.R.attr.imageAspectRatioAdjust, com.bribevo.MHBH.R.attr.imageAspectRatio, com.bribevo.MHBH.R.attr.circleCrop};
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
    }
}
