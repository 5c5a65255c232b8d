package com.PrineTix.gamefour;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int gamefour_f_1 = 2130903041;
        public static final int withdraw_title = 2130903049;

        private array() {
        }
    }

    public static final class drawable {
        public static final int market_white_shape4 = 2131231235;
        public static final int top_four_shap1 = 2131231348;
        public static final int top_four_shap2 = 2131231349;
        public static final int top_four_shap3 = 2131231350;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static final int about_our_one = 2131558400;
        public static final int about_our_two = 2131558401;
        public static final int add_address = 2131558402;
        public static final int add_qq = 2131558403;
        public static final int all_public_white_back = 2131558404;
        public static final int base_title_back = 2131558410;
        public static final int big_game = 2131558427;
        public static final int blance_a = 2131558429;
        public static final int blance_b = 2131558430;
        public static final int blance_c = 2131558431;
        public static final int blance_d = 2131558432;
        public static final int blance_e = 2131558433;
        public static final int chakan = 2131558466;
        public static final int close_x = 2131558482;
        public static final int dahongbao = 2131558503;
        public static final int dakaihongbao = 2131558510;
        public static final int dengjifenhogn = 2131558511;
        public static final int diyicifenhong = 2131558514;
        public static final int double_btn = 2131558517;
        public static final int fanhui = 2131558530;
        public static final int fanhuiyouxi = 2131558531;
        public static final int gamefour_qq_img = 2131558546;
        public static final int gaoji = 2131558555;
        public static final int gift_code = 2131558560;
        public static final int gift_img = 2131558561;
        public static final int gongzhonghao = 2131558564;
        public static final int gzgzh = 2131558567;
        public static final int hehuoren_parter = 2131558580;
        public static final int hogndian = 2131558584;
        public static final int hongbaov20 = 2131558605;
        public static final int hongbaov30 = 2131558606;
        public static final int hongbaov40 = 2131558607;
        public static final int hongbaov50 = 2131558608;
        public static final int jingru = 2131558708;
        public static final int jiuzhou = 2131558709;
        public static final int kong_hz = 2131558714;
        public static final int left_view_top_img2 = 2131558718;
        public static final int lihe = 2131558719;
        public static final int line_yellow = 2131558720;
        public static final int ling_btn = 2131558721;
        public static final int lingqu = 2131558722;
        public static final int lingqu_hongbao = 2131558723;
        public static final int milion_people = 2131558779;
        public static final int mm_state_01 = 2131558780;
        public static final int my_friend_h = 2131558785;
        public static final int new_bg = 2131558788;
        public static final int new_pakage_modlue = 2131558789;
        public static final int new_red_open = 2131558790;
        public static final int new_red_pakage = 2131558791;
        public static final int newicon = 2131558792;
        public static final int newicon_icon = 2131558793;
        public static final int ok_button = 2131558803;
        public static final int oktx = 2131558804;
        public static final int putong = 2131558885;
        public static final int putong_2 = 2131558886;
        public static final int qq_icon_circl = 2131558896;
        public static final int qq_youli = 2131558897;
        public static final int red_dailing = 2131558919;
        public static final int red_pakage = 2131558940;
        public static final int red_tx = 2131558944;
        public static final int s_baocuentupian = 2131558959;
        public static final int s_fuzhilianjie = 2131558961;
        public static final int s_pengyiuquan = 2131558962;
        public static final int s_weixing = 2131558963;
        public static final int selected_icon = 2131558965;
        public static final int shenjizhuanqian = 2131558966;
        public static final int shiyiwanghehuoren = 2131558968;
        public static final int social_bg = 2131558992;
        public static final int step_1 = 2131559033;
        public static final int text_gift = 2131559059;
        public static final int tjqqq = 2131559063;
        public static final int top_bj = 2131559072;
        public static final int top_header = 2131559073;
        public static final int top_set = 2131559074;
        public static final int top_tx = 2131559075;
        public static final int top_tx_bt = 2131559076;
        public static final int tuichu = 2131559079;
        public static final int tx_img_gai = 2131559082;
        public static final int warld_back_ground = 2131559088;
        public static final int webpng = 2131559090;
        public static final int withdraw_alipay_icon = 2131559094;
        public static final int withdraw_wechat_icon = 2131559095;
        public static final int world_qq = 2131559099;
        public static final int wx_icon_circl = 2131559103;
        public static final int wxsmall_icon = 2131559107;
        public static final int wxtx_two = 2131559108;
        public static final int xian = 2131559110;
        public static final int xuanzhong = 2131559112;
        public static final int xunyunzhuanpan = 2131559113;
        public static final int xydzp = 2131559114;
        public static final int yaoqing = 2131559115;
        public static final int yaoqingclick = 2131559116;
        public static final int yqjl_back = 2131559123;
        public static final int yqyl = 2131559124;
        public static final int yqyl_txt_img = 2131559125;

        private mipmap() {
        }
    }
}
