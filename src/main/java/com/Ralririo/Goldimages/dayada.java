package com.Ralririo.Goldimages;

// Field names are matched by Gson against the stored JSON keys.
public class dayada {
    public String berry;
    public String digimon;
    public String hero;
    public String kaman11;
    public String kaman12;
    public String kaman21;
    public String kaman22;
    /**
     * Keys missing from the JSON leave strings null and longs 0. Callers therefore replace null
     * kaman31 and kaman32.
     */
    public String kaman31;
    public String kaman32;
    public String kaman41;
    public String kaman42;
    public long lengths;
    public long saskatoon;
    public long shriyans;
    public String signalling;
    public long taken;
    public long underneath;
}
