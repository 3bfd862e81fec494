package com.fenvolin.jalbelor.income;

public final class R
{

    public R()
    {
    }

    public static final class anim
    {

        public static final int dialog_animation_in = 1426128896;
        public static final int dialog_animation_out = 1426128897;
        public static final int fade_in = 1426128898;
        public static final int fade_out = 1426128899;
        public static final int in_lefttoright = 1426128900;
        public static final int menu_animation_in = 1426128901;
        public static final int menu_animation_out = 1426128902;
        public static final int out_righttoleft = 1426128903;
        public static final int push_bottom_in = 1426128904;
        public static final int push_bottom_out = 1426128905;
        public static final int push_left_in = 1426128906;
        public static final int push_right_out = 1426128907;

        public anim()
        {
        }
    }

    public static final class color
    {

        public static final int add_picture_bg_color = 1426194432;
        public static final int app_pop_line_color = 1426194433;
        public static final int black = 1426194434;
        public static final int contents_text = 1426194435;
        public static final int dark = 1426194436;
        public static final int green = 1426194437;
        public static final int half_transparent_bg = 1426194438;
        public static final int income_font_color_green = 1426194439;
        public static final int income_toother_press = 1426194440;
        public static final int main_page_mask = 1426194441;
        public static final int nocolor = 1426194442;
        public static final int pager_tab_text_color_selector = 1426194443;
        public static final int possible_result_points = 1426194444;
        public static final int pressed_overlay = 1426194445;
        public static final int red = 1426194446;
        public static final int result_points = 1426194447;
        public static final int result_view = 1426194448;
        public static final int text_accent = 1426194449;
        public static final int text_accent_pressed_white = 1426194450;
        public static final int text_black = 1426194451;
        public static final int text_white = 1426194452;
        public static final int textview = 1426194453;
        public static final int transparent = 1426194454;
        public static final int ui_comp_tv_color = 1426194455;
        public static final int viewfinder_frame = 1426194456;
        public static final int viewfinder_laser = 1426194457;
        public static final int viewfinder_mask = 1426194458;
        public static final int wd_background_color_gray = 1426194459;
        public static final int wd_color_101 = 1426194460;
        public static final int wd_color_102 = 1426194461;
        public static final int wd_color_103 = 1426194462;
        public static final int wd_color_201 = 1426194463;
        public static final int wd_color_202 = 1426194464;
        public static final int wd_color_203 = 1426194465;
        public static final int wd_color_204 = 1426194466;
        public static final int wd_color_205 = 1426194467;
        public static final int wd_color_301 = 1426194468;
        public static final int wd_color_302 = 1426194469;
        public static final int wd_color_303 = 1426194470;
        public static final int wd_color_304 = 1426194471;
        public static final int wd_color_305 = 1426194472;
        public static final int wd_color_306 = 1426194473;
        public static final int wd_color_307 = 1426194474;
        public static final int wd_color_form = 1426194475;
        public static final int wd_color_tele = 1426194476;
        public static final int wd_font_btn_color_red = 1426194477;
        public static final int wd_font_color_black = 1426194478;
        public static final int wd_font_color_black222222 = 1426194479;
        public static final int wd_font_color_black30 = 1426194480;
        public static final int wd_font_color_black54 = 1426194481;
        public static final int wd_font_color_black737373 = 1426194482;
        public static final int wd_font_color_black80 = 1426194483;
        public static final int wd_font_color_black87 = 1426194484;
        public static final int wd_font_color_black90 = 1426194485;
        public static final int wd_font_color_disable = 1426194486;
        public static final int wd_font_color_gray = 1426194487;
        public static final int wd_font_color_red = 1426194488;
        public static final int wd_font_color_white60 = 1426194489;
        public static final int wd_green_color = 1426194490;
        public static final int wd_main_bg_color = 1426194491;
        public static final int wd_order_red = 1426194492;
        public static final int wd_order_state2_black = 1426194493;
        public static final int wd_pop_text_color = 1426194494;
        public static final int wd_rim_color_gray = 1426194495;
        public static final int wd_rim_color_red = 1426194496;
        public static final int wd_stats_bg_color1 = 1426194497;
        public static final int wd_stats_font_color1 = 1426194498;
        public static final int wd_stats_font_color3 = 1426194499;
        public static final int wd_stats_font_color4 = 1426194500;
        public static final int wd_stats_line_color1 = 1426194501;
        public static final int wd_qualator_notes_color1 = 1426194502;
        public static final int white = 1426194503;

        public color()
        {
        }
    }

    public static final class dimen
    {

        public static final int border_width = 1426259968;
        public static final int btn_round_corner = 1426259969;
        public static final int default_status_height = 1426259970;
        public static final int goods_img_frame_padding_bottom = 1426259971;
        public static final int goods_img_frame_padding_left = 1426259972;
        public static final int goods_img_frame_padding_right = 1426259973;
        public static final int goods_img_frame_padding_top = 1426259974;
        public static final int pop_item_height = 1426259975;
        public static final int shop_server_item_gap = 1426259976;
        public static final int shop_server_item_witdth = 1426259977;
        public static final int shop_server_row_gap = 1426259978;
        public static final int title_button_height = 1426259979;
        public static final int wd_font_1 = 1426259980;
        public static final int wd_font_11 = 1426259981;
        public static final int wd_font_12 = 1426259982;
        public static final int wd_font_3 = 1426259983;
        public static final int wd_font_4 = 1426259984;
        public static final int wd_font_5 = 1426259985;
        public static final int wd_font_6 = 1426259986;
        public static final int wd_font_7 = 1426259987;
        public static final int wd_font_8 = 1426259988;
        public static final int wd_font_9 = 1426259989;
        public static final int wd_font_l = 1426259990;
        public static final int wd_font_m = 1426259991;
        public static final int wd_font_s = 1426259992;
        public static final int wd_font_xl = 1426259993;
        public static final int wd_font_xl2 = 1426259994;
        public static final int wd_font_xxl = 1426259995;
        public static final int wd_height_long_button = 1426259996;
        public static final int wd_height_nav_bar = 1426259997;
        public static final int wd_height_status_bar = 1426259998;
        public static final int wd_height_sub_nav_bar = 1426259999;
        public static final int wd_height_tab = 1426260000;
        public static final int wd_height_tab_bar = 1426260001;
        public static final int wd_padding_around_1 = 1426260002;
        public static final int wd_padding_around_2 = 1426260003;
        public static final int wd_padding_around_3 = 1426260004;
        public static final int wd_padding_around_4 = 1426260005;
        public static final int wd_padding_edge = 1426260006;
        public static final int wd_padding_form_top = 1426260007;
        public static final int wd_padding_horizontal_1 = 1426260008;
        public static final int wd_padding_horizontal_2 = 1426260009;
        public static final int wd_padding_horizontal_3 = 1426260010;
        public static final int wd_padding_horizontal_4 = 1426260011;
        public static final int wd_padding_vertical_1 = 1426260012;
        public static final int wd_padding_vertical_2 = 1426260013;
        public static final int wd_padding_vertical_3 = 1426260014;
        public static final int wd_padding_vertical_4 = 1426260015;
        public static final int wd_padding_vertical_5 = 1426260016;
        public static final int wd_stats_font_size2 = 1426260017;
        public static final int wd_stats_height_tab = 1426260018;
        public static final int wd_stats_icon_size3 = 1426260019;
        public static final int wd_thin_line = 1426260020;

        public dimen()
        {
        }
    }

    public static final class drawable
    {

        public static final int app_pop_bj1 = 1426325504;
        public static final int app_pop_bj2 = 1426325505;
        public static final int bg_text_trans_selector = 1426325506;
        public static final int bg_title_button_tab_left_shape = 1426325507;
        public static final int bg_title_button_tab_left_shape_onclick = 1426325508;
        public static final int bg_title_button_tab_right_shape = 1426325509;
        public static final int bg_title_button_tab_right_shape_onclick = 1426325510;
        public static final int bg_topbar_shadow = 1426325511;
        public static final int bg_trans_selector = 1426325512;
        public static final int bg_white_selector = 1426325513;
        public static final int btn_accent_round_corners = 1426325514;
        public static final int btn_accent_round_corners_default = 1426325515;
        public static final int btn_accent_round_corners_disable = 1426325516;
        public static final int btn_accent_round_corners_pressed = 1426325517;
        public static final int btn_white_round_corners = 1426325518;
        public static final int btn_white_round_corners_accent_border = 1426325519;
        public static final int btn_white_round_corners_accent_border_default = 1426325520;
        public static final int btn_white_round_corners_accent_border_disable = 1426325521;
        public static final int btn_white_round_corners_accent_border_pressed = 1426325522;
        public static final int btn_white_round_corners_default = 1426325523;
        public static final int btn_white_round_corners_disable = 1426325524;
        public static final int btn_white_round_corners_gray_border = 1426325525;
        public static final int btn_white_round_corners_gray_border_default = 1426325526;
        public static final int btn_white_round_corners_gray_border_disable = 1426325527;
        public static final int btn_white_round_corners_gray_border_pressed = 1426325528;
        public static final int btn_white_round_corners_pressed = 1426325529;
        public static final int ic_action_close = 1426325530;
        public static final int ic_dialog_close = 1426325531;
        public static final int ic_kdwd_arrow_right = 1426325532;
        public static final int ic_kdwd_bt_gray = 1426325533;
        public static final int ic_kdwd_checkbox_bg1 = 1426325534;
        public static final int ic_kdwd_checkbox_ios_bg = 1426325535;
        public static final int ic_kdwd_ios_switch_off = 1426325536;
        public static final int ic_kdwd_ios_switch_on = 1426325537;
        public static final int ic_kdwd_red = 1426325538;
        public static final int ic_kdwd_small_checkbox_selected = 1426325539;
        public static final int ic_kdwd_small_checkbox_unselected = 1426325540;
        public static final int ic_kdwd_wd_button_1 = 1426325541;
        public static final int ic_kdwd_wd_button_2 = 1426325542;
        public static final int ic_kdwd_wd_button_3 = 1426325543;
        public static final int ic_kdwd_wd_button_4 = 1426325544;
        public static final int ic_kdwd_wd_button_5 = 1426325545;
        public static final int ic_kdwd_wd_button_6 = 1426325546;
        public static final int ic_notice_arrow = 1426325547;
        public static final int income_bg_card = 1426325548;
        public static final int income_bg_card_background = 1426325549;
        public static final int income_bg_card_wave = 1426325550;
        public static final int income_bg_tips_yellow_selector = 1426325551;
        public static final int income_home_menu = 1426325552;
        public static final int income_ic_arrow_expand_down = 1426325553;
        public static final int income_ic_arrow_expand_up = 1426325554;
        public static final int income_ic_ask = 1426325555;
        public static final int income_ic_card_expand = 1426325556;
        public static final int income_ic_default_img = 1426325557;
        public static final int income_ic_detail_arrow = 1426325558;
        public static final int income_ic_no_withdraw = 1426325559;
        public static final int income_ic_withdraw_done = 1426325560;
        public static final int income_other_assets_btn_bg = 1426325561;
        public static final int income_other_assets_item_bg = 1426325562;
        public static final int income_text_arrow = 1426325563;
        public static final int income_toother_click_bg = 1426325564;
        public static final int wd_scrollbar_vertical = 1426325565;

        public drawable()
        {
        }
    }

    public static final class id
    {

        public static final int btn_allin = 1426391040;
        public static final int btn_card_expand = 1426391041;
        public static final int btn_finish = 1426391042;
        public static final int btn_text_view = 1426391043;
        public static final int btn_withdraw = 1426391044;
        public static final int cell_bind_bankcard = 1426391045;
        public static final int cell_checking = 1426391046;
        public static final int cell_income = 1426391047;
        public static final int cell_income_title = 1426391048;
        public static final int cell_income_title_container = 1426391049;
        public static final int cell_other_assets = 1426391050;
        public static final int cell_processing = 1426391051;
        public static final int cell_withdrew = 1426391052;
        public static final int container_view = 1426391053;
        public static final int desc_text_view = 1426391054;
        public static final int divider_bottom = 1426391055;
        public static final int edit_money = 1426391056;
        public static final int image_face = 1426391057;
        public static final int image_left = 1426391058;
        public static final int image_right = 1426391059;
        public static final int image_title = 1426391060;
        public static final int income_toother_arrow = 1426391061;
        public static final int income_toother_img = 1426391062;
        public static final int income_toother_item = 1426391063;
        public static final int income_toother_text = 1426391064;
        public static final int layout_balance = 1426391065;
        public static final int layout_banner = 1426391066;
        public static final int layout_gaolidai = 1426391067;
        public static final int layout_income_child_container = 1426391068;
        public static final int layout_item_01 = 1426391069;
        public static final int layout_item_02 = 1426391070;
        public static final int line = 1426391071;
        public static final int normoal_file = 1426391072;
        public static final int old_balance_file = 1426391073;
        public static final int other_tip = 1426391074;
        public static final int price = 1426391075;
        public static final int recommend_cate_line = 1426391076;
        public static final int recycler = 1426391077;
        public static final int refresh_layout = 1426391078;
        public static final int swipe_refresh = 1426391079;
        public static final int tab_layout = 1426391080;
        public static final int tab_sliding_layout = 1426391081;
        public static final int text_after_amount = 1426391082;
        public static final int text_balance_ask = 1426391083;
        public static final int text_bank_name = 1426391084;
        public static final int text_common_problem = 1426391085;
        public static final int text_freeze_amount = 1426391086;
        public static final int text_money = 1426391087;
        public static final int text_my_balance = 1426391088;
        public static final int text_notice = 1426391089;
        public static final int text_other_tips = 1426391090;
        public static final int text_payee = 1426391091;
        public static final int text_price = 1426391092;
        public static final int text_status = 1426391093;
        public static final int text_subtitle = 1426391094;
        public static final int text_time = 1426391095;
        public static final int text_title = 1426391096;
        public static final int text_withdraw_info = 1426391097;
        public static final int text_withdraw_tips = 1426391098;
        public static final int text_withdrew_fail_reason = 1426391099;
        public static final int text_withdrew_money = 1426391100;
        public static final int text_withdrew_time = 1426391101;
        public static final int title = 1426391102;
        public static final int title_text_view = 1426391103;
        public static final int viewpager = 1426391104;
        public static final int wait_withdraw_cash = 1426391105;
        public static final int wait_withdraw_date = 1426391106;
        public static final int wait_withdraw_img = 1426391107;
        public static final int wait_withdraw_status = 1426391108;
        public static final int wait_withdraw_title = 1426391109;
        public static final int wait_withdraw_title_date_layout = 1426391110;

        public id()
        {
        }
    }

    public static final class layout
    {

        public static final int income_activity_checking = 1426456576;
        public static final int income_activity_home = 1426456577;
        public static final int income_activity_other_assets = 1426456578;
        public static final int income_activity_processing = 1426456579;
        public static final int income_activity_statement = 1426456580;
        public static final int income_activity_success = 1426456581;
        public static final int income_activity_withdraw = 1426456582;
        public static final int income_activity_withdrew = 1426456583;
        public static final int income_activity_withdrew_detail = 1426456584;
        public static final int income_fragment_checking = 1426456585;
        public static final int income_fragment_detail = 1426456586;
        public static final int income_fragment_flutter = 1426456587;
        public static final int income_fragment_h5 = 1426456588;
        public static final int income_fragment_processing = 1426456589;
        public static final int income_fragment_statement_list = 1426456590;
        public static final int income_holder_statement = 1426456591;
        public static final int income_holder_statement_title = 1426456592;
        public static final int income_holder_withdrew = 1426456593;
        public static final int income_holder_withdrew_detail = 1426456594;
        public static final int income_holder_withdrew_detail_header = 1426456595;
        public static final int income_layout_detail_banner_item = 1426456596;
        public static final int income_layout_detail_banner_item_child = 1426456597;
        public static final int income_other_assets_item = 1426456598;
        public static final int income_wait_withdraw_item = 1426456599;

        public layout()
        {
        }
    }

    public static final class string
    {

        public static final int BASE_COPY_DATA_FAIL = 1426522112;
        public static final int BASE_COPY_LINK_SUCCESS = 1426522113;
        public static final int WDSTR_COM_CANCEL = 1426522114;
        public static final int WDSTR_COM_CLOSE = 1426522115;
        public static final int WDSTR_COM_CONFIRM = 1426522116;
        public static final int WDSTR_COM_CONFIRM2 = 1426522117;
        public static final int WDSTR_COM_COPY = 1426522118;
        public static final int WDSTR_COM_COPY_LINK = 1426522119;
        public static final int WDSTR_COM_CURRENCY_SYMBOL = 1426522120;
        public static final int WDSTR_COM_DEL = 1426522121;
        public static final int WDSTR_COM_DONE = 1426522122;
        public static final int WDSTR_COM_IGNORE = 1426522123;
        public static final int WDSTR_COM_IM = 1426522124;
        public static final int WDSTR_COM_IMAGE = 1426522125;
        public static final int WDSTR_COM_IMAGE_SAVE = 1426522126;
        public static final int WDSTR_COM_LOADING = 1426522127;
        public static final int WDSTR_COM_NEXT = 1426522128;
        public static final int WDSTR_COM_NOTIP = 1426522129;
        public static final int WDSTR_COM_NOTIP_NEXT = 1426522130;
        public static final int WDSTR_COM_OK = 1426522131;
        public static final int WDSTR_COM_OTHER = 1426522132;
        public static final int WDSTR_COM_PLEASE_WAITING = 1426522133;
        public static final int WDSTR_COM_PREVIEW = 1426522134;
        public static final int WDSTR_COM_QQ_FRIEND = 1426522135;
        public static final int WDSTR_COM_QUIT = 1426522136;
        public static final int WDSTR_COM_QZONE = 1426522137;
        public static final int WDSTR_COM_RELOGIN = 1426522138;
        public static final int WDSTR_COM_REMEMBER = 1426522139;
        public static final int WDSTR_COM_RETRY = 1426522140;
        public static final int WDSTR_COM_SEND = 1426522141;
        public static final int WDSTR_COM_SHARE = 1426522142;
        public static final int WDSTR_COM_SHARE_TIP = 1426522143;
        public static final int WDSTR_COM_SHARE_TITLE = 1426522144;
        public static final int WDSTR_COM_SHEAR_CONTENT_ALL_ILLEAGLE = 1426522145;
        public static final int WDSTR_COM_SMS = 1426522146;
        public static final int WDSTR_COM_SMS_SHARE = 1426522147;
        public static final int WDSTR_COM_TEMPNO = 1426522148;
        public static final int WDSTR_COM_TO_WE_CHAT = 1426522149;
        public static final int WDSTR_COM_UPDATE = 1426522150;
        public static final int WDSTR_COM_UPLOADING_IMG = 1426522151;
        public static final int WDSTR_COM_WEIBO = 1426522152;
        public static final int WDSTR_COM_QUALATOR = 1426522153;
        public static final int WDSTR_COM_WEIXIN = 1426522154;
        public static final int WDSTR_COM_WEIXIN_L = 1426522155;
        public static final int WDSTR_COM_WEIXIN_P = 1426522156;
        public static final int WDSTR_COM_WEIXIN_P_L = 1426522157;
        public static final int WDSTR_CUSTOMER_ADD_TAG_TIP = 1426522158;
        public static final int WDSTR_CUSTOMER_ADD_TAG_TIP1 = 1426522159;
        public static final int WDSTR_CUSTOMER_ADD_TAG_TITLE = 1426522160;
        public static final int WDSTR_CUSTOMER_EDIT_TAG_TITLE = 1426522161;
        public static final int WDSTR_CUSTOMER_MY_TAG = 1426522162;
        public static final int WDSTR_CUSTOMER_OPRATE_ADD_TAG = 1426522163;
        public static final int WDSTR_CUSTOMER_SYSTEM_TAG = 1426522164;
        public static final int WDSTR_CUSTOMER_TAG_TOO_LONG = 1426522165;
        public static final int WDSTR_CUSTOMER_TAG_TOO_MUCH = 1426522166;
        public static final int WDSTR_DISTRIBUTOR_TITLE = 1426522167;
        public static final int WDSTR_DOWNLOAD_PIC_FAIL = 1426522168;
        public static final int WDSTR_ERROR_BAD_URL_DESCRIPTION = 1426522169;
        public static final int WDSTR_ERROR_BAD_URL_TITLE = 1426522170;
        public static final int WDSTR_ERROR_LOAD_IMAGE_FAIL = 1426522171;
        public static final int WDSTR_ERROR_NET_FAIL = 1426522172;
        public static final int WDSTR_ERROR_NET_FAIL_DESCRIPTION = 1426522173;
        public static final int WDSTR_ERROR_NET_FAIL_TITLE = 1426522174;
        public static final int WDSTR_ERROR_RETRY_LOAD = 1426522175;
        public static final int WDSTR_ERROR_SHARE_PARAM_ERROR = 1426522176;
        public static final int WDSTR_MYSHOP_ALL_PICTURE_TEXT = 1426522177;
        public static final int WDSTR_MYSHOP_BROWSE_IMAGE_TITLE = 1426522178;
        public static final int WDSTR_MYSHOP_DELETE_TAG_DESC = 1426522179;
        public static final int WDSTR_MYSHOP_DELETE_TAG_TITLE = 1426522180;
        public static final int WDSTR_MYSHOP_GOODS_PIC = 1426522181;
        public static final int WDSTR_MYSHOP_SELECTED_NUMS = 1426522182;
        public static final int WDSTR_MYSHOP_SELECT_NE_PICTURE = 1426522183;
        public static final int WDSTR_NOFOUND_WECHAT = 1426522184;
        public static final int WDSTR_SETTING_TAOBAO_MOVING = 1426522185;
        public static final int WDSTR_WARN_ARRANGE_MEMORY = 1426522186;
        public static final int WDSTR_WARN_BARCODE_GOODS_REPLACE = 1426522187;
        public static final int WDSTR_WARN_BAR_CODE_NUM = 1426522188;
        public static final int WDSTR_WARN_CAMERA_EXCEPTION = 1426522189;
        public static final int WDSTR_WARN_CLIPBOARD_FAIL = 1426522190;
        public static final int WDSTR_WARN_CLIPBOARD_SUCCESS = 1426522191;
        public static final int WDSTR_WARN_DOWNING = 1426522192;
        public static final int WDSTR_WARN_EQUIPMENT_CANNOT_EMAIL = 1426522193;
        public static final int WDSTR_WARN_EQUIPMENT_CANNOT_SMS = 1426522194;
        public static final int WDSTR_WARN_EQUIPMENT_CANNOT_TEL = 1426522195;
        public static final int WDSTR_WARN_GPS_LICENSE = 1426522196;
        public static final int WDSTR_WARN_HAVE_ERROR_PIC = 1426522197;
        public static final int WDSTR_WARN_IMAGE_SAVE_FAILED = 1426522198;
        public static final int WDSTR_WARN_IM_BE_KICK = 1426522199;
        public static final int WDSTR_WARN_LOGOUT = 1426522200;
        public static final int WDSTR_WARN_NO_CAMERA = 1426522201;
        public static final int WDSTR_WARN_NO_FIND_GOODS = 1426522202;
        public static final int WDSTR_WARN_NO_SDCARD = 1426522203;
        public static final int WDSTR_WARN_SELECT_PHOTO_NUM = 1426522204;
        public static final int WDSTR_WARN_SELECT_PIC_FAIL = 1426522205;
        public static final int WDSTR_WARN_SHARE_FAIL = 1426522206;
        public static final int WDSTR_WARN_SHARE_FAILED = 1426522207;
        public static final int WDSTR_WARN_SHARE_LOAD_IMAGE_FAIL = 1426522208;
        public static final int WDSTR_WARN_SHARE_OUT_MEMORY = 1426522209;
        public static final int WDSTR_WARN_SHARE_SUCCESS = 1426522210;
        public static final int WDSTR_WARN_TAKE_CARE = 1426522211;
        public static final int WDSTR_WARN_UPDATE_FAIL = 1426522212;
        public static final int WDSTR_WARN_UPDATE_MSG = 1426522213;
        public static final int WDSTR_WARN_UPDATE_TITLE = 1426522214;
        public static final int WDSTR_WARN_UPDATING = 1426522215;
        public static final int WDSTR_WARN_WEIBO_NO_INSTALLED = 1426522216;
        public static final int WDSTR_WARN_WEIXIN_SHARE_FAIL = 1426522217;
        public static final int WDSTR_WARN_WEIXIN_VERSION_TOO_LOW = 1426522218;
        public static final int app_com_continue = 1426522219;
        public static final int app_com_continue_visit = 1426522220;
        public static final int app_com_cover_setting = 1426522221;
        public static final int app_com_load_card_failed = 1426522222;
        public static final int app_com_refresh = 1426522223;
        public static final int app_com_save_image_failed = 1426522224;
        public static final int app_com_save_image_succeed = 1426522225;
        public static final int app_name = 1426522226;
        public static final int app_warn_extern_url_visit = 1426522227;
        public static final int base_sort_dialog_letter = 1426522228;
        public static final int base_webview_reprint = 1426522229;
        public static final int base_webview_share = 1426522230;
        public static final int crm_im_anonymous_hint = 1426522231;
        public static final int crm_im_faild_hint = 1426522232;
        public static final int flurry_020329 = 1426522233;
        public static final int flurry_020330 = 1426522234;
        public static final int flurry_020838 = 1426522235;
        public static final int flurry_020839 = 1426522236;
        public static final int flurry_020845 = 1426522237;
        public static final int flurry_023213 = 1426522238;
        public static final int flurry_023214 = 1426522239;
        public static final int flurry_023215 = 1426522240;
        public static final int flurry_050509 = 1426522241;
        public static final int flurry_050510 = 1426522242;
        public static final int flurry_050510_MY_TAG = 1426522243;
        public static final int flurry_050510_NEW_ADD = 1426522244;
        public static final int flurry_050510_SYS_TAG = 1426522245;
        public static final int flurry_050511 = 1426522246;
        public static final int flurry_060001 = 1426522247;
        public static final int flurry_060100 = 1426522248;
        public static final int flurry_060200 = 1426522249;
        public static final int flurry_060302 = 1426522250;
        public static final int flurry_060303 = 1426522251;
        public static final int flurry_060304 = 1426522252;
        public static final int flurry_060305 = 1426522253;
        public static final int flurry_060309 = 1426522254;
        public static final int flurry_060312 = 1426522255;
        public static final int flurry_060313 = 1426522256;
        public static final int flurry_060314 = 1426522257;
        public static final int flurry_060315 = 1426522258;
        public static final int flurry_060316 = 1426522259;
        public static final int flurry_060318 = 1426522260;
        public static final int flurry_060319 = 1426522261;
        public static final int flurry_060321 = 1426522262;
        public static final int flurry_060322 = 1426522263;
        public static final int flurry_060323 = 1426522264;
        public static final int flurry_060324 = 1426522265;
        public static final int flurry_060325 = 1426522266;
        public static final int flurry_060327 = 1426522267;
        public static final int flurry_060328 = 1426522268;
        public static final int flurry_060329 = 1426522269;
        public static final int flurry_060330 = 1426522270;
        public static final int flurry_060334 = 1426522271;
        public static final int flurry_060336 = 1426522272;
        public static final int flurry_060337 = 1426522273;
        public static final int flurry_060338 = 1426522274;
        public static final int flurry_060339 = 1426522275;
        public static final int flurry_060340 = 1426522276;
        public static final int flurry_060341 = 1426522277;
        public static final int flurry_060342 = 1426522278;
        public static final int flurry_060345 = 1426522279;
        public static final int flurry_060346 = 1426522280;
        public static final int flurry_090700 = 1426522281;
        public static final int flurry_090800 = 1426522282;
        public static final int flurry_090801 = 1426522283;
        public static final int flurry_090802 = 1426522284;
        public static final int flurry_100634 = 1426522285;
        public static final int flurry_100635 = 1426522286;
        public static final int flurry_100668 = 1426522287;
        public static final int flurry_100669 = 1426522288;
        public static final int flurry_101215 = 1426522289;
        public static final int flurry_130400 = 1426522290;
        public static final int flurry_170000 = 1426522291;
        public static final int flurry_190001 = 1426522292;
        public static final int flurry_201000 = 1426522293;
        public static final int flurry_201001 = 1426522294;
        public static final int flurry_201002 = 1426522295;
        public static final int flurry_201003 = 1426522296;
        public static final int flurry_300006 = 1426522297;
        public static final int flurry_300007 = 1426522298;
        public static final int flurry_300008 = 1426522299;
        public static final int flurry_400205 = 1426522300;
        public static final int flurry_900005 = 1426522301;
        public static final int icf_add01 = 1426522302;
        public static final int icf_back01 = 1426522303;
        public static final int icf_bianji_fenlei01 = 1426522304;
        public static final int icf_biji01 = 1426522305;
        public static final int icf_delete01 = 1426522306;
        public static final int icf_failed01 = 1426522307;
        public static final int icf_go01 = 1426522308;
        public static final int icf_huodong01 = 1426522309;
        public static final int icf_jiandiao01 = 1426522310;
        public static final int icf_link01 = 1426522311;
        public static final int icf_load01 = 1426522312;
        public static final int icf_move01 = 1426522313;
        public static final int icf_notice01 = 1426522314;
        public static final int icf_piliang01 = 1426522315;
        public static final int icf_qr01 = 1426522316;
        public static final int icf_search01 = 1426522317;
        public static final int icf_shangjia01 = 1426522318;
        public static final int icf_share01 = 1426522319;
        public static final int icf_share_android = 1426522320;
        public static final int icf_success01 = 1426522321;
        public static final int icf_transport01 = 1426522322;
        public static final int icf_tuiguang01 = 1426522323;
        public static final int icf_tuiguang_01 = 1426522324;
        public static final int icf_view01 = 1426522325;
        public static final int icf_wechat01 = 1426522326;
        public static final int icf_write01 = 1426522327;
        public static final int icf_xiaochengxu = 1426522328;
        public static final int icf_zhuangxiu01 = 1426522329;
        public static final int income_bind_bank_card = 1426522330;
        public static final int income_can_withdraw_all_str = 1426522331;
        public static final int income_com_confirm = 1426522332;
        public static final int income_estimated_time_str = 1426522333;
        public static final int income_explain_web_title = 1426522334;
        public static final int income_go_bind_card = 1426522335;
        public static final int income_go_userauthentication = 1426522336;
        public static final int income_have_bank_card = 1426522337;
        public static final int income_have_withdraw_toast = 1426522338;
        public static final int income_home_title = 1426522339;
        public static final int income_my_bank_card = 1426522340;
        public static final int income_my_income_list = 1426522341;
        public static final int income_no_auth_tip = 1426522342;
        public static final int income_no_bank_card = 1426522343;
        public static final int income_no_card_tip = 1426522344;
        public static final int income_no_history_tip = 1426522345;
        public static final int income_no_withdraw_str = 1426522346;
        public static final int income_old_to_bank = 1426522347;
        public static final int income_other_assets_title = 1426522348;
        public static final int income_payee = 1426522349;
        public static final int income_title_checking = 1426522350;
        public static final int income_to_bank = 1426522351;
        public static final int income_to_bank_count = 1426522352;
        public static final int income_to_bank_detail = 1426522353;
        public static final int income_wait_withdraw_info_str = 1426522354;
        public static final int income_wait_withdraw_str = 1426522355;
        public static final int income_wait_withdraw_title = 1426522356;
        public static final int income_warn_i_known = 1426522357;
        public static final int income_wating_withdraw = 1426522358;
        public static final int income_withdraw_all_str = 1426522359;
        public static final int income_withdraw_bank_str = 1426522360;
        public static final int income_withdraw_change_type1 = 1426522361;
        public static final int income_withdraw_change_type2 = 1426522362;
        public static final int income_withdraw_change_type_tip1 = 1426522363;
        public static final int income_withdraw_change_type_tip2 = 1426522364;
        public static final int income_withdraw_count_str = 1426522365;
        public static final int income_withdraw_success = 1426522366;
        public static final int income_withdraw_tip1 = 1426522367;
        public static final int income_withdraw_tip2 = 1426522368;
        public static final int income_withdraw_tip4 = 1426522369;
        public static final int income_withdraw_tip5 = 1426522370;
        public static final int income_withdrew_fail_reason = 1426522371;
        public static final int income_withdrew_time = 1426522372;
        public static final int list_footer_more_text = 1426522373;
        public static final int sm_myshop_edit_address_tip = 1426522374;
        public static final int sm_myshop_goods_preview = 1426522375;
        public static final int sm_warn_no_found_weixin = 1426522376;
        public static final int warn_cancel_edit = 1426522377;
        public static final int warn_pay_status_unknown = 1426522378;

        public string()
        {
        }
    }

    public static final class style
    {

        public static final int WDTheme_Widget_Button_Accent = 1426587648;
        public static final int WDTheme_Widget_Button_White = 1426587649;
        public static final int WDTheme_Widget_Button_White_Border_Accent = 1426587650;
        public static final int WDTheme_Widget_Button_White_Border_Gray = 1426587651;

        public style()
        {
        }
    }

}
