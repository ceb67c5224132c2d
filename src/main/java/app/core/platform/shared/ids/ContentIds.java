/*
 * Re-exports the generated activity_splash layout id as a static constant.
 */
package app.core.platform.shared.ids;

import com.igame.xmcxgn.pdkhmn.huawei.R;

public class ContentIds {
    public static final int splash = R.layout.activity_splash;
}
