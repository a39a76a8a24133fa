package drasanix.sharelib;

public final class R {
    public static final class color {
        public static final int umeng_socialize_color_group=0x7f0c009f;
        public static final int umeng_socialize_comments_bg=0x7f0c00a0;
        public static final int umeng_socialize_divider=0x7f0c00a1;
        public static final int umeng_socialize_edit_bg=0x7f0c00a2;
        public static final int umeng_socialize_grid_divider_line=0x7f0c00a3;
        public static final int umeng_socialize_list_item_bgcolor=0x7f0c00a4;
        public static final int umeng_socialize_list_item_textcolor=0x7f0c00a5;
        public static final int umeng_socialize_shareactivity=0x7f0c00a6;
        public static final int umeng_socialize_shareactivitydefault=0x7f0c00a7;
        public static final int umeng_socialize_text_friends_list=0x7f0c00a8;
        public static final int umeng_socialize_text_share_content=0x7f0c00a9;
        public static final int umeng_socialize_text_time=0x7f0c00aa;
        public static final int umeng_socialize_text_title=0x7f0c00ab;
        public static final int umeng_socialize_text_ucenter=0x7f0c00ac;
        public static final int umeng_socialize_ucenter_bg=0x7f0c00ad;
        public static final int umeng_socialize_web_bg=0x7f0c00ae;
    }
    public static final class dimen {
        public static final int alphabet_size=0x7f080059;
        public static final int umeng_socialize_pad_window_height=0x7f080185;
        public static final int umeng_socialize_pad_window_width=0x7f080186;
    }
    public static final class drawable {
        public static final int retry_btn_default=0x7f0200b8;
        public static final int retry_btn_press=0x7f0200b9;
        public static final int retry_btn_selector=0x7f0200ba;
        public static final int umeng_socialize_back_icon=0x7f0200dc;
        public static final int umeng_socialize_btn_bg=0x7f0200de;
        public static final int umeng_socialize_copy=0x7f0200e9;
        public static final int umeng_socialize_copyurl=0x7f0200ea;
        public static final int umeng_socialize_delete=0x7f0200ec;
        public static final int umeng_socialize_edit_bg=0x7f0200ef;
        public static final int umeng_socialize_fav=0x7f0200f1;
        public static final int umeng_socialize_menu_default=0x7f0200fc;
        public static final int umeng_socialize_more=0x7f0200fd;
        public static final int umeng_socialize_qq=0x7f020103;
        public static final int umeng_socialize_qzone=0x7f020106;
        public static final int umeng_socialize_share_music=0x7f02010f;
        public static final int umeng_socialize_share_video=0x7f020113;
        public static final int umeng_socialize_share_web=0x7f020114;
        public static final int umeng_socialize_sina=0x7f020119;
        public static final int umeng_socialize_wechat=0x7f02012b;
        public static final int umeng_socialize_wxcircle=0x7f02012e;
        public static final int weibosdk_common_shadow_top=0x7f020132;
        public static final int weibosdk_empty_failed=0x7f020133;
    }
    public static final class id {
        public static final int progress_bar_parent=0x7f0d0313;
        public static final int socialize_image_view=0x7f0d02fb;
        public static final int socialize_text_view=0x7f0d02fc;
        public static final int umeng_socialize_follow=0x7f0d0310;
        public static final int umeng_socialize_follow_check=0x7f0d0311;
        public static final int umeng_socialize_titlebar=0x7f0d030f;
        public static final int webView=0x7f0d0312;
    }
    public static final class layout {
        public static final int socialize_share_menu_item=0x7f0400f0;
        public static final int umeng_socialize_oauth_dialog=0x7f0400fc;
    }
    public static final class string {
        public static final int app_name=0x7f07002d;
        public static final int umeng_example_home_btn_plus=0x7f070064;
        public static final int umeng_socialize_cancel_btn_str=0x7f070066;
        public static final int umeng_socialize_content_hint=0x7f070069;
        public static final int umeng_socialize_female=0x7f07006a;
        public static final int umeng_socialize_mail=0x7f07006f;
        public static final int umeng_socialize_male=0x7f070070;
        public static final int umeng_socialize_send_btn_str=0x7f070077;
        public static final int umeng_socialize_share=0x7f070078;
        public static final int umeng_socialize_sina=0x7f07007a;
        public static final int umeng_socialize_sms=0x7f07007b;
        public static final int umeng_socialize_text_add_custom_platform=0x7f07007c;
        public static final int umeng_socialize_text_alipay_key=0x7f07007d;
        public static final int umeng_socialize_text_dingding_key=0x7f070081;
        public static final int umeng_socialize_text_douban_key=0x7f070082;
        public static final int umeng_socialize_text_dropbox_key=0x7f070083;
        public static final int umeng_socialize_text_evernote_key=0x7f070084;
        public static final int umeng_socialize_text_facebook_key=0x7f070085;
        public static final int umeng_socialize_text_facebookmessager_key=0x7f070086;
        public static final int umeng_socialize_text_flickr_key=0x7f070087;
        public static final int umeng_socialize_text_foursquare_key=0x7f070088;
        public static final int umeng_socialize_text_googleplus_key=0x7f07008a;
        public static final int umeng_socialize_text_instagram_key=0x7f07008b;
        public static final int umeng_socialize_text_kakao_key=0x7f07008c;
        public static final int umeng_socialize_text_laiwangdynamic_key=0x7f07008d;
        public static final int umeng_socialize_text_line_key=0x7f07008e;
        public static final int umeng_socialize_text_linkedin_key=0x7f07008f;
        public static final int umeng_socialize_text_more_key=0x7f070092;
        public static final int umeng_socialize_text_pinterest_key=0x7f070093;
        public static final int umeng_socialize_text_pocket_key=0x7f070094;
        public static final int umeng_socialize_text_qq_key=0x7f070095;
        public static final int umeng_socialize_text_qq_zone_key=0x7f070096;
        public static final int umeng_socialize_text_renren_key=0x7f070097;
        public static final int umeng_socialize_text_sina_key=0x7f070098;
        public static final int umeng_socialize_text_tencent_key=0x7f070099;
        public static final int umeng_socialize_text_tumblr_key=0x7f07009e;
        public static final int umeng_socialize_text_twitter_key=0x7f07009f;
        public static final int umeng_socialize_text_vkontakte_key=0x7f0700a3;
        public static final int umeng_socialize_text_waitting_share=0x7f0700a9;
        public static final int umeng_socialize_text_weixin_circle_key=0x7f0700ae;
        public static final int umeng_socialize_text_weixin_fav_key=0x7f0700af;
        public static final int umeng_socialize_text_weixin_key=0x7f0700b0;
        public static final int umeng_socialize_text_wenxin_fav=0x7f0700b1;
        public static final int umeng_socialize_text_whatsapp_key=0x7f0700b2;
        public static final int umeng_socialize_text_ydnote_key=0x7f0700b3;
        public static final int umeng_socialize_text_yixin_key=0x7f0700b4;
        public static final int umeng_socialize_text_yixincircle_key=0x7f0700b5;
    }
    public static final class style {
        public static final int ACPLDialog=0x7f0900a4;
        public static final int Theme_UMDefault=0x7f090143;
        public static final int Theme_UMDialog=0x7f090144;
        public static final int umeng_socialize_action_bar_item_im=0x7f0901a1;
        public static final int umeng_socialize_action_bar_item_tv=0x7f0901a2;
        public static final int umeng_socialize_action_bar_itemlayout=0x7f0901a3;
        public static final int umeng_socialize_divider=0x7f0901a6;
        public static final int umeng_socialize_edit_padding=0x7f0901a7;
        public static final int umeng_socialize_list_item=0x7f0901a8;
        public static final int umeng_socialize_popup_dialog=0x7f0901a9;
    }
}
