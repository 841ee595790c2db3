/*
 * Plain data holder pairing a dayada value with a long, with no methods of its own.
 */
package com.Ralririo.Goldimages;

public class scholar{
    public dayada celebrate;
    public long haute;
}
