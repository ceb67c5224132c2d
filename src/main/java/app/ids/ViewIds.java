/*
 * Re-exports the generated logo view id as a static constant.
 */
package app.ids;

import com.igame.xmcxgn.pdkhmn.huawei.R;

public class ViewIds {
    public static final int logo = R.id.logo;
}
