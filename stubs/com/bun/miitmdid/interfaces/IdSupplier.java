package com.bun.miitmdid.interfaces;

/**
 * Stand-in for the MSA device identifier SDK's identifier supplier.
 */
public interface IdSupplier {
    boolean isSupported();

    String getOAID();

    String getVAID();
}
