package com.android.databinding.library;

public final class R
{

    private R()
    {

    }

    public static final class styleable
    {

        private styleable() { }

        public static final int[] FontFamily = {
                0x7f040153, 0x7f040154, 0x7f040155, 0x7f040156, 0x7f040157, 0x7f040158
        };

        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;

        public static final int[] FontFamilyFont = {
                android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle,
                android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, 0x7f040151,
                0x7f040159, 0x7f04015a, 0x7f04015b, 0x7f0402d8
        };

        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
    }

    public static final class style
    {

        private style() { }

        public static final int TextAppearance_Compat_Notification = 0x7f110160;
        public static final int TextAppearance_Compat_Notification_Info = 0x7f110161;
        public static final int TextAppearance_Compat_Notification_Line2 = 0x7f110163;
        public static final int TextAppearance_Compat_Notification_Time = 0x7f110166;
        public static final int TextAppearance_Compat_Notification_Title = 0x7f110168;
        public static final int Widget_Compat_NotificationActionContainer = 0x7f110224;
        public static final int Widget_Compat_NotificationActionText = 0x7f110225;
    }

    public static final class string
    {

        private string() { }

        public static final int status_bar_notification_info_overflow = 0x7f1006d2;
    }

    public static final class layout
    {

        private layout() { }

        public static final int notification_action = 0x7f0c0254;
        public static final int notification_action_tombstone = 0x7f0c0255;
        public static final int notification_template_custom_big = 0x7f0c025c;
        public static final int notification_template_icon_group = 0x7f0c025d;
        public static final int notification_template_part_chronometer = 0x7f0c0261;
        public static final int notification_template_part_time = 0x7f0c0262;
    }

    public static final class integer
    {

        private integer() { }

        public static final int status_bar_notification_info_maxnum = 0x7f0a000f;
    }

    public static final class id
    {

        private id() { }

        public static final int action_container = 0x7f09002c;
        public static final int action_divider = 0x7f09002e;
        public static final int action_image = 0x7f09002f;
        public static final int action_text = 0x7f090037;
        public static final int actions = 0x7f090038;
        public static final int async = 0x7f090051;
        public static final int blocking = 0x7f09006b;
        public static final int chronometer = 0x7f09010b;
        public static final int dataBinding;
        public static final int forever = 0x7f09027d;
        public static final int icon = 0x7f0902a6;
        public static final int icon_group = 0x7f0902a7;
        public static final int info = 0x7f0902cf;
        public static final int italic = 0x7f0902d7;
        public static final int line1 = 0x7f0903c0;
        public static final int line3 = 0x7f0903c2;
        public static final int normal = 0x7f0904ea;
        public static final int notification_background = 0x7f0904eb;
        public static final int notification_main_column = 0x7f0904ec;
        public static final int notification_main_column_container = 0x7f0904ed;
        public static final int right_icon = 0x7f09056e;
        public static final int right_side = 0x7f09056f;
        public static final int text = 0x7f0906f3;
        public static final int text2 = 0x7f0906f5;
        public static final int time = 0x7f090719;
        public static final int title = 0x7f09071c;

        // Assigned at class initialization so the value is not inlined as a compile-time constant.
        static {
            dataBinding = 0x7f09018b;
        }
    }

    public static final class drawable
    {

        private drawable() { }

        public static final int notification_action_background = 0x7f08036f;
        public static final int notification_bg = 0x7f080370;
        public static final int notification_bg_low = 0x7f080371;
        public static final int notification_bg_low_normal = 0x7f080372;
        public static final int notification_bg_low_pressed = 0x7f080373;
        public static final int notification_bg_normal = 0x7f080374;
        public static final int notification_bg_normal_pressed = 0x7f080375;
        public static final int notification_icon_background = 0x7f080376;
        public static final int notification_template_icon_bg = 0x7f080377;
        public static final int notification_template_icon_low_bg = 0x7f080378;
        public static final int notification_tile_bg = 0x7f080379;
        public static final int notify_panel_notification_icon_bg = 0x7f08037a;
    }

    public static final class dimen
    {

        private dimen() { }

        public static final int compat_button_inset_horizontal_material = 0x7f07006d;
        public static final int compat_button_inset_vertical_material = 0x7f07006e;
        public static final int compat_button_padding_horizontal_material = 0x7f07006f;
        public static final int compat_button_padding_vertical_material = 0x7f070070;
        public static final int compat_control_corner_material = 0x7f070071;
        public static final int notification_action_icon_size = 0x7f070143;
        public static final int notification_action_text_size = 0x7f070144;
        public static final int notification_big_circle_margin = 0x7f070145;
        public static final int notification_content_margin_start = 0x7f070146;
        public static final int notification_large_icon_height = 0x7f070147;
        public static final int notification_large_icon_width = 0x7f070148;
        public static final int notification_main_column_padding_top = 0x7f070149;
        public static final int notification_media_narrow_margin = 0x7f07014a;
        public static final int notification_right_icon_size = 0x7f07014b;
        public static final int notification_right_side_padding_top = 0x7f07014c;
        public static final int notification_small_icon_background_padding = 0x7f07014d;
        public static final int notification_small_icon_size_as_large = 0x7f07014e;
        public static final int notification_subtext_size = 0x7f07014f;
        public static final int notification_top_pad = 0x7f070150;
        public static final int notification_top_pad_large_text = 0x7f070151;
    }

    public static final class color
    {

        private color() { }

        public static final int notification_action_color_filter = 0x7f0601c3;
        public static final int notification_icon_bg_color = 0x7f0601c4;
        public static final int ripple_material_light = 0x7f060288;
        public static final int secondary_text_default_material_light = 0x7f0602d8;
    }

    public static final class bool
    {

        private bool() { }

        public static final int abc_action_bar_embed_tabs = 0x7f050000;
    }

    public static final class attr
    {

        private attr() { }

        public static final int font = 0x7f040151;
        public static final int fontProviderAuthority = 0x7f040153;
        public static final int fontProviderCerts = 0x7f040154;
        public static final int fontProviderFetchStrategy = 0x7f040155;
        public static final int fontProviderFetchTimeout = 0x7f040156;
        public static final int fontProviderPackage = 0x7f040157;
        public static final int fontProviderQuery = 0x7f040158;

        public static final int fontStyle = 0x7f040159;
        public static final int fontWeight = 0x7f04015b;
    }
}
