package com.belrolia.apiadapter;

/**
 * The channel's adapters, made by the channel's AdapterFactory.
 */
public interface IAdapterFactory {
    IActivityAdapter adtActivity();

    IExtendAdapter adtExtend();
}
