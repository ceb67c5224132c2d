package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.util.UUID;

/**
 * Stand-in for the MSA device identifier SDK. The OAID and VAID are made once per run; a test may
 * blank oaid. InitSdk hands the supplier to the listener.
 */
public class MdidSdkHelper {
    public static String oaid = UUID.randomUUID().toString();
    public static String vaid = UUID.randomUUID().toString();

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        listener.OnSupport(true, new IdSupplier() {
            @Override
            public boolean isSupported() {
                return true;
            }

            @Override
            public String getOAID() {
                return oaid;
            }

            @Override
            public String getVAID() {
                return vaid;
            }
        });
        return 0;
    }
}
