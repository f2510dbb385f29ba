package com.ellefen.tianxie;

public final class R {
	public static final class string{
		public static final int app_name=0x7f060000;
	}
	
	public static final class xml{
		public static final int brareto_filepath=0x7f050000;
		public static final int file_paths=0x7f050001;
	}
	
	public static final class style{
		public static final int bg_popwin_bulletin_anim_style=0x7f070000;
		public static final int bg_popwin_pay_anim_style=0x7f070001;
		public static final int bg_popwin_toptips_anim_style=0x7f070002;
	}
	
	public static final class layout{
		public static final int bigun_image_list=0x7f030000;
		public static final int bigun_item_folder=0x7f030001;
		public static final int bigun_item_image=0x7f030002;
		public static final int brareto_account_view=0x7f030003;
		public static final int brareto_confirm_dialog=0x7f030004;
		public static final int brareto_exit_normal_view=0x7f030005;
		public static final int brareto_exit_view=0x7f030006;
		public static final int brareto_exit_view_l=0x7f030007;
		public static final int brareto_exit_view_nothing=0x7f030008;
		public static final int brareto_exit_view_p=0x7f030009;
		public static final int brareto_float_item=0x7f03000a;
		public static final int brareto_loading_view=0x7f03000b;
		public static final int brareto_login_agreement_view=0x7f03000c;
		public static final int brareto_login_forgetpwd_view=0x7f03000d;
		public static final int brareto_login_history_item=0x7f03000e;
		public static final int brareto_login_history_popwin=0x7f03000f;
		public static final int brareto_login_phone_view=0x7f030010;
		public static final int brareto_login_quick_view=0x7f030011;
		public static final int brareto_login_tip_top_view=0x7f030012;
		public static final int brareto_login_user_view=0x7f030013;
		public static final int brareto_message_view=0x7f030014;
		public static final int brareto_pay_card_item_view=0x7f030015;
		public static final int brareto_pay_card_list_view=0x7f030016;
		public static final int brareto_pay_type_view=0x7f030017;
		public static final int brareto_pay_view=0x7f030018;
		public static final int brareto_pay_view_backup=0x7f030019;
		public static final int brareto_pay_view_old=0x7f03001a;
		public static final int brareto_pay_voucher_item_view=0x7f03001b;
		public static final int brareto_pay_voucher_view=0x7f03001c;
		public static final int brareto_portrait=0x7f03001d;
		public static final int brareto_real_name_view=0x7f03001e;
		public static final int brareto_recommend_view=0x7f03001f;
		public static final int brareto_splash_view=0x7f030020;
		public static final int brareto_strong_update_view=0x7f030021;
		public static final int brareto_tips_bulletin_view=0x7f030022;
		public static final int brareto_title_view=0x7f030023;
		public static final int brareto_usercenter=0x7f030024;
		public static final int brareto_usercenter_item=0x7f030025;
		public static final int brareto_usercenter_view_l=0x7f030026;
		public static final int brareto_usercenter_view_p=0x7f030027;
		public static final int brareto_zfb_pay_view=0x7f030028;
	}
	
	public static final class id{
		public static final int bg_game_account=0x7f08000b;
		public static final int bg_game_name=0x7f08000c;
		public static final int bg_game_pwd=0x7f08000d;
		public static final int bg_game_tips=0x7f08000f;
		public static final int bg_logo=0x7f08000e;
		
		public static final int bg_et_phone=0x7f08002c;
		public static final int bg_btn_verify_code=0x7f08002f;
		public static final int bg_ll_agreement=0x7f080036;
		public static final int bg_tv_agreement=0x7f080038;
		public static final int bg_chk_agreement=0x7f080037;
		public static final int bg_btn_enter=0x7f080035;
		public static final int bg_et_code=0x7f080030;
		public static final int bg_btn_read=0x7f080021;
		public static final int bg_btn_back=0x7f080022;
		public static final int bg_clear=0x7f08002e;
		
		public static final int bg_tv_connectkf=0x7f080023;
		public static final int bg_imageview=0x7f08001c;
		public static final int bg_textview=0x7f080020;

		public static final int bg_tv_name=0x7f080083;
		public static final int bg_point=0x7f08001d;
		public static final int bg_btn=0x7f080082;
		public static final int progressBar=0x7f08001f;
		public static final int bg_btn_confirm=0x7f080024;
		
		public static final int top=0x7f080016;
		public static final int bg_btn_positive=0x7f080014;
		public static final int bg_btn_negative=0x7f080015;
		
		public static final int bg_webview=0x7f080019;
		public static final int brareto_btn_close=0x7f08001a;
		public static final int brareto_tv_title=0x7f08001b;
		
		public static final int brareto_confirm_title=0x7f080010;
		public static final int brareto_confirm_message=0x7f080011;
		public static final int brareto_confirm_btn_ok=0x7f080013;
		public static final int brareto_confirm_btn_cancel=0x7f080012;
		
		public static final int brareto_exit_btn_confirm=0x7f080017;
		public static final int brareto_exit_btn_cancel=0x7f080018;
		
		public static final int gridView=0x7f080004;
		
		public static final int icon=0x7f080005;
		public static final int name=0x7f080006;
		public static final int count=0x7f080007;
		
		public static final int spinner=0x7f080002;
		public static final int tv_cancel=0x7f080001;
		public static final int tv_sure=0x7f080003;
		
		public static final int title=0x7f080000;
		
		public static final int checkBox=0x7f080009;
		
		public static final int imageView=0x7f080008;
		
		public static final int bg_btn_ok=0x7f08007f;
		public static final int bg_btn_close=0x7f080044;
		public static final int brareto_btn_read=0x7f080080;
		public static final int brareto_btn_close_area=0x7f080081;
		public static final int bg_content=0x7f08007c;
		public static final int bg_progress=0x7f08007d;
		public static final int bg_progress_des=0x7f08007e;
		
		public static final int bg_clear2=0x7f080029;
		
		public static final int bg_phone_input=0x7f08002b;
		public static final int bg_icon_phone=0x7f08002d;
		public static final int bg_tg_look=0x7f08002a;
		
		public static final int bg_pwd_input=0x7f080025;
		public static final int bg_icon_pwd=0x7f080028;
		public static final int bg_tv_pwd=0x7f08003a;
		
		public static final int bg_code_input=0x7f080026;
		public static final int bg_icon_code=0x7f080031;
		
		public static final int listview=0x7f080032;
		public static final int bg_btn_call=0x7f080043;
		
		public static final int brareto_tv_pay_hint=0x7f080048;
		
		public static final int des=0x7f080046;
		public static final int use=0x7f080047;
		public static final int bg_tv_message=0x7f080045;
		
		public static final int brareto_img_line=0x7f08004a;
		public static final int brareto_img_native_close=0x7f080049;
		
		public static final int brareto_pay_type_wx=0x7f08004b;
		public static final int brareto_pay_type_zfb=0x7f08004e;
		public static final int brareto_pay_tv_price=0x7f080051;
		
		public static final int brareto_pay_btn_voucher=0x7f080054;
		public static final int brareto_pay_rl_voucher=0x7f080052;
		public static final int brareto_pay_tv_voucher=0x7f080053;
		
		public static final int brareto_pay_rl_voucher_txb=0x7f080055;
		public static final int brareto_pay_tv_voucher_txb=0x7f080056;
		
		public static final int brareto_pay_rl_pay_type=0x7f080057;
		public static final int brareto_pay_tv_type=0x7f080058;
		public static final int brareto_pay_btn_type=0x7f080059;
		public static final int brareto_pay_btn_confirm=0x7f08005a;
		
		public static final int rl_native_pay_root=0x7f08005b;
		
		public static final int rl_product_title=0x7f08005c;
		public static final int tv_product_title=0x7f08005d;
		public static final int brareto_img_pay_title_line=0x7f08005f;
		
		public static final int brareto_rl_price=0x7f080060;
		public static final int brareto_img_pay_price_line=0x7f080063;
		public static final int tv_product_price_title=0x7f080061;
		public static final int brareto_tv_pay_price=0x7f080062;
		
		public static final int ll_card=0x7f080069;
		public static final int brareto_img_pay_card_line=0x7f08006c;
		
		public static final int tv_product_card_title=0x7f08006a;
		public static final int brareto_tv_card=0x7f08006b;
		public static final int brareto_tv_des=0x7f08006d;
		
		public static final int brareto_rl_real_pay=0x7f08006e;
		public static final int brareto_rl_wechat=0x7f080066;
		public static final int brareto_pay_type_rb_wx_area=0x7f08004c;
		public static final int brareto_pay_type_rb_wx=0x7f08004d;
		public static final int brareto_rl_alipay=0x7f080064;
		public static final int brareto_pay_type_rb_zfb_area=0x7f08004f;
		public static final int brareto_pay_type_rb_zfb=0x7f080050;
		
		public static final int brareto_product_name=0x7f08005e;
		
		public static final int bt_wechat_pay=0x7f080067;
		public static final int bt_alipay_pay=0x7f080065;
		
		public static final int brareto_rl_sale=0x7f080068;
		public static final int tv_real_pay_title=0x7f08006f;
		public static final int brareto_tv_real_pay=0x7f080070;
		public static final int brareto_img_real_pay=0x7f080071;
		
		public static final int brareto_tv_choose_card=0x7f080072;
		
		public static final int ll_payway=0x7f080073;
		public static final int tv_tx_pay=0x7f080074;
		
		public static final int brareto_pay_voucher_rb=0x7f08007a;
		public static final int brareto_pay_bg_voucher=0x7f080075;
		public static final int brareto_voucher_tv_price=0x7f080076;
		public static final int brareto_voucher_tv_use_price_limit=0x7f080077;
		
		public static final int brareto_voucher_tv_use_dec=0x7f080078;
		public static final int brareto_voucher_tv_use_date_limit=0x7f080079;
		
		public static final int brareto_pay_voucher_list=0x7f08007b;
		
		public static final int bg_listview=0x7f080042;
		public static final int bg_iv_more=0x7f08003e;
		public static final int bg_tv_forget=0x7f080040;
		public static final int bg_tv_quick=0x7f080041;
		public static final int bg_ll=0x7f08000a;
		public static final int bg_tv_account=0x7f080039;
		public static final int bg_tv_user=0x7f080034;
		public static final int bg_linerlayout=0x7f080084;
		public static final int bg_naviView=0x7f080085;
		
		public static final int bg_btn_phone=0x7f08003f;
		public static final int bg_btn_quick=0x7f080033;
		public static final int bg_et_pwd=0x7f080027;
		public static final int bg_name=0x7f08001e;
		public static final int brareto_login_tip_logging_in=0x7f08003c;
		public static final int brareto_login_tv_sw_account=0x7f08003d;
		public static final int brareto_login_user_icon=0x7f08003b;
	}
	
	public static final class drawable{
		public static final int ibiguo_account=0x7f020000;
		public static final int ibiguo_agreement_check=0x7f020001;
		public static final int ibiguo_agreement_not_check=0x7f020002;
		
		public static final int ibiguo_alipay_bg=0x7f020003;
		public static final int ibiguo_alipay_icon=0x7f020004;
		public static final int ibiguo_arrow_down=0x7f020005;
		public static final int ibiguo_arrow_up=0x7f020006;
		public static final int ibiguo_bg_btn_back=0x7f020007;
		public static final int ibiguo_bg_btn_pay_corner=0x7f020008;
		public static final int ibiguo_bg_btn_pay_voucher_more=0x7f020009;
		public static final int ibiguo_bg_btn_ripper=0x7f02000a;
		public static final int ibiguo_bg_confirm_title_corner=0x7f02000b;
		public static final int ibiguo_bg_corner=0x7f02000c;
		public static final int ibiguo_bg_dotted_line=0x7f02000d;
		public static final int ibiguo_bg_exit_view_cancel=0x7f02000e;
		public static final int ibiguo_bg_exit_view_confirm=0x7f02000f;
		public static final int ibiguo_bg_login_corner=0x7f020010;
		public static final int ibiguo_bg_login_view_switch_account=0x7f020011;
		
		public static final int ibiguo_bg_login_view_user_default_icon=0x7f020012;
		public static final int ibiguo_bg_pay_type_corner=0x7f020013;
		public static final int ibiguo_bg_pay_type_wx=0x7f020014;
		public static final int ibiguo_bg_pay_type_zfb=0x7f020015;
		
		public static final int ibiguo_bg_pay_voucher_bg_enable=0x7f020016;
		public static final int ibiguo_bg_pay_voucher_bg_selector=0x7f020017;
		public static final int ibiguo_bg_pay_voucher_bg_unable=0x7f020018;
		public static final int ibiguo_bg_rb_checked=0x7f020019;
		public static final int ibiguo_bg_rb_unchecked=0x7f02001a;
		public static final int ibiguo_call=0x7f02001b;
		public static final int ibiguo_clear=0x7f02001c;
		
		public static final int ibiguo_close=0x7f02001d;
		public static final int ibiguo_float=0x7f02001e;
		public static final int ibiguo_float_account=0x7f02001f;
		public static final int ibiguo_float_customer=0x7f020020;
		
		public static final int ibiguo_float_find=0x7f020021;
		public static final int ibiguo_float_gift=0x7f020022;
		public static final int ibiguo_float_gw=0x7f020023;
		public static final int ibiguo_float_hide_left=0x7f020024;
		
		public static final int ibiguo_float_hide_left_red=0x7f020025;
		public static final int ibiguo_float_hide_right=0x7f020026;
		public static final int ibiguo_float_hide_right_red=0x7f020027;
		public static final int ibiguo_float_message=0x7f020028;
		
		public static final int ibiguo_float_question=0x7f020029;
		public static final int ibiguo_float_recomand=0x7f02002a;
		public static final int ibiguo_float_red_left=0x7f02002b;
		public static final int ibiguo_float_red_right=0x7f02002c;
		
		public static final int ibiguo_float_sale=0x7f02002d;
		public static final int ibiguo_float_share=0x7f02002e;
		public static final int ibiguo_float_vip=0x7f02002f;
		public static final int ibiguo_leftbar_card_focus=0x7f020030;
		
		public static final int ibiguo_leftbar_card_nor=0x7f020031;
		public static final int ibiguo_leftbar_customer_focus=0x7f020032;
		public static final int ibiguo_leftbar_customer_nor=0x7f020033;
		public static final int ibiguo_leftbar_find_focus=0x7f020034;
		
		public static final int ibiguo_leftbar_find_nor=0x7f020035;
		public static final int ibiguo_leftbar_gift_focus=0x7f020036;
		public static final int ibiguo_leftbar_gift_nor=0x7f020037;
		public static final int ibiguo_leftbar_help_focus=0x7f020038;
		
		public static final int ibiguo_leftbar_help_nor=0x7f020039;
		public static final int ibiguo_leftbar_message_focus=0x7f02003a;
		public static final int ibiguo_leftbar_message_nor=0x7f02003b;
		public static final int ibiguo_leftbar_recomand_focus=0x7f02003c;
		
		public static final int ibiguo_leftbar_recomand_nor=0x7f02003d;
		public static final int ibiguo_leftbar_selector_user=0x7f02003e;
		public static final int ibiguo_leftbar_user_focus=0x7f02003f;
		public static final int ibiguo_leftbar_user_nor=0x7f020040;
		
		public static final int ibiguo_logo=0x7f020041;
		public static final int ibiguo_logo_s=0x7f020042;
		public static final int ibiguo_orange_phone=0x7f020043;
		
		public static final int ibiguo_password=0x7f020044;
		public static final int ibiguo_password_hide=0x7f020045;
		public static final int ibiguo_password_show=0x7f020046;
		public static final int ibiguo_password_tint=0x7f020047;
		public static final int ibiguo_password_toggle=0x7f020048;
		
		public static final int ibiguo_pay_back=0x7f020049;
		public static final int ibiguo_pay_bg=0x7f02004a;
		public static final int ibiguo_pay_card_item_bg=0x7f02004b;
		public static final int ibiguo_pay_card_item_use_bg=0x7f02004c;
		
		public static final int ibiguo_pay_close=0x7f02004d;
		public static final int ibiguo_pay_line=0x7f02004e;
		public static final int ibiguo_pay_submit_bg=0x7f02004f;
		public static final int ibiguo_pay_voucher_rb_checked=0x7f020050;
		
		public static final int ibiguo_pay_voucher_rb_selector=0x7f020051;
		public static final int ibiguo_pay_voucher_rb_unchecked=0x7f020052;
		public static final int ibiguo_pay_wechat=0x7f020053;
		public static final int ibiguo_rb_selector=0x7f020054;
		
		public static final int ibiguo_rmb_icon=0x7f020055;
		public static final int ibiguo_selector_checkbox_agreement=0x7f020056;
		public static final int ibiguo_selector_code_bg=0x7f020057;
		
		public static final int ibiguo_selector_color_text=0x7f020058;
		public static final int ibiguo_shape_button_enter_bg=0x7f020059;
		public static final int ibiguo_shape_button_quick_bg=0x7f02005a;
		public static final int ibiguo_shape_float_close_bg=0x7f02005b;
		
		public static final int ibiguo_shape_float_expend_bg=0x7f02005c;
		public static final int ibiguo_shape_input_bg=0x7f02005d;
		
		public static final int ibiguo_shape_item_history=0x7f02005e;
		public static final int ibiguo_shape_listview_history=0x7f02005f;
		
		public static final int ibiguo_shape_login_bg=0x7f020060;
		public static final int ibiguo_shape_message_bg=0x7f020061;
		public static final int ibiguo_shape_point=0x7f020062;
		public static final int ibiguo_shape_quick_account_bg=0x7f020063;
		
		public static final int ibiguo_shape_quit_btn_bg=0x7f020064;
		public static final int ibiguo_shape_top_tips_bg=0x7f020065;
		public static final int ibiguo_success_account=0x7f020066;
		
		public static final int ibiguo_usercenter_item_card_toggle=0x7f020067;
		public static final int ibiguo_usercenter_item_customer_toggle=0x7f020068;
		public static final int ibiguo_usercenter_item_find_toggle=0x7f020069;
		
		public static final int ibiguo_usercenter_item_gift_toggle=0x7f02006a;
		public static final int ibiguo_usercenter_item_help_toggle=0x7f02006b;
		public static final int ibiguo_usercenter_item_message_toggle=0x7f02006c;
		public static final int ibiguo_usercenter_item_recomand_toggle=0x7f02006d;
		
		public static final int ibiguo_usercenter_item_user_toggle=0x7f02006e;
		public static final int ibiguo_usercenter_item_vip_toggle=0x7f02006f;
		public static final int ibiguo_verify_code=0x7f020070;
		public static final int ibiguo_wechat_bg=0x7f020071;
	}
	
	public static final class anim{
		public static final int ibiguo_anim_bulletin_hide=0x7f040000;
		public static final int ibiguo_anim_bulletin_show=0x7f040001;
		public static final int ibiguo_anim_top_tips_hide=0x7f040002;
		public static final int ibiguo_anim_top_tips_show=0x7f040003;
		public static final int ibiguo_pay_anim_pop_win_hide=0x7f040004;
		public static final int ibiguo_pay_anim_pop_win_show=0x7f040005;
	}
}
