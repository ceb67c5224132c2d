/*
 * Gets the device OAID through the MdidSdkHelper SDK and hands it to a callback. fetchOaid starts
 * the SDK, whose listener receives an IdSupplier; if the OAID is null or empty the VAID is used
 * instead. The result, possibly null, reaches onOaid on the thread the SDK calls back on. If the
 * supplier or callback is null, the listener returns and onOaid is not called.
 */
package app.oaid;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class OaidFetcher {
    private final OaidCallback callback;
    private boolean ready = false;
    public boolean enabled = true;
    public OaidFetcher(OaidCallback oaidCallback) {
        this.callback = oaidCallback;
    }

    public void fetchOaid(Context context) {
        try {
            MdidSdkHelper.InitSdk(context, true, new IIdentifierListener() {
                @Override
                public void OnSupport(boolean b, IdSupplier idSupplier) {
                    if (idSupplier == null) {
                        Log.w("DemoHelper", "onSupport: supplier is null");
                        return;
                    }
                    if (callback == null) {
                        Log.w("DemoHelper", "onSupport: callbackListener is null");
                        return;
                    }

                    // The result of isSupported is ignored; the OAID is read whether or not the
                    // device reports support.
                    idSupplier.isSupported();

                    String oaid = idSupplier.getOAID();
                    if(oaid == null || oaid.isEmpty()){
                        oaid = idSupplier.getVAID();
                    }
                    System.out.println("oaid:" + oaid);
                    callback.onOaid(oaid);
                }
            });
        } catch (Error e) {
            // Only Error is caught, such as a linkage failure when the SDK classes or native code
            // are absent; then no callback happens, and exceptions from InitSdk still reach the
            // caller.
            e.printStackTrace();
        }
    }

    public interface OaidCallback{
        void onOaid(String oaid);
    }


}
