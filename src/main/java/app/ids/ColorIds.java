/*
 * Re-exports the generated slogan color resource id as a static constant.
 */
package app.ids;

import com.igame.xmcxgn.pdkhmn.huawei.R;

public class ColorIds {
    public static final int slogan = R.color.slogan;
}
