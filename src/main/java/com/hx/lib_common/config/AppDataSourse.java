/*
 * Builds fixed in-memory lists for the UI: the rows of a "mine" menu and a palette of colour
 * resources. Each call creates a new ArrayList, so a caller may change its copy without affecting
 * later calls.
 */
package com.hx.lib_common.config;

import com.hx.lib_common.R;
import com.hx.lib_common.bean.MineBean;

import java.util.ArrayList;
import java.util.List;

public class AppDataSourse {

    /**
     * Returns five rows in display order (service contact, feedback, about us, cancel account, log
     * out), each built from an icon resource, a title and an empty third string.
     */
    public static List<MineBean> getMinne() {
        List<MineBean> list = new ArrayList<>();
        list.add(new MineBean(R.mipmap.ic_my_service, "客服QQ：123456789", ""));
        list.add(new MineBean(R.mipmap.ic_my_feedback, "意见反馈", ""));
        list.add(new MineBean(R.mipmap.ic_my_about_us, "关于我们", ""));
        list.add(new MineBean(R.mipmap.ic_logoff, "注销账号", ""));
        list.add(new MineBean(R.mipmap.ic_log_out, "退出登录", ""));
        return list;
    }

    /**
     * Returns 18 colour resource ids, not resolved colour ints, so they must be resolved through
     * Resources before drawing; index 0 is white.
     */
    public static List<Integer> getColour() {
        List<Integer> list = new ArrayList<>();
        list.add(R.color.white);
        list.add(R.color.color1);
        list.add(R.color.brush_col_f5c);
        list.add(R.color.brush_col_ffb);
        list.add(R.color.brush_col_ff8);
        list.add(R.color.brush_col_b27);
        list.add(R.color.brush_col_d00);
        list.add(R.color.color2);
        list.add(R.color.color3);
        list.add(R.color.color4);
        list.add(R.color.color5);
        list.add(R.color.brush_col_ffe);
        list.add(R.color.color6);
        list.add(R.color.color7);
        list.add(R.color.brush_col_4a9);
        list.add(R.color.color8);
        list.add(R.color.brush_col_7ed);
        list.add(R.color.brush_col_50e);
        return list;
    }


}
