package androidx.cardview;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        // An attribute for the background color for the CardView.
        public static final int cardBackgroundColor = 0x7f030065;

        // An attribute for the radius for all four corners of the CardView.
        public static final int cardCornerRadius = 0x7f030066;

        // An attribute for the elevation of the CardView.
        public static final int cardElevation = 0x7f030067;

        // An attribute for the maximum elevation for CardView.
        public static final int cardMaxElevation = 0x7f030068;

        // An attribute for preventing the content from overlapping the rounded corners.
        public static final int cardPreventCornerOverlap = 0x7f030069;

        // An attribute for enabling compat padding.
        public static final int cardUseCompatPadding = 0x7f03006a;

        // An attribute for the default padding on all four sides for the CardView.
        public static final int contentPadding = 0x7f0300ac;

        // An attribute for the padding at the bottom of the CardView.
        public static final int contentPaddingBottom = 0x7f0300ad;

        // An attribute for the padding at the left of the CardView.
        public static final int contentPaddingLeft = 0x7f0300ae;

        // An attribute for the padding at the right of the CardView.
        public static final int contentPaddingRight = 0x7f0300af;

        // An attribute for the padding at the top of the CardView.
        public static final int contentPaddingTop = 0x7f0300b0;

        // An attribute for the root style of a CardView.
        public static final int cardViewStyle = 0x7f03006b;
    }

    public static final class color {
        private color() {}

        // A colour for the dark background.
        public static final int cardview_dark_background = 0x7f050034;

        // A colour for the light background.
        public static final int cardview_light_background = 0x7f050035;

        // A colour for shadow end.
        public static final int cardview_shadow_end_color = 0x7f050036;

        // A colour for shadow start.
        public static final int cardview_shadow_start_color = 0x7f050037;
    }

    public static final class dimen {
        private dimen() {}

        // A dimension for CardView compatibility shadow.
        public static final int cardview_compat_inset_shadow = 0x7f06004e;

        // A dimension for the default elevation for CardView elevation.
        public static final int cardview_default_elevation = 0x7f06004f;

        // A dimension for the default radius for the CardView.
        public static final int cardview_default_radius = 0x7f060050;
    }

    public static final class style {
        private style() {}

        // The Base CardView style.
        public static final int Base_CardView = 0x7f0e000d;

        // The CardView style.
        public static final int CardView = 0x7f0e00c5;

        // The CardView dark style.
        public static final int CardView_Dark = 0x7f0e00c6;

        // The CardView light style.
        public static final int CardView_Light = 0x7f0e00c7;
    }

    public static final class styleable {
        private styleable() {}

        // CardView方面属性的风格。
        // CardView_android_minWidth：视图的最小宽度
        // CardView_android_minHeight：视图的最小高度
        // CardView_cardBackgroundColor：在CardView的背景颜色。
        // CardView_cardCornerRadius：所有四个角落的半径。
        // CardView_cardElevation：CardView海拔提升。
        // CardView_cardMaxElevation：CardView的最大海拔。
        // CardView_cardPreventCornerOverlap:如果启用CardView在底层平台的元素外添加填充，使角落不出现在父容器之外。
        // CardView_cardUseCompatPadding：CardView是否会添加在所有版本上添加填充。
        // CardView_contentPadding：用于在CardView的边缘和其内容周围添加填充。
        // CardView_contentPaddingBottom：CardView和其底部内容之间的填充。
        // CardView_contentPaddingLeft：CardView和其左侧内容之间的填充。
        // CardView_contentPaddingRight：CardView和其右侧内容之间的填充。
        // CardView_contentPaddingTop：CardView和其顶部内容之间的填充。
        public static final int[] CardView = {
                android.R.attr.minWidth, android.R.attr.minHeight, R.attr.cardBackgroundColor,
                R.attr.cardCornerRadius, R.attr.cardElevation, R.attr.cardMaxElevation,
                R.attr.cardPreventCornerOverlap, R.attr.cardUseCompatPadding,
                R.attr.contentPadding, R.attr.contentPaddingBottom, R.attr.contentPaddingLeft,
                R.attr.contentPaddingRight, R.attr.contentPaddingTop};

        // android.R.attr.minWidth：视图的最小宽度。
        // android.R.attr.minHeight：视图的最小高度。
        // R.attr.cardBackgroundColor：CardView的背景颜色。
        // R.attr.cardCornerRadius：所有四个角落的半径。
        // R.attr.cardElevation：CardView海拔提升。
        // R.attr.cardMaxElevation：CardView的最大海拔。
        // R.attr.cardPreventCornerOverlap：如果启用CardView在底层平台的元素外添加填充，使角落不出现在父容器之外。
        // R.attr.cardUseCompatPadding：CardView是否会添加在所有版本上添加填充。
        // R.attr.contentPadding：用于在CardView的边缘和其内容周围添加填充。
        // R.attr.contentPaddingBottom：CardView和其底部内容之间的填充。
        // R.attr.contentPaddingLeft：CardView和其左侧内容之间的填充。
        // R.attr.contentPaddingRight： CardView和其右侧内容之间的填充。
        // R.attr.contentPaddingTop：CardView和其顶部内容之间的填充。
        public static final int CardView_android_minHeight = 0x00000001;
        public static final int CardView_android_minWidth = 0x00000000;
        public static final int CardView_cardBackgroundColor = 0x00000002;
        public static final int CardView_cardCornerRadius = 0x00000003;
        public static final int CardView_cardElevation = 0x00000004;
        public static final int CardView_cardMaxElevation = 0x00000005;
        public static final int CardView_cardPreventCornerOverlap = 0x00000006;
        public static final int CardView_cardUseCompatPadding = 0x00000007;
        public static final int CardView_contentPadding = 0x00000008;
        public static final int CardView_contentPaddingBottom = 0x00000009;
        public static final int CardView_contentPaddingLeft = 0x0000000a;
        public static final int CardView_contentPaddingRight = 0x0000000b;
        public static final int CardView_contentPaddingTop = 0x0000000c;
    }
}
