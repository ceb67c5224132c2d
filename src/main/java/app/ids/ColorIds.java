package app.ids;

import com.igame.xmcxgn.pdkhmn.huawei.R;

public class ColorIds {
    public static final int firstColor = R.color.slogan;
}
